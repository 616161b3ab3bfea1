/*
 * Serves the hospital bed map and the clinical actions launched from it: listing beds with alerts
 * and resolved locations, recording and ranking diagnoses for a patient event, blocking or freeing
 * a bed, and logging a patient's location. Most methods first ask AccesoRolesDAO about the
 * caller's profile or a numbered permission, then either return an ERROR response or throw. The
 * inserts, updates and deletes are all called on mapaCamaDAOMyBatis. The class is @Transactional,
 * so a thrown RuntimeException rolls back that call's writes, while an ERROR response is returned
 * without throwing.
 */
package com.talvemex.his.mdb.HSP.services.impl;

import com.talvemex.his.mdb.Core.dao.AccesoRolesDAO;
import com.talvemex.his.mdb.Core.dto.BitacoraUbicacionPacienteDTO;
import com.talvemex.his.mdb.HSP.dao.MapaCamaDAO;
import com.talvemex.his.mdb.HSP.dto.MapaCamaDTO;
import com.talvemex.his.mdb.HSP.services.MapaCamaService;
import com.talvemex.his.mdb.dao.AdminAlertasPacienteDAO;
import com.talvemex.his.mdb.dao.BuscadorDiagnosticoDAO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.mybatis.AccesoRolesDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.AdminAlertasPacienteDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.HSP.MapaCamaDAOMyBatis;
import com.talvemex.his.mdb.dto.BuscadorDiagnosticoDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PacDiagnosticoEventoDTO;
import com.talvemex.his.mdb.dto.PacEpisodioDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmCamaDTO;
import com.talvemex.his.mdb.dto.adm.AdmConsultorioDTO;
import com.talvemex.his.mdb.dto.adm.AdmEquipoDTO;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("mapaCamaService")
@Transactional
public class MapaCamaServiceImpl implements MapaCamaService {

	/**
	 * These status codes are sent as the first argument of each RespuestaGenerica.
	 */
	private int OK = EstatusResponse.OK.getEstatus();
	private int ERROR = EstatusResponse.ERROR.getEstatus();

	private String msjOK = "Servicio ejecutado correctamente";

	@Resource
	private MapaCamaDAO mapaCamaDAO;
	
	@Resource
	private BuscadorDiagnosticoDAO buscadorDiagnosticoDAO;

	@Resource
	private AccesoRolesDAO accesoRoles;

	@Resource
	private HospitalDAO hospitalDAO;

	@Resource
	private ProfesionalRolDAO profesionalRolDAO;

	@Resource
	private AdminAlertasPacienteDAO adminAlertasPacienteDAO;
	
	@Autowired
	AdminAlertasPacienteDAOMyBatis adminAlertasPacienteDAOMyBatis;
	
	@Autowired
	MapaCamaDAOMyBatis mapaCamaDAOMyBatis;

	@Autowired
	AccesoRolesDAOMyBatis accesoRolesDAOMyBatis;
	
	@Override
	public RespuestaGenerica obtenerMapaCamas(MapaCamaDTO dto) {

		Map<String, Object> informacion = new HashMap<String, Object>();
		// The role comes back as a string and is parsed to an int, which selects the hospital.
		// That hospital id is stored on dto so that whichever bed query is chosen below filters by
		// it.
		int idRolUsuario = Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
		dto.setHospitalId(hospitalDAO.obtenerIdHospitalMybatis(idRolUsuario).getHospitalId()); 
		List<MapaCamaDTO> listaCamas;

		// Checks run in this order. Profile 1 gets the doctor query, with the flag true only when
		// permission 203 is held, plus the consultation list. Profile 2 needs permission 223 for
		// the nursing query. Any other caller with 223 gets the general query. Everyone else gets
		// an ERROR response, not an exception.
		if(accesoRoles.validarPerfil(1)){
			if(accesoRoles.validarFS(203)){
				listaCamas = mapaCamaDAO.obtenerCamasMedico(true, dto);
			}else{
				listaCamas = mapaCamaDAO.obtenerCamasMedico(false, dto);
			}	
			informacion.put("listaInterconsultas", mapaCamaDAO.obtenerCamasInterconsultas(dto.getHospitalId()));
		}else if(accesoRoles.validarPerfil(2) && accesoRoles.validarFS(223)){
			listaCamas = mapaCamaDAO.obtenerCamasEnfermeria(dto);
		}else if(accesoRoles.validarFS(223)){
			listaCamas = mapaCamaDAO.obtenerCamas(dto);
		}else{	
			return new RespuestaGenerica(ERROR, "No cuenta con acceso al recurso solicitado.");
		}
		
		String usuario = SecurityContextHolder.getContext().getAuthentication().getName();
		Integer rolId = Integer.valueOf(new SecurityUtil().getRole(usuario));
		
		// Runs one alert query per bed, keyed by the role id and the bed's event id.
		for (MapaCamaDTO item : listaCamas) {
			item.setListaAlertas(adminAlertasPacienteDAOMyBatis.obtenerAlertasCapturadas(rolId, item.getEventoId()));
		}
		
		// Locations are resolved last, on the same objects, so the alerts set above stay on them.
		informacion.put("listaCamas", obtenerUbicacionesMapaCamas(listaCamas));
		return new RespuestaGenerica(OK, msjOK, informacion);
	}

