/*
 * Declares the contract for chronic-patient evolution notes, home visits, the SIC card and its
 * control data. Most operations wrap their outcome in a RespuestaGenerica. Printing is keyed by an
 * episode id, and writes take their own DTOs.
 */
package com.talvemex.his.mdb.Core.services;

import com.talvemex.his.mdb.Core.dto.AdminVisitasDomiciliadasDTO;
import com.talvemex.his.mdb.Core.dto.FormNotaEvolucionPacientesCronicosDTO;
import com.talvemex.his.mdb.Core.dto.FormTarjetaSicDTO;
import com.talvemex.his.mdb.Core.dto.SicControlDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface FormNotaEvolucionPacientesCronicosService {
    RespuestaGenerica guardarNotaEvolucionPacientesCronicos(FormNotaEvolucionPacientesCronicosDTO notaEvolucionPacientesCronicos);
    RespuestaGenerica registrarVisita(AdminVisitasDomiciliadasDTO adminVisitasDomiciliadas);
    RespuestaGenerica consultarVisitas(AdminVisitasDomiciliadasDTO adminVisitasDomiciliadas);
    RespuestaGenerica consultarBajas(SicControlDTO sicControl);
    RespuestaGenerica imprimirNotaEvolucionPacientesCronicos(Integer idEpisodio);
    RespuestaGenerica guardarSIC(FormTarjetaSicDTO formTarjetaSic);
    RespuestaGenerica imprimirSIC(Integer idEpisodio);
    /**
     * This is the only method here that returns void, so its result cannot be checked through a
     * RespuestaGenerica. A caller learns of a failure only if an implementation throws.
     */
    void guardarDatosControl(FormTarjetaSicDTO formTarjetaSic);
    RespuestaGenerica imprimirDatosControl(Integer idEpisodio);

}
