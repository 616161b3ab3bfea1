/*
 * Builds MySQL SELECT statements for schedules (agendas), their log copies, their rooms and their
 * slots by joining the method arguments into fixed query text. It then passes that text to one of
 * two injected MyBatis mappers, which run it and return the DTO lists. Most methods go through
 * agendaDAOMybatis, while the cross lookup and the date-range search use agendaDAO. The class
 * keeps no state besides the two mappers. Several results feed one another: a log row's
 * agendaBitacoraId is the key that listarEspaciosAgendaBitacora and cuposAgendaBitacora take.
 */
package com.talvemex.his.admin.mdb.repositoryImpl;

import com.talvemex.his.admin.mdb.repository.AgendaDAO;
import com.talvemex.his.admin.mdb.repository.mybatis.AgendaDAOMybatisAdmin;
import com.talvemex.his.mdb.dao.mybatis.Core.AgendaMybatis;
import com.talvemex.his.mdb.dto.AgendaDTO;
import com.talvemex.his.mdb.dto.AgendaEspacioDTO;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository("agendaDAO")
@Transactional
public class AgendaDAOImpl implements AgendaDAO {

	/**
	 * This mapper runs the finished SQL strings built below. The AS aliases in each query name the
	 * columns it gets back.
	 */
	@Autowired
	private AgendaDAOMybatisAdmin agendaDAOMybatis;
	
	/**
	 * This core mapper is used by obtenerCruce and listarAgendasTipoConsulta.
	 */
	@Autowired
	private AgendaMybatis agendaDAO;
	
	/**
	 * Returns the agendas of a service or specialty that belong to no personnel and no equipment.
	 * The IS NULL tests keep these apart from the rows that listarAgendaPersonal and
	 * listarAgendaEquipo return. A null servicioId is joined in as the text null, and "= null"
	 * matches no row.
	 */
	@Override
	public List<AgendaDTO> listarAgendaServicio(Integer servicioId) {
		// LEFT JOINs keep an agenda even when its hospital, specialty or consultation type has no
		// match; those name columns then come back null. tClave reports only whether
		// CLAVE_CUPO_EXTRA is set, so the key itself is never returned. DISTINCT collapses
		// identical rows that a join can produce.
		String QRY = "SELECT DISTINCT "+
				"agenda.ADM_AGENDA_ID         	AS agendaId, "+
				"hospital.NOMBRE              	AS hospital, "+
				"hospital.HOSPITAL_ID         	AS hospitalId, "+
				"agenda.TIPO_AGENDA		      	AS tipoAgenda, "+
				"agenda.TIPO_CONSULTA_ID      	AS tipoConsultaId, "+
				"agenda.PETICION_EXPEDIENTE_ID	AS peticionExpedienteId, "+
				"agenda.NOMBRE             	  	AS nombre, "+
				"servEspecialidad.NOMBRE      	AS servicioEspecialidad, "+
				"servEspecialidad.SERV_ESPECIALIDAD_ID AS servEspecialidadId, "+
				"agenda.FECHA_CONSULTA_INICIO 	AS consultaInicio, "+
				"agenda.FECHA_CONSULTA_FIN    	AS consultaFin, "+
				"agenda.DESCANSO_INICIO       	AS descansoInicio, "+
				"agenda.DESCANSO_FIN          	AS descansoFin, "+
				"agenda.DURACION              	AS duracion, "+
				"agenda.NUM_PACIENTES         	AS nPaciente, "+
				"agenda.DIAS                  	AS dias, "+
				"tipoConsulta.NOMBRE          	AS tipoConsulta, "+
				"agenda.REQUIERE_CONFIRMAR     	AS requiereConfirmacion, "+
				"agenda.EXTENSIBLE            	AS extensible, "+
				"agenda.DIAS_FESTIVOS         	AS diasFestivos, "+
				"agenda.FACTURABLE            	AS facturable, "+
				"agenda.LIMITE_CUPO_EXTRA     	AS limiteCupoExtra, "+
				"CASE WHEN agenda.CLAVE_CUPO_EXTRA IS NULL THEN false ELSE true END "+
				"					 AS tClave "+
				"FROM adm_agenda agenda "+
				"LEFT JOIN adm_hospital hospital on agenda.HOSPITAL_ID = hospital.HOSPITAL_ID "+
				"LEFT JOIN adm_cat_serv_especialidad servEspecialidad on agenda.SERV_ESPECIALIDAD_ID = servEspecialidad.SERV_ESPECIALIDAD_ID "+
				"LEFT JOIN adm_cat_tipo_consulta tipoConsulta on agenda.TIPO_CONSULTA_ID = tipoConsulta.TIPO_CONSULTA_ID "+
				"LEFT JOIN nom_cat_peticion_expediente peticionExpediente on agenda.PETICION_EXPEDIENTE_ID = peticionExpediente.PETICION_EXPEDIENTE_ID "+
				"WHERE agenda.SERV_ESPECIALIDAD_ID = "+servicioId+" "+
				"AND agenda.PERSONAL_ID IS NULL AND agenda.EQUIPO_ID IS NULL";
		return agendaDAOMybatis.listarAgendaServicio(QRY);
	}

