/*
 * Builds a patient's clinical history as one flat list of tree nodes, with hospitals at the root,
 * then episodes, then events, then the clinical forms recorded under each event. Each method
 * assembles one large SQL text made of UNION ALL branches, one branch per node kind or form table,
 * and every branch returns the same thirteen columns. The SQL string goes to the injected mapper,
 * and its rows come back unchanged as RavlDTO objects. The parent of each node is found through
 * idPadre, and tipo tells the levels and form kinds apart. One method limits most form branches to
 * a creation-date window; the other returns everything, newest first.
 */
package com.talvemex.his.mdb.FRAVL.dao.impl;

import com.talvemex.his.mdb.FRAVL.dao.RavlDAO;
import com.talvemex.his.mdb.FRAVL.dto.RavlDTO;
import com.talvemex.his.mdb.dao.mybatis.FRAVL.RavlDAOMyBatis;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Registered as a Spring bean under the explicit name "RavlDAO", so it can be looked up by that
 * name as well as by the RavlDAO interface. Its only field is the injected mapper. All other
 * working values, such as the SQL text and the date formatter, are locals created inside each
 * call, so calls do not share state through this instance.
 */
@Repository("RavlDAO")
public class RavlDAOImpl implements RavlDAO {

	/**
	 * Receives the finished SQL text from both methods and returns the result rows as RavlDTO
	 * objects. The column aliases chosen in the first SELECT of each query are the names those
	 * rows carry, so renaming an alias changes what reaches the DTO.
	 */
	@Autowired
	RavlDAOMyBatis ravlDAOMyBatis;
	
