/*
 * Service that links visit instructions to consultation types. It holds two data sources: the
 * field named InstrucionVistaDAO handles the save and delete, and the MyBatis mapper
 * instrucionVistaDAO handles every lookup and list. To save a link it first resolves the
 * consultation type and the appointment instruction by id. It then builds a new record from their
 * ids plus audit data. Each method is @Transactional and returns status OK.
 */
package com.talvemex.his.mdb.services.impl;

import com.talvemex.his.mdb.dao.InstrucionVistaDAO;
import com.talvemex.his.mdb.dao.mybatis.InstrucionVistaMybatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.InstruccionCitaDTO;
import com.talvemex.his.mdb.dto.InstruccionVisitaDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmCatTipoConsultaDTO;
import com.talvemex.his.mdb.services.InstrucionVistaService;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Servicio de instrucciones de visita por tipo de consulta.
 * */
@Service("InstrucionVistaService")
public class InstrucionVistaServiceImpl implements InstrucionVistaService{
	
	/**
	 * The field has the same name as its type, and Java picks the variable when that name is used
	 * in an expression. So calls such as InstrucionVistaDAO.guardarinstruccionvisita go to this
	 * injected instance.
	 */
	@Resource
	private InstrucionVistaDAO InstrucionVistaDAO;
	/**
	 * Used for every read in this class, including the two id lookups that come before a save.
	 */
	@Autowired
	InstrucionVistaMybatis instrucionVistaDAO;
	
	@Override
	@Transactional
	public RespuestaGenerica obtenertipovisita() {
		
		// Visit types are returned under the key "listanombretipovisita".
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente","listanombretipovisita",instrucionVistaDAO.obtenertipovisita());

	}
	
	@Override
	@Transactional
	public RespuestaGenerica obtenerinstruccion() {
		
		// Instructions are returned under the key "listanombreinstruccion".
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente","listanombreinstruccion",instrucionVistaDAO.obtenerinstruccion());

	}
	
	@Override
	@Transactional
	public RespuestaGenerica guardarinstruccionvisita(Integer idcita, Integer idConsulta) throws IllegalAccessException, InvocationTargetException {
		InstruccionVisitaDTO instruccionVisita = new InstruccionVisitaDTO();
		// Both ids must exist; if either lookup returns null, the getter calls below throw
		// NullPointerException before anything is saved.
		AdmCatTipoConsultaDTO catTipoConsulta = instrucionVistaDAO.obtenerTipoConsultaidById(idConsulta);
		InstruccionCitaDTO instruccionCita = instrucionVistaDAO.obtenerInstruccionCitaById(idcita); 
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		String name = auth.getName(); //get logged in username
		// Only the ids of the looked-up records are copied, so the stored ids are ones the
		// database returned rather than the raw parameters.
		instruccionVisita.setTipoConsultaId(catTipoConsulta.getTipoConsultaId());
		instruccionVisita.setInstruccionCitaId(instruccionCita.getInstruccionCItaId());
		instruccionVisita.setFechaRegistro(new Date());
		// Audit user and time come from the security context and the server clock.
		instruccionVisita.setUsurarioRegistro(name);
		
		// Saves through the InstrucionVistaDAO field, not through the mapper used for the lookups.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente","exito",InstrucionVistaDAO.guardarinstruccionvisita(instruccionVisita));

	}
	
	@Override
	@Transactional
	public RespuestaGenerica eliminarinstruccionvisita(InstruccionVisitaDTO instruccionVisitaDTO) {
		
		// The delete reuses the message "datos obtenidos correctamente"; clients read the DAO
		// result under "exito".
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente","exito",InstrucionVistaDAO.eliminarinstruccionvisita(instruccionVisitaDTO));

	}
	
	@Override
	@Transactional
	public RespuestaGenerica obtenerdescripcionportipoconsulta(InstruccionVisitaDTO instruccionVisitaDTO) {
		
		// The DTO's fields act as the filter; descriptions are returned under "listadescripcion".
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente","listadescripcion",instrucionVistaDAO.obtenerdescripcionportipoconsulta(instruccionVisitaDTO));

	}
	
}
