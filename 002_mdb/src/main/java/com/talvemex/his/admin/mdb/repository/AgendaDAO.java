/*
 * Reads agendas by service, staff or equipment, their history and time slots, and
 * type-of-consultation agendas in a date range.
 */
package com.talvemex.his.admin.mdb.repository;

import com.talvemex.his.mdb.dto.AgendaDTO;
import com.talvemex.his.mdb.dto.AgendaEspacioDTO;

import java.math.BigInteger;
import java.util.Date;
import java.util.List;
import java.util.Map;

public interface AgendaDAO {

	public List<AgendaDTO> listarAgendaServicio(Integer servicioId);

	public List<AgendaDTO> listarAgendaPersonal(Integer personalId);
	
	public List<AgendaDTO> listarAgendaEquipo(Integer equipoId);

	public List<AgendaDTO> listarBitacoraAgenda(Integer agendaId);

	public List<AgendaEspacioDTO> listarEspaciosAgenda(Integer agendaId);

	public List<AgendaEspacioDTO> listarEspaciosAgendaBitacora(Integer agendaId);	
	
	/**
	 * Both Date bounds are passed as given, so callers set the range.
	 */
	public List<AgendaDTO> listarAgendasTipoConsulta(Integer servEspId, Integer profesionalSaludId, Date fechaInicial, Date fechaFinal);
	
	/**
	 * Returns BigInteger values, so callers convert them before using int arithmetic.
	 */
	public List<BigInteger> cuposAgendaBitacora(Integer pAgendaId, Integer pEspaciosTiempo);
	
	/**
	 * Raw Map, so keys and value types are untyped for callers.
	 */
	public Map obtenerCruce(Integer agendaId);

	public List<AgendaDTO> obtenerListaAgendasXHospitalDAO(Integer pHospitalId);
	
	public List<Integer> obtenerListaConsultoriosId(Integer pAgendaId);
	
}
