/*
 * Builds SQL text for appointment scheduling lookups and passes each finished string to a MyBatis
 * mapper, which runs it and maps the rows to DTOs. Two methods first read a specialty service's
 * status and its medico flag, then pick a personnel query (flag 1, agent type 1) or an equipment
 * query (flag 2, agent type 3). The other methods count extra slots, list the free times of one
 * day, pick a single slot, sum an event's procedures, and load data and instructions for patient
 * or equipment appointment receipts. The only shared state is the two injected collaborators, and
 * each parameter is concatenated straight into the SQL text.
 */
package com.talvemex.his.mdb.dao.impl;

import com.talvemex.his.mdb.CEX.dto.PDFConfirmacionCitaDTO;
import com.talvemex.his.mdb.dao.AgendaCitaDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.mybatis.AgendaCitaDAOMyBatis;
import com.talvemex.his.mdb.dto.CitaDTO;
import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;
import com.talvemex.his.mdb.dto.OpcionCatalogoComunDTO;
import com.talvemex.his.mdb.dto.ParametrosAgendaCitaDTO;
import com.talvemex.his.mdb.dto.ResultBusquedaAgendaDTO;
import com.talvemex.his.mdb.dto.adm.CatServEspecialidadDTO;
import com.talvemex.his.mdb.dto.formatos.FormatoCitaDTO;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Repository;

/**
 * Registered under the bean name "agendaCitaDAO", so other components can inject this
 * implementation by that name through the AgendaCitaDAO interface.
 */
@Repository("agendaCitaDAO")
public class AgendaCitaDAOImpl implements AgendaCitaDAO {

	/**
	 * Used only by consultarRecursosAgendasVigentes, to turn the authenticated username into the
	 * agent id that filters appointment permissions.
	 */
	@Resource
	private ProfesionalRolDAO profesionalRolDAO;

	/**
	 * Runs every query built in this class. Each method passes a complete SQL string, except
	 * existeExpediente, which passes its two ids directly.
	 */
	@Autowired
	private AgendaCitaDAOMyBatis agendaCitaDAOMyBatis;

	/**
	 * Counts the EXTRA slots of one agenda detail on the calendar day of fecha. DATE(...) drops
	 * the time on both sides, so any time within the same day gives the same count.
	 */
	@Override
	public Integer conteoCuposExtras(Integer detalle, Date fecha) {
		// A new formatter is created on each call because SimpleDateFormat is not thread-safe and
		// this repository is a singleton bean. It formats in the JVM default time zone.
		SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String QRY = "SELECT \t" + "COUNT(*) AS cuenta " + "FROM \t" + "adm_agenda_cupos " + "WHERE \t"
				+ "TIPO_CUPO = 'EXTRA' \t" + "AND AGENDA_DETALLE_ID = " + detalle + "\t" + "AND DATE(HORA_INICIO) = DATE('"
				+ date.format(fecha) + "')";
		// COUNT(*) always yields one row, so the result is 0 rather than empty when no extra slots
		// match.
		return agendaCitaDAOMyBatis.conteoCuposExtras(QRY);
	}

