/*
 * Builds MySQL SELECT text that lists rows of peticiones_clinicas, core_interconsulta or
 * core_referencias_externas for one patient and one event, and hands it to the MyBatis mapper,
 * which returns ListaPeticionesDTO rows. Each method follows the same order: a fixed base query
 * whose aliases match DTO properties, an optional date range chosen by bandera, then ORDER BY on
 * URGENTE. The first two methods store the text in the DTO's sql field and leave #{...}
 * placeholders for the mapper to fill from that DTO. obtenerCoreReferenciasExternas writes the ids
 * and dates into the text itself and sends only the string.
 */
package com.talvemex.his.mdb.URG.dao.impl;

import com.talvemex.his.mdb.Core.dto.ListaPeticionesDTO;
import com.talvemex.his.mdb.URG.dao.UrgPeticionesClinicasDAO;
import com.talvemex.his.mdb.dao.mybatis.URG.UrgPeticionesClinicasDAOMyBatis;

import java.text.SimpleDateFormat;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("urgPeticionesClinicasDAO")
public class UrgPeticionesClinicasDAOImpl implements UrgPeticionesClinicasDAO {

		@Autowired
		UrgPeticionesClinicasDAOMyBatis urgPeticionesClinicasDAOMyBatis;

		/**
		 * bandera picks the date column: 1 filters on FECHA_REGISTRO, 2 on FECHA_SUGERIDA, and any
		 * other value adds no range. The DTO supplies pacienteId and eventoId, plus fechaInicio
		 * and fechafin for 1 or 2.
		 */
		@Override
		public List<ListaPeticionesDTO> obtenerPeticionesClinicas(int bandera, ListaPeticionesDTO listaPeticionesDTO) {
			List<ListaPeticionesDTO> lista = null;
			// Column aliases must match ListaPeticionesDTO property names. Because the WHERE tests
			// paciente and evento columns, requests with no matching event or patient drop out
			// despite the LEFT JOINs. The join to core_cita_equipo yields one row per equipment
			// link, so one request can appear once per distinct equipment.
			String QRY_PETICION = "SELECT DISTINCT "
					+ " paciente.ID_PACIENTE                      AS pacienteId, "
					+ " 'Peticion Clinica'                        AS tipoPeticion, "
					+ " peticionesClinicas.PETICION_CLINICA_FOLIO AS noPeticion, "
					+ " peticionesClinicas.URGENTE                AS prioridad, "
					+ " peticionesClinicas.PETICIONES_CLINICAS_ID AS peticionId, "
					+ " paciente.NOMBRE                           AS nombre, "
					+ " paciente.PRIMER_APELLIDO                  AS paterno, "
					+ " paciente.SEGUNDO_APELLIDO                 AS materno, "
					+ " expediente.NO_EXPEDIENTE                  AS noExpediente, "
					+ " peticionesClinicas.FECHA_SUGERIDA         AS fechaSugerida, "
					+ " peticionesClinicas.FECHA_REGISTRO         AS fechaSolicitud, "
					+ " profesional.NOMBRE                        AS nombreProf, "
					+ " profesional.PATERNO                       AS paternoProf, "
					+ " profesional.MATERNO                       AS maternoProf, "
					+ " servicioEspecialidad.NOMBRE               AS servicioEspecialidad, "
					+ " servicioEspecialidad2.NOMBRE              AS servicioEspecialidadSTE, "
					+ " tipoEvento.NOMBRE                         AS tipoEvento, "
					+ " evento.EVENTO_ID                          AS eventoId, "
					+ " estatusPeticion.NOMBRE                    AS estatus, "
					+ " estatusPeticion.ESTATUS_PETICION_CLINICA_ID AS estatusPeticionClinicaId,"
					+ " peticionesClinicas.FECHA_SUGERIDA         AS fechaSugerida, "
					+ " tipoPrueba.NOMBRE                         AS tipoPrueba, "
					+ " peticionesClinicas.DATOS_CLINICOS              \tAS datosClinicos, "
					+ " cie.NOMBRE                                AS diagnostico, "
					+ " cie.CLAVE                                AS cveDiagnostico, equipo.NOMBRE\t\t\t\t\t\t\t\tAS equipo"
					+ " FROM peticiones_clinicas peticionesClinicas "
					+ " LEFT JOIN pac_evento evento ON peticionesClinicas.EVENTO_ID = evento.EVENTO_ID "
					+ " LEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE "
					+ " LEFT JOIN pac_expediente expediente ON paciente.ID_PACIENTE = expediente.PACIENTE_ID AND expediente.HOSPITAL_ID = evento.HOSPITAL_ID "
					+ " LEFT JOIN adm_cat_serv_especialidad servicioEspecialidad " + "  ON peticionesClinicas.SERV_ESPECIALIDAD_ID = servicioEspecialidad.SERV_ESPECIALIDAD_ID "
					+ " LEFT JOIN adm_cat_serv_especialidad servicioEspecialidad2 " + "  ON peticionesClinicas.SERV_ESPECIALIDAD_ID_STE = servicioEspecialidad2.SERV_ESPECIALIDAD_ID "
					+ " LEFT JOIN pac_episodio episodio ON evento.EPISODIO_ID = episodio.EPISODIO_ID "
					+ " LEFT JOIN cex_cita_paciente citaPaciente ON evento.EVENTO_ID = citaPaciente.EVENTO_ID" + " LEFT JOIN nom_cat_tipo_evento tipoEvento ON evento.TIPO_EVENTO_ID = tipoEvento.TIPO_EVENTO_ID "
					+ " LEFT JOIN nom_cat_estatus_peticion_clinica estatusPeticion " + "  ON peticionesClinicas.ESTATUS = estatusPeticion.ESTATUS_PETICION_CLINICA_ID "
					+ " LEFT JOIN cat_tipo_prueba tipoPrueba ON peticionesClinicas.TIPO_PRUEBA_ID = tipoPrueba.TIPO_PRUEBA_ID "
					+ " LEFT JOIN adm_personal profesional " + "  ON peticionesClinicas.ADM_PROF_SALUD_GRAL_ID = profesional.ADM_PROF_SALUD_GRAL_ID "
					+ " LEFT JOIN nom_cat_cie_10 cie ON peticionesClinicas.CIE_10_ID = cie.CIE_10_ID"
					+ "\tLEFT JOIN core_cita_equipo citaEquipo on peticionesClinicas.PETICIONES_CLINICAS_ID = citaEquipo.PETICION_CLINICA_ID"
					+ "\tLEFT JOIN adm_equipo equipo on citaEquipo.EQUIPO_ID = equipo.EQUIPO_ID"
					+ " WHERE paciente.ID_PACIENTE = #{pacienteId} AND evento.EVENTO_ID = #{eventoId} ";
			if (bandera == 1) {
				// DATE() drops the time of day from the column and DATE_FORMAT turns each bound
				// date into a 'YYYY-MM-DD' string, so BETWEEN compares whole days inclusive at
				// both ends. A request registered late on the fechafin day still matches, even
				// when fechafin carries an earlier hour.
				QRY_PETICION += " AND DATE(peticionesClinicas.FECHA_REGISTRO) BETWEEN DATE_FORMAT(#{fechaInicio}, '%Y-%m-%d') AND DATE_FORMAT(#{fechafin}, '%Y-%m-%d') ";
			}
			if (bandera == 2) {
				// The same whole-day inclusive range, applied to the suggested date instead of the
				// registration date.
				QRY_PETICION += " AND DATE(peticionesClinicas.FECHA_SUGERIDA) BETWEEN DATE_FORMAT(#{fechaInicio}, '%Y-%m-%d') AND DATE_FORMAT(#{fechafin}, '%Y-%m-%d') ";
			}
			// Rows with the higher URGENTE value come first. Rows with equal URGENTE have no
			// guaranteed order, because no second sort key is given.
			QRY_PETICION += " ORDER BY peticionesClinicas.URGENTE DESC";
			// The caller's DTO carries the finished text and also the values for its placeholders.
			// A null pacienteId or eventoId makes the equality unknown in SQL, so no rows come
			// back.
			listaPeticionesDTO.setSql(QRY_PETICION);
			lista = this.urgPeticionesClinicasDAOMyBatis.obtenerPeticionesClinicas(listaPeticionesDTO);
			return lista;
		}


