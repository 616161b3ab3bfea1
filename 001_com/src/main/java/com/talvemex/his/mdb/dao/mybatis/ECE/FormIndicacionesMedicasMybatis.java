/*
 * Maps the medical orders form to SQL through MyBatis annotations. It looks up the event and a
 * staff member, then inserts, fully rewrites, voids and reads form_indicaciones_medicas rows. It
 * also builds the listing entry for an event's active form, joining user and staff tables to show
 * who created or voided it. Calls share no state, and each result column reaches a DTO only
 * through an alias equal to a property name.
 */
package com.talvemex.his.mdb.dao.mybatis.ECE;

import com.talvemex.his.mdb.ECE.dto.FormIndicacionesMedicasDTO;
import com.talvemex.his.mdb.ECE.dto.FormatosDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface FormIndicacionesMedicasMybatis {

	/**
	 * Same statement as the event lookup in the clinical history mapper, so a change to pac_evento
	 * columns has to be made in both.
	 */
	@Select({
		"SELECT ",
		" evento_id AS eventoId, ",
		" no_evento AS noEvento, ",
		" tipo_evento_id AS tipoEventoId, ",
		" fecha_apertura AS fechaApertura, ",
		" fecha_cierre AS fechaCierre, ",
		" episodio_id AS episodioId, ",
		" id_paciente AS pacienteId, ",
		" serv_especialidad_id AS servEspecialidadId, ",
		" ubicacion_cama_id AS ubicacionCamaId, ",
		" ubicacion_consultorio_id AS ubicaionConsultorioId,",
		" personal_id AS personalId,",
		" equipo_id AS equipoId, ",
		" hospital_id AS hospitalId, ",
		" usuario_registro AS usuarioRegistro",
		" FROM ", 
		" pac_evento",
		" WHERE ",
		" evento_id = #{eventoId}",
	})
	PacEventoDTO obtenerPacEvento(Integer eventoId);
	

	/**
	 * Looks staff up by adm_prof_salud_gral_id and reads estatus into the status property.
	 */
	@Select({
		"SELECT ",  
		" ap.adm_prof_salud_gral_id AS admProfSaludGralId, ",
		" ap.nombre AS nombre, " ,
		" ap.nombre_corto AS nombreCorto, ",
		" ap.paterno AS paterno, ",
		" ap.materno AS materno, ",
		" ap.fecha_nacimiento AS fechaNacimiento, ",
		" ap.curp AS curp, ",
		" ap.rfc AS rfc, ",
		" ap.fecha_registro AS fechaRegistro, ",
		" ap.estatus AS status, ",
		" ap.tipo_agente_id as tipoAgenteId", 
		" FROM ", 
		" adm_personal ap ",
		" WHERE ",
		" ap.adm_prof_salud_gral_id = #{idPersonal} ",
	})
	AdmPersonalDTO obtenerAdmPersonal(Integer idPersonal);
	
	/**
	 * Has the same column list as the clinical history insert. formato_id is left out and the
	 * affected row count is returned.
	 */
	@Insert({
		"INSERT ",
		" INTO ",
		" form_indicaciones_medicas ",
		" (evento_id, ",
		" hospital_id, ",
		" paciente_id, ",
		" episodio_id, ",
		" datos, ",
		" firma, ",
		" condiciones, ",
		" motivo_anulacion_id, ",
		" nota_aclaratoria, ",
		" ts_creacion, ", 
		" us_creacion, ",
		" ts_eliminacion, ",
		" us_eliminacion, ",
		" formato_estatus_id ",
		") VALUES(",
		"#{eventoId},",
		"#{hospitalId},",
		"#{pacienteId},",
		"#{episodioId},",
		"#{datos},",
		"#{firma},",
		"#{condiciones},",
		" #{motivoAnulacionId},",
		"#{notaAclaratoria},",
		"#{tsCreacion},",
		"#{usCreacion},",
		"#{tsEliminacion},",
		"#{usEliminacion},",
		"#{formatoEstatusId}",
	 ")"
	})
	int guardarFormIndicacionesMedicas(FormIndicacionesMedicasDTO form);
	
	/**
	 * Overwrites every column, ts_creacion and us_creacion included. A DTO not loaded with the
	 * stored values first will set those columns to its own values, or to NULL.
	 */
	@Update({
		"UPDATE ", 
		" form_indicaciones_medicas ",
		" SET ",
		" evento_id = #{eventoId},","hospital_id = #{hospitalId},",
		" paciente_id = #{pacienteId},","episodio_id = #{episodioId},", 
		" datos = #{datos},", "firma = #{firma},",
		" condiciones = #{condiciones},",
		" motivo_anulacion_id = #{motivoAnulacionId},",
		" nota_aclaratoria = #{notaAclaratoria},",
		" ts_creacion = #{tsCreacion},",
		" us_creacion = #{usCreacion},",
		" ts_eliminacion = #{tsEliminacion},",
		" us_eliminacion = #{usEliminacion},",
		" formato_estatus_id = #{formatoEstatusId}",
		" WHERE ",
		" formato_id = #{formatoId}",
	})
	int actualizaFormIndicacionesMedicas(FormIndicacionesMedicasDTO form);
	
	/**
	 * Returns null when no row has the given formato_id.
	 */
	@Select({
		"SELECT ",
		" formato_id as formatoId, ",
		" evento_id as eventoId, ",
		" hospital_id as hospitalId, ",
		" paciente_id as pacienteId, ",
		" episodio_id as episodioId, ",
		" datos as datos, ",
		" firma as firma, ",
		" condiciones as condiciones, ",
		" motivo_anulacion_id as motivoAnulacionId, ",
		" nota_aclaratoria as notaAclaratoria, ",
		" ts_creacion as tsCreacion, ", 
		" us_creacion as usCreacion, ",
		" ts_eliminacion as tsEliminacion, ",
		" us_eliminacion as usEliminacion, ",
		" formato_estatus_id as formatoEstatusId ",
		" FROM ", 
		" form_indicaciones_medicas",
		" WHERE ",
		" formato_id = #{formatoId}",
	})
	FormIndicacionesMedicasDTO obtenerFormIndicacionesMedicas(Integer formatoId);
	
	/**
	 * Voids by writing only the four annulment columns, leaving datos, firma and
	 * formato_estatus_id untouched.
	 */
	@Update({
		"UPDATE ",
		" form_indicaciones_medicas ",
		" SET ",
		" motivo_anulacion_id = #{motivoAnulacionId},",
		" nota_aclaratoria = #{notaAclaratoria},",
		" ts_eliminacion = #{tsEliminacion},",
		" us_eliminacion = #{usEliminacion}",
		" WHERE ",
		" formato_id = #{formatoId} ",
	})
	int anularFormatoIndicacionesMedicasSRV(FormIndicacionesMedicasDTO form);
	
	/**
	 * Returns one not-yet-voided form of the event with fixed nombre, tipo 'IM' and mostrarHijos
	 * false, and with the event id in both idPadre and idEvento. Names are built as PATERNO,
	 * optional MATERNO, comma, NOMBRE and uppercased. For example, X, Y, Z gives 'X Y, Z', and X,
	 * NULL, Z gives 'X, Z'. The LEFT JOINs leave a name null when no user or staff record matches.
	 */
	@Select({
		"SELECT ",
		" fom.formato_id as id, ",
		" fom.EVENTO_ID as idPadre, ",
		" fom.EVENTO_ID as idEvento, ",
		" 'Indicaciones Médicas' as nombre, ",
		" 'IM' as tipo, ",
		" fom.ts_creacion as fecha, ",
		" false as mostrarHijos, ",
		" fom.ts_eliminacion as fechaAnulacion, ",
		" fom.us_eliminacion as usuarioAnulacion, ",
		" fom.us_creacion as usuarioRegistro, ",
		" UPPER(CONCAT(ap.PATERNO, ",
		" IF(ISNULL(ap.MATERNO)= 0, ' ', ''), ",
		" IFNULL(ap.MATERNO, '') , ', ', ",
		" ap.NOMBRE)) as nombreAnulacion, ",
		" UPPER(CONCAT(ap1.PATERNO, ",
		" IF(ISNULL(ap1.MATERNO)= 0, ' ', ''), ",
		" IFNULL(ap1.MATERNO, '') , ', ', ",
		" ap1.NOMBRE)) as nombreRegistro, ",
		" fom.nota_aclaratoria as nota, ",
		" fom.paciente_id as idPaciente, ",
		" motivo.nombre as motivo ",
		" FROM ", 
		" form_indicaciones_medicas fom ",
		" LEFT JOIN adm_usuario usuarioReg on ",
		" fom.us_creacion = usuarioReg.USERNAME ",
		" LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id ",
		" LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id",
		" LEFT JOIN adm_usuario usuarioAnula on ",
		" fom.us_eliminacion = usuarioAnula.USERNAME ",
		" LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id ",
		" LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id ",
		" LEFT JOIN form_cat_motivo_anulacion motivo on ",
		" fom.motivo_anulacion_id = motivo.motivo_anulacion_id ",
		" where ",
		" fom.ts_eliminacion IS NULL ",
		" and fom.us_eliminacion IS NULL ",
		" and fom.EVENTO_ID = #{eventoId} LIMIT 1"
	})
	FormatosDTO obtenerByEventoId(Integer eventoId);
}
