/*
 * Declares the SQL text and the list operations for take rows in urg_prescripciones_tomas and
 * their records in frm_surtimiento_tomas_urg. Three pending queries select medication, solution
 * and oxygen takes that have no record without a DEVOLUCION_ID yet. Three surtidas queries start
 * from the recorded takes instead, and a last query lists frm_surtimiento headers with the users
 * who registered and received them. Each string is built once when the interface is initialised,
 * and implementations must append their own predicates, since the pending queries end
 * mid-condition and the rest have no WHERE clause. All six take queries expose the same patient,
 * product, dose and take columns under identical aliases.
 */
package com.talvemex.his.mdb.FRM.dao;

import com.talvemex.his.mdb.CEX.dto.PrescripcionesMedicamentoDTO;

import java.util.List;
import java.util.Map;

/**
 * Fields declared in an interface are implicitly public static final, so the explicit final adds
 * nothing and every implementation and caller reads the same string instances.
 */
public interface SurtimientoDAO {

    /**
     * Selects takes with TIPO_PRESCRIPCION_ID 1 and ESTATUS 1, joined to
     * core_prescripciones_medicamento rows with TIPO_PROVISION_ID 2, and to an event of type 3
     * whose FECHA_CIERRE is null. The text ends with "AND UPT.FECHA ", so the caller must append a
     * date comparison and its parameters, plus any event filter, before execution; otherwise the
     * statement does not parse. The NOT IN subquery hides a take once frm_surtimiento_tomas_urg
     * has a row for it on the same event with null DEVOLUCION_ID, so a take whose only rows there
     * carry a DEVOLUCION_ID is listed again.
     */
    final String QRY_TOMAS_MEDICAMENTOS = new StringBuilder()
	    .append(" SELECT ")
	    .append(" EVN.EVENTO_ID                  AS eventoId, ")
	    .append(" PAC.ID_PACIENTE                AS pacienteId, ")
	    .append(" CONCAT(PAC.PRIMER_APELLIDO, IF(ISNULL(PAC.SEGUNDO_APELLIDO) = 0, ' ', ''), IFNULL(PAC.SEGUNDO_APELLIDO, ''), ', ', ")
	    .append("     PAC.NOMBRE)             AS nombrePaciente, ")
	    .append(" CMM.MEDICAMENTOS_MATERIALES_ID AS medicamentoMatId, ")
	    .append(" APP.NOMBRE                     AS nombreMedicamento, ")
	    .append(" CMM.DOSIS                      AS dosisMedicamento, ")
	    .append(" CUMD.NOMBRE                    AS unidadMedidaDosis, ")
	    .append(" CMM.COD_INTERNO                as codigoMedicamento, ")
	    .append(" CPM.CANTIDAD                   AS cantidadPrescripcion, ")
	    .append(" CPM.DILUYENTE_ID               AS mediacamentoAuxId, ")
	    .append(" APPAUX.NOMBRE                  AS nombremediacamentoAux, ")
	    .append(" UPT.PRESCRIPCION_TOMA_ID       as tomaId, ")
	    .append(" UPT.CANTIDAD                   AS cantidaToma, ")
	    .append(" UPT.FECHA                      AS fechaHoraToma ")
	    .append(" FROM urg_prescripciones_tomas UPT ")
	    .append(" INNER JOIN core_prescripciones_medicamento CPM ON UPT.PRESCRIPCION_ID = CPM.PRESCRIPCION_MEDICAMENTO_ID ")
	    .append("                          AND CPM.TIPO_PROVISION_ID = 2 ")
	    .append(" INNER JOIN cex_medicamentos_materiales CMM ON CPM.MEDICAMENTOS_MATERIALES_ID = CMM.MEDICAMENTOS_MATERIALES_ID ")
	    .append(" LEFT JOIN cex_medicamentos_materiales CMMAUX ON CPM.DILUYENTE_ID = CMMAUX.MEDICAMENTOS_MATERIALES_ID ")
	    .append(" LEFT JOIN adm_producto_prestacion APPAUX ON CMMAUX.PRODUCTO_PRESTACION_ID = APPAUX.PRODUCTO_PRESTACION_ID ")
	    .append(" INNER JOIN cat_unidad_medida_dosis CUMD ON CMM.UNIDAD_MEDIDA_DOSIS_ID = CUMD.UNIDAD_MEDIDA_DOSIS_ID ")
	    .append(" INNER JOIN adm_producto_prestacion APP ON CMM.PRODUCTO_PRESTACION_ID = APP.PRODUCTO_PRESTACION_ID ")
	    .append(" INNER JOIN pac_evento EVN ON CPM.EVENTO_ID = EVN.EVENTO_ID ")
	    .append("                AND EVN.TIPO_EVENTO_ID = 3 ")
	    .append("                AND EVN.FECHA_CIERRE IS NULL ")
	    .append(" INNER JOIN pac_paciente PAC ON EVN.ID_PACIENTE = PAC.ID_PACIENTE ")
	    .append("WHERE UPT.TIPO_PRESCRIPCION_ID = 1 ")
	    .append("   AND UPT.ESTATUS = 1 ")
	    .append("   AND UPT.PRESCRIPCION_TOMA_ID NOT IN (SELECT FRM.PRESCRIPCION_TOMA_ID FROM frm_surtimiento_tomas_urg FRM WHERE FRM.EVENTO_ID = EVN.EVENTO_ID")
	    .append(" AND FRM.DEVOLUCION_ID IS NULL\t) ")
	    .append("   AND UPT.FECHA ").toString();

