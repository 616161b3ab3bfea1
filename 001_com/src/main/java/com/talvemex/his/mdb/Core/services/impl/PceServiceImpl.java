/*
 * Manages nursing care plans (PCE) and the NANDA, NOC and NIC entries attached to them, writing
 * every change through pceDAOMyBatis and recording one audit row per change through
 * guardarBitacora. A plan is created together with one group row that carries its hospital. NANDA,
 * NOC and NIC entries are added as further group rows whose key widens step by step: plan, then
 * plan plus NANDA, then plan plus NANDA plus NOC. Deletes never remove rows; they set the deleted
 * status, the deleting user and the time. Each public method is transactional, so a failing insert
 * or audit write undoes the whole call.
 */
package com.talvemex.his.mdb.Core.services.impl;

import com.talvemex.his.mdb.Core.dto.CatNandaDTO;
import com.talvemex.his.mdb.Core.dto.CatNicDTO;
import com.talvemex.his.mdb.Core.dto.CatNocDTO;
import com.talvemex.his.mdb.Core.dto.CorePceDTO;
import com.talvemex.his.mdb.Core.dto.CorePceGrupoDTO;
import com.talvemex.his.mdb.Core.services.PceService;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.MonBitacoraDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.util.Constantes;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * pceDAOMyBatis, used by every method, is not declared here and is taken from
 * PceServiceGenericImpl.
 */
