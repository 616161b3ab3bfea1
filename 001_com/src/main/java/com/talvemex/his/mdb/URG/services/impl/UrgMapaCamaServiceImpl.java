/*
 * Builds the emergency bed map and manages the diagnoses, space status, patient location and
 * intake data behind it, inside a class-level Spring transaction. obtenerMapaCamas takes the
 * caller's hospital from the security context and picks a bed query through the profile and
 * permission checks in accesoRoles. It then adds alerts, surgery status and a readable location
 * name to each row. The diagnosis methods keep the episode's pointer to its principal diagnosis in
 * line with the type stored on each diagnosis row. Most methods read the user name from
 * SecurityContextHolder, so they need an authenticated context. Failures are thrown as
 * RuntimeException, which by Spring's default rolls back every write made earlier in the same
 * call.
 */
package com.talvemex.his.mdb.URG.services.impl;

import com.talvemex.his.mdb.BQR.dto.BqrCirugiaDiagnosticoDTO;
import com.talvemex.his.mdb.CEX.dto.PreIngresoDTO;
import com.talvemex.his.mdb.Core.dao.AccesoRolesDAO;
import com.talvemex.his.mdb.Core.dto.BitacoraUbicacionPacienteDTO;
import com.talvemex.his.mdb.ECE.dto.eventoEceDTO;
import com.talvemex.his.mdb.URG.dao.UrgMapaCamaDAO;
import com.talvemex.his.mdb.URG.dto.UrgIngresoDTO;
import com.talvemex.his.mdb.URG.dto.UrgMapaCamaDTO;
import com.talvemex.his.mdb.URG.services.UrgMapaCamaService;
import com.talvemex.his.mdb.dao.AdminAlertasPacienteDAO;
import com.talvemex.his.mdb.dao.BuscadorDiagnosticoDAO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.mybatis.Core.CorePrestacionesOxigenoDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.HSP.MapaCamaDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.URG.UrgMapaCamaDAOMyBatis;
import com.talvemex.his.mdb.dto.BuscadorDiagnosticoDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.MonBitacoraDTO;
import com.talvemex.his.mdb.dto.PacDiagnosticoEventoDTO;
import com.talvemex.his.mdb.dto.PacEpisodioDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmCamaDTO;
import com.talvemex.his.mdb.dto.adm.AdmConsultorioDTO;
import com.talvemex.his.mdb.dto.adm.AdmEARBQRDTO;
import com.talvemex.his.mdb.dto.adm.AdmEARURGDTO;
import com.talvemex.his.mdb.dto.adm.AdmEquipoDTO;
import com.talvemex.his.mdb.util.Fechas;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("urgMapaCamaService")
@Transactional
public class UrgMapaCamaServiceImpl implements UrgMapaCamaService {

	/**
	 * Status codes used for most responses built here. cambioUbicacionExternaInterna,
	 * inicioAtencion and actualizarEdasIras instead pass the DAO's row count as the status.
	 */
	private int OK = EstatusResponse.OK.getEstatus();
	private int ERROR = EstatusResponse.ERROR.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";

	/**
	 * urgMapaCamaDAO supplies the bed lists, interconsultas and treatment units; the MyBatis DAOs
	 * below do the per-row lookups and all writes.
	 */
	@Resource
	private UrgMapaCamaDAO			urgMapaCamaDAO;
	@Resource	
	private BuscadorDiagnosticoDAO	buscadorDiagnosticoDAO;
	@Resource
	private AccesoRolesDAO			accesoRoles;
	@Resource
	private ProfesionalRolDAO		profesionalRolDAO;
	@Resource
	private HospitalDAO				hospitalDAO;
	@Resource
	private AdminAlertasPacienteDAO adminAlertasPacienteDAO;
	@Autowired
	private MapaCamaDAOMyBatis 		mapaCamaDAOMyBatis;
	@Autowired
	private CorePrestacionesOxigenoDAOMyBatis corePrestacionesOxigenoDAOMyBatis;
	@Autowired
	private UrgMapaCamaDAOMyBatis	urgMapaCamaDAOMyBatis;

