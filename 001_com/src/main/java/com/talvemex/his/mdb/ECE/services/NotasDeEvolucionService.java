/*
 * Service contract for evolution notes of an event, with general, urgent (Urg/URG), obstetric
 * (Obs) and pediatric (Ped) variants for saving, printing and deleting. It also exposes vital-sign
 * listings, oncology diagnosis and toxicity lookups, attention-reason operations and prescription
 * data for a PDF. Every method replies with a RespuestaGenerica except anexaInformacionDatos,
 * which returns a String and may throw IOException.
 */
package com.talvemex.his.mdb.ECE.services;

import com.talvemex.his.mdb.CEX.dto.CexSignosVitalesTomaDTO;
import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.io.IOException;
import java.util.Map;

import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.RequestBody;

public interface NotasDeEvolucionService {

	/**
	 * With Spring method security enabled, listing proceeds only if
	 * eceWebSecurity.validateListarNotaDeEvaluacion accepts the eventoId; the consultation-note
	 * listing uses this same check.
	 */
	@PreAuthorize("@eceWebSecurity.validateListarNotaDeEvaluacion(#eventoId)")
	RespuestaGenerica listarNotaDeEvolucion(Integer eventoId);

	RespuestaGenerica listarSignosVitales(Integer eventoId);

	RespuestaGenerica obtenerDiagnosticoOncologicoHC(Integer eventoId);

	RespuestaGenerica obtenerToxicidadActual(AtencionViolenciaLesionDTO atencionViolenciaLesion);

	RespuestaGenerica obtenerToxicidadHistorica(AtencionViolenciaLesionDTO atencionViolenciaLesion);
	
	RespuestaGenerica listarSignosVitalesByEventoId(Integer eventoId);

	/**
	 * Saving from the raw map is gated by validateGuardarNotaDeEvolucion on that map before the
	 * method body runs.
	 */
	@PreAuthorize("@eceWebSecurity.validateGuardarNotaDeEvolucion(#valuesToInsert)")
	RespuestaGenerica guardarNotaDeEvolucion(Map<String, String> valuesToInsert);
	
	RespuestaGenerica guardarNota(AtencionViolenciaLesionDTO atencionViolenciaLesion);
	
	RespuestaGenerica guardarNdeUrg(AtencionViolenciaLesionDTO atencionViolenciaLesion);
	
	RespuestaGenerica guardarFormatoUrgObs(AtencionViolenciaLesionDTO atencionViolenciaLesion);
	
	RespuestaGenerica guardarFormatoUrgPediatrica(AtencionViolenciaLesionDTO atencionViolenciaLesion);
	
	RespuestaGenerica motivoAtencion(AtencionViolenciaLesionDTO atencionViolenciaLesion);
	
	RespuestaGenerica motivoAtencionPed(AtencionViolenciaLesionDTO atencionViolenciaLesion);
	
	RespuestaGenerica imprimirNotaDeEvolucion(Integer eventoId);

	RespuestaGenerica listarPrescripcionesRecetaPDF(Integer eventoId);
	
	RespuestaGenerica imprimirNotaDeEvolucionUrg(Integer eventoId);
	
	RespuestaGenerica imprimirNotaDeEvolucionObs(Integer eventoId);
	
	RespuestaGenerica imprimirNotaDeEvolucionPediatrica(Integer eventoId);

	RespuestaGenerica borrarNotaDeEvolucion(AtencionViolenciaLesionDTO atencionViolenciaLesion);
	
	RespuestaGenerica borrarNotaDeEvolucionURG(AtencionViolenciaLesionDTO atencionViolenciaLesion);
	
	RespuestaGenerica borrarNotaDeEvolucionObs(AtencionViolenciaLesionDTO atencionViolenciaLesion);
	
	RespuestaGenerica borrarNotaDeEvolucionPed(AtencionViolenciaLesionDTO atencionViolenciaLesion);

	String anexaInformacionDatos(Integer eventoId, String nuevaJusticacion, String compromiso) throws IOException;

	RespuestaGenerica imprimirNotaDeEvolucionHistorico(@RequestBody Integer formatoId);

	RespuestaGenerica listarSv(CexSignosVitalesTomaDTO signosVitales);
}