	/**
	 * Replaces each bed's location-log id with a readable location. For a bed with ubicacionId
	 * set, that id is looked up in the location log; the log's agent type picks the table, and
	 * ubicacionId is then overwritten with the agent's own id. Example: a log entry of type 2 with
	 * agent 15 sets ubicacion to bed 15's number and ubicacionId to that bed's id. The list is
	 * changed in place and returned; an empty list comes back as is.
	 */
	private List<MapaCamaDTO> obtenerUbicacionesMapaCamas(List<MapaCamaDTO> listaCamas){
		if(listaCamas.size() > 0) {
			for(MapaCamaDTO salida : listaCamas) {
				
				if (salida.getUbicacionId() != null) {
									
					BitacoraUbicacionPacienteDTO ubicacion = mapaCamaDAOMyBatis.obtenerBitacoraUbicacionPaciente(salida.getUbicacionId());
					salida.setUbicacionTipoId(ubicacion.getTipoAgenteUbicacionDTO().getTipoAgenteUbicacionId());
					salida.setUbicacionTipo(ubicacion.getTipoAgenteUbicacionDTO().getNombre());
					switch (ubicacion.getTipoAgenteUbicacionDTO().getTipoAgenteUbicacionId()) {	
						case 1: { // Consultorio
							// Without an agent id the label stays unset and ubicacionId keeps the
							// log id; types 2 and 3 behave the same way.
							if(ubicacion.getAgenteId() != null){
								AdmConsultorioDTO consultorio = mapaCamaDAOMyBatis.obtenerAdmConsultorio(ubicacion.getAgenteId());
								salida.setUbicacion(consultorio.getNombre());
								salida.setUbicacionId(consultorio.getConsultorioId());
							}														
							break;
		
						} case 2: { // Cama
							if(ubicacion.getAgenteId() != null){
								AdmCamaDTO cama= mapaCamaDAOMyBatis.obtenerAdmCama(ubicacion.getAgenteId());
								salida.setUbicacion(cama.getNumero());
								salida.setUbicacionId(cama.getCamaId());
							}	
							break;
		
						} case 3: { // Equipo
							if(ubicacion.getAgenteId() != null){
								AdmEquipoDTO equipo= mapaCamaDAOMyBatis.obtenerAdmEquipo(ubicacion.getAgenteId());
								salida.setUbicacion(equipo.getNombre());
								salida.setUbicacionId(equipo.getEquipoId());
							}	
							break;
							
						} case 0: { // Otra
							// Type 0 clears the label but leaves ubicacionId as the log id.
							salida.setUbicacion(null);
							break;
		
						} default: {
							// Any other type keeps the raw agent id under a fixed label.
							salida.setUbicacion("Desconocida");
							salida.setUbicacionId(ubicacion.getAgenteId());
							break;
						}
					}
				}		
			}
			return listaCamas;
		}else { return listaCamas; }
	}
	
	@Override
	public RespuestaGenerica listarUnidadesEnfermeria() {
		return new RespuestaGenerica(OK, msjOK, "lista", mapaCamaDAO.listarUnidadesEnfermeria());
	}