	/**
	 * Metodo paara obtener la lista de camas/pacientes para estructurar el mapa de camas
	 *
	 */
	@Override
	public RespuestaGenerica obtenerMapaCamas(UrgMapaCamaDTO dto) {
		
		// Collects listaCamas, plus listaInterconsultas when the caller has profile 1.
		Map<String, Object> informacion = new HashMap<String, Object>();

		// The role id comes from the authenticated user name and must parse as an integer, or
		// Integer.valueOf throws. Any hospitalId sent in the dto is replaced by the hospital tied
		// to that role.
		int idRolUsuario = Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
		dto.setHospitalId(hospitalDAO.obtenerIdHospitalMybatis(idRolUsuario).getHospitalId());

		List<UrgMapaCamaDTO> listaCamas = null;
		// The order of the checks decides the query. Profile 1 comes first, and validarFS(331)
		// supplies the boolean passed to obtenerCamasMedico. Profile 2 also needs 327. Any other
		// caller with 327 gets the general list. Everyone else receives an ERROR response rather
		// than an exception.
		if(accesoRoles.validarPerfil(1)) {
			if (accesoRoles.validarFS(331)) {
				listaCamas = urgMapaCamaDAO.obtenerCamasMedico(true, dto);				
			} else {
				listaCamas = urgMapaCamaDAO.obtenerCamasMedico(false, dto);				
			}
			informacion.put("listaInterconsultas", urgMapaCamaDAO.obtenerCamasInterconsultas(dto.getHospitalId()));
		} else if (accesoRoles.validarPerfil(2) && accesoRoles.validarFS(327)) {
			listaCamas = urgMapaCamaDAO.obtenerCamasEnfermeria(dto);
		}else if (accesoRoles.validarFS(327)) {
			listaCamas = urgMapaCamaDAO.obtenerCamas(dto);
		} else {
			return new RespuestaGenerica(ERROR, "No cuenta con acceso al recurso solicitado.");
		}
		
		
		// Recomputes the same role id as at the top, this time for the alert lookup.
		String usuario = SecurityContextHolder.getContext().getAuthentication().getName();
		Integer rolId  = Integer.valueOf(new SecurityUtil().getRole(usuario));
		// Each row costs two extra queries keyed by its eventoId, and obtenerUbicacionesMapaCamas
		// adds up to two more per row.
		for(UrgMapaCamaDTO item : listaCamas) {
			item.setListaAlertas(adminAlertasPacienteDAO.obtenerAlertasCapturadas(rolId, item.getEventoId()));
			item.setEstatusCirujia(urgMapaCamaDAOMyBatis.obtenerPacienteEnCirujia(item.getEventoId()));
		}

		// The helper changes the rows in place and returns the same list.
		listaCamas = this.obtenerUbicacionesMapaCamas(listaCamas);

		informacion.put("listaCamas", listaCamas);
		return new RespuestaGenerica(OK, msjOK, informacion);
	}

