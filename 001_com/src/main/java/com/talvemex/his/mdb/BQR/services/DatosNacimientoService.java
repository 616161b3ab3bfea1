/*
 * Declares nine operations returning RespuestaGenerica over three record types. HspDatosPartoDTO
 * serves save and list, HspDatosProductoDTO serves save, update, list and delete, and
 * HspCertificadoProductoDTO serves save and list. listarProfesional alone takes a
 * NombreCompletoDTO.
 */
package com.talvemex.his.mdb.BQR.services;

import com.talvemex.his.mdb.HSP.dto.HspCertificadoProductoDTO;
import com.talvemex.his.mdb.HSP.dto.HspDatosPartoDTO;
import com.talvemex.his.mdb.HSP.dto.HspDatosProductoDTO;
import com.talvemex.his.mdb.dto.NombreCompletoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface DatosNacimientoService {
    RespuestaGenerica guardarDatosParto(HspDatosPartoDTO paramHspDatosPartoDTO);

    RespuestaGenerica listarDatosParto(HspDatosPartoDTO paramHspDatosPartoDTO);

    RespuestaGenerica listarProfesional(NombreCompletoDTO paramNombreCompletoDTO);

    /**
     * guardarDatosProducto and actualizarDatosProducto share one input type, so the method called,
     * not the DTO, tells them apart.
     */
    RespuestaGenerica guardarDatosProducto(HspDatosProductoDTO paramHspDatosProductoDTO);

    RespuestaGenerica actualizarDatosProducto(HspDatosProductoDTO paramHspDatosProductoDTO);

    RespuestaGenerica listarDatosProducto(HspDatosProductoDTO paramHspDatosProductoDTO);

    RespuestaGenerica eliminarProducto(HspDatosProductoDTO paramHspDatosProductoDTO);

    RespuestaGenerica guardarCertificadoProducto(HspCertificadoProductoDTO paramHspCertificadoProductoDTO);

    RespuestaGenerica listarCertificadoProducto(HspCertificadoProductoDTO paramHspCertificadoProductoDTO);
}
