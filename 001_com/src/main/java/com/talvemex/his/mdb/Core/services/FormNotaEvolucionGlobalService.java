/*
 * Declares three operations for a global evolution-note form: two take the form DTO and one takes
 * an episode id, and each returns a RespuestaGenerica.
 */
package com.talvemex.his.mdb.Core.services;

import com.talvemex.his.mdb.Core.dto.FormNotaEvolucionGlobalDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface FormNotaEvolucionGlobalService {
RespuestaGenerica guardarNotaEvolucionGlobal(FormNotaEvolucionGlobalDTO notaEvolucionGlobal);
RespuestaGenerica valorSPPPMS(FormNotaEvolucionGlobalDTO notaEvolucionGlobal);
RespuestaGenerica imprimirNotaEvolucionGlobal(Integer idEpisodio);


}
