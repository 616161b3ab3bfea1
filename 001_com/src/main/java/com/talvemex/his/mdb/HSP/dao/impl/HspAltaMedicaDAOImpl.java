/*
 * Spring repository for hospital discharge data that mostly forwards calls to an injected MyBatis
 * mapper. Three lookups pass their id straight through and return whatever the mapper returns. The
 * annulment method instead builds a complete UPDATE statement as text from the DTO's event id,
 * annulling user and registration date, and hands that text to the mapper, so the DTO must have
 * all three set before the call. Errors raised while the mapper runs are logged and turned into a
 * result of 0.
 */
package com.talvemex.his.mdb.HSP.dao.impl;

import com.talvemex.his.mdb.HSP.dao.HspAltaMedicaDAO;
import com.talvemex.his.mdb.dao.mybatis.HspAltaMedicaDAOMyBatis;
import com.talvemex.his.mdb.dto.HspAltaMedicaDTO;
import com.talvemex.his.mdb.dto.HspIngresoDTO;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("hspAltaMedicaDAO")
public class HspAltaMedicaDAOImpl implements HspAltaMedicaDAO {

    /**
     * Used only to record failures of the annulment update.
     */
    private static final Logger logger = LoggerFactory.getLogger(HspAltaMedicaDAOImpl.class);

    /**
     * Injected by Spring; every data access method here goes through it, so it must be wired
     * before any call.
     */
    @Autowired
    HspAltaMedicaDAOMyBatis hspAltaMedicaDAOMyBatis;

    @Override
    public HspIngresoDTO obtenerHspIngresoByAltaMedicaMybatis(int id) {
        return hspAltaMedicaDAOMyBatis.obtenerHspIngresoByAltaMedica(id);
    }

    @Override
    public HspIngresoDTO obtenerrHspIngresoByIdMyBatis(int id) {
        return hspAltaMedicaDAOMyBatis.obtenerrHspIngresoByIdMyBatis(id);
    }

    @Override
    public HspAltaMedicaDTO obtenerAltaMedicaQRY(Integer eventoId) {
        return hspAltaMedicaDAOMyBatis.obtenerAltaMedicaQRY(eventoId);
    }

