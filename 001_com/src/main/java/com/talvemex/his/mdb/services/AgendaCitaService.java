/*
 * Declares scheduling queries driven by ParametrosAgendaCitaDTO and appointment-level calls driven
 * by CitaDTO, all returning RespuestaGenerica.
 */
package com.talvemex.his.mdb.services;

import com.talvemex.his.mdb.dto.CitaDTO;
import com.talvemex.his.mdb.dto.ParametrosAgendaCitaDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

/**Servicios para la obtencion de datos de agenda citas
 * */
public interface AgendaCitaService {
	RespuestaGenerica consultarRecursosAgendasVigentes(ParametrosAgendaCitaDTO paramAgendaCita);
	RespuestaGenerica consultarDisponibilidadCalendario(ParametrosAgendaCitaDTO paramAgendaCita);
	/**
	 * Besides the shared parameters, the hour-availability query takes the current day as a
	 * separate Integer.
	 */
	RespuestaGenerica consultarDisponibilidadHorarios(ParametrosAgendaCitaDTO paramAgendaCita, Integer diaActual);
	/**
	 * The slot-capacity query takes a duration as its extra Integer argument.
	 */
	RespuestaGenerica consultarCupoPorHorario(ParametrosAgendaCitaDTO paramAgendaCita, Integer duracion);
	RespuestaGenerica generaFormatoCita(CitaDTO cita);
	
	RespuestaGenerica conteoCuposExtras(CitaDTO cita);
	RespuestaGenerica obtenerDatosComprobanteCita(CitaDTO cita);
}
