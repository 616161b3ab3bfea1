/*
 * CRUD service for external hospitals, backed only by HospitalesExternosDAOMyBatis. Creation
 * stamps the registration date and the logged-in user before inserting. Update and delete pass the
 * DTO through unchanged, and the three list methods wrap the query results. Each method is
 * separately @Transactional and always reports status OK with the same message.
 */
package com.talvemex.his.mdb.services.impl;

import com.talvemex.his.mdb.dao.mybatis.HospitalesExternosDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.HospitalExternoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.services.HospitalesExternosService;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("hospitalesExternosService")
public class HospitalesExternosServiceImpl implements HospitalesExternosService {

	private static final Logger logger = LoggerFactory.getLogger(HospitalesExternosServiceImpl.class);
	

	@Autowired
	HospitalesExternosDAOMyBatis hospitalesExternosDAOMyBatis;
	
	@Transactional
	@Override
	public RespuestaGenerica guardarHospitalesExternos(HospitalExternoDTO hospitalesExternosD) {
			// An authenticated context is required; getName supplies the registering user for the
			// audit fields.
			Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			String name = auth.getName(); //get logged in username
			// Server-side audit values replace anything the client put in these two fields.
			hospitalesExternosD.setFechaRegistro(new Date());
			hospitalesExternosD.setUsuarioRegistro(name);
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente","exito", 
					hospitalesExternosDAOMyBatis.guardarAdmHospitalExterno(hospitalesExternosD));
	}
	
	@Transactional
	@Override
	public RespuestaGenerica modificarHospitalesExternos(HospitalExternoDTO hospitalesExternosDTO) {
			// The update does not touch the audit fields, so the DTO is persisted exactly as the
			// caller sent it.
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente","exito", 
					hospitalesExternosDAOMyBatis.actualizarAdmHospitalExterno(hospitalesExternosDTO));
	}
	
	@Transactional
	@Override
	public RespuestaGenerica eliminarHospitalesExternos(HospitalExternoDTO hospitalesExternosDTO) {
			// The DAO result is returned without checking, so status stays OK even if no row
			// matched.
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente","exito", 
					hospitalesExternosDAOMyBatis.eliminarAdmHospitalExterno(hospitalesExternosDTO));
	}
	
	@Transactional
	@Override
	public RespuestaGenerica listarHospitalesExternos() {
			// The full list and the filtered list below share the key "listaHospitalesExternos",
			// so a client can read either one the same way.
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente","listaHospitalesExternos",
					hospitalesExternosDAOMyBatis.listarHospitalesExternos());
	}	

	@Transactional
	@Override
	public RespuestaGenerica listarHospitalesExternosBytipo(HospitalExternoDTO hospitalesExternosDTO) {
			// The filter criteria are whatever fields the caller set on the DTO.
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente","listaHospitalesExternos",
					hospitalesExternosDAOMyBatis.listarHospitalesExternosBytipo(hospitalesExternosDTO));
	}	
	
	@Transactional
	@Override
	public RespuestaGenerica listarHospitalesInternos() {
			// Internal hospitals come back under the different key "listaHospitales".
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente","listaHospitales",
					hospitalesExternosDAOMyBatis.listarHospitalesInternos());
	}	
}