	/**
	 * Lists the doctors or pieces of equipment that have active agendas, not yet past their final
	 * date, for the requested specialty and consultation type. Each row carries an id, a display
	 * name, and the earliest start and latest end of that resource's matching agenda models.
	 */
	@Override
	public List<ResultBusquedaAgendaDTO> consultarRecursosAgendasVigentes(ParametrosAgendaCitaDTO dto) {

		String QRY;

		// The current user's agent id is looked up before any parameter check. It needs an
		// authenticated security context and runs even when the call is rejected a few lines
		// later.
		int personalId = profesionalRolDAO
				.obtenerXUsername(SecurityContextHolder.getContext().getAuthentication().getName()).getAgenteId();

		// The two checks run in order, so a request missing both ids reports P1.
		if (dto.getIdServicioEspecialidad() == null) { throw new RuntimeException("Parámetros insuficientes. [P1]"); }
		if (dto.getIdTipoConsulta() == null) { throw new RuntimeException("Parámetros insuficientes. [P2]"); }

		// Reads the specialty's estatus and the medico flag of its basic service. The flag decides
		// which resource query is built below.
		QRY = "SELECT \t" + "acse.estatus AS status, \t"
				+ "acsb.medico AS medico " + "FROM \t" + "adm_cat_serv_especialidad acse \t"
				+ "INNER JOIN adm_cat_serv_basico acsb ON acse.serv_basico_id = acsb.serv_basico_id"
				+ " WHERE \t" + "acse.serv_especialidad_id = " + dto.getIdServicioEspecialidad();
		CatServEspecialidadDTO servEspecialidad = agendaCitaDAOMyBatis.obtenerCatServEspecialidad(QRY);

		// SE0 means no row exists for the id. SE1 means the row exists but has status 0. Both stop
		// the method before any resource query runs.
		if (servEspecialidad == null) { throw new RuntimeException("Servicio de especialidad no encontrado. [SE0]"); }
		if (servEspecialidad.getStatus() == 0) { throw new RuntimeException("Servicio de especialidad no encontrado. [SE1]"); }

		// The medico flag selects the resource kind. 0 is rejected with a specific message, 1
		// lists health professionals, 2 lists equipment, and any other value is rejected with a
		// generic message.
		switch (servEspecialidad.getServBasicoDTO().getMedico()) {

			case 0:
				throw new RuntimeException("El servicio de especialidad indicado es de un tipo inválido para el recurso consultado.");

			case 1:

				// Joins detail, model (agent type 1), personnel, specialty, consultation type and
				// permisos_citas, and keeps details whose FECHA_FINAL is today or later with every
				// status 1. The name is built as "PATERNO MATERNO, NOMBRE". The space and maternal
				// part are dropped when MATERNO is null, so A/B/C gives "A B, C" and A/null/C
				// gives "A, C".
				QRY = "SELECT \t"
						+ "* FROM ( \t" + "SELECT DISTINCT    \t"
						+ "med.ADM_PROF_SALUD_GRAL_ID                                                                           AS id,        "
						+ "CONCAT(med.PATERNO, IF(ISNULL(med.MATERNO) = 0, ' ', ''), IFNULL(med.MATERNO, ''), ', ', med.NOMBRE) AS nombre,        "
						+ "MIN(modelo.FECHA_INICIO)                                                                             AS inicio,        "
						+ "MAX(modelo.FECHA_FIN)                                                                                AS fin \t"
						+ "FROM adm_agenda_detalle det    \t"
						+ "INNER JOIN adm_agenda_modelo modelo ON det.AGENDA_MODELO_ID = modelo.AGENDA_MODELO_ID        "
						+ "INNER JOIN adm_personal med ON modelo.ACTOR_ID = med.ADM_PROF_SALUD_GRAL_ID AND modelo.TIPO_AGENTE_ID =  1       "
						+ "INNER JOIN adm_cat_serv_especialidad SE ON det.SERV_ESPECIALES_ID = SE.SERV_ESPECIALIDAD_ID        "
						+ "INNER JOIN adm_cat_tipo_consulta TC ON det.TIPO_CONSULTA_ID = TC.TIPO_CONSULTA_ID \t\t"
						+ "INNER JOIN permisos_citas permisos ON med.ADM_PROF_SALUD_GRAL_ID = permisos.ADM_PROF_SALUD_GRAL_ID2 \t"
						+ "WHERE \t\t" + "DATE(SYSDATE()) <= DATE(det.FECHA_FINAL)    \t"
						+ "AND det.ESTATUS = 1        " + "AND modelo.ESTATUS = 1        "
						+ "AND med.ESTATUS = 1        " + "AND SE.ESTATUS = 1        "
						+ "AND TC.ESTATUS = 1        " + "AND det.TIPO_CONSULTA_ID = " + dto.getIdTipoConsulta() + "       "
						+ "AND det.SERV_ESPECIALES_ID = " + dto.getIdServicioEspecialidad();

				// In this branch the permission rows must belong to the logged-in user's agent id.
				// As a result, only professionals that user is allowed to book are listed.
				if (servEspecialidad.getServBasicoDTO().getMedico() == 1) {
					QRY += "  \t\tAND permisos.ADM_PROF_SALUD_GRAL_ID = " + personalId;
				} else {
					QRY += "  \t\tAND permisos.ADM_PROF_SALUD_GRAL_ID = 0 ";
				}
				// The permission must also match the same consultation type and specialty. Rows
				// are grouped per professional so MIN/MAX span all of that professional's models,
				// and sorted by column 2 (nombre). The outer query drops any row whose id came out
				// null.
				QRY += "  \t\tAND permisos.TIPO_CONSULTA_ID = " + dto.getIdTipoConsulta() +
						"  \t\tAND permisos.SERV_ESPECIALIDAD_ID2 = " + dto.getIdServicioEspecialidad() + " \t" +
						"GROUP BY \t\t" + "med.ADM_PROF_SALUD_GRAL_ID    " +
						"ORDER BY \t\t" + "2 ASC    " + ") x WHERE \t" + "id IS NOT NULL";

				break;

			case 2:

				// The equipment variant joins adm_equipo through agent type 3, requires active
				// equipment, groups per equipment and sorts by name. It applies no permission
				// filter, so personalId plays no part here.
				QRY = "SELECT DISTINCT " +
						"\teqp.EQUIPO_ID AS id, " +
						"\teqp.NOMBRE    AS nombre, " +
						"\tMIN(modelo.FECHA_INICIO) AS inicio, " +
						"\tMAX(modelo.FECHA_FIN)    AS fin " +
						"FROM " +
						"\tadm_agenda_detalle det " +
						"\tINNER JOIN adm_agenda_modelo modelo ON det.AGENDA_MODELO_ID = modelo.AGENDA_MODELO_ID " +
						"\tINNER JOIN adm_equipo eqp ON modelo.ACTOR_ID = eqp.EQUIPO_ID AND modelo.TIPO_AGENTE_ID = 3" +
						"\tINNER JOIN adm_cat_serv_especialidad SE ON det.SERV_ESPECIALES_ID = SE.SERV_ESPECIALIDAD_ID " +
						"\tINNER JOIN adm_cat_tipo_consulta TC ON det.TIPO_CONSULTA_ID = TC.TIPO_CONSULTA_ID " +
						"WHERE " +
						"\tDATE(SYSDATE()) <= DATE(det.FECHA_FINAL) " +
						"\tAND det.ESTATUS = 1 " +
						"\tAND modelo.ESTATUS = 1 " +
						"\tAND eqp.ESTATUS = 1 " +
						"\tAND SE.ESTATUS = 1 " +
						"\tAND TC.ESTATUS = 1 " +
						"\tAND det.TIPO_CONSULTA_ID = " + dto.getIdTipoConsulta() +
						"\tAND det.SERV_ESPECIALES_ID = " + dto.getIdServicioEspecialidad() +
						" GROUP BY " +
						"\teqp.EQUIPO_ID ORDER BY " +
						"\t2 ASC";

				break;

			default:
				throw new RuntimeException("El servicio de especialidad indicado es de un tipo inválido.");
		}

		// Both branches alias their columns as id, nombre, inicio and fin, so one mapper method
		// maps either result shape.
		return agendaCitaDAOMyBatis.consultarRecursosAgendasVigentes(QRY);
	}

