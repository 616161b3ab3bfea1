/*
 * Splits the charges of a locked hospital event between the patient's commercial insurers and the
 * patient's own (particular) account, undoes such splits, and reports which requested services the
 * insurers would not cover. ejecutarSeparacionCuentas gathers the event's services and drops those
 * already charged, reconciled, modified or absorbed by a package. It then loads each insurer's
 * agreement details, writes a separation log row, copies the existing charges into log tables and
 * prices new charges through generarCargos. anularSeparacionCuentas handles each earlier
 * separation of the event: it clears payment reconciliations, logs and removes charges, marks the
 * separation annulled and finally unlocks the event. Charge and log rows are buffered as SQL value
 * tuples and sent as multi-row INSERT statements per 1000 services, while comparaFechas and the
 * two buscaConvenio methods decide coverage.
 */
package com.talvemex.his.mdb.FAC.services.impl;

import com.talvemex.his.mdb.Core.dao.AccesoRolesDAO;
import com.talvemex.his.mdb.FAC.dao.FacturacionDAO;
import com.talvemex.his.mdb.FAC.dao.FacturacionDAOV2;
import com.talvemex.his.mdb.FAC.dto.FacAsegPacienteDTO;
import com.talvemex.his.mdb.FAC.dto.FacBitCargosAsegComercialDTO;
import com.talvemex.his.mdb.FAC.dto.FacBitCargosAsegParticularDTO;
import com.talvemex.his.mdb.FAC.dto.FacBitSeparacionCuentaDTO;
import com.talvemex.his.mdb.FAC.dto.FacBloqueoEventoDTO;
import com.talvemex.his.mdb.FAC.dto.FacCargosAsegComercialDTO;
import com.talvemex.his.mdb.FAC.dto.FacCargosAsegParticularDTO;
import com.talvemex.his.mdb.FAC.dto.FacDatosConvenioDTO;
import com.talvemex.his.mdb.FAC.dto.FacDatosPrestacionesDTO;
import com.talvemex.his.mdb.FAC.dto.FacEventosDTO;
import com.talvemex.his.mdb.FAC.dto.SeparacionCuentaDTO;
import com.talvemex.his.mdb.FAC.services.FacturacionServiceV2;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.mybatis.FAC.FacturacionDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.FAC.FacturacionDAOV2MyBatis;
import com.talvemex.his.mdb.dto.CatClasificacionFiscalDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.PacEventoPrestacionDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("facturacionServiceV2")
@Transactional
public class FacturacionServiceImplV2 implements FacturacionServiceV2 {

	private static final Logger logger = LoggerFactory.getLogger(FacturacionServiceImplV2.class);
	/**
	 * Numeric status codes placed in every RespuestaGenerica the public methods return.
	 */
	private static final int OK = EstatusResponse.OK.getEstatus();
	private static final int ERROR = EstatusResponse.ERROR.getEstatus();
	/**
	 * Message paired with OK in the coverage response.
	 */
	private static final String msjOK = "Servicio ejecutado correctamente";
	/**
	 * Resolves the hospital from the user's role id; the hospital id is written into the request
	 * DTO before insurer and service queries.
	 */
	@Resource
	private HospitalDAO hospitalDAO;

	/**
	 * Runs event-level lookups and executes the SQL strings this class assembles, both the
	 * multi-row INSERTs and the un-reconcile UPDATEs.
	 */
	@Resource
	private FacturacionDAOV2 facturacionDAOV2;

	/**
	 * Supplies the event lock id and the insurance limit check used in
	 * buscaConvenioEventoPorPrestacion.
	 */
	@Resource
	private FacturacionDAO facturacionDAO;
	
	/**
	 * Provides the permission check that gates anularSeparacionCuentas.
	 */
	@Resource
	private AccesoRolesDAO accesoRolesDAO; 
	/**
	 * MyBatis mapper for the separation log, charge log rows, fiscal classification lookups and
	 * deletion of commercial charges.
	 */
	@Autowired
	FacturacionDAOV2MyBatis facturacionDAOV2MyBatis;
	/**
	 * MyBatis mapper for single-row reads (event, event service, charges, lock), the lock update
	 * and deletion of particular charges.
	 */
	@Autowired
	FacturacionDAOMyBatis facturacionDAOMyBatis; 
	
	
	/**
	 * Everything is read and the lock and insurer list are validated before anything is written,
	 * so an ERROR return leaves the database untouched. The order of writes matters: the
	 * separation log row is created before any charge because generarCargos stamps its id on each
	 * new row. Existing charges are also logged by guardarBitacoraCargos before the new ones are
	 * inserted. A failed log batch surfaces as a RuntimeException rather than an ERROR response.
	 */
	@Override
	public RespuestaGenerica ejecutarSeparacionCuentas(SeparacionCuentaDTO dto) {
		
		logger.info("########## Ejecutando separación de cuentas ##########");
		
		// The event id must exist: the returned event is dereferenced below with no null check and
		// supplies the event type and patient.
		FacEventosDTO eventoSeleccionado = facturacionDAOV2.obtenerEvento(dto.getEventoId());
		// The logged-in user name is recorded as the registering user on the log and charge rows
		// of this run.
		String usuarioRegistro = SecurityContextHolder.getContext().getAuthentication().getName();
		int eventoBloqueado = facturacionDAOV2.validaBloqueoEvento(dto);
		// The role returned by SecurityUtil is parsed as an int; a non-numeric role throws
		// NumberFormatException before any write.
		int idRol = Integer.valueOf(new SecurityUtil().getRole(usuarioRegistro));
		int idHospital = hospitalDAO.obtenerIdHospitalMybatis(idRol).getHospitalId();
		int tipoEventoSeleccionado = eventoSeleccionado.getTipoEventoId();
		int idPaciente = eventoSeleccionado.getIdPaciente();
		// Patient and hospital ids are set on the request DTO because the insurer and service
		// queries below receive this same DTO.
		dto.setPacienteId(idPaciente);
		dto.setHospitalId(idHospital);

		// One timestamp shared by all rows written in this run, so logged and newly created
		// charges carry the same registration time.
		Date fechaRegistroNuevo = new Date();

		logger.debug("########## Obteniendo lista de aseguradoras del evento ##########");
		// Commercial insurers are added before the particular lookup's results. generarCargos
		// tries insurers in list order and stops at the first whose agreement covers a service, so
		// this order gives commercial agreements priority.
		List<FacAsegPacienteDTO> listaAseguradoras = new ArrayList<>();
		listaAseguradoras.addAll(facturacionDAOV2.obtenAseguradorasPaciente(dto));
		listaAseguradoras.addAll(facturacionDAOV2.obtenAseguradoraParticularPaciente(dto));
		logger.info("########## Total de asuguradoras del evento: {}", listaAseguradoras.size());

		logger.debug("########## Verificando estatus de bloqueo del evento ##########");
		// Only a lock status of exactly 1 lets the split proceed; any other value returns ERROR
		// before any write.
		if (eventoBloqueado != 1) {
			return new RespuestaGenerica(ERROR, "El evento debe de estar bloqueado para ejecutar la separacion de cuentas.");
		}
		
		// Both the commercial and the particular lookup came back empty, so there is nothing to
		// split the charges against.
		if (listaAseguradoras.isEmpty()) {
			return new RespuestaGenerica(ERROR, "No se tienen aseguradoras parametrizadas al evento.");
		}

		logger.debug("########## Obteniendo lista de prestaciones del evento ##########");
		// Returns only services without a charge flagged by obtenCargosVoboAseg, reconciled or
		// modified, after package absorption; absorption itself may already log and delete charges
		// of services inside a package.
		List<SeparacionCuentaDTO> listaPrestaciones = obtenerListaPrestaciones(dto);
		logger.info("########## Total de prestaciones para gegerar cargos: {} del evento: {} ##########",
				listaPrestaciones.size(), dto.getEventoId());

		logger.debug("########## Obteniendo los convenios de las aseguradoras ##########");
		// Loads each insurer's agreement details for this event type into the insurer objects
		// themselves; the same list object comes back.
		listaAseguradoras = obteneConvenosAseguradora(listaAseguradoras, tipoEventoSeleccionado);

		logger.debug("########## Obteniendo la aseguradora particular del paciente ##########");
		// The insurer with aseguradora id 0 receives the patient's share whenever a commercial
		// agreement covers less than 100 percent.
		FacAsegPacienteDTO aseguradoraParticular = obtenerAeguradoraParticular(listaAseguradoras);
		
		logger.debug("########## Generando registro de separación de cuentas ##########");
		// Must come before generarCargos, which reads entidadSC.getSeparacionCuentaId() for each
		// new charge row.
		FacBitSeparacionCuentaDTO entidadSC = guardarBitacoraSeparacionCuentas(dto.getEventoId(), usuarioRegistro); 

		logger.debug("########## Guardando bitacora comercial y bitacora de paciente ##########");
		// Copies the current charges of the listed services into the log tables with cancellation
		// motive 4 before new charges are priced; throws RuntimeException on a failed batch.
		guardarBitacoraCargos(listaPrestaciones, usuarioRegistro, fechaRegistroNuevo, dto.getEventoId());
		
		logger.debug("########## Generando cargos ##########");
		// Prices each service against the insurers in order and inserts the resulting commercial
		// and particular charge rows.
		generarCargos(listaPrestaciones, tipoEventoSeleccionado, eventoSeleccionado, fechaRegistroNuevo, dto, usuarioRegistro, entidadSC, listaAseguradoras, aseguradoraParticular);
		
		return new RespuestaGenerica(OK, "El proceso de separacion de cuentas se ejecuto de manera correcta.");
	}



