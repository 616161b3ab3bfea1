/*
 * Declares diagnosis search and maintenance: CIE-10 catalog searches parameterized by an int
 * search type, saving and deleting diagnoses, several per-event lookups that differ by context,
 * marking a principal diagnosis, and a chronic-diagnosis query. Most methods take a
 * BuscadorDiagnosticoDTO; the exceptions are the type listing, the disability lookup by event id,
 * and the primary-diagnosis lookup taking a DiagnosticoPrimarioDTO.
 */
package com.talvemex.his.mdb.services;

import com.talvemex.his.mdb.Core.dto.DiagnosticoPrimarioDTO;
import com.talvemex.his.mdb.dto.BuscadorDiagnosticoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.List;

public interface BuscadorDiagnosticoService {
    RespuestaGenerica obtenerTipodeDiagnostico();

    RespuestaGenerica obtenerCatCie10(BuscadorDiagnosticoDTO buscadorDto, int numTipoBusqueda);
    
    RespuestaGenerica obtenerCatCie10FormViolencia(BuscadorDiagnosticoDTO buscadorDto, int numTipoBusqueda);
    
    RespuestaGenerica obtenerCatCie10nacimiento(BuscadorDiagnosticoDTO buscadorDto, int numTipoBusqueda);

    /**
     * Saving takes a list, so several diagnoses go in one call, while deletion takes a single DTO.
     */
    RespuestaGenerica guardarDiagnosticos(List<BuscadorDiagnosticoDTO> buscadorDto);

    RespuestaGenerica eliminarDiagnosticos(BuscadorDiagnosticoDTO buscadorDto);

    RespuestaGenerica obtenerDiagnosticoEvento(BuscadorDiagnosticoDTO buscadorDto);
    
    RespuestaGenerica obtenerDiscapacidadEvento(Integer idEvento);

    RespuestaGenerica obtenerDiagnosticoEventos(BuscadorDiagnosticoDTO buscadorDto);

    RespuestaGenerica obtenerDiagnosticoEventoQR(BuscadorDiagnosticoDTO buscadorDto);

    RespuestaGenerica obtenerDiagnosticoEventoAdmision(BuscadorDiagnosticoDTO buscadorDto);

    RespuestaGenerica obtenerDiagnosticoEventoHistorico(BuscadorDiagnosticoDTO buscadorDto);

    RespuestaGenerica marcarComoPrincipal(BuscadorDiagnosticoDTO buscadorDto);

    RespuestaGenerica obtenerDiagnosticoPrincipal(BuscadorDiagnosticoDTO buscadorDto);

    RespuestaGenerica obtenerDiagnosticoPrimarioByEvento(DiagnosticoPrimarioDTO busquedaDto);

    RespuestaGenerica obtenerCronicos(BuscadorDiagnosticoDTO buscadorDto);
}
