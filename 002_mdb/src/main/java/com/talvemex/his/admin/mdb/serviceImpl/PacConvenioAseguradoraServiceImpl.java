/*
 * Manages a hospital's insurer agreements (list, insert, edit, delete) behind a per-hospital
 * permission check. Each method first works out which hospital the record belongs to, casts the
 * current Spring Security principal to UsuarioAdminDTO and asks AdminPermisosDAO for permission
 * code 8 on that hospital. A denial throws a RuntimeException, and a grant delegates to the
 * MyBatis mapper. Insert and edit stamp the current user name and date onto the DTO before
 * writing. They return an ERROR response, rather than throwing, when the write does not affect
 * exactly one row.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.admin.mdb.model.dto.UsuarioAdminDTO;
import com.talvemex.his.admin.mdb.repository.AdminPermisosDAO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.admin.mdb.service.PacConvenioAseguradoraService;
import com.talvemex.his.mdb.dao.mybatis.Core.EstudioSocioeconomicoDAOMybatis;
import com.talvemex.his.mdb.dao.mybatis.PacConvenioAseguradoraMybatis;
import com.talvemex.his.mdb.dto.CoreAseguradoraHospitalDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PacConvenioAseguradoraDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("PacConvenioAseguradoraService")
public class PacConvenioAseguradoraServiceImpl implements 
		PacConvenioAseguradoraService {
	/**
	 * Status codes and the success message used by the insert and edit responses.
	 */
	private int OK = EstatusResponse.OK.getEstatus();
	private int ERROR = EstatusResponse.ERROR.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";

	@Resource
	private HospitalDAO hospitalDAO;
	
	@Resource
	private AdminPermisosDAO adminPermisosDAO;

	/**
	 * This field and pacConvenioAseguradoraMybatis below have the same mapper type. The methods
	 * use one or the other for lookups.
	 */
	@Autowired
	private PacConvenioAseguradoraMybatis pacConvenioASEguradoraDAO;

	@Autowired
	private EstudioSocioeconomicoDAOMybatis estudioSocioeconomicoDAOMybatis;
	
	@Autowired
	private PacConvenioAseguradoraMybatis pacConvenioAseguradoraMybatis;
	
	
	@Override
	public RespuestaGenerica listaConvenioAseguradora(Integer hospitalId) {
		// The authentication must hold a UsuarioAdminDTO principal, otherwise the cast fails
		// before any permission check.
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		// The permission is checked against the hospitalId the caller passes in. The agreements
		// are only read after the check succeeds.
		if(adminPermisosDAO.validarPermisoMyBatis(usuario, 8, hospitalId)){
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
					"datos obtenidos correctamente", "ConvenioAseguradora",
					pacConvenioASEguradoraDAO.listaConvenioAseguradora(hospitalId));
		}else{
			throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
		}	
		
	}

	@Override
	@Transactional
	public RespuestaGenerica insertarConvenioAseguradora(PacConvenioAseguradoraDTO dto) throws IllegalAccessException, InvocationTargetException{
		// Resolves the insurer record first so the permission is checked against the hospital
		// stored for it, not against anything sent in the DTO.
		CoreAseguradoraHospitalDTO aseguradora = pacConvenioASEguradoraDAO.obtenerAseguradora(dto.getAseguradoraId());
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		if(adminPermisosDAO.validarPermisoMyBatis(usuario, 8, aseguradora.getHospitalId())){
			// Overwrites the link id in the DTO with the one taken from the looked-up record.
			dto.setAseguradoraHospitalId(aseguradora.getAseguradoraHospitalId());
			
			dto.setUsuarioRegistra(SecurityContextHolder.getContext()
					.getAuthentication().getName());
			dto.setFechaRegistro(new Date());
			// Any row count other than 1 produces an ERROR response. Because it returns normally
			// instead of throwing, this path does not mark the transaction for rollback.
			if (pacConvenioASEguradoraDAO.insertarConvenioAseguradora(dto) != 1) {
				return new RespuestaGenerica(ERROR,
						"Ocurrió un error al intentar guardar");
			}
			return new RespuestaGenerica(OK, msjOK);
		}else{
			throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
		}
	}

	@Override
	@Transactional
	public RespuestaGenerica eliminarConvenioAseguradora(PacConvenioAseguradoraDTO dto) {
		// Loads the stored agreement (its int id widened to long) to find its insurer-hospital
		// link, then loads that link to get the hospital to check.
		PacConvenioAseguradoraDTO convenioAseg = estudioSocioeconomicoDAOMybatis.obtenPacConvenioAseguradora((long) dto.getConvenioAseguradoraId());		
		CoreAseguradoraHospitalDTO hospital = pacConvenioAseguradoraMybatis.obtenerAseguradora(convenioAseg.getAseguradoraHospitalId());
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		if(adminPermisosDAO.validarPermisoMyBatis(usuario, 8, hospital.getHospitalId())){
			// The response data is whatever the mapper's delete call returns.
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
					"datos ELIMINADOS correctamente",
					"exito",
					pacConvenioASEguradoraDAO.eliminarConvenioAseguradora(dto));
		}else{
			throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
		}		
	}

	@Override
	@Transactional
	public RespuestaGenerica editarConvenioAseguradora(PacConvenioAseguradoraDTO dto)
			throws IllegalAccessException, InvocationTargetException {
		// Same lookup and stamping as the insert, but the write is an update.
		CoreAseguradoraHospitalDTO aseguradora = pacConvenioAseguradoraMybatis.obtenerAseguradora(dto.getAseguradoraId());
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		if(adminPermisosDAO.validarPermisoMyBatis(usuario, 8, aseguradora.getHospitalId())){
			dto.setAseguradoraHospitalId(aseguradora.getAseguradoraHospitalId());
			dto.setUsuarioRegistra(SecurityContextHolder.getContext()
					.getAuthentication().getName());
			dto.setFechaRegistro(new Date());
			if (pacConvenioASEguradoraDAO.editarConvenioAseguradora(dto) != 1) {
				return new RespuestaGenerica(ERROR,
						"Ocurrió un error al intentar editar");
			}
			return new RespuestaGenerica(OK, msjOK);		
		}else{
			throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
		}
	}

	@Override
	@Transactional
	public RespuestaGenerica listaConvenioAByIdAseguradora(PacConvenioAseguradoraDTO dto) {
		// Two ways to find the hospital. With an aseguradoraId, the hospital comes from the DTO
		// or, if absent, from the user's role. Without one, the DTO must carry an
		// aseguradoraHospitalId, which supplies both the insurer and the hospital.
		if(dto.getAseguradoraId() != null){
			Integer hospitalId=null;
			if(dto.getHospitalId()!=null){
				hospitalId = dto.getHospitalId();
			}else{
				// The role returned for the current user name must be numeric text, or
				// Integer.valueOf throws. The hospital is then looked up by that role.
				Integer idRol = Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
				HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(idRol);
				hospitalId = hospital.getHospitalId();
			}
			Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
			if(adminPermisosDAO.validarPermisoMyBatis(usuario, 8, hospitalId)){
				return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
						"datos obtenidos correctamente", "lConvenioAByIdAseguradora",
						pacConvenioASEguradoraDAO.listaConvenioAByIdAseguradora(
										dto.getAseguradoraId(), 
										hospitalId));
			}else{
				throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
			}
		}else{
			// In this branch both query arguments come from the stored insurer-hospital record,
			// not from the DTO.
			CoreAseguradoraHospitalDTO aseguradoraHospital = pacConvenioASEguradoraDAO.aseguradoraHospitalId(dto.getAseguradoraHospitalId());
			Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
			if(adminPermisosDAO.validarPermisoMyBatis(usuario, 8, aseguradoraHospital.getHospitalId())){
				return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
						"datos obtenidos correctamente", "lConvenioAByIdAseguradora",
						pacConvenioASEguradoraDAO.listaConvenioAByIdAseguradora(
										aseguradoraHospital.getAseguradoraId(), 
										aseguradoraHospital.getHospitalId()));
			}else{
				throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
			}
		}
	}
}
