/*
 * Serves the room (habitación) endpoints of nursing units, wrapping each DAO result in a
 * RespuestaGenerica. Reads go through the MyBatis DAO, and the room-number duplicate check goes
 * through hospitalDAO.obtenerClaves. Save and update signal a duplicate number by returning OK
 * status with payload 2 rather than an error status. Delete and activate share one DAO call, and
 * only the status they set differs (0 or 1).
 */
package com.talvemex.his.mdb.services.impl.adm;

import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.mybatis.adm.HabitacionDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.CamaDTO;
import com.talvemex.his.mdb.dto.adm.HabitacionDTO;
import com.talvemex.his.mdb.services.adm.HabitacionService;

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

@Service("habitacionService")
public class HabitacionServiceImpl implements HabitacionService {

	/*
	 * Constantes
	 */
	
    private static final Logger logger = LoggerFactory.getLogger(HabitacionServiceImpl.class);
    
    
    /*
     * Variables  
     */
    
    @Resource
    private HospitalDAO hospitalDAO;
    
    @Autowired
    private HabitacionDAOMyBatis habitacionDAOMyBatis;
    
    /*
     * Metodos 
     */
    
    
    @Override
    @Transactional
    public RespuestaGenerica obtenerHabitacionId(Integer habitacionId) throws IllegalAccessException, InvocationTargetException 
    {
    	Map<String, Object> informacion = new HashMap<String, Object>();
    	// The single room is placed in a map under "habitacion", unlike the list methods, which
    	// pass key and value straight to the response constructor.
    	HabitacionDTO  admHabitacionDTO=habitacionDAOMyBatis.obtenerHabitacionId(habitacionId);
    	informacion.put("habitacion", admHabitacionDTO);
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente",informacion);
    }
    
    @Override
    @Transactional
    public RespuestaGenerica obtenerHabitacionActivas(Integer unidadEnfermeriaId)
    {
        // The list comes straight from the DAO for the given nursing unit. An empty result is
        // still returned with OK status.
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "habitaciones", habitacionDAOMyBatis.obtenerHabitacionActivas(unidadEnfermeriaId));
        
    }
    
    @Override
    @Transactional
    public RespuestaGenerica obtenerHabitacionActivasIngreso(CamaDTO dto)
    {
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "habitaciones", habitacionDAOMyBatis.obtenerHabitacionActivasIngreso(dto));
        
    }

    @Override
    @Transactional
    public RespuestaGenerica obtenerHabitacion(Integer unidadEnfermeriaId)
    {
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "habitaciones", habitacionDAOMyBatis.obtenerHabitacion(unidadEnfermeriaId));
    }
    

    
    @Override
    @Transactional
    public RespuestaGenerica guardarHabitacion(HabitacionDTO admHabitacionDTO) throws IllegalAccessException, InvocationTargetException 
    {
    	logger.info("######### Guardando una habitacion para una Unidad de Enfermeria ########");    	
    	 // The check runs against the hospital id and room number. If the number is free, the room
    	 // is stored with status 1 and the current date. Otherwise nothing is written and the
    	 // caller gets OK with payload 2, so callers must inspect the payload, not the status, to
    	 // detect the duplicate.
    	 boolean claveDuplicada  = hospitalDAO.obtenerClaves(admHabitacionDTO.getHospitalId(),admHabitacionDTO.getNumero());  
        if(!claveDuplicada){
        	admHabitacionDTO.setStatus(1);
        	admHabitacionDTO.setFechaRegistro(new Date());
        	return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito", habitacionDAOMyBatis.guardarAdmHabitacion(admHabitacionDTO));
        }
        else {
    		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "exito", 2);
    	}
    }
    
    @Override
    @Transactional
    public RespuestaGenerica actualizarHabitacion(HabitacionDTO admHabitacionDTO) throws IllegalAccessException, InvocationTargetException 
    {
    	logger.info("######### Actualizando una habitacion para una Unidad de Enfermeria ########");    	
    	
    	// Verificar si la clave ya existe
	    boolean claveDuplicada = hospitalDAO.obtenerClaves(admHabitacionDTO.getHospitalId(),admHabitacionDTO.getNumero());
	    
	    // Obtengo una instancia de la habitacion actual
	    HabitacionDTO habita = habitacionDAOMyBatis.obtenerHabitacionId(admHabitacionDTO.getHabitacionId());
	    
	    // Si la clave de la habitacion es igual a la proporcionada
	    if(habita.getNumero().equals(admHabitacionDTO.getNumero())){
	    	// Keeping the room's own stored number would otherwise be found as an existing key and
	    	// rejected. Matching the stored number clears the flag, so only a change to another
	    	// room's number is refused.
	    	claveDuplicada = false;
	    }
	    
	    // Si la clave de la habitacion NO esta duplicada
        if(!claveDuplicada){
        	HabitacionDTO admHabitacion = new HabitacionDTO();
        	// Apache BeanUtils copies from the second argument into the first, so every matching
        	// property of the request is carried over before status and date are overwritten.
        	BeanUtils.copyProperties(admHabitacion,admHabitacionDTO);        	
        	admHabitacion.setStatus(1);
        	admHabitacion.setFechaRegistro(new Date());
        	
        	// The nursing unit is taken from the stored record, not from the request, so an update
        	// keeps the room in its original unit whatever the client sends.
        	HabitacionDTO habit = habitacionDAOMyBatis.obtenerHabitacionId(admHabitacionDTO.getHabitacionId());
        	admHabitacion.setUnidadEnfermeriaId(habit.getUnidadEnfermeriaId());
        	admHabitacion.setTipoHabitacionId(admHabitacionDTO.getTipoHabitacionId());
        	if(admHabitacionDTO.getCentroCostoId() != null) {
        		admHabitacion.setCentroCostoId(admHabitacionDTO.getCentroCostoId());
        	} else {
        		admHabitacion.setCentroCostoId(null);
        	}
        	
        	return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito", habitacionDAOMyBatis.actualizarHabitacion(admHabitacion));
        }
        else {
    		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "exito", 2);
    	}
    }
    
    @Override
    @Transactional
    public RespuestaGenerica eliminarHabitacion(HabitacionDTO admHabitacionDTO)
    {
    	// Removal is a soft delete: status 0 is written through the same DAO call that activation
    	// uses with status 1.
    	admHabitacionDTO.setStatus(0);    	
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito", habitacionDAOMyBatis.eliminarYactivarHabitacion(admHabitacionDTO));
    }

    @Override
    @Transactional
    public RespuestaGenerica activarHabitacion(HabitacionDTO admHabitacionDTO)
    {
    	admHabitacionDTO.setStatus(1);
    	return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito", habitacionDAOMyBatis.eliminarYactivarHabitacion(admHabitacionDTO));
    }

    @Override
    @Transactional
    public RespuestaGenerica obtenCatHabitacion()
    {
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "habitaciones", habitacionDAOMyBatis.obtenCatHabitacion());
    }
    
    
}
