/*
 * Service contract for obstetric (VO) and pediatric (VP) valoración notes of an event: saving from
 * an AtencionViolenciaLesionDTO, printing by eventoId, deleting the urgent obstetric note, and
 * anexaInformacionDatos, which may throw IOException.
 */
package com.talvemex.his.mdb.ECE.services;

import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.io.IOException;

public interface NotaValoracionObstetraService {

	RespuestaGenerica guardarNotaVO(AtencionViolenciaLesionDTO atencionViolenciaLesion);

	RespuestaGenerica guardarNotaVP(AtencionViolenciaLesionDTO atencionViolenciaLesion);

	String anexaInformacionDatos(Integer eventoId, String nuevaJusticacion, String compromiso) throws IOException;

	RespuestaGenerica imprimirNotaValorObstetrico(Integer eventoId);

	RespuestaGenerica imprimirNotaValorPediatrico(Integer eventoId); 

	RespuestaGenerica borrarNotaValoracionUrgObs(AtencionViolenciaLesionDTO atencionViolenciaLesion);
	
	

}
