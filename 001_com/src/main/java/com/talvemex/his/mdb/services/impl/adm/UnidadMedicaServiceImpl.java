/*
 * Handles medical units that belong to a service unit: lookup by id, lists by service unit or by
 * hospital, save, update, deactivate and activate. Before writing, save and update ask HospitalDAO
 * whether the key (cve) is already taken in the hospital. If it is, they answer with "exito" 2 and
 * write nothing; otherwise "exito" holds the DAO result. Both outcomes report OK status, so
 * callers must read "exito" to detect a rejection. Values move between UnidadMedicaDTO and the
 * stored AdmUnidadMedicaDTO by BeanUtils.copyProperties, which matches properties by name, so
 * differently named fields are copied by hand.
 */
package com.talvemex.his.mdb.services.impl.adm;

import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.adm.UnidadMedicaDAO;
import com.talvemex.his.mdb.dao.adm.UnidadServicioDAO;
import com.talvemex.his.mdb.dao.mybatis.adm.UnidadMedicaDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmUnidadMedicaDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.UnidadMedicaDTO;
import com.talvemex.his.mdb.services.adm.UnidadMedicaService;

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

@Service("UnidadMedicaService")
public class UnidadMedicaServiceImpl implements UnidadMedicaService {
	
    private static final Logger logger = LoggerFactory
            .getLogger(UnidadMedicaServiceImpl.class);

    @Resource
    private UnidadMedicaDAO unidadMedicaDAO;

    @Resource
    private UnidadServicioDAO unidadServicioDAO;
    
    @Resource
    private HospitalDAO hospitalDAO;

    @Autowired
    UnidadMedicaDAOMyBatis unidadMedicaDAOMyBatis;

    @Override
    @Transactional
    public RespuestaGenerica obtenerUnidadMedicaId(Integer unidadMedicaId) throws IllegalAccessException, InvocationTargetException {
        Map<String, Object> informacion = new HashMap<String, Object>();
        UnidadMedicaDTO unidadMedicaDTO = new UnidadMedicaDTO();
        // A null lookup result makes the copy below throw, because BeanUtils rejects a null source
        // bean.
        AdmUnidadMedicaDTO admUnidadMedica = unidadMedicaDAOMyBatis.obtenerAdmUnidadMedica(unidadMedicaId);
        BeanUtils.copyProperties(unidadMedicaDTO, admUnidadMedica);
        // The stored field is unidadServicio and the DTO field is unidadServicioId, so the
        // name-based copy cannot carry it and it is set here.
        unidadMedicaDTO.setUnidadServicioId(admUnidadMedica.getUnidadServicio());
        informacion.put("unidadMedica",unidadMedicaDTO);
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente",informacion);
    }

    @Override
    @Transactional
    public RespuestaGenerica obtenerUnidadMedicaActivas(Integer unidadServicioId) {
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "unidades", unidadMedicaDAOMyBatis.obtenerUnidadMedicaActivas(unidadServicioId));
    }

    @Override
    @Transactional
    public RespuestaGenerica obtenerUnidadMedica(Integer unidadServicioId) {
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "unidades",unidadMedicaDAOMyBatis.obtenerUnidadMedica(unidadServicioId));
    }

    @Override
    @Transactional
    public RespuestaGenerica guardarUnidadMedica(UnidadMedicaDTO unidadMedicaDTO) throws IllegalAccessException, InvocationTargetException {
        logger.info("######### Guardando una Unidad Medica para una Unidad de Servicio ########");
        // True means the key is already used within this hospital, and the save is refused.
        boolean claveDuplicada = hospitalDAO.obtenerClaves(unidadMedicaDTO.getHospitalId(), unidadMedicaDTO.getCve());
        if (!claveDuplicada){
            AdmUnidadMedicaDTO admUnidadMedica = new AdmUnidadMedicaDTO();
            // These two fields have different names in the two DTOs (unidadServicioId versus
            // unidadServicio, gusModuloId versus gusModulosId), so they are set by hand rather
            // than left to the copy.
            admUnidadMedica.setUnidadServicio(unidadMedicaDTO.getUnidadServicioId());
            admUnidadMedica.setGusModulosId(unidadMedicaDTO.getGusModuloId());
            BeanUtils.copyProperties(admUnidadMedica, unidadMedicaDTO);
            // Set after the copy, so a new unit always starts with status 1 and the current time
            // as its registration date, whatever the caller sent.
            admUnidadMedica.setStatus(1);
            admUnidadMedica.setFechaRegistro(new Date());

            return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente","exito", unidadMedicaDAO.guardarUnidadMedica(admUnidadMedica));
        }else{
            // A value of 2 in "exito" tells the caller that the key clashed and nothing was saved.
            return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente","exito", 2);
        }
    }

    @Override
    @Transactional
    public RespuestaGenerica actualizarUnidadMedica(UnidadMedicaDTO unidadMedicaDTO) throws IllegalAccessException, InvocationTargetException {

        logger.info("######### Guardando una Unidad Medica para una Unidad de Servicio ########");
        boolean claveDuplicada = hospitalDAO.obtenerClaves(unidadMedicaDTO.getHospitalId(), unidadMedicaDTO.getCve());
        // The stored unit is loaded so that an unchanged key is not reported as a clash with
        // itself. For example, a unit stored with key A1 and updated with A1 finds A1 taken, but
        // the equal keys reset the flag and the update proceeds. Changing it to a key that another
        // unit holds keeps the flag and returns 2.
        AdmUnidadMedicaDTO umed =  unidadMedicaDAOMyBatis.obtenerAdmUnidadMedica(unidadMedicaDTO.getUnidadMedicaId());
        // A missing unit, or a stored null key, makes this comparison throw.
        if(umed.getCve().equals(unidadMedicaDTO.getCve()))
            claveDuplicada = false;
        
        if (!claveDuplicada){

            AdmUnidadMedicaDTO admUnidadMedica = new AdmUnidadMedicaDTO();
            admUnidadMedica.setUnidadServicio(unidadMedicaDTO.getUnidadServicioId());
            admUnidadMedica.setGusModulosId(unidadMedicaDTO.getGusModuloId());
            BeanUtils.copyProperties(admUnidadMedica, unidadMedicaDTO);
            // Unlike the save path, status and registration date are not set here, so only what
            // the copy carries reaches the MyBatis update.
            return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente","exito", unidadMedicaDAOMyBatis.actualizarUnidadMedica(admUnidadMedica));
        }else{
        	return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "exito", 2);
        }

    }

    @Override
    @Transactional
    public RespuestaGenerica eliminarUnidadMedica(UnidadMedicaDTO unidadMedicaDTO) {
        // The DTO goes to the DAO unchanged, and its result is returned under "exito".
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente","exito", unidadMedicaDAO.eliminarUnidadMedica(unidadMedicaDTO));
    }

    @Override
    @Transactional
    public RespuestaGenerica activarUnidadMedica(UnidadMedicaDTO unidadMedicaDTO) {
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente","exito", unidadMedicaDAO.activarUnidadMedica(unidadMedicaDTO));
    }

	@Override
	public RespuestaGenerica listaUnidadesMedicasByHospitalID(HospitalDTO dto) {
        logger.info("#######  invocando a DAO para obtener LISTA DE UNIDAD_UNIDADES MEDICAS POR HOSPITAL_ID");
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente","umedicas", unidadMedicaDAOMyBatis.listaUnidadesMedicasByHospitalID(dto));
	}

}
