package com.talvemex.his.mdb.Core.services;

import com.talvemex.his.mdb.Core.dto.AgendaCupoDTO;
import com.talvemex.his.mdb.Core.dto.AgendaExtenderDTO;
import com.talvemex.his.mdb.dto.AgendaDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.Map;

/**
 * consultarAgendas and consultarAgendasInternas share AgendaDTO and differ only in the range their
 * docs describe. Five methods share AgendaCupoDTO. obtenerListaAgendasXHospitalSRV takes an
 * untyped Map<String, Object>, so its keys and value types are not checked at compile time, and a
 * misspelled key surfaces only at run time. The single-id methods take a boxed Integer, so null
 * can reach them.
 */
public interface AgendaService {

    /**
     * Consulta todas las agendas en el rango de fecha.
     *
     * @param agenda AgendaDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica consultarAgendas(AgendaDTO agenda);

    /**
     * Consulta todas las agendas en un periodo de tiempo especifico.
     *
     * @param agenda AgendaDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica consultarAgendasInternas(AgendaDTO agenda);

    /**
     * Valida las restricciones de espec por mapa
     *
     * @param agendaCupo AgendaCupoDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica consultarCoincidencia(AgendaCupoDTO agendaCupo);

    /**
     * Rrecuperar el cupo de eventos, consultorios y agendas en el rango de fecha
     *
     * @param agendaCupo AgendaCupoDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica cupoConsultorios(AgendaCupoDTO agendaCupo);

    /**
     * Valida y regresar el conteo del total de consultorios que se pueden otorgar citas
     *
     * @param agendaCupo AgendaCupoDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica validarCupoExtra(AgendaCupoDTO agendaCupo);

    /**
     * Consultar agenda flexible
     *
     * @param agendaCupo AgendaCupoDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica flexibleConsultar(AgendaCupoDTO agendaCupo);

    /**
     * Obtener la lista de agendas.
     *
     * @param parametros Map
     * @return RespuestaGenerica
     */
    RespuestaGenerica obtenerListaAgendasXHospitalSRV(final Map<String, Object> parametros);

    /**
     * Extender las agendas desde el servicio
     *
     * @param agendaExtender AgendaExtenderDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica extenderAgendasSRV(AgendaExtenderDTO agendaExtender);

    /**
     * Muestra los espacios de la agenda y el desglose de sus espacios por citas.
     *
     * @param idAgenda int
     * @return RespuestaGenerica
     */
    RespuestaGenerica listarEspaciosAgenda(Integer idAgenda);

    /**
     * Muestra todos los consultorios de un hospital
     *
     * @param idHospital int
     * @return RespuestaGenerica
     */
    RespuestaGenerica listarConsultorios(Integer idHospital);

    /**
     * Muestra todos los profesionales de salud de un hospital
     *
     * @param idHospital integer
     * @return RespuestaGenerica
     */
    RespuestaGenerica listarProfesionales(Integer idHospital);
}