	/**
	 * Returns, for one doctor or piece of equipment, how many free slots each day has from
	 * fechaConsulta onward. It uses the same specialty check and medico dispatch as
	 * consultarRecursosAgendasVigentes.
	 */
	@Override
	public List<Map> consultarDisponibilidadCalendario(ParametrosAgendaCitaDTO dto) {

		String QRY;
		if (dto.getIdServicioEspecialidad() == null) { throw new RuntimeException("Parámetros insuficientes. [P1]"); }
		if (dto.getIdTipoConsulta() == null) { throw new RuntimeException("Parámetros insuficientes. [P2]"); }
		// fechaConsulta is formatted into the query below, so it is checked here. idTipoBusqueda
		// is the actor id matched against modelo.ACTOR_ID.
		if (dto.getFechaConsulta() == null) { throw new RuntimeException("Parámetros insuficientes. [P3]"); }
		if (dto.getIdTipoBusqueda() == null) { throw new RuntimeException("Parámetros insuficientes. [P4]"); }

		// Obtiene el tipo de servicio de especialidad
		QRY = "SELECT \t" + "acse.estatus AS status, \t"
				+ "acsb.medico AS medico " + "FROM \t" + "adm_cat_serv_especialidad acse \t"
				+ "INNER JOIN adm_cat_serv_basico acsb ON acse.serv_basico_id = acsb.serv_basico_id"
				+ " WHERE \t" + "acse.serv_especialidad_id = " + dto.getIdServicioEspecialidad();
		CatServEspecialidadDTO servEspecialidad = agendaCitaDAOMyBatis.obtenerCatServEspecialidad(QRY);

		if (servEspecialidad == null) { throw new RuntimeException("Servicio de especialidad no encontrado. [SE0]"); }
		if (servEspecialidad.getStatus() == 0) { throw new RuntimeException("Servicio de especialidad no encontrado. [SE1]"); }

		// 0 and unknown flags are rejected here as well. Only 1 (personnel, agent type 1) and 2
		// (equipment, agent type 3) build a query.
		switch (servEspecialidad.getServBasicoDTO().getMedico()) {
			case 0:
				throw new RuntimeException("El servicio de especialidad indicado es de un tipo inválido para el recurso consultado.");

			case 1:

				// Counts active, unblocked slots per calendar day and splits each day into fecha
				// (yyyy-mm-dd), ano, mes and dia strings. A slot must start on or after
				// fechaConsulta and end today or later, so a past fechaConsulta still hides
				// finished days. Days with no free slot produce no row, so a missing day means
				// zero availability.
				QRY = "SELECT \t"
						+ "DATE_FORMAT(DATE(cupo.HORA_INICIO), '%Y-%m-%d') AS fecha, \t"
						+ "DATE_FORMAT(DATE(cupo.HORA_INICIO), '%Y') AS ano, \t"
						+ "DATE_FORMAT(DATE(cupo.HORA_INICIO), '%m') AS mes, \t"
						+ "DATE_FORMAT(DATE(cupo.HORA_INICIO), '%d') AS dia, \t"
						+ "COUNT(cupo.CUPO_ID) AS cupos " + "FROM \t" + "adm_agenda_detalle detalle \t"
						+ "INNER JOIN adm_agenda_cupos cupo ON detalle.AGENDA_DETALLE_ID = cupo.AGENDA_DETALLE_ID AND cupo.ESTATUS = 1 AND cupo.BLOQUEO = 0 \t"
						+ "INNER JOIN adm_agenda_modelo modelo on cupo.AGENDA_MODELO_ID = modelo.AGENDA_MODELO_ID AND modelo.ESTATUS = 1 AND modelo.TIPO_AGENTE_ID = 1\t"
						+ "INNER JOIN adm_cat_serv_especialidad SE ON detalle.SERV_ESPECIALES_ID = SE.SERV_ESPECIALIDAD_ID \t"
						+ "INNER JOIN adm_cat_tipo_consulta TC ON detalle.TIPO_CONSULTA_ID = TC.TIPO_CONSULTA_ID "
						+ "WHERE \t" + "detalle.ESTATUS = 1 \t" + "AND SE.ESTATUS = 1 \t"
						+ "AND TC.ESTATUS = 1 \t" + "AND modelo.ACTOR_ID = " + dto.getIdTipoBusqueda() + "\t"
						+ "AND detalle.TIPO_CONSULTA_ID = " + dto.getIdTipoConsulta() + "\t"
						+ "AND detalle.SERV_ESPECIALES_ID = " + dto.getIdServicioEspecialidad() + "\t"
						+ "AND DATE(cupo.HORA_INICIO) >= '" + new SimpleDateFormat("yyyy-MM-dd").format(dto.getFechaConsulta()) + "'\t"
						+ "AND DATE(cupo.HORA_FINAL) >= CURDATE() "
						+ "GROUP BY \t" + "DATE(cupo.HORA_INICIO) " + "ORDER BY \t"
						+ "DATE(cupo.HORA_INICIO) ASC";

				break;

			case 2:

				// Same per-day count for equipment. The extra join on adm_equipo also requires the
				// equipment itself to be active.
				QRY = "SELECT " +
						"\tDATE_FORMAT(DATE(cupo.HORA_INICIO), '%Y-%m-%d')      AS fecha, " +
						"\tDATE_FORMAT(DATE(cupo.HORA_INICIO), '%Y') \tAS ano, " +
						"\tDATE_FORMAT(DATE(cupo.HORA_INICIO), '%m')   AS mes, " +
						"\tDATE_FORMAT(DATE(cupo.HORA_INICIO), '%d')   AS dia, " +
						"\tCOUNT(cupo.CUPO_ID)                                 AS cupos " +
						"FROM adm_agenda_detalle detalle " +
						"\tINNER JOIN adm_agenda_cupos cupo ON detalle.AGENDA_DETALLE_ID = cupo.AGENDA_DETALLE_ID AND cupo.ESTATUS = 1 AND cupo.BLOQUEO = 0 " +
						"\tINNER JOIN adm_agenda_modelo modelo on cupo.AGENDA_MODELO_ID = modelo.AGENDA_MODELO_ID AND modelo.ESTATUS = 1 AND modelo.TIPO_AGENTE_ID = 3" +
						"\tINNER JOIN adm_equipo equipo ON modelo.ACTOR_ID = equipo.EQUIPO_ID " +
						"\tINNER JOIN adm_cat_serv_especialidad SE ON detalle.SERV_ESPECIALES_ID = SE.SERV_ESPECIALIDAD_ID " +
						"\tINNER JOIN adm_cat_tipo_consulta TC ON detalle.TIPO_CONSULTA_ID = TC.TIPO_CONSULTA_ID " +
						"WHERE detalle.ESTATUS = 1 " +
						"\t  AND SE.ESTATUS = 1 " +
						"\t  AND TC.ESTATUS = 1 " +
						"\t  AND equipo.ESTATUS = 1 " +
						"\tAND modelo.ACTOR_ID = " + dto.getIdTipoBusqueda() +
						"\tAND detalle.TIPO_CONSULTA_ID = " + dto.getIdTipoConsulta() +
						"\tAND detalle.SERV_ESPECIALES_ID = " + dto.getIdServicioEspecialidad() +
						"\tAND DATE(cupo.HORA_INICIO) >= '" + new SimpleDateFormat("yyyy-MM-dd").format(dto.getFechaConsulta()) + "'" +
						"\tAND DATE(cupo.HORA_FINAL) >= CURDATE() " +
						"GROUP BY DATE(cupo.HORA_INICIO) " +
						"ORDER BY DATE(cupo.HORA_INICIO) ASC";

				break;

			default:
				throw new RuntimeException("El servicio de especialidad indicado es de un tipo inválido.");
		}

		return agendaCitaDAOMyBatis.consultarDisponibilidadCalendario(QRY);
	}

