/*
 * Serves clinical-report queries for a patient episode. Two thin methods list a patient's episodes
 * and an episode's events for filter screens. registrosMedicos_consultar validates a parameter map
 * and throws coded RuntimeExceptions (RM00 to RM09) on bad input. It then fills a map with one
 * entry per requested record type, keyed by that type's index. Lookups go through the MyBatis
 * mapper, record queries through the CentroReportesDAO resource, and profile checks through
 * accesoRolesDAO.
 */
package com.talvemex.his.mdb.Core.services.impl;

import com.talvemex.his.mdb.Core.dao.AccesoRolesDAO;
import com.talvemex.his.mdb.Core.dao.CentroReportesDAO;
import com.talvemex.his.mdb.Core.services.CentroReportesService;
import com.talvemex.his.mdb.dao.mybatis.Core.CentroReportesMybatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PacEpisodioDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service(value="centroReportesService")
@Transactional
public class CentroReportesServiceImpl implements CentroReportesService{

	/**
	 * Status codes are read once per instance from EstatusResponse.
	 */
	private int OK = EstatusResponse.OK.getEstatus();
	private int ERROR = EstatusResponse.ERROR.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";
	
	@Resource
	private AccesoRolesDAO accesoRolesDAO;
	@Resource
	private CentroReportesDAO centroReportesDAO;
	/**
	 * This field is named after the CentroReportesDAO type but holds the MyBatis mapper. The
	 * filter lists and the episode and event lookups use it, while record queries use the
	 * lowercase centroReportesDAO field.
	 */
	@Autowired
	CentroReportesMybatis CentroReportesDAO;
	
	/**
	 * Returns the episodes of a patient under the key "lista"; the events method below uses the
	 * same key.
	 */
	@Override
	public RespuestaGenerica filtros_listarEpisodios(int pacienteId) {
		return new RespuestaGenerica(OK, msjOK, "lista", CentroReportesDAO.filtros_listaEpisodios(pacienteId));
	}

	@Override
	public RespuestaGenerica filtros_listarEventos(int episodioId) {
		return new RespuestaGenerica(OK, msjOK, "lista",CentroReportesDAO.filtros_listaEventos(episodioId));
	}

