package com.talvemex.his.mdb.Core.dao.impl;

import com.talvemex.his.mdb.Core.dao.VisorLocalEceDAO;
import com.talvemex.his.mdb.dao.mybatis.Core.VisorLocalEceDAOMyBatis;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("visorLocalEceDAO")
public class VisorLocalEceDAOImpl implements VisorLocalEceDAO {
    
    @Autowired
    VisorLocalEceDAOMyBatis visorLocalEceDAOMyBatis;
    
    @Override
    public List registrosMedicos_defuncion(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia) {
        // Both range ends are formatted to a day and the column is wrapped in DATE(), so the range
        // covers whole days inclusively. A record registered late on the end day is still
        // returned.
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
        
        // The four CASE blocks test the location columns in the same order (bed, consultorio, EAR
        // urgencias, EAR bloque quirúrgico), and the first non-null one wins. A record with both
        // CAMA_ID and CONSULTORIO_ID is therefore reported as a bed (type 2). Keep the order the
        // same in all four so the type id, type name, UBICACION and HABITACION_SALA describe one
        // location. With no location set they give -1, 'N/D', NULL and NULL. CAUSAS_MUERTE joins
        // the distinct cause names in sorted order with commas, and is NULL when the death has no
        // causes. The INNER JOIN on the circumstance catalog drops records whose circumstance id
        // has no catalog row.
        String QRY = "SELECT "
            + "\treg.*, "
            + "\tcrc.NOMBRE AS CIRCUNSTANCIA_DEFUNCION, "
            + "\tCASE WHEN reg.CAMA_ID IS NULL "
            + "\t\tTHEN "
            + "\t\t\tCASE WHEN reg.CONSULTORIO_ID IS NULL "
            + "\t\t\t\tTHEN "
            + "\t\t\t\t\tCASE WHEN reg.EAR_URG_ID IS NULL "
            + "\t\t\t\t\t\tTHEN "
            + "\t\t\t\t\t\t\tCASE WHEN reg.EAR_BQR_ID IS NULL "
            + "\t\t\t\t\t\t\t\tTHEN -1 "
            + "\t\t\t\t\t\t\t\tELSE 5 "
            + "\t\t\t\t\t\t\tEND "
            + "\t\t\t\t\t\tELSE 4 "
            + "\t\t\t\t\tEND "
            + "\t\t\t\tELSE 1 "
            + "\t\t\tEND "
            + "\t\tELSE 2 "
            + "\tEND AS TIPO_UBICACION_ID, "
            + "\tCASE WHEN reg.CAMA_ID IS NULL "
            + "\t\tTHEN "
            + "\t\t\tCASE WHEN reg.CONSULTORIO_ID IS NULL "
            + "\t\t\t\tTHEN "
            + "\t\t\t\t\tCASE WHEN reg.EAR_URG_ID IS NULL "
            + "\t\t\t\t\t\tTHEN "
            + "\t\t\t\t\t\t\tCASE WHEN reg.EAR_BQR_ID IS NULL "
            + "\t\t\t\t\t\t\t\tTHEN 'N/D' "
            + "\t\t\t\t\t\t\t\tELSE 'EAR Bloque Quir\u00fargico' "
            + "\t\t\t\t\t\t\tEND "
            + "\t\t\t\t\t\tELSE 'EAR Urgencias' "
            + "\t\t\t\t\tEND "
            + "\t\t\t\tELSE 'Consultorio' "
            + "\t\t\tEND "
            + "\t\tELSE 'Cama' "
            + "\tEND AS TIPO_UBICACION, "
            + "\tCASE WHEN reg.CAMA_ID IS NULL "
            + "\t\tTHEN "
            + "\t\t\tCASE WHEN reg.CONSULTORIO_ID IS NULL "
            + "\t\t\t\tTHEN "
            + "\t\t\t\t\tCASE WHEN reg.EAR_URG_ID IS NULL "
            + "\t\t\t\t\t\tTHEN "
            + "\t\t\t\t\t\t\tCASE WHEN reg.EAR_BQR_ID IS NULL "
            + "\t\t\t\t\t\t\t\tTHEN NULL "
            + "\t\t\t\t\t\t\t\tELSE bqr.NUMERO "
            + "\t\t\t\t\t\t\tEND "
            + "\t\t\t\t\t\tELSE urg.NUMERO "
            + "\t\t\t\t\tEND "
            + "\t\t\t\tELSE cons.NOMBRE "
            + "\t\t\tEND "
            + "\t\tELSE cama.NUMERO "
            + "\tEND AS UBICACION, "
            + "\tCASE WHEN reg.CAMA_ID IS NULL "
            + "\t\tTHEN "
            + "\t\t\tCASE WHEN reg.CONSULTORIO_ID IS NULL "
            + "\t\t\t\tTHEN "
            + "\t\t\t\t\tCASE WHEN reg.EAR_URG_ID IS NULL "
            + "\t\t\t\t\t\tTHEN "
            + "\t\t\t\t\t\t\tCASE WHEN reg.EAR_BQR_ID IS NULL "
            + "\t\t\t\t\t\t\t\tTHEN NULL "
            + "\t\t\t\t\t\t\t\tELSE salaBqr.NOMBRE "
            + "\t\t\t\t\t\t\tEND "
            + "\t\t\t\t\t\tELSE salaUrg.NOMBRE "
            + "\t\t\t\t\tEND "
            + "\t\t\t\tELSE salaCons.NOMBRE "
            + "\t\t\tEND "
            + "\t\tELSE hab.NOMBRE "
            + "\tEND AS HABITACION_SALA, "
            + "\t("
            + "\t\tSELECT GROUP_CONCAT(DISTINCT C2.NOMBRE ORDER BY C2.NOMBRE  SEPARATOR ',') "
            + "\t\tFROM core_causa_defuncion cdef "
            + "\t\t\tLEFT JOIN nom_cat_cie_10 C2 ON cdef.CIE_10_ID = C2.CIE_10_ID "
            + "\t\tWHERE cdef.DEFUNCION_ID = reg.DEFUNCION_ID "
            + "\t) AS CAUSAS_MUERTE,  reg.ESTATUS as ESTATUS_ID  FROM core_defuncion reg "
            + "\tINNER JOIN nom_cat_circun_defuncion crc ON reg.CIRCUNSTANCIA_DEFUNCION_ID = crc.CIRCUNSTANCIA_DEFUNCION_ID "
            + "\tLEFT JOIN adm_cama cama ON cama.CAMA_ID = reg.CAMA_ID "
            + "\tLEFT JOIN adm_habitacion hab ON cama.HABITACION_ID = hab.HABITACION_ID "
            + "\tLEFT JOIN adm_consultorio cons ON cons.CONSULTORIO_ID = reg.CONSULTORIO_ID "
            + "\tLEFT JOIN adm_sala salaCons ON cons.SALA_ID = salaCons.SALA_ID "
            + "\tLEFT JOIN adm_ear_urg urg ON urg.EAR_URG_ID = reg.EAR_URG_ID "
            + "\tLEFT JOIN adm_sala salaUrg ON urg.SALA_ID = salaUrg.SALA_ID "
            + "\tLEFT JOIN adm_ear_bqr bqr ON bqr.EAR_BQR_ID = reg.EAR_BQR_ID "
            + "\tLEFT JOIN adm_sala salaBqr ON bqr.SALA_ID = salaBqr.SALA_ID "
            + "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE('" + df.format(fechaInicio) + "') AND DATE('" + df.format(fechaFin) + " ') ";
        
        // A given eventoId takes priority and episodioId is then ignored. Otherwise every event of
        // the episode is included.
        if (eventoId != null) {
            QRY += " AND reg.EVENTO_ID = " + eventoId; 
        } else {
            QRY += " AND reg.EVENTO_ID IN (SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + ")";  
        }
        
