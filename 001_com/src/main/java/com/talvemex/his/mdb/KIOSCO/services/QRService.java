/*
 * Declares two operations keyed by an int id that answer with a RespuestaGenerica; the second also
 * takes a string key.
 */
package com.talvemex.his.mdb.KIOSCO.services;

import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.net.MalformedURLException;

public interface QRService {
	
	public RespuestaGenerica imprimirQRPaciente(int idPaciente);
	
	public RespuestaGenerica generarQRPaciente(int idPaciente, String cvePaciente) throws RuntimeException,MalformedURLException;

}
