/*
 * Spring service for bed records: each method calls a bed DAO and wraps its result in a
 * RespuestaGenerica with OK status, a message and a named payload key. Saves and updates first ask
 * the hospital DAO, by hospital and bed number, whether there is a clash; when there is, nothing
 * is written and the payload exito holds 2 instead of the DAO result. Updates load the stored bed
 * and copy the editable fields onto it, so fields not copied keep their stored values. Most
 * methods use the MyBatis bed DAO, while deletion and activation go through the separately
 * injected CamaDAO.
 */
package com.talvemex.his.mdb.services.impl.adm;

import com.talvemex.his.mdb.dao.adm.CamaDAO;
import com.talvemex.his.mdb.dao.mybatis.CamaDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.HospitalDAOMybatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmCamaDTO;
import com.talvemex.his.mdb.dto.adm.CamaDTO;
import com.talvemex.his.mdb.services.adm.CamaService;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("camaService")
public class CamaServiceImpl implements CamaService {
	@Autowired
	CamaDAOMyBatis camaDaoMyBatis;
	@Autowired
	HospitalDAOMybatis hospitalDAO;
	/**
	 * Used only by eliminarCama and activarCama; every other method goes through camaDaoMyBatis.
	 */
	@Resource
	CamaDAO camaDAO;
	private static final Logger logger = LoggerFactory.getLogger(CamaService.class);

	@Override
	@Transactional
	public RespuestaGenerica obtenerCamaId(Integer camaId) throws IllegalAccessException, InvocationTargetException {
		Map<String, Object> informacion = new HashMap<String, Object>();
	    CamaDTO camaDTO = new CamaDTO();
		// Assumes the id exists: a null result from the DAO makes the next line throw
		// NullPointerException.
		AdmCamaDTO admCama = camaDaoMyBatis.obtenerCamaId(camaId);
	    // Only the room, bed type and bed status are copied, so the response under key admCama
	    // carries none of the other stored fields.
	    camaDTO.setHabitacionId(admCama.getHabitacionId());
	    camaDTO.setTipoCamaId(admCama.getTipoCamaId());
	    camaDTO.setEstatusCamaid(admCama.getEstatusCamaId());
		informacion.put("admCama", camaDTO);	
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente", informacion);
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenerCamasActivas(Integer habitacionId) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente", "camas",
				camaDaoMyBatis.obtenerCamasActivas(habitacionId));
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenerCamas(Integer habitacionId) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente", "camas",
				camaDaoMyBatis.obtenerCamas(habitacionId));
	}

	@Override
	@Transactional
	public RespuestaGenerica guardarCama(CamaDTO admCamaDTO) throws IllegalAccessException, InvocationTargetException {
		// The boolean from the hospital DAO, keyed by hospital and bed number, is treated as a
		// clash flag; new beds are stored with status 1, the current date and bed status 1.
		boolean claveDuplicada = hospitalDAO.obtenerClaves(admCamaDTO.getHospitalId(), admCamaDTO.getNumero());
		if (claveDuplicada == false) {
			admCamaDTO.setStatus(1);
			admCamaDTO.setFechaRegistro(new Date());
			admCamaDTO.setEstatusCamaid(1);
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente", "exito",
					camaDaoMyBatis.guardarCama(admCamaDTO));
		}
		// Clash path: the response status is still OK, so callers tell it apart only by the value
		// 2 under exito.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"Servicio ejecutado correctamente", "exito",2);
	}

	@Override
	@Transactional
	public RespuestaGenerica actualizarCama(CamaDTO admCamaDTO) throws IllegalAccessException, InvocationTargetException {
		boolean claveDuplicada = hospitalDAO.obtenerClaves(admCamaDTO.getHospitalId(), admCamaDTO.getNumero());
		AdmCamaDTO cama = camaDaoMyBatis.obtenerCamaId(admCamaDTO.getCamaId());
		// Keeping the bed's own current number is not a clash, even if the lookup reports one; for
		// example, bed 5 saved again as number 5 passes, while renaming it to a number the lookup
		// flags returns 2.
		if(cama.getNumero().equals(admCamaDTO.getNumero())){
			claveDuplicada = false;
		}
		if (claveDuplicada == false) {
		    // Loads the stored row again and overwrites only the editable fields, so the hospital,
		    // room and any other fields not set below keep their stored values.
		    AdmCamaDTO temp = camaDaoMyBatis.obtenerCamaId(admCamaDTO.getCamaId());
		    temp.setDescripcion(admCamaDTO.getDescripcion());
		    temp.setNumero(admCamaDTO.getNumero());
		    temp.setFechaRegistro(new Date());
		    temp.setStatus(admCamaDTO.getStatus());
		    temp.setCensable(admCamaDTO.getCensable());
		    temp.setEdadInicio(admCamaDTO.getEdadInicio());
		    temp.setEdadFin(admCamaDTO.getEdadFin());
		    temp.setSexoCamasId(admCamaDTO.getSexoCamasId());
		    // Both branches copy the incoming cost centre, so a null in the request clears the
		    // stored one rather than keeping it.
		    if(admCamaDTO.getCentroCostoId()!=null) {
		    	temp.setCentroCostoId(admCamaDTO.getCentroCostoId());
		    }else {
		    	temp.setCentroCostoId(null);
		    }
		    temp.setEstatusCamaId(admCamaDTO.getEstatusCamaid());
		    temp.setTipoCamaId(admCamaDTO.getTipoCamaId());
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente", "exito",
					camaDaoMyBatis.actualizarCama(temp));
		}
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"Servicio ejecutado correctamente", "exito",2);
	}

	@Override
	@Transactional
	public RespuestaGenerica eliminarCama(CamaDTO admCamaDTO) {
		// The DAO result is passed back unchanged under exito.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente", "exito",camaDAO.eliminarCama(admCamaDTO));
	}

	@Override
	@Transactional
	public RespuestaGenerica activarCama(CamaDTO admCamaDTO) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente", "exito",camaDAO.activarCama(admCamaDTO));
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenerCatEstatusCamaId(Integer estatusCamaid) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente", "camasId",
				camaDaoMyBatis.obtenerCatEstatusCamaId(estatusCamaid));
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenercatTipoCamaId(Integer tipoCamaId) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente", "tipoCamas",
				camaDaoMyBatis.obtenercatTipoCamaId(tipoCamaId));
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenercatTipoCam() {
		logger.info("#######  invocando a DAO para obtener LISTA DE tipo camas activas");
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente", "tipocamas",
				camaDaoMyBatis.obtenercatTipoCam());
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenerCatEstatusCama() {
		logger.info("#######  invocando a DAO para obtener LISTA DE estatus");
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente", "estatuscamas",
				camaDaoMyBatis.obtenerCatEstatusCama());
	}
}
