/*
 * Declares patient-event alert operations, each returning a RespuestaGenerica: saving takes a
 * PacEventoDTO, while voiding and both lookups take a PacEventoAlertaDTO.
 */
package com.talvemex.his.mdb.services;

import com.talvemex.his.mdb.dto.PacEventoAlertaDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface AdminAlertasPacienteService {

    RespuestaGenerica guardarEventoAlerta(PacEventoDTO pacEvento);

    RespuestaGenerica anularEventoAlerta(PacEventoAlertaDTO pacEventoAlerta);

    RespuestaGenerica ObtenerAlertasByRol(PacEventoAlertaDTO pacEventoAlerta);

    RespuestaGenerica listarXEvento(PacEventoAlertaDTO pacEventoAlerta);

}
