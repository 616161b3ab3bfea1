/*
 * Declares the urgency bed-map calls: the map and treatment units, diagnosis management, bed
 * status and relocation, and formats, the EDAS and IRAS catalogues, starting attention and intake
 * details. Each returns a RespuestaGenerica.
 */
package com.talvemex.his.mdb.URG.services;

import com.talvemex.his.mdb.CEX.dto.PreIngresoDTO;
import com.talvemex.his.mdb.ECE.dto.eventoEceDTO;
import com.talvemex.his.mdb.URG.dto.UrgMapaCamaDTO;
import com.talvemex.his.mdb.dto.BuscadorDiagnosticoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.List;
import java.util.Map;

public interface UrgMapaCamaService {

    RespuestaGenerica obtenerMapaCamas(UrgMapaCamaDTO urgMapaCamaDTO);

    RespuestaGenerica listarUnidadesTratamiento();

    /**
     * Saving takes a list of diagnoses, but deleting and marking the principal one each take a
     * single BuscadorDiagnosticoDTO.
     */
    RespuestaGenerica guardarDiagnosticos(List<BuscadorDiagnosticoDTO> diagnosticos);

    RespuestaGenerica eliminarDiagnosticos(BuscadorDiagnosticoDTO diagnosticoDTO);

    RespuestaGenerica marcarComoPrincipal(BuscadorDiagnosticoDTO diagnosticoDTO);

    RespuestaGenerica listarMotivosBloqueoCama();

    RespuestaGenerica cambiarEstatusCama(UrgMapaCamaDTO urgMapaCamaDTO);

    RespuestaGenerica cambioUbicacionExternaInterna(UrgMapaCamaDTO urgMapaCamaDTO);

    RespuestaGenerica diagnosticoEvento(PreIngresoDTO preIngresoDTO);

    public RespuestaGenerica obtenerFormatoAVL(eventoEceDTO eventoEceDTO);

    public RespuestaGenerica obtenerEDAS();

    public RespuestaGenerica obtenerIRAS();

    /**
     * The map holds String keys with Integer values, so the compiler does not check its keys.
     */
    public RespuestaGenerica inicioAtencion(Map<String, Integer> mapa);

    public RespuestaGenerica actualizarEdasIras(Map<String, Integer> mapaDatos);

    /**
     * Here the values are Object, so implementations must cast each entry they read.
     */
    public RespuestaGenerica consutarDetalleIngresoSRV(Map<String, Object> mapaDatos);
}