	/**
	 * On entry a row's ubicacionId is a location-log id. For each row with a non-null ubicacionId,
	 * this reads the log, stores the place type and name, and replaces ubicacionId with the id of
	 * the place itself. The type id selects the table: 1 consultorio, 2 cama, 3 equipo, 4 EAR URG,
	 * 5 EAR BQR. Example: a log with type 2 and agenteId 15 calls obtenerAdmCama(15), sets
	 * ubicacion to the bed number and sets ubicacionId to the bed's camaId.
	 */
	private List<UrgMapaCamaDTO> obtenerUbicacionesMapaCamas(List<UrgMapaCamaDTO> listaCamas) {
		if (listaCamas.size() > 0) {
			for (UrgMapaCamaDTO salida : listaCamas) {
				if(salida.getUbicacionId()!=null) {
						BitacoraUbicacionPacienteDTO ubicacion = mapaCamaDAOMyBatis.obtenerBitacoraUbicacionPaciente(salida.getUbicacionId());
						salida.setUbicacionTipoId(ubicacion.getTipoAgenteUbicacionDTO().getTipoAgenteUbicacionId());
						salida.setUbicacionTipo(ubicacion.getTipoAgenteUbicacionDTO().getNombre());
						switch (ubicacion.getTipoAgenteUbicacionDTO().getTipoAgenteUbicacionId()) {
							// Type 0 clears the name but leaves ubicacionId holding the log id.
							case 0: salida.setUbicacion(null);
								break;
							case 1: 
								if (ubicacion.getAgenteId()!= null) {
									AdmConsultorioDTO consultorio = mapaCamaDAOMyBatis.obtenerAdmConsultorio(ubicacion.getAgenteId());
									salida.setUbicacion(consultorio.getNombre());	
									salida.setUbicacionId(consultorio.getConsultorioId());
								} 
								else {
									// With no agent, the name is "Desconocida" and ubicacionId
									// becomes null, because agenteId is null on this branch.
									salida.setUbicacion("Desconocida");
									salida.setUbicacionId(ubicacion.getAgenteId());
								}
									break;
							case 2: 
								if (ubicacion.getAgenteId()!= null) {
									AdmCamaDTO cama = mapaCamaDAOMyBatis.obtenerAdmCama(ubicacion.getAgenteId());
									salida.setUbicacion(cama.getNumero());
									salida.setUbicacionId(cama.getCamaId());
								}
								else {
									salida.setUbicacion("Desconocida");
									salida.setUbicacionId(ubicacion.getAgenteId());
								}
									break;
							case 3: 
								if (ubicacion.getAgenteId()!= null) {
									AdmEquipoDTO equipo = mapaCamaDAOMyBatis.obtenerAdmEquipo(ubicacion.getAgenteId());
									salida.setUbicacion(equipo.getNombre());
									salida.setUbicacionId(equipo.getEquipoId()); 
								}
								else {
									salida.setUbicacion("Desconocida");
									salida.setUbicacionId(ubicacion.getAgenteId());
								}
								break;
							case 4: if (ubicacion.getAgenteId()!= null) {
										AdmEARURGDTO urg = corePrestacionesOxigenoDAOMyBatis.obtenerAdmEarUrg(ubicacion.getAgenteId());
										salida.setUbicacion(urg.getNumero());
										salida.setUbicacionId(urg.getEarUrgId()); 
									}
									else {
										salida.setUbicacion("Desconocida");
										salida.setUbicacionId(ubicacion.getAgenteId());
									}
								break;
							case 5: 
								if (ubicacion.getAgenteId()!= null) {
									AdmEARBQRDTO bqr = corePrestacionesOxigenoDAOMyBatis.obtenerAdmEarBqr(ubicacion.getAgenteId());
									salida.setUbicacion(bqr.getNumero());
									salida.setUbicacionId(bqr.getEarBqrId()); 
								}
								else {
									salida.setUbicacion("Desconocida");
									salida.setUbicacionId(ubicacion.getAgenteId());
								}
								break; 
							// An unlisted type id also gets "Desconocida", but ubicacionId takes
							// the log's agenteId, which may be non-null.
							default: 
									salida.setUbicacion("Desconocida");
									salida.setUbicacionId(ubicacion.getAgenteId());
								break;
						}					

				}
				
			}
		} 
		return listaCamas;
	}

