/*
 * Builds SQL text for three listings over the toma and surtimiento tables and has a MyBatis mapper
 * run it. Each method assembles a whole SELECT as one string from the caller's
 * PrescripcionesMedicamentoDTO, stores it on that same DTO with setSql, and then passes the DTO to
 * the mapper method of the same name, which returns the rows as a list of maps. Date bounds, the
 * surtimiento id and the specialty id are written straight into the text, so the DTO is both the
 * input and the carrier of the finished query. setSql must run before the mapper call, and each
 * call replaces any SQL left on the DTO by an earlier one.
 */
package com.talvemex.his.mdb.FRM.dao.impl;

import com.talvemex.his.mdb.CEX.dto.PrescripcionesMedicamentoDTO;
import com.talvemex.his.mdb.FRM.dao.SurtimientoDAO;
import com.talvemex.his.mdb.dao.mybatis.FRM.SurtimientoDAOMyBatis;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Registered as the Spring bean "surtimientoDAO". It holds no state of its own apart from the
 * injected mapper; each query is built in locals and in the caller's DTO.
 */
@Repository("surtimientoDAO")
public class SurtimientoDAOImpl implements SurtimientoDAO {

	/**
	 * Field-injected, so it is filled only when Spring creates the bean; an instance made with new
	 * leaves it null, and the first query then throws a NullPointerException.
	 */
	@Autowired
	SurtimientoDAOMyBatis surtimientoDAOMyBatis;

