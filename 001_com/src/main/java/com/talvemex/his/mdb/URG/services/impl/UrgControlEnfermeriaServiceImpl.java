/*
 * Handles the care-side operations on a patient event's prescriptions. It lists an event's shifts
 * cut into calendar windows, the prescriptions that already have doses (tomas), and the care plans
 * as a plan, NANDA, NOC, NIC tree; it also records, confirms, annuls, modifies and un-confirms
 * doses and plan confirmations. Every dose write looks up the prescription for its type (1 to 6)
 * and checks whether the event is blocked before touching the dose row. Billable doses then get
 * one charge row per whole unit, plus a fractional row and a combined-product row, each linked
 * back to the dose. The injected DAOs are the only shared state, and the acting user is read from
 * SecurityContextHolder.
 */
package com.talvemex.his.mdb.URG.services.impl;

import com.talvemex.his.mdb.BQR.dto.CexSvTomaDTO;
import com.talvemex.his.mdb.Core.TomaPrestacionDTO;
import com.talvemex.his.mdb.Core.dao.AccesoRolesDAO;
import com.talvemex.his.mdb.Core.dao.CorePrescripcionesDAO;
import com.talvemex.his.mdb.Core.dto.CexMedicamentosMaterialesDTO;
import com.talvemex.his.mdb.Core.dto.CorePceConfirmacionesDTO;
import com.talvemex.his.mdb.Core.dto.CorePrescripcionesCuidadosDTO;
import com.talvemex.his.mdb.Core.dto.CorePrescripcionesDietasDTO;
import com.talvemex.his.mdb.Core.dto.CorePrescripcionesOxigenoDTO;
import com.talvemex.his.mdb.Core.dto.CorePrescripcionesSolucionesDTO;
import com.talvemex.his.mdb.Core.dto.CorePrescripcionesSvDTO;
import com.talvemex.his.mdb.Core.dto.HspPrescipcionesDTO;
import com.talvemex.his.mdb.HSP.dto.HspConfirmacionesDTO;
import com.talvemex.his.mdb.HSP.dto.HspPceNandaDTO;
import com.talvemex.his.mdb.HSP.dto.HspPceNicDTO;
import com.talvemex.his.mdb.HSP.dto.HspPceNocDTO;
import com.talvemex.his.mdb.HSP.dto.HspPcePlanDTO;
import com.talvemex.his.mdb.HSP.dto.HspPlanesCuidadoDTO;
import com.talvemex.his.mdb.HSP.dto.HspPrescripcionesDTO;
import com.talvemex.his.mdb.HSP.dto.TurnoEventoDTO;
import com.talvemex.his.mdb.URG.dao.UrgControlEnfermeriaDAO;
import com.talvemex.his.mdb.URG.dto.TomaEventoPrestacionDTO;
import com.talvemex.his.mdb.URG.dto.UrgBitacoraTomasDTO;
import com.talvemex.his.mdb.URG.dto.UrgPrescripcionesTomasDTO;
import com.talvemex.his.mdb.URG.services.UrgControlEnfermeriaService;
import com.talvemex.his.mdb.dao.mybatis.Core.CorePrescripcionesDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.PacEventoPrestacionDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.URG.UrgControlEnfermeriaDAOMyBatis;
import com.talvemex.his.mdb.dto.CorePrescripcionesMedicamentosDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.PacEventoPrestacionDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeSet;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service("urgControlEnfermeriaService")
@Transactional
public class UrgControlEnfermeriaServiceImpl implements UrgControlEnfermeriaService{
	
	/**
	 * OK and ERROR are the status codes from EstatusResponse and are passed as the first
	 * RespuestaGenerica argument. Several methods instead pass the raw integer a DAO write
	 * returned, so callers see that count as the status.
	 */
	private int OK = EstatusResponse.OK.getEstatus();
	private int ERROR = EstatusResponse.ERROR.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";
	
	/**
	 * Lookup DAO for doses, shifts, confirmations and care-plan rows, and for the two
	 * oxygen-overlap checks used when adding or modifying an oxygen dose.
	 */
	@Resource
	private UrgControlEnfermeriaDAO urgControlEnfermeriaDAO;
	
	/**
	 * Used only by listarPrescripciones, which calls its six per-type list queries.
	 */
	@Resource
	private CorePrescripcionesDAO corePrescripcionesDAO;
	
	/**
	 * validarEventoBloqueado is checked before every dose write. validarEventoMyBatis is called
	 * only from agregarToma.
	 */
	@Resource
	private AccesoRolesDAO accesoRolesDAO;
	
	/**
	 * Mapper that does most of the writing: doses, vital-sign records, charges, their link rows
	 * and plan confirmations. It also runs the charge and conciliation lookups that decide whether
	 * a confirmation can be undone.
	 */
	@Autowired
	UrgControlEnfermeriaDAOMyBatis urgControlEnfermeriaDAOMyBatis;
	
	/**
	 * Loads a single prescription of each type by id and inserts the new dose rows built in
	 * agregarToma.
	 */
	@Autowired
	CorePrescripcionesDAOMyBatis corePrescripcionesDAOMyBatis;

	/**
	 * Used only in anularConfirmacion, to load each charge row before it is deleted.
	 */
	@Autowired
	PacEventoPrestacionDAOMyBatis pacEventoPrestacionDAOMyBatis;
	
	/**
	 * Runs the dose query once per shift id in getConsultas and concatenates the results in that
	 * order. An empty consultas list gives an empty listaTomas.
	 */
	@Override
	public RespuestaGenerica obtenerTomasPorTipoId(TurnoEventoDTO turnoEventoDTO) {
		List<Object> respuesta = new ArrayList<Object>();
		for(Object turnoId : turnoEventoDTO.getConsultas()) {
			// The same DTO is mutated on each pass, so after the loop its turnosId holds the last
			// shift id. Each element must be an Integer, or the cast throws ClassCastException.
			turnoEventoDTO.setTurnosId((Integer)turnoId);
			respuesta.addAll(urgControlEnfermeriaDAO.obtenerTomasPorTipoId(turnoEventoDTO));
		}
		return new RespuestaGenerica(OK, msjOK,"listaTomas", respuesta);
	}

