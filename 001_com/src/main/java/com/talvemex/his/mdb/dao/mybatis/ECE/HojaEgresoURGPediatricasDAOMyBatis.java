/*
 * Declares a MyBatis mapper for form_hoja_egreso_urgencias_pediatricas. It repeats
 * HojaEgresoDAOMyBatis's caller-built reads: one takes a statement string and five take the sql
 * property of ConsultaDTO. It adds a by-id read, an insert and an annul update for this one table,
 * over the same column set as the other form tables.
 */
package com.talvemex.his.mdb.dao.mybatis.ECE;

import com.talvemex.his.mdb.ECE.dto.FormHojaEgresoDTO;
import com.talvemex.his.mdb.ECE.dto.FormHojaEgresoUrgenciasPediatricasDTO;
import com.talvemex.his.mdb.dto.formatos.ConsultaDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface HojaEgresoURGPediatricasDAOMyBatis {
	
	/**
	 * The string argument is the complete statement, and its column labels must match
	 * FormHojaEgresoDTO.
	 */
	@Select("${query}")
	public List<FormHojaEgresoDTO> obtenerHojaEgreso(String query);
	
	/**
	 * ${sql} comes from ConsultaDTO, and each row returns as a map from column label to value; the
	 * four report methods below work the same way.
	 */
	@Select("${sql}")
	public List<Map<String, Object>> obtenerPrincipal(ConsultaDTO consulta);
	
	@Select("${sql}")
	public List<Map<String, Object>> causasMuerte(ConsultaDTO consulta);
	
	@Select("${sql}")
	public List<Map<String, Object>> peticionesC(ConsultaDTO consulta);
	
	@Select("${sql}")
	public List<Map<String, Object>> procedimientos(ConsultaDTO consulta);
	
	@Select("${sql}")
	public List<Map<String, Object>> recetas(ConsultaDTO consulta);
	
	/**
	 * The insert omits formato_id, so the database supplies it; it returns the affected-row count.
	 */
	@Insert(" INSERT INTO form_hoja_egreso_urgencias_pediatricas "
			+ " (evento_id, hospital_id, paciente_id, episodio_id, datos, firma, condiciones, motivo_anulacion_id, nota_aclaratoria, "
			+ "  ts_creacion, us_creacion, ts_eliminacion, us_eliminacion, formato_estatus_id) "
			+ " VALUES(#{eventoId}, #{hospitalId}, #{pacienteId}, #{episodioId}, #{datos}, #{firma}, #{condiciones}, #{motivoAnulacionId}, #{notaAclaratoria}, "
			+ "  #{tsCreacion}, #{usCreacion}, #{tsEliminacion}, #{usEliminacion}, #{formatoEstatusId}) ")
	Integer guardarEntityFormHojaEgresoUrgenciasPediatricas(FormHojaEgresoUrgenciasPediatricasDTO formHojaEgresoUrgenciasPediatricas);
	
	/**
	 * Reads one row by formato_id, which binds as #{idFormato}, or returns null when there is no
	 * match.
	 */
	@Select(" SELECT "
			 + " formato_id as formatoId, "
			 + " evento_id as eventoId, "
			 + " hospital_id as hospitalId, "
			 + " paciente_id as pacienteId, "
			 + " episodio_id as episodioId, "
			 + " datos, "
			 + " firma, "
			 + " condiciones, "
			 + " motivo_anulacion_id as motivoAnulacionId, "
			 + " nota_aclaratoria as notaAclaratoria, "
			 + " ts_creacion as tsCreacion, "
			 + " us_creacion as usCreacion, "
			 + " ts_eliminacion as tsEliminacion, "
			 + " us_eliminacion as usEliminacion, "
			 + " formato_estatus_id as formatoEstatusId "
			 + " FROM form_hoja_egreso_urgencias_pediatricas"
			 + " WHERE formato_id = #{idFormato} ")	
	FormHojaEgresoUrgenciasPediatricasDTO obtenerEntityFormHojaEgresoUrgenciasPediatricas(Integer idFormato);

	
	/**
	 * Sets only the cancellation reason, note, time and user for that formatoId, and keeps the
	 * row. Returns 0 when no row matches.
	 */
	@Update(" UPDATE form_hoja_egreso_urgencias_pediatricas "
			+ " SET "
			+ " motivo_anulacion_id = #{motivoAnulacionId}, "
			+ " nota_aclaratoria = #{notaAclaratoria}, "
			+ " ts_eliminacion = #{tsEliminacion}, "
			+ " us_eliminacion = #{usEliminacion} "
			+ " WHERE formato_id = #{formatoId} ")
	Integer actualizarEntityFormHojaEgresoUrgenciasPediatricasAnular(FormHojaEgresoUrgenciasPediatricasDTO formHojaEgresoUrgenciasPediatricas);
}
