package com.talvemex.his.mdb.services.impl.adm;

import com.talvemex.his.mdb.dao.adm.EstructuraDAO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.mybatis.adm.EstructuraDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.EdificioDTO;
import com.talvemex.his.mdb.dto.adm.PisoDTO;
import com.talvemex.his.mdb.dto.adm.UnidadEnfermeriaDTO;
import com.talvemex.his.mdb.dto.adm.UnidadMedicaDTO;
import com.talvemex.his.mdb.services.adm.EstructuraService;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Service for edificios, pisos and unidades de enfermería. Every response carries status OK, even
 * rejected input. Callers tell outcomes apart by the payload under "exito": 0 means the name was
 * rejected, and 2 means the clave is already used.
 */
@Service("estructuraService")
@Transactional
public class EstructuraServiceImpl implements EstructuraService {

	private int OK = EstatusResponse.OK.getEstatus();
	private int ERR = EstatusResponse.OK.getEstatus();
	
	private String msjOK = "Servicio ejecutado correctamente";
	@Resource
	private EstructuraDAO estructuraDAO;
	@Resource
	private HospitalDAO hospitalDAO;
	@Autowired
	private EstructuraDAOMyBatis estructuraDAOMyBatis;

	
	/**
	 * Service that get Edificio by Id
	 * 
	 * @param edificioId
	 * @return {@link RespuestaGenerica}
	 * @throws InvocationTargetException
	 * @throws IllegalAccessException
	 */
	@Override
	public RespuestaGenerica obtenerEdificioId(Integer edificioId)
			throws IllegalAccessException, InvocationTargetException {

		Map<String, Object> informacion = new HashMap<String, Object>();
		EdificioDTO edificioDTO = estructuraDAOMyBatis
				.obtenerAdmEdificio(edificioId);
		informacion.put("edificio", edificioDTO);
		return new RespuestaGenerica(OK, msjOK, informacion);
	}

	/**
	 * Service that list active Edificio by id hospital
	 * 
	 * @param hospitalId
	 * @return {@link RespuestaGenerica}
	 */
	@Override
	public RespuestaGenerica obtenerEdificiosActivos(Integer hospitalId) {
		return new RespuestaGenerica(OK, msjOK, "edificios",
				estructuraDAOMyBatis.obtenerEdificiosActivos(hospitalId));
	}

	/**
	 * Service that list Edificio by id hospital
	 * 
	 * @param hospitalId
	 * @return {@link RespuestaGenerica}
	 */
	@Override
	public RespuestaGenerica obtenerEdificios(Integer hospitalId) {
		return new RespuestaGenerica(OK, msjOK, "edificios",
				estructuraDAOMyBatis.obtenerEdificios(hospitalId));

	}

	/**
	 * Service that save Edificio
	 * 
	 * @param edificioDTO
	 * @return {@link RespuestaGenerica}
	 * @throws InvocationTargetException
	 * @throws IllegalAccessException
	 */
	@Override
	public RespuestaGenerica guardarEdificio(EdificioDTO edificioDTO)
			throws IllegalAccessException, InvocationTargetException {

		// The name must be non-null with length above zero. Only length is checked, so a name of
		// spaces is accepted.
		if ((edificioDTO.getNombre() != null)
				&& (edificioDTO.getNombre().length() > 0)) {
			edificioDTO.setStatus(1);
			// fechaRegistro is always set here, and any value sent by the caller is replaced.
			edificioDTO.setFechaRegistro(new Date());
			return new RespuestaGenerica(OK, msjOK, "exito",
					estructuraDAOMyBatis.guardarAdmEdificio(edificioDTO));

		} else {
			// A rejection still returns status OK. The only signals are this message and the
			// payload 0.
			return new RespuestaGenerica(OK,
					"Ingrese al menos un car\u00e1cter para nomprar al edificio",
					"exito", 0);
		}
	}

