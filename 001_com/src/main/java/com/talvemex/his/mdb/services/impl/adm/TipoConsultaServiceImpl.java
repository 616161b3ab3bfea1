/*
 * Builds and changes consultation-type catalog records by copying request fields into persistence
 * objects and handing them to a MyBatis DAO, then wraps each DAO result in a RespuestaGenerica
 * with OK status. Because the class is annotated @Transactional, every public method runs inside a
 * Spring transaction. The delete and default-toggle operations catch any exception and return
 * status 409 with the exception message instead of propagating it.
 */
package com.talvemex.his.mdb.services.impl.adm;

import com.talvemex.his.mdb.dao.adm.TipoConsultaDAO;
import com.talvemex.his.mdb.dao.mybatis.HospitalDAOMybatis;
import com.talvemex.his.mdb.dao.mybatis.adm.TipoConsultaDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmCatTipoConsultaDTO;
import com.talvemex.his.mdb.dto.adm.TipoConsultaDTO;
import com.talvemex.his.mdb.services.adm.TipoConsultaService;

import java.util.Date;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("tipoConsultaService")
@Transactional
public class TipoConsultaServiceImpl implements TipoConsultaService {

	@Resource
	private TipoConsultaDAO tipoConsultaDAO;
	
	@Autowired
	private HospitalDAOMybatis hospitalDAOMybatis;
	
	@Autowired
	private TipoConsultaDAOMyBatis tipoConsultaDAOMyBatis;

	@Override
	public RespuestaGenerica guardarTipoConsulta(TipoConsultaDTO dto) {
		// New records take the current authenticated user's name and the current date, so an
		// authenticated security context is required; a missing Authentication would throw
		// NullPointerException.
		AdmCatTipoConsultaDTO admTipoConsulta = new AdmCatTipoConsultaDTO();
		admTipoConsulta.setCve(dto.getCve());
		admTipoConsulta.setNombre(dto.getNombreTipoConsulta());
		admTipoConsulta.setDescripcion(dto.getDescripcion());
		admTipoConsulta.setValorDefault(dto.getValorDefault());
		admTipoConsulta.setEstatus(dto.getEstatus());
		admTipoConsulta.setUsuario(SecurityContextHolder.getContext().getAuthentication().getName());
		admTipoConsulta.setTipoVisitaId(dto.getTipoVisitaId());
		admTipoConsulta.setHospitalId(dto.getHospitalId());
		admTipoConsulta.setFechaRegistro(new Date());
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente","exito",tipoConsultaDAOMyBatis.guardarTipoConsulta(admTipoConsulta));
	}

	@Override
	public RespuestaGenerica eliminarTipoConsulta(TipoConsultaDTO dto) {
		
		// Deletion is logical: the status is set to 0 before the whole dto is passed to the DAO.
		dto.setEstatus(0);
		try {
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente","exito",tipoConsultaDAOMyBatis.eliminarTipoConsulta(dto));
		}catch (Exception e) {
			// The error response carries the exception message and null data.
			return new RespuestaGenerica(409, e.getMessage(), null);
		}
	}

	@Override
	public RespuestaGenerica actualizarTipoConsulta(TipoConsultaDTO dto) {

		// Starts from the stored record, so only the fields set below change; user, registration
		// date and hospital keep their stored values. If no record matches the id, the next line
		// throws NullPointerException.
		AdmCatTipoConsultaDTO admTipoConsulta = tipoConsultaDAOMyBatis.obtenerTipoConsulta(dto.getTipoConsultaId());
		admTipoConsulta.setCve(dto.getCve());
		admTipoConsulta.setNombreTipoConsulta(dto.getNombreTipoConsulta());
		admTipoConsulta.setDescripcion(dto.getDescripcion());
		admTipoConsulta.setValorDefault(dto.getValorDefault());
		admTipoConsulta.setEstatus(dto.getEstatus());
		admTipoConsulta.setTipoVisitaId(dto.getTipoVisitaId());

		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente","exito",tipoConsultaDAOMyBatis.actualizarTipoConsulta(admTipoConsulta));
	}

	@Override
	public RespuestaGenerica obtenerTipoConsultaId(TipoConsultaDTO dto) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente","listaTipoConsulta",tipoConsultaDAOMyBatis.obtenerTipoConsultaCpl(dto));
	}

	@Override
	public RespuestaGenerica obtenerTipoConsultaIdRef(TipoConsultaDTO dto) {
		// Unlike obtenerTipoConsultaId, this reads through TipoConsultaDAO rather than the MyBatis
		// DAO, under the same response key.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente","listaTipoConsulta",tipoConsultaDAO.obtenerTipoConsultaRef(dto));
	}

	@Override
	public RespuestaGenerica valorDefaultTipoConsulta(TipoConsultaDTO dto) {
		
		// Inverts the flag before saving: 1 becomes 0, while 0 or any other value becomes 1.
		if (dto.getValorDefault() == 1) {
			dto.setValorDefault(0);
		} else { 
			dto.setValorDefault(1);
		}
		try {
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente","exito",tipoConsultaDAOMyBatis.valorDefaultTipoConsulta(dto));
		}catch (Exception e) {
			return new RespuestaGenerica(409, e.getMessage(), null);
		}

	}
}