	// Patient history tree: hospitals, episodes, events and forms; most forms are limited to the given date range
	@Override
	public List<RavlDTO> listarHistorico(Integer pacienteId, Timestamp fecha1, Timestamp fecha2) {
		// The formatter is created inside the method instead of being held in a field, because
		// SimpleDateFormat keeps mutable parsing and formatting state. The pattern keeps only
		// year, month and day, and drops the time of day. It formats in the JVM's default time
		// zone, so the calendar day written into the SQL is the local day of each Timestamp.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// Lower bound of the window, written as a day string. Formatting a Timestamp with a time
		// part, such as 23:59:59 on some day, yields only that day. The SQL side then compares it
		// with DATE(ts_creacion), which also drops the time. As a result, the whole first day is
		// included no matter what time fecha1 carried. Both bounds are formatted with no null
		// check, so each call needs non-null dates.
		String fecha_1 = sdf.format(fecha1);
		// Upper bound, formatted the same way. Because the branches test DATE(ts_creacion) <=
		// DATE(fecha_2), a form created late on the last day is still included. If fecha2 falls on
		// an earlier day than fecha1, no row can meet both conditions, and every date-filtered
		// form branch returns nothing. The hospital, episode and event rows are unaffected and
		// still come back.
		String fecha_2 =sdf.format(fecha2);
		
		// UNION ALL requires every branch to give the same number of columns in the same order:
		// id, idPadre, nombre, tipo, fecha, mostrarHijos, fechaAnulacion, usuarioAnulacion,
		// usuarioRegistro, nombreAnulacion, nombreRegistro, nota, motivo. The result takes its
		// column names from this first SELECT only, so aliases in later branches are just for the
		// reader. A new form branch must follow exactly this order, or values land in the wrong
		// DTO properties. Each literal fragment ends or begins with a space, because the pieces
		// are joined with no separator. Without that space, keywords such as UNION or WHERE would
		// run into the previous token.
		String QRY = "SELECT DISTINCT " + 
				"hsp.HOSPITAL_ID as id, " + 
				"0 as idPadre, " + 
				"hsp.NOMBRE as nombre, " + 
				"'HSP' as tipo, " + 
				"null as fecha, " + 
				"false as mostrarHijos, " + 
				"null as fechaAnulacion, " + 
				"null as usuarioAnulacion, " + 
				"null as usuarioRegistro, " + 
				"null as nombreAnulacion, " + 
				"null as nombreRegistro, " + 
				"null as nota, " + 
				"null as motivo " + 
				"FROM adm_hospital hsp " + 
				"LEFT JOIN pac_episodio episodio on hsp.HOSPITAL_ID = episodio.HOSPITAL_ID " + 
				"LEFT JOIN pac_evento evento on episodio.EPISODIO_ID = evento.EPISODIO_ID " + 
				"LEFT JOIN pac_paciente paciente on evento.ID_PACIENTE = paciente.ID_PACIENTE " + 
				"WHERE paciente.ID_PACIENTE = "+pacienteId+" " + 
				"UNION ALL " + 
				"SELECT DISTINCT " + 
				"episodio.EPISODIO_ID as id, " + 
				"episodio.HOSPITAL_ID as idPadre, " + 
				"episodio.NO_EPISODIO as nombre, " + 
				"'EP' as tipo, " + 
				"episodio.FECHA_APERTURA as fecha, " + 
				"false as mostrarHijos, " + 
				"null as fechaAnulacion, " + 
				"null as usuarioAnulacion, " + 
				"null as usuarioRegistro, " + 
				"null as nombreAnulacion, " + 
				"null as nombreRegistro, " + 
				"null as nota, " + 
				"null as motivo " + 
				"FROM pac_episodio episodio " + 
				"LEFT JOIN pac_evento evento on episodio.EPISODIO_ID = evento.EPISODIO_ID " + 
				"LEFT JOIN pac_paciente paciente on evento.ID_PACIENTE = paciente.ID_PACIENTE " + 
				"LEFT JOIN nom_cat_tipo_episodio tipoEpisodio on episodio.TIPO_EPISODIO_ID = tipoEpisodio.TIPO_EPISODIO_ID " + 
				"WHERE paciente.ID_PACIENTE = "+pacienteId+" " + 
				"UNION ALL " + 
				"SELECT DISTINCT " + 
				"evento.EVENTO_ID as id, " + 
				"evento.EPISODIO_ID as idPadre, " + 
				"evento.NO_EVENTO as nombre, " + 
				"'EV' as tipo, " + 
				"evento.FECHA_APERTURA as fecha, " + 
				"false as mostrarHijos, " + 
				"null as fechaAnulacion, " + 
				"null as usuarioAnulacion, " + 
				"null as usuarioRegistro, " + 
				"null as nombreAnulacion, " + 
				"null as nombreRegistro, " + 
				"null as nota, " + 
				"null as motivo " + 
				"FROM pac_evento evento " + 
				"LEFT JOIN pac_paciente paciente on evento.ID_PACIENTE = paciente.ID_PACIENTE " + 
				"LEFT JOIN nom_cat_tipo_evento tipoEvento on evento.TIPO_EVENTO_ID = tipoEvento.TIPO_EVENTO_ID " + 
				"WHERE paciente.ID_PACIENTE = "+pacienteId+" " + 
				"UNION ALL " + 
				"SELECT DISTINCT " + 
				"ravl.formato_id as id, " + 
				"ravl.EVENTO_ID as idPadre, " + 
				"'Registro de Atención por Violencia y Lesiones' as nombre, " + 
				"'RAVL' as tipo, " + 
				"ravl.ts_creacion as fecha, " + 
				"false as mostrarHijos, " + 
				"ravl.ts_eliminacion as fechaAnulacion, " + 
				"ravl.us_eliminacion as usuarioAnulacion, " + 
				"ravl.us_creacion as usuarioRegistro, " + 
				"UPPER(CONCAT(ap.PATERNO, " + 
				"IF(ISNULL(ap.MATERNO)=0, ' ', ''), " + 
				"IFNULL(ap.MATERNO, '') , ', ', " + 
				"ap.NOMBRE))  as nombreAnulacion, " + 
				"UPPER(CONCAT(ap1.PATERNO, " + 
				"IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " + 
				"IFNULL(ap1.MATERNO, '') , ', ', " + 
				"ap1.NOMBRE))  as nombreRegistro, " + 
				"ravl.nota_aclaratoria as nota, " + 
				"motivo.nombre as motivo " + 
				"FROM form_ravl ravl " + 
				"LEFT JOIN adm_usuario usuarioReg on ravl.us_creacion = usuarioReg.USERNAME " + 
				"LEFT JOIN adm_usuario usuarioAnula on ravl.us_eliminacion = usuarioAnula.USERNAME " + 
				"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " + 
				"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " + 
				"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " + 
				"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " + 
				"LEFT JOIN form_cat_motivo_anulacion motivo on ravl.motivo_anulacion_id = motivo.motivo_anulacion_id " + 
				"WHERE ravl.paciente_id ="+pacienteId+" AND DATE(ravl.ts_creacion) >= DATE('"+fecha_1+"') AND DATE(ravl.ts_creacion) <= DATE('"+fecha_2+"') " + 
				" UNION ALL " + 
				"SELECT DISTINCT " + 
				"fom.formato_id as id, " + 
				"fom.EVENTO_ID as idPadre, " + 
				"'Servicios de Promoción y Prevención Para una Mejor Salud' as nombre, " + 
				"'SPPMS' as tipo, " + 
				"fom.ts_creacion as fecha, " + 
				"false as mostrarHijos, " + 
				"fom.ts_eliminacion as fechaAnulacion, " + 
				"fom.us_eliminacion as usuarioAnulacion, " + 
				"fom.us_creacion as usuarioRegistro, " + 
				"UPPER(CONCAT(ap.PATERNO, " + 
				"IF(ISNULL(ap.MATERNO)=0, ' ', ''), " + 
				"IFNULL(ap.MATERNO, '') , ', ', " + 
				"ap.NOMBRE))  as nombreAnulacion, " + 
				"UPPER(CONCAT(ap1.PATERNO, " + 
				"IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " + 
				"IFNULL(ap1.MATERNO, '') , ', ', " + 
				"ap1.NOMBRE))  as nombreRegistro, " + 
				"fom.nota_aclaratoria as nota, " + 
				"motivo.nombre as motivo " + 
				"FROM form_spppms fom " + 
				"LEFT JOIN adm_usuario usuarioReg on fom.us_creacion = usuarioReg.USERNAME " + 
				"LEFT JOIN adm_usuario usuarioAnula on fom.us_eliminacion = usuarioAnula.USERNAME " + 
				"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " + 
				"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " + 
				"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " + 
				"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " + 
				"LEFT JOIN form_cat_motivo_anulacion motivo on fom.motivo_anulacion_id = motivo.motivo_anulacion_id " + 
				"WHERE fom.paciente_id = "+pacienteId+" " + 
				"UNION ALL " + 
				"SELECT DISTINCT " + 
				"fom.formato_id as id, " + 
				"fom.EVENTO_ID as idPadre, " + 
				"'Nota Médica de Evolución de Consulta Externa Servicio de Consulta General' as nombre, " + 
				"'NMECESCG' as tipo, " + 
				"fom.ts_creacion as fecha, " + 
				"false as mostrarHijos, " + 
				"fom.ts_eliminacion as fechaAnulacion, " + 
				"fom.us_eliminacion as usuarioAnulacion, " + 
				"fom.us_creacion as usuarioRegistro, " + 
				"UPPER(CONCAT(ap.PATERNO, " + 
				"IF(ISNULL(ap.MATERNO)=0, ' ', ''), " + 
				"IFNULL(ap.MATERNO, '') , ', ', " + 
				"ap.NOMBRE))  as nombreAnulacion, " + 
				"UPPER(CONCAT(ap1.PATERNO, " + 
				"IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " + 
				"IFNULL(ap1.MATERNO, '') , ', ', " + 
				"ap1.NOMBRE))  as nombreRegistro, " + 
				"fom.nota_aclaratoria as nota, " + 
				"motivo.nombre as motivo " + 
				"FROM form_nota_evolucion_global fom " + 
				"LEFT JOIN adm_usuario usuarioReg on fom.us_creacion = usuarioReg.USERNAME " + 
				"LEFT JOIN adm_usuario usuarioAnula on fom.us_eliminacion = usuarioAnula.USERNAME " + 
				"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " + 
				"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " + 
				"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " + 
				"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " + 
				"LEFT JOIN form_cat_motivo_anulacion motivo on fom.motivo_anulacion_id = motivo.motivo_anulacion_id " + 
				"WHERE fom.paciente_id = "+pacienteId+" " + 
				"UNION ALL " + 
				"SELECT DISTINCT " + 
				"pace.formatoid as id, " + 
				"pace.EVENTO_ID as idPadre, " + 
				"'Pase de Consulta Externa' as nombre, " + 
				"'PACE' as tipo, " + 
				"pace.ts_creacion as fecha, " + 
				"false as mostrarHijos, " + 
				"pace.ts_anulacion as fechaAnulacion, " + 
				"pace.us_anulacion as usuarioAnulacion, " + 
				"pace.us_creacion as usuarioRegistro, " + 
				"UPPER(CONCAT(ap.PATERNO, " + 
				"IF(ISNULL(ap.MATERNO)=0, ' ', ''), " + 
				"IFNULL(ap.MATERNO, '') , ', ', " + 
				"ap.NOMBRE))  as nombreAnulacion, " + 
				"UPPER(CONCAT(ap1.PATERNO, " + 
				"IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " + 
				"IFNULL(ap1.MATERNO, '') , ', ', " + 
				"ap1.NOMBRE))  as nombreRegistro, " + 
				"pace.nota_aclaratoria as nota, " + 
				"motivo.nombre as motivo " + 
				"FROM form_pace pace " + 
				"LEFT JOIN adm_usuario usuarioReg on pace.us_creacion = usuarioReg.USERNAME " + 
				"LEFT JOIN adm_usuario usuarioAnula on pace.us_anulacion = usuarioAnula.USERNAME " + 
				"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " + 
				"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " + 
				"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " + 
				"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " + 
				"LEFT JOIN form_cat_motivo_anulacion motivo on pace.motivoanulacion_id = motivo.motivo_anulacion_id " + 
				"WHERE pace.paciente_id = "+pacienteId+" AND DATE(pace.ts_creacion) >= DATE('"+fecha_1+"') AND DATE(pace.ts_creacion) <= DATE('"+fecha_2+"') " + 
				" UNION ALL " + 
				"SELECT DISTINCT " + 
				"cc.formato_id as id, " + 
				"cc.EVENTO_ID as idPadre, " + 
				"'Carta de Consentimiento' as nombre, " + 
				"'CC' as tipo, " + 
				"cc.ts_creacion as fecha, " + 
				"false as mostrarHijos, " + 
				"cc.ts_eliminacion as fechaAnulacion, " + 
				"cc.us_eliminacion as usuarioAnulacion, " + 
				"cc.us_creacion as usuarioRegistro, " + 
				"UPPER(CONCAT(ap.PATERNO, " + 
				"IF(ISNULL(ap.MATERNO)=0, ' ', ''), " + 
				"IFNULL(ap.MATERNO, '') , ', ', " + 
				"ap.NOMBRE))  as nombreAnulacion, " + 
				"UPPER(CONCAT(ap1.PATERNO, " + 
				"IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " + 
				"IFNULL(ap1.MATERNO, '') , ', ', " + 
				"ap1.NOMBRE))  as nombreRegistro, " + 
				"cc.nota_aclaratoria as nota, " + 
				"motivo.nombre as motivo " + 
				"FROM form_ccbih cc " + 
				"LEFT JOIN adm_usuario usuarioReg on cc.us_creacion = usuarioReg.USERNAME " + 
				"LEFT JOIN adm_usuario usuarioAnula on cc.us_eliminacion = usuarioAnula.USERNAME " + 
				"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " + 
				"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " + 
				"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " + 
				"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " + 
				"LEFT JOIN form_cat_motivo_anulacion motivo on cc.motivo_anulacion_id = motivo.motivo_anulacion_id " + 
				"WHERE cc.paciente_id = "+pacienteId+" AND DATE(cc.ts_creacion) >= DATE('"+fecha_1+"') AND DATE(cc.ts_creacion) <= DATE('"+fecha_2+"') " + 
				" UNION ALL " + 
				"SELECT DISTINCT " + 
				"coninf.formato_id as id, " + 
				"coninf.EVENTO_ID as idPadre, " + 
				"'Consentimiento Informado' as nombre, " + 
				"'CI' as tipo, " + 
				"coninf.ts_creacion as fecha, " + 
				"false as mostrarHijos, " + 
				"coninf.ts_anulacion as fechaAnulacion, " + 
				"coninf.us_anulacion as usuarioAnulacion, " + 
				"coninf.us_creacion as usuarioRegistro, " + 
				"UPPER(CONCAT(ap.PATERNO, " + 
				"IF(ISNULL(ap.MATERNO)=0, ' ', ''), " + 
				"IFNULL(ap.MATERNO, '') , ', ', " + 
				"ap.NOMBRE))  as nombreAnulacion, " + 
				"UPPER(CONCAT(ap1.PATERNO, " + 
				"IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " + 
				"IFNULL(ap1.MATERNO, '') , ', ', " + 
				"ap1.NOMBRE))  as nombreRegistro, " + 
				"coninf.nota_aclaratoria as nota, " + 
				"motivo.nombre as motivo " + 
				"FROM form_coninf coninf " + 
				"LEFT JOIN adm_usuario usuarioReg on coninf.us_creacion = usuarioReg.USERNAME " + 
				"LEFT JOIN adm_usuario usuarioAnula on coninf.us_anulacion = usuarioAnula.USERNAME " + 
				"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " + 
				"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " + 
				"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " + 
				"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " + 
				"LEFT JOIN form_cat_motivo_anulacion motivo on coninf.motivo_anulacion_id = motivo.motivo_anulacion_id " + 
				"WHERE coninf.paciente_id = "+pacienteId+" AND DATE(coninf.ts_creacion) >= DATE('"+fecha_1+"') AND DATE(coninf.ts_creacion) <= DATE('"+fecha_2+"') " + 
				" UNION ALL " + 
				"SELECT DISTINCT " + 
				"hh.formato_id as id, " + 
				"hh.EVENTO_ID as idPadre, " + 
				"'Hoja de hospitalización' as nombre, " + 
				"'HH' as tipo, " + 
				"hh.ts_creacion as fecha, " + 
				"false as mostrarHijos, " + 
				"hh.ts_eliminacion as fechaAnulacion, " + 
				"hh.us_eliminacion as usuarioAnulacion, " + 
				"hh.us_creacion as usuarioRegistro, " + 
				"UPPER(CONCAT(ap.PATERNO, " + 
				"IF(ISNULL(ap.MATERNO)=0, ' ', ''), " + 
				"IFNULL(ap.MATERNO, '') , ', ', " + 
				"ap.NOMBRE))  as nombreAnulacion, " + 
				"UPPER(CONCAT(ap1.PATERNO, " + 
				"IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " + 
				"IFNULL(ap1.MATERNO, '') , ', ', " + 
				"ap1.NOMBRE))  as nombreRegistro, " + 
				"hh.nota_aclaratoria as nota, " + 
				"motivo.nombre as motivo " + 
				"FROM form_hoja_hospitalizacion hh " + 
				"LEFT JOIN adm_usuario usuarioReg on hh.us_creacion = usuarioReg.USERNAME " + 
				"LEFT JOIN adm_usuario usuarioAnula on hh.us_eliminacion = usuarioAnula.USERNAME " + 
				"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " + 
				"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " + 
				"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " + 
				"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " + 
				"LEFT JOIN form_cat_motivo_anulacion motivo on hh.motivo_anulacion_id = motivo.motivo_anulacion_id " + 
				"WHERE hh.paciente_id = "+pacienteId+" AND DATE(hh.ts_creacion) >= DATE('"+fecha_1+"') AND DATE(hh.ts_creacion) <= DATE('"+fecha_2+"')" + 
				" UNION ALL " + 
				"SELECT DISTINCT " + 
				"feie.formato_id as id, " + 
				"feie.EVENTO_ID as idPadre, " + 
				"'Evaluación Inicial de Enfermería' as nombre, " + 
				"'EIE' as tipo, " + 
				"feie.ts_creacion as fecha, " + 
				"false as mostrarHijos, " + 
				"feie.ts_eliminacion as fechaAnulacion, " + 
				"feie.us_eliminacion as usuarioAnulacion, " + 
				"feie.us_creacion as usuarioRegistro, " + 
				"UPPER(CONCAT(ap.PATERNO, " + 
				"IF(ISNULL(ap.MATERNO)=0, ' ', ''), " + 
				"IFNULL(ap.MATERNO, '') , ', ', " + 
				"ap.NOMBRE))  as nombreAnulacion, " + 
				"UPPER(CONCAT(ap1.PATERNO, " + 
				"IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " + 
				"IFNULL(ap1.MATERNO, '') , ', ', " + 
				"ap1.NOMBRE))  as nombreRegistro, " + 
				"feie.nota_aclaratoria as nota, " + 
				"motivo.nombre as motivo " + 
				"FROM form_evaluacion_inicial_enfermeria feie " + 
				"LEFT JOIN adm_usuario usuarioReg on feie.us_creacion = usuarioReg.USERNAME " + 
				"LEFT JOIN adm_usuario usuarioAnula on feie.us_eliminacion = usuarioAnula.USERNAME " + 
				"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " + 
				"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " + 
				"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " + 
				"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " + 
				"LEFT JOIN form_cat_motivo_anulacion motivo on feie.motivo_anulacion_id = motivo.motivo_anulacion_id " + 
				"WHERE feie.paciente_id = "+pacienteId+" AND DATE(feie.ts_creacion) >= DATE('"+fecha_1+"') AND DATE(feie.ts_creacion) <= DATE('"+fecha_2+"')" + 
				" UNION ALL " + 
				"SELECT DISTINCT " + 
				"fam.formato_id as id, " + 
				"fam.EVENTO_ID as idPadre, " + 
				"'Administración de medicamentos' as nombre, " + 
				"'AM' as tipo, " + 
				"fam.ts_creacion as fecha, " + 
				"false as mostrarHijos, " + 
				"fam.ts_eliminacion as fechaAnulacion, " + 
				"fam.us_eliminacion as usuarioAnulacion, " + 
				"fam.us_creacion as usuarioRegistro, " + 
				"UPPER(CONCAT(ap.PATERNO, " + 
				"IF(ISNULL(ap.MATERNO)=0, ' ', ''), " + 
				"IFNULL(ap.MATERNO, '') , ', ', " + 
				"ap.NOMBRE))  as nombreAnulacion, " + 
				"UPPER(CONCAT(ap1.PATERNO, " + 
				"IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " + 
				"IFNULL(ap1.MATERNO, '') , ', ', " + 
				"ap1.NOMBRE))  as nombreRegistro, " + 
				"fam.nota_aclaratoria as nota, " + 
				"motivo.nombre as motivo " + 
				"FROM form_administracion_medicamentos fam " + 
				"LEFT JOIN adm_usuario usuarioReg on fam.us_creacion = usuarioReg.USERNAME " + 
				"LEFT JOIN adm_usuario usuarioAnula on fam.us_eliminacion = usuarioAnula.USERNAME " + 
				"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " + 
				"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " + 
				"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " + 
				"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " + 
				"LEFT JOIN form_cat_motivo_anulacion motivo on fam.motivo_anulacion_id = motivo.motivo_anulacion_id " + 
				"WHERE fam.paciente_id = "+pacienteId+" AND DATE(fam.ts_creacion) >= DATE('"+fecha_1+"') AND DATE(fam.ts_creacion) <= DATE('"+fecha_2+"')" + 
				" UNION ALL " + 
				"SELECT DISTINCT " + 
				"fhe.formato_id as id, " + 
				"fhe.EVENTO_ID as idPadre, " + 
				"'Hoja de Egreso' as nombre, " + 
				"'HE' as tipo, " + 
				"fhe.ts_creacion as fecha, " + 
				"false as mostrarHijos, " + 
				"fhe.ts_eliminacion as fechaAnulacion, " + 
				"fhe.us_eliminacion as usuarioAnulacion, " + 
				"fhe.us_creacion as usuarioRegistro, " + 
				"UPPER(CONCAT(ap.PATERNO, " + 
				"IF(ISNULL(ap.MATERNO)=0, ' ', ''), " + 
				"IFNULL(ap.MATERNO, '') , ', ', " + 
				"ap.NOMBRE))  as nombreAnulacion, " + 
				"UPPER(CONCAT(ap1.PATERNO, " + 
				"IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " + 
				"IFNULL(ap1.MATERNO, '') , ', ', " + 
				"ap1.NOMBRE))  as nombreRegistro, " + 
				"fhe.nota_aclaratoria as nota, " + 
				"motivo.nombre as motivo " + 
				"FROM form_hoja_egresos fhe " + 
				"LEFT JOIN adm_usuario usuarioReg on fhe.us_creacion = usuarioReg.USERNAME " + 
				"LEFT JOIN adm_usuario usuarioAnula on fhe.us_eliminacion = usuarioAnula.USERNAME " + 
				"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " + 
				"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " + 
				"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " + 
				"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " + 
				"LEFT JOIN form_cat_motivo_anulacion motivo on fhe.motivo_anulacion_id = motivo.motivo_anulacion_id " + 
				"WHERE fhe.paciente_id = "+pacienteId+" AND DATE(fhe.ts_creacion) >= DATE('"+fecha_1+"') AND DATE(fhe.ts_creacion) <= DATE('"+fecha_2+"')" + 
				" UNION ALL " + 
				"SELECT DISTINCT " + 
				"fhi.formato_id as id, " + 
				"fhi.EVENTO_ID as idPadre, " + 
				"'Hoja de Ingreso' as nombre, " + 
				"'HI' as tipo, " + 
				"fhi.ts_creacion as fecha, " + 
				"false as mostrarHijos, " + 
				"fhi.ts_eliminacion as fechaAnulacion, " + 
				"fhi.us_eliminacion as usuarioAnulacion, " + 
				"fhi.us_creacion as usuarioRegistro, " + 
				"UPPER(CONCAT(ap.PATERNO, " + 
				"IF(ISNULL(ap.MATERNO)=0, ' ', ''), " + 
				"IFNULL(ap.MATERNO, '') , ', ', " + 
				"ap.NOMBRE))  as nombreAnulacion, " + 
				"UPPER(CONCAT(ap1.PATERNO, " + 
				"IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " + 
				"IFNULL(ap1.MATERNO, '') , ', ', " + 
				"ap1.NOMBRE))  as nombreRegistro, " + 
				"fhi.nota_aclaratoria as nota, " + 
				"motivo.nombre as motivo " + 
				"FROM form_hoja_ingresos fhi " + 
				"LEFT JOIN adm_usuario usuarioReg on fhi.us_creacion = usuarioReg.USERNAME " + 
				"LEFT JOIN adm_usuario usuarioAnula on fhi.us_eliminacion = usuarioAnula.USERNAME " + 
				"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " + 
				"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " + 
				"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " + 
				"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " + 
				"LEFT JOIN form_cat_motivo_anulacion motivo on fhi.motivo_anulacion_id = motivo.motivo_anulacion_id " + 
				"WHERE fhi.paciente_id = "+pacienteId+" AND DATE(fhi.ts_creacion) >= DATE('"+fecha_1+"') AND DATE(fhi.ts_creacion) <= DATE('"+fecha_2+"')" + 
				" UNION ALL " + 
				"SELECT DISTINCT " + 
				"fne.formato_id as id, " + 
				"fne.EVENTO_ID as idPadre, " + 
				"'Notas de evolución' as nombre, " + 
				"'NE' as tipo, " + 
				"fne.ts_creacion as fecha, " + 
				"false as mostrarHijos, " + 
				"fne.ts_eliminacion as fechaAnulacion, " + 
				"fne.us_eliminacion as usuarioAnulacion, " + 
				"fne.us_creacion as usuarioRegistro, " + 
				"UPPER(CONCAT(ap.PATERNO, " + 
				"IF(ISNULL(ap.MATERNO)=0, ' ', ''), " + 
				"IFNULL(ap.MATERNO, '') , ', ', " + 
				"ap.NOMBRE))  as nombreAnulacion, " + 
				"UPPER(CONCAT(ap1.PATERNO, " + 
				"IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " + 
				"IFNULL(ap1.MATERNO, '') , ', ', " + 
				"ap1.NOMBRE))  as nombreRegistro, " + 
				"fne.nota_aclaratoria as nota, " + 
				"motivo.nombre as motivo " + 
				"FROM form_notas_evolucion fne " + 
				"LEFT JOIN adm_usuario usuarioReg on fne.us_creacion = usuarioReg.USERNAME " + 
				"LEFT JOIN adm_usuario usuarioAnula on fne.us_eliminacion = usuarioAnula.USERNAME " + 
				"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " + 
				"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " + 
				"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " + 
				"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " + 
				"LEFT JOIN form_cat_motivo_anulacion motivo on fne.motivo_anulacion_id = motivo.motivo_anulacion_id " + 
				"WHERE fne.paciente_id = "+pacienteId+" AND DATE(fne.ts_creacion) >= DATE('"+fecha_1+"') AND DATE(fne.ts_creacion) <= DATE('"+fecha_2+"')" + 
				" UNION ALL " + 
				"SELECT DISTINCT " + 
				"fom.formato_id as id, " + 
				"fom.EVENTO_ID as idPadre, " + 
				"'Órdenes del médico' as nombre, " + 
				"'OM' as tipo, " + 
				"fom.ts_creacion as fecha, " + 
				"false as mostrarHijos, " + 
				"fom.ts_eliminacion as fechaAnulacion, " + 
				"fom.us_eliminacion as usuarioAnulacion, " + 
				"fom.us_creacion as usuarioRegistro, " + 
				"UPPER(CONCAT(ap.PATERNO, " + 
				"IF(ISNULL(ap.MATERNO)=0, ' ', ''), " + 
				"IFNULL(ap.MATERNO, '') , ', ', " + 
				"ap.NOMBRE))  as nombreAnulacion, " + 
				"UPPER(CONCAT(ap1.PATERNO, " + 
				"IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " + 
				"IFNULL(ap1.MATERNO, '') , ', ', " + 
				"ap1.NOMBRE))  as nombreRegistro, " + 
				"fom.nota_aclaratoria as nota, " + 
				"motivo.nombre as motivo " + 
				"FROM form_ordenes_medico fom " + 
				"LEFT JOIN adm_usuario usuarioReg on fom.us_creacion = usuarioReg.USERNAME " + 
				"LEFT JOIN adm_usuario usuarioAnula on fom.us_eliminacion = usuarioAnula.USERNAME " + 
				"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " + 
				"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " + 
				"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " + 
				"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " + 
				"LEFT JOIN form_cat_motivo_anulacion motivo on fom.motivo_anulacion_id = motivo.motivo_anulacion_id " + 
				"WHERE fom.paciente_id = "+pacienteId+" AND DATE(fom.ts_creacion) >= DATE('"+fecha_1+"') AND DATE(fom.ts_creacion) <= DATE('"+fecha_2+"')" + 
				" UNION ALL " + 
				"SELECT DISTINCT fhat.formato_id as id, fhat.EVENTO_ID as idPadre, 'Registro Clínico de Enfermería' as nombre, 'RCE' as tipo, fhat.ts_creacion as fecha, false as mostrarHijos, fhat.ts_eliminacion as fechaAnulacion, fhat.us_eliminacion as usuarioAnulacion, fhat.us_creacion as usuarioRegistro, UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0, ' ', ''), IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE))  as nombreAnulacion, UPPER(CONCAT(ap1.PATERNO, IF(ISNULL(ap1.MATERNO)=0, ' ', ''), IFNULL(ap1.MATERNO, '') , ', ', ap1.NOMBRE))  as nombreRegistro, fhat.nota_aclaratoria as nota, motivo.nombre as motivo FROM form_hoja_atencion_urgencias fhat LEFT JOIN adm_usuario usuarioReg on fhat.us_creacion = usuarioReg.USERNAME LEFT JOIN adm_usuario usuarioAnula on fhat.us_eliminacion = usuarioAnula.USERNAME LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " + 
				"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " + 
				"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " + 
				"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " + 
				"LEFT JOIN form_cat_motivo_anulacion motivo on fhat.motivo_anulacion_id = motivo.motivo_anulacion_id WHERE fhat.paciente_id = "+pacienteId+" AND DATE(fhat.ts_creacion) >= DATE('"+fecha_1+"') AND DATE(fhat.ts_creacion) <= DATE('"+fecha_2+"')" + 
				" UNION ALL " + 
				"SELECT DISTINCT " + 
				"fom.formato_id as id, " + 
				"fom.EVENTO_ID as idPadre, " + 
				"'Hoja de consulta Urgencias' as nombre, " + 
				"'HCU' as tipo, " + 
				"fom.ts_creacion as fecha, " + 
				"false as mostrarHijos, " + 
				"fom.ts_eliminacion as fechaAnulacion, " + 
				"fom.us_eliminacion as usuarioAnulacion, " + 
				"fom.us_creacion as usuarioRegistro, " + 
				"UPPER(CONCAT(ap.PATERNO, " + 
				"IF(ISNULL(ap.MATERNO)=0, ' ', ''), " + 
				"IFNULL(ap.MATERNO, '') , ', ', " + 
				"ap.NOMBRE))  as nombreAnulacion, " + 
				"UPPER(CONCAT(ap1.PATERNO, " + 
				"IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " + 
				"IFNULL(ap1.MATERNO, '') , ', ', " + 
				"ap1.NOMBRE))  as nombreRegistro, " + 
				"fom.nota_aclaratoria as nota, " + 
				"motivo.nombre as motivo " + 
				"FROM form_hoja_atencion_urgencias fom " + 
				"LEFT JOIN adm_usuario usuarioReg on fom.us_creacion = usuarioReg.USERNAME " + 
				"LEFT JOIN adm_usuario usuarioAnula on fom.us_eliminacion = usuarioAnula.USERNAME " + 
				"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " + 
				"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " + 
				"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " + 
				"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " + 
				"LEFT JOIN form_cat_motivo_anulacion motivo on fom.motivo_anulacion_id = motivo.motivo_anulacion_id " + 
				"WHERE fom.paciente_id = "+pacienteId+" AND DATE(fom.ts_creacion) >= DATE('"+fecha_1+"') AND DATE(fom.ts_creacion) <= DATE('"+fecha_2+"')" + 
				" UNION ALL " + 
				"SELECT DISTINCT " + 
				"fom.formato_id as id, " + 
				"fom.EVENTO_ID as idPadre, " + 
				"'Indicaciones Médicas' as nombre, " + 
				"'IM' as tipo, " + 
				"fom.ts_creacion as fecha, " + 
				"false as mostrarHijos, " + 
				"fom.ts_eliminacion as fechaAnulacion, " + 
				"fom.us_eliminacion as usuarioAnulacion, " + 
				"fom.us_creacion as usuarioRegistro, " + 
				"UPPER(CONCAT(ap.PATERNO, " + 
				"IF(ISNULL(ap.MATERNO)=0, ' ', ''), " + 
				"IFNULL(ap.MATERNO, '') , ', ', " + 
				"ap.NOMBRE))  as nombreAnulacion, " + 
				"UPPER(CONCAT(ap1.PATERNO, " + 
				"IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " + 
				"IFNULL(ap1.MATERNO, '') , ', ', " + 
				"ap1.NOMBRE))  as nombreRegistro, " + 
				"fom.nota_aclaratoria as nota, " + 
				"motivo.nombre as motivo " + 
				"FROM form_indicaciones_medicas fom " + 
				"LEFT JOIN adm_usuario usuarioReg on fom.us_creacion = usuarioReg.USERNAME " + 
				"LEFT JOIN adm_usuario usuarioAnula on fom.us_eliminacion = usuarioAnula.USERNAME " + 
				"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " + 
				"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " + 
				"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " + 
				"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " + 
				"LEFT JOIN form_cat_motivo_anulacion motivo on fom.motivo_anulacion_id = motivo.motivo_anulacion_id " + 
				"WHERE fom.paciente_id = "+pacienteId+" AND DATE(fom.ts_creacion) >= DATE('"+fecha_1+"') AND DATE(fom.ts_creacion) <= DATE('"+fecha_2+"')" + 
				" UNION ALL " + 
				"SELECT DISTINCT " + 
				"fom.formato_id as id, " + 
				"fom.EVENTO_ID as idPadre, " + 
				"'Notificación Ministerio Público' as nombre, " + 
				"'NMP' as tipo, " + 
				"fom.ts_creacion as fecha, " + 
				"false as mostrarHijos, " + 
				"fom.ts_eliminacion as fechaAnulacion, " + 
				"fom.us_eliminacion as usuarioAnulacion, " + 
				"fom.us_creacion as usuarioRegistro, " + 
				"UPPER(CONCAT(ap.PATERNO, " + 
				"IF(ISNULL(ap.MATERNO)=0, ' ', ''), " + 
				"IFNULL(ap.MATERNO, '') , ', ', " + 
				"ap.NOMBRE))  as nombreAnulacion, " + 
				"UPPER(CONCAT(ap1.PATERNO, " + 
				"IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " + 
				"IFNULL(ap1.MATERNO, '') , ', ', " + 
				"ap1.NOMBRE))  as nombreRegistro, " + 
				"fom.nota_aclaratoria as nota, " + 
				"motivo.nombre as motivo " + 
				"FROM form_notificacion_ministerio_publico fom " + 
				"LEFT JOIN adm_usuario usuarioReg on fom.us_creacion = usuarioReg.USERNAME " + 
				"LEFT JOIN adm_usuario usuarioAnula on fom.us_eliminacion = usuarioAnula.USERNAME " + 
				"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " + 
				"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " + 
				"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " + 
				"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " + 
				"LEFT JOIN form_cat_motivo_anulacion motivo on fom.motivo_anulacion_id = motivo.motivo_anulacion_id " + 
				"WHERE fom.paciente_id = "+pacienteId+" AND DATE(fom.ts_creacion) >= DATE('"+fecha_1+"') AND DATE(fom.ts_creacion) <= DATE('"+fecha_2+"') " + 
				" UNION ALL " + 
				"SELECT DISTINCT fhc.formato_id as id, fhc.EVENTO_ID as idPadre, 'Historia Clinica' as nombre, 'HC' as tipo, fhc.ts_creacion as fecha, false as mostrarHijos, fhc.ts_eliminacion as fechaAnulacion, fhc.us_eliminacion as usuarioAnulacion, fhc.us_creacion as usuarioRegistro, UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0, ' ', ''), IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE))  as nombreAnulacion, UPPER(CONCAT(ap1.PATERNO, IF(ISNULL(ap1.MATERNO)=0, ' ', ''), IFNULL(ap1.MATERNO, '') , ', ', ap1.NOMBRE))  as nombreRegistro, fhc.nota_aclaratoria as nota, motivo.nombre as motivo FROM form_ce_historia_clinica_general fhc LEFT JOIN adm_usuario usuarioReg on fhc.us_creacion = usuarioReg.USERNAME LEFT JOIN adm_usuario usuarioAnula on fhc.us_eliminacion = usuarioAnula.USERNAME LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " + 
				"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " + 
				"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " + 
				"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " + 
				"LEFT JOIN form_cat_motivo_anulacion motivo on fhc.motivo_anulacion_id = motivo.motivo_anulacion_id WHERE fhc.paciente_id = "+pacienteId+" AND DATE(fhc.ts_creacion) >= DATE('"+fecha_1+"') AND DATE(fhc.ts_creacion) <= DATE('"+fecha_2+"')" + 
				" UNION ALL " + 
				"SELECT DISTINCT fnmc.formato_id as id, fnmc.EVENTO_ID as idPadre, 'Nota Médica Consulta' as nombre, 'NMC' as tipo, fnmc.ts_creacion as fecha, false as mostrarHijos, fnmc.ts_eliminacion as fechaAnulacion, fnmc.us_eliminacion as usuarioAnulacion, fnmc.us_creacion as usuarioRegistro, UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0, ' ', ''), IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE))  as nombreAnulacion, UPPER(CONCAT(ap1.PATERNO, IF(ISNULL(ap1.MATERNO)=0, ' ', ''), IFNULL(ap1.MATERNO, '') , ', ', ap1.NOMBRE))  as nombreRegistro, fnmc.nota_aclaratoria as nota, motivo.nombre as motivo FROM form_nota_medica_consulta fnmc LEFT JOIN adm_usuario usuarioReg on fnmc.us_creacion = usuarioReg.USERNAME LEFT JOIN adm_usuario usuarioAnula on fnmc.us_eliminacion = usuarioAnula.USERNAME LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " + 
				"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " + 
				"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " + 
				"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " + 
				"LEFT JOIN form_cat_motivo_anulacion motivo on fnmc.motivo_anulacion_id = motivo.motivo_anulacion_id WHERE fnmc.paciente_id = "+pacienteId+" AND DATE(fnmc.ts_creacion) >= DATE('"+fecha_1+"') AND DATE(fnmc.ts_creacion) <= DATE('"+fecha_2+"')" + 
				" UNION ALL " + 
				"SELECT DISTINCT fne2.formato_id as id, fne2.EVENTO_ID as idPadre, 'Notas de enfermeria' as nombre, 'NDE' as tipo, fne2.ts_creacion as fecha, false as mostrarHijos, fne2.ts_eliminacion as fechaAnulacion, fne2.us_eliminacion as usuarioAnulacion, fne2.us_creacion as usuarioRegistro, UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0, ' ', ''), IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE))  as nombreAnulacion, UPPER(CONCAT(ap1.PATERNO, IF(ISNULL(ap1.MATERNO)=0, ' ', ''), IFNULL(ap1.MATERNO, '') , ', ', ap1.NOMBRE))  as nombreRegistro, fne2.nota_aclaratoria as nota, motivo.nombre as motivo FROM form_notas_enfermeria fne2 LEFT JOIN adm_usuario usuarioReg on fne2.us_creacion = usuarioReg.USERNAME LEFT JOIN adm_usuario usuarioAnula on fne2.us_eliminacion = usuarioAnula.USERNAME LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " + 
				"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " + 
				"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " + 
				"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " + 
				"LEFT JOIN form_cat_motivo_anulacion motivo on fne2.motivo_anulacion_id = motivo.motivo_anulacion_id WHERE fne2.paciente_id = "+pacienteId+" AND DATE(fne2.ts_creacion) >= DATE('"+fecha_1+"') AND DATE(fne2.ts_creacion) <= DATE('"+fecha_2+"')" + 
				" UNION ALL " + 
				"SELECT DISTINCT fvc.formato_id as id, fvc.EVENTO_ID as idPadre, 'Valoración del Catéter' as nombre, 'VC' as tipo, fvc.ts_creacion as fecha, false as mostrarHijos, fvc.ts_eliminacion as fechaAnulacion, fvc.us_eliminacion as usuarioAnulacion, fvc.us_creacion as usuarioRegistro, UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0, ' ', ''), IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE))  as nombreAnulacion, UPPER(CONCAT(ap1.PATERNO, IF(ISNULL(ap1.MATERNO)=0, ' ', ''), IFNULL(ap1.MATERNO, '') , ', ', ap1.NOMBRE))  as nombreRegistro, fvc.nota_aclaratoria as nota, motivo.nombre as motivo FROM form_valoracion_cateter fvc LEFT JOIN adm_usuario usuarioReg on fvc.us_creacion = usuarioReg.USERNAME LEFT JOIN adm_usuario usuarioAnula on fvc.us_eliminacion = usuarioAnula.USERNAME LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " + 
				"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " + 
				"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " + 
				"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " + 
				"LEFT JOIN form_cat_motivo_anulacion motivo on fvc.motivo_anulacion_id = motivo.motivo_anulacion_id WHERE fvc.paciente_id = "+pacienteId+" AND DATE(fvc.ts_creacion) >= DATE('"+fecha_1+"') AND DATE(fvc.ts_creacion) <= DATE('"+fecha_2+"')" + 
				" UNION ALL " + 
				"SELECT DISTINCT fcl.formato_id as id, fcl.EVENTO_ID as idPadre, 'Control de Liquidos' as nombre, 'CL' as tipo, fcl.ts_creacion as fecha, false as mostrarHijos, fcl.ts_eliminacion as fechaAnulacion, fcl.us_eliminacion as usuarioAnulacion, fcl.us_creacion as usuarioRegistro, UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0, ' ', ''), IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE))  as nombreAnulacion, UPPER(CONCAT(ap1.PATERNO, IF(ISNULL(ap1.MATERNO)=0, ' ', ''), IFNULL(ap1.MATERNO, '') , ', ', ap1.NOMBRE))  as nombreRegistro, fcl.nota_aclaratoria as nota, motivo.nombre as motivo FROM form_control_liquidos fcl LEFT JOIN adm_usuario usuarioReg on fcl.us_creacion = usuarioReg.USERNAME LEFT JOIN adm_usuario usuarioAnula on fcl.us_eliminacion = usuarioAnula.USERNAME LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " + 
				"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " + 
				"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " + 
				"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " + 
				"LEFT JOIN form_cat_motivo_anulacion motivo on fcl.motivo_anulacion_id = motivo.motivo_anulacion_id WHERE fcl.paciente_id = "+pacienteId+" AND DATE(fcl.ts_creacion) >= DATE('"+fecha_1+"') AND DATE(fcl.ts_creacion) <= DATE('"+fecha_2+"') ORDER BY mostrarHijos DESC";
		// Runs the assembled query through the mapper. The rows arrive in whatever order the
		// database returns after the final ORDER BY. Rows from every branch are mixed in one list,
		// and they are not nested, so the caller has to build the tree from id, idPadre and tipo.
		List<RavlDTO> lista = ravlDAOMyBatis.listarHistorico(QRY);
		// Returns the mapper's list as it came back, with no filtering or reordering. A patient
		// with no events yields no hospital, episode or event rows, and any forms tied to that
		// patient still come back as rows whose parent may not be in the list.
		return lista;
	}

