/*
 * Builds complete SQL SELECT statements as plain strings and hands each one to the injected
 * MyBatis DAO, returning its list unchanged. The queries cover a patient event's clinical
 * petitions, its interconsultations, the active responses to one interconsultation, the active
 * equipment teams of a service/specialty, and the latest vital-sign readings of an event. Each
 * public method works on its own: it splices the given ids or DTO values into the text and makes
 * exactly one mapper call. The two petition queries also take a flag that picks an optional
 * date-range filter before their ordering clause. The only state shared between calls is the
 * injected mapper, and no call order is required.
 */
package com.talvemex.his.mdb.BQR.dao.impl;

import com.talvemex.his.mdb.BQR.dao.BqrPeticionesClinicasDAO;
import com.talvemex.his.mdb.Core.dto.CoreRespuestaInterconsultaDTO;
import com.talvemex.his.mdb.Core.dto.ListaPeticionesDTO;
import com.talvemex.his.mdb.dao.mybatis.BQR.BqrPeticionesClinicasDAOMyBatis;
import com.talvemex.his.mdb.dto.adm.AdmEquipoServEspecialidadDTO;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Registered as a Spring repository bean under the explicit name "BqrPeticionesClinicasDAO", so
 * lookups by that name resolve to this class.
 */
@Repository("BqrPeticionesClinicasDAO")
public class BqrPeticionesClinicasDAOImpl implements BqrPeticionesClinicasDAO {

	/**
	 * Receives every assembled SQL string; this class only builds text and relies on the mapper to
	 * run it and map the aliased columns into the returned DTOs or maps.
	 */
	@Autowired
	private BqrPeticionesClinicasDAOMyBatis bqrPeticionesClinicasDAOMyBatis;

