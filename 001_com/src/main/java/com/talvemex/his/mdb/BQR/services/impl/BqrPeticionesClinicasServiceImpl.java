/*
 * Creates, lists and changes the status of clinical requests of three kinds: clinical petitions
 * ("P"), external referrals ("R") and interconsultations ("I"). It also saves ambulance transfers
 * for referrals. Read methods wrap a DAO list in a RespuestaGenerica under a fixed key. Every
 * write method first asks accesoRolesDAO.validarEventoBloqueado about the patient event, and if
 * the event is blocked it returns a response with code 0 and key "bloqueado" instead of throwing.
 * New referrals, petitions and interconsultations get a folio from foliadorService.obtenSecuencia,
 * using a sequence type and the hospital resolved from the current user's role. A null folio
 * aborts with a RuntimeException. Audit user names come from the Spring Security context of the
 * calling thread.
 */
package com.talvemex.his.mdb.BQR.services.impl;

import com.talvemex.his.mdb.BQR.dao.BqrPeticionesClinicasDAO;
import com.talvemex.his.mdb.BQR.dto.BqrCirugiaDTO;
import com.talvemex.his.mdb.BQR.services.BqrPeticionesClinicasService;
import com.talvemex.his.mdb.Core.dao.AccesoRolesDAO;
import com.talvemex.his.mdb.Core.dao.ReferenciasExternasDAO;
import com.talvemex.his.mdb.Core.dao.ReportesDAO;
import com.talvemex.his.mdb.Core.dto.CoreInterconsultaDTO;
import com.talvemex.his.mdb.Core.dto.FoliadorDTO;
import com.talvemex.his.mdb.Core.dto.ListaPeticionesDTO;
import com.talvemex.his.mdb.Core.dto.ReferenciasExternasDTO;
import com.talvemex.his.mdb.Core.dto.TrasladoAmbulanciaExtDTO;
import com.talvemex.his.mdb.Core.services.impl.CoreInterConsultaServiceImpl;
import com.talvemex.his.mdb.dao.FoliadorDAO;
import com.talvemex.his.mdb.dao.PeticionesClinicasDAO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.adm.PacienteDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.mybatis.BQR.BqrPeticionesClinicasDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.BQR.CirugiaDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.HospitalDAOMybatis;
import com.talvemex.his.mdb.dto.CitaEquipoDTO;
import com.talvemex.his.mdb.dto.CoreReferenciasExternasDTO;
import com.talvemex.his.mdb.dto.CoreTrasladoAmbulanciaExtDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.EstudiosPeticionesDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.PacEventoPrestacionDTO;
import com.talvemex.his.mdb.dto.PeticionesClinicasDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmEquipoServEspecialidadDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.services.adm.FoliadorService;
import com.talvemex.his.mdb.services.adm.NotificacionService;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("BqrPeticionesClinicasService")
@Transactional
public class BqrPeticionesClinicasServiceImpl implements BqrPeticionesClinicasService  {

	private static final Log logger = LogFactory.getLog(CoreInterConsultaServiceImpl.class);

	/**
	 * Read-side DAO behind the list queries, interconsultation answers, equipment lists and vital
	 * signs returned by this service.
	 */
	@Resource
	private BqrPeticionesClinicasDAO bqrPeticionesClinicasDAO;

	/**
	 * Supplies the guards used before writes: blocked-event check, event loading and validation,
	 * profile check and the validarFS check.
	 */
	@Resource
	private AccesoRolesDAO accesoRolesDAO;

	@Resource
	private ProfesionalRolDAO profesionalRolDAO;

	@Resource
	private ReferenciasExternasDAO referenciasExternasDAO;

	@Resource
	private ReportesDAO reportesDAO;

	@Resource
	private FoliadorService foliadorService;

	@Resource
	private HospitalDAO hospitalDAO;

	@Resource
	private PeticionesClinicasDAO peticionesClinicasDAO;

	@Resource
	private PacienteDAO pacienteDAO;

	@Resource
	private FoliadorDAO foliadorDAO;

	@Resource
	private NotificacionService notificacionService;