	/**
	 * Service that update Edificio
	 * 
	 * @param edificioDTO
	 * @return {@link RespuestaGenerica}
	 * @throws InvocationTargetException
	 * @throws IllegalAccessException
	 */
	@Override
	public RespuestaGenerica actualizarEdificio(EdificioDTO edificioDTO)
			throws IllegalAccessException, InvocationTargetException {
		if ((edificioDTO.getNombre() != null)
				&& (edificioDTO.getNombre().length() > 0)) {
			// Update forces status 1 and resets fechaRegistro to now. Updating an inactive
			// edificio therefore reactivates it and overwrites its registration date.
			edificioDTO.setStatus(1);
			edificioDTO.setFechaRegistro(new Date());
			return new RespuestaGenerica(OK, msjOK, "exito",
					estructuraDAOMyBatis.actualizarAdmEdificio(edificioDTO));

		} else {
			return new RespuestaGenerica(OK,
					"Ingrese al menos un car\u00e1cter para nomprar al edificio",
					"exito", 0);
		}

	}

	/**
	 * Service that delete Edificio setting his status to 0
	 * 
	 * @param edificioDTO
	 * @return {@link RespuestaGenerica}
	 */
	@Override
	public RespuestaGenerica eliminarEdificio(EdificioDTO edificioDTO) {
		// Deletion is logical. It uses the same DAO call as activarEdificio, and only the status
		// differs: 0 here, 1 there.
		edificioDTO.setStatus(0);
		return new RespuestaGenerica(OK, msjOK, "exito",
				estructuraDAOMyBatis.eliminarYactivarAdmEdificio(edificioDTO));
	}

	/**
	 * Service that activate Edificio setting his status to 1
	 * 
	 * @param edificioDTO
	 * @return {@link RespuestaGenerica}
	 */
	@Override
	public RespuestaGenerica activarEdificio(EdificioDTO edificioDTO) {
		edificioDTO.setStatus(1);
		return new RespuestaGenerica(OK, msjOK, "exito",
				estructuraDAOMyBatis.eliminarYactivarAdmEdificio(edificioDTO));
	}

	/**
	 * Service that get piso by id
	 * 
	 * @param pisoId
	 * @return {@link RespuestaGenerica}
	 * @throws InvocationTargetException
	 * @throws IllegalAccessException
	 */
	@Override
	public RespuestaGenerica obtenerPisoId(Integer pisoId)
			throws IllegalAccessException, InvocationTargetException {
		Map<String, Object> informacion = new HashMap<String, Object>();
		PisoDTO pisoDTO = estructuraDAOMyBatis.obtenerAdmPiso(pisoId);

		informacion.put("piso", pisoDTO);
		return new RespuestaGenerica(OK, msjOK, informacion);
	}

	/**
	 * Service that list active piso
	 * 
	 * @param pisoDTO
	 * @return {@link RespuestaGenerica}
	 */
	@Override
	public RespuestaGenerica obtenerPisosActivos(PisoDTO pisoDTO) {
		return new RespuestaGenerica(OK, msjOK, "pisos",
				estructuraDAOMyBatis.obtenerPisosActivos(pisoDTO));
	}

	/**
	 * Service that list piso
	 * 
	 * @param pisoDTO
	 * @return {@link RespuestaGenerica}
	 */
	@Override
	public RespuestaGenerica obtenerPisos(PisoDTO pisoDTO) {
		return new RespuestaGenerica(OK, msjOK, "pisos",
				estructuraDAOMyBatis.obtenerPisos(pisoDTO));

	}
	/**
	 * Service that update piso
	 * 
	 * @param pisoDTO
	 * @return {@link RespuestaGenerica}
	 * @throws InvocationTargetException
	 * @throws IllegalAccessException
	 */
	@Override
	public RespuestaGenerica actualizarPiso(PisoDTO pisoDTO)
			throws IllegalAccessException, InvocationTargetException {
		if ((pisoDTO.getNombre() != null) && (pisoDTO.getNombre().length() > 0)) {
			// As with edificios, updating a piso forces status 1 and resets fechaRegistro, which
			// reactivates an inactive piso.
			pisoDTO.setStatus(1);
			pisoDTO.setFechaRegistro(new Date());

			return new RespuestaGenerica(OK, msjOK, "exito",
					estructuraDAOMyBatis.actualizarAdmPiso(pisoDTO));

		} else {
			return new RespuestaGenerica(
					OK,
					"Ingrese al menos un car\u00e1cter para nomprar el piso",
					"exito", 0);
		}

	}