		/**
		 * Same pattern over core_interconsulta: bandera 1 filters on FECHA_REGISTRO, 2 on
		 * FECHA_SOLICITUD, and other values add no range. There is no DISTINCT and no equipment
		 * join, and FECHA_SOLICITUD is returned under the fechaSugerida alias, so both lists fill
		 * the same DTO property.
		 */
		@Override
		public List<ListaPeticionesDTO> obtenerInterconsulta(int bandera, ListaPeticionesDTO listaPeticionesDTO) {
			List<ListaPeticionesDTO> lista = null;
			// profesionalRes is built as 'PATERNO MATERNO, NOMBRE' in upper case. The space is
			// added only when MATERNO is not null, and IFNULL turns a null MATERNO into '', so
			// PATERNO 'a', MATERNO null and NOMBRE 'b' give 'A, B'. A null PATERNO or NOMBRE still
			// makes the whole CONCAT null. The requesting, responding and solicited professionals
			// come from three separate adm_personal joins, so the three names can differ.
			String QRY_INTERCONSULTA = 
			"SELECT " 
				+ "    paciente.ID_PACIENTE              AS pacienteId, " 
				+ "    paciente.FECHA_NACIMIENTO              AS fechaNacimiento, "
				+ "   interconsulta.MOTIVO_INTERCONSULTA    AS motivo, " 
				+ " solicitado.NOMBRE                AS nombreProfS," 
				+ " solicitado.PATERNO               AS paternoProfS," 
				+ " solicitado.MATERNO               AS maternoProfS," 
				
				+ "    'Interconsulta'                   AS tipoPeticion, "
				+ "    interconsulta.INTERCONSULTA_FOLIO AS noPeticion, "
				+ "    interconsulta.URGENTE             AS prioridad, "
				+ "    interconsulta.INTERCONSULTA_ID    AS peticionId, "
				+ "    paciente.NOMBRE                   AS nombre, "
				+ "    paciente.PRIMER_APELLIDO          AS paterno, "
				+ "    paciente.SEGUNDO_APELLIDO         AS materno, "
				+ "    expediente.NO_EXPEDIENTE          AS noExpediente, "
				+ "    interconsulta.FECHA_SOLICITUD     AS fechaSugerida, "
				+ "    interconsulta.FECHA_REGISTRO      AS fechaSolicitud, "
				+ "    evento.EVENTO_ID                  AS eventoId, "
				+ "    servicioEspecialidad2.NOMBRE      AS servicioEspecialidadSTE, "
				+ "    servicioEspecialidad.NOMBRE       AS servicioEspecialidad, "
				+ "    profesional.NOMBRE                AS nombreProf, "
				+ "    profesional.PATERNO               AS paternoProf, "
				+ "    profesional.MATERNO               AS maternoProf, "
				+ "    tipoEvento.NOMBRE                 AS tipoEvento, "
				+ "    estatusPeticion.NOMBRE            AS estatus, "
				+ "    estatusPeticion.ESTATUS_PETICION_CLINICA_ID AS estatusPeticionClinicaId, "
				
				+ "    tipoPrueba.NOMBRE                 AS tipoPrueba, "
				+ "    interconsulta.OBSERVACION_GRL_RESPUESTA  AS respuestaGral, "
				+ " UPPER(CONCAT(profesionalRes.PATERNO , IF(ISNULL(profesionalRes.MATERNO) = 0, ' ', '') , IFNULL(profesionalRes.MATERNO, '') , ', ' , profesionalRes.NOMBRE)) AS profesionalRes, " 
				
				+ "    cie.NOMBRE                                AS diagnostico " 
				+ "    FROM core_interconsulta interconsulta "
				+ "        LEFT JOIN pac_evento evento ON interconsulta.EVENTO_ID = evento.EVENTO_ID "
				+ "        LEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE "
				+ "        LEFT JOIN pac_expediente expediente ON paciente.ID_PACIENTE = expediente.PACIENTE_ID AND expediente.HOSPITAL_ID = evento.HOSPITAL_ID " 
				+ "       LEFT JOIN adm_cat_serv_especialidad servicioEspecialidad2 ON interconsulta.SERV_ESP_SOLICITA_ID = servicioEspecialidad2.SERV_ESPECIALIDAD_ID"
				+ "        LEFT JOIN adm_cat_serv_especialidad servicioEspecialidad ON interconsulta.SERV_ESP_SOLICITADO_ID = servicioEspecialidad.SERV_ESPECIALIDAD_ID "
				+ "        LEFT JOIN pac_episodio episodio ON evento.EPISODIO_ID = episodio.EPISODIO_ID " 
				+ "        LEFT JOIN nom_cat_tipo_evento tipoEvento ON evento.TIPO_EVENTO_ID = tipoEvento.TIPO_EVENTO_ID "
				+ "        LEFT JOIN nom_cat_estatus_peticion_clinica estatusPeticion ON interconsulta.ESTATUS_PETICION_ID = estatusPeticion.ESTATUS_PETICION_CLINICA_ID "
				+ "        LEFT JOIN cat_tipo_prueba tipoPrueba ON interconsulta.TIPO_PRUEBA_ID = tipoPrueba.TIPO_PRUEBA_ID "
				+ "        LEFT JOIN adm_personal profesional ON interconsulta.PROF_SALUD_SOLICITA_ID = profesional.ADM_PROF_SALUD_GRAL_ID "
				+ "        LEFT JOIN adm_personal profesionalRes ON interconsulta.PROF_SALUD_RESPUESTA_ID = profesionalRes.ADM_PROF_SALUD_GRAL_ID "
				+ "        LEFT JOIN nom_cat_cie_10 cie ON interconsulta.CIE_10_ID = cie.CIE_10_ID "
				+ "\tLEFT JOIN adm_personal solicitado on interconsulta.PROF_SALUD_SOLICITADO_ID = solicitado.ADM_PROF_SALUD_GRAL_ID " 
				+ "     WHERE paciente.ID_PACIENTE = #{pacienteId} AND evento.EVENTO_ID = #{eventoId} ";
			if (bandera == 1) {
				QRY_INTERCONSULTA += " AND DATE(interconsulta.FECHA_REGISTRO) BETWEEN DATE_FORMAT(#{fechaInicio}, '%Y-%m-%d') AND DATE_FORMAT(#{fechafin}, '%Y-%m-%d') ";
			}
			if (bandera == 2) {
				// Whole-day inclusive range on FECHA_SOLICITUD, compared as in the
				// registration-date case.
				QRY_INTERCONSULTA += " AND DATE(interconsulta.FECHA_SOLICITUD) BETWEEN DATE_FORMAT(#{fechaInicio}, '%Y-%m-%d') AND DATE_FORMAT(#{fechafin},'%Y-%m-%d') ";
			}
			QRY_INTERCONSULTA += " ORDER BY interconsulta.URGENTE DESC";
			// This overwrites sql on the caller's DTO, so a DTO reused across calls holds only the
			// last query.
			listaPeticionesDTO.setSql(QRY_INTERCONSULTA);
			lista = this.urgPeticionesClinicasDAOMyBatis.obtenerInterconsulta(listaPeticionesDTO);
			return lista;
		}
		