	/**
	 * Lists the NORMAL, active, unblocked slots on the day of fechaConsulta for one actor. Rows
	 * are grouped by start time and agenda detail, and turnos counts the non-null TURNO values in
	 * each group. tipoAgenteId is supplied by the caller, whereas the other queries fix it at 1
	 * for personnel and 3 for equipment. Parameters are not validated here, and a null
	 * fechaConsulta fails while formatting.
	 */
	@Override
	public List<Map> consultarDisponibilidadHorarios(ParametrosAgendaCitaDTO dto, Integer tipoAgenteId) {
		SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// extras falls back to 0 when the detail has no extra-slot limit. hora is the 24-hour
		// start time, so a slot starting at 14:05:00 shows "14:05".
		String QRY = "SELECT \t"
				+ "cupos.HORA_INICIO                     AS fecha, \t"
				+ "detalle.AGENDA_DETALLE_ID             AS detalle, \t"
				+ "IFNULL(detalle.LIMITE_CUPO_EXTRA, 0)     AS extras, \t"
				+ "detalle.HORA_INICIO            \t\t  AS horaInicio, \t"
				+ "detalle.HORA_FINAL            \t\t  AS horaFin, \t"
				+ "modelo.CVE_SOBRECUPO            \t  AS cveSobrecupo, \t"
				+ "DATE_FORMAT(cupos.HORA_INICIO, '%H:%i') AS hora, \t"
				+ "COUNT(cupos.TURNO)                    AS turnos " + "FROM \t"
				+ "adm_agenda_cupos cupos \t"
				+ "INNER JOIN adm_agenda_detalle detalle ON cupos.AGENDA_DETALLE_ID = detalle.AGENDA_DETALLE_ID AND detalle.ESTATUS = 1 \t"
				+ "INNER JOIN adm_agenda_modelo modelo ON detalle.AGENDA_MODELO_ID = modelo.AGENDA_MODELO_ID AND modelo.ESTATUS = 1 AND modelo.TIPO_AGENTE_ID = "
				+ tipoAgenteId + "\t"
				+ "INNER JOIN adm_cat_serv_especialidad SE ON detalle.SERV_ESPECIALES_ID = SE.SERV_ESPECIALIDAD_ID AND SE.ESTATUS = 1 \t"
				+ "INNER JOIN adm_cat_tipo_consulta TC ON detalle.TIPO_CONSULTA_ID = TC.TIPO_CONSULTA_ID AND TC.ESTATUS = 1 "
				+ "WHERE \t" + "DATE(cupos.HORA_INICIO) = DATE('" + date.format(dto.getFechaConsulta()) + "') \t"
				+ "AND cupos.ESTATUS = 1 \t" + "AND cupos.TIPO_CUPO = 'NORMAL' \t" + "AND cupos.BLOQUEO = 0 \t"
				+ "AND modelo.ACTOR_ID = " + dto.getIdTipoBusqueda() + "\t" + "AND detalle.TIPO_CONSULTA_ID = "
				+ dto.getIdTipoConsulta() + "\t" + "AND detalle.SERV_ESPECIALES_ID = "
				+ dto.getIdServicioEspecialidad() + " " + "GROUP BY \t" + "cupos.HORA_INICIO, \t"
				+ "detalle.AGENDA_DETALLE_ID, \t" +
				"detalle.LIMITE_CUPO_EXTRA, \t" +
				"detalle.HORA_INICIO, \t" +
				"detalle.HORA_FINAL, \t" +
				"modelo.CVE_SOBRECUPO " +
				"ORDER BY \t" + "cupos.HORA_INICIO ASC";
		return agendaCitaDAOMyBatis.consultarDisponibilidadHorarios(QRY);
	}

	/**
	 * Returns the CUPO_ID of the lowest-TURNO NORMAL slot that starts exactly at fechaConsulta,
	 * including seconds. A slot at 09:30:00 matches 09:30:00 but not 09:30:15.
	 */
	@Override
	public Integer consultarCupoPorHorario(ParametrosAgendaCitaDTO dto, Integer tipoAgenteId) {
		SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		String QRY = "SELECT \t" + "cupos.CUPO_ID " + "FROM \t" + "adm_agenda_cupos cupos \t"
				+ "INNER JOIN adm_agenda_detalle detalle ON cupos.AGENDA_DETALLE_ID = detalle.AGENDA_DETALLE_ID AND detalle.ESTATUS = 1 \t"
				+ "INNER JOIN adm_agenda_modelo modelo ON detalle.AGENDA_MODELO_ID = modelo.AGENDA_MODELO_ID AND modelo.ESTATUS = 1 AND modelo.TIPO_AGENTE_ID = "
				+ tipoAgenteId + "\t"
				+ "INNER JOIN adm_cat_serv_especialidad SE ON detalle.SERV_ESPECIALES_ID = SE.SERV_ESPECIALIDAD_ID \t"
				+ "INNER JOIN adm_cat_tipo_consulta TC ON detalle.TIPO_CONSULTA_ID = TC.TIPO_CONSULTA_ID "
				+ "WHERE \t" + "cupos.HORA_INICIO = '" + date.format(dto.getFechaConsulta()) + "'\t"
				+ "AND cupos.ESTATUS = 1 \t" + "AND cupos.TIPO_CUPO = 'NORMAL' \t" + "AND cupos.BLOQUEO = 0 \t"
				+ "AND SE.ESTATUS = 1 \t" + "AND TC.ESTATUS = 1 \t" + "AND modelo.ACTOR_ID = " + dto.getIdTipoBusqueda()
				+ "\t" + "AND detalle.TIPO_CONSULTA_ID = " + dto.getIdTipoConsulta() + "\t"
				+ "AND detalle.SERV_ESPECIALES_ID = " + dto.getIdServicioEspecialidad() + " "
				+ "ORDER BY \t" + "cupos.TURNO ASC LIMIT 1 ";

		// The mapper returns null when no slot matches, and that null is passed on to the caller.
		Integer val = agendaCitaDAOMyBatis.consultarCupoPorHorario(QRY);
		return val == null ? null : val.intValue();
	}