	/**
	 * Undoes earlier splits, gated by accesoRolesDAO.validarFS(730) and by the event lock. For
	 * each separation id of the event it clears the reconciled flag of the linked payments,
	 * deletes both kinds of reconciliation, logs the current charges with motive 7 and removes
	 * them, then stamps the separation as annulled. Once all ids are handled the event lock is
	 * released. An ERROR return inside the loop stops at the separation being processed.
	 */
	@Override
	public RespuestaGenerica anularSeparacionCuentas(SeparacionCuentaDTO dto) {
		if (accesoRolesDAO.validarFS(730)) {
			
			// Ids of the separations recorded for this event; an empty list goes straight to
			// unlocking the event.
			List<Integer> separacionesCuentasIds = facturacionDAOMyBatis.obtenerSC(dto.getEventoId());
			List<String> bitacoraParticular = new ArrayList<>();
			List<String> bitacoraComercial = new ArrayList<>();
			Date fechaRegistroNuevo = new Date();
			// Formats the timestamps written as quoted literals inside the SQL value tuples.
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String usuarioRegistro = SecurityContextHolder.getContext().getAuthentication().getName();
			Integer idRol = Integer.valueOf(new SecurityUtil().getRole(usuarioRegistro));
			int idHospital = hospitalDAO.obtenerIdHospitalMybatis(idRol).getHospitalId();
			dto.setHospitalId(idHospital);
			FacEventosDTO eventoSeleccionado = facturacionDAOV2.obtenerEvento(dto.getEventoId());

			int idPaciente = eventoSeleccionado.getIdPaciente();
			dto.setPacienteId(idPaciente);
			// The lock status is read after the patient and hospital ids are on the DTO that the
			// query receives.
			int eventoBloqueado = facturacionDAOV2.validaBloqueoEvento(dto);
			List<FacAsegPacienteDTO> listaAseguradoras = facturacionDAOV2.obtenAseguradorasPaciente(dto);
			listaAseguradoras.addAll(facturacionDAOV2.obtenAseguradoraParticularPaciente(dto));

			// Only a lock status of exactly 1 allows the undo.
			if (1 == eventoBloqueado) {
				for (Integer separacionCuentasId : separacionesCuentasIds) {
					// actualizar abonos
					List<Integer> abonosParticulares = facturacionDAOV2MyBatis.obtenerAbonosSeparacionCuentasParticulares(separacionCuentasId);
					List<Integer> abonosComerciales = facturacionDAOV2MyBatis.obtenerAbonosSeparacionCuentasComerciales(separacionCuentasId);
					// The WHERE clauses are completed below by joining the payment ids with OR;
					// for ids 5 and 9 the particular one ends in "abono.ABONO_ASEG_PARTICULAR_ID =
					// 5 OR  abono.ABONO_ASEG_PARTICULAR_ID = 9".
					String cambioAbonoComercial = "UPDATE fac_abonos_aseg_comercial abono SET CONCILIADO = false WHERE ";
					String cambioAbonoParticular = "UPDATE fac_abonos_aseg_particular abono SET CONCILIADO = false WHERE ";
					for (int x = 0; x < abonosParticulares.size(); x++) {

						// Every id but the last is followed by OR, so the clause never ends in a
						// dangling operator.
						if (x + 1 < abonosParticulares.size()) {
							cambioAbonoParticular += " abono.ABONO_ASEG_PARTICULAR_ID = " + abonosParticulares.get(x);
							cambioAbonoParticular += " OR ";
						} else {
							cambioAbonoParticular += " abono.ABONO_ASEG_PARTICULAR_ID = " + abonosParticulares.get(x);
						}
					}
					for (int x = 0; x < abonosComerciales.size(); x++) {

						if (x + 1 < abonosComerciales.size()) {
							cambioAbonoComercial += " abono.ABONO_ASEG_COMERCIAL_ID = " + abonosComerciales.get(x);
							cambioAbonoComercial += " OR ";
						} else {
							cambioAbonoComercial += " abono.ABONO_ASEG_COMERCIAL_ID = " + abonosComerciales.get(x);
						}
					}
				
					// With no payments the statement would end in a bare WHERE, so it is run only
					// when ids were found.
					if (abonosParticulares.size() > 0) {
						if (!facturacionDAOV2.quitarConciliacionAbonosParticulares(cambioAbonoParticular)) {

							return new RespuestaGenerica(ERROR, "Actualizar las conciliaciones de los abonos particulares.");
						}
					}
					if (abonosComerciales.size() > 0) {
						if (!facturacionDAOV2.quitarConciliacionAbonosComerciales(cambioAbonoComercial)) {

							return new RespuestaGenerica(ERROR, "Actualizar las conciliaciones de los abonos comerciales.");
						}
					}
		
		
					// eliminar conciliaciones particulares y comerciales
					if (!facturacionDAOV2.eliminarConciliacionesParticulares(separacionCuentasId)) {

						return new RespuestaGenerica(ERROR, "Error al eliminar las conciliaciones particulares.");
					}

					// Reconciliations are deleted only after their payments were un-reconciled; a
					// failed delete returns ERROR and skips this and any later separation ids.
					if (!facturacionDAOV2.eliminarConciliacionesComerciales(separacionCuentasId)) {

						return new RespuestaGenerica(ERROR, "Error al eliminar las conciliaciones comerciales.");
					}
		
					// The event's services are reread for each separation id; the package filter
					// may log and delete charges of services absorbed into a package before the
					// rest are logged here.
					List<SeparacionCuentaDTO> listaPrestaciones = facturacionDAOV2.obtenPrestacionesEvento(dto);
					List<SeparacionCuentaDTO> prestacionesFiltradas = validaPrestacionesPaquete(listaPrestaciones);
					// The filtered result replaces the list contents in place.
					listaPrestaciones.clear();
					listaPrestaciones.addAll(prestacionesFiltradas);
		
					logger.info("**** TOTAL DE PRESTACIONES PARA GENERAR CARGOS *********** >>  "
							+ listaPrestaciones.size() + " eventoID " + eventoSeleccionado.getEventoId());
		
					// Counts services toward a 1000-service flush. It starts at 1, so the flush
					// fires on the 1000th service, is reset to 0 and then incremented back to 1
					// for the next batch.
					Integer contadorPrestacionesBitacora = 1;
					for (SeparacionCuentaDTO prestacion : listaPrestaciones) {
		
						// Log tuple in the column order of the fac_bit_cargos_aseg_comercial
						// INSERT: null id, motive 7, user, cancel date, charge, patient, episode,
						// agreement detail, coverage, price, discount, IVA and amount. It
						// continues with registration date and user, paid, tax, 0 for MODIFICADO,
						// separation, event and product.
						if (null != prestacion.getCargoACId()) {
							FacDatosPrestacionesDTO entTmp = facturacionDAOV2.obtenerFacCargosAsegComercial(prestacion.getCargoACId());
							// The event service supplies the event and product ids; it is only
							// dereferenced when the charge row exists.
							PacEventoPrestacionDTO eventoPrestacion = facturacionDAOMyBatis.obtenerPacEventoPrestacion(prestacion.getEventoPrestacionId());
							if (null != entTmp) {
								bitacoraComercial.add(" null , " + 7 + " , '" + usuarioRegistro + "' , '"
										+ df.format(fechaRegistroNuevo) + "' , " + entTmp.getCargoId() + ", "
										+ entTmp.getIdPaciente() + ", " + entTmp.getEpisodioId() + ", "
										+ entTmp.getConvenioDetalleEventoId() + ", " + entTmp.getCobertura() + ", "
										+ entTmp.getPrecio() + ", " + entTmp.getDescuento() + ", " + entTmp.getIva()
										+ ", " + entTmp.getImporte() + ", " + "'" + df.format(fechaRegistroNuevo)
										+ "' , '" + usuarioRegistro + "' , " + entTmp.getPagado() + ", "
										+ entTmp.getImpuesto() + ", " + 0 + " , " + entTmp.getSeparacionCuentaId()
										+ ", " + eventoPrestacion.getPacEventoDTO().getEventoId() + ", "
										+ eventoPrestacion.getNomProductoPrestacionDTO().getPrductoPrestacionId());
							}
						}
		
						// Particular tuple follows the fac_bit_cargos_aseg_particular column list:
						// the literal 0 fills MODIFICACION_MANUAL, 4 fills MOTIVO_DESCUENTO_ID,
						// and 7 is the cancellation motive.
						if (null != prestacion.getCargoAPId()) {
							FacDatosPrestacionesDTO entTmp = facturacionDAOV2
									.obtenerCargosAsegParticular(prestacion.getCargoAPId());
							PacEventoPrestacionDTO eventoPrestacion2 = facturacionDAOMyBatis.obtenerPacEventoPrestacion(prestacion.getEventoPrestacionId());
							if (null != entTmp) {
								bitacoraParticular.add("null , " + 7 + " , '" + usuarioRegistro + "' , '"
										+ df.format(fechaRegistroNuevo) + "' , " + entTmp.getCargoId() + ", "
										+ entTmp.getIdPaciente() + ", " + entTmp.getEpisodioId() + ", " + 0 + "  , "
										+ entTmp.getCobertura() + ", " + entTmp.getPrecio() + ", "
										+ entTmp.getDescuento() + ", " + entTmp.getIva() + ", " + entTmp.getImporte()
										+ ", " + "'" + df.format(fechaRegistroNuevo) + "' , '" + usuarioRegistro
										+ "' , " + entTmp.getPagado() + ", " + entTmp.getConvenioDetalleEventoId()
										+ ", " + 4 + "  , " + entTmp.getImpuesto() + ", " + entTmp.getTipoCargoId()
										+ ", " + entTmp.getSeparacionCuentaId() + ", " + eventoPrestacion2.getPacEventoDTO().getEventoId()
										+ ", " + eventoPrestacion2.getNomProductoPrestacionDTO().getPrductoPrestacionId());
							}
						}
		
						// At 1000 buffered services the log rows are inserted and the charges
						// removed through accionesBitacoraAnular, keeping each SQL statement
						// bounded.
						if (contadorPrestacionesBitacora == 1000) {
		
							if (!accionesBitacoraAnular(bitacoraParticular, bitacoraComercial, eventoSeleccionado.getEventoId())) {
								return new RespuestaGenerica(ERROR, "Error al generar bitacora.");
							} else {
		
								contadorPrestacionesBitacora = 0;
								bitacoraParticular.clear();
								bitacoraComercial.clear();
							}
						}
						contadorPrestacionesBitacora++;
					}
		
					// Flushes the remainder; with both lists empty accionesBitacoraAnular issues
					// no statement and returns true.
					if (!accionesBitacoraAnular(bitacoraParticular, bitacoraComercial, eventoSeleccionado.getEventoId())) {
						return new RespuestaGenerica(ERROR, "Error al generar bitacora.");
					}
					bitacoraParticular.clear();
					bitacoraComercial.clear();
		
					// Marks this separation annulled with the current time and user; the update is
					// keyed by separation id.
					FacBitSeparacionCuentaDTO serparacionCuentas = new FacBitSeparacionCuentaDTO();
					serparacionCuentas.setFechaAnulacion(new Date());
					serparacionCuentas.setUsuarioAnulacion(usuarioRegistro);
					serparacionCuentas.setSeparacionCuentaId(separacionCuentasId);
		
					facturacionDAOV2MyBatis.actualizarFacBitSeparacionCuenta(serparacionCuentas);
				}
				
				// After all separations are handled, the event lock row is loaded by its id and
				// switched off with unlock date and user.
				Integer bloqueoEventoId = facturacionDAO.obtenerBloqueo(dto.getEventoId());
				FacBloqueoEventoDTO bloqueoE = facturacionDAOMyBatis.obtenerFacBloqueoEvento(bloqueoEventoId);
				
				bloqueoE.setEstatus(false);
				bloqueoE.setFechaDesbloqueo(new Date());
				bloqueoE.setUsuarioDesbloqueo(SecurityContextHolder.getContext().getAuthentication().getName());
		 
				// The update must touch exactly one row; otherwise the RuntimeException rolls back
				// the whole undo, including the deletions above.
				if (facturacionDAOMyBatis.actualizarFacBloqueoEvento(bloqueoE) != 1) {
					throw new RuntimeException("Error al desbloquear el evento.");
				}
				
				return new RespuestaGenerica(OK, "El proceso de separacion de cuentas se ejecuto de manera correcta.");
		
			} else {
				return new RespuestaGenerica(ERROR,
						"El evento debe de estar bloqueado para ejecutar la separacion de cuentas.");
			}
		}
		else {
			return new RespuestaGenerica(ERROR,
					"No cuenta con credenciales suficientes para la acción solicitada");
		}
			
	}