	@Override
	public RespuestaGenerica guardarDiagnosticos(List<BuscadorDiagnosticoDTO> lstDto) {
		PacEventoDTO evento;
		
		// Only profile 1 may save diagnoses, and an empty list is rejected before anything is
		// read.
		if(accesoRoles.validarPerfil(1)){
			
			if(lstDto.isEmpty()){
				throw new RuntimeException("No se recibieron datos en el servicio.");
			}
			// Only the first DTO's event is read and validated: event type 6 is checked as 6, and
			// any other type as 3. The loop below still writes each DTO's own event id. A
			// validation error is rethrown as a plain RuntimeException carrying only its message.
			PacEventoDTO validar = accesoRolesDAOMyBatis.obtenerPacEvento(lstDto.get(0).getEventoId());
			if(validar.getTipoEventoId().equals(6)){
				try {
					evento = accesoRoles.validarEventoMyBatis(lstDto.get(0).getEventoId(), true, 6);
				} catch (RuntimeException e) {
					throw new RuntimeException(e.getMessage());
				}
			}else{
				try {
					evento = accesoRoles.validarEventoMyBatis(lstDto.get(0).getEventoId(), true, 3);
				} catch (RuntimeException e) {
					throw new RuntimeException(e.getMessage());
				}
			}
			
						
			// The caller may write if they hold permission 203 or are the staff member recorded on
			// the event.
			int personalId = profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext().getAuthentication().getName()).getAgenteId();
			
			if(accesoRoles.validarFS(203) || evento.getPersonalId() == personalId){

				if(!lstDto.isEmpty()){
					
					for (BuscadorDiagnosticoDTO dto : lstDto) {
						
						// A type 1 diagnosis is inserted, becomes the one the episode points to,
						// and demotes the episode's other type 1 diagnoses. Example: 10 and 12 are
						// type 1 and the new row gets id 15; the episode then points to 15, and 10
						// and 12 become type 2.
						if (dto.getTipoDiagnosticoId() == 1) {
							
							PacDiagnosticoEventoDTO pacDiagnosticoEvento = new PacDiagnosticoEventoDTO();
							
							pacDiagnosticoEvento.setNomCatCie10Id(dto.getCie10Id());
							pacDiagnosticoEvento.setEventoId(dto.getEventoId());
							pacDiagnosticoEvento.setFechaRegistro(new Date());
							pacDiagnosticoEvento.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
							pacDiagnosticoEvento.setTipoDiagnosticoId(dto.getTipoDiagnosticoId());
							pacDiagnosticoEvento.setConfirmarDiagnostico(0);
							pacDiagnosticoEvento.setObservaciones(dto.getObservacionesDiagnostico());
							mapaCamaDAOMyBatis.guardarPacDiagnosticoEvento(pacDiagnosticoEvento);
							
							
							BuscadorDiagnosticoDTO dtoEpisodio = buscadorDiagnosticoDAO.obtenerPacEventobyentidad(dto.getEventoId());
							PacEpisodioDTO pacEpisodio = buscadorDiagnosticoDAO.obtenerPacEpisodioMyBatis(dtoEpisodio.getEpisodioId());
			
							
							// Uses the id left on the DTO by the insert above. The equality check
							// in the loop below keeps the new row out of the demotion.
							pacEpisodio.setPacDiagnosticoEventoId(pacDiagnosticoEvento.getDiagnosticoEvento());
							mapaCamaDAOMyBatis.actualizarPacEpisodio(pacEpisodio);
							for (PacDiagnosticoEventoDTO entidad : buscadorDiagnosticoDAO.obtenerDiagnosticosPrimariosMyBatis(dtoEpisodio.getEpisodioId())) {
								if (!Objects.equals(entidad.getDiagnosticoEvento(), pacDiagnosticoEvento.getDiagnosticoEvento())) {
									entidad.setTipoDiagnosticoId(2);
									mapaCamaDAOMyBatis.actualizarPacDiagnosticoEvento(entidad);
								}
							}
						}else{
							// Any other type is only inserted, with confirmarDiagnostico 0, and
							// the episode is not touched.
							PacDiagnosticoEventoDTO pacDiagnosticoEvento = new PacDiagnosticoEventoDTO();
							pacDiagnosticoEvento.setNomCatCie10Id(dto.getCie10Id());
							pacDiagnosticoEvento.setEventoId(dto.getEventoId());
							pacDiagnosticoEvento.setFechaRegistro(new Date());
							pacDiagnosticoEvento.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
							pacDiagnosticoEvento.setTipoDiagnosticoId(dto.getTipoDiagnosticoId());
							pacDiagnosticoEvento.setConfirmarDiagnostico(0);
							pacDiagnosticoEvento.setObservaciones(dto.getObservacionesDiagnostico());
							mapaCamaDAOMyBatis.guardarPacDiagnosticoEvento(pacDiagnosticoEvento);							
						}						
					}
					return new RespuestaGenerica(OK, msjOK, "exito", 1);
				}else{
					throw new RuntimeException("No se recibieron datos en el servicio.");
				}
			}else{
				throw new RuntimeException("No cuenta con acceso a la operación solicitada.");
			}
		}else{
			throw new RuntimeException("El perfil del usuario no permite el acceso al recurso solicitado.");
		}
	}

	@Override
	public RespuestaGenerica eliminarDiagnosticos(BuscadorDiagnosticoDTO buscadorDiagnosticoDTO) {
		// No permission check is made here. The stored row decides the branch, and the caller's
		// eventoId is overwritten with that row's event.
		PacDiagnosticoEventoDTO pacDiagnosticoEvento = buscadorDiagnosticoDAO.obtenerPacDiagnosticoEventoMyBatis(buscadorDiagnosticoDTO.getDiagnosticoEventoId());

		buscadorDiagnosticoDTO.setEventoId(pacDiagnosticoEvento.getEventoId());
		
		// A type 1 diagnosis is unlinked from its episode before the row is deleted, so the
		// episode never points to a deleted row, and no other diagnosis is promoted. A null type
		// compares false and takes the plain delete.
		if (Integer.valueOf(1).equals(pacDiagnosticoEvento.getTipoDiagnosticoId())) {
			
			BuscadorDiagnosticoDTO dtoEpisodio = buscadorDiagnosticoDAO.obtenerPacEventobyentidad(pacDiagnosticoEvento.getEventoId());
			PacEpisodioDTO pacEpisodio = buscadorDiagnosticoDAO.obtenerPacEpisodioMyBatis(dtoEpisodio.getEpisodioId());		

			pacEpisodio.setPacDiagnosticoEventoId(null);
			mapaCamaDAOMyBatis.actualizarPacEpisodio(pacEpisodio);
			mapaCamaDAOMyBatis.eliminarPacDiagnosticoEvento(pacDiagnosticoEvento);
			
		}else{
			mapaCamaDAOMyBatis.eliminarPacDiagnosticoEvento(pacDiagnosticoEvento);
		}
		
		return new RespuestaGenerica(OK, msjOK, "exito", 1);
	}

	@Override
	public RespuestaGenerica marcarComoPrincipal(BuscadorDiagnosticoDTO buscadorDiagnosticoDTO) {
		PacDiagnosticoEventoDTO pacDiagnosticoEvento = buscadorDiagnosticoDAO.obtenerPacDiagnosticoEventoMyBatis(buscadorDiagnosticoDTO.getDiagnosticoEventoId());
	
		buscadorDiagnosticoDTO.setEventoId(pacDiagnosticoEvento.getEventoId());
		BuscadorDiagnosticoDTO dtoEpisodio = buscadorDiagnosticoDAO.obtenerPacEventobyentidad(buscadorDiagnosticoDTO.getEventoId());
		
		// Both branches make the chosen diagnosis type 1 and point the episode to it. Only a
		// non-null list of current type 1 diagnoses is walked to demote the others to type 2.
		// Example: marking 10 while 10 and 12 are type 1 leaves 10 as is and turns 12 into type 2.
		List<PacDiagnosticoEventoDTO> DiagnosticoEvento = buscadorDiagnosticoDAO.obtenerDiagnosticosPrimariosMyBatis(dtoEpisodio.getEpisodioId());
		
		if (DiagnosticoEvento == null) {
			pacDiagnosticoEvento.setTipoDiagnosticoId(1);
			
			PacEpisodioDTO pacEpisodio = buscadorDiagnosticoDAO.obtenerPacEpisodioMyBatis(dtoEpisodio.getEpisodioId());
			pacEpisodio.setPacDiagnosticoEventoId(pacDiagnosticoEvento.getDiagnosticoEvento());
			mapaCamaDAOMyBatis.actualizarPacEpisodio(pacEpisodio);
			mapaCamaDAOMyBatis.actualizarPacDiagnosticoEvento(pacDiagnosticoEvento);
		}else{
			pacDiagnosticoEvento.setTipoDiagnosticoId(1);

			PacEpisodioDTO pacEpisodio = buscadorDiagnosticoDAO.obtenerPacEpisodioMyBatis(dtoEpisodio.getEpisodioId());
			pacEpisodio.setPacDiagnosticoEventoId(pacDiagnosticoEvento.getDiagnosticoEvento());
			mapaCamaDAOMyBatis.actualizarPacEpisodio(pacEpisodio);
			mapaCamaDAOMyBatis.actualizarPacDiagnosticoEvento(pacDiagnosticoEvento);

	 		for (PacDiagnosticoEventoDTO entidad : DiagnosticoEvento) {
				if (Objects.equals(entidad.getDiagnosticoEvento(), pacDiagnosticoEvento.getDiagnosticoEvento())) {
					continue;
				}
				entidad.setTipoDiagnosticoId(2);
				mapaCamaDAOMyBatis.actualizarPacDiagnosticoEvento(entidad);
			}
		}
		
		return new RespuestaGenerica(OK, msjOK, "exito", 1);
	}

	@Override
	public RespuestaGenerica listarMotivosBloqueoCama(){
		return new RespuestaGenerica(OK, msjOK, "lista", mapaCamaDAOMyBatis.listaBloqueoCama());
	}
	
	@Override
	public RespuestaGenerica cambiarEstatusCama(MapaCamaDTO dto) {

		// Permission 303 is required. The bed toggles between status 1 and status 3: moving to 3
		// stores the reason from dto, moving back to 1 clears it, and any other status throws.
		if(!accesoRoles.validarFS(303)){
			throw new RuntimeException("No cuenta con acceso al recurso solicitado.");
		}else{
			AdmCamaDTO cama = mapaCamaDAOMyBatis.obtenerAdmCama(dto.getCamaId());
			if(cama == null){
				throw new RuntimeException("La cama solicitada no existe.");
			}else
			{
				switch (cama.getEstatusCamaId()) {
					
					case 1: // Disponible
						cama.setEstatusCamaId(3);
						cama.setMotivoBloqueoCamaId(dto.getIdMotivoBloqueo());
					break;
					
					case 3: // Bloqueada
						cama.setEstatusCamaId(1);
						cama.setMotivoBloqueoCamaId(null);
					break;
		
					default:
						throw new RuntimeException("El estatus de la cama no permite la operación solicitada.");
				}
				
				// The update must touch exactly one row; any other count throws and rolls back the
				// call.
				if(mapaCamaDAOMyBatis.actualizarAdmCama(cama) == 1)
					return new RespuestaGenerica(OK, msjOK);
				else
					throw new RuntimeException("Ocurrió un error al actualizar el estatus de cama.");
			}
		}		
	}
	
	
	@Override
	public RespuestaGenerica cambioUbicacionExternaInterna(MapaCamaDTO dto) {

		// A blocked event returns an ERROR response without throwing. Otherwise the event must
		// validate as type 6 and the caller must hold permission 263.
		if(accesoRoles.validarEventoBloqueado(dto.getEventoId())){
			return new RespuestaGenerica(ERROR, "El evento se encuentra bloqueado", "bloqueado", 0);
		}else{
			PacEventoDTO evento;
			try {
				evento = accesoRoles.validarEventoMyBatis(dto.getEventoId(), true, 6);
			} catch (RuntimeException e) {
				throw new RuntimeException(e.getMessage());
			}
			
			if(accesoRoles.validarFS(263)){
				
				mapaCamaDAOMyBatis.obtenerUltimaUbicacionPaciente(evento.getPacienteId());
				BitacoraUbicacionPacienteDTO bitacoraPaciente = new BitacoraUbicacionPacienteDTO();
				// A consultation room takes precedence over a bed. With neither set, type and
				// agent are left empty on the new log entry.
				if(evento.getConsultorioId() != null) {
					bitacoraPaciente.setTipoAgenteUbicacionId(1);
					bitacoraPaciente.setAgenteId(evento.getConsultorioId());
				} else if(evento.getCamaId() != null) {
					bitacoraPaciente.setTipoAgenteUbicacionId(2);				
					bitacoraPaciente.setAgenteId(evento.getCamaId());
				}
				bitacoraPaciente.setEventoId(evento.getEventoId());
				bitacoraPaciente.setFechaRegistro(new Date());
				bitacoraPaciente.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
				bitacoraPaciente.setPacienteId(evento.getPacienteId());
				// The insert count itself becomes the response status, and the OK message is used
				// only when that count equals 1.
				int respuesta = mapaCamaDAOMyBatis.guardarBitacoraUbicacionPaciente(bitacoraPaciente); 
				return new RespuestaGenerica(respuesta, respuesta == 1 ? msjOK : "Ocurrió un error al registrar la ubicación del paciente.");
			}else{
				throw new RuntimeException("No cuenta con permisos para realizar la operación solicitada.");
			}
		}
	}
}