	/**
	 * Turns the event's shifts into concrete date windows between dto.fechaInicio and
	 * dto.fechaFin. A shift that crosses midnight can yield two windows in 24-hour mode
	 * (tipoFiltro 1) but only one in range mode. The deprecated Date setters act in the JVM's
	 * local time zone.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public RespuestaGenerica listaTurnosEvento24hrs(TurnoEventoDTO dto) {
		try {
			List<TurnoEventoDTO> listaTurnos = urgControlEnfermeriaDAOMyBatis.lstTurnosEvento24HRS(dto);
			List<TurnoEventoDTO> listaTurnosNuevo = new ArrayList<TurnoEventoDTO>();
			
			// tipoFiltro is compared as an int, so a null value fails here; the catch below turns
			// that into a RuntimeException carrying only the message.
			if(dto.getTipoFiltro()==1) {
				//Turnos 24 hrs=====================================================
				for(int j = 0;j < listaTurnos.size() ; j++) {
					// Each window starts from a clone of the queried row, and new Date objects are
					// assigned before any setHours/setMinutes call, so the hour changes never
					// touch dates held by the query result.
					TurnoEventoDTO tmp = listaTurnos.get(j).clone();
					// A start hour greater than the end hour marks a shift that wraps past
					// midnight. For example, a shift from 19 to 7 gives 19 > 7 and is split, while
					// one from 7 to 15 is not.
					if(listaTurnos.get(j).getHoraInicio()>listaTurnos.get(j).getHoraFin()) {
						
						// Early part of a wrapping shift: from 00:00 to horaFin:minutosFin on
						// fechaInicio's day. For the 19–7 shift this is 00:00 to 07:00, and
						// horaInicio is rewritten to 0 to match.
						tmp.setHoraInicio(0);
						tmp.setFechaInicio(new Date(dto.getFechaInicio().getTime()));
						tmp.getFechaInicio().setHours(00);
						tmp.getFechaInicio().setMinutes(00);
						
						tmp.setFechaFin(new Date(dto.getFechaInicio().getTime()));
						tmp.getFechaFin().setHours(listaTurnos.get(j).getHoraFin());
						tmp.getFechaFin().setMinutes(listaTurnos.get(j).getMinutosFin());
						
						// Builds local midnight of tomorrow: now plus 86,400,000 ms, then hours,
						// minutes and seconds set to zero.
						Date manana = new Date(new Date().getTime() + (1000*60*60*24));
						
						//inicializando los segundos en cero (0)
						manana.setHours(0);
						manana.setMinutes(0);
						manana.setSeconds(0);
						// setSeconds keeps the milliseconds inherited from new Date(). Truncating
						// to whole seconds makes the == comparison below exact when both values
						// fall on the same midnight.
						Instant instant1 = manana.toInstant();
						instant1 = instant1.truncatedTo(ChronoUnit.SECONDS);
						manana = Date.from(instant1);
						
						Date fechaRef = new Date(dto.getFechaInicio().getTime());
						
						//inicializando los segundos en cero (0)
						fechaRef.setHours(0);
						fechaRef.setMinutes(0);
						fechaRef.setSeconds(0);
						Instant instant2 = fechaRef.toInstant();
						instant2 = instant2.truncatedTo(ChronoUnit.SECONDS);
						fechaRef = Date.from(instant2);
						
						// turnoInicial defaults to true for the early window. It becomes false
						// only when fechaInicio is tomorrow and the current clock time is already
						// past the shift's start.
						tmp.setTurnoInicial(true);
						
						// hoy is fechaInicio's day with the current time of day. For example, with
						// fechaInicio tomorrow, a 19:00 start and the clock at 20:15, hoy is
						// tomorrow 20:15, which is ≥ tomorrow 19:00, so the flag is cleared. At
						// 18:00 it would stay true.
						Date hoy = new Date(fechaRef.getTime());
						hoy.setHours(new Date().getHours());
						hoy.setMinutes(new Date().getMinutes());
						hoy.setSeconds(new Date().getSeconds());
						
						if( manana.getTime() == fechaRef.getTime() ) {
							Date fechaTemp = new Date(hoy.getTime());
							//se compara con el turno
							fechaTemp.setHours(listaTurnos.get(j).getHoraInicio());
							fechaTemp.setMinutes(listaTurnos.get(j).getMinutosInicio());
							
							if( hoy.getTime() >= fechaTemp.getTime() ) {	
								tmp.setTurnoInicial(false);
							}
						}
						listaTurnosNuevo.add(tmp);
						
						// Late part of the wrapping shift: from horaInicio on fechaInicio's day to
						// 23:59 on fechaFin's day. horaFin is set to 24 so the window runs to the
						// end of the day. For the 19–7 shift this is 19:00 to 23:59.
						tmp = listaTurnos.get(j).clone();
						tmp.setHoraFin(24);
						
						tmp.setFechaInicio(new Date(dto.getFechaInicio().getTime()));
						tmp.getFechaInicio().setHours(listaTurnos.get(j).getHoraInicio()); 
						tmp.getFechaInicio().setMinutes(listaTurnos.get(j).getMinutosInicio());
						
						tmp.setFechaFin(new Date(dto.getFechaFin().getTime()));
						tmp.getFechaFin().setHours(23);
						tmp.getFechaFin().setMinutes(59);
						
						tmp.setTurnoInicial(true);

						listaTurnosNuevo.add(tmp);
						
					} else {
						// Non-wrapping shift: a single window starting at its start time on
						// fechaInicio's day and ending at its end time on fechaFin's day.
						tmp.setTurnoInicial(true);
						tmp.setFechaInicio(new Date(dto.getFechaInicio().getTime()));
						tmp.getFechaInicio().setHours(listaTurnos.get(j).getHoraInicio()); 
						tmp.getFechaInicio().setMinutes(listaTurnos.get(j).getMinutosInicio());
					
						tmp.setFechaFin(new Date(dto.getFechaFin().getTime()));
						tmp.getFechaFin().setHours(listaTurnos.get(j).getHoraFin());
						tmp.getFechaFin().setMinutes(listaTurnos.get(j).getMinutosFin());
						
						listaTurnosNuevo.add(tmp);
					}
				}
			//Turnos RANGO DE FECHA=====================================================
			}else {
				// Range mode. A wrapping shift yields exactly one window, chosen against the
				// current instant instead of the two produced by the 24-hour branch.
				for(int j = 0;j < listaTurnos.size() ; j++) {
					TurnoEventoDTO tmp = listaTurnos.get(j).clone();
					if(listaTurnos.get(j).getHoraInicio()>listaTurnos.get(j).getHoraFin()) {
						Date hoy = new Date();
						
						tmp.setHoraInicio(0);
						
						tmp.setFechaInicio(new Date(dto.getFechaInicio().getTime()));
						tmp.getFechaInicio().setHours(00);
						tmp.getFechaInicio().setMinutes(00);
						
						tmp.setFechaFin(new Date(dto.getFechaInicio().getTime()));
						tmp.getFechaFin().setHours(listaTurnos.get(j).getHoraFin());
						tmp.getFechaFin().setMinutes(listaTurnos.get(j).getMinutosFin());
						
						// If now has not passed the early window's end (00:00 to horaFin on
						// fechaInicio's day), the early window is used; otherwise the late
						// 19:00–23:59 style window is used. With a 19–7 shift, at 06:30 the early
						// window is added, and at 08:00 the late one.
						if(hoy.getTime() <= tmp.getFechaFin().getTime()) {
							tmp.setTurnoInicial(true);
							listaTurnosNuevo.add(tmp);
						}else {
							tmp = listaTurnos.get(j).clone();
							tmp.setHoraFin(24);
							
							tmp.setFechaInicio(new Date(dto.getFechaInicio().getTime()));
							tmp.getFechaInicio().setHours(listaTurnos.get(j).getHoraInicio()); 
							tmp.getFechaInicio().setMinutes(listaTurnos.get(j).getMinutosInicio());
							
							tmp.setFechaFin(new Date(dto.getFechaFin().getTime()));
							tmp.getFechaFin().setHours(23);
							tmp.getFechaFin().setMinutes(59);
							
							tmp.setTurnoInicial(true);
							
							listaTurnosNuevo.add(tmp);
						}
					} else {
						tmp.setTurnoInicial(true);
						tmp.setFechaInicio(new Date(dto.getFechaInicio().getTime()));
						tmp.getFechaInicio().setHours(listaTurnos.get(j).getHoraInicio()); 
						tmp.getFechaInicio().setMinutes(listaTurnos.get(j).getMinutosInicio());
						
						tmp.setFechaFin(new Date(dto.getFechaFin().getTime()));
						tmp.getFechaFin().setHours(listaTurnos.get(j).getHoraFin());
						tmp.getFechaFin().setMinutes(listaTurnos.get(j).getMinutosFin());
						
						listaTurnosNuevo.add(tmp);
					}
				}
			}
			
			return new RespuestaGenerica(OK, msjOK, "listaTurnos", listaTurnosNuevo);
		}catch(Exception e) {
			// Any failure, including a null tipoFiltro or null dates, comes back as a
			// RuntimeException with the original message only, and the transaction rolls back.
			throw new RuntimeException(e.getMessage());
		}
	}

	/**
	 * Returns the event's shifts straight from the mapper, keyed "listaTurnos", with no windowing.
	 */
	@Override
	public RespuestaGenerica getListTurnosEvento(TurnoEventoDTO turnoEventoDTO) {
		return new RespuestaGenerica(OK, msjOK,"listaTurnos", urgControlEnfermeriaDAOMyBatis.lstTurnosEvento(turnoEventoDTO.getEventoId()));
	}
	
	/**
	 * Returns the event's prescriptions of all six types, each carrying the doses that belong to
	 * it, and drops prescriptions that have none. An event with no active shifts is answered with
	 * ERROR and the code <PEI01> instead.
	 */
	@Override
	public RespuestaGenerica getPrescripcionesEventoId(TurnoEventoDTO turnoEventoDTO) {
		// A null or empty active-shift list is the only path to the ERROR response; the
		// prescriptions are not even loaded in that case.
		List<TurnoEventoDTO> lstTurnoEventoDTO = urgControlEnfermeriaDAOMyBatis.lstTurnosActivos(turnoEventoDTO.getEventoId());
		
		if(lstTurnoEventoDTO != null && !lstTurnoEventoDTO.isEmpty()){
			List<HspPrescipcionesDTO> listaPrescripciones = listarPrescripciones(turnoEventoDTO.getEventoId());
			List<HspPrescripcionesDTO> listaTomas = urgControlEnfermeriaDAO.obtenerListaTomas(turnoEventoDTO);
			
			// An explicit iterator is used because prescriptions are removed while looping.
			// listarPrescripciones returns a fresh ArrayList, so remove() is supported there.
			Iterator<HspPrescipcionesDTO> it = listaPrescripciones.iterator();
			while (it.hasNext()) {
				HspPrescipcionesDTO prescripcion = it.next();
				for (HspPrescripcionesDTO toma : listaTomas) {
					// A dose belongs to a prescription only when both the prescription type and
					// the id match, because ids from different per-type tables can coincide.
					// Objects.equals treats two nulls as equal. The nested scan costs
					// prescriptions × doses comparisons.
					if( Objects.equals(toma.getTipoPrescripcionId(), prescripcion.getTipoPrescripcionId())
						&& Objects.equals(toma.getPrescripcionId(), prescripcion.getId())) {
						List<HspPrescripcionesDTO> tmp = prescripcion.getTomas();
						if(tmp==null) {
							tmp = new ArrayList<HspPrescripcionesDTO>();
						}
						tmp.add(toma);
						prescripcion.setTomas(tmp);
					}
				}
				// A prescription whose tomas list is still null after the scan matched no dose and
				// is left out of the response.
				if(prescripcion.getTomas()==null) {
					it.remove();
				}
			}
			return new RespuestaGenerica(OK, msjOK,"listaPrescripciones", listaPrescripciones);
		}else{
			return new RespuestaGenerica(ERROR,"El evento indicado no tiene turnos. <PEI01>");
		}
	}
	
