/*
 * Lists, records and cancels oxygen charges for two kinds of target: a patient event and a
 * surgery. Patient events store oxygen as one event-charge row per unit, while surgeries store one
 * surgery-charge row per request with its quantity kept in the row. The listing methods pack the
 * charges, the event header and the confirmed oxygen minutes into a single
 * ListaPrestacionesOxigenoDTO. The add methods check each requested product against the product
 * catalog before inserting anything for it. Every public method runs inside the class-level
 * transaction, so a RuntimeException thrown midway rolls back the inserts already made in that
 * call.
 */
package com.talvemex.his.mdb.Core.services.impl;

import com.talvemex.his.mdb.BQR.dto.BqrCirugiaDTO;
import com.talvemex.his.mdb.BQR.dto.BqrCirugiaPrestacionDTO;
import com.talvemex.his.mdb.CEX.dto.ListaPrestacionesOxigenoDTO;
import com.talvemex.his.mdb.CEX.dto.PrestacionesOxigenoDTO;
import com.talvemex.his.mdb.Core.dao.CorePrestacionesOxigenoDAO;
import com.talvemex.his.mdb.Core.services.CorePrestacionesOxigenoService;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.mybatis.Core.CorePrestacionesOxigenoDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.FAC.FacturacionDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.HSP.MapaCamaDAOMyBatis;
import com.talvemex.his.mdb.dto.CatTipoEventoDTO;
import com.talvemex.his.mdb.dto.CitaEquipoDTO;
import com.talvemex.his.mdb.dto.CitaEquipoDTOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.NomCatTipoAgenteUbicacionDTO;
import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.PacEventoPrestacionDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmCamaDTO;
import com.talvemex.his.mdb.dto.adm.AdmConsultorioDTO;
import com.talvemex.his.mdb.dto.adm.AdmEARBQRDTO;
import com.talvemex.his.mdb.dto.adm.AdmEARURGDTO;
import com.talvemex.his.mdb.dto.adm.AdmEquipoDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * The bean name is given explicitly, so anything that looks the bean up by name depends on this
 * exact string.
 */
@Service("corePrestacionesOxigenoService")
@Transactional
public class CorePrestacionesOxigenoServiceImpl implements CorePrestacionesOxigenoService {

	/**
	 * Status code and message returned by every successful path except eliminarBQR, which returns
	 * the DAO result as its status.
	 */
	private int OK = EstatusResponse.OK.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";

	@Autowired
	private CorePrestacionesOxigenoDAO corePrestacionesOxigenoDAO;
	@Autowired
	private HospitalDAO hospitalDAO;
	@Autowired
	private CorePrestacionesOxigenoDAOMyBatis corePrestacionesOxigenoDAOMyBatis;
	@Autowired
	private MapaCamaDAOMyBatis mapaCamaDAOMyBatis;
	@Autowired
	private FacturacionDAOMyBatis facturacionDAOMyBatis;

