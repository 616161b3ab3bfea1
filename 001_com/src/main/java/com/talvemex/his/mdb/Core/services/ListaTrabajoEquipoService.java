/*
 * Declares the work list for equipment appointments: access checking, list queries, status
 * changes, cancellation and rescheduling. The three list queries take a CitaDTO as their filter.
 */
package com.talvemex.his.mdb.Core.services;

import com.talvemex.his.mdb.Core.dto.AnulacionCitaEquipoDTO;
import com.talvemex.his.mdb.Core.dto.ListaTrabajoEquipoDTO;
import com.talvemex.his.mdb.Core.dto.ReprogramacionCitaEquipoDTO;
import com.talvemex.his.mdb.dto.CitaDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface ListaTrabajoEquipoService {

    /**
     * Returns a plain boolean rather than a RespuestaGenerica, so it suits a guard check made
     * before the other operations are called.
     */
    boolean empleadoTieneAcceso(Integer idEmpleado);

    RespuestaGenerica obtenerListaTrabajo(CitaDTO cita);

    RespuestaGenerica obtenerDetalleListaTrabajo(Integer idPeticion);

    RespuestaGenerica obtenerListaAtendidas(CitaDTO cita);

    RespuestaGenerica obtenerListaTodas(CitaDTO cita);

    /**
     * This and the next three status operations share one input type, ListaTrabajoEquipoDTO, and
     * differ only in the status they apply.
     */
    RespuestaGenerica confirmacionEstatus(ListaTrabajoEquipoDTO listaTrabajoEquipoDTO);

    RespuestaGenerica desconfirmacionEstatus(ListaTrabajoEquipoDTO listaTrabajoEquipoDTO);

    RespuestaGenerica noPresentadoEstatus(ListaTrabajoEquipoDTO listaTrabajoEquipoDTO);

    RespuestaGenerica noAtendidoEstatus(ListaTrabajoEquipoDTO listaTrabajoEquipoDTO);

    RespuestaGenerica anularCita(AnulacionCitaEquipoDTO anulacionCitaDTO);

    RespuestaGenerica guardarReprogramacion(ReprogramacionCitaEquipoDTO reprogramacionCitaDTO);

    /**
     * Takes no arguments, so any scoping of its result must come from the implementation rather
     * than the caller.
     */
    RespuestaGenerica equipoPorPersonal();

    RespuestaGenerica obtenerMotivoAnulaCitaCpl();
    
    RespuestaGenerica obtenerTipoDerivacionCpl();
}