    /**
     * Same shape as the medication query, but takes with TIPO_PRESCRIPCION_ID 5 are joined to
     * core_prescripciones_soluciones. The product comes from SOLUCION_ID, the auxiliary item from
     * MEDICAMENTO_ID, and there is no TIPO_PROVISION_ID condition. The patient name puts a space
     * before the second surname only when it is not null: first surname X, second Y and name Z
     * give "X Y, Z", while a null second surname gives "X, Z". Under MySQL CONCAT, a null first
     * surname or name makes the whole value null.
     */
    final String QRY_TOMAS_SOLUCIONES = new StringBuilder()
	    .append(" SELECT ")
	    .append(" EVN.EVENTO_ID                  AS eventoId, ")
	    .append(" PAC.ID_PACIENTE                AS pacienteId, ")
	    .append(" CONCAT(PAC.PRIMER_APELLIDO, IF(ISNULL(PAC.SEGUNDO_APELLIDO) = 0, ' ', ''), IFNULL(PAC.SEGUNDO_APELLIDO, ''), ', ', ")
	    .append("     PAC.NOMBRE)             AS nombrePaciente, ")
	    .append(" CMM.MEDICAMENTOS_MATERIALES_ID AS medicamentoMatId, ")
	    .append(" APP.NOMBRE                     AS nombreMedicamento, ")
	    .append(" CMM.DOSIS                      AS dosisMedicamento, ")
	    .append(" CUMD.NOMBRE                    AS unidadMedidaDosis, ")
	    .append(" CMM.COD_INTERNO                as codigoMedicamento, ")
	    .append(" CPS.CANTIDAD                   AS cantidadPrescripcion, ")
	    .append(" CPS.MEDICAMENTO_ID             AS mediacamentoAuxId, ")
	    .append(" APPAUX.NOMBRE                  AS nombremediacamentoAux, ")
	    .append(" UPT.PRESCRIPCION_TOMA_ID       as tomaId, ")
	    .append(" UPT.CANTIDAD                   AS cantidaToma, ")
	    .append(" UPT.FECHA                      AS fechaHoraToma ")
	    .append(" FROM urg_prescripciones_tomas UPT ")
	    .append(" INNER JOIN core_prescripciones_soluciones CPS ON UPT.PRESCRIPCION_ID = CPS.PRESCRIPCION_SOLUCION_ID ")
	    .append(" INNER JOIN cex_medicamentos_materiales CMM ON CPS.SOLUCION_ID = CMM.MEDICAMENTOS_MATERIALES_ID ")
	    .append(" LEFT JOIN cex_medicamentos_materiales CMMAUX ON CPS.MEDICAMENTO_ID = CMMAUX.MEDICAMENTOS_MATERIALES_ID ")
	    .append(" LEFT JOIN adm_producto_prestacion APPAUX ON CMMAUX.PRODUCTO_PRESTACION_ID = APPAUX.PRODUCTO_PRESTACION_ID ")
	    .append(" INNER JOIN cat_unidad_medida_dosis CUMD ON CMM.UNIDAD_MEDIDA_DOSIS_ID = CUMD.UNIDAD_MEDIDA_DOSIS_ID ")
	    .append(" INNER JOIN adm_producto_prestacion APP ON CMM.PRODUCTO_PRESTACION_ID = APP.PRODUCTO_PRESTACION_ID ")
	    .append(" INNER JOIN pac_evento EVN ON CPS.EVENTO_ID = EVN.EVENTO_ID ")
	    .append("                AND EVN.TIPO_EVENTO_ID = 3 ")
	    .append("                AND EVN.FECHA_CIERRE IS NULL ")
	    .append(" INNER JOIN pac_paciente PAC ON EVN.ID_PACIENTE = PAC.ID_PACIENTE ")
	    .append("WHERE UPT.TIPO_PRESCRIPCION_ID = 5 ")
	    .append("   AND UPT.ESTATUS = 1 ")
	    .append("   AND UPT.PRESCRIPCION_TOMA_ID NOT IN (SELECT FRM.PRESCRIPCION_TOMA_ID FROM frm_surtimiento_tomas_urg FRM WHERE FRM.EVENTO_ID = EVN.EVENTO_ID")
	    .append(" AND FRM.DEVOLUCION_ID IS NULL\t) ")
	    .append("AND UPT.FECHA ").toString();

