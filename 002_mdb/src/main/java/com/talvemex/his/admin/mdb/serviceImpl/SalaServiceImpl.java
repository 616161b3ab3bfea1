/*
 * Manages hospital rooms: lookups, active-room listings, create and update with a per-hospital key
 * check, and status changes that stand in for delete and reactivation. Create and update ask
 * hospitalDAO.obtenerClaves whether the key is taken. A taken key returns OK status with the value
 * 2 under "exito" in place of the DAO result. Delete first checks for dependent rows, and which
 * table it checks depends on the room's module. Only a null lookup or a blocked delete produces
 * ERROR status.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.admin.mdb.repository.mybatis.PacConvenioDetalleEventoDAOMyBatisAdmin;
import com.talvemex.his.admin.mdb.service.SalaService;
import com.talvemex.his.mdb.dao.mybatis.adm.AdmEarBqrDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.adm.AdmEarUrgDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.adm.SalaDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmEARBQRDTO;
import com.talvemex.his.mdb.dto.adm.AdmEARURGDTO;
import com.talvemex.his.mdb.dto.adm.SalaDTO;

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
	HospitalDAO hospitalDAO;

	@Autowired
    private AdmEarUrgDAOMyBatis admEarUrgDAOMyBatis;

	@Autowired
    private AdmEarBqrDAOMyBatis admEarBqrDAOMyBatis;
	
	@Autowired
    private SalaDAOMyBatis salaDAOMyBatis;
	
	@Autowired
	private PacConvenioDetalleEventoDAOMyBatisAdmin pacConvenioDetalleEventoDAOMyBatisAdmin;

	@Transactional
	@Override
	public RespuestaGenerica obtenerSalaId(Integer salaId) throws IllegalAccessException, InvocationTargetException {
		Map<String, Object> informacion = new HashMap<>();
		SalaDTO salaDTO= new SalaDTO();
		
		// A missing room yields ERROR status with a message instead of an empty payload.
		SalaDTO admSala=salaDAOMyBatis.obtenerSalaId(salaId);
		if (admSala == null) {
			return new RespuestaGenerica(EstatusResponse.ERROR.getEstatus(), "No se encontró la sala.");
		}
		
		// BeanUtils.copyProperties takes the destination first, so this copies the loaded room's
		// readable properties onto the new DTO.
		BeanUtils.copyProperties(salaDTO, admSala);
		salaDTO.setUnidadTratamientoId(admSala.getUnidadTratamientoId());
		// Unlike the list methods, the single room is nested in a map under "sala" and not passed
		// as a keyed value.
		informacion.put("sala", salaDTO);
		
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente",informacion);
	}
	
	@Transactional
	@Override
	public RespuestaGenerica obtenerSalaActivas(Integer unidadTratamientoId) {
        // Both active-room queries return their list under "salas"; they differ only in the DAO
        // query they call.
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), 
                "datos obtenidos correctamente",
				"salas",salaDAOMyBatis.obtenerSalaActivas(unidadTratamientoId));
		
	}

	@Transactional
	@Override
	public RespuestaGenerica obtenerSalaActivasIngreso(Integer unidadTratamientoId) {
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
				"datos obtenidos correctamente",
				"salas", salaDAOMyBatis.obtenerSalaActivasIngreso(unidadTratamientoId));

	}

	@Transactional
	@Override
	public RespuestaGenerica obtenerSala(Integer salaId) {
			// The single-room lookup also uses the key "salas", so callers read it the same way as
			// the lists.
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
					"datos obtenidos correctamente",
					"salas", salaDAOMyBatis.obtenerSala(salaId));
	}

	@Transactional
	@Override
	public RespuestaGenerica guardarSala(SalaDTO salaDTO) throws IllegalAccessException, InvocationTargetException {
		logger.info("######### Guardando una Sala ########");
		
		boolean claveDuplicada = false;
		// A true result is treated as "key already used in this hospital" and blocks the insert.
		claveDuplicada = hospitalDAO.obtenerClaves(salaDTO.getHospitalId(), salaDTO.getCve());
		
		if (!claveDuplicada) {
			if (salaDTO.getCentroCostoId() != null) {
					salaDTO.getCentroCostoId();
				}else{
				salaDTO.setCentroCostoId(null);
			}
			// New rooms always start active (status 1), stamped with the current time and
			// exclusivoTriage 0, whatever the caller sent.
			salaDTO.setStatus(1);
			salaDTO.setFechaRegistro(new Date());
			salaDTO.setExclusivoTriage(0);
			
			return new RespuestaGenerica(
                        EstatusResponse.OK.getEstatus(),
						"datos obtenidos correctamente",
						"exito", salaDAOMyBatis.guardarSala(salaDTO));
		}
		// A duplicate key still returns OK status, so callers must check for "exito" equal to 2 to
		// tell it apart from a real insert result.
		return  new RespuestaGenerica(
                EstatusResponse.OK.getEstatus(),
				"Servicio ejecutado correctamente",
				"exito", 2);
		
		
	}

	@Transactional
	@Override
	public RespuestaGenerica actualizarSala(SalaDTO salaDTO) throws IllegalAccessException, InvocationTargetException {
		boolean claveDuplicada = false;
		
		// The duplicate check runs before the room is loaded, so it can match the room's own
		// current key.
		claveDuplicada = hospitalDAO.obtenerClaves(salaDTO.getHospitalId(), salaDTO.getCve());
		
		SalaDTO salsa = salaDAOMyBatis.obtenerAdmSala(salaDTO.getSalaId());
		if (salsa == null) {
			return new RespuestaGenerica(EstatusResponse.ERROR.getEstatus(), "No se encontró la sala.");
		}
		
		// If the key is unchanged from the stored room, the duplicate flag is cleared, so saving a
		// room with its own key is not rejected. For example, a stored key "A1" with an update key
		// "A1" proceeds even when obtenerClaves returned true.
		if(salsa.getCve().equals(salaDTO.getCve())) {
			claveDuplicada= false;
		}
	
		if (!claveDuplicada) {
			return new RespuestaGenerica(
                           EstatusResponse.OK.getEstatus(),
							"datos obtenidos correctamente",
							"exito", salaDAOMyBatis.actualizarSala(salaDTO));
		}
		// A key taken by a different room gives the same OK status with "exito" 2 as in
		// guardarSala, and nothing is updated.
		return  new RespuestaGenerica(
                EstatusResponse.OK.getEstatus(),
				"Servicio ejecutado correctamente",
				"exito", 2);

	}

	@Transactional
	@Override
	public RespuestaGenerica eliminarSala(SalaDTO salaDTO) {
		boolean ejecutar = true;

			// Module 4 rooms are blocked by EarUrg assignments and module 5 rooms by EarBqr
			// assignments. Rooms in any other module are blocked by active consultations from
			// pacConvenioDetalleEventoDAOMyBatisAdmin. Any non-empty list sets ejecutar to false.
			if (salaDTO.getModulo() == 4 || salaDTO.getModulo() == 5) {
				if (salaDTO.getModulo().equals(4)) {
					AdmEARURGDTO dto = new AdmEARURGDTO();
					dto.setSalaId(salaDTO.getSalaId());

					if (admEarUrgDAOMyBatis.listarEarUrgSala(dto).size() > 0) {
						ejecutar = false;
					}
				} else if (salaDTO.getModulo().equals(5)) {
					AdmEARBQRDTO dto = new AdmEARBQRDTO();
					dto.setSalaId(salaDTO.getSalaId());

					if (admEarBqrDAOMyBatis.listarEarBqrSala(dto).size() > 0) {
						ejecutar = false;
					}
				}
			} else if (pacConvenioDetalleEventoDAOMyBatisAdmin.obtenerConsActivas(salaDTO.getSalaId()).size() > 0) {
				ejecutar = false;
			}

        if (ejecutar) {
			// Deletion is logical: the status is set to 0 through the same status-change query
			// that activarSala uses.
			salaDTO.setStatus(0);
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
					"datos obtenidos correctamente",
					"exito", salaDAOMyBatis.cambiosDeStatusSala(salaDTO));
		}else{
            return new RespuestaGenerica(EstatusResponse.ERROR.getEstatus(),"Error al intentar eliminar, la sala cuenta con espacios asignados.");
        }

	}

	@Transactional
	@Override
	public RespuestaGenerica activarSala(SalaDTO salaDTO) {
		// Reactivation sets status 1 with no key or dependency checks.
		salaDTO.setStatus(1);
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
				"datos obtenidos correctamente",
				"exito", salaDAOMyBatis.cambiosDeStatusSala(salaDTO));

	}
	@Transactional
	@Override
	public RespuestaGenerica obtenerSalaByHospital(Integer hospitalId) {
		
		// Rooms for a hospital are returned under "salas" with OK status.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
				"datos obtenidos correctamente",
				"salas", salaDAOMyBatis.obtenerSalaByHospital(hospitalId));

	}

}