	/**
	 * Returns every agenda of one personnel id, whatever its specialty. It has the same columns as
	 * the service query, in a different order.
	 */
	@Override
	public List<AgendaDTO> listarAgendaPersonal(Integer personalId) {
		String QRY = "SELECT DISTINCT "+
				"agenda.ADM_AGENDA_ID         AS agendaId, "+
				"hospital.NOMBRE              AS hospital, "+
				"hospital.HOSPITAL_ID         	AS hospitalId, "+
				"agenda.TIPO_AGENDA		      	AS tipoAgenda, "+
				"agenda.TIPO_CONSULTA_ID      	AS tipoConsultaId, "+
				"agenda.PETICION_EXPEDIENTE_ID	AS peticionExpedienteId, "+
				"agenda.NOMBRE             	  AS nombre, "+
				"servEspecialidad.NOMBRE      AS servicioEspecialidad, "+
				"servEspecialidad.SERV_ESPECIALIDAD_ID AS servEspecialidadId, "+
				"agenda.REQUIERE_CONFIRMAR     	AS requiereConfirmacion, "+
				"agenda.FECHA_CONSULTA_INICIO AS consultaInicio, "+
				"agenda.FECHA_CONSULTA_FIN    AS consultaFin, "+
				"agenda.DESCANSO_INICIO       AS descansoInicio, "+
				"agenda.DESCANSO_FIN          AS descansoFin, "+
				"agenda.DURACION              AS duracion, "+
				"agenda.NUM_PACIENTES         AS nPaciente, "+
				"agenda.DIAS                  AS dias, "+
				"tipoConsulta.NOMBRE          AS tipoConsulta, "+
				"agenda.EXTENSIBLE            AS extensible, "+
				"agenda.DIAS_FESTIVOS         AS diasFestivos, "+
				"agenda.FACTURABLE            AS facturable, "+
				"agenda.LIMITE_CUPO_EXTRA     AS limiteCupoExtra, "+
				"CASE WHEN agenda.CLAVE_CUPO_EXTRA IS NULL THEN false ELSE true END "+
				"					 AS tClave "+
				"FROM adm_agenda agenda "+
				"LEFT JOIN adm_hospital hospital on agenda.HOSPITAL_ID = hospital.HOSPITAL_ID "+
				"LEFT JOIN adm_cat_serv_especialidad servEspecialidad on agenda.SERV_ESPECIALIDAD_ID = servEspecialidad.SERV_ESPECIALIDAD_ID "+
				"LEFT JOIN adm_cat_tipo_consulta tipoConsulta on agenda.TIPO_CONSULTA_ID = tipoConsulta.TIPO_CONSULTA_ID "+
				"LEFT JOIN nom_cat_peticion_expediente peticionExpediente on agenda.PETICION_EXPEDIENTE_ID = peticionExpediente.PETICION_EXPEDIENTE_ID "+
				"WHERE agenda.PERSONAL_ID = "+personalId;
		return agendaDAOMybatis.listarAgendaPersonal(QRY);
	}

