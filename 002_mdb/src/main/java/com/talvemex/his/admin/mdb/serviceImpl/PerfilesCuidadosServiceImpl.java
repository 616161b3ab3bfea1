/*
 * Manages care profiles and the clinical cares attached to them: creating a profile, attaching a
 * care, deleting either, listing both, and renaming a profile. Each method reads the logged-in
 * UsuarioAdminDTO from the Spring Security context, works out which hospital the record belongs
 * to, and asks adminPermisosDAO whether that user holds permission 25 there before touching data.
 * The hospital comes from the request DTO for new profiles and profile listings, and otherwise
 * from a stored profile, clinical care or detail row read through the MyBatis mappers. Writes go
 * through perfilesCuidadosDAO and must report exactly one affected row; any other count, or a
 * denied permission, throws a RuntimeException so the surrounding transaction rolls back.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.admin.mdb.model.dto.CorePerfilCuidadosDetalleDTO;
import com.talvemex.his.admin.mdb.model.dto.CorePerfilesCuidadosDTO;
import com.talvemex.his.admin.mdb.model.dto.UsuarioAdminDTO;
import com.talvemex.his.admin.mdb.repository.AdminPermisosDAO;
import com.talvemex.his.mdb.dao.PerfilesCuidadosDAO;
import com.talvemex.his.admin.mdb.repository.mybatis.PerfilesCuidadosDAOMyBatisAdmin;
import com.talvemex.his.admin.mdb.service.PerfilesCuidadosService;
import com.talvemex.his.mdb.Core.dto.CoreCuidadosClinicosDTO;
import com.talvemex.his.mdb.dao.mybatis.Core.CoreCuidadosClinicosMybatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PerfilesCuidadosDTO;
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

@Service("perfilesCuidadosService")
public class PerfilesCuidadosServiceImpl implements PerfilesCuidadosService {
	
	private static final Logger logger = LoggerFactory.getLogger(PerfilesCuidadosServiceImpl.class);
	/**
	 * Performs every insert, update, delete and list query here; the other three collaborators
	 * only supply the permission answer or the hospital id to check.
	 */
	@Resource
	private PerfilesCuidadosDAO perfilesCuidadosDAO;
	
	@Resource
	private AdminPermisosDAO adminPermisosDAO;
	
	/**
	 * Used only to find the hospital of a clinical care before it is attached to a profile.
	 */
	@Autowired
	private CoreCuidadosClinicosMybatis coreCuidadosClinicosMybatis;

	/**
	 * Reads stored profiles and detail rows so their hospital can be checked before renaming,
	 * deleting or listing details.
	 */
	@Autowired
	private PerfilesCuidadosDAOMyBatisAdmin perfilesCuidadosDAOMyBatisAdmin;
	

	/**
	 * Creates a new profile for the hospital named in the DTO. Registration date and user come
	 * from the clock and the session, while both modification fields are cleared, so a new profile
	 * never keeps modification data sent by the client. Returns status OK with value 1 when one
	 * row is inserted.
	 */
	@Override
	@Transactional
	public RespuestaGenerica guardarPerfilesCuidados(PerfilesCuidadosDTO dto) {
		 Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		 // The principal must be a UsuarioAdminDTO; any other principal type makes this cast fail
		 // with ClassCastException.
		 UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		 //Validamos en hospital de admisión

		 boolean tienePermiso = false;
		 // The check uses the hospital id from the request itself, since the profile does not
		 // exist yet and cannot be looked up.
		 tienePermiso = adminPermisosDAO.validarPermisoMyBatis(usuario, 25, dto.getAdmHospitalByHospitalId());
		 if (tienePermiso) {
			 dto.setFechaModificacion(null);
			 dto.setFechaRegistro(new Date());
			 dto.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
			 dto.setUsuarioModificacion(null);
			 
			 //Realizamos el insert
			 int resultado = perfilesCuidadosDAO.SetPerfilesCuidados(dto);
			 if(resultado==1) {
				 return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos guardados correctamente", "exito", 1);
			 }
			 else {throw new RuntimeException("Error al guardar alta PERFILES.");}
		 }
		 else {throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");}
	}


	/**
	 * Attaches a clinical care to a profile by inserting a detail row and then updating the
	 * profile row with the same DTO. The permission check uses the hospital of the care as stored,
	 * not a hospital id sent by the client.
	 */
	@Override
	@Transactional
	public RespuestaGenerica guardarCuidadosPerfil(PerfilesCuidadosDTO dto) {
		 Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		 UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		 //Validar en hospital de admisión
		 
		 boolean tienePermiso = false;
		 // The care must exist, because its hospital id is read directly from the returned object
		 // on the next line.
		 CoreCuidadosClinicosDTO cuidadosClinicos = coreCuidadosClinicosMybatis.obtenerCuidadosClinicosById(dto.getCuidadoClinicoId());
		 tienePermiso = adminPermisosDAO.validarPermisoMyBatis(usuario, 25, cuidadosClinicos.getHospitalId());
		 if (tienePermiso) {

			//Mandar usuario de sesión
			 dto.setFechaRegistro(new Date());
			 dto.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
			 // Modification date and user start equal to the registration values, so both pairs
			 // hold the same timestamp and login name.
			 dto.setFechaModificacion(dto.getFechaRegistro());
			 dto.setUsuarioModificacion(dto.getUsuarioRegistro());
			 //Realizamos el insert
			 int resultadoPerfCuidados = perfilesCuidadosDAO.SetPerfilCuidadosDetalle(dto);
			 if(resultadoPerfCuidados==1) {
				
				 
				 // Runs only after the detail insert succeeded; if this update does not hit
				 // exactly one row, the exception below also rolls back that insert, since both
				 // run in one transaction.
				 int resultadoUpPC = perfilesCuidadosDAO.UpdatePerfilesCuidados(dto);
				 
				 if(resultadoUpPC==1) {
				 return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos guardados correctamente", "exito", 1);
				 }
				 else {throw new RuntimeException("Error al guardar cuidado al perfil.");}
				 
			 }
			 else {throw new RuntimeException("Error al guardar cuidado al perfil.");}
		 }
		 else {throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");}
	}


	/**
	 * Deletes either a whole profile or one detail row, chosen by which id the DTO carries; a
	 * profile id takes precedence, so a DTO with both ids deletes the profile. If neither id is
	 * set, nothing is deleted and OK is still returned.
	 */
	@Override
	@Transactional
	public RespuestaGenerica eliminarCuidadosDetalle(PerfilesCuidadosDTO dto) {
		if(dto.getPerfilId() != null) {
			CorePerfilesCuidadosDTO perfiles  = perfilesCuidadosDAOMyBatisAdmin.obtenerCorePerfilesCuidados(dto.getPerfilId());			
			Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
			//Validar en hospital de admisión

			boolean tienePermiso = false;
			tienePermiso = adminPermisosDAO.validarPermisoMyBatis(usuario, 25, perfiles.getHospitalId());
			if(tienePermiso) {
			 int resultado = perfilesCuidadosDAO.DeletePerfilesCuidados(dto.getPerfilId());
			 
			 if(resultado!=1) {throw new RuntimeException("Error al eliminar cuidados Detalle ");}
			}
			else {throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");}
		 }
		
		else if(dto.getCuidadoClinicoId() != null) {
			// The detail row is found by its own id, so the DTO must carry the detail id as well;
			// its hospital comes from the care nested inside the stored detail.
			CorePerfilCuidadosDetalleDTO perfilCuidadosDetalle = perfilesCuidadosDAOMyBatisAdmin.obtenerCorePerfilCuidadosDetalle(dto.getPerfilCuidadosDetalleId());

			Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
			//Validar en hospital de admisión

			boolean tienePermiso = false;
			tienePermiso = adminPermisosDAO.validarPermisoMyBatis(usuario, 25, perfilCuidadosDetalle.getCoreCuidadosClinicosDTO().getHospitalId());
			if(tienePermiso) {
				// Deletes by the id read back from the stored row rather than the DTO value.
				int resultado = perfilesCuidadosDAO.DeletePerfilCuidadosDetalle(perfilCuidadosDetalle.getPerfilCuidadosDetalleId());

				if(resultado!=1) {throw new RuntimeException("Error al eliminar cuidados Detalle ");}
			}
			else {throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");}
		}
		
		// Reached only when the chosen branch deleted exactly one row, or when neither branch ran.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos eliminados correctamente", "exito", 1);
	}


	/**
	 * Lists profiles matching the DTO, after checking permission against the hospital id given in
	 * the request.
	 */
	@Override
	@Transactional
	public RespuestaGenerica obtenerPerfiles(PerfilesCuidadosDTO perfilesCuidadosDTO) {
			
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		//Validar en hospital de usuario

		boolean tienePermiso = false;
		tienePermiso = adminPermisosDAO.validarPermisoMyBatis(usuario, 25, perfilesCuidadosDTO.getAdmHospitalByHospitalId());
		if(tienePermiso) {
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente ", "lista",
					perfilesCuidadosDAO.GetPerfilesCuidados(perfilesCuidadosDTO));
		}
		else {throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");}
	}


	/**
	 * Lists the detail rows of one profile; the hospital checked is the one stored on that
	 * profile, so the profile id must name an existing profile.
	 */
	@Override
	@Transactional
	public RespuestaGenerica obtenerPerfilesCuidadosDetalle(PerfilesCuidadosDTO dto) {
		 Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		 UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		 
		 boolean tienePermiso = false;
		 CorePerfilesCuidadosDTO perfiles  = perfilesCuidadosDAOMyBatisAdmin.obtenerCorePerfilesCuidados(dto.getPerfilId());
		 tienePermiso = adminPermisosDAO.validarPermisoMyBatis(usuario, 25, perfiles.getHospitalId());
		 if (tienePermiso) {

			 return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente ", "lista",
					 perfilesCuidadosDAO.GetPerfilCuidadosDetalle(dto.getPerfilId()));
		 }
		 else {throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");}
	}


	/**
	 * Renames a profile, stamping only the modification user and date; registration fields are not
	 * set here. Permission is checked against the stored profile's hospital.
	 */
	@Override
	@Transactional
	public RespuestaGenerica editarNombrePerfil(PerfilesCuidadosDTO dto) {

		CorePerfilesCuidadosDTO perfiles  = perfilesCuidadosDAOMyBatisAdmin.obtenerCorePerfilesCuidados(dto.getPerfilId());			

		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		 //Validacion en hospital de admisión
		 
		boolean tienePermiso = false;
		tienePermiso = adminPermisosDAO.validarPermisoMyBatis(usuario, 25, perfiles.getHospitalId());
		if (tienePermiso) {
			 
			 dto.setUsuarioModificacion(SecurityContextHolder.getContext().getAuthentication().getName());
			 dto.setFechaModificacion(new Date());
			 //Realizamos el update
			 int resultado = perfilesCuidadosDAO.UpdateNombrePerfilesCuidados(dto);
			 if(resultado==1) {
				 return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Actualizado correctamente", "exito", 1);
			 }
			 else {throw new RuntimeException("Error al actualizar nombre");}
		 }
		 else {throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");}
	}
	
}
