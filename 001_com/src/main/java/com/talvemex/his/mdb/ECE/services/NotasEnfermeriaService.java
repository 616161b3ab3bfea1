/*
 * Service contract for nursing notes: register, fetch the editable one, void, list history and
 * print, all driven by a NotasEnfermeriaDTO; printing may throw any Exception.
 */
package com.talvemex.his.mdb.ECE.services;

import com.talvemex.his.mdb.ECE.dto.NotasEnfermeriaDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface NotasEnfermeriaService {

	RespuestaGenerica registrarNota(NotasEnfermeriaDTO dto);
	
	RespuestaGenerica obtenerEditable(NotasEnfermeriaDTO dto);
	
	RespuestaGenerica anularFormato(NotasEnfermeriaDTO dto);
	
	RespuestaGenerica listaHistorico(NotasEnfermeriaDTO dto);
	
	RespuestaGenerica imprimir(NotasEnfermeriaDTO dto)throws Exception;
}
