/*
 * Exposes CRUD-style operations for a hospital's physical structure: buildings, floors and nursing
 * units, plus a list of active cost centres, wrapping each DAO result in a RespuestaGenerica.
 * Buildings, floors and most nursing-unit writes go through the MyBatis DAO, while several
 * nursing-unit listings come from the repository DAO, and duplicate-key checks come from the
 * hospital DAO. Every response carries the OK status, so callers must read the payload ("exito"
 * value, message) to tell success from rejection. Deletion is a soft delete: the same DAO call as
 * activation, with status 0 instead of 1. The class-level @Transactional makes each public method
 * one transaction.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.admin.mdb.repository.EstructuraDAO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.admin.mdb.service.EstructuraService;
import com.talvemex.his.mdb.dao.mybatis.adm.EstructuraDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.EdificioDTO;
import com.talvemex.his.mdb.dto.adm.PisoDTO;
import com.talvemex.his.mdb.dto.adm.UnidadEnfermeriaDTO;
import com.talvemex.his.mdb.dto.adm.UnidadMedicaDTO;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("estructuraService")
@Transactional
public class EstructuraServiceImpl implements EstructuraService {

	/**
	 * Status code placed on every response of this class, including validation rejections and
	 * duplicate-key refusals.
	 */
	private int OK = EstatusResponse.OK.getEstatus();
	private int ERR = EstatusResponse.OK.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";

	@Resource
	private EstructuraDAO estructuraDAO;

	@Resource
	private HospitalDAO hospitalDAO;


	@Autowired
	private EstructuraDAOMyBatis estructuraDAOMyBatis;

	@Override
	public RespuestaGenerica obtenerEdificioId(Integer edificioId)
			throws IllegalAccessException, InvocationTargetException {
		// Unlike the list methods, the single building is put under the key "edificio" in an
		// explicit map rather than passed as a key/value pair.
		Map<String, Object> informacion = new HashMap<String, Object>();
		EdificioDTO edificioDTO = estructuraDAOMyBatis.obtenerAdmEdificio(edificioId);
		informacion.put("edificio", edificioDTO);
		return new RespuestaGenerica(OK, msjOK, informacion);
	}

	@Override
	public RespuestaGenerica obtenerEdificiosActivos(Integer hospitalId) {

    	return new RespuestaGenerica(OK, msjOK, "edificios", estructuraDAOMyBatis.obtenerEdificiosActivos(hospitalId));
	}

	@Override
	public RespuestaGenerica obtenerEdificios(Integer hospitalId) {

		return new RespuestaGenerica(OK, msjOK, "edificios", estructuraDAOMyBatis.obtenerEdificios(hospitalId));
	}

	@Override
	public RespuestaGenerica guardarEdificio(EdificioDTO edificioDTO) throws IllegalAccessException, InvocationTargetException {
		// Only null and zero-length names are refused; a name of just spaces, e.g. " " (length 1),
		// passes. On refusal no DAO call is made and the payload under "exito" is 0.
		if (edificioDTO.getNombre()!=null  && edificioDTO.getNombre().length()>0 ) {
			edificioDTO.setStatus(1);
			// Sets the registration date to now before inserting, so the stored date is the server
			// time of this call, not a client-supplied one.
			edificioDTO.setFechaRegistro(new Date());
			return new RespuestaGenerica(OK, msjOK, "exito",estructuraDAOMyBatis.guardarAdmEdificio(edificioDTO));
		}
		return new RespuestaGenerica(OK,"Ingrese al menos un carácter para nomprar al edificio","exito",0);
	}

	@Override
	public RespuestaGenerica actualizarEdificio(EdificioDTO edificioDTO) throws IllegalAccessException, InvocationTargetException {
		// Same name rule as guardarEdificio.
		if (edificioDTO.getNombre()!=null  && edificioDTO.getNombre().length()>0 ) {
			edificioDTO.setStatus(1);
			// Updating also forces status back to 1 and overwrites the registration date, so
			// editing an inactive building reactivates it.
			edificioDTO.setFechaRegistro(new Date());
			return new RespuestaGenerica(OK, msjOK, "exito",estructuraDAOMyBatis.actualizarAdmEdificio(edificioDTO));
		}
		return new RespuestaGenerica(OK,"Ingrese al menos un carácter para nomprar al edificio","exito",0);
	}

	@Override
	public RespuestaGenerica eliminarEdificio(EdificioDTO edificioDTO) {

        // Soft delete: the row is kept with status 0; activarEdificio uses the same DAO method
        // with status 1.
        edificioDTO.setStatus(0);
        return new RespuestaGenerica(OK, msjOK, "exito",estructuraDAOMyBatis.eliminarYactivarAdmEdificio(edificioDTO));
    }

	@Override
	public RespuestaGenerica activarEdificio(EdificioDTO edificioDTO) {

        edificioDTO.setStatus(1);
        return new RespuestaGenerica(OK, msjOK, "exito",estructuraDAOMyBatis.eliminarYactivarAdmEdificio(edificioDTO));
    }

	@Override
	public RespuestaGenerica obtenerPisoId(Integer pisoId)
			throws IllegalAccessException, InvocationTargetException {
		Map<String, Object> informacion = new HashMap<String, Object>();
		PisoDTO pisoDTO = estructuraDAOMyBatis.obtenerAdmPiso(pisoId);
		informacion.put("piso", pisoDTO);
		return new RespuestaGenerica(OK, msjOK, informacion);
	}

	@Override
	public RespuestaGenerica obtenerPisosActivos(PisoDTO pisoDTO) {

		return new RespuestaGenerica(OK, msjOK, "pisos", estructuraDAOMyBatis.obtenerPisosActivos(pisoDTO));
	}

	@Override
	public RespuestaGenerica obtenerPisos(PisoDTO pisoDTO) {

		return new RespuestaGenerica(OK, msjOK, "pisos", estructuraDAOMyBatis.obtenerPisos(pisoDTO));
	}

	@Override
	public RespuestaGenerica actualizarPiso(PisoDTO pisoDTO) throws IllegalAccessException, InvocationTargetException {
		// Same rules as actualizarEdificio: empty or null name gives payload 0, otherwise the
		// floor is reactivated and its date reset to now.
		if (pisoDTO.getNombre()!=null  && pisoDTO.getNombre().length()>0 ){
			pisoDTO.setStatus(1);
			pisoDTO.setFechaRegistro(new Date());
			return new RespuestaGenerica(OK, msjOK, "exito",estructuraDAOMyBatis.actualizarAdmPiso(pisoDTO));
		}
		return new RespuestaGenerica(OK,"Ingrese al menos un carácter para nomprar el piso","exito",0);
	}

	@Override
	public RespuestaGenerica guardarPiso(PisoDTO pisoDTO) throws IllegalAccessException, InvocationTargetException {
		if (pisoDTO.getNombre()!=null  && pisoDTO.getNombre().length()>0 ) {
			pisoDTO.setStatus(1);
			pisoDTO.setFechaRegistro(new Date());
			return new RespuestaGenerica(OK, msjOK, "exito",estructuraDAOMyBatis.guardarAdmPiso(pisoDTO));
		}
		return new RespuestaGenerica(OK,"Ingrese al menos un carácter para nomprar el piso","exito",0);
	}

	@Override
	public RespuestaGenerica eliminarPiso(PisoDTO pisoDTO) {


        // Soft delete of a floor, mirroring eliminarEdificio; only the status value differs from
        // activarPiso.
        pisoDTO.setStatus(0);
        return new RespuestaGenerica(OK, msjOK, "exito",estructuraDAOMyBatis.eliminarYactivarAdmPiso(pisoDTO));
    }

	@Override
	public RespuestaGenerica activarPiso(PisoDTO pisoDTO) {

        pisoDTO.setStatus(1);
        return new RespuestaGenerica(OK, msjOK, "exito",estructuraDAOMyBatis.eliminarYactivarAdmPiso(pisoDTO));
    }

	@Override
	public RespuestaGenerica listaUnidadEnfermerias() {
		// Read from the repository DAO, whereas inserts and updates of nursing units go through
		// the MyBatis DAO.
		return new RespuestaGenerica(OK, msjOK, "uenfermerias", estructuraDAO.listaUnidadEnfermerias());
	}

	@Override
	public RespuestaGenerica listaUnidadEnfermeriasActivas() {
		return new RespuestaGenerica(OK, msjOK, "uenfermerias", estructuraDAO.listaUnidadEnfermeriasActivas());
	}

	@Override
	public RespuestaGenerica listaCentrosCostoActivos() {
		return new RespuestaGenerica(OK,msjOK,"ccostos", estructuraDAOMyBatis.listaCentrosCostoActivos());
	}

	@Override
	public RespuestaGenerica listaUnidadEnfermeriasByUnidadMedicaID(UnidadMedicaDTO uMedica) {
		return new RespuestaGenerica(OK, msjOK, "uenfermerias", estructuraDAO.listaUnidadEnfermeriasByUnidadMedicaID(uMedica));
	}

	@Override
	public RespuestaGenerica obtenUnidadEnfermeriaById(UnidadEnfermeriaDTO uEnfermeria) {
		return new RespuestaGenerica(OK, msjOK, "uenfermeria", estructuraDAO.obtenUnidadEnfermeriaById(uEnfermeria));
	}

	@Override
	public RespuestaGenerica altaUnidadEnfermeria(UnidadEnfermeriaDTO uEnfermeria) {

		// True when the key is already used within the unit's hospital; in that case nothing is
		// saved and the payload is 2 instead of the insert result.
		boolean claveDuplicada = hospitalDAO.obtenerClaves(uEnfermeria.getHospitalId(),uEnfermeria.getCve());

		if (!claveDuplicada) {
			uEnfermeria.setStatus(1);
			uEnfermeria.setFechaRegistro(new Date());
			return new RespuestaGenerica(OK, msjOK,"exito", estructuraDAOMyBatis.guardarAdmUnidadEnfermeria(uEnfermeria));
		}
		return new RespuestaGenerica(OK, msjOK, "exito",2);

	}

	@Override
	public RespuestaGenerica cambioUnidadEnfermeria(UnidadEnfermeriaDTO uEnfermeria) {

		/*
		 * VALIDAR CLAVES DUPLICADAS
		 */
		boolean claveDuplicada =hospitalDAO.obtenerClaves(uEnfermeria.getHospitalId(),uEnfermeria.getCve()) ;
		// Reloads the stored unit so that a key matching the record's own current key is not
		// counted as a duplicate; the id must refer to an existing unit with a key. Example: unit
		// 5 stored with key "A1" and resubmitted with "A1" is updated even though obtenerClaves
		// reports the key as taken; resubmitted with "B2" already used elsewhere, it gets payload
		// 2.
		UnidadEnfermeriaDTO uenf = estructuraDAOMyBatis.obtenerAdmUnidadEnfermeria(uEnfermeria.getUnidadEnfermeriaId()) ;

		if(uenf.getCve().equals(uEnfermeria.getCve())) {
			claveDuplicada = false;
		}

		if (!claveDuplicada) {
			// An accepted change also resets the date to now and status to 1, reactivating the
			// unit.
			uEnfermeria.setFechaRegistro(new Date());
			uEnfermeria.setStatus(1);
			return new RespuestaGenerica(OK,msjOK,"exito", estructuraDAOMyBatis.cambioUnidadEnfermeria(uEnfermeria));
		}else{
			return new RespuestaGenerica(OK,msjOK,"exito", 2);

		}


	}

	@Override
	public RespuestaGenerica cambiaEstatusUnidadEnfermeria(UnidadEnfermeriaDTO uEnfermeria) {
		UnidadEnfermeriaDTO entidad = estructuraDAOMyBatis.obtenerAdmUnidadEnfermeria(uEnfermeria.getUnidadEnfermeriaId());
		// Toggles from the stored status, not the one sent: any value above 0 becomes 0, and 0 or
		// below becomes 1. Example: stored status 1 gives 0.
		uEnfermeria.setStatus(entidad.getStatus() > 0 ? 0 : 1);
		return new RespuestaGenerica(OK, msjOK, "exito", estructuraDAOMyBatis.cambiaEstatusUnidadEnfermeria(uEnfermeria));
	}

	@Override
	public RespuestaGenerica listaUnidadEnfermeriaByhospitalId(UnidadEnfermeriaDTO hospitalId) {
		// Despite its name, the parameter is the whole DTO and is passed unchanged to the DAO.
		return new RespuestaGenerica(OK, msjOK, "uenfermerias", estructuraDAOMyBatis.listaUnidadEnfermeriaByhospitalId(hospitalId));
	}

}