	/**
	 * Obsoleto; siempre devuelve null.
	 *
	 * @deprecated
	 */
	@Override
	@Deprecated
	public List<FormatoCitaDTO> obtenerDatosFormatoCita(CitaDTO dto) {
		return null;
	}

	/**
	 * Sums the registered quantity of each product or procedure on one event and groups by name
	 * and key, sorted by name. Because the WHERE clause tests the pac_evento row, only
	 * prestaciones linked to that event id appear, and an unknown event id gives an empty list.
	 */
	@Override
	public List<NomProductoPrestacionDTO> obtenerPrestacionesEvento(CitaDTO dto) {
		final String QRY_PRESTACIONES_CITA =
				" SELECT\n" +
						"         npp.NOMBRE AS nombre,\n" +
						"         npp.CVE AS cve,\n" +
						"         SUM(pep.CANTIDAD) AS cantidad \n" +
						"     FROM\n" +
						"         pac_evento_prestacion pep \n" +
						"     LEFT JOIN\n" +
						"         adm_producto_prestacion npp \n" +
						"             ON pep.PRODUCTO_PRESTACION_ID = npp.PRODUCTO_PRESTACION_ID \n" +
						"     LEFT JOIN\n" +
						"         pac_evento pev \n" +
						"             ON pep.EVENTO_ID = pev.EVENTO_ID \n" +
						"     WHERE\n" +
						"         pev.EVENTO_ID = " + dto.getEventoId() + "\n" +
						"     GROUP BY\n" +
						"         npp.nombre,\n" +
						"         npp.CVE \n" +
						"     ORDER BY\n" +
						"         1 ASC\n";
		return agendaCitaDAOMyBatis.obtenerPrestacionesEvento(QRY_PRESTACIONES_CITA);

	}

	/**
	 * Loads the instruction options printed on a patient appointment receipt. When the slot has no
	 * TIPO_CONSULTA_ID, the instructions come from the agenda's consultation type; otherwise they
	 * come from the slot's own type. Only instructions whose catalog entry has status 1 supply a
	 * key and name.
	 */
	@Override
	public List<OpcionCatalogoComunDTO> obtenerInstruccionesComprobanteCita(int idCita) {

		String QRY_INSTRUCCIONES_CITA =
				"    SELECT\n" +
						"         (CASE \n" +
						"             WHEN cupo.TIPO_CONSULTA_ID IS NULL THEN instc.CVE \n" +
						"             ELSE instcCupo.CVE \n" +
						"         END) AS cveOpcion,\n" +
						"         (CASE \n" +
						"             WHEN cupo.TIPO_CONSULTA_ID IS NULL THEN instc.NOMBRE \n" +
						"             ELSE instcCupo.NOMBRE \n" +
						"         END) AS nombreOpcion \n" +
						"     FROM\n" +
						"         cex_cita_paciente cita \n" +
						"     LEFT JOIN\n" +
						"         adm_agenda_cupo cupo \n" +
						"             ON cita.ADM_AGENDA_CUPO_ID = cupo.ADM_AGENDA_CUPO_ID \n" +
						"     LEFT JOIN\n" +
						"         adm_agenda modelo \n" +
						"             ON cupo.ADM_AGENDA_ID = modelo.ADM_AGENDA_ID \n" +
						"     LEFT JOIN\n" +
						"         instruccion_visita inst \n" +
						"             ON inst.TIPO_CONSULTA_ID = modelo.TIPO_CONSULTA_ID \n" +
						"     LEFT JOIN\n" +
						"         instruccion_visita instCupo \n" +
						"             ON instCupo.TIPO_CONSULTA_ID = cupo.TIPO_CONSULTA_ID \n" +
						"     LEFT JOIN\n" +
						"         cat_instrucion_cita instc \n" +
						"             ON inst.INSTRUCCION_CITA_ID = instc.INSTRUCION_CITA_ID  \n" +
						"             AND instc.ESTATUS = 1 \n" +
						"     LEFT JOIN\n" +
						"         cat_instrucion_cita instcCupo \n" +
						"             ON instCupo.INSTRUCCION_CITA_ID = instcCupo.INSTRUCION_CITA_ID  \n" +
						"             AND instcCupo.ESTATUS = 1 \n" +
						"     WHERE\n" +
						"         cita.CITA_PACIENTE_ID = " + idCita;
		return agendaCitaDAOMyBatis.obtenerInstruccionesComprobanteCita(QRY_INSTRUCCIONES_CITA);

	}

