/*
 * Manages beds through CamaDAO, with each method in its own transaction; lookups and catalogue
 * reads wrap DAO results in a RespuestaGenerica under fixed keys. Saving or updating first asks
 * hospitalDAO.obtenerClaves whether the bed number is already taken in the hospital. A taken
 * number does not produce an error status: the response is OK with an "exito" value of 2, so
 * callers must read that value to tell a duplicate from a save. Creating a bed fills its status,
 * bed state and registration date, while an update stamps the date and the authenticated user.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.admin.mdb.repository.CamaDAO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.admin.mdb.service.CamaService;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.CamaDTO;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("camaService")
public class CamaServiceImpl implements CamaService {

	private static final Logger logger = LoggerFactory.getLogger(CamaService.class);
	
	@Resource
	private CamaDAO camaDAO;

	@Resource 
	private HospitalDAO hospitalDAO;
	
	@Override
	@Transactional
	public RespuestaGenerica obtenerCamaId(Integer camaId) throws IllegalAccessException, InvocationTargetException {

		// The single bed is returned inside a map under "admCama" rather than as a keyed value.
		Map<String,Object> informacion = new HashMap<String,Object>();
		
		CamaDTO camaDTO = camaDAO.obtenerCamaId(camaId);
		informacion.put("admCama",camaDTO);
		
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente",informacion);
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenerCamasActivas(Integer habitacionId) {
		
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente", "camas", camaDAO.obtenerCamasActivas(habitacionId));
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenerCamas(Integer habitacionId) {
		
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente", "camas", camaDAO.obtenerCamas(habitacionId));
	
	}

	@Override
	@Transactional
	public RespuestaGenerica guardarCama(CamaDTO admCamaDTO) throws IllegalAccessException, InvocationTargetException {
			
			// A true result means the number already exists for this hospital, and the insert is
			// skipped.
			boolean claveDuplicada = hospitalDAO.obtenerClaves(admCamaDTO.getHospitalId(),admCamaDTO.getNumero());
			
			if(!claveDuplicada) {
				
				// New beds start with status 1 and bed state 1, whatever the request carried.
				admCamaDTO.setStatus(1);
				admCamaDTO.setFechaRegistro(new Date());
				admCamaDTO.setEstatusCamaid(1);
				
			// "exito" carries the DAO's own return from the insert.
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente", "exito", camaDAO.guardarCama(admCamaDTO)) ;
			}else {
				// 2 signals a duplicated bed number
				return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"Servicio ejecutado correctamente", "exito", 2);
			}
		
	}

	@Override
	@Transactional
	public RespuestaGenerica actualizarCama(CamaDTO admCamaDTO) throws IllegalAccessException, InvocationTargetException {
			
			boolean claveDuplicada = hospitalDAO.obtenerClaves(admCamaDTO.getHospitalId(),admCamaDTO.getNumero());
			// keeping the bed's own current number is not a duplicate
			String cama = camaDAO.obtenerAdmCamaNumero(admCamaDTO.getCamaId());
			// Example: bed 10 stored as "A-1" and resubmitted as "A-1" finds itself in
			// obtenerClaves, so claveDuplicada starts true and is cleared here. Resubmitted as
			// "A-2" while another bed holds that number, it stays true and 2 is returned. The
			// stored number must not be null, or equals throws.
			if(cama.equals(admCamaDTO.getNumero())){
				claveDuplicada = false;
			}
			if(!claveDuplicada) {
				
				// An update stamps the date and user but leaves status and bed state as the caller
				// sent them.
				admCamaDTO.setFechaRegistro(new Date());
				admCamaDTO.setUsuarioCve(SecurityContextHolder.getContext().getAuthentication().getName());
				
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente", "exito", camaDAO.actualizarCama(admCamaDTO)) ;
			}else {
				return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"Servicio ejecutado correctamente", "exito", 2);
			}
			
			
	}

	@Override
	@Transactional
	public RespuestaGenerica eliminarCama(CamaDTO admCamaDTO) {
		
		// Deletion and activation are pass-throughs, and "exito" holds whatever the DAO returns.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente", "exito", camaDAO.eliminarCama(admCamaDTO));
	}
	
	@Override
	@Transactional
	public RespuestaGenerica activarCama(CamaDTO admCamaDTO) {
		
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente", "exito", camaDAO.activarCama(admCamaDTO));
	}
	
	@Override
	@Transactional
	public RespuestaGenerica obtenerCatEstatusCamaId(Integer estatusCamaid) {

		// Catalogue lookups by id and full lists use distinct keys: "camasId", "tipoCamas",
		// "tipocamas" and "estatuscamas".
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente", "camasId", camaDAO.obtenerCatEstatusCamaId(estatusCamaid));
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenercatTipoCamaId(Integer tipoCamaId) {
		
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente", "tipoCamas", camaDAO.obtenercatTipoCamaId(tipoCamaId) );
	}
	
	@Override
	@Transactional
	public RespuestaGenerica obtenercatTipoCam() {
		logger.info("#######  invocando a DAO para obtener LISTA DE tipo camas activas");
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente", "tipocamas", camaDAO.obtenercatTipoCam() );
	}
	
	@Override
	@Transactional
	public RespuestaGenerica obtenerCatEstatusCama() {
		
		logger.info("#######  invocando a DAO para obtener LISTA DE estatus");
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente", "estatuscamas", camaDAO.obtenerCatEstatusCama() );
	}
	

}