	/**
	 * Service that save Piso
	 * 
	 * @param pisoDTO
	 * @return {@link RespuestaGenerica}
	 * @throws InvocationTargetException
	 * @throws IllegalAccessException
	 */
	@Override
	public RespuestaGenerica guardarPiso(PisoDTO pisoDTO)
			throws IllegalAccessException, InvocationTargetException {
		// A piso is saved only when its name has at least one character. Otherwise payload 0 is
		// returned under status OK.
		if ((pisoDTO.getNombre() != null) && (pisoDTO.getNombre().length() > 0)) {
			pisoDTO.setStatus(1);
			pisoDTO.setFechaRegistro(new Date());
			return new RespuestaGenerica(OK, msjOK, "exito",
					estructuraDAOMyBatis.guardarAdmPiso(pisoDTO));

		} else {
			return new RespuestaGenerica(
					OK,
					"Ingrese al menos un car\u00e1cter para nomprar el piso",
					"exito", 0);
		}
	}

	/**
	 * Service that delete piso setting his status to 0
	 * 
	 * @param pisoDTO
	 * @return {@link RespuestaGenerica}
	 */
	@Override
	public RespuestaGenerica eliminarPiso(PisoDTO pisoDTO) {
		// Logical deletion through the same DAO call as activarPiso, with status 0 instead of 1.
		pisoDTO.setStatus(0);
		return new RespuestaGenerica(OK, msjOK, "exito",
				estructuraDAOMyBatis.eliminarYactivarAdmPiso(pisoDTO));
	}

	/**
	 * Service that activate piso setting his status to 1
	 * 
	 * @param pisoDTO
	 * @return {@link RespuestaGenerica}
	 */
	@Override
	public RespuestaGenerica activarPiso(PisoDTO pisoDTO) {
		pisoDTO.setStatus(1);
		return new RespuestaGenerica(OK, msjOK, "exito",
				estructuraDAOMyBatis.eliminarYactivarAdmPiso(pisoDTO));
	}

	/**
	 * Service that list Unidad Enfermerias
	 * 
	 * @return {@link RespuestaGenerica}
	 */
	@Override
	public RespuestaGenerica listaUnidadEnfermerias() {
		return new RespuestaGenerica(OK, msjOK, "uenfermerias",
				estructuraDAO.listaUnidadEnfermerias());
	}

	/**
	 * Service that list active Unidad Enfermerias
	 * 
	 * @return {@link RespuestaGenerica}
	 */
	@Override
	public RespuestaGenerica listaUnidadEnfermeriasActivas() {
		return new RespuestaGenerica(OK, msjOK, "uenfermerias",
				estructuraDAO.listaUnidadEnfermeriasActivas());
	}

	/**
	 * Service that list Centro costo Activos
	 * 
	 * @return {@link RespuestaGenerica}
	 */
	@Override
	public RespuestaGenerica listaCentrosCostoActivos() {
		return new RespuestaGenerica(OK, msjOK, "ccostos",
				estructuraDAOMyBatis.listaCentrosCostoActivos());
	}

	/**
	 * Service that list Unidad Enfermerias by id Unidad Medica
	 * 
	 * @param uMedica
	 * @return {@link RespuestaGenerica}
	 */
	@Override
	public RespuestaGenerica listaUnidadEnfermeriasByUnidadMedicaID(
			UnidadMedicaDTO uMedica) {
		return new RespuestaGenerica(OK, msjOK, "uenfermerias",
				estructuraDAO.listaUnidadEnfermeriasByUnidadMedicaID(uMedica));
	}

	/**
	 * Service that get unidad enfermeria by id
	 * 
	 * @param uEnfermeria
	 * @return {@link RespuestaGenerica}
	 */
	@Override
	public RespuestaGenerica obtenUnidadEnfermeriaById(
			UnidadEnfermeriaDTO uEnfermeria) {
		return new RespuestaGenerica(OK, msjOK, "uenfermeria",
				estructuraDAO.obtenUnidadEnfermeriaById(uEnfermeria));
	}

