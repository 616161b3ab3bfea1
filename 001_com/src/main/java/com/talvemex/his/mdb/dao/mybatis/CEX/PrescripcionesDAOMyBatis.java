/*
 * Manages medication prescriptions and their prescription records. It reads prescriptions by
 * prescription record, event or medication, their dosing patterns and pattern doses, interruption
 * reasons, contraindications by active ingredient, and professionals by hospital, and it saves or
 * updates prescriptions and prescription records. Every method except
 * guardarCexPrescripcionesMedicamento runs the caller's raw SQL string through ${QRY}. That one
 * method uses a fixed INSERT whose values are bound from a PrescripcionesMedicamentoDTO.
 */
package com.talvemex.his.mdb.dao.mybatis.CEX;

import com.talvemex.his.mdb.CEX.dto.ContraindicacionesPacienteDTO;
import com.talvemex.his.mdb.CEX.dto.PrescripcionesMedicamentoDTO;
import com.talvemex.his.mdb.CEX.dto.ProfSaludNombreCompletoDTO;
import com.talvemex.his.mdb.dto.CatMotInterrupcionPrescDTO;
import com.talvemex.his.mdb.dto.CexPrescripcionesMedicamentoDTO;
import com.talvemex.his.mdb.dto.CorePautaDTO;
import com.talvemex.his.mdb.dto.CorePautaTomaDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface PrescripcionesDAOMyBatis
{
	
	@Select(value = "${QRY}")
	public abstract List<PrescripcionesMedicamentoDTO> obtenerPrescripcionesReceta(String QRY);
	
	@Select(value = "${QRY}")
	public abstract List<PrescripcionesMedicamentoDTO> obtenerPrescripcionesRecetaAntibiotico(String QRY);
	
	@Select(value = "${QRY}")
	public abstract List<PrescripcionesMedicamentoDTO> obtenerPrescripcionesEvento(String QRY);
	
	@Update(value = "${QRY}")
	public abstract int concluirPrescripcion(String QRY);
	
	@Select(value = "${QRY}")
	public abstract List<PrescripcionesMedicamentoDTO> obtenerPrescripcionesRecetaId(String QRY);
	
	@Select(value = "${QRY}")
	public abstract List<ProfSaludNombreCompletoDTO> profesionalesPorHospital(String QRY);
	
	@Select(value = "${QRY}")
	public abstract List<CexPrescripcionesMedicamentoDTO> obtenerHistoricoPrescripciones(String QRY);
	
	@Select(value = "${QRY}")
	public abstract List<CorePautaTomaDTO> obtenerPautasTomaByPauta(String QRY);
	
	@Select(value = "${QRY}")
	public abstract List<PrescripcionesMedicamentoDTO> obtenerPrescripcionesMed(String QRY);
	
	@Select(value = "${QRY}")
	public abstract List<CorePautaDTO> obtenerPautas(String QRY);
	
	@Select(value = "${QRY}")
	public abstract List<CatMotInterrupcionPrescDTO> obtenerMotivosInterrupcion(String QRY);
	
	@Select(value = "${QRY}")
	public abstract List<ContraindicacionesPacienteDTO> contraindicacionByPrinActivo(String QRY);
	
	/**
	 * The primitive int return type means a query with no row, or a NULL value, raises a MyBatis
	 * binding error rather than returning 0; obtenerId below behaves the same way.
	 */
	@Select(value = "${QRY}")
	public abstract int obtenerCexRecetaEventoId(String QRY);
	
	/**
	 * Single-row select: null when no event matches, and TooManyResultsException when more than
	 * one does.
	 */
	@Select(value = "${QRY}")
	public abstract PacEventoDTO obtenerPacEvento(String QRY);
	
	@Insert(value = "${QRY}")
	public abstract int guardarCexReceta(String QRY);

	@Select(value = "${QRY}")
	public abstract int obtenerId(String QRY);

	/**
	 * Unlike the other methods, this one binds each #{...} as a JDBC parameter read from the
	 * matching DTO property. The 24 listed columns and 24 placeholders must stay in the same
	 * order, so adding a column means adding its property at the same position. No generated-key
	 * option is declared, so the returned int is the row count and the new row's id is not written
	 * back into the DTO.
	 */
	@Insert("INSERT\n" +
		"\tINTO\n" +
		"\tcex_prescripciones_medicamento (\n" +
		"\treceta_id,receta,\n" +
		"\tmedicamentos_materiales_id,controlado,\n" +
		"\tindicaciones,diluyente,\n" +
		"\tvia_administracion_id,cantidad,\n" +
		"\tunidad_medida_dosis_id,pauta_id,\n" +
		"\tdias,pauta_manual,hora_pauta_manual,\n" +
		"\tfecha_inicio,fecha_fin,\n" +
		"\ttotal_medicamento,fecha_registro,\n" +
		"\tusuario_registro,estado_prescripcion_id,\n" +
		"\tmotivo_interrupcion_presc_id,fecha_interrupcion,\n" +
		"\tusuario_interrupcion,tipo_prescripcion_id, no_prescripcion)\n" +
		"VALUES (\n" +
		"\t#{recetaId},#{receta},\n" +
		"\t#{medicamentosMaterialesId},#{controlado},\n" +
		"\t#{indicaciones},#{diluyente},\n" +
		"\t#{viaAdministracionId},#{cantidad},\n" +
		"\t#{unidadMedidaDosisId},#{pautaId},\n" +
		"\t#{dias},#{pautaManual},#{horaPautaManual},\n" +
		"\t#{fechaInicio},#{fechaFin},\n" +
		"\t#{totalMedicamento},#{fechaRegistro},\n" +
		"\t#{usuarioRegistro},#{estadoPrescripcionId},\n" +
		"\t#{motivoInterrupcionPrescId},#{fechaInterrupcion},\n" +
		"\t#{usuarioInterrupcion},#{tipoPrescripcionId}, #{noPrescripcion})")
	public abstract int guardarCexPrescripcionesMedicamento(PrescripcionesMedicamentoDTO prescripcion);

    /**
     * Returns the affected row count; 0 means the caller's statement matched no prescription row.
     */
    @Update("${QRY}")
    public abstract int actualizarCexPrescripcionesMedicamento(String QRY);

	@Delete(value = "${QRY}")
	public abstract int eliminarCexPrescripcionesMedicamento(String QRY);

    /**
     * Resolves a single hospital row; null when none matches, and TooManyResultsException when the
     * query returns several.
     */
    @Select(value = "${QRY}")
	public abstract HospitalDTO obtenerIdHospital(String QRY);
	
}