	/*
	 * obtenerPeticionesClinicas -> Obtiene Peticiones Clinicas
	 */
	@Override
	public List<ListaPeticionesDTO> obtenerPeticionesClinicas(int bandera, ListaPeticionesDTO dto) {
		// Created on each call because SimpleDateFormat is not thread-safe and this bean is
		// shared; the pattern renders a day as four-digit year, month and day separated by
		// slashes, which the query wraps in DATE(...).
		SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");

		// Starts from the petition table and LEFT JOINs the event, patient, record, services,
		// status, test type, professional, CIE-10 and team tables. The WHERE conditions on
		// paciente and evento columns drop rows whose join found no match, so those two joins act
		// as inner joins in effect. A petition linked to several core_cita_equipo rows comes back
		// once per linked team. The literal 'Peticion Clinica' column tags each row's origin.
		String QRY_PETICION = "SELECT " + " paciente.ID_PACIENTE " + "                     AS pacienteId, " + " 'Peticion Clinica' "
				+ "                       AS tipoPeticion, " + " peticionesClinicas.PETICION_CLINICA_FOLIO AS noPeticion, "
				+ " peticionesClinicas.URGENTE " + "               AS prioridad, "
				+ " peticionesClinicas.PETICIONES_CLINICAS_ID AS peticionId, " + " paciente.NOMBRE " + "                          AS nombre, "
				+ " paciente.PRIMER_APELLIDO " + "                 AS paterno, "
				+ " paciente.SEGUNDO_APELLIDO " + "                AS materno, " + " paciente.FECHA_NACIMIENTO" + "					AS fechaNacimiento, "
				+ " expediente.NO_EXPEDIENTE " + "                 AS noExpediente, "
				+ " peticionesClinicas.FECHA_SUGERIDA " + "        AS fechaSugerida, "
				+ " peticionesClinicas.FECHA_REGISTRO " + "        AS fechaSolicitud, "
				+ " profesional.NOMBRE " + "                       AS nombreProf, "
				+ " profesional.PATERNO " + "                      AS paternoProf, "
				+ " profesional.MATERNO " + "                      AS maternoProf, "
				+ " servicioEspecialidad.NOMBRE " + "              AS servicioEspecialidad, "
				+ " servicioEspecialidad2.NOMBRE " + "             AS servicioEspecialidadSTE, " + " tipoEvento.NOMBRE "
				+ "                        AS tipoEvento, " + " evento.EVENTO_ID " + "                         AS eventoId, "
				+ " estatusPeticion.NOMBRE " + "                   AS estatus, " + " estatusPeticion.ESTATUS_PETICION_CLINICA_ID AS estatusPeticionClinicaId,"
				+ " peticionesClinicas.FECHA_SUGERIDA "         + "        AS fechaSugerida, "
				+ " tipoPrueba.NOMBRE " + "                        AS tipoPrueba, "
				+ " peticionesClinicas.DATOS_CLINICOS " + "        AS datosClinicos, "
				+ " cie.NOMBRE " + "                               AS diagnostico, "
				+ " cie.CLAVE " + "                               AS cveDiagnostico,"
				+ " equipo.NOMBRE" + "								AS equipo" + " FROM peticiones_clinicas" + " peticionesClinicas "
				+ " LEFT JOIN pac_evento evento ON peticionesClinicas.EVENTO_ID = evento.EVENTO_ID "
				+ " LEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE "
				+ " LEFT JOIN pac_expediente expediente ON paciente.ID_PACIENTE = expediente.PACIENTE_ID AND expediente.HOSPITAL_ID = evento.HOSPITAL_ID "
				+ " LEFT JOIN adm_cat_serv_especialidad servicioEspecialidad " + "  ON peticionesClinicas.SERV_ESPECIALIDAD_ID = servicioEspecialidad.SERV_ESPECIALIDAD_ID "
				+ " LEFT JOIN adm_cat_serv_especialidad servicioEspecialidad2  "
				+ " ON peticionesClinicas.SERV_ESPECIALIDAD_ID_STE = servicioEspecialidad2.SERV_ESPECIALIDAD_ID "
				+ " LEFT JOIN pac_episodio episodio ON evento.EPISODIO_ID = episodio.EPISODIO_ID "
				+ " LEFT JOIN cex_cita_paciente citaPaciente ON evento.EVENTO_ID = citaPaciente.EVENTO_ID"
				+ " LEFT JOIN nom_cat_tipo_evento tipoEvento ON evento.TIPO_EVENTO_ID = tipoEvento.TIPO_EVENTO_ID "
				+ " LEFT JOIN nom_cat_estatus_peticion_clinica estatusPeticion  " + "  ON peticionesClinicas.ESTATUS = estatusPeticion.ESTATUS_PETICION_CLINICA_ID "
				+ " LEFT JOIN cat_tipo_prueba tipoPrueba ON peticionesClinicas.TIPO_PRUEBA_ID = tipoPrueba.TIPO_PRUEBA_ID "
				+ " LEFT JOIN adm_personal profesional  " + "  ON peticionesClinicas.ADM_PROF_SALUD_GRAL_ID = profesional.ADM_PROF_SALUD_GRAL_ID "
				+ " LEFT JOIN nom_cat_cie_10 cie ON peticionesClinicas.CIE_10_ID = cie.CIE_10_ID "
				+ "	LEFT JOIN core_cita_equipo citaEquipo on peticionesClinicas.PETICIONES_CLINICAS_ID = citaEquipo.PETICION_CLINICA_ID"
				+ "	LEFT JOIN adm_equipo equipo on citaEquipo.EQUIPO_ID = equipo.EQUIPO_ID" + " WHERE paciente.ID_PACIENTE = " + dto.getPacienteId()
				+ " AND evento.EVENTO_ID = " + dto.getEventoId();

		// bandera selects the date column to filter: 1 uses FECHA_REGISTRO, 2 uses FECHA_SUGERIDA,
		// and any other value adds no date filter. Both dates must be set for 1 or 2, since each
		// is passed to the formatter. BETWEEN includes both ends, so a start and end on the same
		// day keep that whole day once DATE() strips the time.
		if (bandera == 1) {
			QRY_PETICION = QRY_PETICION + " AND DATE(peticionesClinicas.FECHA_REGISTRO) BETWEEN DATE( '" + df.format(dto.getFechaInicio()) + "') AND DATE('"
					+ df.format(dto.getFechafin()) + "') ";
		}

		// Same range clause as for flag 1, but on the suggested date, which the SELECT exposes as
		// fechaSugerida.
		if (bandera == 2) {
			QRY_PETICION = QRY_PETICION + " AND DATE(peticionesClinicas.FECHA_SUGERIDA) BETWEEN DATE( '" + df.format(dto.getFechaInicio()) + "') AND DATE('"
					+ df.format(dto.getFechafin()) + "') ";
		}

		// Appended last so it follows any date filter; rows with the highest URGENTE value come
		// first, and rows that tie keep no defined order.
		QRY_PETICION = QRY_PETICION + " ORDER BY peticionesClinicas.URGENTE DESC";

		// The mapper receives the finished statement text; the return value is its list as is.
		return bqrPeticionesClinicasDAOMyBatis.obtenerPeticionesClinicas(QRY_PETICION);
	}