	/**
	 * Folds flat care-plan rows into a tree, bottom-up: NIC lists keyed by nocId, NOC lists keyed
	 * by nandaId, NANDA lists keyed by gpoPlanId, then one plan object per gpoPlanId. Each NIC
	 * gets the shift confirmations of its NIC group.
	 */
	@Override
	public RespuestaGenerica obtenerPlanesCuidados(TurnoEventoDTO turnoEventoDTO){
		List<HspPlanesCuidadoDTO> lista = urgControlEnfermeriaDAO.obtenPlanesCuidados(turnoEventoDTO);
		List<HspConfirmacionesDTO> listas = urgControlEnfermeriaDAO.obtenerConfirmaciones(turnoEventoDTO);
		
		// Confirmations are indexed by NIC group and then by shift id. Two confirmations with the
		// same group and shift overwrite each other, and the later row wins.
		Map<Integer,Map<Integer,HspConfirmacionesDTO>> mapConfirmacionesNic = new HashMap<Integer,Map<Integer,HspConfirmacionesDTO>>();
		for(HspConfirmacionesDTO dto : listas) {
			Map<Integer,HspConfirmacionesDTO> mapConfirmacionesTurno = mapConfirmacionesNic.get(dto.getGpoNic());
			if(mapConfirmacionesTurno==null) {
				mapConfirmacionesTurno = new HashMap<Integer,HspConfirmacionesDTO>();
			}
			mapConfirmacionesTurno.put(dto.getTurnoId(),dto);
			mapConfirmacionesNic.put(dto.getGpoNic(), mapConfirmacionesTurno);
		}
		
		// NIC lists are keyed by nocId alone, so rows with the same nocId under different NANDAs
		// or plans all feed and share one list.
		Map<Integer,List<HspPceNicDTO>> listaNics = new HashMap<Integer,List<HspPceNicDTO>>();
		for(HspPlanesCuidadoDTO dto : lista) {
			List<HspPceNicDTO> lstTmp = listaNics.get(dto.getNocId());
			if(lstTmp==null)
				lstTmp = new ArrayList<HspPceNicDTO>();
			lstTmp.add(new HspPceNicDTO(dto.getEstatusNic(),dto.getNocId(),dto.getGpoNicId(),dto.getNicId(),dto.getNomNic(),dto.getCveNic(),mapConfirmacionesNic.get(dto.getGpoNicId())));
			listaNics.put(dto.getNocId(), lstTmp);
		}
		// Deduplicates rows by nocId using a TreeSet with a nocId comparator. The first row for
		// each id is kept, and the result is sorted ascending by nocId. For example, rows (nanda
		// 10, noc 100, nic A), (10, 100, B) and (10, 101, C) leave the 100 and 101 rows, with NIC
		// lists 100→[A,B] and 101→[C]. comparingInt unboxes the id, so a null id throws here.
		lista = lista
			      .stream()
			      .collect(Collectors.collectingAndThen(
			          Collectors.toCollection(() -> new TreeSet<>(Comparator.comparingInt(HspPlanesCuidadoDTO::getNocId))),
			          ArrayList::new));
		
		// One NOC entry per distinct nocId row, grouped under its nandaId, each carrying the NIC
		// list built above. Continuing the example, 10→[100, 101].
		Map<Integer,List<HspPceNocDTO>> listaNocs = new HashMap<Integer,List<HspPceNocDTO>>();
		for(HspPlanesCuidadoDTO dto : lista) {
			List<HspPceNocDTO> lstTmp = listaNocs.get(dto.getNandaId());
			if(lstTmp==null)
				lstTmp = new ArrayList<HspPceNocDTO>();
			lstTmp.add(new HspPceNocDTO(dto.getEstatusNoc(),dto.getNandaId(),dto.getGpoNocId(),dto.getNocId(),dto.getNomNoc(),dto.getCveNoc(),listaNics.get(dto.getNocId())));
			listaNocs.put(dto.getNandaId(), lstTmp);
		}
		// Same TreeSet deduplication, now keeping one row per nandaId in ascending order, so each
		// NANDA is emitted once.
		lista = lista
			      .stream()
			      .collect(Collectors.collectingAndThen(
			          Collectors.toCollection(() -> new TreeSet<>(Comparator.comparingInt(HspPlanesCuidadoDTO::getNandaId))),
			          ArrayList::new));
		
		// NANDA entries are grouped by gpoPlanId, each carrying its NOC list.
		Map<Integer,List<HspPceNandaDTO>> listaNandas = new HashMap<Integer,List<HspPceNandaDTO>>();
		for(HspPlanesCuidadoDTO dto : lista) {
			List<HspPceNandaDTO> lstTmp = listaNandas.get(dto.getGpoPlanId());
			if(lstTmp==null)
				lstTmp = new ArrayList<HspPceNandaDTO>();
			lstTmp.add(new HspPceNandaDTO(dto.getEstatusNanda(),dto.getGpoNandaId(),dto.getNandaId(),dto.getNomNanda(),dto.getCveNanda(),listaNocs.get(dto.getNandaId())));
			listaNandas.put(dto.getGpoPlanId(), lstTmp);
		}
		// The last deduplication leaves one row per gpoPlanId. That row supplies the plan-level
		// fields (event, pce, status, name, key) of the plan built below.
		lista = lista
			      .stream()
			      .collect(Collectors.collectingAndThen(
			          Collectors.toCollection(() -> new TreeSet<>(Comparator.comparingInt(HspPlanesCuidadoDTO::getGpoPlanId))),
			          ArrayList::new));
		
		
		// Plans come out in ascending gpoPlanId order, because the TreeSet sorted them. An empty
		// row list yields an empty listaPlanes.
		List<HspPcePlanDTO> listaPlanes = new ArrayList<HspPcePlanDTO>();
		for(HspPlanesCuidadoDTO dto : lista) {
			listaPlanes.add(new HspPcePlanDTO(dto.getGpoPlanId(),dto.getEventoId(),dto.getPceId(),dto.getEstatusId(),dto.getEstatusPlan(),dto.getNomPlan(),dto.getCvePlan(),listaNandas.get(dto.getGpoPlanId())));
		}
		
		return new RespuestaGenerica(OK,msjOK,"listaPlanes",listaPlanes);
	}

	/**
	 * Records that a NIC group was performed in a shift. This only works while that shift is
	 * active, and at most one confirmation is allowed per shift and group.
	 */
	@Override
	public RespuestaGenerica confirmarIntervencion(HspConfirmacionesDTO dto) {
		CorePceConfirmacionesDTO entidad = new CorePceConfirmacionesDTO();
		
		// getTurnoActivoById returns null for a shift that is not active, and that is the only
		// condition tested before the duplicate check.
		TurnoEventoDTO turnoEventoDTO = urgControlEnfermeriaDAO.getTurnoActivoById(dto.getTurnoId());
		if(turnoEventoDTO == null) {
			return new RespuestaGenerica(ERROR,"No se puede confirmar la intervención debido a que debe estar dentro del horario activo del turno en cuestión.");
		}
		// The fetched shift DTO is stamped with the current time and reused as the confirmation
		// query's filter, so the duplicate check runs against that shift's current confirmations.
		turnoEventoDTO.setFecha(new Date());
		List<HspConfirmacionesDTO> listaConfirmaciones = urgControlEnfermeriaDAO.obtenerConfirmaciones(turnoEventoDTO);
		// A match on both shift id and NIC group means the intervention is already confirmed, so
		// nothing is saved.
		for(HspConfirmacionesDTO c : listaConfirmaciones) {
			if(Objects.equals(c.getTurnoId(), dto.getTurnoId()) && Objects.equals(c.getGpoNic(), dto.getGpoNic())){
				return new RespuestaGenerica(ERROR,"La intervención inicada ya se encuentra confirmada.");
			}
		}
		
		entidad.setTurnoId(dto.getTurnoId());
		entidad.setPceGrupoEventoNicId(dto.getGpoNic());
		entidad.setTurnoId(dto.getTurnoId());
		entidad.setFechaRegistro(new Date());
		entidad.setEstatus(1);
		entidad.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
		
		// The status returned is the mapper's insert result, not the OK constant.
		return new RespuestaGenerica(urgControlEnfermeriaDAOMyBatis.guardarCorePceConfirmaciones(entidad),msjOK);
	}

	/**
	 * Soft-reverses a plan confirmation. The row is kept with status 0 and a cancellation date and
	 * user, and this is allowed only while the confirmation's shift is active.
	 */
	@Override
	public RespuestaGenerica desconfirmarIntervencion(HspConfirmacionesDTO dto) {
		CorePceConfirmacionesDTO entidad = urgControlEnfermeriaDAOMyBatis.obtenerCorePceConfirmaciones(dto.getConfirmaId());
		if(entidad == null) {
			return new RespuestaGenerica(ERROR,"No se encontró la confirmación solicitada.");
		}
		// The active-shift check uses the shift stored on the confirmation, not one sent by the
		// caller.
		TurnoEventoDTO turnoEventoDTO = urgControlEnfermeriaDAO.getTurnoActivoById(entidad.getTurnoId());
		if(turnoEventoDTO == null) {
			return new RespuestaGenerica(ERROR,"No se puede desconfirmar la intervención debido a que debe estar dentro del horario activo del turno en cuestión.");
		}
		entidad.setFechaAnulacion(new Date());
		entidad.setEstatus(0);
		entidad.setUsuarioAnulacion(SecurityContextHolder.getContext().getAuthentication().getName());
		return new RespuestaGenerica(urgControlEnfermeriaDAOMyBatis.actualizarCorePceConfirmaciones(entidad),msjOK);
	}

