/*
 * Declares the nursing-control calls over event shifts, prescriptions, care plans and doses,
 * confirming and unconfirming interventions, and adding, modifying, voiding and confirming doses.
 * Each returns a RespuestaGenerica. Three methods declare the checked ParseException, so their
 * callers must catch or rethrow it.
 */
package com.talvemex.his.mdb.URG.services;

import com.talvemex.his.mdb.HSP.dto.HspConfirmacionesDTO;
import com.talvemex.his.mdb.HSP.dto.HspPrescripcionesDTO;
import com.talvemex.his.mdb.HSP.dto.TurnoEventoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.text.ParseException;
import java.util.Map;

public interface UrgControlEnfermeriaService {

    public RespuestaGenerica listaTurnosEvento24hrs(TurnoEventoDTO turnoEventoDTO);

    public RespuestaGenerica getListTurnosEvento(TurnoEventoDTO eventoDTO);

    /**
     * ParseException is checked, so callers must handle or declare it.
     */
    public RespuestaGenerica getPrescripcionesEventoId(TurnoEventoDTO eventoDTO) throws ParseException;

    public RespuestaGenerica obtenerPlanesCuidados(TurnoEventoDTO eventoDTO) throws ParseException;

    public RespuestaGenerica obtenerTomasPorTipoId(TurnoEventoDTO eventoDTO);

    public RespuestaGenerica confirmarIntervencion(HspConfirmacionesDTO confirmacionesDTO);

    public RespuestaGenerica desconfirmarIntervencion(HspConfirmacionesDTO confirmacionesDTO);

    /**
     * Adding a dose takes an untyped Map, while confirming, modifying and voiding take
     * HspPrescripcionesDTO, so key names here go unchecked.
     */
    public RespuestaGenerica agregarToma(Map<String, Object> mapaDatos);

    public RespuestaGenerica confirmarToma(HspPrescripcionesDTO prescripcionesDTO);

    public RespuestaGenerica obtenerMotivosModificacionAnulacionToma();

    public RespuestaGenerica modificarToma(HspPrescripcionesDTO prescripcionesDTO);

    public RespuestaGenerica anularToma(HspPrescripcionesDTO prescripcionesDTO);

    public RespuestaGenerica anularConfirmacion(HspPrescripcionesDTO prescripcionesDTO) throws ParseException;
}