	/*
	 * obtenerInterconsulta -> Obtiene Interconsultas
	 */
	@Override
	public List<ListaPeticionesDTO> obtenerInterconsulta(int bandera, ListaPeticionesDTO dto) {
		// Per-call formatter for the same reason as in obtenerPeticionesClinicas; both methods
		// must keep this pattern so their date filters read the same way.
		SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");

		// Uses the same alias names as the petition query, so rows fill the same
		// ListaPeticionesDTO type, with 'Interconsulta' in tipoPeticion telling the two kinds
		// apart. FECHA_SOLICITUD is exposed as fechaSugerida. servicioEspecialidadSTE holds the
		// requesting service and servicioEspecialidad the requested one. The solicitado columns
		// name the requested professional, and profesional names the one who made the request.
		String QRY_INTERCONSULTA = "SELECT " + "    paciente.ID_PACIENTE " +"              AS pacienteId, "
				+ "    paciente.FECHA_NACIMIENTO            " + "  AS fechaNacimiento,  "
				+"   interconsulta.MOTIVO_INTERCONSULTA " +"   AS motivo," 
				+ " solicitado.NOMBRE " + "                AS nombreProfS,"
				+ " solicitado.PATERNO " + "               AS paternoProfS,"
				+ " solicitado.MATERNO " + "               AS maternoProfS,"
				+ "     'Interconsulta' " + "                  AS tipoPeticion, "
				+ "       interconsulta.INTERCONSULTA_FOLIO AS noPeticion, "
				+ "       interconsulta.URGENTE " + "            AS prioridad, "
				+ "       interconsulta.INTERCONSULTA_ID " + "   AS peticionId, "
				+ "       paciente.NOMBRE " + "                  AS nombre, "
				+ "       paciente.PRIMER_APELLIDO " + "         AS paterno, "
				+ "       paciente.SEGUNDO_APELLIDO " + "        AS materno, "
				+ "       expediente.NO_EXPEDIENTE " + "         AS noExpediente, "
				+ "       interconsulta.FECHA_SOLICITUD " + "    AS fechaSugerida, "
				+ "       interconsulta.FECHA_REGISTRO " + "     AS fechaSolicitud, "
				+ "       evento.EVENTO_ID " + "                 AS eventoId, "
				+ "       servicioEspecialidad2.NOMBRE " + "     AS servicioEspecialidadSTE, "
				+ "       servicioEspecialidad.NOMBRE " + "      AS servicioEspecialidad, "
				+ "       profesional.NOMBRE " + "               AS nombreProf, "
				+ "       profesional.PATERNO " + "              AS paternoProf, "
				+ "       profesional.MATERNO " + "              AS maternoProf, "
				+ "       tipoEvento.NOMBRE " + "                AS tipoEvento, "
				+ "       estatusPeticion.NOMBRE " + "           AS estatus, " + "       estatusPeticion.ESTATUS_PETICION_CLINICA_ID AS estatusPeticionClinicaId, "
				+ "       tipoPrueba.NOMBRE " + "                AS tipoPrueba,  " +
				/* Datos de la respuesta general */
				" 	  interconsulta.OBSERVACION_GRL_RESPUESTA  AS respuestaGral, " +
				" 	  UPPER(concat(profesionalRes.PATERNO , IF(ISNULL(profesionalRes.MATERNO)=0, ' ', '') , "
				+ "IFNULL(profesionalRes.MATERNO, '') , ', ' , profesionalRes.NOMBRE)) AS profesionalRes,  " + "     cie.NOMBRE "
				+ "                               AS diagnostico " + "     " +

				" FROM core_interconsulta interconsulta" +

				"        LEFT JOIN pac_evento evento ON interconsulta.EVENTO_ID = evento.EVENTO_ID "
				+ "       LEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE "
				+ "       LEFT JOIN pac_expediente expediente ON paciente.ID_PACIENTE = expediente.PACIENTE_ID AND expediente.HOSPITAL_ID = evento.HOSPITAL_ID "
				+ "      LEFT JOIN adm_cat_serv_especialidad servicioEspecialidad2 ON interconsulta.SERV_ESP_SOLICITA_ID = servicioEspecialidad2.SERV_ESPECIALIDAD_ID "
				+ "       LEFT JOIN adm_cat_serv_especialidad servicioEspecialidad ON interconsulta.SERV_ESP_SOLICITADO_ID = servicioEspecialidad.SERV_ESPECIALIDAD_ID "
				+ "       LEFT JOIN pac_episodio episodio ON evento.EPISODIO_ID = episodio.EPISODIO_ID "
				+ "       LEFT JOIN nom_cat_tipo_evento tipoEvento ON evento.TIPO_EVENTO_ID = tipoEvento.TIPO_EVENTO_ID "
				+ "       LEFT JOIN nom_cat_estatus_peticion_clinica estatusPeticion ON interconsulta.ESTATUS_PETICION_ID = estatusPeticion.ESTATUS_PETICION_CLINICA_ID "
				+ "       LEFT JOIN cat_tipo_prueba tipoPrueba ON interconsulta.TIPO_PRUEBA_ID = tipoPrueba.TIPO_PRUEBA_ID "
				+ "       LEFT JOIN adm_personal profesional ON interconsulta.PROF_SALUD_SOLICITA_ID = profesional.ADM_PROF_SALUD_GRAL_ID "
				+ "       LEFT JOIN adm_personal profesionalRes ON interconsulta.PROF_SALUD_RESPUESTA_ID = profesionalRes.ADM_PROF_SALUD_GRAL_ID "
				+ "       LEFT JOIN nom_cat_cie_10 cie ON interconsulta.CIE_10_ID = cie.CIE_10_ID " 
				+ "  LEFT JOIN adm_personal solicitado on interconsulta.PROF_SALUD_SOLICITADO_ID = solicitado.ADM_PROF_SALUD_GRAL_ID "+

				"    WHERE paciente.ID_PACIENTE = " + dto.getPacienteId() + " AND evento.EVENTO_ID = " + dto.getEventoId();

		// Flag 1 filters on the registration timestamp. Flag 2 filters on FECHA_SOLICITUD, the
		// column aliased fechaSugerida, which mirrors the petition query's flag 2. Any other flag
		// leaves the range open. Both DTO dates must be non-null when a filter applies.
		if (bandera == 1) {
			QRY_INTERCONSULTA = QRY_INTERCONSULTA + " AND DATE(interconsulta.FECHA_REGISTRO) BETWEEN DATE( '" + df.format(dto.getFechaInicio()) + "') AND DATE('"
					+ df.format(dto.getFechafin()) + "') ";
		}
		// The two ifs are exclusive because bandera holds one value, so at most one date clause is
		// ever appended.
		if (bandera == 2) {
			QRY_INTERCONSULTA = QRY_INTERCONSULTA + " AND DATE(interconsulta.FECHA_SOLICITUD) BETWEEN DATE( '" + df.format(dto.getFechaInicio())
					+ "') AND DATE('" + df.format(dto.getFechafin()) + "') ";
		}

		// Urgency ordering is appended after the optional date clause, because ORDER BY must close
		// the statement.
		QRY_INTERCONSULTA = QRY_INTERCONSULTA + " ORDER BY interconsulta.URGENTE DESC";

		// The mapper gets the finished statement; its list is returned unchanged.
		return bqrPeticionesClinicasDAOMyBatis.obtenerInterconsulta(QRY_INTERCONSULTA);
	}