	/**
	 * Creates an already-confirmed dose for a prescription from a loosely typed map, then writes
	 * the charges that the prescription type implies. All writes share the class transaction, so
	 * any exception below undoes the vital-sign record, the dose and any charge rows already
	 * inserted.
	 */
	@Override
	public RespuestaGenerica agregarToma(Map<String, Object> dto){
		
		// The map values are cast directly: ids, hour and minutes must be Integer, and "fecha"
		// must be a Long of epoch milliseconds that is present, because it is unboxed before any
		// parameter check. cantidad may be any Number or absent.
		Integer prescripcionId = (Integer) dto.get("prescripcionId");
		Integer tipoPrescripcionId = (Integer) dto.get("tipoPrescripcionId");
		Float cantidad = dto.get("cantidad")!=null?((Number)dto.get("cantidad")).floatValue():null;
		Integer hora = (Integer) dto.get("hora");
		Integer minutos = (Integer) dto.get("minutos");
		Date fecha = new Date((Long) dto.get("fecha"));
		
		// One load timestamp is taken up front and shared by every charge row this call creates,
		// so they can be grouped by it.
		Date fechaCarga = new Date();
		
		UrgPrescripcionesTomasDTO toma = new UrgPrescripcionesTomasDTO();
		
		//Haciendo split para la prestación
		BigDecimal decimales = null;
		Integer cantidad2 = null;
		Integer prId = null;
		Integer combinadoId = null;
		Boolean agregar = false;
		
		// Prescription id, type, hour and minutes are all required; a missing one ends in <AT00>.
		if(tipoPrescripcionId!=null && prescripcionId!=null
		&& hora!=null && minutos!=null) {
			Integer eventoId;
			switch(tipoPrescripcionId) {
				// Medication: billed by quantity against the product of its material, plus one
				// unit of the diluent's product when a diluent is set. cantidad must be present
				// here, or the unboxing below throws.
				case 1: 
					//Validación con eventos bloqueados
					CorePrescripcionesMedicamentosDTO corePrescripcionesMedicamento = corePrescripcionesDAOMyBatis.obtenerCorePrescripcionesMedicamento(prescripcionId);
					if(corePrescripcionesMedicamento == null) {
						throw new RuntimeException("La prescripción indicada no existe. <AT01>");
					}
					if(accesoRolesDAO.validarEventoBloqueado(corePrescripcionesMedicamento.getPacEventoDTO().getEventoId())) {
						throw new RuntimeException("El evento se encuentra bloqueado");
					}
					//Consultando cantidad
					cantidad2 = ((Number)dto.get("cantidad")).intValue();
					decimales = new BigDecimal(Float.toString(cantidad))
						.setScale(2, RoundingMode.CEILING)
						.subtract(new BigDecimal(cantidad2.intValue()));
					agregar = true;
					
					//Consultando el producto/prestación asociado
					CexMedicamentosMaterialesDTO prdPres = urgControlEnfermeriaDAOMyBatis.obtenerCexMedicamentosMateriales(corePrescripcionesMedicamento.getMedicamentoMaterialesId());
					// obtenerCexMedicamentosMateriales must find the material; a null result fails
					// on this dereference and rolls back the call.
					prId = prdPres.getProductoPrestacionId();
					
					//Si tiene medicamento combinado
					if(corePrescripcionesMedicamento.getDiluyenteId()!=null) {
						CexMedicamentosMaterialesDTO prdComb = urgControlEnfermeriaDAOMyBatis.obtenerCexMedicamentosMateriales(corePrescripcionesMedicamento.getDiluyenteId());
						combinadoId = prdComb.getProductoPrestacionId();
					}
					eventoId = corePrescripcionesMedicamento.getPacEventoDTO().getEventoId();
					break;
				// Diet: always billed as exactly one unit of the dieta id, whatever the quantity
				// sent.
				case 2: 
					//Validación con eventos bloqueados
					CorePrescripcionesDietasDTO corePrescripcionesDietas = corePrescripcionesDAOMyBatis.obtenerCorePrescripcionesDietas(prescripcionId);
					if(corePrescripcionesDietas == null) {
						throw new RuntimeException("La prescripción indicada no existe. <AT02>");
					}
					if(accesoRolesDAO.validarEventoBloqueado(corePrescripcionesDietas.getPacEventoDTO().getEventoId())) {
						throw new RuntimeException("El evento se encuentra bloqueado");
					}
					//Agregando la dieta como prestación 1 vez
					agregar = true;
					cantidad2 = 1;
					prId = corePrescripcionesDietas.getDietaId();
					eventoId = corePrescripcionesDietas.getPacEventoDTO().getEventoId();
					break;
				// Vital sign: nothing is billed. Instead, a vital-sign record holding cantidad as
				// the measured value is inserted first, and its generated id is stored on the
				// dose.
				case 3: 
					
					//Validación con eventos bloqueados
					CorePrescripcionesSvDTO corePrescripcionesSv = corePrescripcionesDAOMyBatis.obtenerCorePrescripcionesSv(prescripcionId);
					if(corePrescripcionesSv == null) {
						throw new RuntimeException("La prescripción indicada no existe. <AT03>");
					}
					if(accesoRolesDAO.validarEventoBloqueado(corePrescripcionesSv.getPacEventoDTO().getEventoId())) {
						throw new RuntimeException("El evento se encuentra bloqueado");
					}
					eventoId = corePrescripcionesSv.getPacEventoDTO().getEventoId();
					
					CexSvTomaDTO signoVital = new CexSvTomaDTO();
					signoVital.setFechaRegistro(new Date());
					signoVital.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
					signoVital.setAdmSignosVitalesId(corePrescripcionesSv.getSvId());
					signoVital.setPacEventoId(corePrescripcionesSv.getPacEventoDTO().getEventoId());
					signoVital.setPacPacienteId(corePrescripcionesSv.getPacEventoDTO().getPacienteId());
					// For this type cantidad is the measured value itself and may be null, since
					// nothing here unboxes it.
					signoVital.setValor(cantidad);
					
					// An insert count of 0 aborts with <AT04>. Otherwise getSvTomaId is read back,
					// which relies on the insert filling in the generated key.
					if(urgControlEnfermeriaDAOMyBatis.guardarCexSvToma(signoVital)==0){
						throw new RuntimeException("Ocurrió un error al registrar la toma de signos vitales. <AT04>");
					}else {
						toma.setSvTomaId(signoVital.getSvTomaId());
					}
					break;
				// Oxygen: only the optional attached medication is billed, as one combined unit.
				// cantidad is the dose length in minutes, used below to derive the dose's end
				// time.
				case 4:
					//Validación con eventos bloqueados
					CorePrescripcionesOxigenoDTO corePrescripcionesOxigeno = corePrescripcionesDAOMyBatis.obtenerCorePrescripcionesOxigeno(prescripcionId);
					if(corePrescripcionesOxigeno == null) {
						throw new RuntimeException("La prescripción indicada no existe. <AT05>");
					}
					if(accesoRolesDAO.validarEventoBloqueado(corePrescripcionesOxigeno.getPacEventoDTO().getEventoId())) {
						throw new RuntimeException("El evento se encuentra bloqueado");
					}
					if(corePrescripcionesOxigeno.getMedicamentoId()!=null) {
						agregar = true;
						CexMedicamentosMaterialesDTO prdComb = urgControlEnfermeriaDAOMyBatis.obtenerCexMedicamentosMateriales(corePrescripcionesOxigeno.getMedicamentoId());
						combinadoId = prdComb.getProductoPrestacionId();
					}
					eventoId = corePrescripcionesOxigeno.getPacEventoDTO().getEventoId();
					break;
				// Solution: same quantity split as a medication, with the solution's product as
				// the main item and the optional medication as the combined item.
				case 5: 
					//Validación con eventos bloqueados
					CorePrescripcionesSolucionesDTO corePrescripcionesSoluciones = corePrescripcionesDAOMyBatis.obtenerCorePrescripcionesSoluciones(prescripcionId);
					if(corePrescripcionesSoluciones == null) {
						throw new RuntimeException("La prescripción indicada no existe. <AT06>");
					}
					if(accesoRolesDAO.validarEventoBloqueado(corePrescripcionesSoluciones.getPacEventoDTO().getEventoId())) {
						throw new RuntimeException("El evento se encuentra bloqueado");
					}
					cantidad2 = ((Number)dto.get("cantidad")).intValue();
					decimales = new BigDecimal(Float.toString(cantidad))
							.setScale(2, RoundingMode.CEILING)
							.subtract(new BigDecimal(cantidad2.intValue()));
					agregar = true;
					//Consultando el producto/prestación asociado
					CexMedicamentosMaterialesDTO prdPres2 = urgControlEnfermeriaDAOMyBatis.obtenerCexMedicamentosMateriales(corePrescripcionesSoluciones.getSolucionId());
					prId = prdPres2.getProductoPrestacionId();

					//Si tiene medicamento combinado
					if(corePrescripcionesSoluciones.getMedicamentoId()!=null) {
						CexMedicamentosMaterialesDTO prdComb = urgControlEnfermeriaDAOMyBatis.obtenerCexMedicamentosMateriales(corePrescripcionesSoluciones.getMedicamentoId());
						combinadoId = prdComb.getProductoPrestacionId();
					}
					eventoId = corePrescripcionesSoluciones.getPacEventoDTO().getEventoId();
					break;
				// Care: only the existence and blocked-event checks apply, and there is no
				// billing.
				case 6: 
					//Validación con eventos bloqueados
					CorePrescripcionesCuidadosDTO corePrescripcionesCuidados = corePrescripcionesDAOMyBatis.obtenerCorePrescripcionesCuidados(prescripcionId);
					if(corePrescripcionesCuidados == null) {
						throw new RuntimeException("La prescripción indicada no existe. <AT07>");
					}
					if(accesoRolesDAO.validarEventoBloqueado(corePrescripcionesCuidados.getPacEventoDTO().getEventoId())) {
						throw new RuntimeException("El evento se encuentra bloqueado");
					}
					eventoId = corePrescripcionesCuidados.getPacEventoDTO().getEventoId();
					break;
				// Any type outside 1 to 6 is rejected with <AT08> before anything is written.
				default:
					throw new RuntimeException("Tipo de prescripción no existente. <AT08>");
			}
			// Every branch that reaches here has set eventoId from the prescription's event, so
			// this catches prescriptions whose event id is null.
			if(eventoId==null) {
				throw new RuntimeException("Ocurrió un error al obtener el evento asociado. <AT09>");
			}

			//--------------Validación de acceso, usuario, rol y permisos
			try {
				// Access check for the current user on the event. Any RuntimeException it throws
				// is rethrown with its message only. The arguments true and 3 are passed through
				// as they stand.
				accesoRolesDAO.validarEventoMyBatis(eventoId, true, 3);
			}catch(RuntimeException e) {throw new RuntimeException(e.getMessage());}
			
			//Agregando toma de medicamento
			fecha.setHours(hora);
			fecha.setMinutes(minutos);
			fecha.setSeconds(1);
			
			// A new dose is stored with status 2 and its confirmation user and date already filled
			// in, the same state that confirmarToma writes.
			toma.setEstatus(2);
			toma.setTipoPrescripcionId(tipoPrescripcionId);
			toma.setPrescripcionId(prescripcionId);
			toma.setFecha(fecha);
			// Truncation drops the milliseconds left over from the original epoch value, so stored
			// times sit on whole seconds and range comparisons line up.
			Instant instant1 = toma.getFecha().toInstant();
			instant1 = instant1.truncatedTo(ChronoUnit.SECONDS);
			toma.setFecha(Date.from(instant1));
			
			toma.setCantidad(cantidad);
			toma.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
			toma.setUsuarioConfirmacion(SecurityContextHolder.getContext().getAuthentication().getName());
			toma.setFechaRegistro(new Date());
			toma.setFechaConfirmacion(new Date());
			
			//Validando la toma de oxígeno
			if(toma.getTipoPrescripcionId()==4) {
		
				// End time is the start plus cantidad minutes, minus one second, so back-to-back
				// doses do not share an instant. For example, a start of 10:30:01 with 15 minutes
				// gives 10:45:00. cantidad must be present for oxygen, or longValue() fails.
				toma.setFechaFin(new Date(toma.getFecha().getTime()+toma.getCantidad().longValue()*60*1000-1000));

				Instant instant2 = toma.getFechaFin().toInstant();
				instant2 = instant2.truncatedTo(ChronoUnit.SECONDS);
				toma.setFechaFin(Date.from(instant2));
				
				// Rejects an oxygen dose whose start-to-end window overlaps an existing dose of
				// the same event.
				if(urgControlEnfermeriaDAO.existenTomasOxigenoRango(eventoId,toma.getFecha(),toma.getFechaFin())) {
					throw new RuntimeException("Ya existen tomas vigentes en el rango de duración de la toma. No es posible agregar tomas en conflicto.");
				}
			}
			
			// A 0 insert count aborts with <AT10>. The dose's getPrescripcionTomaId is read after
			// this insert for the link rows, so the insert must fill in the generated id.
			if(corePrescripcionesDAOMyBatis.guardarUrgPrescripcionesTomas(toma)!=0) {
				if(agregar) {
					// One charge DTO and one link DTO are reused for every row. All fields are
					// re-set before each insert, and the generated prestación id is read right
					// after its own insert.
					PacEventoPrestacionDTO eventoPrestacion = new PacEventoPrestacionDTO();
					TomaEventoPrestacionDTO tomaEventoPrestacion = new TomaEventoPrestacionDTO();
					
					if(cantidad2!=null) {
						// One charge row of quantity 1 per whole unit, each with its own link row
						// to the dose. cantidad2 of 0 inserts nothing here.
						for(int i=1;i<=cantidad2;i++) {
							PacEventoDTO pacEvento = urgControlEnfermeriaDAOMyBatis.obtenerPacEvento(eventoId);
							eventoPrestacion.setCantidad(1f);
							eventoPrestacion.setFechaCarga(fechaCarga);
							eventoPrestacion.setFechaRegistro(new Date());
							eventoPrestacion.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
							eventoPrestacion.setEventoId(eventoId);
							eventoPrestacion.setPrestacionDefault(0);
							eventoPrestacion.setPrductoPrestacionId(prId);
		
							eventoPrestacion.setOrigenPrestacion(null);
							eventoPrestacion.setTipoAgenteUbicacionId(4);
							// The charge's actor comes from the event's getEarUrgId, reloaded on
							// each pass; tipoAgenteUbicacionId is the fixed 4 used by all charge
							// rows in this class.
							eventoPrestacion.setActorId(pacEvento.getEarUrgId());
							
							// Each charge insert and each link insert must report exactly 1 row,
							// or the whole call rolls back.
							if(urgControlEnfermeriaDAOMyBatis.guardarPacEventoPrestacion(eventoPrestacion)!=1) {throw new RuntimeException("Ocurrió un error al registrar el evento prestacion");}
							tomaEventoPrestacion.setUsuarioRegistra(SecurityContextHolder.getContext().getAuthentication().getName());
							tomaEventoPrestacion.setFechaRegistro(new Date());
							tomaEventoPrestacion.setEventoPrestacionId(eventoPrestacion.getEventoPrestacionId());
							tomaEventoPrestacion.setTomaId(toma.getPrescripcionTomaId());
							if(urgControlEnfermeriaDAOMyBatis.guardarUrgTomaEventoPrestacion(tomaEventoPrestacion)!=1) {throw new RuntimeException("Ocurrió un error al registrar el evento prestacion");}
						}
					}
					// The fraction is billed only when it is greater than zero, so a whole
					// quantity like 3.00 leaves no extra row.
					if(decimales!=null && decimales.compareTo(BigDecimal.ZERO)>0) {
						PacEventoDTO pacEvento = urgControlEnfermeriaDAOMyBatis.obtenerPacEvento(eventoId);
						eventoPrestacion.setCantidad(decimales.floatValue());
						eventoPrestacion.setFechaCarga(fechaCarga);
						eventoPrestacion.setFechaRegistro(new Date());
						eventoPrestacion.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
						eventoPrestacion.setEventoId(pacEvento.getEventoId());
						eventoPrestacion.setPrestacionDefault(0);
						eventoPrestacion.setPrductoPrestacionId(prId);
	
						eventoPrestacion.setOrigenPrestacion(null);
						eventoPrestacion.setTipoAgenteUbicacionId(4);
						eventoPrestacion.setActorId(pacEvento.getEarUrgId());
						
						if(urgControlEnfermeriaDAOMyBatis.guardarPacEventoPrestacion(eventoPrestacion)!=1) {throw new RuntimeException("Ocurrió un error al registrar el evento prestacion");}
						tomaEventoPrestacion.setUsuarioRegistra(SecurityContextHolder.getContext().getAuthentication().getName());
						tomaEventoPrestacion.setFechaRegistro(new Date());
						tomaEventoPrestacion.setEventoPrestacionId(eventoPrestacion.getEventoPrestacionId());
						tomaEventoPrestacion.setTomaId(toma.getPrescripcionTomaId());
						if(urgControlEnfermeriaDAOMyBatis.guardarUrgTomaEventoPrestacion(tomaEventoPrestacion)!=1) {throw new RuntimeException("Ocurrió un error al registrar el evento prestacion");}
					}
					// The combined product (diluent or attached medication) is always billed as
					// one extra unit, independent of the quantity.
					if(combinadoId!=null) {
						PacEventoDTO pacEvento = urgControlEnfermeriaDAOMyBatis.obtenerPacEvento(eventoId);
						eventoPrestacion.setCantidad(1f);
						eventoPrestacion.setFechaCarga(fechaCarga);
						eventoPrestacion.setFechaRegistro(new Date());
						eventoPrestacion.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
						eventoPrestacion.setEventoId(pacEvento.getEventoId());
						eventoPrestacion.setPrestacionDefault(0);
						eventoPrestacion.setPrductoPrestacionId(combinadoId);
	
						eventoPrestacion.setOrigenPrestacion(null);
						eventoPrestacion.setTipoAgenteUbicacionId(4);
						eventoPrestacion.setActorId(pacEvento.getEarUrgId());
						
						if(urgControlEnfermeriaDAOMyBatis.guardarPacEventoPrestacion(eventoPrestacion)!=1) {throw new RuntimeException("Ocurrió un error al registrar el evento prestacion");}
						tomaEventoPrestacion.setUsuarioRegistra(SecurityContextHolder.getContext().getAuthentication().getName());
						tomaEventoPrestacion.setFechaRegistro(new Date());
						tomaEventoPrestacion.setEventoPrestacionId(eventoPrestacion.getEventoPrestacionId());
						tomaEventoPrestacion.setTomaId(toma.getPrescripcionTomaId());
						if(urgControlEnfermeriaDAOMyBatis.guardarUrgTomaEventoPrestacion(tomaEventoPrestacion)!=1) {throw new RuntimeException("Ocurrió un error al registrar el evento prestacion");}
					}
				}
			}else {
				throw new RuntimeException("Ocurrió un error al agregar la toma. <AT10>");
			}
		}else {
			throw new RuntimeException("Parámetros insuficientes. <AT00>");
		}
		// Reached only when every write above succeeded; every failure path throws instead of
		// returning.
		return new RespuestaGenerica(OK, msjOK);
	}