    /**
     * Oxygen variant: takes with TIPO_PRESCRIPCION_ID 4 join core_prescripciones_oxigeno, the
     * product comes from OXIGENO_ID and the auxiliary item from MEDICAMENTO_ID. The auxiliary item
     * is reached through LEFT JOINs, so a prescription without one still returns a row, with null
     * nombremediacamentoAux. The INNER JOINs to the unit, product, event and patient drop any take
     * that lacks one of those. Like the other pending queries, it ends at "AND UPT.FECHA " and
     * needs a date condition appended.
     */
    final String QRY_TOMAS_OXIGENOS = new StringBuilder()
	    .append(" SELECT ")
	    .append(" EVN.EVENTO_ID                  AS eventoId, ")
	    .append(" PAC.ID_PACIENTE                AS pacienteId, ")
	    .append(" CONCAT(PAC.PRIMER_APELLIDO, IF(ISNULL(PAC.SEGUNDO_APELLIDO) = 0, ' ', ''), IFNULL(PAC.SEGUNDO_APELLIDO, ''), ', ', ")
	    .append("     PAC.NOMBRE)             AS nombrePaciente, ")
	    .append(" CMM.MEDICAMENTOS_MATERIALES_ID AS medicamentoMatId, ")
	    .append(" APP.NOMBRE                     AS nombreMedicamento, ")
	    .append(" CMM.DOSIS                      AS dosisMedicamento, ")
	    .append(" CUMD.NOMBRE                    AS unidadMedidaDosis, ")
	    .append(" CMM.COD_INTERNO                as codigoMedicamento, ")
	    .append(" CPO.CANTIDAD                   AS cantidadPrescripcion, ")
	    .append(" CPO.MEDICAMENTO_ID             AS mediacamentoAuxId, ")
	    .append(" APPAUX.NOMBRE                  AS nombremediacamentoAux, ")
	    .append(" UPT.PRESCRIPCION_TOMA_ID       as tomaId, ")
	    .append(" UPT.CANTIDAD                   AS cantidaToma, ")
	    .append(" UPT.FECHA                      AS fechaHoraToma ")
	    .append(" FROM urg_prescripciones_tomas UPT ")
	    .append(" INNER JOIN core_prescripciones_oxigeno CPO ON UPT.PRESCRIPCION_ID = CPO.PRESCRIPCION_OXIGENO_ID ")
	    .append(" INNER JOIN cex_medicamentos_materiales CMM ON CPO.OXIGENO_ID = CMM.MEDICAMENTOS_MATERIALES_ID ")
	    .append(" LEFT JOIN cex_medicamentos_materiales CMMAUX ON CPO.MEDICAMENTO_ID = CMMAUX.MEDICAMENTOS_MATERIALES_ID ")
	    .append(" LEFT JOIN adm_producto_prestacion APPAUX ON CMMAUX.PRODUCTO_PRESTACION_ID = APPAUX.PRODUCTO_PRESTACION_ID ")
	    .append(" INNER JOIN cat_unidad_medida_dosis CUMD ON CMM.UNIDAD_MEDIDA_DOSIS_ID = CUMD.UNIDAD_MEDIDA_DOSIS_ID ")
	    .append(" INNER JOIN adm_producto_prestacion APP ON CMM.PRODUCTO_PRESTACION_ID = APP.PRODUCTO_PRESTACION_ID ")
	    .append(" INNER JOIN pac_evento EVN ON CPO.EVENTO_ID = EVN.EVENTO_ID ")
	    .append("                AND EVN.TIPO_EVENTO_ID = 3  ")
	    .append("                AND EVN.FECHA_CIERRE IS NULL ")
	    .append(" INNER JOIN pac_paciente PAC ON EVN.ID_PACIENTE = PAC.ID_PACIENTE ")
	    .append("WHERE UPT.TIPO_PRESCRIPCION_ID = 4 ")
	    .append("   AND UPT.ESTATUS = 1 ")
	    .append("   AND UPT.PRESCRIPCION_TOMA_ID NOT IN (SELECT FRM.PRESCRIPCION_TOMA_ID FROM frm_surtimiento_tomas_urg FRM WHERE FRM.EVENTO_ID = EVN.EVENTO_ID")
	    .append(" AND FRM.DEVOLUCION_ID IS NULL\t) ")
	    .append("AND UPT.FECHA ").toString();

