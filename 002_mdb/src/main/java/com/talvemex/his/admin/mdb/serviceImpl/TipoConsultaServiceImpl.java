/*
 * Manages consultation-type catalog records per hospital: create, update, list by filter, and
 * delete by setting estatus to 0. Every operation reads the current principal from the Spring
 * Security context and calls adminPermisosDAO.validarPermisoMyBatis with permission 15 and a
 * hospital id before touching data. Update and delete first load the stored record and check
 * against its hospital, not one supplied by the caller. A failed check throws RuntimeException,
 * which rolls back the class-wide transaction.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.admin.mdb.model.dto.UsuarioAdminDTO;
import com.talvemex.his.admin.mdb.repository.AdminPermisosDAO;
import com.talvemex.his.admin.mdb.repository.mybatis.TipoConsultaDAOMyBatisAdmin;
import com.talvemex.his.admin.mdb.service.TipoConsultaService;
import com.talvemex.his.mdb.dao.mybatis.HospitalDAOMybatis;
import com.talvemex.his.mdb.dao.mybatis.adm.TipoConsultaDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmCatTipoConsultaDTO;
import com.talvemex.his.mdb.dto.adm.TipoConsultaDTO;

import java.util.Date;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service(value = "tipoConsultaService")
@Transactional
public class TipoConsultaServiceImpl implements TipoConsultaService {
	
	@Resource
	private AdminPermisosDAO adminPermisosDAO;

	@Autowired
	private HospitalDAOMybatis hospitalDAOMybatis;
	
	@Autowired
	private TipoConsultaDAOMyBatis tipoConsultaDAOMyBatis;
	@Autowired
	private TipoConsultaDAOMyBatisAdmin tipoConsultaDAOMyBatisAdmin;
	
	
	/**
	 * Status codes resolved once per instance; eliminar and the not-found branches use these,
	 * while the success branches of guardar, actualizar and obtener read EstatusResponse.OK
	 * directly.
	 */
	private int OK = EstatusResponse.OK.getEstatus();
	private int ERROR = EstatusResponse.ERROR.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";
	
	@Override
	public RespuestaGenerica guardarTipoConsulta(TipoConsultaDTO dto) {
		
		// Requires an authenticated context whose principal is a UsuarioAdminDTO; otherwise the
		// cast on the next line fails before any permission check.
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		
		final UsuarioAdminDTO usuario=(UsuarioAdminDTO)auth.getPrincipal();
		// The hospital for the check comes from the request DTO, because no stored record exists
		// yet.
		if(adminPermisosDAO.validarPermisoMyBatis(usuario, 15, dto.getHospitalId()))
		{
			AdmCatTipoConsultaDTO admTipoConsulta = new AdmCatTipoConsultaDTO();
			admTipoConsulta.setCve(dto.getCve());
			admTipoConsulta.setNombre(dto.getNombreTipoConsulta());
			admTipoConsulta.setDescripcion(dto.getDescripcion());
			admTipoConsulta.setValorDefault(dto.getValorDefault());
			// New records always start active, stamped with the current user's name and the
			// current time.
			admTipoConsulta.setEstatus(1);
			admTipoConsulta.setUsuario(SecurityContextHolder.getContext().getAuthentication().getName());
			admTipoConsulta.setTipoVisitaId(dto.getTipoVisitaId());
			admTipoConsulta.setHospitalId(dto.getHospitalId());
			
			admTipoConsulta.setFechaRegistro(new Date());
			
			// The data value is whatever guardarTipoConsulta returns, under the key "exito".
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente","exito",tipoConsultaDAOMyBatis.guardarTipoConsulta(admTipoConsulta));
		}
		else
		{
			// As an unchecked exception leaving a @Transactional method, this marks the
			// transaction for rollback.
			throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
		}
		
	}

	@Override
	public RespuestaGenerica eliminarTipoConsulta(TipoConsultaDTO dto) {
		// Loaded before the permission check; an unknown id returns ERROR without consulting
		// permissions at all.
		AdmCatTipoConsultaDTO admTipoConsulta = tipoConsultaDAOMyBatis.obtenerTipoConsulta(dto.getTipoConsultaId());
		if(admTipoConsulta != null) {
			Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			final UsuarioAdminDTO usuario=(UsuarioAdminDTO)auth.getPrincipal();
			if(!adminPermisosDAO.validarPermisoMyBatis(usuario, 15, admTipoConsulta.getHospitalId()))
			{
				throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
			}
			// Deletion only flips estatus to 0 and writes the record back through the admin DAO.
			admTipoConsulta.setEstatus(0);
			tipoConsultaDAOMyBatisAdmin.actualizarAdmCatTipoConsulta(admTipoConsulta);
			return new RespuestaGenerica(OK,msjOK);
		}
		return new RespuestaGenerica(ERROR, "El tipo consulta no existe");
	}

	@Override
	public RespuestaGenerica actualizarTipoConsulta(TipoConsultaDTO dto) {
		// Loading the stored row means the permission check uses its saved hospitalId.
		AdmCatTipoConsultaDTO admTipoConsulta = tipoConsultaDAOMyBatis.obtenerTipoConsulta(dto.getTipoConsultaId());
		if(admTipoConsulta == null) {
			return new RespuestaGenerica(ERROR, "El tipo consulta no existe");
		}
		
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		final UsuarioAdminDTO usuario=(UsuarioAdminDTO)auth.getPrincipal();
		if(adminPermisosDAO.validarPermisoMyBatis(usuario, 15, admTipoConsulta.getHospitalId()))
		{
			// Only these fields are overwritten; hospitalId, usuario and fechaRegistro keep their
			// stored values, so a record cannot move to another hospital here.
			admTipoConsulta.setCve(dto.getCve());
			admTipoConsulta.setNombre(dto.getNombreTipoConsulta());
			admTipoConsulta.setDescripcion(dto.getDescripcion());
			admTipoConsulta.setValorDefault(dto.getValorDefault());
			// Forcing estatus 1 means updating a record deleted by eliminarTipoConsulta makes it
			// active again.
			admTipoConsulta.setEstatus(1);
			admTipoConsulta.setTipoVisitaId(dto.getTipoVisitaId());
			
			
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente","exito",tipoConsultaDAOMyBatis.actualizarTipoConsulta(admTipoConsulta));
			
		}
		else
		{
			throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
		}
		
		
	}

	@Override
	public RespuestaGenerica obtenerTipoConsultaId(TipoConsultaDTO dto) {
		// A null hospitalId defaults to 1 in the caller's DTO, and that same DTO is then passed as
		// the query filter.
		if(dto.getHospitalId()==null)
		{
			dto.setHospitalId(1);
		}
		
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		final UsuarioAdminDTO usuario=(UsuarioAdminDTO)auth.getPrincipal();
		if(adminPermisosDAO.validarPermisoMyBatis(usuario, 15, dto.getHospitalId()))
		{
			// Results are returned under the key "listaTipoConsulta".
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente","listaTipoConsulta",tipoConsultaDAOMyBatis.obtenerTipoConsultaCpl(dto));
		}
		else
		{
			throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
		}
		
	}
	
}
