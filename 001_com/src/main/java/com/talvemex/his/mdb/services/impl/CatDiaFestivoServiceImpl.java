/*
 * Manages a catalog of holiday dates: saving, updating, deleting, fetching one by id and listing
 * all, each wrapped in a RespuestaGenerica whose status is always OK. Writes and the update's
 * duplicate lookup go through catDiaFestivoDAO, while reads and the save's duplicate lookup go
 * through catDFestivoDAO. Save and update refuse a date that is already taken and put 2 in "exito"
 * instead of writing.
 */
package com.talvemex.his.mdb.services.impl;

import com.talvemex.his.mdb.dao.CatDiaFestivoDAO;
import com.talvemex.his.mdb.dao.mybatis.CatDiaFestivoMybatis;
import com.talvemex.his.mdb.dto.CatDiaFestivoDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.services.CatDiaFestivoService;

import java.util.Calendar;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("CatDiaFestivoService")
@Transactional
public class CatDiaFestivoServiceImpl implements CatDiaFestivoService {
	
     @Resource
     private CatDiaFestivoDAO catDiaFestivoDAO;
     @Autowired
     CatDiaFestivoMybatis  catDFestivoDAO;
  
	
	@Override
	public RespuestaGenerica guardardiafestivo(CatDiaFestivoDTO dto) {
		
		int exito = 0;
		
		// The lookup uses the date exactly as received; unlike the update, its time of day is not
		// cleared first.
		List<CatDiaFestivoDTO> fechas =  catDFestivoDAO.obtenerFechasbyfecha(dto.getFecha())  ;
       if(fechas.size() == 0){
		
			// On success, "exito" carries the DAO's return value.
			exito = catDiaFestivoDAO.guardardiafestivo(dto);
       }else{
    	   // la fecha ya está registrada
    	   exito = 2;
       }
	
		
		// The status is OK even when exito is 2, so callers must read "exito" to detect a
		// duplicate.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente" , "exito" , exito);
	}
	
	/**
	 * Same rule as saving: any other holiday already on the cleared date gives 2, and nothing is
	 * updated.
	 */
	@Override
	public RespuestaGenerica actualizardiafestivo(CatDiaFestivoDTO dto) {
		int exito = 0;
		// se descarta la hora para comparar solo la fecha
		Calendar cal =  Calendar.getInstance();
		cal.setTime(dto.getFecha());
		cal.set(Calendar.HOUR_OF_DAY , 0);
		cal.set(Calendar.MINUTE ,       0);
        cal.set(Calendar.SECOND ,       0);
        cal.set(Calendar.MILLISECOND,   0);
        // The cleared date is written back to the dto, so the stored value is also midnight, for
        // example 14:30 becomes 00:00 of the same day in the default time zone.
        dto.setFecha(cal.getTime());
		List<CatDiaFestivoDTO> fechas =  catDiaFestivoDAO.obtenerFechasbyfecha(dto.getFecha())  ;
		// Drops the record being edited, so saving it unchanged on its own date (list [id 5] for
		// id 5) leaves an empty list and updates.
		fechas.removeIf(f -> f.getId().equals(dto.getId()));
	       if(fechas.size() == 0){
			
				exito = catDiaFestivoDAO.actualizardiafestivo(dto);
	       }else{
	    	   exito = 2;
	       }
		
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente" , "exito" ,    exito);
	}
	
	@Override
	public RespuestaGenerica eliminardiafestivo(CatDiaFestivoDTO dto) {
		
		// Deletion runs no check and passes the DAO result through unchanged.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente" , "exito" ,  catDiaFestivoDAO.eliminardiafestivo(dto));
	}
	
	@Override
	public RespuestaGenerica obtenerdiafestivoid(Integer id) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente" , "exito" , catDFestivoDAO.obtenerdiafestivoid(id));
	}
	
	@Override
	public RespuestaGenerica obtenerdiasfestivos() {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente" , "listadiasfestivos" , catDFestivoDAO.obtenerdiasfestivos());
	}

}
