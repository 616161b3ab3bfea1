/*
 * Manages two kinds of links between billing product-services: package items, which attach a
 * component with a quantity to a parent package, and group items, which attach a member to a group
 * entry. Each write, and the group listing, first resolves the relevant product-service records
 * through facturacionDAOMyBatis to learn their hospital. It then asks adminPermisosDAO whether the
 * authenticated UsuarioAdminDTO holds permission 21 for that hospital. With permission, a DAO
 * write count of exactly 1 gives an OK response and any other count gives ERROR. Without it, a
 * RuntimeException is thrown, which under the class-level @Transactional rolls the transaction
 * back.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.admin.mdb.model.dto.AdmPrestacionesGrupoDTO;
import com.talvemex.his.admin.mdb.model.dto.UsuarioAdminDTO;
import com.talvemex.his.admin.mdb.repository.AdminPermisosDAO;
import com.talvemex.his.mdb.dao.PrestacionesPaquetesDAO;
import com.talvemex.his.admin.mdb.repository.mybatis.PrestacionesPaquetesDAOMyBatisAdmin;
import com.talvemex.his.admin.mdb.service.PrestacionesPaquetesService;
import com.talvemex.his.mdb.dao.mybatis.FAC.FacturacionDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.adm.PrestacionesPaquetesDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmPrestacionesPaquetesDTO;

import java.util.Date;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("PrestacionesPaquetesService")
@Transactional
public class PrestacionesPaquetesServiceImpl implements PrestacionesPaquetesService{

	/**
	 * Status codes and success text shared by the responses this service builds.
	 */
	private int OK = EstatusResponse.OK.getEstatus();
	private int ERROR = EstatusResponse.ERROR.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";
	
	private static final Logger logger = LoggerFactory.getLogger(PrestacionesPaquetesServiceImpl.class);
	
	/**
	 * Used only by consultarPrestacionesPaquete; the other package operations go through the
	 * MyBatis DAOs below.
	 */
	@Resource
	private PrestacionesPaquetesDAO prestacionesPaquetesDAO;

	@Resource
	private AdminPermisosDAO adminPermisosDAO;
	
	/**
	 * Source of the NomProductoPrestacionDTO lookups whose hospital id feeds each permission
	 * check.
	 */
	@Autowired
	FacturacionDAOMyBatis	facturacionDAOMyBatis;
	
	/**
	 * Handles package inserts, package edits and the group listing, while the Admin variant below
	 * loads single rows and handles package deletes and every group write.
	 */
	@Autowired
	PrestacionesPaquetesDAOMyBatis prestacionesPaquetesDAOMyBatis;
	
	@Autowired
	PrestacionesPaquetesDAOMyBatisAdmin prestacionesPaquetesDAOMyBatisAdmin;
	
	/**
	 * Both ids are resolved before the permission check, and the check uses the parent package's
	 * hospital (from getProductoPrestacionIdP). The stored ids come from the looked-up records
	 * rather than the request, and the new row starts active (estatus 1), stamped with the current
	 * time and the authenticated name.
	 */
	@Override
	public RespuestaGenerica agregarPrestacionPaquete(AdmPrestacionesPaquetesDTO paquetePrestacion) {
		
		AdmPrestacionesPaquetesDTO	paquete = new AdmPrestacionesPaquetesDTO();

		NomProductoPrestacionDTO	prestacionPaquete = facturacionDAOMyBatis.obtenerNomPrductoPrestacion(paquetePrestacion.getProductoPrestacionIdP());	
		NomProductoPrestacionDTO	prestacion = facturacionDAOMyBatis.obtenerNomPrductoPrestacion(paquetePrestacion.getProductoPrestacionId());
 
		// Assumes a logged-in user whose principal is a UsuarioAdminDTO; any other principal type
		// makes the cast throw ClassCastException.
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		

		if(adminPermisosDAO.validarPermisoMyBatis(usuario, 21, prestacionPaquete.getHospitalId())){

			paquete.setProductoPrestacionIdP(prestacionPaquete.getPrductoPrestacionId());
			paquete.setProductoPrestacionId(prestacion.getPrductoPrestacionId());		
			paquete.setCantidad(paquetePrestacion.getCantidad());
			paquete.setEstatus(1);
			paquete.setFechaRegistro(new Date());
			paquete.setUsuarioRegistra(SecurityContextHolder.getContext().getAuthentication().getName());		
			
			int resultado = prestacionesPaquetesDAOMyBatis.agregarPrestacionPaquete(paquete);
			// Zero or several affected rows return ERROR instead of throwing, so the method
			// returns normally and the transaction is not rolled back.
			if(resultado == 1){
				return new RespuestaGenerica(OK, msjOK);

			}else{
				return new RespuestaGenerica(ERROR, "Ocurrió un error al intentar guardar");
			}
		} else {
			throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
		}

	}

	/**
	 * Returns the package items matching the filter under the key "prestacionespaquete"; no
	 * hospital lookup or permission check is made here.
	 */
	@Override
	public RespuestaGenerica consultarPrestacionesPaquete(AdmPrestacionesPaquetesDTO prestacionPaquete) {
		
		return new RespuestaGenerica(OK, msjOK, "prestacionespaquete",prestacionesPaquetesDAO.consultarPrestacionesPaquete(prestacionPaquete));
	}
	
	/**
	 * Loads the stored item by prestacionPaqueteId and authorises against the hospital of its
	 * component product-service; the loaded row, not the request, is what gets deleted.
	 */
	@Override
	public RespuestaGenerica eliminarPrestacionPaquete(AdmPrestacionesPaquetesDTO paqueteP) {
		AdmPrestacionesPaquetesDTO	paquetePrestacion = prestacionesPaquetesDAOMyBatisAdmin.consultarPrestacionesPaquete(paqueteP.getPrestacionPaqueteId());

		NomProductoPrestacionDTO	prestacion = facturacionDAOMyBatis.obtenerNomPrductoPrestacion(paquetePrestacion.getProductoPrestacionId());
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		if(adminPermisosDAO.validarPermisoMyBatis(usuario, 21, prestacion.getHospitalId())){
			
			//Eliminar
			int resultado = prestacionesPaquetesDAOMyBatisAdmin.eliminarPrestacionPaquete(paquetePrestacion);
			if(resultado == 1)
				return new RespuestaGenerica(OK, msjOK);
			else{
				return new RespuestaGenerica(ERROR, "Ocurrió un error al intentar eliminar");
			}
		} else {
			throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
		}
	}
	
	/**
	 * Only cantidad is copied from the request onto the loaded row, so any other request fields
	 * are ignored; permission depends on the hospital of the item's component product-service.
	 */
	@Override
	public RespuestaGenerica editarPrestacionPaquete(AdmPrestacionesPaquetesDTO prestacion) {
		AdmPrestacionesPaquetesDTO	paquete = prestacionesPaquetesDAOMyBatisAdmin.consultarPrestacionesPaquete(prestacion.getPrestacionPaqueteId());
		NomProductoPrestacionDTO	prestacionPaquete = facturacionDAOMyBatis.obtenerNomPrductoPrestacion(paquete.getProductoPrestacionId());	
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();

		if(adminPermisosDAO.validarPermisoMyBatis(usuario, 21, prestacionPaquete.getHospitalId())){
			paquete.setCantidad(prestacion.getCantidad());

			int resultado = prestacionesPaquetesDAOMyBatis.editarPrestacionPaquete(paquete);
			if(resultado == 1){
				return new RespuestaGenerica(OK, msjOK);
			}else{
				return new RespuestaGenerica(ERROR, "Ocurrió un error al intentar editar");
			}
		} else {
			throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
		}
	}
	
	/**
	 * Resolves the group parent (IdP) and the member, then checks permission against the member's
	 * hospital; the new group row stores the looked-up ids, estatus 1, the current time and the
	 * authenticated name.
	 */
	@Override
	public RespuestaGenerica agregarPrestacionGrupo(AdmPrestacionesPaquetesDTO	prestacionGrupo) {
		AdmPrestacionesGrupoDTO	grupo = new AdmPrestacionesGrupoDTO();

		NomProductoPrestacionDTO	grupoPrestacion = facturacionDAOMyBatis.obtenerNomPrductoPrestacion(prestacionGrupo.getProductoPrestacionIdP());	
		NomProductoPrestacionDTO	prestacion = facturacionDAOMyBatis.obtenerNomPrductoPrestacion(prestacionGrupo.getProductoPrestacionId());
 
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();

		if(adminPermisosDAO.validarPermisoMyBatis(usuario, 21, prestacion.getHospitalId())){
			grupo.setNomPrductoPrestacionByProductoPrestacionIdG(grupoPrestacion.getPrductoPrestacionId());
			grupo.setNomPrductoPrestacionByProductoPrestacionId(prestacion.getPrductoPrestacionId());		
			// Group rows are created without a quantity; editarPrestacionGrupo can set one later.
			grupo.setCantidad(null);
			grupo.setEstatus(1);
			grupo.setFechaRegistro(new Date());
			grupo.setUsuarioRegistra(SecurityContextHolder.getContext().getAuthentication().getName());
			int resultado = prestacionesPaquetesDAOMyBatisAdmin.guardarrPrestacionGrupo(grupo);
			if(resultado == 1){
				return new RespuestaGenerica(OK, msjOK);

			}else{
				return new RespuestaGenerica(ERROR, "Ocurrió un error al intentar guardar");
			}

		} else {
			throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
		}

	}
	
	/**
	 * Permission depends on the hospital of the group parent given by getProductoPrestacionIdP;
	 * the filter DTO then goes unchanged to the listing query, whose result is returned under
	 * "prestacionesGrupo".
	 */
	@Override
	public RespuestaGenerica consultarPrestacionesGrupos(AdmPrestacionesPaquetesDTO grupo) {
		NomProductoPrestacionDTO	nomPrductoPrestacion = facturacionDAOMyBatis.obtenerNomPrductoPrestacion(grupo.getProductoPrestacionIdP());
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();

		if(adminPermisosDAO.validarPermisoMyBatis(usuario, 21, nomPrductoPrestacion.getHospitalId())){
			return new RespuestaGenerica(OK, msjOK, "prestacionesGrupo",prestacionesPaquetesDAOMyBatis.consultarPrestacionesGrupos(grupo));	
		} else {
			throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
		}

	}
	
	/**
	 * Loads the group row by prestacionGrupoId and authorises against the hospital of its group
	 * parent (the IdG field), then deletes the loaded row.
	 */
	@Override
	public RespuestaGenerica eliminarPrestacionGrupo(AdmPrestacionesPaquetesDTO prestacionGrupo) {
		AdmPrestacionesGrupoDTO	grupo = prestacionesPaquetesDAOMyBatisAdmin.obtenerPrestacionesGrupo(prestacionGrupo.getPrestacionGrupoId());
		NomProductoPrestacionDTO	grupoPrestacion = facturacionDAOMyBatis.obtenerNomPrductoPrestacion(grupo.getNomPrductoPrestacionByProductoPrestacionIdG());	
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();

		if(adminPermisosDAO.validarPermisoMyBatis(usuario, 21, grupoPrestacion.getHospitalId())){

			int resultado = prestacionesPaquetesDAOMyBatisAdmin.eliminarPrestacionesGrupo(grupo);
			if(resultado == 1){
				return new RespuestaGenerica(OK, msjOK);
			}else{
				return new RespuestaGenerica(ERROR, "Ocurrió un error al intentar eliminar");
			}
		} else {
			throw new RuntimeException("  El usuario no tiene permisos para realizar esta acción");
		}
	}
	
	/**
	 * Uses the same lookup and permission rule as eliminarPrestacionGrupo, then changes only
	 * cantidad on the loaded row before saving it.
	 */
	@Override
	public RespuestaGenerica  editarPrestacionGrupo(AdmPrestacionesPaquetesDTO prestacionGrupo) {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();

		AdmPrestacionesGrupoDTO	grupo = prestacionesPaquetesDAOMyBatisAdmin.obtenerPrestacionesGrupo(prestacionGrupo.getPrestacionGrupoId());
		NomProductoPrestacionDTO	grupoPrestacion = facturacionDAOMyBatis.obtenerNomPrductoPrestacion(grupo.getNomPrductoPrestacionByProductoPrestacionIdG());	
 
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();

		if(adminPermisosDAO.validarPermisoMyBatis(usuario, 21, grupoPrestacion.getHospitalId())){


			//Editar
			grupo.setCantidad(prestacionGrupo.getCantidad());
			int resultado = prestacionesPaquetesDAOMyBatisAdmin.editarPrestacionesGrupo(grupo);
			if(resultado == 1){
				return new RespuestaGenerica(OK, msjOK);
			}else{
				return new RespuestaGenerica(ERROR, "Ocurrió un error al intentar editar");
			}
		} else {
			throw new RuntimeException(" El usuario no tiene permisos para realizar esta acción");
		}

	}
}
