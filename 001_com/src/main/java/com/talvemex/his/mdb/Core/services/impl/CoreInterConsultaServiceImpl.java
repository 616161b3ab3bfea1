/*
 * Runs the workflow of clinical interconsultation requests (interconsultas) for the user signed in
 * through Spring Security. It creates requests, assigns a professional, and accepts, answers,
 * cancels or unassigns them, keeps their diagnosis-response records, and serves several filtered
 * lists. Most methods turn the session username into an agent id through profesionalRolDAO, gate
 * the action with accesoRolesDAO permission codes or by matching that id to the assigned
 * professional, then load and update records through the MyBatis DAO and wrap the outcome in a
 * RespuestaGenerica. Status moves from 1 Recibida to 5 Solicitada to 2 Aceptada to 3 respondida; 1
 * or 5 may go to 4 Anulada, and 5 may fall back to 1. Assigning a professional creates a
 * notification for them, and cancelling, unassigning or answering deletes it and refreshes the
 * global notifications.
 */
package com.talvemex.his.mdb.Core.services.impl;

import com.talvemex.his.mdb.Core.dao.AccesoRolesDAO;
import com.talvemex.his.mdb.Core.dao.CoreInterConsultaDAO;
import com.talvemex.his.mdb.Core.dao.NotificacionDAO;
import com.talvemex.his.mdb.Core.dto.CoreBitacoraAsignaInterconDTO;
import com.talvemex.his.mdb.Core.dto.CoreInterconsultaDTO;
import com.talvemex.his.mdb.Core.dto.CoreRespuestaInterconsultaDTO;
import com.talvemex.his.mdb.Core.services.CoreInterConsultaService;
import com.talvemex.his.mdb.dao.PeticionesClinicasDAO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.adm.PacienteDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.mybatis.CoreInterConsultaDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.HospitalDAOMybatis;
import com.talvemex.his.mdb.dto.CoreNotificacionesDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.services.adm.FoliadorService;
import com.talvemex.his.mdb.services.adm.NotificacionService;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("coreInterConsultaService")
@Transactional
public class CoreInterConsultaServiceImpl implements CoreInterConsultaService{

	@Resource
	private ProfesionalRolDAO profesionalRolDAO;
	@Resource
	private CoreInterConsultaDAO coreInterConsultaDAO;
	@Resource
	private AccesoRolesDAO accesoRolesDAO;
	@Resource
	private PeticionesClinicasDAO peticionesClinicasDAO;
	@Resource
	private FoliadorService foliadorService;
	@Resource
	private HospitalDAO hospitalDAO;
	@Resource
	private NotificacionDAO notificacionDAO;
	@Resource
	private NotificacionService notificacionService;
	@Resource
	private PacienteDAO pacienteDAO;
	/**
	 * This field, named CoreInterConsultaDAO with an uppercase first letter, is distinct from the
	 * coreInterConsultaDAO field above. In the methods, CoreInterConsultaDAO (with or without
	 * this.) resolves to this MyBatis field, not to the interface type, and it serves every data
	 * call except the one in listarInterconsultaHistorico.
	 */
	@Autowired
	CoreInterConsultaDAOMyBatis CoreInterConsultaDAO;
	/**
	 * Likewise, HospitalDAO here is the MyBatis field, separate from hospitalDAO; both hospital
	 * lookups below go through this one, resolving the hospital from the session's role id.
	 */
	@Autowired
	HospitalDAOMybatis HospitalDAO;
	
	/**
	 * Status codes are taken from EstatusResponse when the instance is built. Some methods instead
	 * pass a DAO's affected-row count as the status, so a status of 1 there means one row changed.
	 */
	private int OK = EstatusResponse.OK.getEstatus();
	private int ERROR = EstatusResponse.ERROR.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";
	private static final Log logger = LogFactory.getLog(CoreInterConsultaServiceImpl.class);
	
	@Override
	public RespuestaGenerica obtenerListaAsignacion() {
		
		// The session user's agent id becomes the requesting-professional filter of the list.
		Integer personal = profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext()
				.getAuthentication().getName()).getAgenteId();
		CoreInterconsultaDTO dto = new CoreInterconsultaDTO();
		// SecurityUtil returns the role as text for the username; it is parsed to Integer, so a
		// non-numeric value throws NumberFormatException here.
		Integer idRol = Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
		HospitalDTO hospital = this.HospitalDAO.obtenerIdHospital(idRol);
		dto.setHospitalId(hospital.getHospitalId());
		dto.setIdProfesionalSolicita(personal);
		
