/*
 * Spring service that answers with RespuestaGenerica wrappers for the rapid-response team screens.
 * The two interconsultation-response methods hand the DTO to RespuestaInterconsultaService and
 * return its answer unchanged. The treatment-unit list is found by resolving the logged-in user's
 * role to a hospital and then querying that hospital's units. The responsible-staff list is a
 * plain MyBatis query. Every response built here carries status OK and msjOK.
 */
package com.talvemex.his.mdb.services.impl;

import com.talvemex.his.mdb.URG.services.impl.ListaUrgenciasServiceImpl;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.adm.UnidadTratamientoDAO;
import com.talvemex.his.mdb.dao.mybatis.adm.EquipoRespuestaInmediataDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.RespuestaInterconsultaDTO;
import com.talvemex.his.mdb.dto.adm.EquipoRespuestaInmediataDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.UnidadTratamientoDTO;
import com.talvemex.his.mdb.services.EquipoRespuestaInmediataService;
import com.talvemex.his.mdb.services.RespuestaInterconsultaService;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Service("EquipoRespuestaInmediataService")
public class EquipoRespuestaInmediataServiceImpl implements	EquipoRespuestaInmediataService {

	@Resource
	private HospitalDAO hospitalDAO;
	
	@Resource
	private UnidadTratamientoDAO unidadTratamientoDAO;
	
	@Autowired
	private EquipoRespuestaInmediataDAOMyBatis equipoRespuestaInmediataDAOMyBatis;

	@Autowired
	private RespuestaInterconsultaService respuestaInterconsultaService;
	

	private static final Logger logger = LoggerFactory.getLogger(ListaUrgenciasServiceImpl.class);

	/**
	 * Shared status and message for the responses this class builds itself; the delegating methods
	 * return whatever status the other service sets.
	 */
	private int OK = EstatusResponse.OK.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";
	
	@Override
	public RespuestaGenerica guardarRespuestaInterconsulta(
			RespuestaInterconsultaDTO respuestaInterconsultaDTO) {
		return respuestaInterconsultaService.guardarRespuestaInterconsulta(respuestaInterconsultaDTO);
	}

	@Override
	public RespuestaGenerica eliminarRespuestaInterconsulta(
			RespuestaInterconsultaDTO respuestaInterconsultaDTO) {
		return respuestaInterconsultaService.eliminarRespuestaInterconsulta(respuestaInterconsultaDTO);
	}

	@Override
	public RespuestaGenerica obtenerListaUnidadTratamiento() {
		Map<String, Object> indexDataMap = new HashMap<String, Object>();
		// Requires an authenticated security context, because the user name is the only input used
		// to find the hospital.
		String usuario = SecurityContextHolder.getContext().getAuthentication().getName();
		// The role comes back as a string and is parsed to an int, so a non-numeric role throws
		// NumberFormatException.
		int rolId = Integer.valueOf(new SecurityUtil().getRole(usuario));
		// The hospital depends on the role id, not on the user directly, so users who share a role
		// get the same unit list.
		HospitalDTO hospitalDTO = hospitalDAO.obtenerIdHospitalMybatis(rolId);										
		// The module argument 4 and the flag false are fixed here and are not taken from the
		// caller.
		List<UnidadTratamientoDTO> $unidadTratamientoDTOList = unidadTratamientoDAO.obtenerUnidadesTratamientoModuloHospital(hospitalDTO.getHospitalId(), 
											Integer.valueOf(4), Boolean.valueOf(false));
		// Clients read the list as indexDataMap.unidadTratamientoDTOList, because the map is
		// nested under a second key below.
		indexDataMap.put("unidadTratamientoDTOList", $unidadTratamientoDTOList);
		return new RespuestaGenerica(OK, msjOK, "indexDataMap", indexDataMap);
	}

	@Override
	public RespuestaGenerica obtenerListaResponsablesUrgencias() {
		List<EquipoRespuestaInmediataDTO> equipoRespuestaInmediataDTOList = equipoRespuestaInmediataDAOMyBatis.obtenerListaResponsableUrg();
		// The response key is spelled "listaresposables", and clients must use that exact key.
		return new RespuestaGenerica(OK, msjOK, "listaresposables", equipoRespuestaInmediataDTOList);
	}

}
