/*
 * Exposes the aseguradora catalogue and its links to hospitals and agent addresses by delegating
 * each call to AdmCatAseguradoraDAO. The DAO result is handed to RespuestaGenerica together with a
 * key name. The class-level @Transactional makes every public method run in a Spring transaction,
 * so a multi-step DAO call rolls back on an unchecked exception. The status is OK on each return.
 * Only agregarAsegHosp and modificarAseguradora prepare data before delegating, filling audit
 * fields from the security context or the clock.
 */
package com.talvemex.his.mdb.services.impl;

import com.talvemex.his.mdb.dao.AdmCatAseguradoraDAO;
import com.talvemex.his.mdb.dto.AdmCatAseguradoraDTO;
import com.talvemex.his.mdb.dto.CoreAseguradoraHospitalDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AgenteDireccionDTO;
import com.talvemex.his.mdb.services.AdmCatAseguradoraService;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("AdmCatAseguradoraService")
@Transactional
public class AdmCatAseguradoraServiceImpl implements AdmCatAseguradoraService{

	private static final Logger logger = LoggerFactory.getLogger(AdmCatAseguradoraServiceImpl.class);
	
	/**
	 * Status code and message shared by the read methods; the write methods pass their own message
	 * text instead.
	 */
	private int OK = EstatusResponse.OK.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";
	
	@Resource
	private AdmCatAseguradoraDAO admCatAseguradoraDAO;
	
	@Override
	public RespuestaGenerica listaCatAseguradora(){
		// The read methods differ only in DAO call and key: listaCatAseguradora, direccion,
		// tipoAseguradora, tipoMoneda, direcciones and aseguradora.
		return new RespuestaGenerica(OK, msjOK, "listaCatAseguradora", admCatAseguradoraDAO.listaCatAseguradora());
	}
	
	@Override
	public RespuestaGenerica listaCatAseguradoraPorHospital(Integer hospitalId){
		return new RespuestaGenerica(OK, msjOK, "listaCatAseguradora", admCatAseguradoraDAO.listaCatAseguradoraPorHospital(hospitalId));
	}
	
	@Override
	public RespuestaGenerica direccionAseguradora(Integer aseguradoraId){
		return new RespuestaGenerica(OK, msjOK, "direccion", admCatAseguradoraDAO.direccionAseguradora(aseguradoraId));
	}
	
	@Override
	public RespuestaGenerica eliminarAsegHosp(Integer asegHospId) {
		// A hospital link is removed by setting its status to 0 through the DAO, the inverse of
		// the 1 written in agregarAsegHosp.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos eliminados correctamente", "exito",admCatAseguradoraDAO.actualizarCoreAseguradoraHospitalEstatus(asegHospId, 0));
	}
	
	@Override
	public RespuestaGenerica agregarAsegHosp(AdmCatAseguradoraDTO dto) {
		
		// Only the two ids are copied from the request DTO; its other fields are not used.
		CoreAseguradoraHospitalDTO entidad = new CoreAseguradoraHospitalDTO();
		entidad.setAseguradoraId(dto.getAseguradoraId());
		entidad.setHospitalId(dto.getHospitalId());
		// The registering user comes from the current Spring Security authentication, so this
		// needs an authenticated request. With no Authentication in the context, getName() is
		// called on null and throws.
		entidad.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
		// New links start with status 1, the value that eliminarAsegHosp later replaces with 0.
		entidad.setEstatus(1);
		
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos eliminados correctamente", "exito", admCatAseguradoraDAO.agregarCoreAseguradoraHospital(entidad));
	}
	
	@Override
	public RespuestaGenerica tipoAseguradoraById(Integer tipoAseguradoraId){
		return new RespuestaGenerica(OK, msjOK, "tipoAseguradora", admCatAseguradoraDAO.tipoAseguradoraById(tipoAseguradoraId));
	}
	@Override
	public RespuestaGenerica tipoMonedaById(Integer tipoMonedaId){
		return new RespuestaGenerica(OK, msjOK, "tipoMoneda", admCatAseguradoraDAO.tipoMonedaById(tipoMonedaId));
	}
	
	@Override
	public RespuestaGenerica altaAseguradora(AdmCatAseguradoraDTO dto)throws  IllegalAccessException, InvocationTargetException{
		// Logs the insurer type name before the insert; the DTO itself is passed to the DAO
		// unchanged.
		logger.info("--------------> tipoAseguradora {}", dto.getNomTipoAseguradora());	
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos guardados correctamente", "exito", admCatAseguradoraDAO.altaAseguradora(dto));
	}
	
	@Override
	public RespuestaGenerica modificarAseguradora(AdmCatAseguradoraDTO dto)throws  IllegalAccessException, InvocationTargetException{
		// Overwrites fechaRegistra on the caller's DTO with the current time before the update, so
		// any date sent by the client is discarded.
		dto.setFechaRegistra(new Date());
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos guardados correctamente", "exito", admCatAseguradoraDAO.modificarAseguradora(dto));
	}
	
	@Override
	public RespuestaGenerica eliminarAseguradora(AdmCatAseguradoraDTO aseguradoraId) {
		// The parameter is a whole AdmCatAseguradoraDTO, passed unchanged to the DAO.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos ELIMINADOS correctamente", "exito",admCatAseguradoraDAO.eliminarAseguradora(aseguradoraId));
	}
	
	@Override
	public RespuestaGenerica altaDireccion(AgenteDireccionDTO dto){
		// The address write methods return the DAO result under exito, matching the insurer write
		// methods.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos guardados correctamente", "exito",admCatAseguradoraDAO.altaDireccion(dto));
	}
	
	@Override
	public RespuestaGenerica modificaDireccion(AgenteDireccionDTO dto){
		logger.info("------> invocando a DAO modificaDireccion ");	
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos modificados correctamente", "exito",admCatAseguradoraDAO.modificaDireccion(dto));
	}
	
	@Override
	public RespuestaGenerica eliminaDireccion(AgenteDireccionDTO dto){
		logger.info("--------------> invocando a DAO eliminaDireccion ");	
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos eliminados correctamente", "exito",admCatAseguradoraDAO.eliminaDireccion(dto));
	}
	
	@Override
	public RespuestaGenerica listaDireccion(AgenteDireccionDTO dto){
		logger.info("-------------->  invocando a DAO listaDireccion ");
		// The address listing is filtered by the given AgenteDireccionDTO and returned under
		// direcciones.
		return new RespuestaGenerica(OK, msjOK, "direcciones", admCatAseguradoraDAO.listaDireccion(dto));
	}
	
	@Override
	public RespuestaGenerica aseguradoraById(Integer aseguradoraId){
		// Looks up a single insurer by id and returns it under aseguradora with the shared OK
		// status and message.
		return new RespuestaGenerica(OK, msjOK, "aseguradora", admCatAseguradoraDAO.aseguradoraById(aseguradoraId));
	}
}
