/*
 * Blocks or unblocks agenda slots. Both methods set BLOQUEO in adm_agenda_cupos for every slot of
 * one agenda model whose HORA_INICIO falls in an inclusive range taken from the DTO's start and
 * end times. They differ only in how those times are rounded. Each method builds the UPDATE as
 * text, with the dates parsed back by STR_TO_DATE.
 */
package com.talvemex.his.admin.mdb.repositoryImpl;

import com.talvemex.his.admin.mdb.repository.CuposDAO;
import com.talvemex.his.mdb.dao.mybatis.adm.CuposDAOMyBatis;
import com.talvemex.his.mdb.dto.adm.CuposDTO;

import java.text.SimpleDateFormat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("cuposDAO")
public class CuposDAOImpl implements CuposDAO{
    private static final Logger logger = LoggerFactory.getLogger(CuposDAOImpl.class);
    @Autowired
    private CuposDAOMyBatis cuposDAOMyBatis;


    /**
     * Llamada para liga al mybatis y actualizar la tabla de cupos con varios fechas y con un solo horario
     * @param cuposDTO
     * @param bloqueo
     */
    @Override
    public int actualizarCuposFechas(CuposDTO cuposDTO,Integer bloqueo) {
       // The 00:00:00 in the pattern is literal text, so any start time is written as that day's
       // midnight. With 23:59:59 on the end, the range covers every slot from the first day
       // through the last. New formatters on each call keep SimpleDateFormat, which is not
       // thread-safe, unshared.
       SimpleDateFormat df_in= new SimpleDateFormat("yyyy-MM-dd 00:00:00");
        SimpleDateFormat df_fn= new SimpleDateFormat("yyyy-MM-dd 23:59:59");
        String fecha1_srt=df_in.format(cuposDTO.getHoraInicioS());
        String fecha2_srt=df_fn.format(cuposDTO.getHoraFinalS());
        String UPD_CUPOS_FECHA_DETALLE =" UPDATE adm_agenda_cupos cupo "
        + " SET cupo.BLOQUEO =  "+bloqueo
        + " WHERE cupo.AGENDA_MODELO_ID = " +cuposDTO.getAgendaModeloId() +" AND cupo.HORA_INICIO >= STR_TO_DATE('" +fecha1_srt+"', '%Y-%m-%d %H:%i:%s') AND "
               +" cupo.HORA_INICIO <= STR_TO_DATE('"+fecha2_srt+"', '%Y-%m-%d %H:%i:%s')";


        return cuposDAOMyBatis.actualizarCuposFechas(UPD_CUPOS_FECHA_DETALLE);

    }


    /**
     * Llamada para liga al mybatis y actualizar la tabla de cupos con una sola fecha y varios horarios
     * @param cuposDTO
     * @param bloqueo
     */
    @Override
    public int actualizarCuposFechasHorarios(CuposDTO cuposDTO,Integer bloqueo) {
        // Both ends keep minutes and force seconds to 00. A start of 10:15:42 becomes 10:15:00 and
        // an end of 11:30:59 becomes 11:30:00, so a slot starting exactly at 11:30 stays inside
        // the range.
        SimpleDateFormat df_in= new SimpleDateFormat("yyyy-MM-dd HH:mm:00");
        SimpleDateFormat df_fn= new SimpleDateFormat("yyyy-MM-dd HH:mm:00");
        String fecha1_srt=df_in.format(cuposDTO.getHoraInicioS());
        String fecha2_srt=df_fn.format(cuposDTO.getHoraFinalS());
        String UPD_CUPOS_FECHA_DETALLE ="UPDATE adm_agenda_cupos cupo"+
        " SET cupo.BLOQUEO = "+bloqueo
        +" WHERE cupo.AGENDA_MODELO_ID = "+cuposDTO.getAgendaModeloId()+
        " AND cupo.HORA_INICIO >= STR_TO_DATE('"+fecha1_srt+"', '%Y-%m-%d %H:%i:%s') AND"+
        " cupo.HORA_INICIO <= STR_TO_DATE('"+fecha2_srt+"', '%Y-%m-%d %H:%i:%s')";


        return cuposDAOMyBatis.actualizarCuposFechasHorarios(UPD_CUPOS_FECHA_DETALLE);

    }

}
