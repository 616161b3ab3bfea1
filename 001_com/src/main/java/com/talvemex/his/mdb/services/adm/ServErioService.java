/*
 * Declares reads by Integer id, a signature lookup keyed by a String id, two separate add
 * operations that take the same FormEquipoAtencionInmediataDTO, and a print by id, each returning
 * RespuestaGenerica.
 */
package com.talvemex.his.mdb.services.adm;

import com.talvemex.his.mdb.ECE.dto.FormEquipoAtencionInmediataDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface ServErioService {
    RespuestaGenerica obtenerServicioErio(Integer id);
    RespuestaGenerica obtenerEspecialista(Integer id);
    RespuestaGenerica consultaFirma(String id);
    RespuestaGenerica agregarERIO(FormEquipoAtencionInmediataDTO formEquipoAtencionInmediataDTO);
    RespuestaGenerica agregarERIO1(FormEquipoAtencionInmediataDTO formEquipoAtencionInmediataDTO);
    RespuestaGenerica imprimirEquipoRespuestaInmediata(Integer id);
}