	/**
	 * Reports which requested services the patient's commercial insurers would not cover, without
	 * writing anything. Requested quantities are split into single units, and the event's services
	 * without charges are appended so they also draw on agreement quantities and insurance limits.
	 * Each unit is then matched against the insurers in order through
	 * buscaConvenioEventoPorPrestacionCober. The response lists the requested units that ended up
	 * uncovered, under the key listaPrestaciones.
	 */
	@Override
	public RespuestaGenerica validaCoberturaPrestaciones(List<PacEventoPrestacionDTO> listaPrestaciones) {

		// Clono la lista original para elimiar las prestaciones que no cubre el convenio
		// al final.
		if (null == listaPrestaciones || listaPrestaciones.isEmpty()) {
			return new RespuestaGenerica(ERROR, "Parametros insuficientes para ejecutar el servicio.");
		}
		// Snapshot of the requested services, one entry per unit, taken before the event's
		// services are appended; it becomes the response once covered entries are removed.
		List<PacEventoPrestacionDTO> listaInicial = validaCantidadPrestaciones(listaPrestaciones);
		
		List<PacEventoPrestacionDTO> listaPrestacionesEvento = facturacionDAOV2
				.obtenerPrestacionesNoCargos(listaPrestaciones.get(0).getEventoId());
		// The event's uncharged services are appended to the caller's own list object; only the
		// requested units captured in listaInicial can appear in the response.
		listaPrestaciones.addAll(listaPrestacionesEvento);
		List<PacEventoPrestacionDTO> lstPrstNoCubiertas = new ArrayList<>();

		if (null != listaPrestaciones && !listaPrestaciones.isEmpty()) {

			// Expanded again so every unit, including the appended ones, is checked on its own.
			listaPrestaciones = validaCantidadPrestaciones(listaPrestaciones);
			String usuarioRegistro = SecurityContextHolder.getContext().getAuthentication().getName();
			Integer idRol = Integer.valueOf(new SecurityUtil().getRole(usuarioRegistro));
			int idHospital = hospitalDAO.obtenerIdHospitalMybatis(idRol).getHospitalId();
			// Carries only the event and hospital ids into the insurer query.
			SeparacionCuentaDTO separacionCuentaDTO = new SeparacionCuentaDTO();
			separacionCuentaDTO.setEventoId(listaPrestaciones.get(0).getEventoId());
			separacionCuentaDTO.setHospitalId(idHospital);

			PacEventoDTO eventoSeleccionado = facturacionDAOMyBatis.obtenerPacEvento(listaPrestaciones.get(0).getEventoId());
			int tipoEventoSeleccionado = eventoSeleccionado.getTipoEventoId();

			// Only the commercial insurer query is used here, unlike ejecutarSeparacionCuentas,
			// which also adds the particular lookup.
			List<FacAsegPacienteDTO> listaAseguradoras = facturacionDAOV2
					.obtenAseguradorasPaciente(separacionCuentaDTO);

			if (null != listaAseguradoras && !listaAseguradoras.isEmpty()) {
				// Obtengo los convenios de cada aseguradora
				int totalAseguradoras = listaAseguradoras.size();
				
				for (FacAsegPacienteDTO aseguradora : listaAseguradoras) {
					aseguradora.setTipoEvento(tipoEventoSeleccionado);
					aseguradora.setConvenios(facturacionDAOV2.obtenDetalleConvenio(aseguradora));
					
					for (FacDatosConvenioDTO item : aseguradora.getConvenios()) {

						// Each agreement detail's quantity is reduced by the units the event
						// already has covered under it. For example, an allowance of 5 with 3
						// covered leaves 2, and buscaConvenioEventoPorPrestacionCober decrements
						// it further on each match.
						int prestacionesCubiertas = facturacionDAOV2.obtenPrestacionCubiertasEvento(
								listaPrestaciones.get(0).getEventoId(), item.getProductoPrestacionId(),
								item.getConvenioDetEventoId());
						item.setCantidadConvenioDetEvento((item.getCantidadConvenioDetEvento() - prestacionesCubiertas));
					}
					
					// Insurers with a limit start from the amount already covered on the event;
					// the others are given zero further down.
					if (null != aseguradora.getLimiteSeguroAseguradora()) {
						aseguradora.setMontoCubiertoConvenio(facturacionDAOMyBatis.validarLimiteSeguro(aseguradora.getConvenioAseguradoraId(), listaPrestaciones.get(0).getEventoId()));
					}
					
				}

				for (PacEventoPrestacionDTO dto : listaPrestaciones) {
					
					int contadorAseguradoras = 0;
					// A SeparacionCuentaDTO is built because the date and agreement helpers take
					// that type.
					SeparacionCuentaDTO prestacion = new SeparacionCuentaDTO();
					// A unit with no load date is judged as if loaded now.
					if (dto.getFechaCarga() != null) {
						prestacion.setFechaCargaPrestacion(dto.getFechaCarga());
					} else {
						prestacion.setFechaCargaPrestacion(new Date());
					}

					prestacion.setIdProductoPrestacion(dto.getPrductoPrestacionId());

					// The fiscal classification lets calculaCargoPrestacion find the IVA rate when
					// the insurance limit is checked.
					prestacion.setClasificacionFiscalId(facturacionDAOMyBatis.obtenerNomPrductoPrestacion(dto.getPrductoPrestacionId()).getCatClasificacionFiscalDTO().getClasificacionFiscalId());
					// revisar vigencia de aseguradoras
					for (FacAsegPacienteDTO aseguradora : listaAseguradoras) {
						contadorAseguradoras++;
						// se comparan las fechas de las aseguradoras.
						if (comparaFechas(new Date(), aseguradora.getFechaInicio(), 1)) {

							// The insurer's start was compared with today, while its end is
							// compared with the unit's load date. An insurer that ended before the
							// load date is skipped, and if it is the last one an uncovered unit is
							// recorded.
							if (null != aseguradora.getFechaFin() && !comparaFechas(prestacion.getFechaCargaPrestacion(),
									aseguradora.getFechaFin(), 2)) {

								if (contadorAseguradoras == totalAseguradoras) {
									if (!dto.isCubierta()) {
										lstPrstNoCubiertas.add(dto);
									}
								}
								continue;
							}
							
							// The load date must fall inside the insurer's agreement window, where
							// an open end date counts as valid. A load date before the agreement
							// start falls through to the last-insurer check without trying the
							// agreement.
							if(comparaFechas(prestacion.getFechaCargaPrestacion(), aseguradora.getFechaInicioConvenioAseguradora(), 1)) {
							
								if (null == aseguradora.getFechaFinConvenioAseguradora()
										|| comparaFechas(prestacion.getFechaCargaPrestacion(), aseguradora.getFechaFinConvenioAseguradora(), 2)) {
									// The running covered amount must be non-null because the
									// helper adds each accepted charge to it.
									if (aseguradora.getMontoCubiertoConvenio() == null) {
										aseguradora.setMontoCubiertoConvenio(BigDecimal.ZERO);
									}
									// A match consumes one unit of the detail's quantity and adds
									// the charge to the insurer's covered amount, so later units
									// see less room.
									FacDatosConvenioDTO convenioDetalleEvento = buscaConvenioEventoPorPrestacionCober(eventoSeleccionado.getEventoId(),aseguradora, prestacion);
									if (null != convenioDetalleEvento) {
										dto.setCubierta(true);
									}
								} else {
									if (contadorAseguradoras == totalAseguradoras) {
										if (!dto.isCubierta()) {
											lstPrstNoCubiertas.add(dto);
										}
									}
									continue;
								}
							}
						}
						
						// Reached when the insurer's start is still in the future or after an
						// agreement lookup; only at the last insurer is an uncovered unit
						// recorded.
						if (contadorAseguradoras == totalAseguradoras) {
							if (!dto.isCubierta()) {
								lstPrstNoCubiertas.add(dto);
							}
						}
						
						// The first covering insurer ends the search, so no other insurer's
						// quantity or limit is consumed for this unit.
						if(dto.isCubierta()) {
							break;
						}

					}
				}
				
				// Keeps in listaInicial only entries whose product appears in the uncovered list,
				// with each uncovered entry matching at most one. E.g. initial [A, A, B] with
				// uncovered [A]: the first A stays and takes the uncovered A, while the second A
				// and B are removed, giving [A].
				Iterator<PacEventoPrestacionDTO> it = listaInicial.iterator();
				while (it.hasNext()) {
					PacEventoPrestacionDTO p = it.next();
					boolean cubre = true;
					for (PacEventoPrestacionDTO nc : lstPrstNoCubiertas) {
						if (p.getPrductoPrestacionId() == nc.getPrductoPrestacionId()) {
							cubre = false;
							// Removing from the list being scanned is followed at once by break,
							// so the for-each never continues over the changed list.
							lstPrstNoCubiertas.remove(nc);
							break;
						}
					}
					if (cubre) {
						it.remove();
					}
				}
				
				return new RespuestaGenerica(OK, msjOK, "listaPrestaciones", listaInicial);
			} else {
				// Returned when the commercial insurer query finds nothing for the event and
				// hospital.
				return new RespuestaGenerica(ERROR, "El paciente no tiene aseguradoras que cubran el evento.");
			}

		} else {
			return new RespuestaGenerica(ERROR, "Parametros insuficientes para ejecutar el servicio.");
		}

	}
	
	/**
	 * Writes one log row for a particular charge that is about to be deleted because its service
	 * was absorbed by a package; validaPrestacionesPaquete calls it just before the delete. Both
	 * motive fields get 4, the motive also used for charges logged during a split. Event and
	 * product ids come from the event service, not from the charge.
	 */
	private void guardarBitacoraCargoParticular(FacCargosAsegParticularDTO entTmp) {
		
		String usuarioRegistro = SecurityContextHolder.getContext().getAuthentication().getName();
		PacEventoPrestacionDTO eventoPrestacion = facturacionDAOMyBatis.obtenerPacEventoPrestacion(entTmp.getEventoPrestacionId());

		FacBitCargosAsegParticularDTO bitacoraCargoPart = new FacBitCargosAsegParticularDTO();
		
		bitacoraCargoPart.setCargoAsegParticularId(entTmp.getCargoAsegParticularId());
		bitacoraCargoPart.setCatMotivoAnulacionPrestByMotivoCancelacionCargoId(4);
		bitacoraCargoPart.setCobertura(entTmp.getCobertura());
		bitacoraCargoPart.setDescuento(entTmp.getDescuento());
		bitacoraCargoPart.setFechaCancela(new Date());
		bitacoraCargoPart.setFechaRegistro(new Date());
		bitacoraCargoPart.setImporte(entTmp.getImporte());
		bitacoraCargoPart.setIva(entTmp.getIva());
		bitacoraCargoPart.setModificacionManual(false);
		bitacoraCargoPart.setEpisodioId(entTmp.getEpisodioId());
		bitacoraCargoPart.setEventoId(eventoPrestacion.getPacEventoDTO().getEventoId());
		bitacoraCargoPart.setProductoPrestacionId(eventoPrestacion.getNomProductoPrestacionDTO().getPrductoPrestacionId());
		bitacoraCargoPart.setPrecio(entTmp.getPrecio());
		bitacoraCargoPart.setUsuarioCancela(usuarioRegistro);
		bitacoraCargoPart.setUsuarioRegistro(usuarioRegistro);
		bitacoraCargoPart.setSeparacionCuentaId(entTmp.getSeparacionCuentaId());
		bitacoraCargoPart.setMotivoCancelacionCargoId(4);
		bitacoraCargoPart.setIdPaciente(entTmp.getIdPaciente());
		bitacoraCargoPart.setPagado(entTmp.getPagado());
		bitacoraCargoPart.setImpuesto(entTmp.getImpuesto());
		bitacoraCargoPart.setTipoCargoId(entTmp.getTipoCargoId());

		facturacionDAOV2MyBatis.guardarFacBitCargosAsegParticular(bitacoraCargoPart);
				
	}
	
	/**
	 * Commercial counterpart of guardarBitacoraCargoParticular. The log columns take int and
	 * float, so the charge's BigDecimal values are narrowed with intValue() and floatValue().
	 * intValue() drops any fractional part of the coverage, and a null amount on the charge raises
	 * NullPointerException before the insert.
	 */
	private void guardarBitacoraCargoComercial(FacCargosAsegComercialDTO entTmp) {
		
		String usuarioRegistro = SecurityContextHolder.getContext().getAuthentication().getName();
		PacEventoPrestacionDTO eventoPrestacion = facturacionDAOMyBatis.obtenerPacEventoPrestacion(entTmp.getPacEventoPrestacionByEventoPrestacionId());
		
		FacBitCargosAsegComercialDTO bitacoraCargoComercial = new FacBitCargosAsegComercialDTO();
		bitacoraCargoComercial.setCargoAsegComercialId(entTmp.getCargoAsegComercialId());
		bitacoraCargoComercial.setCatMotivoAnulacionPrestByMotivoCancelacionCargoId(4);
		bitacoraCargoComercial.setCobertura(entTmp.getCobertura().intValue());
		bitacoraCargoComercial.setDescuento(entTmp.getDescuento().floatValue());
		bitacoraCargoComercial.setFechaCancela(new Date());
		bitacoraCargoComercial.setFechaRegistro(new Date());
		bitacoraCargoComercial.setImporte(entTmp.getImporte().floatValue());
		bitacoraCargoComercial.setIva(entTmp.getIva().floatValue());
		bitacoraCargoComercial.setConvenioDetalleEventoId(entTmp.getPacConvenioDetalleEventoByConvenioDetalleEventoId());
		bitacoraCargoComercial.setEpisodioId(entTmp.getPacEpisodioByEpisodioId());
		bitacoraCargoComercial.setEventoId(eventoPrestacion.getPacEventoDTO().getEventoId());
		bitacoraCargoComercial.setProductoPrestacionId(eventoPrestacion.getNomProductoPrestacionDTO().getPrductoPrestacionId());
		bitacoraCargoComercial.setPrecio(entTmp.getPrecio().floatValue());
		bitacoraCargoComercial.setUsuarioCancela(usuarioRegistro);
		bitacoraCargoComercial.setUsuarioRegistro(usuarioRegistro);
		bitacoraCargoComercial.setSeparacionCuentaId(entTmp.getSeparacionCuentaId());
		bitacoraCargoComercial.setPagado(entTmp.getPagado());
		bitacoraCargoComercial.setImpuesto(entTmp.getImpuesto().floatValue());

		facturacionDAOV2MyBatis.guardarFacBitCargosAsegComercial(bitacoraCargoComercial);
	}
	
	
	/**
	 * Snapshots the current charges of the given services as SQL value tuples with cancellation
	 * motive 4. accionesBitacora receives them per 1000 services, inserts them into the log tables
	 * and then calls the event-level delete. A failed batch is logged and thrown as
	 * RuntimeException so the transaction rolls back; a service with neither charge contributes
	 * nothing.
	 */
	private void guardarBitacoraCargos(List<SeparacionCuentaDTO> listaPrestaciones, String usuarioRegistro, Date fechaRegistroNuevo, Integer eventoId) {
		
		List<String> bitacoraComercial = new ArrayList<>();
		List<String> bitacoraParticular = new ArrayList<>();
		// Same 1000-service batching as the undo path: starts at 1, is reset to 0 after a flush
		// and is incremented back to 1.
		Integer contadorPrestacionesBitacora = 1;
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		for (SeparacionCuentaDTO prestacion : listaPrestaciones) {

			// Tuple in fac_bit_cargos_aseg_comercial column order; the literal 0 fills MODIFICADO.
			if (null != prestacion.getCargoACId()) {
				FacDatosPrestacionesDTO entTmp = facturacionDAOV2.obtenerFacCargosAsegComercial(prestacion.getCargoACId());
				PacEventoPrestacionDTO eventoPrestacion = facturacionDAOMyBatis.obtenerPacEventoPrestacion(prestacion.getEventoPrestacionId());
				if (null != entTmp) {
					bitacoraComercial.add(" null , " + 4 + " , '" + usuarioRegistro + "' , '"
							+ df.format(fechaRegistroNuevo) + "' , " + entTmp.getCargoId() + ", "
							+ entTmp.getIdPaciente() + ", " + entTmp.getEpisodioId() + ", "
							+ entTmp.getConvenioDetalleEventoId() + ", " + entTmp.getCobertura() + ", "
							+ entTmp.getPrecio() + ", " + entTmp.getDescuento() + ", " + entTmp.getIva()
							+ ", " + entTmp.getImporte() + ", " + "'" + df.format(fechaRegistroNuevo)
							+ "' , '" + usuarioRegistro + "' , " + entTmp.getPagado() + ", "
							+ entTmp.getImpuesto() + ", " + 0 + " , " + entTmp.getSeparacionCuentaId()
							+ ", " + eventoPrestacion.getPacEventoDTO().getEventoId() + ", "
							+ eventoPrestacion.getNomProductoPrestacionDTO().getPrductoPrestacionId());
				}
			}

			// Tuple in fac_bit_cargos_aseg_particular column order: 0 fills MODIFICACION_MANUAL
			// and the second 4 fills MOTIVO_DESCUENTO_ID.
			if (null != prestacion.getCargoAPId()) {
				FacDatosPrestacionesDTO entTmp = facturacionDAOV2
						.obtenerCargosAsegParticular(prestacion.getCargoAPId());
				PacEventoPrestacionDTO eventoPrestacion2 = facturacionDAOMyBatis.obtenerPacEventoPrestacion(prestacion.getEventoPrestacionId());
				if (null != entTmp) {
					bitacoraParticular.add("null , " + 4 + " , '" + usuarioRegistro + "' , '"
							+ df.format(fechaRegistroNuevo) + "' , " + entTmp.getCargoId() + ", "
							+ entTmp.getIdPaciente() + ", " + entTmp.getEpisodioId() + ", " + 0 + "  , "
							+ entTmp.getCobertura() + ", " + entTmp.getPrecio() + ", "
							+ entTmp.getDescuento() + ", " + entTmp.getIva() + ", " + entTmp.getImporte()
							+ ", " + "'" + df.format(fechaRegistroNuevo) + "' , '" + usuarioRegistro
							+ "' , " + entTmp.getPagado() + ", " + entTmp.getConvenioDetalleEventoId()
							+ ", " + 4 + "  , " + entTmp.getImpuesto() + ", " + entTmp.getTipoCargoId()
							+ ", " + entTmp.getSeparacionCuentaId() + ", " + eventoPrestacion2.getPacEventoDTO().getEventoId()
							+ ", " + eventoPrestacion2.getNomProductoPrestacionDTO().getPrductoPrestacionId());
				}
			}

			// Flushes once 1000 services have been seen, including services that produced no
			// tuple.
			if (contadorPrestacionesBitacora == 1000) {

				if (!accionesBitacora(bitacoraParticular, bitacoraComercial, eventoId)) {
					logger.error("Error al generar bitacora");
					throw new RuntimeException("Error al generar bitacora");
				} else {

					contadorPrestacionesBitacora = 0;
					bitacoraParticular.clear();
					bitacoraComercial.clear();
				}
			}
			contadorPrestacionesBitacora++;
		}

		// Flushes the remainder; empty lists make accionesBitacora return true with no statement.
		if (!accionesBitacora(bitacoraParticular, bitacoraComercial, eventoId)) {
			logger.error("Error al generar bitacora");
			throw new RuntimeException("Error al generar bitacora");
		} else {
			bitacoraParticular.clear();
			bitacoraComercial.clear();
		}
				
	}
	