	/*
	 * obtenerRespuestaInterconsulta -> Obtiene Respuesta de Interconsulta
	 */
	@Override
	public List<CoreRespuestaInterconsultaDTO> obtenerRespuestaInterconsulta(int interconsultaId) {
		// Lists the responses to one interconsultation, joined to their CIE-10 name and key. Only
		// rows with ESTATUS = 1 are kept. No ORDER BY is given, so row order is left to the
		// database. The int id is spliced in as its decimal digits.
		String QUERY_RESPUESTAS = "SELECT       " + "    respInterconsulta.RESPUESTA_INTERCONSULTA_ID        "
				+ "   AS respuestaInterconsultaId," + "   respInterconsulta.CIE_10_ID "
				+ "                           AS idCie10," + "   respInterconsulta.COMENTARIOS "
				+ "                         AS comentarios, " + "  respInterconsulta.FECHA_REGISTRO "
				+ "                      AS fechaRegistro,"
				+ "   cie10.NOMBRE " + "                                          AS descCie10, "
				+ "  cie10.CLAVE " + "                                           AS cveCie10 "
				+ "FROM core_respuesta_interconsulta respInterconsulta" + "   "
				+ "LEFT JOIN nom_cat_cie_10 cie10 ON respInterconsulta.CIE_10_ID = cie10.CIE_10_ID "
				+ "       WHERE respInterconsulta.INTERCONSULTA_ID = " + interconsultaId + " AND  respInterconsulta.ESTATUS = 1";
		// The result list comes straight from the mapper, empty when the interconsultation has no
		// active responses.
		return bqrPeticionesClinicasDAOMyBatis.obtenerCoreRespuestaInterconsulta(QUERY_RESPUESTAS);
	}

