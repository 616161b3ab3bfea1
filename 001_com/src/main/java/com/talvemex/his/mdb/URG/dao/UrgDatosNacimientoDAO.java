/*
 * Declares two birth record listings, one for delivery data and one for product data. Each takes a
 * DTO of the type it returns as its filter.
 */
package com.talvemex.his.mdb.URG.dao;

import com.talvemex.his.mdb.HSP.dto.HspDatosPartoDTO;
import com.talvemex.his.mdb.HSP.dto.HspDatosProductoDTO;

import java.util.List;

public interface UrgDatosNacimientoDAO {
    List<HspDatosPartoDTO> listarDatosParto(HspDatosPartoDTO datosPartoDTO);
    List<HspDatosProductoDTO> listarDatosProducto( HspDatosProductoDTO datosProductoDTO );
}