	/**
	 * Confirms an existing dose and generates the same charges as agregarToma, using the dose's
	 * own quantity or, when that is null, the prescribed one. Vital-sign doses also require the
	 * measured value in valorObtenido.
	 */
	@Override
	public RespuestaGenerica confirmarToma(HspPrescripcionesDTO dto) {
		if(dto.getTomaId()!=null) {
			
			// A dose id that is not found ends in <CT01>. A prescription that is not found fails
			// on the dereference inside the switch, not with a coded message.
			UrgPrescripcionesTomasDTO toma = urgControlEnfermeriaDAOMyBatis.obtenerUrgPrescripcionesTomasById(dto.getTomaId());
			Integer cantidad = null;
			BigDecimal decimales = null;
			Boolean agregar = false;
			Date fechaCarga = new Date();
			Integer eventoId = null;
			//Consultando el producto/prestación asociado
			Integer prescripcionId = null;
			Integer combinadoId = null;
			
			if(toma!=null) {
				
				// There is no default branch. An unknown type skips every check and billing setup
				// but still reaches the status update below.
				switch(toma.getTipoPrescripcionId()) {
					case 1: 
						
						CorePrescripcionesMedicamentosDTO pMed = corePrescripcionesDAOMyBatis.obtenerCorePrescripcionesMedicamento(toma.getPrescripcionId());
						if(accesoRolesDAO.validarEventoBloqueado(pMed.getPacEventoDTO().getEventoId())) {
							throw new RuntimeException("El evento se encuentra bloqueado");
						}
						//Agregando toma a prestación
						agregar = true;
						// Quantity falls back to the prescribed amount when the dose was never
						// modified. The split works as in agregarToma: for example, 1.25 gives one
						// 1-unit charge and one 0.25 charge.
						Float cantidadMed = toma.getCantidad()!=null?toma.getCantidad():pMed.getCantidad();
						cantidad = cantidadMed.intValue();
						decimales = new BigDecimal(Float.toString(cantidadMed))
								.setScale(2, RoundingMode.CEILING)
								.subtract(new BigDecimal(cantidad.intValue()));
						eventoId = pMed.getPacEventoDTO().getEventoId();
						
						//Consultando el producto/prestación asociado
						CexMedicamentosMaterialesDTO prdPres = urgControlEnfermeriaDAOMyBatis.obtenerCexMedicamentosMateriales(pMed.getMedicamentoMaterialesId());
						prescripcionId = prdPres.getProductoPrestacionId();
						
						//Si tiene medicamento combinado
						if(pMed.getDiluyenteId()!=null) {
							CexMedicamentosMaterialesDTO prdComb = urgControlEnfermeriaDAOMyBatis.obtenerCexMedicamentosMateriales(pMed.getDiluyenteId());
							combinadoId = prdComb.getProductoPrestacionId();
						}
						break;
					case 2: 
						
						CorePrescripcionesDietasDTO pDiet = corePrescripcionesDAOMyBatis.obtenerCorePrescripcionesDietas(toma.getPrescripcionId());
						if(accesoRolesDAO.validarEventoBloqueado(pDiet.getPacEventoDTO().getEventoId())) {
							throw new RuntimeException("El evento se encuentra bloqueado");
						}
						//Agregando la dieta como prestación 1 vez
						agregar = true;
						cantidad = 1;
						eventoId = pDiet.getPacEventoDTO().getEventoId();
						prescripcionId = pDiet.getDietaId();
						break;
					case 3: 
						
						CorePrescripcionesSvDTO pSv = corePrescripcionesDAOMyBatis.obtenerCorePrescripcionesSv(toma.getPrescripcionId());
						if(accesoRolesDAO.validarEventoBloqueado(pSv.getPacEventoDTO().getEventoId())) {
							throw new RuntimeException("El evento se encuentra bloqueado");
						}
						break;
					case 4:
						
						CorePrescripcionesOxigenoDTO pOxi = corePrescripcionesDAOMyBatis.obtenerCorePrescripcionesOxigeno(toma.getPrescripcionId());
						if(accesoRolesDAO.validarEventoBloqueado(pOxi.getPacEventoDTO().getEventoId())) {
							throw new RuntimeException("El evento se encuentra bloqueado");
						}
						// For oxygen, eventoId is set only when a medication is attached, which is
						// also the only time agregar is true, so the charge block never runs with
						// a null event here.
						if(pOxi.getMedicamentoId()!=null) {
							agregar = true;
							eventoId = pOxi.getPacEventoDTO().getEventoId();
							CexMedicamentosMaterialesDTO prdComb = urgControlEnfermeriaDAOMyBatis.obtenerCexMedicamentosMateriales(pOxi.getMedicamentoId());
							combinadoId = prdComb.getProductoPrestacionId();
						}
						break;
					case 5: 
						
						CorePrescripcionesSolucionesDTO pSol = corePrescripcionesDAOMyBatis.obtenerCorePrescripcionesSoluciones(toma.getPrescripcionId());
						if(accesoRolesDAO.validarEventoBloqueado(pSol.getPacEventoDTO().getEventoId())) {
							throw new RuntimeException("El evento se encuentra bloqueado");
						}
						agregar = true;
						Float cantidadSol = toma.getCantidad()!=null?toma.getCantidad():pSol.getCantidad();
						cantidad = cantidadSol.intValue();
						decimales = new BigDecimal(Float.toString(cantidadSol))
								.setScale(2, RoundingMode.CEILING)
								.subtract(new BigDecimal(cantidad.intValue()));
						eventoId = pSol.getPacEventoDTO().getEventoId();
						
						//Consultando el producto/prestación asociado
						CexMedicamentosMaterialesDTO prdPres2 = urgControlEnfermeriaDAOMyBatis.obtenerCexMedicamentosMateriales(pSol.getSolucionId());
						prescripcionId = prdPres2.getProductoPrestacionId();
						
						//Si tiene medicamento combinado
						if(pSol.getMedicamentoId()!=null) {
							CexMedicamentosMaterialesDTO prdComb = urgControlEnfermeriaDAOMyBatis.obtenerCexMedicamentosMateriales(pSol.getMedicamentoId());
							combinadoId = prdComb.getProductoPrestacionId();
						}
						break;
					case 6: 
						
						CorePrescripcionesCuidadosDTO pCuid = corePrescripcionesDAOMyBatis.obtenerCorePrescripcionesCuidados(toma.getPrescripcionId());
						if(accesoRolesDAO.validarEventoBloqueado(pCuid.getPacEventoDTO().getEventoId())) {
							throw new RuntimeException("El evento se encuentra bloqueado");
						}
						break;
				}
				
				// For vital signs, the measured value must be sent, and a vital-sign record is
				// inserted whose id is stored on the dose before the update.
				if(toma.getTipoPrescripcionId()==3) {
					if(dto.getValorObtenido()!=null) {
						
						CorePrescripcionesSvDTO prescripcion = corePrescripcionesDAOMyBatis.obtenerCorePrescripcionesSv(toma.getPrescripcionId());
						if(prescripcion == null) {
							throw new RuntimeException("La prescripción solicitada no existe. <CT03>");
						}
						if(accesoRolesDAO.validarEventoBloqueado(prescripcion.getPacEventoDTO().getEventoId())) {
							throw new RuntimeException("El evento se encuentra bloqueado");
						}
						CexSvTomaDTO signoVital = new CexSvTomaDTO();
						signoVital.setFechaRegistro(new Date());
						signoVital.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
						signoVital.setAdmSignosVitalesId(prescripcion.getSvId());
						signoVital.setPacEventoId(prescripcion.getPacEventoDTO().getEventoId());
						signoVital.setPacPacienteId(prescripcion.getPacEventoDTO().getPacienteId());
						signoVital.setValor(dto.getValorObtenido());
						if(urgControlEnfermeriaDAOMyBatis.guardarCexSvToma(signoVital)==0){
							throw new RuntimeException("Ocurrió un error al registrar la toma de signos vitales. <CT04>");
						}else {
							toma.setSvTomaId(signoVital.getSvTomaId());
						}
					}else {
						throw new RuntimeException("Parámetros insuficientes. <CT02>");
					}
				}
				// Status 2 and the confirmation user and date are written whatever the dose's
				// previous state was.
				toma.setEstatus(2);
				toma.setUsuarioConfirmacion(SecurityContextHolder.getContext().getAuthentication().getName());
				toma.setFechaConfirmacion(new Date());
				
				// The update count doubles as the response status. A count of 0 gives the error
				// message, and charges are generated only when exactly one row was updated.
				int respuesta = urgControlEnfermeriaDAOMyBatis.actualizarUrgPrescripcionesTomas(toma);
				
				if(agregar && respuesta == 1) {
					PacEventoPrestacionDTO eventoPrestacion = new PacEventoPrestacionDTO();
					TomaEventoPrestacionDTO tomaEventoPrestacion = new TomaEventoPrestacionDTO();
					
					if(cantidad!=null) {
						for(int i=1;i<=cantidad;i++) {
							PacEventoDTO pacEvento = urgControlEnfermeriaDAOMyBatis.obtenerPacEvento(eventoId);
							eventoPrestacion.setCantidad(1f);
							eventoPrestacion.setFechaCarga(fechaCarga);
							eventoPrestacion.setFechaRegistro(new Date());
							eventoPrestacion.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
							eventoPrestacion.setEventoId(pacEvento.getEventoId());
							eventoPrestacion.setPrestacionDefault(0);
							eventoPrestacion.setPrductoPrestacionId(prescripcionId);
		
							eventoPrestacion.setOrigenPrestacion(null);
							eventoPrestacion.setTipoAgenteUbicacionId(4);
							eventoPrestacion.setActorId(pacEvento.getEarUrgId());
							
							if(urgControlEnfermeriaDAOMyBatis.guardarPacEventoPrestacion(eventoPrestacion)!=1) {throw new RuntimeException("Ocurrió un error al registrar el evento prestacion");}
							tomaEventoPrestacion.setUsuarioRegistra(SecurityContextHolder.getContext().getAuthentication().getName());
							tomaEventoPrestacion.setFechaRegistro(new Date());
							tomaEventoPrestacion.setEventoPrestacionId(eventoPrestacion.getEventoPrestacionId());
							tomaEventoPrestacion.setTomaId(toma.getPrescripcionTomaId());
							if(urgControlEnfermeriaDAOMyBatis.guardarUrgTomaEventoPrestacion(tomaEventoPrestacion)!=1) {throw new RuntimeException("Ocurrió un error al registrar el evento prestacion");}
						}
					}
					
					if(decimales!=null && decimales.compareTo(BigDecimal.ZERO)>0) {
						PacEventoDTO pacEvento = urgControlEnfermeriaDAOMyBatis.obtenerPacEvento(eventoId);
						eventoPrestacion.setCantidad(decimales.floatValue());
						eventoPrestacion.setFechaCarga(fechaCarga);
						eventoPrestacion.setFechaRegistro(new Date());
						eventoPrestacion.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
						eventoPrestacion.setEventoId(pacEvento.getEventoId());
						eventoPrestacion.setPrestacionDefault(0);
						eventoPrestacion.setPrductoPrestacionId(prescripcionId);
	
						eventoPrestacion.setOrigenPrestacion(null);
						eventoPrestacion.setTipoAgenteUbicacionId(4);
						eventoPrestacion.setActorId(pacEvento.getEarUrgId());
						
						if(urgControlEnfermeriaDAOMyBatis.guardarPacEventoPrestacion(eventoPrestacion)!=1) {throw new RuntimeException("Ocurrió un error al registrar el evento prestacion");}
						tomaEventoPrestacion.setUsuarioRegistra(SecurityContextHolder.getContext().getAuthentication().getName());
						tomaEventoPrestacion.setFechaRegistro(new Date());
						tomaEventoPrestacion.setEventoPrestacionId(eventoPrestacion.getEventoPrestacionId());
						tomaEventoPrestacion.setTomaId(toma.getPrescripcionTomaId());
						if(urgControlEnfermeriaDAOMyBatis.guardarUrgTomaEventoPrestacion(tomaEventoPrestacion)!=1) {throw new RuntimeException("Ocurrió un error al registrar el evento prestacion");}
					}
					if(combinadoId!=null) {
						PacEventoDTO pacEvento = urgControlEnfermeriaDAOMyBatis.obtenerPacEvento(eventoId);
						eventoPrestacion.setCantidad(1f);
						eventoPrestacion.setFechaCarga(fechaCarga);
						eventoPrestacion.setFechaRegistro(new Date());
						eventoPrestacion.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
						eventoPrestacion.setEventoId(pacEvento.getEventoId());
						eventoPrestacion.setPrestacionDefault(0);
						eventoPrestacion.setPrductoPrestacionId(combinadoId);
	
						eventoPrestacion.setOrigenPrestacion(null);
						eventoPrestacion.setTipoAgenteUbicacionId(4);
						eventoPrestacion.setActorId(pacEvento.getEarUrgId());
						
						if(urgControlEnfermeriaDAOMyBatis.guardarPacEventoPrestacion(eventoPrestacion)!=1) {throw new RuntimeException("Ocurrió un error al registrar el evento prestacion");}
						tomaEventoPrestacion.setUsuarioRegistra(SecurityContextHolder.getContext().getAuthentication().getName());
						tomaEventoPrestacion.setFechaRegistro(new Date());
						tomaEventoPrestacion.setEventoPrestacionId(eventoPrestacion.getEventoPrestacionId());
						tomaEventoPrestacion.setTomaId(toma.getPrescripcionTomaId());
						if(urgControlEnfermeriaDAOMyBatis.guardarUrgTomaEventoPrestacion(tomaEventoPrestacion)!=1) {throw new RuntimeException("Ocurrió un error al registrar el evento prestacion");}
					}
				}
				// The status here is the raw update count, not OK or ERROR.
				return new RespuestaGenerica(respuesta,respuesta==0?"Ocurrió un error al confirmar la toma solicitada.":msjOK);
			}else {
				throw new RuntimeException("La toma solicitada no existe. <CT01>");
			}
		}else {
			throw new RuntimeException("Parámetros insuficientes. <CT00>");
		}
	}
	