	/*
	 * obtenerListaEquipos -> Obtiene Lista de Equipos activos del servicio/especialidad
	 */
	@Override
	public List<AdmEquipoServEspecialidadDTO> obtenerListaEquipos(int servEspId) {
		// equipoServEspId and equipoId both carry the same EQUIPO_ID value. The equipo.ESTATUS = 1
		// condition also drops link rows whose team row is missing, which makes that LEFT JOIN act
		// as an inner join. A specialty with no active teams yields an empty list.
		String Query_EquipoServ = " SELECT  " + " equipoServEsp.EQUIPO_ID 		AS equipoServEspId , "
				+ " servEsp.NOMBRE				AS nombreServEsp , " + " servEsp.SERV_ESPECIALIDAD_ID 	AS servEspecialidadId , "
				+ " equipoServEsp.EQUIPO_ID 		AS equipoId , " + " equipo.NOMBRE					AS nombreEquipo " 
				+ " FROM adm_equipo_ser_especialidad equipoServEsp "
				+ " LEFT JOIN adm_cat_serv_especialidad servEsp ON equipoServEsp.SERV_ESPECIALIDAD_ID = servEsp.SERV_ESPECIALIDAD_ID " 
				+ " LEFT JOIN adm_equipo equipo ON equipoServEsp.EQUIPO_ID = equipo.EQUIPO_ID "
				+ " WHERE equipoServEsp.SERV_ESPECIALIDAD_ID= " + servEspId + " AND equipo.ESTATUS = 1";

		// The mapper's list of team DTOs is returned directly.
		return bqrPeticionesClinicasDAOMyBatis.obtenerListaEquipos(Query_EquipoServ);
	}

