/*
 * Spring service that lists, adds and removes the prestación rows of a patient event, and records
 * each addition and removal in a bitácora log. Every event-scoped operation first checks access to
 * the event and the caller's profile, using either an inline copy of the rules or
 * validarAccesoEvento. The two list methods run the same DAO query and then fill two unit names on
 * each row from the location that the row's agente points to. guardarEventoPrestacion expands each
 * requested item into one single-unit row per counted unit, each paired with a log entry of
 * movement type 1. eliminarOModificarEventoPrestacion deletes or shrinks one existing row and logs
 * a type 2 entry. The only shared state is the injected DAOs and the success code and message
 * fields; the user name is read from the Spring Security context.
 */
package com.talvemex.his.mdb.HSP.services.impl;

import com.talvemex.his.mdb.Core.dao.AccesoRolesDAO;
import com.talvemex.his.mdb.HSP.services.HspPacEventoPrestacionService;
import com.talvemex.his.mdb.dao.PacEventoPrestacionDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.mybatis.Core.CorePrestacionesOxigenoDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.PacEventoPrestacionDAOMyBatis;
import com.talvemex.his.mdb.dto.CitaEquipoDTOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.PacEventoPrestacionBitacoraDTO;
import com.talvemex.his.mdb.dto.PacEventoPrestacionDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmCamaDTO;
import com.talvemex.his.mdb.dto.adm.AdmConsultorioDTO;
import com.talvemex.his.mdb.dto.adm.AdmEARBQRDTO;
import com.talvemex.his.mdb.dto.adm.AdmEARURGDTO;
import com.talvemex.his.mdb.dto.adm.AdmEquipoDTO;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service ("hspPacEventoPrestacionService")
@Transactional
public class HspPacEventoPrestacionServiceImpl implements HspPacEventoPrestacionService {
    // Status code used by every successful response; msjOK is its fixed message text.
    private int              OK    = EstatusResponse.OK.getEstatus();
    private String           msjOK = "Servicio ejecutado correctamente";

    @Resource
    private PacEventoPrestacionDAO pacEventoPrestacionDAO;

    @Resource
    private AccesoRolesDAO         accesoRolesDAO;

    @Resource
    private ProfesionalRolDAO      profesionalRolDAO;

    // The MyBatis DAOs handle row writes, event and row reads, and the location lookups used to
    // fill unit names; the @Resource DAOs above handle access checks and the list queries.
    @Autowired
    PacEventoPrestacionDAOMyBatis pacEventoPrestacionDAOMyBatis;

    @Autowired
    CorePrestacionesOxigenoDAOMyBatis corePrestacionesOxigenoDAOMyBatis;

    // Runs the access check, loads the event's prestaciones, and fills both gestora unit names on
    // each row before returning them under "listaEventoPrestacion".
    @Override
    public RespuestaGenerica obtenerEventoPrestacion(PacEventoPrestacionDTO pacEventoPrestacionDTO) {

          PacEventoDTO evento = null;
          // The catch rethrows a plain RuntimeException that carries only the message, so callers
          // see the message text but not the original exception type or stack trace.
          try {
				// The returned event is kept because the profile-1 branch below compares its
				// personalId with the caller's agenteId.
				evento = accesoRolesDAO.validarEventoMyBatis(pacEventoPrestacionDTO.getEventoId(),true,6);

			} catch (RuntimeException e) {
				throw new RuntimeException(e.getMessage());
				
			}

			// Without profile 1, the caller needs profile 2 together with FS 231. With profile 1,
			// the caller must be the event's own professional unless FS 203 is granted.
			if (!accesoRolesDAO.validarPerfil(1)) {
				if (accesoRolesDAO.validarPerfil(2)) {
					// This branch is intentionally empty: a profile-2 user holding FS 231 is
					// allowed through.
					if (accesoRolesDAO.validarFS(231)) {
						
					} else {
						throw new RuntimeException("No cuenta con permisos para realizar la acci\u00F3n solicitada.");
					}
				} else {
					throw new RuntimeException(
							"El perfil actual del usuario no permite realizar la operaci\u00F3n solicitada.");
				}
			} else {

				// Objects.equals treats two nulls as equal, so a null agenteId matches a null
				// personalId. For example, agenteId 10 against personalId 12 is refused unless
				// validarFS(203) holds.
				if (!Objects.equals(
						profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext().getAuthentication().getName()).getAgenteId(),
						evento.getPersonalId())
						&& !accesoRolesDAO.validarFS(203)) {
					throw new RuntimeException("No cuenta con permisos para realizar la acci\u00F3n solicitada.");
				}
			}