	/**
	 * Resolves, for each charge of the event, the names of the managing units from the location
	 * the charge was made at, then adds the event header and the confirmed oxygen time.
	 */
	@Override
	public RespuestaGenerica listar(PacEventoDTO evento) {

		ListaPrestacionesOxigenoDTO listaOxigenos = new ListaPrestacionesOxigenoDTO();
		// Only the event id is passed to the DAO; the header fields below come from the evento
		// argument as the caller supplied it, so its CatTipoEventoDTO must be filled in.
		List<PrestacionesOxigenoDTO> listaPrestaciones = corePrestacionesOxigenoDAOMyBatis.listar(evento.getEventoId());

		for (PrestacionesOxigenoDTO prestacion : listaPrestaciones) {
			// A charge with no agent has no location to resolve, so both unit names get the same
			// "N/D" placeholder that the default branch uses.
			if (prestacion.getAgenteId() == null) {
				prestacion.setUnidadEnfermeriaTratamientoGestora("N/D");
				prestacion.setUnidadMedicaGestora("N/D");

			} else {
				// Each location type leads to a unit through a different path: types 1, 3, 4 and 5
				// go through a room to a treatment unit, while type 2 (a bed) goes through a
				// habitación to a nursing unit. In every case the medical unit is the parent of
				// that unit.
				switch (prestacion.getTipoAgenteUbicacionId()) {
					case 1://"Consultorio":
						AdmConsultorioDTO consultorio = corePrestacionesOxigenoDAOMyBatis.obtenerAdmConsultorio(prestacion.getAgenteId());
						prestacion.setUnidadEnfermeriaTratamientoGestora(consultorio.getSalaDTO().getUnidadTratamientoDTO().getNombre());
						prestacion.setUnidadMedicaGestora(consultorio.getSalaDTO().getUnidadTratamientoDTO().getUnidadMedicaDTO().getNombre());
						break;
					case 2: //"Cama":
						AdmCamaDTO cama = corePrestacionesOxigenoDAOMyBatis.obtenerAdmCama(prestacion.getAgenteId());
						prestacion.setUnidadEnfermeriaTratamientoGestora(cama.getHabitacionDTO().getUnidadEnfermeriaDTO().getNombre());
						prestacion.setUnidadMedicaGestora(cama.getHabitacionDTO().getUnidadEnfermeriaDTO().getUnidadMedicaDTO().getNombre());
						break;
					case 3: //"Equipo":
						AdmEquipoDTO equipo = corePrestacionesOxigenoDAOMyBatis.obtenerAdmEquipo(prestacion.getAgenteId());
						prestacion.setUnidadEnfermeriaTratamientoGestora(equipo.getSalaDTO().getUnidadTratamientoDTO().getNombre());
						prestacion.setUnidadMedicaGestora(equipo.getSalaDTO().getUnidadTratamientoDTO().getUnidadMedicaDTO().getNombre());
						break;
					case 4: //"EARURG":
						AdmEARURGDTO earUrg = corePrestacionesOxigenoDAOMyBatis.obtenerAdmEarUrg(prestacion.getAgenteId());
						prestacion.setUnidadEnfermeriaTratamientoGestora(earUrg.getSalaDTO().getUnidadTratamientoDTO().getNombre());
						prestacion.setUnidadMedicaGestora(earUrg.getSalaDTO().getUnidadTratamientoDTO().getUnidadMedicaDTO().getNombre());
						break;
					case 5: //"EARBQR":
						AdmEARBQRDTO earBqr = corePrestacionesOxigenoDAOMyBatis.obtenerAdmEarBqr(prestacion.getAgenteId());
						prestacion.setUnidadEnfermeriaTratamientoGestora(earBqr.getSalaDTO().getUnidadTratamientoDTO().getNombre());
						prestacion.setUnidadMedicaGestora(earBqr.getSalaDTO().getUnidadTratamientoDTO().getUnidadMedicaDTO().getNombre());
						break;
					// Any type id other than 1 to 5 is not looked up and gets the placeholder
					// names.
					default:
						prestacion.setUnidadEnfermeriaTratamientoGestora("N/D");
						prestacion.setUnidadMedicaGestora("N/D");
				}

			}

		}

		listaOxigenos.setEventoId(evento.getEventoId());
		listaOxigenos.setEventoFechaApertura(evento.getFechaApertura());
		listaOxigenos.setEventoFechaCierre(evento.getFechaCierre());
		listaOxigenos.setEventoNoEvento(evento.getNoEvento());
		listaOxigenos.setEventoTipoEvento(evento.getCatTipoEventoDTO().getNombre());
		listaOxigenos.setPrestaciones(listaPrestaciones);
		// The confirmed minutes come from corePrestacionesOxigenoDAO, not from the MyBatis DAO
		// used for the list itself.
		listaOxigenos.setMinutosOxigenoConfirmado(corePrestacionesOxigenoDAO.obtenerTiempoOxigenoConfirmado(evento.getEventoId()));

		return new RespuestaGenerica(OK, msjOK, "lista", listaOxigenos);
	}

