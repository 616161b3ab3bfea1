/*
 * Manages salas: lookups by id, unit or hospital, plus create, update, logical delete and
 * reactivation through a status field set to 1 or 0. Create and update first ask
 * hospitalDAO.obtenerClaves whether the clave is already used in the hospital; if it is, they
 * answer OK with the value 2 instead of saving, so callers must read the value and not only the
 * status. Deletion is refused while module-specific records still point at the sala. Each public
 * method runs in its own transaction.
 */
package com.talvemex.his.mdb.services.impl.adm;

import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.adm.UnidadTratamientoDAO;
import com.talvemex.his.mdb.dao.mybatis.adm.AdmEarBqrDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.adm.AdmEarUrgDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.adm.ConsDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.adm.SalaDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmEARBQRDTO;
import com.talvemex.his.mdb.dto.adm.AdmEARURGDTO;
import com.talvemex.his.mdb.dto.adm.SalaDTO;
import com.talvemex.his.mdb.services.adm.SalaService;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.beanutils.BeanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("salaService")
public class SalaServiceImpl implements SalaService {

	private static final Logger logger = LoggerFactory.getLogger(SalaServiceImpl.class);

	@Resource
	private UnidadTratamientoDAO unidadTratamientoDAO;

	@Resource
	private ConsDAOMyBatis consDAO;

	@Resource
	HospitalDAO hospitalDAO;

	@Autowired
	private AdmEarUrgDAOMyBatis admEarUrgDAOMyBatis;

	@Autowired
	private AdmEarBqrDAOMyBatis admEarBqrDAOMyBatis;

	@Autowired
	private SalaDAOMyBatis salaDAOMyBatis;

	/**
	 * A sala id that does not exist gives an error response.
	 */
	@Transactional
	public RespuestaGenerica obtenerSalaId(Integer salaId) throws IllegalAccessException, InvocationTargetException {
		// Salida de información
		Map<String, Object> informacion = new HashMap<String, Object>();
		// A fresh DTO receives a copy of the loaded row; commons-beanutils copyProperties takes
		// the destination first and copies properties with matching names.
		SalaDTO salaDTO = new SalaDTO();
		SalaDTO admSala = this.salaDAOMyBatis.obtenerSalaId(salaId);
		if (admSala == null){
			return new RespuestaGenerica(EstatusResponse.ERROR.getEstatus(), "No se encontró la sala.");
		}

		//Copia las propiedades del objeto admSala en el objeto salaDTO
		BeanUtils.copyProperties(salaDTO, admSala);

		salaDTO.setUnidadTratamientoId(admSala.getUnidadTratamientoId());
		// Agregando datos de salida--------------------
		informacion.put("sala", salaDTO);

		// Here the whole map, holding the key sala, is passed in, unlike the key/value constructor
		// the other methods use.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", informacion);

	}

