/*
 * Builds SQL text for oxygen billing and confirmed oxygen time and passes it to the MyBatis mapper
 * field, with the ids written straight into the SQL. Two queries sum confirmed oxygen minutes: one
 * covers a whole patient event and the other a single surgery. A third lists the oxygen-billed
 * items of a surgery. The removal method works in a fixed order: find the matching event items,
 * check the annulment reason, write one log row per item with the current user, and only then
 * delete the items.
 */
package com.talvemex.his.mdb.Core.dao.impl;

import com.talvemex.his.mdb.CEX.dto.PrestacionesOxigenoDTO;
import com.talvemex.his.mdb.Core.dao.CorePrestacionesOxigenoDAO;
import com.talvemex.his.mdb.dao.mybatis.Core.CorePrestacionesOxigenoDAOMyBatis;
import com.talvemex.his.mdb.dto.CatMotivoAnulacionPrestDTO;
import com.talvemex.his.mdb.dto.CitaEquipoDTO;
import com.talvemex.his.mdb.dto.PacEventoPrestacionBitacoraDTO;
import com.talvemex.his.mdb.dto.PacEventoPrestacionDTO;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Repository;

@Repository(value = "corePrestacionesOxigenoDAO")
public class CorePrestacionesOxigenoDAOImpl implements CorePrestacionesOxigenoDAO {
    /**
     * Mapper that receives each SQL string built here and also serves the lookups, log insert and
     * delete used by eliminarPrestacionesOxigeno.
     */
    @Autowired
    private CorePrestacionesOxigenoDAOMyBatis corePrestacionesOxigenoDAOMyBatis;

    @Override
    @Deprecated
    public List<PrestacionesOxigenoDTO> listar(int eventoId) {
        return null;
    }

    /**
     * Rows come only from items whose product has COBRO_OXIGENO = 1, and the inner joins also drop
     * items whose product has no matching type row. The camelCase aliases are the names under
     * which each column reaches the mapper's result.
     */
    @Override
    public List<PrestacionesOxigenoDTO> listarBQR(int cirugiaId) {


        // Lists oxygen-billed items (COBRO_OXIGENO = 1) for one surgery. A registering user with no
        // adm_usuario_profesional and adm_personal link leaves the name NULL. The name is
        // upper-case PATERNO MATERNO, NOMBRE. IFNULL is needed because CONCAT returns NULL if any
        // argument is NULL, and the space is left out when MATERNO is null: X, y, Z gives 'X Y, Z'
        // and X, null, Z gives 'X, Z'.
        String Query_Listar = "SELECT " +
                "\tep.CIRUGIA_PRESTACION_ID AS cirugiaPrestacionId, " +
                "\tep.PRODUCTO_PRESTACION_ID AS prestacionOxigenoId, " +
                "\tpp.CVE AS clavePrestacion, " +
                "\tpp.NOMBRE AS nombrePrestacion, " +
                "\tep.CANTIDAD AS cantidad, " +
                "\ttp.NOMBRE AS tipoPrestacion1, " +
                "\tep.FECHA_REGISTRO AS fechaCarga, " +
                "\tIF(ISNULL(prof.ADM_PROF_SALUD_GRAL_ID)=0, UPPER(CONCAT(prof.PATERNO, IF(ISNULL(prof.MATERNO)=0, ' ', ''), IFNULL(prof.MATERNO, ''), ', ', prof.NOMBRE)), NULL) AS usuarioRegistro FROM bqr_cirugia_prestacion ep " +
                " INNER JOIN adm_producto_prestacion pp ON ep.PRODUCTO_PRESTACION_ID = pp.PRODUCTO_PRESTACION_ID AND pp.COBRO_OXIGENO = 1 " +
                " INNER JOIN adm_cat_tipo_prestacion1 tp ON pp.TIPO_PRESTACION1_ID = tp.TIPO_PRESTACION1_ID " +
                " LEFT JOIN adm_usuario us ON ep.USUARIO_REGISTRO = us.USERNAME "+
                " LEFT JOIN adm_usuario_profesional up ON us.USER_ID = up.USER_ID " +
                " LEFT JOIN adm_personal prof ON up.AGENTE_ID = prof.ADM_PROF_SALUD_GRAL_ID "+
                " WHERE ep.CIRUGIA_ID = " + cirugiaId;

        return corePrestacionesOxigenoDAOMyBatis.listarBQR(Query_Listar);


    }