    /**
     * Starts from frm_surtimiento_tomas_urg and adds its SURTIMIENTO_ID, DEVOLUCION_ID and
     * SURTIMIENTO_TOMAS_URG_ID to the shared columns. A non-null devolucionId marks a record that
     * the pending queries no longer count. There is no condition on take type, status or event
     * closure and no WHERE clause, so the caller appends "WHERE ..." to restrict it. Only this
     * medication variant INNER JOINs frm_surtimiento, so a record whose header row is absent is
     * not returned here.
     */
    final String QRY_TOMAS_MEDICAMENTOS_SURTIDAS = new StringBuilder()
	    .append(" SELECT ").append(" FSTU.SURTIMIENTO_ID AS surtimientoId, ")
	    .append(" FSTU.DEVOLUCION_ID AS devolucionId, ")
	    .append(" FSTU.SURTIMIENTO_TOMAS_URG_ID AS tomaSurtId, ")
	    .append(" EVN.EVENTO_ID                  AS eventoId, ")
	    .append(" PAC.ID_PACIENTE                AS pacienteId, ")
	    .append(" CONCAT(PAC.PRIMER_APELLIDO, IF(ISNULL(PAC.SEGUNDO_APELLIDO) = 0, ' ', ''), IFNULL(PAC.SEGUNDO_APELLIDO, ''), ', ', ")
	    .append("     PAC.NOMBRE)             AS nombrePaciente, ")
	    .append(" CMM.MEDICAMENTOS_MATERIALES_ID AS medicamentoMatId, ")
	    .append(" APP.NOMBRE                     AS nombreMedicamento, ")
	    .append(" CMM.DOSIS                      AS dosisMedicamento, ")
	    .append(" CUMD.NOMBRE                    AS unidadMedidaDosis, ")
	    .append(" CMM.COD_INTERNO                as codigoMedicamento, ")
	    .append(" CPM.CANTIDAD                   AS cantidadPrescripcion, ")
	    .append(" CPM.DILUYENTE_ID               AS mediacamentoAuxId, ")
	    .append(" APPAUX.NOMBRE                  AS nombremediacamentoAux, ")
	    .append(" UPT.PRESCRIPCION_TOMA_ID       as tomaId, ")
	    .append(" UPT.CANTIDAD                   AS cantidaToma, ")
	    .append(" UPT.FECHA                      AS fechaHoraToma")
	    .append(" FROM frm_surtimiento_tomas_urg FSTU ")
	    .append(" INNER JOIN frm_surtimiento FSURT ON FSTU.SURTIMIENTO_ID = FSURT.SURTIMIENTO_ID ")
	    .append(" INNER JOIN urg_prescripciones_tomas UPT ON FSTU.PRESCRIPCION_TOMA_ID = UPT.PRESCRIPCION_TOMA_ID ")
	    .append(" INNER JOIN core_prescripciones_medicamento CPM ON UPT.PRESCRIPCION_ID = CPM.PRESCRIPCION_MEDICAMENTO_ID ")
	    .append(" INNER JOIN cex_medicamentos_materiales CMM ON CPM.MEDICAMENTOS_MATERIALES_ID = CMM.MEDICAMENTOS_MATERIALES_ID ")
	    .append(" LEFT JOIN cex_medicamentos_materiales CMMAUX ON CPM.DILUYENTE_ID = CMMAUX.MEDICAMENTOS_MATERIALES_ID ")
	    .append(" LEFT JOIN adm_producto_prestacion APPAUX ON CMMAUX.PRODUCTO_PRESTACION_ID = APPAUX.PRODUCTO_PRESTACION_ID ")
	    .append(" INNER JOIN cat_unidad_medida_dosis CUMD ON CMM.UNIDAD_MEDIDA_DOSIS_ID = CUMD.UNIDAD_MEDIDA_DOSIS_ID ")
	    .append(" INNER JOIN adm_producto_prestacion APP ON CMM.PRODUCTO_PRESTACION_ID = APP.PRODUCTO_PRESTACION_ID ")
	    .append(" INNER JOIN pac_evento EVN ON CPM.EVENTO_ID = EVN.EVENTO_ID ")
	    .append(" INNER JOIN pac_paciente PAC ON EVN.ID_PACIENTE = PAC.ID_PACIENTE ").toString();