	/**
	 * Annuls a dose. After the per-type blocked-event check it stores the reason (motivoId),
	 * status 3 and the cancellation date and user. No charge rows are touched.
	 */
	@Override
	public RespuestaGenerica anularToma(HspPrescripcionesDTO dto) {
		if(dto.getTomaId()!=null) {
			UrgPrescripcionesTomasDTO toma = urgControlEnfermeriaDAOMyBatis.obtenerUrgPrescripcionesTomasById(dto.getTomaId());
			
			if(toma!=null) {
				// There is no default branch, so an unknown type is annulled without any
				// blocked-event check.
				switch(toma.getTipoPrescripcionId()) {
					case 1: 
						
						CorePrescripcionesMedicamentosDTO pMed = corePrescripcionesDAOMyBatis.obtenerCorePrescripcionesMedicamento(toma.getPrescripcionId());
						if(accesoRolesDAO.validarEventoBloqueado(pMed.getPacEventoDTO().getEventoId())) {
							throw new RuntimeException("El evento se encuentra bloqueado");
						}
						break;
					case 2: 
						
						CorePrescripcionesDietasDTO pDiet = corePrescripcionesDAOMyBatis.obtenerCorePrescripcionesDietas(toma.getPrescripcionId());
						if(accesoRolesDAO.validarEventoBloqueado(pDiet.getPacEventoDTO().getEventoId())) {
							throw new RuntimeException("El evento se encuentra bloqueado");
						}
						break;
					case 3: 
						
						CorePrescripcionesSvDTO pSv = corePrescripcionesDAOMyBatis.obtenerCorePrescripcionesSv(toma.getPrescripcionId());
						if(accesoRolesDAO.validarEventoBloqueado(pSv.getPacEventoDTO().getEventoId())) {
							throw new RuntimeException("El evento se encuentra bloqueado");
						}
						break;
					case 4:
						
						CorePrescripcionesOxigenoDTO pOxi = corePrescripcionesDAOMyBatis.obtenerCorePrescripcionesOxigeno(toma.getPrescripcionId());
						if(accesoRolesDAO.validarEventoBloqueado(pOxi.getPacEventoDTO().getEventoId())) {
							throw new RuntimeException("El evento se encuentra bloqueado");
						}
						break;
					case 5: 
						
						CorePrescripcionesSolucionesDTO pSol = corePrescripcionesDAOMyBatis.obtenerCorePrescripcionesSoluciones(toma.getPrescripcionId());
						if(accesoRolesDAO.validarEventoBloqueado(pSol.getPacEventoDTO().getEventoId())) {
							throw new RuntimeException("El evento se encuentra bloqueado");
						}
						break;
					case 6: 
						
						CorePrescripcionesCuidadosDTO pCuid = corePrescripcionesDAOMyBatis.obtenerCorePrescripcionesCuidados(toma.getPrescripcionId());
						if(accesoRolesDAO.validarEventoBloqueado(pCuid.getPacEventoDTO().getEventoId())) {
							throw new RuntimeException("El evento se encuentra bloqueado");
						}
						break;
				}
				toma.setMotivoAnulacionId(dto.getMotivoId());
				toma.setEstatus(3);
				toma.setFechaAnulacion(new Date());
				toma.setUsuarioAnulacion(SecurityContextHolder.getContext().getAuthentication().getName());
				
				//Cambiar status a la toma
				int respuesta = urgControlEnfermeriaDAOMyBatis.actualizarUrgPrescripcionesTomasAnular(toma);
				// The status is the update count, so an update that changes nothing reports 0
				// along with the <AT02> message.
				return new RespuestaGenerica(respuesta,respuesta==0?"Ocurrió un error al anular la toma solicitada. <AT02>":msjOK);
			}else {
				throw new RuntimeException("La toma solicitada no existe. <AT01>");
			}
		}else {
			throw new RuntimeException("Parámetros insuficientes. <AT00>");
		}
	}