    /**
     * Totals confirmed oxygen minutes for one event from three sources. The first two are the hsp_
     * and urg_ prescription takes with type 4 and status 2 whose prescription is one of the
     * event's core_prescripciones_oxigeno rows. The third is the status-1 administrations of
     * oxygen products in the event's surgeries. Each branch is an aggregate without GROUP BY, so
     * it yields one row even with no matches, and its IFNULL turns a NULL sum into 0.
     */
    @Override
    public Integer obtenerTiempoOxigenoConfirmado(int eventoId) {
        // UNION ALL rather than UNION is needed because UNION removes duplicate rows: branch
        // totals 30, 30 and 0 would collapse to 30 and 0, and the outer SUM would give 30 instead
        // of 60. The surgery branch reaches the event through bqr_cirugia.EVENTO_ID because
        // administrations are keyed by CIRUGIA_ID.
        String QRY = "SELECT " +
                "  IFNULL(SUM(a.MINUTOS), 0) " +
                " FROM ( " +
                "  SELECT " +
                "   IFNULL(SUM(toma.CANTIDAD), 0) AS MINUTOS " +
                "  FROM hsp_prescripciones_tomas toma " +
                "  WHERE toma.TIPO_PRESCRIPCION_ID = 4 " +
                "    AND toma.ESTATUS = 2 " +
                "    AND toma.PRESCRIPCION_ID IN ( " +
                "    SELECT PRESCRIPCION_OXIGENO_ID FROM core_prescripciones_oxigeno WHERE EVENTO_ID =  " + eventoId +
                "    ) " +
                "  UNION ALL " +
                "  SELECT " +
                "   IFNULL(SUM(toma.CANTIDAD), 0) AS MINUTOS " +
                "  FROM urg_prescripciones_tomas toma " +
                "  WHERE toma.TIPO_PRESCRIPCION_ID = 4 " +
                "    AND toma.ESTATUS = 2 " +
                "    AND toma.PRESCRIPCION_ID IN ( " +
                "    SELECT PRESCRIPCION_OXIGENO_ID FROM core_prescripciones_oxigeno WHERE EVENTO_ID = " + eventoId  +
                "    ) " +
                "  UNION ALL " +
                "  SELECT " +
                "   IFNULL(SUM(adm.CANTIDAD), 0) AS MINUTOS " +
                "  FROM bqr_admin_medicamentos adm " +
                "  INNER JOIN bqr_cirugia_prestacion cp ON adm.CIRUGIA_PRESTACION_ID = cp.CIRUGIA_PRESTACION_ID AND cp.MEDICAMENTOS_MATERIALES_ID IS NOT NULL " +
                "  INNER JOIN adm_producto_prestacion APP2 ON cp.MEDICAMENTOS_MATERIALES_ID = APP2.PRODUCTO_PRESTACION_ID " +
                "  INNER JOIN cex_medicamentos_materiales C2 ON APP2.PRODUCTO_PRESTACION_ID = C2.PRODUCTO_PRESTACION_ID AND C2.OXIGENO = 1 " +
                "  INNER JOIN bqr_cirugia BC ON adm.CIRUGIA_ID = BC.CIRUGIA_ID " +
                "  WHERE BC.EVENTO_ID = " + eventoId + " " +
                "  AND adm.ESTATUS = 1 " +
                " ) a ";

        return corePrestacionesOxigenoDAOMyBatis.obtenerInteger(QRY);
    }

    /**
     * Same sum as the third branch of obtenerTiempoOxigenoConfirmado, but filtered directly on
     * adm.CIRUGIA_ID, so it covers one surgery instead of every surgery of an event. IFNULL makes
     * the result 0 when nothing matches.
     */
    @Override
    public Integer obtenerTiempoOxigenoConfirmadoBQR(int cirugiaId) {
        String query_sql = "SELECT " +
                "\tIFNULL(SUM(adm.CANTIDAD), 0) AS MINUTOS FROM bqr_admin_medicamentos adm " +
                " INNER JOIN bqr_cirugia_prestacion cp ON adm.CIRUGIA_PRESTACION_ID = cp.CIRUGIA_PRESTACION_ID AND cp.MEDICAMENTOS_MATERIALES_ID IS NOT NULL " +
                " INNER JOIN adm_producto_prestacion APP2 ON cp.MEDICAMENTOS_MATERIALES_ID = APP2.PRODUCTO_PRESTACION_ID " +
                " INNER JOIN cex_medicamentos_materiales C2 ON APP2.PRODUCTO_PRESTACION_ID = C2.PRODUCTO_PRESTACION_ID AND C2.OXIGENO = 1" +
                " WHERE adm.CIRUGIA_ID = " + cirugiaId + " " +
                " AND adm.ESTATUS = 1";

        return corePrestacionesOxigenoDAOMyBatis.obtenerTiempoOxigenoConfirmadoBQR(query_sql);
    }

