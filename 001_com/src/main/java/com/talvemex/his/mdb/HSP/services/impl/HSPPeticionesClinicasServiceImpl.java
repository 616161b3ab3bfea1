/*
 * Spring service that lists, registers and changes the status of clinical requests tied to a
 * patient event: clinical petitions with their studies and lab requests, external referrals with
 * ambulance transfers, and interconsultations. Most write paths first return a status-0
 * "bloqueado" response for a blocked event. They then run a shared gate: validarEventoMyBatis on
 * the event, a profile check with validarPerfil(1), and a rule that the logged-in user's agent id
 * equals the event's personal id unless validarFS(203) passes. Save methods then resolve a
 * hospital from the user's role, draw a folio from a per-type sequence, stamp the registration
 * date and username, and insert through the MyBatis DAOs, wrapping results in RespuestaGenerica.
 */
package com.talvemex.his.mdb.HSP.services.impl;

import com.talvemex.his.mdb.Core.CoreSolicitudLabDTO;
import com.talvemex.his.mdb.Core.dao.AccesoRolesDAO;
import com.talvemex.his.mdb.Core.dao.ReferenciasExternasDAO;
import com.talvemex.his.mdb.Core.dao.ReportesDAO;
import com.talvemex.his.mdb.Core.dto.CoreInterconsultaDTO;
import com.talvemex.his.mdb.Core.dto.ListaPeticionesDTO;
import com.talvemex.his.mdb.Core.dto.ReferenciasExternasDTO;
import com.talvemex.his.mdb.Core.dto.TrasladoAmbulanciaExtDTO;
import com.talvemex.his.mdb.HSP.dao.HSPPeticionesClinicasDAO;
import com.talvemex.his.mdb.HSP.services.HSPPeticionesClinicasService;
import com.talvemex.his.mdb.dao.PeticionesClinicasDAO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.mybatis.HSP.HSPPeticionesClinicasDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.HspAltaAdministrativaDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.PacEventoPrestacionDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.PeticionesClinicasDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.ReferenciasExternasDAOMyBatis;
import com.talvemex.his.mdb.dto.CoreReferenciasExternasDTO;
import com.talvemex.his.mdb.dto.CoreTrasladoAmbulanciaExtDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.EstudiosPeticionesDTO;
import com.talvemex.his.mdb.dto.InterconsultaDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.PacEventoPrestacionDTO;
import com.talvemex.his.mdb.dto.PeticionesClinicasDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.UsuarioProfecionalDTO;
import com.talvemex.his.mdb.services.adm.FoliadorService;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.util.ArrayList;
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

@Service("HSPPeticionesClinicasService")
@Transactional
public class HSPPeticionesClinicasServiceImpl implements HSPPeticionesClinicasService {

	@Resource
	private HSPPeticionesClinicasDAO HSPPeticionesClinicasDAO;
	
	@Resource
	private AccesoRolesDAO accesoRolesDAO;
	
	@Resource
	private ProfesionalRolDAO profesionalRolDAO;
	
	@Resource
	private ReferenciasExternasDAO referenciasExternasDAO;
	
	@Resource
	private ReportesDAO reportesDAO;
	
	@Resource
	private HospitalDAO hospitalDAO;
	
	@Resource
	private FoliadorService foliadorService;
	
	@Resource
	private PeticionesClinicasDAO peticionesClinicasDAO;
	
	/**
	 * These package-private fields are injected by type, and the MyBatis DAOs below do most of the
	 * row reads and writes.
	 */
	@Autowired
	PeticionesClinicasDAOMyBatis peticionesClinicasDAOMyBatis;
	
	@Autowired
	HSPPeticionesClinicasDAOMyBatis hspPeticionesClinicasDAOMyBatis;
	
	@Autowired
	HspAltaAdministrativaDAOMyBatis hspAltaAdministrativaDAOMyBatis;
	
	@Autowired
	PacEventoPrestacionDAOMyBatis pacEventoPrestacionDAOMyBatis;

   @Autowired
   ReferenciasExternasDAOMyBatis referenciasExternasDAOMyBatis;

