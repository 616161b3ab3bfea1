/*
 * Spring transactional service over the specialty-service catalogue that wraps each DAO result in
 * a RespuestaGenerica. Each public method makes a single DAO call and puts the result under a
 * named key, with status OK and a fixed success message. The reads by id and all writes go through
 * the MyBatis DAO, while the active-list query uses the other DAO. Write methods first change the
 * caller's DTO (status, registration date or default flag), so callers see those changes after the
 * call returns.
 */
package com.talvemex.his.mdb.services.impl.adm;

import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.adm.ServEspecialidadDAO;
import com.talvemex.his.mdb.dao.mybatis.ServEspecialidadDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.CatServEspecialidadDTO;
import com.talvemex.his.mdb.dto.adm.ServEspecialidadDTO;
import com.talvemex.his.mdb.services.adm.ServEspecialidadService;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.beanutils.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("servEspecialidadService")
@Transactional
public class ServEspecialidadServiceImpl implements ServEspecialidadService {

	@Resource
	private ServEspecialidadDAO servEspecialidadDAO;
	@Resource
	private HospitalDAO hospitalDAO;
	@Autowired
	private ServEspecialidadDAOMyBatis servEspecialidadDAOMyBatis;

	/**
	 * Status code read once per instance from EstatusResponse and reused by every success
	 * response; only defaultServEspecialidad ever reports another status.
	 */
	private int OK = EstatusResponse.OK.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";

	@Override
	public RespuestaGenerica obtenerServEspecialidadId(Integer servEspecialidadId)
			throws IllegalAccessException, InvocationTargetException {

		Map<String, Object> informacion = new HashMap<String, Object>();

		ServEspecialidadDTO servEspecialidadDTO = new ServEspecialidadDTO();
		// The query returns a catalogue DTO, and its values are copied into the
		// ServEspecialidadDTO that the response exposes.
		CatServEspecialidadDTO catServEspecialidad = servEspecialidadDAOMyBatis
				.obtenerServEspecialidadByIdMyBatis(servEspecialidadId);

		// Commons BeanUtils takes the destination first and copies properties whose names match,
		// converting values where needed; properties without a match stay at their defaults.
		BeanUtils.copyProperties(servEspecialidadDTO, catServEspecialidad);

		informacion.put("servespecialidad", servEspecialidadDTO);

		return new RespuestaGenerica(OK, msjOK, informacion);
	}

	@Override
	public RespuestaGenerica obtenerServEspecialidad(Integer servBasicoId) {

		return new RespuestaGenerica(OK, msjOK, "servespecialidad", servEspecialidadDAOMyBatis.obtenerServEspecialidad(servBasicoId));
	}

	@Override
	public RespuestaGenerica obtenerServEspecialidadActivas(Integer servBasicoId) {

		return new RespuestaGenerica(OK, msjOK, "servespecialidad",
				servEspecialidadDAO.obtenerServEspecialidadActivas(servBasicoId));
	}

	@Override
	public RespuestaGenerica obtenerServEspecialidadCpl() {

		return new RespuestaGenerica(OK, msjOK, "servespecialidad", servEspecialidadDAOMyBatis.obtenerServEspecialidadCpl());
	}

	@Override
	public RespuestaGenerica guardarServEspecialidad(ServEspecialidadDTO servEspecialidadDTO)
			throws IllegalAccessException, InvocationTargetException {

		// A new record always starts active (status 1) and stamped with the current server time,
		// overriding whatever the caller sent.
		servEspecialidadDTO.setStatus(1);
		servEspecialidadDTO.setFechaRegistro(new Date());

		return new RespuestaGenerica(OK, msjOK, "exito", servEspecialidadDAOMyBatis.guardarServEspecialidad(servEspecialidadDTO));
	}

	@Override
	public RespuestaGenerica actualizarServEspecialidad(ServEspecialidadDTO servEspecialidadDTO)
			throws IllegalAccessException, InvocationTargetException {

		return new RespuestaGenerica(OK, msjOK, "exito",
				servEspecialidadDAOMyBatis.actualizarServEspecialidad(servEspecialidadDTO));
	}

	@Override
	public RespuestaGenerica defaultServEspecialidad(ServEspecialidadDTO servEspecialidadDTO) {
		Integer exito = 0;
		// Flips the default flag: 0 becomes 1, and any other value (1, or for example 2) becomes
		// 0.
		if (servEspecialidadDTO.getIndicaDefault() == 0) {
			servEspecialidadDTO.setIndicaDefault(1);
		} else {
			servEspecialidadDTO.setIndicaDefault(0);
		}
		// This is the only method that catches DAO failures: it returns ERROR status with the
		// exception message instead of rethrowing, and the DTO keeps its flipped flag.
		try {
			exito = servEspecialidadDAOMyBatis.defaultServEspecialidad(servEspecialidadDTO);
		} catch (Exception e) {
			return new RespuestaGenerica(EstatusResponse.ERROR.getEstatus(), e.getMessage());
		}
		return new RespuestaGenerica(OK, msjOK, "exito", exito);
	}

	@Override
	public RespuestaGenerica eliminarServEspecialidad(ServEspecialidadDTO servEspecialidadDTO) {

		// Soft delete: sets status 0 and sends the DTO to the same DAO update that
		// activarServEspecialidad uses with status 1.
		servEspecialidadDTO.setStatus(0);
		return new RespuestaGenerica(OK, msjOK, "exito", servEspecialidadDAOMyBatis.eliminarYactivarServEspecialidad(servEspecialidadDTO));

	}

	@Override
	public RespuestaGenerica activarServEspecialidad(ServEspecialidadDTO servEspecialidadDTO) {

		servEspecialidadDTO.setStatus(1);
		return new RespuestaGenerica(OK, msjOK, "exito", servEspecialidadDAOMyBatis.eliminarYactivarServEspecialidad(servEspecialidadDTO));
	}

	@Override
	public RespuestaGenerica obtenerTipoEvento() {

		return new RespuestaGenerica(OK, msjOK, "listaTipoEventos",
				servEspecialidadDAOMyBatis.obtenerTipoEvento());
	}

	@Override
	public RespuestaGenerica obtenerServBasico() {

		return new RespuestaGenerica(OK, msjOK, "listaServicioBasicos",
				servEspecialidadDAOMyBatis.obtenerServBasico());
	}

	@Override
	public RespuestaGenerica obtenerServEspecialidadHospitalId(int hospitalId) {
		List<ServEspecialidadDTO> servEspecialidad = servEspecialidadDAOMyBatis.obtenerServEspecialidadHospitalId(hospitalId);
		// This key is "servEspecialidad" with a capital E, while the other list methods use
		// "servespecialidad", so clients must read the matching key.
		return new RespuestaGenerica(OK, msjOK, "servEspecialidad", servEspecialidad);
	}
}
