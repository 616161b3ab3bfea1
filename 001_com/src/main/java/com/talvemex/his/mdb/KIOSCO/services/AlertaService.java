/*
 * Declares two operations that each take one event DTO and report their outcome through a
 * RespuestaGenerica.
 */
package com.talvemex.his.mdb.KIOSCO.services;

import com.talvemex.his.mdb.dto.PacEventoAlertaDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface AlertaService {

	public RespuestaGenerica guardarEventoAlerta(PacEventoDTO pacEvento);
	public RespuestaGenerica anularEventoAlerta(PacEventoAlertaDTO pacEventoAlerta);
}