   /**
    * The caller is allowed when their agent id matches the event's personal id, or when they have
    * access through validarFS(203). The profile must also pass validarPerfil(1).
    */
   @Override
   public RespuestaGenerica obtenerListaPeticiones(int bandera, ListaPeticionesDTO dto) throws RuntimeException {
		PacEventoDTO evento;
		try {
			// Only the message of a validation failure is kept, rethrown as a plain
			// RuntimeException.
			evento = accesoRolesDAO.validarEventoMyBatis(dto.getEventoId(), true, 6);
		} catch (RuntimeException e) {
			throw new RuntimeException(e.getMessage());
		}
		
		if(!accesoRolesDAO.validarPerfil(1)) {
			throw new RuntimeException("El perfil actual del usuario no permite realizar la operación solicitada.");
		}
		
		// Objects.equals compares the two ids by value, so boxed Integer ids above the cache range
		// still match.
		if(!(Objects.equals(profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext().getAuthentication().getName()).getAgenteId(), evento.getPersonalId()) || accesoRolesDAO.validarFS(203))) {
			throw new RuntimeException("No cuenta con permisos para realizar la acción solicitada.");
		}
	   
        List<ListaPeticionesDTO> tmp = new ArrayList<>();
        // With bandera 1 the list holds interconsultations first, then petitions queried in mode
        // 1. Any other value returns only petitions queried in mode 2.
        if (bandera == 1) {
            tmp.addAll(HSPPeticionesClinicasDAO.obtenerInterconsulta(1, dto));
            tmp.addAll(HSPPeticionesClinicasDAO.obtenerPeticionesClinicas(1, dto));
        } else {
            tmp.addAll(HSPPeticionesClinicasDAO.obtenerPeticionesClinicas(2, dto));
        }
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "listaPeticionClinica", tmp);
    }

    /**
     * Runs the event validation alone, then returns the DAO's rows for the given event under the
     * key "Interconsulta".
     */
    @Override
    public RespuestaGenerica obtenerInterconsultaTransEsp(ListaPeticionesDTO dto) throws RuntimeException {
    	try {
    		accesoRolesDAO.validarEventoMyBatis(dto.getEventoId(), true, 6);
   	   	} catch (RuntimeException e) {
   		   throw new RuntimeException(e.getMessage());
   	   	}
    	List<ListaPeticionesDTO> tmp = new ArrayList<>();
    	tmp.addAll(HSPPeticionesClinicasDAO.obtenerInterconsultaTransEsp(dto));
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "Interconsulta", tmp);
    }
 
    /**
     * Dispatches on the one-letter tipoPeticion. "P" handles a clinical petition, "R" an external
     * referral and "I" an interconsultation. Each branch loads the row by peticionId, runs the
     * blocked-event check and the access gate against that row's own event, sets the status to 4
     * and saves. Any other letter throws, and a null tipoPeticion fails on equals with a
     * NullPointerException.
     */
    @Override
    public RespuestaGenerica cambioEstatusPeticionClinica(ListaPeticionesDTO dto) throws RuntimeException {
        // Holds the update count from the chosen branch, which is returned under "exito". It stays
        // 0 only if the update touches no row.
        int exito = 0;
        String name = SecurityContextHolder.getContext().getAuthentication().getName();
        if (dto.getTipoPeticion().equals("P")) {
        	PeticionesClinicasDTO entidad = peticionesClinicasDAOMyBatis.obtenerPeticionesClinicas(dto.getPeticionId());
            
        	// The blocked check comes before validation, so a blocked event returns code 0 without
        	// throwing and nothing is written.
        	if (accesoRolesDAO.validarEventoBloqueado(entidad.getEventoId())) 
				return new RespuestaGenerica(0, "El evento se encuentra bloqueado", "bloqueado", 0);
        	
      	 	PacEventoDTO evento;
		    try {
			    evento = accesoRolesDAO.validarEventoMyBatis(entidad.getEventoId(), true, 6);
		    } catch (RuntimeException e) {
			    throw new RuntimeException(e.getMessage());
		    }
						
		    if(!accesoRolesDAO.validarPerfil(1)) 
			    throw new RuntimeException("El perfil actual del usuario no permite realizar la operación solicitada.");

		    if(!(Objects.equals(profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext()
		    .getAuthentication().getName()).getAgenteId(), evento.getPersonalId()) || accesoRolesDAO.validarFS(203))) 
			    throw new RuntimeException("No cuenta con permisos para realizar la acción solicitada.");

        	// The petition row keeps its status in estatus, and the modification date and user are
        	// stamped with it.
        	entidad.setEstatus(4);
            entidad.setFechaModificacion(new Date());
            entidad.setUsuarioModificacion(name);
            exito = hspPeticionesClinicasDAOMyBatis.actualizarPeticionesClinicas(entidad);
        } else if (dto.getTipoPeticion().equals("R")) {
            CoreReferenciasExternasDTO entidad = hspPeticionesClinicasDAOMyBatis.obtenerCoreReferenciasExternas(dto.getPeticionId());
            if (accesoRolesDAO.validarEventoBloqueado(entidad.getEventoId())) 
				return new RespuestaGenerica(0, "El evento se encuentra bloqueado", "bloqueado", 0);
            PacEventoDTO evento;
		    try {
			    evento = accesoRolesDAO.validarEventoMyBatis(entidad.getEventoId(), true, 6);
		    } catch (RuntimeException e) {
			    throw new RuntimeException(e.getMessage());
		    }
						
		    if(!accesoRolesDAO.validarPerfil(1)) 
			    throw new RuntimeException("El perfil actual del usuario no permite realizar la operación solicitada.");

		    if(!(Objects.equals(profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext()
						   .getAuthentication().getName()).getAgenteId(), evento.getPersonalId()) || accesoRolesDAO.validarFS(203))) 
			    throw new RuntimeException("No cuenta con permisos para realizar la acción solicitada.");

            // Referral rows store the status in estatusPeticionClinicaId rather than estatus.
            entidad.setEstatusPeticionClinicaId(4);
            entidad.setFechaModificacion(new Date());
            entidad.setUsuarioModificacion(name); 
            
            exito = hspPeticionesClinicasDAOMyBatis.actualizarCoreReferenciasExternas(entidad);
        } else if (dto.getTipoPeticion().equals("I")) {
        	CoreInterconsultaDTO entidad = hspPeticionesClinicasDAOMyBatis.obtenerCoreInterconsulta(dto.getPeticionId());
        	if (accesoRolesDAO.validarEventoBloqueado(entidad.getIdEvento())) 
				return new RespuestaGenerica(0, "El evento se encuentra bloqueado", "bloqueado", 0);
            PacEventoDTO evento;
		    try {
			    evento = accesoRolesDAO.validarEventoMyBatis(entidad.getIdEvento(), true, 6);
		    } catch (RuntimeException e) {
			    throw new RuntimeException(e.getMessage());
		    }
						
		    if(!accesoRolesDAO.validarPerfil(1)) 
			    throw new RuntimeException("El perfil actual del usuario no permite realizar la operación solicitada.");

		    if(!(Objects.equals(profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext()
		    .getAuthentication().getName()).getAgenteId(), evento.getPersonalId()) || accesoRolesDAO.validarFS(203))) 
			    throw new RuntimeException("No cuenta con permisos para realizar la acción solicitada.");

            // Unlike the other two branches, this one records the change in the annulment date and
            // user fields, not the modification fields.
            entidad.setEstatusPeticionId(4);
            entidad.setFechaAnulacion(new Date());
            entidad.setUsuarioAnulacion(name);
            exito = hspPeticionesClinicasDAOMyBatis.actualizarCoreInterconsulta(entidad);
        } else {
        	throw new RuntimeException("El tipo de petición clínica indicado no existe.");
        }
    	return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "exito", exito);
    }

    /**
     * Saves an external referral after the shared gate. Its folio comes from sequence 11 for the
     * hospital tied to the user's role. The response map holds the insert result under "exito",
     * the active user's hospital data under "hospitalGUS", and the saved referral read back under
     * "referencia".
     */
    @Override
    public RespuestaGenerica guardarReferenciasExternas(ReferenciasExternasDTO dto) throws RuntimeException {
    	if (accesoRolesDAO.validarEventoBloqueado(dto.getEventoId())) 
			return new RespuestaGenerica(0, "El evento se encuentra bloqueado", "bloqueado", 0);
    	
   	    PacEventoDTO evento;
	    try {
		    evento = accesoRolesDAO.validarEventoMyBatis(dto.getEventoId(), true, 6);
	    } catch (RuntimeException e) {
		    throw new RuntimeException(e.getMessage());
	    }
					
    	if(!accesoRolesDAO.validarPerfil(1)) {
    		throw new RuntimeException("El perfil actual del usuario no permite realizar la operación solicitada.");
    	}
    	
    	if(!(Objects.equals(profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext().getAuthentication().getName()).getAgenteId(), evento.getPersonalId()) || accesoRolesDAO.validarFS(203))) {
    		throw new RuntimeException("No cuenta con permisos para realizar la acción solicitada.");
    	}
    	
        Map<String, Object> informacion = new HashMap<>();
        String name = SecurityContextHolder.getContext().getAuthentication().getName();
        dto.setFechaRegistro(new Date());
        dto.setUsuarioRegistro(name);
        // The role returned by SecurityUtil is parsed as an integer. A non-numeric value throws
        // NumberFormatException, which rolls back the transaction like any other runtime
        // exception.
        Integer idRol = Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
        HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(idRol);
        String folio = foliadorService.obtenSecuencia(11, hospital.getHospitalId());
        
        // A null folio aborts before any insert with "Error al generar la secuencia".
        if (folio != null) {
            dto.setFolio(folio);
            informacion.put("exito", referenciasExternasDAOMyBatis.guardarCoreReferenciasExternas(dto));
            informacion.put("hospitalGUS", reportesDAO.obtenerDatosHospitalUsuarioActivo());
            // The referral is read back by the id held on the dto once the insert has run.
            informacion.put("referencia", referenciasExternasDAO.obtenerReferenciasExternas(dto.getReferenciasExternasId()));
        } else throw new RuntimeException("Error al generar la secuencia");
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", informacion);
    }

    /**
     * Records an ambulance transfer for an existing external referral. Access is judged against
     * the referral's event, not against anything on the incoming dto.
     */
    @Override
    public RespuestaGenerica guardarTrasladoAmbulanciaExt(TrasladoAmbulanciaExtDTO dto) throws RuntimeException {
    	CoreTrasladoAmbulanciaExtDTO entidad = new CoreTrasladoAmbulanciaExtDTO();
        Map<String, Object> informacion = new HashMap<>();
        String name = SecurityContextHolder.getContext().getAuthentication().getName();
        // The referral is loaded first because its eventoId drives the blocked check and the gate,
        // and its id becomes the transfer's foreign key.
        CoreReferenciasExternasDTO entidad2 = hspPeticionesClinicasDAOMyBatis.obtenerCoreReferenciasExternas(dto.getReferenciasExternasId());

        if (accesoRolesDAO.validarEventoBloqueado(entidad2.getEventoId())) 
			return new RespuestaGenerica(0, "El evento se encuentra bloqueado", "bloqueado", 0);
    	
    	PacEventoDTO evento;
	    try {
		    evento = accesoRolesDAO.validarEventoMyBatis(entidad2.getEventoId(), true, 6);
	    } catch (RuntimeException e) {
		    throw new RuntimeException(e.getMessage());
	    }
				
    	if(!accesoRolesDAO.validarPerfil(1)) {
    		throw new RuntimeException("El perfil actual del usuario no permite realizar la operación solicitada.");
    	}
    	
    	if(!(Objects.equals(profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext().getAuthentication().getName()).getAgenteId(), evento.getPersonalId()) || accesoRolesDAO.validarFS(203))) {
    		throw new RuntimeException("No cuenta con permisos para realizar la acción solicitada.");
    	}
    	 
        // Only observaciones and the departure and return dates are copied from the request.
        // Registration date and user are set here.
        entidad.setObservaciones(dto.getObservaciones());
        entidad.setFechaSalida(dto.getFechaSalida());
        entidad.setFechaRegreso(dto.getFechaRegreso());
        entidad.setFechaRegistro(new Date());
        entidad.setUsuarioRegistro(name);
        entidad.setReferenciaExternaId(entidad2.getReferenciasExternasId());

        informacion.put("exito", referenciasExternasDAOMyBatis.guardarCoreTrasladoAmbulanciaExt(entidad));
        informacion.put("hospitalGUS", reportesDAO.obtenerDatosHospitalUsuarioActivo());
        informacion.put("traslado", referenciasExternasDAOMyBatis.obtenerTrasladoAmbulancia(dto.getReferenciasExternasId()));
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", informacion);
    }

    /**
     * Registers a clinical petition and its children in one transaction. The header insert must
     * affect a row, then every lab request and study is tied to the new petition id. Each study
     * also adds one billable prestación to the event. For example, two studies produce two
     * estudios rows and two prestaciones of quantity 1.0 each, and a failure on the second rolls
     * back everything, including the header.
     */
    @Override
    public RespuestaGenerica guardarPeticionesClinicas(PeticionesClinicasDTO peticionesClinicasDTO) throws RuntimeException {
    	
		if (accesoRolesDAO.validarEventoBloqueado(peticionesClinicasDTO.getEventoId())) {
			return new RespuestaGenerica(0, "El evento se encuentra bloqueado","bloqueado", 0);
		}
		PacEventoDTO evento;
		try {
			evento = accesoRolesDAO.validarEventoMyBatis(peticionesClinicasDTO.getEventoId(), true, 6);
		} catch (RuntimeException e) {
			throw new RuntimeException(e.getMessage());
		}

		if (!accesoRolesDAO.validarPerfil(1)) {
			throw new RuntimeException("El perfil actual del usuario no permite realizar la operación solicitada.");
		}
		// The professional record for the current username supplies the agent id that is compared
		// with the event's personal id.
		UsuarioProfecionalDTO usuarioProfecionalDTO = profesionalRolDAO
				.obtenerXUsername(SecurityContextHolder.getContext().getAuthentication().getName());
		if (!(Objects.equals(usuarioProfecionalDTO.getAgenteId(), evento.getPersonalId())
				|| accesoRolesDAO.validarFS(203))) {
			throw new RuntimeException("No cuenta con permisos para realizar la acción solicitada.");
		}
    	
    	
        String usuarioRegistro = SecurityContextHolder.getContext().getAuthentication().getName();
        // The event is loaded again through the discharge DAO only to take the patient id for the
        // lab requests.
        PacEventoDTO evt = hspAltaAdministrativaDAOMyBatis.obtenerPacEvento(peticionesClinicasDTO.getEventoId());
        Integer idRol = Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
        HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(idRol);
        // Sequence 12 supplies petition folios, drawn per hospital.
        String folio = foliadorService.obtenSecuencia(12, hospital.getHospitalId());
        if (folio != null) {
            peticionesClinicasDTO.setPeticionClinicasFolio(folio);
            peticionesClinicasDTO.setFechaRegistro(new Date());
            peticionesClinicasDTO.setUsuarioRegistro(usuarioRegistro);
            peticionesClinicasDTO.setTipoEventoId(evento.getTipoEventoId());
            // An insert count of 0 aborts here before any child rows are written.
            if (hspPeticionesClinicasDAOMyBatis.guardarPeticionesClinicas(peticionesClinicasDTO) == 0) {
                throw new RuntimeException("Ocurrió un error al registrar la petición clínica.");
            }
            // Id of the most recent petición registered for this event
            String QRY = "select " +
                    "	peticiones_clinicas_id " +
                    "from " +
                    "	peticiones_clinicas " +
                    "where " +
                    "	evento_id = " + peticionesClinicasDTO.getEventoId() + " " +
                    "ORDER BY " +
                    "	peticiones_clinicas_id desc " +
                    "LIMIT 1";
            // The query takes the highest petition id for this event, and that value is copied
            // into every lab request and study below.
            Integer peticionesClinicasId = peticionesClinicasDAOMyBatis.obtenerId(QRY);
            List<EstudiosPeticionesDTO> DTO = peticionesClinicasDTO.getEstudiosPeticionesDTO();
            List<CoreSolicitudLabDTO> DTOS = peticionesClinicasDTO.getCoreSolicitudLabDTO();

            // Lab requests inherit the event, the patient from evt and the new petition id.
            if ((null != DTOS) && (!DTOS.isEmpty())) {
                for (CoreSolicitudLabDTO item : DTOS) {
                    item.setEventoId(peticionesClinicasDTO.getEventoId());
                    item.setPacienteId(evt.getPacienteId());
                    item.setFechaRegistro(new Date());
                    item.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
                    item.setPeticionesClinicasId(peticionesClinicasId);
                    peticionesClinicasDAOMyBatis.guardarCoreSolicitudLab(item);

                }
            }
            // A null or empty study list leaves the petition saved without studies or
            // prestaciones.
            if ((null != DTO) && (!DTO.isEmpty())){

                for(EstudiosPeticionesDTO item : DTO) {
                    item.setPeticionesClinicasId(peticionesClinicasId);
                    item.setFechaRegistro(new Date());
                    item.setUsuarioRegistro(usuarioRegistro);
                    // Each study must insert a row before its prestación is created. A 0 count
                    // throws and rolls back the whole petition.
                    if (peticionesClinicasDAOMyBatis.guardarEstudiosPeticiones(item) == 0) {
                        throw new RuntimeException("Ocurrió un error al registrar los estudios. No se pudo registrar la petición clínica.");
                    } else {
                        // Each prestación is charged once, quantity 1.0, with origin 2 and default
                        // flag 0. It is recorded against the event's bed through actor id and
                        // agent location type 2.
                        PacEventoPrestacionDTO pacEventoPrestacion = new PacEventoPrestacionDTO();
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
                        if (pacEventoPrestacionDAOMyBatis.guardarPacEventoPrestacion(pacEventoPrestacion) == 0) {
                            throw new RuntimeException("Ocurrió un error al registrar las prestaciones. No se pudo registrar la petición clínica.");
                        }
                    }
                }
            }
        } else throw new RuntimeException("Error al generar la secuencia");
        // Success always reports exito as 1, not an insert count.
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "exito", 1);
    }

    /**
     * Saves an interconsultation after validation, the profile check and the ownership rule. Its
     * folio comes from sequence 13. The insert result is returned directly under "exito".
     */
    @Override
    public RespuestaGenerica guardarInterconsultas(InterconsultaDTO interconsultaDTO) throws RuntimeException {
    	PacEventoDTO evento;
	    try {
		    evento = accesoRolesDAO.validarEventoMyBatis(interconsultaDTO.getEventoId(), true, 6);
	    } catch (RuntimeException e) {
		    throw new RuntimeException(e.getMessage());
	    }
					
    	if(!accesoRolesDAO.validarPerfil(1)) {
    		throw new RuntimeException("El perfil actual del usuario no permite realizar la operación solicitada.");
    	}
    	
    	if(!(Objects.equals(profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext().getAuthentication().getName()).getAgenteId(), evento.getPersonalId()) || accesoRolesDAO.validarFS(203))) {
    		throw new RuntimeException("No cuenta con permisos para realizar la acción solicitada.");
    	}
    	
        Authentication auth = SecurityContextHolder.getContext().getAuthentication();
        String name = auth.getName();
        // The hospital is found from the user's role exactly as in the other save methods, so
        // folios are numbered per hospital.
        Integer idRol = Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
        HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(idRol);
        String folio = foliadorService.obtenSecuencia(13, hospital.getHospitalId());
        if (folio != null) {
            interconsultaDTO.setInterconsultaFolio(folio);
            interconsultaDTO.setFechaRegistro(new Date());
            interconsultaDTO.setUsuarioRegistro(name);
            return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos interconsulta guardados correctamente", "exito", hspPeticionesClinicasDAOMyBatis.guardarInterconsulta(interconsultaDTO));
        } else throw new RuntimeException("Error al generar la secuencia");
    }

    /**
     * Returns the stored answers for one interconsultation id under "listaRespuestas", with no
     * event or profile checks applied first.
     */
    @Override
    public RespuestaGenerica obtenerRespuestaInterconsulta(int interconsultaId) {
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "listaRespuestas", hspPeticionesClinicasDAOMyBatis.obtenerRespuestaInterconsulta(interconsultaId));
    }


}