	/**
	 * Returns every agenda tied to one equipment id, with the same columns and joins as the
	 * personnel query.
	 */
	@Override
	public List<AgendaDTO> listarAgendaEquipo(Integer equipoId) {
		String QRY = "SELECT DISTINCT "+
				"agenda.ADM_AGENDA_ID         AS agendaId, "+
				"hospital.NOMBRE              AS hospital, "+
				"hospital.HOSPITAL_ID         	AS hospitalId, "+
				"agenda.TIPO_AGENDA		      	AS tipoAgenda, "+
				"agenda.TIPO_CONSULTA_ID      	AS tipoConsultaId, "+
				"agenda.PETICION_EXPEDIENTE_ID	AS peticionExpedienteId, "+
				"agenda.NOMBRE             	  AS nombre, "+
				"servEspecialidad.NOMBRE      AS servicioEspecialidad, "+
				"servEspecialidad.SERV_ESPECIALIDAD_ID AS servEspecialidadId, "+
				"agenda.REQUIERE_CONFIRMAR     	AS requiereConfirmacion, "+
				"agenda.FECHA_CONSULTA_INICIO AS consultaInicio, "+
				"agenda.FECHA_CONSULTA_FIN    AS consultaFin, "+
				"agenda.DESCANSO_INICIO       AS descansoInicio, "+
				"agenda.DESCANSO_FIN          AS descansoFin, "+
				"agenda.DURACION              AS duracion, "+
				"agenda.NUM_PACIENTES         AS nPaciente, "+
				"agenda.DIAS                  AS dias, "+
				"tipoConsulta.NOMBRE          AS tipoConsulta, "+
				"agenda.EXTENSIBLE            AS extensible, "+
				"agenda.DIAS_FESTIVOS         AS diasFestivos, "+
				"agenda.FACTURABLE            AS facturable, "+
				"agenda.LIMITE_CUPO_EXTRA     AS limiteCupoExtra, "+
				"CASE WHEN agenda.CLAVE_CUPO_EXTRA IS NULL THEN false ELSE true END "+
				"					 AS tClave "+
				"FROM adm_agenda agenda "+
				"LEFT JOIN adm_hospital hospital on agenda.HOSPITAL_ID = hospital.HOSPITAL_ID "+
				"LEFT JOIN adm_cat_serv_especialidad servEspecialidad on agenda.SERV_ESPECIALIDAD_ID = servEspecialidad.SERV_ESPECIALIDAD_ID "+
				"LEFT JOIN adm_cat_tipo_consulta tipoConsulta on agenda.TIPO_CONSULTA_ID = tipoConsulta.TIPO_CONSULTA_ID "+
				"LEFT JOIN nom_cat_peticion_expediente peticionExpediente on agenda.PETICION_EXPEDIENTE_ID = peticionExpediente.PETICION_EXPEDIENTE_ID "+
				"WHERE agenda.EQUIPO_ID = "+equipoId;
		return agendaDAOMybatis.listarAgendaEquipo(QRY);
	}

