/*
 * MyBatis mapper for urg_ingreso_triage. One method runs a caller-built query, another reads a
 * triage row by id, another writes its annulment fields, and the last lists active annulment
 * reasons for a language.
 */
package com.talvemex.his.mdb.dao.mybatis.URG;

import com.talvemex.his.mdb.URG.dto.UrgIngresoTriageDTO;
import com.talvemex.his.mdb.dto.OpcionCatalogoComunDTO;

import java.util.List;

import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface ListaTriageDAOMyBatis {
	

	/**
	 * ${query} is pasted into the statement as text, not bound as a parameter. The caller supplies
	 * the whole SQL, and its column aliases must match UrgIngresoTriageDTO properties.
	 */
	@Select(" ${query} ")
	List<UrgIngresoTriageDTO> ObtenerIngresoTriage(String query);
	
	
	/**
	 * Returns null when no triage row has the id.
	 */
	@Select(" SELECT "
			+ " urg_ingreso_triage_id as urgIngresoTriageId, "
			+ " evento_id as eventoId, "
			+ " estatus_ingreso_triage_id as estatusIngresoTriageId, "
			+ " urg_ingreso_id as urgIngresoId, "
			+ " motivo_anula_triage_id as MotivoAnulaTriageId, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistro, "
			+ " fecha_en_curso as fechaEnCurso, "
			+ " fecha_atendido as fechaAtendido, "
			+ " fecha_anulacion as fechaAnulacion, "
			+ " usuario_en_curso as usuarioEnCurso, "
			+ " usuario_atendido as usuarioAtendido, "
			+ " usuario_anulacion as usuarioAnulacion, "
			+ " motivo, "
			+ " tipo_derivacion_id as tipoDerivacionId, "
			+ " tipo_triage as tipoTriage "
			+ " FROM urg_ingreso_triage WHERE urg_ingreso_triage_id = #{id} ")
	UrgIngresoTriageDTO obtenerUrgIngresoTriage(Integer id);
	
	/**
	 * Writes status, reason, annulment date and user, and returns the affected row count, which is
	 * 0 for an unknown id.
	 */
	@Update(" UPDATE urg_ingreso_triage "
			+ " SET "
			+ " estatus_ingreso_triage_id = #{estatusIngresoTriageId}, "
			+ " motivo_anula_triage_id = #{MotivoAnulaTriageId}, "
			+ " fecha_anulacion = #{fechaAnulacion}, "
			+ " usuario_anulacion = #{usuarioAnulacion} "
			+ " WHERE urg_ingreso_triage_id = #{urgIngresoTriageId} ")
	Integer actualizarAnularIngresoTriage(UrgIngresoTriageDTO urgIngresoTriage);	
	
	/**
	 * Reads idIdioma from the argument DTO, skips reason ids of 0 or below and inactive reasons,
	 * and maps each row to idOpcion and nombreOpcion.
	 */
	@Select(" select "
			+ " ncmat.MOTIVO_ANULA_TRIAGE_ID as idOpcion,"
			+ " ncmat.NOMBRE as nombreOpcion"
			+ " from nom_cat_motivo_anulacion_triage ncmat"
			+ " inner join nom_cat_idioma_app nciapp on ncmat.IDIOMA_APP_ID=nciapp.IDIOMA_APP_ID" 
			+ " where ncmat.MOTIVO_ANULA_TRIAGE_ID > 0 and ncmat.ESTATUS = true and nciapp.IDIOMA_APP_ID = #{idIdioma} ")
	List<OpcionCatalogoComunDTO> listarMotivoAnulacionTriage(OpcionCatalogoComunDTO opcionCatalogo);
}