        // The DTO is passed to the query unchanged. The returned rows are modified in place and
        // returned as-is.
        List<PacEventoPrestacionDTO> listaPrestaciones = pacEventoPrestacionDAO.listaEventoPrestacionHSPURG(pacEventoPrestacionDTO);

        for(PacEventoPrestacionDTO prestacion: listaPrestaciones){
            // Rows with no agente get "N/D" for both names, and no location lookup is made for
            // them.
            if(prestacion.getAgenteId()==null){
                prestacion.setUnidadEnfermeriaTratamientoGestora("N/D");
                prestacion.setUnidadMedicaGestora("N/D");
            }else{
                // Location types 1 to 5 each have their own lookup, and any other type falls to
                // default and gets "N/D".
                switch(prestacion.getTipoAgenteUbicacionId()){
                    case 1:
                        // The consultorio, equipo and both EAR types reach their names through
                        // sala, then unidad de tratamiento, then unidad médica.
                        AdmConsultorioDTO consultorio = corePrestacionesOxigenoDAOMyBatis.obtenerAdmConsultorio(prestacion.getAgenteId());
                        prestacion.setUnidadEnfermeriaTratamientoGestora(consultorio.getSalaDTO().getUnidadTratamientoDTO().getNombre());
                        prestacion.setUnidadMedicaGestora(consultorio.getSalaDTO().getUnidadTratamientoDTO().getUnidadMedicaDTO().getNombre());
                        break;
                    case 2:
                        // A cama takes a different path, through habitación, then unidad de
                        // enfermería, then unidad médica.
                        AdmCamaDTO cama = corePrestacionesOxigenoDAOMyBatis.obtenerAdmCama(prestacion.getAgenteId());
                        prestacion.setUnidadEnfermeriaTratamientoGestora(cama.getHabitacionDTO().getUnidadEnfermeriaDTO().getNombre());
                        prestacion.setUnidadMedicaGestora(cama.getHabitacionDTO().getUnidadEnfermeriaDTO().getUnidadMedicaDTO().getNombre());
                        break;
                    case 3:
                        AdmEquipoDTO equipo = corePrestacionesOxigenoDAOMyBatis.obtenerAdmEquipo(prestacion.getAgenteId());
                        prestacion.setUnidadEnfermeriaTratamientoGestora(equipo.getSalaDTO().getUnidadTratamientoDTO().getNombre());
                        prestacion.setUnidadMedicaGestora(equipo.getSalaDTO().getUnidadTratamientoDTO().getUnidadMedicaDTO().getNombre());
                        break;
                    case 4:
                        AdmEARURGDTO earUrg = corePrestacionesOxigenoDAOMyBatis.obtenerAdmEarUrg(prestacion.getAgenteId());
                        prestacion.setUnidadEnfermeriaTratamientoGestora(earUrg.getSalaDTO().getUnidadTratamientoDTO().getNombre());
                        prestacion.setUnidadMedicaGestora(earUrg.getSalaDTO().getUnidadTratamientoDTO().getUnidadMedicaDTO().getNombre());
                        break;
                    case 5:
                        AdmEARBQRDTO earBqr = corePrestacionesOxigenoDAOMyBatis.obtenerAdmEarBqr(prestacion.getAgenteId());
                        prestacion.setUnidadEnfermeriaTratamientoGestora(earBqr.getSalaDTO().getUnidadTratamientoDTO().getNombre());
                        prestacion.setUnidadMedicaGestora(earBqr.getSalaDTO().getUnidadTratamientoDTO().getUnidadMedicaDTO().getNombre());
                        break;
                    default:
                        prestacion.setUnidadEnfermeriaTratamientoGestora("N/D");
                        prestacion.setUnidadMedicaGestora("N/D");
                }
            }
        }