	/**
	 * Reads the log table adm_agenda_bitacora under the alias agenda so the usual joins still
	 * apply. It returns every logged copy of one agenda, each with its own agendaBitacoraId. It
	 * leaves out hospitalId, tipoAgenda and the id columns that the live queries return.
	 */
	@Override
	public List<AgendaDTO> listarBitacoraAgenda(Integer agendaId) {
		String QRY = "SELECT DISTINCT "+
				"agenda.ADM_AGENDA_BITACORA_ID	AS agendaBitacoraId, "+
				"agenda.ADM_AGENDA_ID         	AS agendaId, "+
				"hospital.NOMBRE              	AS hospital, "+
				"agenda.NOMBRE             	  	AS nombre, "+
				"servEspecialidad.NOMBRE      	AS servicioEspecialidad, "+
				"servEspecialidad.SERV_ESPECIALIDAD_ID AS servEspecialidadId, "+
				"agenda.REQUIERE_CONFIRMAR     	AS requiereConfirmacion, "+
				"agenda.FECHA_CONSULTA_INICIO 	AS consultaInicio, "+
				"agenda.FECHA_CONSULTA_FIN    	AS consultaFin, "+
				"agenda.DESCANSO_INICIO       	AS descansoInicio, "+
				"agenda.DESCANSO_FIN          	AS descansoFin, "+
				"agenda.DURACION              	AS duracion, "+
				"agenda.NUM_PACIENTES         	AS nPaciente, "+
				"agenda.DIAS                  	AS dias, "+
				"tipoConsulta.NOMBRE          	AS tipoConsulta, "+
				"agenda.EXTENSIBLE            	AS extensible, "+
				"agenda.DIAS_FESTIVOS         	AS diasFestivos, "+
				"agenda.FACTURABLE            	AS facturable, "+
				"agenda.LIMITE_CUPO_EXTRA     	AS limiteCupoExtra, "+
				"CASE WHEN agenda.CLAVE_CUPO_EXTRA IS NULL THEN false ELSE true END "+
				"					 	AS tClave "+
				"FROM adm_agenda_bitacora agenda "+
				"LEFT JOIN adm_hospital hospital on agenda.HOSPITAL_ID = hospital.HOSPITAL_ID "+
				"LEFT JOIN adm_cat_serv_especialidad servEspecialidad on agenda.SERV_ESPECIALIDAD_ID = servEspecialidad.SERV_ESPECIALIDAD_ID "+
				"LEFT JOIN adm_cat_tipo_consulta tipoConsulta on agenda.TIPO_CONSULTA_ID = tipoConsulta.TIPO_CONSULTA_ID "+
				"LEFT JOIN nom_cat_peticion_expediente peticionExpediente on agenda.PETICION_EXPEDIENTE_ID = peticionExpediente.PETICION_EXPEDIENTE_ID "+
				"WHERE agenda.ADM_AGENDA_ID = "+agendaId;
		return agendaDAOMybatis.listarBitacoraAgenda(QRY);
	}

	/**
	 * Lists the rooms assigned to an agenda by following room to sala to treatment unit. A room
	 * with no sala yields null salaId and uTratId, but the row is still returned.
	 */
	@Override
	public List<AgendaEspacioDTO> listarEspaciosAgenda(Integer agendaId) {
		String QRY = "SELECT DISTINCT "+
				"espacio.ADM_AGENDA_ESPACIO_ID	AS espacioId, "+
				"espacio.ADM_AGENDA_ID			AS agendaId, "+
				"espacio.CONSULTORIO_ID			AS consultorioId, "+
				"cons.NOMBRE					AS nombre, "+
				"cons.CVE						AS clave, "+
				"sala.SALA_ID					AS salaId, "+
				"uTrat.UNIDAD_TRATAMIENTO_ID	AS uTratId, "+
				"espacio.FECHA_REGISTRO			AS fechaRegistro, "+
				"espacio.USUARIO_REGISTRO		AS usuarioRegistro "+
				"FROM adm_agenda_espacio espacio "+
				"LEFT JOIN adm_consultorio cons on espacio.CONSULTORIO_ID = cons.CONSULTORIO_ID "+
				"LEFT JOIN adm_sala sala on cons.SALA_ID = sala.SALA_ID "+
				"LEFT JOIN adm_unidad_tratamiento uTrat on sala.UNIDAD_TRATAMIENTO_ID = uTrat.UNIDAD_TRATAMIENTO_ID "+
				"WHERE espacio.ADM_AGENDA_ID = "+agendaId;
		return agendaDAOMybatis.listarEspaciosAgenda(QRY);
	}