	@Override
	public RespuestaGenerica listarUnidadesTratamiento() {
		
		return new RespuestaGenerica(OK, msjOK, "lista", urgMapaCamaDAO.listarUnidadesTratamiento());
	}

	
	@Override
	public RespuestaGenerica guardarDiagnosticos(List<BuscadorDiagnosticoDTO> lstDto){
		// Only profile 1 may record diagnoses; any other profile reaches the exception at the end.
		// An empty list fails at lstDto.get(0) with IndexOutOfBoundsException before the isEmpty
		// check runs.
		if (accesoRoles.validarPerfil(1)) {
			// personalId is the logged-in professional's agent id, compared below with the owner
			// of each event.
			int personalId = profesionalRolDAO.obtenerXUsername(
					SecurityContextHolder.getContext().getAuthentication().getName()).getAgenteId();
			PacEventoDTO evento; 
			try {
				// Exceptions from validarEventoMyBatis are rethrown as RuntimeException that keeps
				// only the message.
				evento = accesoRoles.validarEventoMyBatis(lstDto.get(0).getEventoId(), true, 3);
			} catch (Exception e) {
				throw new RuntimeException(e.getMessage());
			}
			// Without validarFS(331), the caller may only touch events whose personalId equals
			// their own.
			if (!accesoRoles.validarFS(331)) {
				if (evento.getPersonalId() != personalId) {
					throw new RuntimeException("No cuenta con acceso a la operación solicitada.");
				}
			}
		    if (!lstDto.isEmpty()) {
		    	for (BuscadorDiagnosticoDTO dto : lstDto) {
		    		try {
		    			// Each entry is validated against its own event, since entries in the list
		    			// may name different events.
		    			evento = accesoRoles.validarEventoMyBatis(dto.getEventoId(), true, 3);
		    		} catch (Exception e) {
		    			throw new RuntimeException(e.getMessage());
		    		}
		    		if (!accesoRoles.validarFS(331) && evento.getPersonalId() != personalId) {
		    			throw new RuntimeException("No cuenta con acceso a la operación solicitada.");
		    		}
		    		// Scans the event's saved diagnoses. banderaPrimario records whether one of
		    		// type 1 exists, and a CIE-10 id already on the event aborts the whole call,
		    		// which rolls back any entries saved earlier in this loop.
		    		List<BuscadorDiagnosticoDTO> liastadiagnostico = buscadorDiagnosticoDAO.obtenerDiagnosticoEvento(dto);
		    		int banderaPrimario =0;
		    			for (BuscadorDiagnosticoDTO diagDTO : liastadiagnostico) {
		    				if (diagDTO.getTipoDiagnosticoId() == 1) {
		    					banderaPrimario = 1;
		    				}
	    					if (diagDTO.getCie10Id().equals(dto.getCie10Id())) {
								throw new RuntimeException("Diagnostico duplicado para el evento");	
	    					}
				    	} 
		    		// Type 1 marks a principal diagnosis and is refused if the event already has
		    		// one. After the insert, the episode's pointer is set from
		    		// getDiagnosticoEvento on the same DTO, so the inserted row's id has to be
		    		// readable there.
		    		if (dto.getTipoDiagnosticoId() == 1) {

		    			if (banderaPrimario ==1) {
		    				throw new RuntimeException("Ya existe un diagnostico principal para el evento");
		    			}
		    			PacDiagnosticoEventoDTO pacDiagnosticoEvento = new PacDiagnosticoEventoDTO();
		    			pacDiagnosticoEvento.setNomCatCie10Id(dto.getCie10Id());
		    			pacDiagnosticoEvento.setEventoId(dto.getEventoId());
		    			pacDiagnosticoEvento.setFechaRegistro(new Date());
		    			pacDiagnosticoEvento.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
		    			pacDiagnosticoEvento.setTipoDiagnosticoId(dto.getTipoDiagnosticoId());
		    			pacDiagnosticoEvento.setDiagnosticoVisitaId(dto.getDiagnosticoVisita());
		    			pacDiagnosticoEvento.setObservaciones(dto.getObservacionesDiagnostico());
		    			// New diagnoses always start unconfirmed (0).
		    			pacDiagnosticoEvento.setConfirmarDiagnostico(0);
		    			urgMapaCamaDAOMyBatis.guardarPacDiagnosticoEvento(pacDiagnosticoEvento);
		    			BuscadorDiagnosticoDTO dtoEpisodio = buscadorDiagnosticoDAO.obtenerPacEventobyentidad(dto.getEventoId());
		    			PacEpisodioDTO pacEpisodio = buscadorDiagnosticoDAO.obtenerPacEpisodioMyBatis(dtoEpisodio.getEpisodioId());
		    			pacEpisodio.setPacDiagnosticoEventoId(pacDiagnosticoEvento.getDiagnosticoEvento());
		    			urgMapaCamaDAOMyBatis.actualizarPacEpisodio(pacEpisodio);
		    		}
		    		else {
		    		    		
		    			// Other types get the same fields but leave the episode untouched.
		    			PacDiagnosticoEventoDTO pacDiagnosticoEvento = new PacDiagnosticoEventoDTO();
		    			pacDiagnosticoEvento.setNomCatCie10Id(dto.getCie10Id());
		    			pacDiagnosticoEvento.setEventoId(dto.getEventoId());
		    			pacDiagnosticoEvento.setFechaRegistro(new Date());
		    			pacDiagnosticoEvento.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
		    			pacDiagnosticoEvento.setTipoDiagnosticoId(dto.getTipoDiagnosticoId());
		    			pacDiagnosticoEvento.setDiagnosticoVisitaId(dto.getDiagnosticoVisita());
		    			pacDiagnosticoEvento.setObservaciones(dto.getObservacionesDiagnostico());
		    			pacDiagnosticoEvento.setConfirmarDiagnostico(0);
		    			
		    			urgMapaCamaDAOMyBatis.guardarPacDiagnosticoEvento(pacDiagnosticoEvento);
		    		}
		    		
		    	}
		    	// Success returns the value 1 under the key "exito".
		    	return new RespuestaGenerica(OK, msjOK, "exito",1);
		    }
			throw new RuntimeException("No se recibieron datos en el servicio.");
	    }
		throw new RuntimeException("El perfil del usuario no permite el acceso al recurso solicitado.");
	}
	/**
	 * Metodo para eliminar el diagnostico
	 *
	 */
	@Override
	public RespuestaGenerica eliminarDiagnosticos(BuscadorDiagnosticoDTO buscadorDiagnosticoDTO) {
		// Loads the stored diagnosis by id and copies its eventoId into the request object.
		PacDiagnosticoEventoDTO pacDiagnosticoEvento = buscadorDiagnosticoDAO.obtenerPacDiagnosticoEventoMyBatis(buscadorDiagnosticoDTO.getDiagnosticoEventoId());
		buscadorDiagnosticoDTO.setEventoId(pacDiagnosticoEvento.getEventoId());
		// The principal path runs if either the request or the stored row says type 1. The stored
		// type is compared with equals, so a null stored type only makes that side false.
		if(buscadorDiagnosticoDTO.getTipoDiagnosticoId() == 1 || Integer.valueOf(1).equals(pacDiagnosticoEvento.getTipoDiagnosticoId())) {
			BuscadorDiagnosticoDTO dtoEpisodio = buscadorDiagnosticoDAO.obtenerPacEventobyentidad(pacDiagnosticoEvento.getEventoId());
			PacEpisodioDTO pacEpisodio = buscadorDiagnosticoDAO.obtenerPacEpisodioMyBatis(dtoEpisodio.getEpisodioId());
			
			// The surgery link is looked up through the episode's current principal pointer, not
			// the id being deleted.
			BqrCirugiaDiagnosticoDTO dto = urgMapaCamaDAOMyBatis.obtenerBqrCirugiaDiagnostico(pacEpisodio.getPacDiagnosticoEventoId());
			// The surgery record and the episode pointer are cleared before the delete, so no
			// reference to the row remains when it is removed.
			if(dto!=null) {
				dto.setDiagnosticoEventoId(null);
				urgMapaCamaDAOMyBatis.actualizarBqrCirugiaDiagnostico(dto);
			}
			
			pacEpisodio.setPacDiagnosticoEventoId(null);
			urgMapaCamaDAOMyBatis.actualizarPacEpisodio(pacEpisodio);
			urgMapaCamaDAOMyBatis.eliminarPacDiagnosticoEvento(pacDiagnosticoEvento);
		}
		else {
			urgMapaCamaDAOMyBatis.eliminarPacDiagnosticoEvento(pacDiagnosticoEvento);
		}

		return new RespuestaGenerica(OK, msjOK, "exito",1);
	}