	/**
	 * Same instruction lookup as obtenerInstruccionesComprobanteCita, but the appointment is read
	 * from core_cita_equipo by CITA_EQUIPO_ID.
	 */
	@Override
	public List<OpcionCatalogoComunDTO> obtenerInstruccionesComprobanteCitaEq(int idCita) {

		String QRY_INSTRUCCIONES_CITA =        "SELECT (CASE WHEN cupo.TIPO_CONSULTA_ID IS NULL THEN instc.CVE ELSE instcCupo.CVE END) AS cveOpcion, (CASE WHEN cupo.TIPO_CONSULTA_ID IS NULL THEN instc.NOMBRE ELSE instcCupo.NOMBRE END) AS nombreOpcion FROM core_cita_equipo cita LEFT JOIN adm_agenda_cupo cupo ON cita.ADM_AGENDA_CUPO_ID = cupo.ADM_AGENDA_CUPO_ID LEFT JOIN adm_agenda modelo ON cupo.ADM_AGENDA_ID = modelo.ADM_AGENDA_ID LEFT JOIN instruccion_visita inst ON inst.TIPO_CONSULTA_ID = modelo.TIPO_CONSULTA_ID LEFT JOIN instruccion_visita instCupo ON instCupo.TIPO_CONSULTA_ID = cupo.TIPO_CONSULTA_ID LEFT JOIN cat_instrucion_cita instc ON inst.INSTRUCCION_CITA_ID = instc.INSTRUCION_CITA_ID  AND instc.ESTATUS = 1 LEFT JOIN cat_instrucion_cita instcCupo ON instCupo.INSTRUCCION_CITA_ID = instcCupo.INSTRUCION_CITA_ID  AND instcCupo.ESTATUS = 1 WHERE cita.CITA_EQUIPO_ID = "+ idCita;
		return agendaCitaDAOMyBatis.obtenerInstruccionesComprobanteCitaEq(QRY_INSTRUCCIONES_CITA);

	}

	/**
	 * Loads the hospital header, patient and appointment data for a patient receipt. Address parts
	 * get an uppercase first letter and lowercase rest, so "CENTRO" becomes "Centro". Most absent
	 * text fields become ''. hospitalId only filters the medical-record join, so noExpediente is
	 * null when the patient has no record at that hospital. The printed hospital, however, is the
	 * event's hospital.
	 */
	@Override
	public PDFConfirmacionCitaDTO obtenerDatosComprobanteCita(int idCita, int hospitalId) {
		// Age is split into whole years, then months after the last birthday, then days after that
		// month mark. Someone 30 years, 2 months and 5 days past birth gets 30, 2 and 5. Sex 'M'
		// prints "Mujer" and any other value, including null, prints "Hombre". Specialty,
		// consultation type and office prefer the slot's values and fall back to the event or
		// agenda. fecha and hora both receive the slot's FECHA_INICIO.
		String QRY_DATOS_PDF_CITA =
				  "SELECT DISTINCT "
				+ "\thsp.NOMBRE AS nombre, "
				+ "\tIFNULL(CONCAT ( UPPER (LEFT(hsp.CALLE,1)) ,LOWER( SUBSTRING(hsp.CALLE, 2, LENGTH (hsp.CALLE)))) ,'') AS calle,   "
				+ " IFNULL(hsp.NO_INT ,'') AS numeroInterior,   "
				+ " IFNULL(hsp.NO_EXT ,'') AS numeroExterior,  "
				+ "\tIFNULL(CONCAT ( UPPER (LEFT(loc.DESCRIPCION,1)) , LOWER( SUBSTRING(loc.DESCRIPCION, 2, LENGTH (loc.DESCRIPCION)))) ,'') AS localidad,  "
				+ "\tIFNULL(CONCAT ( UPPER (LEFT(mun.DESCRIPCION,1)),LOWER( SUBSTRING(mun.DESCRIPCION, 2, LENGTH (mun.DESCRIPCION)))) ,'') AS municipio, "
				+ "\tIFNULL(ent.DESCRIPCION ,'') AS estado, "
				+ "\tIFNULL(pai.COD_OFICIAL ,'') AS pais, "
				+ "\tIFNULL(hsp.CP_CVE ,'') AS codigoPostal, "
				+ "\tIFNULL(hsp.LICENCIA_SANITARIA ,'') AS licenciaSanitaria, "
				+ "\tCONCAT('(' , hsp.LADA , ') ' ,  hsp.TELEFONO) AS telefono, "
				+ "\tCONCAT ( UPPER (LEFT(hsp.NOMBRE_ASENTAMIENTO,1)) ,LOWER( SUBSTRING(hsp.NOMBRE_ASENTAMIENTO, 2, LENGTH (hsp.NOMBRE_ASENTAMIENTO)))) AS asentamiento, "
				+ "\tpaciente.ID_PACIENTE AS idPaciente, "
				+ "\tCONCAT(paciente.PRIMER_APELLIDO , IF(ISNULL(paciente.SEGUNDO_APELLIDO)=0, ' ', '') , IFNULL(paciente.SEGUNDO_APELLIDO, '') , ', ' , paciente.NOMBRE) AS paciente, "
				+ "\texp.NO_EXPEDIENTE AS noExpediente, "
				+ "\tpaciente.FECHA_NACIMIENTO AS fechaNacimiento, "
				+ "\tTIMESTAMPDIFF(YEAR, paciente.FECHA_NACIMIENTO, CURDATE()) AS edadAnos, "
				+ "\tTIMESTAMPDIFF(MONTH, DATE_ADD(paciente.FECHA_NACIMIENTO, INTERVAL TIMESTAMPDIFF(YEAR, paciente.FECHA_NACIMIENTO, CURDATE()) YEAR), CURDATE()) AS edadMeses, "
				+ "\tTIMESTAMPDIFF(DAY, DATE_ADD(DATE_ADD(paciente.FECHA_NACIMIENTO, INTERVAL TIMESTAMPDIFF(YEAR, paciente.FECHA_NACIMIENTO, CURDATE()) YEAR), INTERVAL TIMESTAMPDIFF(MONTH, DATE_ADD(paciente.FECHA_NACIMIENTO, INTERVAL TIMESTAMPDIFF(YEAR, paciente.FECHA_NACIMIENTO, CURDATE()) YEAR), CURDATE()) MONTH), CURDATE()) AS edadDias, "
				+ "\t(CASE WHEN sex.DESCRIPCION = 'M' THEN 'Mujer' ELSE 'Hombre' END) AS sexo, "
				+ "\tcita.CITA_PACIENTE_ID AS citaPacienteId, "
				+ "\tCONCAT(psg.PATERNO, IF(ISNULL(psg.MATERNO)=0, ' ', ''), IFNULL(psg.MATERNO, ''), ', ', psg.NOMBRE) AS medico, "
				+ "\t(CASE WHEN cupo.SERVICIO_ESPECIALIDAD_ID IS NULL THEN esp.NOMBRE ELSE espCupo.NOMBRE END) AS especialidad, "
				+ "\tcupo.FECHA_INICIO AS fecha, " + "\tcupo.FECHA_INICIO AS hora, " + "\tCASE WHEN cupo.TIPO_CONSULTA_ID IS NULL "
				+ "\tTHEN CONCAT(tcons.NOMBRE, ' - ', tvisita.NOMBRE) "
				+ "\tELSE CONCAT(tconsCupo.NOMBRE, ' - ', tvisitaCupo.NOMBRE) END AS tipoConsulta, "
				+ "\tCASE WHEN cupo.CONSULTORIO_ID IS NULL " + "\tTHEN cons.NOMBRE " + "\tELSE consCupo.NOMBRE END AS consultorio "
				+ "FROM cex_cita_paciente cita "
				+ "\tLEFT JOIN pac_evento evento ON cita.EVENTO_ID = evento.EVENTO_ID "
				+ "\tLEFT JOIN adm_consultorio cons ON evento.UBICACION_CONSULTORIO_ID = cons.CONSULTORIO_ID "
				+ "\tLEFT JOIN adm_agenda_cupo cupo ON cita.ADM_AGENDA_CUPO_ID = cupo.ADM_AGENDA_CUPO_ID "
				+ "\tLEFT JOIN adm_consultorio consCupo ON cupo.CONSULTORIO_ID = consCupo.CONSULTORIO_ID "
				+ "\tLEFT JOIN adm_agenda agenda ON cupo.ADM_AGENDA_ID = agenda.ADM_AGENDA_ID "
				+ "\tLEFT JOIN adm_cat_tipo_consulta tcons ON agenda.TIPO_CONSULTA_ID = tcons.TIPO_CONSULTA_ID "
				+ "\tLEFT JOIN adm_cat_tipo_consulta tconsCupo ON cupo.TIPO_CONSULTA_ID = tconsCupo.TIPO_CONSULTA_ID "
				+ "\tLEFT JOIN cat_tipo_visita tvisita ON tcons.TIPO_VISITA_ID = tvisita.TIPO_VISITA_ID "
				+ "\tLEFT JOIN cat_tipo_visita tvisitaCupo ON tconsCupo.TIPO_VISITA_ID = tvisitaCupo.TIPO_VISITA_ID "
				+ "\tLEFT JOIN adm_personal psg ON agenda.PERSONAL_ID = psg.ADM_PROF_SALUD_GRAL_ID "
				+ "\tLEFT JOIN adm_cat_serv_especialidad esp ON evento.SERV_ESPECIALIDAD_ID = esp.SERV_ESPECIALIDAD_ID "
				+ "\tLEFT JOIN adm_cat_serv_especialidad espCupo ON cupo.SERVICIO_ESPECIALIDAD_ID = espCupo.SERV_ESPECIALIDAD_ID "
				+ "\tLEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE "
				+ "\tLEFT JOIN pac_expediente exp ON paciente.ID_PACIENTE = exp.PACIENTE_ID  AND exp.HOSPITAL_ID = "+ hospitalId
				+ "\tLEFT JOIN nom_cat_sexo sex ON paciente.SEXO_ID = sex.SEXO_ID "
				+ "\tLEFT JOIN adm_hospital hsp ON evento.HOSPITAL_ID = hsp.HOSPITAL_ID "
				+ "\tLEFT JOIN nom_cat_localidad loc ON hsp.LOCALIDAD_CVE = loc.CVE_LOC AND loc.CVE_ENT = hsp.ESTADO_CVE AND hsp.MUNICIPIO_CVE = loc.CVE_MUN "
				+ "\tLEFT JOIN nom_cat_municipio mun ON hsp.MUNICIPIO_CVE = mun.CVE_MUN AND hsp.ESTADO_CVE = mun.CVE_ENT "
				+ "\tLEFT JOIN nom_cat_entidades ent ON hsp.ESTADO_CVE = ent.CVE "
				+ "\tLEFT JOIN nom_cat_paises pai ON ent.PAIS_ID = pai.PAIS_ID " + "WHERE cita.CITA_PACIENTE_ID = " + idCita;
		return agendaCitaDAOMyBatis.obtenerDatosComprobanteCita(QRY_DATOS_PDF_CITA);
	}