	/**
	 * Works like listarEspaciosAgenda but reads the log table, keyed by log id. It returns only
	 * the room name and key, without the sala chain.
	 */
	@Override
	public List<AgendaEspacioDTO> listarEspaciosAgendaBitacora(Integer agendaBitacoraId) {
		String QRY = "SELECT DISTINCT "+
				"espacio.ADM_AGENDA_ESPACIO_BITACORA_ID	AS espacioId, "+
				"espacio.ADM_AGENDA_BITACORA_ID			AS agendaBitacoraId, "+
				"espacio.CONSULTORIO_ID					AS consultorioId, "+
				"cons.NOMBRE							AS nombre, "+
				"cons.CVE								AS clave, "+
				"espacio.FECHA_REGISTRO					AS fechaRegistro, "+
				"espacio.USUARIO_REGISTRO				AS usuarioRegistro "+
				"FROM adm_agenda_espacio_bitacora espacio "+
				"LEFT JOIN adm_consultorio cons on espacio.CONSULTORIO_ID = cons.CONSULTORIO_ID "+
				"WHERE espacio.ADM_AGENDA_BITACORA_ID = "+agendaBitacoraId;
		return agendaDAOMybatis.listarEspaciosAgendaBitacora(QRY);
	}

	/**
	 * Passes the id unchanged to the core mapper and returns its map as is.
	 */
	@Override
	public Map obtenerCruce(Integer agendaId) {
		return agendaDAO.obtenerCruce(agendaId);
	}

	/**
	 * Finds agendas whose consultation period shares a day with fecha1 to fecha2, then narrows
	 * them by one of four target kinds. Both dates are required, and fecha1 should not be after
	 * fecha2.
	 */
	@Override
	public List<AgendaDTO> listarAgendasTipoConsulta(Integer tipoConsulta, Integer id, Date fecha1, Date fecha2) {	
		// A new formatter is made on each call because SimpleDateFormat is not thread-safe. It
		// keeps only the day in the JVM's default time zone, which matches the DATE() comparisons
		// applied to the columns.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		String fecha1Srt = df.format(fecha1);
		String fecha2Srt = df.format(fecha2);
		// The four OR cases are: the range starts before the agenda and ends inside it, starts
		// inside and ends after, lies fully inside, or covers it whole. Example with an agenda
		// from day 10 to day 20: a search of 5–12 matches case one, 15–25 case two, 12–18 case
		// three, 5–25 case four, and 1–8 matches none. The espacio join is there for the room
		// filter. DISTINCT removes the copies produced by agendas with several rooms.
		String QRY = "SELECT DISTINCT "+
				"agenda.ADM_AGENDA_ID         	AS agendaId, "+
				"hospital.NOMBRE              	AS hospital, "+
				"agenda.NOMBRE             	  	AS nombre, "+
				"servEspecialidad.NOMBRE      	AS servicioEspecialidad, "+
				"agenda.FECHA_CONSULTA_INICIO 	AS consultaInicio, "+
				"agenda.FECHA_CONSULTA_FIN    	AS consultaFin, "+
				"agenda.DESCANSO_INICIO       	AS descansoInicio, "+
				"agenda.DESCANSO_FIN          	AS descansoFin, "+
				"agenda.DURACION              	AS duracion, "+
				"agenda.NUM_PACIENTES         	AS nPaciente, "+
				"agenda.DIAS                  	AS dias, "+
				"tipoConsulta.NOMBRE          	AS tipoConsulta, "+
				"agenda.EXTENSIBLE            	AS extensible, "+
				"agenda.DIAS_FESTIVOS         	AS diasFestivos, "+
				"agenda.FACTURABLE            	AS facturable, "+
				"agenda.LIMITE_CUPO_EXTRA     	AS limiteCupoExtra, "+
				"CASE WHEN agenda.CLAVE_CUPO_EXTRA IS NULL THEN false ELSE true END "+
				"					 	AS tClave "+
				"FROM adm_agenda agenda "+
				"LEFT JOIN adm_hospital hospital on agenda.HOSPITAL_ID = hospital.HOSPITAL_ID "+
				"LEFT JOIN adm_cat_serv_especialidad servEspecialidad on agenda.SERV_ESPECIALIDAD_ID = servEspecialidad.SERV_ESPECIALIDAD_ID "+
				"LEFT JOIN adm_cat_tipo_consulta tipoConsulta on agenda.TIPO_CONSULTA_ID = tipoConsulta.TIPO_CONSULTA_ID "+
				"LEFT JOIN nom_cat_peticion_expediente peticionExpediente on agenda.PETICION_EXPEDIENTE_ID = peticionExpediente.PETICION_EXPEDIENTE_ID "+
				"LEFT JOIN adm_agenda_espacio espacio on agenda.ADM_AGENDA_ID = espacio.ADM_AGENDA_ID "+
				"WHERE ((DATE('"+fecha1Srt+"') <= DATE(agenda.FECHA_CONSULTA_INICIO) AND DATE('"+fecha2Srt+"') <= DATE(agenda.FECHA_CONSULTA_FIN) "+
				"AND DATE('"+fecha2Srt+"') >= DATE(agenda.FECHA_CONSULTA_INICIO)) "+
				"OR (DATE('"+fecha1Srt+"') >= DATE(agenda.FECHA_CONSULTA_INICIO) AND DATE('"+fecha2Srt+"') >= DATE(agenda.FECHA_CONSULTA_FIN) "+
				"AND DATE('"+fecha1Srt+"') <= DATE(agenda.FECHA_CONSULTA_FIN)) "+
				"OR (DATE('"+fecha1Srt+"') >= DATE(agenda.FECHA_CONSULTA_INICIO) AND DATE('"+fecha2Srt+"') <= DATE(agenda.FECHA_CONSULTA_FIN)) "+
				"OR (DATE('"+fecha1Srt+"') <= DATE(agenda.FECHA_CONSULTA_INICIO) AND DATE('"+fecha2Srt+"') >= DATE(agenda.FECHA_CONSULTA_FIN)))";
		// The codes are: 1 filters by room through espacio, 2 by personnel, 3 by service-only
		// agendas (the rule used in listarAgendaServicio), 4 by equipment. Any other code throws
		// before a query runs, and a null code throws NullPointerException on unboxing.
		switch (tipoConsulta){
			case 1:
				// The outer parentheses close the whole OR group, so each appended AND applies to
				// all four date cases.
				QRY = QRY + " AND espacio.CONSULTORIO_ID = "+id;
				break;
			case 2:
				QRY = QRY + " AND agenda.PERSONAL_ID = "+id;
				break;
			case 3:
				QRY = QRY + " AND agenda.SERV_ESPECIALIDAD_ID = "+id+" AND agenda.PERSONAL_ID IS NULL AND agenda.EQUIPO_ID IS NULL";
				break;
			case 4:
				QRY = QRY + " AND agenda.EQUIPO_ID = "+id;
				break;
			default: 
				throw new RuntimeException("Tipo de consulta desconocida");
		}
		// This query runs on the core mapper, not on the admin one.
		return agendaDAO.listarAgendasTipoConsulta(QRY);
	}