	@Override
	public RespuestaGenerica marcarComoPrincipal(BuscadorDiagnosticoDTO buscadorDiagnosticoDTO) {
		// Promotes a diagnosis by setting it to type 1, pointing the episode at it and updating
		// both rows.
		PacDiagnosticoEventoDTO pacDiagnosticoEvento = buscadorDiagnosticoDAO.obtenerPacDiagnosticoEventoMyBatis(buscadorDiagnosticoDTO.getDiagnosticoEventoId());
		buscadorDiagnosticoDTO.setEventoId(pacDiagnosticoEvento.getEventoId());
		BuscadorDiagnosticoDTO dtoEpisodio = buscadorDiagnosticoDAO.obtenerPacEventobyentidad(buscadorDiagnosticoDTO.getEventoId());
		// If the list of primaries is null, only the promotion happens. Otherwise every other
		// primary of the episode is demoted to type 2, and Objects.equals skips the promoted row
		// even when ids are null. Example: the episode's principal is 10 and 12 is promoted; 12
		// becomes type 1, the episode points to 12, and 10 is set to type 2.
		List<PacDiagnosticoEventoDTO> DiagnosticoEvento = buscadorDiagnosticoDAO.obtenerDiagnosticosPrimariosMyBatis(dtoEpisodio.getEpisodioId());
		if (DiagnosticoEvento == null) {
			pacDiagnosticoEvento.setTipoDiagnosticoId(1);
			PacEpisodioDTO pacEpisodio = buscadorDiagnosticoDAO.obtenerPacEpisodioMyBatis(dtoEpisodio.getEpisodioId());
			pacEpisodio.setPacDiagnosticoEventoId(pacDiagnosticoEvento.getDiagnosticoEvento());
			urgMapaCamaDAOMyBatis.actualizarPacEpisodio(pacEpisodio);
			urgMapaCamaDAOMyBatis.actualizarPacDiagnostico(pacDiagnosticoEvento);
		}
		else {
			pacDiagnosticoEvento.setTipoDiagnosticoId(1);
			PacEpisodioDTO pacEpisodio = buscadorDiagnosticoDAO.obtenerPacEpisodioMyBatis(dtoEpisodio.getEpisodioId());
			pacEpisodio.setPacDiagnosticoEventoId(pacDiagnosticoEvento.getDiagnosticoEvento());
			urgMapaCamaDAOMyBatis.actualizarPacEpisodio(pacEpisodio);
			urgMapaCamaDAOMyBatis.actualizarPacDiagnostico(pacDiagnosticoEvento);

			for (PacDiagnosticoEventoDTO entidad : DiagnosticoEvento) {
				if (Objects.equals(entidad.getDiagnosticoEvento(), pacDiagnosticoEvento.getDiagnosticoEvento())) {
					continue;
				}
				entidad.setTipoDiagnosticoId(2);
				urgMapaCamaDAOMyBatis.actualizarPacDiagnostico(entidad);
			}
		}
		return new RespuestaGenerica(OK, msjOK, "exito",1);
		
	}
	

