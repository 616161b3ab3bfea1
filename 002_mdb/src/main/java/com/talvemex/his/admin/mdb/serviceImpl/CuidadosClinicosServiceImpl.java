/*
 * Serves clinical-care catalog records: listing all, active-only or by type, adding, editing and
 * status-based deletion. Each method checks that the authenticated user holds permission code 23
 * for the relevant hospital, then delegates to the MyBatis mapper and wraps the result or the
 * affected-row outcome in a RespuestaGenerica. Reads and inserts take the hospital id from the
 * request DTO. Edit and delete first load the stored record and check against its hospital id, so
 * the check follows the stored row rather than the request. The class-level @Transactional gives
 * each public method its own transaction.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.admin.mdb.model.dto.UsuarioAdminDTO;
import com.talvemex.his.admin.mdb.repository.AdminPermisosDAO;
import com.talvemex.his.admin.mdb.service.CuidadosClinicosService;
import com.talvemex.his.mdb.Core.dto.CatCuidadosClinicosTipoDTO;
import com.talvemex.his.mdb.Core.dto.CoreCuidadosClinicosDTO;
import com.talvemex.his.mdb.dao.mybatis.Core.CoreCuidadosClinicosMybatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.Date;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("CuidadosClinicosService")
@Transactional
public class CuidadosClinicosServiceImpl implements CuidadosClinicosService {

	/**
	 * Status codes are read once per instance from EstatusResponse and reused in every response
	 * built here.
	 */
	private int OK = EstatusResponse.OK.getEstatus();
	private int ERROR = EstatusResponse.ERROR.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";

	 private static final Logger logger = LoggerFactory
	 .getLogger(CuidadosClinicosServiceImpl.class);

	@Resource
	private AdminPermisosDAO adminPermisosDAO;

	@Autowired
	CoreCuidadosClinicosMybatis CuidadosClinicosDAO;

	@Override
	public RespuestaGenerica obtenerCuidadosClinicos(CoreCuidadosClinicosDTO dto) {

		// A null authentication causes a NullPointerException on the next line, and a principal of
		// any type other than UsuarioAdminDTO causes a ClassCastException. Both happen before any
		// permission check.
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		if (adminPermisosDAO.validarPermisoMyBatis(usuario,
				23, dto.getHospitalId())) {
			return new RespuestaGenerica(OK, msjOK, "listaCuidadosClinicos",CuidadosClinicosDAO.obtenerCuidadosClinicos(dto));
		} else {
			// Denial is an unchecked exception rather than an error response, so Spring rolls back
			// the surrounding transaction by default and the caller must handle it as a failure.
			throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
		}

	}

	@Override
	public RespuestaGenerica obtenerCuidadosClinicosActivos(CoreCuidadosClinicosDTO dto) {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		if (adminPermisosDAO.validarPermisoMyBatis(usuario,
				23, dto.getHospitalId())) {
			return new RespuestaGenerica(OK, msjOK, "listaCuidadosClinicos",CuidadosClinicosDAO.obtenerCuidadosClinicosActivos(dto));
		} else {
			throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
		}
	}

	@Override
	public RespuestaGenerica obtenerCuidadosClinicosByTipo(CoreCuidadosClinicosDTO dto) {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		if (adminPermisosDAO.validarPermisoMyBatis(usuario,
				23, dto.getHospitalId())) {
			// This result uses the key "listaCuidadosClinicosTpo", not "listaCuidadosClinicos", so
			// clients must read it under that key.
			return new RespuestaGenerica(OK, msjOK, "listaCuidadosClinicosTpo",CuidadosClinicosDAO.obtenerCuidadosClinicosByTipo(dto));
		} else {
			throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
		}

	}

	@Override
	public RespuestaGenerica agregarCuidadosClinicos(CoreCuidadosClinicosDTO dto) {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		if (adminPermisosDAO.validarPermisoMyBatis(usuario,
				23, dto.getHospitalId())) {
			
			// Registration date and user are always set on the server from the clock and the
			// security context, overwriting any values sent by the client.
			dto.setFechaRegistro(new Date());
			dto.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
			// Success requires exactly one inserted row. Any other count yields an ERROR response
			// without throwing, so the transaction is not rolled back on this path.
			if(CuidadosClinicosDAO.guardarCuidadosClinicos(dto) == 1){
				return new RespuestaGenerica(OK, msjOK);
			}else{
				return new RespuestaGenerica(ERROR, "Ocurrió un error al intentar guardar");
			}
			
		} else {
			throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
		}

	}

	@Override
	public RespuestaGenerica editarCuidadosClinicos(CoreCuidadosClinicosDTO dto) {
		// The record is loaded before the permission check, so an unknown id returns "not found"
		// to any caller.
		CoreCuidadosClinicosDTO cuidadosClinicos = CuidadosClinicosDAO.obtenerCuidadosClinicosById(dto.getCuidadoClinicoId());
		if (cuidadosClinicos == null) {
			return new RespuestaGenerica(ERROR, "No se encontró el registro");
		}
		// The type is resolved by the requested type id, and its getCuidadosClinicosId value
		// becomes the stored type id on the next assignments.
		CatCuidadosClinicosTipoDTO cuidadosClinicosTipo = CuidadosClinicosDAO.obtenerCuidadoClinicoTipoId(dto.getCuidadoClinicoTipoId());
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		if (adminPermisosDAO.validarPermisoMyBatis(usuario,
				23, cuidadosClinicos.getHospitalId())) {

			// Only these six fields come from the request. The hospital and registration fields
			// keep their stored values.
			cuidadosClinicos.setNombre(dto.getNombre());
			cuidadosClinicos.setCve(dto.getCve());
			cuidadosClinicos.setDescripcion(dto.getDescripcion());
			cuidadosClinicos.setCuidadoClinicoTipoId(cuidadosClinicosTipo.getCuidadosClinicosId());
			cuidadosClinicos.setEstatus(dto.getEstatus());
			cuidadosClinicos.setValorDefault(dto.getValorDefault());

			if(CuidadosClinicosDAO.actualizaCuidadosClinicos(cuidadosClinicos) == 1){
				return new RespuestaGenerica(OK, msjOK);
			}else{
				return new RespuestaGenerica(ERROR, "Ocurrió un error al intentar guardar");
			}

		} else {
			throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
		}

	}

	@Override
	public RespuestaGenerica eliminarCuidadosClinicos(CoreCuidadosClinicosDTO dto) {
		CoreCuidadosClinicosDTO cuidadosClinicos = CuidadosClinicosDAO.obtenerCuidadosClinicosById(dto.getCuidadoClinicoId());
		if (cuidadosClinicos == null) {
			return new RespuestaGenerica(ERROR, "No se encontró el registro");
		}
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		if (adminPermisosDAO.validarPermisoMyBatis(usuario,
				23, cuidadosClinicos.getHospitalId())) {

			// Deletion only sets status 0 and rewrites the row through the same update used by
			// editing. The record stays in the table.
			cuidadosClinicos.setEstatus(0);
			
			if(CuidadosClinicosDAO.actualizaCuidadosClinicos(cuidadosClinicos) == 1){
				return new RespuestaGenerica(OK, msjOK);
			}else{
				return new RespuestaGenerica(ERROR, "Ocurrió un error al intentar eliminar");
			}
			
		} else {
			throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
		}

	}

}