	/**
	 * Returns the ids of slots of an agenda whose deletion date and deletion user are both empty.
	 * agendaBitacoraId picks the mode: null means slots with no log link, 0 means slots still
	 * ending after now whatever their link, and any other value means slots of that log copy.
	 */
	@Override
	public List<BigInteger> cuposAgendaBitacora(Integer agendaId, Integer agendaBitacoraId) {
		String QRY = "SELECT cupo.ADM_AGENDA_CUPO_ID AS id "+
				"FROM adm_agenda_cupo cupo "+
				"LEFT JOIN adm_agenda_bitacora agendaBit on cupo.ADM_AGENDA_BITACORA_ID = agendaBit.ADM_AGENDA_BITACORA_ID "+
				"WHERE cupo.ADM_AGENDA_ID = "+agendaId+" AND cupo.FECHA_ELIMINACION is null and cupo.USUARIO_ELIMINACION is null";
		// Null is tested first because comparing a null Integer with 0 would unbox it and throw
		// NullPointerException.
		if (agendaBitacoraId == null){
			QRY = QRY + " AND cupo.ADM_AGENDA_BITACORA_ID IS NULL";
		}else if(agendaBitacoraId == 0){
			QRY = QRY + " AND cupo.FECHA_FIN > CURRENT_TIMESTAMP";
		}else {
			QRY = QRY + " AND cupo.ADM_AGENDA_BITACORA_ID = "+agendaBitacoraId;
		}
		return agendaDAOMybatis.cuposAgendaBitacora(QRY);
	}