	/**
	 * Undoes a dose's confirmation within five minutes of it. The dose goes back to status 1, and
	 * its charge rows and any vital-sign record are deleted, unless a charge already has changes
	 * or conciliations.
	 */
	@Override
	public RespuestaGenerica anularConfirmacion(HspPrescripcionesDTO dto) {
		if(dto.getTomaId()!=null) {
			UrgPrescripcionesTomasDTO toma = urgControlEnfermeriaDAOMyBatis.obtenerUrgPrescripcionesTomasById(dto.getTomaId());
			if(toma!=null) {
				switch(toma.getTipoPrescripcionId()) {
					case 1: 
						
						CorePrescripcionesMedicamentosDTO pMed = corePrescripcionesDAOMyBatis.obtenerCorePrescripcionesMedicamento(toma.getPrescripcionId());
						if(accesoRolesDAO.validarEventoBloqueado(pMed.getPacEventoDTO().getEventoId())) {
							throw new RuntimeException("El evento se encuentra bloqueado");
						}
						break;
					case 2: 
						
						CorePrescripcionesDietasDTO pDiet = corePrescripcionesDAOMyBatis.obtenerCorePrescripcionesDietas(toma.getPrescripcionId());
						if(accesoRolesDAO.validarEventoBloqueado(pDiet.getPacEventoDTO().getEventoId())) {
							throw new RuntimeException("El evento se encuentra bloqueado");
						}
						break;
					case 3: 
						
						CorePrescripcionesSvDTO pSv = corePrescripcionesDAOMyBatis.obtenerCorePrescripcionesSv(toma.getPrescripcionId());
						if(accesoRolesDAO.validarEventoBloqueado(pSv.getPacEventoDTO().getEventoId())) {
							throw new RuntimeException("El evento se encuentra bloqueado");
						}
						break;
					case 4:
						
						CorePrescripcionesOxigenoDTO pOxi = corePrescripcionesDAOMyBatis.obtenerCorePrescripcionesOxigeno(toma.getPrescripcionId());
						if(accesoRolesDAO.validarEventoBloqueado(pOxi.getPacEventoDTO().getEventoId())) {
							throw new RuntimeException("El evento se encuentra bloqueado");
						}
						break;
					case 5: 
						
						CorePrescripcionesSolucionesDTO pSol = corePrescripcionesDAOMyBatis.obtenerCorePrescripcionesSoluciones(toma.getPrescripcionId());
						if(accesoRolesDAO.validarEventoBloqueado(pSol.getPacEventoDTO().getEventoId())) {
							throw new RuntimeException("El evento se encuentra bloqueado");
						}
						break;
					case 6: 
						
						CorePrescripcionesCuidadosDTO pCuid = corePrescripcionesDAOMyBatis.obtenerCorePrescripcionesCuidados(toma.getPrescripcionId());
						if(accesoRolesDAO.validarEventoBloqueado(pCuid.getPacEventoDTO().getEventoId())) {
							throw new RuntimeException("El evento se encuentra bloqueado");
						}
						break;
				}
				// A dose with no confirmation date cannot be un-confirmed; this test comes before
				// the time window check.
				if(toma.getFechaConfirmacion()==null) {
					throw new RuntimeException("La toma solicitada no se encuentra confirmada.");
				}
				// The window is 5 × 60 × 1000 = 300,000 ms from the confirmation date. Confirmed
				// at 10:00:00, a request at 10:04:59 passes and one at 10:05:01 is refused.
				if((new Date().getTime()-toma.getFechaConfirmacion().getTime())<=5*60*1000) {
					
					//Si tiene signos vitales asociados
					Integer svTomaId = toma.getSvTomaId();
					
					// svTomaId is saved before being cleared here, so the vital-sign record can
					// still be found and deleted after the update.
					toma.setEstatus(1);
					toma.setUsuarioConfirmacion(null);
					toma.setFechaConfirmacion(null);
					toma.setSvTomaId(null);
					
					// The dose update runs before the charge checks. A refusal thrown later is
					// still safe because the transaction rollback restores the dose.
					int respuesta = urgControlEnfermeriaDAOMyBatis.actualizarUrgPrescripcionesTomas(toma);
					
					if(respuesta==1) {
						
						//Validar si hubo prestación para eliminarla si es que se ha generado 
						List<TomaPrestacionDTO> lista = urgControlEnfermeriaDAOMyBatis.listarPrestaciones(toma.getPrescripcionTomaId());
						// No linked charges (null or empty) skips straight to the vital-sign
						// cleanup.
						if(null != lista 
								&& !lista.isEmpty()) {
							Integer count =0;
							for(TomaPrestacionDTO registro: lista) {
								// For each linked charge, its billing rows are scanned, and
								// bandera becomes 1 as soon as one of them blocks the undo.
								List<TomaPrestacionDTO> cargos =urgControlEnfermeriaDAOMyBatis.cargargosByEventoPrestacion(registro.getPrestacionId());
								if(cargos.size()>0) {
									int bandera=0;
									for(int y=0; y<cargos.size();y++) {
										// a charge with no insurer rows comes back as a null row
										if(cargos.get(y)==null) continue;
										// When a commercial id is present, a modificadoComercial
										// other than 0 blocks at once. A value of 0 blocks only if
										// a conciliation exists for that commercial charge. The
										// particular side is consulted only when the commercial
										// fields are null.
										if(cargos.get(y).getModificadoComercial()!=null  && cargos.get(y).getComercialId()!=null) {
											if(cargos.get(y).getModificadoComercial()==0) {
												List<TomaPrestacionDTO> concilComercial =urgControlEnfermeriaDAOMyBatis.concilBycargosComercial(cargos.get(y).getComercialId());
												if(concilComercial.size()>0) {
													bandera =1;
													// Setting y to the list size ends the scan after the
													// first blocking row.
													y=cargos.size();
												}
											}else {
												bandera =1;
												y=cargos.size();
											}
										}else if(cargos.get(y).getModificadoParticular() !=null && cargos.get(y).getParticularId() !=null){
											if(cargos.get(y).getModificadoParticular()==0) {
												List<TomaPrestacionDTO> concilParticular =urgControlEnfermeriaDAOMyBatis.concilByCargosParticular(cargos.get(y).getParticularId());
												if(concilParticular.size()>0) {
													bandera =1;
													y=cargos.size();
												}
											}else {
												bandera =1;
												y=cargos.size();
											}
										}
									}
									// count is the number of charges with at least one blocking
									// row. A single one refuses the whole undo.
									if(bandera!=0) {
										count++;
									}
								}
							}
							if(count!=0) {
								throw new RuntimeException("La toma no puede ser desconfirmada ya que existen modificaciones o pagos en los cargos generados.");
							}
								
							
							// Deletion runs only after every charge has passed the check, so the
							// refusal above never leaves a partial delete. Each charge row is
							// removed first, then the dose-to-charge link row found through
							// registro.getTomaId().
							for(TomaPrestacionDTO registro: lista) {
								//eliminar pacacienteEvento prestacion_entrada_salida
								PacEventoPrestacionDTO eventoPrestacion = pacEventoPrestacionDAOMyBatis.obtenerPacEventoPrestacion(registro.getPrestacionId());
								if(urgControlEnfermeriaDAOMyBatis.eliminarPacEventoPrestacion(eventoPrestacion)==1) {
									//eliminar urg_toma_evento_prestacion
									TomaEventoPrestacionDTO tomaPrestacion = urgControlEnfermeriaDAOMyBatis.obtenerTomaEventoPrestacion(registro.getTomaId());
									if(urgControlEnfermeriaDAOMyBatis.eliminarTomaEventoPrestacion(tomaPrestacion)!=1) {throw new RuntimeException("Ocurrió un error al eliminar las prestaciones");}
								}else {
									throw new RuntimeException("Ocurrió un error al eliminar las prestaciones");
								}
							}
						}
						//Se elimina el signo vital tomado
						if(toma.getTipoPrescripcionId()==3) {
							// A missing vital-sign id or a record that is not found is skipped
							// silently. A delete that reports 0 rows rolls back with <ACT02>.
							if(svTomaId!=null) {
								CexSvTomaDTO signoVital = urgControlEnfermeriaDAOMyBatis.obtenerCexSvToma(svTomaId);
								if(signoVital!=null) {
									if(urgControlEnfermeriaDAOMyBatis.eliminarCexSvToma(signoVital)==0) {throw new RuntimeException("Ocurrió un error al eliminar la toma de signos vitales. <ACT02>");}
								}
							}
						}
						// Success returns OK, with the dose update count under "informacion".
						return new RespuestaGenerica(OK, msjOK, "informacion", respuesta);
					}else {
						throw new RuntimeException("Ocurrió un error al anular la confirmación de toma.");
					}
				}else {
					// Past the five-minute window nothing is changed and this exception is thrown.
					throw new RuntimeException("La confirmación de la toma no se puede anular ya que el tiempo de tolerancia de 5 minutos ha transcurrido.");
				}
			}else {
				throw new RuntimeException("La toma solicitada no existe. <ACT01>");
			}
		}else {
			throw new RuntimeException("Parámetros insuficientes. <ACT00>");
		}
	}

