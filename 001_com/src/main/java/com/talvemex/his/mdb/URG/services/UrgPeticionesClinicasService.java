/*
 * Declares the clinical-request calls: listing and changing their status, saving external
 * referrals, ambulance transfers, requests, notes and interconsultations, and reading requests, a
 * print and an interconsultation answer. Each returns a RespuestaGenerica. The throws
 * RuntimeException clauses name an unchecked type, so they do not force callers to catch anything.
 */
package com.talvemex.his.mdb.URG.services;

import com.talvemex.his.mdb.Core.dto.ListaPeticionesDTO;
import com.talvemex.his.mdb.Core.dto.ReferenciasExternasDTO;
import com.talvemex.his.mdb.Core.dto.TrasladoAmbulanciaExtDTO;
import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.dto.InterconsultaDTO;
import com.talvemex.his.mdb.dto.PeticionesClinicasDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface UrgPeticionesClinicasService {

    /**
     * The primitive int id cannot be null, unlike the Integer ids in obtenerSolicitudes and
     * imprimirSEL.
     */
    RespuestaGenerica obtenerListaPeticiones(int idIndreso, ListaPeticionesDTO listaPeticionesDTO) throws RuntimeException;

    RespuestaGenerica cambioEstatusPeticionClinica(ListaPeticionesDTO listaPeticionesDTO) throws RuntimeException;

    RespuestaGenerica guardarReferenciasExternas(ReferenciasExternasDTO referenciasExternasDTO) throws RuntimeException;

    RespuestaGenerica guardarTrasladoAmbulanciaExt(TrasladoAmbulanciaExtDTO trasladoAmbulanciaExtDTO) throws RuntimeException;

    RespuestaGenerica guardarPeticionesClinicas(PeticionesClinicasDTO peticionesClinicasDTO) throws RuntimeException;

    RespuestaGenerica guardarNota(AtencionViolenciaLesionDTO notaDTO);

    RespuestaGenerica obtenerSolicitudes(Integer idAdmision);

    public RespuestaGenerica imprimirSEL(Integer id);

    RespuestaGenerica guardarInterconsultas(InterconsultaDTO intercoDTO) throws RuntimeException;

    /**
     * This is keyed by a primitive int interconsultation id, while guardarInterconsultas takes a
     * full InterconsultaDTO.
     */
    RespuestaGenerica obtenerRespuestaInterconsulta(int idIntercon);

}