        return new RespuestaGenerica(OK, msjOK, "listaEventoPrestacion", listaPrestaciones);
    }
    
    // Repeats obtenerEventoPrestacion step for step: the same access rules, the same
    // listaEventoPrestacionHSPURG query with the DTO passed through, and the same name filling.
    // Only the response key is different.
    @Override
    public RespuestaGenerica obtenerEventoPrestacionbyFechas(PacEventoPrestacionDTO pacEventoPrestacionDTO) {
    	
    	PacEventoDTO evento = null;
          try {
				evento = accesoRolesDAO.validarEventoMyBatis(pacEventoPrestacionDTO.getEventoId(),true,6);

			} catch (RuntimeException e) {
				throw new RuntimeException(e.getMessage());
				
			}

			if (!accesoRolesDAO.validarPerfil(1)) {
				if (accesoRolesDAO.validarPerfil(2)) {
					if (accesoRolesDAO.validarFS(231)) {
						
					} else {
						throw new RuntimeException("No cuenta con permisos para realizar la acci\u00F3n solicitada.");
					}
				} else {
					throw new RuntimeException(
							"El perfil actual del usuario no permite realizar la operaci\u00F3n solicitada.");
				}
			} else {

				if (!Objects.equals(
						profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext().getAuthentication().getName()).getAgenteId(),
						evento.getPersonalId())
						&& !accesoRolesDAO.validarFS(203)) {
					throw new RuntimeException("No cuenta con permisos para realizar la acci\u00F3n solicitada.");
				}
			}
    

        // Any narrowing of the result can come only from the fields in the DTO, because this
        // method adds no filter of its own.
        List<PacEventoPrestacionDTO> listaPrestaciones = pacEventoPrestacionDAO.listaEventoPrestacionHSPURG(pacEventoPrestacionDTO);

        for(PacEventoPrestacionDTO prestacion: listaPrestaciones){
            if(prestacion.getAgenteId()==null){
                prestacion.setUnidadEnfermeriaTratamientoGestora("N/D");
                prestacion.setUnidadMedicaGestora("N/D");
            }else{
                switch(prestacion.getTipoAgenteUbicacionId()){
                    case 1:
                        AdmConsultorioDTO consultorio = corePrestacionesOxigenoDAOMyBatis.obtenerAdmConsultorio(prestacion.getAgenteId());
                        prestacion.setUnidadEnfermeriaTratamientoGestora(consultorio.getSalaDTO().getUnidadTratamientoDTO().getNombre());
                        prestacion.setUnidadMedicaGestora(consultorio.getSalaDTO().getUnidadTratamientoDTO().getUnidadMedicaDTO().getNombre());
                        break;
                    case 2:
                        AdmCamaDTO cama = corePrestacionesOxigenoDAOMyBatis.obtenerAdmCama(prestacion.getAgenteId());
                        prestacion.setUnidadEnfermeriaTratamientoGestora(cama.getHabitacionDTO().getUnidadEnfermeriaDTO().getNombre());
                        prestacion.setUnidadMedicaGestora(cama.getHabitacionDTO().getUnidadEnfermeriaDTO().getUnidadMedicaDTO().getNombre());
                        break;
                    case 3:
                        AdmEquipoDTO equipo = corePrestacionesOxigenoDAOMyBatis.obtenerAdmEquipo(prestacion.getAgenteId());
                        prestacion.setUnidadEnfermeriaTratamientoGestora(equipo.getSalaDTO().getUnidadTratamientoDTO().getNombre());
                        prestacion.setUnidadMedicaGestora(equipo.getSalaDTO().getUnidadTratamientoDTO().getUnidadMedicaDTO().getNombre());
                        break;
                    case 4:
                        AdmEARURGDTO earUrg = corePrestacionesOxigenoDAOMyBatis.obtenerAdmEarUrg(prestacion.getAgenteId());
                        prestacion.setUnidadEnfermeriaTratamientoGestora(earUrg.getSalaDTO().getUnidadTratamientoDTO().getNombre());
                        prestacion.setUnidadMedicaGestora(earUrg.getSalaDTO().getUnidadTratamientoDTO().getUnidadMedicaDTO().getNombre());
                        break;
                    case 5:
                        AdmEARBQRDTO earBqr = corePrestacionesOxigenoDAOMyBatis.obtenerAdmEarBqr(prestacion.getAgenteId());
                        prestacion.setUnidadEnfermeriaTratamientoGestora(earBqr.getSalaDTO().getUnidadTratamientoDTO().getNombre());
                        prestacion.setUnidadMedicaGestora(earBqr.getSalaDTO().getUnidadTratamientoDTO().getUnidadMedicaDTO().getNombre());
                        break;
                    default:
                        prestacion.setUnidadEnfermeriaTratamientoGestora("N/D");
                        prestacion.setUnidadMedicaGestora("N/D");
                }
            }
        }

        // Clients read the list under this exact key, so the spelling must match what they expect.
        return new RespuestaGenerica(OK, msjOK, "listaEventoPrestacionbyFechass", listaPrestaciones);
    }

    // These lookups are plain pass-throughs: they run no event or profile check and wrap the DAO
    // result under the given key.
    @Override
    public RespuestaGenerica obtenerProductoPrestacion1(NomProductoPrestacionDTO nomProductoPrestacionDTO) {
        return new RespuestaGenerica(OK, msjOK, "listaProductoPresatacion1", pacEventoPrestacionDAO.obtenerProductoPrestacion1(nomProductoPrestacionDTO));
    }

    @Override
    public RespuestaGenerica obtenerProductoPrestacion(NomProductoPrestacionDTO nomProductoPrestacionDTO) {
        return new RespuestaGenerica(OK, msjOK, "listaProductoPresatacion", pacEventoPrestacionDAO.obtenerProductoPrestacion(nomProductoPrestacionDTO));
    }
    
    // Returns the anulación motive catalog without any access check.
    @Override
    public RespuestaGenerica obtenerCatMotivoAnulacionPrest() {
        return new RespuestaGenerica(OK, msjOK, "listaMotivos", pacEventoPrestacionDAO.obtenerCatMotivoAnulacionPrest());
    }
    
    @Override
    public RespuestaGenerica guardarEventoPrestacion(List<PacEventoPrestacionDTO> pacEventoPrestacionDTO) {
    	
    	// Only the first item's event is checked for the block, so the list must not be empty;
    	// get(0) on an empty list throws IndexOutOfBoundsException. A blocked event returns status
    	// 0 instead of throwing, and nothing has been written at that point.
    	if(accesoRolesDAO.validarEventoBloqueado(pacEventoPrestacionDTO.get(0).getEventoId())){
    		return new RespuestaGenerica(0, "El evento se encuentra bloqueado" , "bloqueado", 0);
    	}

        for(int i=0;i<pacEventoPrestacionDTO.size();i++){
        	PacEventoPrestacionDTO DTO = pacEventoPrestacionDTO.get(i);
        	// Access is checked one item at a time. If the second item fails, the exception also
        	// rolls back the rows already saved for the first item.
        	validarAccesoEvento(DTO);
        	
        	// Each counted unit becomes its own row with quantity 1.0. A quantity of 3 gives three
        	// rows and three log entries, 2.5 gives two because y counts whole steps, and 0 or
        	// less gives none.
        	for(int y=1;y<=DTO.getCantidad();y++){
        	
	    		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
	    		String name = auth.getName();
	    		PacEventoPrestacionDTO pacEventoPrestacion = new PacEventoPrestacionDTO();
	    		// The event is read again on every unit, and its tipoEventoId decides which actor
	    		// the row is tied to.
	    		PacEventoDTO evento=pacEventoPrestacionDAOMyBatis.obtenerEvento(DTO.getEventoId());
	    	
	    		pacEventoPrestacion.setUsuarioRegistro(name);
	    		pacEventoPrestacion.setFechaRegistro(new Date());
	    		pacEventoPrestacion.setFechaCarga(new Date());
	    		
	    		// Every row created here gets these same fixed values for prestacionDefault and
	    		// origenPrestacion.
	    		pacEventoPrestacion.setPrestacionDefault(0);
	    		pacEventoPrestacion.setOrigenPrestacion(2);
	    		
	    		pacEventoPrestacion.setCantidad(1.0F);
	    		
	    		pacEventoPrestacion.setEventoId(DTO.getEventoId());
	    		pacEventoPrestacion.setPrductoPrestacionId(DTO.getPrductoPrestacionId());

	    		//actorid
	    		if(evento.getTipoEventoId()==6){
	    			
	    			pacEventoPrestacion.setActorId(evento.getUbicacionCamaId());
	    			pacEventoPrestacion.setTipoAgenteUbicacionId(2);//cama
	    			
	    		}else if(evento.getTipoEventoId()==3){
	    			
	    			pacEventoPrestacion.setActorId(evento.getConsultorioId());
	    			pacEventoPrestacion.setTipoAgenteUbicacionId(1);//consultorio
	    			
	    		}else if(evento.getTipoEventoId()==2){
	    			if(DTO.getCitaEquipoId()!=null){
	    				CitaEquipoDTOMyBatis citaEquipo=corePrestacionesOxigenoDAOMyBatis.obtenerCitaEquipo(DTO.getCitaEquipoId());
	    				// The equipo is used only when the cita belongs to the same event as the
	    				// request. Otherwise the actor stays unset, and the method does not fall
	    				// back to the consultorio.
	    				if(citaEquipo.getEventoId()==DTO.getEventoId()){
	    	    			pacEventoPrestacion.setActorId(citaEquipo.getEquipoId());
	    	    			pacEventoPrestacion.setTipoAgenteUbicacionId(3);//equipo
	    				}
	    				
	    			}else{
	    				if(evento.getConsultorioId()!=null){
							pacEventoPrestacion.setActorId(evento.getConsultorioId());
							pacEventoPrestacion.setTipoAgenteUbicacionId(1);// consultorio
						}
	    			}

	    		}
	    		
	    		// The row is saved first, and its log entry follows with the same event, product
	    		// and quantity 1, marked as movement type 1 (alta).
	    		pacEventoPrestacionDAOMyBatis.guardarPacEventoPrestacion(pacEventoPrestacion);	
	    		
	    	    PacEventoPrestacionBitacoraDTO pacEventoPrestacionBitacora=new PacEventoPrestacionBitacoraDTO();
	    	    
	   	    	pacEventoPrestacionBitacora.setUsuarioRegistro(name);
	   	    	pacEventoPrestacionBitacora.setFechaRegistro(new Date());
	   	    	pacEventoPrestacionBitacora.setFechaCarga(new Date());
	   	    	pacEventoPrestacionBitacora.setCantidad(1.0F);
	    	    
	   	    	pacEventoPrestacionBitacora.setEventoId(DTO.getEventoId());
	   	    	pacEventoPrestacionBitacora.setPrductoPrestacionId(DTO.getPrductoPrestacionId());
	   	        pacEventoPrestacionBitacora.setTipoMovimiento(1);
	   	        pacEventoPrestacionDAOMyBatis.guardarPacEventoPrestacionBitacora(pacEventoPrestacionBitacora);
        	}
    		
    	}

        // Success is reported only after every item and every unit has been written.
        return new RespuestaGenerica(OK, msjOK, "exito", 1);
    }
    
    // Removes some or all of one stored row's quantity after the block and access checks, and logs
    // the quantity removed.
    @Override
	public RespuestaGenerica eliminarOModificarEventoPrestacion(PacEventoPrestacionDTO pacEventoPrestacionDTO){
    	
    	// The block check comes before the access checks and returns status 0 without throwing.
    	if(accesoRolesDAO.validarEventoBloqueado(pacEventoPrestacionDTO.getEventoId())){
    		return new RespuestaGenerica(0, "El evento se encuentra bloqueado" , "bloqueado", 0);
    	}
    	PacEventoDTO evento = null;
		try {
			evento = accesoRolesDAO.validarEventoMyBatis(pacEventoPrestacionDTO.getEventoId(), true, 6);

		} catch (RuntimeException e) {
			throw new RuntimeException(e.getMessage());

		}

		if (!accesoRolesDAO.validarPerfil(1)) {
			if (accesoRolesDAO.validarPerfil(2)) {
				if (accesoRolesDAO.validarFS(231)) {

				} else {
					throw new RuntimeException("No cuenta con permisos para realizar la acci\u00F3n solicitada.");
				}
			} else {
				throw new RuntimeException(
						"El perfil actual del usuario no permite realizar la operaci\u00F3n solicitada.");
			}
		} else {

			if (!Objects.equals(
					profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext().getAuthentication().getName()).getAgenteId(),
					evento.getPersonalId()) && !accesoRolesDAO.validarFS(203)) {
				throw new RuntimeException("No cuenta con permisos para realizar la acci\u00F3n solicitada.");
			}
		}
    	
    	// The stored row must belong to the event whose access was just checked. This stops a
    	// caller who may edit one event from changing another event's row by passing its id.
    	PacEventoPrestacionDTO pacEventoPrestacionviejo=pacEventoPrestacionDAOMyBatis.obtenerPacEventoPrestacion(pacEventoPrestacionDTO.getEventoPrestacionId());
    	if (!Objects.equals(pacEventoPrestacionviejo.getPacEventoDTO().getEventoId(), pacEventoPrestacionDTO.getEventoId()))
    		throw new RuntimeException("No cuenta con permisos para realizar la acci\u00F3n solicitada.");
    	

		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		String name = auth.getName();    	

		// With a stored quantity of 5: a request for 6 throws, a request for 5 deletes the row,
		// and a request for 2 updates it to 3. Each DAO call must report exactly one affected row,
		// or the exception rolls the change back.
		if (pacEventoPrestacionDTO.getCantidad() > pacEventoPrestacionviejo.getCantidad())
			throw new RuntimeException("La cantidad a eliminar excede la cantidad registrada.");

		if (pacEventoPrestacionDTO.getCantidad().equals(pacEventoPrestacionviejo.getCantidad())) {
			if (pacEventoPrestacionDAOMyBatis
					.eliminarPacEventoPrestacion(pacEventoPrestacionviejo.getEventoPrestacionId()) != 1)
				throw new RuntimeException("Error al eliminar prestación del evento.");
		}

		if (pacEventoPrestacionDTO.getCantidad() < pacEventoPrestacionviejo.getCantidad()) {
			pacEventoPrestacionviejo
					.setCantidad(pacEventoPrestacionviejo.getCantidad() - pacEventoPrestacionDTO.getCantidad());
			if (pacEventoPrestacionDAOMyBatis.actualizarEntidadPacEventoPrestacion(pacEventoPrestacionviejo) != 1)
				throw new RuntimeException("Error al eliminar prestación del evento.");
		}
    	
		//Se guarda la eliminación en la bitacora
	    PacEventoPrestacionBitacoraDTO pacEventoPrestacionBitacora = new PacEventoPrestacionBitacoraDTO();
		pacEventoPrestacionBitacora.setUsuarioRegistro(name);
		pacEventoPrestacionBitacora.setFechaRegistro(new Date());
		pacEventoPrestacionBitacora.setFechaCarga(new Date());
		pacEventoPrestacionBitacora.setCantidad(pacEventoPrestacionDTO.getCantidad());
		pacEventoPrestacionBitacora.setEventoId(pacEventoPrestacionDTO.getEventoId());
		pacEventoPrestacionBitacora.setPrductoPrestacionId(pacEventoPrestacionDTO.getPrductoPrestacionId());
		pacEventoPrestacionBitacora.setMotivoAnulacionPrestId(pacEventoPrestacionDTO.getMotivoAnulacionPrestId());
		
		pacEventoPrestacionBitacora.setTipoMovimiento(2);
		if (pacEventoPrestacionDAOMyBatis.guardarPacEventoPrestacionBitacoraAnulacion(pacEventoPrestacionBitacora) != 1)
			throw new RuntimeException("Error al eliminar prestación del evento.");
    	
        return new RespuestaGenerica(OK, msjOK, "exito", 1);
    }

    // Applies the same rules as the inline checks in the other methods, written without the empty
    // branch. Exceptions from validarEventoMyBatis propagate here unwrapped. Only
    // guardarEventoPrestacion calls it, once per item.
    private void validarAccesoEvento(PacEventoPrestacionDTO dto) {
		PacEventoDTO evento = accesoRolesDAO.validarEventoMyBatis(dto.getEventoId(), true, 6);
		if (!accesoRolesDAO.validarPerfil(1)) {
			if (!accesoRolesDAO.validarPerfil(2)) {
				throw new RuntimeException(
						"El perfil actual del usuario no permite realizar la operaci\u00F3n solicitada.");
			}
			if (!accesoRolesDAO.validarFS(231)) {
				throw new RuntimeException("No cuenta con permisos para realizar la acci\u00F3n solicitada.");
			}
		} else if (!Objects.equals(
				profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext().getAuthentication().getName()).getAgenteId(),
				evento.getPersonalId()) && !accesoRolesDAO.validarFS(203)) {
			throw new RuntimeException("No cuenta con permisos para realizar la acci\u00F3n solicitada.");
		}
    }
}
