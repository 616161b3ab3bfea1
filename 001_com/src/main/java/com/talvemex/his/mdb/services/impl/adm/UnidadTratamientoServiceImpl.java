/*
 * Spring service that reads, creates, updates, deactivates and reactivates treatment units, and
 * lists them by medical unit, by hospital or through an agenda, wrapping each DAO result in a
 * RespuestaGenerica with OK status. Lookups by id and the plain lists go through the MyBatis DAO,
 * while insert, delete, activate and the module-filtered lists use unidadTratamientoDAO;
 * hospitalDAO supplies the key-duplication check and the role-to-hospital lookup. Create and
 * update first check the cve key, and on a duplicate they return the value 2 under "exito" without
 * saving. Every public method is @Transactional.
 */
package com.talvemex.his.mdb.services.impl.adm;

import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.adm.UnidadMedicaDAO;
import com.talvemex.his.mdb.dao.adm.UnidadTratamientoDAO;
import com.talvemex.his.mdb.dao.mybatis.adm.UnidadTratamientoDAOMyBatis;
import com.talvemex.his.mdb.dto.CORE.AdmAgendaDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmUnidadTratamientoDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.UnidadTratamientoDTO;
import com.talvemex.his.mdb.services.adm.UnidadTratamientoService;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.beanutils.BeanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("unidadTratamientoService")
public class UnidadTratamientoServiceImpl implements UnidadTratamientoService {
	private static final Logger logger = LoggerFactory.getLogger(UnidadTratamientoServiceImpl.class);
	@Resource
	private UnidadTratamientoDAO unidadTratamientoDAO;
	@Resource
	private UnidadMedicaDAO unidadMedicaDAO; 
	@Resource
	private HospitalDAO hospitalDAO;
	@Autowired
	UnidadTratamientoDAOMyBatis unidadTratamientoDAOMyBatis;

	@Transactional
	@Override
	public RespuestaGenerica obtenerUnidadTratamientoId(Integer unidadTratamientoId) throws IllegalAccessException, InvocationTargetException {
		Map<String, Object> informacion = new HashMap<>();
		UnidadTratamientoDTO unidadTratamientoDTO = new UnidadTratamientoDTO();
		AdmUnidadTratamientoDTO unidadTratamiento=unidadTratamientoDAOMyBatis.obtenerUnidadTratamientoId(unidadTratamientoId);
		// Commons BeanUtils takes destination first and source second, so matching properties flow
		// from the stored record into the new DTO.
		BeanUtils.copyProperties(unidadTratamientoDTO, unidadTratamiento);
		// unidadMedicaId is set explicitly after the copy, so the response carries the stored
		// medical unit.
		unidadTratamientoDTO.setUnidadMedicaId(unidadTratamiento.getUnidadMedicaId());
		informacion.put("unidadTratamiento", unidadTratamientoDTO);

		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", informacion);
	}