	/**
	 * Prices each service and buffers one SQL value tuple per charge. Insurers are tried in list
	 * order, and the first whose validity and agreement windows contain the load date and whose
	 * agreement detail matches produces a commercial row. Below 100 percent coverage it also
	 * produces a particular row for the patient's share. Billable details (facturable 1) get real
	 * amounts and others get zero-amount rows, while a service no insurer covers is billed to the
	 * patient in full. Amounts are truncated, not rounded, to two decimals.
	 */
	private void generarCargos(List<SeparacionCuentaDTO> listaPrestaciones, int tipoEventoSeleccionado,
			FacEventosDTO eventoSeleccionado, Date fechaRegistroNuevo, SeparacionCuentaDTO dto,
			String usuarioRegistro, FacBitSeparacionCuentaDTO entidadSC, List<FacAsegPacienteDTO> listaAseguradoras,
			FacAsegPacienteDTO aseguradoraParticular) {
		
		BigDecimal descuentoI;
		BigDecimal importeI;
		BigDecimal impuestoI;
		BigDecimal descuentoDinero;
		
		float coberturaTmp;
		
		// convenios records each agreement detail matched in this run so
		// buscaConvenioEventoPorPrestacion can enforce the detail's quantity; convenios2 does the
		// same for patient-share lookups in the billable branch.
		List<String> cargosComerciales = new ArrayList<>();
		List<String> cargosParticulares = new ArrayList<>();
		List<FacDatosConvenioDTO> convenios = new ArrayList<>();
		List<FacDatosConvenioDTO> convenios2 = new ArrayList<>();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Counts services toward the 1000-service insert batch; the continue statements below jump
		// past its increment.
		Integer contadorPrestaciones = 1;
		FacDatosConvenioDTO convenioDetalleEvento;
		FacDatosConvenioDTO convenioDetalleEventoPart;
		FacCargosAsegParticularDTO cargoParticular;
		FacCargosAsegComercialDTO cargoComercial;
		
		
		// Label used by continue l1 to move to the next service once its charges were generated.
		l1: for (SeparacionCuentaDTO prestacion : listaPrestaciones) {
			// The IVA rate per service is the fiscal classification's cve divided by 100, so 10
			// gives 0.10. Dividing by 100 always yields a finite decimal, so BigDecimal.divide
			// needs no MathContext here and never throws.
			CatClasificacionFiscalDTO ivaEnt=facturacionDAOV2MyBatis.obtenerClasificacionFiscal(prestacion.getClasificacionFiscalId());
			BigDecimal ivaCveB=new BigDecimal(ivaEnt.getCve());
			BigDecimal ivaInt=ivaCveB.divide(new BigDecimal(100).setScale(2,RoundingMode.DOWN));
			int totalAseguradoras;
			int contadorAseguradoras;
			// citaCEX is 1 only when the event has no personal id and is of type 2; it is passed
			// to validaFacturableCEX.
			int citaCEX = 0;
			if (eventoSeleccionado.getPersonalId() == null) {
				if (tipoEventoSeleccionado == 2) {
					citaCEX = 1;
				}

			}
			// For a type-2 event whose service has origin 1 and validaFacturableCEX returning 0,
			// one zero-amount particular row is written: charge type 5, coverage 1, and price,
			// discounts, IVA, tax, amount and paid all 0. No insurer is evaluated. This continue,
			// like continue l1, skips the batch counter, so only services reaching the end of the
			// loop body count toward the 1000-service flush.
			if (null != prestacion.getOrigenPrestacion() && prestacion.getOrigenPrestacion() == 1 && tipoEventoSeleccionado == 2
					&& facturacionDAOV2.validaFacturableCEX(dto, citaCEX) == 0) {
				cargosParticulares.add("null  , " + eventoSeleccionado.getIdPaciente() + ", "
						+ eventoSeleccionado.getEpisodioId()
						+ ", " + prestacion.getEventoPrestacionId() + ", "
						+ null + ", " + null + ", " + 5
						+ " , " + 0 + " , " + 1 + " , " + 0 + " , " + 0 + " , " + 0 + " , " + 0 + " , " + 0 + " , " + 0
						+ " , '" + df.format(fechaRegistroNuevo) + "' , '" + usuarioRegistro + "'  , " + null
						+ ", " + entidadSC.getSeparacionCuentaId() + ", " + 0 + " ");
				continue;
			}
			
			// Reset per service; the counter tells the fallback below whether every insurer was
			// tried.
			totalAseguradoras = listaAseguradoras.size();
			contadorAseguradoras = 0;
			
			for (FacAsegPacienteDTO aseguradora : listaAseguradoras) {				
				contadorAseguradoras++;
				// Here both insurer and agreement windows are checked against the service's load
				// date, compared by day only.
				if (comparaFechas(prestacion.getFechaCargaPrestacion(), aseguradora.getFechaInicio(), 1)) {
					
					// An insurer that ended before the load date is skipped without logging.
					if (null != aseguradora.getFechaFin() && !comparaFechas(prestacion.getFechaCargaPrestacion(),
							aseguradora.getFechaFin(), 2)) {
						continue;
					}

					if (comparaFechas(prestacion.getFechaCargaPrestacion(), aseguradora.getFechaInicioConvenioAseguradora(), 1)) {

						// Likewise an agreement that ended before the load date is skipped.
						if (null != aseguradora.getFechaFinConvenioAseguradora() && !comparaFechas(prestacion.getFechaCargaPrestacion(),
								aseguradora.getFechaFinConvenioAseguradora(), 2)) {
							continue;
						}

						// se obtiene el convenioDetalle si cumple fechas.
						convenioDetalleEvento = buscaConvenioEventoPorPrestacion(eventoSeleccionado.getEventoId(), aseguradora,
								prestacion, convenios);
						// The matched detail is appended to convenios so it counts toward its
						// quantity for later services, and the service is flagged covered, which
						// suppresses the full-price fallback.
						if (null != convenioDetalleEvento) {

							convenios.add(convenioDetalleEvento);
							prestacion.setCubierta(true);

							// Billable detail: amounts are computed, and this branch ends with
							// continue l1, so no other insurer is tried for the service.
							if (convenioDetalleEvento.getFacturableConvenioDetEvento().equals(1)) {

								// Insurer id 0 is the patient's own account, so coverage is 1 and
								// charge type 1. With agreement price 100, quantity 2, discount 10
								// and IVA 0.16: price 200, amount 200.00, discount rate 0.10 and
								// discount money 20. The amount drops to 180.00, tax is 28.80 and
								// the final amount is 208.80.
								if (aseguradora.getAseguradaoraId().equals(0)) {
									// si la aseguradora es particular
									cargoParticular = new FacCargosAsegParticularDTO();
									cargoParticular.setIva(ivaInt);
									cargoParticular.setCobertura(new BigDecimal(1));
									// The float agreement price goes through String.valueOf so the
									// BigDecimal holds its printed value, e.g. 12.3, instead of
									// the float's exact binary expansion.
									cargoParticular.setPrecio(
											(new BigDecimal(String.valueOf(convenioDetalleEvento.getPrecioConvenioDetEvento()))).multiply(
													new BigDecimal(prestacion.getCantidad())));

									importeI = cargoParticular.getPrecio().multiply(cargoParticular.getCobertura())
											.setScale(2, RoundingMode.DOWN);
									cargoParticular.setImporte(importeI);

									descuentoI = (new BigDecimal(convenioDetalleEvento.getDescuentoConvenioDetEvento()))
											.divide(new BigDecimal(100)).setScale(2, RoundingMode.DOWN);
									cargoParticular.setDescuento(descuentoI);

									descuentoDinero = descuentoI.multiply(importeI);

									importeI = importeI.subtract(descuentoDinero).setScale(2, RoundingMode.DOWN);
									cargoParticular.setImporte(importeI);

									impuestoI = importeI.multiply(ivaInt).setScale(2, RoundingMode.DOWN);
									cargoParticular.setImpuesto(impuestoI);
									importeI = importeI.add(impuestoI).setScale(2, RoundingMode.DOWN);
									cargoParticular.setImporte(importeI);

									// Particular tuple in the column order of the
									// fac_cargos_aseg_particular INSERT in acciones. DESCUENTO
									// holds the discount rate (0.10), not the money amount;
									// DESCUENTO_MANUAL, PAGADO and MODIFICADO are 0 and
									// PAC_ASEGURADORA_ID is null.
									cargosParticulares.add("null , " + ""
											+ eventoSeleccionado.getIdPaciente() + ", "
											+ eventoSeleccionado.getEpisodioId() + ", "
											+ prestacion.getEventoPrestacionId() + ", " + null + ", "
											+ convenioDetalleEvento.getConvenioDetEventoId() + ", " + 1
											+ " , " + (cargoParticular.getPrecio()) + ", " + cargoParticular.getCobertura()
											+ ", " + cargoParticular.getDescuento() + ", " + new BigDecimal(0) + ", " + ivaInt
											+ ", " + cargoParticular.getImpuesto() + ", " + cargoParticular.getImporte()
											+ ", " + 0 + " ," + " '"
											+ df.format(fechaRegistroNuevo) + "' , '" + usuarioRegistro + "' , " + null + ", "
											+ entidadSC.getSeparacionCuentaId() + ", " + 0 + " ");

								} else {
									// si la aseguradora es del sistema

									coberturaTmp = convenioDetalleEvento.getCoberturaConvenioDetEvento();

									// cargo comercial
									cargoComercial = new FacCargosAsegComercialDTO();
									// Commercial share: coverage is the agreement percent over
									// 100, so 80 gives 0.8. With price 100, quantity 1, no
									// discount and IVA 0.16 the amount is 80.00 and the tax
									// 12.8000, kept at full scale here. The final amount is 92.80.
									cargoComercial.setIva(ivaInt);
									cargoComercial.setCobertura((new BigDecimal(convenioDetalleEvento.getCoberturaConvenioDetEvento() ))
											.divide(new BigDecimal(100)));
									cargoComercial.setPrecio((new BigDecimal(String.valueOf(convenioDetalleEvento.getPrecioConvenioDetEvento()))).multiply(
											new BigDecimal(prestacion.getCantidad())));

									// Importe
									importeI = cargoComercial.getPrecio()
											.multiply(cargoComercial.getCobertura())
											.setScale(2, RoundingMode.DOWN);
									cargoComercial.setImporte(importeI);

									// Descuento
									descuentoI = (new BigDecimal(convenioDetalleEvento.getDescuentoConvenioDetEvento()))
											.divide(new BigDecimal(100)).setScale(2, RoundingMode.DOWN);
									cargoComercial.setDescuento(descuentoI);

									descuentoDinero = descuentoI.multiply(importeI);

									importeI = importeI.subtract(descuentoDinero).setScale(2, RoundingMode.DOWN);
									cargoComercial.setImporte(importeI);

									// IVA
									impuestoI = importeI.multiply(ivaInt);

									cargoComercial.setImpuesto(impuestoI);

									// Importe
									importeI = importeI.add(impuestoI).setScale(2, RoundingMode.DOWN);
									cargoComercial.setImporte(importeI);

									// Commercial tuple in the fac_cargos_aseg_comercial column
									// order of acciones: PAGADO and MODIFICADO are 0 and the
									// separation id comes last.
									cargosComerciales.add( "null  , " + ""
											+ eventoSeleccionado.getIdPaciente() + ", "
											+ eventoSeleccionado.getEpisodioId() + ", "
											+ prestacion.getEventoPrestacionId() + ", "
											+ convenioDetalleEvento.getConvenioDetEventoId() + ", "
											+ cargoComercial.getPrecio() + ", " + cargoComercial.getCobertura() + ", "
											+ cargoComercial.getDescuento() + ", " + ivaInt + ", "
											+ cargoComercial.getImpuesto() + ", " + cargoComercial.getImporte() + ", " + 0
											+ " , " + "'" + df.format(fechaRegistroNuevo) + "' , "
											+ "'" + usuarioRegistro + "' , " + 0 + " , " + entidadSC.getSeparacionCuentaId());

									// Below full coverage the patient pays the rest, priced from
									// the particular insurer's matching detail; those matches are
									// tracked in convenios2, apart from the commercial ones.
									if (coberturaTmp < 100) {
										
										convenioDetalleEventoPart = buscaConvenioEventoPorPrestacion(
												eventoSeleccionado.getEventoId(), aseguradoraParticular, prestacion,
												convenios2);
										
										if (null != convenioDetalleEventoPart) {
											
											convenios2.add(convenioDetalleEventoPart);
											
											// cargo particular
											cargoParticular = new FacCargosAsegParticularDTO();
											cargoParticular.setIva(ivaInt);
											// Patient coverage is the complement, e.g. 80 percent
											// commercial gives (100 - 80) / 100 = 0.2. With
											// agreement price 100 and no discount that is 20.00,
											// tax 3.20 at 0.16, and an amount of 23.20.
											cargoParticular.setCobertura((new BigDecimal(100.0f - coberturaTmp)).divide(new BigDecimal(100)));
											cargoParticular.setPrecio(new BigDecimal(String.valueOf(convenioDetalleEventoPart.getPrecioConvenioDetEvento()))
													.multiply(new BigDecimal(prestacion.getCantidad())));

											importeI = cargoParticular.getPrecio().multiply(cargoParticular.getCobertura())
													.setScale(2, RoundingMode.DOWN);
											cargoParticular.setImporte(importeI);

											descuentoI = (new BigDecimal(convenioDetalleEventoPart.getDescuentoConvenioDetEvento()))
													.divide(new BigDecimal(100)).setScale(2, RoundingMode.DOWN);
											cargoParticular.setDescuento(descuentoI);

											descuentoDinero = descuentoI.multiply(importeI);

											importeI = importeI.subtract(descuentoDinero).setScale(2, RoundingMode.DOWN);
											cargoParticular.setImporte(importeI);

											impuestoI = importeI.multiply(ivaInt).setScale(2, RoundingMode.DOWN);
											cargoParticular.setImpuesto(impuestoI);

											importeI = importeI.add(impuestoI).setScale(2, RoundingMode.DOWN);
											cargoParticular.setImporte(importeI);

											// Charge type 2, and the CONVENIO_DETALLE_EVENTO_ID
											// column gets the commercial match's detail id.
											cargosParticulares.add(
													"null , " + ""
															+ eventoSeleccionado.getIdPaciente() + ", "
															+ eventoSeleccionado.getEpisodioId() + ", "
															+ prestacion.getEventoPrestacionId() + ", " + null
															+ ", " + "" + convenioDetalleEvento.getConvenioDetEventoId()
															+ ", " + 2 + " , " + cargoParticular.getPrecio() + ", "
															+ cargoParticular.getCobertura() + ", " + cargoParticular.getDescuento() + ", "
															+ new BigDecimal(0) + ", " + ivaInt + ", "
															+ cargoParticular.getImpuesto() + ", " + cargoParticular.getImporte()
															+ ", " + 0 + " ," + " '"
															+ df.format(fechaRegistroNuevo) + "' , '" + usuarioRegistro
															+ "' , " + null + ", " + entidadSC.getSeparacionCuentaId()
															+ ", " + 0 + " ");
										} else {
											// No particular detail matched: the patient's share is
											// priced from the service's own price, with no
											// discount, charge type 1 and no agreement id.
											cargoParticular = new FacCargosAsegParticularDTO();
											cargoParticular.setIva(ivaInt);
											cargoParticular.setCobertura(new BigDecimal(100.0f - coberturaTmp)
													.divide(new BigDecimal(100)));
											cargoParticular.setPrecio(new BigDecimal(prestacion.getPrecioPrestacion())
													.multiply(new BigDecimal(prestacion.getCantidad())));

											// Importe
											importeI = cargoParticular.getPrecio().multiply(cargoParticular.getCobertura())
													.setScale(2, RoundingMode.DOWN);
											cargoParticular.setImporte(importeI);

											// Descuento
											descuentoI = new BigDecimal(0);
											cargoParticular.setDescuento(descuentoI);

											importeI = importeI.subtract(cargoParticular.getDescuento())
													.setScale(2, RoundingMode.DOWN);
											cargoParticular.setImporte(importeI);

											// IVA
											impuestoI = importeI.multiply(ivaInt);

											cargoParticular.setImpuesto(impuestoI);

											// Importe
											importeI = importeI.add(impuestoI).setScale(2, RoundingMode.DOWN);
											cargoParticular.setImporte(importeI);

											cargosParticulares.add("null, " + ""
													+ eventoSeleccionado.getIdPaciente() + ", "
													+ eventoSeleccionado.getEpisodioId() + ", "
													+ prestacion.getEventoPrestacionId() + ", " + null
													+ ", " + null + ", " + 1 + " , " + cargoParticular.getPrecio() + ", "
													+ cargoParticular.getCobertura() + ", " + cargoParticular.getDescuento()
													+ ", " + new BigDecimal(0) + ", " + ivaInt + ", "
													+ cargoParticular.getImpuesto() + ", " + cargoParticular.getImporte() + ", "
													+ 0 + " ," + " '"
													+ df.format(fechaRegistroNuevo) + "' , '" + usuarioRegistro + "' , "
													+ null + ", " + entidadSC.getSeparacionCuentaId() + ", "
													+ 0 + " ");
										}

									}
								}
								// la prestacion ya quedo cargada, se pasa a la siguiente
								continue l1;

							} else {
								// convenio no facturable
								if (!aseguradora.getAseguradaoraId().equals(0)) {

									// Non-billable detail on a commercial insurer: the commercial
									// row keeps price and coverage but has zero IVA, discount, tax
									// and amount.
									coberturaTmp = convenioDetalleEvento.getCoberturaConvenioDetEvento();

									// cargo comercial
									cargoComercial = new FacCargosAsegComercialDTO();
									cargoComercial.setIva(new BigDecimal(0));
									cargoComercial.setCobertura((new BigDecimal(convenioDetalleEvento.getCoberturaConvenioDetEvento()))
											.divide(new BigDecimal(100)));
									cargoComercial.setPrecio((new BigDecimal(String.valueOf(convenioDetalleEvento.getPrecioConvenioDetEvento())))
											.multiply(new BigDecimal(prestacion.getCantidad())));

									// Importe
									importeI = new BigDecimal(0);
									cargoComercial.setImporte(importeI);

									// Descuento
									descuentoI = new BigDecimal(0);
									cargoComercial.setDescuento(descuentoI);

									// IVA
									impuestoI = importeI.multiply(cargoComercial.getIva()).setScale(2, RoundingMode.DOWN);

									cargoComercial.setImpuesto(impuestoI);

									cargosComerciales.add( "null , " + ""
											+ eventoSeleccionado.getIdPaciente() + ", "
											+ eventoSeleccionado.getEpisodioId() + ", "
											+ prestacion.getEventoPrestacionId() + ", "
											+ convenioDetalleEvento.getConvenioDetEventoId() + ", "
											+ cargoComercial.getPrecio() + ", " + cargoComercial.getCobertura() + ", "
											+ cargoComercial.getDescuento() + ", " + new BigDecimal(0) + ", "
											+ cargoComercial.getImpuesto() + ", " + cargoComercial.getImporte() + ", " + 0
											+ " , " + "'" + df.format(fechaRegistroNuevo) + "' , "
											+ "'" + usuarioRegistro + "' , " + 0 + " , " + entidadSC.getSeparacionCuentaId());

									// The patient's share is still billed when coverage is below
									// 100; this lookup counts against convenios, the same list as
									// the commercial matches.
									if (coberturaTmp < 100) {

										convenioDetalleEventoPart = buscaConvenioEventoPorPrestacion(
												eventoSeleccionado.getEventoId(), aseguradoraParticular, prestacion,
												convenios);
										if (null != convenioDetalleEventoPart) {
											convenios.add(convenioDetalleEventoPart);

											// cargo particular
											cargoParticular = new FacCargosAsegParticularDTO();
											cargoParticular.setIva(ivaInt);
											cargoParticular.setCobertura((new BigDecimal(100.0f - coberturaTmp))
													.divide(new BigDecimal(100)));
											cargoParticular.setPrecio((new BigDecimal(String.valueOf(convenioDetalleEventoPart.getPrecioConvenioDetEvento())))
													.multiply(new BigDecimal(prestacion.getCantidad())));

											importeI = cargoParticular.getPrecio().multiply(cargoParticular.getCobertura())
													.setScale(2, RoundingMode.DOWN);
											cargoParticular.setImporte(importeI);

											descuentoI = (new BigDecimal(convenioDetalleEventoPart.getDescuentoConvenioDetEvento()))
													.divide(new BigDecimal(100)).setScale(2, RoundingMode.DOWN);
											cargoParticular.setDescuento(descuentoI);

											descuentoDinero = descuentoI.multiply(importeI);

											importeI = importeI.subtract(descuentoDinero).setScale(2, RoundingMode.DOWN);
											cargoParticular.setImporte(importeI);

											impuestoI = importeI.multiply(ivaInt)
													.setScale(2, RoundingMode.DOWN);
											cargoParticular.setImpuesto(impuestoI);

											importeI = importeI.add(impuestoI).setScale(2, RoundingMode.DOWN);
											cargoParticular.setImporte(importeI);

											// Same layout as the billable patient-share row:
											// charge type 2 with the commercial detail id.
											cargosParticulares.add("null , "
													+ "" + eventoSeleccionado.getIdPaciente() + ", "
													+ eventoSeleccionado.getEpisodioId() + ", "
													+ prestacion.getEventoPrestacionId() + ", " + null + ", "
													+ "" + convenioDetalleEvento.getConvenioDetEventoId() + ", "
													+ 2 + " , " + cargoParticular.getPrecio() + ", "
													+ cargoParticular.getCobertura() + ", " + cargoParticular.getDescuento()
													+ ", " + new BigDecimal(0) + ", " + ivaInt + ", "
													+ cargoParticular.getImpuesto() + ", " + cargoParticular.getImporte()
													+ ", " + 0 + " ," + " '" + df.format(fechaRegistroNuevo)
													+ "' , '" + usuarioRegistro + "'  , " + null + ", "
													+ entidadSC.getSeparacionCuentaId() + ", " + 0 + " ");
										} else {
											// Without a particular detail the share is priced from
											// the service's own price, with charge type 2, no
											// discount and no agreement id.
											cargoParticular = new FacCargosAsegParticularDTO();
											cargoParticular.setIva(ivaInt);
											cargoParticular.setCobertura(new BigDecimal(100.0f - coberturaTmp)
													.divide(new BigDecimal(100)));
											cargoParticular.setPrecio(new BigDecimal(prestacion.getPrecioPrestacion())
													.multiply(new BigDecimal(prestacion.getCantidad())));

											// Importe
											importeI = cargoParticular.getPrecio().multiply(cargoParticular.getCobertura())
													.setScale(2, RoundingMode.DOWN);
											cargoParticular.setImporte(importeI);

											// Descuento
											descuentoI = new BigDecimal(0);
											cargoParticular.setDescuento(descuentoI);

											importeI = importeI.subtract(cargoParticular.getDescuento())
													.setScale(2, RoundingMode.DOWN);
											cargoParticular.setImporte(importeI);

											// IVA
											impuestoI = importeI.multiply(ivaInt);

											cargoParticular.setImpuesto(impuestoI);

											// Importe
											importeI = importeI.add(impuestoI).setScale(2, RoundingMode.DOWN);
											cargoParticular.setImporte(importeI);

											cargosParticulares.add("null, " + ""
													+ eventoSeleccionado.getIdPaciente() + ", "
													+ eventoSeleccionado.getEpisodioId() + ", "
													+ prestacion.getEventoPrestacionId() + ", " + null
													+ ", " + null + ", " + 2 + " , " + cargoParticular.getPrecio() + ", "
													+ cargoParticular.getCobertura() + ", " + cargoParticular.getDescuento()
													+ ", " + new BigDecimal(0) + ", " + ivaInt + ", "
													+ cargoParticular.getImpuesto() + ", " + cargoParticular.getImporte()
													+ ", " + 0 + " ," + " '" + df.format(fechaRegistroNuevo)
													+ "'  , '" + usuarioRegistro + "'  , " + null + ", "
													+ entidadSC.getSeparacionCuentaId() + ", " + 0 + " ");

										}
									}
									// la prestacion ya quedo cargada, se pasa a la siguiente
									continue l1;
								} else {
									// Non-billable detail on the patient's own account: a matching
									// particular detail gives a zero-amount row (charge type 1,
									// IVA, tax and amount 0); otherwise the full service price is
									// billed with IVA. This branch has no continue l1, so insurers
									// after this one are still tried; the particular lookup's
									// results are appended last in ejecutarSeparacionCuentas.
									convenioDetalleEventoPart = buscaConvenioEventoPorPrestacion(eventoSeleccionado.getEventoId(), aseguradoraParticular, prestacion, convenios);							
									if (null != convenioDetalleEventoPart) {
										convenios.add(convenioDetalleEventoPart);
										// cargo particular
										cargoParticular = new FacCargosAsegParticularDTO();
										cargoParticular.setIva(new BigDecimal(0));
										cargoParticular.setCobertura( (new BigDecimal(convenioDetalleEventoPart.getCoberturaConvenioDetEvento())).divide(new BigDecimal(100)));
										cargoParticular.setPrecio((new BigDecimal(String.valueOf(convenioDetalleEventoPart.getPrecioConvenioDetEvento()))).multiply(new BigDecimal(prestacion.getCantidad())));										
										importeI = new BigDecimal(0);
										cargoParticular.setImporte(importeI);								
										descuentoI = new BigDecimal(0);
										cargoParticular.setDescuento(descuentoI);								
										impuestoI = importeI.multiply(cargoParticular.getIva()).setScale(2, RoundingMode.DOWN);
										cargoParticular.setImpuesto(impuestoI);
										cargosParticulares.add("null , "
												+ "" + eventoSeleccionado.getIdPaciente() + ", "
												+ eventoSeleccionado.getEpisodioId() + ", "
												+ prestacion.getEventoPrestacionId() + ", " + null
												+ ", " + "" + convenioDetalleEventoPart.getConvenioDetEventoId() + ", "
												+ 1 + " , " + cargoParticular.getPrecio() + ", "
												+ cargoParticular.getCobertura() + ", " + cargoParticular.getDescuento()
												+ ", " + new BigDecimal(0) + ", " + new BigDecimal(0) + ", "
												+ cargoParticular.getImpuesto() + ", " + cargoParticular.getImporte()
												+ ", " + 0 + " ," + " '" + df.format(fechaRegistroNuevo)
												+ "' , '" + usuarioRegistro + "' , " + null + ", "
												+ entidadSC.getSeparacionCuentaId() + ", " + 0 + " ");

									} else {

										// Full price with IVA, e.g. price 100, quantity 1 and IVA
										// 0.16 give amount 100.00, tax 16.0000 and a final amount
										// of 116.00.
										cargoParticular = new FacCargosAsegParticularDTO();
										// IVA
										cargoParticular.setIva(ivaInt);
										cargoParticular.setCobertura(new BigDecimal(1));
										cargoParticular.setPrecio(
												(new BigDecimal(prestacion.getPrecioPrestacion())).multiply(new BigDecimal(prestacion.getCantidad())));
										// Importe
										importeI = cargoParticular.getPrecio().multiply(cargoParticular.getCobertura())
												.setScale(2, RoundingMode.DOWN);
										cargoParticular.setImporte(importeI);

										// Descuento
										descuentoI = new BigDecimal(0);
										cargoParticular.setDescuento(descuentoI);

										importeI = importeI.subtract(cargoParticular.getDescuento())
												.setScale(2, RoundingMode.DOWN);
										cargoParticular.setImporte(importeI);

										impuestoI = importeI.multiply(cargoParticular.getIva());
										cargoParticular.setImpuesto(impuestoI);

										// Importe
										importeI = importeI.add(impuestoI).setScale(2, RoundingMode.DOWN);
										cargoParticular.setImporte(importeI);

										cargosParticulares.add("null, "
												+ "" + eventoSeleccionado.getIdPaciente() + ", "
												+ eventoSeleccionado.getEpisodioId() + ", "
												+ prestacion.getEventoPrestacionId() + ", " + null
												+ ", " + null + ", " + 1 + " , " + cargoParticular.getPrecio() + ", "
												+ cargoParticular.getCobertura() + ", " + cargoParticular.getDescuento()
												+ ", " + new BigDecimal(0) + ", " + ivaInt + ", "
												+ cargoParticular.getImpuesto() + ", " + cargoParticular.getImporte()
												+ ", " + 0 + " ," + " '" + df.format(fechaRegistroNuevo)
												+ "' , '" + usuarioRegistro + "' , " + null + ", "
												+ entidadSC.getSeparacionCuentaId() + ", " + 0 + " ");
									}
								}
							}
						}
					} else {
						// The load date precedes the agreement start; it is only logged and the
						// next insurer is tried.
						logger.info("********* LA PRESTACION CON EVENTOPRESTACIONID "
								+ prestacion.getEventoPrestacionId() + " NO SE CARGO POR POR FECHAS NO LA CUBRE EL CONVENIO ");
					}
				} else {
					// The load date precedes the insurer's start; it is only logged and the next
					// insurer is tried.
					logger.info("********* LA PRESTACION CON EVENTOPRESTACIONID "
							+ prestacion.getEventoPrestacionId() + " NO SE CARGO POR POR FECHAS NO LA CUBRE LA ASEGURADORA ");
				}
			}

			// Se agrega un cargo particular por el total cuando ninguna aseguradora cubre la prestacion.
			if (contadorAseguradoras == totalAseguradoras) {
			       if (!prestacion.isCubierta()) {

			            cargoParticular = new FacCargosAsegParticularDTO();
			            // IVA
			            cargoParticular.setIva(ivaInt);

			            cargoParticular.setCobertura(new BigDecimal(1));
			            cargoParticular
			                    .setPrecio((new BigDecimal(prestacion.getPrecioPrestacion())).multiply(new BigDecimal(prestacion.getCantidad())));

			            // Importe
			            importeI = cargoParticular.getPrecio().multiply(cargoParticular.getCobertura()).setScale(2, RoundingMode.DOWN);
			            cargoParticular.setImporte(importeI);

			            // Descuento
			            descuentoI = new BigDecimal(0);
			            cargoParticular.setDescuento(descuentoI);

			            importeI = importeI.subtract(cargoParticular.getDescuento()).setScale(2, RoundingMode.DOWN);
			            cargoParticular.setImporte(importeI);

			            impuestoI = importeI.multiply(cargoParticular.getIva());
			            cargoParticular.setImpuesto(impuestoI);

			            // Importe
			            importeI = importeI.add(impuestoI).setScale(2, RoundingMode.DOWN);
			            cargoParticular.setImporte(importeI);
			            cargosParticulares
			                    .add("null, " + "" + eventoSeleccionado.getIdPaciente() + ", "
			                            + eventoSeleccionado.getEpisodioId() + ", " + prestacion.getEventoPrestacionId() + ", " + null
			                            + ", " + null + ", " + 1 + " , " + cargoParticular.getPrecio() + ", " + cargoParticular.getCobertura()
			                            + ", " + cargoParticular.getDescuento() + ", " + new BigDecimal(0) + ", " + ivaInt + ", "
			                            + cargoParticular.getImpuesto() + ", " + cargoParticular.getImporte() + ", " + 0 + " ," + " '"
			                            + df.format(fechaRegistroNuevo) + "' , '" + usuarioRegistro + "' , " + null + ", "
			                            + entidadSC.getSeparacionCuentaId() + ", " + 0 + " ");
			        }
				
			}

			// acciones always returns true, so on the 1000th counted service both buffers are
			// inserted and cleared.
			if (contadorPrestaciones == 1000) {
				if (acciones(cargosComerciales, cargosParticulares)) {
					contadorPrestaciones = 0;
					cargosComerciales.clear();
					cargosParticulares.clear();
				}
			}
			contadorPrestaciones++;
		}

		// insertar todos los cargos.
		if (cargosComerciales.size() > 0 || cargosParticulares.size() > 0) {
			acciones(cargosComerciales, cargosParticulares);
		}
	}
	
/**
 * Builds the list of services to price by setting tieneCargo = 1 on services that already have a
 * charge in some state. That means a commercial charge among obtenCargosVoboAseg's charges, a
 * commercial or particular charge with a non-zero reconciliation value, or a modified flag. Only
 * unflagged services are kept and passed through the package filter; this relies on tieneCargo
 * arriving as 0 from the DAO.
 */
private List<SeparacionCuentaDTO> obtenerListaPrestaciones(SeparacionCuentaDTO dto) {

		List<SeparacionCuentaDTO> listaPrestaciones = facturacionDAOV2.obtenPrestacionesEvento(dto);
		List<SeparacionCuentaDTO> listaCargosVobo = facturacionDAOV2.obtenCargosVoboAseg(dto.getEventoId());
		List<SeparacionCuentaDTO> listaFinal = new ArrayList<>();

		if (null != listaCargosVobo && !listaCargosVobo.isEmpty()) {
			// se filtran las prestaciones que ya cuentan con cargos por vobo de aseg.
			for (SeparacionCuentaDTO item : listaPrestaciones) {
				for (SeparacionCuentaDTO cargo : listaCargosVobo) {
					// Matched by commercial charge id only; a service without a commercial charge
					// is never flagged here.
					if (null != item.getCargoACId() && item.getCargoACId().equals(cargo.getCargoACId())) {
						item.setTieneCargo(1);
						break;
					}
				}
			}
		}

		// se filtran las prestaciones que ya cuentan con cargos conciliados o
		// modificados
		for (SeparacionCuentaDTO item : listaPrestaciones) {
			// The first true condition in the chain flags the service; reconciliation is checked
			// only for a charge that exists.
			if (null != item.getCargoACId() && item.getConcialiacionC() != 0) {
				item.setTieneCargo(1);
			} else if (null != item.getCargoAPId() && item.getConcialiacionP() != 0) {
				item.setTieneCargo(1);
			} else if (0 != item.getModificadoP()) {
				item.setTieneCargo(1);
			} else if (0 != item.getModificadoC()) {
				item.setTieneCargo(1);
			}

			if (0 == item.getTieneCargo()) {
				listaFinal.add(item);
			}
		}

		return validaPrestacionesPaquete(listaFinal);
	}
	
