/*
 * Serves the nursing-control screens of a hospital event: it reads shifts, prescriptions with
 * their doses, and care plans, and it adds, confirms, voids, unconfirms and modifies doses. Reads
 * go through the interface DAOs or the MyBatis DAOs, and most writes go through the MyBatis ones.
 * Each dose-writing method loads the prescription that matches the dose type (1 to 6), stops if
 * accesoRolesDAO reports the event as blocked, and then updates the dose. For billable types it
 * also inserts one event-service row per whole unit, one for the fraction and one for a combined
 * product, each linked back to the dose. Failures are thrown as RuntimeException so the
 * class-level transaction rolls back every insert made earlier in the same call.
 */
package com.talvemex.his.mdb.HSP.services.impl;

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
import com.talvemex.his.mdb.HSP.dao.HspControlEnfermeriaDAO;
import com.talvemex.his.mdb.HSP.dto.HspBitacoraTomasDTO;
import com.talvemex.his.mdb.HSP.dto.HspConfirmacionesDTO;
import com.talvemex.his.mdb.HSP.dto.HspPceNandaDTO;
import com.talvemex.his.mdb.HSP.dto.HspPceNicDTO;
import com.talvemex.his.mdb.HSP.dto.HspPceNocDTO;
import com.talvemex.his.mdb.HSP.dto.HspPcePlanDTO;
import com.talvemex.his.mdb.HSP.dto.HspPlanesCuidadoDTO;
import com.talvemex.his.mdb.HSP.dto.HspPrescripcionesDTO;
import com.talvemex.his.mdb.HSP.dto.HspPrescripcionesTomasDTO;
import com.talvemex.his.mdb.HSP.dto.HspTomaEventoPrestacionDTO;
import com.talvemex.his.mdb.HSP.dto.TurnoEventoDTO;
import com.talvemex.his.mdb.HSP.services.HspControlEnfermeriaService;
import com.talvemex.his.mdb.dao.mybatis.Core.CorePrescripcionesDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.HSP.HspControlEnfermeriaDAOMyBatis;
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

@Service("hspControlEnfermeriaService")
@Transactional
public class HspControlEnfermeriaServiceImpl implements HspControlEnfermeriaService{

    /**
     * Status codes taken from EstatusResponse and passed as the first argument of
     * RespuestaGenerica; they are instance fields, but nothing in this class ever reassigns them.
     */
    private int OK = EstatusResponse.OK.getEstatus();
	private int ERROR = EstatusResponse.ERROR.getEstatus();
	/**
	 * Message attached to every successful response built in this class.
	 */
	private String msjOK = "Servicio ejecutado correctamente";

	/**
	 * Interface DAO used for shift, dose and confirmation queries, the active-shift lookup and the
	 * oxygen overlap checks.
	 */
	@Resource
	private HspControlEnfermeriaDAO hspControlEnfermeriaDAO;
	
	/**
	 * Used only by listarPrescripciones to gather the prescriptions of all six kinds for one
	 * event.
	 */
	@Resource
	private CorePrescripcionesDAO corePrescripcionesDAO;
	
	/**
	 * Supplies the blocked-event check that every dose-writing method calls, plus the event
	 * validation in agregarToma.
	 */
	@Resource
	private AccesoRolesDAO accesoRolesDAO;
	
	/**
	 * MyBatis DAO that performs most of the inserts, updates and deletes on doses, vital signs,
	 * confirmations and event-service rows.
	 */
	@Autowired
	HspControlEnfermeriaDAOMyBatis hspControlEnfermeriaDAOMyBatis;

	/**
	 * Loads one prescription of a given type by id and inserts new doses.
	 */
	@Autowired
	CorePrescripcionesDAOMyBatis corePrescripcionesDAOMyBatis;
	
	/*(non-Javadoc)
	 * @see com.talvemex.his.mdb.HSP.services.HspControlEnfermeriaService#obtenerTomasPorTipoId(com.talvemex.his.mdb.HSP.dto.TurnoEventoDTO)
	 */
	@Override
	public RespuestaGenerica obtenerTomasPorTipoId(TurnoEventoDTO turnoEventoDTO) {
		// Runs the dose query once for each id in getConsultas and concatenates the results. The
		// same DTO is reused, so turnosId is overwritten on each pass and is left holding the last
		// id. Every element must be an Integer or the cast throws, and an empty list gives an
		// empty result.
		List<Object> respuesta = new ArrayList<>();
		for (Object turnoId : turnoEventoDTO.getConsultas() ) {
			turnoEventoDTO.setTurnosId((Integer)turnoId);
			respuesta.addAll( hspControlEnfermeriaDAO.obtenerTomasPorTipoId(turnoEventoDTO) );
		}
		return new RespuestaGenerica( this.OK, this.msjOK, "listaTomas", respuesta );
	}
	
