/*
 * MyBatis mapper for consultation-type and appointment-instruction catalogs and for the
 * instruccion_visita rows that link an instruction to a consultation type. The list queries fill
 * the generic OpcionCatalogoComunDTO, the by-id queries fill dedicated DTOs, and insert and delete
 * run SQL that the caller supplies.
 */
package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.dto.InstruccionCitaDTO;
import com.talvemex.his.mdb.dto.InstruccionVisitaDTO;
import com.talvemex.his.mdb.dto.OpcionCatalogoComunDTO;
import com.talvemex.his.mdb.dto.adm.AdmCatTipoConsultaDTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;

public interface InstrucionVistaMybatis {

	/**
	 * Returns every consultation type with no status or hospital filter, as name/id option pairs.
	 */
	@Select("SELECT "
			+ "  tc.nombre as nombreOpcion, "
			+ " tc.tipo_consulta_id as idOpcion "
			+ " FROM adm_cat_tipo_consulta tc")
	public List<OpcionCatalogoComunDTO> obtenertipovisita();
	
	
	@Select("SELECT "
			+ " ic.descripcion as nombreOpcion, "
			+ " ic.instrucion_cita_id as idOpcion "
			+ "FROM "
			+ " cat_instrucion_cita ic")
	public List<OpcionCatalogoComunDTO> obtenerinstruccion();
	
	
	@Select("SELECT "
			+ "   tipo_consulta_id AS tipoConsultaId, "
			+ "   cve, "
			+ "   nombre, "
			+ "   descripcion, "
			+ "   valor_default AS valorDefault, "
			+ "   estatus, "
			+ "   fecha_registro AS fechaRegistro, "
			+ "   usuario_registro AS usuario, "
			+ "   tipo_visita_id AS tipoVisitaId, "
			+ "   hospital_id AS hospitalId "
			+ " FROM "
			+ "   adm_cat_tipo_consulta WHERE tipo_consulta_id = #{tipoConsultaId} ")
	public AdmCatTipoConsultaDTO obtenerTipoConsultaidById(Integer tipoConsultaId);

	@Select("SELECT "
			+ "   instrucion_cita_id AS instruccionCItaId, "
			+ "   nombre as nombre, "
			+ "   descripcion as descripcion,  "
			+ "    estatus as estatus, "
			+ "   fecha_registro as fechaRegistro, "
			+ "   usuario_registro as usurarioRegistro, "
			+ "   cve as clave "
			+ " FROM "
			+ "   cat_instrucion_cita WHERE instrucion_cita_id  = #{instruccionCitaId}  ")
	public InstruccionCitaDTO obtenerInstruccionCitaById(Integer instruccionCitaId);

	

	/**
	 * The whole statement is the DTO's `sql` property spliced in as raw text through ${}, so the
	 * caller must fill it before calling. The result is the affected-row count.
	 */
	@Insert("${sql}")
	public int guardarinstruccionvisita(InstruccionVisitaDTO instruccionVisita);

	
	/**
	 * Same raw ${sql} contract as guardarinstruccionvisita, returning the number of rows deleted.
	 */
	@Delete("${sql}")
	public int eliminarinstruccionvisita(InstruccionVisitaDTO instruccionVisita);
	
	
	/**
	 * Reuses option fields: valorDefault carries the instruction id and statusOpcion carries the
	 * consultation type id. INNER JOINs drop links whose type or instruction row no longer exists.
	 * #{tipoConsultaId} is read from the DTO.
	 */
	@Select(" SELECT  "
			+ "  ic.descripcion as nombreOpcion, "
			+ "  iv.instruccion_visita_id as idOpcion, "
			+ "  ic.instrucion_cita_id as valorDefault, "
			+ "  tc.tipo_consulta_id as statusOpcion "
			+ "  FROM  instruccion_visita iv  "
			+ "  INNER JOIN adm_cat_tipo_consulta tc "
			+ "  on  iv.tipo_consulta_id = tc.tipo_consulta_id "
			+ "  INNER JOIN cat_instrucion_cita ic "
			+ "  on  iv.instruccion_cita_id = ic.instrucion_cita_id	 "
				+ "  WHERE  tc.tipo_consulta_id = #{tipoConsultaId} ")
	public List<OpcionCatalogoComunDTO> obtenerdescripcionportipoconsulta(InstruccionVisitaDTO instruccionVisita);
	
}