	/**
	 * Separates package services from the rest and lets packages absorb matching individual
	 * services; package services go first in the result. Each individual service whose product
	 * matches a component with quantity left is flagged seElimina = 1 and uses one unit, and its
	 * existing charges are logged and deleted. E.g. a package listing product X with quantity 2
	 * and three X services: the first two are absorbed, the third stays.
	 */
	private List<SeparacionCuentaDTO> validaPrestacionesPaquete(List<SeparacionCuentaDTO> listaPrestaciones) {

		List<SeparacionCuentaDTO> listaFinalPrestaciones = new ArrayList<>();
		List<SeparacionCuentaDTO> listaPrestPaquete = new ArrayList<>();
		List<SeparacionCuentaDTO> listaPrestNoPaquete = new ArrayList<>();
		List<SeparacionCuentaDTO> listaPrestacionesEnPaquete = new ArrayList<>();

		for (SeparacionCuentaDTO item : listaPrestaciones) {
			// getPaquete() must be non-null; only the value 1 marks a package.
			if (item.getPaquete().equals(new Integer(1))) {
				listaPrestPaquete.add(item);
			} else {
				listaPrestNoPaquete.add(item);
			}
		}

		// Prestaciones que son paquete pasan directo al inicio de la lista final.
		listaFinalPrestaciones.addAll(listaPrestPaquete);
		logger.info("**** PRESTACIONES QUE SON PAQUETE *********** >>  " + listaFinalPrestaciones.size());
		for (SeparacionCuentaDTO item : listaPrestPaquete) {
			// Components of all packages are pooled as separate rows, so a product present in two
			// packages can absorb up to the sum of both quantities.
			listaPrestacionesEnPaquete.addAll(facturacionDAOV2.obtenPrestacionesPaquete(item.getIdProductoPrestacion()));
		}

		if (null != listaPrestacionesEnPaquete && !listaPrestacionesEnPaquete.isEmpty()) {

			logger.info("**** TOTAL DE PRESTACIONES EN PAQUETE *********** >>  " + listaPrestacionesEnPaquete.size());

			for (SeparacionCuentaDTO dto : listaPrestNoPaquete) {

				for (SeparacionCuentaDTO prestPaquete : listaPrestacionesEnPaquete) {
					// A component with quantity 0 is skipped, so each component absorbs at most
					// its quantity of services.
					if (dto.getIdProductoPrestacion().equals(prestPaquete.getIdProductoPrestacion())
							&& prestPaquete.getCantidad() > 0) {
						dto.setSeElimina(1);
						prestPaquete.setCantidad(prestPaquete.getCantidad() - 1);
						// Each existing charge is logged before it is deleted; a missing charge
						// row is skipped.
						if (null != dto.getCargoACId()) {
							FacCargosAsegComercialDTO entTmp = facturacionDAOMyBatis.obtenerFacCargosAsegComercial(dto.getCargoACId());
							if (null != entTmp) {

								guardarBitacoraCargoComercial(entTmp);
								facturacionDAOV2MyBatis.eliminarFacCargosAsegComercial(entTmp.getCargoAsegComercialId());
								
							}

						}

						if (null != dto.getCargoAPId()) {
							FacCargosAsegParticularDTO entTmp = facturacionDAOMyBatis.obtenerFacCargosAsegParticular(dto.getCargoAPId());
							if (null != entTmp) {
								
								guardarBitacoraCargoParticular(entTmp);
								facturacionDAOMyBatis.eliminarFacCargosAsegParticular(entTmp.getCargoAsegParticularId());
								
							}

						}

						// One service uses one unit of a single component.
						break;
					}
				}
			}

		}

		// Se agregan las prestaciones que no quedaron incluidas en un paquete

		for (SeparacionCuentaDTO dto : listaPrestNoPaquete) {
			// Services not absorbed follow the package services in the result.
			if (dto.getSeElimina() == 0) {
				listaFinalPrestaciones.add(dto);
			}
		}

		logger.info("**** TOTAL DE PRESTACIONES A CALCULAR *********** >>  " + listaFinalPrestaciones.size());
		return listaFinalPrestaciones;
	}
	