  /**
   * Lists the hospital's agendas whose end is after the database's current time. The INNER JOIN
   * drops agendas without a hospital row. tipoAgendaDes is 'Agenda fija' only for TIPO_AGENDA 1;
   * any other value, null included, gives 'Agenda flexible'.
   */
  @Override
	public List<AgendaDTO> obtenerListaAgendasXHospitalDAO(Integer hospitalId) {
		// agente uses the switch codes of listarAgendasTipoConsulta. Personnel gives 2 and is
		// checked before equipment, which gives 4, so an agenda with both is 2; neither gives 3.
		// The personnel name is built as "PATERNO MATERNO, NOMBRE", and the space is added only
		// when MATERNO is not null. CONCAT returns null when no personnel row joins.
		String SQL_QRY = "SELECT "+
				"agenda.ADM_AGENDA_ID AS agendaId, "+
				"agenda.NOMBRE AS nombre, "+
				"agenda.FECHA_CONSULTA_INICIO AS consultaInicio, "+
				"agenda.FECHA_CONSULTA_FIN AS consultaFin, "+
				"agenda.TIPO_AGENDA AS tipoAgenda, "+
				"CASE "+
				" WHEN agenda.TIPO_AGENDA = 1 THEN 'Agenda fija' "+
				" ElSE 'Agenda flexible' END AS tipoAgendaDes, "+
				"CASE "+
				" WHEN agenda.PERSONAL_ID IS NOT NULL THEN 2 "+
				" WHEN agenda.EQUIPO_ID IS NOT NULL THEN 4 "+
				" WHEN agenda.PERSONAL_ID IS NULL AND agenda.EQUIPO_ID IS NULL THEN 3 END AS agente,"+
				"hospital.HOSPITAL_ID AS hospitalId, "+
				"hospital.NOMBRE AS hospital, "+
				"servicio.SERV_ESPECIALIDAD_ID AS servEspecialidadId, "+
				"servicio.NOMBRE as servicioEspecialidad, "+
				"personal.ADM_PROF_SALUD_GRAL_ID AS personalId, "+
			  "CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO) = 0, ' ', ''), "+
			  "IFNULL(personal.MATERNO, ''), ', ',  personal.NOMBRE) AS personal, "+
				"equipo.EQUIPO_ID AS equipoId, "+
				"equipo.NOMBRE AS equipo "+
				"FROM adm_agenda agenda "+
				"INNER JOIN adm_hospital hospital ON agenda.HOSPITAL_ID = hospital.HOSPITAL_ID "+
				"LEFT JOIN adm_cat_serv_especialidad servicio ON agenda.SERV_ESPECIALIDAD_ID = servicio.SERV_ESPECIALIDAD_ID "+
				"LEFT JOIN adm_personal personal ON agenda.PERSONAL_ID = personal.ADM_PROF_SALUD_GRAL_ID "+
				"LEFT JOIN adm_equipo equipo ON agenda.EQUIPO_ID = equipo.EQUIPO_ID "+
				" WHERE agenda.FECHA_CONSULTA_FIN > SYSDATE() AND hospital.HOSPITAL_ID = "+hospitalId;
		return agendaDAOMybatis.obtenerListaAgendasXHospitalDAO(SQL_QRY);
	}

	/**
	 * Left joins from the agenda mean an agenda with no rooms yields one row with a null
	 * consultorioId. An unknown agendaId yields an empty list.
	 */
	@Override
	public List<Integer> obtenerListaConsultoriosId(Integer agendaId) {
		String SQL_QRY = "SELECT "+
				" consultorio.CONSULTORIO_ID AS consultorioId "+
				"FROM adm_agenda agenda "+
				" LEFT JOIN adm_agenda_espacio espacio ON agenda.ADM_AGENDA_ID = espacio.ADM_AGENDA_ID "+
				" LEFT JOIN adm_consultorio consultorio ON espacio.CONSULTORIO_ID = consultorio.CONSULTORIO_ID"+
				" WHERE agenda.ADM_AGENDA_ID = "+agendaId;
		return agendaDAOMybatis.obtenerListaConsultoriosId(SQL_QRY);
	}
}