@Service("pceService")
public class PceServiceImpl extends
		PceServiceGenericImpl implements PceService {
	private static final Logger logger = LoggerFactory
			.getLogger(PceServiceImpl.class);

	/**
	 * Creates a plan and its first group row from string values keyed cve, nombre and hospitalId,
	 * then logs the creation.
	 */
	@Override
	@Transactional
	public RespuestaGenerica guardaNuevoPse(Map<String, String> pceValuesToInsert) {
		CorePceDTO corePce = new CorePceDTO();
		corePce.setCve(pceValuesToInsert.get("cve"));
		corePce.setNombre(pceValuesToInsert.get("nombre"));
		corePce.setEstatus(Constantes.CLAVE_STATUS_GENERAL_ASIGNADO);
		corePce.setFechaRegistro(new Date());
		corePce.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());

		Set<CorePceGrupoDTO> setCorePceGrupos = new HashSet<CorePceGrupoDTO>();
		CorePceGrupoDTO corePceGrupo = new CorePceGrupoDTO();
		// A missing or non-numeric hospitalId throws NumberFormatException before anything is
		// written.
		corePceGrupo.setHospitalId(new Integer(pceValuesToInsert.get("hospitalId")));
		corePceGrupo.setFechaRegistro(new Date());
		corePceGrupo.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
		corePceGrupo.setEstatus(Constantes.CLAVE_STATUS_GENERAL_ASIGNADO);
		setCorePceGrupos.add(corePceGrupo);

		// The group row and the audit entry read corePceId from the DTO after this insert, so
		// guardarCorePce must set the generated key on it, or toString() below throws
		// NullPointerException.
		pceDAOMyBatis.guardarCorePce(corePce);
		corePce.getCorePceId();
		corePceGrupo.setCorePceId(corePce.getCorePceId());
		// The group row is inserted only after the plan, because it needs the plan's id.
		pceDAOMyBatis.guardarPceGrupo(corePceGrupo);
		guardarBitacora(PlanesCuidadoBitacoraEnum.GuardarPlanCuidado,
				corePce.getCorePceId().toString(),
				corePce.getCorePceId().toString());
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "exito");
	}

	/**
	 * Soft-deletes a plan by rewriting its status and deletion fields; the plan's group rows are
	 * left as they are.
	 */
	@Override
	@Transactional
	public RespuestaGenerica borrarPse(Integer corePceId) {
		// If no plan has this id, the null result makes the next line throw and the transaction
		// rolls back.
		CorePceDTO corePce = pceDAOMyBatis.obtenerCorePce(corePceId);

		corePce.setEstatus(Constantes.CLAVE_STATUS_GENERAL_BORRADO);
		corePce.setUsuarioEliminacion(SecurityContextHolder.getContext().getAuthentication().getName());
		corePce.setFechaEliminacion(new Date());
		pceDAOMyBatis.actualizarCorePce(corePce);
		guardarBitacora(PlanesCuidadoBitacoraEnum.BorrarPlanCuidado,
				corePce.getCorePceId().toString(), corePce
						.getCorePceId().toString());

		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "exito");
	}

	/**
	 * Only cve and nombre are changed; a key absent from the map sets that field to null.
	 * Registration and status fields keep their loaded values.
	 */
	@Override
	@Transactional
	public RespuestaGenerica actualizarPse(Map<String, String> pceValuesToUpdate) {
		CorePceDTO corePce = pceDAOMyBatis.obtenerCorePce(new Integer(pceValuesToUpdate.get("corePceId")));
		corePce.setCve(pceValuesToUpdate.get("cve"));
		corePce.setNombre(pceValuesToUpdate.get("nombre"));
		pceDAOMyBatis.actualizarCorePce(corePce);

		guardarBitacora(PlanesCuidadoBitacoraEnum.EditarPlanCuidado,
				corePce.getCorePceId().toString(),
				corePce.getCorePceId().toString());
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "exito");
	}

	/**
	 * Returns the group rows matching hospitalId, corePceId and nandaId under the key
	 * listaParametrizacion; a missing key is passed on as null.
	 */
	@Override
	@Transactional
	public RespuestaGenerica listarParametrizacion(Map<String, Integer> parametrizacionValuesToSelect) {
		List<CorePceGrupoDTO> corePceGrupoList = null;
		// First get NANDAS included in the mother PCE
		pceDAOMyBatis.obtenerCatAnda(parametrizacionValuesToSelect.get("hospitalId"),
				parametrizacionValuesToSelect.get("corePceId"));
		// Then get related NOCs, NICs
		corePceGrupoList = pceDAOMyBatis.obtenerPceGrupo2(parametrizacionValuesToSelect.get("hospitalId"),
				parametrizacionValuesToSelect.get("corePceId"),
				parametrizacionValuesToSelect.get("nandaId"));
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
				"datos obtenidos correctamente", "listaParametrizacion", corePceGrupoList);
	}

	/**
	 * Attaches NANDA entries to a plan, one group row per NANDA record, and logs each row against
	 * the plan id.
	 */
	@Override
	@Transactional
	public RespuestaGenerica guardarParametrizacion(Map<String, Object> parametrizacionValuesToInsert) {
		// Obtenemos el Plan de Cuidado (el PCE seleccionado)
		Integer corePceId = (Integer) parametrizacionValuesToInsert.get("corePceId");
		// The value under recordsToAddSelectedArray must be an Integer, or the cast throws
		// ClassCastException; obtenerCatAnda1 turns it into the list of NANDA records to attach.
		Integer catAndId = (Integer) parametrizacionValuesToInsert.get("recordsToAddSelectedArray");
		CorePceDTO corePce = pceDAOMyBatis.obtenerCorePce(corePceId);
		// Obtenemos los Nandas
		List<CatNandaDTO> catNandaList = pceDAOMyBatis.obtenerCatAnda1(catAndId);
		// An empty list inserts nothing and still reports exito.
		for (CatNandaDTO catNandaIter : catNandaList) {
			CorePceGrupoDTO corePceGrupo = new CorePceGrupoDTO();
			corePceGrupo.setHospitalId((Integer)parametrizacionValuesToInsert.get("hospitalId"));
			corePceGrupo.setCorePceId(corePce.getCorePceId());
			corePceGrupo.setNandaId(catNandaIter.getNandaId());
			corePceGrupo.setEstatus(Constantes.CLAVE_STATUS_GENERAL_ASIGNADO);
			corePceGrupo.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
			corePceGrupo.setFechaRegistro(new Date());
			// Agregamos el Nanda
			pceDAOMyBatis.guardarPceGrupo(corePceGrupo);
			// Logging needs guardarPceGrupo to have set corePceGrupoId on the row, otherwise
			// toString() throws.
			guardarBitacora(PlanesCuidadoBitacoraEnum.GuardarPlanNanda,
					corePceGrupo.getCorePceGrupoId().toString(), corePceId.toString());
		}
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "exito");
	}

	/**
	 * Every group row matching hospital, plan and NANDA is marked deleted and logged individually;
	 * no match means no change and still exito.
	 */
	@Override
	@Transactional
	public RespuestaGenerica borrarNanda(Map<String, Integer> parametrizacionValuesToDelete) {
		// We delete one NANDA at a time
		List<CorePceGrupoDTO> corePceGrupoList = pceDAOMyBatis.obtenerPceGrupo2(parametrizacionValuesToDelete.get("hospitalId"),
				parametrizacionValuesToDelete.get("corePceId"), parametrizacionValuesToDelete.get("nandaId"));
		// We mark for deletion the records (Nandas) found involved in the plan
		for (CorePceGrupoDTO corePceGrupo : corePceGrupoList) {
			corePceGrupo.setEstatus(Constantes.CLAVE_STATUS_GENERAL_BORRADO);
			corePceGrupo.setUsuarioEliminacion(SecurityContextHolder.getContext().getAuthentication().getName());
			corePceGrupo.setFechaEliminacion(new Date());
			pceDAOMyBatis.eliminarCoreNandaNocNic(corePceGrupo);
			guardarBitacora(PlanesCuidadoBitacoraEnum.BorrarPlanNanda,
					corePceGrupo.getCorePceGrupoId().toString(), parametrizacionValuesToDelete.get("corePceId").toString());
		}
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "exito");
	}

	/**
	 * Lists the NOC group rows for one hospital, plan and NANDA, returned under
	 * listaParametrizacion.
	 */
	@Override
	@Transactional
	public RespuestaGenerica listarParametrizacionNoc(Map<String, Integer> parametrizacionValuesToSelect) {
		List<CorePceGrupoDTO> corePceGrupoNoc = null;
		corePceGrupoNoc = pceDAOMyBatis.obtenerCatNoc(parametrizacionValuesToSelect.get("hospitalId"),
				parametrizacionValuesToSelect.get("corePceId"), parametrizacionValuesToSelect.get("nandaId"));
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), 
				"datos obtenidos correctamente", "listaParametrizacion", corePceGrupoNoc);
	}

	/**
	 * Adds NOC entries under one NANDA of a plan: each NOC record becomes a group row carrying
	 * plan, NANDA and NOC ids, inserted through guardarCorePceGrupo.
	 */
	@Override
	@Transactional
	public RespuestaGenerica guardarParametrizacionNoc(Map<String, Object> parametrizacionValuesToInsert) {
		// Obtenemos el Plan de Cuidado (el PCE seleccionado)
		Integer corePceId = (Integer) parametrizacionValuesToInsert.get("corePceId");
		CorePceDTO corePce = pceDAOMyBatis.obtenerCorePce(corePceId);
		// Obtenemos el Nanda
		CatNandaDTO catNanda = pceDAOMyBatis.obtenerCatNanda((Integer)parametrizacionValuesToInsert.get("nandaId"));
		List<CatNocDTO> catNocList =
				pceDAOMyBatis.obtenerCatNoc1(parametrizacionValuesToInsert.get("recordsToAddSelectedArray"));
		for (CatNocDTO catNocIter : catNocList) {
			CorePceGrupoDTO corePceGrupo = new CorePceGrupoDTO();
			corePceGrupo.setHospitalId((Integer)parametrizacionValuesToInsert.get("hospitalId"));
			corePceGrupo.setCorePceId(corePce.getCorePceId());
			corePceGrupo.setNandaId(catNanda.getNandaId());
			corePceGrupo.setNocId(catNocIter.getNocId());
			corePceGrupo.setEstatus(Constantes.CLAVE_STATUS_GENERAL_ASIGNADO);
			corePceGrupo.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
			corePceGrupo.setFechaRegistro(new Date());
			// Agregamos el(los) noc(s)
			pceDAOMyBatis.guardarCorePceGrupo(corePceGrupo);
			guardarBitacora(PlanesCuidadoBitacoraEnum.GuardarPlanNoc,
					corePceGrupo.getCorePceGrupoId().toString(), corePceId.toString());
		}
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "exito");
	}

	/**
	 * Marks deleted every group row matching hospital, plan, NANDA and NOC, logging each one
	 * against the plan.
	 */
	@Override
	@Transactional
	public RespuestaGenerica borrarNoc(Map<String, Integer> parametrizacionValuesToDelete) {
		// We delete one NOC at a time
		List<CorePceGrupoDTO> corePceGrupoList =
				pceDAOMyBatis.obtenerCorePceGrupo1(parametrizacionValuesToDelete.get("hospitalId"),
						parametrizacionValuesToDelete.get("corePceId"), parametrizacionValuesToDelete.get("nandaId"),
						parametrizacionValuesToDelete.get("nocId"));
		// We mark for deletion the records (NOCs) found involved in the plan
		for (CorePceGrupoDTO corePceGrupo : corePceGrupoList) {
			corePceGrupo.setEstatus(Constantes.CLAVE_STATUS_GENERAL_BORRADO);
			corePceGrupo.setUsuarioEliminacion(SecurityContextHolder.getContext().getAuthentication().getName());
			corePceGrupo.setFechaEliminacion(new Date());
			pceDAOMyBatis.eliminarCoreNandaNocNic(corePceGrupo);
			guardarBitacora(PlanesCuidadoBitacoraEnum.BorrarPlanNoc,
					corePceGrupo.getCorePceGrupoId().toString(),
					parametrizacionValuesToDelete.get("corePceId").toString());
		}
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "exito");
	}

	/**
	 * Lists NIC group rows for one hospital, plan, NANDA and NOC, under listaParametrizacion.
	 */
	@Override
	@Transactional
	public RespuestaGenerica listarParametrizacionNic(Map<String, Integer> parametrizacionValuesToSelect) {
		List<CorePceGrupoDTO> corePceGrupoNic = null;
		corePceGrupoNic =
				pceDAOMyBatis.obtenerCatNic(parametrizacionValuesToSelect.get("hospitalId"),
						parametrizacionValuesToSelect.get("corePceId"), parametrizacionValuesToSelect.get("nandaId"),
						parametrizacionValuesToSelect.get("nocId"));
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
				"datos obtenidos correctamente", "listaParametrizacion", corePceGrupoNic);
	}

	/**
	 * Adds NIC entries under one NANDA and NOC of a plan; each row carries all four ids, so the
	 * plan, NANDA and NOC lookups must each return a record.
	 */
	@Override
	@Transactional
	public RespuestaGenerica guardarParametrizacionNic(Map<String, Object> parametrizacionValuesToInsert) {
		// Obtenemos el Plan de Cuidado (el PCE seleccionado)
		Integer corePceId = (Integer) parametrizacionValuesToInsert.get("corePceId");
		CorePceDTO corePce = pceDAOMyBatis.obtenerCorePce(corePceId);
		// Obtenemos el Nanda
		CatNandaDTO catNanda = pceDAOMyBatis.obtenerCatNanda((Integer) parametrizacionValuesToInsert.get("nandaId"));
		// Obtenemos el Noc
		CatNocDTO catNoc = pceDAOMyBatis.obtenerCatNocAnidado((Integer) parametrizacionValuesToInsert.get("nocId"));
		List<CatNicDTO> catNicList = pceDAOMyBatis.obtenerCatNic11(parametrizacionValuesToInsert.get("recordsToAddSelectedArray"));
		for (CatNicDTO catNocIter : catNicList) {
			CorePceGrupoDTO corePceGrupo = new CorePceGrupoDTO();
			corePceGrupo.setHospitalId((Integer)parametrizacionValuesToInsert.get("hospitalId"));
			corePceGrupo.setCorePceId(corePce.getCorePceId());
			corePceGrupo.setNandaId(catNanda.getNandaId());
			corePceGrupo.setNocId(catNoc.getNocId());
			corePceGrupo.setNicId(catNocIter.getNicId());
			corePceGrupo.setEstatus(Constantes.CLAVE_STATUS_GENERAL_ASIGNADO);
			corePceGrupo.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
			corePceGrupo.setFechaRegistro(new Date());
			// Agregamos el(los) nic(s)
			pceDAOMyBatis.guardarCorePceGrupo(corePceGrupo);
			guardarBitacora(PlanesCuidadoBitacoraEnum.GuardarPlanNic,
					corePceGrupo.getCorePceGrupoId().toString(), corePceId.toString());
		}
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
				"exito");
	}

	/**
	 * Marks deleted every group row matching all five ids, so only the chosen NIC under that NANDA
	 * and NOC is affected.
	 */
	@Override
	@Transactional
	public RespuestaGenerica borrarNic(Map<String, Integer> parametrizacionValuesToDelete) {
		// We delete one NIC at a time
		List<CorePceGrupoDTO> corePceGrupoList = pceDAOMyBatis.obtenerCorePceGrupo5Parametros(parametrizacionValuesToDelete.get("hospitalId"),
				parametrizacionValuesToDelete.get("corePceId"), parametrizacionValuesToDelete.get("nandaId"),
				parametrizacionValuesToDelete.get("nocId"), parametrizacionValuesToDelete.get("nicId"));
		// We mark for deletion the records (NICs) found involved in the plan
		for (CorePceGrupoDTO corePceGrupo : corePceGrupoList) {
			corePceGrupo.setEstatus(Constantes.CLAVE_STATUS_GENERAL_BORRADO);
			corePceGrupo.setUsuarioEliminacion(SecurityContextHolder.getContext().getAuthentication().getName());
			corePceGrupo.setFechaEliminacion(new Date());
			pceDAOMyBatis.eliminarCoreNandaNocNic(corePceGrupo);
			guardarBitacora(PlanesCuidadoBitacoraEnum.BorrarPlanNic,
					corePceGrupo.getCorePceGrupoId().toString(), parametrizacionValuesToDelete.get("corePceId").toString());
		}
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "exito");
	}

	/**
	 * Searches the NANDA catalog for a hospital and plan by terminoBusqueda, returning the list
	 * under allCat; hospitalId and corePceId arrive as strings and a missing or non-numeric one
	 * throws NumberFormatException.
	 */
	@Override
	@Transactional
	public RespuestaGenerica cargaCatalogoNanda(Map<String, String> parametrizacionValuesToSelect) {
		List<CatNandaDTO> catNandaList;
		if ("1".equals(parametrizacionValuesToSelect.get("tipoBusqueda"))) {
			catNandaList = pceDAOMyBatis.obtenerCatNandaBusqueda(Integer.valueOf(parametrizacionValuesToSelect.get("hospitalId")),
					Integer.valueOf(parametrizacionValuesToSelect.get("corePceId")),
					parametrizacionValuesToSelect.get("terminoBusqueda"));
		} else {
			catNandaList = pceDAOMyBatis.obtenerCatNandaBusqueda(Integer.valueOf(parametrizacionValuesToSelect.get("hospitalId")),
					Integer.valueOf(parametrizacionValuesToSelect.get("corePceId")),
					parametrizacionValuesToSelect.get("terminoBusqueda"));
		}
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "exito", "allCat", catNandaList);
	}

	/**
	 * Searches the NOC catalog the same way, scoped also by nandaId, which must parse as an
	 * integer.
	 */
	@Override
	@Transactional
	public RespuestaGenerica cargaCatalogoNoc(Map<String, String> parametrizacionValuesToSelect) {
		List<CatNocDTO> catNocList;
		if ("1".equals(parametrizacionValuesToSelect.get("tipoBusqueda"))) {
			catNocList = pceDAOMyBatis.obtenerCatNocBusqueda(Integer.valueOf(parametrizacionValuesToSelect.get("hospitalId")),
					Integer.valueOf(parametrizacionValuesToSelect.get("corePceId")),
					Integer.valueOf(parametrizacionValuesToSelect.get("nandaId")),
					parametrizacionValuesToSelect.get("terminoBusqueda"));
		} else {
			catNocList = pceDAOMyBatis.obtenerCatNocBusqueda(Integer.valueOf(parametrizacionValuesToSelect.get("hospitalId")),
					Integer.valueOf(parametrizacionValuesToSelect.get("corePceId")),
					Integer.valueOf(parametrizacionValuesToSelect.get("nandaId")),
					parametrizacionValuesToSelect.get("terminoBusqueda"));
		}
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "exito", "allCat", catNocList);
	}

	/**
	 * Searches the NIC catalog scoped by hospital, plan, NANDA and NOC; all four ids must parse as
	 * integers.
	 */
	@Override
	@Transactional
	public RespuestaGenerica cargaCatalogoNic(Map<String, String> parametrizacionValuesToSelect) {
		List<CatNicDTO> catNicList;
		if ("1".equals(parametrizacionValuesToSelect.get("tipoBusqueda"))) {
			catNicList = pceDAOMyBatis.obtenerCatNicBusqueda(Integer.valueOf(parametrizacionValuesToSelect.get("hospitalId")),
					Integer.valueOf(parametrizacionValuesToSelect.get("corePceId")),
					Integer.valueOf(parametrizacionValuesToSelect.get("nandaId")),
					Integer.valueOf(parametrizacionValuesToSelect.get("nocId")),
					parametrizacionValuesToSelect.get("terminoBusqueda"));
		} else {
			catNicList = pceDAOMyBatis.obtenerCatNicBusqueda(Integer.valueOf(parametrizacionValuesToSelect.get("hospitalId")),
					Integer.valueOf(parametrizacionValuesToSelect.get("corePceId")),
					Integer.valueOf(parametrizacionValuesToSelect.get("nandaId")),
					Integer.valueOf(parametrizacionValuesToSelect.get("nocId")),
					parametrizacionValuesToSelect.get("terminoBusqueda"));
		}
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "exito", "allCat", catNicList);
	}

	/**
	 * Each constant pairs an action label with a template whose ValueId and ValueCorePceId
	 * placeholders guardarBitacora fills; CORE_PCE templates log plans, CORE_PCE_GRUPO templates
	 * log group rows.
	 */
	public enum PlanesCuidadoBitacoraEnum {
		EditarPlanCuidado("Editar Plan Cuidado", "{Tabla:CORE_PCE, Id:ValueId, corePceId:ValueCorePceId}"),
		GuardarPlanCuidado("Alta Plan Cuidado", "{Tabla:CORE_PCE, Id:ValueId, corePceId:ValueCorePceId}"),
		GuardarPlanNanda("Alta Plan Nanda", "{Tabla:CORE_PCE_GRUPO, Id:ValueId, corePceId:ValueCorePceId}"),
		GuardarPlanNoc("Alta Plan Noc", "{Tabla:CORE_PCE_GRUPO, Id:ValueId, corePceId:ValueCorePceId}"),
		GuardarPlanNic("Alta Plan Nic", "{Tabla:CORE_PCE_GRUPO, Id:ValueId, corePceId:ValueCorePceId}"),
		BorrarPlanCuidado("Borrar Plan Cuidado", "{Tabla:CORE_PCE, Id:ValueId, corePceId:ValueCorePceId}"),
		BorrarPlanNanda("Borrar Plan Nanda", "{Tabla:CORE_PCE_GRUPO, Id:ValueId, corePceId:ValueCorePceId}"),
		BorrarPlanNoc("Borrar Plan Noc", "{Tabla:CORE_PCE_GRUPO, Id:ValueId, corePceId:ValueCorePceId}"),
		BorrarPlanNic("Borrar Plan Nic", "{Tabla:CORE_PCE_GRUPO, Id:ValueId, corePceId:ValueCorePceId}");

		/**
		 * Every constant carries modulo 3 and accion 164, so audit rows differ only in funcion and
		 * cadena.
		 */
		Integer modulo = 3;
		Integer accion = 164;
		String funcion, cadena;
		/**
		 * Evaluated once when the enum class is initialized, so it holds whoever was authenticated
		 * then and is shared by every later call.
		 */
		String usuario = SecurityContextHolder.getContext().getAuthentication().getName();
		Date fechaRegistro = new Date();

		private PlanesCuidadoBitacoraEnum(String funcion, String cadena) {
			this.modulo = modulo;
			this.accion = accion;
			this.funcion = funcion;
			this.cadena = cadena;
		}
	}

	/**
	 * Builds and stores one audit row; called inside the mutating methods, it runs in their
	 * transaction. For example, GuardarPlanCuidado with id "7" and corePceId "7" yields the cadena
	 * {Tabla:CORE_PCE, Id:7, corePceId:7}.
	 */
	@Transactional
	public void guardarBitacora(PlanesCuidadoBitacoraEnum planesCuidadoBitacoraEnum, String id, String corePceId) {
		MonBitacoraDTO monBitacora = new MonBitacoraDTO();
		monBitacora.setModulo(planesCuidadoBitacoraEnum.modulo);
		monBitacora.setAccion(planesCuidadoBitacoraEnum.accion);
		monBitacora.setFuncion(planesCuidadoBitacoraEnum.funcion);
		monBitacora.setCadena(planesCuidadoBitacoraEnum.cadena
				.replace("ValueId", id).replace("ValueCorePceId", corePceId));
		// User and time of the current action, not the ones captured when the enum was loaded
		Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
		// The enum's captured user is used only when no authentication is present for this call.
		monBitacora.setUsuario(authentication != null ? authentication.getName() : planesCuidadoBitacoraEnum.usuario);
		monBitacora.setFechaRegistro(new Date());
		pceDAOMyBatis.guardarMonBitacora(monBitacora);
	}
}
