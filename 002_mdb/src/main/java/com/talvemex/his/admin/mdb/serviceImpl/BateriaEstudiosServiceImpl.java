/*
 * Serves the laboratory battery admin screens. Read methods pass DAO results straight into a
 * RespuestaGenerica under a fixed key. Write methods build CoreBateriaPrueba or
 * CoreBateriaPrestacion rows from the incoming CorePruebaAnalitosDTO and save them through the
 * MyBatis battery DAO. Analyte writes and the hospital test lookup first read the logged-in
 * UsuarioAdminDTO from the Spring Security context and ask adminPermisosDAO whether module 23 is
 * allowed for the target hospital. A refusal throws a RuntimeException, which rolls back the
 * class-wide transaction; saves and updates of analytes count as successful only when the DAO
 * returns exactly 1.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.admin.mdb.RespuestaGenerica;
import com.talvemex.his.admin.mdb.model.dto.CoreBateriaPruebaDTO;
import com.talvemex.his.admin.mdb.model.dto.UsuarioAdminDTO;
import com.talvemex.his.admin.mdb.repository.AdminPermisosDAO;
import com.talvemex.his.admin.mdb.repository.mybatis.AdminPermisosDAOMyBAtis;
import com.talvemex.his.admin.mdb.repository.mybatis.BateriaEstudiosDAOMybatisAdmin;
import com.talvemex.his.admin.mdb.repositoryImpl.CatBateriaEstudiosDTO;
import com.talvemex.his.admin.mdb.service.BateriaEstudiosService;
import com.talvemex.his.mdb.Core.dto.CorePruebaAnalitosDTO;
import com.talvemex.his.mdb.dto.CoreBateriaPrestacionDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("BateriaEstudiosService")
@Transactional
public class BateriaEstudiosServiceImpl implements BateriaEstudiosService {

	/**
	 * Numeric status codes are read once from EstatusResponse so every response of this service
	 * uses the same values; only the write methods use ERROR.
	 */
	private int OK = EstatusResponse.OK.getEstatus();

	private int ERROR = EstatusResponse.ERROR.getEstatus();

	/**
	 * Message attached to every successful response, including saves that return no data.
	 */
	private String msjOK = "Servicio ejecutado correctamente";

	private static final Logger logger = LoggerFactory.getLogger(BateriaEstudiosServiceImpl.class);
	
	@Resource
	private AdminPermisosDAO adminPermisosDAO;
	
	@Autowired
	private AdminPermisosDAOMyBAtis adminPermisosDAOMybatis;
	
	@Autowired
	private BateriaEstudiosDAOMybatisAdmin bateriaEstudiosDAOMybatis;
	
	@Override
	public RespuestaGenerica obtenerCataBateriaEstudios() {		
		// Returns the whole battery catalogue under the key "baterias", with no permission check.
		return new RespuestaGenerica(OK, msjOK, "baterias", bateriaEstudiosDAOMybatis.obtenerCataBateriaEstudios());
	}

	@Override
	public RespuestaGenerica obtenerCatalogoPruebasByBateria(CatBateriaEstudiosDTO dto) {
		// Filters by the battery type id carried in the DTO, and the result goes under
		// "pruebasByBateria".
		return new RespuestaGenerica(OK, msjOK, "pruebasByBateria",bateriaEstudiosDAOMybatis.obtenerCatBateriaPrueba(dto.getTipoBateriaId()));

	}

	@Override
	public RespuestaGenerica obtenerPruebaAnalitosByHospital(CorePruebaAnalitosDTO dto) {
		// The principal must be a UsuarioAdminDTO; any other principal type fails here with a
		// ClassCastException before the permission check runs.
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		
		// 23: module checked for laboratory battery permissions
		if(adminPermisosDAO.validarPermisoMyBatis(usuario, 23,dto.getHospital())){
			// The permission check and the query both use dto.getHospital(), so a user only lists
			// tests of hospitals where module 23 is granted.
			return new RespuestaGenerica(OK, msjOK, "listaPruebas",bateriaEstudiosDAOMybatis.obtenerPruebasByHospital(dto.getHospital()));
		}else{
			throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
		}

	}

	@Override
	public RespuestaGenerica obtenPrestacionLaboratorio(Integer hospitalId) {
		// Plain pass-through of the hospital id, with the list keyed "listaPrestaciones1".
		return new RespuestaGenerica(OK, msjOK, "listaPrestaciones1",bateriaEstudiosDAOMybatis.listaPrestacionesLab(hospitalId));
	}

	@Override
	public RespuestaGenerica obtenerProducto(NomProductoPrestacionDTO dto) {
		return new RespuestaGenerica(OK, msjOK, "listaProducto",bateriaEstudiosDAOMybatis.listaProductoPresta(dto));
	}

	@Override
	public RespuestaGenerica agregarBateriaPrestacion(CorePruebaAnalitosDTO dto) {
		// A null coreBateriaPrestacionId selects the insert of a new row; any other value loads
		// that row and overwrites it.
		CoreBateriaPrestacionDTO core = new CoreBateriaPrestacionDTO();
		if(dto.getCoreBateriaPrestacionId() == null) {
			try {
				core.setHospitalId(dto.getHospitalId());
				core.setBateriaPruebaId(dto.getBateriaPruebaId());
				core.setProductoPrestacionId(dto.getProductoPrestacionId());
				core.setTipoPrestacionId(dto.getTipoPrestacionId());
				core.setFechaRegistro(new Date());
				// Audit fields come from the server clock and the authenticated user name, not
				// from the request.
				core.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
				bateriaEstudiosDAOMybatis.guardarCoreBateriaPrestacion(core);
			}catch (Exception e) {
				return new RespuestaGenerica(ERROR, "Ocurrió un error al intentar guardar.");
			}
		}else {
			try {
				// If the lookup yields null, the first setter throws a NullPointerException, and
				// the catch below turns it into the edit error response.
				CoreBateriaPrestacionDTO prueba = bateriaEstudiosDAOMybatis.obtenerCoreBateriaPrestacion(dto.getCoreBateriaPrestacionId());
				prueba.setHospitalId(dto.getHospitalId());
				prueba.setBateriaPruebaId(dto.getBateriaPruebaId());
				prueba.setProductoPrestacionId(dto.getProductoPrestacionId());
				prueba.setTipoPrestacionId(dto.getTipoPrestacionId());
				// Editing also resets the registration date and user, so the row shows the last
				// writer rather than the creator.
				prueba.setFechaRegistro(new Date());
				prueba.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
				bateriaEstudiosDAOMybatis.actualizaCoreBateriaPrestacion(prueba);
			}catch (Exception e) {
				return new RespuestaGenerica(ERROR, "Ocurrió un error al intentar editar.");
			}
		}
		// Reached only when the insert or update finished without an exception; on this path the
		// DAO's return value is not inspected.
		return new RespuestaGenerica(OK, msjOK);
	}

	@Override
	public RespuestaGenerica obtenerPrestacionBateria(CorePruebaAnalitosDTO dto) {
		// The whole DTO is handed to the DAO as the query filter.
		return new RespuestaGenerica(OK, msjOK, "listaBateria",bateriaEstudiosDAOMybatis.obtenerPrestacionBateria(dto));
	}

	@Override
	public RespuestaGenerica obtenerPruebaAnalitosActivos(CorePruebaAnalitosDTO dto) {
		
		return null;
	}

	@Override
	public RespuestaGenerica agregarPruebaAnalito(CorePruebaAnalitosDTO dto) {
		// Applies the same module 23 check as the hospital test list, against dto.getHospital(),
		// before anything is built.
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();

		if(adminPermisosDAO.validarPermisoMyBatis(usuario, 23,dto.getHospital())){
			CoreBateriaPruebaDTO prueba = new CoreBateriaPruebaDTO();
			// Maps the DTO onto the stored row: bateriaPruebaId becomes pruebaId, the valorRef
			// fields become the valorReferencia fields, and idiomaAppId is fixed at 1.
			prueba.setPruebaId(dto.getBateriaPruebaId());
			prueba.setHospitalId(dto.getHospital());
			prueba.setEdadRangoMin(dto.getEdadRangoMin());
			prueba.setEdadRangoMax(dto.getEdadRangoMax());
			prueba.setValorReferenciaMin(dto.getValorRefMin());
			prueba.setValorReferenciaMax(dto.getValorRefMax());
			prueba.setUnidadMedicion(dto.getUnidadMedicion());
			prueba.setIdiomaAppId(1);
			prueba.setEstatus(dto.getEstatus());
			prueba.setFechaRegistro(new Date());
			prueba.setProductoPrestacionId(dto.getProductoPrestacionId());
			prueba.setTipoPrestacionId(dto.getTipoPrestacionId());
			prueba.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
			// Succeeds only when the DAO returns exactly 1; any other value, such as 0, gives an
			// ERROR response without throwing.
			if(bateriaEstudiosDAOMybatis.guardarCoreBateriaPrueba(prueba).intValue() == 1) {
				return new RespuestaGenerica(OK, msjOK);
			}else {
				return new RespuestaGenerica(ERROR, "Ocurrió un error al intentar guardar.");
			}
		}else{
			// Throwing here instead of returning ERROR rolls back the transaction and leaves error
			// handling to the caller.
			throw new RuntimeException("El usuario no tiene permisos para realizar esta accioón.");
		}
		

	}

	@Override
	public RespuestaGenerica agregarListaPruebaAnalitos(List<CorePruebaAnalitosDTO> dto) {
		// The whole list is validated before anything is written, so a batch is either refused as
		// a whole or processed.
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();

		// An empty list succeeds at once, with no permission check and no database call; this also
		// keeps dto.get(0) below from failing.
		if(dto.isEmpty()) {
			return new RespuestaGenerica(OK, msjOK);
		}
		boolean permitido = adminPermisosDAO.validarPermisoMyBatis(usuario, 23,dto.get(0).getHospital());
		// Checks each element's hospital and stops at the first refusal. For hospitals [5, 5, 7]
		// where the user has no rights on 7, the third check sets permitido to false and nothing
		// is inserted.
		for(int i=1; permitido && i<dto.size(); i++) {
			permitido = adminPermisosDAO.validarPermisoMyBatis(usuario, 23,dto.get(i).getHospital());
		}

		if(permitido){
			// Rows are inserted one at a time in list order, using the same field mapping as
			// agregarPruebaAnalito.
			for(int i=0; i<dto.size(); i++) {
				CoreBateriaPruebaDTO prueba = new CoreBateriaPruebaDTO();
				prueba.setPruebaId(dto.get(i).getBateriaPruebaId());
				prueba.setHospitalId(dto.get(i).getHospital());
				prueba.setEdadRangoMin(dto.get(i).getEdadRangoMin());
				prueba.setEdadRangoMax(dto.get(i).getEdadRangoMax());
				prueba.setValorReferenciaMin(dto.get(i).getValorRefMin());
				prueba.setValorReferenciaMax(dto.get(i).getValorRefMax());
				prueba.setProductoPrestacionId(dto.get(i).getProductoPrestacionId());
				prueba.setTipoPrestacionId(dto.get(i).getTipoPrestacionId());
				prueba.setUnidadMedicion(dto.get(i).getUnidadMedicion());
				prueba.setIdiomaAppId(1);
				prueba.setEstatus(dto.get(i).getEstatus());
				prueba.setFechaRegistro(new Date());
				prueba.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
				// The first element whose save does not return 1 ends the loop with an ERROR
				// response, and later elements are not attempted.
				if(bateriaEstudiosDAOMybatis.guardarCoreBateriaPrueba(prueba).intValue() != 1) {
					return new RespuestaGenerica(ERROR, "Ocurrió un error al intentar guardar.");
				}
			}
			return new RespuestaGenerica(OK, msjOK);
		}else{
			throw new RuntimeException("El usuario no tiene permisos para realizar esta accioón.");
		}
	}

	@Override
	public RespuestaGenerica editarPruebaAnalito(CorePruebaAnalitosDTO dto) {
		
		// The DTO's id names the stored CoreBateriaPrueba row to change.
		Integer bateriaPruebaId = dto.getId();
		CoreBateriaPruebaDTO prueba = bateriaEstudiosDAOMybatis.obtenerCoreBateriaPrueba(bateriaPruebaId);
		
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();

		// Permission is checked against the hospital of the stored row, not any hospital in the
		// request. A missing row leaves prueba null, and this line then throws.
		if(adminPermisosDAO.validarPermisoMyBatis(usuario,  23,prueba.getHospitalId())){			
			// Only the reference values, age range, product/service ids and status change;
			// pruebaId, hospital, unit and audit fields keep their stored values.
			prueba.setValorReferenciaMax(dto.getValorRefMax());
			prueba.setValorReferenciaMin(dto.getValorRefMin());
			prueba.setEdadRangoMin(dto.getEdadRangoMin());
			prueba.setEdadRangoMax(dto.getEdadRangoMax());
			prueba.setProductoPrestacionId(dto.getProductoPrestacionId());
			prueba.setTipoPrestacionId(dto.getTipoPrestacionId());
			prueba.setEstatus(dto.getEstatus());
			if(bateriaEstudiosDAOMybatis.actualizarCoreBateriaPrueba(prueba).intValue() == 1) {
				return new RespuestaGenerica(OK, msjOK);
			}else {
				return new RespuestaGenerica(ERROR, "Ocurrió un error al intentar eliminar.");
			}

		}else{
			throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
		}

	}

	@Override
	public RespuestaGenerica eliminarPrueba(CorePruebaAnalitosDTO dto) {
		// Loads the stored row first so that its hospital drives the permission check, as in
		// editarPruebaAnalito.
		Integer bateriaPruebaId = dto.getId();
		CoreBateriaPruebaDTO prueba = bateriaEstudiosDAOMybatis.obtenerCoreBateriaPrueba(bateriaPruebaId);
		
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();

		if(adminPermisosDAO.validarPermisoMyBatis(usuario, 23,prueba.getHospitalId())){
			// logical delete: mark as inactive
			prueba.setEstatus(0);
			// The row stays in the table with status 0, and success again requires the DAO to
			// return exactly 1.
			if(bateriaEstudiosDAOMybatis.actualizarCoreBateriaPrueba(prueba).intValue() == 1) {
				return new RespuestaGenerica(OK, msjOK);
			}else {
				return new RespuestaGenerica(ERROR, "Ocurrió un error al intentar eliminar.");
			}
		}else{
			throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
		}

	}

}