	// Full patient history tree without date filtering, newest first
	@Override
	public List<RavlDTO> listarHistoricoFull(Integer pacienteId) {
		// The same union as the date-filtered query, except that no form branch has a date
		// condition, so every form the patient has ever had is included. The fragments here end in
		// a line break, which also separates tokens and makes the SQL readable when printed. The
		// thirteen columns, their order and the aliases set in this first SELECT follow the same
		// rule: any new branch has to match them exactly for UNION ALL to line up its values.
		String QRY = "SELECT DISTINCT \n" + 
				"hsp.HOSPITAL_ID as id, \n" + 
				"0 as idPadre, \n" + 
				"hsp.NOMBRE as nombre, \n" + 
				"'HSP' as tipo, \n" + 
				"null as fecha, \n" + 
				"false as mostrarHijos, \n" + 
				"null as fechaAnulacion, \n" + 
				"null as usuarioAnulacion, \n" + 
				"null as usuarioRegistro, \n" + 
				"null as nombreAnulacion, \n" + 
				"null as nombreRegistro, \n" + 
				"null as nota, \n" + 
				"null as motivo \n" + 
				"FROM adm_hospital hsp \n" + 
				"LEFT JOIN pac_episodio episodio on hsp.HOSPITAL_ID = episodio.HOSPITAL_ID \n" + 
				"LEFT JOIN pac_evento evento on episodio.EPISODIO_ID = evento.EPISODIO_ID \n" + 
				"LEFT JOIN pac_paciente paciente on evento.ID_PACIENTE = paciente.ID_PACIENTE \n" + 
				"WHERE paciente.ID_PACIENTE = "+pacienteId+" " + 
				"UNION ALL \n" + 
				"SELECT DISTINCT \n" + 
				"episodio.EPISODIO_ID as id, \n" + 
				"episodio.HOSPITAL_ID as idPadre, \n" + 
				"episodio.NO_EPISODIO as nombre, \n" + 
				"'EP' as tipo, \n" + 
				"episodio.FECHA_APERTURA as fecha, \n" + 
				"false as mostrarHijos, \n" + 
				"null as fechaAnulacion, \n" + 
				"null as usuarioAnulacion, \n" + 
				"null as usuarioRegistro, \n" + 
				"null as nombreAnulacion, \n" + 
				"null as nombreRegistro, \n" + 
				"null as nota, \n" + 
				"null as motivo \n" + 
				"FROM pac_episodio episodio \n" + 
				"LEFT JOIN pac_evento evento on episodio.EPISODIO_ID = evento.EPISODIO_ID \n" + 
				"LEFT JOIN pac_paciente paciente on evento.ID_PACIENTE = paciente.ID_PACIENTE \n" + 
				"LEFT JOIN nom_cat_tipo_episodio tipoEpisodio on episodio.TIPO_EPISODIO_ID = tipoEpisodio.TIPO_EPISODIO_ID \n" + 
				"WHERE paciente.ID_PACIENTE = "+pacienteId+" " + 
				"UNION ALL \n" + 
				"SELECT DISTINCT \n" + 
				"evento.EVENTO_ID as id, \n" + 
				"evento.EPISODIO_ID as idPadre, \n" + 
				"evento.NO_EVENTO as nombre, \n" + 
				"'EV' as tipo, \n" + 
				"evento.FECHA_APERTURA as fecha, \n" + 
				"false as mostrarHijos, \n" + 
				"null as fechaAnulacion, \n" + 
				"null as usuarioAnulacion, \n" + 
				"null as usuarioRegistro, \n" + 
				"null as nombreAnulacion, \n" + 
				"null as nombreRegistro, \n" + 
				"null as nota, \n" + 
				"null as motivo \n" + 
				"FROM pac_evento evento \n" + 
				"LEFT JOIN pac_paciente paciente on evento.ID_PACIENTE = paciente.ID_PACIENTE \n" + 
				"LEFT JOIN nom_cat_tipo_evento tipoEvento on evento.TIPO_EVENTO_ID = tipoEvento.TIPO_EVENTO_ID \n" + 
				"WHERE paciente.ID_PACIENTE = "+pacienteId+" " + 
				"UNION ALL \n" + 
				"SELECT DISTINCT \n" + 
				"ravl.formato_id as id, \n" + 
				"ravl.EVENTO_ID as idPadre, \n" + 
				"'Registro de Atención por Violencia y Lesiones' as nombre, \n" + 
				"'RAVL' as tipo, \n" + 
				"ravl.ts_creacion as fecha, \n" + 
				"false as mostrarHijos, \n" + 
				"ravl.ts_eliminacion as fechaAnulacion, \n" + 
				"ravl.us_eliminacion as usuarioAnulacion, \n" + 
				"ravl.us_creacion as usuarioRegistro, \n" + 
				"UPPER(CONCAT(ap.PATERNO, \n" + 
				"IF(ISNULL(ap.MATERNO)=0, ' ', ''), \n" + 
				"IFNULL(ap.MATERNO, '') , ', ', \n" + 
				"ap.NOMBRE))  as nombreAnulacion, \n" + 
				"UPPER(CONCAT(ap1.PATERNO, \n" + 
				"IF(ISNULL(ap1.MATERNO)=0, ' ', ''), \n" + 
				"IFNULL(ap1.MATERNO, '') , ', ', \n" + 
				"ap1.NOMBRE))  as nombreRegistro, \n" + 
				"ravl.nota_aclaratoria as nota, \n" + 
				"motivo.nombre as motivo \n" + 
				"FROM form_ravl ravl \n" + 
				"LEFT JOIN adm_usuario usuarioReg on ravl.us_creacion = usuarioReg.USERNAME \n" + 
				"LEFT JOIN adm_usuario usuarioAnula on ravl.us_eliminacion = usuarioAnula.USERNAME \n" + 
				"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id \n" + 
				"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id \n" + 
				"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id \n" + 
				"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id \n" + 
				"LEFT JOIN form_cat_motivo_anulacion motivo on ravl.motivo_anulacion_id = motivo.motivo_anulacion_id \n" + 
				"WHERE ravl.paciente_id = "+pacienteId+" " + 
				"UNION ALL \n" + 
				"SELECT DISTINCT \n" + 
				"pace.formatoid as id, \n" + 
				"pace.EVENTO_ID as idPadre, \n" + 
				"'Pase de Consulta Externa' as nombre, \n" + 
				"'PACE' as tipo, \n" + 
				"pace.ts_creacion as fecha, \n" + 
				"false as mostrarHijos, \n" + 
				"pace.ts_anulacion as fechaAnulacion, \n" + 
				"pace.us_anulacion as usuarioAnulacion, \n" + 
				"pace.us_creacion as usuarioRegistro, \n" + 
				"UPPER(CONCAT(ap.PATERNO, \n" + 
				"IF(ISNULL(ap.MATERNO)=0, ' ', ''), \n" + 
				"IFNULL(ap.MATERNO, '') , ', ', \n" + 
				"ap.NOMBRE))  as nombreAnulacion, \n" + 
				"UPPER(CONCAT(ap1.PATERNO, \n" + 
				"IF(ISNULL(ap1.MATERNO)=0, ' ', ''), \n" + 
				"IFNULL(ap1.MATERNO, '') , ', ', \n" + 
				"ap1.NOMBRE))  as nombreRegistro, \n" + 
				"pace.nota_aclaratoria as nota, \n" + 
				"motivo.nombre as motivo \n" + 
				"FROM form_pace pace \n" + 
				"LEFT JOIN adm_usuario usuarioReg on pace.us_creacion = usuarioReg.USERNAME \n" + 
				"LEFT JOIN adm_usuario usuarioAnula on pace.us_anulacion = usuarioAnula.USERNAME \n" + 
				"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id \n" + 
				"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id \n" + 
				"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id \n" + 
				"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id \n" + 
				"LEFT JOIN form_cat_motivo_anulacion motivo on pace.motivoanulacion_id = motivo.motivo_anulacion_id \n" + 
				"WHERE pace.paciente_id = "+pacienteId+" " + 
				"UNION ALL \n" + 
				"SELECT DISTINCT \n" + 
				"cc.formato_id as id, \n" + 
				"cc.EVENTO_ID as idPadre, \n" + 
				"'Carta de Consentimiento' as nombre, \n" + 
				"'CC' as tipo, \n" + 
				"cc.ts_creacion as fecha, \n" + 
				"false as mostrarHijos, \n" + 
				"cc.ts_eliminacion as fechaAnulacion, \n" + 
				"cc.us_eliminacion as usuarioAnulacion, \n" + 
				"cc.us_creacion as usuarioRegistro, \n" + 
				"UPPER(CONCAT(ap.PATERNO, \n" + 
				"IF(ISNULL(ap.MATERNO)=0, ' ', ''), \n" + 
				"IFNULL(ap.MATERNO, '') , ', ', \n" + 
				"ap.NOMBRE))  as nombreAnulacion, \n" + 
				"UPPER(CONCAT(ap1.PATERNO, \n" + 
				"IF(ISNULL(ap1.MATERNO)=0, ' ', ''), \n" + 
				"IFNULL(ap1.MATERNO, '') , ', ', \n" + 
				"ap1.NOMBRE))  as nombreRegistro, \n" + 
				"cc.nota_aclaratoria as nota, \n" + 
				"motivo.nombre as motivo \n" + 
				"FROM form_ccbih cc \n" + 
				"LEFT JOIN adm_usuario usuarioReg on cc.us_creacion = usuarioReg.USERNAME \n" + 
				"LEFT JOIN adm_usuario usuarioAnula on cc.us_eliminacion = usuarioAnula.USERNAME \n" + 
				"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id \n" + 
				"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id \n" + 
				"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id \n" + 
				"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id \n" + 
				"LEFT JOIN form_cat_motivo_anulacion motivo on cc.motivo_anulacion_id = motivo.motivo_anulacion_id \n" + 
				"WHERE cc.paciente_id = "+pacienteId+" " + 
				"UNION ALL \n" + 
				"SELECT DISTINCT \n" + 
				"coninf.formato_id as id, \n" + 
				"coninf.EVENTO_ID as idPadre, \n" + 
				"'Consentimiento Informado' as nombre, \n" + 
				"'CI' as tipo, \n" + 
				"coninf.ts_creacion as fecha, \n" + 
				"false as mostrarHijos, \n" + 
				"coninf.ts_anulacion as fechaAnulacion, \n" + 
				"coninf.us_anulacion as usuarioAnulacion, \n" + 
				"coninf.us_creacion as usuarioRegistro, \n" + 
				"UPPER(CONCAT(ap.PATERNO, \n" + 
				"IF(ISNULL(ap.MATERNO)=0, ' ', ''), \n" + 
				"IFNULL(ap.MATERNO, '') , ', ', \n" + 
				"ap.NOMBRE))  as nombreAnulacion, \n" + 
				"UPPER(CONCAT(ap1.PATERNO, \n" + 
				"IF(ISNULL(ap1.MATERNO)=0, ' ', ''), \n" + 
				"IFNULL(ap1.MATERNO, '') , ', ', \n" + 
				"ap1.NOMBRE))  as nombreRegistro, \n" + 
				"coninf.nota_aclaratoria as nota, \n" + 
				"motivo.nombre as motivo \n" + 
				"FROM form_coninf coninf \n" + 
				"LEFT JOIN adm_usuario usuarioReg on coninf.us_creacion = usuarioReg.USERNAME \n" + 
				"LEFT JOIN adm_usuario usuarioAnula on coninf.us_anulacion = usuarioAnula.USERNAME \n" + 
				"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id \n" + 
				"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id \n" + 
				"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id \n" + 
				"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id \n" + 
				"LEFT JOIN form_cat_motivo_anulacion motivo on coninf.motivo_anulacion_id = motivo.motivo_anulacion_id \n" + 
				"WHERE coninf.paciente_id = "+pacienteId+" " + 
				"UNION ALL \n" + 
				"SELECT DISTINCT \n" + 
				"hh.formato_id as id, \n" + 
				"hh.EVENTO_ID as idPadre, \n" + 
				"'Hoja de hospitalización' as nombre, \n" + 
				"'HH' as tipo, \n" + 
				"hh.ts_creacion as fecha, \n" + 
				"false as mostrarHijos, \n" + 
				"hh.ts_eliminacion as fechaAnulacion, \n" + 
				"hh.us_eliminacion as usuarioAnulacion, \n" + 
				"hh.us_creacion as usuarioRegistro, \n" + 
				"UPPER(CONCAT(ap.PATERNO, \n" + 
				"IF(ISNULL(ap.MATERNO)=0, ' ', ''), \n" + 
				"IFNULL(ap.MATERNO, '') , ', ', \n" + 
				"ap.NOMBRE))  as nombreAnulacion, \n" + 
				"UPPER(CONCAT(ap1.PATERNO, \n" + 
				"IF(ISNULL(ap1.MATERNO)=0, ' ', ''), \n" + 
				"IFNULL(ap1.MATERNO, '') , ', ', \n" + 
				"ap1.NOMBRE))  as nombreRegistro, \n" + 
				"hh.nota_aclaratoria as nota, \n" + 
				"motivo.nombre as motivo \n" + 
				"FROM form_hoja_hospitalizacion hh \n" + 
				"LEFT JOIN adm_usuario usuarioReg on hh.us_creacion = usuarioReg.USERNAME \n" + 
				"LEFT JOIN adm_usuario usuarioAnula on hh.us_eliminacion = usuarioAnula.USERNAME \n" + 
				"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id \n" + 
				"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id \n" + 
				"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id \n" + 
				"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id \n" + 
				"LEFT JOIN form_cat_motivo_anulacion motivo on hh.motivo_anulacion_id = motivo.motivo_anulacion_id \n" + 
				"WHERE hh.paciente_id = "+pacienteId+" " + 
				"UNION ALL \n" + 
				"SELECT DISTINCT \n" + 
				"feie.formato_id as id, \n" + 
				"feie.EVENTO_ID as idPadre, \n" + 
				"'Evaluación Inicial de Enfermería' as nombre, \n" + 
				"'EIE' as tipo, \n" + 
				"feie.ts_creacion as fecha, \n" + 
				"false as mostrarHijos, \n" + 
				"feie.ts_eliminacion as fechaAnulacion, \n" + 
				"feie.us_eliminacion as usuarioAnulacion, \n" + 
				"feie.us_creacion as usuarioRegistro, \n" + 
				"UPPER(CONCAT(ap.PATERNO, \n" + 
				"IF(ISNULL(ap.MATERNO)=0, ' ', ''), \n" + 
				"IFNULL(ap.MATERNO, '') , ', ', \n" + 
				"ap.NOMBRE))  as nombreAnulacion, \n" + 
				"UPPER(CONCAT(ap1.PATERNO, \n" + 
				"IF(ISNULL(ap1.MATERNO)=0, ' ', ''), \n" + 
				"IFNULL(ap1.MATERNO, '') , ', ', \n" + 
				"ap1.NOMBRE))  as nombreRegistro, \n" + 
				"feie.nota_aclaratoria as nota, \n" + 
				"motivo.nombre as motivo \n" + 
				"FROM form_evaluacion_inicial_enfermeria feie \n" + 
				"LEFT JOIN adm_usuario usuarioReg on feie.us_creacion = usuarioReg.USERNAME \n" + 
				"LEFT JOIN adm_usuario usuarioAnula on feie.us_eliminacion = usuarioAnula.USERNAME \n" + 
				"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id \n" + 
				"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id \n" + 
				"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id \n" + 
				"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id \n" + 
				"LEFT JOIN form_cat_motivo_anulacion motivo on feie.motivo_anulacion_id = motivo.motivo_anulacion_id \n" + 
				"WHERE feie.paciente_id = "+pacienteId+" " + 
				"UNION ALL \n" + 
				"SELECT DISTINCT \n" + 
				"fam.formato_id as id, \n" + 
				"fam.EVENTO_ID as idPadre, \n" + 
				"'Administración de medicamentos' as nombre, \n" + 
				"'AM' as tipo, \n" + 
				"fam.ts_creacion as fecha, \n" + 
				"false as mostrarHijos, \n" + 
				"fam.ts_eliminacion as fechaAnulacion, \n" + 
				"fam.us_eliminacion as usuarioAnulacion, \n" + 
				"fam.us_creacion as usuarioRegistro, \n" + 
				"UPPER(CONCAT(ap.PATERNO, \n" + 
				"IF(ISNULL(ap.MATERNO)=0, ' ', ''), \n" + 
				"IFNULL(ap.MATERNO, '') , ', ', \n" + 
				"ap.NOMBRE))  as nombreAnulacion, \n" + 
				"UPPER(CONCAT(ap1.PATERNO, \n" + 
				"IF(ISNULL(ap1.MATERNO)=0, ' ', ''), \n" + 
				"IFNULL(ap1.MATERNO, '') , ', ', \n" + 
				"ap1.NOMBRE))  as nombreRegistro, \n" + 
				"fam.nota_aclaratoria as nota, \n" + 
				"motivo.nombre as motivo \n" + 
				"FROM form_administracion_medicamentos fam \n" + 
				"LEFT JOIN adm_usuario usuarioReg on fam.us_creacion = usuarioReg.USERNAME \n" + 
				"LEFT JOIN adm_usuario usuarioAnula on fam.us_eliminacion = usuarioAnula.USERNAME \n" + 
				"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id \n" + 
				"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id \n" + 
				"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id \n" + 
				"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id \n" + 
				"LEFT JOIN form_cat_motivo_anulacion motivo on fam.motivo_anulacion_id = motivo.motivo_anulacion_id \n" + 
				"WHERE fam.paciente_id = "+pacienteId+" " + 
				"UNION ALL \n" + 
				"SELECT DISTINCT \n" + 
				"fhe.formato_id as id, \n" + 
				"fhe.EVENTO_ID as idPadre, \n" + 
				"'Hoja de Egreso' as nombre, \n" + 
				"'HE' as tipo, \n" + 
				"fhe.ts_creacion as fecha, \n" + 
				"false as mostrarHijos, \n" + 
				"fhe.ts_eliminacion as fechaAnulacion, \n" + 
				"fhe.us_eliminacion as usuarioAnulacion, \n" + 
				"fhe.us_creacion as usuarioRegistro, \n" + 
				"UPPER(CONCAT(ap.PATERNO, \n" + 
				"IF(ISNULL(ap.MATERNO)=0, ' ', ''), \n" + 
				"IFNULL(ap.MATERNO, '') , ', ', \n" + 
				"ap.NOMBRE))  as nombreAnulacion, \n" + 
				"UPPER(CONCAT(ap1.PATERNO, \n" + 
				"IF(ISNULL(ap1.MATERNO)=0, ' ', ''), \n" + 
				"IFNULL(ap1.MATERNO, '') , ', ', \n" + 
				"ap1.NOMBRE))  as nombreRegistro, \n" + 
				"fhe.nota_aclaratoria as nota, \n" + 
				"motivo.nombre as motivo \n" + 
				"FROM form_hoja_egresos fhe \n" + 
				"LEFT JOIN adm_usuario usuarioReg on fhe.us_creacion = usuarioReg.USERNAME \n" + 
				"LEFT JOIN adm_usuario usuarioAnula on fhe.us_eliminacion = usuarioAnula.USERNAME \n" + 
				"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id \n" + 
				"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id \n" + 
				"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id \n" + 
				"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id \n" + 
				"LEFT JOIN form_cat_motivo_anulacion motivo on fhe.motivo_anulacion_id = motivo.motivo_anulacion_id \n" + 
				"WHERE fhe.paciente_id = "+pacienteId+" " + 
				"UNION ALL \n" + 
				"SELECT DISTINCT \n" + 
				"fhi.formato_id as id, \n" + 
				"fhi.EVENTO_ID as idPadre, \n" + 
				"'Hoja de Ingreso' as nombre, \n" + 
				"'HI' as tipo, \n" + 
				"fhi.ts_creacion as fecha, \n" + 
				"false as mostrarHijos, \n" + 
				"fhi.ts_eliminacion as fechaAnulacion, \n" + 
				"fhi.us_eliminacion as usuarioAnulacion, \n" + 
				"fhi.us_creacion as usuarioRegistro, \n" + 
				"UPPER(CONCAT(ap.PATERNO, \n" + 
				"IF(ISNULL(ap.MATERNO)=0, ' ', ''), \n" + 
				"IFNULL(ap.MATERNO, '') , ', ', \n" + 
				"ap.NOMBRE))  as nombreAnulacion, \n" + 
				"UPPER(CONCAT(ap1.PATERNO, \n" + 
				"IF(ISNULL(ap1.MATERNO)=0, ' ', ''), \n" + 
				"IFNULL(ap1.MATERNO, '') , ', ', \n" + 
				"ap1.NOMBRE))  as nombreRegistro, \n" + 
				"fhi.nota_aclaratoria as nota, \n" + 
				"motivo.nombre as motivo \n" + 
				"FROM form_hoja_ingresos fhi \n" + 
				"LEFT JOIN adm_usuario usuarioReg on fhi.us_creacion = usuarioReg.USERNAME \n" + 
				"LEFT JOIN adm_usuario usuarioAnula on fhi.us_eliminacion = usuarioAnula.USERNAME \n" + 
				"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id \n" + 
				"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id \n" + 
				"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id \n" + 
				"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id \n" + 
				"LEFT JOIN form_cat_motivo_anulacion motivo on fhi.motivo_anulacion_id = motivo.motivo_anulacion_id \n" + 
				"WHERE fhi.paciente_id = "+pacienteId+" " + 
				"UNION ALL \n" + 
				"SELECT DISTINCT \n" + 
				"fne.formato_id as id, \n" + 
				"fne.EVENTO_ID as idPadre, \n" + 
				"'Notas de evolución' as nombre, \n" + 
				"'NE' as tipo, \n" + 
				"fne.ts_creacion as fecha, \n" + 
				"false as mostrarHijos, \n" + 
				"fne.ts_eliminacion as fechaAnulacion, \n" + 
				"fne.us_eliminacion as usuarioAnulacion, \n" + 
				"fne.us_creacion as usuarioRegistro, \n" + 
				"UPPER(CONCAT(ap.PATERNO, \n" + 
				"IF(ISNULL(ap.MATERNO)=0, ' ', ''), \n" + 
				"IFNULL(ap.MATERNO, '') , ', ', \n" + 
				"ap.NOMBRE))  as nombreAnulacion, \n" + 
				"UPPER(CONCAT(ap1.PATERNO, \n" + 
				"IF(ISNULL(ap1.MATERNO)=0, ' ', ''), \n" + 
				"IFNULL(ap1.MATERNO, '') , ', ', \n" + 
				"ap1.NOMBRE))  as nombreRegistro, \n" + 
				"fne.nota_aclaratoria as nota, \n" + 
				"motivo.nombre as motivo \n" + 
				"FROM form_notas_evolucion fne \n" + 
				"LEFT JOIN adm_usuario usuarioReg on fne.us_creacion = usuarioReg.USERNAME \n" + 
				"LEFT JOIN adm_usuario usuarioAnula on fne.us_eliminacion = usuarioAnula.USERNAME \n" + 
				"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id \n" + 
				"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id \n" + 
				"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id \n" + 
				"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id \n" + 
				"LEFT JOIN form_cat_motivo_anulacion motivo on fne.motivo_anulacion_id = motivo.motivo_anulacion_id \n" + 
				"WHERE fne.paciente_id = "+pacienteId+" " + 
				"UNION ALL \n" + 
				"SELECT DISTINCT \n" + 
				"fom.formato_id as id, \n" + 
				"fom.EVENTO_ID as idPadre, \n" + 
				"'Órdenes del médico' as nombre, \n" + 
				"'OM' as tipo, \n" + 
				"fom.ts_creacion as fecha, \n" + 
				"false as mostrarHijos, \n" + 
				"fom.ts_eliminacion as fechaAnulacion, \n" + 
				"fom.us_eliminacion as usuarioAnulacion, \n" + 
				"fom.us_creacion as usuarioRegistro, \n" + 
				"UPPER(CONCAT(ap.PATERNO, \n" + 
				"IF(ISNULL(ap.MATERNO)=0, ' ', ''), \n" + 
				"IFNULL(ap.MATERNO, '') , ', ', \n" + 
				"ap.NOMBRE))  as nombreAnulacion, \n" + 
				"UPPER(CONCAT(ap1.PATERNO, \n" + 
				"IF(ISNULL(ap1.MATERNO)=0, ' ', ''), \n" + 
				"IFNULL(ap1.MATERNO, '') , ', ', \n" + 
				"ap1.NOMBRE))  as nombreRegistro, \n" + 
				"fom.nota_aclaratoria as nota, \n" + 
				"motivo.nombre as motivo \n" + 
				"FROM form_ordenes_medico fom \n" + 
				"LEFT JOIN adm_usuario usuarioReg on fom.us_creacion = usuarioReg.USERNAME \n" + 
				"LEFT JOIN adm_usuario usuarioAnula on fom.us_eliminacion = usuarioAnula.USERNAME \n" + 
				"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id \n" + 
				"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id \n" + 
				"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id \n" + 
				"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id \n" + 
				"LEFT JOIN form_cat_motivo_anulacion motivo on fom.motivo_anulacion_id = motivo.motivo_anulacion_id \n" + 
				"WHERE fom.paciente_id = "+pacienteId+" " + 
				"UNION ALL \n" + 
				"SELECT DISTINCT \n" + 
				"fom.formato_id as id, \n" + 
				"fom.EVENTO_ID as idPadre, \n" + 
				"'Hoja de consulta Urgencias' as nombre, \n" + 
				"'HCU' as tipo, \n" + 
				"fom.ts_creacion as fecha, \n" + 
				"false as mostrarHijos, \n" + 
				"fom.ts_eliminacion as fechaAnulacion, \n" + 
				"fom.us_eliminacion as usuarioAnulacion, \n" + 
				"fom.us_creacion as usuarioRegistro, \n" + 
				"UPPER(CONCAT(ap.PATERNO, \n" + 
				"IF(ISNULL(ap.MATERNO)=0, ' ', ''), \n" + 
				"IFNULL(ap.MATERNO, '') , ', ', \n" + 
				"ap.NOMBRE))  as nombreAnulacion, \n" + 
				"UPPER(CONCAT(ap1.PATERNO, \n" + 
				"IF(ISNULL(ap1.MATERNO)=0, ' ', ''), \n" + 
				"IFNULL(ap1.MATERNO, '') , ', ', \n" + 
				"ap1.NOMBRE))  as nombreRegistro, \n" + 
				"fom.nota_aclaratoria as nota, \n" + 
				"motivo.nombre as motivo \n" + 
				"FROM form_hoja_atencion_urgencias fom \n" + 
				"LEFT JOIN adm_usuario usuarioReg on fom.us_creacion = usuarioReg.USERNAME \n" + 
				"LEFT JOIN adm_usuario usuarioAnula on fom.us_eliminacion = usuarioAnula.USERNAME \n" + 
				"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id \n" + 
				"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id \n" + 
				"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id \n" + 
				"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id \n" + 
				"LEFT JOIN form_cat_motivo_anulacion motivo on fom.motivo_anulacion_id = motivo.motivo_anulacion_id \n" + 
				"WHERE fom.paciente_id = "+pacienteId+" " + 
				"UNION ALL \n" + 
				"SELECT DISTINCT \n" + 
				"fom.formato_id as id, \n" + 
				"fom.EVENTO_ID as idPadre, \n" + 
				"'Indicaciones Médicas' as nombre, \n" + 
				"'IM' as tipo, \n" + 
				"fom.ts_creacion as fecha, \n" + 
				"false as mostrarHijos, \n" + 
				"fom.ts_eliminacion as fechaAnulacion, \n" + 
				"fom.us_eliminacion as usuarioAnulacion, \n" + 
				"fom.us_creacion as usuarioRegistro, \n" + 
				"UPPER(CONCAT(ap.PATERNO, \n" + 
				"IF(ISNULL(ap.MATERNO)=0, ' ', ''), \n" + 
				"IFNULL(ap.MATERNO, '') , ', ', \n" + 
				"ap.NOMBRE))  as nombreAnulacion, \n" + 
				"UPPER(CONCAT(ap1.PATERNO, \n" + 
				"IF(ISNULL(ap1.MATERNO)=0, ' ', ''), \n" + 
				"IFNULL(ap1.MATERNO, '') , ', ', \n" + 
				"ap1.NOMBRE))  as nombreRegistro, \n" + 
				"fom.nota_aclaratoria as nota, \n" + 
				"motivo.nombre as motivo \n" + 
				"FROM form_indicaciones_medicas fom \n" + 
				"LEFT JOIN adm_usuario usuarioReg on fom.us_creacion = usuarioReg.USERNAME \n" + 
				"LEFT JOIN adm_usuario usuarioAnula on fom.us_eliminacion = usuarioAnula.USERNAME \n" + 
				"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id \n" + 
				"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id \n" + 
				"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id \n" + 
				"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id \n" + 
				"LEFT JOIN form_cat_motivo_anulacion motivo on fom.motivo_anulacion_id = motivo.motivo_anulacion_id \n" + 
				"WHERE fom.paciente_id = "+pacienteId+" " + 
				"UNION ALL \n" + 
				"SELECT DISTINCT \n" + 
				"fom.formato_id as id, \n" + 
				"fom.EVENTO_ID as idPadre, \n" + 
				"'Notificación Ministerio Público' as nombre, \n" + 
				"'NMP' as tipo, \n" + 
				"fom.ts_creacion as fecha, \n" + 
				"false as mostrarHijos, \n" + 
				"fom.ts_eliminacion as fechaAnulacion, \n" + 
				"fom.us_eliminacion as usuarioAnulacion, \n" + 
				"fom.us_creacion as usuarioRegistro, \n" + 
				"UPPER(CONCAT(ap.PATERNO, \n" + 
				"IF(ISNULL(ap.MATERNO)=0, ' ', ''), \n" + 
				"IFNULL(ap.MATERNO, '') , ', ', \n" + 
				"ap.NOMBRE))  as nombreAnulacion, \n" + 
				"UPPER(CONCAT(ap1.PATERNO, \n" + 
				"IF(ISNULL(ap1.MATERNO)=0, ' ', ''), \n" + 
				"IFNULL(ap1.MATERNO, '') , ', ', \n" + 
				"ap1.NOMBRE))  as nombreRegistro, \n" + 
				"fom.nota_aclaratoria as nota, \n" + 
				"motivo.nombre as motivo \n" + 
				"FROM form_notificacion_ministerio_publico fom \n" + 
				"LEFT JOIN adm_usuario usuarioReg on fom.us_creacion = usuarioReg.USERNAME \n" + 
				"LEFT JOIN adm_usuario usuarioAnula on fom.us_eliminacion = usuarioAnula.USERNAME \n" + 
				"LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id \n" + 
				"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id \n" + 
				"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id \n" + 
				"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id \n" + 
				"LEFT JOIN form_cat_motivo_anulacion motivo on fom.motivo_anulacion_id = motivo.motivo_anulacion_id \n" + 
				"WHERE fom.paciente_id = "+pacienteId+" " + 
				"UNION ALL \n" + 
				"SELECT DISTINCT fom.formato_id as id, fom.EVENTO_ID as idPadre, 'Servicios de Promoción y Prevención Para una Mejor Salud' as nombre, 'SPPMS' as tipo, fom.ts_creacion as fecha, false as mostrarHijos, fom.ts_eliminacion as fechaAnulacion, fom.us_eliminacion as usuarioAnulacion, fom.us_creacion as usuarioRegistro, UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0, ' ', ''), IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE))  as nombreAnulacion, UPPER(CONCAT(ap1.PATERNO, IF(ISNULL(ap1.MATERNO)=0, ' ', ''), IFNULL(ap1.MATERNO, '') , ', ', ap1.NOMBRE))  as nombreRegistro, fom.nota_aclaratoria as nota, motivo.nombre as motivo FROM form_spppms fom LEFT JOIN adm_usuario usuarioReg on fom.us_creacion = usuarioReg.USERNAME LEFT JOIN adm_usuario usuarioAnula on fom.us_eliminacion = usuarioAnula.USERNAME LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id \n" + 
				"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id \n" + 
				"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id \n" + 
				"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id \n" + 
				"LEFT JOIN form_cat_motivo_anulacion motivo on fom.motivo_anulacion_id = motivo.motivo_anulacion_id WHERE fom.paciente_id = "+pacienteId+" " + 
				"UNION ALL \n" + 
				"SELECT DISTINCT fom.formato_id as id, fom.EVENTO_ID as idPadre, 'Nota Médica de Evolución de Consulta Externa Servicio de Consulta General' as nombre, 'NMECESCG' as tipo, fom.ts_creacion as fecha, false as mostrarHijos, fom.ts_eliminacion as fechaAnulacion, fom.us_eliminacion as usuarioAnulacion, fom.us_creacion as usuarioRegistro, UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0, ' ', ''), IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE))  as nombreAnulacion, UPPER(CONCAT(ap1.PATERNO, IF(ISNULL(ap1.MATERNO)=0, ' ', ''), IFNULL(ap1.MATERNO, '') , ', ', ap1.NOMBRE))  as nombreRegistro, fom.nota_aclaratoria as nota, motivo.nombre as motivo FROM form_nota_evolucion_global fom LEFT JOIN adm_usuario usuarioReg on fom.us_creacion = usuarioReg.USERNAME LEFT JOIN adm_usuario usuarioAnula on fom.us_eliminacion = usuarioAnula.USERNAME LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id \n" + 
				"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id \n" + 
				"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id \n" + 
				"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id \n" + 
				"LEFT JOIN form_cat_motivo_anulacion motivo on fom.motivo_anulacion_id = motivo.motivo_anulacion_id WHERE fom.paciente_id = "+pacienteId+" " + 
				"UNION ALL \n" + 
				"SELECT DISTINCT fhc.formato_id as id, fhc.EVENTO_ID as idPadre, 'Historia Clinica' as nombre, 'HC' as tipo, fhc.ts_creacion as fecha, false as mostrarHijos, fhc.ts_eliminacion as fechaAnulacion, fhc.us_eliminacion as usuarioAnulacion, fhc.us_creacion as usuarioRegistro, UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0, ' ', ''), IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE))  as nombreAnulacion, UPPER(CONCAT(ap1.PATERNO, IF(ISNULL(ap1.MATERNO)=0, ' ', ''), IFNULL(ap1.MATERNO, '') , ', ', ap1.NOMBRE))  as nombreRegistro, fhc.nota_aclaratoria as nota, motivo.nombre as motivo FROM form_ce_historia_clinica_general fhc LEFT JOIN adm_usuario usuarioReg on fhc.us_creacion = usuarioReg.USERNAME LEFT JOIN adm_usuario usuarioAnula on fhc.us_eliminacion = usuarioAnula.USERNAME LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id \n" + 
				"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id \n" + 
				"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id \n" + 
				"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id \n" + 
				"LEFT JOIN form_cat_motivo_anulacion motivo on fhc.motivo_anulacion_id = motivo.motivo_anulacion_id WHERE fhc.paciente_id = "+pacienteId+" " + 
				"UNION ALL \n" + 
				"SELECT DISTINCT fnmc.formato_id as id, fnmc.EVENTO_ID as idPadre, 'Nota Médica Consulta' as nombre, 'NMC' as tipo, fnmc.ts_creacion as fecha, false as mostrarHijos, fnmc.ts_eliminacion as fechaAnulacion, fnmc.us_eliminacion as usuarioAnulacion, fnmc.us_creacion as usuarioRegistro, UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0, ' ', ''), IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE))  as nombreAnulacion, UPPER(CONCAT(ap1.PATERNO, IF(ISNULL(ap1.MATERNO)=0, ' ', ''), IFNULL(ap1.MATERNO, '') , ', ', ap1.NOMBRE))  as nombreRegistro, fnmc.nota_aclaratoria as nota, motivo.nombre as motivo FROM form_nota_medica_consulta fnmc LEFT JOIN adm_usuario usuarioReg on fnmc.us_creacion = usuarioReg.USERNAME LEFT JOIN adm_usuario usuarioAnula on fnmc.us_eliminacion = usuarioAnula.USERNAME LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id \n" + 
				"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id \n" + 
				"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id \n" + 
				"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id \n" + 
				"LEFT JOIN form_cat_motivo_anulacion motivo on fnmc.motivo_anulacion_id = motivo.motivo_anulacion_id WHERE fnmc.paciente_id = "+pacienteId+" " + 
				"UNION ALL \n" + 
				"SELECT DISTINCT fne2.formato_id as id, fne2.EVENTO_ID as idPadre, 'Notas de enfermeria' as nombre, 'NDE' as tipo, fne2.ts_creacion as fecha, false as mostrarHijos, fne2.ts_eliminacion as fechaAnulacion, fne2.us_eliminacion as usuarioAnulacion, fne2.us_creacion as usuarioRegistro, UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0, ' ', ''), IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE))  as nombreAnulacion, UPPER(CONCAT(ap1.PATERNO, IF(ISNULL(ap1.MATERNO)=0, ' ', ''), IFNULL(ap1.MATERNO, '') , ', ', ap1.NOMBRE))  as nombreRegistro, fne2.nota_aclaratoria as nota, motivo.nombre as motivo FROM form_notas_enfermeria fne2 LEFT JOIN adm_usuario usuarioReg on fne2.us_creacion = usuarioReg.USERNAME LEFT JOIN adm_usuario usuarioAnula on fne2.us_eliminacion = usuarioAnula.USERNAME LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id \n" + 
				"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id \n" + 
				"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id \n" + 
				"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id \n" + 
				"LEFT JOIN form_cat_motivo_anulacion motivo on fne2.motivo_anulacion_id = motivo.motivo_anulacion_id WHERE fne2.paciente_id = "+pacienteId+" " + 
				"UNION ALL \n" + 
				"SELECT DISTINCT fvc.formato_id as id, fvc.EVENTO_ID as idPadre, 'Valoración del Catéter' as nombre, 'VC' as tipo, fvc.ts_creacion as fecha, false as mostrarHijos, fvc.ts_eliminacion as fechaAnulacion, fvc.us_eliminacion as usuarioAnulacion, fvc.us_creacion as usuarioRegistro, UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0, ' ', ''), IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE))  as nombreAnulacion, UPPER(CONCAT(ap1.PATERNO, IF(ISNULL(ap1.MATERNO)=0, ' ', ''), IFNULL(ap1.MATERNO, '') , ', ', ap1.NOMBRE))  as nombreRegistro, fvc.nota_aclaratoria as nota, motivo.nombre as motivo FROM form_valoracion_cateter fvc LEFT JOIN adm_usuario usuarioReg on fvc.us_creacion = usuarioReg.USERNAME LEFT JOIN adm_usuario usuarioAnula on fvc.us_eliminacion = usuarioAnula.USERNAME LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id \n" + 
				"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id \n" + 
				"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id \n" + 
				"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id \n" + 
				"LEFT JOIN form_cat_motivo_anulacion motivo on fvc.motivo_anulacion_id = motivo.motivo_anulacion_id WHERE fvc.paciente_id = "+pacienteId+" " + 
				"UNION ALL \n" + 
				"SELECT DISTINCT fcl.formato_id as id, fcl.EVENTO_ID as idPadre, 'Control de Liquidos' as nombre, 'CL' as tipo, fcl.ts_creacion as fecha, false as mostrarHijos, fcl.ts_eliminacion as fechaAnulacion, fcl.us_eliminacion as usuarioAnulacion, fcl.us_creacion as usuarioRegistro, UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0, ' ', ''), IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE))  as nombreAnulacion, UPPER(CONCAT(ap1.PATERNO, IF(ISNULL(ap1.MATERNO)=0, ' ', ''), IFNULL(ap1.MATERNO, '') , ', ', ap1.NOMBRE))  as nombreRegistro, fcl.nota_aclaratoria as nota, motivo.nombre as motivo FROM form_control_liquidos fcl LEFT JOIN adm_usuario usuarioReg on fcl.us_creacion = usuarioReg.USERNAME LEFT JOIN adm_usuario usuarioAnula on fcl.us_eliminacion = usuarioAnula.USERNAME LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id \n" + 
				"LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id \n" + 
				"LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id \n" + 
				"LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id \n" + 
				"LEFT JOIN form_cat_motivo_anulacion motivo on fcl.motivo_anulacion_id = motivo.motivo_anulacion_id WHERE fcl.paciente_id = "+pacienteId+" ORDER BY fecha DESC";
		// Passes the unfiltered query to the mapper's separate full-history entry point, which
		// returns the rows already sorted by the ORDER BY at the end of the text.
		List<RavlDTO> lista = ravlDAOMyBatis.listarHistoricoFull(QRY);
		// Returns the mapper's list unchanged, so its newest-first order and its flat mix of node
		// kinds reach the caller exactly as the database produced them.
		return lista;
	}

}
