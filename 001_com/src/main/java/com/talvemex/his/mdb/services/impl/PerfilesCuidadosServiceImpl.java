/*
 * Manages care profiles and the care items attached to them, stamping audit fields from the
 * signed-in user and the current time before each write. Each write checks that the DAO reports
 * exactly one affected row and otherwise throws a RuntimeException. That exception leaves the
 * @Transactional method and so marks its transaction for rollback. Reads return the DAO result as
 * a list payload with OK status. guardarCuidadosPerfil couples two writes, a detail insert and a
 * profile update, inside one transaction.
 */
package com.talvemex.his.mdb.services.impl;

import com.talvemex.his.mdb.dao.PerfilesCuidadosDAO;
import com.talvemex.his.mdb.dao.mybatis.HospitalDAOMybatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PerfilesCuidadosDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.services.PerfilesCuidadosService;

import java.util.Date;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("perfilesCuidadosService")
public class PerfilesCuidadosServiceImpl implements PerfilesCuidadosService {

	@Resource
	private PerfilesCuidadosDAO perfilesCuidadosDAO;
	
	@Autowired
	HospitalDAOMybatis hospitalDAOMybatis;
	@Override
	@Transactional
	public RespuestaGenerica guardarPerfilesCuidados(PerfilesCuidadosDTO dto) {
		// A new profile starts with its registration fields set and its modification fields
		// cleared, whatever the caller sent.
		dto.setFechaModificacion(null);
		dto.setFechaRegistro(new Date());
		dto.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
		dto.setUsuarioModificacion(null);
		if (perfilesCuidadosDAO.SetPerfilesCuidados(dto) != 1) {
			throw new RuntimeException("Error al guardar alta PERFILES.");
		}
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos guardados correctamente",
				"exito", 1);
	}
	
	@Override
	@Transactional
	public RespuestaGenerica guardarCuidadosPerfil(PerfilesCuidadosDTO dto) {
			dto.setFechaRegistro(new Date());
			dto.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
			if (perfilesCuidadosDAO.SetPerfilCuidadosDetalle(dto) != 1) {
				throw new RuntimeException("Error al guardar cuidado al perfil.");
			}
			// Runs only after the detail write succeeded. If this update does not hit exactly one
			// row, the throw rolls back the detail write too.
			if (perfilesCuidadosDAO.UpdatePerfilesCuidados(dto) != 1) {
				throw new RuntimeException("Error al guardar cuidado al perfil.");
			}
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
			"datos guardados correctamente", "exito", 1);
		}
	
	@Override
	@Transactional
	public RespuestaGenerica eliminarCuidadosDetalle(PerfilesCuidadosDTO dto) {

		// perfilId takes precedence: when it is set, the profile row is deleted and
		// cuidadoClinicoId is ignored. Only when perfilId is null is a detail row deleted by
		// cuidadoClinicoId. With both null, nothing is deleted and OK is still returned.
		if(dto.getPerfilId()!= null){
			if (perfilesCuidadosDAO.DeletePerfilesCuidados(dto.getPerfilId().intValue()) != 1) {
				throw new RuntimeException("Error al eliminar cuidados Detalle ");
			}
		}else{
			if(dto.getCuidadoClinicoId()!= null)
			if (perfilesCuidadosDAO.DeletePerfilCuidadosDetalle(dto.getCuidadoClinicoId().intValue()) != 1) {
					throw new RuntimeException("Error al eliminar cuidados Detalle ");
			}
		}
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos eliminados correctamente",
				"exito", 1);
	}
	
	@Override
	@Transactional
	public RespuestaGenerica obtenerPerfiles(PerfilesCuidadosDTO perfilesCuidadosDTO) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
				"datos obtenidos correctamente ", "lista",perfilesCuidadosDAO.GetPerfilesCuidados(perfilesCuidadosDTO));
	}
	
	
	@Override
	@Transactional
	public RespuestaGenerica obtenerPerfilesCuidadosDetalle(PerfilesCuidadosDTO dto) {
		// perfilId must be set, since a null id throws NullPointerException on intValue().
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
				"datos obtenidos correctamente ", "lista",perfilesCuidadosDAO.GetPerfilCuidadosDetalle(dto.getPerfilId().intValue()));
	}
	
	@Override
	@Transactional
	public RespuestaGenerica editarNombrePerfil(PerfilesCuidadosDTO dto) {
		// Only the modification fields are stamped here, and the update must hit exactly one row
		// or the rename is rolled back.
		dto.setUsuarioModificacion(SecurityContextHolder.getContext().getAuthentication().getName());
		dto.setFechaModificacion(new Date());
		if (perfilesCuidadosDAO.UpdateNombrePerfilesCuidados(dto) != 1) {
			throw new RuntimeException("Error al actualizar nombre");
		}
		 return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
	                "Actualizado correctamente", "exito",1);
	}
	
	
}
