/*
 * Produces the emergency-visit report rows for one hospital and a date range. obtenerHojaUrg
 * builds one large SELECT in Java. Each event of TIPO_EVENTO_ID 3 is joined to its patient,
 * address, affiliation, emergency admission, latest recorded location, and administrative and
 * medical discharge. Correlated subqueries fold the event's diagnoses, procedures, physicians and
 * prescriptions into text columns. The finished text goes to the injected MyBatis mapper; if
 * either date is missing, nothing runs and null is returned.
 */
package com.talvemex.his.mdb.Core.dao.impl;

import com.talvemex.his.mdb.CEX.dto.ReporteHojaDTO;
import com.talvemex.his.mdb.CEX.dto.ReporteHojaURGconsultaDTO;
import com.talvemex.his.mdb.Core.dao.ReporteHojaUrgenciasDAO;
import com.talvemex.his.mdb.dao.mybatis.Core.ReporteHojaUrgenciasDAOMyBatis;

import java.text.SimpleDateFormat;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

/**
 * Modulo: Reporte Hoja de urgencias Consulta
 */

@Repository("hojaUrgenciasDAO")
@Transactional
public class ReporteHojaUrgenciassDAOImpl implements ReporteHojaUrgenciasDAO {

    /**
     * Mapper that runs the finished SQL text and returns ReporteHojaURGconsultaDTO rows.
     */
    @Autowired
    ReporteHojaUrgenciasDAOMyBatis reporteHojaUrgenciasDAOMyBatis;

