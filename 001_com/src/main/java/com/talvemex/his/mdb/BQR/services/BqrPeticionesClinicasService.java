/*
 * Declares nine operations returning RespuestaGenerica, each taking its own DTO or a bare event
 * number. Six of them declare throws RuntimeException. That exception is unchecked, so the clause
 * documents the failure without forcing callers to handle it.
 */
package com.talvemex.his.mdb.BQR.services;

import com.talvemex.his.mdb.Core.dto.CoreInterconsultaDTO;
import com.talvemex.his.mdb.Core.dto.ListaPeticionesDTO;
import com.talvemex.his.mdb.Core.dto.ReferenciasExternasDTO;
import com.talvemex.his.mdb.Core.dto.TrasladoAmbulanciaExtDTO;
import com.talvemex.his.mdb.dto.PeticionesClinicasDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmEquipoServEspecialidadDTO;

public interface BqrPeticionesClinicasService {

    /**
     * Takes an int id as well as a ListaPeticionesDTO. The same DTO type is the only input of
     * cambioEstatusPeticionClinica.
     */
    RespuestaGenerica obtenerListaPeticiones(int id, ListaPeticionesDTO listaPeticionesDTO) throws RuntimeException;

    RespuestaGenerica cambioEstatusPeticionClinica(ListaPeticionesDTO listaPeticionesDTO) throws RuntimeException;

    RespuestaGenerica guardarReferenciasExternas(ReferenciasExternasDTO referenciasExternasDTO) throws RuntimeException;

    RespuestaGenerica guardarTrasladoAmbulanciaExt(TrasladoAmbulanciaExtDTO trasladoAmbulanciaExtDTO) throws RuntimeException;

    RespuestaGenerica guardarPeticionesClinicas(PeticionesClinicasDTO peticionesClinicasDTO) throws RuntimeException;

    RespuestaGenerica guardarInterconsultas(CoreInterconsultaDTO coreInterconsultaDTO) throws RuntimeException;

    /**
     * strEpisodio is a primitive int here but an Integer in obtenerSignosVitalesBQRxEventoSRV, so
     * only the latter can receive null.
     */
    RespuestaGenerica obtenerRespuestaInterconsulta(int strEpisodio);

    RespuestaGenerica obtenerListaEquipos(AdmEquipoServEspecialidadDTO admEquipoServEspecialidadDTO);

    RespuestaGenerica obtenerSignosVitalesBQRxEventoSRV(Integer strEpisodio);
}