	/**
	 * Lists toma rows that are still waiting to be dispensed. A row is kept only if its ESTATUS is
	 * 1 and its event has TIPO_EVENTO_ID 3 and no FECHA_CIERRE. Its date must fall in the
	 * inclusive BETWEEN range, and it must have no frm_surtimiento_tomas_urg row for the same
	 * event with a null DEVOLUCION_ID. So a toma that was dispensed and later given a
	 * DEVOLUCION_ID shows up again.
	 */
	@Override
	public List<Map<String, Object>> listarTomasUrgencias(int tipoPrescripcion,
			PrescripcionesMedicamentoDTO parametros) {
		// Every branch below assigns this, so the appends after the if-chain always have a value
		// to extend.
		String queryTmp;
		// The time is kept, so the whole days that validaFechas set are covered. Both dates must
		// be non-null, or formatting fails before any SQL
		// is built. A new formatter per call avoids sharing a SimpleDateFormat, which is not
		// thread-safe.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// The formatter uses the JVM default time zone, so the literals follow the server's clock
		// settings.
		String fechafin = sdf.format(parametros.getFechaFin());
		String fechaInicio = sdf.format(parametros.getFechaInicio());

		// tipoPrescripcion picks the prescription table: 1 uses core_prescripciones_medicamento
		// with stored type 1, 2 uses core_prescripciones_soluciones with stored type 5, and any
		// other value, such as 3 or 0, falls to core_prescripciones_oxigeno with stored type 4.
		if (1 == tipoPrescripcion) {
			// The IF inserts a space only when SEGUNDO_APELLIDO is present, and IFNULL keeps a
			// missing one from making the MySQL CONCAT return NULL. For example, 'Lopez', NULL and
			// 'Ana' give 'Lopez, Ana', while 'Lopez', 'Ruiz' and 'Ana' give 'Lopez Ruiz, Ana'. The
			// diluent is joined with LEFT JOIN, so prescriptions without one still appear, with a
			// null nombremediacamentoAux. Only this branch also requires TIPO_PROVISION_ID = 2.
			queryTmp = " SELECT " + " EVN.EVENTO_ID                  AS eventoId, " + " PAC.ID_PACIENTE                AS pacienteId, "
					+ " CONCAT(PAC.PRIMER_APELLIDO, "
					+ "IF(ISNULL(PAC.SEGUNDO_APELLIDO) = 0, ' ', ''), " + "IFNULL(PAC.SEGUNDO_APELLIDO, ''), ', ', "
					+ "     PAC.NOMBRE" + ")             AS nombrePaciente, "
					+ " CMM.MEDICAMENTOS_MATERIALES_ID AS medicamentoMatId, " + " APP.NOMBRE                     AS nombreMedicamento, "
					+ " CMM.DOSIS                      AS dosisMedicamento, " + " CUMD.NOMBRE                    AS unidadMedidaDosis, "
					+ " CMM.COD_INTERNO                as codigoMedicamento, " + " CPM.CANTIDAD                   AS cantidadPrescripcion, "
					+ " CPM.DILUYENTE_ID               AS mediacamentoAuxId, " + " APPAUX.NOMBRE                  AS nombremediacamentoAux, "

					+ " UPT.PRESCRIPCION_TOMA_ID       as tomaId, " + " UPT.CANTIDAD                   AS cantidaToma, "
					+ " UPT.FECHA                      AS fechaHoraToma " + " FROM urg_prescripciones_tomas UPT "
					+ " INNER JOIN core_prescripciones_medicamento CPM ON UPT.PRESCRIPCION_ID = CPM.PRESCRIPCION_MEDICAMENTO_ID "
					+ "                          AND CPM.TIPO_PROVISION_ID = 2 "
					+ " INNER JOIN cex_medicamentos_materiales CMM ON CPM.MEDICAMENTOS_MATERIALES_ID = CMM.MEDICAMENTOS_MATERIALES_ID "
					+ " LEFT JOIN cex_medicamentos_materiales CMMAUX ON CPM.DILUYENTE_ID = CMMAUX.MEDICAMENTOS_MATERIALES_ID "
					+ " LEFT JOIN adm_producto_prestacion APPAUX ON CMMAUX.PRODUCTO_PRESTACION_ID = APPAUX.PRODUCTO_PRESTACION_ID "
					+ " INNER JOIN cat_unidad_medida_dosis CUMD ON CMM.UNIDAD_MEDIDA_DOSIS_ID = CUMD.UNIDAD_MEDIDA_DOSIS_ID "
					+ " INNER JOIN adm_producto_prestacion APP ON CMM.PRODUCTO_PRESTACION_ID = APP.PRODUCTO_PRESTACION_ID "
					+ " INNER JOIN pac_evento EVN ON CPM.EVENTO_ID = EVN.EVENTO_ID " + "                AND EVN.TIPO_EVENTO_ID = 3 "
					+ "                AND EVN.FECHA_CIERRE IS NULL " + " INNER JOIN pac_paciente PAC ON EVN.ID_PACIENTE = PAC.ID_PACIENTE "
					+ "WHERE UPT.TIPO_PRESCRIPCION_ID = 1 " + "   AND UPT.ESTATUS = 1 "
					+ "   AND UPT.PRESCRIPCION_TOMA_ID NOT IN (SELECT FRM.PRESCRIPCION_TOMA_ID FROM frm_surtimiento_tomas_urg FRM WHERE "
					+ "FRM.EVENTO_ID = EVN.EVENTO_ID AND FRM.DEVOLUCION_ID IS NULL\t)" + "    AND UPT.FECHA  between '" + fechaInicio + "' AND '"
					+ fechafin + "'";
		} else if (2 == tipoPrescripcion) {
			// In this branch the main product (CMM) is the solution, found through SOLUCION_ID.
			// The auxiliary column carries CPS.MEDICAMENTO_ID, the medication added to it, and
			// there is no provision-type filter.
			queryTmp = " SELECT " + " EVN.EVENTO_ID                  AS eventoId, " + " PAC.ID_PACIENTE                AS pacienteId, "
					+ " CONCAT(PAC.PRIMER_APELLIDO, "
					+ "IF(ISNULL(PAC.SEGUNDO_APELLIDO) = 0, ' ', ''), " + "IFNULL(PAC.SEGUNDO_APELLIDO, ''), ', ', "
					+ "     PAC.NOMBRE" + ")             AS nombrePaciente, "
					+ " CMM.MEDICAMENTOS_MATERIALES_ID AS medicamentoMatId, " + " APP.NOMBRE                     AS nombreMedicamento, "
					+ " CMM.DOSIS                      AS dosisMedicamento, " + " CUMD.NOMBRE                    AS unidadMedidaDosis, "
					+ " CMM.COD_INTERNO                as codigoMedicamento, " + " CPS.CANTIDAD                   AS cantidadPrescripcion, "
					+ " CPS.MEDICAMENTO_ID             AS mediacamentoAuxId, " + " APPAUX.NOMBRE                  AS nombremediacamentoAux, "

					+ " UPT.PRESCRIPCION_TOMA_ID       as tomaId, " + " UPT.CANTIDAD                   AS cantidaToma, "
					+ " UPT.FECHA                      AS fechaHoraToma " + " FROM urg_prescripciones_tomas UPT "
					+ " INNER JOIN core_prescripciones_soluciones CPS ON UPT.PRESCRIPCION_ID = CPS.PRESCRIPCION_SOLUCION_ID "
					+ " INNER JOIN cex_medicamentos_materiales CMM ON CPS.SOLUCION_ID = CMM.MEDICAMENTOS_MATERIALES_ID "
					+ " LEFT JOIN cex_medicamentos_materiales CMMAUX ON CPS.MEDICAMENTO_ID = CMMAUX.MEDICAMENTOS_MATERIALES_ID "
					+ " LEFT JOIN adm_producto_prestacion APPAUX ON CMMAUX.PRODUCTO_PRESTACION_ID = APPAUX.PRODUCTO_PRESTACION_ID "
					+ " INNER JOIN cat_unidad_medida_dosis CUMD ON CMM.UNIDAD_MEDIDA_DOSIS_ID = CUMD.UNIDAD_MEDIDA_DOSIS_ID "
					+ " INNER JOIN adm_producto_prestacion APP ON CMM.PRODUCTO_PRESTACION_ID = APP.PRODUCTO_PRESTACION_ID "
					+ " INNER JOIN pac_evento EVN ON CPS.EVENTO_ID = EVN.EVENTO_ID " + "                AND EVN.TIPO_EVENTO_ID = 3 "
					+ "                AND EVN.FECHA_CIERRE IS NULL " + " INNER JOIN pac_paciente PAC ON EVN.ID_PACIENTE = PAC.ID_PACIENTE "
					+ "WHERE UPT.TIPO_PRESCRIPCION_ID = 5 " + "   AND UPT.ESTATUS = 1 "
					+ "   AND UPT.PRESCRIPCION_TOMA_ID NOT IN (SELECT FRM.PRESCRIPCION_TOMA_ID FROM frm_surtimiento_tomas_urg FRM WHERE "
					+ "FRM.EVENTO_ID = EVN.EVENTO_ID AND FRM.DEVOLUCION_ID IS NULL\t)" + " AND UPT.FECHA  between '" + fechaInicio + "' AND '"
					+ fechafin + "'";

		} else {

			// Reached by every tipoPrescripcion other than 1 or 2. The main product is the
			// OXIGENO_ID item, and CPO.MEDICAMENTO_ID is the optional auxiliary one.
			queryTmp = " SELECT " + " EVN.EVENTO_ID                  AS eventoId, " + " PAC.ID_PACIENTE                AS pacienteId, "
					+ " CONCAT(PAC.PRIMER_APELLIDO, "
					+ "IF(ISNULL(PAC.SEGUNDO_APELLIDO) = 0, ' ', ''), " + "IFNULL(PAC.SEGUNDO_APELLIDO, ''), ', ', "
					+ "     PAC.NOMBRE" + ")             AS nombrePaciente, "
					+ " CMM.MEDICAMENTOS_MATERIALES_ID AS medicamentoMatId, " + " APP.NOMBRE                     AS nombreMedicamento, "
					+ " CMM.DOSIS                      AS dosisMedicamento, " + " CUMD.NOMBRE                    AS unidadMedidaDosis, "
					+ " CMM.COD_INTERNO                as codigoMedicamento, " + " CPO.CANTIDAD                   AS cantidadPrescripcion, "
					+ " CPO.MEDICAMENTO_ID             AS mediacamentoAuxId, " + " APPAUX.NOMBRE                  AS nombremediacamentoAux, "

					+ " UPT.PRESCRIPCION_TOMA_ID       as tomaId, " + " UPT.CANTIDAD                   AS cantidaToma, "
					+ " UPT.FECHA                      AS fechaHoraToma " + " FROM urg_prescripciones_tomas UPT "
					+ " INNER JOIN core_prescripciones_oxigeno CPO ON UPT.PRESCRIPCION_ID = CPO.PRESCRIPCION_OXIGENO_ID "
					+ " INNER JOIN cex_medicamentos_materiales CMM ON CPO.OXIGENO_ID = CMM.MEDICAMENTOS_MATERIALES_ID "
					+ " LEFT JOIN cex_medicamentos_materiales CMMAUX ON CPO.MEDICAMENTO_ID = CMMAUX.MEDICAMENTOS_MATERIALES_ID "
					+ " LEFT JOIN adm_producto_prestacion APPAUX ON CMMAUX.PRODUCTO_PRESTACION_ID = APPAUX.PRODUCTO_PRESTACION_ID "
					+ " INNER JOIN cat_unidad_medida_dosis CUMD ON CMM.UNIDAD_MEDIDA_DOSIS_ID = CUMD.UNIDAD_MEDIDA_DOSIS_ID "
					+ " INNER JOIN adm_producto_prestacion APP ON CMM.PRODUCTO_PRESTACION_ID = APP.PRODUCTO_PRESTACION_ID "
					+ " INNER JOIN pac_evento EVN ON CPO.EVENTO_ID = EVN.EVENTO_ID " + "                AND EVN.TIPO_EVENTO_ID = 3 "
					+ "                 AND EVN.FECHA_CIERRE IS NULL "
					+ " INNER JOIN pac_paciente PAC ON EVN.ID_PACIENTE = PAC.ID_PACIENTE "
					+ "WHERE UPT.TIPO_PRESCRIPCION_ID = 4 " + "   AND UPT.ESTATUS = 1 "
					+ "   AND UPT.PRESCRIPCION_TOMA_ID NOT IN (SELECT FRM.PRESCRIPCION_TOMA_ID FROM frm_surtimiento_tomas_urg FRM WHERE "
					+ "FRM.EVENTO_ID = EVN.EVENTO_ID AND FRM.DEVOLUCION_ID IS NULL\t)" + " AND UPT.FECHA  between '" + fechaInicio + "' AND '"
					+ fechafin + "'";

		}

		// A null or 0 specialty id leaves the list unfiltered. Any other value is appended to the
		// WHERE clause, so this must come before the ORDER BY that follows.
		if (null != parametros.getServEspecialidadId() && 0 != parametros.getServEspecialidadId()) {
			queryTmp += " AND EVN.SERV_ESPECIALIDAD_ID = " + parametros.getServEspecialidadId();
		}
		// Rows of one patient come out together; their order among themselves is left to the
		// database.
		queryTmp += " ORDER BY PAC.ID_PACIENTE";
		// The caller's DTO keeps this text after the call returns.
		parametros.setSql(queryTmp);
		// The mapper runs whatever text setSql stored, so what is returned depends only on the
		// string built above and not on other DTO fields.
		return surtimientoDAOMyBatis.listarTomasUrgencias(parametros);
	}