	@Transactional
	@Override
	public RespuestaGenerica obtenerUnidadTratamientoActivas(Integer unidadMedicaId) {
		// The list is returned under the key "unidades"; this method and obtenerUnidadTratamiento
		// differ only in which DAO query they call.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "unidades",
				unidadTratamientoDAOMyBatis.obtenerUnidadTratamientoActivas(unidadMedicaId));
	}

	@Transactional
	@Override
	public RespuestaGenerica obtenerUnidadTratamiento(Integer unidadMedicaId) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "unidades",
				unidadTratamientoDAOMyBatis.obtenerUnidadTratamiento(unidadMedicaId));
	}

	@Transactional
	@Override
	public RespuestaGenerica guardarUnidadTratamiento(UnidadTratamientoDTO unidadTratamientoDTO)
			throws IllegalAccessException, InvocationTargetException {
		logger.info("######### Guardando una Unidad de Tratamiento para una Unidad Medica ########");
		// A true result is treated as "this cve already exists for the hospital", and nothing is
		// saved.
		boolean claveDuplicada = hospitalDAO.obtenerClaves(unidadTratamientoDTO.getHospitalId(), unidadTratamientoDTO.getCve());
		if (!claveDuplicada) {
			AdmUnidadTratamientoDTO admUnidadTratamiento = new AdmUnidadTratamientoDTO();
			admUnidadTratamiento.setUnidadMedicaId(unidadTratamientoDTO.getUnidadMedicaId());
			BeanUtils.copyProperties(admUnidadTratamiento, unidadTratamientoDTO);
			// Status and registration date are set after the copy, so a new unit always starts
			// with status 1 and the current time, whatever the DTO held.
			admUnidadTratamiento.setStatus(1);
			admUnidadTratamiento.setFechaRegistro(new Date());
			// centroCostoId is moved by hand into the differently named centroCosto; a null id
			// leaves whatever the copy put there.
			if (unidadTratamientoDTO.getCentroCostoId() != null) {
				admUnidadTratamiento.setCentroCosto(unidadTratamientoDTO.getCentroCostoId());
			}

			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",
				unidadTratamientoDAO.guardarUnidadTratamiento(admUnidadTratamiento));
		} else {
			// A rejected duplicate still returns OK status, so callers must check for the value 2
			// under "exito" rather than the status.
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "exito", 2);
		}
	}

	@Transactional
	@Override
	public RespuestaGenerica actualizarUnidadTratamiento(UnidadTratamientoDTO unidadTratamientoDTO)
			throws IllegalAccessException, InvocationTargetException {
		logger.info("######### Actualizando una Unidad de Tratamiento para una Unidad Medica ########");
		boolean claveDuplicada = hospitalDAO.obtenerClaves(unidadTratamientoDTO.getHospitalId(),
				unidadTratamientoDTO.getCve());
		// The stored unit is loaded so its current cve can be compared with the requested one.
		AdmUnidadTratamientoDTO utra=unidadTratamientoDAOMyBatis.obtenerUnidadTratamientoId(unidadTratamientoDTO.getUnidadTratamientoId());
		// Keeping the same cve clears the flag, because the duplicate check would otherwise find
		// the unit's own record; e.g. saving cve "A1" on a unit already holding "A1" passes.
		if(utra.getCve().equals(unidadTratamientoDTO.getCve())){
			claveDuplicada=false;
		}
		if (!claveDuplicada) {
			AdmUnidadTratamientoDTO admUnidadTratamiento = new AdmUnidadTratamientoDTO();
			BeanUtils.copyProperties(admUnidadTratamiento, unidadTratamientoDTO);
			// The registration date is overwritten with the current time on every update.
			admUnidadTratamiento.setFechaRegistro(new Date());
			AdmUnidadTratamientoDTO temp=unidadTratamientoDAOMyBatis.obtenerUnidadTratamientoId(unidadTratamientoDTO.getUnidadTratamientoId());
			// unidadMedicaId always comes from the stored row, so an update cannot move the unit
			// to another medical unit.
			admUnidadTratamiento.setUnidadMedicaId(temp.getUnidadMedicaId());
			if (unidadTratamientoDTO.getCentroCostoId() != null) {
				admUnidadTratamiento.setCentroCosto(unidadTratamientoDTO.getCentroCostoId());
			}

			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",
					unidadTratamientoDAOMyBatis.actualizarUnidadTratamiento2(admUnidadTratamiento));
		} else {
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "exito", 2);
		}

	}

	@Transactional
	@Override
	public RespuestaGenerica eliminarUnidadTratamiento(UnidadTratamientoDTO unidadTratamientoDTO) {

		// The DTO goes straight to the DAO, which decides what deleting means for the record.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",
				unidadTratamientoDAO.eliminarUnidadTratamiento(unidadTratamientoDTO));
	}

	@Transactional
	@Override
	public RespuestaGenerica activarUnidadTratamiento(UnidadTratamientoDTO unidadTratamientoDTO) {

		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",
				unidadTratamientoDAO.activarUnidadTratamiento(unidadTratamientoDTO));
	}

	@Transactional
	@Override
	public RespuestaGenerica obtenerUnidadesTratamientoHospital(Integer hospitalId) {

		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "unidades",
				unidadTratamientoDAOMyBatis
				.obtenerUnidadesTratamientoHospital(hospitalId));
	}
	
	@Transactional
	@Override
	public RespuestaGenerica obtenerUnidadesTratamientoUrgenciasHospitalActivo() {
		// The authenticated username is mapped to a role through SecurityUtil and parsed as an
		// Integer; a non-numeric role throws NumberFormatException.
		Integer idRol = Integer.valueOf(new SecurityUtil()
				.getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
		// The hospital is resolved from the role, not passed in by the caller.
		HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(idRol);

		// The three-argument overload is called with 4 and false; results are keyed "unidadesTU",
		// not "unidades".
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "unidadesTU",
				unidadTratamientoDAO.obtenerUnidadesTratamientoModuloHospital(hospital.getHospitalId(), 4, false));
	}
	
	@Transactional
	@Override
	public RespuestaGenerica obtenerUnidadesTratamientoHospitalCex(Integer idAgenda) {
		// The hospital is read from the agenda record, and the two-argument overload is called
		// with 2.
		AdmAgendaDTO agenda=unidadTratamientoDAOMyBatis.obtenerAdmAgenda(idAgenda);
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "unidades",
				unidadTratamientoDAO.obtenerUnidadesTratamientoModuloHospital(agenda.getHospitalId(), 2));
	}
	
	
}