    /**
     * diagnosticos_alta_medica lists each diagnosis of the event as clave, nombre and tipo, one
     * per line. procedimientos gives the CIE-9 descriptions sorted and comma-separated. medicos
     * joins three lists, from admission sheets (HI_id), evolution notes (NE_id) and discharge
     * sheets (HE_id). Each entry gives the format id, physician name, professional licence and
     * creator username. CONCAT_WS skips a list that is null, so an event with only notes still
     * shows them, but with its empty separator adjacent lists meet directly. medicamentos_solu
     * joins distinct medicines and distinct solutions in the same way, each sorted by name.
     */
    @Override
    public List<ReporteHojaURGconsultaDTO> obtenerHojaUrg(ReporteHojaDTO reporteHojaDTO) throws Exception {
        // A new formatter is created on each call, so no SimpleDateFormat instance is shared
        // between threads.
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
        // Inside the diagnosis subquery, the alias nctd means nom_cat_tipo_diagnostico, not the
        // outer derechohabiencia table of the same name. sexo is filled only for DESCRIPCION 'M'
        // or 'H' and is null otherwise. numero_certificado_defuncion is always the literal text
        // 'null'. The address join keeps only TIPO_AGENTE_ID 2. The location join keeps only the
        // bitacora row with the latest FECHA_REGISTRO, so tipo_Cama reflects the last recorded
        // location. DISTINCT removes only fully identical rows, so two affiliations still give two
        // rows.
        String txtQuery = "SELECT "+
                " DISTINCT "+
                " event.EVENTO_ID                                                 as evento_id, "+
                " DATE_FORMAT(event.FECHA_APERTURA, '%d/%m/%Y %H:%i:%s')                                           as fecha_hora_registro_evento,  "+
                " DATE_FORMAT(uam.FECHA_ALTA_MEDICA, '%d/%m/%Y %H:%i:%s')         as fecha_hora_alta_medica, "+
                " IFNULL(pac.NOMBRE, '')                                  as nombre_paciente, "+
                " IFNULL(pac.PRIMER_APELLIDO, '')                                 as primer_apellido_paciente, "+
                " IFNULL(pac.SEGUNDO_APELLIDO, '')                                  as segundo_apellido_paciente, "+

                " pac.CURP                                                        as curp, "+
                " DATE_FORMAT(pac.FECHA_NACIMIENTO, '%d/%m/%Y')                   as fecha_nacimiento, "+
                "TIMESTAMPDIFF(YEAR, pac.FECHA_NACIMIENTO, CURRENT_DATE) AS edad, "+
                " CASE ncs.DESCRIPCION "+
                " WHEN 'M'   THEN  CONCAT(ncs.DESCRIPCION,' ','Mujer') "+
                " WHEN 'H'   THEN CONCAT(ncs.DESCRIPCION,' ','Hombre') "+
                " END                as sexo, "+
                " CONCAT(nce.DESCRIPCION, ' ', nce.CVE)                           AS entidadResidencia, "+
                " CONCAT(mun.DESCRIPCION, ' ', mun.CVE_MUN)                       as municipioResidencia, "+
                " CONCAT(nctd.NOMBRE, ' ', afil.NO_AFILIACION)                    as dereohoHabiencia, "+
                " CONCAT(ctu.CVE,' ',ctu.NOMBRE)                                                      as tipo_urgencia, "+
                " CONCAT(cmu.CVE,' ',cmu.NOMBRE)                                                      as motivo_urgencia, "+
                " CONCAT(cute.CVE,' ',cute.NOMBRE)                                                     as tipo_Cama, "+
                " CONCAT(cdeu.CVE,' ',cdeu.NOMBRE)                                                     as destino_egreso, "+
                " 'null'                                                          as numero_certificado_defuncion,  "+
                " (   SELECT GROUP_CONCAT(CONCAT(' ', n.CLAVE, '  ', n.NOMBRE, '  ', nctd.NOMBRE) "+
                 "           SEPARATOR ' \n ') "+
                " FROM pac_diagnostico_evento pdeevn "+
                " inner join nom_cat_tipo_diagnostico nctd on pdeevn.TIPO_DIAGNOSTICO_ID = nctd.TIPO_DIAGNOSTICO_ID "+
                " inner join nom_cat_cie_10 n on pdeevn.CIE_10_ID = n.CIE_10_ID "+
                " where pdeevn.evento_id = event.EVENTO_ID "+
                " ) AS diagnosticos_alta_medica, "+  ///  Procedimientos quirurgicos realizaos en urgencias
                " (SELECT GROUP_CONCAT(proce.DESCRIP "+
                "                      ORDER BY proce.DESCRIP SEPARATOR ',') "+
                "  FROM pac_procedimiento_evento ppe "+
                "    inner join nom_cat_cie_9 proce on ppe.CIE_9_ID = proce.CIE_9_ID "+
                "  WHERE ppe.EVENTO_ID = event.EVENTO_ID"+
                " ) AS procedimientos,  "+
                "  CONCAT_WS('', "+
                "      ( "+
                "         SELECT GROUP_CONCAT(CONCAT('HI_id ', fhi.formato_id, ' Medico: ', ap.PATERNO, ' ', IFNULL(ap.MATERNO, ''), "+
                "                     IF(ISNULL(ap.MATERNO) = 0, ' ', ''), IFNULL(ap.NOMBRE, ''), ' CED. ', "+
                "                     IFNULL(cedula.CEDULA_PROF, ''), ' No. Emp ', fhi.us_creacion) "+
                "                 SEPARATOR ' \n ') "+
                "        FROM pac_evento even "+
                "        left join form_hoja_ingresos fhi on even.EVENTO_ID = fhi.evento_id "+
                "        left join adm_usuario ua ON fhi.us_creacion = ua.USERNAME "+
                "        LEFT JOIN adm_usuario_profesional aup ON ua.user_id = aup.user_id "+
                "        LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id "+
                "        left JOIN adm_personal_datos personalDatos ON ua.USERNAME = personalDatos.NUMERO_EMPLEADO "+
                "        left JOIN adm_personal personal "+
                "         on personalDatos.ADM_PROF_SALUD_GRAL_ID = personal.ADM_PROF_SALUD_GRAL_ID "+
                "        left join adm_personal_cedula cedula "+
                "         on personalDatos.ADM_PROF_SALUD_DATAPROF_ID = cedula.ADM_PROF_SALUD_DATAPROF_ID "+
                "       where fhi.evento_id = event.EVENTO_ID "+
                "      ), "+
                "      ( "+
                "        SELECT GROUP_CONCAT(CONCAT('NE_id ', fne.formato_id, ' Medico: ', ap.PATERNO, ' ', IFNULL(ap.MATERNO, ''), "+
                "                     IF(ISNULL(ap.MATERNO) = 0, ' ', ''), IFNULL(ap.NOMBRE, ''), ' CED. ', "+
                "                     IFNULL(cedula.CEDULA_PROF, ''), ' No. Emp ', fne.us_creacion) "+
                "                 SEPARATOR ' \n ') "+
                "       FROM pac_evento even "+
                "        left join form_notas_evolucion fne on even.EVENTO_ID = fne.evento_id "+
                "        left join adm_usuario ua ON fne.us_creacion = ua.USERNAME "+
                "        LEFT JOIN adm_usuario_profesional aup ON ua.user_id = aup.user_id "+
                "        LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id "+
                "        left JOIN adm_personal_datos personalDatos ON ua.USERNAME = personalDatos.NUMERO_EMPLEADO "+
                "        left JOIN adm_personal personal "+
                "         on personalDatos.ADM_PROF_SALUD_GRAL_ID = personal.ADM_PROF_SALUD_GRAL_ID "+
                "        left join adm_personal_cedula cedula "+
                "         on personalDatos.ADM_PROF_SALUD_DATAPROF_ID = cedula.ADM_PROF_SALUD_DATAPROF_ID "+
                "       WHERE fne.evento_id = event.EVENTO_ID "+
                "       ), "+
                "       ( "+
                "        SELECT GROUP_CONCAT(CONCAT('HE_id ', fhe.formato_id, ' Medico: ', ap.PATERNO, ' ', IFNULL(ap.MATERNO, ''), "+
                "                     IF(ISNULL(ap.MATERNO) = 0, ' ', ''), IFNULL(ap.NOMBRE, ''), ' CED. ', "+
                "                     IFNULL(cedula.CEDULA_PROF, ''), ' No. Emp ', fhe.us_creacion) "+
                "                 SEPARATOR ' \n ') "+
                "        FROM pac_evento even "+
                "        left join form_hoja_egresos fhe on even.EVENTO_ID = fhe.evento_id "+
                "        left join adm_usuario ua ON fhe.us_creacion = ua.USERNAME "+
                "        LEFT JOIN adm_usuario_profesional aup ON ua.user_id = aup.user_id "+
                "        LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id "+
                "        left JOIN adm_personal_datos personalDatos ON ua.USERNAME = personalDatos.NUMERO_EMPLEADO "+
                "        left JOIN adm_personal personal "+
                "         on personalDatos.ADM_PROF_SALUD_GRAL_ID = personal.ADM_PROF_SALUD_GRAL_ID "+
                "        left join adm_personal_cedula cedula "+
                "         on personalDatos.ADM_PROF_SALUD_DATAPROF_ID = cedula.ADM_PROF_SALUD_DATAPROF_ID "+
                "       WHERE fhe.evento_id = event.EVENTO_ID "+
                "       ) "+
                "    ) AS medicos, "+
                "      CONCAT_WS('', (   SELECT GROUP_CONCAT(DISTINCT CONCAT(prPrs.CVE, ' ' , prPrs.NOMBRE) "+
                "                                ORDER BY prPrs.NOMBRE SEPARATOR ' \n ') "+
                "                  FROM core_prescripciones_medicamento preMed "+
                "                    LEFT JOIN cex_medicamentos_materiales med ON preMed.MEDICAMENTOS_MATERIALES_ID = med.MEDICAMENTOS_MATERIALES_ID "+
                "                    LEFT JOIN adm_producto_prestacion prPrs ON med.PRODUCTO_PRESTACION_ID = prPrs.PRODUCTO_PRESTACION_ID "+
                "                    WHERE preMed.EVENTO_ID = event.EVENTO_ID "+
                " ), " +
                "       ( " +
                "       SELECT GROUP_CONCAT(DISTINCT CONCAT(solucion.CVE, ' ' , solucion.NOMBRE) " +
                "                                     ORDER BY solucion.NOMBRE SEPARATOR ' \n ') " +
                "       FROM core_prescripciones_soluciones preSol " +
                "        LEFT JOIN cex_medicamentos_materiales tmpSolucion " +
                "         ON preSol.SOLUCION_ID = tmpSolucion.MEDICAMENTOS_MATERIALES_ID " +
                "        LEFT JOIN adm_producto_prestacion solucion " +
                "         ON tmpSolucion.PRODUCTO_PRESTACION_ID = solucion.PRODUCTO_PRESTACION_ID " +
                "       WHERE preSol.EVENTO_ID = event.EVENTO_ID " +
                "       ) " +
                "   )             AS medicamentos_solu "+
                " FROM pac_evento event "+
                " inner join pac_paciente pac on event.ID_PACIENTE = pac.ID_PACIENTE "+
                " left join nom_cat_sexo ncs on pac.SEXO_ID = ncs.SEXO_ID "+
                " left join agente_direccion agnd on pac.ID_PACIENTE = agnd.AGENTE_ID and agnd.TIPO_AGENTE_ID = 2 "+
                " left join direccion direcc on agnd.DIRECCION_ID = direcc.DIRECCION_ID "+
                " left join nom_cat_entidades nce on direcc.ESTADO_ID = nce.CAT_ENTIDADES_ID "+
                " left join nom_cat_municipio mun on direcc.MUNICIPIO_ID = mun.CAT_MUNICIPIO_ID "+
                " left join pac_afiliacion afil on pac.ID_PACIENTE = afil.ID_PACIENTE "+
                " left join nom_cat_tipo_derechohabiencia nctd on afil.TIPO_DERECHOHABIENCIA_ID = nctd.TIPO_DERECHOHABIENCIA_ID "+
                " left join urg_ingreso ui on event.EVENTO_ID = ui.EVENTO_ID "+
                " left join cat_tipo_urgencia ctu on ui.TIPO_URG_ID = ctu.TIPO_URGENCIA_ID "+
                " left join cat_motivo_urgencia cmu on ui.MOTIVO_URG_ID = cmu.MOTIVO_URGENCIA_ID "+
                " left join bitacora_ubicacion_evento biteveu on event.EVENTO_ID = biteveu.EVENTO_ID "+
                "                           and biteveu.FECHA_REGISTRO = "+
                "                             ( "+
                "                              SELECT MAX(bue.FECHA_REGISTRO) as fecha_registro "+
                "                              FROM bitacora_ubicacion_evento bue "+
                "                              where bue.EVENTO_ID = event.EVENTO_ID)"+
                " left join adm_ear_urg aeurg on biteveu.EAR_URG_ID = aeurg.EAR_URG_ID "+
                " left join cat_urg_tipo_ear cute on aeurg.URG_TIPO_EAR_ID = cute.URG_TIPO_EAR_ID"+
                " left join urg_alta_administrativa uaa on event.EVENTO_ID = uaa.EVENTO_ID "+
                " left join cat_destino_egreso_urg cdeu on uaa.DESTINO_EGRESO_HOS_ID = cdeu.DESTINO_EGRESO_URG_ID "+
                " left join urg_alta_medica uam on event.EVENTO_ID = uam.EVENTO_ID "+
                " left join nom_cat_cie_10 n on uam.CIE_10_ID = n.CIE_10_ID "+
                " WHERE event.TIPO_EVENTO_ID = 3 and event.HOSPITAL_ID = "+ reporteHojaDTO.getHospitalId()+"\n"+
                "";
        // Both dates are required. Only the date part of FECHA_APERTURA is compared, and BETWEEN
        // includes both end days, so equal dates select a single day.
        if(reporteHojaDTO.getFechaInicio()!=null && reporteHojaDTO.getFechaFin()!=null){
            // The dates are formatted in the JVM's default time zone, so the calendar day sent to
            // the database is the local day of each Date.
            txtQuery += "  AND DATE(event.FECHA_APERTURA) BETWEEN DATE ('" + df.format(reporteHojaDTO.getFechaInicio()) + "') AND DATE ('" + df.format(reporteHojaDTO.getFechaFin()) + "')";
        }else{
            // Callers get null rather than an empty list when either date is missing, and the
            // mapper is never called.
            return null;
        }
        // Appended after the date condition because ORDER BY must follow the WHERE clause; the
        // rows come out in event id order.
        txtQuery += " order by event.EVENTO_ID";
        // The mapper receives the whole SQL text rather than parameters.
        return reporteHojaUrgenciasDAOMyBatis.obtenerHojaUrg(txtQuery);
    }
}