	/**
	 * Fills each insurer's event type and agreement details in place and returns the same list
	 * object.
	 */
	private List<FacAsegPacienteDTO> obteneConvenosAseguradora(List<FacAsegPacienteDTO> listaAseguradoras,
			Integer tipoEventoSeleccionado) {
		
		for (FacAsegPacienteDTO aseguradora : listaAseguradoras) {
			aseguradora.setTipoEvento(tipoEventoSeleccionado);
			aseguradora.setConvenios(facturacionDAOV2.obtenDetalleConvenio(aseguradora));
		}
		
		return listaAseguradoras;
	}

	/**
	 * Turns a quantity above 1 into that many new entries of quantity 1, e.g. 3 gives three
	 * entries and 2.5 gives two as x runs 1 and 2. New entries carry only event id, product id,
	 * name and load date; entries of quantity 1 or less are kept as the same object.
	 */
	private List<PacEventoPrestacionDTO> validaCantidadPrestaciones(List<PacEventoPrestacionDTO> listaPrestaciones) {
		
		List<PacEventoPrestacionDTO> listaFinal = new ArrayList<>();
		
		for (PacEventoPrestacionDTO prestacionDTO : listaPrestaciones) {
			
			if (prestacionDTO.getCantidad() > 1) {
				
				for (int x = 1; x <= prestacionDTO.getCantidad(); x++) {
					
					PacEventoPrestacionDTO presTemp = new PacEventoPrestacionDTO();
					presTemp.setEventoId(prestacionDTO.getEventoId());
					presTemp.setPrductoPrestacionId(prestacionDTO.getPrductoPrestacionId());
					presTemp.setNombrePrestacion(prestacionDTO.getNombrePrestacion());
					presTemp.setCantidad(1.0f);
					
					if (prestacionDTO.getFechaCarga() != null) {
						presTemp.setFechaCarga(prestacionDTO.getFechaCarga());
					}
					listaFinal.add(presTemp);
				}

			} else {
				listaFinal.add(prestacionDTO);
			}
		}
		return listaFinal;
	}
	
