/*
 * Declares operations for surgery kits and the prestaciones linked to them. Kits are saved,
 * modified, deleted and listed through KitCirugiaDTO, and the kit's prestaciones are also added
 * and listed through that same DTO.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.BQR.dto.KitCirugiaDTO;
import com.talvemex.his.mdb.BQR.dto.KitPrestacionDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface KitCirugiaService {

	RespuestaGenerica guardarKitCirugia(KitCirugiaDTO req);
	
	RespuestaGenerica eliminarKitCirugia(KitCirugiaDTO req);
	
	RespuestaGenerica modificarKitCirugia(KitCirugiaDTO req);
	
	RespuestaGenerica guardarKitPrestacion(KitCirugiaDTO req);
	
	/**
	 * The only member that takes KitPrestacionDTO. guardarKitPrestacion, by contrast, receives a
	 * KitCirugiaDTO.
	 */
	RespuestaGenerica eliminarKitPrestacion(KitPrestacionDTO req);
	
	RespuestaGenerica listarKitCirugia(KitCirugiaDTO req);
	
	RespuestaGenerica listarKitCirugiaPorProce(KitCirugiaDTO req);
	
	RespuestaGenerica listarKitPrestaciones(KitCirugiaDTO req);

}
