package com.talvemex.his.mdb.Core.dao.impl;

import com.talvemex.his.mdb.Core.dao.CentroReportesDAO;
import com.talvemex.his.mdb.Core.dto.CentroReportesQueryDTO;
import com.talvemex.his.mdb.dao.mybatis.Core.CentroReportesMybatis;
import com.talvemex.his.mdb.dto.PacEventoDTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Report DAO implementation. Queries are built as SQL text and run through the
 * generic query of the MyBatis mapper.
 */
@Repository("centroReportesDAO")
public class CentroReportesDAOImpl implements CentroReportesDAO {

    /**
     * Despite its name, this field holds the MyBatis mapper, not this DAO.
     */
    @Autowired
    private CentroReportesMybatis centroReportesDAO;

    /**
     * This returns the raw rows of the generic mapper query, filtered by the registration date
     * range and by either an event or an episode. It returns null for an event whose type is
     * neither 3 nor 6.
     */
    @Override
    public List registrosMedicos_confirmacionTomas(int episodioId,
                                                   Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia) {
        // The dto carries the two dates bound to #{fechaInicio} and #{fechaFin} and, later, the
        // SQL text to run.
        CentroReportesQueryDTO dto = new CentroReportesQueryDTO();
        dto.setFechaInicio(fechaInicio);
        // DATE() is applied to both ends in the WHERE clause, so the times on these values are
        // ignored and both days are included.
        dto.setFechaFin(fechaFin);


        // Each pN join also tests reg.TIPO_PRESCRIPCION_ID = N, so a row matches at most one
        // prescription family and the other pN columns stay null. The CASE expressions then read
        // only from that family. For type 4 the duration is printed as days, hours and minutes.
        // Days and hours are left out when they are zero, but minutes always appear. With 40
        // percent and MINUTOS_DURACION_TOMA = 1530, the value is 91800 seconds. 91800/86400 gives
        // 1 d, MOD(25.5, 24) gives 1 hr, and MOD(91800, 3600)/60 gives 30 min. The result is "FIO2
        // 40% - 1 d1 hr, 30 min". With 45 minutes it is "FIO2 40% - 45 min".
        String QRY = "SELECT "                                                                                                             +
                "	tipo.NOMBRE AS TIPO_PRESCRIPCION, "                                                                                     +
                "	reg.PRESCRIPCION_TOMA_ID AS PRESCRIPCION_TOMA_ID, "                                                                     +
                "	reg.PRESCRIPCION_ID AS PRESCRIPCION_ID, "                                                                               +
                "	reg.ESTATUS AS ESTATUS_ID, "                                                                                            +
                "	est.NOMBRE AS ESTATUS, "                                                                                                +
                "	CAST(reg.CANTIDAD AS CHAR) AS CANTIDAD_CONFIRMADA, "                                                                    +
                "	CASE reg.TIPO_PRESCRIPCION_ID "                                                                                         +
                "		WHEN 1 THEN CAST(p1.CANTIDAD AS CHAR) "                                                                             +
                "		WHEN 2 THEN NULL "                                                                                                  +
                "		WHEN 3 THEN NULL               "                                                                   +
                " WHEN 4 THEN CONCAT('FIO2 ', p4.PORCENTAJE, '% - ',"+
                "      IF(TRUNCATE(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24), 0) > 0, CONCAT(TRUNCATE(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24), 0),  ' d'), ''),"+
                "      IF(TRUNCATE(MOD(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60), 24), 0) > 0, CONCAT(TRUNCATE(MOD(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60),24), 0), ' hr, '), ''),"+
                "      TRUNCATE((MOD((p4.MINUTOS_DURACION_TOMA * 60), 3600) / 60), 0) , ' min'"+
                "  )"                 +
                "		WHEN 5 THEN CAST(p5.CANTIDAD AS CHAR) "                                                                             +
                "		WHEN 6 THEN NULL "                                                                                                  +
                "	END AS CANTIDAD_PRESCRITA, "                                                                                            +
                "	reg.FECHA AS FECHA_PROGRAMADA, "                                                                                        +
                "	motivoAnula.NOMBRE AS MOTIVO_ANULACION, "                                                                               +
                "	reg.FECHA_ANULACION AS FECHA_ANULACION, "                                                                               +
                "	reg.USUARIO_ANULACION AS USUARIO_ANULACION, "                                                                           +
                "	reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, "                                                                             +
                "	reg.FECHA_REGISTRO AS FECHA_REGISTRO, "                                                                                 +
                "	reg.FECHA_CONFIRMACION AS FECHA_CONFIRMACION, "                                                                         +
                "	reg.USUARIO_CONFIRMACION AS USUARIO_CONFIRMACION, "                                                                     +
                "	reg.SV_TOMA_ID AS SV_TOMA_ID, "                                                                                         +
                "	CASE reg.TIPO_PRESCRIPCION_ID "                                                                                         +
                "		WHEN 1 THEN p1_n.NOMBRE "                                                                                           +
                "		WHEN 2 THEN p2_n.NOMBRE "                                                                                           +
                "		WHEN 3 THEN vital.DESCRIPCION     "                                                                              +
                " WHEN 4 THEN CONCAT('FIO2 ', p4.PORCENTAJE, '% - ',"+
                "      IF(TRUNCATE(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24), 0) > 0, CONCAT(TRUNCATE(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24), 0),  ' d'), ''),"+
                "      IF(TRUNCATE(MOD(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60), 24), 0) > 0, CONCAT(TRUNCATE(MOD(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60),24), 0), ' hr, '), ''),"+
                "      TRUNCATE((MOD((p4.MINUTOS_DURACION_TOMA * 60), 3600) / 60), 0) , ' min'"+
                "  )"                +
                "		WHEN 5 THEN p5_n.NOMBRE "                                                                                           +
                "		WHEN 6 THEN p6_n.NOMBRE "                                                                                           +
                "	END AS NOMBRE_PRESCRIPCION, "                                                                                           +
                "	CASE reg.TIPO_PRESCRIPCION_ID "                                                                                         +
                "		WHEN 1 THEN p1d_n.NOMBRE "                                                                                          +
                "		WHEN 2 THEN NULL "                                                                                                  +
                "		WHEN 3 THEN NULL "                                                                                                  +
                "		WHEN 4 THEN p4m_n.NOMBRE "                                                                                          +
                "		WHEN 5 THEN p5m_n.NOMBRE "                                                                                          +
                "		WHEN 6 THEN NULL "                                                                                                  +
                "	END AS DILUYENTE_MEDICAMENTO_COMBINADO "                                                                               +
                "FROM hsp_prescripciones_tomas reg "                                                                                   +
                "	LEFT JOIN nom_cat_tipo_prescripcion tipo ON reg.TIPO_PRESCRIPCION_ID = tipo.TIPO_PRESCRIPCION_ID "                  +
                "	LEFT JOIN nom_cat_estatus_tomas est ON reg.ESTATUS = est.ESTATUS_TOMA_ID "                                          +
                "	LEFT JOIN nom_cat_motivo_anula_presc motivoAnula ON reg.MOTIVO_ANULACION_ID = motivoAnula.MOTIVO_ANULA_ID "         +
                "	LEFT JOIN core_prescripciones_medicamento p1 ON reg.TIPO_PRESCRIPCION_ID = 1 AND reg.PRESCRIPCION_ID = p1.PRESCRIPCION_MEDICAMENTO_ID "           +
                "	LEFT JOIN cex_medicamentos_materiales p1d_tmp ON p1.DILUYENTE_ID = p1d_tmp.MEDICAMENTOS_MATERIALES_ID "            +
                "	LEFT JOIN adm_producto_prestacion p1d_n ON p1d_tmp.PRODUCTO_PRESTACION_ID = p1d_n.PRODUCTO_PRESTACION_ID "      +
                "	LEFT JOIN cat_unidad_medida_dosis p1d_umed ON p1d_tmp.UNIDAD_MEDIDA_DOSIS_ID = p1d_umed.UNIDAD_MEDIDA_DOSIS_ID "      +
                "	LEFT JOIN cex_medicamentos_materiales p1_tmp ON p1.MEDICAMENTOS_MATERIALES_ID = p1_tmp.MEDICAMENTOS_MATERIALES_ID "            +
                "	LEFT JOIN adm_producto_prestacion p1_n ON p1_tmp.PRODUCTO_PRESTACION_ID = p1_n.PRODUCTO_PRESTACION_ID "      +
                "	LEFT JOIN cat_unidad_medida_dosis p1_umed ON p1_tmp.UNIDAD_MEDIDA_DOSIS_ID = p1_umed.UNIDAD_MEDIDA_DOSIS_ID "      +
                "	LEFT JOIN core_prescripciones_dietas p2 ON reg.TIPO_PRESCRIPCION_ID = 2 AND reg.PRESCRIPCION_ID = p2.PRESCRIPCION_DIETA_ID "                 +
                "	LEFT JOIN adm_producto_prestacion p2_n ON p2.DIETA_ID = p2_n.PRODUCTO_PRESTACION_ID "                               +
                "	LEFT JOIN core_prescripciones_sv p3 ON reg.TIPO_PRESCRIPCION_ID = 3 AND reg.PRESCRIPCION_ID = p3.PRESCRIPCION_SV_ID "            +
                "	LEFT JOIN adm_signos_vitales p3_n ON p3.SV_ID = p3_n.SV_ID  "                                                       +
                "	LEFT JOIN nom_cat_signo_vital vital ON p3_n.NOM_SIGNO_VITAL_ID = vital.SIGNO_VITAL_ID"                  +
                "		LEFT JOIN adm_cat_un_medidad p3_umed ON p3_n.UN_MEDIDA_ID = p3_umed.UN_MEDIDA_ID "                                 +
                "	LEFT JOIN cex_signo_vital_toma p3_v ON reg.SV_TOMA_ID = p3_v.SIGNO_VITAL_TOMA_ID "                                 +
                "	LEFT JOIN core_prescripciones_oxigeno p4 ON reg.TIPO_PRESCRIPCION_ID = 4 AND reg.PRESCRIPCION_ID = p4.PRESCRIPCION_OXIGENO_ID "                      +
                "	LEFT JOIN cex_medicamentos_materiales p4_tmp ON p4.MEDICAMENTO_ID = p4_tmp.MEDICAMENTOS_MATERIALES_ID "         +
                "	LEFT JOIN cat_unidad_medida_dosis p4m_umed ON p4_tmp.UNIDAD_MEDIDA_DOSIS_ID = p4m_umed.UNIDAD_MEDIDA_DOSIS_ID "   +
                "	LEFT JOIN adm_producto_prestacion p4m_n ON p4_tmp.PRODUCTO_PRESTACION_ID = p4m_n.PRODUCTO_PRESTACION_ID "          +
                "	LEFT JOIN core_prescripciones_soluciones p5 ON reg.TIPO_PRESCRIPCION_ID = 5 AND reg.PRESCRIPCION_ID = p5.PRESCRIPCION_SOLUCION_ID "                  +
                "	LEFT JOIN cex_medicamentos_materiales p5_tmp ON p5.SOLUCION_ID = p5_tmp.MEDICAMENTOS_MATERIALES_ID "                +
                "	LEFT JOIN cex_medicamentos_materiales p5m_tmp ON p5.MEDICAMENTO_ID = p5m_tmp.MEDICAMENTOS_MATERIALES_ID "          +
                "	LEFT JOIN cat_unidad_medida_dosis p5_umed ON p5_tmp.UNIDAD_MEDIDA_DOSIS_ID = p5_umed.UNIDAD_MEDIDA_DOSIS_ID "      +
                "	LEFT JOIN cat_unidad_medida_dosis p5m_umed ON p5m_tmp.UNIDAD_MEDIDA_DOSIS_ID = p5m_umed.UNIDAD_MEDIDA_DOSIS_ID "   +
                "	LEFT JOIN adm_producto_prestacion p5_n ON p5_tmp.PRODUCTO_PRESTACION_ID = p5_n.PRODUCTO_PRESTACION_ID "            +
                "	LEFT JOIN adm_producto_prestacion p5m_n ON p5m_tmp.PRODUCTO_PRESTACION_ID = p5m_n.PRODUCTO_PRESTACION_ID "         +
                "	LEFT JOIN core_prescripciones_cuidados p6 ON reg.TIPO_PRESCRIPCION_ID = 6 AND reg.PRESCRIPCION_ID = p6.PRESCRIPCION_CUIDADOS_ID "                  +
                "	LEFT JOIN core_cuidados_clinicos p6_n ON p6.CUIDADO_CLINICO_ID = p6_n.CUIDADO_CLINICO_ID "                         +
                "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) ";

        // When eventoId is given, episodioId is not used at all.
        if (eventoId != null) {
            // The event type decides both whether the report runs and which takes table is read.
            PacEventoDTO evento = centroReportesDAO.obtenerPacEvento(eventoId);
            // Only event types 3 and 6 are reported. For any other type the method returns null,
            // not an empty list, so callers must check for null.
            if (evento.getTipoEventoId() != 6 && evento.getTipoEventoId() != 3)
                return null;

            // The table swaps below match this exact text "FROM hsp_prescripciones_tomas reg" in
            // QRY. If its spacing or alias changes, the replace finds nothing and the query
            // silently stays on the hsp_ table.
            if (evento.getTipoEventoId() == 3)
                QRY = QRY.replace("FROM hsp_prescripciones_tomas reg", "FROM urg_prescripciones_tomas reg");

            // This uses OR across all six families because only the one family joined for a row
            // has a non-null EVENTO_ID.
            QRY += " AND ( "                        +
                    "	p1.EVENTO_ID = " + eventoId + " OR "      +
                    "	p2.EVENTO_ID = " + eventoId + " OR "      +
                    "	p3.EVENTO_ID = " + eventoId + " OR "      +
                    "	p4.EVENTO_ID = " + eventoId + " OR "      +
                    "	p5.EVENTO_ID = " + eventoId + " OR "      +
                    "	p6.EVENTO_ID = " + eventoId + " ) ";

            // A vigencia of null or 2 adds no status filter. Any other value keeps only takes
            // whose ESTATUS equals it.
            if (vigencia != null && vigencia != 2)
                QRY += " AND reg.ESTATUS = " + vigencia;
            // Dates are bound as parameters, while the event id and status are written into the
            // SQL text.
            dto.setSql(QRY);
            return centroReportesDAO.consultaGenerica(dto);
        } else {
            //episodio
            String QRY2 = QRY;

            // The episode branch builds one query on the hsp_ table and one on the urg_ table.
            // Both get the same episode and status filters.
            QRY2 = QRY2.replace("FROM hsp_prescripciones_tomas reg", "FROM urg_prescripciones_tomas reg");

            List listaEvento = new ArrayList();

            // An episode matches through every pac_evento row with that EPISODIO_ID. This lets
            // prescriptions from several events come back together.
            QRY += " AND ( "                        +
                    "	p1.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + " ) OR "      +
                    "	p2.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + " ) OR "      +
                    "	p3.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + " ) OR "      +
                    "	p4.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + " ) OR "      +
                    "	p5.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + " ) OR "      +
                    "	p6.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + " ) )";

            // No space is added before AND here. This works because the base query ends with a
            // space after the date condition.
            QRY2 += "AND ( "                        +
                    "	p1.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + " ) OR "      +
                    "	p2.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + " ) OR "      +
                    "	p3.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + " ) OR "      +
                    "	p4.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + " ) OR "      +
                    "	p5.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + " ) OR "      +
                    "	p6.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + " ) )";

            // The status filter is added to both texts so they stay identical except for the
            // table.
            if (vigencia != null && vigencia != 2) {
                QRY += " AND reg.ESTATUS = " + vigencia;
                QRY2 += " AND reg.ESTATUS = " + vigencia;
            }
            dto.setSql(QRY);

            // the second call replaces the first: only the urg_ table query is run
            dto.setSql(QRY2);

            return centroReportesDAO.consultaGenerica(dto);
        }
    }

}
