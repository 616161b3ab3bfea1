/*
 * Serves clinical-history form data for a Spring repository bean by delegating to an injected
 * MyBatis mapper. The list methods pass the mapper an id read from the DTO. The event lookup
 * assembles its full SQL text here and hands that string to the mapper to run. The mapper field is
 * the only state the methods share, and none of them needs another to be called first.
 */
package com.talvemex.his.mdb.Core.dao.impl;

import com.talvemex.his.mdb.Core.dao.FormHistoriaClinicaDAO;
import com.talvemex.his.mdb.Core.dto.FormHistoriaClinicaDTO;
import com.talvemex.his.mdb.dao.mybatis.Core.FormHistoriaClinicaDAOMybatis;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("FormHistoriaClinicaDAO")
public class FormHistoriaClinicaDAOImpl implements FormHistoriaClinicaDAO {

    /**
     * Injected by Spring and read by every delegating method, so an instance created outside the
     * container leaves it null.
     */
    @Autowired
    FormHistoriaClinicaDAOMybatis FormHistoriaClinicaDAO;


    @Override
    public List<FormHistoriaClinicaDTO> direccionDAOImpl(int hospitalId) {
        return null;
    }

    /**
     * método que permite listar las historia clínica
     *
     * @param FormHisClinicaDTO
     * @param bandera
     * @return
     */
    @Override
    public List<FormHistoriaClinicaDTO> listarHistoriaClinica(FormHistoriaClinicaDTO FormHisClinicaDTO, int bandera) {
        // A bandera of 1 lists by the DTO's eventoId. Any other value, such as 0 or 2, lists by
        // historiaClinicaId through listarHistoriaClinica1, and the other id is not read.
        if (bandera == 1) {
            return FormHistoriaClinicaDAO.listarHistoriaClinica(FormHisClinicaDTO.getEventoId());
        } else {
            return FormHistoriaClinicaDAO.listarHistoriaClinica1(FormHisClinicaDTO.getHistoriaClinicaId());
        }
    }

    /**
     * método que permite listar las historia clínica
     *
     * @param FormHisClinicaDTO
     * @return
     */
    @Override
    public List<FormHistoriaClinicaDTO> listarHistoriaClinicaHistorico(FormHistoriaClinicaDTO FormHisClinicaDTO, int pacienteId) {
        return FormHistoriaClinicaDAO.listarHistoriaClinicaHistorico(FormHisClinicaDTO.getEventoId(),  pacienteId);
    }

    @Override
    public List<Map<String,Object>> obtenerEventoNE(int eventoId) {
        // The inner join drops an event whose type row is missing, while the left joins keep the
        // event with a null bed, room, office or hall. The room is reached only through the bed,
        // and the hall only through the office. For eventoId 42 the text ends in WHERE
        // evento.EVENTO_ID = 42.
        String QRY_EVENTO = "SELECT " +
                "	evento.NO_EVENTO      AS noEvento, " +
                "	tipoEvento.NOMBRE     AS tipoEvento, " +
                "	evento.FECHA_APERTURA AS fechaApertura, " +
                "	evento.FECHA_CIERRE   AS fechaCierre, " +
                "	cama.DESCRIPCION      AS cama, " +
                "	habitacion.NOMBRE     AS habitacion, " +
                "	consultorio.NUMERO    AS consultorio, " +
                "	sala.NOMBRE           AS sala " +
                "FROM pac_evento evento " +
                "	INNER JOIN nom_cat_tipo_evento tipoEvento ON evento.TIPO_EVENTO_ID = tipoEvento.TIPO_EVENTO_ID " +
                "	LEFT JOIN adm_cama cama ON evento.UBICACION_CAMA_ID = cama.CAMA_ID " +
                "	LEFT JOIN adm_habitacion habitacion ON cama.HABITACION_ID = habitacion.HABITACION_ID " +
                "	LEFT JOIN adm_ear_urg consultorio ON evento.UBICACION_EAR_URG_ID = consultorio.EAR_URG_ID " +
                "	LEFT JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID " +
                "WHERE evento.EVENTO_ID = " + eventoId;
        return FormHistoriaClinicaDAO.obtenerEventoNE(QRY_EVENTO);
    }
}
