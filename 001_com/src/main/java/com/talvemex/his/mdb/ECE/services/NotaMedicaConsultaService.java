/*
 * Service contract for consultation medical notes of an event: listing notes and vital signs,
 * saving, printing and deleting, plus anexaInformacionDatos, which returns a String and may throw
 * IOException.
 */
package com.talvemex.his.mdb.ECE.services;

import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.io.IOException;
import java.util.Map;

import org.springframework.security.access.prepost.PreAuthorize;

public interface NotaMedicaConsultaService {

	/**
	 * With Spring method security enabled, the call proceeds only when
	 * eceWebSecurity.validateListarNotaDeEvaluacion returns true for the same eventoId.
	 */
	@PreAuthorize("@eceWebSecurity.validateListarNotaDeEvaluacion(#eventoId)")
	RespuestaGenerica listarNotaMedicaConsulta(Integer eventoId);
	
	RespuestaGenerica listarSignosVitales(Integer eventoId);

	RespuestaGenerica listarSignosVitalesByEventoId(Integer eventoId);  

	/**
	 * The raw key-value map is passed to validateGuardarNotaMedicaConsulta, and the save runs only
	 * if that check passes.
	 */
	@PreAuthorize("@eceWebSecurity.validateGuardarNotaMedicaConsulta(#valuesToInsert)")
	RespuestaGenerica guardarNotaMedicaConsulta(Map<String, String> valuesToInsert);
	
	RespuestaGenerica guardarNota(AtencionViolenciaLesionDTO atencionViolenciaLesion);

	RespuestaGenerica imprimirNotaMedicaConsulta(Integer eventoId);

	RespuestaGenerica borrarNotaMedicaConsulta(AtencionViolenciaLesionDTO atencionViolenciaLesion);

	String anexaInformacionDatos(Integer eventoId, String nuevaJusticacion, String compromiso) throws IOException;
}
