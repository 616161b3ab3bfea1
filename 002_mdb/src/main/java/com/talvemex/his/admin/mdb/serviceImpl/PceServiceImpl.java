/*
 * Manages care plans and the group rows that attach NANDA, NOC and NIC catalog entries to a plan
 * within a hospital, nested hospital, plan, NANDA, NOC, NIC. Each write method reads request
 * values from a map, fills a DTO with status, current user and current date, saves it through
 * pceDAOMyBatis, then writes one log row per affected record through guardarBitacora with a
 * PlanesCuidadoBitacoraEnum constant. Deletions only change status and deletion fields. A plan
 * must exist before group rows are added, NOC rows need a NANDA id and NIC rows need both NANDA
 * and NOC ids. Every public method is @Transactional, so a runtime exception rolls back the data
 * and its log rows together.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.mdb.Core.services.impl.PceServiceGenericImpl;

import com.talvemex.his.admin.mdb.service.PceService;
import com.talvemex.his.mdb.Core.dto.CatNandaDTO;
import com.talvemex.his.mdb.Core.dto.CatNicDTO;
import com.talvemex.his.mdb.Core.dto.CatNocDTO;
import com.talvemex.his.mdb.Core.dto.CorePceDTO;
import com.talvemex.his.mdb.Core.dto.CorePceGrupoDTO;
import com.talvemex.his.mdb.dao.mybatis.Core.PceDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.MonBitacoraDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.util.Constantes;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 
 * <b>Descripcion:</b> Implementacion del servicio de plan de cuidado<br>
 *
 */
@Service("pceService")
public class PceServiceImpl extends PceServiceGenericImpl implements PceService {

	private static final Logger logger = LoggerFactory.getLogger(PceServiceImpl.class);

	/**
	 * Single DAO for every read and write here, including the log table.
	 */
	@Autowired
	private PceDAOMyBatis pceDAOMyBatis;

	/**
	 * Creates the plan row and then its first group row for the hospital, with no NANDA, NOC or
	 * NIC set, so both rows and the log entry share one transaction.
	 */
	@Override
	@Transactional
	public RespuestaGenerica guardaNuevoPse(Map<String, String> pceValuesToInsert) {

		// Status ASIGNADO marks an active record, while BORRADO is what the delete methods set.
		CorePceDTO corePce = new CorePceDTO();
		corePce.setCve(pceValuesToInsert.get("cve"));
		corePce.setNombre(pceValuesToInsert.get("nombre"));
		corePce.setEstatus(Constantes.CLAVE_STATUS_GENERAL_ASIGNADO);
		corePce.setFechaRegistro(new Date());
		// Needs an Authentication in the current thread's security context, otherwise
		// getAuthentication() returns null and getName() throws.
		corePce.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());

		// Insercion
		pceDAOMyBatis.guardarCorePce(corePce);

		// The group row can only be built after guardarCorePce, because it takes the plan id from
		// corePce; the insert must leave the generated id on that object or
		// getCorePceId().toString() below throws.
		CorePceGrupoDTO corePceGrupo = new CorePceGrupoDTO();
		// hospitalId arrives as text, so a missing or non-numeric value throws
		// NumberFormatException before the group insert and the whole transaction rolls back.
		corePceGrupo.setHospitalId(new Integer(pceValuesToInsert.get("hospitalId")));
		corePceGrupo.setFechaRegistro(new Date());
		corePceGrupo.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
		corePceGrupo.setEstatus(Constantes.CLAVE_STATUS_GENERAL_ASIGNADO);
		corePceGrupo.setCorePceId(corePce.getCorePceId());

		pceDAOMyBatis.guardarCorePceGrupo(corePceGrupo);