		/**
		 * Only bandera 1 adds a range, on FECHA_REGISTRO; any other value, 2 included, returns
		 * every row of the event. pacienteId, eventoId and the dates are read from the DTO and
		 * written into the SQL text. The DTO itself is not passed to the mapper, and its sql field
		 * is not set.
		 */
		@Override
		public List<ListaPeticionesDTO> obtenerCoreReferenciasExternas(int bandera, ListaPeticionesDTO listaPeticionesDTO) {
			List<ListaPeticionesDTO> lista = null;
			
			
			// Created per call, so no SimpleDateFormat instance is shared between threads. It uses
			// the JVM's default time zone, which decides the calendar day a Date near midnight
			// falls on.
			SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
			// tipoPeticion maps TIPO 'R' to 'Referencia' and 'C' to 'Contrarreferencia'. Anything
			// else, NULL included, becomes 'Desconocido'. Most ref* columns return raw ids rather
			// than joined names. literalId limits what reaches the WHERE clause to a plain integer
			// or the word NULL.
			String QRY_REFERENCIAS = 
			"SELECT DISTINCT "
					+ "	paciente.ID_PACIENTE                      AS pacienteId, "
					+ "	CASE "
					+ "		WHEN referenciaExterna.TIPO = 'R'  "
					+ "		THEN 'Referencia' "
					+ "		ELSE CASE "
					+ "    		WHEN referenciaExterna.TIPO = 'C'  " 
					+ "        	THEN 'Contrarreferencia' "
					+ "        	ELSE 'Desconocido' "
					+ "   		END "
					+ "	END                                       AS tipoPeticion, "
					+ "	referenciaExterna.FOLIO                   AS noPeticion, "
					+ "	referenciaExterna.URGENTE                 AS prioridad, "
					+ "	referenciaExterna.REFERENCIAS_EXTERNAS_ID AS peticionId, "
					+ "	paciente.NOMBRE                           AS nombre, "
					+ "	paciente.PRIMER_APELLIDO                  AS paterno, "
					+ "	paciente.SEGUNDO_APELLIDO                 AS materno, "
					+ "	expediente.NO_EXPEDIENTE                  AS noExpediente, "
					+ "	referenciaExterna.FECHA_REGISTRO          AS fechaSolicitud, "
					+ "	tipoEvento.NOMBRE                         AS tipoEvento, "
					+ "	evento.EVENTO_ID                          AS eventoId, "
					+ "	estatusPeticion.NOMBRE                    AS estatus, "
					+ "	estatusPeticion.ESTATUS_PETICION_CLINICA_ID AS estatusPeticionClinicaId, "
					+ " referenciaExterna.ADM_PROF_SALUD_GRAL_ID  AS refProfesional, "
					+ " referenciaExterna.SERV_ESPECIALIDAD_ID    AS refServEspecialidad, "
					+ " referenciaExterna.TIPO_UNIDAD_REF_ID      AS refTipoUnidad, "
					+ " referenciaExterna.HOSPITAL_EXTERNO_ID     AS refDatosUnidad, "
					+ " referenciaExterna.TIPO_TRASLADO_REFERENCIA_ID AS refTipoTraslado, "
					+ " referenciaExterna.MOTIVO_ENVIO_REFERENCIA_ID  AS refMotivo, "
					+ " referenciaExterna.MOTIVO_DESCRIPCION  AS refMotivoDescripcion, "
					+ " referenciaExterna.RESUMEN_CLINICO             AS refResumenClinica, "
					+ " referenciaExterna.OBSERVACIONES               AS refObservaciones, "
					+ " referenciaExterna.FECHA_REGISTRO             AS fechaSolicitud, "
					+ "	cie.NOMBRE                                   AS diagnostico, "
					+ "	servicioEspecialidad2.NOMBRE      AS servicioEspecialidadSTE,  "
					+ "	profesionalRes.NOMBRE                        AS nombreProf, "
					+ "	profesionalRes.PATERNO                       AS paternoProf, "
					+ "	profesionalRes.MATERNO                       AS maternoProf "
				+ "	FROM core_referencias_externas referenciaExterna "
					+ "	LEFT JOIN pac_evento evento ON referenciaExterna.EVENTO_ID = evento.EVENTO_ID "
					+ "	LEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE "
					+ " LEFT JOIN pac_expediente expediente ON paciente.ID_PACIENTE = expediente.PACIENTE_ID AND expediente.HOSPITAL_ID = evento.HOSPITAL_ID "
					+ "	LEFT JOIN pac_episodio episodio ON evento.EPISODIO_ID = episodio.EPISODIO_ID "
					+ "	LEFT JOIN cex_cita_paciente citaPaciente ON evento.EVENTO_ID = citaPaciente.EVENTO_ID"
					+ " LEFT JOIN nom_cat_tipo_evento tipoEvento ON evento.TIPO_EVENTO_ID = tipoEvento.TIPO_EVENTO_ID "
					+ "	LEFT JOIN nom_cat_estatus_peticion_clinica estatusPeticion "
					+ "  ON referenciaExterna.ESTATUS_PETICION_CLINICA_ID = estatusPeticion.ESTATUS_PETICION_CLINICA_ID  "
					+ " LEFT JOIN nom_cat_cie_10 cie ON referenciaExterna.CIE_10_ID = cie.CIE_10_ID  "
					+ "	LEFT JOIN adm_personal profesionalRes ON referenciaExterna.ADM_PROF_SALUD_GRAL_ID = profesionalRes.ADM_PROF_SALUD_GRAL_ID "
					+ "	LEFT JOIN adm_cat_serv_especialidad servicioEspecialidad2 on referenciaExterna.SERV_ESPECIALIDAD_ID = servicioEspecialidad2.SERV_ESPECIALIDAD_ID  "
					+ " WHERE paciente.ID_PACIENTE = " + literalId(listaPeticionesDTO.getPacienteId()) +" AND evento.EVENTO_ID = " + literalId(listaPeticionesDTO.getEventoId());
			if (bandera == 1) {
				// Each Date becomes a quoted 'yyyy/MM/dd' string that DATE_FORMAT rewrites as
				// '%Y-%m-%d' before the whole-day comparison. A null fechaInicio or fechafin makes
				// format throw, so both must be set when bandera is 1.
				QRY_REFERENCIAS += " AND DATE(referenciaExterna.FECHA_REGISTRO) BETWEEN DATE_FORMAT('"+df.format(listaPeticionesDTO.getFechaInicio()) + "', '%Y-%m-%d') AND DATE_FORMAT( '"+df.format(listaPeticionesDTO.getFechafin())+"', '%Y-%m-%d') ";
			}
			QRY_REFERENCIAS += " ORDER BY referenciaExterna.URGENTE DESC";
			// The mapper receives only the finished string, and no #{...} binding takes part in
			// this query.
			lista = this.urgPeticionesClinicasDAOMyBatis.obtenerCoreReferenciasExternas1(QRY_REFERENCIAS);
			return lista;
		}

		/**
		 * Renders an id as SQL literal text. null becomes the word NULL. Anything else goes
		 * through String.valueOf, trim and Long.parseLong and is printed again, so ' 42 ' gives
		 * '42' and '007' gives '7'. Text that is not a whole number within long range, such as
		 * '12.5' or '4a', throws NumberFormatException before any SQL runs. The NULL case produces
		 * 'ID = NULL', which SQL never treats as true, so no rows are returned.
		 */
		private static String literalId(Object id) {
			if (id == null) {
				return "NULL";
			}
			return String.valueOf(Long.parseLong(String.valueOf(id).trim()));
		}
}
