/*
 * Declares eight operations returning RespuestaGenerica, none with checked exceptions. Three take
 * a MapaCamaDTO, three work with BuscadorDiagnosticoDTO, and two take no argument.
 */
package com.talvemex.his.mdb.HSP.services;

import com.talvemex.his.mdb.HSP.dto.MapaCamaDTO;
import com.talvemex.his.mdb.dto.BuscadorDiagnosticoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.List;

public interface MapaCamaService {

    RespuestaGenerica obtenerMapaCamas(MapaCamaDTO mapaCamaDTO);

    RespuestaGenerica listarUnidadesEnfermeria();

    /**
     * Takes a List of BuscadorDiagnosticoDTO, whereas removal and marking as principal act on one
     * DTO at a time.
     */
    RespuestaGenerica guardarDiagnosticos(List<BuscadorDiagnosticoDTO> dto);

    RespuestaGenerica eliminarDiagnosticos(BuscadorDiagnosticoDTO dto);

    RespuestaGenerica marcarComoPrincipal(BuscadorDiagnosticoDTO dto);

    RespuestaGenerica listarMotivosBloqueoCama();

    RespuestaGenerica cambiarEstatusCama(MapaCamaDTO mapaCamaDTO);

    RespuestaGenerica cambioUbicacionExternaInterna(MapaCamaDTO mapaCamaDTO);
}
