/*
 * Produces the injury-sheet report rows for one hospital and a date range. obtenerHojaLesiones
 * builds the SQL in Java, reading several fields from the JSON column form_ravl.datos, and passes
 * the finished text to the injected MyBatis mapper. If either date is missing, it returns null and
 * no query runs.
 */
package com.talvemex.his.mdb.Core.dao.impl;

import com.talvemex.his.mdb.CEX.dto.ReporteHojaDTO;
import com.talvemex.his.mdb.CEX.dto.ReporteHojaLesionesDTO;
import com.talvemex.his.mdb.Core.dao.ReporteHojaLesionessDAO;
import com.talvemex.his.mdb.dao.mybatis.Core.ReporteHojaLesionessDAOMyBatis;

import java.text.SimpleDateFormat;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

/**
 * Modulo: Reporte Hoja de lesiones
 */

@Repository("reporteHojaLesionessDAO")
@Transactional
public class ReporteHojaLesionesDAOImpl implements ReporteHojaLesionessDAO {

    @Autowired
    ReporteHojaLesionessDAOMyBatis reporteHojaLesionessDAOMyBatis;

    @Override
    public List<ReporteHojaLesionesDTO> obtenerHojaLesiones(ReporteHojaDTO reporteHojaDTO) throws Exception {
        // A new formatter is created on each call, so no SimpleDateFormat instance is shared
        // between threads.
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
        // Paciente is built as first surname, second surname, then name. With both surnames it
        // reads "A B C". With no second surname, the IF adds no extra space, giving "A C".
        // JSON_EXTRACT returns quoted strings, so REPLACE strips the double quotes, and only the
        // first entry of diagnosticos is read. Rows need a patient, an event of TIPO_EVENTO_ID 3
        // and the requested hospital.
        String txtQuery = "SELECT " +
                " FRL.formato_id AS lesionId, " +
                " CONCAT(PAC.PRIMER_APELLIDO,' ',IFNULL(PAC.SEGUNDO_APELLIDO, ''), IF(ISNULL(PAC.SEGUNDO_APELLIDO)=0,' ',''), IFNULL(PAC.NOMBRE, ''))  as Paciente, " +
                " CONCAT(REPLACE(JSON_EXTRACT(FRL.datos,'$.evento.fecha'),'\"',''), ' ' ,REPLACE(JSON_EXTRACT(FRL.datos,'$.evento.hora'),'\"','')) as fechaHora, " +
                " REPLACE(JSON_EXTRACT(FRL.datos,'$.atencion.diagnosticos[0].cve'),'\"','') as Clave, " +
                " REPLACE(JSON_EXTRACT(FRL.datos,'$.atencion.diagnosticos[0].nombre'),'\"','') as Diagnostico," +
                " DATE_FORMAT(EVE.FECHA_APERTURA,'%d/%m/%Y %H:%i:%s') as fecha_registro_sistema" +
                " FROM form_ravl FRL " +
                " INNER JOIN pac_evento EVE on FRL.evento_id = EVE.EVENTO_ID" +
                " INNER JOIN pac_paciente PAC ON EVE.ID_PACIENTE = PAC.ID_PACIENTE"+
                " WHERE PAC.ID_PACIENTE IS NOT NULL and EVE.HOSPITAL_ID = "+reporteHojaDTO.getHospitalId()+""+
                " and EVE.TIPO_EVENTO_ID = 3 ";
        // Both dates are required. Only the date part of FECHA_APERTURA is compared, and BETWEEN
        // includes both end days.
        if(reporteHojaDTO.getFechaInicio()!=null && reporteHojaDTO.getFechaFin()!=null){
            // The dates are formatted in the JVM's default time zone, so the calendar day sent is
            // the local day of each Date.
            txtQuery += "  AND DATE(EVE.FECHA_APERTURA) BETWEEN DATE ('" + df.format(reporteHojaDTO.getFechaInicio()) + "') AND DATE ( ' " + df.format(reporteHojaDTO.getFechaFin()) + "')";
        }else{
            // Callers get null, not an empty list, when either date is missing.
            return null;
        }
        // Appended after the date condition because ORDER BY must follow the WHERE clause.
        txtQuery += " order by EVE.EVENTO_ID";
        return reporteHojaLesionessDAOMyBatis.obtenerHojaLesiones(txtQuery);
    }

}