	@Override
	public RespuestaGenerica listaTurnosEvento24hrs(TurnoEventoDTO dto) {
		// Turns each shift from the DAO into dated windows on the requested days. A shift whose
		// start hour exceeds its end hour crosses midnight: for example, 21:00–07:00 becomes
		// 00:00–07:00 on fechaInicio and 21:00–23:59 on fechaFin. With tipoFiltro 1 both halves
		// are returned; with any other value only one half is returned. Any exception is rethrown
		// as a RuntimeException that carries only the message.
		try {
			List<TurnoEventoDTO> listaTurnos = hspControlEnfermeriaDAO.lstTurnosEvento24HRS(dto);
			List<TurnoEventoDTO> listaTurnosNuevo = new ArrayList<>();
			TurnoEventoDTO tmp = null;
			if (dto.getTipoFiltro() == 1) {
				for(int j = 0; j < listaTurnos.size(); j++){
					// Each output entry is a clone, so the list from the DAO is left unchanged; a
					// second clone is taken for the second half because the first copy has already
					// been added.
					tmp = listaTurnos.get(j).clone();
					//validacion si hora de ini es mayor a hora fin
					if(listaTurnos.get(j).getHoraInicio() > listaTurnos.get(j).getHoraFin()) {
						//Se asigna la primer parte del turno
						tmp.setHoraInicio(0);
						// The deprecated Date setters work in the JVM's default time zone and
						// change only hours and minutes, so seconds and milliseconds of the
						// incoming fechaInicio carry over into the built bounds.
						tmp.setFechaInicio(new Date(dto.getFechaInicio().getTime()));
						tmp.getFechaInicio().setHours(0);
						tmp.getFechaInicio().setMinutes(0);
						tmp.setFechaFin(new Date(dto.getFechaInicio().getTime()));
						tmp.getFechaFin().setHours(listaTurnos.get(j).getHoraFin());
						tmp.getFechaFin().setMinutes(listaTurnos.get(j).getMinutosFin());
						// manana is tomorrow at midnight: now plus 86,400,000 ms, with hours,
						// minutes and seconds zeroed, and milliseconds dropped by truncating to
						// seconds.
						Date manana = new Date(new Date().getTime()+(60*60*24*1000));
						manana.setHours(0);
						manana.setMinutes(0);
						manana.setSeconds(0);
						Instant instant1 = manana.toInstant();
						instant1 = instant1.truncatedTo(ChronoUnit.SECONDS);
						manana = Date.from(instant1);
						// fechaRef is the requested start day at midnight, normalized in the same
						// way, so the two values are equal only when the requested day is
						// tomorrow.
						Date fechaRef = new Date(dto.getFechaInicio().getTime());
						fechaRef.setHours(0);
						fechaRef.setMinutes(0);
						fechaRef.setSeconds(0);
						Instant instant2 = fechaRef.toInstant();
						instant2 = instant2.truncatedTo(ChronoUnit.SECONDS);
						fechaRef = Date.from(instant2);
						tmp.setTurnoInicial(true);
						//setear si es el turno el de la parte 2 segun la hora de ini
						Date hoy = new Date(fechaRef.getTime());
						hoy.setHours(new Date().getHours());
						hoy.setMinutes(new Date().getMinutes());
						hoy.setSeconds(new Date().getSeconds());
						// Only when tomorrow is requested: if the current time of day is at or
						// past the shift start, the first half loses turnoInicial. Example: for a
						// shift 22:00–06:00 at 23:10, hoy is tomorrow 23:10, which is at or past
						// tomorrow 22:00, so tomorrow's 00:00–06:00 half is marked false.
						if( manana.getTime() == fechaRef.getTime()) {
							Date fechaTemp = new Date(hoy.getTime());
							fechaTemp.setHours(listaTurnos.get(j).getHoraInicio());
							fechaTemp.setMinutes(listaTurnos.get(j).getMinutosInicio());
							//si la fecha enviada es manana y ya paso la hora de inicio del turno, deja de ser turno inicial
							if(hoy.getTime()  >= fechaTemp.getTime()) {
								tmp.setTurnoInicial(false);
							}
						}
						listaTurnosNuevo.add(tmp);
						tmp = listaTurnos.get(j).clone();
						//Se asigna la segunda  parte del turno
						tmp.setHoraFin(24);
						tmp.setFechaInicio(new Date(dto.getFechaInicio().getTime()));
						tmp.getFechaInicio().setHours(listaTurnos.get(j).getHoraInicio());
						tmp.getFechaInicio().setMinutes(listaTurnos.get(j).getMinutosInicio());
						tmp.setFechaFin(new Date(dto.getFechaFin().getTime()));
						tmp.getFechaFin().setHours(23);
						tmp.getFechaFin().setMinutes(59);
						tmp.setTurnoInicial(true);
						listaTurnosNuevo.add(tmp);
					}else {
						//Se asigna el turno cae dentro del mismo dia
						tmp.setTurnoInicial(true);
						// A same-day shift keeps its own start and end hours; the start is placed
						// on fechaInicio and the end on fechaFin.
						tmp.setFechaInicio(new Date(dto.getFechaInicio().getTime()));
						tmp.getFechaInicio().setHours(listaTurnos.get(j).getHoraInicio());
						tmp.getFechaInicio().setMinutes(listaTurnos.get(j).getMinutosInicio());
						tmp.setFechaFin(new Date(dto.getFechaFin().getTime()));
						tmp.getFechaFin().setHours(listaTurnos.get(j).getHoraFin());
						tmp.getFechaFin().setMinutes(listaTurnos.get(j).getMinutosFin());
						listaTurnosNuevo.add(tmp);
					}
				}
			}else {
				Date hoy;
				// For any tipoFiltro other than 1, each overnight shift yields exactly one half,
				// chosen by comparing the current instant against the end of the first half.
				for(int j = 0; j < listaTurnos.size(); j++){
					tmp = listaTurnos.get(j).clone();
					//validacion si hora de ini es mayor a hora fin
					if(listaTurnos.get(j).getHoraInicio() > listaTurnos.get(j).getHoraFin()) {
						//Se asigna la primer parte del turno
						hoy = new Date();
						tmp.setHoraInicio(0);
						tmp.setFechaInicio(new Date(dto.getFechaInicio().getTime()));
						tmp.getFechaInicio().setHours(0);
						tmp.getFechaInicio().setMinutes(0);
						tmp.setFechaFin(new Date(dto.getFechaInicio().getTime()));
						tmp.getFechaFin().setHours(listaTurnos.get(j).getHoraFin());
						tmp.getFechaFin().setMinutes(listaTurnos.get(j).getMinutosFin());
						// Example: shift 19:00–07:00 with today requested. At 05:00 the first half
						// (00:00–07:00) is returned; at 08:00 the second half (19:00–23:59) is
						// returned instead. A future requested day always yields the first half
						// and a past one the second.
						if(hoy.getTime() <= tmp.getFechaFin().getTime()) {
							tmp.setTurnoInicial(true);
							listaTurnosNuevo.add(tmp);	
						}else {
							tmp = listaTurnos.get(j).clone();
							//Se asigna la segunda  parte del turno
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
					}else {
						//Se asigna el turno cae dentro del mismo dia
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
			return new RespuestaGenerica(this.OK, this.msjOK, "listaTurnos", listaTurnosNuevo);
		}catch(Exception e) {
			// Wrapping keeps the class's convention that failures surface as RuntimeException,
			// which also triggers rollback; the original exception type and stack trace are not
			// kept.
			throw new RuntimeException(e.getMessage());
		}
	}
	
	/*(non-Javadoc)
	 * @see com.talvemex.his.mdb.HSP.services.HspControlEnfermeriaService#getListTurnosEvento(com.talvemex.his.mdb.HSP.dto.TurnoEventoDTO)
	 */
	@Override
	public RespuestaGenerica getListTurnosEvento(TurnoEventoDTO turnoEventoDTO) {
		// Only the event id is used from the incoming DTO.
		return new RespuestaGenerica( this.OK, this.msjOK, "listaTurnos", hspControlEnfermeriaDAOMyBatis.lstTurnosEvento( turnoEventoDTO.getEventoId() ) );
	}
	
	/*(non-Javadoc)
	 * @see com.talvemex.his.mdb.HSP.services.HspControlEnfermeriaService#getPrescripcionesEventoId(com.talvemex.his.mdb.HSP.dto.TurnoEventoDTO)
	 */
	@Override
	public RespuestaGenerica getPrescripcionesEventoId(TurnoEventoDTO turnoEventoDTO) {
		// At least one active shift is required; a null result from the DAO is treated the same as
		// an empty one and gives an ERROR response with code PEI01.
		List<TurnoEventoDTO> lstTurnoEventoDTO = hspControlEnfermeriaDAOMyBatis.lstTurnosActivos( turnoEventoDTO.getEventoId() );
		if ( (lstTurnoEventoDTO == null) || (lstTurnoEventoDTO.isEmpty()) )
			return new RespuestaGenerica( ERROR, "El evento indicado no tiene turnos. <PEI01>" );
		// Prescriptions of all six types for the event, merged into one list.
		List<HspPrescipcionesDTO> listaPrescripciones = this.listarPrescripciones( turnoEventoDTO.getEventoId() );
		//Se agregan sus tomas.
		List<HspPrescripcionesDTO> listaTomas = hspControlEnfermeriaDAO.obtenerListaTomas(turnoEventoDTO);
		// A dose attaches only when both the type id and the prescription id match, so it cannot
		// land on a prescription of another type that has the same id. The nested loop does
		// prescriptions × doses comparisons.
		for ( Iterator<HspPrescipcionesDTO> it=listaPrescripciones.iterator(); it.hasNext(); ) {
			HspPrescipcionesDTO prescripcion = it.next();
			for (HspPrescripcionesDTO toma : listaTomas) {
				if ( (Objects.equals( toma.getTipoPrescripcionId(), prescripcion.getTipoPrescripcionId() )) && (Objects.equals( toma.getPrescripcionId(), prescripcion.getId() )) ) {
					// Appends to any list of doses the prescription already holds, creating the
					// list on the first match.
					List<HspPrescripcionesDTO> tmp = prescripcion.getTomas();
					if ( tmp == null )
						tmp = new ArrayList<>();
					tmp.add( toma );
					prescripcion.setTomas( tmp );
				}
			}
			// Prescriptions left without any dose are dropped through the iterator, which allows
			// removal during the loop without a ConcurrentModificationException.
			if ( prescripcion.getTomas() == null )
				it.remove();
		}
		return new RespuestaGenerica( this.OK, this.msjOK, "listaPrescripciones", listaPrescripciones);
	}

	/*(non-Javadoc)
	 * @see com.talvemex.his.mdb.HSP.services.HspControlEnfermeriaService#obtenerPlanesCuidados(com.talvemex.his.mdb.HSP.dto.TurnoEventoDTO)
	 */
	@Override
	public RespuestaGenerica obtenerPlanesCuidados(TurnoEventoDTO turnoEventoDTO){
		// Builds a plan → NANDA → NOC → NIC tree from flat rows, one row per NIC. Each level is
		// grouped by its parent key; then the rows are deduplicated on the child key so the next
		// level sees one row per node.
		List<HspPlanesCuidadoDTO> lista = hspControlEnfermeriaDAO.obtenPlanesCuidados(turnoEventoDTO);
		List<HspConfirmacionesDTO> listas = hspControlEnfermeriaDAO.obtenerConfirmaciones(turnoEventoDTO);

		// Confirmations are keyed by NIC group and then by shift; a later row with the same pair
		// replaces the earlier one.
		Map<Integer, Map<Integer, HspConfirmacionesDTO>> mapConfirmacionesNic = new HashMap<>();
		for ( HspConfirmacionesDTO dto : listas ) {
			Map<Integer, HspConfirmacionesDTO> mapConfirmacionesTurno = mapConfirmacionesNic.get( dto.getGpoNic() );
			if ( mapConfirmacionesTurno == null )
				mapConfirmacionesTurno = new HashMap<>();
			mapConfirmacionesTurno.put( dto.getTurnoId(), dto );
			mapConfirmacionesNic.put( dto.getGpoNic(), mapConfirmacionesTurno );
		}

		// Every row contributes one NIC to its NOC, carrying that NIC group's confirmation map
		// (null when it has none).
		Map<Integer, List<HspPceNicDTO>> listaNics = new HashMap<>();
		for ( HspPlanesCuidadoDTO dto : lista ) {
			List<HspPceNicDTO> lstTmp = listaNics.get(dto.getNocId());
			if ( lstTmp == null )
				lstTmp = new ArrayList<>();
			lstTmp.add( new HspPceNicDTO( dto.getEstatusNic(), dto.getNocId(), dto.getGpoNicId(), dto.getNicId(), dto.getNomNic(), dto.getCveNic(), mapConfirmacionesNic.get( dto.getGpoNicId() ) ) );
			listaNics.put( dto.getNocId(), lstTmp );
		}
		// The TreeSet comparator keeps the first row for each nocId and sorts them in ascending
		// order: rows with nocId 7, 3, 7 become [3, 7]. comparingInt unboxes the id, so a null
		// nocId throws.
		lista = lista.stream().collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparingInt(HspPlanesCuidadoDTO::getNocId))), ArrayList::new));

		Map<Integer, List<HspPceNocDTO>> listaNocs = new HashMap<>();
		for ( HspPlanesCuidadoDTO dto : lista ) {
			List<HspPceNocDTO> lstTmp = listaNocs.get(dto.getNandaId());
			if ( lstTmp ==  null )
				lstTmp = new ArrayList<>();
			// Each distinct NOC is added under its NANDA, along with the NIC list built above for
			// that nocId.
			lstTmp.add( new HspPceNocDTO( dto.getEstatusNoc(), dto.getNandaId(), dto.getGpoNocId(), dto.getNocId(), dto.getNomNoc(), dto.getCveNoc(), listaNics.get(dto.getNocId()) ) );
			listaNocs.put( dto.getNandaId(), lstTmp );
		}
		// Reduced to one row per nandaId, in the same way as above.
		lista = lista.stream().collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparingInt(HspPlanesCuidadoDTO::getNandaId))), ArrayList::new));

		Map<Integer, List<HspPceNandaDTO>> listaNandas = new HashMap<>();
		for ( HspPlanesCuidadoDTO dto : lista ) {
			List<HspPceNandaDTO> lstTmp = listaNandas.get(dto.getGpoPlanId());
			if ( lstTmp ==  null )
				lstTmp = new ArrayList<>();
			// Each distinct NANDA is added under its plan group, with its NOC list.
			lstTmp.add( new HspPceNandaDTO( dto.getEstatusNanda(), dto.getGpoNandaId(), dto.getNandaId(), dto.getNomNanda(), dto.getCveNanda(), listaNocs.get(dto.getNandaId())) );
			listaNandas.put( dto.getGpoPlanId(), lstTmp );
		}
		// Reduced to one row per gpoPlanId, which gives exactly one row per plan; plan-level
		// fields come from the first row kept for each plan.
		lista = lista.stream().collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparingInt(HspPlanesCuidadoDTO::getGpoPlanId))), ArrayList::new));

		List<HspPcePlanDTO> listaPlanes = new ArrayList<>();
		for ( HspPlanesCuidadoDTO dto : lista )
			listaPlanes.add( new HspPcePlanDTO( dto.getGpoPlanId(), dto.getEventoId(), dto.getPceId(), dto.getEstatusId(), dto.getEstatusPlan(), dto.getNomPlan(), dto.getCvePlan(), listaNandas.get(dto.getGpoPlanId())));
		return new RespuestaGenerica( this.OK, this.msjOK, "listaPlanes", listaPlanes );
	}
	
	/*(non-Javadoc)
	 * @see com.talvemex.his.mdb.HSP.services.HspControlEnfermeriaService#confirmarIntervencion(com.talvemex.his.mdb.HSP.dto.HspConfirmacionesDTO)
	 */
	@Override
	public RespuestaGenerica confirmarIntervencion(HspConfirmacionesDTO dto){
		CorePceConfirmacionesDTO entidad = new CorePceConfirmacionesDTO();
		// getTurnoActivoById returns null unless the shift is active at this moment, so
		// confirmation is allowed only during the shift's own hours.
		TurnoEventoDTO turnoEventoDTO = hspControlEnfermeriaDAO.getTurnoActivoById( dto.getTurnoId() );
		if ( turnoEventoDTO == null )
			return new RespuestaGenerica( this.ERROR, "No se puede confirmar la intervenci\u00f3n debido a que debe estar dentro del horario activo del turno en cuesti\u00f3n." );
		// The lookup of existing confirmations is driven by the active shift's DTO stamped with
		// the current time.
		turnoEventoDTO.setFecha( new Date() );
		List<HspConfirmacionesDTO> listaConfirmaciones = hspControlEnfermeriaDAO.obtenerConfirmaciones( turnoEventoDTO );
		// Rejects a second confirmation for the same shift and NIC group.
		for (HspConfirmacionesDTO c : listaConfirmaciones) {
			if ( (Objects.equals(c.getTurnoId(), dto.getTurnoId())) && (Objects.equals(c.getGpoNic(), dto.getGpoNic())) )
				return new RespuestaGenerica( this.ERROR, "La intervenci\u00f3n inicada ya se encuentra confirmada." );
		}
		entidad.setTurnoId( dto.getTurnoId() );
		entidad.setPceGrupoEventoNicId( dto.getGpoNic() );
		entidad.setTurnoId( dto.getTurnoId() );
		entidad.setFechaRegistro( new Date() );
		// Status 1 marks a live confirmation; desconfirmarIntervencion later sets it to 0.
		entidad.setEstatus( 1 );
		// The user name comes from the Spring Security context, so an authenticated request is
		// required.
		entidad.setUsuarioRegistro( SecurityContextHolder.getContext().getAuthentication().getName() );
		// The DAO's return value is used directly as the response status.
		return new RespuestaGenerica( hspControlEnfermeriaDAOMyBatis.guardarCorePceConfirmaciones( entidad ), this.msjOK );
	}
	
	/*(non-Javadoc)
	 * @see com.talvemex.his.mdb.HSP.services.HspControlEnfermeriaService#desconfirmarIntervencion(com.talvemex.his.mdb.HSP.dto.HspConfirmacionesDTO)
	 */
	@Override
	public RespuestaGenerica desconfirmarIntervencion(HspConfirmacionesDTO dto){
		// Unconfirming is a soft delete: the row is kept and gets status 0 plus the annulment date
		// and user.
		CorePceConfirmacionesDTO entidad = hspControlEnfermeriaDAOMyBatis.obtenerCorePceConfirmaciones(dto.getConfirmaId());
		if ( entidad == null )
			return new RespuestaGenerica( this.ERROR, "No se encontr\u00f3 la confirmaci\u00f3n solicitada." );
		// The active-shift check uses the turno stored on the confirmation, not any shift sent in
		// the request.
		TurnoEventoDTO turnoEventoDTO = hspControlEnfermeriaDAO.getTurnoActivoById( entidad.getTurnoId() );
		if ( turnoEventoDTO == null )
			return new RespuestaGenerica( this.ERROR, "No se puede desconfirmar la intervenci\u00f3n debido a que debe estar dentro del horario activo del turno en cuesti\u00f3n." );
		entidad.setFechaAnulacion( new Date() );
		entidad.setEstatus( 0 );
		entidad.setUsuarioAnulacion( SecurityContextHolder.getContext().getAuthentication().getName() );
		return new RespuestaGenerica( hspControlEnfermeriaDAOMyBatis.actualizarCorePceConfirmaciones( entidad ), this.msjOK );
	}
	

	/*(non-Javadoc)
	 * @see com.talvemex.his.mdb.HSP.services.HspControlEnfermeriaService#agregarToma(java.util.Map)
	 */
	@Override
	public RespuestaGenerica agregarToma(Map<String, Object> dto) {
		// Values are read from a loose map. hora, minutos, prescripcionId and tipoPrescripcionId
		// must be Integer; cantidad may be any Number and is converted to float.
		Integer prescripcionId = (Integer)dto.get("prescripcionId");
		String atraso = (String)dto.get("descripcion");
		Integer tipoPrescripcionId = (Integer)dto.get("tipoPrescripcionId");
		Float cantidad = (dto.get("cantidad")!=null)?((Number)dto.get("cantidad")).floatValue():null;
		Integer hora = (Integer)dto.get("hora");
		Integer minutos = (Integer)dto.get("minutos");
		// fecha must be present as a Long in epoch milliseconds; if it is missing, this line
		// throws before the parameter check below.
		Date fecha = new Date( ((Long)dto.get("fecha")).longValue() );

        // One load date is shared by every event-service row created in this call.
        Date fechaCarga = new Date();
		
		HspPrescripcionesTomasDTO toma = new HspPrescripcionesTomasDTO();
		
		BigDecimal decimales = null;
		Integer cantidad2 = null;
		Integer prId = null;
		Integer combinadoId = null;
		Boolean agregar = false;
		
		// Only these four values are mandatory here; cantidad is needed later for types 1, 3 (as
		// the vital-sign value), 4 and 5.
		if ( (tipoPrescripcionId == null) || (prescripcionId == null) || (hora == null) || (minutos == null) )
			throw new RuntimeException( "Par\u00e1metros insuficientes. <AT00>" );
		
		CexSvTomaDTO signoVital;
		CorePrescripcionesSvDTO corePrescripcionesSv;
		CorePrescripcionesSolucionesDTO corePrescripcionesSoluciones;
		CorePrescripcionesMedicamentosDTO corePrescripcionesMedicamento;
		CexMedicamentosMaterialesDTO prdPres;
		CexMedicamentosMaterialesDTO prdComb;
		CorePrescripcionesOxigenoDTO corePrescripcionesOxigeno;
		CorePrescripcionesDietasDTO corePrescripcionesDietas;
		CorePrescripcionesCuidadosDTO corePrescripcionesCuidados;
		Integer eventoId;
		// Each case loads its prescription (AT01–AT07 when missing), rejects blocked events and
		// sets billing inputs. Types 1 and 5 bill whole units plus a fraction and an optional
		// combined product, 2 bills one diet unit, 3 records a vital sign instead of billing, 4
		// bills only an attached medication, and 6 bills nothing. Unknown types throw AT08.
		switch (tipoPrescripcionId) {
			case 1:
				corePrescripcionesMedicamento = corePrescripcionesDAOMyBatis.obtenerCorePrescripcionesMedicamento( prescripcionId );
				if ( corePrescripcionesMedicamento == null )
					throw new RuntimeException( "La prescripci\u00f3n indicada no existe. <AT01>" );
				if (accesoRolesDAO.validarEventoBloqueado(corePrescripcionesMedicamento.getPacEventoDTO().getEventoId()))
					throw new RuntimeException( "El evento se encuentra bloqueado" );				
				// Se obtiene el numero de presentaciones.
				cantidad2 = ((Number)dto.get("cantidad")).intValue();
				decimales = new BigDecimal(cantidad.toString()).setScale(2,RoundingMode.CEILING).subtract(new BigDecimal(cantidad2.intValue()));
				agregar = true;
				// The billed product is the service product of the medication record; a diluent,
				// when present, adds a combined product billed as one unit.
				prdPres = hspControlEnfermeriaDAOMyBatis.obtenerCexMedicamentosMateriales( corePrescripcionesMedicamento.getMedicamentoMaterialesId() );
				prId = prdPres.getProductoPrestacionId();
				if ( corePrescripcionesMedicamento.getDiluyenteId() != null ) {
					prdComb = hspControlEnfermeriaDAOMyBatis.obtenerCexMedicamentosMateriales( corePrescripcionesMedicamento.getDiluyenteId() );
					combinadoId = prdComb.getProductoPrestacionId();
				}
				eventoId = corePrescripcionesMedicamento.getPacEventoDTO().getEventoId();
			break;
			case 2:
				corePrescripcionesDietas = corePrescripcionesDAOMyBatis.obtenerCorePrescripcionesDietas( prescripcionId );
				if ( corePrescripcionesDietas == null )
					throw new RuntimeException( "La prescripci\u00f3n indicada no existe. <AT02>" );
				if (accesoRolesDAO.validarEventoBloqueado(corePrescripcionesDietas.getPacEventoDTO().getEventoId()))
					throw new RuntimeException( "El evento se encuentra bloqueado" );				
				agregar = true;
				// A diet bills exactly one unit, and the diet id is used directly as the product
				// id without a lookup.
				cantidad2 = 1;
				prId = corePrescripcionesDietas.getDietaId();
				eventoId = corePrescripcionesDietas.getPacEventoDTO().getEventoId();
			break;
			case 3:
				corePrescripcionesSv = corePrescripcionesDAOMyBatis.obtenerCorePrescripcionesSv( prescripcionId );
				if ( corePrescripcionesSv == null )
					throw new RuntimeException( "La prescripci\u00f3n indicada no existe. <AT03>" );
				if (accesoRolesDAO.validarEventoBloqueado(corePrescripcionesSv.getPacEventoDTO().getEventoId()))
					throw new RuntimeException( "El evento se encuentra bloqueado" );				
				eventoId = corePrescripcionesSv.getPacEventoDTO().getEventoId();
				//Se agrega el signo vital correspondiente.
				signoVital = new CexSvTomaDTO();
				signoVital.setFechaRegistro( new Date() );
				signoVital.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
				signoVital.setAdmSignosVitalesId(corePrescripcionesSv.getSvId());
				signoVital.setPacEventoId(corePrescripcionesSv.getPacEventoDTO().getEventoId());
				signoVital.setPacPacienteId(corePrescripcionesSv.getPacEventoDTO().getPacienteId());
				signoVital.setValor(cantidad);
				if ( hspControlEnfermeriaDAOMyBatis.guardarCexSvToma( signoVital ) == 0 )
					throw new RuntimeException( "Ocurri\u00f3 un error al registrar la toma de signos vitales. <AT04>" );
				toma.setSvTomaId( signoVital.getSvTomaId() );				
			break;
			case 4:
				corePrescripcionesOxigeno = corePrescripcionesDAOMyBatis.obtenerCorePrescripcionesOxigeno( prescripcionId );
				if ( corePrescripcionesOxigeno == null )
					throw new RuntimeException( "La prescripci\u00f3n indicada no existe. <AT05>" );
				if (accesoRolesDAO.validarEventoBloqueado(corePrescripcionesOxigeno.getPacEventoDTO().getEventoId()))
					throw new RuntimeException( "El evento se encuentra bloqueado" );				
				// Oxygen is billed only when it has a medication attached, as one unit of that
				// product.
				if ( corePrescripcionesOxigeno.getMedicamentoId() != null ) {
					agregar = true;
					prdComb = hspControlEnfermeriaDAOMyBatis.obtenerCexMedicamentosMateriales( corePrescripcionesOxigeno.getMedicamentoId() );
					combinadoId = prdComb.getProductoPrestacionId();
				}
				eventoId = corePrescripcionesOxigeno.getPacEventoDTO().getEventoId();
			break;
			case 5:
				corePrescripcionesSoluciones = corePrescripcionesDAOMyBatis.obtenerCorePrescripcionesSoluciones( prescripcionId );
				if ( corePrescripcionesSoluciones == null )
					throw new RuntimeException( "La prescripci\u00f3n indicada no existe. <AT06>" );
				if (accesoRolesDAO.validarEventoBloqueado(corePrescripcionesSoluciones.getPacEventoDTO().getEventoId()))
					throw new RuntimeException( "El evento se encuentra bloqueado" );				
				// Se obtiene el numero de presentaciones.
				cantidad2 = ((Number)dto.get("cantidad")).intValue();
				decimales = new BigDecimal(cantidad.toString()).setScale(2,RoundingMode.CEILING).subtract(new BigDecimal(cantidad2.intValue()));
				agregar = true;
				prdPres = hspControlEnfermeriaDAOMyBatis.obtenerCexMedicamentosMateriales( corePrescripcionesSoluciones.getSolucionId() );
				prId = prdPres.getProductoPrestacionId();
				if ( corePrescripcionesSoluciones.getMedicamentoId() != null ) {
					prdComb = hspControlEnfermeriaDAOMyBatis.obtenerCexMedicamentosMateriales( corePrescripcionesSoluciones.getMedicamentoId() );
					combinadoId = prdComb.getProductoPrestacionId();
				}
				eventoId = corePrescripcionesSoluciones.getPacEventoDTO().getEventoId();
			break;
			case 6:
				corePrescripcionesCuidados = corePrescripcionesDAOMyBatis.obtenerCorePrescripcionesCuidados( prescripcionId );
				if ( corePrescripcionesCuidados == null )
					throw new RuntimeException( "La prescripci\u00f3n indicada no existe. <AT07>" );
				if (accesoRolesDAO.validarEventoBloqueado(corePrescripcionesCuidados.getPacEventoDTO().getEventoId()))
					throw new RuntimeException( "El evento se encuentra bloqueado" );				
				eventoId = corePrescripcionesCuidados.getPacEventoDTO().getEventoId();
			break;
			default:
				throw new RuntimeException( "Tipo de prescripci\u00f3n no existente. <AT08>" );
		}
		// Every case that reaches this point has assigned eventoId, so null here means the loaded
		// prescription's event has no id.
		if ( eventoId == null )
			throw new RuntimeException( "Ocurri\u00f3 un error al obtener el evento asociado. <AT09>" );
		try {
			// Any RuntimeException from the event validation is rethrown as a plain
			// RuntimeException that carries only its message.
			accesoRolesDAO.validarEventoMyBatis( eventoId, true, 6 );
		} catch (RuntimeException e) {
			throw new RuntimeException( e.getMessage() );
		}

		// The dose time is the given day at hora:minutos:01 in the default time zone; the
		// milliseconds left over from the epoch value are removed by the truncation just below.
		fecha.setHours(hora);
		fecha.setMinutes(minutos);
		fecha.setSeconds(1);
		
		// Status 2 is the same value confirmarToma writes, so an added dose is stored already
		// confirmed, with both registration and confirmation stamped with the current user and
		// time.
		toma.setEstatus(2);
		toma.setTipoPrescripcionId(tipoPrescripcionId);
		toma.setPrescripcionId(prescripcionId);
		toma.setFecha(fecha);
		toma.setMotivoAtraso(atraso);
		Instant instant1 = toma.getFecha().toInstant();
		instant1 = instant1.truncatedTo(ChronoUnit.SECONDS);
		toma.setFecha(Date.from(instant1));
		toma.setCantidad(cantidad);
		toma.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
		toma.setUsuarioConfirmacion(SecurityContextHolder.getContext().getAuthentication().getName());
		toma.setFechaRegistro(new Date());
		toma.setFechaConfirmacion(new Date());
		
		// Para oxigeno la cantidad son minutos de duracion y se calcula la fecha fin
		if(toma.getTipoPrescripcionId() == 4) {
			// For oxygen, cantidad is a duration in minutes: the end is the start plus minutes ×
			// 60,000 ms minus one second. Example: 08:30:01 for 30 minutes ends at 09:00:00, so a
			// following dose can start at 09:00:01. Fractional minutes are truncated by longValue.
			toma.setFechaFin(new Date(toma.getFecha().getTime() + (toma.getCantidad().longValue() * 60L * 1000L) - 1000L));
			Instant instant2 = toma.getFechaFin().toInstant();
			instant2 = instant2.truncatedTo(ChronoUnit.SECONDS);
			toma.setFechaFin(Date.from(instant2));
			// Rejects the dose if any existing oxygen dose of the event overlaps this start–end
			// range.
			if(hspControlEnfermeriaDAO.existenTomasOxigenoRango( eventoId, toma.getFecha(), toma.getFechaFin() ) )
				throw new RuntimeException("Ya existen tomas vigentes en el rango de duraci\u00f3n de la toma. No es posible agregar tomas en conflicto." );
		}
		
		// The insert must report a non-zero count; its generated prescripcionTomaId is what every
		// link row below points to.
		if(corePrescripcionesDAOMyBatis.guardarHspPrescripcionesTomas(toma)!=0) {
			//Se guarda el evento prestacion que corresponde al material usado.
			if ( agregar ) {
				// The two DTOs are reused for every insert; after each save the code reads back
				// the id the insert set, so each link row references the event-service row just
				// created.
				PacEventoPrestacionDTO eventoPrestacion = new PacEventoPrestacionDTO();
				HspTomaEventoPrestacionDTO tomaEventoPrestacion = new HspTomaEventoPrestacionDTO();
				PacEventoDTO pacEvento;

				if ( cantidad2 != null ) {
					//Se crea tantas series como material sea necesario.
					for (int i=1; i<=cantidad2.intValue(); i++) {
						pacEvento = hspControlEnfermeriaDAOMyBatis.obtenerPacEvento(eventoId);
						eventoPrestacion.setCantidad(1f);
						eventoPrestacion.setFechaCarga(fechaCarga);
						eventoPrestacion.setFechaRegistro(new Date());
						eventoPrestacion.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
						eventoPrestacion.setEventoId(pacEvento.getEventoId());
						eventoPrestacion.setPrestacionDefault(0);
						eventoPrestacion.setPrductoPrestacionId( prId );
						eventoPrestacion.setOrigenPrestacion(null);
						eventoPrestacion.setTipoAgenteUbicacionId(2);
						eventoPrestacion.setActorId(pacEvento.getCamaId());
						if (hspControlEnfermeriaDAOMyBatis.guardarPacEventoPrestacion(eventoPrestacion) != 1)
							throw new RuntimeException( "Ocurri\u00f3 un error al registrar el evento prestacion" );
						
						tomaEventoPrestacion.setUsuarioRegistra(SecurityContextHolder.getContext().getAuthentication().getName());
						tomaEventoPrestacion.setFechaRegistro(new Date());
						tomaEventoPrestacion.setEventoPrestacionId(eventoPrestacion.getEventoPrestacionId());
						tomaEventoPrestacion.setTomaId(toma.getPrescripcionTomaId());
						if (hspControlEnfermeriaDAOMyBatis.guardarHspTomaEventoPrestacion(tomaEventoPrestacion) != 1)
							throw new RuntimeException( "Ocurri\u00f3 un error al registrar el evento prestacion" );
					}
				}
				// The fractional remainder is billed as a single row only when it is strictly
				// positive.
				if ( (decimales != null) && (decimales.compareTo(BigDecimal.ZERO) > 0)  ) {
					pacEvento = hspControlEnfermeriaDAOMyBatis.obtenerPacEvento(eventoId);
					eventoPrestacion.setCantidad( decimales.floatValue() );
					eventoPrestacion.setFechaCarga(fechaCarga);
					eventoPrestacion.setFechaRegistro(new Date());
					eventoPrestacion.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
					eventoPrestacion.setEventoId(pacEvento.getEventoId());
					eventoPrestacion.setPrestacionDefault(0);
					eventoPrestacion.setPrductoPrestacionId( prId );
					eventoPrestacion.setOrigenPrestacion(null);
					eventoPrestacion.setTipoAgenteUbicacionId(2);
					eventoPrestacion.setActorId(pacEvento.getCamaId());
					if (hspControlEnfermeriaDAOMyBatis.guardarPacEventoPrestacion(eventoPrestacion) != 1)
						throw new RuntimeException( "Ocurri\u00f3 un error al registrar el evento prestacion" );
					
					tomaEventoPrestacion.setUsuarioRegistra(SecurityContextHolder.getContext().getAuthentication().getName());
					tomaEventoPrestacion.setFechaRegistro(new Date());
					tomaEventoPrestacion.setEventoPrestacionId(eventoPrestacion.getEventoPrestacionId());
					tomaEventoPrestacion.setTomaId(toma.getPrescripcionTomaId());
					if (hspControlEnfermeriaDAOMyBatis.guardarHspTomaEventoPrestacion(tomaEventoPrestacion) != 1)
						throw new RuntimeException( "Ocurri\u00f3 un error al registrar el evento prestacion" );
				}
				// The combined product (diluent or attached medication) is always billed as
				// exactly one unit.
				if ( combinadoId != null ) {
					pacEvento = hspControlEnfermeriaDAOMyBatis.obtenerPacEvento(eventoId);
					eventoPrestacion.setCantidad( 1.0f );
					eventoPrestacion.setFechaCarga(fechaCarga);
					eventoPrestacion.setFechaRegistro(new Date());
					eventoPrestacion.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
					eventoPrestacion.setEventoId(pacEvento.getEventoId());
					eventoPrestacion.setPrestacionDefault(0);
					eventoPrestacion.setPrductoPrestacionId( combinadoId );
					eventoPrestacion.setOrigenPrestacion(null);
					eventoPrestacion.setTipoAgenteUbicacionId(2);
					eventoPrestacion.setActorId(pacEvento.getCamaId());
					if (hspControlEnfermeriaDAOMyBatis.guardarPacEventoPrestacion(eventoPrestacion) != 1)
						throw new RuntimeException( "Ocurri\u00f3 un error al registrar el evento prestacion" );
					
					tomaEventoPrestacion.setUsuarioRegistra(SecurityContextHolder.getContext().getAuthentication().getName());
					tomaEventoPrestacion.setFechaRegistro(new Date());
					tomaEventoPrestacion.setEventoPrestacionId(eventoPrestacion.getEventoPrestacionId());
					tomaEventoPrestacion.setTomaId(toma.getPrescripcionTomaId());
					if (hspControlEnfermeriaDAOMyBatis.guardarHspTomaEventoPrestacion(tomaEventoPrestacion) != 1)
						throw new RuntimeException( "Ocurri\u00f3 un error al registrar el evento prestacion" );
				}
			}
		} else
			throw new RuntimeException( "Ocurri\u00f3 un error al agregar la toma. <AT10>" );
		
		return new RespuestaGenerica( this.OK, this.msjOK );
	}
	
	/*(non-Javadoc)
	 * @see com.talvemex.his.mdb.HSP.services.HspControlEnfermeriaService#confirmarToma(com.talvemex.his.mdb.HSP.dto.HspPrescripcionesDTO)
	 */
	@Override
	public RespuestaGenerica confirmarToma(HspPrescripcionesDTO dto) {
		// A dose id is required; the rest mirrors agregarToma's billing, but quantities come from
		// the stored dose.
		if ( dto.getTomaId() == null )
			throw new RuntimeException( "Par\u00e1metros insuficientes. <CT00>" );
		HspPrescripcionesTomasDTO toma = hspControlEnfermeriaDAOMyBatis.obtenerHspPrescripcionesTomasById(dto.getTomaId());
		Integer cantidad=null;
		BigDecimal decimales=null;
		Boolean agregar = false;
		
		CexSvTomaDTO signoVital;
        CorePrescripcionesMedicamentosDTO pMed;
        CorePrescripcionesDietasDTO pDiet;
        CorePrescripcionesSvDTO pSv;
        CorePrescripcionesOxigenoDTO pOxi;
        CorePrescripcionesSolucionesDTO pSol;
        CorePrescripcionesCuidadosDTO pCuid;
		CexMedicamentosMaterialesDTO prdPres;
		CexMedicamentosMaterialesDTO prdComb;
		Date fechaCarga = new Date();
		Integer eventoId = null;
		Integer prescripcionId = null;
		Integer combinadoId = null;
		
		if ( toma == null )
			throw new RuntimeException( "La toma solicitada no existe. <CT01>" );
		// The switch unboxes the stored type id; a type outside 1–6 matches no case, so nothing is
		// billed and only the status update happens.
		switch ( toma.getTipoPrescripcionId() ) {
			case 1:
				pMed = corePrescripcionesDAOMyBatis.obtenerCorePrescripcionesMedicamento(toma.getPrescripcionId());
				if (accesoRolesDAO.validarEventoBloqueado(pMed.getPacEventoDTO().getEventoId()))
					throw new RuntimeException( "El evento se encuentra bloqueado" );				
				agregar = true;
				// The stored quantity must be non-null for types 1 and 5; the split into whole
				// units and a fraction follows the same rounding-up rule as in agregarToma.
				cantidad = toma.getCantidad().intValue();
				decimales = new BigDecimal(toma.getCantidad().toString()).setScale(2,RoundingMode.CEILING).subtract(new BigDecimal(cantidad.intValue()));
				eventoId = pMed.getPacEventoDTO().getEventoId();
				prdPres = hspControlEnfermeriaDAOMyBatis.obtenerCexMedicamentosMateriales(pMed.getMedicamentoMaterialesId());
				// prescripcionId here holds the service product id from the medication record,
				// which is the id the billing rows use.
				prescripcionId = prdPres.getProductoPrestacionId();
				if(pMed.getDiluyenteId()!=null) {
					prdComb = hspControlEnfermeriaDAOMyBatis.obtenerCexMedicamentosMateriales(pMed.getDiluyenteId());
					combinadoId = prdComb.getProductoPrestacionId();
				}
			break;
			case 2:
				pDiet = corePrescripcionesDAOMyBatis.obtenerCorePrescripcionesDietas(toma.getPrescripcionId());
				if (accesoRolesDAO.validarEventoBloqueado(pDiet.getPacEventoDTO().getEventoId()))
					throw new RuntimeException( "El evento se encuentra bloqueado" );				
				agregar = true;
				cantidad = 1;
				eventoId = pDiet.getPacEventoDTO().getEventoId();
				prescripcionId = pDiet.getDietaId();
			break;
			case 3:
				pSv = corePrescripcionesDAOMyBatis.obtenerCorePrescripcionesSv(toma.getPrescripcionId());
				if (accesoRolesDAO.validarEventoBloqueado(pSv.getPacEventoDTO().getEventoId()))
					throw new RuntimeException( "El evento se encuentra bloqueado" );				
			break;
			case 4:
				pOxi = corePrescripcionesDAOMyBatis.obtenerCorePrescripcionesOxigeno(toma.getPrescripcionId());
				if (accesoRolesDAO.validarEventoBloqueado(pOxi.getPacEventoDTO().getEventoId()))
					throw new RuntimeException( "El evento se encuentra bloqueado" );				
				// eventoId is set only when a medication is attached, which is also the only case
				// in which oxygen is billed.
				if (pOxi.getMedicamentoId()!=null) {
					agregar = true;
					eventoId = pOxi.getPacEventoDTO().getEventoId();
					prdComb = hspControlEnfermeriaDAOMyBatis.obtenerCexMedicamentosMateriales(pOxi.getMedicamentoId());
					combinadoId = prdComb.getProductoPrestacionId();
				}
			break;
			case 5:
				pSol = corePrescripcionesDAOMyBatis.obtenerCorePrescripcionesSoluciones(toma.getPrescripcionId());
				if (accesoRolesDAO.validarEventoBloqueado(pSol.getPacEventoDTO().getEventoId()))
					throw new RuntimeException( "El evento se encuentra bloqueado" );				
				agregar = true;
				cantidad = toma.getCantidad().intValue();
				decimales = new BigDecimal(toma.getCantidad().toString()).setScale(2,RoundingMode.CEILING).subtract(new BigDecimal(cantidad.intValue()));
				eventoId = pSol.getPacEventoDTO().getEventoId();
				prdPres = hspControlEnfermeriaDAOMyBatis.obtenerCexMedicamentosMateriales(pSol.getSolucionId());
				prescripcionId = prdPres.getProductoPrestacionId();
				if (pSol.getMedicamentoId()!=null) {
					prdComb = hspControlEnfermeriaDAOMyBatis.obtenerCexMedicamentosMateriales(pSol.getMedicamentoId());
					combinadoId = prdComb.getProductoPrestacionId();
				}
			break;
			case 6:
				pCuid = corePrescripcionesDAOMyBatis.obtenerCorePrescripcionesCuidados(toma.getPrescripcionId());
				if (accesoRolesDAO.validarEventoBloqueado(pCuid.getPacEventoDTO().getEventoId()))
					throw new RuntimeException( "El evento se encuentra bloqueado" );				
			break;
		}		
		
		// A vital-sign dose needs valorObtenido; the prescription is reloaded, a reading row is
		// inserted, and its generated id is stored on the dose.
		if( toma.getTipoPrescripcionId() == 3 ) {//Signos vitales
			if ( dto.getValorObtenido() == null )
				throw new RuntimeException( "Par\u00e1metros insuficientes. <CT02>" );
			CorePrescripcionesSvDTO prescripcion = corePrescripcionesDAOMyBatis.obtenerCorePrescripcionesSv(toma.getPrescripcionId());
			if ( prescripcion == null )
				throw new RuntimeException( "La prescripci\u00f3n solicitada no existe. <CT03>" );
			if (accesoRolesDAO.validarEventoBloqueado(prescripcion.getPacEventoDTO().getEventoId()))
				throw new RuntimeException( "El evento se encuentra bloqueado" );				
			signoVital = new CexSvTomaDTO();
			signoVital.setFechaRegistro( new Date() );
			signoVital.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
			signoVital.setAdmSignosVitalesId(prescripcion.getSvId());
			signoVital.setPacEventoId(prescripcion.getPacEventoDTO().getEventoId());
			signoVital.setPacPacienteId(prescripcion.getPacEventoDTO().getPacienteId());
			signoVital.setValor(dto.getValorObtenido());
			if ( hspControlEnfermeriaDAOMyBatis.guardarCexSvToma( signoVital ) == 0 )
				throw new RuntimeException( "Ocurri\u00f3 un error al registrar la toma de signos vitales. <CT04>" );
			toma.setSvTomaId( signoVital.getSvTomaId() );
		}
		// Status 2 is the confirmed state; anularConfirmacion returns it to 1.
		toma.setEstatus(2);
		toma.setUsuarioConfirmacion(SecurityContextHolder.getContext().getAuthentication().getName());
		toma.setFechaConfirmacion(new Date());
		// The billing below runs only when this update reports exactly one row.
		int respuesta = hspControlEnfermeriaDAOMyBatis.actualizarHspPrescripcionesTomas(toma);
		
		// Same billing sequence as agregarToma: whole units, then the fraction, then the combined
		// product, each linked to this dose.
		if (agregar && respuesta == 1) {
			//Se guarda el evento prestacion que corresponde al material usado.
			PacEventoPrestacionDTO eventoPrestacion = new PacEventoPrestacionDTO();
			HspTomaEventoPrestacionDTO tomaEventoPrestacion = new HspTomaEventoPrestacionDTO();
			
			if ( cantidad != null ) {
				//Se crea tantas series como material sea necesario.
				for (int i=1; i<=cantidad.intValue(); i++) {
					PacEventoDTO pacEvento = hspControlEnfermeriaDAOMyBatis.obtenerPacEvento(eventoId);
					eventoPrestacion.setCantidad(1f);
					eventoPrestacion.setFechaCarga(fechaCarga);
					eventoPrestacion.setFechaRegistro(new Date());
					eventoPrestacion.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
					eventoPrestacion.setEventoId(pacEvento.getEventoId());
					eventoPrestacion.setPrestacionDefault(0);
					eventoPrestacion.setPrductoPrestacionId( prescripcionId );
					eventoPrestacion.setOrigenPrestacion(null);
					eventoPrestacion.setTipoAgenteUbicacionId(2);
					eventoPrestacion.setActorId(pacEvento.getCamaId());
					if (hspControlEnfermeriaDAOMyBatis.guardarPacEventoPrestacion(eventoPrestacion) != 1)
						throw new RuntimeException( "Ocurri\u00f3 un error al registrar el evento prestacion" );
					
					tomaEventoPrestacion.setUsuarioRegistra(SecurityContextHolder.getContext().getAuthentication().getName());
					tomaEventoPrestacion.setFechaRegistro(new Date());
					tomaEventoPrestacion.setEventoPrestacionId(eventoPrestacion.getEventoPrestacionId());
					tomaEventoPrestacion.setTomaId(toma.getPrescripcionTomaId());
					if (hspControlEnfermeriaDAOMyBatis.guardarHspTomaEventoPrestacion(tomaEventoPrestacion) != 1)
						throw new RuntimeException( "Ocurri\u00f3 un error al registrar el evento prestacion" );
				}
			}
			if ( (decimales != null) && (decimales.compareTo(BigDecimal.ZERO) > 0)  ) {
				PacEventoDTO pacEvento = hspControlEnfermeriaDAOMyBatis.obtenerPacEvento(eventoId);
				eventoPrestacion.setCantidad( decimales.floatValue() );
				eventoPrestacion.setFechaCarga(fechaCarga);
				eventoPrestacion.setFechaRegistro(new Date());
				eventoPrestacion.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
				eventoPrestacion.setEventoId(pacEvento.getEventoId());
				eventoPrestacion.setPrestacionDefault(0);
				eventoPrestacion.setPrductoPrestacionId( prescripcionId );
				eventoPrestacion.setOrigenPrestacion(null);
				eventoPrestacion.setTipoAgenteUbicacionId(2);
				eventoPrestacion.setActorId(pacEvento.getCamaId());
				if (hspControlEnfermeriaDAOMyBatis.guardarPacEventoPrestacion(eventoPrestacion) != 1)
					throw new RuntimeException( "Ocurri\u00f3 un error al registrar el evento prestacion" );
				
				tomaEventoPrestacion.setUsuarioRegistra(SecurityContextHolder.getContext().getAuthentication().getName());
				tomaEventoPrestacion.setFechaRegistro(new Date());
				tomaEventoPrestacion.setEventoPrestacionId(eventoPrestacion.getEventoPrestacionId());
				tomaEventoPrestacion.setTomaId(toma.getPrescripcionTomaId());
				if (hspControlEnfermeriaDAOMyBatis.guardarHspTomaEventoPrestacion(tomaEventoPrestacion) != 1)
					throw new RuntimeException( "Ocurri\u00f3 un error al registrar el evento prestacion" );
			}
			if ( combinadoId != null ) {
				PacEventoDTO pacEvento = hspControlEnfermeriaDAOMyBatis.obtenerPacEvento(eventoId);
				eventoPrestacion.setCantidad( 1.0f );
				eventoPrestacion.setFechaCarga(fechaCarga);
				eventoPrestacion.setFechaRegistro(new Date());
				eventoPrestacion.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
				eventoPrestacion.setEventoId(pacEvento.getEventoId());
				eventoPrestacion.setPrestacionDefault(0);
				eventoPrestacion.setPrductoPrestacionId(combinadoId);
				eventoPrestacion.setOrigenPrestacion(null);
				eventoPrestacion.setTipoAgenteUbicacionId(2);
				eventoPrestacion.setActorId(pacEvento.getCamaId());
				if (hspControlEnfermeriaDAOMyBatis.guardarPacEventoPrestacion(eventoPrestacion) != 1)
					throw new RuntimeException( "Ocurri\u00f3 un error al registrar el evento prestacion" );
				
				tomaEventoPrestacion.setUsuarioRegistra(SecurityContextHolder.getContext().getAuthentication().getName());
				tomaEventoPrestacion.setFechaRegistro(new Date());
				tomaEventoPrestacion.setEventoPrestacionId(eventoPrestacion.getEventoPrestacionId());
				tomaEventoPrestacion.setTomaId(toma.getPrescripcionTomaId());
				if (hspControlEnfermeriaDAOMyBatis.guardarHspTomaEventoPrestacion(tomaEventoPrestacion) != 1)
					throw new RuntimeException( "Ocurri\u00f3 un error al registrar el evento prestacion" );
			}			
		}
		
		// The update count becomes the response status, so 1 is the normal result, and 0 comes
		// with the error message.
		return new RespuestaGenerica( respuesta, (respuesta == 0)?"Ocurri\u00f3 un error al confirmar la toma solicitada.":this.msjOK );
	}
	
	/*(non-Javadoc)
	 * @see com.talvemex.his.mdb.HSP.services.HspControlEnfermeriaService#anularToma(com.talvemex.his.mdb.HSP.dto.HspPrescripcionesDTO)
	 */
	@Override
	public RespuestaGenerica anularToma(HspPrescripcionesDTO dto) {
		// The dose must exist; the prescription lookups below serve only the blocked-event check.
		if(dto.getTomaId()==null)
			throw new RuntimeException( "Par\u00e1metros insuficientes. <AT00>" );
		HspPrescripcionesTomasDTO toma = hspControlEnfermeriaDAOMyBatis.obtenerHspPrescripcionesTomasById(dto.getTomaId());
		CorePrescripcionesMedicamentosDTO pMed;
        CorePrescripcionesDietasDTO pDiet;
        CorePrescripcionesSvDTO pSv;
        CorePrescripcionesOxigenoDTO pOxi;
        CorePrescripcionesSolucionesDTO pSol;
        CorePrescripcionesCuidadosDTO pCuid;
		if ( toma == null )
			throw new RuntimeException( "La toma solicitada no existe. <AT01>" );
		// As in confirmarToma, a type outside 1–6 skips the blocked check.
		switch ( toma.getTipoPrescripcionId() ) {
			case 1:
				pMed = corePrescripcionesDAOMyBatis.obtenerCorePrescripcionesMedicamento(toma.getPrescripcionId());
				if (accesoRolesDAO.validarEventoBloqueado(pMed.getPacEventoDTO().getEventoId()))
					throw new RuntimeException( "El evento se encuentra bloqueado" );				
			break;
			case 2:
				pDiet = corePrescripcionesDAOMyBatis.obtenerCorePrescripcionesDietas(toma.getPrescripcionId());
				if (accesoRolesDAO.validarEventoBloqueado(pDiet.getPacEventoDTO().getEventoId()))
					throw new RuntimeException( "El evento se encuentra bloqueado" );				
			break;
			case 3:
				pSv = corePrescripcionesDAOMyBatis.obtenerCorePrescripcionesSv(toma.getPrescripcionId());
				if (accesoRolesDAO.validarEventoBloqueado(pSv.getPacEventoDTO().getEventoId()))
					throw new RuntimeException( "El evento se encuentra bloqueado" );				
			break;
			case 4:
				pOxi = corePrescripcionesDAOMyBatis.obtenerCorePrescripcionesOxigeno(toma.getPrescripcionId());
				if (accesoRolesDAO.validarEventoBloqueado(pOxi.getPacEventoDTO().getEventoId()))
					throw new RuntimeException( "El evento se encuentra bloqueado" );				
			break;
			case 5:
				pSol = corePrescripcionesDAOMyBatis.obtenerCorePrescripcionesSoluciones(toma.getPrescripcionId());
				if (accesoRolesDAO.validarEventoBloqueado(pSol.getPacEventoDTO().getEventoId()))
					throw new RuntimeException( "El evento se encuentra bloqueado" );				
			break;
			case 6:
				pCuid = corePrescripcionesDAOMyBatis.obtenerCorePrescripcionesCuidados(toma.getPrescripcionId());
				if (accesoRolesDAO.validarEventoBloqueado(pCuid.getPacEventoDTO().getEventoId()))
					throw new RuntimeException( "El evento se encuentra bloqueado" );				
			break;
		}		
		// Voiding sets status 3 with the reason, date and user; this method leaves any
		// event-service rows and vital-sign readings as they are.
		toma.setMotivoAnulacionId(dto.getMotivoId());
		toma.setEstatus(3);
		toma.setFechaAnulacion(new Date());
		toma.setUsuarioAnulacion(SecurityContextHolder.getContext().getAuthentication().getName());
		// The update count becomes the response status; 0 returns the AT02 message.
		int respuesta = hspControlEnfermeriaDAOMyBatis.anularHspPrescripcionesTomas(toma);
		return new RespuestaGenerica( respuesta, (respuesta == 0)?"Ocurri\u00f3 un error al anular la toma solicitada. <AT02>":this.msjOK );
	}
	
	/*(non-Javadoc)
	 * @see com.talvemex.his.mdb.HSP.services.HspControlEnfermeriaService#anularConfirmacion(com.talvemex.his.mdb.HSP.dto.HspPrescripcionesDTO)
	 */
	@Override
	public RespuestaGenerica anularConfirmacion(HspPrescripcionesDTO dto) {
		// Reverts a confirmation, but only within five minutes of it and only if none of the
		// charges generated from it have been modified or reconciled.
		if ( dto.getTomaId() == null )
			throw new RuntimeException( "Par\u00e1metros insuficientes. <ACT00>" );
		HspPrescripcionesTomasDTO toma = hspControlEnfermeriaDAOMyBatis.obtenerHspPrescripcionesTomasById(dto.getTomaId());
        CorePrescripcionesMedicamentosDTO pMed;
        CorePrescripcionesDietasDTO pDiet;
        CorePrescripcionesSvDTO pSv;
        CorePrescripcionesOxigenoDTO pOxi;
        CorePrescripcionesSolucionesDTO pSol;
        CorePrescripcionesCuidadosDTO pCuid;
		if ( toma == null )
			throw new RuntimeException( "La toma solicitada no existe. <ACT01>" );
		// Same per-type blocked-event check as in the other dose methods.
		switch ( toma.getTipoPrescripcionId() ) {
			case 1:
				pMed = corePrescripcionesDAOMyBatis.obtenerCorePrescripcionesMedicamento(toma.getPrescripcionId());
				if (accesoRolesDAO.validarEventoBloqueado(pMed.getPacEventoDTO().getEventoId()))
					throw new RuntimeException( "El evento se encuentra bloqueado" );				
			break;
			case 2:
				pDiet = corePrescripcionesDAOMyBatis.obtenerCorePrescripcionesDietas(toma.getPrescripcionId());
				if (accesoRolesDAO.validarEventoBloqueado(pDiet.getPacEventoDTO().getEventoId()))
					throw new RuntimeException( "El evento se encuentra bloqueado" );				
			break;
			case 3:
				pSv = corePrescripcionesDAOMyBatis.obtenerCorePrescripcionesSv(toma.getPrescripcionId());
				if (accesoRolesDAO.validarEventoBloqueado(pSv.getPacEventoDTO().getEventoId()))
					throw new RuntimeException( "El evento se encuentra bloqueado" );				
			break;
			case 4:
				pOxi = corePrescripcionesDAOMyBatis.obtenerCorePrescripcionesOxigeno(toma.getPrescripcionId());
				if (accesoRolesDAO.validarEventoBloqueado(pOxi.getPacEventoDTO().getEventoId()))
					throw new RuntimeException( "El evento se encuentra bloqueado" );				
			break;
			case 5:
				pSol = corePrescripcionesDAOMyBatis.obtenerCorePrescripcionesSoluciones(toma.getPrescripcionId());
				if (accesoRolesDAO.validarEventoBloqueado(pSol.getPacEventoDTO().getEventoId()))
					throw new RuntimeException( "El evento se encuentra bloqueado" );				
			break;
			case 6:
				pCuid = corePrescripcionesDAOMyBatis.obtenerCorePrescripcionesCuidados(toma.getPrescripcionId());
				if (accesoRolesDAO.validarEventoBloqueado(pCuid.getPacEventoDTO().getEventoId()))
					throw new RuntimeException( "El evento se encuentra bloqueado" );				
			break;
		}		
		// Se verifica que no hayan pasado mas de 5 minutos (300000 milisegundos) desde la confirmacion de la toma.
		if ( (new Date().getTime() - toma.getFechaConfirmacion().getTime()) <= 300000L ) {
			// The reading id is saved before it is cleared on the dose so the vital-sign row can
			// still be deleted after the update.
			Integer svTomaId = toma.getSvTomaId();
			// Status 1 restores the unconfirmed state, with the confirmation user, date and
			// reading link cleared.
			toma.setEstatus(1);
			toma.setUsuarioConfirmacion(null);
			toma.setFechaConfirmacion(null);
			toma.setSvTomaId(null);
			int respuesta = hspControlEnfermeriaDAOMyBatis.actualizarHspPrescripcionesTomas(toma);
			if (respuesta == 1) {
				//Se eliminan los eventos prestaciones relacionados (pac_evento_prestacion).
				List<TomaPrestacionDTO> lista = hspControlEnfermeriaDAOMyBatis.listarPrestaciones(toma.getPrescripcionTomaId());
				if ((null != lista) && (!lista.isEmpty())) {
					// count is the number of service rows whose charges block the reversal.
					Integer count = 0;
			        for (TomaPrestacionDTO registro : lista) {
			        	// A charge blocks if its commercial side has a non-zero modified flag, or
			        	// an unmodified flag but a reconciliation record. The particular side is
			        	// checked only when the commercial fields are absent. Setting y to the
			        	// size and then y++ ends the scan at the first blocking charge.
			        	List<TomaPrestacionDTO> cargos = hspControlEnfermeriaDAOMyBatis.cargargosByEventoPrestacion(registro.getPrestacionId());
			        	if(cargos.size() > 0) {
			        		int bandera = 0;//Se pone en 1 si algun cargo esta modificado o conciliado
			        		int y = 0;
				        	while(y < cargos.size()) {
				        		if(cargos.get(y) != null) {
				        			if(cargos.get(y).getModificadoComercial() != null && cargos.get(y).getComercialId() != null) {
					        			if(cargos.get(y).getModificadoComercial() == 0) {
					        				List<TomaPrestacionDTO> concilComercial = hspControlEnfermeriaDAOMyBatis.concilBycargosComercial(cargos.get(y).getComercialId());
					        				if(concilComercial.size() > 0) {
					        					bandera = 1;
					        					y = cargos.size();
					        				}
					        			}else {
					        				bandera = 1;
					        				y = cargos.size();
					        			}
					        		}else if(cargos.get(y).getModificadoParticular() != null && cargos.get(y).getParticularId() != null){
					        			if(cargos.get(y).getModificadoParticular() == 0) {
					        				List<TomaPrestacionDTO> concilParticular = hspControlEnfermeriaDAOMyBatis.concilByCargosParticular(cargos.get(y).getParticularId());
					        				if(concilParticular.size() > 0) {
					        					bandera = 1;
					        					y = cargos.size();
					        				}
					        			}else {
					        				bandera = 1;
					        				y = cargos.size();
					        			}
					        		}
				        		}
				        		y++;
				        	}
				        	if(bandera != 0) {
				        		count++;
				        	}
			        	}
			        }
			        // The check is all-or-nothing: a single blocked service row aborts the whole
			        // call before any deletion, and the exception rolls back the status update
			        // made above.
			        if(count != 0) {
						throw new RuntimeException( "La toma no puede ser desconfirmada ya que existen modificaciones o pagos en los cargos generados." );
			        }else {
			        	// Each service row is deleted and then its link row, looked up by
			        	// getTomaId; each delete must affect exactly one row or the call throws.
			        	for (TomaPrestacionDTO registro : lista) {
			        		if (hspControlEnfermeriaDAOMyBatis.eliminarPacEventoPrestacion(registro.getPrestacionId()) == 1) {
					        	if (hspControlEnfermeriaDAOMyBatis.eliminarHspTomaEventoPrestacion(registro.getTomaId()) != 1)
									throw new RuntimeException( "Ocurri\u00f3 un error al eliminar las prestaciones");
					        } else
								throw new RuntimeException( "Ocurri\u00f3 un error al eliminar las prestaciones");
			        	}
			        }
				}
				// Si se confirmo una toma de signos vitales, se elimina el registro en la tabla CEX_SV_TOMA (si existe).
				if ( (toma.getTipoPrescripcionId() == 3) && (svTomaId != null) ) {
					// A reading that no longer exists is skipped; a delete that affects no rows
					// throws ACT02 and rolls back.
					CexSvTomaDTO signoVital = hspControlEnfermeriaDAOMyBatis.obtenerCexSvToma(svTomaId);
					if ( (signoVital != null) && (hspControlEnfermeriaDAOMyBatis.eliminarCexSvToma( signoVital.getSvTomaId() ) == 0) )
						throw new RuntimeException( "Ocurri\u00f3 un error al eliminar la toma de signos vitales. <ACT02>" );
				}
				
				// The update count is returned under the key "informacion".
				return new RespuestaGenerica(this.OK, this.msjOK, "informacion", respuesta);				
			} else
				throw new RuntimeException( "Ocurri\u00f3 un error al anular la confirmaci\u00f3n de toma." );
		} else
			throw new RuntimeException( "La confirmaci\u00f3n de la toma no se puede anular ya que el tiempo de tolerancia de 5 minutos ha transcurrido." );
	}
	
	/*(non-Javadoc)
	 * @see com.talvemex.his.mdb.HSP.services.HspControlEnfermeriaService#obtenerMotivosModificacionAnulacionToma()
	 */
	@Override
	public RespuestaGenerica obtenerMotivosModificacionAnulacionToma() {
		// Returns both reason lists in one map, under the keys motivosModificacion and
		// motivosAnulacion.
		Map<String,Object> informacion = new HashMap<>();
		informacion.put( "motivosModificacion", hspControlEnfermeriaDAOMyBatis.obtenerMotivosModificacionToma() );
		informacion.put( "motivosAnulacion", hspControlEnfermeriaDAOMyBatis.obtenerMotivosAnulacionToma() );
		return new RespuestaGenerica( this.OK, this.msjOK, informacion );
	}

	/*(non-Javadoc)
	 * @see com.talvemex.his.mdb.HSP.services.HspControlEnfermeriaService#modificarToma(com.talvemex.his.mdb.HSP.dto.HspPrescripcionesDTO)
	 */
	@Override
	public RespuestaGenerica modificarToma(HspPrescripcionesDTO dto) {
		// A dose id, a reason and a new quantity are all required before anything is loaded.
		if(dto.getTomaId()==null)
			throw new RuntimeException("Par\u00e1metros insuficientes. <MT00>");
		if(dto.getMotivoId()==null)
			throw new RuntimeException("Par\u00e1metros insuficientes. <MT01>");
		if(dto.getCantidad()==null)
			throw new RuntimeException("Par\u00e1metros insuficientes. <MT02>");

		Float cantidadPrescrita;
		
        CorePrescripcionesMedicamentosDTO pMed;
        CorePrescripcionesOxigenoDTO pOxi;
        CorePrescripcionesSolucionesDTO pSol;

		HspPrescripcionesTomasDTO toma = hspControlEnfermeriaDAOMyBatis.obtenerHspPrescripcionesTomasById(dto.getTomaId());
		if(toma==null)
			throw new RuntimeException("La toma solicitada no existe. <MT03>");

		// The log entry records the dose's previous quantity, the reason, and the user and time of
		// the change.
		HspBitacoraTomasDTO bitacoraTomas = new HspBitacoraTomasDTO();
		// Every exception, including the ones thrown here, is turned into an ERROR response.
		// Because the exception is caught, the catch marks the transaction rollback-only;
		// otherwise the log row already inserted would commit.
		try {
			bitacoraTomas.setTomaId(dto.getTomaId());
			bitacoraTomas.setMotivoModificacionId(dto.getMotivoId());
			bitacoraTomas.setFechaRegistro(new Date());
			bitacoraTomas.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
		
			cantidadPrescrita=null;
			Integer eventoId=null;
			
			// Only medication (1), oxygen (4) and solution (5) doses can be modified; 2, 3 and 6
			// throw MT04, and any other type leaves cantidadPrescrita null, which leads to MT05A.
			switch(toma.getTipoPrescripcionId()) {
				case 1:
					pMed = corePrescripcionesDAOMyBatis.obtenerCorePrescripcionesMedicamento(toma.getPrescripcionId());
					if (accesoRolesDAO.validarEventoBloqueado(pMed.getPacEventoDTO().getEventoId()))
						throw new RuntimeException( "El evento se encuentra bloqueado" );				
					cantidadPrescrita=pMed.getCantidad();
					eventoId = pMed.getPacEventoDTO().getEventoId();
					break;
				case 2:
					throw new RuntimeException("El tipo de la toma solicitada no es modificable. <MT04>");
				case 3:
					throw new RuntimeException("El tipo de la toma solicitada no es modificable. <MT04>");
				case 4:
					pOxi = corePrescripcionesDAOMyBatis.obtenerCorePrescripcionesOxigeno(toma.getPrescripcionId());
					if (accesoRolesDAO.validarEventoBloqueado(pOxi.getPacEventoDTO().getEventoId()))
						throw new RuntimeException( "El evento se encuentra bloqueado" );				
					// For oxygen, the prescribed amount is the duration in minutes per dose.
					cantidadPrescrita=pOxi.getMinutosDuracionToma().floatValue();
					eventoId = pOxi.getPacEventoDTO().getEventoId();
					break;
				case 5:
					pSol = corePrescripcionesDAOMyBatis.obtenerCorePrescripcionesSoluciones(toma.getPrescripcionId());
					if (accesoRolesDAO.validarEventoBloqueado(pSol.getPacEventoDTO().getEventoId()))
						throw new RuntimeException( "El evento se encuentra bloqueado" );				
					cantidadPrescrita=pSol.getCantidad();
					eventoId = pSol.getPacEventoDTO().getEventoId();
					break;
				case 6:
					throw new RuntimeException("El tipo de la toma solicitada no es modificable. <MT04>");
			}
			if(cantidadPrescrita==null)
				throw new RuntimeException("Ocurri\u00f3 un error al obtener la cantidad prescrita. <MT05A>");

			if(eventoId==null)
				throw new RuntimeException("Ocurri\u00f3 un error al obtener el evento. <MT05B>");

			// The new quantity may equal or undercut the prescribed one but never exceed it:
			// prescribed 2.0 with a request for 2.5 fails with MT05C.
			if(dto.getCantidad()>cantidadPrescrita)
				throw new RuntimeException("No es posible incrementar la cantidad prescrita por el m\u00e9dico. <MT05C>");
			
			//Si la toma no tiene cantidad se registra la cantidad prescrita
			if(toma.getCantidad()==null){
				bitacoraTomas.setCantidad(cantidadPrescrita);
			}else{
				bitacoraTomas.setCantidad(toma.getCantidad());
			}
			if(hspControlEnfermeriaDAOMyBatis.guardarHspBitacoraTomas(bitacoraTomas)==0)
				throw new RuntimeException("Error al registrar la operaci\u00f3n solicitada. <MT06>");
			
			//Se modifica la toma
			toma.setCantidad(dto.getCantidad());
			Map<String, Object> salida = new HashMap<>();
			
			//Si el tipo de toma es oxigeno se tiene que calcular la fecha fin
			if(toma.getTipoPrescripcionId() == 4) {
				// The oxygen end is recalculated with the same minus-one-second rule as
				// agregarToma. The map receives the value before truncation, so the returned
				// fechaFin may carry milliseconds that the stored one does not.
				toma.setFechaFin(new Date(toma.getFecha().getTime() + (dto.getCantidad().longValue() * 60L * 1000L) - 1000L));
				salida.put("fechaFin", toma.getFechaFin());
				Instant instant2 = toma.getFechaFin().toInstant();
				instant2 = instant2.truncatedTo(ChronoUnit.SECONDS);
				toma.setFechaFin(Date.from(instant2));
				// The overlap check excludes this dose's own id, so it is not counted as
				// conflicting with itself.
				if(hspControlEnfermeriaDAO.existenTomasOxigenoRangoTomaId( eventoId, toma.getFecha(), toma.getFechaFin(), toma.getPrescripcionTomaId() ) )
					throw new RuntimeException("Existen tomas vigentes en el rango de duraci\u00f3n de la toma. No es posible modificar tomas si entran en conflicto. <MT07>" );
			}

			// The response status is the update count; salida is empty for every type except
			// oxygen.
			return new RespuestaGenerica( hspControlEnfermeriaDAOMyBatis.actualizarToma(toma), this.msjOK, salida );				
		} catch (Exception x) {
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			return new RespuestaGenerica( this.ERROR, x.getMessage() );								
		}
	}
	
	/**
	 * Metodo que consulta las prescripciones de un evento.
	 * @param eventoId  IdEvento
	 * @return lista con las prescripciones de todos los tipos
	 */
	private List<HspPrescipcionesDTO> listarPrescripciones(int eventoId){
		// The six lists are appended in a fixed order (medications, diets, vital signs, oxygen,
		// solutions, care), and that is the order callers receive. The parameter is a primitive
		// int, so a null event id fails at the call site.
		List<HspPrescipcionesDTO> lista = new ArrayList<>();
		lista.addAll( corePrescripcionesDAO.listarPrescripcionesMedicamentos(eventoId) );
		lista.addAll( corePrescripcionesDAO.listarPrescripcionesDietas(eventoId) );
		lista.addAll( corePrescripcionesDAO.listarPrescripcionesSv(eventoId) );
		lista.addAll( corePrescripcionesDAO.listarPrescripcionesOxigeno(eventoId) );
		lista.addAll( corePrescripcionesDAO.listarPrescripcionesSoluciones(eventoId) );
		lista.addAll( corePrescripcionesDAO.listarPrescripcionesCuidados(eventoId) );
		return lista;
	}

}
