/*
 * Declares the external-referral contract: history and list queries, adding and cancelling
 * referrals and counter-referrals, ambulance transfers, hospital lookups and referral generation.
 * Most lookups take an Integer id whose entity the signature does not state. Adding and cancelling
 * share Contra_ReferenciaDTO.
 */
package com.talvemex.his.mdb.Core.services;

import com.talvemex.his.mdb.Core.dto.Contra_ReferenciaDTO;
import com.talvemex.his.mdb.Core.dto.TrasladoAmbulanciaExternaDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.Map;

public interface ReferenciaExternaService {

    RespuestaGenerica obtenerHistorico(Integer id);
    RespuestaGenerica listarReferencias(Integer id, Contra_ReferenciaDTO contra_referenciaDTO);
    RespuestaGenerica obtenerContrareferencia(Integer id);
    /**
     * Unlike the single-id lookups, this one also needs an episode id alongside the id.
     */
    RespuestaGenerica obtenerTrasladoAmbulanciaExterna(Integer id, Integer idEpisodio);
    RespuestaGenerica agregarContrarreferencia(Contra_ReferenciaDTO contraReferencia);
    RespuestaGenerica agregarReferencia(Contra_ReferenciaDTO referencia);
    RespuestaGenerica anularContrarreferencia(Contra_ReferenciaDTO contrareferencia);
    RespuestaGenerica anularReferencia(Contra_ReferenciaDTO contrareferencia);
    /**
     * Takes an id separately from the transfer DTO, so the target is passed outside the DTO.
     */
    RespuestaGenerica agregarTraslado(Integer id, TrasladoAmbulanciaExternaDTO trasladoAmbulanciaE);
    RespuestaGenerica obtenerHospitalClues(Integer id);
    RespuestaGenerica obtenerHospitalExterno(Integer id);
    /**
     * Takes no arguments, like ReportesService's method of the same name, so the active user must
     * come from the implementation's context.
     */
    RespuestaGenerica obtenerDatosHospitalUsuarioActivo();
    RespuestaGenerica obtenerUSV(Integer id);
    /**
     * This method and the next take an untyped Map<String, Object>. The interface does not fix
     * their keys, so callers and implementations must agree on them.
     */
    RespuestaGenerica generarReferencia(Map<String, Object> datos);
    RespuestaGenerica obtenerListaReferencias(Map<String, Object> datos);
    RespuestaGenerica obtenerCitasReferencias(Integer idPaciente);
    RespuestaGenerica obtenerListaContrarreferencias(Integer idReferencia);
}