    @Override
    public int anularTomas(HspAltaMedicaDTO dto) {
        // Created per call because SimpleDateFormat is not thread safe; it writes
        // seconds-precision text that the query compares as string literals against HPT.FECHA.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // Marks as annulled each pending toma (HPT.ESTATUS = 1) of an active prescription
        // (ESTADO_PRESCRIPCION_ID = 1) of the event, across six prescription tables, each paired
        // with its own TIPO_PRESCRIPCION_ID, and only tomas dated from the DTO's fecha registro up
        // to now, both ends inclusive. UNION drops a toma id found twice. The inner SELECT is
        // wrapped in derived table c because MySQL, whose SYSDATE() this uses, rejects an UPDATE
        // whose subquery reads the same table directly. A null fecha registro makes format throw
        // here, before the try, so it reaches the caller.
        String QRY_UPDATE_ANULACION_PRESC = " UPDATE hsp_prescripciones_tomas a "
                + " SET a.ESTATUS = 3, a.MOTIVO_ANULACION_ID = 4, a.USUARIO_ANULACION = '"+ escaparLiteral(dto.getUsuarioAnulacion()) +"', a.FECHA_ANULACION = SYSDATE() "
                + " WHERE a.PRESCRIPCION_TOMA_ID IN ( "
                + " SELECT * FROM ( "
                + " SELECT HPT.PRESCRIPCION_TOMA_ID AS IDTOMA "
                + "  FROM core_prescripciones_medicamento PM "
                + "    INNER JOIN hsp_prescripciones_tomas HPT ON HPT.PRESCRIPCION_ID = PM.PRESCRIPCION_MEDICAMENTO_ID "
                + "  WHERE PM.ESTADO_PRESCRIPCION_ID = 1 AND PM.EVENTO_ID = " + dto.getEventoId() + " AND HPT.TIPO_PRESCRIPCION_ID = 1 AND HPT.ESTATUS = 1 AND "
                + "        HPT.FECHA >= '" + df.format(dto.getFechaRegistro()) + "' AND "
                + "        HPT.FECHA <= '" + df.format(new Date()) + "' "
                + " UNION "
                + "  SELECT HPT.PRESCRIPCION_TOMA_ID AS IDTOMA "
                + "  FROM core_prescripciones_cuidados CPC "
                + "    INNER JOIN hsp_prescripciones_tomas HPT ON HPT.PRESCRIPCION_ID = CPC.PRESCRIPCION_CUIDADOS_ID "
                + "  WHERE CPC.ESTADO_PRESCRIPCION_ID = 1 AND CPC.EVENTO_ID = " + dto.getEventoId() + " AND HPT.TIPO_PRESCRIPCION_ID = 6 AND HPT.ESTATUS = 1 AND "
                + "        HPT.FECHA >= '" + df.format(dto.getFechaRegistro()) + "' AND "
                + "        HPT.FECHA <= '" + df.format(new Date()) + "' "
                + " UNION "
                + "  SELECT HPT.PRESCRIPCION_TOMA_ID AS IDTOMA "
                + "  FROM core_prescripciones_sv CPSV "
                + "    INNER JOIN hsp_prescripciones_tomas HPT ON HPT.PRESCRIPCION_ID = CPSV.PRESCRIPCION_SV_ID "
                + "  WHERE CPSV.ESTADO_PRESCRIPCION_ID = 1 AND CPSV.EVENTO_ID = " + dto.getEventoId() + " AND HPT.TIPO_PRESCRIPCION_ID = 3 AND HPT.ESTATUS = 1 AND "
                + "        HPT.FECHA >= '" + df.format(dto.getFechaRegistro()) + "' AND "
                + "        HPT.FECHA <= '" + df.format(new Date()) + "' "
                + " UNION "
                + "  SELECT HPT.PRESCRIPCION_TOMA_ID AS IDTOMA "
                + "  FROM core_prescripciones_dietas CPD "
                + "    INNER JOIN hsp_prescripciones_tomas HPT ON HPT.PRESCRIPCION_ID = CPD.PRESCRIPCION_DIETA_ID "
                + "  WHERE CPD.ESTADO_PRESCRIPCION_ID = 1 AND CPD.EVENTO_ID = " + dto.getEventoId() + " AND HPT.TIPO_PRESCRIPCION_ID = 2 AND HPT.ESTATUS = 1 AND "
                + "        HPT.FECHA >= '" + df.format(dto.getFechaRegistro()) + "' AND "
                + "        HPT.FECHA <= '" + df.format(new Date()) + "' "
                + " UNION "
                + "  SELECT HPT.PRESCRIPCION_TOMA_ID AS IDTOMA "
                + "  FROM core_prescripciones_oxigeno CPO "
                + "    INNER JOIN hsp_prescripciones_tomas HPT ON HPT.PRESCRIPCION_ID = CPO.PRESCRIPCION_OXIGENO_ID "
                + "  WHERE ESTADO_PRESCRIPCION_ID = 1 AND EVENTO_ID = " + dto.getEventoId() + " AND HPT.TIPO_PRESCRIPCION_ID = 4 AND HPT.ESTATUS = 1 AND "
                + "        HPT.FECHA >= '" + df.format(dto.getFechaRegistro()) + "' AND "
                + "        HPT.FECHA <= '" + df.format(new Date()) + "' "
                + " UNION "
                + "  SELECT HPT.PRESCRIPCION_TOMA_ID AS IDTOMA "
                + "  FROM core_prescripciones_soluciones CPS "
                + "    INNER JOIN hsp_prescripciones_tomas HPT ON HPT.PRESCRIPCION_ID = CPS.PRESCRIPCION_SOLUCION_ID "
                + "  WHERE CPS.ESTADO_PRESCRIPCION_ID = 1 AND CPS.EVENTO_ID = " + dto.getEventoId() + " AND HPT.TIPO_PRESCRIPCION_ID = 5 AND HPT.ESTATUS = 1 AND "
                + "        HPT.FECHA >= '" + df.format(dto.getFechaRegistro()) + "' AND "
                + "        HPT.FECHA <= '" + df.format(new Date()) + "' ) c"
                + " ) ";
       // The try covers only the mapper call: its int result is returned as is, and any exception
       // becomes 0 after logging, so callers see the same 0 for a failure and for a mapper result
       // of 0.
       try{
        int exito = 0;
        exito = hspAltaMedicaDAOMyBatis.anularTomas(QRY_UPDATE_ANULACION_PRESC);
        if(exito != 1){
            return exito;
        }
        return exito;
       }catch(Exception e){
           logger.error("Error al anular tomas del evento " + dto.getEventoId(), e);
           return 0;
       }
    }

    /**
     * Doubles each backslash and each single quote so the value stays inside its quoted SQL
     * literal, for example a'b becomes a''b. String.valueOf turns a null user into the text null.
     */
    private static String escaparLiteral(String valor) {
        return String.valueOf(valor).replace("\\", "\\\\").replace("'", "''");
    }

}