	/**
	 * Inserts the separation log row with event, time and user, and returns the entity whose
	 * separation id is stamped on the new charges.
	 */
	private FacBitSeparacionCuentaDTO guardarBitacoraSeparacionCuentas(Integer eventoId, String usuarioRegistro) {
		
		FacBitSeparacionCuentaDTO entidadSC = new FacBitSeparacionCuentaDTO();
		
		entidadSC.setEventoId(eventoId);
		entidadSC.setFechaRegistro(new Date());
		entidadSC.setUsuarioRegistro(usuarioRegistro);
		facturacionDAOV2MyBatis.guardarFacBitSeparacionCuenta(entidadSC);
		
		return entidadSC;
	}

	/**
	 * Returns the last insurer with aseguradora id 0; if there is none, a new empty
	 * FacAsegPacienteDTO is returned instead of null.
	 */
	private FacAsegPacienteDTO obtenerAeguradoraParticular(List<FacAsegPacienteDTO> listaAseguradoras) {
		
		FacAsegPacienteDTO aseguradoraParticular = new FacAsegPacienteDTO();
		if (null != listaAseguradoras && !listaAseguradoras.isEmpty()) {

			for (FacAsegPacienteDTO item : listaAseguradoras) {
				if (item.getAseguradaoraId().equals(0)) {
					aseguradoraParticular = item;
				}
			}
		}
		
		return aseguradoraParticular;
	}

	/**
	 * Finds the first of the insurer's agreement details that matches the service: same product
	 * and a load date inside the detail's window, where an open end is allowed. The detail must
	 * also have fewer earlier matches in convenioDetalleEvento lists (convenioDTOS) than its
	 * quantity and pass facturacionDAO.validarLimiteSeguro on the one-unit charge. Both insurer
	 * branches run the same checks. Returns null when nothing passes, and nothing is decremented
	 * here, so the caller records the match in convenioDTOS.
	 */
	private FacDatosConvenioDTO buscaConvenioEventoPorPrestacion(Integer eventoId, FacAsegPacienteDTO aseguradora,
			SeparacionCuentaDTO prestacion, List<FacDatosConvenioDTO> convenioDTOS) {
		
		if(aseguradora == null || aseguradora.getConvenios() == null) {
			return null; 
		}
		
		FacDatosConvenioDTO convenioEvento = null;
		boolean error = false;
		for (FacDatosConvenioDTO detalleConvenio : aseguradora.getConvenios()) {

			// por cada prestacion se buscan los convenios de cada aseguradora, y se valida
			// que sean las mismas prestaciones, que cumplan la clasificacion y mientras
			// cumpla con las cantidades del convenio y fechas de convenio como monto
			// aseguradora

			if (prestacion.getIdProductoPrestacion().equals(detalleConvenio.getProductoPrestacionId())) {
				if (comparaFechas(prestacion.getFechaCargaPrestacion(),
						detalleConvenio.getFechaInicioConvenioDetEvento(), 1)) {

					if (null == detalleConvenio.getFechaFinConvenioDetEvento() || comparaFechas(
							prestacion.getFechaCargaPrestacion(), detalleConvenio.getFechaFinConvenioDetEvento(), 2)) {

						error = false;
						if (!aseguradora.getAseguradaoraId().equals(0)) {

							if (!error) {

								// validacion de la cantidades de prestaciones del convenio
								Integer prestacionesCubiertas = 0;
								for (FacDatosConvenioDTO convenio : convenioDTOS) {

									// Counts earlier matches of this detail by detail id, so a
									// quantity of 2 with two earlier matches rejects it.
									if (convenio.getDetalleConvenioId().equals(detalleConvenio.getDetalleConvenioId())) {
										prestacionesCubiertas++;
									}
								}

								logger.info("****** PRESTACIONES CUBIERTAS  " + prestacionesCubiertas);
								logger.info("****** PRESTACIONES CUBIERTAS POR EL CONVENIO "
										+ detalleConvenio.getCantidadConvenioDetEvento());

								if (prestacionesCubiertas >= detalleConvenio.getCantidadConvenioDetEvento()) {
									error = true;
								}

							}

							if (!error) {
								// Validacion del limite seguro
								logger.info("**** VALORES ENVIADOS PARA VALIDAR LIMITE DE SEGURO >>  ConvenioAseguradoraId  "
										+ aseguradora.getConvenioAseguradoraId() + " eventoId " + eventoId
										+ " aseguradoraPaciente  " + aseguradora.getAseguradoraPacienteId() + " CARGO  "
										+ calculaCargoPrestacion(prestacion, detalleConvenio));

								// The limit check receives the one-unit charge from
								// calculaCargoPrestacion; a false result rejects this detail and
								// the scan moves on.
								boolean seCubre = facturacionDAO.validarLimiteSeguro(
										aseguradora.getConvenioAseguradoraId(), eventoId,
										aseguradora.getAseguradoraPacienteId(),
										calculaCargoPrestacion(prestacion, detalleConvenio), null);

								logger.info("**** VALOR OBTENIDO LIMITE DE SEGURO >>  " + seCubre);

								if (seCubre) {
									error = false;
								} else {
									error = true;
								}
							}

						} else {

							if (!error) {

								// validacion de la cantidades de prestaciones del convenio
								Integer prestacionesCubiertas = 0;
								for (FacDatosConvenioDTO convenio : convenioDTOS) {

									if (convenio.getDetalleConvenioId().equals(detalleConvenio.getDetalleConvenioId())) {
										prestacionesCubiertas++;
									}
								}

								logger.info("****** PRESTACIONES CUBIERTAS  " + prestacionesCubiertas);
								logger.info("****** PRESTACIONES CUBIERTAS POR EL CONVENIO "
										+ detalleConvenio.getCantidadConvenioDetEvento());

								if (prestacionesCubiertas >= detalleConvenio.getCantidadConvenioDetEvento()) {
									error = true;
								}

							}

							if (!error) {

								logger.info("**** VALORES ENVIADOS PARA VALIDAR LIMITE DE SEGURO >>  ConvenioAseguradoraId  "
										+ aseguradora.getConvenioAseguradoraId() + " eventoId " + eventoId
										+ " aseguradoraPaciente  " + aseguradora.getAseguradoraPacienteId() + " CARGO  "
										+ calculaCargoPrestacion(prestacion, detalleConvenio));

								boolean seCubre = facturacionDAO.validarLimiteSeguro(
										aseguradora.getConvenioAseguradoraId(), eventoId,
										aseguradora.getAseguradoraPacienteId(),
										calculaCargoPrestacion(prestacion, detalleConvenio), null);

								logger.info("**** VALOR OBTENIDO LIMITE DE SEGURO >>  " + seCubre);

								if (seCubre) {
									error = false;
								} else {
									error = true;
								}
							}
						}

						// The first detail passing every check wins.
						if (!error) {

							convenioEvento = detalleConvenio;
							break;
						}

					} else {
						// A load date past the detail's end rejects it, and the scan continues.
						error = true;
					}

				} else {
					continue;
				}
			} else {
				continue;
			}
		}
		
		return convenioEvento;
	}
/**
 * Coverage-check variant used by validaCoberturaPrestaciones that keeps state on the objects
 * instead of counting matches in a list. When a limit exists, the one-unit charge is added to the
 * insurer's montoCubiertoConvenio as long as the sum stays within the limit, and a match
 * decrements the detail's remaining quantity. The caller must set montoCubiertoConvenio non-null
 * first. E.g. with limit 1000 and 900 covered, a charge of 150 (total 1050) is rejected, while a
 * charge of 80 is accepted and the covered amount becomes 980.
 */
private FacDatosConvenioDTO buscaConvenioEventoPorPrestacionCober(Integer eventoId, FacAsegPacienteDTO aseguradora,
			SeparacionCuentaDTO prestacion) {
		
		if(aseguradora == null || aseguradora.getConvenios() == null) {
			return null; 
		}
		
		FacDatosConvenioDTO convenioEvento = null;
		boolean error = false;
		for (FacDatosConvenioDTO detalleConvenio : aseguradora.getConvenios()) {

			// por cada prestacion se buscan los convenios de cada aseguradora, y se valida
			// que sean las mismas prestaciones, que cumplan la clasificacion y mientras
			// cumpla con las cantidades del convenio y fechas de convenio como monto
			// aseguradora

			if (prestacion.getIdProductoPrestacion().equals(detalleConvenio.getProductoPrestacionId())) {
				if (comparaFechas(prestacion.getFechaCargaPrestacion(),
						detalleConvenio.getFechaInicioConvenioDetEvento(), 1)) {

					if (null == detalleConvenio.getFechaFinConvenioDetEvento() || comparaFechas(
							prestacion.getFechaCargaPrestacion(), detalleConvenio.getFechaFinConvenioDetEvento(), 2)) {

						error = false;
						if (!error) {
							BigDecimal monto = calculaCargoPrestacion(prestacion, detalleConvenio);
							BigDecimal total = aseguradora.getMontoCubiertoConvenio().add(monto);
							if (aseguradora.getLimiteSeguroAseguradora() != null) {
								if (aseguradora.getLimiteSeguroAseguradora().compareTo(total) < 0) {
									error = true;
								} else {
									aseguradora.setMontoCubiertoConvenio(total);
								}
							}
						}

						if(!error) {
							// A detail with no remaining quantity is rejected; the quantity was
							// preset to the agreement quantity minus units already covered on the
							// event.
							if(!(detalleConvenio.getCantidadConvenioDetEvento() > 0)) {
								error = true;
							}
						}
						
						if (!error) {
							detalleConvenio.setCantidadConvenioDetEvento(detalleConvenio.getCantidadConvenioDetEvento() - 1);
							convenioEvento = detalleConvenio;
							break;
						}
					} else {
						error = true;
					}
				} else {
					continue;
				}
			} else {
				continue;
			}
		}
		return convenioEvento;
	}
	