	@Override
	public RespuestaGenerica listarMotivosBloqueoCama() {
		return new RespuestaGenerica(OK, msjOK, "lista", urgMapaCamaDAOMyBatis.listaBloqueoCama());
	}

	@Override
	public RespuestaGenerica cambiarEstatusCama(UrgMapaCamaDTO dto) {
		// Needs validarFS(342). The space is looked up by the dto's consultorioId in the EAR URG
		// table.
		if (!accesoRoles.validarFS(342)) {
			throw new RuntimeException("No cuenta con acceso al recurso solicitado.");
		}
		
		AdmEARURGDTO espacio = urgMapaCamaDAOMyBatis.obtenerAdmEarUrg(dto.getConsultorioId());
		
		if (espacio == null) {
			throw new RuntimeException("El espacio solicitada no existe.");
		}
		
		// Toggles between two statuses. Status 1 becomes 3 and takes the dto's block reason, and
		// status 3 becomes 1 with the reason cleared. Any other status is refused.
		switch (espacio.getEstatusId()) {
		case 1:
			espacio.setEstatusId(3);
			espacio.setMotivoBloqueoId(dto.getIdMotivoBloqueo());
			break;
			
		case 3:
			espacio.setEstatusId(1);
			espacio.setMotivoBloqueoId(null);
			break;
			
		default:
			throw new RuntimeException("El estatus de la cama no permite la operación solicitada.");
		}
		
		// The update must change exactly one row; any other count throws, which rolls the
		// transaction back.
		if (urgMapaCamaDAOMyBatis.cambiarEstatusCama(espacio) != 1) {
			throw new RuntimeException("Ocurrió un error al actualizar el estatus del espacio.");
		}
		

		return new RespuestaGenerica(OK, msjOK);
	}

