/*
 * Patient programme service. Reads by patient go through pacProgramaDAO, while writes and the
 * beneficiary-type catalogue go through pacProgramaDAOMyBatis. Each result is wrapped in a
 * RespuestaGenerica with OK status inside a class-level transaction. Save stamps the date, the
 * logged-in user and estatus 1, and delete sets estatus 0 before calling the DAO.
 */
package com.talvemex.his.mdb.services.impl.adm;

import com.talvemex.his.mdb.dao.adm.PacProgramaDAO;
import com.talvemex.his.mdb.dao.mybatis.adm.PacProgramaDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.PacProgramaDTO;
import com.talvemex.his.mdb.services.adm.PacProgramaService;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("pacProgramaService")
@Transactional
public class PacProgramaServiceImpl implements PacProgramaService {

	@Resource
	private PacProgramaDAO pacProgramaDAO;
	
	@Autowired
	private PacProgramaDAOMyBatis pacProgramaDAOMyBatis;
	
	@Override
	public RespuestaGenerica obtenerProgramaXPaciente(Integer pacienteId) throws IllegalAccessException, InvocationTargetException {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "programa",
				this.pacProgramaDAO.obtenerProgramaXPaciente(pacienteId));
	}
	
	@Override
	public RespuestaGenerica guardarPacPrograma(PacProgramaDTO pacProgramaDTO)
			throws IllegalAccessException, InvocationTargetException {
		// Needs an authenticated request, because without an Authentication in the security
		// context getName() is called on null.
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		String name = auth.getName();
		
		pacProgramaDTO.setFechaRegistro(new Date());
		pacProgramaDTO.setUsuarioRegistra(name);
		// New programmes always start with estatus 1, whatever the caller sent.
		pacProgramaDTO.setEstatus(new Integer(1));

		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",
				this.pacProgramaDAOMyBatis.guardarPacPrograma(pacProgramaDTO));
	}
	
	@Override
	public RespuestaGenerica actualizarPacPrograma(PacProgramaDTO pacProgramaDTO)
			throws IllegalAccessException, InvocationTargetException {
		// Update passes the DTO unchanged, so estatus, date and user are whatever the caller sent.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",
				this.pacProgramaDAOMyBatis.actualizarPacPrograma(pacProgramaDTO));
	}
	
	@Override
	public RespuestaGenerica eliminarPacPrograma(PacProgramaDTO pacProgramaDTO) {
		// The DTO reaches eliminarPacPrograma with estatus 0, the opposite of the 1 set on save.
		pacProgramaDTO.setEstatus(0);
		
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",
				this.pacProgramaDAOMyBatis.eliminarPacPrograma(pacProgramaDTO));
	}
	
	@Override
	public RespuestaGenerica obtenerCatTipoBeneficiarioCpl() {
		// Unfiltered catalogue, labelled tipoBeneficiario in the response.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "tipoBeneficiario",
				this.pacProgramaDAOMyBatis.obtenerCatTipoBeneficiarioCpl());
	}
}
