/*
 * Declares operations on basic services: fetching by id, by hospital id, active ones per hospital
 * and per HospitalDTO, and saving, updating, activating, deactivating, marking as default and
 * deleting a ServBasicoDTO, each answering with RespuestaGenerica.
 */
package com.talvemex.his.mdb.services.adm;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.ServBasicoDTO;

import java.lang.reflect.InvocationTargetException;

public interface ServBasicoService {

    public RespuestaGenerica obtenerServBasicosId (Integer idServBasico) throws IllegalAccessException, InvocationTargetException;
    public RespuestaGenerica obtenerServBasicaActivas (Integer idHospital);
    public RespuestaGenerica obtenerServBasico (Integer idHospital);
    /**
     * This hospital-wide lookup takes a whole HospitalDTO, while the two lookups above take only
     * an Integer hospital id.
     */
    public RespuestaGenerica obtenerServiciosBasicosHospital (HospitalDTO hospitalDTO);

    RespuestaGenerica guardarServBasico(ServBasicoDTO servBasicoDTO) throws IllegalAccessException, InvocationTargetException;
    RespuestaGenerica actualizarServBasico(ServBasicoDTO servBasicoDTO) throws IllegalAccessException, InvocationTargetException;
    public RespuestaGenerica activarServBasico (ServBasicoDTO data);
    public RespuestaGenerica desactivarServBasico (ServBasicoDTO data);
    public RespuestaGenerica defaultServBasico (ServBasicoDTO data);
    public RespuestaGenerica eliminarServBasico (ServBasicoDTO data);

}