	@Override
	public RespuestaGenerica cambioUbicacionExternaInterna(UrgMapaCamaDTO dto){
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();

		auth.getName();
		PacEventoDTO evento;
		try {
			// The event is validated before permission 330 is checked, so an invalid event is
			// reported even to callers without that permission.
			evento = accesoRoles.validarEventoMyBatis(dto.getEventoId(), true, 3);
		} catch (RuntimeException e) {
			throw new RuntimeException(e.getMessage());
		}
		if (!accesoRoles.validarFS(330)) {
			throw new RuntimeException("No cuenta con permisos para realizar la operación solicitada.");			
		}

		BitacoraUbicacionPacienteDTO bitacoraPaciente = new BitacoraUbicacionPacienteDTO();
		// Logs the event's current place, preferring the consultorio over the cama. If neither is
		// set, the type and agent stay unset in the log.
		if (evento.getConsultorioId() != null) {
			bitacoraPaciente.setTipoAgenteUbicacionId(1);
			bitacoraPaciente.setAgenteId(evento.getConsultorioId());
		}
		else if (evento.getCamaId() != null) {
			bitacoraPaciente.setTipoAgenteUbicacionId(2);
			bitacoraPaciente.setAgenteId(evento.getCamaId());
		}
		bitacoraPaciente.setFechaRegistro(new Date());
		bitacoraPaciente.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
		bitacoraPaciente.setPacienteId(evento.getPacienteId());
		bitacoraPaciente.setEventoId(evento.getEventoId());

		int respuesta = urgMapaCamaDAOMyBatis.guardarBitacoraUbicacionPaciente(bitacoraPaciente);

		return new RespuestaGenerica(respuesta, (respuesta == 1) ? this.msjOK : "Ocurrió un error al registrar la ubicación del paciente.");
	}
	@Override
	public RespuestaGenerica diagnosticoEvento(PreIngresoDTO dto) {
		
		return new RespuestaGenerica(OK, msjOK, "listaDIagnosticos", urgMapaCamaDAOMyBatis.diagnosticoEvento(dto));
	}
	
	@Override
	public RespuestaGenerica obtenerFormatoAVL(eventoEceDTO dto) {
		
		return new RespuestaGenerica(OK, msjOK, "listaFormatoAVL", urgMapaCamaDAOMyBatis.obtenerFormatoAVL(dto));
	}
	
	@Override
	public RespuestaGenerica obtenerEDAS() {
		return new RespuestaGenerica(OK, msjOK, "lista", urgMapaCamaDAOMyBatis.obtenerEdasActivas());
	}
	
	@Override
	public RespuestaGenerica obtenerIRAS() {
		return new RespuestaGenerica(OK, msjOK, "lista", urgMapaCamaDAOMyBatis.obtenerIrasActivas());
	}
	
	@Override
	public RespuestaGenerica inicioAtencion(Map<String, Integer> datos){
		// ingresoId is required; the tags IA00 and IA01 tell the two failures apart.
		Integer ingresoId = datos.get("ingresoId");
		if (ingresoId == null) {
			throw new RuntimeException("Parámetros insuficientes. <IA00>");				
		}
		
		UrgIngresoDTO ingreso = urgMapaCamaDAOMyBatis.obtenerUrgIngreso(ingresoId);
		if (ingreso == null) {
			throw new RuntimeException("El ingreso indicado no existe. <IA01>");						
		}
		
		// Stamps the current time as the start of attention on each call.
		ingreso.setFechaInicioAtencion(new Date());
		int respuesta = urgMapaCamaDAOMyBatis.actualizarUrgIngresoInicioAtencion(ingreso);
		return new RespuestaGenerica(respuesta, (respuesta == 1) ? this.msjOK : "Ocurrió un error al registrar el inicio de atención.");
	}