    /**
     * Solution counterpart of the recorded-takes query. It does not join frm_surtimiento, so rows
     * appear whether or not a header exists. TIPO_PRESCRIPCION_ID is not checked here: only the
     * join from PRESCRIPCION_ID to PRESCRIPCION_SOLUCION_ID ties a take to this kind. The FROM
     * fragment has no trailing space, which works only because the next fragment starts with one.
     */
    final String QRY_TOMAS_SOLUCIONES_SURTIDAS = new StringBuilder()
	    .append(" SELECT ").append(" FSTU.SURTIMIENTO_ID AS surtimientoId, ")
	    .append(" FSTU.DEVOLUCION_ID AS devolucionId, ")
	    .append(" FSTU.SURTIMIENTO_TOMAS_URG_ID AS tomaSurtId, ")
	    .append(" EVN.EVENTO_ID                  AS eventoId, ")
	    .append(" PAC.ID_PACIENTE                AS pacienteId, ")
	    .append(" CONCAT(PAC.PRIMER_APELLIDO, IF(ISNULL(PAC.SEGUNDO_APELLIDO) = 0, ' ', ''), IFNULL(PAC.SEGUNDO_APELLIDO, ''), ', ', ")
	    .append("     PAC.NOMBRE)             AS nombrePaciente, ")
	    .append(" CMM.MEDICAMENTOS_MATERIALES_ID AS medicamentoMatId, ")
	    .append(" APP.NOMBRE                     AS nombreMedicamento, ")
	    .append(" CMM.DOSIS                      AS dosisMedicamento, ")
	    .append(" CUMD.NOMBRE                    AS unidadMedidaDosis, ")
	    .append(" CMM.COD_INTERNO                as codigoMedicamento, ")
	    .append(" CPS.CANTIDAD                   AS cantidadPrescripcion, ")
	    .append(" CPS.MEDICAMENTO_ID             AS mediacamentoAuxId, ")
	    .append(" APPAUX.NOMBRE                  AS nombremediacamentoAux, ")
	    .append(" UPT.PRESCRIPCION_TOMA_ID       as tomaId, ")
	    .append(" UPT.CANTIDAD                   AS cantidaToma, ")
	    .append(" UPT.FECHA                      AS fechaHoraToma ")
	    .append(" FROM frm_surtimiento_tomas_urg FSTU")
	    .append(" INNER JOIN  urg_prescripciones_tomas UPT ON FSTU.PRESCRIPCION_TOMA_ID = UPT.PRESCRIPCION_TOMA_ID ")
	    .append(" INNER JOIN core_prescripciones_soluciones CPS ON UPT.PRESCRIPCION_ID = CPS.PRESCRIPCION_SOLUCION_ID ")
	    .append(" INNER JOIN cex_medicamentos_materiales CMM ON CPS.SOLUCION_ID = CMM.MEDICAMENTOS_MATERIALES_ID ")
	    .append(" LEFT JOIN cex_medicamentos_materiales CMMAUX ON CPS.MEDICAMENTO_ID = CMMAUX.MEDICAMENTOS_MATERIALES_ID ")
	    .append(" LEFT JOIN adm_producto_prestacion APPAUX ON CMMAUX.PRODUCTO_PRESTACION_ID = APPAUX.PRODUCTO_PRESTACION_ID ")
	    .append(" INNER JOIN cat_unidad_medida_dosis CUMD ON CMM.UNIDAD_MEDIDA_DOSIS_ID = CUMD.UNIDAD_MEDIDA_DOSIS_ID ")
	    .append(" INNER JOIN adm_producto_prestacion APP ON CMM.PRODUCTO_PRESTACION_ID = APP.PRODUCTO_PRESTACION_ID ")
	    .append(" INNER JOIN pac_evento EVN ON CPS.EVENTO_ID = EVN.EVENTO_ID ")
	    .append(" INNER JOIN pac_paciente PAC ON EVN.ID_PACIENTE = PAC.ID_PACIENTE ").toString();

