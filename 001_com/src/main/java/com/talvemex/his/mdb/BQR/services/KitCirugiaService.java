/*
 * Declares eight operations that return RespuestaGenerica. All of them take KitCirugiaDTO except
 * eliminarKitPrestacion, which takes a KitPrestacionDTO, so adding and listing kit items go
 * through the kit DTO while removal uses the item type.
 */
package com.talvemex.his.mdb.BQR.services;

import com.talvemex.his.mdb.BQR.dto.KitCirugiaDTO;
import com.talvemex.his.mdb.BQR.dto.KitPrestacionDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface KitCirugiaService {
    RespuestaGenerica guardarKitCirugia(KitCirugiaDTO kitCirugiaDTO);

    RespuestaGenerica eliminarKitCirugia(KitCirugiaDTO kitCirugiaDTO);

    RespuestaGenerica modificarKitCirugia(KitCirugiaDTO kitCirugiaDTO);

    RespuestaGenerica guardarKitPrestacion(KitCirugiaDTO kitCirugiaDTO);

    RespuestaGenerica eliminarKitPrestacion(KitPrestacionDTO kitPrestacionDTO);

    RespuestaGenerica listarKitCirugia(KitCirugiaDTO kitCirugiaDTO);

    RespuestaGenerica listarKitCirugiaPorProce(KitCirugiaDTO kitCirugiaDTO);

    RespuestaGenerica listarKitPrestaciones(KitCirugiaDTO dto);
}