	/*
	 * obtenerSignosVitalesBQRxEventoDAO -> Obtiene el último valor registrado del
	 * evento para los signos vitales PESO, TALLA, PVC, PI y PP
	 */
	@Override
	public List<Map<String, Object>> obtenerSignosVitalesBQRxEventoDAO(Integer eventoId) {
		// Five UNION ALL branches share one shape. Each tags its row with a literal label in cv,
		// fixes one SV_ID, and keeps a reading only when two conditions hold. The reading's toma
		// must have the event's latest FECHA_HORA_TOMA across all its surgeries. It must also be
		// the highest SIGNO_VITAL_TOMA_ID recorded for that sign in the event. A sign whose newest
		// record sits in an earlier toma therefore returns no row. A null eventoId is spliced in
		// as the text null, which matches nothing and gives an empty list.
		String SQL_QRY = "SELECT " + "\"PESO\"           AS cv,\n" + "       asv.SV_ID        AS svId,\n" + "       bsvt.VALOR       AS valor,\n"
				+ "       acum.CVE         as unMedidadCve,\n" + "       acum.nombre      as unMedidadNombre,\n" + "       ncsv.DESCRIPCION AS nombre\n"
				+ "FROM bqr_signo_vital_toma bsvt\n" + "       LEFT JOIN adm_signos_vitales asv on bsvt.SIGNO_VITA_P_ID = asv.SV_ID\n"
				+ "       LEFT JOIN bqr_toma bt on bsvt.TOMA_ID = bt.TOMA_ID\n"
				+ "       LEFT JOIN bqr_cirugia bc on bt.CIRUGIA_ID = bc.CIRUGIA_ID\n"
				+ "       LEFT JOIN nom_cat_signo_vital ncsv on asv.NOM_SIGNO_VITAL_ID = ncsv.SIGNO_VITAL_ID\n"
				+ "       LEFT JOIN adm_cat_un_medidad acum on asv.UN_MEDIDA_ID = acum.UN_MEDIDA_ID\n" + "WHERE asv.SV_ID = 105\n" + "  AND bc.EVENTO_ID = " + eventoId
				+ "\n" + "  AND bt.FECHA_HORA_TOMA IN (SELECT MAX(toma.FECHA_HORA_TOMA)\n" + "                             FROM bqr_toma toma\n"
				+ "                                    LEFT JOIN bqr_cirugia cirugia on toma.CIRUGIA_ID = cirugia.CIRUGIA_ID\n"
				+ "                             WHERE cirugia.EVENTO_ID = " + eventoId + ")\n"
				+ "  AND bsvt.SIGNO_VITAL_TOMA_ID = (SELECT MAX(bsvt.SIGNO_VITAL_TOMA_ID)\n" + "                                  FROM bqr_signo_vital_toma bsvt\n"
				+ "                                         LEFT JOIN adm_signos_vitales asv on bsvt.SIGNO_VITA_P_ID = asv.SV_ID\n"
				+ "                                         LEFT JOIN bqr_toma bt on bsvt.TOMA_ID = bt.TOMA_ID\n"
				+ "                                         LEFT JOIN bqr_cirugia bc on bt.CIRUGIA_ID = bc.CIRUGIA_ID\n"
				+ "                                  WHERE bc.EVENTO_ID = " + eventoId + " AND asv.SV_ID = 105)\n" + "\n" + "UNION ALL\n" + "SELECT \"TALLA\"           AS cv,\n"
				+ "                 asv.SV_ID        AS svId,\n" + "                 bsvt.VALOR       AS valor,\n" + "                 acum.CVE         as unMedidadCve,\n"
				+ "                 acum.nombre      as unMedidadNombre,\n" + "                 ncsv.DESCRIPCION AS nombre\n" + "FROM bqr_signo_vital_toma bsvt\n"
				+ "       LEFT JOIN adm_signos_vitales asv on bsvt.SIGNO_VITA_P_ID = asv.SV_ID\n" + "       LEFT JOIN bqr_toma bt on bsvt.TOMA_ID = bt.TOMA_ID\n"
				+ "       LEFT JOIN bqr_cirugia bc on bt.CIRUGIA_ID = bc.CIRUGIA_ID\n"
				+ "       LEFT JOIN nom_cat_signo_vital ncsv on asv.NOM_SIGNO_VITAL_ID = ncsv.SIGNO_VITAL_ID\n"
				+ "       LEFT JOIN adm_cat_un_medidad acum on asv.UN_MEDIDA_ID = acum.UN_MEDIDA_ID\n" + "WHERE asv.SV_ID = 100\n" + "  AND bc.EVENTO_ID = " + eventoId
				+ "\n" + "  AND bt.FECHA_HORA_TOMA IN (SELECT MAX(toma.FECHA_HORA_TOMA)\n" + "                             FROM bqr_toma toma\n"
				+ "                                    LEFT JOIN bqr_cirugia cirugia on toma.CIRUGIA_ID = cirugia.CIRUGIA_ID\n"
				+ "                             WHERE cirugia.EVENTO_ID = " + eventoId + ")\n"
				+ "  AND bsvt.SIGNO_VITAL_TOMA_ID = (SELECT MAX(bsvt.SIGNO_VITAL_TOMA_ID)\n" + "                                  FROM bqr_signo_vital_toma bsvt\n"
				+ "                                         LEFT JOIN adm_signos_vitales asv on bsvt.SIGNO_VITA_P_ID = asv.SV_ID\n"
				+ "                                         LEFT JOIN bqr_toma bt on bsvt.TOMA_ID = bt.TOMA_ID\n"
				+ "                                         LEFT JOIN bqr_cirugia bc on bt.CIRUGIA_ID = bc.CIRUGIA_ID\n"
				+ "                                  WHERE bc.EVENTO_ID = " + eventoId + " AND asv.SV_ID = 100)\n" + "\n" + "UNION ALL\n" + "SELECT \"PVC\"           AS cv,\n"
				+ "       asv.SV_ID        AS svId,\n" + "       bsvt.VALOR       AS valor,\n" + "       acum.CVE         as unMedidadCve,\n"
				+ "       acum.nombre      as unMedidadNombre,\n" + "       ncsv.DESCRIPCION AS nombre\n" + "FROM bqr_signo_vital_toma bsvt\n"
				+ "       LEFT JOIN adm_signos_vitales asv on bsvt.SIGNO_VITA_P_ID = asv.SV_ID\n" + "       LEFT JOIN bqr_toma bt on bsvt.TOMA_ID = bt.TOMA_ID\n"
				+ "       LEFT JOIN bqr_cirugia bc on bt.CIRUGIA_ID = bc.CIRUGIA_ID\n"
				+ "       LEFT JOIN nom_cat_signo_vital ncsv on asv.NOM_SIGNO_VITAL_ID = ncsv.SIGNO_VITAL_ID\n"
				+ "       LEFT JOIN adm_cat_un_medidad acum on asv.UN_MEDIDA_ID = acum.UN_MEDIDA_ID\n" + "WHERE asv.SV_ID = 102\n" + "  AND bc.EVENTO_ID = " + eventoId
				+ "\n" + "  AND bt.FECHA_HORA_TOMA IN (SELECT MAX(toma.FECHA_HORA_TOMA)\n" + "                             FROM bqr_toma toma\n"
				+ "                                    LEFT JOIN bqr_cirugia cirugia on toma.CIRUGIA_ID = cirugia.CIRUGIA_ID\n"
				+ "                             WHERE cirugia.EVENTO_ID = " + eventoId + ")\n"
				+ "  AND bsvt.SIGNO_VITAL_TOMA_ID = (SELECT MAX(bsvt.SIGNO_VITAL_TOMA_ID)\n" + "                                  FROM bqr_signo_vital_toma bsvt\n"
				+ "                                         LEFT JOIN adm_signos_vitales asv on bsvt.SIGNO_VITA_P_ID = asv.SV_ID\n"
				+ "                                         LEFT JOIN bqr_toma bt on bsvt.TOMA_ID = bt.TOMA_ID\n"
				+ "                                         LEFT JOIN bqr_cirugia bc on bt.CIRUGIA_ID = bc.CIRUGIA_ID\n"
				+ "                                  WHERE bc.EVENTO_ID = " + eventoId + " AND asv.SV_ID = 102)\n" + "\n" + "UNION ALL\n" + "SELECT \"PI\"           AS cv,\n"
				+ "       asv.SV_ID        AS svId,\n" + "       bsvt.VALOR       AS valor,\n" + "       acum.CVE         as unMedidadCve,\n"
				+ "       acum.nombre      as unMedidadNombre,\n" + "       ncsv.DESCRIPCION AS nombre\n" + "FROM bqr_signo_vital_toma bsvt\n"
				+ "       LEFT JOIN adm_signos_vitales asv on bsvt.SIGNO_VITA_P_ID = asv.SV_ID\n" + "       LEFT JOIN bqr_toma bt on bsvt.TOMA_ID = bt.TOMA_ID\n"
				+ "       LEFT JOIN bqr_cirugia bc on bt.CIRUGIA_ID = bc.CIRUGIA_ID\n"
				+ "       LEFT JOIN nom_cat_signo_vital ncsv on asv.NOM_SIGNO_VITAL_ID = ncsv.SIGNO_VITAL_ID\n"
				+ "       LEFT JOIN adm_cat_un_medidad acum on asv.UN_MEDIDA_ID = acum.UN_MEDIDA_ID\n" + "WHERE asv.SV_ID = 111\n" + "  AND bc.EVENTO_ID = " + eventoId
				+ "\n" + "  AND bt.FECHA_HORA_TOMA IN (SELECT MAX(toma.FECHA_HORA_TOMA)\n" + "                             FROM bqr_toma toma\n"
				+ "                                    LEFT JOIN bqr_cirugia cirugia on toma.CIRUGIA_ID = cirugia.CIRUGIA_ID\n"
				+ "                             WHERE cirugia.EVENTO_ID = " + eventoId + ")\n"
				+ "  AND bsvt.SIGNO_VITAL_TOMA_ID = (SELECT MAX(bsvt.SIGNO_VITAL_TOMA_ID)\n" + "                                  FROM bqr_signo_vital_toma bsvt\n"
				+ "                                         LEFT JOIN adm_signos_vitales asv on bsvt.SIGNO_VITA_P_ID = asv.SV_ID\n"
				+ "                                         LEFT JOIN bqr_toma bt on bsvt.TOMA_ID = bt.TOMA_ID\n"
				+ "                                         LEFT JOIN bqr_cirugia bc on bt.CIRUGIA_ID = bc.CIRUGIA_ID\n"
				+ "                                  WHERE bc.EVENTO_ID = " + eventoId + " AND asv.SV_ID = 111)\n" + "\n" + "UNION ALL\n" + "SELECT \"PP\"           AS cv,\n"
				+ "       asv.SV_ID        AS svId,\n" + "       bsvt.VALOR       AS valor,\n" + "       acum.CVE         as unMedidadCve,\n"
				+ "       acum.nombre      as unMedidadNombre,\n" + "       ncsv.DESCRIPCION AS nombre\n" + "FROM bqr_signo_vital_toma bsvt\n"
				+ "       LEFT JOIN adm_signos_vitales asv on bsvt.SIGNO_VITA_P_ID = asv.SV_ID\n" + "       LEFT JOIN bqr_toma bt on bsvt.TOMA_ID = bt.TOMA_ID\n"
				+ "       LEFT JOIN bqr_cirugia bc on bt.CIRUGIA_ID = bc.CIRUGIA_ID\n"
				+ "       LEFT JOIN nom_cat_signo_vital ncsv on asv.NOM_SIGNO_VITAL_ID = ncsv.SIGNO_VITAL_ID\n"
				+ "       LEFT JOIN adm_cat_un_medidad acum on asv.UN_MEDIDA_ID = acum.UN_MEDIDA_ID\n" + "WHERE asv.SV_ID = 112\n" + "  AND bc.EVENTO_ID = " + eventoId
				+ "\n" + "  AND bt.FECHA_HORA_TOMA IN (SELECT MAX(toma.FECHA_HORA_TOMA)\n" + "                             FROM bqr_toma toma\n"
				+ "                                    LEFT JOIN bqr_cirugia cirugia on toma.CIRUGIA_ID = cirugia.CIRUGIA_ID\n"
				+ "                             WHERE cirugia.EVENTO_ID = " + eventoId + ")\n"
				+ "  AND bsvt.SIGNO_VITAL_TOMA_ID = (SELECT MAX(bsvt.SIGNO_VITAL_TOMA_ID)\n" + "                                  FROM bqr_signo_vital_toma bsvt\n"
				+ "                                         LEFT JOIN adm_signos_vitales asv on bsvt.SIGNO_VITA_P_ID = asv.SV_ID\n"
				+ "                                         LEFT JOIN bqr_toma bt on bsvt.TOMA_ID = bt.TOMA_ID\n"
				+ "                                         LEFT JOIN bqr_cirugia bc on bt.CIRUGIA_ID = bc.CIRUGIA_ID\n"
				+ "                                  WHERE bc.EVENTO_ID = " + eventoId + " AND asv.SV_ID = 112)";

		// Rows come back as generic maps keyed by the column aliases (cv, svId, valor,
		// unMedidadCve, unMedidadNombre, nombre), with at most one row per branch that finds a
		// reading.
		return bqrPeticionesClinicasDAOMyBatis.obtenerSignosVitalesBQRxEventoDAO(SQL_QRY);

	}

}
