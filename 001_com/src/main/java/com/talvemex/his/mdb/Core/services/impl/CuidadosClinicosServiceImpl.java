/*
 * Maintains the clinical-care catalogue through the CoreCuidadosClinicosMybatis mapper, wrapping
 * every result in a RespuestaGenerica. None of these methods checks permissions or validates
 * input. The read methods return the mapper's lists under fixed keys with status OK. Adding builds
 * a new entity stamped with the current time and user. Editing and deleting first load the entry
 * by id and fail if it is absent, and deletion is soft, setting status 0. A write succeeds only
 * when the mapper reports exactly one affected row.
 */
package com.talvemex.his.mdb.Core.services.impl;

import com.talvemex.his.mdb.Core.dto.CoreCuidadosClinicosDTO;
import com.talvemex.his.mdb.Core.services.CuidadosClinicosService;
import com.talvemex.his.mdb.dao.mybatis.Core.CoreCuidadosClinicosMybatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("CuidadosClinicosService")
@Transactional
public class CuidadosClinicosServiceImpl implements CuidadosClinicosService{
	
	/**
	 * Status codes are read once from EstatusResponse and reused by every response built here.
	 */
	private int OK = EstatusResponse.OK.getEstatus();
	private int ERROR = EstatusResponse.ERROR.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";
	
	@SuppressWarnings("unused")
	private static final Logger logger = LoggerFactory.getLogger(CuidadosClinicosServiceImpl.class);
	
	@Autowired
	CoreCuidadosClinicosMybatis CuidadosClinicosDAO;
	

	@Override
	public RespuestaGenerica obtenerCuidadosClinicos(CoreCuidadosClinicosDTO dto) {
		RespuestaGenerica res;
		// Whatever the mapper returns, including an empty list, is passed through with status OK.
		res=new RespuestaGenerica(OK,msjOK,"listaCuidadosClinicos", CuidadosClinicosDAO.obtenerCuidadosClinicos(dto));		
		return res;
	}
	
	@Override
	public RespuestaGenerica obtenerCuidadosClinicosActivos(CoreCuidadosClinicosDTO dto) {
		RespuestaGenerica res;
		res=new RespuestaGenerica(OK,msjOK,"listaCuidadosClinicos", CuidadosClinicosDAO.obtenerCuidadosClinicosActivos(dto));		
		return res;
	}
	
	@Override
	public RespuestaGenerica obtenerCuidadosClinicosByTipo(CoreCuidadosClinicosDTO dto) {
		RespuestaGenerica res;
		// This variant uses a different result key, "listaCuidadosClinicosTpo".
		res=new RespuestaGenerica(OK,msjOK,"listaCuidadosClinicosTpo", CuidadosClinicosDAO.obtenerCuidadosClinicosByTipo(dto));
		return res;
	}

	@Override
	public RespuestaGenerica agregarCuidadosClinicos(CoreCuidadosClinicosDTO dto) {
		CoreCuidadosClinicosDTO cuidadosClinicos = new CoreCuidadosClinicosDTO();
		CuidadosClinicosDAO.obtenerCuidadoClinicoTipoId(dto.getCuidadoClinicoTipoId());
		CuidadosClinicosDAO.admHospital(dto.getHospitalId());
		cuidadosClinicos.setNombre(dto.getNombre());
		cuidadosClinicos.setCve(dto.getCve());
		cuidadosClinicos.setDescripcion(dto.getDescripcion());
		// The id comes from the dto, so the caller decides what id the insert receives.
		cuidadosClinicos.setCuidadoClinicoId(dto.getCuidadoClinicoId());
		cuidadosClinicos.setEstatus(dto.getEstatus());
		// The registration time and user come from the server and the security context, not from
		// the dto.
		cuidadosClinicos.setFechaRegistro(new Date());
		cuidadosClinicos.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
		cuidadosClinicos.setValorDefault(dto.getValorDefault());
		cuidadosClinicos.setCuidadoClinicoTipoId(dto.getCuidadoClinicoTipoId());
		cuidadosClinicos.setHospitalId(dto.getHospitalId());
		// Any affected-row count other than 1 is reported as a save error.
		if(CuidadosClinicosDAO.guardarCuidadosClinicos(cuidadosClinicos).intValue()==1){
			return new RespuestaGenerica(OK,msjOK);
		}
		return new RespuestaGenerica(ERROR,"Ocurri\u00f3 un error al intentar guardar");
	}

	@Override
	public RespuestaGenerica editarCuidadosClinicos(CoreCuidadosClinicosDTO dto) {
		// Loads the stored entry first so that fields not copied below keep their saved values.
		CoreCuidadosClinicosDTO cuidadosClinicos = CuidadosClinicosDAO.obtenerCuidadosClinicosById(dto.getCuidadoClinicoId());
		if(cuidadosClinicos == null){
			return new RespuestaGenerica(ERROR,"No se encontr\u00f3 el registro");
		}
		CuidadosClinicosDAO.obtenerCuidadoClinicoTipoId(dto.getCuidadoClinicoTipoId());
		// Only name, cve, description, id, status and default value are overwritten; type,
		// hospital and registration data stay as loaded.
		cuidadosClinicos.setNombre(dto.getNombre());
		cuidadosClinicos.setCve(dto.getCve());
		cuidadosClinicos.setDescripcion(dto.getDescripcion());
		cuidadosClinicos.setCuidadoClinicoId(dto.getCuidadoClinicoId());
		cuidadosClinicos.setEstatus(dto.getEstatus());
		cuidadosClinicos.setValorDefault(dto.getValorDefault());
				
		if(CuidadosClinicosDAO.actualizaCuidadosClinicos(cuidadosClinicos).intValue()==1){
			return new RespuestaGenerica(OK,msjOK);
		}		
		return new RespuestaGenerica(ERROR,"Ocurri\u00f3 un error al intentar guardar");
	}

	@Override
	public RespuestaGenerica eliminarCuidadosClinicos(CoreCuidadosClinicosDTO dto) {
		CoreCuidadosClinicosDTO cuidadosClinicos = CuidadosClinicosDAO.obtenerCuidadosClinicosById(dto.getCuidadoClinicoId());	
		if(cuidadosClinicos == null){
			return new RespuestaGenerica(ERROR,"No se encontr\u00f3 el registro");
		}
		// Deletion only sets status 0 and keeps the row, so the entry remains readable by id.
		cuidadosClinicos.setEstatus(0);
		if(CuidadosClinicosDAO.actualizaCuidadosClinicos(cuidadosClinicos).intValue()==1){
			return new RespuestaGenerica(OK,msjOK);
		}
		return new RespuestaGenerica(ERROR,"Ocurri\u00f3 un error al intentar eliminar");
	}



}