	/**
	 * The equipment receipt fills the same DTO. medico carries the equipment name, and
	 * citaPacienteId carries the CITA_EQUIPO_ID.
	 */
	@Override
	public PDFConfirmacionCitaDTO obtenerDatosComprobanteCitaEq(int idCita, int hospitalId) {

		String QRY_DATOS_PDF_CITA =
				"SELECT hsp.NOMBRE AS nombre, IFNULL(CONCAT ( UPPER (LEFT(hsp.CALLE,1)) ,LOWER( SUBSTRING(hsp.CALLE, 2, LENGTH (hsp.CALLE)))) ,'') AS calle, IFNULL(hsp.NO_INT ,'') AS numeroInterior, IFNULL(hsp.NO_EXT ,'') AS numeroExterior, IFNULL(initcap(loc.DESCRIPCION) ,'') AS localidad, IFNULL(initcap(mun.DESCRIPCION) ,'') AS municipio, IFNULL(CONCAT ( UPPER (LEFT(loc.DESCRIPCION,1)) , LOWER( SUBSTRING(loc.DESCRIPCION, 2, LENGTH (loc.DESCRIPCION)))) ,'') AS localidad, IFNULL(CONCAT ( UPPER (LEFT(mun.DESCRIPCION,1)),LOWER( SUBSTRING(mun.DESCRIPCION, 2, LENGTH (mun.DESCRIPCION)))) ,'') AS municipio, IFNULL(ent.DESCRIPCION ,'') AS estado, IFNULL(pai.COD_OFICIAL ,'') AS pais, IFNULL(hsp.CP_CVE ,'') AS codigoPostal, IFNULL(hsp.LICENCIA_SANITARIA ,'') AS licenciaSanitaria, CONCAT('(' , hsp.LADA, ') ', hsp.TELEFONO) AS telefono, IFNULL(initcap(hsp.NOMBRE_ASENTAMIENTO) ,' ') AS asentamiento, CONCAT ( UPPER (LEFT(hsp.NOMBRE_ASENTAMIENTO,1)) ,LOWER( SUBSTRING(hsp.NOMBRE_ASENTAMIENTO, 2, LENGTH (hsp.NOMBRE_ASENTAMIENTO)))) AS asentamiento, paciente.ID_PACIENTE AS idPaciente, CONCAT(paciente.PRIMER_APELLIDO, IF(ISNULL(paciente.SEGUNDO_APELLIDO)=0, ' ', ''), IFNULL(paciente.SEGUNDO_APELLIDO, ''), ', ', paciente.NOMBRE) AS paciente, exp.NO_EXPEDIENTE AS noExpediente, paciente.FECHA_NACIMIENTO AS fechaNacimiento, TIMESTAMPDIFF(YEAR, paciente.FECHA_NACIMIENTO, CURDATE()) AS edadAnos, TIMESTAMPDIFF(MONTH, DATE_ADD(paciente.FECHA_NACIMIENTO, INTERVAL TIMESTAMPDIFF(YEAR, paciente.FECHA_NACIMIENTO, CURDATE()) YEAR), CURDATE()) AS edadMeses, TIMESTAMPDIFF(DAY, DATE_ADD(DATE_ADD(paciente.FECHA_NACIMIENTO, INTERVAL TIMESTAMPDIFF(YEAR, paciente.FECHA_NACIMIENTO, CURDATE()) YEAR), INTERVAL TIMESTAMPDIFF(MONTH, DATE_ADD(paciente.FECHA_NACIMIENTO, INTERVAL TIMESTAMPDIFF(YEAR, paciente.FECHA_NACIMIENTO, CURDATE()) YEAR), CURDATE()) MONTH), CURDATE()) AS edadDias, (CASE WHEN sex.DESCRIPCION = 'M' THEN 'Mujer' ELSE 'Hombre' END) AS sexo, cita.CITA_EQUIPO_ID AS citaPacienteId, equ.NOMBRE  AS medico, (CASE WHEN cupo.SERVICIO_ESPECIALIDAD_ID IS NULL THEN esp.NOMBRE ELSE espCupo.NOMBRE END) AS especialidad, cupo.FECHA_INICIO AS fecha, cupo.FECHA_INICIO AS hora, CASE WHEN cupo.TIPO_CONSULTA_ID IS NULL THEN CONCAT(tcons.NOMBRE, ' - ', tvisita.NOMBRE) ELSE CONCAT(tconsCupo.NOMBRE, ' - ', tvisitaCupo.NOMBRE) END AS tipoConsulta, CASE WHEN cupo.CONSULTORIO_ID IS NULL THEN cons.NOMBRE ELSE consCupo.NOMBRE END AS consultorio FROM core_cita_equipo cita LEFT JOIN pac_evento evento ON cita.EVENTO_ID = evento.EVENTO_ID LEFT JOIN adm_consultorio cons ON evento.UBICACION_CONSULTORIO_ID = cons.CONSULTORIO_ID LEFT JOIN adm_agenda_cupo cupo ON cita.ADM_AGENDA_CUPO_ID = cupo.ADM_AGENDA_CUPO_ID LEFT JOIN adm_consultorio consCupo ON cupo.CONSULTORIO_ID = consCupo.CONSULTORIO_ID LEFT JOIN adm_agenda agenda ON cupo.ADM_AGENDA_ID = agenda.ADM_AGENDA_ID LEFT JOIN adm_cat_tipo_consulta tcons ON agenda.TIPO_CONSULTA_ID = tcons.TIPO_CONSULTA_ID LEFT JOIN adm_cat_tipo_consulta tconsCupo ON cupo.TIPO_CONSULTA_ID = tconsCupo.TIPO_CONSULTA_ID LEFT JOIN cat_tipo_visita tvisita ON tcons.TIPO_VISITA_ID = tvisita.TIPO_VISITA_ID LEFT JOIN cat_tipo_visita tvisitaCupo ON tconsCupo.TIPO_VISITA_ID = tvisitaCupo.TIPO_VISITA_ID LEFT JOIN adm_equipo equ ON agenda.EQUIPO_ID = equ.EQUIPO_ID LEFT JOIN adm_cat_serv_especialidad esp ON evento.SERV_ESPECIALIDAD_ID = esp.SERV_ESPECIALIDAD_ID LEFT JOIN adm_cat_serv_especialidad espCupo ON cupo.SERVICIO_ESPECIALIDAD_ID = espCupo.SERV_ESPECIALIDAD_ID LEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE LEFT JOIN pac_expediente exp ON paciente.ID_PACIENTE = exp.PACIENTE_ID AND exp.HOSPITAL_ID = " + hospitalId + " LEFT JOIN nom_cat_sexo sex ON paciente.SEXO_ID = sex.SEXO_ID  LEFT JOIN adm_hospital hsp ON evento.HOSPITAL_ID = hsp.HOSPITAL_ID  LEFT JOIN nom_cat_localidad loc ON hsp.LOCALIDAD_CVE = loc.CVE_LOC AND loc.CVE_ENT = hsp.ESTADO_CVE AND hsp.MUNICIPIO_CVE = loc.CVE_MUN  LEFT JOIN nom_cat_municipio mun ON hsp.MUNICIPIO_CVE = mun.CVE_MUN AND hsp.ESTADO_CVE = mun.CVE_ENT LEFT JOIN nom_cat_entidades ent ON hsp.ESTADO_CVE = ent.CVE LEFT JOIN nom_cat_paises pai ON ent.PAIS_ID = pai.PAIS_ID WHERE cita.CITA_EQUIPO_ID = "+ idCita;
		return agendaCitaDAOMyBatis.obtenerDatosComprobanteCitaEq(QRY_DATOS_PDF_CITA);

	}

	/**
	 * Asks the mapper how many medical records the patient has at the hospital, and returns true
	 * when that count is greater than zero.
	 */
	@Override
	public boolean existeExpediente(int hospitalId, int pacienteId) {
		BigInteger numExpedientes = agendaCitaDAOMyBatis.existeExpediente(hospitalId, pacienteId);

		return numExpedientes.compareTo(BigInteger.ZERO) > 0 ? true : false;

	}

}