	/**
	 * tipoPrescripcion selects which prescription table the tomas are joined through, using the
	 * same 1, 2 or other mapping as listarTomasUrgencias; each branch keeps only the tomas of its
	 * stored TIPO_PRESCRIPCION_ID, since the ids of the three prescription tables overlap.
	 */
	@Override
	public List<Map<String, Object>> listarTomasSurtidasUrgencias(int tipoPrescripcion, PrescripcionesMedicamentoDTO parametros) {
		// Unlike listarTomasUrgencias, this has no date, event-type, open-event or ESTATUS filter.
		// It returns every toma linked to the given surtimiento, including ones with a
		// DEVOLUCION_ID, which is exposed as devolucionId. A null surtimiento id is written as the
		// word null, and "= null" matches no rows in SQL.
		String queryTmp;
		if (1 == tipoPrescripcion) {
			// Only this branch also joins frm_surtimiento, so here a link row whose header is
			// missing is dropped. It also does not repeat the TIPO_PROVISION_ID = 2 filter used
			// when the pending list is built.
			queryTmp = " SELECT " + " FSTU.SURTIMIENTO_ID AS surtimientoId, " + " FSTU.DEVOLUCION_ID AS devolucionId, "
					+ " FSTU.SURTIMIENTO_TOMAS_URG_ID AS tomaSurtId, " + " EVN.EVENTO_ID                  AS eventoId, "
					+ " PAC.ID_PACIENTE                AS pacienteId, " + " CONCAT(PAC.PRIMER_APELLIDO, "
					+ "IF(ISNULL(PAC.SEGUNDO_APELLIDO) = 0, ' ', ''), " + "IFNULL(PAC.SEGUNDO_APELLIDO, ''), ', ', "
					+ "     PAC.NOMBRE" + ")             AS nombrePaciente, "
					+ " CMM.MEDICAMENTOS_MATERIALES_ID AS medicamentoMatId, " + " APP.NOMBRE                     AS nombreMedicamento, "
					+ " CMM.DOSIS                      AS dosisMedicamento, " + " CUMD.NOMBRE                    AS unidadMedidaDosis, "
					+ " CMM.COD_INTERNO                as codigoMedicamento, " + " CPM.CANTIDAD                   AS cantidadPrescripcion, "
					+ " CPM.DILUYENTE_ID               AS mediacamentoAuxId, " + " APPAUX.NOMBRE                  AS nombremediacamentoAux, "

					+ " UPT.PRESCRIPCION_TOMA_ID       as tomaId, " + " UPT.CANTIDAD                   AS cantidaToma, "
					+ " UPT.FECHA                      AS fechaHoraToma " + "FROM frm_surtimiento_tomas_urg FSTU "
					+ " INNER JOIN frm_surtimiento FSURT ON FSTU.SURTIMIENTO_ID = FSURT.SURTIMIENTO_ID "
					+ " INNER JOIN urg_prescripciones_tomas UPT ON FSTU.PRESCRIPCION_TOMA_ID = UPT.PRESCRIPCION_TOMA_ID "
					+ " INNER JOIN core_prescripciones_medicamento CPM ON UPT.PRESCRIPCION_ID = CPM.PRESCRIPCION_MEDICAMENTO_ID "
					+ " INNER JOIN cex_medicamentos_materiales CMM ON CPM.MEDICAMENTOS_MATERIALES_ID = CMM.MEDICAMENTOS_MATERIALES_ID "
					+ " LEFT JOIN cex_medicamentos_materiales CMMAUX ON CPM.DILUYENTE_ID = CMMAUX.MEDICAMENTOS_MATERIALES_ID "
					+ " LEFT JOIN adm_producto_prestacion APPAUX ON CMMAUX.PRODUCTO_PRESTACION_ID = APPAUX.PRODUCTO_PRESTACION_ID "
					+ " INNER JOIN cat_unidad_medida_dosis CUMD ON CMM.UNIDAD_MEDIDA_DOSIS_ID = CUMD.UNIDAD_MEDIDA_DOSIS_ID "
					+ " INNER JOIN adm_producto_prestacion APP ON CMM.PRODUCTO_PRESTACION_ID = APP.PRODUCTO_PRESTACION_ID "
					+ " INNER JOIN pac_evento EVN ON CPM.EVENTO_ID = EVN.EVENTO_ID "
					+ " INNER JOIN pac_paciente PAC ON EVN.ID_PACIENTE = PAC.ID_PACIENTE " + " WHERE UPT.TIPO_PRESCRIPCION_ID = 1 AND FSTU.SURTIMIENTO_ID = "
					+ parametros.getSurtimientoId() + " ORDER BY PAC.ID_PACIENTE";
		} else if (2 == tipoPrescripcion) {
			// The join path mirrors the pending-list solutions branch, minus the open-event
			// conditions. The stored type 5 keeps out ids that belong to the other prescription
			// tables.
			queryTmp = " SELECT " + " FSTU.SURTIMIENTO_ID AS surtimientoId, " + " FSTU.DEVOLUCION_ID AS devolucionId, "
					+ " FSTU.SURTIMIENTO_TOMAS_URG_ID AS tomaSurtId, " + " EVN.EVENTO_ID                  AS eventoId, "
					+ " PAC.ID_PACIENTE                AS pacienteId, " + " CONCAT(PAC.PRIMER_APELLIDO, "
					+ "IF(ISNULL(PAC.SEGUNDO_APELLIDO) = 0, ' ', ''), " + "IFNULL(PAC.SEGUNDO_APELLIDO, ''), ', ', "
					+ "     PAC.NOMBRE" + ")             AS nombrePaciente, "
					+ " CMM.MEDICAMENTOS_MATERIALES_ID AS medicamentoMatId, " + " APP.NOMBRE                     AS nombreMedicamento, "
					+ " CMM.DOSIS                      AS dosisMedicamento, " + " CUMD.NOMBRE                    AS unidadMedidaDosis, "
					+ " CMM.COD_INTERNO                as codigoMedicamento, " + " CPS.CANTIDAD                   AS cantidadPrescripcion, "
					+ " CPS.MEDICAMENTO_ID             AS mediacamentoAuxId, " + " APPAUX.NOMBRE                  AS nombremediacamentoAux, "

					+ " UPT.PRESCRIPCION_TOMA_ID       as tomaId, " + " UPT.CANTIDAD                   AS cantidaToma, "
					+ " UPT.FECHA                      AS fechaHoraToma " + " FROM frm_surtimiento_tomas_urg FSTU "
					+ "INNER JOIN  urg_prescripciones_tomas UPT ON FSTU.PRESCRIPCION_TOMA_ID = UPT.PRESCRIPCION_TOMA_ID "
					+ " INNER JOIN core_prescripciones_soluciones CPS ON UPT.PRESCRIPCION_ID = CPS.PRESCRIPCION_SOLUCION_ID "
					+ " INNER JOIN cex_medicamentos_materiales CMM ON CPS.SOLUCION_ID = CMM.MEDICAMENTOS_MATERIALES_ID "
					+ " LEFT JOIN cex_medicamentos_materiales CMMAUX ON CPS.MEDICAMENTO_ID = CMMAUX.MEDICAMENTOS_MATERIALES_ID "
					+ " LEFT JOIN adm_producto_prestacion APPAUX ON CMMAUX.PRODUCTO_PRESTACION_ID = APPAUX.PRODUCTO_PRESTACION_ID "
					+ " INNER JOIN cat_unidad_medida_dosis CUMD ON CMM.UNIDAD_MEDIDA_DOSIS_ID = CUMD.UNIDAD_MEDIDA_DOSIS_ID "
					+ " INNER JOIN adm_producto_prestacion APP ON CMM.PRODUCTO_PRESTACION_ID = APP.PRODUCTO_PRESTACION_ID "
					+ " INNER JOIN pac_evento EVN ON CPS.EVENTO_ID = EVN.EVENTO_ID "
					+ " INNER JOIN pac_paciente PAC ON EVN.ID_PACIENTE = PAC.ID_PACIENTE " + " WHERE UPT.TIPO_PRESCRIPCION_ID = 5 AND FSTU.SURTIMIENTO_ID = "
					+ parametros.getSurtimientoId() + " ORDER BY PAC.ID_PACIENTE";

		} else {

			// Any tipoPrescripcion other than 1 or 2 reads the oxygen table, restricted to stored
			// type 4.
			queryTmp = " SELECT " + " FSTU.SURTIMIENTO_ID AS surtimientoId, " + " FSTU.DEVOLUCION_ID AS devolucionId, "
					+ " FSTU.SURTIMIENTO_TOMAS_URG_ID AS tomaSurtId, " + " EVN.EVENTO_ID                  AS eventoId, "
					+ " PAC.ID_PACIENTE                AS pacienteId, " + " CONCAT(PAC.PRIMER_APELLIDO, "
					+ "IF(ISNULL(PAC.SEGUNDO_APELLIDO) = 0, ' ', ''), " + "IFNULL(PAC.SEGUNDO_APELLIDO, ''), ', ', "
					+ "     PAC.NOMBRE" + ")             AS nombrePaciente, "
					+ " CMM.MEDICAMENTOS_MATERIALES_ID AS medicamentoMatId, " + " APP.NOMBRE                     AS nombreMedicamento, "
					+ " CMM.DOSIS                      AS dosisMedicamento, " + " CUMD.NOMBRE                    AS unidadMedidaDosis, "
					+ " CMM.COD_INTERNO                as codigoMedicamento, " + " CPO.CANTIDAD                   AS cantidadPrescripcion, "
					+ " CPO.MEDICAMENTO_ID             AS mediacamentoAuxId, " + " APPAUX.NOMBRE                  AS nombremediacamentoAux, "

					+ " UPT.PRESCRIPCION_TOMA_ID       as tomaId, " + " UPT.CANTIDAD                   AS cantidaToma, "
					+ " UPT.FECHA                      AS fechaHoraToma " + " FROM frm_surtimiento_tomas_urg FSTU "
					+ " INNER JOIN urg_prescripciones_tomas UPT ON FSTU.PRESCRIPCION_TOMA_ID = UPT.PRESCRIPCION_TOMA_ID "
					+ " INNER JOIN core_prescripciones_oxigeno CPO ON UPT.PRESCRIPCION_ID = CPO.PRESCRIPCION_OXIGENO_ID "
					+ " INNER JOIN cex_medicamentos_materiales CMM ON CPO.OXIGENO_ID = CMM.MEDICAMENTOS_MATERIALES_ID "
					+ " LEFT JOIN cex_medicamentos_materiales CMMAUX ON CPO.MEDICAMENTO_ID = CMMAUX.MEDICAMENTOS_MATERIALES_ID "
					+ " LEFT JOIN adm_producto_prestacion APPAUX ON CMMAUX.PRODUCTO_PRESTACION_ID = APPAUX.PRODUCTO_PRESTACION_ID "
					+ " INNER JOIN cat_unidad_medida_dosis CUMD ON CMM.UNIDAD_MEDIDA_DOSIS_ID = CUMD.UNIDAD_MEDIDA_DOSIS_ID "
					+ " INNER JOIN adm_producto_prestacion APP ON CMM.PRODUCTO_PRESTACION_ID = APP.PRODUCTO_PRESTACION_ID "
					+ " INNER JOIN pac_evento EVN ON CPO.EVENTO_ID = EVN.EVENTO_ID "
					+ " INNER JOIN pac_paciente PAC ON EVN.ID_PACIENTE = PAC.ID_PACIENTE " + "WHERE UPT.TIPO_PRESCRIPCION_ID = 4 AND FSTU.SURTIMIENTO_ID = "
					+ parametros.getSurtimientoId() + " ORDER BY PAC.ID_PACIENTE";

		}
		// Hands the text over the same way as listarTomasUrgencias, overwriting whatever SQL the
		// DTO already held.
		parametros.setSql(queryTmp);
		return surtimientoDAOMyBatis.listarTomasSurtidasUrgencias(parametros);

	}

