/*
 * Maintains schedule templates in adm_agenda_modelo and counts their slots in adm_agenda_cupos.
 * Unlike the other administrative tables here, a template can be removed outright with a DELETE as
 * well as switched by status.
 */
package com.talvemex.his.mdb.dao.mybatis.adm;

import com.talvemex.his.mdb.dto.adm.AdmAgendaModeloDTO;
import com.talvemex.his.mdb.dto.adm.ModeloDTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface ModeloDAOMyBatis  {

	/**
	 * Changes only the status, agent type and hospital; the name, dates and capacity fields keep
	 * their stored values.
	 */
	@Update(" UPDATE adm_agenda_modelo  " 
			+ " SET  " 
			+ " estatus = #{status}, " 
			+ " tipo_agente_id = #{tipoAgenteId}, " 
			+ " hospital_id = #{hospitalId} " 
			+ " WHERE agenda_modelo_id = #{agendaModeloId} " )
	public Integer actualizarAdmAgendaModelo(AdmAgendaModeloDTO agendaModelo);
	
	/**
	 * Returns the active templates of one actor and agent type, along with the hospital name. Both
	 * joins are inner, so a template whose hospital or agent type is missing is not listed.
	 */
	@Select(" select "  
			+ " aam.AGENDA_MODELO_ID as agendaModeloId, "  
			+ " aam.NOMBRE as nombre, "  
			+ " aam.DESCRIPCION as descripcion, "  
			+ " aam.FECHA_INICIO as fechaInicio, "  
			+ " aam.FECHA_FIN as fechaFin, "  
			+ " aam.CVE_SOBRECUPO as cveSobrecupo, "  
			+ " aam.AUTORIZA_SOBRECUPO as autorizaSobrecupo, "   
			+ " aam.EXTENSIBLE as extensible, "  
			+ " aam.FACTURABLE as facturable, "  
			+ " aam.DIAS_FESTIVOS as diasFestivos, "  
			+ " aam.MAX_PRESTACIONES as maxPrestaciones, "  
			+ " aam.CUPO_EXTRA as cupoExtra, "  
			+ " ah.HOSPITAL_ID as hospitalId, "  
			+ " ncta.TIPO_AGENTE_ID as tipoAgenteId, "  
			+ " ah.NOMBRE as nombreHospital, "  
			+ " aam.ESTATUS as status  "  
			+ " from adm_agenda_modelo aam  "  
			+ " inner join adm_hospital ah on aam.HOSPITAL_ID=ah.HOSPITAL_ID  "  
			+ " inner join nom_cat_tipo_agente ncta on aam.TIPO_AGENTE_ID=ncta.TIPO_AGENTE_ID  "  
			+ " where aam.ACTOR_ID = #{actorId}  "  
			+ " and aam.ESTATUS = 1  "
			+ " and ncta.TIPO_AGENTE_ID = #{tipoAgenteId} ")
	public List<ModeloDTO> obtenerModeloActivas(ModeloDTO modelo );
	
	/**
	 * Writes all fifteen listed columns from the DTO into one row, with actorId as the owning
	 * actor, and returns the number of inserted rows.
	 */
	@Insert(" INSERT INTO adm_agenda_modelo  " 
				+ " (estatus, nombre, descripcion, fecha_inicio, fecha_fin, cve_sobrecupo, autoriza_sobrecupo, extensible,  " 
				+ " facturable, dias_festivos, max_prestaciones, actor_id, cupo_extra, tipo_agente_id, hospital_id) " 
				+ " VALUES(#{status}, #{nombre}, #{descripcion}, #{fechaInicio}, #{fechaFin}, #{cveSobrecupo}, #{autorizaSobrecupo}, #{extensible},  " 
				+ " #{facturable}, #{diasFestivos}, #{maxPrestaciones}, #{actorId}, #{cupoExtra}, #{tipoAgenteId}, #{hospitalId}) " )
	public Integer guardarModelo(ModeloDTO modelo);
	
	/**
	 * Counts the template's slots with ESTATUS = 0 and returns the count in the cupoExtra field of
	 * a new ModeloDTO whose other fields are unset. With no such slots the count is 0, and a DTO
	 * is still returned.
	 */
	@Select(" SELECT "
			+ " count(cupo.ESTATUS) as cupoExtra "
			+ " FROM adm_agenda_cupos cupo "
			+ " WHERE cupo.AGENDA_MODELO_ID = #{agendaModeloId} "
			+ " AND cupo.ESTATUS = 0")
	public ModeloDTO obtenerCuentaCupos(ModeloDTO modelo);
	
	/**
	 * Removes the row physically and returns 0 when no template has that agendaModeloId.
	 */
	@Delete(" DELETE FROM adm_agenda_modelo "
			+ " WHERE agenda_modelo_id = #{agendaModeloId} " )
	public Integer eliminarAdmAgendaModelo(ModeloDTO modelo);
}
