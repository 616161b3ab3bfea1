/*
 * Manages the Erio entries attached to basic services. Listing by hospital runs without any
 * permission check. Saving requires permission 14 on the hospital of the parent basic service.
 * Deleting requires permission 13 on the hospital of the stored Erio catalogue entry. A failed
 * check throws a RuntimeException, which rolls back the class-level transaction.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.admin.mdb.model.dto.CatServErioDTO;
import com.talvemex.his.admin.mdb.model.dto.UsuarioAdminDTO;
import com.talvemex.his.admin.mdb.repository.AdminPermisosDAO;
import com.talvemex.his.admin.mdb.repository.mybatis.ServErioDAOMyBatisAdmin;
import com.talvemex.his.admin.mdb.service.ServErioService;
import com.talvemex.his.mdb.dao.mybatis.adm.ServBasicoDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.ServBasicoDTO;
import com.talvemex.his.mdb.dto.adm.ServErioDTO;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("ServErioService")
@Transactional
public class ServErioServiceImpl implements ServErioService {

	@Resource
	private AdminPermisosDAO adminPermisosDAO;
	@Autowired
	private ServBasicoDAOMyBatis servBasicoDAOMyBatis;
	@Autowired
    private ServErioDAOMyBatisAdmin servErioDAOMyBatisAdmin;
	/**
	 * This status code and message are shared by every success response here.
	 */
	private int OK=  EstatusResponse.OK.getEstatus();
    private String  msjOK =  "Servicio ejecutado correctamente";
	
	@Override
	public RespuestaGenerica obtenerServicioErio(Integer hospitalId) {
            // The list is returned under "opcionesErio" without reading the security context.
            return new RespuestaGenerica(OK, msjOK, "opcionesErio", servErioDAOMyBatisAdmin.obtenerServicoesErio(hospitalId));
	}
	
	@Override
    public RespuestaGenerica guardarServErio(ServErioDTO servErioDTO) throws IllegalAccessException, InvocationTargetException{
    	Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		// The hospital to authorize comes from the parent basic service, loaded by servBasicoId,
		// not from the Erio DTO itself.
		ServBasicoDTO servBasico =servBasicoDAOMyBatis.obtenerServBasicosId(servErioDTO.getServBasicoId());
    	if (adminPermisosDAO.validarPermisoMyBatis(usuario, 14,servBasico.getHospitalId())){
    		// New entries are stamped with the current time and estatus 1 on the server, replacing
    		// any caller values.
    		servErioDTO.setFechaRegistro(new Date());
    		servErioDTO.setEstatus(1);
        return new RespuestaGenerica(OK, msjOK, "exito", servErioDAOMyBatisAdmin.guardarServErio(servErioDTO));
    }else{
		throw new RuntimeException("El usuario no tiene permiso para realizar esta accion");}
    }

	@Override
	public RespuestaGenerica borrarErio(ServErioDTO servErioDTO) {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		
		// The entry is loaded by erioId so that permission 13 is checked against the hospital
		// stored with it; the DAO then receives the caller's DTO.
		CatServErioDTO servErio =servErioDAOMyBatisAdmin.obtenerCatServErio(servErioDTO.getErioId()) ;
    	
    	if (adminPermisosDAO.validarPermisoMyBatis(usuario, 13,servErio.getHospitalId())){
    		return new RespuestaGenerica(OK, msjOK, "exito", servErioDAOMyBatisAdmin.borrarErio(servErioDTO));
    }else{
		throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");}

	}

}
