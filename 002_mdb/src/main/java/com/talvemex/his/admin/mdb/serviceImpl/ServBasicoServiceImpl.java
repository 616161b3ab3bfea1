/*
 * Handles a hospital's basic-service catalogue, and every public method first authorizes the
 * caller. Each takes the principal from SecurityContextHolder, casts it to UsuarioAdminDTO, and
 * calls validarPermisoMyBatis with permission 13 and a hospital id. If the check fails it throws a
 * RuntimeException. Under the class-level @Transactional this rolls back the transaction. For
 * lookups by id, updates and deletes, the hospital id comes from the stored record. Listings and
 * creates use the id passed in.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.admin.mdb.model.dto.UsuarioAdminDTO;
import com.talvemex.his.admin.mdb.repository.AdminPermisosDAO;
import com.talvemex.his.admin.mdb.service.ServBasicoService;
import com.talvemex.his.mdb.dao.mybatis.adm.ServBasicoDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.ServBasicoDTO;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.beanutils.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("ServBasicoService")
@Transactional
public class ServBasicoServiceImpl implements ServBasicoService {

	@Resource
	private AdminPermisosDAO adminPermisosDAO;
	@Autowired
    private ServBasicoDAOMyBatis servBasicoDAOMyBatis;

	/**
	 * This status code and message are shared by every success response in this class.
	 */
	private int OK=  EstatusResponse.OK.getEstatus();
    private String  msjOK =  "Servicio ejecutado correctamente";

    @Override
    public RespuestaGenerica obtenerServBasicosId(Integer servBasicoId) throws IllegalAccessException, InvocationTargetException {
    	Map<String, Object> informacion = new HashMap<>();
    	ServBasicoDTO servBasicoDTO = new ServBasicoDTO();
    	// The record is loaded before the permission check because the hospital to authorize comes
    	// from the stored record, not the caller.
    	ServBasicoDTO catServBasico = servBasicoDAOMyBatis.obtenerServBasicosId(servBasicoId);
    	
    	Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		// The cast assumes the authenticated principal is a UsuarioAdminDTO; any other principal
		// type fails with ClassCastException.
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		
    	
    	if (adminPermisosDAO.validarPermisoMyBatis(usuario, 13,catServBasico.getHospitalId())){
    		// The stored record is copied into a fresh DTO, with hospitalId set explicitly, and
    		// returned inside a map under "servbasico".
    		BeanUtils.copyProperties(servBasicoDTO, catServBasico);
        	servBasicoDTO.setHospitalId(catServBasico.getHospitalId());
        	informacion.put("servbasico", servBasicoDTO);
            return new RespuestaGenerica(OK, msjOK, informacion);	
    	}else{
    		throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");}
    
    }

    @Override
    public RespuestaGenerica obtenerServBasicaActivas(Integer hospitalId) {
    	Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
    	if (adminPermisosDAO.validarPermisoMyBatis(usuario, 13,hospitalId)){
            // Active services are listed under the key "unidades", the same key the other list
            // methods use.
            return new RespuestaGenerica(OK, msjOK, "unidades", servBasicoDAOMyBatis.obtenerServBasicaActivas(hospitalId));
    	}else{
    		throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");}
    }

    @Override
    public RespuestaGenerica obtenerServBasico(Integer hospitalId) {
    	Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
    	if (adminPermisosDAO.validarPermisoMyBatis(usuario, 13,hospitalId)){
        return new RespuestaGenerica(OK, msjOK, "unidades", servBasicoDAOMyBatis.obtenerServBasico(hospitalId));
    	}else{
			throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");}
    }

    @Override
    public RespuestaGenerica obtenerServiciosBasicosHospital(HospitalDTO dto) {
    	Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
    	// Permission is checked against the hospital id inside the DTO, which is also the filter
    	// passed to the DAO.
    	if (adminPermisosDAO.validarPermisoMyBatis(usuario, 13,dto.getHospitalId())){
    		return new RespuestaGenerica(OK, msjOK, "unidades", servBasicoDAOMyBatis.obtenerServiciosBasicosHospital(dto));
    	}else{
			throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");}
    }

    @Override
    public RespuestaGenerica guardarServBasico(ServBasicoDTO servBasicoDTO) throws IllegalAccessException, InvocationTargetException{
    	Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		
    	if (adminPermisosDAO.validarPermisoMyBatis(usuario, 13, servBasicoDTO.getHospitalId())){

        	// Any status other than exactly 1, including null, is stored as 0. For example, 2
        	// becomes 0 and 1 stays 1. indicaDefault is normalized the same way below.
        	if(servBasicoDTO.getStatus() == null || servBasicoDTO.getStatus() != 1){
        		servBasicoDTO.setStatus(0);
        		
        		
        	}
        	if(servBasicoDTO.getIndicaDefault() == null || servBasicoDTO.getIndicaDefault() != 1) {
				servBasicoDTO.setIndicaDefault(0);
			}
			// The registration date is always set on the server, replacing any value the caller
			// sent.
			servBasicoDTO.setFechaRegistro(new Date());
            return new RespuestaGenerica(OK, msjOK, "exito", servBasicoDAOMyBatis.guardarServBasico(servBasicoDTO));
    }else{
		throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");}
    }

    @Override
    public RespuestaGenerica actualizarServBasico(ServBasicoDTO servBasicoDTO) throws IllegalAccessException, InvocationTargetException{
    	Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
      
		// The update is authorized for both the stored record's hospital and the hospital in the
		// request. A user therefore cannot move a service into or out of a hospital they lack
		// permission 13 for.
		ServBasicoDTO servBasico = servBasicoDAOMyBatis.obtenerServBasicosId(servBasicoDTO.getServBasicoId());
    	if (adminPermisosDAO.validarPermisoMyBatis(usuario, 13,servBasico.getHospitalId())
    			&& adminPermisosDAO.validarPermisoMyBatis(usuario, 13,servBasicoDTO.getHospitalId())){
			// fechaRegistro is reset to the current time on every update, so it reflects the last
			// change and not the creation time.
			servBasicoDTO.setFechaRegistro(new Date());
        	return new RespuestaGenerica(OK, msjOK, "exito", servBasicoDAOMyBatis.actualizarServBasico(servBasicoDTO));
    }else{
		throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");}
    }

    @Override
    public RespuestaGenerica eliminarServBasico(ServBasicoDTO servBasicoDTO) {
    	Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		
    	// Authorization uses the hospital of the stored record, but the DAO receives the caller's
    	// DTO as sent.
    	ServBasicoDTO servBasico = servBasicoDAOMyBatis.obtenerServBasicosId(servBasicoDTO.getServBasicoId());
    	if (adminPermisosDAO.validarPermisoMyBatis(usuario, 13,servBasico.getHospitalId())){
        	return new RespuestaGenerica(OK, msjOK, "exito", servBasicoDAOMyBatis.eliminarServBasico(servBasicoDTO));
    }else{
		throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");}
    }
}
