/*
 * Patient affiliation service. Reads by patient go through pacAfiliacionDAO, while writes and the
 * entitlement-type catalogue go through pacAfiliacionDAOMyBatis. Each result is returned in a
 * RespuestaGenerica with OK status. The class-level @Transactional puts every public method in a
 * transaction, and only saving stamps the registration date and user.
 */
package com.talvemex.his.mdb.services.impl.adm;

import com.talvemex.his.mdb.dao.adm.PacAfiliacionDAO;
import com.talvemex.his.mdb.dao.mybatis.PacAfiliacionDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.PacAfiliacionDTO;
import com.talvemex.his.mdb.services.adm.PacAfiliacionService;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("pacAfiliacionService")
@Transactional
public class PacAfiliacionServiceImpl implements PacAfiliacionService {
	@Resource
	private PacAfiliacionDAO pacAfiliacionDAO;
	
	@Autowired
	private PacAfiliacionDAOMyBatis pacAfiliacionDAOMyBatis;
	
	@Override
	public RespuestaGenerica obtenerAfiliacionXPaciente(Integer pacienteId)
			throws IllegalAccessException, InvocationTargetException {
		
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "afiliacion",
				this.pacAfiliacionDAO.obtenerAfiliacionXPaciente(pacienteId));
	}
	
	@Override
	public RespuestaGenerica guardarPacAfiliacion(PacAfiliacionDTO pacAfiliacionDTO) throws IllegalAccessException, InvocationTargetException {
		// Requires an authenticated request, because with no Authentication in the security
		// context auth is null and getName() throws.
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		String name = auth.getName();
		
		// Date and user are set here on every save, overriding anything the caller sent. Updates
		// pass the DTO through without stamping.
		pacAfiliacionDTO.setFechaRegistro(new Date());
		pacAfiliacionDTO.setUsuarioRegistra(name);
		
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
				"datos obtenidos correctamente", "exito", this.pacAfiliacionDAOMyBatis.guardarPacAfiliacion(pacAfiliacionDTO));
	}
	
	@Override
	public RespuestaGenerica actualizarPacAfiliacion(PacAfiliacionDTO pacAfiliacionDTO)
			throws IllegalAccessException, InvocationTargetException {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",
				this.pacAfiliacionDAOMyBatis.actualizarPacAfiliacion(pacAfiliacionDTO));
	}
	
	@Override
	public RespuestaGenerica eliminarPacAfiliacion(PacAfiliacionDTO pacAfiliacionDTO) {
		// The DTO is handed to the DAO unchanged, and whatever eliminarPacAfiliacion returns
		// becomes the response data.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",
				this.pacAfiliacionDAOMyBatis.eliminarPacAfiliacion(pacAfiliacionDTO));
	}
	
	@Override
	public RespuestaGenerica obtenerCatTipoDerechoCpl() {
		// Catalogue lookup with no filter, labelled tipoDerecho in the response.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "tipoDerecho",
				this.pacAfiliacionDAOMyBatis.obtenerCatTipoDerechoCpl());
	}
}
