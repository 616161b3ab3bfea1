/*
 * MyBatis mapper that backs triage capture. It lists active groups and levels, records the group
 * and level chosen for an event, and stores and reloads the signed valoracion and Glasgow forms.
 * The general, obstetric and pediatric forms and the Glasgow scale live in four tables with the
 * same column set, so their insert and select statements are parallel. A form is found in two
 * steps: first the patient's newest formato_id, then the full row for that id. Inserts and updates
 * return affected-row counts.
 */
package com.talvemex.his.mdb.dao.mybatis.URG;

import com.talvemex.his.mdb.URG.dto.AdminTriageDTO;
import com.talvemex.his.mdb.URG.dto.AppTriageDTO;
import com.talvemex.his.mdb.dto.EscalaGlasgowDTO;
import com.talvemex.his.mdb.dto.ValoracionTriageDTO;
import com.talvemex.his.mdb.URG.dto.ValoracionTriageObstetricoDTO;
import com.talvemex.his.mdb.URG.dto.ValoracionTriagePediatricoDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface AppTriageDAOMyBatis {

	/**
	 * Returns a level only when both the level and its group are active. Rows come in ascending
	 * orden, so index 0 is the lowest orden, which gives callers a stable display and priority
	 * order.
	 */
	@Select(" select  urnt.NIVEL_ID as nivelId,  " +
            "urnt.NOMBRE as nombre,  " +
            "urnt.COLOR as color,  " +
            "urnt.TMPO_ESPERA as tmpoEspera,  " +
            "urnt.ORDEN as orden,  " +
            "urnt.VALOR_DEFAULT as valorDefault,  " +
            "urgn.GRUPO_ID as grupoId   " +
            "from urg_nivel_triage urnt   " +
            "inner join urg_grupo_nivel urgn on urnt.GRUPO_ID=urgn.GRUPO_ID   " +
            "where urnt.ESTATUS = 1  " +
            "and urgn.ESTATUS = 1   " +
            "and urgn.GRUPO_ID = #{grupoId}   " +
            "order by  orden asc ") 
	List<AdminTriageDTO> obtenerNiveles(Integer grupoId);

	/**
	 * Only grupoId and nombre are filled. The list is sorted by name for selection lists, and a
	 * hospital with no active groups gives an empty list.
	 */
	@Select(" select   ugn.GRUPO_ID as grupoId,   " +
            "ugn.NOMBRE as nombre   " +
            "from urg_grupo_nivel  ugn   " +
            "where  ugn.ESTATUS = 1 and ugn.HOSPITAL_ID = #{hospitalId}   " +
            "order by  nombre asc ") 
	List<AdminTriageDTO> obtenerGrupos(Integer hospitalId);
	
	/**
	 * Writes one log row for the event with the group and level chosen and the capture type.
	 * fechaRegistro and usuarioRegistro are taken from the DTO as given, and the method returns
	 * the inserted row count.
	 */
	@Insert(" INSERT INTO urg_bitacora_triage  (evento_id, grupo_id, tipo_captura_id, fecha_registro, usuario_registro, nivel_id)  " +
			"VALUES(#{eventoId}, #{grupoId}, #{tipoCapturaId}, #{fechaRegistro}, #{usuarioRegistro}, #{nivelId}) ")
	Integer guardarBitacoraTriagre(AppTriageDTO bitacora); 	
	
	/**
	 * Sorts the patient's forms by ts_creacion with newest first and keeps one row. The result is
	 * that form's id, or null when the patient has none. Two forms with the same ts_creacion leave
	 * the choice between them to the database.
	 */
	@Select(" select  form.formato_id as formatoId  " +
            "from form_valoracion_triage form  " +
            "where form.paciente_id = #{pacienteId}  " +
            "order by form.ts_creacion desc  limit 1")
	Integer obtenerFormatoIdVTUG(int pacienteId); 

	/**
	 * Loads the full form row for an id, usually one obtained from obtenerFormatoIdVTUG. datos,
	 * firma and condiciones map by their own column names, and an unknown id gives null.
	 */
	@Select(" SELECT  formato_id as formatoId,  evento_id as eventoId,  hospital_id as hospitalId,  paciente_id as pacienteId,  " +
			"episodio_id as episodioId,  datos,  firma,  condiciones,  motivo_anulacion_id as motivoAnulacionId,  " +
			"nota_aclaratoria as notaAclaratoria,  ts_creacion as tsCreacion,  us_creacion as usCreacion,  ts_eliminacion as tsEliminacion,  " +
			"us_eliminacion as usEliminacion,  formato_estatus_id as formatoEstatusId FROM form_valoracion_triage WHERE formato_id = #{idFormato} ")
	ValoracionTriageDTO obtenerValoracionTriage(Integer idFormato);
	
	/**
	 * Same newest-by-ts_creacion lookup as obtenerFormatoIdVTUG, run against the obstetric form
	 * table. It returns null when the patient has no obstetric form.
	 */
	@Select("select form.formato_id as formatoId from form_valoracion_triage_obstetrico form where form.paciente_id = #{pacienteId} order by form.ts_creacion desc limit 1")
	Integer obtenerFormatoIdVTUGO(int pacienteId);

	/**
	 * Obstetric counterpart of obtenerValoracionTriage, with the same column-to-property aliases,
	 * so one DTO layout fits all four form tables.
	 */
	@Select(" SELECT  formato_id as formatoId,  evento_id as eventoId,  hospital_id as hospitalId,  " + 
			"paciente_id as pacienteId,  episodio_id as episodioId,  datos,  firma,  condiciones,  " + 
			"motivo_anulacion_id as motivoAnulacionId,  nota_aclaratoria as notaAclaratoria,  " + 
			"ts_creacion as tsCreacion,  us_creacion as usCreacion,  ts_eliminacion as tsEliminacion,  " + 
			"us_eliminacion as usEliminacion,  formato_estatus_id as formatoEstatusId  " + 
			"FROM form_valoracion_triage_obstetrico WHERE formato_id = #{idFormato}  ")
	ValoracionTriageObstetricoDTO obtenerValoracionTriageObstetrico(Integer idFormato);
	
	/**
	 * Newest pediatric form id for the patient, or null when there is none, chosen by ts_creacion
	 * the same way as the other lookups.
	 */
	@Select("select form.formato_id as formatoId from form_valoracion_triage_pediatrico form where form.paciente_id = #{pacienteId} order by form.ts_creacion desc limit 1")
	Integer obtenerFormatoIdVTUGPE(int pacienteId);

	/**
	 * Loads one pediatric form by id, with the same aliases as the general and obstetric forms.
	 */
	@Select(" SELECT  formato_id as formatoId,  evento_id as eventoId,  hospital_id as hospitalId,  paciente_id as pacienteId,  " + 
			"episodio_id as episodioId,  datos,  firma,  condiciones,  motivo_anulacion_id as motivoAnulacionId,  " + 
			"nota_aclaratoria as notaAclaratoria,  ts_creacion as tsCreacion,  us_creacion as usCreacion,  ts_eliminacion as tsEliminacion,  " + 
			"us_eliminacion as usEliminacion,  formato_estatus_id as formatoEstatusId  " + 
			"FROM form_valoracion_triage_pediatrico WHERE formato_id = #{idFormato} ")
	ValoracionTriagePediatricoDTO obtenerValoracionTriagePediatrico(Integer idFormato);
	
	/**
	 * Returns the inserted row count, not the new formato_id. The id can be read back with
	 * obtenerFormatoIdVTUG, which picks the patient's newest row by ts_creacion. The deletion
	 * fields and formato_estatus_id are stored exactly as set on the DTO.
	 */
	@Insert(" INSERT INTO form_valoracion_triage  (evento_id, hospital_id, paciente_id, episodio_id, datos, firma, " + 
			"condiciones, motivo_anulacion_id, nota_aclaratoria, ts_creacion, " + 
			"us_creacion, ts_eliminacion, us_eliminacion, formato_estatus_id)  " + 
			"VALUES(#{eventoId}, #{hospitalId}, #{pacienteId}, #{episodioId}, #{datos}, #{firma}, " + 
			"#{condiciones}, #{motivoAnulacionId}, #{notaAclaratoria}, #{tsCreacion}, " + 
			"#{usCreacion}, #{tsEliminacion}, #{usEliminacion}, #{formatoEstatusId})  ")
	Integer guardarValoracionTriage(ValoracionTriageDTO valoracionTriage); 
	
	/**
	 * Same column list and bindings as guardarValoracionTriage, written to the obstetric table,
	 * and it returns the inserted row count.
	 */
	@Insert(" INSERT INTO form_valoracion_triage_obstetrico  (evento_id, hospital_id, paciente_id, episodio_id, " + 
			"datos, firma, condiciones, motivo_anulacion_id,   nota_aclaratoria, ts_creacion, " + 
			"us_creacion, ts_eliminacion, us_eliminacion, formato_estatus_id)  " + 
			"VALUES(#{eventoId}, #{hospitalId}, #{pacienteId}, #{episodioId}, #{datos}, #{firma}, " + 
			"#{condiciones}, #{motivoAnulacionId},  #{notaAclaratoria}, #{tsCreacion}, " + 
			"#{usCreacion}, #{tsEliminacion}, #{usEliminacion}, #{formatoEstatusId}) ")
	Integer guardarValoracionTriageObstetrico(ValoracionTriageObstetricoDTO valoracionTriageObstetrico);

	/**
	 * Each map holds one hospital's alert under the alias keys alertaId and nombre. No status
	 * column is checked, so every alert row of the hospital is returned.
	 */
	@Select("SELECT  ALERTA_ID as alertaId,  NOMBRE as nombre  FROM adm_alertas  where HOSPITAL_ID = #{hospitalId}")
	List<Map> alertasByHosp(Integer hospitalId);
	
	/**
	 * Stores a Glasgow scale form with the shared form columns. It returns the row count, and the
	 * row it writes is the one anularEscalaGlasgow later annuls by formato_id.
	 */
	@Insert(" INSERT INTO form_escala_glasgow  (evento_id, hospital_id, paciente_id, episodio_id, " +
			"datos, firma, condiciones, motivo_anulacion_id,  nota_aclaratoria, ts_creacion, " +
			"us_creacion, ts_eliminacion, us_eliminacion, formato_estatus_id)  " +
			"VALUES(#{eventoId}, #{hospitalId}, #{pacienteId}, #{episodioId}, #{datos}, #{firma}, " + 
			"#{condiciones}, #{motivoAnulacionId},  #{notaAclaratoria}, #{tsCreacion}, " +
			"#{usCreacion}, #{tsEliminacion}, #{usEliminacion}, #{formatoEstatusId}) ")
	Integer guardarEscalaGlasgow(EscalaGlasgowDTO escalaGlasgow);
	
	/**
	 * The parameter value is matched against adm_prof_salud_gral_id. Some columns land under
	 * different property names: nacionalidad_id goes to nomCatNacionalidadesId, estatus to status
	 * and usuario_registro to usuarioCve. It returns null when no staff row matches.
	 */
	@Select("SELECT " + 
			" adm_prof_salud_gral_id as admProfSaludGralId, " + 
			" sexo_id as sexoId, " + 
			" nacionalidad_id as nomCatNacionalidadesId, " + 
			" nombre as nombre, " + 
			" nombre_corto as nombreCorto, " + 
			" paterno as paterno, " + 
			" materno as materno, " + 
			" fecha_nacimiento as fechaNacimiento, " + 
			" curp as curp, " + 
			" rfc as rfc, " + 
			" estatus as status,  " +
			" fecha_registro as fechaRegistro, " + 
			" usuario_registro as usuarioCve, " + 
			" tipo_agente_id as tipoAgenteId FROM adm_personal WHERE adm_prof_salud_gral_id = #{username}")
	AdmPersonalDTO obtenerPersonal(Integer username);
	
	/**
	 * Loads one Glasgow form by id, including the anulación fields, so a form annulled by
	 * anularEscalaGlasgow is still returned together with its motivo and nota.
	 */
	@Select(" SELECT  formato_id as formatoId,  evento_id as eventoId,  hospital_id as hospitalId,  " + 
			"paciente_id as pacienteId,  episodio_id as episodioId,  datos,  firma,  condiciones,  " + 
			"motivo_anulacion_id as motivoAnulacionId,  nota_aclaratoria as notaAclaratoria,  " + 
			"ts_creacion as tsCreacion,  us_creacion as usCreacion,  ts_eliminacion as tsEliminacion,  " + 
			"us_eliminacion as usEliminacion,  formato_estatus_id as formatoEstatusId  " + 
			"FROM form_escala_glasgow WHERE formato_id = #{idFormato} ")
	EscalaGlasgowDTO obtenerEscalaGlasgow(Integer idFormato);

	/**
	 * Pediatric counterpart of guardarValoracionTriage, with the same column order and bindings,
	 * and it returns the inserted row count.
	 */
	@Insert(" INSERT INTO form_valoracion_triage_pediatrico  (evento_id, hospital_id, paciente_id, episodio_id, " + 
			"datos, firma, condiciones, motivo_anulacion_id,   nota_aclaratoria, ts_creacion, " + 
			"us_creacion, ts_eliminacion, us_eliminacion, formato_estatus_id)  " + 
			"VALUES(#{eventoId}, #{hospitalId}, #{pacienteId}, #{episodioId}, #{datos}, #{firma}, " + 
			"#{condiciones}, #{motivoAnulacionId},   #{notaAclaratoria}, #{tsCreacion}, " + 
			"#{usCreacion}, #{tsEliminacion}, #{usEliminacion}, #{formatoEstatusId}) ")
	Integer guardarValoracionTriagePediatrico(ValoracionTriagePediatricoDTO valoracionTriagePediatrico);
	
	/**
	 * Annuls a Glasgow form without deleting it. It sets the reason, clarifying note and
	 * elimination timestamp and user on the row matched by formatoId, and formato_estatus_id and
	 * datos stay untouched. It returns 0 when no row has that id.
	 */
	@Update(" UPDATE form_escala_glasgow " +
		    " SET " +
			" motivo_anulacion_id = #{motivoAnulacionId}, " +
		    " nota_aclaratoria = #{notaAclaratoria}, " +
		    " ts_eliminacion = #{tsEliminacion}, " +
		    " us_eliminacion = #{usEliminacion} " +
			" WHERE formato_id = #{formatoId}  ")
	Integer anularEscalaGlasgow(EscalaGlasgowDTO escalaGlasgow);
	
}