	/**
	 * Insurer's share for one unit, without applying the quantity: coverage and discount are
	 * fractions, the amount is truncated to two decimals and IVA is added. E.g. price 100,
	 * coverage 80, discount 10 and IVA 0.16 give 80.00, minus 8 for 72.00, tax 11.52 and a result
	 * of 83.52.
	 */
	private BigDecimal calculaCargoPrestacion(SeparacionCuentaDTO prestacion, FacDatosConvenioDTO convenioDetalle) {
		
		CatClasificacionFiscalDTO ivaEnt=facturacionDAOV2MyBatis.obtenerClasificacionFiscal(prestacion.getClasificacionFiscalId());
		BigDecimal ivaCveB=new BigDecimal(ivaEnt.getCve());
		BigDecimal ivaInt=ivaCveB.divide(new BigDecimal(100));
		BigDecimal cobertura = (new BigDecimal(convenioDetalle.getCoberturaConvenioDetEvento())).divide(new BigDecimal(100)).setScale(2,RoundingMode.DOWN);
		BigDecimal precio = new BigDecimal(String.valueOf(convenioDetalle.getPrecioConvenioDetEvento()));
		BigDecimal importe = (precio.multiply(cobertura)).setScale(2,RoundingMode.DOWN);
		BigDecimal descuento = ((new BigDecimal(convenioDetalle.getDescuentoConvenioDetEvento()))
				.divide(new BigDecimal(100)).multiply(importe));
		importe = importe.subtract(descuento).setScale(2,RoundingMode.DOWN);
		BigDecimal impuesto = importe.multiply(ivaInt);
		importe = importe.add(impuesto).setScale(2,RoundingMode.DOWN);
		return importe;
	}
	
	/**
	 * Turns buffered log tuples into one multi-row INSERT per table, so tuples a and b become
	 * VALUES (a ) , ( b). After a successful particular insert it calls
	 * eliminarBitCargosParticulares for the event, and likewise for commercial. Both tables are
	 * processed even if the first fails; the result is false if any step failed and true when both
	 * lists are empty.
	 */
	private boolean accionesBitacora(List<String> bitacoraParticular, List<String> bitacoraComercial, Integer eventoId) {
		
		boolean bandera = true;

		if (bitacoraParticular.size() > 0) {
			// The column list must match the 23-value particular tuples built in
			// guardarBitacoraCargos and anularSeparacionCuentas.
			String bitacoraParticularCadena = "INSERT INTO fac_bit_cargos_aseg_particular (BIT_CARGOS_ASEG_PARTICULAR_ID, MOTIVO_CANCELACION_CARGO_ID, USUARIO_CANCELA, FECHA_CANCELA, CARGO_ASEG_PARTICULAR_ID, ID_PACIENTE, EPISODIO_ID, MODIFICACION_MANUAL, COBERTURA, PRECIO, DESCUENTO, IVA, IMPORTE, FECHA_REGISTRO, USUARIO_REGISTRO, PAGADO, CONVENIO_DETALLE_EVENTO_ID, MOTIVO_DESCUENTO_ID, IMPUESTO, TIPO_CARGO_ID, SEPARACION_CUENTA_ID, EVENTO_ID, PRODUCTO_PRESTACION_ID) VALUES ("
					+ String.join(" ) , ( ", bitacoraParticular) + ")"; 
			if (facturacionDAOV2.insertarBitCargosParticulares(bitacoraParticularCadena)) {
				if (!facturacionDAOV2.eliminarBitCargosParticulares(eventoId)) {
					bandera = false;
				}
			} else {
				bandera = false;
			}

		}

		if (bitacoraComercial.size() > 0) {
			// The column list must match the 21-value commercial tuples built by the same two
			// methods.
			String bitacoraComercialCadena = "INSERT INTO fac_bit_cargos_aseg_comercial ( BIT_CARGOS_ASEG_COMERCIAL_ID, MOTIVO_CANCELACION_CARGO_ID, USUARIO_CANCELA, FECHA_CANCELA, CARGO_ASEG_COMERCIAL_ID, ID_PACIENTE, EPISODIO_ID, CONVENIO_DETALLE_EVENTO_ID, COBERTURA, PRECIO, DESCUENTO, IVA, IMPORTE, FECHA_REGISTRO, USUARIO_REGISTRO, PAGADO, IMPUESTO, MODIFICADO, SEPARACION_CUENTA_ID, EVENTO_ID, PRODUCTO_PRESTACION_ID) VALUES ( "
					+ String.join(" ) ,  ( ", bitacoraComercial) + ")";
			
			if (facturacionDAOV2.insertarBitCargosComerciales(bitacoraComercialCadena)) {
				if (!facturacionDAOV2.eliminarBitCargosComerciales(eventoId)) {
					bandera = false;
				}
			} else {
				bandera = false;
			}
		}
		
		return bandera;
	}	
	
	/**
	 * Compares two dates by calendar day in the JVM's default time zone. Mode 1 is true when
	 * fechaCarga is on or after fechaValida, mode 2 when it is on or before, and any other mode
	 * returns false. Both dates must be non-null, since Calendar.setTime dereferences them. E.g.
	 * 10:30 and 23:00 on the same day compare equal, so both modes return true.
	 */
	private boolean comparaFechas(Date fechaCarga, Date fechaValida, int tipoValida) {

		boolean resultado = false;
		// quitar las horas de los campos de fecha.
		Calendar calFechaCarga = Calendar.getInstance();
		calFechaCarga.setTime(fechaCarga);
		calFechaCarga.set(Calendar.HOUR_OF_DAY, 0);
		calFechaCarga.set(Calendar.MINUTE, 0);
		calFechaCarga.set(Calendar.SECOND, 0);
		calFechaCarga.set(Calendar.MILLISECOND, 0);

		Calendar calFechaValida = Calendar.getInstance();
		calFechaValida.setTime(fechaValida);
		calFechaValida.set(Calendar.HOUR_OF_DAY, 0);
		calFechaValida.set(Calendar.MINUTE, 0);
		calFechaValida.set(Calendar.SECOND, 0);
		calFechaValida.set(Calendar.MILLISECOND, 0);

		if (1 == tipoValida) {

			if (calFechaCarga.getTime().after(calFechaValida.getTime())
					|| calFechaCarga.getTime().equals(calFechaValida.getTime())) {
				resultado = true;
			}
		} else if (2 == tipoValida) {

			if (calFechaCarga.getTime().before(calFechaValida.getTime())
					|| calFechaCarga.getTime().equals(calFechaValida.getTime())) {
				resultado = true;
			}
		}
		return resultado;
	}
	
	/**
	 * Builds and runs one multi-row INSERT per non-empty charge list; the DAO results are not
	 * checked and the method always returns true.
	 */
	private boolean acciones(List<String> cargosComerciales, List<String> cargosParticulares) {
		
		if(cargosComerciales.size()>0) {
		// Column order matches the 16-value commercial tuples built in generarCargos.
		String cargosComercialesCadena="INSERT INTO fac_cargos_aseg_comercial (CARGO_ASEG_COMERCIAL_ID, ID_PACIENTE, EPISODIO_ID, EVENTO_PRESTACION_ID, CONVENIO_DETALLE_EVENTO_ID,  PRECIO,  COBERTURA,  DESCUENTO, IVA, IMPUESTO, IMPORTE, PAGADO, FECHA_REGISTRO, USUARIO_REGISTRO, MODIFICADO, SEPARACION_CUENTA_ID) VALUES ("+String.join(" ) , (  ", cargosComerciales)+")";
		facturacionDAOV2.insertaarCargosComerciales(cargosComercialesCadena);
		}
		
		if(cargosParticulares.size()>0) {
		// Column order matches the 20-value particular tuples built in generarCargos.
		String cargosParticularesCadena ="INSERT  INTO fac_cargos_aseg_particular (CARGO_ASEG_PARTICULAR_ID, ID_PACIENTE, EPISODIO_ID, EVENTO_PRESTACION_ID,  MOTIVO_DESCUENTO_ID, CONVENIO_DETALLE_EVENTO_ID, TIPO_CARGO_ID, PRECIO, COBERTURA, DESCUENTO, DESCUENTO_MANUAL, IVA, IMPUESTO, IMPORTE, PAGADO, FECHA_REGISTRO, USUARIO_REGISTRO, PAC_ASEGURADORA_ID, SEPARACION_CUENTA_ID, MODIFICADO) VALUES ("+String.join(" ) , ( ", cargosParticulares)+")";
		facturacionDAOV2.insertaarCargosParticulares(cargosParticularesCadena);
		}
		return true;		
	}
			 
	
	/**
	 * Works like accionesBitacora, but after each successful log insert it calls
	 * eliminarTodoCargosParticulares or eliminarTodoCargosComerciales for the event.
	 */
	private boolean accionesBitacoraAnular(List<String> bitacoraParticular, List<String> bitacoraComercial, Integer eventoId) {
		
		boolean bandera = true;

		if (bitacoraParticular.size() > 0) {
			String bitacoraParticularCadena = "INSERT INTO fac_bit_cargos_aseg_particular (BIT_CARGOS_ASEG_PARTICULAR_ID, MOTIVO_CANCELACION_CARGO_ID, USUARIO_CANCELA, FECHA_CANCELA, CARGO_ASEG_PARTICULAR_ID, ID_PACIENTE, EPISODIO_ID, MODIFICACION_MANUAL, COBERTURA, PRECIO, DESCUENTO, IVA, IMPORTE, FECHA_REGISTRO, USUARIO_REGISTRO, PAGADO, CONVENIO_DETALLE_EVENTO_ID, MOTIVO_DESCUENTO_ID, IMPUESTO, TIPO_CARGO_ID, SEPARACION_CUENTA_ID, EVENTO_ID, PRODUCTO_PRESTACION_ID) VALUES ("
					+ String.join(" ) , ( ", bitacoraParticular) + ")"; 
			if (facturacionDAOV2.insertarBitCargosParticulares(bitacoraParticularCadena)) {
				if (!facturacionDAOV2.eliminarTodoCargosParticulares(eventoId)) {
					bandera = false;
				}
			} else {
				bandera = false;
			}

		}

		if (bitacoraComercial.size() > 0) {
			String bitacoraComercialCadena = "INSERT INTO fac_bit_cargos_aseg_comercial ( BIT_CARGOS_ASEG_COMERCIAL_ID, MOTIVO_CANCELACION_CARGO_ID, USUARIO_CANCELA, FECHA_CANCELA, CARGO_ASEG_COMERCIAL_ID, ID_PACIENTE, EPISODIO_ID, CONVENIO_DETALLE_EVENTO_ID, COBERTURA, PRECIO, DESCUENTO, IVA, IMPORTE, FECHA_REGISTRO, USUARIO_REGISTRO, PAGADO, IMPUESTO, MODIFICADO, SEPARACION_CUENTA_ID, EVENTO_ID, PRODUCTO_PRESTACION_ID ) VALUES "
					+ "( " + String.join(" ) ,  ( ", bitacoraComercial) + ")";
			
			if (facturacionDAOV2.insertarBitCargosComerciales(bitacoraComercialCadena)) {
				if (!facturacionDAOV2.eliminarTodoCargosComerciales(eventoId)) {
					bandera = false;
				}
			} else {
				bandera = false;
			}
		}
		
		return bandera;
	}

	
}
