/*
 * Declares twelve patient-record operations that all take one AlerContrImpDTO and return a
 * RespuestaGenerica, in three groups of four that repeat the same obtain, insert, edit and delete
 * naming. No method declares a checked exception, so an implementation can report failure only
 * through the returned RespuestaGenerica or an unchecked exception.
 */
package com.talvemex.his.mdb.CEX.services;

import com.talvemex.his.mdb.CEX.dto.AlerContrImpDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface CexAlergiasContrService {

    //Alegias
    public RespuestaGenerica obtenerAlergiasPaciente(AlerContrImpDTO alerContrImpDTO);
    /**
     * The insert, edit and delete methods take the same parameter type as the read method, so one
     * DTO shape serves as input for both lookups and writes.
     */
    public RespuestaGenerica insertaAlergiaPaciente(AlerContrImpDTO alerContrImpDTO);
    public RespuestaGenerica editaAlergiaPaciente(AlerContrImpDTO alerContrImpDTO);
    public RespuestaGenerica eliminaAlergiaPaciente(AlerContrImpDTO alerContrImpDTO);

    //Contraindicaciones
    public RespuestaGenerica obtenerContraPaciente(AlerContrImpDTO alerContrImpDTO);
    public RespuestaGenerica insertaContraindicaPaciente(AlerContrImpDTO alerContrImpDTO);
    public RespuestaGenerica editaContraindicaPaciente(AlerContrImpDTO alerContrImpDTO);
    public RespuestaGenerica eliminaContraindicaPaciente(AlerContrImpDTO alerContrImpDTO);

    //Impedimentos
    public RespuestaGenerica obtenerImpedimentosPaciente(AlerContrImpDTO alerContrImpDTO);
    public RespuestaGenerica insertaImpedimentoPaciente(AlerContrImpDTO alerContrImpDTO);
    public RespuestaGenerica editaImpedimentoPaciente(AlerContrImpDTO alerContrImpDTO);
    public RespuestaGenerica eliminaImpedimentoPaciente(AlerContrImpDTO alerContrImpDTO);

}
