/*
 * Declares the turnos service: listing all, listing by hospital through a TurnosDTO, and an
 * accionesTurnos entry that takes a TurnosDTO request.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.TurnosDTO;

public interface TurnosService {

    public RespuestaGenerica lisitarturnos();

    public RespuestaGenerica lisitarTurnosPorHsp(TurnosDTO hsp);

    public RespuestaGenerica accionesTurnos(TurnosDTO request);
}