    /**
     * Casting cantidad to int truncates, so 2.9 is matched as 2 in both the lookup and the delete.
     * The exceptions are unchecked, and a log insert that returns 0 stops the method before the
     * delete. Log rows already written for earlier items are not undone by this method itself. The
     * result is whatever the mapper's delete returns.
     */
    @Override
    public Integer eliminarPrestacionesOxigeno(int eventoId, float cantidad, int prestacionOxigenoId,
                                               Date fechaCarga, int motivoAnulacionId) throws RuntimeException {
        // The mapper takes the item id first and the event id second, the reverse of this method's
        // parameter order.
        List<PacEventoPrestacionDTO> prestacionesEliminar = corePrestacionesOxigenoDAOMyBatis.obtenerPrestacionesEliminar(prestacionOxigenoId,
                eventoId, fechaCarga, ((int) cantidad));
        // With no matching item there is nothing to annul, so no log row is written and no delete
        // runs.
        if (prestacionesEliminar.size() == 0) {
            throw new RuntimeException("No existen prestaciones a eliminar.");
        }

        // Checked before any log row is written, so an unknown reason leaves the data untouched.
        CatMotivoAnulacionPrestDTO motivoAnulacion = corePrestacionesOxigenoDAOMyBatis.obtenerCatMotivoAnulacionPrest(motivoAnulacionId);
        if (motivoAnulacion == null) {
            throw new RuntimeException("El motivo de anulación no existe.");
        }
        for (PacEventoPrestacionDTO pep : prestacionesEliminar) {
            PacEventoPrestacionBitacoraDTO pacEventoPrestacionBitacora = new PacEventoPrestacionBitacoraDTO();
            // Needs an authenticated user in the Spring Security context; otherwise
            // getAuthentication() returns null and this line throws.
            pacEventoPrestacionBitacora.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
            pacEventoPrestacionBitacora.setFechaRegistro(new Date());
            // Load date, quantity, event and product are copied from the stored item rather than
            // from the arguments, so the log holds the row's own values.
            pacEventoPrestacionBitacora.setFechaCarga(pep.getFechaCarga());
            pacEventoPrestacionBitacora.setCantidad(pep.getCantidad());
            pacEventoPrestacionBitacora.setPacEventoByEventoId(pep.getEventoId());
            pacEventoPrestacionBitacora.setNomPrductoPrestacionByProductoPrestacionId(pep.getPrductoPrestacionId());
            pacEventoPrestacionBitacora.setCatMotivoAnulacionPrestByMotivoAnulacionPrestId(motivoAnulacion.getMotivoAnulacionPrestId());
            pacEventoPrestacionBitacora.setTipoMovimiento(2);
            if (corePrestacionesOxigenoDAOMyBatis.guardarPacEventoPrestacionBitacor(pacEventoPrestacionBitacora) == 0) {
                throw new RuntimeException("Ocurrió un error al registrar la prestación en bitácora.");
            }
        }
        // Called with the same four values as the lookup at the top, and only after every found
        // item has been logged.
        return corePrestacionesOxigenoDAOMyBatis.eliminarPacEventoPrestacion(prestacionOxigenoId, eventoId,
                fechaCarga, ((int) cantidad));
    }

    @Override
    @Deprecated
    public List obtenerTiposCobroOxigeno(int hospitalId) {
        return null;
    }

    /**
     * Reads two columns of the core_cita_equipo row with the given id.
     */
    @Override
    public CitaEquipoDTO obtenerCitaEquipo(int citaEquipoId) {
        // The status maps to catEstatusCitaId and evento_id maps to eventoId.
        String QRY = "SELECT " +
                "\testatus_cita_id AS catEstatusCitaId, evento_id AS eventoId" +
                " FROM " +
                "\tcore_cita_equipo WHERE cita_equipo_id = " + citaEquipoId;
        return corePrestacionesOxigenoDAOMyBatis.obtenerCita(QRY);
    }
}
