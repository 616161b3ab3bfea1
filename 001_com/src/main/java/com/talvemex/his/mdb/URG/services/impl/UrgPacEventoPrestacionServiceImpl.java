/*
 * Lists, creates and voids or reduces the services ("prestaciones") charged to a patient event,
 * and wraps every result in a RespuestaGenerica. Each event-bound method first has accesoRolesDAO
 * validate the event and then applies the same profile check. A caller without profile 1 needs
 * profile 2 plus function 337, while a profile 1 caller must be the event's assigned professional
 * or hold function 331. Reads go through pacEventoPrestacionDAO and are then enriched with unit
 * names fetched per row by location type. Writes go through the MyBatis DAOs, and every write path
 * also stores a log ("bitacora") row.
 */
package com.talvemex.his.mdb.URG.services.impl;

import com.talvemex.his.mdb.Core.dao.AccesoRolesDAO;
import com.talvemex.his.mdb.Core.dto.CoreInterconsultaDTO;
import com.talvemex.his.mdb.URG.services.UrgPacEventoPrestacionService;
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

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("urgPacEventoPrestacionService")
@Transactional
public class UrgPacEventoPrestacionServiceImpl implements UrgPacEventoPrestacionService {

	/**
	 * This status code goes into every success response; failure paths either throw or, for a
	 * locked event, return status 0 instead.
	 */
	private int OK = EstatusResponse.OK.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";
	@Resource
	private PacEventoPrestacionDAO pacEventoPrestacionDAO;
	/**
	 * Supplies event validation, lock checks, and the profile (validarPerfil) and function
	 * (validarFS) checks used by every event-bound method.
	 */
	@Resource
	private AccesoRolesDAO accesoRolesDAO;
	/**
	 * Resolves the logged-in username to a professional record whose agent id is compared with the
	 * event's assigned professional.
	 */
	@Resource
	private ProfesionalRolDAO profesionalRolDAO;
	/**
	 * Handles single-row reads and writes: events, prestaciones, their log rows and
	 * interconsultations.
	 */
	@Autowired
	PacEventoPrestacionDAOMyBatis pacEventoPrestacionDAOMyBatis;
	/**
	 * Looks up the consultorio, bed, equipment and other location records used to name units, plus
	 * equipment appointments when saving.
	 */
	@Autowired
	CorePrestacionesOxigenoDAOMyBatis corePrestacionesOxigenoDAOMyBatis;

	/**
	 * Lists the prestaciones of one event after the access checks, then fills in the two unit-name
	 * fields of each row. Besides the owner and function 331 routes, a profile 1 caller is also
	 * admitted when they have a pending interconsultation on this event.
	 */
	@Override
	public RespuestaGenerica obtenerEventoPrestacion(PacEventoPrestacionDTO pacEventoPrestacionDTO) {
		List<PacEventoPrestacionDTO> listaPrestaciones = new ArrayList<>();
		// The current user's professional id is used only to fetch their pending
		// interconsultations for the access check; it assumes an authenticated user with a
		// professional record.
		Integer personalId = profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext().getAuthentication().getName()).getAgenteId();

		PacEventoDTO evento;
		try {
			// validarEventoMyBatis must succeed before any profile check. Its failure is rethrown
			// as a plain RuntimeException carrying only the message, so the caller sees the same
			// text.
			evento = accesoRolesDAO.validarEventoMyBatis(pacEventoPrestacionDTO.getEventoId(), true, 3);
		} catch (RuntimeException e) {
			throw new RuntimeException(e.getMessage());
		}
		
