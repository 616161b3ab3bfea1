/*
 * Read-only MyBatis queries over a patient's clinical forms. MyBatis builds the implementation at
 * runtime and copies each result column onto the DTO property whose name matches the column alias,
 * so renaming an alias leaves that property null without any error. listarHistorico flattens
 * hospitals, episodes, events and every form type into one list, linked by id and idPadre. The two
 * picker queries, obtenerDatosNE and obtenerDatosHCH, return the newest formatoId together with a
 * tipoFormato tag that names the source table. The single-record loaders then read those same
 * tables by formato_id, and the remaining methods list, check or count forms for a patient or
 * event. Every method is a SELECT, and none keeps state between calls.
 */
package com.talvemex.his.mdb.dao.mybatis.ECE;

import com.talvemex.his.mdb.Core.dto.FormHistoriaClinicaGeneralDTO;
import com.talvemex.his.mdb.Core.dto.FormNotaEvolucionGlobalDTO;
import com.talvemex.his.mdb.Core.dto.FormNotaEvolucionPacientesCronicosDTO;
import com.talvemex.his.mdb.ECE.dto.CeFormHistoriaClinicaGralDTO;
import com.talvemex.his.mdb.ECE.dto.DatosNotaEvolucionDTO;
import com.talvemex.his.mdb.ECE.dto.EntityFormHistorialClinicaHospitalizacionDTO;
import com.talvemex.his.mdb.ECE.dto.EquipoRespuestaInmediataObsDTO;
import com.talvemex.his.mdb.ECE.dto.FormEquipoAtencionInmediataDTO;
import com.talvemex.his.mdb.ECE.dto.FormEvaluacionInicialEnfermeriaDTO;
import com.talvemex.his.mdb.ECE.dto.FormHistorialClinicaHospitalizacionDTO;
import com.talvemex.his.mdb.ECE.dto.FormNotaIngresoHospitalizacionDTO;
import com.talvemex.his.mdb.ECE.dto.FormatosDTO;
import com.talvemex.his.mdb.ECE.dto.NotasEnfermeriaDTO;
import com.talvemex.his.mdb.dto.AdminFormatosDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface FormatosDAOMybatis {

	/**
	 * Loads one pac_evento row by its id into PacEventoDTO. Several aliases differ from the column
	 * names, so search by alias when tracing a property. For example, ubicacion_cama_id becomes
	 * camaId, id_paciente becomes pacienteId and ubicacion_ear_urg_id becomes earUrgId. A null
	 * eventoId makes the = test unknown, so no row matches and the method returns null, the same
	 * as for an id that does not exist.
	 */
	@Select(" SELECT " +
			"evento_id as eventoId, " +
			"no_evento as noEvento, " +
			"tipo_evento_id as tipoEventoId, " +
			"fecha_apertura as fechaApertura, " +
			"fecha_cierre as fechaCierre, " +
			"episodio_id as episodioId, " +
			"id_paciente as pacienteId, " +
			"serv_especialidad_id as servEspecialidadId, " +
			"ubicacion_cama_id as camaId, " +
			"ubicacion_consultorio_id as consultorioId, " +
			"personal_id as personalId, " +
			"equipo_id as equipoId, " +
			"hospital_id as hospitalId, " +
			"ubicacion_ear_bqr_id as earBqrId, " +
			"ubicacion_ear_urg_id as earUrgId " +
			"FROM pac_evento WHERE evento_id = #{eventoId}")
	PacEventoDTO obtenerPacEvento(Integer eventoId);

	/**
	 * Builds one flat tree of the patient's history outside the current event. HSP rows are
	 * hospitals with idPadre 0, EP rows point to their hospital, EV rows point to their episode,
	 * and each form branch points to its event; every branch skips rows of eventoId. Ids come from
	 * different tables, so only tipo plus id identifies a row. UNION ALL takes its column names
	 * from the first branch, so every branch must keep the same 14 columns in the same order.
	 * Names read PATERNO MATERNO, NOMBRE: 'a','b','c' gives 'A B, C', and a null MATERNO gives 'A,
	 * C'. Every row has mostrarHijos false, so the ORDER BY fixes no order.
	 */
	@Select("SELECT DISTINCT hsp.HOSPITAL_ID as id, 0 as idPadre, hsp.NOMBRE AS nombre, 'HSP' as tipo, null as fecha, false as mostrarHijos, null as fechaAnulacion, null as usuarioAnulacion, null as usuarioRegistro, null as nombreAnulacion, null as nombreRegistro, null as nota, null as idPaciente, null as motivo " +
			"FROM adm_hospital hsp " +
			"LEFT JOIN pac_episodio episodio on hsp.HOSPITAL_ID = episodio.HOSPITAL_ID " +
			"LEFT JOIN pac_evento evento on episodio.EPISODIO_ID = evento.EPISODIO_ID " +
			"LEFT JOIN pac_paciente paciente on evento.ID_PACIENTE = paciente.ID_PACIENTE " +
			"WHERE paciente.ID_PACIENTE =  #{pacienteId} AND evento.EVENTO_ID !=  #{eventoId} " +
			"UNION ALL " +
			"SELECT DISTINCT episodio.EPISODIO_ID as id, episodio.HOSPITAL_ID as idPadre, episodio.NO_EPISODIO AS nombre, 'EP' as tipo, null as fecha, false as mostrarHijos, null as fechaAnulacion, null as usuarioAnulacion, null as usuarioRegistro, null as nombreAnulacion, null as nombreRegistro, null as nota, null as idPaciente, null as motivo " +
			"FROM pac_episodio episodio " +
			"LEFT JOIN pac_evento evento on episodio.EPISODIO_ID = evento.EPISODIO_ID " +
			"LEFT JOIN pac_paciente paciente on evento.ID_PACIENTE = paciente.ID_PACIENTE " +
			"LEFT JOIN nom_cat_tipo_episodio tipoEpisodio on episodio.TIPO_EPISODIO_ID = tipoEpisodio.TIPO_EPISODIO_ID " +
			"WHERE paciente.ID_PACIENTE =  #{pacienteId} AND evento.EVENTO_ID !=  #{eventoId} " +
			"UNION ALL " +
			"SELECT DISTINCT evento.EVENTO_ID as id, evento.EPISODIO_ID as idPadre, evento.NO_EVENTO AS nombre, 'EV' as tipo, null as fecha, false as mostrarHijos, null as fechaAnulacion, null as usuarioAnulacion, null as usuarioRegistro, null as nombreAnulacion, null as nombreRegistro, null as nota, null as idPaciente, null as motivo " +
			"FROM pac_evento evento " +
			"LEFT JOIN pac_paciente paciente on evento.ID_PACIENTE = paciente.ID_PACIENTE " +
			"LEFT JOIN nom_cat_tipo_evento tipoEvento on evento.TIPO_EVENTO_ID = tipoEvento.TIPO_EVENTO_ID " +
			"WHERE paciente.ID_PACIENTE =  #{pacienteId} AND evento.EVENTO_ID !=  #{eventoId} " +
			"UNION ALL " +
			"SELECT DISTINCT ravl.formato_id as id, ravl.EVENTO_ID as idPadre, 'Registro de Atención por Violencia y Lesiones' AS nombre, 'RAVL' as tipo, ravl.ts_creacion as fecha, false as mostrarHijos, ravl.ts_eliminacion as fechaAnulacion, ravl.us_eliminacion as usuarioAnulacion, ravl.us_creacion as usuarioRegistro, UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0, ' ', ''), IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE)) AS nombreAnulacion, UPPER(CONCAT(aup1.PATERNO, IF(ISNULL(aup1.MATERNO)=0, ' ', ''), IFNULL(aup1.MATERNO, '') , ', ', aup1.NOMBRE)) AS nombreRegistro, ravl.nota_aclaratoria as nota, ravl.paciente_id as idPaciente, motivo.nombre as motivo " +
			"FROM form_ravl ravl " +
			"LEFT JOIN adm_usuario usuarioReg on ravl.us_creacion = usuarioReg.USERNAME " +
			"LEFT JOIN adm_usuario usuarioAnula on ravl.us_eliminacion = usuarioAnula.USERNAME  " +
			"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
			"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
			"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
			"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
			"LEFT JOIN form_cat_motivo_anulacion motivo on ravl.motivo_anulacion_id = motivo.motivo_anulacion_id " +
			"WHERE ravl.paciente_id =  #{pacienteId} AND ravl.EVENTO_ID !=  #{eventoId} " +
			"UNION ALL " +
			"SELECT DISTINCT pace.formatoid as id, pace.EVENTO_ID as idPadre, 'Pase de Consulta Externa' AS nombre, 'PACE' as tipo, pace.ts_creacion as fecha, false as mostrarHijos, pace.ts_anulacion as fechaAnulacion, pace.us_anulacion as usuarioAnulacion, pace.us_creacion as usuarioRegistro, UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0, ' ', ''), IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE)) AS nombreAnulacion, UPPER(CONCAT(aup1.PATERNO, IF(ISNULL(aup1.MATERNO)=0, ' ', ''), IFNULL(aup1.MATERNO, '') , ', ', aup1.NOMBRE)) AS nombreRegistro, pace.nota_aclaratoria as nota, pace.paciente_id as idPaciente, motivo.nombre as motivo " +
			"FROM form_pace pace " +
			"LEFT JOIN adm_usuario usuarioReg on pace.us_creacion = usuarioReg.USERNAME " +
			"LEFT JOIN adm_usuario usuarioAnula on pace.us_anulacion = usuarioAnula.USERNAME  " +
			"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
			"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
			"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
			"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
			"LEFT JOIN form_cat_motivo_anulacion motivo on pace.motivoanulacion_id = motivo.motivo_anulacion_id " +
			"WHERE pace.paciente_id =  #{pacienteId} AND pace.EVENTO_ID !=  #{eventoId} " +
			"UNION ALL " +
			"SELECT DISTINCT cc.formato_id as id, cc.EVENTO_ID as idPadre, 'Carta de Consentimiento' AS nombre, 'CC' as tipo, cc.ts_creacion as fecha, false as mostrarHijos, cc.ts_eliminacion as fechaAnulacion, cc.us_eliminacion as usuarioAnulacion, cc.us_creacion as usuarioRegistro, UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0, ' ', ''), IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE)) AS nombreAnulacion, UPPER(CONCAT(aup1.PATERNO, IF(ISNULL(aup1.MATERNO)=0, ' ', ''), IFNULL(aup1.MATERNO, '') , ', ', aup1.NOMBRE)) AS nombreRegistro, cc.nota_aclaratoria as nota, cc.paciente_id as idPaciente, motivo.nombre as motivo " +
			"FROM form_ccbih cc " +
			"LEFT JOIN adm_usuario usuarioReg on cc.us_creacion = usuarioReg.USERNAME " +
			"LEFT JOIN adm_usuario usuarioAnula on cc.us_eliminacion = usuarioAnula.USERNAME  " +
			"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
			"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
			"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
			"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
			"LEFT JOIN form_cat_motivo_anulacion motivo on cc.motivo_anulacion_id = motivo.motivo_anulacion_id " +
			"WHERE cc.paciente_id =  #{pacienteId} AND cc.EVENTO_ID !=  #{eventoId} " +
			"UNION ALL " +
			"SELECT DISTINCT coninf.formato_id as id, coninf.EVENTO_ID as idPadre, 'Consentimiento Informado' AS nombre, 'CI' as tipo, coninf.ts_creacion as fecha, false as mostrarHijos, coninf.ts_anulacion as fechaAnulacion, coninf.us_anulacion as usuarioAnulacion, coninf.us_creacion as usuarioRegistro, UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0, ' ', ''), IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE)) AS nombreAnulacion, UPPER(CONCAT(aup1.PATERNO, IF(ISNULL(aup1.MATERNO)=0, ' ', ''), IFNULL(aup1.MATERNO, '') , ', ', aup1.NOMBRE)) AS nombreRegistro, coninf.nota_aclaratoria as nota, coninf.paciente_id as idPaciente, motivo.nombre as motivo " +
			"FROM form_coninf coninf " +
			"LEFT JOIN adm_usuario usuarioReg on coninf.us_creacion = usuarioReg.USERNAME " +
			"LEFT JOIN adm_usuario usuarioAnula on coninf.us_anulacion = usuarioAnula.USERNAME  " +
			"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
			"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
			"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
			"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
			"LEFT JOIN form_cat_motivo_anulacion motivo on coninf.motivo_anulacion_id = motivo.motivo_anulacion_id " +
			"WHERE coninf.paciente_id =  #{pacienteId} AND coninf.EVENTO_ID !=  #{eventoId} " +
			"UNION ALL " +
			"SELECT DISTINCT hh.formato_id as id, hh.EVENTO_ID as idPadre, 'Hoja de hospitalización' AS nombre, 'HH' as tipo, hh.ts_creacion as fecha, false as mostrarHijos, hh.ts_eliminacion as fechaAnulacion, hh.us_eliminacion as usuarioAnulacion, hh.us_creacion as usuarioRegistro, UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0, ' ', ''), IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE)) AS nombreAnulacion, UPPER(CONCAT(aup1.PATERNO, IF(ISNULL(aup1.MATERNO)=0, ' ', ''), IFNULL(aup1.MATERNO, '') , ', ', aup1.NOMBRE)) AS nombreRegistro, hh.nota_aclaratoria as nota, hh.paciente_id as idPaciente, motivo.nombre as motivo " +
			"FROM form_hoja_hospitalizacion hh " +
			"LEFT JOIN adm_usuario usuarioReg on hh.us_creacion = usuarioReg.USERNAME " +
			"LEFT JOIN adm_usuario usuarioAnula on hh.us_eliminacion = usuarioAnula.USERNAME  " +
			"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
			"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
			"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
			"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
			"LEFT JOIN form_cat_motivo_anulacion motivo on hh.motivo_anulacion_id = motivo.motivo_anulacion_id " +
			"WHERE hh.paciente_id =  #{pacienteId} AND hh.EVENTO_ID !=  #{eventoId} " +
			"UNION ALL " +
			"SELECT DISTINCT feie.formato_id as id, feie.EVENTO_ID as idPadre, 'Evaluación Inicial de Enfermería' AS nombre, 'EIE' as tipo, feie.ts_creacion as fecha, false as mostrarHijos, feie.ts_eliminacion as fechaAnulacion, feie.us_eliminacion as usuarioAnulacion, feie.us_creacion as usuarioRegistro, UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0, ' ', ''), IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE)) AS nombreAnulacion, UPPER(CONCAT(aup1.PATERNO, IF(ISNULL(aup1.MATERNO)=0, ' ', ''), IFNULL(aup1.MATERNO, '') , ', ', aup1.NOMBRE)) AS nombreRegistro, feie.nota_aclaratoria as nota, feie.paciente_id as idPaciente, motivo.nombre as motivo " +
			"FROM form_evaluacion_inicial_enfermeria feie " +
			"LEFT JOIN adm_usuario usuarioReg on feie.us_creacion = usuarioReg.USERNAME " +
			"LEFT JOIN adm_usuario usuarioAnula on feie.us_eliminacion = usuarioAnula.USERNAME  " +
			"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
			"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
			"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
			"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
			"LEFT JOIN form_cat_motivo_anulacion motivo on feie.motivo_anulacion_id = motivo.motivo_anulacion_id " +
			"WHERE feie.paciente_id =  #{pacienteId} AND feie.EVENTO_ID !=  #{eventoId} " +
			"UNION ALL " +
			"SELECT DISTINCT fam.formato_id as id, fam.EVENTO_ID as idPadre, 'Administración de medicamentos' AS nombre, 'AM' as tipo, fam.ts_creacion as fecha, false as mostrarHijos, fam.ts_eliminacion as fechaAnulacion, fam.us_eliminacion as usuarioAnulacion, fam.us_creacion as usuarioRegistro, UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0, ' ', ''), IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE)) AS nombreAnulacion, UPPER(CONCAT(aup1.PATERNO, IF(ISNULL(aup1.MATERNO)=0, ' ', ''), IFNULL(aup1.MATERNO, '') , ', ', aup1.NOMBRE)) AS nombreRegistro, fam.nota_aclaratoria as nota, fam.paciente_id as idPaciente, motivo.nombre as motivo " +
			"FROM form_administracion_medicamentos fam " +
			"LEFT JOIN adm_usuario usuarioReg on fam.us_creacion = usuarioReg.USERNAME " +
			"LEFT JOIN adm_usuario usuarioAnula on fam.us_eliminacion = usuarioAnula.USERNAME " +
			"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
			"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
			"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
			"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
			"LEFT JOIN form_cat_motivo_anulacion motivo on fam.motivo_anulacion_id = motivo.motivo_anulacion_id " +
			"WHERE fam.paciente_id =  #{pacienteId} AND fam.EVENTO_ID !=  #{eventoId} " +
			"UNION ALL " +
			"SELECT DISTINCT fhe.formato_id as id, fhe.EVENTO_ID as idPadre, 'Hoja de Egreso' AS nombre, 'HE' as tipo, fhe.ts_creacion as fecha, false as mostrarHijos, fhe.ts_eliminacion as fechaAnulacion, fhe.us_eliminacion as usuarioAnulacion, fhe.us_creacion as usuarioRegistro, UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0, ' ', ''), IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE)) AS nombreAnulacion, UPPER(CONCAT(aup1.PATERNO, IF(ISNULL(aup1.MATERNO)=0, ' ', ''), IFNULL(aup1.MATERNO, '') , ', ', aup1.NOMBRE)) AS nombreRegistro, fhe.nota_aclaratoria as nota, fhe.paciente_id as idPaciente, motivo.nombre as motivo " +
			"FROM form_hoja_egresos fhe " +
			"LEFT JOIN adm_usuario usuarioReg on fhe.us_creacion = usuarioReg.USERNAME " +
			"LEFT JOIN adm_usuario usuarioAnula on fhe.us_eliminacion = usuarioAnula.USERNAME " +
			"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
			"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
			"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
			"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
			"LEFT JOIN form_cat_motivo_anulacion motivo on fhe.motivo_anulacion_id = motivo.motivo_anulacion_id " +
			"WHERE fhe.paciente_id =  #{pacienteId} AND fhe.EVENTO_ID !=  #{eventoId} " +
			"UNION ALL " +
			"SELECT DISTINCT fhe.formato_id as id, fhe.EVENTO_ID as idPadre, 'Hoja de Egreso Hospitalizacion' AS nombre, 'HEH' as tipo, fhe.ts_creacion as fecha, false as mostrarHijos, fhe.ts_eliminacion as fechaAnulacion, fhe.us_eliminacion as usuarioAnulacion, fhe.us_creacion as usuarioRegistro, UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0, ' ', ''), IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE)) AS nombreAnulacion, UPPER(CONCAT(aup1.PATERNO, IF(ISNULL(aup1.MATERNO)=0, ' ', ''), IFNULL(aup1.MATERNO, '') , ', ', aup1.NOMBRE)) AS nombreRegistro, fhe.nota_aclaratoria as nota, fhe.paciente_id as idPaciente, motivo.nombre as motivo " +
			"FROM form_hoja_egreso_hospitalizacion fhe " +
			"LEFT JOIN adm_usuario usuarioReg on fhe.us_creacion = usuarioReg.USERNAME " +
			"LEFT JOIN adm_usuario usuarioAnula on fhe.us_eliminacion = usuarioAnula.USERNAME " +
			"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
			"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
			"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
			"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
			"LEFT JOIN form_cat_motivo_anulacion motivo on fhe.motivo_anulacion_id = motivo.motivo_anulacion_id " +
			"WHERE fhe.paciente_id =  #{pacienteId} AND fhe.EVENTO_ID !=  #{eventoId} " +
			"UNION ALL " +
			"SELECT DISTINCT fhe.formato_id as id, fhe.EVENTO_ID as idPadre, 'Hoja de Egreso de Urgencias Obstétricas' AS nombre, 'HEUO' as tipo, fhe.ts_creacion as fecha, false as mostrarHijos, fhe.ts_eliminacion as fechaAnulacion, fhe.us_eliminacion as usuarioAnulacion, fhe.us_creacion as usuarioRegistro, UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0, ' ', ''), IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE)) AS nombreAnulacion, UPPER(CONCAT(aup1.PATERNO, IF(ISNULL(aup1.MATERNO)=0, ' ', ''), IFNULL(aup1.MATERNO, '') , ', ', aup1.NOMBRE)) AS nombreRegistro, fhe.nota_aclaratoria as nota, fhe.paciente_id as idPaciente, motivo.nombre as motivo " +
			"FROM form_hoja_egreso_urgencias_obstetricas fhe " +
			"LEFT JOIN adm_usuario usuarioReg on fhe.us_creacion = usuarioReg.USERNAME " +
			"LEFT JOIN adm_usuario usuarioAnula on fhe.us_eliminacion = usuarioAnula.USERNAME " +
			"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
			"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
			"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
			"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
			"LEFT JOIN form_cat_motivo_anulacion motivo on fhe.motivo_anulacion_id = motivo.motivo_anulacion_id " +
			"WHERE fhe.paciente_id =  #{pacienteId} AND fhe.EVENTO_ID !=  #{eventoId} " +
			"UNION ALL " +
			"SELECT DISTINCT fhi.formato_id as id, fhi.EVENTO_ID as idPadre, 'Nota de Ingreso Urgencias' AS nombre, 'NI' as tipo, fhi.ts_creacion as fecha, false as mostrarHijos, fhi.ts_eliminacion as fechaAnulacion, fhi.us_eliminacion as usuarioAnulacion, fhi.us_creacion as usuarioRegistro, UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0, ' ', ''), IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE)) AS nombreAnulacion, UPPER(CONCAT(aup1.PATERNO, IF(ISNULL(aup1.MATERNO)=0, ' ', ''), IFNULL(aup1.MATERNO, '') , ', ', aup1.NOMBRE)) AS nombreRegistro, fhi.nota_aclaratoria as nota, fhi.paciente_id as idPaciente, motivo.nombre as motivo " +
			"FROM form_hoja_ingresos fhi " +
			"LEFT JOIN adm_usuario usuarioReg on fhi.us_creacion = usuarioReg.USERNAME " +
			"LEFT JOIN adm_usuario usuarioAnula on fhi.us_eliminacion = usuarioAnula.USERNAME " +
			"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
			"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
			"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
			"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
			"LEFT JOIN form_cat_motivo_anulacion motivo on fhi.motivo_anulacion_id = motivo.motivo_anulacion_id " +
			"WHERE fhi.paciente_id =  #{pacienteId} AND fhi.EVENTO_ID !=  #{eventoId} " +
			"UNION ALL " +
			"SELECT DISTINCT fhi.formato_id as id, fhi.EVENTO_ID as idPadre, 'Nota de Ingreso a Urgencias Obstétricas' AS nombre, 'NIUO' as tipo, fhi.ts_creacion as fecha, false as mostrarHijos, fhi.ts_eliminacion as fechaAnulacion, fhi.us_eliminacion as usuarioAnulacion, fhi.us_creacion as usuarioRegistro, UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0, ' ', ''), IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE)) AS nombreAnulacion, UPPER(CONCAT(aup1.PATERNO, IF(ISNULL(aup1.MATERNO)=0, ' ', ''), IFNULL(aup1.MATERNO, '') , ', ', aup1.NOMBRE)) AS nombreRegistro, fhi.nota_aclaratoria as nota, fhi.paciente_id as idPaciente, motivo.nombre as motivo " +
			"FROM form_hoja_ingresos_obstetricos fhi " +
			"LEFT JOIN adm_usuario usuarioReg on fhi.us_creacion = usuarioReg.USERNAME " +
			"LEFT JOIN adm_usuario usuarioAnula on fhi.us_eliminacion = usuarioAnula.USERNAME " +
			"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
			"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
			"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
			"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
			"LEFT JOIN form_cat_motivo_anulacion motivo on fhi.motivo_anulacion_id = motivo.motivo_anulacion_id " +
			"WHERE fhi.paciente_id =  #{pacienteId} AND fhi.EVENTO_ID !=  #{eventoId} " +
			"UNION ALL " +
			"SELECT DISTINCT fnip.formato_id as id, fnip.EVENTO_ID as idPadre, 'Nota de Ingreso a Urgencias Pediátricas' AS nombre, 'NIUP' as tipo, fnip.ts_creacion as fecha, false as mostrarHijos, fnip.ts_eliminacion as fechaAnulacion, fnip.us_eliminacion as usuarioAnulacion, fnip.us_creacion as usuarioRegistro, UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0, ' ', ''), IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE)) AS nombreAnulacion, UPPER(CONCAT(aup1.PATERNO, IF(ISNULL(aup1.MATERNO)=0, ' ', ''), IFNULL(aup1.MATERNO, '') , ', ', aup1.NOMBRE)) AS nombreRegistro, fnip.nota_aclaratoria as nota, fnip.paciente_id as idPaciente, motivo.nombre as motivo " +
			"FROM form_nota_ingreso_urgencias_pediatricas fnip " +
			"LEFT JOIN adm_usuario usuarioReg on fnip.us_creacion = usuarioReg.USERNAME " +
			"LEFT JOIN adm_usuario usuarioAnula on fnip.us_eliminacion = usuarioAnula.USERNAME " +
			"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
			"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
			"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
			"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
			"LEFT JOIN form_cat_motivo_anulacion motivo on fnip.motivo_anulacion_id = motivo.motivo_anulacion_id " +
			"WHERE fnip.paciente_id =  #{pacienteId} AND fnip.EVENTO_ID !=  #{eventoId} " +
			"UNION ALL " +
			"SELECT DISTINCT fnip.formato_id as id, fnip.EVENTO_ID as idPadre, 'Nota de Valoración Urgencias Pediátricas' AS nombre, 'NVUP' as tipo, fnip.ts_creacion as fecha, false as mostrarHijos, fnip.ts_eliminacion as fechaAnulacion, fnip.us_eliminacion as usuarioAnulacion, fnip.us_creacion as usuarioRegistro, UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0, ' ', ''), IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE)) AS nombreAnulacion, UPPER(CONCAT(aup1.PATERNO, IF(ISNULL(aup1.MATERNO)=0, ' ', ''), IFNULL(aup1.MATERNO, '') , ', ', aup1.NOMBRE)) AS nombreRegistro, fnip.nota_aclaratoria as nota, fnip.paciente_id as idPaciente, motivo.nombre as motivo " +
			"FROM form_nota_valoracion_urgencias_pediatricas fnip " +
			"LEFT JOIN adm_usuario usuarioReg on fnip.us_creacion = usuarioReg.USERNAME " +
			"LEFT JOIN adm_usuario usuarioAnula on fnip.us_eliminacion = usuarioAnula.USERNAME " +
			"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
			"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
			"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
			"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
			"LEFT JOIN form_cat_motivo_anulacion motivo on fnip.motivo_anulacion_id = motivo.motivo_anulacion_id " +
			"WHERE fnip.paciente_id =  #{pacienteId} AND fnip.EVENTO_ID !=  #{eventoId} " +
			"UNION ALL " +
			"SELECT DISTINCT fhi.formato_id as id, fhi.EVENTO_ID as idPadre, 'Nota de Evolución Urgencias Obstétricas' AS nombre, 'NDEUO' as tipo, fhi.ts_creacion as fecha, false as mostrarHijos, fhi.ts_eliminacion as fechaAnulacion, fhi.us_eliminacion as usuarioAnulacion, fhi.us_creacion as usuarioRegistro, UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0, ' ', ''), IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE)) AS nombreAnulacion, UPPER(CONCAT(aup1.PATERNO, IF(ISNULL(aup1.MATERNO)=0, ' ', ''), IFNULL(aup1.MATERNO, '') , ', ', aup1.NOMBRE)) AS nombreRegistro, fhi.nota_aclaratoria as nota, fhi.paciente_id as idPaciente, motivo.nombre as motivo " +
			"FROM form_notas_evolucion_obstetricas fhi " +
			"LEFT JOIN adm_usuario usuarioReg on fhi.us_creacion = usuarioReg.USERNAME " +
			"LEFT JOIN adm_usuario usuarioAnula on fhi.us_eliminacion = usuarioAnula.USERNAME " +
			"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
			"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
			"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
			"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
			"LEFT JOIN form_cat_motivo_anulacion motivo on fhi.motivo_anulacion_id = motivo.motivo_anulacion_id " +
			"WHERE fhi.paciente_id =  #{pacienteId} AND fhi.EVENTO_ID !=  #{eventoId} " +
			"UNION ALL " +
			"SELECT DISTINCT fhc.formato_id as id, fhc.EVENTO_ID as idPadre, 'Historia Clinica' AS nombre, 'HC' as tipo, fhc.ts_creacion as fecha, false as mostrarHijos, fhc.ts_eliminacion as fechaAnulacion, fhc.us_eliminacion as usuarioAnulacion, fhc.us_creacion as usuarioRegistro, UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0, ' ', ''), IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE)) AS nombreAnulacion, UPPER(CONCAT(aup1.PATERNO, IF(ISNULL(aup1.MATERNO)=0, ' ', ''), IFNULL(aup1.MATERNO, '') , ', ', aup1.NOMBRE)) AS nombreRegistro, fhc.nota_aclaratoria as nota, fhc.paciente_id as idPaciente, motivo.nombre as motivo " +
			"FROM form_ce_historia_clinica_general fhc " +
			"LEFT JOIN adm_usuario usuarioReg on fhc.us_creacion = usuarioReg.USERNAME " +
			"LEFT JOIN adm_usuario usuarioAnula on fhc.us_eliminacion = usuarioAnula.USERNAME " +
			"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
			"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
			"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
			"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
			"LEFT JOIN form_cat_motivo_anulacion motivo on fhc.motivo_anulacion_id = motivo.motivo_anulacion_id " +
			"WHERE fhc.paciente_id =  #{pacienteId} AND fhc.EVENTO_ID !=  #{eventoId} " +
			"UNION ALL " +
			"SELECT DISTINCT fnih.formato_id as id, fnih.EVENTO_ID as idPadre, 'Nota Ingreso Hospitalizacion' AS nombre, 'NIH' as tipo, fnih.ts_creacion as fecha, false as mostrarHijos, fnih.ts_eliminacion as fechaAnulacion, fnih.us_eliminacion as usuarioAnulacion, fnih.us_creacion as usuarioRegistro, UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0, ' ', ''), IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE)) AS nombreAnulacion, UPPER(CONCAT(aup1.PATERNO, IF(ISNULL(aup1.MATERNO)=0, ' ', ''), IFNULL(aup1.MATERNO, '') , ', ', aup1.NOMBRE)) AS nombreRegistro, fnih.nota_aclaratoria as nota, fnih.paciente_id as idPaciente, motivo.nombre as motivo " +
			"FROM form_nota_ingreso_hospitalizacion fnih " +
			"LEFT JOIN adm_usuario usuarioReg on fnih.us_creacion = usuarioReg.USERNAME " +
			"LEFT JOIN adm_usuario usuarioAnula on fnih.us_eliminacion = usuarioAnula.USERNAME " +
			"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
			"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
			"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
			"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
			"LEFT JOIN form_cat_motivo_anulacion motivo on fnih.motivo_anulacion_id = motivo.motivo_anulacion_id " +
			"WHERE fnih.paciente_id =  #{pacienteId} AND fnih.EVENTO_ID !=  #{eventoId} " +
			"UNION ALL " +
			"SELECT DISTINCT fhc.formato_id as id, fhc.EVENTO_ID as idPadre, 'Historia Clinica Hospitalización' AS nombre, 'HCH' as tipo, fhc.ts_creacion as fecha, false as mostrarHijos, fhc.ts_eliminacion as fechaAnulacion, fhc.us_eliminacion as usuarioAnulacion, fhc.us_creacion as usuarioRegistro, UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0, ' ', ''), IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE)) AS nombreAnulacion, UPPER(CONCAT(aup1.PATERNO, IF(ISNULL(aup1.MATERNO)=0, ' ', ''), IFNULL(aup1.MATERNO, '') , ', ', aup1.NOMBRE)) AS nombreRegistro, fhc.nota_aclaratoria as nota, fhc.paciente_id as idPaciente, motivo.nombre as motivo " +
			"FROM form_historia_clinica_hospitalizacion fhc " +
			"LEFT JOIN adm_usuario usuarioReg on fhc.us_creacion = usuarioReg.USERNAME " +
			"LEFT JOIN adm_usuario usuarioAnula on fhc.us_eliminacion = usuarioAnula.USERNAME " +
			"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
			"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
			"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
			"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
			"LEFT JOIN form_cat_motivo_anulacion motivo on fhc.motivo_anulacion_id = motivo.motivo_anulacion_id " +
			"WHERE fhc.paciente_id =  #{pacienteId} AND fhc.EVENTO_ID !=  #{eventoId} " +
			"UNION ALL " +
			"SELECT DISTINCT fne.formato_id as id, fne.EVENTO_ID as idPadre, 'Nota de Valoración de Urgencias' AS nombre, 'NVU' as tipo, fne.ts_creacion as fecha, false as mostrarHijos, fne.ts_eliminacion as fechaAnulacion, fne.us_eliminacion as usuarioAnulacion, fne.us_creacion as usuarioRegistro, UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0, ' ', ''), IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE)) AS nombreAnulacion, UPPER(CONCAT(aup1.PATERNO, IF(ISNULL(aup1.MATERNO)=0, ' ', ''), IFNULL(aup1.MATERNO, '') , ', ', aup1.NOMBRE)) AS nombreRegistro, fne.nota_aclaratoria as nota, fne.paciente_id as idPaciente, motivo.nombre as motivo " +
			"FROM form_notas_evolucion fne " +
			"LEFT JOIN adm_usuario usuarioReg on fne.us_creacion = usuarioReg.USERNAME " +
			"LEFT JOIN adm_usuario usuarioAnula on fne.us_eliminacion = usuarioAnula.USERNAME " +
			"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
			"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
			"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
			"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
			"LEFT JOIN form_cat_motivo_anulacion motivo on fne.motivo_anulacion_id = motivo.motivo_anulacion_id " +
			"WHERE fne.paciente_id =  #{pacienteId} AND fne.EVENTO_ID !=  #{eventoId} " +
			"UNION ALL " +
			"SELECT DISTINCT fvt.formato_id as id, fvt.EVENTO_ID as idPadre, 'Valoracion de Triage' AS nombre, 'VT' as tipo, fvt.ts_creacion as fecha, false as mostrarHijos, fvt.ts_eliminacion as fechaAnulacion, fvt.us_eliminacion as usuarioAnulacion, fvt.us_creacion as usuarioRegistro, UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0, ' ', ''), IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE)) AS nombreAnulacion, UPPER(CONCAT(aup1.PATERNO, IF(ISNULL(aup1.MATERNO)=0, ' ', ''), IFNULL(aup1.MATERNO, '') , ', ', aup1.NOMBRE)) AS nombreRegistro, fvt.nota_aclaratoria as nota, fvt.paciente_id as idPaciente, motivo.nombre as motivo " +
			"FROM form_valoracion_triage fvt " +
			"LEFT JOIN adm_usuario usuarioReg on fvt.us_creacion = usuarioReg.USERNAME " +
			"LEFT JOIN adm_usuario usuarioAnula on fvt.us_eliminacion = usuarioAnula.USERNAME " +
			"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
			"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
			"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
			"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
			"LEFT JOIN form_cat_motivo_anulacion motivo on fvt.motivo_anulacion_id = motivo.motivo_anulacion_id " +
			"WHERE fvt.paciente_id =  #{pacienteId} AND fvt.evento_id !=  #{eventoId}  " +
			"UNION ALL " +
			"SELECT DISTINCT fvto.formato_id as id, fvto.EVENTO_ID as idPadre, 'Valoracion de Triage obstétrico' AS nombre, 'VTO' as tipo, fvto.ts_creacion as fecha, false as mostrarHijos, fvto.ts_eliminacion as fechaAnulacion, fvto.us_eliminacion as usuarioAnulacion, fvto.us_creacion as usuarioRegistro, UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0, ' ', ''), IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE)) AS nombreAnulacion, UPPER(CONCAT(aup1.PATERNO, IF(ISNULL(aup1.MATERNO)=0, ' ', ''), IFNULL(aup1.MATERNO, '') , ', ', aup1.NOMBRE)) AS nombreRegistro, fvto.nota_aclaratoria as nota, fvto.paciente_id as idPaciente, motivo.nombre as motivo " +
			"FROM form_valoracion_triage_obstetrico fvto " +
			"LEFT JOIN adm_usuario usuarioReg on fvto.us_creacion = usuarioReg.USERNAME " +
			"LEFT JOIN adm_usuario usuarioAnula on fvto.us_eliminacion = usuarioAnula.USERNAME " +
			"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
			"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
			"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
			"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
			"LEFT JOIN form_cat_motivo_anulacion motivo on fvto.motivo_anulacion_id = motivo.motivo_anulacion_id " +
			"WHERE fvto.paciente_id =  #{pacienteId} AND fvto.evento_id !=  #{eventoId}  " +
			"UNION ALL " +
			"SELECT DISTINCT feg.formato_id as id, feg.EVENTO_ID as idPadre, 'Escala de Glasgow' AS nombre, 'EG' as tipo, feg.ts_creacion as fecha, false as mostrarHijos, feg.ts_eliminacion as fechaAnulacion, feg.us_eliminacion as usuarioAnulacion, feg.us_creacion as usuarioRegistro, UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0, ' ', ''), IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE)) AS nombreAnulacion, UPPER(CONCAT(aup1.PATERNO, IF(ISNULL(aup1.MATERNO)=0, ' ', ''), IFNULL(aup1.MATERNO, '') , ', ', aup1.NOMBRE)) AS nombreRegistro, feg.nota_aclaratoria as nota, feg.paciente_id as idPaciente, motivo.nombre as motivo " +
			"FROM form_escala_glasgow feg " +
			"LEFT JOIN adm_usuario usuarioReg on feg.us_creacion = usuarioReg.USERNAME " +
			"LEFT JOIN adm_usuario usuarioAnula on feg.us_eliminacion = usuarioAnula.USERNAME " +
			"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
			"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
			"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
			"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
			"LEFT JOIN form_cat_motivo_anulacion motivo on feg.motivo_anulacion_id = motivo.motivo_anulacion_id " +
			"WHERE feg.paciente_id =  #{pacienteId} AND feg.evento_id !=  #{eventoId}  " +
			"UNION ALL " +
			"SELECT DISTINCT fnvuo.formato_id as id, fnvuo.evento_id as idPadre, 'Nota de Valoración de Urgencias Obstétricas' AS nombre, 'NVUO' as tipo, fnvuo.ts_creacion as fecha, false as mostrarHijos, fnvuo.ts_eliminacion as fechaAnulacion, fnvuo.us_eliminacion as usuarioAnulacion, fnvuo.us_creacion as usuarioRegistro, UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0, ' ', ''), IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE)) AS nombreAnulacion, UPPER(CONCAT(aup1.PATERNO, IF(ISNULL(aup1.MATERNO)=0, ' ', ''), IFNULL(aup1.MATERNO, '') , ', ', aup1.NOMBRE)) AS nombreRegistro, fnvuo.nota_aclaratoria as nota, fnvuo.paciente_id as idPaciente, motivo.nombre as motivo " +
			"FROM form_nota_valoracion_urgencias_obstetrico fnvuo " +
			"LEFT JOIN adm_usuario usuarioReg on fnvuo.us_creacion = usuarioReg.USERNAME " +
			"LEFT JOIN adm_usuario usuarioAnula on fnvuo.us_eliminacion = usuarioAnula.USERNAME " +
			"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
			"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
			"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
			"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
			"LEFT JOIN form_cat_motivo_anulacion motivo on fnvuo.motivo_anulacion_id = motivo.motivo_anulacion_id " +
			"WHERE fnvuo.paciente_id =  #{pacienteId} AND fnvuo.EVENTO_ID !=  #{eventoId} " +
			"UNION ALL " +
			"SELECT DISTINCT fne.formato_id as id, fne.EVENTO_ID as idPadre, 'Nota de Evolución' AS nombre, 'NE' as tipo, fne.ts_creacion as fecha, false as mostrarHijos, fne.ts_eliminacion as fechaAnulacion, fne.us_eliminacion as usuarioAnulacion, fne.us_creacion as usuarioRegistro, UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0, ' ', ''), IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE)) AS nombreAnulacion, UPPER(CONCAT(aup1.PATERNO, IF(ISNULL(aup1.MATERNO)=0, ' ', ''), IFNULL(aup1.MATERNO, '') , ', ', aup1.NOMBRE)) AS nombreRegistro, fne.nota_aclaratoria as nota, fne.paciente_id as idPaciente, motivo.nombre as motivo " +
			"FROM form_nota_de_evolucion fne " +
			"LEFT JOIN adm_usuario usuarioReg on fne.us_creacion = usuarioReg.USERNAME " +
			"LEFT JOIN adm_usuario usuarioAnula on fne.us_eliminacion = usuarioAnula.USERNAME " +
			"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
			"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
			"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
			"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
			"LEFT JOIN form_cat_motivo_anulacion motivo on fne.motivo_anulacion_id = motivo.motivo_anulacion_id " +
			"WHERE fne.paciente_id =  #{pacienteId} AND fne.EVENTO_ID !=  #{eventoId} " +
			"UNION ALL " +
			"SELECT DISTINCT fnmc.formato_id as id, fnmc.EVENTO_ID as idPadre, 'Nota Médica Consulta' AS nombre, 'NMC' as tipo, fnmc.ts_creacion as fecha, false as mostrarHijos, fnmc.ts_eliminacion as fechaAnulacion, fnmc.us_eliminacion as usuarioAnulacion, fnmc.us_creacion as usuarioRegistro, UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0, ' ', ''), IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE)) AS nombreAnulacion, UPPER(CONCAT(aup1.PATERNO, IF(ISNULL(aup1.MATERNO)=0, ' ', ''), IFNULL(aup1.MATERNO, '') , ', ', aup1.NOMBRE)) AS nombreRegistro, fnmc.nota_aclaratoria as nota, fnmc.paciente_id as idPaciente, motivo.nombre as motivo " +
			"FROM form_nota_medica_consulta fnmc " +
			"LEFT JOIN adm_usuario usuarioReg on fnmc.us_creacion = usuarioReg.USERNAME " +
			"LEFT JOIN adm_usuario usuarioAnula on fnmc.us_eliminacion = usuarioAnula.USERNAME " +
			"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
			"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
			"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
			"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
			"LEFT JOIN form_cat_motivo_anulacion motivo on fnmc.motivo_anulacion_id = motivo.motivo_anulacion_id " +
			"WHERE fnmc.paciente_id =  #{pacienteId} AND fnmc.EVENTO_ID !=  #{eventoId} " +
			"UNION ALL " +
			"SELECT DISTINCT fom.formato_id as id, fom.EVENTO_ID as idPadre, 'Órdenes del médico' AS nombre, 'OM' as tipo, fom.ts_creacion as fecha, false as mostrarHijos, fom.ts_eliminacion as fechaAnulacion, fom.us_eliminacion as usuarioAnulacion, fom.us_creacion as usuarioRegistro, UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0, ' ', ''), IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE)) AS nombreAnulacion, UPPER(CONCAT(aup1.PATERNO, IF(ISNULL(aup1.MATERNO)=0, ' ', ''), IFNULL(aup1.MATERNO, '') , ', ', aup1.NOMBRE)) AS nombreRegistro, fom.nota_aclaratoria as nota, fom.paciente_id as idPaciente, motivo.nombre as motivo " +
			"FROM form_ordenes_medico fom " +
			"LEFT JOIN adm_usuario usuarioReg on fom.us_creacion = usuarioReg.USERNAME " +
			"LEFT JOIN adm_usuario usuarioAnula on fom.us_eliminacion = usuarioAnula.USERNAME " +
			"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
			"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
			"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
			"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
			"LEFT JOIN form_cat_motivo_anulacion motivo on fom.motivo_anulacion_id = motivo.motivo_anulacion_id " +
			"WHERE fom.paciente_id =  #{pacienteId} AND fom.EVENTO_ID !=  #{eventoId} " +
			"UNION ALL " +
			"SELECT DISTINCT fom.formato_id as id, fom.EVENTO_ID as idPadre, 'Registro Clínico de Enfermería' AS nombre, 'RCE' as tipo, fom.ts_creacion as fecha, false as mostrarHijos, fom.ts_eliminacion as fechaAnulacion, fom.us_eliminacion as usuarioAnulacion, fom.us_creacion as usuarioRegistro, UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0, ' ', ''), IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE)) AS nombreAnulacion, UPPER(CONCAT(aup1.PATERNO, IF(ISNULL(aup1.MATERNO)=0, ' ', ''), IFNULL(aup1.MATERNO, '') , ', ', aup1.NOMBRE)) AS nombreRegistro, fom.nota_aclaratoria as nota, fom.paciente_id as idPaciente, motivo.nombre as motivo " +
			"FROM form_hoja_atencion_urgencias fom " +
			"LEFT JOIN adm_usuario usuarioReg on fom.us_creacion = usuarioReg.USERNAME " +
			"LEFT JOIN adm_usuario usuarioAnula on fom.us_eliminacion = usuarioAnula.USERNAME " +
			"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
			"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
			"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
			"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
			"LEFT JOIN form_cat_motivo_anulacion motivo on fom.motivo_anulacion_id = motivo.motivo_anulacion_id " +
			"WHERE fom.paciente_id =  #{pacienteId} AND fom.EVENTO_ID !=  #{eventoId} " +
			"UNION ALL " +
			"SELECT DISTINCT fom.formato_id as id, fom.EVENTO_ID as idPadre, 'Indicaciones Médicas' AS nombre, 'IM' as tipo, fom.ts_creacion as fecha, false as mostrarHijos, fom.ts_eliminacion as fechaAnulacion, fom.us_eliminacion as usuarioAnulacion, fom.us_creacion as usuarioRegistro, UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0, ' ', ''), IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE)) AS nombreAnulacion, UPPER(CONCAT(aup1.PATERNO, IF(ISNULL(aup1.MATERNO)=0, ' ', ''), IFNULL(aup1.MATERNO, '') , ', ', aup1.NOMBRE)) AS nombreRegistro, fom.nota_aclaratoria as nota, fom.paciente_id as idPaciente, motivo.nombre as motivo " +
			"FROM form_indicaciones_medicas fom " +
			"LEFT JOIN adm_usuario usuarioReg on fom.us_creacion = usuarioReg.USERNAME " +
			"LEFT JOIN adm_usuario usuarioAnula on fom.us_eliminacion = usuarioAnula.USERNAME " +
			"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
			"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
			"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
			"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
			"LEFT JOIN form_cat_motivo_anulacion motivo on fom.motivo_anulacion_id = motivo.motivo_anulacion_id " +
			"WHERE fom.paciente_id =  #{pacienteId} AND fom.EVENTO_ID !=  #{eventoId} " +
			"UNION ALL " +
			"SELECT DISTINCT fom.formato_id as id, fom.EVENTO_ID as idPadre, 'Notificación Ministerio Público' AS nombre, 'NMP' as tipo, fom.ts_creacion as fecha, false as mostrarHijos, fom.ts_eliminacion as fechaAnulacion, fom.us_eliminacion as usuarioAnulacion, fom.us_creacion as usuarioRegistro, UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0, ' ', ''), IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE)) AS nombreAnulacion, UPPER(CONCAT(aup1.PATERNO, IF(ISNULL(aup1.MATERNO)=0, ' ', ''), IFNULL(aup1.MATERNO, '') , ', ', aup1.NOMBRE)) AS nombreRegistro, fom.nota_aclaratoria as nota, fom.paciente_id as idPaciente, motivo.nombre as motivo " +
			"FROM form_notificacion_ministerio_publico fom " +
			"LEFT JOIN adm_usuario usuarioReg on fom.us_creacion = usuarioReg.USERNAME " +
			"LEFT JOIN adm_usuario usuarioAnula on fom.us_eliminacion = usuarioAnula.USERNAME " +
			"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
			"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
			"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
			"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
			"LEFT JOIN form_cat_motivo_anulacion motivo on fom.motivo_anulacion_id = motivo.motivo_anulacion_id " +
			"WHERE fom.paciente_id =  #{pacienteId} AND fom.EVENTO_ID !=  #{eventoId} " +
			"UNION ALL " +
			"SELECT DISTINCT fom.formato_id as id, fom.EVENTO_ID as idPadre, 'Servicios de Promoción y Prevención Para una Mejor Salud' AS nombre, 'SPPMS' as tipo, fom.ts_creacion as fecha, false as mostrarHijos, fom.ts_eliminacion as fechaAnulacion, fom.us_eliminacion as usuarioAnulacion, fom.us_creacion as usuarioRegistro, UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0, ' ', ''), IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE)) AS nombreAnulacion, UPPER(CONCAT(aup1.PATERNO, IF(ISNULL(aup1.MATERNO)=0, ' ', ''), IFNULL(aup1.MATERNO, '') , ', ', aup1.NOMBRE)) AS nombreRegistro, fom.nota_aclaratoria as nota, fom.paciente_id as idPaciente, motivo.nombre as motivo " +
			"FROM form_spppms fom " +
			"LEFT JOIN adm_usuario usuarioReg on fom.us_creacion = usuarioReg.USERNAME " +
			"LEFT JOIN adm_usuario usuarioAnula on fom.us_eliminacion = usuarioAnula.USERNAME " +
			"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
			"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
			"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
			"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
			"LEFT JOIN form_cat_motivo_anulacion motivo on fom.motivo_anulacion_id = motivo.motivo_anulacion_id " +
			"WHERE fom.paciente_id =  #{pacienteId} AND fom.EVENTO_ID !=  #{eventoId} " +
			"UNION ALL " +
			"SELECT DISTINCT fom.formato_id as id, fom.EVENTO_ID as idPadre, 'Nota Médica de Evolución de Consulta Externa Servicio de Consulta General' AS nombre, 'NMECESCG' as tipo, fom.ts_creacion as fecha, false as mostrarHijos, fom.ts_eliminacion as fechaAnulacion, fom.us_eliminacion as usuarioAnulacion, fom.us_creacion as usuarioRegistro, UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0, ' ', ''), IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE)) AS nombreAnulacion, UPPER(CONCAT(aup1.PATERNO, IF(ISNULL(aup1.MATERNO)=0, ' ', ''), IFNULL(aup1.MATERNO, '') , ', ', aup1.NOMBRE)) AS nombreRegistro, fom.nota_aclaratoria as nota, fom.paciente_id as idPaciente, motivo.nombre as motivo " +
			"FROM form_nota_evolucion_global fom " +
			"LEFT JOIN adm_usuario usuarioReg on fom.us_creacion = usuarioReg.USERNAME " +
			"LEFT JOIN adm_usuario usuarioAnula on fom.us_eliminacion = usuarioAnula.USERNAME " +
			"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
			"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
			"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
			"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
			"LEFT JOIN form_cat_motivo_anulacion motivo on fom.motivo_anulacion_id = motivo.motivo_anulacion_id " +
			"WHERE fom.paciente_id =  #{pacienteId} AND fom.EVENTO_ID !=  #{eventoId} " +
			"UNION ALL " +
			"SELECT DISTINCT fcuh.formato_id as id, fcuh.EVENTO_ID as idPadre, 'EQUIPO DE RESPUESTA INMEDIATA OBSTETRICO' AS nombre, 'FCUH' as tipo, fcuh.ts_creacion as fecha, false as mostrarHijos, fcuh.ts_eliminacion as fechaAnulacion, fcuh.us_eliminacion as usuarioAnulacion, fcuh.us_creacion as usuarioRegistro, UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0, ' ', ''), IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE)) AS nombreAnulacion, UPPER(CONCAT(aup1.PATERNO, IF(ISNULL(aup1.MATERNO)=0, ' ', ''), IFNULL(aup1.MATERNO, '') , ', ', aup1.NOMBRE)) AS nombreRegistro, fcuh.nota_aclaratoria as nota, fcuh.paciente_id as idPaciente, motivo.nombre as motivo " +
			"FROM form_cambio_ubicacion_hsp fcuh " +
			"LEFT JOIN adm_usuario usuarioReg on fcuh.us_creacion = usuarioReg.USERNAME " +
			"LEFT JOIN adm_usuario usuarioAnula on fcuh.us_eliminacion = usuarioAnula.USERNAME " +
			"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
			"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
			"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
			"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
			"LEFT JOIN form_cat_motivo_anulacion motivo on fcuh.motivo_anulacion_id = motivo.motivo_anulacion_id " +
			"WHERE fcuh.paciente_id =  #{pacienteId} AND fcuh.evento_id !=  #{eventoId} " +
			"UNION ALL " +
			"SELECT DISTINCT fom.formato_id as id, fom.EVENTO_ID as idPadre, 'Nota Médica de Evolución de Consulta Externa Servicio de Consulta General' AS nombre, 'NMECESC' as tipo, fom.ts_creacion as fecha, false as mostrarHijos, fom.ts_eliminacion as fechaAnulacion, fom.us_eliminacion as usuarioAnulacion, fom.us_creacion as usuarioRegistro, UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0, ' ', ''), IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE)) AS nombreAnulacion, UPPER(CONCAT(aup1.PATERNO, IF(ISNULL(aup1.MATERNO)=0, ' ', ''), IFNULL(aup1.MATERNO, '') , ', ', aup1.NOMBRE)) AS nombreRegistro, fom.nota_aclaratoria as nota, fom.paciente_id as idPaciente, motivo.nombre as motivo " +
			"FROM form_nota_evolucion_pacientes_cronicos fom " +
			"LEFT JOIN adm_usuario usuarioReg on fom.us_creacion = usuarioReg.USERNAME " +
			"LEFT JOIN adm_usuario usuarioAnula on fom.us_eliminacion = usuarioAnula.USERNAME " +
			"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
			"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
			"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
			"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
			"LEFT JOIN form_cat_motivo_anulacion motivo on fom.motivo_anulacion_id = motivo.motivo_anulacion_id " +
			"WHERE fom.paciente_id =  #{pacienteId} AND fom.EVENTO_ID !=  #{eventoId} " +
			"UNION ALL " +
			"SELECT DISTINCT fom.formato_id as id, fom.EVENTO_ID as idPadre, 'Prueba de Fagerström' AS nombre, 'PF' as tipo, fom.ts_creacion as fecha, false as mostrarHijos, fom.ts_eliminacion as fechaAnulacion, fom.us_eliminacion as usuarioAnulacion, fom.us_creacion as usuarioRegistro, UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0, ' ', ''), IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE)) AS aup1, UPPER(CONCAT(aup1.PATERNO, IF(ISNULL(aup1.MATERNO)=0, ' ', ''), IFNULL(aup1.MATERNO, '') , ', ', aup1.NOMBRE)) AS nombreRegistro, fom.nota_aclaratoria as nota, fom.paciente_id as idPaciente, motivo.nombre as motivo " +
			"FROM form_prueba_fagerstrom fom " +
			"LEFT JOIN adm_usuario usuarioReg on fom.us_creacion = usuarioReg.USERNAME " +
			"LEFT JOIN adm_usuario usuarioAnula on fom.us_eliminacion = usuarioAnula.USERNAME " +
			"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
			"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
			"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
			"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
			"LEFT JOIN form_cat_motivo_anulacion motivo on fom.motivo_anulacion_id = motivo.motivo_anulacion_id " +
			"WHERE fom.paciente_id =  #{pacienteId} AND fom.EVENTO_ID !=  #{eventoId} " +
			"UNION ALL " +
			"SELECT DISTINCT fom.formato_id as id, fom.EVENTO_ID as idPadre, 'TARJETA DE REGISTRO Y CONTROL ENFERMEDADES CRÓNICAS' AS nombre, 'SIC' as tipo, fom.ts_creacion as fecha, false as mostrarHijos, fom.ts_eliminacion as fechaAnulacion, fom.us_eliminacion as usuarioAnulacion, fom.us_creacion as usuarioRegistro, UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0, ' ', ''), IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE)) AS aup1, UPPER(CONCAT(aup1.PATERNO, IF(ISNULL(aup1.MATERNO)=0, ' ', ''), IFNULL(aup1.MATERNO, '') , ', ', aup1.NOMBRE)) AS nombreRegistro, fom.nota_aclaratoria as nota, fom.paciente_id as idPaciente, motivo.nombre as motivo " +
			"FROM form_tarjeta_sic fom " +
			"LEFT JOIN adm_usuario usuarioReg on fom.us_creacion = usuarioReg.USERNAME " +
			"LEFT JOIN adm_usuario usuarioAnula on fom.us_eliminacion = usuarioAnula.USERNAME " +
			"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
			"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
			"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
			"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
			"LEFT JOIN form_cat_motivo_anulacion motivo on fom.motivo_anulacion_id = motivo.motivo_anulacion_id " +
			"WHERE fom.paciente_id =  #{pacienteId} AND fom.EVENTO_ID !=  #{eventoId} " +
			"UNION ALL " +
			"SELECT DISTINCT fom.formato_id as id, fom.EVENTO_ID as idPadre, 'Datos de Control' AS nombre, 'DC' as tipo, fom.ts_creacion as fecha, false as mostrarHijos, fom.ts_eliminacion as fechaAnulacion, fom.us_eliminacion as usuarioAnulacion, fom.us_creacion as usuarioRegistro, UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0, ' ', ''), IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE)) AS nombreAnulacion, UPPER(CONCAT(aup1.PATERNO, IF(ISNULL(aup1.MATERNO)=0, ' ', ''), IFNULL(aup1.MATERNO, '') , ', ', aup1.NOMBRE)) AS nombreRegistro, fom.nota_aclaratoria as nota, fom.paciente_id as idPaciente, motivo.nombre as motivo " +
			"FROM form_datos_control fom " +
			"LEFT JOIN adm_usuario usuarioReg on fom.us_creacion = usuarioReg.USERNAME " +
			"LEFT JOIN adm_usuario usuarioAnula on fom.us_eliminacion = usuarioAnula.USERNAME " +
			"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
			"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
			"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
			"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
			"LEFT JOIN form_cat_motivo_anulacion motivo on fom.motivo_anulacion_id = motivo.motivo_anulacion_id " +
			"WHERE fom.paciente_id =  #{pacienteId} AND fom.EVENTO_ID !=  #{eventoId} " +
			"ORDER BY mostrarHijos DESC ")
	List<FormatosDTO> listarHistorico(@Param("pacienteId") Integer pacienteId, @Param("eventoId") Integer eventoId);

	/**
	 * Runs SQL text that the caller builds in full. ${query} is pasted into the statement as text
	 * before it is prepared, so nothing inside it is bound as a parameter, and any quoting of
	 * values is the caller's job. To fill FormatosDTO the way listarHistorico does, the result
	 * columns must use the same aliases: id, idPadre, nombre, tipo, fecha, mostrarHijos,
	 * fechaAnulacion, usuarioAnulacion, usuarioRegistro, nombreAnulacion, nombreRegistro, nota,
	 * idPaciente and motivo. Any alias the DTO lacks is not mapped.
	 */
	@Select("${query}")
	List<FormatosDTO> listarEventoActual(String query);


	/**
	 * Fetches one initial nursing evaluation by formato_id, with every column aliased to its
	 * camelCase property. formato_estatus_id is aliased without the AS keyword, which MySQL treats
	 * the same way. The int parameter cannot be null, so a caller holding an Integer must unbox it
	 * safely before the call. An unknown id gives null. The query has no condition on
	 * ts_eliminacion, so annulled evaluations load as well; the caller reads tsEliminacion or
	 * formatoEstatusId to tell them apart.
	 */
	@Select("SELECT " +
			" formato_id as formatoId, " +
			" evento_id as eventoId, " +
			" hospital_id as hospitalId, " +
			" paciente_id as pacienteId, " +
			" episodio_id as episodioId, " +
			" datos as datos, " +
			" firma as firma, " +
			" condiciones as condiciones, " +
			" motivo_anulacion_id as motivoAnulacionId, " +
			" nota_aclaratoria as notaAclaratoria, " +
			" ts_creacion as tsCreacion, " +
			" us_creacion as usCreacion, " +
			" ts_eliminacion as tsEliminacion, " +
			" us_eliminacion as usEliminacion, " +
			" formato_estatus_id formatoEstatusId " +
			"FROM " +
			" form_evaluacion_inicial_enfermeria WHERE " +
			" formato_id = #{formatoId} ")
	FormEvaluacionInicialEnfermeriaDTO obtenerFormEvaluacionInicialEnfermeria(int formatoId);

	/**
	 * Mirrors the nursing evaluation loader column for column against form_notas_enfermeria, so
	 * both DTOs expose the same fifteen property names. Changing an alias in one query usually
	 * calls for the same change in the other. datos, firma and condiciones arrive exactly as
	 * stored, and any parsing happens in the caller. An unknown id returns null, and annulled
	 * notes are returned like any other row because nothing filters on ts_eliminacion or status.
	 */
	@Select("SELECT " +
			" formato_id as formatoId, " +
			" evento_id as eventoId, " +
			" hospital_id as hospitalId, " +
			" paciente_id as pacienteId, " +
			" episodio_id as episodioId, " +
			" datos as datos, " +
			" firma as firma, " +
			" condiciones as condiciones, " +
			" motivo_anulacion_id as motivoAnulacionId, " +
			" nota_aclaratoria as notaAclaratoria, " +
			" ts_creacion as tsCreacion, " +
			" us_creacion as usCreacion, " +
			" ts_eliminacion as tsEliminacion, " +
			" us_eliminacion as usEliminacion, " +
			" formato_estatus_id as formatoEstatusId " +
			"FROM  " +
			" form_notas_enfermeria WHERE  " +
			" formato_id = #{formatoId}")
	NotasEnfermeriaDTO obtenerNotasEnfermeria(int formatoId);

	/**
	 * Returns only the event type id of one event, not the event itself; MyBatis maps the single
	 * column into the Integer return value. An unknown eventoId gives null, and so does a row
	 * whose TIPO_EVENTO_ID is NULL, so the result alone cannot tell those two cases apart.
	 * obtenerPacEvento reads the same pac_evento row and returns this value as tipoEventoId along
	 * with the other event columns.
	 */
	@Select("SELECT " +
			" TIPO_EVENTO_ID AS tipoEventoId " +
			"FROM " +
			" pac_evento " +
			"WHERE " +
			" EVENTO_ID = #{eventoId}")
	Integer obtenerEvento(Integer eventoId);


	/**
	 * Lists the clinical formats enabled for one hospital and module, in the order given by
	 * admin_registros_clinicos.ORDEN. The comma-separated FROM with the FORM_CLINICOS_ID equality
	 * acts as an inner join. As a result, a configuration row whose format has no
	 * cat_formatos_clinicos entry is dropped, and only rows with ESTATUS = 1 qualify. A null
	 * hospitalId or moduloId matches nothing and gives an empty list. Rows with equal ORDEN come
	 * back in no fixed order relative to each other.
	 */
	@Select("SELECT " +
			" rc.FORM_CLINICOS_ID AS idForm ," +
			" fc.CVE AS cve ," +
			" fc.NOMBRE AS nombre " +
			"FROM " +
			" admin_registros_clinicos rc , " +
			" cat_formatos_clinicos fc " +
			"WHERE " +
			" rc.HOSPITAL_ID = #{hospitalId} " +
			" AND rc.ESTATUS = 1 " +
			" AND rc.FORM_CLINICOS_ID = fc.FORM_CLINICOS_ID " +
			" AND rc.MODULOS_ID = #{moduloId} " +
			"ORDER BY " +
			" rc.ORDEN")
	List<AdminFormatosDTO> obtenerFormatoByHopital(@Param("hospitalId") Integer hospitalId, @Param("moduloId") Integer moduloId);

	/**
	 * Finds the general clinical histories the patient has from the last year that are not
	 * annulled, filling only formatoId and tsCreacion. The window runs from exactly one year
	 * before NOW() up to NOW(), with time of day included. A record made eleven months ago
	 * qualifies, and one made thirteen months ago does not. A row stamped after the current moment
	 * is also left out by the upper bound of BETWEEN. An empty list means no history qualifies
	 * under those rules.
	 */
	@Select("select " +
			" fchcg.formato_id as formatoId, " +
			" fchcg.ts_creacion as tsCreacion " +
			"from " +
			" form_ce_historia_clinica_general fchcg " +
			"where" +
			" ts_creacion between (NOW() - INTERVAL 1 YEAR) AND NOW() " +
			" and fchcg.paciente_id = #{pacienteId} " +
			" and ISNULL(fchcg.ts_eliminacion)")
	List<FormHistoriaClinicaGeneralDTO> obtenerCeFormHistoriaClinicaGral(Integer pacienteId);

	/**
	 * Answers the same question for hospitalization histories, but counts the window in whole
	 * days. DATEDIFF ignores the time of day, so a record from 365 days ago (difference 365)
	 * qualifies, while one from 366 days ago does not. A timestamp later than today gives a
	 * negative difference and still passes, unlike the BETWEEN used for general histories.
	 * Annulled rows are excluded by the ISNULL test on ts_eliminacion. Only formatoId and
	 * tsCreacion are filled.
	 */
	@Select("select " +
			" fchcg.formato_id as formatoId, " +
			" fchcg.ts_creacion as tsCreacion " +
			"from " +
			" form_historia_clinica_hospitalizacion fchcg " +
			"where" +
			" DATEDIFF(CURRENT_DATE(), fchcg.ts_creacion) < 366 " +
			" and fchcg.paciente_id = #{pacienteId} " +
			" and ISNULL(fchcg.ts_eliminacion)")
	List<EntityFormHistorialClinicaHospitalizacionDTO> obtenerCeFormHistoriaClinicaHosp(Integer pacienteId);

	/**
	 * Reads the immediate response team records that match the filter object's eventoId,
	 * hospitalId and pacienteId. MyBatis resolves each #{} placeholder against the DTO's
	 * properties, so all three must be set; a null value makes its = test fail and the list comes
	 * back empty. Only formatoId, formatoEstatusId and datos are loaded. Annulment is not filtered
	 * here, so formatoEstatusId is what tells the records apart. More than one row can match the
	 * same event.
	 */
	@Select("select form.formato_id as formatoId, form.formato_estatus_id as formatoEstatusId, form.datos as datos " +
			"from form_equipo_respuesta_inmediato_obstetrica form " +
			"where form.evento_id = #{eventoId} " +
			"AND form.hospital_id = #{hospitalId} " +
			"AND form.paciente_id = #{pacienteId}")
	List<EquipoRespuestaInmediataObsDTO> obtenerFormErio(FormEquipoAtencionInmediataDTO filtro);

	/**
	 * Lists evolution notes whose embedded paciente JSON holds the given idPaciente, and joins
	 * each note to its event for the event number and dates. folio adds a prefix to the note id,
	 * so id 42 gives NE_42. The constant tipoFormato 1 marks these rows, while the admission sheet
	 * list uses 2. Results are raw maps keyed by the aliases. The eventoId key holds pe.NO_EVENTO,
	 * the event number, not pac_evento.EVENTO_ID. The inner join drops any note whose event row
	 * does not exist.
	 */
	@Select("SELECT " +
			"CONCAT('NE_', fne.FORM_NOTA_EVOLUCION_ID) as folio, " +
			"fne.FECHA_REGISTRO as fechaRegistro, " +
			"fne.USUARIO_REGISTRO as usuarioRegistro, " +
			"pe.NO_EVENTO eventoId, " +
			"pe.FECHA_APERTURA as fechaApertura, " +
			"pe.FECHA_CIERRE as fechaCierre, " +
			"fne.ESTATUS as estatus, " +
			"     1 as tipoFormato, " +
			"fne.FORM_NOTA_EVOLUCION_ID as formatoId " +
			"From " +
			" form_nota_evolucion fne " +
			"INNER JOIN pac_evento pe on " +
			" fne.EVENTO_ID = pe.EVENTO_ID " +
			"WHERE " +
			" JSON_EXTRACT(fne.paciente, " +
			" '$.idPaciente' ) = #{pacienteId}")
	List<Map> listaNotaEvolucionRegistrados(int pacienteId);

	/**
	 * Counterpart of the evolution note list, reading form_hoja_ingreso. folio uses the HC_
	 * prefix, so sheet 7 gives HC_7, and tipoFormato is 2. The map keys match the other list
	 * exactly, so the two lists can be joined into one and told apart by tipoFormato or by the
	 * folio prefix. The same JSON match on paciente.idPaciente decides which rows belong to the
	 * patient, and the eventoId key again carries NO_EVENTO.
	 */
	@Select("SELECT " +
			"CONCAT('HC_', fhi.HOJA_INGRESO_ID) as folio, " +
			"fhi.FECHA_REGISTRO as fechaRegistro, " +
			"fhi.USUARIO_REGISTRO as usuarioRegistro, " +
			"pe.NO_EVENTO eventoId, " +
			"pe.FECHA_APERTURA as fechaApertura, " +
			"pe.FECHA_CIERRE as fechaCierre, " +
			"fhi.ESTATUS as estatus, " +
			"     2 as tipoFormato, " +
			"fhi.HOJA_INGRESO_ID as formatoId " +
			"From " +
			" form_hoja_ingreso fhi " +
			"INNER JOIN pac_evento pe on " +
			" fhi.EVENTO_ID = pe.EVENTO_ID " +
			"WHERE " +
			" JSON_EXTRACT(fhi.paciente, " +
			" '$.idPaciente' ) = #{pacienteId}")
	List<Map> listaHojaIngresosRegistrados(int pacienteId);


	/**
	 * Picks the single newest record among three kinds: global evolution notes (NEG),
	 * chronic-patient notes (NEC) and general clinical histories (HC). Each branch groups by
	 * formato_id, so every form contributes one row with its MAX(ts_creacion). The outer query
	 * sorts those rows by date and keeps the first. Example: NEG 5 created on a Monday and HC 9
	 * created that Wednesday give formatoId 9 with tipoFormato HC. Annulled records take part. No
	 * rows give null, and when timestamps are equal the winner is not fixed.
	 */
	@Select("SELECT " +
			" datos.formatoId as formatoId , " +
			" datos.fechaCreacion as fechaCreacion , " +
			" datos.tipoFormato as tipoFormato " +
			"FROM " +
			" ( " +
			" SELECT " +
			"  MAX(ts_creacion) as fechaCreacion, " +
			"  formato_id as formatoId , " +
			"  'NEG' AS tipoFormato " +
			" FROM " +
			"  form_nota_evolucion_global " +
			" where " +
			"  paciente_id = #{pacienteId} " +
			" group by " +
			"  formato_id UNION ALL " +
			" SELECT " +
			"  MAX(ts_creacion) as fechaCreacion, " +
			"  formato_id as formatoId , " +
			"  'NEC' AS tipoFormato " +
			" FROM " +
			"  form_nota_evolucion_pacientes_cronicos " +
			" where " +
			"  paciente_id = #{pacienteId} " +
			" group by " +
			"  formato_id UNION ALL " +
			" SELECT " +
			"  MAX(ts_creacion) as fechaCreacion, " +
			"  formato_id as formatoId , " +
			"  'HC' AS tipoFormato " +
			" FROM " +
			"  form_ce_historia_clinica_general " +
			" where " +
			"  paciente_id = #{pacienteId} " +
			" group by " +
			"  formato_id) as datos " +
			"order by " +
			" datos.fechaCreacion " +
			"desc  limit 1")
	DatosNotaEvolucionDTO obtenerDatosNE(Integer pacienteId);

	/**
	 * Loads one global evolution note by formato_id. This is the NEG record reported by
	 * obtenerDatosNE, and the same table that notasEvolucionCheck and obtenerAlerta query. The
	 * aliases follow the fifteen-property layout shared by the other form loaders. datos, firma
	 * and condiciones arrive as stored, and any parsing happens in the caller. A null id or an
	 * unknown id gives null. Annulled notes still load, because nothing filters on ts_eliminacion.
	 */
	@Select("SELECT " +
			" formato_id as formatoId, " +
			" evento_id as eventoId, " +
			" hospital_id as hospitalId, " +
			" paciente_id as pacienteId, " +
			" episodio_id as episodioId, " +
			" datos as datos, " +
			" firma as firma, " +
			" condiciones as condiciones, " +
			" motivo_anulacion_id as motivoAnulacionId, " +
			" nota_aclaratoria as notaAclaratoria, " +
			" ts_creacion as tsCreacion, " +
			" us_creacion as usCreacion, " +
			" ts_eliminacion as tsEliminacion, " +
			" us_eliminacion as usEliminacion, " +
			" formato_estatus_id as formatoEstatusId " +
			"FROM " +
			" form_nota_evolucion_global " +
			"WHERE formato_id = #{formatoId}")
	FormNotaEvolucionGlobalDTO obtenerNotaEvolucionGlobal(Integer formatoId);

	/**
	 * Loads one chronic-patient evolution note, the NEC record reported by obtenerDatosNE. Unlike
	 * the sibling loaders, datos, firma and condiciones have no alias. Their column names already
	 * equal the property names, so the mapping comes out the same. An unknown id returns null.
	 * Nothing checks annulment, so the caller sees tsEliminacion and formatoEstatusId as stored
	 * and must decide what an annulled note means.
	 */
	@Select("SELECT " +
			" formato_id as formatoId, " +
			" evento_id as eventoId, " +
			" hospital_id as hospitalId, " +
			" paciente_id as pacienteId, " +
			" episodio_id as episodioId, " +
			" datos, " +
			" firma, " +
			" condiciones, " +
			" motivo_anulacion_id as motivoAnulacionId, " +
			" nota_aclaratoria as notaAclaratoria, " +
			" ts_creacion as tsCreacion, " +
			" us_creacion as usCreacion, " +
			" ts_eliminacion as tsEliminacion, " +
			" us_eliminacion as usEliminacion, " +
			" formato_estatus_id as formatoEstatusId " +
			"FROM " +
			" form_nota_evolucion_pacientes_cronicos " +
			"WHERE " +
			" formato_id = #{formatoId}")
	FormNotaEvolucionPacientesCronicosDTO obtenerFormNotaEvolucionPacientesCronicosDTO(Integer formatoId);

	/**
	 * Loads one general clinical history by formato_id. This is the HC record reported by
	 * obtenerDatosNE, and the full record behind the ids that obtenerCeFormHistoriaClinicaGral
	 * lists. The table name is qualified with the htsdb schema, so this query reads that schema
	 * whatever the connection's default database is. Every other query here uses the default
	 * database. An unknown id returns null, and annulled histories load like any other.
	 */
	@Select("SELECT " +
			" formato_id as formatoId, " +
			" evento_id as eventoId, " +
			" hospital_id as hospitalId, " +
			" paciente_id as pacienteId, " +
			" episodio_id as episodioId, " +
			" datos as datos, " +
			" firma as firma, " +
			" condiciones as condiciones, " +
			" motivo_anulacion_id as motivoAnulacionId, " +
			" nota_aclaratoria as notaAclaratoria, " +
			" ts_creacion as tsCreacion, " +
			" us_creacion as usCreacion, " +
			" ts_eliminacion as tsEliminacion, " +
			" us_eliminacion as usEliminacion, " +
			" formato_estatus_id as formatoEstatusId " +
			"FROM " +
			" htsdb.form_ce_historia_clinica_general " +
			"WHERE " +
			" formato_id = #{formatoId}")
	CeFormHistoriaClinicaGralDTO obtenerCeFormHistoriaClinicaGral2(Integer formatoId);

	/**
	 * Hospitalization version of obtenerDatosNE. It picks the newest record among the patient's
	 * admission notes (NIH) and hospitalization clinical histories (HCH). Only the HCH branch
	 * excludes annulled records, so an annulled admission note can still be picked. Example: if
	 * NIH 3's latest ts_creacion is earlier than HCH 8's, the result is formatoId 8 with
	 * tipoFormato HCH. obtenerFormHistorialClinicaHospitalizacion reads that id's full record from
	 * the same table. A tipoFormato of NIH points to the table read by
	 * obtenerFormNotaIngresoHospitalizacion. No rows give null.
	 */
	@Select("SELECT " +
			" datos.formatoId as formatoId , " +
			" datos.fechaCreacion as fechaCreacion , " +
			" datos.tipoFormato as tipoFormato " +
			"FROM " +
			" ( " +
			" SELECT " +
			"  MAX(ts_creacion) as fechaCreacion, " +
			"  formato_id as formatoId , " +
			"  'NIH' AS tipoFormato " +
			" FROM " +
			"  form_nota_ingreso_hospitalizacion " +
			" where " +
			"  paciente_id = #{pacienteId} " +
			" group by " +
			"  formato_id UNION ALL " +
			" SELECT " +
			"  MAX(ts_creacion) as fechaCreacion, " +
			"  formato_id as formatoId , " +
			"  'HCH' AS tipoFormato " +
			" FROM " +
			"  form_historia_clinica_hospitalizacion " +
			" where " +
			"  paciente_id = #{pacienteId} " +
			"   AND ISNULL(ts_eliminacion) " +
			" group by " +
			"  formato_id) as datos " +
			"order by " +
			" datos.fechaCreacion " +
			"desc  limit 1")
	DatosNotaEvolucionDTO obtenerDatosHCH(Integer pacienteId);


	/**
	 * Loads one hospitalization admission note by formato_id. validarNotaIngreso counts rows in
	 * this same table per event, and obtenerDatosHCH reports its ids under tipoFormato NIH. The
	 * column layout matches the other form loaders. The Integer parameter accepts null, which
	 * matches no row and returns null, the same as an unknown id. Annulled notes are returned as
	 * stored.
	 */
	@Select("SELECT " +
			" formato_id as formatoId, " +
			" evento_id as eventoId, " +
			" hospital_id as hospitalId, " +
			" paciente_id as pacienteId, " +
			" episodio_id as episodioId, " +
			" datos as datos, " +
			" firma as firma, " +
			" condiciones as condiciones, " +
			" motivo_anulacion_id as motivoAnulacionId, " +
			" nota_aclaratoria as notaAclaratoria, " +
			" ts_creacion as tsCreacion, " +
			" us_creacion as usCreacion, " +
			" ts_eliminacion as tsEliminacion, " +
			" us_eliminacion as usEliminacion, " +
			" formato_estatus_id as formatoEstatusId " +
			"FROM " +
			" form_nota_ingreso_hospitalizacion " +
			"WHERE " +
			" formato_id = #{formatoId}")
	FormNotaIngresoHospitalizacionDTO obtenerFormNotaIngresoHospitalizacion(Integer formatoId);


	/**
	 * Loads one hospitalization clinical history. This is the HCH record reported by
	 * obtenerDatosHCH and listed by obtenerCeFormHistoriaClinicaHosp. The parameter is a primitive
	 * int, unlike the neighbouring Integer loaders. A caller holding a null Integer therefore gets
	 * a NullPointerException from unboxing before the query runs. An unknown id returns null, and
	 * annulled histories load as well.
	 */
	@Select("SELECT " +
			" formato_id as formatoId, " +
			" evento_id as eventoId, " +
			" hospital_id as hospitalId, " +
			" paciente_id as pacienteId, " +
			" episodio_id as episodioId, " +
			" datos as datos, " +
			" firma as firma, " +
			" condiciones as condiciones, " +
			" motivo_anulacion_id as motivoAnulacionId, " +
			" nota_aclaratoria as notaAclaratoria, " +
			" ts_creacion as tsCreacion, " +
			" us_creacion as usCreacion, " +
			" ts_eliminacion as tsEliminacion, " +
			" us_eliminacion as usEliminacion, " +
			" formato_estatus_id as formatoEstatusId " +
			"FROM " +
			" form_historia_clinica_hospitalizacion " +
			"WHERE " +
			" formato_id = #{formatoId}")
	FormHistorialClinicaHospitalizacionDTO obtenerFormHistorialClinicaHospitalizacion(int formatoId);


	/**
	 * Lists the patient's global evolution notes created in the current calendar year, not in a
	 * rolling window. Because YEAR() is applied to both sides, a note from the last days of the
	 * previous year is left out even if it is only days old, while a note from the first day of
	 * this year is included. Only formatoId and tsCreacion are filled. Annulled notes are not
	 * excluded, so they count here too. An empty list means the patient has no note this year.
	 */
	@Select("select " +
			" fchcg.formato_id as formatoId, " +
			" fchcg.ts_creacion as tsCreacion " +
			"from " +
			" form_nota_evolucion_global fchcg " +
			"where" +
			" YEAR(fchcg.ts_creacion) = YEAR(CURDATE()) " +
			" and fchcg.paciente_id = #{pacienteId} ")
	List<FormNotaEvolucionGlobalDTO> notasEvolucionCheck(Integer pacienteId);

	/**
	 * Reads the alertaEnfermedadCronica field from the datos JSON of the patient's most recent
	 * note with formato_estatus_id 1. It sorts by ts_creacion descending and keeps one row. If the
	 * key is missing, JSON_EXTRACT yields NULL and the method returns null, the same as when the
	 * patient has no such note. Notes with any other status are ignored, even when they are newer.
	 */
	@Select("SELECT " +
			" JSON_EXTRACT(fneg.datos, " +
			" '$.alertaEnfermedadCronica') as alerta " +
			"FROM " +
			" form_nota_evolucion_global fneg " +
			"WHERE " +
			" fneg.paciente_id = #{pacienteId} " +
			" AND fneg.formato_estatus_id = 1" +
			" ORDER BY fneg.ts_creacion " +
			"DESC" +
			" LIMIT  1")
	Integer obtenerAlerta(Integer pacienteId);

	/**
	 * Counts diagnosis rows marked CONFIRMAR_DIAGNOSTICO = 1 across every one of the patient's
	 * events. The patient is matched through pac_evento.ID_PACIENTE, not through a column of the
	 * diagnosis table. count(*) always returns one row, so the result is 0, never null, when
	 * nothing matches. A diagnosis recorded in two events counts twice, because rows are counted,
	 * not distinct diagnoses.
	 */
	@Select("SELECT " +
			" count(*) AS conteo " +
			"FROM " +
			" pac_diagnostico_evento pde INNER JOIN pac_evento pe on " +
			" pde.EVENTO_ID = pe.EVENTO_ID " +
			"where " +
			" pde.CONFIRMAR_DIAGNOSTICO = 1 " +
			" AND pe.ID_PACIENTE = #{pacienteId}")
	Integer obtenerDiagnosticoCronico(Integer pacienteId);

	/**
	 * Counts the admission notes stored for one event. count(*) always returns a row, so the
	 * Integer is 0 rather than null when there are none. Annulled notes are counted as well, since
	 * the query has no condition on ts_eliminacion or status. A null eventoId matches no row and
	 * also gives 0.
	 */
	@Select("SELECT " +
			" count(*) as formato " +
			"FROM " +
			" form_nota_ingreso_hospitalizacion fspppms " +
			"WHERE " +
			" fspppms.EVENTO_ID =  #{eventoId}")
	Integer validarNotaIngreso(Integer eventoId);

}
