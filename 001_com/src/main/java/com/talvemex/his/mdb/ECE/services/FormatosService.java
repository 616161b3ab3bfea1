/*
 * Contract for shared format queries, most keyed by event id: current and historical listings,
 * diagnosis, active HCG and HCHG formats, and notes and their checks. Others take a user,
 * hospital-format, header or ERIO team DTO, and every result comes back as a RespuestaGenerica.
 */
package com.talvemex.his.mdb.ECE.services;

import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.ECE.dto.FormEquipoAtencionInmediataDTO;
import com.talvemex.his.mdb.dto.AdminFormatosDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;

public interface FormatosService {
	
	RespuestaGenerica listarHistorico(Integer eventoId);
	RespuestaGenerica listarEventoActual(Integer eventoId);
	RespuestaGenerica obtenerDiagnosticoEvento(Integer eventoId);
	RespuestaGenerica obtenerDatosUsuario(AtencionViolenciaLesionDTO atencion);
	RespuestaGenerica obtenerFormatoByHopital(AdminFormatosDTO formato);
	RespuestaGenerica obtenerDatosEncabezado(HospitalDTO hospital);
	RespuestaGenerica obtenerFormatoHCGActivo(Integer eventoId);
	RespuestaGenerica obtenerFormatoHCHGActivo(Integer eventoId);
	RespuestaGenerica obtenerFormatoErio(FormEquipoAtencionInmediataDTO equipo);
	/**
	 * verificarNotas and validarNotaIngreso return a RespuestaGenerica, not a boolean, so the
	 * outcome has to be read from that envelope.
	 */
	RespuestaGenerica verificarNotas(Integer eventoId);
	RespuestaGenerica listarNotas(Integer eventoId);
	RespuestaGenerica obtenerNotaEvolucion(Integer eventoId);
	RespuestaGenerica obtenerNotasPrevias(Integer eventoId);
	RespuestaGenerica obtenerNotaEvolucionSer(Integer eventoId);
	RespuestaGenerica validarNotaIngreso(Integer eventoId);
}