		// Without profile 1, profile 2 with function 337 is enough and the event's owner is never
		// compared. With profile 1, the else-if below applies. For example, a profile 2 user
		// lacking 337 gets the permissions message, and a user with neither profile gets the
		// profile message.
		if (!accesoRolesDAO.validarPerfil(1)) {
			if (!accesoRolesDAO.validarPerfil(2)) {
				throw new RuntimeException("El perfil actual del usuario no permite realizar la operación solicitada.");
			} else if (!accesoRolesDAO.validarFS(337)) {
				throw new RuntimeException("No cuenta con permisos para realizar la acción solicitada.");
			}
		}
		// Si es evento de médico y la informacion corresponde a el ó cuenta con
		// el FS para Ver info de otros
		// Medicos, Listo
		else if (!Objects.equals(profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext().getAuthentication().getName()).getAgenteId(),
				evento.getPersonalId()) && !accesoRolesDAO.validarFS(331) && getInterconsultasPendientesMedico(personalId).stream().noneMatch(i -> Objects.equals(i.getIdEvento(), evento.getEventoId()))) {
			// This is reached only when all three conditions fail: the user is not the event's
			// professional, lacks function 331, and has no pending interconsultation whose
			// idEvento equals this event's id. For example, user agent 10, event professional 12
			// and an interconsultation only on event 40 means a request for event 41 throws.
			throw new RuntimeException("No cuenta con permisos para realizar la acción solicitada.");
		}

		// The DAO result replaces the empty list created above, and the whole incoming DTO is
		// passed to the query.
		listaPrestaciones = pacEventoPrestacionDAO.listaEventoPrestacionHSPURG(pacEventoPrestacionDTO);
		AdmEARURGDTO admearurgdto = null;
		AdmEARBQRDTO admearbrqdto = null;
		AdmCamaDTO admcamadto = null;
		AdmConsultorioDTO admconsultoriodto = null;
		AdmEquipoDTO admequipodto = null;
		for (PacEventoPrestacionDTO listaPrestacion : listaPrestaciones) {
			// A row with no agent id has no location to look up, so both names become "N/D".
			if (listaPrestacion.getAgenteId() == null) {
				listaPrestacion.setUnidadEnfermeriaTratamientoGestora("N/D");
				listaPrestacion.setUnidadMedicaGestora("N/D");
			} else {
				// The location type selects which record is loaded for the agent id: 1
				// consultorio, 2 bed, 3 equipment, and 4 and 5 the two EAR record kinds; any other
				// value yields "N/D". Every type except 2 takes its names from the room's
				// treatment unit and that unit's medical unit.
				switch (listaPrestacion.getTipoAgenteUbicacionId()) {
				case 1:
					// If the lookup or any nested link returns null, the chained getters throw
					// NullPointerException and the whole listing call ends with no partial result.
					admconsultoriodto = corePrestacionesOxigenoDAOMyBatis
							.obtenerAdmConsultorio(listaPrestacion.getAgenteId());
					listaPrestacion.setUnidadEnfermeriaTratamientoGestora(
							admconsultoriodto.getSalaDTO().getUnidadTratamientoDTO().getNombre());
					listaPrestacion
							.setUnidadMedicaGestora(admconsultoriodto.getSalaDTO().getUnidadTratamientoDTO()
									.getUnidadMedicaDTO().getNombre());
					break;
				case 2:
					// Beds are the one case reached through the room's nursing unit rather than a
					// treatment unit; the medical unit is taken from that nursing unit.
					admcamadto = corePrestacionesOxigenoDAOMyBatis.obtenerAdmCama(listaPrestacion.getAgenteId());
					listaPrestacion.setUnidadEnfermeriaTratamientoGestora(
							admcamadto.getHabitacionDTO().getUnidadEnfermeriaDTO().getNombre());
					listaPrestacion
							.setUnidadMedicaGestora(admcamadto.getHabitacionDTO().getUnidadEnfermeriaDTO()
									.getUnidadMedicaDTO().getNombre());
					break;
				case 3:
					admequipodto = corePrestacionesOxigenoDAOMyBatis
							.obtenerAdmEquipo(listaPrestacion.getAgenteId());
					listaPrestacion.setUnidadEnfermeriaTratamientoGestora(admequipodto.getSalaDTO()
							.getUnidadTratamientoDTO().getNombre());
					listaPrestacion.setUnidadMedicaGestora(admequipodto.getSalaDTO().getUnidadTratamientoDTO()
							.getUnidadMedicaDTO().getNombre());
					break;
				case 4:
					admearurgdto = corePrestacionesOxigenoDAOMyBatis
							.obtenerAdmEarUrg(listaPrestacion.getAgenteId());
					listaPrestacion.setUnidadEnfermeriaTratamientoGestora(
							admearurgdto.getSalaDTO().getUnidadTratamientoDTO().getNombre());
					listaPrestacion
							.setUnidadMedicaGestora(admearurgdto.getSalaDTO().getUnidadTratamientoDTO()
									.getUnidadMedicaDTO().getNombre());
					break;
				case 5:
					admearbrqdto = corePrestacionesOxigenoDAOMyBatis
							.obtenerAdmEarBqr(listaPrestacion.getAgenteId());
					listaPrestacion.setUnidadEnfermeriaTratamientoGestora(
							admearbrqdto.getSalaDTO().getUnidadTratamientoDTO().getNombre());
					listaPrestacion.setUnidadMedicaGestora(admearbrqdto.getSalaDTO().getUnidadTratamientoDTO()
							.getUnidadMedicaDTO().getNombre());
					break;
				default:
					listaPrestacion.setUnidadEnfermeriaTratamientoGestora("N/D");
					listaPrestacion.setUnidadMedicaGestora("N/D");
					break;
				}
			}
		}
		// Clients read the list under this exact payload key.
		return new RespuestaGenerica(OK, msjOK, "listaEventoPrestacion", listaPrestaciones);
	}

	/**
	 * Returns those interconsultations from the DAO that are requested of the given professional
	 * and are in status 5 or 2. For id 10, rows (requested 10, status 5), (10, 3), (null, 2) and
	 * (11, 2) yield only the first.
	 */
	public List<CoreInterconsultaDTO> getInterconsultasPendientesMedico(Integer interconsultanteId) {

		// Obtener las interconsultas asociadas al interconsultanteId
		List<CoreInterconsultaDTO> interconsultas = pacEventoPrestacionDAOMyBatis.obtenInterconsulta(interconsultanteId);
		List<CoreInterconsultaDTO> res = new ArrayList<>();

		for (CoreInterconsultaDTO interconsulta : interconsultas) {
            // Rows with no requested professional are skipped before equals is called on that id.
            if (interconsulta.getProfSaludSolicitadoId() == null) {
                continue;
            }

            // The DAO query receives the same id; this check still keeps only rows where that id
            // is the requested professional and the status is one of the two accepted values.
            if (interconsulta.getProfSaludSolicitadoId().equals(interconsultanteId)
                    && (interconsulta.getEstatusPeticionClinicaId().equals(5) || interconsulta.getEstatusPeticionClinicaId().equals(2))) {
                res.add(interconsulta);
            }
        }

		return res;
	}

	/**
	 * Runs the same event validation, query and enrichment as obtenerEventoPrestacion, but with no
	 * interconsultation route: a profile 1 caller must own the event or hold function 331.
	 */
	@Override
	public RespuestaGenerica obtenerEventoPrestacionbyFechas(PacEventoPrestacionDTO pacEventoPrestacionDTO) {
		List<PacEventoPrestacionDTO> listaPrestaciones = new ArrayList<>();
		PacEventoDTO evento;
		try {
			evento = accesoRolesDAO.validarEventoMyBatis(pacEventoPrestacionDTO.getEventoId(), true, 3);
		} catch (RuntimeException e) {
			throw new RuntimeException(e.getMessage());
		}

		if (!accesoRolesDAO.validarPerfil(1)) {
			if (!accesoRolesDAO.validarPerfil(2)) {
				throw new RuntimeException("El perfil actual del usuario no permite realizar la operación solicitada.");
			} else if (!accesoRolesDAO.validarFS(337)) {
				throw new RuntimeException("No cuenta con permisos para realizar la acción solicitada.");
			}
		}
		// Si es evento de médico y la informacion corresponde a el ó cuenta con
		// el FS para Ver info de otros Médicos, Listo
		else if (!Objects.equals(profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext().getAuthentication().getName()).getAgenteId(),
				evento.getPersonalId()) && !accesoRolesDAO.validarFS(331)) {
			throw new RuntimeException("No cuenta con permisos para realizar la acción solicitada.");
		}
		listaPrestaciones = pacEventoPrestacionDAO.listaEventoPrestacionHSPURG(pacEventoPrestacionDTO);
		AdmEARURGDTO admearurgdto = null;
		AdmEARBQRDTO admearbrqdto = null;
		AdmCamaDTO admcamadto = null;
		AdmConsultorioDTO admconsultoriodto = null;
		AdmEquipoDTO admequipodto = null;
		for (PacEventoPrestacionDTO listaPrestacion : listaPrestaciones) {
			if (listaPrestacion.getAgenteId() == null) {
				listaPrestacion.setUnidadEnfermeriaTratamientoGestora("N/D");
				listaPrestacion.setUnidadMedicaGestora("N/D");
			} else {
				switch (listaPrestacion.getTipoAgenteUbicacionId()) {
				case 1:
					admconsultoriodto = corePrestacionesOxigenoDAOMyBatis
							.obtenerAdmConsultorio(listaPrestacion.getAgenteId());
					listaPrestacion.setUnidadEnfermeriaTratamientoGestora(
							admconsultoriodto.getSalaDTO().getUnidadTratamientoDTO().getNombre());
					listaPrestacion
							.setUnidadMedicaGestora(admconsultoriodto.getSalaDTO().getUnidadTratamientoDTO()
									.getUnidadMedicaDTO().getNombre());
					break;
				case 2:
					admcamadto = corePrestacionesOxigenoDAOMyBatis.obtenerAdmCama(listaPrestacion.getAgenteId());
					listaPrestacion.setUnidadEnfermeriaTratamientoGestora(
							admcamadto.getHabitacionDTO().getUnidadEnfermeriaDTO().getNombre());
					listaPrestacion
							.setUnidadMedicaGestora(admcamadto.getHabitacionDTO().getUnidadEnfermeriaDTO()
									.getUnidadMedicaDTO().getNombre());
					break;
				case 3:
					admequipodto = corePrestacionesOxigenoDAOMyBatis
							.obtenerAdmEquipo(listaPrestacion.getAgenteId());
					listaPrestacion.setUnidadEnfermeriaTratamientoGestora(admequipodto.getSalaDTO()
							.getUnidadTratamientoDTO().getNombre());
					listaPrestacion.setUnidadMedicaGestora(admequipodto.getSalaDTO().getUnidadTratamientoDTO()
							.getUnidadMedicaDTO().getNombre());
					break;
				case 4:
					admearurgdto = corePrestacionesOxigenoDAOMyBatis
							.obtenerAdmEarUrg(listaPrestacion.getAgenteId());
					listaPrestacion.setUnidadEnfermeriaTratamientoGestora(
							admearurgdto.getSalaDTO().getUnidadTratamientoDTO().getNombre());
					listaPrestacion
							.setUnidadMedicaGestora(admearurgdto.getSalaDTO().getUnidadTratamientoDTO()
									.getUnidadMedicaDTO().getNombre());
					break;
				case 5:
					admearbrqdto = corePrestacionesOxigenoDAOMyBatis
							.obtenerAdmEarBqr(listaPrestacion.getAgenteId());
					listaPrestacion.setUnidadEnfermeriaTratamientoGestora(
							admearbrqdto.getSalaDTO().getUnidadTratamientoDTO().getNombre());
					listaPrestacion.setUnidadMedicaGestora(admearbrqdto.getSalaDTO().getUnidadTratamientoDTO()
							.getUnidadMedicaDTO().getNombre());
					break;
				default:
					listaPrestacion.setUnidadEnfermeriaTratamientoGestora("N/D");
					listaPrestacion.setUnidadMedicaGestora("N/D");
					break;
				}
			}
		}
		// The list is returned under a key different from the one obtenerEventoPrestacion uses,
		// and clients must read it exactly as spelled.
		return new RespuestaGenerica(OK, msjOK, "listaEventoPrestacionbyFechass", listaPrestaciones);
	}

	/**
	 * This is a pass-through with no event or profile check; the filter DTO goes straight to the
	 * DAO.
	 */
	@Override
	public RespuestaGenerica obtenerProductoPrestacion1(NomProductoPrestacionDTO nomProductoPrestacionDTO) {

		return new RespuestaGenerica(OK, msjOK, "listaProductoPresatacion1",
				pacEventoPrestacionDAO.obtenerProductoPrestacion1(nomProductoPrestacionDTO));
	}

	/**
	 * This is a pass-through with no event or profile check, like obtenerProductoPrestacion1 but
	 * backed by a different DAO query and key.
	 */
	@Override
	public RespuestaGenerica obtenerProductoPrestacion(NomProductoPrestacionDTO nomProductoPrestacionDTO) {

		return new RespuestaGenerica(OK, msjOK, "listaProductoPresatacion",
				pacEventoPrestacionDAO.obtenerProductoPrestacion(nomProductoPrestacionDTO));
	}

	/**
	 * Returns the catalog of annulment reasons whose ids eliminarOModificarEventoPrestacion writes
	 * into the log row.
	 */
	@Override
	public RespuestaGenerica obtenerCatMotivoAnulacionPrest() {
		return new RespuestaGenerica(OK, msjOK, "listaMotivos", pacEventoPrestacionDAO.obtenerCatMotivoAnulacionPrest());
	}

	/**
	 * Saves each requested item as cantidad separate rows of quantity 1, with one log row of
	 * movement type 1 per inserted row. Only the first element's event is checked for the lock, so
	 * the list must be non-empty. A locked event returns status 0 without writing anything.
	 */
	@Override
	public RespuestaGenerica guardarEventoPrestacion(List<PacEventoPrestacionDTO> pacEventoPrestacionDTO) 
	{

		if(accesoRolesDAO.validarEventoBloqueado(pacEventoPrestacionDTO.get(0).getEventoId())) 
			return new RespuestaGenerica(0,"El evento se encuentra bloqueado","bloqueado",0);	
		
		// Every item is validated again with its own event id, so a list mixing events needs
		// rights on each one. A failure on a later item throws and rolls back the rows already
		// inserted for earlier items.
		for (int i = 0; i < pacEventoPrestacionDTO.size(); i++) {
			PacEventoPrestacionDTO DTO = pacEventoPrestacionDTO.get(i);
			PacEventoDTO eventoValidado;
			try {
				eventoValidado = accesoRolesDAO.validarEventoMyBatis(DTO.getEventoId(), true, 3);
			} catch (RuntimeException e) {
				throw new RuntimeException(e.getMessage());
			}
			if (!accesoRolesDAO.validarPerfil(1)) {
				if (!accesoRolesDAO.validarPerfil(2)) {
					throw new RuntimeException("El perfil actual del usuario no permite realizar la operación solicitada.");
				} else if (!accesoRolesDAO.validarFS(337)) {
					throw new RuntimeException("No cuenta con permisos para realizar la acción solicitada.");
				}
			}
			else if (!Objects.equals(profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext().getAuthentication().getName()).getAgenteId(),
					eventoValidado.getPersonalId()) && !accesoRolesDAO.validarFS(331)) {
				throw new RuntimeException("No cuenta con permisos para realizar la acción solicitada.");
			}
			// The loop compares an int against the float quantity, so it runs floor(cantidad)
			// times: 3 gives three rows, 2.5 gives two, and 0 or less gives none.
			for (int y = 1; y <= DTO.getCantidad(); y++) 
			{
				Authentication auth = SecurityContextHolder.getContext().getAuthentication();
				String name = auth.getName();
				PacEventoPrestacionDTO pacEventoPrestacion = new PacEventoPrestacionDTO();
				// The event is read again on each pass because its type and location fields choose
				// the actor stored on the row.
				PacEventoDTO evento = pacEventoPrestacionDAOMyBatis.obtenerEvento(DTO.getEventoId());
				pacEventoPrestacion.setUsuarioRegistro(name);
				pacEventoPrestacion.setFechaRegistro(new Date());
				pacEventoPrestacion.setFechaCarga(new Date());
				// prestacionDefault 0 and origen 2 are fixed for every row saved here. Each row
				// carries quantity 1 whatever count was requested.
				pacEventoPrestacion.setPrestacionDefault(0);
				pacEventoPrestacion.setOrigenPrestacion(2);
				pacEventoPrestacion.setCantidad((float) 1);	
				pacEventoPrestacion.setEventoId(DTO.getEventoId());
				pacEventoPrestacion.setPrductoPrestacionId(DTO.getPrductoPrestacionId());
				
				// The event type picks the actor and location type. Type 6 uses the event's bed
				// (type 2), type 3 its consultorio (type 1), and type 2 the equipment from the
				// given appointment (type 3), or else the consultorio. Any other event type, or an
				// appointment belonging to another event, leaves both fields unset before saving.
				if(evento.getTipoEventoId().intValue() == 6) 
				{
					pacEventoPrestacion.setActorId(evento.getCamaId());
					pacEventoPrestacion.setTipoAgenteUbicacionId(2);
				}
				else if(evento.getTipoEventoId().intValue() == 3) 
				{
					pacEventoPrestacion.setActorId(evento.getConsultorioId());
					pacEventoPrestacion.setTipoAgenteUbicacionId(1);
				}
				else if(evento.getTipoEventoId().intValue() == 2) 
				{
					if(DTO.getCitaEquipoId()!= null) 
					{
						CitaEquipoDTOMyBatis citaEquipo = corePrestacionesOxigenoDAOMyBatis.obtenerCitaEquipo(DTO.getCitaEquipoId());
							// Both event ids are compared as unboxed ints, and the appointment's
							// equipment is used only when they match.
							if(citaEquipo.getEventoId().intValue() == DTO.getEventoId()) 
							{
								pacEventoPrestacion.setActorId(citaEquipo.getEquipoId());
								pacEventoPrestacion.setTipoAgenteUbicacionId(3);
							}
					}	
					else if(evento.getConsultorioId() != null) 
					{
						pacEventoPrestacion.setActorId(evento.getConsultorioId());
						pacEventoPrestacion.setTipoAgenteUbicacionId(1);
					}
				}
				pacEventoPrestacionDAOMyBatis.guardarPacEventoPrestacion(pacEventoPrestacion);

				// The log row copies the user, event and product, and records movement type 1 with
				// quantity 1, matching the row just inserted.
				PacEventoPrestacionBitacoraDTO pacEventoPrestacionBitacora = new PacEventoPrestacionBitacoraDTO();

				pacEventoPrestacionBitacora.setUsuarioRegistro(name);
				pacEventoPrestacionBitacora.setFechaRegistro(new Date());
				pacEventoPrestacionBitacora.setFechaCarga(new Date());
				pacEventoPrestacionBitacora.setCantidad((float) 1);	
				pacEventoPrestacionBitacora.setEventoId(DTO.getEventoId());
				pacEventoPrestacionBitacora.setPrductoPrestacionId(DTO.getPrductoPrestacionId());
				pacEventoPrestacionBitacora.setTipoMovimiento(1);
				pacEventoPrestacionDAOMyBatis.guardarPacEventoPrestacionBitacora(pacEventoPrestacionBitacora);		
			}
		}

		return new RespuestaGenerica(OK, msjOK, "exito",1);
	}

	/**
	 * Voids all or part of one saved prestación. An equal quantity deletes the row, a smaller one
	 * subtracts from it, and a larger one throws. On success, one log row of movement type 2
	 * records the requested quantity and annulment reason.
	 */
	@Override
	public RespuestaGenerica eliminarOModificarEventoPrestacion(PacEventoPrestacionDTO pacEventoPrestacionDTO) 
	{
		
		// The lock check runs before event validation, so a locked event answers status 0 and
		// nothing else is checked.
		if(accesoRolesDAO.validarEventoBloqueado(pacEventoPrestacionDTO.getEventoId())) 
			return new RespuestaGenerica(0,"El evento se encuentra bloqueado","bloqueado",0);
		
		PacEventoDTO evento;
		try
		{
			evento = accesoRolesDAO.validarEventoMyBatis(pacEventoPrestacionDTO.getEventoId(), true, 3);
		}	 
		catch(RuntimeException e) 
		{
			throw new RuntimeException(e.getMessage());
		}
			
		if (!accesoRolesDAO.validarPerfil(1)) {
			if (!accesoRolesDAO.validarPerfil(2)) {
				throw new RuntimeException("El perfil actual del usuario no permite realizar la operación solicitada.");
			} else if (!accesoRolesDAO.validarFS(337)) {
				throw new RuntimeException("No cuenta con permisos para realizar la acción solicitada.");
			}
		}
		// Si es evento de médico y la informacion corresponde a el ó cuenta con
		// el FS para Ver info de otros Médicos, Listo
		else if (!Objects.equals(profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext().getAuthentication().getName()).getAgenteId(),
				evento.getPersonalId()) && !accesoRolesDAO.validarFS(331)) {
			throw new RuntimeException("No cuenta con permisos para realizar la acción solicitada.");
		}
				
		
		// The stored row must exist and belong to the event id that passed the checks above;
		// otherwise the permission message is thrown, so rights on one event cannot reach another
		// event's rows.
		PacEventoPrestacionDTO pacEventoPrestacionviejo = pacEventoPrestacionDAOMyBatis.obtenerPacEventoPrestacion(pacEventoPrestacionDTO.getEventoPrestacionId());
		
		if (pacEventoPrestacionviejo == null
				|| !Objects.equals(pacEventoPrestacionviejo.getPacEventoDTO().getEventoId(), pacEventoPrestacionDTO.getEventoId())) {
			throw new RuntimeException("No cuenta con permisos para realizar la acción solicitada.");
		}
		
		

		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		String name = auth.getName();
		
		// Equal quantities delete the row, and the DAO must report exactly one affected row. After
		// a delete, both comparisons below are false, so execution goes on to the log.
		if(pacEventoPrestacionDTO.getCantidad().equals(pacEventoPrestacionviejo.getCantidad())) 
		{
			if(pacEventoPrestacionDAOMyBatis.eliminarPacEventoPrestacion(pacEventoPrestacionviejo.getEventoPrestacionId()) != 1)
				throw new RuntimeException("Error al eliminar prestación del evento.");
		}
		
		
		// For example, with 5 stored and 2 requested, the row is updated to 3 and the log records
		// 2. A request of 6 against 5 throws before any log is written.
		if(pacEventoPrestacionDTO.getCantidad() < pacEventoPrestacionviejo.getCantidad()) 
		{
			pacEventoPrestacionviejo.setCantidad(pacEventoPrestacionviejo.getCantidad()-pacEventoPrestacionDTO.getCantidad());
			
			if(pacEventoPrestacionDAOMyBatis.actualizaPacEventoPrestacionCantidad(pacEventoPrestacionviejo) != 1)
				throw new RuntimeException("Error al eliminar prestación del evento.");
		}
		else if(pacEventoPrestacionDTO.getCantidad() > pacEventoPrestacionviejo.getCantidad())
			throw new RuntimeException("Error al eliminar prestación del evento.");
		
		
		
		// The log row records the quantity requested by the caller, not what remains on the stored
		// row.
		PacEventoPrestacionBitacoraDTO pacEventoPrestacionBitacora = new PacEventoPrestacionBitacoraDTO();

		pacEventoPrestacionBitacora.setUsuarioRegistro(name);
		pacEventoPrestacionBitacora.setFechaRegistro(new Date());
		pacEventoPrestacionBitacora.setFechaCarga(new Date());
		pacEventoPrestacionBitacora.setCantidad(pacEventoPrestacionDTO.getCantidad());	
		pacEventoPrestacionBitacora.setEventoId(pacEventoPrestacionDTO.getEventoId());
		pacEventoPrestacionBitacora.setPrductoPrestacionId(pacEventoPrestacionDTO.getPrductoPrestacionId());
		pacEventoPrestacionBitacora.setMotivoAnulacionPrestId(pacEventoPrestacionDTO.getMotivoAnulacionPrestId());
		pacEventoPrestacionBitacora.setTipoMovimiento(2);
		
		// Any result other than one affected log row throws, which rolls back the delete or update
		// done above.
		if(pacEventoPrestacionDAOMyBatis.guardarPacEventoPrestacionBitacoraAnulacion(pacEventoPrestacionBitacora) != 1)
			throw new RuntimeException("Error al eliminar prestación del evento.");

		return new RespuestaGenerica(OK, msjOK, "exito", 1);
	}

}
