/*
 * Declares two operations taking a clinical summary request form.
 */
package com.talvemex.his.mdb.intercambio.services;

import com.talvemex.his.mdb.ECE.dto.FormSolicitudResumenClinicoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.List;

public interface GuiaCronicosService {

	RespuestaGenerica obtenerXMLCronico(FormSolicitudResumenClinicoDTO objRespClinico);

	/**
	 * Returns a raw List, so elements are unchecked and callers must cast them.
	 */
	List obtenerPacienteCronicoByFecha(FormSolicitudResumenClinicoDTO form);
}