		// Permission code 304 gates the list; the user and hospital lookups above have already run
		// by this point.
		if(accesoRolesDAO.validarFS(304)) {
			return new RespuestaGenerica(OK, this.msjOK, "listaAsignacion", this.CoreInterConsultaDAO.obtenerListaAsignacion(dto));
			
		}else {
			return new RespuestaGenerica(ERROR,"No cuenta con credenciales suficientes para la acción solicitada");
		}
	}

	@Override
	public RespuestaGenerica guardaInterConsulta(CoreInterconsultaDTO dto) {
		
		// tipoEvento selects both the permission code tested below and the notification key used
		// in enviaNotificacion.
		int tipoEvento;
		int medicoPiso = 0;
		PacEventoDTO evento;
		Integer personalId = profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext()
				.getAuthentication().getName()).getAgenteId();
		
		try {
        // Loads and validates the event. Any RuntimeException is rethrown as a plain
        // RuntimeException carrying only the original message, so callers see the message but not
        // the original exception type.
        evento = this.accesoRolesDAO.validarEventoMyBatis(dto.getIdEvento(), true, null);
		}catch(RuntimeException ex) {
			throw new RuntimeException(ex.getMessage());
		}
        	tipoEvento = evento.getTipoEventoId();

        // Maps the event type to the permission code tested when the user is not the event's
        // professional: type 6 gives 203, type 3 gives 331, and any other type leaves 0.
        if(tipoEvento==6) { 
        	medicoPiso =203;
        }else if (tipoEvento==3) {
        	medicoPiso = 331;
        }
        
        // A blocked event returns an ERROR response with key "bloqueado" instead of throwing,
        // before anything is written.
        if(accesoRolesDAO.validarEventoBloqueado(evento.getEventoId())) {
        	return new RespuestaGenerica(ERROR, "El evento se encuentra bloqueado", "bloqueado", 0);
        }
        
        // Profile check 1 is mandatory for creating an interconsulta; failing it throws.
        if (!accesoRolesDAO.validarPerfil(1)) {
            throw new RuntimeException("El perfil actual del usuario no permite realizar la operación solicitada.");
        }
		
        // Event type 7 skips this ownership test. For other types, the user passes if they are the
        // event's personalId or hold the type's permission code; otherwise they still pass when
        // one of their own interconsultas in status 5 or 2 belongs to this same event. Example: on
        // a type 6 event owned by agent 10, caller agent 25 without code 203 but with a status 2
        // interconsulta on that event is allowed.
        if (tipoEvento != 7 && !Objects.equals(profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext().getAuthentication().getName()).getAgenteId(), evento.getPersonalId()) &&
                !accesoRolesDAO.validarFS(medicoPiso)){
        	
        	if(this.getInterconsultasPendientesMedico(personalId).stream().noneMatch(i -> Objects.equals(i.getIdEvento(), dto.getIdEvento()))){
	                throw new RuntimeException("No cuenta con permisos para realizar la acción solicitada.");

	        }
        }

		
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		String name = auth.getName();
		
		CoreInterconsultaDTO entidad = new CoreInterconsultaDTO();
		entidad.setFechaSolicitud(dto.getFechaSolicitud());
		entidad.setUrgente(dto.getUrgente());
		entidad.setMotivoInterconsulta(dto.getMotivoInterconsulta());
		entidad.setFechaRegistro(new Date());
		entidad.setUsuarioRegistro(name);
		entidad.setIdTipoPrueba(dto.getIdTipoPrueba());
		// The requesting professional is copied from the request, not taken from the session agent
		// resolved above.
		entidad.setIdProfesionalSolicita(dto.getIdProfesionalSolicita());
		entidad.setIdServEspeSolicita(dto.getIdServEspeSolicita());
		entidad.setIdCie10(dto.getIdCie10());
		// The request's IdServEspeResp becomes the stored requested specialty service.
		entidad.setIdServEspeSolicitado(dto.getIdServEspeResp());

		
		// When a responsible professional is given, the record starts in status 5 Solicitada and a
		// notification goes out after the save. Without one, it starts in 1 Recibida and waits for
		// asignaInterConsulta.
		if (null != dto.getIdProfesionalResp()) {
			entidad.setProfSaludSolicitadoId(dto.getIdProfesionalResp());
			// se establece en solicitado
			entidad.setEstatusPeticionClinicaId(5);
		}else { 
			// Se establece recibida
			entidad.setEstatusPeticionClinicaId(1);
			entidad.setIdProfesionalResp(null);
		}

		Integer idRol = Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
		HospitalDTO hospital = this.HospitalDAO.obtenerIdHospital(idRol);
		// Sequence 13 for the user's hospital produces the folio; a null folio throws and rolls
		// back the call.
		String folio =  this.foliadorService.obtenSecuencia(13, hospital.getHospitalId());
		if (folio != null) {
			entidad.setInterconsultaFolio(folio);
			entidad.setIdEvento(evento.getEventoId());
			// The DAO returns the affected-row count, and anything other than 1 throws. The
			// notification afterwards reads interconsultaId from entidad as it stands after the
			// insert.
			if (this.CoreInterConsultaDAO.guardarCoreInterconsulta(entidad) == 1) {
				if (null != dto.getIdProfesionalResp()) {
					// This lookup passes the whole event DTO, while the other methods look up the
					// file number by event id.
					String expedientePaciente = pacienteDAO.obtenerExpedienteHospitalMyBatis(evento).getNoExpediente();				
					enviaNotificacion( expedientePaciente,dto.getIdProfesionalResp(),tipoEvento,entidad.getInterconsultaId());
				}
				return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos interconsulta guardados correctamente","exito",1);
			}else {
				throw new RuntimeException("Error al guardar interconsulta.");
			}
			
		}else {
			throw new RuntimeException("Error al generar la secuencia");
		}		
	}
	
	/**
	 *listado de interconsultas para el médico en sesión
	 */
	public List<CoreInterconsultaDTO> getInterconsultasPendientesMedico(Integer interconsultanteId){
		
		// Keeps, from the records the DAO returns for the given professional, those whose
		// requested professional is that same id and whose status is 5 Solicitada or 2 Aceptada.
		// Records with no requested professional are skipped. guardaInterConsulta uses the result
		// as a fallback permission test.
		List<CoreInterconsultaDTO> res = new ArrayList<>();
				
		for (CoreInterconsultaDTO interconsulta: this.CoreInterConsultaDAO.obtenInterconsulta(interconsultanteId)){
            if (interconsulta.getProfSaludSolicitadoId()!=null && interconsulta.getProfSaludSolicitadoId().equals(interconsultanteId) &&
            (interconsulta.getEstatusPeticionClinicaId().equals(5) || interconsulta.getEstatusPeticionClinicaId().equals(2))){
                res.add(interconsulta);
            }
        }
		return res;
	}

	@Override
	public RespuestaGenerica anulaInterConsulta(CoreInterconsultaDTO dto) {
		int respuesta;
		Integer personalResponsable = null;
		// Permission code 306 is required to cancel.
		if(accesoRolesDAO.validarFS(306)) {
			CoreInterconsultaDTO entidad = this.CoreInterConsultaDAO.obtenInterconsultabyId(dto.getInterconsultaId());
			// The responsible professional is kept only to find and delete that professional's
			// notification after the cancel.
			if (entidad.getProfSaludSolicitadoId() != null) {
				personalResponsable = entidad.getProfSaludSolicitadoId();
			}
			// The file number is read before the status check because the notification lookup
			// after the update needs it.
			String noExpediente = pacienteDAO.obtenerExpedienteHospitalMyBatis(entidad.getIdEvento()).getNoExpediente();;
			// 1//Recibida 5/Solicitada // Se puede anular si estan como Recibida o Solicitada
			if (entidad.getEstatusPeticionClinicaId().equals(1) || entidad.getEstatusPeticionClinicaId().equals(5)) { 
				entidad.setEstatusPeticionClinicaId(4); //Se establece Anulada
				entidad.setUsuarioAnulacion( SecurityContextHolder.getContext().getAuthentication().getName());
				entidad.setFechaRegistro(new Date());
				entidad.setFechaAnulacion(new Date());
				respuesta = this.CoreInterConsultaDAO.actualizaInterconsulta(entidad);
				// Notification cleanup runs only when the update touched one row and a
				// professional was assigned; a status 1 record normally has none. The notification
				// is found by file number, professional and interconsulta id, and global
				// notifications are refreshed only if exactly one row was deleted.
				if (1 == respuesta && personalResponsable != null) {
					CoreNotificacionesDTO notificacionEntidad =  notificacionDAO.obtenNotificacionInterconsultaMybatis(noExpediente, personalResponsable, entidad.getInterconsultaId());
					int exitoElimina =  this.CoreInterConsultaDAO.eliminarNotificacion(notificacionEntidad.getNotificacionId());
					if (1 == exitoElimina) {
						notificacionService.actualizarNotificacionesGlobales();
					}
				}
				// The update count itself becomes the response status, so 1 means success and 0
				// means no row changed.
				return new RespuestaGenerica(respuesta, respuesta == 1 ? msjOK : "Ocurrió un error al anular la interconsulta.");

			}else {
				return new RespuestaGenerica(ERROR, "El estatus de la interconsulta a cambiar no es valida para anular.");
			}
		}else{
			return new RespuestaGenerica(ERROR,"No cuenta con credenciales suficientes para la acción solicitada");
		}
	}

	@Override
	public RespuestaGenerica asignaInterConsulta(CoreInterconsultaDTO dto) {
		// An id of 0 means no interconsulta was given, and nothing is loaded.
		if (0 != dto.getInterconsultaId()) {
			// Permission code 305 is required to assign.
			if(accesoRolesDAO.validarFS(305)) {
				CoreInterconsultaDTO entidad = this.CoreInterConsultaDAO.obtenInterconsultabyId(dto.getInterconsultaId());
				// Only status 1 Recibida can be assigned; the record moves to 5 and takes the
				// professional from the request.
				if (entidad.getEstatusPeticionClinicaId().equals(1)) { //Si Estatus esta en Recibida(1)
					entidad.setEstatusPeticionClinicaId(5); // Se establece Solicitada
					entidad.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
					entidad.setFechaRegistro(new Date());
					entidad.setProfSaludSolicitadoId(dto.getIdProfesionalResp());
					// A zero-row update throws so the transaction rolls back, and no assignment
					// log or notification is created.
					if (this.CoreInterConsultaDAO.actualizaInterconsulta(entidad) == 0) {
                        throw new RuntimeException("Error al asignar la interconsulta.");
						}
					String expedientePaciente =	pacienteDAO.obtenerExpedienteHospitalMyBatis(entidad.getIdEvento()).getNoExpediente();;
					Authentication auth = SecurityContextHolder.getContext().getAuthentication();
					String name = auth.getName();
					Integer personal =profesionalRolDAO.obtenerXUsername(name).getAgenteId();
					// Logs the assignment in the bitacora with the assigning session agent, which
					// is separate from the assigned professional.
					CoreBitacoraAsignaInterconDTO bitacoraAsigna = new  CoreBitacoraAsignaInterconDTO();
					bitacoraAsigna.setInterconsultaId(entidad.getInterconsultaId());
					bitacoraAsigna.setProfSaludAsignaId(personal);
					bitacoraAsigna.setFechaRegistro(new Date());
					bitacoraAsigna.setUsuarioRegistro(name);
					this.CoreInterConsultaDAO.guardarCoreBitacoraAsignaIntercon(bitacoraAsigna);
                    // The event type comes from the PacEventoDTO attached to the loaded record and
                    // chooses the notification key for the newly assigned professional.
                    int tipoEvento = entidad.getPacEventoDTO().getTipoEventoId();
                    enviaNotificacion(expedientePaciente, dto.getIdProfesionalResp(), tipoEvento, entidad.getInterconsultaId());
					return new RespuestaGenerica(OK,this.msjOK);
				}else {
					return new RespuestaGenerica(ERROR,"El estatus de la interconsulta no es valido.");
				}
			}else{
				return new RespuestaGenerica(ERROR,"No cuenta con credenciales suficientes para la acción solicitada");
			}
		}else {
			return new RespuestaGenerica(ERROR, "Parametros insuficientes para ejecutar el servicio");
		}
	}

	@Override
	public RespuestaGenerica remueveProfesionalInterconultas(CoreInterconsultaDTO dto) {
		int respuesta;
		if (0 != dto.getInterconsultaId()) {
			CoreInterconsultaDTO entidad = this.CoreInterConsultaDAO.obtenInterconsultabyId(dto.getInterconsultaId());
			// This value is captured before the assignee is cleared below, so the notification
			// lookup still finds the former assignee's notification.
			Integer personalResponsable = entidad.getProfSaludSolicitadoId();
			String noExpediente = pacienteDAO.obtenerExpedienteHospitalMyBatis(entidad.getIdEvento()).getNoExpediente();
			String username = SecurityContextHolder.getContext().getAuthentication().getName();
			Integer personal =profesionalRolDAO.obtenerXUsername(username).getAgenteId();
			
			// Either permission code 307 or being the assigned professional allows releasing the
			// request.
			if(accesoRolesDAO.validarFS(307) || Objects.equals(entidad.getProfSaludSolicitadoId(), personal) ) {
				// Only status 5 can be released; it returns to 1 Recibida with no professional,
				// ready for reassignment.
				if (entidad.getEstatusPeticionClinicaId().equals(5)) { // 5/Solicitada
					entidad.setEstatusPeticionClinicaId(1);//Recibida
					entidad.setProfSaludSolicitadoId(null);
					entidad.setFechaRegistro(new Date());
					respuesta = CoreInterConsultaDAO.actualizaInterconsulta(entidad);
					if (1 == respuesta) {
						CoreNotificacionesDTO notificacionEntidad =  notificacionDAO.obtenNotificacionInterconsultaMybatis(noExpediente, personalResponsable, entidad.getInterconsultaId());
						int exitoElimina =  CoreInterConsultaDAO.eliminarNotificacion(notificacionEntidad.getNotificacionId());
						if (1 == exitoElimina) {
							notificacionService.actualizarNotificacionesGlobales();
						}
					}
					return new RespuestaGenerica(respuesta,respuesta == 1 ? msjOK : "Ocurrió un error al rechazar la interconsulta.");
				}else {
					return new RespuestaGenerica(ERROR, "El estatus de la interconsulta a cambiar no es valida para anular.");
				}
			}else {
				return new RespuestaGenerica(ERROR,"No cuenta con credenciales suficientes para la acción solicitada");
			}
		}else {
			return new RespuestaGenerica(ERROR, "Parametros insuficientes para ejecutar el servicio");
		}
	}
	
	
	@Override
	public RespuestaGenerica obtenerListaInterconAsignadasProgramadas() {
		// No permission check is made here; the list is filtered by the session agent as the
		// responsible professional.
		Integer personal =profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext()
				.getAuthentication().getName()).getAgenteId();
		CoreInterconsultaDTO dto = new  CoreInterconsultaDTO();
		dto.setIdProfesionalResp(personal);
		return new RespuestaGenerica(OK, this.msjOK, "listAsignadas", this.CoreInterConsultaDAO.obtenerListaInterconAsignadas(dto));
	}

	@Override
	public RespuestaGenerica aceptarIntercosulta(CoreInterconsultaDTO dto) {
		int respuesta ;
		if (0 != dto.getInterconsultaId()) { 
            CoreInterconsultaDTO interconsulta = this.CoreInterConsultaDAO.obtenInterconsultabyId(dto.getInterconsultaId());
			// Acceptance requires status 5 and the session agent to be the assigned professional.
			// The record moves to 2, and the notification stays in place until the answer.
			if (interconsulta.getEstatusPeticionClinicaId().equals(5)) { // 5/Solicitada
				if(interconsulta.getProfSaludSolicitadoId().equals
						(profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext()
								.getAuthentication().getName()).getAgenteId())) {
					interconsulta.setEstatusPeticionClinicaId(2); //2/Aceptada
					respuesta = this.CoreInterConsultaDAO.actualizaInterconsulta(interconsulta);
					return new RespuestaGenerica(respuesta,
							respuesta ==1 ? msjOK : "Ocurrió un error al aceptar la interconsulta.");			
				}else {
					return new RespuestaGenerica(ERROR, "No es el profesional asignado a esta interconsulta.");
				}
			}else {
				return new RespuestaGenerica(ERROR, "Estatus de la peticion Clinica incorrecto.");
			}
		}else {
			return new RespuestaGenerica(ERROR, "Parametros insuficientes para ejecutar el servicio");
		}

	}

	@Override
	public RespuestaGenerica enviarRespuestaIntercosulta(CoreInterconsultaDTO dto) {
		int respuesta;
		String username = SecurityContextHolder.getContext().getAuthentication().getName();
		Integer personal =profesionalRolDAO.obtenerXUsername(username).getAgenteId();
			// The response text must be non-null and non-empty, and the id must be non-zero.
			if (0 != dto.getInterconsultaId() && dto.getObservacionGralRespuesta() != null && !dto.getObservacionGralRespuesta().equals("")) {
				CoreInterconsultaDTO entidadInter = this.CoreInterConsultaDAO.obtenInterconsultabyId(dto.getInterconsultaId());
                Integer personalResponsable = entidadInter.getProfSaludSolicitadoId();
                String noExpediente = pacienteDAO.obtenerExpedienteHospitalMyBatis(entidadInter.getIdEvento()).getNoExpediente();;
				// Only an accepted (status 2) interconsulta answered by its assigned professional
				// moves to 3. The notification to that professional is then deleted the same way
				// as in a cancel.
				if(entidadInter.getEstatusPeticionClinicaId().equals(2)) { // 2/aceptada
					if(entidadInter.getProfSaludSolicitadoId().equals(personal)) { // el responsable contesta
						entidadInter.setFechaRespuesta(new Date());
						entidadInter.setIdProfesionalRespuesta(personal);
						entidadInter.setObservacionGralRespuesta(dto.getObservacionGralRespuesta());// observación de la respuesta
						entidadInter.setEstatusPeticionClinicaId(3); //3/interconsulta respondida
						entidadInter.setFechaRegistro(new Date());
						respuesta =this.CoreInterConsultaDAO.actualizaInterconsulta(entidadInter);
						if (1 == respuesta) {
							CoreNotificacionesDTO notificacionEntidad =  notificacionDAO.obtenNotificacionInterconsultaMybatis(noExpediente, personalResponsable, entidadInter.getInterconsultaId());
							int exitoElimina =  this.CoreInterConsultaDAO.eliminarNotificacion(notificacionEntidad.getNotificacionId());
							if (1 == exitoElimina) {
								notificacionService.actualizarNotificacionesGlobales();
							}
						}
						return new RespuestaGenerica(respuesta,
								respuesta == 1 ? msjOK : "Ocurrió un error al registrar la respuesta de interconsulta.");
					}else {
						return new RespuestaGenerica(ERROR,"No es el profesional asigando para esta interconsulta.");
					}
				}else {
					return new RespuestaGenerica(ERROR,"Estatus de la peticion Clinica incorrecto.");
				}
			}else {
				return new RespuestaGenerica(ERROR, "Parametros insuficientes para ejecutar el servicio");
			}
	}

	@Override
	public RespuestaGenerica litarRespuestasInterConsulta(CoreRespuestaInterconsultaDTO dto) {
		// An id of 0 returns a parameter error instead of an empty list.
		if (0 != dto.getIdInterConsulta()){
			return new RespuestaGenerica(OK, this.msjOK, "listaRespuestas", this.CoreInterConsultaDAO.obtenerListaRespuestas(dto));
		}else {
			return new RespuestaGenerica(ERROR, "Parametros insuficientes para ejecutar el servicio");
		}
	}

	@Override
	public RespuestaGenerica registrarRespuestaInterConsulta(CoreRespuestaInterconsultaDTO dto) {
		int respuesta;
		if (0 != dto.getIdInterConsulta()){
			CoreInterconsultaDTO entidadInter = this.CoreInterConsultaDAO.obtenInterconsultabyId(dto.getIdInterConsulta());
			// Diagnosis responses can be added, edited or deleted only while the interconsulta is
			// in status 2, so answering it (status 3) freezes them. The new record is active (1)
			// and stores the session agent id as its registering user.
			if(entidadInter.getEstatusPeticionClinicaId().equals(2)) { // 2/Aceptada
				CoreRespuestaInterconsultaDTO entidad = new  CoreRespuestaInterconsultaDTO();
				entidad.setIdCie10(dto.getIdCie10());
				entidad.setIdInterConsulta(dto.getIdInterConsulta());
				entidad.setComentarios(dto.getComentarios());
				entidad.setFechaRegistro(new Date());
				entidad.setUsuarioRegistro(profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext()
						.getAuthentication().getName()).getAgenteId());
				entidad.setEstatus(1); //1=Activo
				respuesta = this.CoreInterConsultaDAO.guardarRespuestaInterconsulta(entidad);
				return new RespuestaGenerica(respuesta,
						respuesta == 1 ? msjOK : "Ocurrió un error al registrar el diagnóstico.");
			}else {
				return new RespuestaGenerica(ERROR,"Estatus de la peticion Clinica incorrecto.");
			}			
		}else {
			return new RespuestaGenerica(ERROR, "Parametros insuficientes.");
		}
	}

	@Override
	public RespuestaGenerica editarRespuestaInterConsulta(CoreRespuestaInterconsultaDTO dto) { 
		// The parent interconsulta is loaded before the id check. Editing requires both ids and
		// status 2, and it changes only the comments and the audit fields.
		CoreInterconsultaDTO entidadInter = this.CoreInterConsultaDAO.obtenInterconsultabyId(dto.getIdInterConsulta());
		if (0 != dto.getIdInterConsulta() && 0 != dto.getRespuestaInterconsultaId()){
			if(entidadInter.getEstatusPeticionClinicaId().equals(2)) { // 2/Aceptada
				CoreRespuestaInterconsultaDTO entidad =  this.CoreInterConsultaDAO.obtenRespuestaInterconsultabyId(dto.getRespuestaInterconsultaId());
				entidad.setComentarios(dto.getComentarios());
				entidad.setFechaRegistro(new Date());
				entidad.setUsuarioRegistro(profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext()
						.getAuthentication().getName()).getAgenteId());
				// The DAO result goes into the payload under "exito", while the status stays OK
				// whatever the count.
				return new RespuestaGenerica(OK, msjOK, "exito",this.CoreInterConsultaDAO.actualizaRespuestaInterconsulta(entidad));
			}else {
				return new RespuestaGenerica(ERROR,"Estatus de la peticion Clinica incorrecto.");
			}			
		}else {
			return new RespuestaGenerica(ERROR, "Parametros insuficientes para ejecutar el servicio");
		}
	}

	@Override
	public RespuestaGenerica eliminarRespuestaInterConsulta(CoreRespuestaInterconsultaDTO dto) {
		CoreInterconsultaDTO entidadInter = this.CoreInterConsultaDAO.obtenInterconsultabyId(dto.getIdInterConsulta());
		if (0 != dto.getIdInterConsulta() && 0 != dto.getRespuestaInterconsultaId()){
			if(entidadInter.getEstatusPeticionClinicaId().equals(2)) { // 2/Aceptada
				CoreRespuestaInterconsultaDTO entidad = this.CoreInterConsultaDAO.obtenRespuestaInterconsultabyId(dto.getRespuestaInterconsultaId());
				// Deletion is logical: estatus 0 marks the record inactive, as opposed to the 1
				// set on registration.
				entidad.setEstatus(0);
				entidad.setFechaRegistro(new Date());
				entidad.setUsuarioRegistro(profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext()
						.getAuthentication().getName()).getAgenteId());
				return new RespuestaGenerica(OK, msjOK, "exito",this.CoreInterConsultaDAO.eliminarRespuestaInterConsulta(entidad));
			}else {
				return new RespuestaGenerica(ERROR,"Estatus de la peticion Clinica incorrecto.");
			}
		}else {
			return new RespuestaGenerica(ERROR, "Parametros insuficientes para ejecutar el servicio");
		}
		
	}
	
	/**
	 * Listado histórico de interconsultas según los filtros de la petición.
	 * @param dto peticion con los filtros
	 * @return RespuestaGenerica - CoreInterconsultaDTO
	 */
	@Override
	public RespuestaGenerica listarInterconsultaHistorico(CoreInterconsultaDTO dto) {
		
		
		// The session agent overwrites whatever IdProfesionalSolicita the caller sent, and the
		// caller's own dto object is changed.
		Integer personal =profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext()
				.getAuthentication().getName()).getAgenteId();
		dto.setIdProfesionalSolicita(personal);
		
		if(accesoRolesDAO.validarFS(304)) {
			// This call reads through the @Resource coreInterConsultaDAO rather than the MyBatis
			// field used everywhere else.
			return new RespuestaGenerica(OK, msjOK,
					"listaAsignacionHistorico", coreInterConsultaDAO.obtenerListaInterconsultasFiltro(dto));
		}else{
			return new RespuestaGenerica(ERROR,"No cuenta con credenciales suficientes para la acción solicitada");
		}
	}

	@Override
	public RespuestaGenerica obtenerListaSEInterconsulta(CoreInterconsultaDTO dto) {
		
		Integer personal = profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext()
				.getAuthentication().getName()).getAgenteId();
		// As in the historical list, the session agent replaces the request's requesting
		// professional before permission code 304 is checked.
		dto.setIdProfesionalSolicita(personal);
		
		if(accesoRolesDAO.validarFS(304)) {
			return new RespuestaGenerica(OK, msjOK, "listaSEInterconsultas", this.CoreInterConsultaDAO.obtenerListaSEInterconsulta(dto));
		}else {
			return new RespuestaGenerica(ERROR,"No cuenta con credenciales suficientes para la acción solicitada");
		}
	}

	@Override
	public RespuestaGenerica obtenerListaProfesionalesInterconsulta(CoreInterconsultaDTO dto) {
		
		Integer personal = profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext()
				.getAuthentication().getName()).getAgenteId();
		// The same session-agent override and permission code 304 apply to the professionals list.
		dto.setIdProfesionalSolicita(personal);
		
		if(accesoRolesDAO.validarFS(304)) {
			return new RespuestaGenerica(OK, msjOK, "listaProfesionalesInterconsulta", this.CoreInterConsultaDAO.obtenerListaProfesionalesInterconsulta(dto));
		}else {
			return new RespuestaGenerica(ERROR,"No cuenta con credenciales suficientes para la acción solicitada");
		}
	}
	
	 /**
     * Envía la notificación de interconsulta al médico según el tipo de evento (3, 6 o 7).
     */
    private void enviaNotificacion(String expediente, Integer personalId, int tipoEvento, int interconsultaId) {
        CoreNotificacionesDTO notificacion = new CoreNotificacionesDTO();
        String cve = null;
        Integer accion = null;

        // Types 3, 6 and 7 each select a notification key and an action id. Any other type leaves
        // both null, and the notification is still saved with them unset.
        if (tipoEvento== 3) { /*Evento de Tipo Urgencias*/
            cve = "NOTIF-INTERCONSULTA-URG";
            accion = 282;
        } else if (tipoEvento == 6) { /*Evento de Tipo Hospitalizado*/
            cve = "NOTIF-INTERCONSULTA-HSP";
            accion = 281;
        } else if( tipoEvento == 7) {
            cve = "NOTIF-INTERCONSULTA-EC";
            accion = 601;
        }

        notificacion.setCve(cve);
        notificacion.setGusAccionId(accion);
        notificacion.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
        notificacion.setFechaRegistro(new Date());
        // The parameters are built as a JSON string by concatenation. For example, file number
        // "E1", professional 12 and interconsulta 40 give
        // {"numExpediente":"E1","stateParams":{"interconsulta":true},"personalId":12,"interconsultaId":40};
        // a null professional prints as null.
        notificacion.setParametros("{\"numExpediente\":\"" + expediente + "\",\"stateParams\":{\"interconsulta\":true},\"personalId\":" + personalId + ",\"interconsultaId\":" + interconsultaId + "}");
        // A failed save is only logged, not thrown, so the calling operation still commits, and
        // the global refresh below runs either way.
        if (this.CoreInterConsultaDAO.guardarCoreNotificaciones(notificacion) == 0) {
            logger.error("Error al registrar notificacion Interconsulta.");
        }
        notificacionService.actualizarNotificacionesGlobales();
    }
}