    /**
     * Oxygen counterpart of the recorded-takes query, with joins matching the pending oxygen query
     * except for the event and take filters. The string ends after the patient join with a
     * trailing space, so the caller can concatenate a WHERE clause directly, for example on
     * FSTU.SURTIMIENTO_ID or EVN.EVENTO_ID.
     */
    final String QRY_TOMAS_OXIGENOS_SURTIDAS = new StringBuilder()
	    .append(" SELECT ").append(" FSTU.SURTIMIENTO_ID AS surtimientoId, ")
	    .append(" FSTU.DEVOLUCION_ID AS devolucionId, ")
	    .append(" FSTU.SURTIMIENTO_TOMAS_URG_ID AS tomaSurtId, ")
	    .append(" EVN.EVENTO_ID                  AS eventoId, ")
	    .append(" PAC.ID_PACIENTE                AS pacienteId, ")
	    .append(" CONCAT(PAC.PRIMER_APELLIDO, IF(ISNULL(PAC.SEGUNDO_APELLIDO) = 0, ' ', ''), IFNULL(PAC.SEGUNDO_APELLIDO, ''), ', ', ")
	    .append("     PAC.NOMBRE)             AS nombrePaciente, ")
	    .append(" CMM.MEDICAMENTOS_MATERIALES_ID AS medicamentoMatId, ")
	    .append(" APP.NOMBRE                     AS nombreMedicamento, ")
	    .append(" CMM.DOSIS                      AS dosisMedicamento, ")
	    .append(" CUMD.NOMBRE                    AS unidadMedidaDosis, ")
	    .append(" CMM.COD_INTERNO                as codigoMedicamento, ")
	    .append(" CPO.CANTIDAD                   AS cantidadPrescripcion, ")
	    .append(" CPO.MEDICAMENTO_ID             AS mediacamentoAuxId, ")
	    .append(" APPAUX.NOMBRE                  AS nombremediacamentoAux, ")
	    .append(" UPT.PRESCRIPCION_TOMA_ID       as tomaId, ")
	    .append(" UPT.CANTIDAD                   AS cantidaToma, ")
	    .append(" UPT.FECHA                      AS fechaHoraToma ")
	    .append(" FROM frm_surtimiento_tomas_urg FSTU ")
	    .append(" INNER JOIN urg_prescripciones_tomas UPT ON FSTU.PRESCRIPCION_TOMA_ID = UPT.PRESCRIPCION_TOMA_ID ")
	    .append(" INNER JOIN core_prescripciones_oxigeno CPO ON UPT.PRESCRIPCION_ID = CPO.PRESCRIPCION_OXIGENO_ID ")
	    .append(" INNER JOIN cex_medicamentos_materiales CMM ON CPO.OXIGENO_ID = CMM.MEDICAMENTOS_MATERIALES_ID ")
	    .append(" LEFT JOIN cex_medicamentos_materiales CMMAUX ON CPO.MEDICAMENTO_ID = CMMAUX.MEDICAMENTOS_MATERIALES_ID ")
	    .append(" LEFT JOIN adm_producto_prestacion APPAUX ON CMMAUX.PRODUCTO_PRESTACION_ID = APPAUX.PRODUCTO_PRESTACION_ID ")
	    .append(" INNER JOIN cat_unidad_medida_dosis CUMD ON CMM.UNIDAD_MEDIDA_DOSIS_ID = CUMD.UNIDAD_MEDIDA_DOSIS_ID ")
	    .append(" INNER JOIN adm_producto_prestacion APP ON CMM.PRODUCTO_PRESTACION_ID = APP.PRODUCTO_PRESTACION_ID ")
	    .append(" INNER JOIN pac_evento EVN ON CPO.EVENTO_ID = EVN.EVENTO_ID ")
	    .append(" INNER JOIN pac_paciente PAC ON EVN.ID_PACIENTE = PAC.ID_PACIENTE ").toString();