	@Transactional
	public RespuestaGenerica obtenerSalaActivas(Integer unidadTratamientoId) {

		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
				"datos obtenidos correctamente", "salas",
				this.salaDAOMyBatis.obtenerSalaActivas(unidadTratamientoId));

	}

	@Transactional
	public RespuestaGenerica obtenerSalaActivasIngreso(Integer unidadTratamientoId) {

		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
				"datos obtenidos correctamente", "salas",
				this.salaDAOMyBatis.obtenerSalaActivasIngreso(unidadTratamientoId));

	}

	@Transactional
	public RespuestaGenerica obtenerSala(Integer unidadTratamientoId) {

		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
				"datos obtenidos correctamente", "salas",
				this.salaDAOMyBatis.obtenerSala(unidadTratamientoId));

	}

	@Transactional
	public RespuestaGenerica guardarSala(SalaDTO salaDTO) throws IllegalAccessException, InvocationTargetException {
		logger.info("######### Guardando una Sala ########");

		// A true result means the clave is taken: nothing is saved and the response carries 2 with
		// OK status.
		boolean claveDuplicada = hospitalDAO.obtenerClaves(salaDTO.getHospitalId(), salaDTO.getCve());
		if (!claveDuplicada){

			// exclusivoTriage defaults to 0 when absent, and every new sala starts with status 1
			// and the current time as its registration date.
			if (salaDTO.getExclusivoTriage() == null){
				salaDTO.setExclusivoTriage(0);
			}

			salaDTO.setStatus(1);
			salaDTO.setFechaRegistro(new Date());
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",
					this.salaDAOMyBatis.guardarSala(salaDTO));
		}
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
				"Servicio ejecutado correctamente", "exito", 2);

	}

	@Transactional
	public RespuestaGenerica actualizarSala(SalaDTO salaDTO) throws IllegalAccessException, InvocationTargetException {
		// The duplicate check runs before the existence check and is overridden when the clave is
		// unchanged. Example: renaming A to B, where B is used elsewhere, gives 2; keeping A
		// yields true here, which is reset to false, and the update goes ahead.
		boolean claveDuplicada = hospitalDAO.obtenerClaves(salaDTO.getHospitalId(), salaDTO.getCve());
		// A sala id that does not exist gives an error response.
		SalaDTO salsa = salaDAOMyBatis.obtenerAdmSala(salaDTO.getSalaId());
		if (salsa == null){
			return new RespuestaGenerica(EstatusResponse.ERROR.getEstatus(), "No se encontró la sala.");
		}
		// La clave propia de la sala no cuenta como duplicada
		if (salsa.getCve().equals(salaDTO.getCve())) claveDuplicada = false;
		if (!claveDuplicada){
			// The update always sends status 1, so updating an inactive sala also sends it as
			// active.
			salaDTO.setStatus(1);

			// The unit is taken from the stored row, so any unidadTratamientoId in the request is
			// ignored and an update cannot move the sala to another unit.
			SalaDTO temp = this.salaDAOMyBatis.obtenerSalaId(salaDTO.getSalaId());
			salaDTO.setUnidadTratamientoId(temp.getUnidadTratamientoId());

			// fechaRegistro is sent as the current time on every update rather than kept from
			// creation.
			salaDTO.setFechaRegistro(new Date());
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",
					this.salaDAOMyBatis.actualizarSala(salaDTO));
		}
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
				"Servicio ejecutado correctamente", "exito", 2);
	}

	@Transactional
	public RespuestaGenerica eliminarSala(SalaDTO salaDTO) {
		boolean ejecutar = true;
		// The module decides which records block deletion: 4 checks admEarUrgDAOMyBatis entries
		// for the sala, 5 checks admEarBqrDAOMyBatis entries, null checks nothing, and any other
		// value checks consDAO's active entries. Example: module 3 with one active consDAO entry
		// gets the ERROR message; a null module goes straight to status 0.
		if (salaDTO.getModulo() == null || salaDTO.getModulo() == 4 || salaDTO.getModulo() == 5){
			// The null guard is needed because a null module also enters this branch.
			if (salaDTO.getModulo() != null && salaDTO.getModulo().equals(4)){
				AdmEARURGDTO dto = new AdmEARURGDTO();
				dto.setSalaId(salaDTO.getSalaId());
				if (admEarUrgDAOMyBatis.listarEarUrgSala(dto).size() > 0) ejecutar = false;
			}
			if (salaDTO.getModulo() != null && salaDTO.getModulo().equals(5)){
				AdmEARBQRDTO dto = new AdmEARBQRDTO();
				dto.setSalaId(salaDTO.getSalaId());

				if (admEarBqrDAOMyBatis.listarEarBqrSala(dto).size() > 0) ejecutar = false;
			}
		}else{
			if (consDAO.obtenerConsActivas(salaDTO.getSalaId()).size() > 0) ejecutar = false;
		}
		if (ejecutar){
			// Deletion is logical: status 0 is written through cambiosDeStatusSala, and
			// activarSala reverses it with status 1.
			salaDTO.setStatus(0);
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",
					this.salaDAOMyBatis.cambiosDeStatusSala(salaDTO));
		}
		return new RespuestaGenerica(EstatusResponse.ERROR.getEstatus(), "Error al intentar eliminar, la sala cuenta con espacios asignados.");
	}

	@Transactional
	public RespuestaGenerica activarSala(SalaDTO salaDTO) {
		// Reactivation checks neither dependent records nor duplicate claves; it only writes
		// status 1.
		salaDTO.setStatus(1);
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",
				this.salaDAOMyBatis.cambiosDeStatusSala(salaDTO));
	}

	@Transactional
	public RespuestaGenerica obtenerSalaByHospital(Integer hospitalId) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
				"datos obtenidos correctamente", "salas",
				this.salaDAOMyBatis.obtenerSalaByHospital(hospitalId));
	}

}
