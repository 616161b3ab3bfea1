/*
 * Declares thirteen operations returning RespuestaGenerica. Most take a TurnoEventoDTO, an
 * HspConfirmacionesDTO or an HspPrescripcionesDTO. Three declare the checked ParseException, so
 * their callers must catch or rethrow it.
 */
package com.talvemex.his.mdb.HSP.services;

import com.talvemex.his.mdb.HSP.dto.HspConfirmacionesDTO;
import com.talvemex.his.mdb.HSP.dto.HspPrescripcionesDTO;
import com.talvemex.his.mdb.HSP.dto.TurnoEventoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.text.ParseException;
import java.util.Map;

public interface HspControlEnfermeriaService {

    RespuestaGenerica listaTurnosEvento24hrs(TurnoEventoDTO turnoEventoDTO);

    RespuestaGenerica getListTurnosEvento(TurnoEventoDTO turnoEventoDTO);

    RespuestaGenerica getPrescripcionesEventoId(TurnoEventoDTO evento) throws ParseException;

    RespuestaGenerica obtenerPlanesCuidados(TurnoEventoDTO turnoEventoDTO) throws ParseException;

    RespuestaGenerica obtenerTomasPorTipoId(TurnoEventoDTO turnoEventoDTO);

    RespuestaGenerica confirmarIntervencion(HspConfirmacionesDTO hspConfirmacionesDTO);

    RespuestaGenerica desconfirmarIntervencion(HspConfirmacionesDTO hspConfirmacionesDTO);

    /**
     * Unlike its siblings, this takes a raw Map keyed by String instead of a typed DTO. The
     * compiler therefore checks neither the keys nor the value types the caller supplies.
     */
    RespuestaGenerica agregarToma(Map<String,Object> hspPrescripcionesDTO);

    RespuestaGenerica confirmarToma(HspPrescripcionesDTO hspPrescripcionesDTO);

    /**
     * This is the only method here that takes no argument.
     */
    RespuestaGenerica obtenerMotivosModificacionAnulacionToma();

    RespuestaGenerica modificarToma(HspPrescripcionesDTO hspPrescripcionesDTO);

    RespuestaGenerica anularToma(HspPrescripcionesDTO hspPrescripcionesDTO);

    /**
     * Shares HspPrescripcionesDTO with confirm, modify and cancel, but alone among those four it
     * declares ParseException.
     */
    RespuestaGenerica anularConfirmacion(HspPrescripcionesDTO hspPrescripcionesDTO) throws ParseException;
}