	/**
	 * Service that save unidad enfermeria
	 * 
	 * @param uEnfermeria
	 * @return {@link RespuestaGenerica}
	 */
	@Override
	public RespuestaGenerica altaUnidadEnfermeria(UnidadEnfermeriaDTO uEnfermeria) { 
		boolean claveDuplicada = false;
		// The duplicate check is scoped to the hospital and clave of the incoming unidad.
		claveDuplicada=hospitalDAO.obtenerClaves(uEnfermeria.getHospitalId(), uEnfermeria.getCve());
		if (claveDuplicada == false) {
			uEnfermeria.setStatus(1);
			uEnfermeria.setFechaRegistro(new Date());
			return new RespuestaGenerica(OK, msjOK, "exito", estructuraDAOMyBatis.guardarAdmUnidadEnfermeria(uEnfermeria));
		}
		else{
			// Payload 2 marks a duplicate clave. Nothing is written and the status is still OK.
			return new RespuestaGenerica(OK, msjOK, "exito", 2); 
		}
	}

	/**
	 * Service that update unidad enfermeria 
	 * 
	 * @param uEnfermeria
	 * @return {@link RespuestaGenerica}
	 */
	@Override
	public RespuestaGenerica cambioUnidadEnfermeria(UnidadEnfermeriaDTO uEnfermeria) {
       	boolean claveDuplicada = false;
		claveDuplicada=hospitalDAO.obtenerClaves(uEnfermeria.getHospitalId(), uEnfermeria.getCve());	
		//si la clave recibida es la misma que ya tiene la unidad, no se considera duplicada
		UnidadEnfermeriaDTO uenf=estructuraDAOMyBatis.obtenerAdmUnidadEnfermeria(uEnfermeria.getUnidadEnfermeriaId());
		// Requires an existing unidad with a non-null stored cve, because equals is called on the
		// stored value. Keeping the unit's own clave skips the duplicate rejection.
		if(uenf.getCve().equals(uEnfermeria.getCve())){
			claveDuplicada=false;
		}
		if (claveDuplicada == false) { 
			// A successful change also forces status 1, so editing an inactive unidad reactivates
			// it.
			uEnfermeria.setFechaRegistro(new Date());
			uEnfermeria.setStatus(1);
			return new RespuestaGenerica(OK, msjOK, "exito", estructuraDAOMyBatis.cambioUnidadEnfermeria(uEnfermeria));
		}else{
			return new RespuestaGenerica(OK, msjOK, "exito", 2);
		    }
	}
	
	/**
	 * Service that toggles the status of unidad enfermeria
	 * 
	 * @param uEnfermeria
	 * @return {@link RespuestaGenerica}
	 */
	@Override
	public RespuestaGenerica cambiaEstatusUnidadEnfermeria(UnidadEnfermeriaDTO uEnfermeria) {
		 
		// The toggle reads the stored status. Any status the caller sent is ignored, and the id
		// must match an existing unidad.
		UnidadEnfermeriaDTO entidad=estructuraDAOMyBatis.obtenerAdmUnidadEnfermeria(uEnfermeria.getUnidadEnfermeriaId());
		
		// Any positive stored status becomes 0, and 0 or below becomes 1. For example, stored 1
		// gives 0, and stored 0 gives 1.
		uEnfermeria.setStatus(entidad.getStatus()>0?0:1);
				
		return new RespuestaGenerica(OK, msjOK, "exito",estructuraDAOMyBatis.cambiaEstatusUnidadEnfermeria(uEnfermeria));
	}

	@Override
	public RespuestaGenerica listaUnidadEnfermeriaByhospitalId(
			UnidadEnfermeriaDTO hospitalId) {
		return new RespuestaGenerica(OK, msjOK, "uenfermerias",estructuraDAOMyBatis.listaUnidadEnfermeriaByhospitalId(hospitalId));
	}

}