	/**
	 * MyBatis mapper that loads entities by id and performs most inserts and updates here,
	 * including the folio counter row used for equipment appointment numbers.
	 */
	@Autowired
	BqrPeticionesClinicasDAOMyBatis bqrPeticionesClinicasDAOMyBatis;
	
	@Autowired
	HospitalDAOMybatis hospitalDAOMybatis;
	
	@Autowired
	CirugiaDAOMyBatis cirugiaDAOMyBatis;
	
	// Metodo para listar peticiones de Interconsulta y Peticiones clinicas
	@Override
	public RespuestaGenerica obtenerListaPeticiones(int bandera, ListaPeticionesDTO dto) throws RuntimeException {
		// Merges results into one list. With bandera 1, interconsultations come first and then
		// clinical petitions, both queried in mode 1. Any other value, such as 0, returns only
		// clinical petitions queried in mode 2.
		List<ListaPeticionesDTO> tmp = new ArrayList<>();
		if (bandera == 1) {
			tmp.addAll(bqrPeticionesClinicasDAO.obtenerInterconsulta(1, dto));
			tmp.addAll(bqrPeticionesClinicasDAO.obtenerPeticionesClinicas(1, dto));
		} else {
			tmp.addAll(bqrPeticionesClinicasDAO.obtenerPeticionesClinicas(2, dto));
		}
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "listaPeticionClinica",
				tmp);
	}

	// Metodo para actualizar el estatus en cualquier tipo de petición
		@Override
		public RespuestaGenerica cambioEstatusPeticionClinica(ListaPeticionesDTO dto) throws RuntimeException {
			// Read once and used as the modification or annulment user in whichever branch runs.
			String name=SecurityContextHolder.getContext().getAuthentication().getName();
			int exito;
			// A Java string switch, so a null tipoPeticion raises NullPointerException and an
			// unknown code reaches the default branch. Each case loads the record by peticionId,
			// checks its event for a block, sets status 4 with the current date and user, and
			// saves it.
			switch (dto.getTipoPeticion()) {
				case "P":
					PeticionesClinicasDTO entidad = bqrPeticionesClinicasDAOMyBatis.obtenerPeticionesClinicasById(dto.getPeticionId());
					if (accesoRolesDAO.validarEventoBloqueado(entidad.getEventoId())) {
				        return new RespuestaGenerica(0, "El evento se encuentra bloqueado", "bloqueado", 0);
				    }
					entidad.setEstatus(4);
					entidad.setFechaModificacion(new Date());
					entidad.setUsuarioModificacion(name);
					exito = bqrPeticionesClinicasDAOMyBatis.actualizarPeticionesClinicasDTO(entidad);
					break;
				case "R":
					CoreReferenciasExternasDTO  entidadRef= bqrPeticionesClinicasDAOMyBatis.obtenerCoreReferenciasExt( dto.getPeticionId());
					if (accesoRolesDAO.validarEventoBloqueado(entidadRef.getEventoId())) {
				        return new RespuestaGenerica(0, "El evento se encuentra bloqueado", "bloqueado", 0);
				    }
					entidadRef.setEstatusPeticionClinicaId(4);
					entidadRef.setFechaModificacion(new Date());
					entidadRef.setUsuarioModificacion(name);
					exito=bqrPeticionesClinicasDAOMyBatis.actualizarCoreReferenciasExt(entidadRef);
					break;
				case "I":
					CoreInterconsultaDTO entidadInter = bqrPeticionesClinicasDAOMyBatis.obtenerCoreInterconuslta(dto.getPeticionId());
					if (accesoRolesDAO.validarEventoBloqueado(entidadInter.getIdEvento())) {
				        return new RespuestaGenerica(0, "El evento se encuentra bloqueado", "bloqueado", 0);
				    }
					entidadInter.setEstatusPeticionId(4);
					// Interconsultations record the change in their annulment date and user
					// fields, not in modification fields as the other two kinds do.
					entidadInter.setFechaAnulacion(new Date());
					entidadInter.setUsuarioAnulacion(name);
					exito = bqrPeticionesClinicasDAOMyBatis.actualizarCoreInterconsulta(entidadInter);
					break;
				default:
					throw new RuntimeException("El tipo de petición clínica indicado no existe.");
			}

			// exito is the integer returned by the update call of the branch that ran.
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "exito", exito);
		}

		// Metodos CRUD ReferenciasExternas y Traslado Ambulancia Ext
		// Metodo que guarda ReferenciasExternas
		@Override
		public RespuestaGenerica guardarReferenciasExternas(ReferenciasExternasDTO dto) throws RuntimeException {

			// Checked before any folio is consumed, so a blocked event does not advance the
			// referral sequence.
			if (accesoRolesDAO.validarEventoBloqueado(dto.getEventoId())) {
			        return new RespuestaGenerica(0, "El evento se encuentra bloqueado", "bloqueado", 0);
			    }

			CoreReferenciasExternasDTO entidad= new CoreReferenciasExternasDTO();
			Map<String,Object> informacion = new HashMap<>();

			String name= SecurityContextHolder.getContext().getAuthentication().getName();

			entidad.setTipo(dto.getTipo());
			entidad.setUrgente(dto.getUrgente());
			entidad.setMotivoDescripcion(dto.getMotivoDescripcion());
			entidad.setResumenClinico(dto.getResumenClinico());
			entidad.setObservaciones(dto.getObservaciones());
			entidad.setFechaRegistro(new Date());
			entidad.setUsuarioRegistro(name);
			
			//Folio 
			Integer idRol = Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
			// The role id comes from SecurityUtil.getRole as text parsed with Integer.valueOf, so
			// a non-numeric role throws NumberFormatException before anything is saved.
			HospitalDTO hospital = hospitalDAOMybatis.obtenerIdHospital(idRol);
			// Sequence type 11 supplies referral folios for the user's hospital.
			String folio=foliadorService.obtenSecuencia(11,hospital.getHospitalId());
			
			// When no folio is produced, nothing is inserted and the exception ends the
			// transaction.
			if(folio!=null){
				entidad.setFolio(folio);
				entidad.setHospitalesExternosId(dto.getHospitalExternoId());
				entidad.setEstatusPeticionClinicaId(dto.getEstatusPeticionClinicaId());
				entidad.setServEspecialidadId(dto.getServEspecialidadId());
				entidad.setAdmProfSaludGralId(dto.getProfSaludGralId());
				entidad.setTipoUnidadRefId(dto.getTipoUnidadReferenciaId());
				entidad.setTipoTrasladoReferenciaId(dto.getTipoTrasladoReferenciaId());
				entidad.setMotivoEnvioReferenciaId(dto.getMotivoEnvioReferenciaId());
				entidad.setCie10Id(dto.getCatCie10Id());
				entidad.setEventoId(dto.getEventoId());

				// The insert must run before the lookup two lines below. entidad's referral id is
				// never set in this method, so that lookup uses whatever the insert call leaves on
				// entidad.
				informacion.put("exito", bqrPeticionesClinicasDAOMyBatis.guardarCoreReferenciasExternas(entidad));
				// The response map carries three keys: "exito" with the insert result,
				// "hospitalGUS" with the active user's hospital data, and "referencia" with the
				// reloaded referral.
				informacion.put("hospitalGUS", reportesDAO.obtenerDatosHospitalUsuarioActivo());
				informacion.put("referencia", referenciasExternasDAO.obtenerReferenciasExternas(entidad.getReferenciasExternasId()));
				return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", informacion);
			}else{
				throw new RuntimeException("Error al generar la secuencia");
			}
		}

		// Metodo que guarda traslado Ambulancia ext
		@Override
		public RespuestaGenerica guardarTrasladoAmbulanciaExt(TrasladoAmbulanciaExtDTO dto) throws RuntimeException {
			CoreTrasladoAmbulanciaExtDTO entidad= new CoreTrasladoAmbulanciaExtDTO();
			Map<String,Object> informacion = new HashMap<>();

			String name= SecurityContextHolder.getContext().getAuthentication().getName();
			
			// A transfer has no event of its own. The block check uses the event of the referral
			// it belongs to, loaded here by the id sent in the DTO.
			CoreReferenciasExternasDTO referencia= bqrPeticionesClinicasDAOMyBatis.obtenerCoreReferenciasExt1(dto.getReferenciasExternasId());
			if (accesoRolesDAO.validarEventoBloqueado(referencia.getEventoId())) {
		        return new RespuestaGenerica(0, "El evento se encuentra bloqueado", "bloqueado", 0);
		    }
			
			entidad.setObservaciones(dto.getObservaciones());
			entidad.setFechaSalida(dto.getFechaSalida());
			entidad.setFechaRegreso(dto.getFechaRegreso());
			entidad.setFechaRegistro(new Date());
			entidad.setUsuarioRegistro(name);
			// Links the transfer through the id of the loaded referral, not the raw DTO value.
			entidad.setReferenciaExternaId(referencia.getReferenciasExternasId());

			informacion.put("exito", bqrPeticionesClinicasDAOMyBatis.guardarCoreTrasladoAmbulanciaExt(entidad));
			informacion.put("hospitalGUS", reportesDAO.obtenerDatosHospitalUsuarioActivo());
			// Reloads transfer data by the DTO's referral id after the insert, so the response
			// reflects stored rows.
			informacion.put("traslado", referenciasExternasDAO.obtenerTrasladoAmbulancia(dto.getReferenciasExternasId()));

			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", informacion);
		}

		// Metodos CRUD Peticiones clinicas
		// Metodo que guarda las peticiones clinicas
		@Override
		public RespuestaGenerica guardarPeticionesClinicas(PeticionesClinicasDTO peticionesClinicasDTO)
				throws RuntimeException {

			if (accesoRolesDAO.validarEventoBloqueado(peticionesClinicasDTO.getEventoId())) {
				return new RespuestaGenerica(0, "El evento se encuentra bloqueado", "bloqueado", 0);
			}
			// The event is loaded once. Its bed id feeds each charge, and its event and hospital
			// ids feed the optional equipment appointment.
			PacEventoDTO evento = bqrPeticionesClinicasDAOMyBatis.obtenerPacEvento(peticionesClinicasDTO.getEventoId());
			String usuarioRegistro = SecurityContextHolder.getContext().getAuthentication().getName();

			PeticionesClinicasDTO peticiones = new PeticionesClinicasDTO();

			peticiones.setFechaSugerida(peticionesClinicasDTO.getFechaSugerida());
			
			//Folio
			Integer idRol = Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
			HospitalDTO hospital = hospitalDAOMybatis.obtenerIdHospital(idRol);
			// Sequence type 12 supplies clinical petition folios.
			String folio=foliadorService.obtenSecuencia(12,hospital.getHospitalId());
				
				if(folio!=null){
					peticiones.setPeticionClinicasFolio(folio);
					peticiones.setUrgente(peticionesClinicasDTO.getUrgente());
					peticiones.setDatosClinicos(peticionesClinicasDTO.getDatosClinicos());
					// auditoria
					peticiones.setFechaRegistro(new Date());
					peticiones.setUsuarioRegistro(usuarioRegistro);
					// End Auditoria
					peticiones.setServEspecialidadId(peticionesClinicasDTO.getServEspecialidadId());
					peticiones.setServEspecialidadIdSTE(peticionesClinicasDTO.getServEspecialidadIdSTE());
					// New petitions start in status 3. cambioEstatusPeticionClinica later moves
					// them to 4.
					peticiones.setEstatus(3);
					peticiones.setTipoEventoId(peticionesClinicasDTO.getTipoEventoId());
					peticiones.setTipoPruebaId(peticionesClinicasDTO.getTipoPruebaId());
					// FK
					peticiones.setEventoId(peticionesClinicasDTO.getEventoId());
					peticiones.setProfSalGralId(peticionesClinicasDTO.getProfSalGralId());
					peticiones.setCie10Id(peticionesClinicasDTO.getCie10Id());
					// A zero result throws, which also rolls back the folio work done in this
					// transaction.
					if (bqrPeticionesClinicasDAOMyBatis.guardarPeticionesClinicas(peticiones) == 0) {
						throw new RuntimeException("Ocurrió un error al registrar la petición clínica.");
					}

					// Estudios
					EstudiosPeticionesDTO estudiosPeticiones;

					// A null or empty list skips the loop. The petition is then saved with no
					// studies and no charges.
					List<EstudiosPeticionesDTO> DTO= peticionesClinicasDTO.getEstudiosPeticionesDTO();

					if (null!=DTO && !DTO.isEmpty()) {
						for (EstudiosPeticionesDTO item : DTO) {
							estudiosPeticiones = new EstudiosPeticionesDTO();

							// The petition id is never set in this method, so this relies on the
							// insert above leaving the generated id on peticiones.
							estudiosPeticiones.setPeticionesClinicasId(peticiones.getPeticionesClinicasId());
							estudiosPeticiones.setPrductoPrestacionId(item.getPrductoPrestacionId());

							// Auditoria
							estudiosPeticiones.setFechaRegistro(new Date());
							estudiosPeticiones.setUsuarioRegistro(usuarioRegistro);
							// End Auditoria

							if (bqrPeticionesClinicasDAOMyBatis.guardarEstudiosPeticiones(estudiosPeticiones) == 0) {
								throw new RuntimeException(
										"Ocurrió un error al registrar los estudios. No se pudo registrar la petición clínica.");
							}

							// Prestaciones
							PacEventoPrestacionDTO pacEventoPrestacion = new PacEventoPrestacionDTO();
							// Each study also creates one charge on the event: quantity 1.0,
							// origin 2, location type 2, non-default, with the event's bed id as
							// actor.
							pacEventoPrestacion.setCantidad(1.0F);
							pacEventoPrestacion.setPrductoPrestacionId(item.getPrductoPrestacionId());
							pacEventoPrestacion.setEventoId(peticionesClinicasDTO.getEventoId());
							pacEventoPrestacion.setOrigenPrestacion(2);
							pacEventoPrestacion.setFechaCarga(new Date());
							pacEventoPrestacion.setFechaRegistro(new Date());
							pacEventoPrestacion.setUsuarioRegistro(usuarioRegistro);
							pacEventoPrestacion.setPrestacionDefault(0);
							pacEventoPrestacion.setActorId(evento.getCamaId());
							pacEventoPrestacion.setTipoAgenteUbicacionId(2);

							// Any failed study or charge insert throws, and the petition and
							// earlier items roll back with it.
							if (bqrPeticionesClinicasDAOMyBatis.guardarPacEventoPrestacion(pacEventoPrestacion) == 0) {
								throw new RuntimeException(
										"Ocurrió un error al registrar las prestaciones. No se pudo registrar la petición clínica.");
							}
						}
					}



					// Aqui va la logica para guardar CitaEquipo
					if (peticionesClinicasDTO.getEquipoId() != null) {
						// Reached only when the request names an equipment id. The appointment
						// starts with status 4 and payment status 2, and its agenda slot, arrival,
						// entry, exit and referral fields are null.
						CitaEquipoDTO citaEquipo = new CitaEquipoDTO();
						citaEquipo.setEquipoId(peticionesClinicasDTO.getEquipoId());
						citaEquipo.setCatEstatusCitaId(4);
						citaEquipo.setCatEstatusPagoId(2);
						citaEquipo.setFechaRegistro(new Date());
						citaEquipo.setUsuarioRegistro(usuarioRegistro);
						citaEquipo.setAdmAgendaCupoId(null);
						citaEquipo.setEventoId(evento.getEventoId());
						citaEquipo.setPeticionClinicaId(peticiones.getPeticionesClinicasId());
						citaEquipo.setHoraLlegada(null);
						citaEquipo.setHoraEntrada(null);
						citaEquipo.setHoraSalida(null);
						citaEquipo.setTipoDerivacionId(null);
						citaEquipo.setDerivacionUsuario(null);

						// Appointment numbers use sequence type 18 of the event's hospital, read
						// through foliadorDAO directly rather than foliadorService.
						FoliadorDTO registro = foliadorDAO.obtenSecuencia(18, evento.getHospitalId());

						// Increments the stored counter and left-pads it to the configured width.
						// With ceros "5" and secuencia "41", the format "%05d" applied to 42 gives
						// "00042". A non-numeric secuencia throws NumberFormatException.
						String seq=String.format("%0"+registro.getCeros()+"d", Integer.parseInt(registro.getSecuencia())+1);
						
						// The counter row is re-read by id through the MyBatis mapper so the new
						// secuencia can be written back on it.
						FoliadorDTO foliador = bqrPeticionesClinicasDAOMyBatis.obtenerFoliador(registro.getId());
						
						// The full appointment number is the clave prefix followed by the padded
						// counter, for example clave K with "00042" gives "K00042".
						String sequencia= registro.getClave() + seq;
						
						foliador.setFechaActualizacion(new Date());
						foliador.setSecuencia(seq);
						
						// The counter update must touch exactly one row. Otherwise the call fails
						// before an appointment number is used.
						if (bqrPeticionesClinicasDAOMyBatis.actualizarFoliador(foliador) != 1) {
							throw new RuntimeException("Error al generar la secuencia");
						}

						// Assigned only after the new counter value is stored.
						citaEquipo.setNoCita(sequencia);
						
						if (bqrPeticionesClinicasDAOMyBatis.guardarCitaEquipo(citaEquipo) == 0) {
							throw new RuntimeException(
									"Ocurrió un error al registrar la cita del equipo seleccionado.");
						}
					}
					return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "exito",1);
				} else{
					throw new RuntimeException("Error al generar la secuencia");
				}
		}

		@Override
		@Transactional
		public RespuestaGenerica guardarInterconsultas(CoreInterconsultaDTO dto) {
			// Event type codes compared against the event's tipoEventoId to pick the code for
			// validarFS and to skip the ownership check.
			final int CONCEPTO_PETICION_INTERCONSULTA_PNT = 6;
			final int TIPO_EVENTO_CONSULTA_EXTERNA = 3;
			final int LISTA_HOSPITAL =7;
			int medicoPiso = 0;

			PacEventoDTO evento;
			try {
			    // Loads and validates the event. Any RuntimeException is rethrown as a plain
			    // RuntimeException that keeps only the message.
			    evento = accesoRolesDAO.validarEventoMyBatis(dto.getIdEvento(), true, null);
			} catch (RuntimeException e) {
			    throw new RuntimeException(e.getMessage());
			}
			
			int tipoEvento = evento.getTipoEventoId();
			
			 // medicoPiso is 203 for event type 6, 331 for type 3, and 0 for any other type. It is
			 // passed to validarFS below.
			 if(tipoEvento == CONCEPTO_PETICION_INTERCONSULTA_PNT) {
				medicoPiso=203;
			}else if(tipoEvento == TIPO_EVENTO_CONSULTA_EXTERNA) {
				medicoPiso=331;
			}
			
			// Unlike the other writers, the block check runs after the event is loaded and uses
			// the loaded event's id.
			if (accesoRolesDAO.validarEventoBloqueado(evento.getEventoId())) {
				return new RespuestaGenerica(0, "El evento se encuentra bloqueado", "bloqueado", 0);
			}
				
			// The user must pass validarPerfil(1) for any event type.
			if(!accesoRolesDAO.validarPerfil(1)) {
			    throw new RuntimeException("El perfil actual del usuario no permite realizar la operación solicitada.");
			}
			
			// For event types other than 7, a user who is not the event's personal may still
			// proceed if validarFS(medicoPiso) passes. Failing that, the user's agent id must
			// match the requesting surgeon of the surgery given by dto.getCirugiaId(). Otherwise
			// the call throws.
			if(tipoEvento != LISTA_HOSPITAL) {
				
			// Objects.equals compares the possibly boxed ids by value, not by reference.
			if (!Objects.equals(profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext().getAuthentication().getName()).getAgenteId(), evento.getPersonalId())) {
				if(!accesoRolesDAO.validarFS(medicoPiso)) {
				 BqrCirugiaDTO cirugia=cirugiaDAOMyBatis.obtenerCirugiaById(dto.getCirugiaId());	
				int cirujandoId=cirugia.getSolCirujanoId();
				if(!Objects.equals(profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext().getAuthentication().getName()).getAgenteId(), cirujandoId)) {
					throw new RuntimeException("No cuenta con permisos para realizar la acción solicitada.");
				}
				
			}
			}
			}
			
			  Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			  String name = auth.getName();
			  
			  CoreInterconsultaDTO entidad= new CoreInterconsultaDTO();
			  
			  entidad.setFechaSolicitud(dto.getFechaSolicitud());
			  entidad.setUrgente(dto.getUrgente());
			  entidad.setMotivoInterconsulta(dto.getMotivoInterconsulta());
			  entidad.setFechaRegistro(new Date()); entidad.setUsuarioRegistro(name);
			  entidad.setIdTipoPrueba(dto.getIdTipoPrueba());
			  entidad.setIdProfesionalSolicita(dto.getIdProfesionalSolicita());
			  entidad.setIdServEspeSolicita(dto.getIdServEspeSolicita());
			  entidad.setIdCie10(dto.getIdCie10());
			  entidad.setIdServEspeResp(dto.getIdServEspeResp());
	
			  
			//El estatus depende de si ya se indico el profesional responsable
			  if(null!=dto.getIdProfesionalResp()) {
				// For example, a request with a responsible professional id of 12 is stored with
				// that id and status 5.
				entidad.setIdProfesionalResp(dto.getIdProfesionalResp());  
				entidad.setEstatusPeticionClinicaId(5);
			  }else {
				// Without a responsible professional, the id is stored as 0 rather than null, with
				// status 1.
				entidad.setEstatusPeticionClinicaId(1);  
				entidad.setIdProfesionalResp(0);
												
			  }
			  
		        
			  Integer idRol = Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
			  HospitalDTO hospital = hospitalDAOMybatis.obtenerIdHospital(idRol);
			  // Sequence type 13 supplies interconsultation folios. The event id set below comes
			  // from the validated event, not the DTO.
			  String folio=foliadorService.obtenSecuencia(13,hospital.getHospitalId());
			  
			  if (folio!=null) { 
				  entidad.setInterconsultaFolio(folio);
				  entidad.setIdEvento(evento.getEventoId());
				  // Only a single inserted row counts as success. Any other count throws and rolls
				  // back.
				  if (bqrPeticionesClinicasDAOMyBatis.guardarCoreInterconsulta(entidad) == 1)
				  { 
					  
					  if(null!=dto.getIdProfesionalResp()) {
						}
					  
					return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos interconsulta guardados correctamente", "exito", 1);
				  } else { 
					  throw new RuntimeException("Error al guardar interconsulta."); 
				  } }
			  else {
				  throw new RuntimeException("Error al generar la secuencia");
			  }
			 
		}

		@Override
		public RespuestaGenerica obtenerRespuestaInterconsulta (int interconsultaId){
			// Passes the interconsultation id straight to the DAO and returns its result under
			// "listaRespuestas".
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "listaRespuestas",
					bqrPeticionesClinicasDAO.obtenerRespuestaInterconsulta(interconsultaId));
		}
		
		//Metodo que consulta la lista de equipos por servicio especialidad
		@Override
		public RespuestaGenerica obtenerListaEquipos(AdmEquipoServEspecialidadDTO servEspId) {
			// Only servEspecialidadId is read from the DTO argument. The equipment list is
			// returned under "listaEquipo".
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "listaEquipo",
					bqrPeticionesClinicasDAO.obtenerListaEquipos (servEspId.getServEspecialidadId()));		
		}
		
		@Override
		public RespuestaGenerica obtenerSignosVitalesBQRxEventoSRV(Integer eventoId) {
			// Returns the DAO's vital-signs result for the event under the key "sv_bqr" with
			// message "Ok".
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Ok", "sv_bqr",
					bqrPeticionesClinicasDAO.obtenerSignosVitalesBQRxEventoDAO(eventoId));
		}

}
