/*
 * Declares storage and listing of birth data in three groups, delivery, product and product
 * certificate, where each group's save and list share one DTO type. A professional lookup takes a
 * NombreCompletoDTO, and every method returns a RespuestaGenerica.
 */
package com.talvemex.his.mdb.URG.services;

import com.talvemex.his.mdb.HSP.dto.HspCertificadoProductoDTO;
import com.talvemex.his.mdb.HSP.dto.HspDatosPartoDTO;
import com.talvemex.his.mdb.HSP.dto.HspDatosProductoDTO;
import com.talvemex.his.mdb.dto.NombreCompletoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface UrgDatosNacimientoService {

    RespuestaGenerica guardarDatosParto(HspDatosPartoDTO datosPartoDTO);

    RespuestaGenerica listarDatosParto(HspDatosPartoDTO datosPartoDTO);
    
    /**
     * Unlike the other methods, this takes a name DTO rather than a birth-data DTO.
     */
    RespuestaGenerica listarProfesional(NombreCompletoDTO persona);

    RespuestaGenerica guardarDatosProducto(HspDatosProductoDTO datosProductoDTO);

    RespuestaGenerica actualizarDatosProducto(HspDatosProductoDTO datosProductoDTO);

    RespuestaGenerica listarDatosProducto(HspDatosProductoDTO datosProductoDTO);

    /**
     * Only the product group has update and delete calls.
     */
    RespuestaGenerica eliminarProducto(HspDatosProductoDTO producto);

    RespuestaGenerica guardarCertificadoProducto(HspCertificadoProductoDTO certificadoProductoDTO);

    RespuestaGenerica listarCertificadoProducto(HspCertificadoProductoDTO certificadoProductoDTO);
}