	/**
	 * Returns the two reason catalogues in one map, under motivosModificacion and
	 * motivosAnulacion, for the modify and annul dialogs.
	 */
	@Override
	public RespuestaGenerica obtenerMotivosModificacionAnulacionToma() {
		Map<String, Object> informacion = new HashMap<String, Object>();
		informacion.put("motivosModificacion",urgControlEnfermeriaDAOMyBatis.obtenerMotivosModificacionToma());
		informacion.put("motivosAnulacion",urgControlEnfermeriaDAOMyBatis.obtenerMotivosAnulacionToma());
		return new RespuestaGenerica(OK,msjOK,informacion);
	}

	/**
	 * Lowers the quantity (or, for oxygen, the duration in minutes) of a dose. The previous value
	 * is logged first with the reason. Failures inside the try are returned as ERROR responses and
	 * the transaction is marked rollback-only instead of propagating.
	 */
	@Override
	public RespuestaGenerica modificarToma(HspPrescripcionesDTO dto) {
		if(dto.getTomaId()!=null) {
			if(dto.getMotivoId()!=null) {
				if(dto.getCantidad()!=null) {
					
					UrgPrescripcionesTomasDTO toma = urgControlEnfermeriaDAOMyBatis.obtenerUrgPrescripcionesTomasById(dto.getTomaId());
					
					if(toma!=null) {
						// The log row records who changed the dose, when and why. Its quantity is
						// the value before this change.
						UrgBitacoraTomasDTO bitacoraTomas = new UrgBitacoraTomasDTO();
						try {
							
							bitacoraTomas.setTomaId(dto.getTomaId());
							bitacoraTomas.setMotivoModificacionId(dto.getMotivoId());
							bitacoraTomas.setFechaRegistro(new Date());
							bitacoraTomas.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
							
							// Both values must be set by the switch; types outside 1, 4 and 5
							// leave them null and end in <MT05A> or <MT05B>.
							Float cantidadPrescrita = null;
							Integer eventoId = null;
							
							//Cantidad prescrita oficial
							switch(toma.getTipoPrescripcionId()) {
								// Medication and solution are capped by the prescribed quantity.
								case 1: 
									CorePrescripcionesMedicamentosDTO pMed = corePrescripcionesDAOMyBatis.obtenerCorePrescripcionesMedicamento(toma.getPrescripcionId());
									if(accesoRolesDAO.validarEventoBloqueado(pMed.getPacEventoDTO().getEventoId())) {
										throw new RuntimeException("El evento se encuentra bloqueado");
									}
									cantidadPrescrita = pMed.getCantidad();
									eventoId = pMed.getPacEventoDTO().getEventoId();
									break;
								case 5: 
									CorePrescripcionesSolucionesDTO pSol = corePrescripcionesDAOMyBatis.obtenerCorePrescripcionesSoluciones(toma.getPrescripcionId());
									if(accesoRolesDAO.validarEventoBloqueado(pSol.getPacEventoDTO().getEventoId())) {
										throw new RuntimeException("El evento se encuentra bloqueado");
									}
									cantidadPrescrita = pSol.getCantidad();
									eventoId = pSol.getPacEventoDTO().getEventoId();
									break;
								case 4:
									CorePrescripcionesOxigenoDTO pOxi = corePrescripcionesDAOMyBatis.obtenerCorePrescripcionesOxigeno(toma.getPrescripcionId());
									if(accesoRolesDAO.validarEventoBloqueado(pOxi.getPacEventoDTO().getEventoId())) {
										throw new RuntimeException("El evento se encuentra bloqueado");
									}
									// Oxygen is capped by the prescribed duration in minutes,
									// which must be non-null.
									cantidadPrescrita = pOxi.getMinutosDuracionToma().floatValue();
									eventoId = pOxi.getPacEventoDTO().getEventoId();
									break;
								// Diet, vital-sign and care doses are refused with <MT04>, since
								// they have no adjustable quantity.
								case 2:
								case 3:
								case 6:
									throw new RuntimeException("El tipo de la toma solicitada no es modificable. <MT04>");
							}
							if(cantidadPrescrita==null) {
								throw new RuntimeException("Ocurrió un error al obtener la cantidad prescrita. <MT05A>");
							}
							if(eventoId==null) {
								throw new RuntimeException("Ocurrió un error al obtener el evento. <MT05B>");
							}
							
							// Only reductions or equal values pass. For example, with 2.0
							// prescribed, 1.5 is accepted and 2.5 is refused with <MT05B>.
							if(dto.getCantidad()<=cantidadPrescrita) {
								
								// The logged value is the dose's current quantity, or the
								// prescribed one if the dose was never modified.
								if(toma.getCantidad()==null) {
									bitacoraTomas.setCantidad(cantidadPrescrita);
								}else {
									bitacoraTomas.setCantidad(toma.getCantidad());
								}
								//Agregando registro de toma
								if(urgControlEnfermeriaDAOMyBatis.guardarUrgBitacoraTomas(bitacoraTomas)==0) {
									throw new RuntimeException("Error al registrar la operación solicitada. <MT06>");
								}
								
								toma.setCantidad(dto.getCantidad());
								
								Map<String, Object> salida = new HashMap<String, Object>();
								
								//Validando la toma de oxígeno
								if(toma.getTipoPrescripcionId()==4) {
									
									// The end time is recomputed as start plus the new minutes
									// minus one second. For example, a start of 08:00:01 with 20
									// minutes gives 08:20:00. salida receives this Date before the
									// truncation below.
									toma.setFechaFin(new Date(toma.getFecha().getTime()+dto.getCantidad().longValue()*60*1000-1000));
									salida.put("fechaFin", toma.getFechaFin());
									Instant instant2 = toma.getFechaFin().toInstant();
									instant2 = instant2.truncatedTo(ChronoUnit.SECONDS);
									toma.setFechaFin(Date.from(instant2));
									
									// The overlap check excludes this dose's own id, so shortening
									// a dose does not conflict with itself.
									if(urgControlEnfermeriaDAO.existenTomasOxigenoRangoTomaId(eventoId,toma.getFecha(),toma.getFechaFin(),toma.getPrescripcionTomaId())) {
										throw new RuntimeException("Existen tomas vigentes en el rango de duración de la toma. No es posible modificar tomas si entran en conflicto. <MT07>");
									}
								}
								
								// The status is the update count. salida is empty except for
								// oxygen doses, where it holds fechaFin.
								int respuesta = urgControlEnfermeriaDAOMyBatis.actualizarUrgPrescripcionesTomasModificacion(toma);
								
								return new RespuestaGenerica(respuesta, msjOK, salida);
							}else {
								throw new RuntimeException("No es posible incrementar la cantidad prescrita por el médico. <MT05B>");
							}
						}catch(Exception x) {
							// Marking the transaction rollback-only undoes the log insert even
							// though an ERROR response is returned normally, not thrown.
							TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
							return new RespuestaGenerica(ERROR,x.getMessage());
						}
					}else {
						throw new RuntimeException("La toma solicitada no existe. <MT03>");
					}
				}else {
					throw new RuntimeException("Parámetros insuficientes. <MT02>");
				}
			}else {
				throw new RuntimeException("Parámetros insuficientes. <MT01>");
			}
		}else {
			throw new RuntimeException("Parámetros insuficientes. <MT00>");
		}
	}

	
	/**
	 * Collects every prescription of the event in a fixed type order: medications, diets, vital
	 * signs, oxygen, solutions, care. The result is a new, modifiable list, so the caller can
	 * remove entries while iterating.
	 */
	private List<HspPrescipcionesDTO> listarPrescripciones(int eventoId){
		List<HspPrescipcionesDTO> lista = new ArrayList<HspPrescipcionesDTO>();
		lista.addAll(corePrescripcionesDAO.listarPrescripcionesMedicamentos(eventoId));
		lista.addAll(corePrescripcionesDAO.listarPrescripcionesDietas(eventoId));
		lista.addAll(corePrescripcionesDAO.listarPrescripcionesSv(eventoId));
		lista.addAll(corePrescripcionesDAO.listarPrescripcionesOxigeno(eventoId));
		lista.addAll(corePrescripcionesDAO.listarPrescripcionesSoluciones(eventoId));
		lista.addAll(corePrescripcionesDAO.listarPrescripcionesCuidados(eventoId));
		return lista;
	}
}
