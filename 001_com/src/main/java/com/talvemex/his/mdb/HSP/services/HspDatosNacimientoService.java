/*
 * Declares nine operations returning RespuestaGenerica with no checked exceptions. Each of
 * HspDatosPartoDTO, HspDatosProductoDTO and HspCertificadoProductoDTO has a save and a list
 * method. listarProfesional takes a NombreCompletoDTO instead.
 */
package com.talvemex.his.mdb.HSP.services;

import com.talvemex.his.mdb.HSP.dto.HspCertificadoProductoDTO;
import com.talvemex.his.mdb.HSP.dto.HspDatosPartoDTO;
import com.talvemex.his.mdb.HSP.dto.HspDatosProductoDTO;
import com.talvemex.his.mdb.dto.NombreCompletoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface HspDatosNacimientoService {


    RespuestaGenerica guardarDatosParto(HspDatosPartoDTO hspDatosPartoDTO);

    RespuestaGenerica listarDatosParto(HspDatosPartoDTO hspDatosPartoDTO);

    RespuestaGenerica listarProfesional(NombreCompletoDTO nombreCompletoDTO);

    RespuestaGenerica guardarDatosProducto(HspDatosProductoDTO datosProductoDTO);

    /**
     * Shares HspDatosProductoDTO with the save, list and delete methods, so one DTO type carries
     * the data for all four product operations.
     */
    RespuestaGenerica actualizarDatosProducto(HspDatosProductoDTO datosProductoDTO);

    RespuestaGenerica listarDatosProducto(HspDatosProductoDTO hspDatosProductoDTO);

    RespuestaGenerica eliminarProducto(HspDatosProductoDTO hspDatosProductoDTO);

    RespuestaGenerica guardarCertificadoProducto(HspCertificadoProductoDTO certificadoProductoDTO);

    RespuestaGenerica listarCertificadoProducto(HspCertificadoProductoDTO certificadoProductoDTO);
}
