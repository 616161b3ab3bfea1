/*
 * Creates, edits, deletes, lists and extends agendas (schedules) owned by a staff member, a
 * service or a piece of equipment, along with their rooms (consultorios) and their booked slots
 * (cupos). Reads go mostly through agendaDAO; writes go through agendaDAOMybatis, and
 * agendaMybatis handles cupo rows. Before an agenda row is overwritten, modificarAgenda and
 * extenderAgendasSRV do four things in order: copy it into a history (bitacora) row, move its
 * spaces into history, repoint its cupos to that history row, and only then update the agenda and
 * insert the spaces again. validarCupos checks existing cupos against an edited schedule, and
 * validarCruceConsultorio with cruceHorarios finds agendas whose hours overlap. Every public
 * method runs in the class-level Spring transaction, so a RuntimeException thrown inside one
 * undoes all of that call's writes.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.talvemex.his.admin.mdb.model.dto.AdmAgendaBitacoraDTO;
import com.talvemex.his.admin.mdb.model.dto.AdmAgendaEspacioBitacoraDTO;
import com.talvemex.his.admin.mdb.model.dto.AdmAgendaEspacioDTO;
import com.talvemex.his.mdb.Core.dao.AgendaDAO;
import com.talvemex.his.admin.mdb.repository.ConfigDAO;
import com.talvemex.his.admin.mdb.repository.mybatis.AgendaDAOMybatisAdmin;
import com.talvemex.his.admin.mdb.repository.mybatis.ConfigDAOMyBatis;
import com.talvemex.his.admin.mdb.service.AgendaService;
import com.talvemex.his.mdb.Core.dto.AgendaCupoDTO;
import com.talvemex.his.mdb.Core.dto.AgendaExtenderDTO;
import com.talvemex.his.mdb.dao.mybatis.Core.AgendaMybatis;
import com.talvemex.his.mdb.dto.AgendaDTO;
import com.talvemex.his.mdb.Core.dto.AgendaEspacioDTO;
import com.talvemex.his.mdb.dto.CORE.AdmAgendaCupoDTO;
import com.talvemex.his.mdb.dto.CORE.AdmAgendaDTO;
import com.talvemex.his.mdb.dto.CoreConfigDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.math.BigInteger;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * <b>Nombre: </b> AgendaServiceImpl. <br>
 * <b>Descripcion: </b> Implementación de {@link AgendaService}.<br>
 */
@Service("agendaService")
@Transactional
public class AgendaServiceImpl implements AgendaService {

	/**
	 * Used only by extenderAgendasSRV, which logs some write failures instead of throwing so that
	 * the rest of the batch can continue.
	 */
	private static final Logger logger = LoggerFactory.getLogger(AgendaServiceImpl.class);

	/**
	 * Read side: lists agendas by owner, spaces, history rows and cupo ids, and runs the overlap
	 * and room queries.
	 */
	@Resource
	private AgendaDAO agendaDAO;

	/**
	 * Supplies the per-hospital CoreConfigDTO whose JSON text holds confirmacionAsistenciaId,
	 * which decides requiereConfirmar.
	 */
	@Resource
	private ConfigDAO configDAO;

	/**
	 * Write side for agenda, space, history and cupo rows. After guardarAdmAgenda or
	 * guardarAdmAgendaBitacora, the code reads the generated id back from the same DTO and uses it
	 * to link child rows.
	 */
	@Autowired
	private AgendaDAOMybatisAdmin agendaDAOMybatis;

	/**
	 * Core mapper used for AgendaCupoDTO reads and updates and for the AgendaDTO lookup in
	 * validarCupos.
	 */
	@Autowired
	private AgendaMybatis agendaMybatis;

	@Autowired
	private ConfigDAOMyBatis configDAOMybatis;

	private BCryptPasswordEncoder encoder = new BCryptPasswordEncoder();