	/**
	 * Runs exactly the same steps as listar, with the same DAO calls, so a change made to one
	 * should be made to the other as well.
	 */
	@Override
	public RespuestaGenerica listarMyBatis(PacEventoDTO evento) {

		ListaPrestacionesOxigenoDTO listaOxigenos = new ListaPrestacionesOxigenoDTO();
		List<PrestacionesOxigenoDTO> listaPrestaciones = corePrestacionesOxigenoDAOMyBatis.listar(evento.getEventoId());

		for (PrestacionesOxigenoDTO prestacion : listaPrestaciones) {
			if (prestacion.getAgenteId() == null) {
				prestacion.setUnidadEnfermeriaTratamientoGestora("N/D");
				prestacion.setUnidadMedicaGestora("N/D");

			} else {
				switch (prestacion.getTipoAgenteUbicacionId()) {
					case 1://"Consultorio":
						AdmConsultorioDTO consultorio = corePrestacionesOxigenoDAOMyBatis.obtenerAdmConsultorio(prestacion.getAgenteId());
						prestacion.setUnidadEnfermeriaTratamientoGestora(consultorio.getSalaDTO().getUnidadTratamientoDTO().getNombre());
						prestacion.setUnidadMedicaGestora(consultorio.getSalaDTO().getUnidadTratamientoDTO().getUnidadMedicaDTO().getNombre());
						break;
					case 2: //"Cama":
						AdmCamaDTO cama = corePrestacionesOxigenoDAOMyBatis.obtenerAdmCama(prestacion.getAgenteId());
						prestacion.setUnidadEnfermeriaTratamientoGestora(cama.getHabitacionDTO().getUnidadEnfermeriaDTO().getNombre());
						prestacion.setUnidadMedicaGestora(cama.getHabitacionDTO().getUnidadEnfermeriaDTO().getUnidadMedicaDTO().getNombre());
						break;
					case 3: //"Equipo":
						AdmEquipoDTO equipo = corePrestacionesOxigenoDAOMyBatis.obtenerAdmEquipo(prestacion.getAgenteId());
						prestacion.setUnidadEnfermeriaTratamientoGestora(equipo.getSalaDTO().getUnidadTratamientoDTO().getNombre());
						prestacion.setUnidadMedicaGestora(equipo.getSalaDTO().getUnidadTratamientoDTO().getUnidadMedicaDTO().getNombre());
						break;
					case 4: //"EARURG":
						AdmEARURGDTO earUrg = corePrestacionesOxigenoDAOMyBatis.obtenerAdmEarUrg(prestacion.getAgenteId());
						prestacion.setUnidadEnfermeriaTratamientoGestora(earUrg.getSalaDTO().getUnidadTratamientoDTO().getNombre());
						prestacion.setUnidadMedicaGestora(earUrg.getSalaDTO().getUnidadTratamientoDTO().getUnidadMedicaDTO().getNombre());
						break;
					case 5: //"EARBQR":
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

		listaOxigenos.setEventoId(evento.getEventoId());
		listaOxigenos.setEventoFechaApertura(evento.getFechaApertura());
		listaOxigenos.setEventoFechaCierre(evento.getFechaCierre());
		listaOxigenos.setEventoNoEvento(evento.getNoEvento());
		listaOxigenos.setEventoTipoEvento(evento.getCatTipoEventoDTO().getNombre());
		listaOxigenos.setPrestaciones(listaPrestaciones);
		listaOxigenos.setMinutosOxigenoConfirmado(corePrestacionesOxigenoDAO.obtenerTiempoOxigenoConfirmado(evento.getEventoId()));

		return new RespuestaGenerica(OK, msjOK, "lista", listaOxigenos);
	}

	/**
	 * Builds the same result shape as listar, but for a surgery, and it leaves the unit names of
	 * the charges as the DAO returned them.
	 */
	@Override
	public RespuestaGenerica listarBQR(int cirugiaId) {

		ListaPrestacionesOxigenoDTO listaOxigenos = new ListaPrestacionesOxigenoDTO();
		// The charges come from corePrestacionesOxigenoDAO, while the surgery, event and event
		// type are read through the MyBatis DAO.
		List<PrestacionesOxigenoDTO> listaPrestaciones = corePrestacionesOxigenoDAO.listarBQR(cirugiaId);

		// The event header is not passed in, so it is rebuilt by chaining three lookups: surgery
		// to event id, event id to event, and event to event-type name.
		BqrCirugiaDTO cirugia = corePrestacionesOxigenoDAOMyBatis.obtenerBqrCirugia(cirugiaId);
		PacEventoDTO evento = corePrestacionesOxigenoDAOMyBatis.obtenerPacEvento(cirugia.getEventoId());
		CatTipoEventoDTO tipoEventoo = corePrestacionesOxigenoDAOMyBatis.obtenerTipoEvento(evento.getTipoEventoId());

		listaOxigenos.setEventoId(cirugia.getEventoId());
		listaOxigenos.setEventoFechaApertura(evento.getFechaApertura());
		listaOxigenos.setEventoFechaCierre(evento.getFechaCierre());
		listaOxigenos.setEventoNoEvento(evento.getNoEvento());
		listaOxigenos.setEventoTipoEvento(tipoEventoo.getNombre());
		listaOxigenos.setPrestaciones(listaPrestaciones);
		listaOxigenos.setMinutosOxigenoConfirmado(corePrestacionesOxigenoDAO.obtenerTiempoOxigenoConfirmadoBQR(cirugiaId));

		return new RespuestaGenerica(OK, msjOK, "lista", listaOxigenos);
	}

	/**
	 * Validates every requested oxygen product and then inserts one event-charge row per unit
	 * requested. The location type chooses which id of the event, or of the equipment appointment,
	 * is stored as the actor.
	 */
	@Override
	public RespuestaGenerica agregar(PacEventoDTO evento, ListaPrestacionesOxigenoDTO dto, int tipoAgenteUbicacionId) {
		List<PrestacionesOxigenoDTO> listaPrestaciones = dto.getPrestaciones();
		PacEventoPrestacionDTO eventoPrestacion;
		// One load date is shared by every row created in this call, while each row gets its own
		// registration timestamp. Rows from the same request can therefore be grouped by load
		// date, the way eliminar selects them by fechaCarga.
		Date fechaCarga = new Date();
		// The registering user is the name of the current Spring Security authentication, so there
		// must be an authenticated context when this is called.
		String usuarioRegistro = SecurityContextHolder.getContext().getAuthentication().getName();
		// The catalog entry is read once and its id is copied onto every row.
		NomCatTipoAgenteUbicacionDTO tipoAgenteUbicacion = mapaCamaDAOMyBatis.obtenerNomCatTipoAgenteUbicacion(tipoAgenteUbicacionId);
		for (PrestacionesOxigenoDTO prestacion : listaPrestaciones) {
			// A product is checked just before its own rows are inserted. A bad product in a later
			// item therefore throws after earlier items were inserted, and the transaction
			// rollback undoes those inserts.
			NomProductoPrestacionDTO productoPrestacion = facturacionDAOMyBatis.obtenerNomPrductoPrestacion(prestacion.getPrestacionOxigenoId());
			if (productoPrestacion == null)
				throw new RuntimeException("Una de las prestaciones solicitadas no existe.");

			// Only catalog products flagged as oxygen charges are accepted.
			if (!productoPrestacion.getCobroOxigeno())
				throw new RuntimeException("Las prestaciones deben ser de tipo cobro de oxigeno.");

			// A quantity becomes that many single-unit rows. For example, a quantity of 3 inserts
			// three rows with cantidad 1.0, and a quantity of 0 inserts none, although the product
			// is still validated.
			for (int i = 0; i < prestacion.getCantidad(); i++) {
				eventoPrestacion = new PacEventoPrestacionDTO();
				eventoPrestacion.setCantidad(1.0F);
				eventoPrestacion.setFechaCarga(fechaCarga);
				eventoPrestacion.setFechaRegistro(new Date());
				eventoPrestacion.setUsuarioRegistro(usuarioRegistro);
				eventoPrestacion.setEventoId(evento.getEventoId());
				eventoPrestacion.setPrestacionDefault(0);
				eventoPrestacion.setPrductoPrestacionId(productoPrestacion.getPrductoPrestacionId());
				eventoPrestacion.setOrigenPrestacion(null);
				eventoPrestacion.setTipoAgenteUbicacionId(tipoAgenteUbicacion.getTipoAgenteUbicacionId());
				// The switch is on the type id passed in, not on the id taken from the catalog
				// entry. With a value outside 1 to 5, the actor id is left unset.
				switch (tipoAgenteUbicacionId) {
					case 1: // "Consultorio"
						eventoPrestacion.setActorId(evento.getConsultorioId());
						break;
					case 2: // "Cama"
						eventoPrestacion.setActorId(evento.getCamaId());
						break;
					case 3: // "Equipo"
						// Type 3 takes the actor from the equipment appointment in the dto. It is
						// looked up again for every unit, and the lookup fails if citaEquipoId
						// points to no appointment.
						CitaEquipoDTOMyBatis citaEquipo = corePrestacionesOxigenoDAOMyBatis.obtenerCitaEquipo(dto.getCitaEquipoId());
						eventoPrestacion.setActorId(citaEquipo.getEquipoId());
						break;
					case 4: // "EarUrg"
						eventoPrestacion.setActorId(evento.getEarUrgId());
						break;
					case 5: // "EarBqr"
						eventoPrestacion.setActorId(evento.getEarBqrId());
						break;

				}
				// The DAO returns the number of rows inserted, and 0 is treated as a failure that
				// aborts and rolls back the whole call.
				if (corePrestacionesOxigenoDAOMyBatis.guardarPacEventoPrestacion(eventoPrestacion) == 0)
					throw new RuntimeException("Ocurrió un error al registrar las prestaciones.");
			}
		}

		return new RespuestaGenerica(OK, msjOK);
	}

	/**
	 * Same as agregar.
	 */
	@Override
	public RespuestaGenerica agregarMyBatis(PacEventoDTO evento, ListaPrestacionesOxigenoDTO dto, int tipoAgenteUbicacionId) {
		List<PrestacionesOxigenoDTO> listaPrestaciones = dto.getPrestaciones();
		PacEventoPrestacionDTO eventoPrestacion;
		Date fechaCarga = new Date();
		String usuarioRegistro = SecurityContextHolder.getContext().getAuthentication().getName();
		NomCatTipoAgenteUbicacionDTO tipoAgenteUbicacion = mapaCamaDAOMyBatis.obtenerNomCatTipoAgenteUbicacion(tipoAgenteUbicacionId);
		for (PrestacionesOxigenoDTO prestacion : listaPrestaciones) {
			NomProductoPrestacionDTO productoPrestacion = facturacionDAOMyBatis.obtenerNomPrductoPrestacion(prestacion.getPrestacionOxigenoId());
			if (productoPrestacion == null)
				throw new RuntimeException("Una de las prestaciones solicitadas no existe.");

			if (!productoPrestacion.getCobroOxigeno())
				throw new RuntimeException("Las prestaciones deben ser de tipo cobro de oxigeno.");

			for (int i = 0; i < prestacion.getCantidad(); i++) {
				eventoPrestacion = new PacEventoPrestacionDTO();
				eventoPrestacion.setCantidad(1.0F);
				eventoPrestacion.setFechaCarga(fechaCarga);
				eventoPrestacion.setFechaRegistro(new Date());
				eventoPrestacion.setUsuarioRegistro(usuarioRegistro);
				eventoPrestacion.setEventoId(evento.getEventoId());
				eventoPrestacion.setPrestacionDefault(0);
				eventoPrestacion.setPrductoPrestacionId(productoPrestacion.getPrductoPrestacionId());
				eventoPrestacion.setOrigenPrestacion(null);
				eventoPrestacion.setTipoAgenteUbicacionId(tipoAgenteUbicacion.getTipoAgenteUbicacionId());
				switch (tipoAgenteUbicacionId) {
					case 1: // "Consultorio"
						eventoPrestacion.setActorId(evento.getConsultorioId());
						break;
					case 2: // "Cama"
						eventoPrestacion.setActorId(evento.getCamaId());
						break;
					case 3: // "Equipo"
						CitaEquipoDTOMyBatis citaEquipo = corePrestacionesOxigenoDAOMyBatis.obtenerCitaEquipo(dto.getCitaEquipoId());
						eventoPrestacion.setActorId(citaEquipo.getEquipoId());
						break;
					case 4: // "EarUrg"
						eventoPrestacion.setActorId(evento.getEarUrgId());
						break;
					case 5: // "EarBqr"
						eventoPrestacion.setActorId(evento.getEarBqrId());
						break;

				}
				if (corePrestacionesOxigenoDAOMyBatis.guardarPacEventoPrestacion(eventoPrestacion) == 0)
					throw new RuntimeException("Ocurrió un error al registrar las prestaciones.");
			}
		}

		return new RespuestaGenerica(OK, msjOK);
	}

	/**
	 * Stores one surgery-charge row per requested item, with the whole quantity in that row,
	 * unlike agregar, which splits a quantity into single units.
	 */
	@Override
	public RespuestaGenerica agregarBQR(int cirugiaId, ListaPrestacionesOxigenoDTO dto) {
		List<PrestacionesOxigenoDTO> listaPrestaciones = dto.getPrestaciones();
		BqrCirugiaPrestacionDTO cirugiaPrestacion;
		String usuarioRegistro = SecurityContextHolder.getContext().getAuthentication().getName();

		for (PrestacionesOxigenoDTO prestacion : listaPrestaciones) {
			// This uses the MyBatis product lookup rather than the billing DAO that agregar uses,
			// but the null check and the oxygen flag check are the same.
			NomProductoPrestacionDTO productoPrestacion = corePrestacionesOxigenoDAOMyBatis.obtenerProductoPrestacion(prestacion.getPrestacionOxigenoId());
			if (productoPrestacion == null)
				throw new RuntimeException("Una de las prestaciones solicitadas no existe.");

			if (!productoPrestacion.getCobroOxigeno())
				throw new RuntimeException("Las prestaciones deben ser de tipo cobro de oxigeno.");
			cirugiaPrestacion = new BqrCirugiaPrestacionDTO();
			cirugiaPrestacion.setCantidad(prestacion.getCantidad());
			cirugiaPrestacion.setFechaRegistro(new Date());
			cirugiaPrestacion.setUsuarioRegistro(usuarioRegistro);
			cirugiaPrestacion.setCirugiaId(cirugiaId);
			// New rows start with estatus 1. eliminarBQR treats estatus 0 as a row that does not
			// exist.
			cirugiaPrestacion.setEstatus(1);
			cirugiaPrestacion.setPrductoPrestacionId(productoPrestacion.getPrductoPrestacionId());
			if (corePrestacionesOxigenoDAOMyBatis.guardarBqrCirugiaPrestacion(cirugiaPrestacion) == 0)
				throw new RuntimeException("Ocurrió un error al registrar las prestaciones en la cirugía.");
		}
		return new RespuestaGenerica(OK, msjOK);
	}

	/**
	 * Asks the DAO to cancel up to cantidad matching units of the event and reports how many it
	 * actually cancelled.
	 */
	@Override
	public RespuestaGenerica eliminar(int eventoId, float cantidad, int prestacionOxigenoId, Date fechaCarga, int motivoAnulacionId) {
		int prestacionesEliminadas = corePrestacionesOxigenoDAO.eliminarPrestacionesOxigeno(eventoId, cantidad, prestacionOxigenoId, fechaCarga, motivoAnulacionId);

		// The int count is compared with the float quantity. For example, with cantidad 3, a count
		// of 3 gives the standard message, 0 throws, and 2 gives "Se eliminaron correctamente 2
		// unidades."
		if (prestacionesEliminadas == cantidad)
			return new RespuestaGenerica(OK, msjOK);
		else if (prestacionesEliminadas == 0)
			throw new RuntimeException("Ocurrió un error al eliminar las prestaciones.");
		else {
			// A partial cancellation still returns the OK status, and only the message tells the
			// caller that fewer units were removed than requested.
			String mensaje = prestacionesEliminadas == 1 ? "Se eliminó correctamente 1 unidad." : "Se eliminaron correctamente " + prestacionesEliminadas + " unidades.";
			return new RespuestaGenerica(OK, mensaje);
		}
	}

	/**
	 * Subtracts a quantity from one surgery-charge row, deleting the row when the whole quantity
	 * is removed.
	 */
	@Override
	public RespuestaGenerica eliminarBQR(int cirugiaPrestacionId, float cantidad) {
		// The guards run in a fixed order, and each one has its own code in the message: quantity,
		// existence, status, CEYE ownership, oxygen type, then the upper bound.
		if (cantidad <= 0)
			throw new RuntimeException("Cantidad inválida. <ECP01>");

		BqrCirugiaPrestacionDTO cirugiaPrestacion = corePrestacionesOxigenoDAOMyBatis.obtenerBqrCirugiaPrestacion(cirugiaPrestacionId);
		if (cirugiaPrestacion == null)
			throw new RuntimeException("El registro de prestación de cirugía no existe. <ECP02>");
		// The product is read before the status and CEYE checks, but it is only used for the
		// oxygen-type check.
		NomProductoPrestacionDTO productoPrestacion = corePrestacionesOxigenoDAOMyBatis.obtenerProductoPrestacion(cirugiaPrestacion.getPrductoPrestacionId());

		if (cirugiaPrestacion.getEstatus() == 0)
			throw new RuntimeException("El registro de prestación de cirugía no existe. <ECP03>");
		// A row linked to a CEYE materials list is refused whatever the quantity.
		if (cirugiaPrestacion.getMedicamentosMaterialesId() != null)
			throw new RuntimeException("El registro indicado no puede ser modificado ya que pertenece a una lista de materiales del CEYE. <ECP04>");
		if (!productoPrestacion.getCobroOxigeno())
			throw new RuntimeException("La prestación indicada no es un tipo de cobro de oxígeno. <ECP05>");
		// The upper bound reuses the ECP01 code of the non-positive check, so both kinds of
		// invalid quantity look the same to the caller.
		if (cantidad > cirugiaPrestacion.getCantidad())
			throw new RuntimeException("Cantidad inválida. <ECP01>");
		// For example, with 5 units stored, cantidad 5 deletes the row, cantidad 2 updates it to
		// 3, and cantidad 6 has already been rejected above. The status returned is whatever the
		// delete or update DAO call returns.
		if (cirugiaPrestacion.getCantidad() == cantidad)
			return new RespuestaGenerica(corePrestacionesOxigenoDAOMyBatis.eliminarBqrCirugia(cirugiaPrestacion), msjOK);
		else {
			cirugiaPrestacion.setCantidad(cirugiaPrestacion.getCantidad() - cantidad);
			return new RespuestaGenerica(corePrestacionesOxigenoDAOMyBatis.actualizarBqrCirugia(cirugiaPrestacion), msjOK);
		}
	}

	/**
	 * Returns the event of an equipment appointment only when the appointment status allows
	 * charges to be attached to it.
	 */
	@Override
	public Integer eventoIdCitaEquipo(int citaEquipoId) {
		CitaEquipoDTO cita = corePrestacionesOxigenoDAO.obtenerCitaEquipo(citaEquipoId);
		if (cita == null)
			throw new RuntimeException("La cita indicada no existe.");
		// Statuses 1, 2, 5, 6 and 7 each throw with their own message.
		switch (cita.getCatEstatusCitaId()) {
			case 1://"AGENDADA":
				throw new RuntimeException("El estatus de la cita no permite la acción solicitada. El paciente aún no se presenta.");
			case 2://"PRESENTE":
				throw new RuntimeException("El estatus de la cita no permite la acción solicitada. El paciente aún no es atendido.");
			case 5://"NO PRESENTADO":
				throw new RuntimeException("El estatus de la cita no permite la acción solicitada. El paciente no se presentó.");
			case 6://"NO ATENDIDO":
				throw new RuntimeException("El estatus de la cita no permite la acción solicitada. El paciente no fue atendido.");
			case 7://"ANULADO":
				throw new RuntimeException("El estatus de la cita no permite la acción solicitada. La cita fue anulada.");
			// Every status not listed, including 3 and 4, returns the event id of the appointment.
			default:
				return cita.getEventoId();
		}
	}

	@Override
	@Deprecated
	public PacEventoDTO eventoCirugia(int cirugiaId) {
		return null;
	}

	/**
	 * Reaches the event through the surgery and throws if the surgery does not exist. The event is
	 * returned as it is embedded in the surgery DTO.
	 */
	@Override
	public PacEventoDTO eventoCirugiaMyBatis(int cirugiaId) {
		BqrCirugiaDTO cirugia = corePrestacionesOxigenoDAOMyBatis.obtenerCirugiaById(cirugiaId);
		if (cirugia == null)
			throw new RuntimeException("La cirugía indicada no existe.");
		return cirugia.getPacEventoDTO();

	}

	/**
	 * Lists the oxygen charge types of the hospital that belongs to the current user's role.
	 */
	@Override
	public RespuestaGenerica listarTiposCobroOxigeno() {
		SecurityUtil utility = new SecurityUtil();
		String username = SecurityContextHolder.getContext().getAuthentication().getName();
		// The role comes from SecurityUtil as a string and is parsed with Integer.valueOf, so a
		// role that is not numeric raises NumberFormatException.
		Integer idRol = Integer.valueOf(utility.getRole(username));
		// The hospital is found by role id, and its hospitalId then filters the oxygen charge
		// types.
		HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(idRol);
		return new RespuestaGenerica(OK, msjOK, "lista", corePrestacionesOxigenoDAOMyBatis.obtenerTiposCobroOxigeno(hospital.getHospitalId()));
	}
}