	@Override
	public RespuestaGenerica actualizarEdasIras(Map<String, Integer> datos){
		// eventoId, edasId, irasId
		Integer eventoId = datos.get("eventoId");
		// edasId and irasId are written as received, including null.
		Integer edasId   = datos.get("edasId");
		Integer irasId   = datos.get("irasId");

		PacEventoDTO evento;
		try {
			evento = accesoRoles.validarEventoMyBatis(eventoId, true, 3);
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage());
		}

		// The intake is fetched by the eventoId of the validated event.
		UrgIngresoDTO ingreso = urgMapaCamaDAOMyBatis.obtenerrUrgIngresoById(evento.getEventoId());
		ingreso.setEdasUrg(edasId);
		ingreso.setIrasUrg(irasId);

		int respuesta = urgMapaCamaDAOMyBatis.actualizarUrgIngreso(ingreso);
		
		// The audit entry is written only when exactly one intake row was updated.
		if (respuesta == 1) {
			MonBitacoraDTO bitacora = new MonBitacoraDTO();
			bitacora.setAccion(282);
			bitacora.setModulo(4);
			bitacora.setUsuario(SecurityContextHolder.getContext().getAuthentication().getName());
			bitacora.setFechaRegistro(new Date());
			bitacora.setActorId(profesionalRolDAO.obtenerXUsernameUser(SecurityContextHolder.getContext().getAuthentication().getName()).getUserId());
			bitacora.setFuncion("Modificación EDAS/IRAS");
			// The audit string is JSON built by concatenation. It holds the intake, event, EDAS
			// and IRAS ids, the time formatted as yyyy-MM-dd HH:mm:ss.S, and the user name.
			bitacora.setCadena("{\"ingresoId\":"+ingreso.getUrgIngresoId()+",\"eventoId\":"+eventoId+",\"edasId\":"+edasId+",\"irasId\":"+irasId
					+",\"fechaRegistro\":\""+Fechas.formato("yyyy-MM-dd HH:mm:ss.S", new Date())
					+"\",\"usuarioRegistro\":\""+SecurityContextHolder.getContext().getAuthentication().getName()+"\"}");
			urgMapaCamaDAOMyBatis.guardarMonBitacora(bitacora);
		}

		return new RespuestaGenerica(respuesta, (respuesta == 1) ? this.msjOK : "Ocurrió un error al registrar la información EDAS/IRAS.");
	}
	
	@Override
	@Transactional
	public RespuestaGenerica consutarDetalleIngresoSRV(Map<String, Object> datos) {
		Map<String, Object> informacion = new HashMap<String, Object>();
		BuscadorDiagnosticoDTO buscadorDiagnosticoDTO = new BuscadorDiagnosticoDTO();
		// eventoId is cast from the map, so a value that is not an Integer throws
		// ClassCastException. The three lookups below all use it, and their results go back
		// together under "lista".
		buscadorDiagnosticoDTO.setEventoId((Integer) datos.get("eventoId"));
		informacion.put("diagnosticos",buscadorDiagnosticoDAO.obtenerDiagnosticoEvento(buscadorDiagnosticoDTO) );
		informacion.put("ingresoURG", urgMapaCamaDAOMyBatis.obtenerIngresoEventoMp(buscadorDiagnosticoDTO.getEventoId()));
		informacion.put("ingresoTriage", urgMapaCamaDAOMyBatis.obtenerIngresoTriage(buscadorDiagnosticoDTO.getEventoId()));
		
		return new RespuestaGenerica(OK, msjOK, "lista", informacion);
	}
	
}