    /**
     * Lists frm_surtimiento headers. USUARIO_REGISTRO and USUARIO_RECIBIO are matched to
     * adm_usuario by USERNAME with INNER JOINs, so a header whose registering or receiving user is
     * missing is dropped. Surnames come from adm_personal through LEFT JOINs. When a user has no
     * profile or personal row, PATERNO is null and MySQL CONCAT returns null for that whole name
     * rather than just the given name. There is no WHERE clause, and the caller appends one.
     */
    final String QRY_SURTIMIENTO = new StringBuilder()
	    .append(" SELECT ").append(" FRMS.SURTIMIENTO_ID   AS surtimientoId, ")
	    .append(" FRMS.FECHA_REGISTRO   as fechaRegistro, ")
	    .append(" CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO) = 0, ' ', ''), IFNULL(ap.MATERNO, ''), ', ',      ADMU.NOMBRE)   as nombreUsuarioRegistro, ")
	    .append(" CONCAT(ap1.PATERNO, IF(ISNULL(ap1.MATERNO) = 0, ' ', ''), IFNULL(ap1.MATERNO, ''), ', ',      ADMURE.NOMBRE) as nombreUsuarioRecibio")
	    .append(" FROM frm_surtimiento FRMS ")
	    .append(" INNER JOIN adm_usuario ADMU ON FRMS.USUARIO_REGISTRO = ADMU.USERNAME ")
	    .append(" LEFT JOIN adm_usuario_profesional aup ON ADMU.user_id = aup.user_id ")
	    .append(" LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id ")
	    .append(" INNER JOIN adm_usuario ADMURE ON FRMS.USUARIO_RECIBIO = ADMURE.USERNAME ")
	    .append(" LEFT JOIN adm_usuario_profesional aup1 ON ADMURE.user_id = aup1.user_id ")
	    .append(" LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id ")
	    .toString();

    /**
     * Returns one map per result row. The pending queries hold no event-id predicate outside their
     * subquery, so the event filter has to be appended along with the trailing date condition.
     */
    List<Map<String, Object>> listarTomasUrgencias(int eventoId, PrescripcionesMedicamentoDTO datos);

    /**
     * Returns rows for takes already recorded in frm_surtimiento_tomas_urg, including ones whose
     * devolucionId is set. The recorded-takes queries need every filter, the event included,
     * appended by the implementation.
     */
    List<Map<String, Object>> listarTomasSurtidasUrgencias(int eventoId, PrescripcionesMedicamentoDTO datos);

    /**
     * Receives no separate event id, and QRY_SURTIMIENTO has no conditions of its own, so every
     * restriction on the headers has to come from filtros.
     */
    List<Map<String, Object>> listarSurtimientos(PrescripcionesMedicamentoDTO filtros);
}
