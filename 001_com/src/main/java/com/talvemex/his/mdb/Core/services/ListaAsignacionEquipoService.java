/*
 * Declares listing, scheduling, reassigning and cancelling of equipment assignments for clinical
 * requests. Each method returns its outcome inside a RespuestaGenerica.
 */
package com.talvemex.his.mdb.Core.services;

import com.talvemex.his.mdb.Core.dto.ListaAsignacionEquipoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.ServEspecialidadDTO;

public interface ListaAsignacionEquipoService {

    RespuestaGenerica listarAsignacionequipo();

    RespuestaGenerica programarCitaEquipo(ListaAsignacionEquipoDTO listaAsignacionEquipoDTO);

    RespuestaGenerica cambioEquipo(ListaAsignacionEquipoDTO listaAsignacionEquipoDTO);

    RespuestaGenerica listarEquipoByServicioEspId(ServEspecialidadDTO servEspecialidadDTO);

    RespuestaGenerica anulaPeticionClinica(ListaAsignacionEquipoDTO listaAsignacionEquipoDTO);

    /**
     * Takes a primitive int, so a caller cannot pass null here. Elsewhere in these services ids
     * are usually Integer.
     */
    RespuestaGenerica listarEstudiosPeticion(int id);
    
    RespuestaGenerica listarEstudiosLaboratoriosPeticion(int id);

}
