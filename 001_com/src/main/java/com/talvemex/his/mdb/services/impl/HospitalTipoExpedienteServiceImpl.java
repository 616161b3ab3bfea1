/*
 * Service for the links between hospitals and record types. Saving stamps the current user and
 * time and then persists through HospitalTipoExpedienteDAO, and deleting goes through the same
 * DAO. The table listing and the lookup by id use the MyBatis mapper instead. There is no
 * class-level annotation, so each method carries its own @Transactional. Every method returns
 * status OK wrapped around the DAO result.
 */
package com.talvemex.his.mdb.services.impl;

import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.adm.HospitalTipoExpedienteDAO;
import com.talvemex.his.mdb.dao.mybatis.HospitalTipoExpedienteMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.HospitalTipoExpedienteDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.services.HospitalTipoExpedienteService;
import com.talvemex.his.mdb.services.adm.CamaService;

import java.util.Date;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("HospitalTipoExpedienteService")
public class HospitalTipoExpedienteServiceImpl implements HospitalTipoExpedienteService {

	/**
	 * Log output from this class appears under the CamaService logger category.
	 */
	private static final Logger logger = LoggerFactory.getLogger(CamaService.class);
	/** Obtiene el acceso a la BD*/
	@Resource
	private HospitalTipoExpedienteDAO hospitalTipoExpedienteDAO;
	
	@Resource
	private HospitalDAO hospitalDAO;

	@Autowired
	HospitalTipoExpedienteMyBatis hospitalTipoExpDAO;
	
	@Transactional
	@Override
	public RespuestaGenerica guardarHospitalTipoExpediente(HospitalTipoExpedienteDTO hospitalTipoExpedienteDTO) {
			// Overwrites any user and date sent by the client with the authenticated user and the
			// server time; this changes the caller's DTO object.
			hospitalTipoExpedienteDTO.setUsuario(SecurityContextHolder.getContext().getAuthentication().getName());		
			hospitalTipoExpedienteDTO.setFecha(new Date());
			
			// The message says "datos obtenidos" even for a save; clients read the DAO result
			// under the key "exito".
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente","exito", 
					hospitalTipoExpedienteDAO.guardarTipoExpediente(hospitalTipoExpedienteDTO));
	}
	
	@Transactional
	@Override
	public RespuestaGenerica eliminarHospitalTipoExpediente(HospitalTipoExpedienteDTO hospitalTipoExpedienteDTO) {
		
			// Status is OK whatever the DAO returns, so clients must inspect the value under
			// "exito" to know what was deleted.
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos eliminados correctamente","exito", 
					hospitalTipoExpedienteDAO.eliminarTipoExpediente(hospitalTipoExpedienteDTO));
	}
	
	@Transactional
	@Override
	public RespuestaGenerica obtenTablaHTExp() {
		
		// The full table comes from the MyBatis mapper under the key "listaHospitalTEX".
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos extraidos","listaHospitalTEX",hospitalTipoExpDAO.obtenTablaHTExp());

	}

	@Transactional
	@Override
	public RespuestaGenerica obtExpById(HospitalTipoExpedienteDTO hospitalTipoExpedienteDTO) {
			// The DTO serves as the lookup criteria, and the matching record is returned under
			// "exito".
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos extraidos","exito",hospitalTipoExpDAO.obtExpById(hospitalTipoExpedienteDTO));
	}

	
	
}