	/**
	 * Returns status OK with an integer code in "exito": 2 when the owner already has an agenda
	 * with that name, 4 when the hospital has no configuration, 5 when the configuration lets the
	 * caller choose and the requested flag is neither 0 nor 1, and 1 when the agenda and its rooms
	 * are saved. tipoConsulta 2, 3 and 4 pick the staff, service or equipment owner for the name
	 * check; any other value skips the check. Every non-1 code is returned before any insert. A
	 * failed insert throws, which rolls the transaction back.
	 */
	@SuppressWarnings("unused")
	@Override
	public RespuestaGenerica guardarAgenda(AgendaDTO dto, Integer tipoConsulta) {
		List<AgendaDTO> agendasPropietario = new ArrayList<AgendaDTO>();
		// tipoConsulta is compared with == and is unboxed for that, so it must not be null.
		if (tipoConsulta == 2) {
			agendasPropietario = agendaDAO.listarAgendaPersonal(dto.getPersonalId());
			for (AgendaDTO anAgendasPropietario : agendasPropietario) {
				// The name match is exact and case-sensitive. The first duplicate returns code 2
				// at once.
				if (anAgendasPropietario.getNombre().equals(dto.getNombre()))
					return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
							"Servicio ejecutado correctamente", "exito", 2);
			}
		} else if (tipoConsulta == 3) {
			agendasPropietario = agendaDAO.listarAgendaServicio(dto.getServEspecialidadId());
			for (AgendaDTO anAgendasPropietario : agendasPropietario) {
				if (anAgendasPropietario.getNombre().equals(dto.getNombre()))
					return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
							"Servicio ejecutado correctamente", "exito", 2);
			}
		} else if (tipoConsulta == 4) {
			agendasPropietario = agendaDAO.listarAgendaEquipo(dto.getEquipoId());
			for (AgendaDTO anAgendasPropietario : agendasPropietario) {
				if (anAgendasPropietario.getNombre().equals(dto.getNombre()))
					return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
							"Servicio ejecutado correctamente", "exito", 2);
			}
		}
		AdmAgendaDTO agenda = new AdmAgendaDTO();
		agenda.setHospitalId(dto.getHospitalId());
		agenda.setPersonalId(dto.getPersonalId());
		agenda.setEquipoId(dto.getEquipoId());
		agenda.setTipoAgenda(dto.getTipoAgenda());
		// Only tipoAgenda 1 carries duration, patient count and consultation type. For other types
		// these stay unset in the new row.
		if (agenda.getTipoAgenda() == 1) {
			agenda.setDuracion(dto.getDuracion());

			// si tienen consultorios multiplico el num de pacientes por la
			// cantidad de consultorios seleccionados
			if (dto.getConsultoriosId().size() > 0) {
				// The per-room patient count is multiplied by the number of rooms. For example,
				// nPaciente 3 with two rooms stores 6. The room list must be non-null, even when
				// empty.
				agenda.setNumPacientes(dto.getnPaciente() * dto.getConsultoriosId().size());
			} else {
				agenda.setNumPacientes(dto.getnPaciente());
			}
			agenda.setTipoConsultaId(dto.getTipoConsultaId());
		}
		/* Consulto la configuración que existe en la tabla */
		CoreConfigDTO config = configDAO.obtenerConfiguracion(dto.getHospitalId());
		// Code 4 is returned before anything is written, so there is nothing to undo.
		if (config == null) {
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente",
					"exito", 4);
		}
		// confirmacionAsistenciaId is read as text and parsed to an int. Value 1 forces
		// confirmation, 3 turns it off, and 2 lets the request choose. Any other value leaves
		// requiereConfirmar unset. The key must be present and numeric, or the parse throws.
		JsonParser parser = new JsonParser();
		JsonElement parametros = parser.parse(config.getConfiguracion());
		if (Integer.parseInt(parametros.getAsJsonObject().get("confirmacionAsistenciaId").getAsString()) == 1) {
			agenda.setRequiereConfirmar(1);
		} else if (Integer
				.parseInt(parametros.getAsJsonObject().get("confirmacionAsistenciaId").getAsString()) == 3) {
			agenda.setRequiereConfirmar(0);
		} else if (Integer
				.parseInt(parametros.getAsJsonObject().get("confirmacionAsistenciaId").getAsString()) == 2) {
			if ((dto.getRequiereConfirmacion() == 1) || (dto.getRequiereConfirmacion() == 0)) {
				agenda.setRequiereConfirmar(dto.getRequiereConfirmacion());
			} else {
				return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
						"Servicio ejecutado correctamente", "exito", 5);
			}
		}
		agenda.setServEspecialidadId(dto.getServEspecialidadId());
		agenda.setPeticionExpedienteId(dto.getPeticionExpedienteId());
		agenda.setNombre(dto.getNombre());
		agenda.setFechaConsultaInicio(dto.getConsultaInicio());
		agenda.setFechaConsultaFin(dto.getConsultaFin());
		agenda.setDescansoInicio(dto.getDescansoInicio());
		agenda.setDescansoFin(dto.getDescansoFin());
		agenda.setExtensible(dto.getExtensible());
		agenda.setDiasFestivos(dto.getDiasFestivos());
		agenda.setFacturable(dto.getFacturable());
		agenda.setDias(dto.getDias());
		// A missing extra-slot limit is stored as 0.
		agenda.setLimiteCupoExtra(dto.getLimiteCupoExtra() == null ? 0 : dto.getLimiteCupoExtra());
		// A new agenda never has an extra-slot key. Only claveCupoExtra sets one.
		agenda.setClaveCupoExtra(null);
		agenda.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
		agenda.setFechaRegistro(new Timestamp(new Date().getTime()));
		// With no rooms selected, peticionExpedienteId is forced to 2, overriding the value copied
		// from the request above. The order of these two assignments matters.
		if (dto.getConsultoriosId().size() == 0)
			agenda.setPeticionExpedienteId(2);
		// The insert must report exactly one row. Each selected room then gets a space row linked
		// through the generated admAgendaId.
		if (agendaDAOMybatis.guardarAdmAgenda(agenda) == 1) {
			for (Integer consultorioId : dto.getConsultoriosId()) {
				AdmAgendaEspacioDTO admAgendaEspacio = new AdmAgendaEspacioDTO();
				admAgendaEspacio.setAdmAgendaId(agenda.getAdmAgendaId());
				admAgendaEspacio.setConsultorioId(consultorioId);
				admAgendaEspacio.setUsuarioRegistro(
						SecurityContextHolder.getContext().getAuthentication().getName());
				admAgendaEspacio.setFechaRegistro(new Timestamp(new Date().getTime()));
				// Throwing here also discards the agenda row inserted just before, because both
				// are in the same transaction.
				if (agendaDAOMybatis.guardarAdmAgendaEspacio(admAgendaEspacio) != 1) {
					throw new RuntimeException("Error al agregar el consultorio");
				}
			}
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
					"Servicio ejecutado correctamente", "exito", 1);
		}
		// Reached only when the agenda insert did not report one row.
		throw new RuntimeException("Error al agregar la agenda");
	}

	/**
	 * Uses the same return codes as guardarAgenda, plus whatever validarCupos returns: code 3 or a
	 * list of conflicting cupos. The duplicate-name check ignores the agenda being edited. On
	 * success, the current row is first archived as a history row. Its spaces are moved into
	 * history and its cupos are pointed at that history row. The row is then overwritten with the
	 * request values and the requested rooms are inserted again. Failures after the first write
	 * either throw or mark the transaction rollback-only, so partial history is never kept.
	 */
	@Override
	public RespuestaGenerica modificarAgenda(AgendaDTO dto, Integer tipoConsulta) {
		List<AgendaDTO> agendasPropietario = new ArrayList<AgendaDTO>();
		if (tipoConsulta == 2) {
			agendasPropietario = agendaDAO.listarAgendaPersonal(dto.getPersonalId());
			for (AgendaDTO anAgendasPropietario : agendasPropietario) {
				// The agendaId test keeps an agenda from clashing with its own unchanged name.
				if (anAgendasPropietario.getNombre().equals(dto.getNombre())
						&& !anAgendasPropietario.getAgendaId().equals(dto.getAgendaId()))
					return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
							"Servicio ejecutado correctamente", "exito", 2);
			}
		} else if (tipoConsulta == 3) {
			agendasPropietario = agendaDAO.listarAgendaServicio(dto.getServEspecialidadId());
			for (AgendaDTO anAgendasPropietario : agendasPropietario) {
				if (anAgendasPropietario.getNombre().equals(dto.getNombre())
						&& !anAgendasPropietario.getAgendaId().equals(dto.getAgendaId()))
					return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
							"Servicio ejecutado correctamente", "exito", 2);
			}
		} else if (tipoConsulta == 4) {
			agendasPropietario = agendaDAO.listarAgendaEquipo(dto.getEquipoId());
			for (AgendaDTO anAgendasPropietario : agendasPropietario) {
				if (anAgendasPropietario.getNombre().equals(dto.getNombre())
						&& !anAgendasPropietario.getAgendaId().equals(dto.getAgendaId()))
					return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
							"Servicio ejecutado correctamente", "exito", 2);
			}
		}
		/* validar cupos ya generados */
		RespuestaGenerica cuposInvalidos = validarCupos(dto);
		// A null result means the edit fits every existing cupo. Any other result is returned
		// before anything is written.
		if (cuposInvalidos != null)
			return cuposInvalidos;
		AdmAgendaDTO agenda = agendaDAOMybatis.obtenerAgenda2(dto.getAgendaId());

		AdmAgendaBitacoraDTO agendaBitacora = new AdmAgendaBitacoraDTO();
		agendaBitacora.setHospitalId(agenda.getHospitalId());
		agendaBitacora.setAdmAgendaId(agenda.getAdmAgendaId());
		agendaBitacora.setPersonalId(agenda.getPersonalId());
		agendaBitacora.setEquipoId(agenda.getEquipoId());
		agendaBitacora.setTipoAgenda(agenda.getTipoAgenda());
		if (agendaBitacora.getTipoAgenda() == 1) {
			agendaBitacora.setDuracion(agenda.getDuracion());
			agendaBitacora.setNumPacientes(agenda.getNumPacientes());
			agendaBitacora.setTipoConsultaId(agenda.getTipoConsultaId());
		}
		// For tipoAgenda 2 the history row does not keep the service specialty.
		agendaBitacora.setServEspecialidadId(
				agenda.getTipoAgenda() == 2 ? null : agenda.getServEspecialidadId());
		agendaBitacora.setRequiereConfirmar(agenda.getRequiereConfirmar());
		agendaBitacora.setPeticionExpedienteId(agenda.getPeticionExpedienteId());
		agendaBitacora.setNombre(agenda.getNombre());
		agendaBitacora.setFechaConsultaInicio(agenda.getFechaConsultaInicio());
		agendaBitacora.setFechaConsultaFin(agenda.getFechaConsultaFin());
		agendaBitacora.setDescansoInicio(agenda.getDescansoInicio());
		agendaBitacora.setDescansoFin(agenda.getDescansoFin());
		agendaBitacora.setExtensible(agenda.getExtensible());
		agendaBitacora.setDiasFestivos(agenda.getDiasFestivos());
		agendaBitacora.setFacturable(agenda.getFacturable());
		agendaBitacora.setDias(agenda.getDias());
		agendaBitacora.setLimiteCupoExtra(agenda.getLimiteCupoExtra());
		agendaBitacora.setClaveCupoExtra(agenda.getClaveCupoExtra());
		// The history row keeps the original registering user and date, not those of the person
		// editing.
		agendaBitacora.setUsuarioRegistro(agenda.getUsuarioRegistro());
		agendaBitacora.setFechaRegistro(agenda.getFechaRegistro());
		// The history insert must report one row. Its generated id then links the archived spaces
		// and the repointed cupos.
		if (agendaDAOMybatis.guardarAdmAgendaBitacora(agendaBitacora) == 1) {
			List<AgendaEspacioDTO> espacios = agendaDAO.listarEspaciosAgenda(agenda.getAdmAgendaId());
			for (AgendaEspacioDTO espacio : espacios) {
				AdmAgendaEspacioDTO espacioAnterior = agendaDAOMybatis
						.obtenerAdmAgendaEspacio(espacio.getEspacioId());
				AdmAgendaEspacioBitacoraDTO admAgendaEspacioBitacora = new AdmAgendaEspacioBitacoraDTO();
				admAgendaEspacioBitacora.setAdmAgendaBitacoraId(agendaBitacora.getAdmAgendaBitacoraId());
				admAgendaEspacioBitacora.setConsultorioId(espacio.getConsultorioId());
				admAgendaEspacioBitacora.setUsuarioRegistro(espacio.getUsuarioRegistro());
				admAgendaEspacioBitacora.setFechaRegistro(espacio.getFechaRegistro());
				if (agendaDAOMybatis.guardarAdmAgendaEspacioBitacora(admAgendaEspacioBitacora) == 1) {
					if (agendaDAOMybatis
							.eliminarAdmAgendaEspacio(espacioAnterior.getAdmAgendaEspacioId()) != 1) {
						throw new RuntimeException("Error al agregar el eliminar el espacio");
					}
				} else {
					throw new RuntimeException("Error al agregar el espacio bitacora");
				}
			}
			// Los cupos de la agenda pasan a apuntar a la nueva bitacora
			List<BigInteger> cupos = agendaDAO.cuposAgendaBitacora(agenda.getAdmAgendaId(), null);
			for (BigInteger cupo : cupos) {
				AgendaCupoDTO admAgendaCupo = agendaMybatis.obtenerCupos(cupo.intValue());
				admAgendaCupo.setAgendaBitacoraId(agendaBitacora.getAdmAgendaBitacoraId());
				// Any update that does not report one row throws, undoing the history rows written
				// above.
				if (agendaMybatis.actualizaAgendaCupos(admAgendaCupo) != 1) {
					throw new RuntimeException("Error al agregar el eliminar el espacio");
				}
			}

			// From here on, the loaded row is overwritten with request values. Unlike
			// guardarAgenda, servEspecialidadId is set only inside the tipoAgenda 1 branch, so
			// other types keep their stored value.
			agenda.setHospitalId(dto.getHospitalId());
			agenda.setPersonalId(dto.getPersonalId());
			agenda.setEquipoId(dto.getEquipoId());
			agenda.setTipoAgenda(dto.getTipoAgenda());
			if (agenda.getTipoAgenda() == 1) {
				agenda.setDuracion(dto.getDuracion());

				// si tienen consultorios multiplico el num de pacientes por la
				// cantidad de consultorios seleccionados
				if (dto.getConsultoriosId().size() > 0) {

					agenda.setNumPacientes(dto.getnPaciente() * dto.getConsultoriosId().size());

				} else {

					agenda.setNumPacientes(dto.getnPaciente());

				}
				agenda.setServEspecialidadId(dto.getServEspecialidadId());
				agenda.setTipoConsultaId(dto.getTipoConsultaId());
			}
			/** Consulto la configuración que existe en la tabla **/
			CoreConfigDTO config = configDAO.obtenerConfiguracion(dto.getHospitalId());

			// Writes have already happened by this point. The transaction is marked rollback-only
			// so they are undone while code 4 is still returned normally.
			if (config == null) {
				TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
				return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
						"Servicio ejecutado correctamente", "exito", 4);
			}

			JsonParser parser = new JsonParser();
			JsonElement parametros = parser.parse(config.getConfiguracion());
			if (Integer.parseInt(
					parametros.getAsJsonObject().get("confirmacionAsistenciaId").getAsString()) == 1) {
				agenda.setRequiereConfirmar(1);
			} else if (Integer.parseInt(parametros.getAsJsonObject().get("confirmacionAsistenciaId")
					.getAsString()) == 3) {
				agenda.setRequiereConfirmar(0);
			} else if (Integer.parseInt(parametros.getAsJsonObject().get("confirmacionAsistenciaId")
					.getAsString()) == 2) {
				if ((dto.getRequiereConfirmacion() == 1) || (dto.getRequiereConfirmacion() == 0)) {
					agenda.setRequiereConfirmar(dto.getRequiereConfirmacion());
				} else {
					// Same rollback-only handling as for the missing configuration, this time for
					// code 5.
					TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
					return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
							"Servicio ejecutado correctamente", "exito", 5);
				}
			}
			agenda.setPeticionExpedienteId(dto.getPeticionExpedienteId());
			agenda.setNombre(dto.getNombre());
			agenda.setFechaConsultaInicio(dto.getConsultaInicio());
			agenda.setFechaConsultaFin(dto.getConsultaFin());
			agenda.setDescansoInicio(dto.getDescansoInicio());
			agenda.setDescansoFin(dto.getDescansoFin());
			agenda.setExtensible(dto.getExtensible());
			agenda.setDiasFestivos(dto.getDiasFestivos());
			agenda.setFacturable(dto.getFacturable());
			agenda.setDias(dto.getDias());
			agenda.setLimiteCupoExtra(dto.getLimiteCupoExtra() == null ? 0 : dto.getLimiteCupoExtra());
			// Saving an edit clears any extra-slot key set through claveCupoExtra. It also records
			// the editor and the current time as the registering user and date.
			agenda.setClaveCupoExtra(null);
			agenda.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
			agenda.setFechaRegistro(new Timestamp(new Date().getTime()));
			if (dto.getConsultoriosId().size() == 0)
				agenda.setPeticionExpedienteId(2);
			// The update must report one row. The requested rooms are then inserted as new space
			// rows.
			if (agendaDAOMybatis.actualizaAgenda(agenda) == 1) {
				for (Integer consultorioId : dto.getConsultoriosId()) {
					AdmAgendaEspacioDTO admAgendaEspacio = new AdmAgendaEspacioDTO();
					admAgendaEspacio.setAdmAgendaId(agenda.getAdmAgendaId());
					admAgendaEspacio.setConsultorioId(consultorioId);
					admAgendaEspacio.setUsuarioRegistro(
							SecurityContextHolder.getContext().getAuthentication().getName());
					admAgendaEspacio.setFechaRegistro(new Timestamp(new Date().getTime()));
					if (agendaDAOMybatis.guardarAdmAgendaEspacio(admAgendaEspacio) != 1) {
						throw new RuntimeException("Error al agregar el consultorio");
					}
				}
				return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
						"Servicio ejecutado correctamente", "exito", 1);
			}
			throw new RuntimeException("Error al agregar la agenda");
		}
		throw new RuntimeException("Error al agregar la agenda bitacora");
	}

	/**
	 * Deletes only when cuposAgendaBitacora(agendaId, null) returns no ids. Otherwise it returns
	 * status OK with a text message in "exito" instead of a count. Child rows are removed before
	 * the rows they point to: first the live spaces, then for each history row its spaces followed
	 * by the row itself, and last the agenda. A failed child delete throws and undoes all earlier
	 * deletes. On success, "exito" carries the count returned by eliminarAdmAgenda.
	 */
	@Override
	public RespuestaGenerica eliminarAgenda(Integer agendaId) {
		// obtenemos los cupos
		List<BigInteger> cupos = agendaDAO.cuposAgendaBitacora(agendaId, null);
		// solo se elimina si no tiene cupos
		if (cupos.size() == 0) {
			// primero se eliminan los espacios de la agenda
			List<AgendaEspacioDTO> espacios = agendaDAO.listarEspaciosAgenda(agendaId);
			// Each listed space is loaded by its espacioId to get the admin row id, and that row
			// must be deleted with a count of 1.
			for (AgendaEspacioDTO espacio : espacios) {
				AdmAgendaEspacioDTO admAgendaEspacio = agendaDAOMybatis
						.obtenerAdmAgendaEspacio(espacio.getEspacioId());
				if (agendaDAOMybatis.eliminarAdmAgendaEspacio(admAgendaEspacio.getAdmAgendaEspacioId())
						.intValue() != 1) {
					throw new RuntimeException("Error al eliminar la agenda");
				}
			}
			// despues se eliminan las bitacoras de la agenda junto con sus espacios
			List<AgendaDTO> bitacoras = agendaDAO.listarBitacoraAgenda(agendaId);
			for (AgendaDTO bitacora : bitacoras) {
				// obtenemos la bitacora de la administracion de la agenda
				AdmAgendaBitacoraDTO admAgendaBitacora = agendaDAOMybatis
						.obtenerAdmAgendaBitacora(bitacora.getAgendaBitacoraId());
				// obtener espacios bitacora
				List<AgendaEspacioDTO> espaciosBit = agendaDAO
						.listarEspaciosAgendaBitacora(admAgendaBitacora.getAdmAgendaBitacoraId());
				for (AgendaEspacioDTO espacioBit : espaciosBit) {
					AdmAgendaEspacioBitacoraDTO admAgendaEspacioBitacora = agendaDAOMybatis
							.obtenerAdmAgendaEspacioBitacora(espacioBit.getEspacioId());
					if (agendaDAOMybatis
							.eliminarAdmAgendaEspacioBitacora(
									admAgendaEspacioBitacora.getAdmAgendaEspacioBitacoraId())
							.intValue() != 1) {
						throw new RuntimeException("Error al eliminar la agenda");
					}
				}
				// eliminamos la bitacora de la administracion de la agenda
				if (agendaDAOMybatis.eliminarAdmAgendaBitacora(admAgendaBitacora.getAdmAgendaBitacoraId())
						.intValue() != 1) {
					throw new RuntimeException("Error al eliminar la agenda");
				}
			}
			// The final agenda delete count is not checked. It is passed straight back to the
			// caller.
			AdmAgendaDTO admAgenda = agendaDAOMybatis.obtenerAgenda2(agendaId);
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
					"Servicio ejecutado correctamente", "exito",
					agendaDAOMybatis.eliminarAdmAgenda(admAgenda.getAdmAgendaId()));
		}
		// The refusal also carries status OK, so callers must inspect the payload to tell it apart
		// from a delete.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente",
				"exito", "La agenda cuenta con citas programadas, no se puede eliminar");
	}

	/**
	 * Collects the ids of agendas whose hours overlap dto. The first step checks each selected
	 * room between dto's start and end dates. The second checks the owner picked by tipoConsulta:
	 * 2 staff, 3 service, 4 equipment; any other value throws. Duplicates are removed, keeping the
	 * first occurrence.
	 */
	private List<Integer> validarCruceConsultorio(AgendaDTO dto, Integer tipoConsulta) {
		List<Integer> listaCruce = new ArrayList<Integer>();
		Date fecha1 = new Date(dto.getConsultaInicio().getTime());
		Date fecha2 = new Date(dto.getConsultaFin().getTime());

		for (Integer consoltorioId : dto.getConsultoriosId()) {
			// Passes 1 with the room id, while the owner query below passes tipoConsulta with the
			// owner id. Each result is filtered by cruceHorarios.
			List<AgendaDTO> agendas = agendaDAO.listarAgendasTipoConsulta(1, consoltorioId, fecha1, fecha2);
			listaCruce.addAll(cruceHorarios(dto, agendas));
		}
		Integer id;
		switch (tipoConsulta) {
			case 2 :
				id = dto.getPersonalId();
				break;
			case 3 :
				id = dto.getServEspecialidadId();
				break;
			case 4 :
				id = dto.getEquipoId();
				break;
			default :
				// Called from extenderAgendasSRV, where this exception is caught and turns the
				// whole batch into an ERROR response.
				throw new RuntimeException("Tipo de consulta desconocida");
		}
		List<AgendaDTO> agendas = agendaDAO.listarAgendasTipoConsulta(tipoConsulta, id, fecha1, fecha2);
		listaCruce.addAll(cruceHorarios(dto, agendas));
		// Removes duplicates by scanning backwards from the end for each earlier position.
		// remove(i) takes an int, so it removes by index, not by value. Example: [5,7,5,9,7]
		// becomes [5,7,9].
		for (int j = 0; j < listaCruce.size(); j++) {
			for (int i = listaCruce.size() - 1; i > j; i--) {
				if (listaCruce.get(j).equals(listaCruce.get(i))) {
					listaCruce.remove(i);
				}
			}
		}
		return listaCruce;
	}

	/**
	 * 
	 * Método usado para obtener los agendaId de las agendas que tienen cruce de
	 * horario
	 * 
	 * @param dto
	 * @param agendas
	 * @return
	 */
	private List<Integer> cruceHorarios(AgendaDTO dto, List<AgendaDTO> agendas) {
		// Returns the ids of agendas that share at least one weekday with dto and whose hours
		// overlap dto's hours, unless dto's range falls entirely inside the other agenda's break.
		// Only time of day is compared, because every time is moved onto today's date first. An
		// agenda matching on several days is added once per day and then deduplicated below. A
		// null list yields an empty result.
		List<Integer> listaCruce = new ArrayList<Integer>();
		if (agendas != null) {
			for (AgendaDTO agenda : agendas) {
				Date inicio = asignarFecha(dto.getConsultaInicio(), new Date());
				Date fin = asignarFecha(dto.getConsultaFin(), new Date());
				Date AgendaDescInicio = asignarFecha(agenda.getDescansoInicio(), new Date());
				Date AgendaDescFin = asignarFecha(agenda.getDescansoFin(), new Date());
				Date AgendaInicio = asignarFecha(agenda.getConsultaInicio(), new Date());
				Date AgendaFin = asignarFecha(agenda.getConsultaFin(), new Date());
				// dias is read as seven one-digit flags, one per weekday. A day counts only when
				// both agendas have 1 there, so the sum is 2. For example, "1111100" and "0000011"
				// never match. Strings shorter than seven characters or containing non-digits
				// throw.
				for (int j = 0; j <= 6; j++) {
					if ((Integer.parseInt(String.valueOf(dto.getDias().charAt(j)))
							+ Integer.parseInt(String.valueOf(agenda.getDias().charAt(j)))) == 2) {
						// Both ranges here run forward. Four overlap shapes are accepted: partial
						// on the left, partial on the right, dto inside the other, and dto
						// containing the other. Merely touching does not count, so 06:00-08:00
						// against 08:00-14:00 is no clash. The break test fails only when dto lies
						// inside the break. With an agenda of 08:00-14:00 and a break of
						// 10:00-11:00, dto 09:00-12:00 clashes and dto 10:15-10:45 does not. Equal
						// start and end times match none of the four branches.
						if ((inicio.getTime() < fin.getTime())
								&& (AgendaInicio.getTime() < AgendaFin.getTime()) && (((inicio.getTime() < AgendaInicio
										.getTime()) && (fin.getTime() < AgendaFin.getTime())
										&& (fin.getTime() > AgendaInicio.getTime()))
										|| ((inicio.getTime() > AgendaInicio.getTime())
												&& (fin.getTime() > AgendaFin.getTime())
												&& (inicio.getTime() < AgendaFin.getTime()))
										|| (inicio.getTime() >= AgendaInicio.getTime()
												&& fin.getTime() <= AgendaFin.getTime())
										|| (inicio.getTime() <= AgendaInicio.getTime()
												&& fin.getTime() >= AgendaFin.getTime()))
								&& (((inicio.getTime() < AgendaDescInicio.getTime())
										|| (fin.getTime() > AgendaDescFin.getTime())
										|| (inicio.getTime() >= AgendaDescFin.getTime())
										|| (fin.getTime() <= AgendaDescInicio.getTime())))) {
							listaCruce.add(agenda.getAgendaId());
						} else if ((inicio.getTime() < fin.getTime())
								&& (AgendaInicio.getTime() > AgendaFin.getTime())
								&& (((inicio.getTime() < AgendaFin.getTime()
										&& (fin.getTime() < AgendaInicio.getTime())
										&& (fin.getTime() > AgendaFin.getTime())))
										|| ((inicio.getTime() > AgendaFin.getTime())
												&& (fin.getTime() > AgendaInicio.getTime())
												&& (inicio.getTime() < AgendaInicio.getTime()))
										|| (inicio.getTime() >= AgendaFin.getTime()
												&& fin.getTime() <= AgendaInicio.getTime())
										|| (inicio.getTime() <= AgendaFin.getTime()
												&& fin.getTime() >= AgendaInicio.getTime()))
								&& (((inicio.getTime() < AgendaDescFin.getTime())
										|| (fin.getTime() > AgendaDescInicio.getTime())
										|| (inicio.getTime() >= AgendaDescInicio.getTime())
										|| (fin.getTime() <= AgendaDescFin.getTime())))) {
							listaCruce.add(agenda.getAgendaId());
						} else if ((inicio.getTime() > fin.getTime())
								&& (AgendaInicio.getTime() < AgendaFin.getTime()) && (((fin.getTime() < AgendaInicio
										.getTime()) && (inicio.getTime() < AgendaFin.getTime())
										&& (inicio.getTime() > AgendaInicio.getTime()))
										|| ((fin.getTime() > AgendaInicio.getTime())
												&& (inicio.getTime() > AgendaFin.getTime())
												&& (fin.getTime() < AgendaFin.getTime()))
										|| (fin.getTime() >= AgendaInicio.getTime()
												&& inicio.getTime() <= AgendaFin.getTime())
										|| (fin.getTime() <= AgendaInicio.getTime()
												&& inicio.getTime() >= AgendaFin.getTime()))
								&& (((fin.getTime() < AgendaDescInicio.getTime())
										|| (inicio.getTime() > AgendaDescFin.getTime())
										|| (fin.getTime() >= AgendaDescFin.getTime())
										|| (inicio.getTime() <= AgendaDescInicio.getTime())))) {
							listaCruce.add(agenda.getAgendaId());
						} else if ((inicio.getTime() > fin.getTime())
								&& (AgendaInicio.getTime() > AgendaFin.getTime()) && (((fin.getTime() < AgendaFin
										.getTime()) && (inicio.getTime() < AgendaInicio.getTime())
										&& (inicio.getTime() > AgendaFin.getTime()))
										|| ((fin.getTime() > AgendaFin.getTime())
												&& (inicio.getTime() > AgendaInicio.getTime())
												&& (fin.getTime() < AgendaInicio.getTime()))
										|| (fin.getTime() >= AgendaFin.getTime()
												&& inicio.getTime() <= AgendaInicio.getTime())
										|| (fin.getTime() <= AgendaFin.getTime()
												&& inicio.getTime() >= AgendaInicio.getTime()))
								&& (((fin.getTime() < AgendaDescFin.getTime())
										|| (inicio.getTime() > AgendaDescInicio.getTime())
										|| (fin.getTime() >= AgendaDescInicio.getTime())
										|| (inicio.getTime() <= AgendaDescFin.getTime())))) {
							listaCruce.add(agenda.getAgendaId());
						}
					}
				}
			}
		}
		// A clash found on several shared weekdays adds the same id once per day. This pass leaves
		// one copy of each.
		for (int j = 0; j < listaCruce.size(); j++) {
			for (int i = listaCruce.size() - 1; i > j; i--) {
				if (listaCruce.get(j).equals(listaCruce.get(i))) {
					listaCruce.remove(i);
				}
			}
		}
		return listaCruce;
	}

	/**
	 * Método usado para obtener la hora o los minutos de una fecha
	 * 
	 * @param fecha
	 * @param hora
	 * @return
	 */
	private int obtenerHora(Timestamp fecha, Boolean hora) {
		// Reads the time in the JVM default time zone. With hora true it returns the hour from 0
		// to 23; otherwise it returns the minute. hora must not be null.
		Calendar horaInicioConsulta = Calendar.getInstance();
		horaInicioConsulta.setTime(fecha);
		if (hora)
			return horaInicioConsulta.get(Calendar.HOUR_OF_DAY);
		return horaInicioConsulta.get(Calendar.MINUTE);
	}

	/**
	 * Returns null when the agenda has no cupos under cuposAgendaBitacora(agendaId, 0), or when
	 * every cupo fits the edit. Returns code 3 when a field the cupos depend on has changed. These
	 * fields are service, record request, extensible, holidays and billable, plus consultation
	 * type and duration when the request supplies them. Otherwise it returns a list of maps
	 * pairing each conflicting cupo with its reason codes. Code 1 means the weekday was dropped
	 * and 2 the room was dropped. Code 3 means the cupo ends after the new end date. Code 4 means
	 * it falls outside the new hours and 5 that it overlaps the new break. Codes 6 and 7 mean too
	 * few places for regular or extra cupos.
	 */
	private RespuestaGenerica validarCupos(AgendaDTO dto) {
		List<BigInteger> cupos = agendaDAO.cuposAgendaBitacora(dto.getAgendaId(), 0);
		if (cupos.size() > 0) {
			AgendaDTO admAgenda = agendaMybatis.obtenerAgenda(dto.getAgendaId());
			// equals is called on the stored values, so these fields must be non-null in the
			// stored agenda.
			if (!admAgenda.getServEspecialidadId().equals(dto.getServEspecialidadId())
					|| !admAgenda.getPeticionExpedienteId().equals(dto.getPeticionExpedienteId())
					|| !admAgenda.getExtensible().equals(dto.getExtensible())
					|| !admAgenda.getDiasFestivos().equals(dto.getDiasFestivos())
					|| !admAgenda.getFacturable().equals(dto.getFacturable())) {
				return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
						"Servicio ejecutado correctamente", "exito", 3);
			}
			// A null consultation type or duration in the request skips that comparison.
			if (dto.getTipoConsultaId() != null) {
				if (!admAgenda.getTipoConsultaId().equals(dto.getTipoConsultaId())) {
					return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
							"Servicio ejecutado correctamente", "exito", 3);
				}
			}
			if (dto.getDuracion() != null) {
				if (!admAgenda.getDuracion().equals(dto.getDuracion())) {
					return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
							"Servicio ejecutado correctamente", "exito", 3);
				}
			}
			List<Map> cuposInvalidos = new ArrayList<Map>();
			for (BigInteger cupoId : cupos) {
				List<Integer> motivo = new ArrayList<Integer>();
				AgendaCupoDTO cupo = agendaMybatis.obtenerAgendaCupos(cupoId.intValue());
				Calendar consulta = Calendar.getInstance();
				consulta.setTime(cupo.getFechaInicio());
				// Calendar numbers Sunday as 1 and Saturday as 7, while dias runs Monday to
				// Sunday. Sunday therefore maps to index 6 and other days to dia - 2; Wednesday,
				// for example, is 4 and maps to index 2.
				int dia = consulta.get(Calendar.DAY_OF_WEEK);
				if (dia == 1) {
					if (Integer.parseInt(String.valueOf(dto.getDias().charAt(6))) != 1) {
						motivo.add(1);
					}
				} else {
					if (Integer.parseInt(String.valueOf(dto.getDias().charAt(dia - 2))) != 1) {
						motivo.add(1);
					}
				}
				// A cupo with no room, or an edit with an empty room list, always gets reason 2.
				Boolean validaConsultorio = false;
				for (Integer consultorioId : dto.getConsultoriosId()) {
					if (cupo.getConsultorioId() != null) {
						if (cupo.getConsultorioId().equals(consultorioId)) {
							validaConsultorio = true;
						}
					}
				}
				if (!validaConsultorio) {
					motivo.add(2);
				}
				// Compares full timestamps, so both the date and the time count. A cupo on a day
				// after the new end date gets reason 3.
				if (cupo.getFechaFin().getTime() > dto.getConsultaFin().getTime()) {
					motivo.add(3);
				}

				Boolean validaHorario = false;
				Boolean validaHorarioDescanso = false;
				// The schedule's times are placed on the cupo's own days: start and break start on
				// the cupo's start day, end and break end on its end day.
				Date inicio = asignarFecha(dto.getConsultaInicio(), cupo.getFechaInicio());
				Date fin = asignarFecha(dto.getConsultaFin(), cupo.getFechaFin());
				Date descInicio = asignarFecha(dto.getDescansoInicio(), cupo.getFechaInicio());
				Date descFin = asignarFecha(dto.getDescansoFin(), cupo.getFechaFin());
				// Reason 4. A forward range must fully contain the cupo. When the start is not
				// before the end, equal times included, the range runs past midnight and the cupo
				// must lie in its evening or its morning part.
				if (inicio.getTime() < fin.getTime()) {
					if (cupo.getFechaInicio().getTime() < cupo.getFechaFin().getTime()) {
						if ((cupo.getFechaInicio().getTime() >= inicio.getTime())
								&& (cupo.getFechaFin().getTime() <= fin.getTime())) {
							validaHorario = true;
						}
					}
				} else {
					// Example for a 22:00-06:00 schedule: a cupo at 23:00-23:30 passes through the
					// first group, and a cupo at 02:00-02:30 passes through the second. A cupo at
					// 12:00-12:30 matches neither and gets reason 4.
					if (((cupo.getFechaInicio().getTime() >= inicio.getTime())
							&& ((cupo.getFechaFin().getTime() <= fin.getTime())
									|| (fin.getTime() < inicio.getTime())))
							|| ((cupo.getFechaFin().getTime() <= fin.getTime())
									&& (fin.getTime() < inicio.getTime()))) {
						validaHorario = true;
					}
				}
				// sin descanso (inicio y fin iguales) o el cupo queda fuera del descanso
				if ((obtenerHora(new Timestamp(descInicio.getTime()), true) == obtenerHora(
						new Timestamp(descFin.getTime()), true)
						&& ((obtenerHora(new Timestamp(descInicio.getTime()), false) == obtenerHora(
								new Timestamp(descFin.getTime()), false))))) {
					validaHorarioDescanso = true;
				} else {
					// The cupo must end by the start of the break or begin at or after its end.
					// With a break of 13:00-14:00, a cupo at 12:30-13:00 passes and one at
					// 13:30-14:00 gets reason 5.
					if (((cupo.getFechaInicio().getTime() <= descInicio.getTime())
							&& (cupo.getFechaFin().getTime() <= descInicio.getTime()))
							|| ((cupo.getFechaInicio().getTime() >= descFin.getTime())
									&& (cupo.getFechaFin().getTime() >= descFin.getTime()))) {
						validaHorarioDescanso = true;
					}
				}
				if (!validaHorario) {
					motivo.add(4);
				}
				if (!validaHorarioDescanso) {
					motivo.add(5);
				}
				// Applies to regular cupos only, and cupoExtra is unboxed, so it must not be null.
				// For example, nPaciente 2 against a cupo with 3 turnos gives reason 6.
				if (dto.getnPaciente() != null && !cupo.getCupoExtra()) {
					if (dto.getnPaciente() < cupo.getTurnos()) {
						motivo.add(6);
					}
				}
				// Reason 7 applies only to extra cupos. A null limiteCupoExtra counts as zero, as
				// it is stored.
				if ((dto.getLimiteCupoExtra() == null ? 0 : dto.getLimiteCupoExtra()) < cupo.getTurnos()
						&& cupo.getCupoExtra()) {
					motivo.add(7);
				}
				// A cupo can collect several reasons. Only cupos with at least one reason are
				// reported.
				if (motivo.size() > 0) {
					Map<String, Object> mapa = new TreeMap<String, Object>();
					mapa.put("cupo", cupo);
					mapa.put("motivo", motivo);
					cuposInvalidos.add(mapa);
				}
			}
			// modificarAgenda returns this list to its caller unchanged and writes nothing.
			if (cuposInvalidos.size() > 0) {
				return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
						"Servicio ejecutado correctamente", "exito", cuposInvalidos);
			}
		}
		// null is the signal for modificarAgenda to go ahead with the edit.
		return null;
	}

	/**
	 * Returns the time of day of fechaModificar placed on the calendar day of fechaAsignada, with
	 * seconds and milliseconds set to zero. For example, 08:30:45.250 placed on another
	 * day comes back as 08:30:00.000 on that day. Both arguments must be non-null.
	 */
	private Date asignarFecha(Date fechaModificar, Date fechaAsignada) {
		// Both Calendars use the JVM default time zone. Hour and minute come from fechaModificar,
		// and year, month and day come from fechaAsignada.
		Calendar fechaObtenida = Calendar.getInstance();
		fechaObtenida.setTime(fechaModificar);
		Calendar fechaAsig = Calendar.getInstance();
		fechaAsig.setTime(fechaAsignada);
		fechaObtenida.set(Calendar.YEAR, fechaAsig.get(Calendar.YEAR));
		fechaObtenida.set(Calendar.MONTH, fechaAsig.get(Calendar.MONTH));
		fechaObtenida.set(Calendar.DAY_OF_MONTH, fechaAsig.get(Calendar.DAY_OF_MONTH));
		fechaObtenida.set(Calendar.SECOND, 0);
		fechaObtenida.set(Calendar.MILLISECOND, 0);
		return fechaObtenida.getTime();
	}

	/**
	 * Método para obtener la agenda y sus espacios, a partir de los id de las
	 * agendas y enviarlas en un RespuestaGenerica.
	 * 
	 * @param agendas
	 * @return
	 */
	private RespuestaGenerica obtenerCruce(List<Integer> agendas) {
		// Builds the same entries as obtenerCruceLista but wraps them in an OK response under
		// "exito".
		List<Map> lista = new ArrayList<Map>();
		for (Integer agendaId : agendas) {
			// A TreeMap, so the keys "agenda" and "consultorios" are kept in alphabetical order.
			Map<String, Object> mapa = new TreeMap<String, Object>();
			mapa.put("agenda", agendaDAO.obtenerCruce(agendaId));
			mapa.put("consultorios", agendaDAO.listarEspaciosAgenda(agendaId));
			lista.add(mapa);
		}
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente",
				"exito", lista);
	}

	/**
	 * Método para obtener la agenda y sus espacios, a partir de los id de las
	 * agendas y devolverlas en una lista.
	 * 
	 * @param agendas
	 * @return
	 */
	private List<Map> obtenerCruceLista(List<Integer> agendas) {
		// One entry per id, in list order. The id of the agenda being checked is included when it
		// appears in the list.
		List<Map> lista = new ArrayList<Map>();
		for (Integer agendaId : agendas) {
			Map<String, Object> mapa = new TreeMap<String, Object>();
			mapa.put("agenda", agendaDAO.obtenerCruce(agendaId));
			mapa.put("consultorios", agendaDAO.listarEspaciosAgenda(agendaId));
			lista.add(mapa);
		}
		return lista;
	}

	/**
	 * This and the listing methods below wrap one agendaDAO result in an OK response. They have no
	 * error handling, so exceptions propagate and roll back.
	 */
	@Override
	public RespuestaGenerica listarAgendaServicio(Integer servicioId) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente",
				"agendas", agendaDAO.listarAgendaServicio(servicioId));
	}

	@Override
	public RespuestaGenerica listarAgendaPersonal(Integer personalId) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente",
				"agendas", agendaDAO.listarAgendaPersonal(personalId));
	}

	@Override
	public RespuestaGenerica listarAgendaEquipo(Integer equipoId) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente",
				"agendas", agendaDAO.listarAgendaEquipo(equipoId));
	}

	/**
	 * Lists the history rows of an agenda, the same rows eliminarAgenda deletes one by one.
	 */
	@Override
	public RespuestaGenerica listarBitacoraAgenda(Integer agendaId) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente",
				"agendas", agendaDAO.listarBitacoraAgenda(agendaId));
	}

	@Override
	public RespuestaGenerica listarEspaciosAgenda(Integer agendaId) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente",
				"espacios", agendaDAO.listarEspaciosAgenda(agendaId));
	}

	@Override
	public RespuestaGenerica listarEspaciosAgendaBitacora(Integer agendaBitacoraId) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente",
				"espacios", agendaDAO.listarEspaciosAgendaBitacora(agendaBitacoraId));
	}

	/**
	 * Passes 0 as the second argument, the same as validarCupos, whereas the edit, delete and
	 * extend paths pass null.
	 */
	@Override
	public RespuestaGenerica listarCuposFuturo(Integer agendaId) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente",
				"cupos", agendaDAO.cuposAgendaBitacora(agendaId, 0));
	}

	@Override
	public RespuestaGenerica claveCupoExtra(AgendaDTO dto) {
		// The whole stored row is written back with only the key changed. BCrypt salts each hash,
		// so the same key gives a different stored value on each call. "exito" carries the update
		// count, and a later modificarAgenda clears the key again.
		AdmAgendaDTO agenda = agendaDAOMybatis.obtenerAgenda2(dto.getAgendaId());
		BCryptPasswordEncoder encoder = new BCryptPasswordEncoder();
		agenda.setClaveCupoExtra(encoder.encode(dto.getClaveCupoExtra()));
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente",
				"exito", agendaDAOMybatis.actualizaAgenda(agenda));
	}

	/**
	 * Obtiene las agendas del hospital indicado en "hospitalId".
	 */
	@Override
	public RespuestaGenerica obtenerListaAgendasXHospitalSRV(Map<String, Object> datos) {
		// Reads only. On any exception it returns status ERROR with the exception message and an
		// empty list, and does not mark a rollback.
		List<AgendaDTO> agendas = new ArrayList<>();
		Integer estatus;
		String mensaje;
		try {
			// hospitalId must be an Integer in the map. Any other type causes a
			// ClassCastException, which the catch turns into an ERROR response.
			agendas = agendaDAO.obtenerListaAgendasXHospitalDAO((Integer)datos.get("hospitalId"));
			estatus = EstatusResponse.OK.getEstatus();
			mensaje = "datos obtenidos correctamente";
		} catch (Exception e) {
			estatus = EstatusResponse.ERROR.getEstatus();
			mensaje = e.getMessage();
		}
		return new RespuestaGenerica(estatus, mensaje, "agendas", agendas);
	}
	
	//se reciben todos los datos de las agendas a extender
	@Override
	public RespuestaGenerica extenderAgendasSRV(AgendaExtenderDTO datos) {
		// Moves each agenda's end date to datos.getFechaExtension(), keeping its time of day. Each
		// agenda ends up in "exitos" or "fallos". An agenda fails when it clashes with another
		// agenda, already ends after the requested date, or its history or update write fails.
		// Errors while copying spaces or moving cupos are only logged and do not move an agenda to
		// fallos. Any exception ends the whole loop, rolls back what was written and returns ERROR
		// with an empty map.
		Map<String, Object> informacion = new TreeMap<>();
		List<AgendaDTO> agendaExitos = new ArrayList<>(); //LISTA DE AGENDAS EXTENDIDAS
		List<AgendaDTO> agendaFallos = new ArrayList<>();	//LISTA DE AGENDAS QUE NO SE PUDIERON EXTENDER
		Integer estatus;
		String mensaje;
		try {
			
			// Each request item needs agendaId and getAgente (2, 3 or 4), plus the start and end
			// times used for the clash check. Weekdays and rooms are taken from the stored agenda
			// instead.
			List<AgendaDTO> agendas = datos.getAgendas();
			for (AgendaDTO dto : agendas) {
				List<Map> lista = new ArrayList<Map>();
				// Loaded before the request item is modified, and kept as the source of the
				// history snapshot.
				AdmAgendaDTO agenda = agendaDAOMybatis.obtenerAgenda2(dto.getAgendaId());
				
				//OBTENGO EL ID DE LOS CONSULTORIOS ASIGNADOS A ESA AGENDA
				dto.setConsultoriosId(agendaDAO.obtenerListaConsultoriosId(dto.getAgendaId()));
				//VALIDAR CRUCE DE HORARIOS SI ES QUE LO HAY EN CONSULTORIO, PERSONA EQUIPO 
				dto.setDias(agenda.getDias());
				List<Integer> cruce = validarCruceConsultorio(dto, dto.getAgente());
				// Any id other than this agenda's own fills lista with details for the whole clash
				// list. For agenda 12, a result of [12] passes, while [12, 30] sends the agenda to
				// fallos.
				for (Integer id : cruce) {
					if (!id.equals(dto.getAgendaId())) {
						lista = obtenerCruceLista(cruce);
					}
				}
				// Only whether lista is empty matters. Its contents are not returned.
				if (!lista.isEmpty()) {
					agendaFallos.add(dto);
				}else{
					//Guardar agenda_bitacora
					if (agenda.getFechaConsultaFin().compareTo(datos.getFechaExtension()) > 0) {
						// LA FECHA FIN YA SUPERA LA FECHA PROPORCIONADA
						agendaFallos.add(dto);
						continue;
					}
					// Same snapshot as in modificarAgenda, except that the service specialty is
					// copied for every agenda type.
					AdmAgendaBitacoraDTO agendaBitacora = new AdmAgendaBitacoraDTO();
					agendaBitacora.setHospitalId(agenda.getHospitalId());
					agendaBitacora.setAdmAgendaId(agenda.getAdmAgendaId());
					agendaBitacora.setPersonalId(agenda.getPersonalId());
					agendaBitacora.setEquipoId(agenda.getEquipoId());
					agendaBitacora.setTipoAgenda(agenda.getTipoAgenda());
					if (agendaBitacora.getTipoAgenda() == 1) {
						agendaBitacora.setDuracion(agenda.getDuracion());
						agendaBitacora.setNumPacientes(agenda.getNumPacientes());
						agendaBitacora.setTipoConsultaId(agenda.getTipoConsultaId());
					}
					agendaBitacora.setServEspecialidadId(agenda.getServEspecialidadId());
					agendaBitacora.setRequiereConfirmar(agenda.getRequiereConfirmar());
					agendaBitacora.setPeticionExpedienteId(agenda.getPeticionExpedienteId());
					agendaBitacora.setNombre(agenda.getNombre());
					agendaBitacora.setFechaConsultaInicio(agenda.getFechaConsultaInicio());
					agendaBitacora.setFechaConsultaFin(agenda.getFechaConsultaFin());
					agendaBitacora.setDescansoInicio(agenda.getDescansoInicio());
					agendaBitacora.setDescansoFin(agenda.getDescansoFin());
					agendaBitacora.setExtensible(agenda.getExtensible());
					agendaBitacora.setDiasFestivos(agenda.getDiasFestivos());
					agendaBitacora.setFacturable(agenda.getFacturable());
					agendaBitacora.setDias(agenda.getDias());
					agendaBitacora.setLimiteCupoExtra(agenda.getLimiteCupoExtra());
					agendaBitacora.setClaveCupoExtra(agenda.getClaveCupoExtra());
					agendaBitacora.setUsuarioRegistro(agenda.getUsuarioRegistro());
					agendaBitacora.setFechaRegistro(agenda.getFechaRegistro());
					if (agendaDAOMybatis.guardarAdmAgendaBitacora(agendaBitacora) == 1) {
						List<AgendaEspacioDTO> espacios = agendaDAO.listarEspaciosAgenda(agenda.getAdmAgendaId());
						// Unlike modificarAgenda, failures while archiving or deleting spaces are
						// only logged, and the agenda can still end in exitos.
						for (AgendaEspacioDTO espacio : espacios) {													
							AdmAgendaEspacioDTO espacioAnterior = agendaDAOMybatis.obtenerAdmAgendaEspacio(espacio.getEspacioId());					
							AdmAgendaEspacioBitacoraDTO admAgendaEspacioBitacora = new AdmAgendaEspacioBitacoraDTO();
							admAgendaEspacioBitacora.setAdmAgendaBitacoraId(agendaBitacora.getAdmAgendaBitacoraId());
							admAgendaEspacioBitacora.setConsultorioId(espacio.getConsultorioId());
							admAgendaEspacioBitacora.setUsuarioRegistro(espacio.getUsuarioRegistro());
							admAgendaEspacioBitacora.setFechaRegistro(espacio.getFechaRegistro());
							if (agendaDAOMybatis.guardarAdmAgendaEspacioBitacora(admAgendaEspacioBitacora) == 1) {									
								if (agendaDAOMybatis.eliminarAdmAgendaEspacio(espacioAnterior.getAdmAgendaEspacioId()) != 1) {
									logger.error("Error al agregar el eliminar el espacio");
								}
							} else {
								logger.error("Error al agregar el espacio bitacora");
							}
						}	
						// Los cupos de la agenda pasan a apuntar a la nueva bitacora
						List<BigInteger> cupos = agendaDAO.cuposAgendaBitacora(agenda.getAdmAgendaId(), null);
						for (BigInteger cupo : cupos) {
							// Works through the admin DAO's AdmAgendaCupoDTO, where
							// modificarAgenda uses agendaMybatis and AgendaCupoDTO for the same
							// repointing.
							AdmAgendaCupoDTO admAgendaCupo = agendaDAOMybatis.obtenerAgendaCupos(cupo.intValue());
							admAgendaCupo.setAdmAgendaBitacoraId(agendaBitacora.getAdmAgendaBitacoraId());
							if (agendaDAOMybatis.actualizaAgendaCupos(admAgendaCupo) != 1) {
								logger.error("Error al agregar el eliminar el espacio");
							}
						}						
						// Keeps the stored end time of day and takes the day from the requested
						// date. An end of 18:30:15 on day A, extended to day B, becomes 18:30:15
						// on day B.
						agenda.setFechaConsultaFin(formateaFecha(agenda.getFechaConsultaFin(),datos.getFechaExtension()));
						// The agenda counts as extended once this update reports one row, even if
						// reinserting a room fails afterwards. The registering user on the agenda
						// row is kept.
						if(agendaDAOMybatis.actualizaAgenda(agenda) == 1){
							agendaExitos.add(dto);
							for (Integer consultorioId : dto.getConsultoriosId()) {
								AdmAgendaEspacioDTO admAgendaEspacio = new AdmAgendaEspacioDTO();
								admAgendaEspacio.setAdmAgendaId(agenda.getAdmAgendaId());
								admAgendaEspacio.setConsultorioId(consultorioId);
								// Requires an authenticated security context. The reinserted space
								// rows record the current user and time.
								admAgendaEspacio.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
								admAgendaEspacio.setFechaRegistro(new Timestamp(new Date().getTime()));
								if (agendaDAOMybatis.guardarAdmAgendaEspacio(admAgendaEspacio) != 1) {
									logger.error("Error al agregar el eliminar el espacio");
								}
							}
						}else{
							//LA AGENDA NO SE ACTUALIZO, SE AGREGA A LOS FALLOS
							agendaFallos.add(dto);
						}
					} else {
						//Error al agregar la agenda bitacora
						agendaFallos.add(dto);
						logger.error("Error al agregar la agenda bitacora");
					}
				}
			}
			// Filled only after the loop finishes, so an exception leaves the response map empty.
			informacion.put("exitos", agendaExitos);
			informacion.put("fallos", agendaFallos);
			estatus = EstatusResponse.OK.getEstatus();
			mensaje = "datos obtenidos correctamente";
		} catch (Exception e) {
			// Marking rollback-only undoes every write in this call, including agendas already
			// listed as extended.
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			estatus = EstatusResponse.ERROR.getEstatus();
			mensaje = e.getMessage();
		}
		return new RespuestaGenerica(estatus, mensaje, informacion);
	}
	/*
	 * toma la hora y se la pone a la fecha nueva
	 */
	private Timestamp formateaFecha(Timestamp fechaOrg,Timestamp fechaNue){
		// Hour, minute and second come from fechaOrg in the JVM default time zone. Milliseconds
		// are not set, so they stay as they were in fechaNue.
		Calendar calendario = Calendar.getInstance();
		calendario.setTime(fechaOrg);
		int hora = calendario.get(Calendar.HOUR_OF_DAY);
		int minutos = calendario.get(Calendar.MINUTE);
		int segundos = calendario.get(Calendar.SECOND);

		Calendar calendario2 = Calendar.getInstance();
		calendario2.setTime(fechaNue);
		calendario2.set(Calendar.HOUR_OF_DAY,hora);
		calendario2.set(Calendar.MINUTE,minutos);
		calendario2.set(Calendar.SECOND,segundos);
		return new Timestamp(calendario2.getTimeInMillis());
	}

}