		// For plan-level actions the same plan id fills both placeholders of the log template.
		guardarBitacora(PlanesCuidadoBitacoraEnum.GuardarPlanCuidado, corePce.getCorePceId().toString(),
				corePce.getCorePceId().toString());

		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "exito");
	}

	/**
	 * Soft delete: the plan row stays in the table with status BORRADO plus the deleting user and
	 * date.
	 */
	@Override
	@Transactional
	public RespuestaGenerica borrarPse(Integer corePceId) {

		CorePceDTO corePce;
		// Assumes a plan exists for the id; a null result makes the next line throw and nothing is
		// changed.
		corePce = pceDAOMyBatis.obtenerCorePce(corePceId);
		corePce.setEstatus(Constantes.CLAVE_STATUS_GENERAL_BORRADO);
		corePce.setUsuarioEliminacion(SecurityContextHolder.getContext().getAuthentication().getName());
		corePce.setFechaEliminacion(new Date());
		// The whole fetched DTO is written back, so only the fields set above change.
		pceDAOMyBatis.actualizarCorePce(corePce);

		guardarBitacora(PlanesCuidadoBitacoraEnum.BorrarPlanCuidado, corePce.getCorePceId().toString(),
				corePce.getCorePceId().toString());

		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "exito");
	}

	/**
	 * Updates only cve and nombre; status and registration data keep their stored values because
	 * the DTO is read first and then written back.
	 */
	@Override
	@Transactional
	public RespuestaGenerica actualizarPse(Map<String, String> pceValuesToUpdate) {

		CorePceDTO corePce;
		// corePceId comes as text and is parsed here; a non-numeric value throws before any read.
		corePce = pceDAOMyBatis.obtenerCorePce(new Integer(pceValuesToUpdate.get("corePceId")));
		corePce.setCve(pceValuesToUpdate.get("cve"));
		corePce.setNombre(pceValuesToUpdate.get("nombre"));
		pceDAOMyBatis.actualizarCorePce(corePce);

		guardarBitacora(PlanesCuidadoBitacoraEnum.EditarPlanCuidado, corePce.getCorePceId().toString(),
				corePce.getCorePceId().toString());

		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "exito");
	}

	// metodo lista todos los nandas para ser asignados al plan de cuidado
	@Override
	@Transactional
	public RespuestaGenerica listarParametrizacion(Map<String, Integer> parametrizacionValuesToSelect) {

		// Map.get returns null for a missing key, and that null is passed straight to the DAO
		// query; the rows come back under the key listaParametrizacion.
		List<CorePceGrupoDTO> corePceGrupoNanda;

		corePceGrupoNanda = pceDAOMyBatis.obtenerCatAnda(parametrizacionValuesToSelect.get("hospitalId"),
				parametrizacionValuesToSelect.get("corePceId"));

		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente",
				"listaParametrizacion", corePceGrupoNanda);
	}

	// metodo para guardar nanda
	@Override
	@Transactional
	public RespuestaGenerica guardarParametrizacion(Map<String, Object> parametrizacionValuesToInsert) {

		// Values in this map must already be Integer objects, so a JSON number bound as Long or a
		// string throws ClassCastException.
		Integer corePceId = (Integer) parametrizacionValuesToInsert.get("corePceId");
		CorePceDTO corePce;
		// Raw ArrayList: element types are checked only by the cast inside the loop.
		ArrayList catAndId = (ArrayList) parametrizacionValuesToInsert.get("recordsToAddSelectedArray");
		corePce = pceDAOMyBatis.obtenerCorePce(corePceId);

		CatNandaDTO catNanda;
		// Each element of recordsToAddSelectedArray must be an Integer and becomes its own group
		// row with its own log entry. An empty list inserts nothing and still answers OK.
		for (int i = 0; i < catAndId.size(); i++) {
			// Looks up the catalog entry so the stored nandaId is the one the DAO returns, not the
			// raw request value.
			catNanda = pceDAOMyBatis.obtenerCatNanda((Integer) catAndId.get(i));

			CorePceGrupoDTO corePceGrupo = new CorePceGrupoDTO();
			corePceGrupo.setHospitalId((Integer) parametrizacionValuesToInsert.get("hospitalId"));
			corePceGrupo.setCorePceId(corePce.getCorePceId());
			corePceGrupo.setNandaId(catNanda.getNandaId());
			corePceGrupo.setEstatus(Constantes.CLAVE_STATUS_GENERAL_ASIGNADO);
			corePceGrupo.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
			corePceGrupo.setFechaRegistro(new Date());
			// Uses guardarPceGrupo, while the NOC, NIC and plan inserts use guardarCorePceGrupo;
			// the log line after it needs the generated group id on corePceGrupo.
			pceDAOMyBatis.guardarPceGrupo(corePceGrupo);

			guardarBitacora(PlanesCuidadoBitacoraEnum.GuardarPlanNanda, corePceGrupo.getCorePceGrupoId().toString(),
					corePceId.toString());
		}

		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "exito");
	}

	/**
	 * Marks every group row matching hospital, plan and NANDA as BORRADO, writing one log entry
	 * per row; an empty match changes nothing and still answers OK.
	 */
	@Override
	@Transactional
	public RespuestaGenerica borrarNanda(Map<String, Integer> parametrizacionValuesToDelete) {

		List<CorePceGrupoDTO> corePceGrupoList = pceDAOMyBatis.obtenerPceGrupo2(
				parametrizacionValuesToDelete.get("hospitalId"), parametrizacionValuesToDelete.get("corePceId"),
				parametrizacionValuesToDelete.get("nandaId"));

		for (CorePceGrupoDTO corePceGrupo : corePceGrupoList) {
			corePceGrupo.setEstatus(Constantes.CLAVE_STATUS_GENERAL_BORRADO);
			corePceGrupo.setUsuarioEliminacion(SecurityContextHolder.getContext().getAuthentication().getName());
			corePceGrupo.setFechaEliminacion(new Date());

			// Same DAO call serves the NANDA, NOC and NIC deletions; the DTO carries the new
			// status and deletion fields.
			pceDAOMyBatis.eliminarCoreNandaNocNic(corePceGrupo);

			// Logs the group row id as Id and the plan id from the request as corePceId, so the
			// request must contain corePceId or toString() throws.
			guardarBitacora(PlanesCuidadoBitacoraEnum.BorrarPlanNanda, corePceGrupo.getCorePceGrupoId().toString(),
					parametrizacionValuesToDelete.get("corePceId").toString());
		}

		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "exito");
	}

	@Override

	@Transactional
	public RespuestaGenerica listarParametrizacionNoc(Map<String, Integer> parametrizacionValuesToSelect) {

		List<CorePceGrupoDTO> corePceGrupoNoc;
		// Narrows the NANDA listing by a NANDA id, reusing the key listaParametrizacion for the
		// result.
		corePceGrupoNoc = pceDAOMyBatis.obtenerCatNoc(parametrizacionValuesToSelect.get("hospitalId"),
				parametrizacionValuesToSelect.get("corePceId"), parametrizacionValuesToSelect.get("nandaId"));

		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente",
				"listaParametrizacion", corePceGrupoNoc);
	}

	/**
	 * Adds one group row per selected NOC id under a single plan and NANDA; an empty selection
	 * inserts nothing and answers OK.
	 */
	@Override
	@Transactional
	public RespuestaGenerica guardarParametrizacionNoc(Map<String, Object> parametrizacionValuesToInsert) {

		Integer corePceId = (Integer) parametrizacionValuesToInsert.get("corePceId");
		CorePceDTO corePce;

		corePce = pceDAOMyBatis.obtenerCorePce(corePceId);

		CatNandaDTO catNanda;
		// Plan and NANDA are fetched once, outside the loop, and copied into every new row.
		catNanda = pceDAOMyBatis.obtenerCatNanda((Integer) parametrizacionValuesToInsert.get("nandaId"));

		ArrayList addSelect = (ArrayList) parametrizacionValuesToInsert.get("recordsToAddSelectedArray");

		for (int i = 0; i < addSelect.size(); i++) {

			CorePceGrupoDTO corePceGrupo = new CorePceGrupoDTO();
			corePceGrupo.setHospitalId((Integer) parametrizacionValuesToInsert.get("hospitalId"));
			corePceGrupo.setCorePceId(corePce.getCorePceId());
			corePceGrupo.setNandaId(catNanda.getNandaId());
			// Each selected element must be an Integer and is stored as the NOC id as is, without
			// a catalog lookup.
			corePceGrupo.setNocId((Integer) addSelect.get(i));
			corePceGrupo.setEstatus(Constantes.CLAVE_STATUS_GENERAL_ASIGNADO);
			corePceGrupo.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
			corePceGrupo.setFechaRegistro(new Date());
			pceDAOMyBatis.guardarCorePceGrupo(corePceGrupo);

			guardarBitacora(PlanesCuidadoBitacoraEnum.GuardarPlanNoc, corePceGrupo.getCorePceGrupoId().toString(),
					corePceId.toString());
		}

		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "exito");
	}

	/**
	 * Same soft-delete pattern as borrarNanda, matching on hospital, plan, NANDA and NOC ids.
	 */
	@Override
	@Transactional
	public RespuestaGenerica borrarNoc(Map<String, Integer> parametrizacionValuesToDelete) {

		List<CorePceGrupoDTO> corePceGrupoList = pceDAOMyBatis.obtenerCorePceGrupo1(
				parametrizacionValuesToDelete.get("hospitalId"), parametrizacionValuesToDelete.get("corePceId"),
				parametrizacionValuesToDelete.get("nandaId"), parametrizacionValuesToDelete.get("nocId"));

		for (CorePceGrupoDTO corePceGrupo : corePceGrupoList) {

			corePceGrupo.setEstatus(Constantes.CLAVE_STATUS_GENERAL_BORRADO);
			corePceGrupo.setUsuarioEliminacion(SecurityContextHolder.getContext().getAuthentication().getName());
			corePceGrupo.setFechaEliminacion(new Date());

			pceDAOMyBatis.eliminarCoreNandaNocNic(corePceGrupo);

			guardarBitacora(PlanesCuidadoBitacoraEnum.BorrarPlanNoc, corePceGrupo.getCorePceGrupoId().toString(),
					parametrizacionValuesToDelete.get("corePceId").toString());
		}

		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "exito");
	}

	@Override
	@Transactional
	public RespuestaGenerica listarParametrizacionNic(Map<String, Integer> parametrizacionValuesToSelect) {

		List<CorePceGrupoDTO> corePceGrupoNic;
		// Narrows the listing by both NANDA and NOC ids.
		corePceGrupoNic = pceDAOMyBatis.obtenerCatNic(parametrizacionValuesToSelect.get("hospitalId"),
				parametrizacionValuesToSelect.get("corePceId"), parametrizacionValuesToSelect.get("nandaId"),
				parametrizacionValuesToSelect.get("nocId"));

		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente",
				"listaParametrizacion", corePceGrupoNic);
	}

	/**
	 * Adds one group row per selected NIC id under one plan, NANDA and NOC, which are each fetched
	 * once before the loop.
	 */
	@Override
	@Transactional
	public RespuestaGenerica guardarParametrizacionNic(Map<String, Object> parametrizacionValuesToInsert) {

		Integer corePceId = (Integer) parametrizacionValuesToInsert.get("corePceId");
		CorePceDTO corePce = pceDAOMyBatis.obtenerCorePce(corePceId);

		CatNandaDTO catNanda = pceDAOMyBatis
				.obtenerCatNanda((Integer) parametrizacionValuesToInsert.get("nandaId"));

		// NOC is resolved through obtenerCatNocAnidado, and its getNocId() is what is stored on
		// each row.
		CatNocDTO catNoc = pceDAOMyBatis.obtenerCatNocAnidado((Integer) parametrizacionValuesToInsert.get("nocId"));

		ArrayList addSelect = (ArrayList) parametrizacionValuesToInsert.get("recordsToAddSelectedArray");

		for (int i = 0; i < addSelect.size(); i++) {

			CorePceGrupoDTO coreGrupo = new CorePceGrupoDTO();
			coreGrupo.setHospitalId((Integer) parametrizacionValuesToInsert.get("hospitalId"));

			coreGrupo.setCorePceId(corePce.getCorePceId());
			coreGrupo.setNandaId(catNanda.getNandaId());
			coreGrupo.setNocId(catNoc.getNocId());
			// Selected elements must be Integer values and become the NIC id of each row, e.g. a
			// selection of 4 and 9 gives two rows that differ only in nicId.
			coreGrupo.setNicId((Integer) addSelect.get(i));
			coreGrupo.setEstatus(Constantes.CLAVE_STATUS_GENERAL_ASIGNADO);
			coreGrupo.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
			coreGrupo.setFechaRegistro(new Date());

			pceDAOMyBatis.guardarCorePceGrupo(coreGrupo);

			guardarBitacora(PlanesCuidadoBitacoraEnum.GuardarPlanNic, coreGrupo.getCorePceGrupoId().toString(),
					corePceId.toString());
		}

		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "exito");
	}

	/**
	 * Soft-deletes the group rows matching all five ids, logging each one; a missing key reaches
	 * the query as null.
	 */
	@Override
	@Transactional
	public RespuestaGenerica borrarNic(Map<String, Integer> parametrizacionValuesToDelete) {

		List<CorePceGrupoDTO> corePceGrupoList = pceDAOMyBatis.obtenerCorePceGrupo5Parametros(
				parametrizacionValuesToDelete.get("hospitalId"), parametrizacionValuesToDelete.get("corePceId"),
				parametrizacionValuesToDelete.get("nandaId"), parametrizacionValuesToDelete.get("nocId"),
				parametrizacionValuesToDelete.get("nicId"));

		for (CorePceGrupoDTO corePceGrupo : corePceGrupoList) {

			corePceGrupo.setEstatus(Constantes.CLAVE_STATUS_GENERAL_BORRADO);
			corePceGrupo.setUsuarioEliminacion(SecurityContextHolder.getContext().getAuthentication().getName());
			corePceGrupo.setFechaEliminacion(new Date());

			pceDAOMyBatis.eliminarCoreNandaNocNic(corePceGrupo);

			guardarBitacora(PlanesCuidadoBitacoraEnum.BorrarPlanNic, corePceGrupo.getCorePceGrupoId().toString(),
					parametrizacionValuesToDelete.get("corePceId").toString());
		}

		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "exito");
	}

	@Override
	@Transactional
	public RespuestaGenerica cargaCatalogoNanda(Map<String, String> parametrizacionValuesToSelect) {
		List<CatNandaDTO> catNandaList;

		// Both branches make the same DAO call with the same arguments, so tipoBusqueda does not
		// change the result here.
		if ("1".equals(parametrizacionValuesToSelect.get("tipoBusqueda"))) {
			catNandaList = pceDAOMyBatis.obtenerCatNandaBusqueda(
					Integer.valueOf(parametrizacionValuesToSelect.get("hospitalId")),
					Integer.valueOf(parametrizacionValuesToSelect.get("corePceId")),
					parametrizacionValuesToSelect.get("terminoBusqueda"));
		} else {
			catNandaList = pceDAOMyBatis.obtenerCatNandaBusqueda(
					Integer.valueOf(parametrizacionValuesToSelect.get("hospitalId")),
					Integer.valueOf(parametrizacionValuesToSelect.get("corePceId")),
					parametrizacionValuesToSelect.get("terminoBusqueda"));
		}

		// The catalog list is returned under the key allCat for all three catalog loaders.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "exito", "allCat", catNandaList);
	}

	@Override
	@Transactional
	public RespuestaGenerica cargaCatalogoNoc(Map<String, String> parametrizacionValuesToSelect) {
		List<CatNocDTO> catNocList;
		// Here too both branches call obtenerCatNocBusqueda identically; hospitalId, corePceId and
		// nandaId are parsed from text and throw NumberFormatException if missing.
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

	@Override
	@Transactional
	public RespuestaGenerica cargaCatalogoNic(Map<String, String> parametrizacionValuesToSelect) {
		List<CatNicDTO> catNicList;
		// Needs nocId in addition to the NOC loader's ids; both branches run the same search.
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

	/******************************************************************************************************************
	 * Bitacora inicia...
	 ******************************************************************************************************************/

	public enum PlanesCuidadoBitacoraEnum {
		// Plan de cuidado
		EditarPlanCuidado("Editar Plan Cuidado", "{Tabla:CORE_PCE, Id:ValueId, corePceId:ValueCorePceId}"),
		/**
		 * Each constant pairs a function label with a log template whose ValueId and
		 * ValueCorePceId placeholders guardarBitacora fills; plan actions name table CORE_PCE and
		 * group-row actions CORE_PCE_GRUPO.
		 */
		GuardarPlanCuidado("Alta Plan Cuidado", "{Tabla:CORE_PCE, Id:ValueId, corePceId:ValueCorePceId}"),
		GuardarPlanNanda("Alta Plan Nanda", "{Tabla:CORE_PCE_GRUPO, Id:ValueId, corePceId:ValueCorePceId}"),
		GuardarPlanNoc("Alta Plan Noc", "{Tabla:CORE_PCE_GRUPO, Id:ValueId, corePceId:ValueCorePceId}"),
		GuardarPlanNic("Alta Plan Nic", "{Tabla:CORE_PCE_GRUPO, Id:ValueId, corePceId:ValueCorePceId}"),
		BorrarPlanCuidado("Borrar Plan Cuidado", "{Tabla:CORE_PCE, Id:ValueId, corePceId:ValueCorePceId}"),
		BorrarPlanNanda("Borrar Plan Nanda", "{Tabla:CORE_PCE_GRUPO, Id:ValueId, corePceId:ValueCorePceId}"),
		BorrarPlanNoc("Borrar Plan Noc", "{Tabla:CORE_PCE_GRUPO, Id:ValueId, corePceId:ValueCorePceId}"),
		BorrarPlanNic("Borrar Plan Nic", "{Tabla:CORE_PCE_GRUPO, Id:ValueId, corePceId:ValueCorePceId}");

		// Modulo 3, ver catalogo
		Integer modulo = 3;

		// Accion 164, ver catalogo
		Integer accion = 164;

		/**
		 * Human-readable action label copied into the log row's funcion.
		 */
		String funcion;

		/**
		 * Template text, never changed on the constant itself; guardarBitacora builds a new string
		 * from it on each call.
		 */
		String cadena;

		/**
		 * Evaluated once when the enum class is initialized, so it holds whoever triggered that
		 * first use; guardarBitacora never reads it.
		 */
		String usuario = SecurityContextHolder.getContext().getAuthentication().getName();

		/**
		 * Also set once at enum initialization and not read by guardarBitacora.
		 */
		Date fechaRegistro = new Date();

		/**
		 * Only funcion and cadena vary per constant; modulo and accion keep their field
		 * initializer values for every constant.
		 */
		private PlanesCuidadoBitacoraEnum(String funcion, String cadena) {
			this.modulo = modulo;
			this.accion = accion;
			this.funcion = funcion;
			this.cadena = cadena;
		}
	}

	/**
	 * Builds and stores one log row. Called on this, so it runs inside the caller's transaction
	 * rather than through its own proxy annotation.
	 */
	@Transactional
	public void guardarBitacora(PlanesCuidadoBitacoraEnum planesCuidadoBitacoraEnum, String id, String corePceId) {

		MonBitacoraDTO monBitacora = new MonBitacoraDTO();
		monBitacora.setModulo(planesCuidadoBitacoraEnum.modulo);
		monBitacora.setAccion(planesCuidadoBitacoraEnum.accion);
		monBitacora.setFuncion(planesCuidadoBitacoraEnum.funcion);
		// Example: GuardarPlanNoc with id 57 and corePceId 12 stores {Tabla:CORE_PCE_GRUPO, Id:57,
		// corePceId:12}.
		monBitacora.setCadena(
				planesCuidadoBitacoraEnum.cadena.replace("ValueId", id).replace("ValueCorePceId", corePceId));
		// Usuario y fecha de la operacion actual, no los fijados al cargar el enum
		monBitacora.setUsuario(SecurityContextHolder.getContext().getAuthentication().getName());
		monBitacora.setFechaRegistro(new Date());
		pceDAOMyBatis.guardarMonBitacora(monBitacora);

	}

}