	@Override
	public RespuestaGenerica registrosMedicos_consultar(Map<String, Object> params) 
			throws RuntimeException{
		
		// Parameters come from an untyped map, so each cast fails with ClassCastException if a
		// value has another type. Missing keys give null, which the checks below turn into coded
		// errors or defaults.
		Integer episodioId = (Integer) params.get("episodioId");
		Integer eventoId = (Integer) params.get("eventoId");
		Integer vigencia = (Integer) params.get("vigencia");
		List<Boolean> registros = (List<Boolean>) params.get("registros");
		// Dates arrive as epoch milliseconds in a Long, for example 0L is 1970-01-01T00:00Z. A
		// null stays null here and is filled from the episode later.
		Date fechaInicio = params.get("fechaInicio") == null ? null : new Date( (Long) params.get("fechaInicio") );
		Date fechaFin = params.get("fechaFin") == null ? null : new Date( (Long) params.get("fechaFin") );
		List<Boolean> prescripciones = (List<Boolean>) params.get("prescripciones");
		
		if(episodioId == null)
			throw new RuntimeException("Parámetros insuficientes. <RM00>");
		
		// The episode must exist before the optional event is checked, because the event check
		// compares against this episode id.
		PacEpisodioDTO episodio = CentroReportesDAO.obtenerPacEpisodio(episodioId);
		
		if(episodio == null)
			throw new RuntimeException("El episodio especificado no existe. <RM01>");
		
		if(eventoId != null){
			
			PacEventoDTO evento = CentroReportesDAO.obtenerEventoAltaPacEvento(eventoId);

			if(evento == null)
				throw new RuntimeException("El evento especificado no existe. <RM02>");

			// An event is accepted only if it belongs to the requested episode. Objects.equals
			// also compares a null episode id on the event without throwing.
			if(!Objects.equals(evento.getEpisodioId(), episodioId))
				throw new RuntimeException("Error de integridad. Verifique la información enviada. <RM03>");
		}

		if(vigencia == null)
			throw new RuntimeException("Parámetros insuficientes. <RM04>");
		
		// vigencia must be 0, 1 or 2, so 3 or -1 gives RM05. Several record types below are
		// skipped entirely when vigencia is 0.
		if(vigencia > 2 || vigencia < 0)
			throw new RuntimeException("Error al validar vigencia. Verifique la información enviada. <RM05>");

		if(registros == null)
			throw new RuntimeException("Debe especificar al menos un tipo de registro. <RM06>");
		
		if(registros.size() == 0)
			throw new RuntimeException("Debe especificar al menos un tipo de registro. <RM07>");
		
		// Entry 19 is the prescriptions flag, so a non-empty registros list must hold at least 20
		// entries. Only this explicit flag triggers the RM08 and RM09 checks on the
		// prescription-type list.
		if(registros.get(19)){
			
			if(prescripciones == null)
				throw new RuntimeException("Se solicitaron prescripciones. Debe especificar al menos un tipo de prescripción. <RM08>");
			
			if(prescripciones.size() == 0)
				throw new RuntimeException("Se solicitaron prescripciones. Debe especificar al menos un tipo de prescripción. <RM09>");
		}
		
		// Default range: the start is the episode's opening date, and the end is its closing date
		// or, while the episode is still open, the current time.
		if (fechaInicio == null)
			fechaInicio = episodio.getFechaApertura();

		if (fechaFin == null){
			
			if (episodio.getFechaCierre() != null)
				fechaFin = episodio.getFechaCierre();
			else 
				fechaFin = new Date();
		}
		
		// Keys are the record-type index as a string ("1" to "23"). Values are query results, or a
		// denial message for restricted types.
		Map<String, Object> salida = new HashMap<String, Object>();
		
		// registros.get(0) requests every record type
		for(int i = 1; i < registros.size(); i++){

			// The loop runs only up to registros.size() - 1, so a 10-entry list can request types
			// 1 to 9 at most, and indices above 23 match no case. Entry 0 set to true selects
			// every type the list's length reaches.
			switch(i){
			
				case 1: if(registros.get(0) || registros.get(i))
							salida.put(String.valueOf(i), centroReportesDAO.registrosMedicos_abonosCuenta(episodioId, fechaInicio, fechaFin, vigencia));
						break;
						
				case 2: if(registros.get(0) || registros.get(i))
							salida.put(String.valueOf(i), centroReportesDAO.registrosMedicos_altas(episodioId, eventoId, vigencia, fechaInicio, fechaFin));
						break;
						
				// Types 3, 4, 10, 13, 14, 18, 19, 20, 21 and 23 require vigencia other than 0, and
				// their queries take no vigencia argument.
				case 3: if((registros.get(0) || registros.get(i)) && vigencia != 0)
							salida.put(String.valueOf(i), centroReportesDAO.registrosMedicos_cambiosUbicacionEvento(episodioId, eventoId, fechaInicio, fechaFin));
						break;
						
				case 4: if((registros.get(0) || registros.get(i)) && vigencia != 0)
							salida.put(String.valueOf(i), centroReportesDAO.registrosMedicos_cambiosUbicacionPaciente(episodioId, eventoId, fechaInicio, fechaFin));
						break;
						
				case 5: if(registros.get(0) || registros.get(i)){
							
							// Types 5, 10 and 15 also need validarPerfil(1). When it fails, a
							// message string is stored under the key instead of data, so the
							// overall response is still OK.
							if(!accesoRolesDAO.validarPerfil(1)){

								salida.put(String.valueOf(i), "Su perfil no cuenta con acceso a los registros solicitados.");
							}
							else
								salida.put(String.valueOf(i), centroReportesDAO.registrosMedicos_cirugias(episodioId, eventoId, fechaInicio, fechaFin, vigencia));
						}
						break;
						
				case 6: if(registros.get(0) || registros.get(i))
							salida.put(String.valueOf(i), centroReportesDAO.registrosMedicos_citasEquipo(episodioId, eventoId, fechaInicio, fechaFin, vigencia));
						break;
						
				case 7: if(registros.get(0) || registros.get(i))
							salida.put(String.valueOf(i), centroReportesDAO.registrosMedicos_citasMedicas(episodioId, eventoId, fechaInicio, fechaFin, vigencia));
						break;
						
				case 8: if(registros.get(0) || registros.get(i))
							salida.put(String.valueOf(i), centroReportesDAO.registrosMedicos_confirmacionTomas(episodioId, eventoId, fechaInicio, fechaFin, vigencia));
						break;
						
				case 9: if(registros.get(0) || registros.get(i))
							salida.put(String.valueOf(i), centroReportesDAO.registrosMedicos_defuncion(episodioId, eventoId, fechaInicio, fechaFin, vigencia));
						break;
						
				case 10: if((registros.get(0) || registros.get(i)) && vigencia != 0){

							if(!accesoRolesDAO.validarPerfil(1)){

								salida.put(String.valueOf(i), "Su perfil no cuenta con acceso a los registros solicitados.");
							}
							else
								salida.put(String.valueOf(i), centroReportesDAO.registrosMedicos_diagnosticos(episodioId, eventoId, fechaInicio, fechaFin));
						}
						break;
						
				case 11: if(registros.get(0) || registros.get(i))
							 salida.put(String.valueOf(i), centroReportesDAO.registrosMedicos_fichasIngreso(episodioId, eventoId, fechaInicio, fechaFin, vigencia));
						 break;
						
				case 12: if(registros.get(0) || registros.get(i))
							 salida.put(String.valueOf(i), centroReportesDAO.registrosMedicos_interconsultas(episodioId, eventoId, fechaInicio, fechaFin, vigencia));
						 break;
						
				case 13: if((registros.get(0) || registros.get(i)) && vigencia != 0)
							 salida.put(String.valueOf(i), centroReportesDAO.registrosMedicos_nacimientos(episodioId, eventoId, fechaInicio, fechaFin));
						 break;
						
				case 14: if((registros.get(0) || registros.get(i)) && vigencia != 0)
							 salida.put(String.valueOf(i), centroReportesDAO.registrosMedicos_nivelesTriage(episodioId, eventoId, fechaInicio, fechaFin));
						 break;
						
				case 15: if(registros.get(0) || registros.get(i)){

							if(!accesoRolesDAO.validarPerfil(1)){

								salida.put(String.valueOf(i), "Su perfil no cuenta con acceso a los registros solicitados.");
							}
							else
								salida.put(String.valueOf(i), centroReportesDAO.registrosMedicos_notasEvolucion(episodioId, eventoId, fechaInicio, fechaFin, vigencia));
						}
						break;
						
				case 16: if(registros.get(0) || registros.get(i))
							salida.put(String.valueOf(i), centroReportesDAO.registrosMedicos_peticionesClinicas(episodioId, eventoId, fechaInicio, fechaFin, vigencia));
						break;
						
				case 17: if(registros.get(0) || registros.get(i))
							salida.put(String.valueOf(i), centroReportesDAO.registrosMedicos_peticionesExpediente(episodioId, eventoId, fechaInicio, fechaFin, vigencia));
						break;
						
				case 18: if((registros.get(0) || registros.get(i)) && vigencia != 0)
							salida.put(String.valueOf(i), centroReportesDAO.registrosMedicos_planesCuidado(episodioId, eventoId, fechaInicio, fechaFin));
						break;
						
				// The prescription-type list validated earlier is passed to the query as its first
				// argument.
				case 19: if((registros.get(0) || registros.get(i)) && vigencia != 0)
							salida.put(String.valueOf(i), centroReportesDAO.registrosMedicos_prescripciones(prescripciones,episodioId, eventoId, fechaInicio, fechaFin));
						break;
						
				case 20: if((registros.get(0) || registros.get(i)) && vigencia != 0)
							salida.put(String.valueOf(i), centroReportesDAO.registrosMedicos_prestaciones(episodioId, eventoId, fechaInicio, fechaFin));
						break;
						
				case 21: if((registros.get(0) || registros.get(i)) && vigencia != 0)
							salida.put(String.valueOf(i), centroReportesDAO.registrosMedicos_procedimientos(episodioId, eventoId, fechaInicio, fechaFin));
						break;
						
				case 22: if(registros.get(0) || registros.get(i))
							salida.put(String.valueOf(i), centroReportesDAO.registrosMedicos_referenciasContrarreferencias(episodioId, eventoId, fechaInicio, fechaFin, vigencia));
						break;
						
				case 23: if((registros.get(0) || registros.get(i)) && vigencia != 0)
							salida.put(String.valueOf(i), centroReportesDAO.registrosMedicos_tomasSignosVitales(episodioId, eventoId, fechaInicio, fechaFin));
						break;
			}
		}
		
		// Returns OK even when the map is empty, for example when every registros entry is false.
		return new RespuestaGenerica(OK, msjOK, salida);
	}
}
