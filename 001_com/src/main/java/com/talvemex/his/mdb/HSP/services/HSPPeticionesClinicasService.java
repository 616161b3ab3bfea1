/*
 * Declares eight operations, each returning the shared RespuestaGenerica wrapper so callers handle
 * one result type. Three take a ListaPeticionesDTO, four take their own DTO, and the last takes
 * only an int identifier.
 */
package com.talvemex.his.mdb.HSP.services;

import com.talvemex.his.mdb.Core.dto.ListaPeticionesDTO;
import com.talvemex.his.mdb.Core.dto.ReferenciasExternasDTO;
import com.talvemex.his.mdb.Core.dto.TrasladoAmbulanciaExtDTO;
import com.talvemex.his.mdb.dto.InterconsultaDTO;
import com.talvemex.his.mdb.dto.PeticionesClinicasDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface HSPPeticionesClinicasService {

    /**
     * The patient identifier is passed as its own int next to the DTO. The declared
     * RuntimeException is unchecked, so callers are not forced to catch it.
     */
    RespuestaGenerica obtenerListaPeticiones(int ID_PACIENTE, ListaPeticionesDTO paramDTO) throws RuntimeException;

    RespuestaGenerica obtenerInterconsultaTransEsp(ListaPeticionesDTO paramDTO) throws RuntimeException;

    RespuestaGenerica cambioEstatusPeticionClinica(ListaPeticionesDTO paramDTO) throws RuntimeException;

    RespuestaGenerica guardarReferenciasExternas(ReferenciasExternasDTO dto) throws  RuntimeException;

    RespuestaGenerica guardarTrasladoAmbulanciaExt(TrasladoAmbulanciaExtDTO dto) throws  RuntimeException;

    RespuestaGenerica guardarPeticionesClinicas(PeticionesClinicasDTO dto) throws  RuntimeException;

    RespuestaGenerica guardarInterconsultas(InterconsultaDTO dto) throws  RuntimeException;

    /**
     * This is the only method here with no throws clause, and its int parameter means a missing id
     * cannot arrive as null.
     */
    RespuestaGenerica obtenerRespuestaInterconsulta(int ID_PETICIONES_CLINICAS);

}
