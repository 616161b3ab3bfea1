/*
 * Service contract for catheter assessment forms: user data, registration, voiding, history and
 * PDF listing, all from a ValoracionCateterDTO; the PDF listing may throw any Exception.
 */
package com.talvemex.his.mdb.ECE.services;

import com.talvemex.his.mdb.ECE.dto.ValoracionCateterDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface ValoracionCateterService {

	RespuestaGenerica obtenerDatosUsuario(ValoracionCateterDTO req);

	RespuestaGenerica registrarValoracion(ValoracionCateterDTO req);
	
	RespuestaGenerica anularFormVC(ValoracionCateterDTO req);
	
	RespuestaGenerica listaHistorico(ValoracionCateterDTO req);
	
	RespuestaGenerica listarPDF(ValoracionCateterDTO req)throws Exception;
	
}