        // vigencia 0 keeps only inactive records, 1 only active ones; any other value keeps all
        if (vigencia != null && vigencia == 0 ) {
            QRY += " AND reg.ESTATUS = false ";
        }else if (vigencia != null && vigencia == 1 ) {
            QRY += " AND reg.ESTATUS = true ";
        }
        return visorLocalEceDAOMyBatis.registrosMedicos_defuncion(QRY);
    }

    @Override
    public List registrosMedicos_diagnosticos(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin) {
        // The INNER JOINs drop diagnoses whose CIE-10 or diagnosis type id has no catalog row.
        String QRY = "SELECT "
            + "\treg.*, "
            + "\tdiag.CLAVE AS CLAVE_DIAGNOSTICO, "
            + "\tdiag.NOMBRE AS DIAGNOSTICO, "
            + "\tNCTD.NOMBRE AS TIPO_DIAGNOSTICO FROM pac_diagnostico_evento reg "
            + "\tINNER JOIN nom_cat_cie_10 diag ON reg.CIE_10_ID = diag.CIE_10_ID "
            + "\tINNER JOIN nom_cat_tipo_diagnostico NCTD ON reg.TIPO_DIAGNOSTICO_ID = NCTD.TIPO_DIAGNOSTICO_ID "
            + "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) ";
        
        // The dates stay as :pFechaInicio and :pFechaFin placeholders. The text has no event or
        // episode condition, and those values go to consultaGenerica3 as arguments.
        return consultaGenerica3(QRY, episodioId, eventoId, fechaInicio, fechaFin, null, null);
    }
}