	/**
	 * Lists surtimiento headers by registration day, with the names of the registering user and
	 * the receiving user. Both users must exist in adm_usuario because of the INNER JOINs, or the
	 * header is dropped. When a user has no adm_personal row, PATERNO is NULL and the MySQL CONCAT
	 * yields NULL, so that name comes back null rather than partial.
	 */
	@Override
	public List<Map<String, Object>> listarSurtimientos(PrescripcionesMedicamentoDTO parametros) {
		String QUERY;
		// Only the date is formatted, and DATE() strips the time from FECHA_REGISTRO, so both
		// bounds are inclusive whole days. A record stored late on the end day is still included.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String fechafin = sdf.format(parametros.getFechaFin());
		String fechaInicio = sdf.format(parametros.getFechaInicio());

		// Both user lookups match on USERNAME, then go through user_id to the profesional row and
		// through agente_id to adm_personal. The LEFT JOINs keep users without those rows.
		QUERY = " SELECT " + " FRMS.SURTIMIENTO_ID   AS surtimientoId, " + " FRMS.FECHA_REGISTRO   as fechaRegistro, "
				+ " CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO) = 0, ' ', ''), IFNULL(ap.MATERNO, ''), ', ', "
				+ "     ADMU.NOMBRE" + ")   as nombreUsuarioRegistro, "
				+ " CONCAT(ap1.PATERNO, IF(ISNULL(ap1.MATERNO) = 0, ' ', ''), IFNULL(ap1.MATERNO, ''), ', ', " + "     ADMURE.NOMBRE"
				+ ") as nombreUsuarioRecibio " + "FROM frm_surtimiento FRMS "
				+ " INNER JOIN adm_usuario ADMU ON FRMS.USUARIO_REGISTRO = ADMU.USERNAME "
				+ " LEFT JOIN adm_usuario_profesional aup ON ADMU.user_id = aup.user_id "
				+ " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id "
				+ " INNER JOIN adm_usuario ADMURE ON FRMS.USUARIO_RECIBIO = ADMURE.USERNAME "
				+ " LEFT JOIN adm_usuario_profesional aup1 ON ADMURE.user_id = aup1.user_id "
				+ " LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id  " + "WHERE DATE(FRMS.FECHA_REGISTRO) >= DATE('"
				+ fechaInicio + "') " + " AND DATE(FRMS.FECHA_REGISTRO) <= DATE('" + fechafin + "') " + " AND '" + fechafin
				+ "' ORDER BY FRMS.SURTIMIENTO_ID ";

		// The mapper reads this string from the DTO, so it must be set before the call below.
		parametros.setSql(QUERY);
		// Results come back ordered by SURTIMIENTO_ID, as the query text specifies.
		return surtimientoDAOMyBatis.listarSurtimientos(parametros);
	}

}
