/*
 * Manages the event-detail lines of insurer agreements (list, add, edit, delete, copy), each
 * behind permission code 10 on the hospital that owns the data. List, add and copy find that
 * hospital by going from the agreement to its insurer-hospital link. Edit and delete go from the
 * stored detail event to its product's hospital id. The permission comes from the current Spring
 * Security principal, cast to UsuarioAdminDTO. A denial throws a RuntimeException, which, with the
 * class-level @Transactional, ends the call before any write is attempted.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.admin.mdb.model.dto.PacConvenioDetalleEventoAdminDTO;
import com.talvemex.his.admin.mdb.model.dto.UsuarioAdminDTO;
import com.talvemex.his.admin.mdb.repository.AdminPermisosDAO;
import com.talvemex.his.mdb.dao.PacConvenioDetalleEventoDAO;
import com.talvemex.his.admin.mdb.repository.mybatis.PacConvenioDetalleEventoDAOMyBatisAdmin;
import com.talvemex.his.admin.mdb.service.PacConvenioDetalleEventoService;
import com.talvemex.his.mdb.dao.mybatis.Core.EstudioSocioeconomicoDAOMybatis;
import com.talvemex.his.mdb.dao.mybatis.PacConvenioAseguradoraMybatis;
import com.talvemex.his.mdb.dao.mybatis.PacConvenioDetalleEventoDAOMyBatis;
import com.talvemex.his.mdb.dto.CoreAseguradoraHospitalDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PacConvenioAseguradoraDTO;
import com.talvemex.his.mdb.dto.PacConvenioDetalleEventoAgregarDTO;
import com.talvemex.his.mdb.dto.PacConvenioDetalleEventoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.lang.reflect.InvocationTargetException;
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

@Service("PacConvenioDetalleEventoService")
@Transactional
public class PacConvenioDetalleEventoServiceImpl implements
		PacConvenioDetalleEventoService {
	
	private static final Logger logger = LoggerFactory.getLogger(PacConvenioDetalleEventoServiceImpl.class);

	/**
	 * This DAO does the add, delete and copy writes. The MyBatis mapper below does the listing and
	 * the update.
	 */
	@Resource
	PacConvenioDetalleEventoDAO pacConvenioDetalleEventoDAO; 
	
	@Resource
	AdminPermisosDAO adminPermisosDAO;
	
	@Autowired
	private PacConvenioDetalleEventoDAOMyBatis pacConvenioDetalleEventoDAOMyBatis;
	
	@Autowired
	private EstudioSocioeconomicoDAOMybatis estudioSocioeconomicoDAOMybatis;
	
	@Autowired
	private PacConvenioAseguradoraMybatis pacConvenioAseguradoraMybatis;
	
	@Autowired
	private PacConvenioDetalleEventoDAOMyBatisAdmin pacConvenioDetalleEventoDAOMyBatisAdmin;
	

	@Override
	public RespuestaGenerica lConvenioDetalleE(Integer convenioAseguradoraId) {
		logger.info("------------->  invocando a DAO lConvenioDetalleE ");
		// Two lookups: agreement by id, then its insurer-hospital record, whose hospital id is the
		// one checked.
		PacConvenioAseguradoraDTO convenioAseg = estudioSocioeconomicoDAOMybatis.obtenPacConvenioAseguradora(convenioAseguradoraId.longValue());
		CoreAseguradoraHospitalDTO hospital = pacConvenioAseguradoraMybatis.obtenerAseguradora(convenioAseg.getAseguradoraHospitalId());
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		// Code 10 is the one every method in this class checks.
		if(adminPermisosDAO.validarPermisoMyBatis(usuario, 10, hospital.getHospitalId())){
			return new RespuestaGenerica(
					EstatusResponse.OK.getEstatus(),
					"datos obtenidos correctamente",
					"convenioDetalleE",
					pacConvenioDetalleEventoDAOMyBatis
							.lConvenioDetalleE(convenioAseguradoraId));
		}else{
			throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
		}		
	}

	@Override
	public RespuestaGenerica altaConvenioDetalleEvento(PacConvenioDetalleEventoAgregarDTO dto) throws IllegalAccessException, InvocationTargetException {
		PacConvenioAseguradoraDTO convenioAseg = estudioSocioeconomicoDAOMybatis.obtenPacConvenioAseguradora((long) dto.getConvenioAseguradoraId());
		CoreAseguradoraHospitalDTO hospital = pacConvenioAseguradoraMybatis.obtenerAseguradora(convenioAseg.getAseguradoraHospitalId());
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		if(adminPermisosDAO.validarPermisoMyBatis(usuario, 10, hospital.getHospitalId())){
			// The integer returned by the DAO is passed back unchanged as the response data.
			int resultado = pacConvenioDetalleEventoDAO.altaConvenioDetalleEvento(dto);
			return new RespuestaGenerica(
					EstatusResponse.OK.getEstatus(),
					"datos guardados correctamente",
					"exito",
					resultado);
		}else{
			throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
		}		
	}

	@Override
	public RespuestaGenerica eliminarConvenioDetalleEvento(PacConvenioDetalleEventoDTO dto) {
		// For an existing detail event, the owning hospital comes from the product of the detail
		// it belongs to. All three nested objects must be present for the check to run.
		PacConvenioDetalleEventoAdminDTO convenioDetalleEvento = 
				pacConvenioDetalleEventoDAOMyBatisAdmin.obtenerPacConvenioDetalleEvento(dto.getConvenioDetalleEventoId());	
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();		
		if(adminPermisosDAO.validarPermisoMyBatis(usuario, 10, 
				convenioDetalleEvento.getPacConvenioDetalleAdminDTO().getNomProductoPrestacionDTO().getHospitalId())){
			return new RespuestaGenerica(
					EstatusResponse.OK.getEstatus(),
					"Datos eliminados correctamente", 
					"exito",
					pacConvenioDetalleEventoDAO.eliminarConvenioDetalleEvento(dto));
		}else{
			throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
		}
	}

	@Override
	public RespuestaGenerica editarConvenioDetalleEvento(PacConvenioDetalleEventoDTO dto)	throws IllegalAccessException, InvocationTargetException {
		PacConvenioDetalleEventoAdminDTO convenioDetalleEvento = 
				pacConvenioDetalleEventoDAOMyBatisAdmin.obtenerPacConvenioDetalleEvento(dto.getConvenioDetalleEventoId());	
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();		
		if(adminPermisosDAO.validarPermisoMyBatis(usuario, 10, 
				convenioDetalleEvento.getPacConvenioDetalleAdminDTO().getNomProductoPrestacionDTO().getHospitalId())){
			// Stamps the current date and user name onto the DTO before the update, overwriting
			// whatever the caller sent.
			dto.setFechaRegistro(new Date());
			dto.setUsuarioRegistra(SecurityContextHolder.getContext().getAuthentication().getName());
			int resultado = pacConvenioDetalleEventoDAOMyBatis.actualizarConvenioDetalleEvento(dto);	
			return new RespuestaGenerica(
					EstatusResponse.OK.getEstatus(),
					"datos guardados correctamente",
					"exito",
					resultado);
		}else{
			throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
		}
		
	}

	@Override
	public RespuestaGenerica copiarConvenioDetalleEvento(
			List<PacConvenioDetalleEventoAgregarDTO> dto)
			throws IllegalAccessException, InvocationTargetException {
		// The principal is read once and reused for every item in the list.
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		// Every item is checked before anything is copied, so one item for an unauthorized
		// hospital rejects the whole batch. An empty list skips the checks and goes straight to
		// the copy.
		for (PacConvenioDetalleEventoAgregarDTO item : dto) {
			PacConvenioAseguradoraDTO convenioAseg = estudioSocioeconomicoDAOMybatis.obtenPacConvenioAseguradora((long) item.getConvenioAseguradoraId());
			CoreAseguradoraHospitalDTO hospital = pacConvenioAseguradoraMybatis.obtenerAseguradora(convenioAseg.getAseguradoraHospitalId());
			if(!adminPermisosDAO.validarPermisoMyBatis(usuario, 10, hospital.getHospitalId())){
				throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
			}
		}
		// The whole list is copied in one DAO call, inside this method's transaction.
		int resultado = pacConvenioDetalleEventoDAO
				.copiarConvenioDetalleEvento(dto);
		return new RespuestaGenerica(
				EstatusResponse.OK.getEstatus(),
				"datos guardados correctamente",
				"exito",
				resultado);
	}
}
