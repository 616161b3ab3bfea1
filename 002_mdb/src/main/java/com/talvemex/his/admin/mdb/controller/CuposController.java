/*
 * Maps cupo operations to JSON POST endpoints under /cupos. Each handler passes its body, one
 * field of it or nothing to the one CuposService injected at construction, and returns that
 * service's RespuestaGenerica as the response. Only the lookup, save and update handlers catch
 * exceptions and turn them into an error RespuestaGenerica; the others let failures propagate. The
 * block and unblock handlers share two service methods and differ only in the integer flags they
 * pass. Between requests the controller keeps no state beyond the service reference and the
 * logger.
 */
package com.talvemex.his.admin.mdb.controller;

import static org.springframework.http.MediaType.APPLICATION_JSON_VALUE;
import static org.springframework.web.bind.annotation.RequestMethod.POST;

import com.talvemex.his.mdb.services.adm.CuposService;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.CuposDTO;
import com.talvemex.his.mdb.dto.adm.ExtBloqDTO;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/cupos")
public class CuposController {
	
	/**
	 * One static logger for the class. Most handlers log a start line, but only the three wrapped
	 * handlers log errors.
	 */
	private static final Log logger = LogFactory.getLog(CuposController.class);
	
	/**
	 * Final and assigned once in the constructor, so every request served by this controller (a
	 * singleton under Spring's default scope) goes through the same service instance.
	 */
	private final CuposService cuposService;

    /**
     * Constructor injection: Spring supplies the CuposService bean when it creates the controller,
     * which cannot be built without one.
     */
    @Autowired
    public CuposController(CuposService cuposService) {
        this.cuposService = cuposService;
    }
    
    /**
     * Only cupoId is read from the body. Any exception from the service is logged and answered
     * with estatus 0 and its message.
     */
    @RequestMapping(value = "/obtenerCuposId", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public @ResponseBody RespuestaGenerica obtenerCuposId(@RequestBody CuposDTO cuposDTO, HttpServletRequest request, HttpServletResponse response) {
		logger.info("######## COMIENZA BUSQUEDA DE AGENDA POR ID ###############");
		// The null start is replaced on both paths, by the service result or by the catch. A null
		// returned by the service itself would still reach the client as is.
		RespuestaGenerica respuesta = null;
		try {
			respuesta = cuposService.obtenerCuposId(cuposDTO.getCupoId());
		}catch(Exception e) {
			logger.error("Error al obtener cupo por id", e);
			// e.getMessage() is null for an exception created without a message, in which case the
			// error response carries a null message.
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}
		return respuesta;
	}
    
	
	/**
	 * Uses the same catch pattern as obtenerCuposId.
	 */
	@RequestMapping(value = "/guardarCupos", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public @ResponseBody RespuestaGenerica guardarCupos(@RequestBody CuposDTO cuposDTO, HttpServletRequest request, HttpServletResponse response) {
		logger.info("######## COMIENZA GUARDAR UN MODELO ###############");
		RespuestaGenerica respuesta = null; 
		try {
			// The service receives the request's DTO object itself; nothing here validates or
			// fills in fields first.
			respuesta = cuposService.guardarCupos(cuposDTO); 
		
		}catch(Exception e) { 
			logger.error("Error al guardar cupos", e);
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}
		return respuesta;
	}
    
    /**
     * A failing update is answered the same way, because the exception is caught here.
     */
    @RequestMapping(value = "/actualizarCupos", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public @ResponseBody RespuestaGenerica actualizarCupos(@RequestBody CuposDTO cuposDTO, HttpServletRequest request, HttpServletResponse response) {
		logger.info("######## ACTUALIZAR UN MODELO ###############");
		RespuestaGenerica respuesta = null; 
		try {
			respuesta = cuposService.actualizarCupos(cuposDTO);
		}catch(Exception e) {
			logger.error("Error al actualizar cupos", e);
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}
		return respuesta;
	}
    
    
    /**
     * There is no try/catch from here down, so service exceptions reach Spring's error handling.
     */
    @RequestMapping(value = "/eliminarCupos", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public @ResponseBody RespuestaGenerica eliminarCupos(@RequestBody CuposDTO cuposDTO, HttpServletRequest request, HttpServletResponse response) {
		logger.info("######## ELIMINAR UN MODELO ###############");
		return cuposService.eliminarCupos(cuposDTO);
	}
    
    /**
     * The whole DTO is forwarded; which of its fields drive the search is decided by the service.
     */
    @RequestMapping(value = "/obtenerCuposByHora", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public @ResponseBody RespuestaGenerica obtenerCuposByHora(@RequestBody CuposDTO cuposDTO, HttpServletRequest request, HttpServletResponse response) {
		logger.info("######## COMIENZA BUSQUEDA DE MODELO POR ACTOR ###############");
		return cuposService.obtenerCuposByHora(cuposDTO);
	}
    
	@RequestMapping(value = "/obtenerCuposByDetalle", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public @ResponseBody RespuestaGenerica obtenerCuposByDetalle(@RequestBody CuposDTO cuposDTO, HttpServletRequest request, HttpServletResponse response) {
		logger.info("######## COMIENZA BUSQUEDA DE MODELO POR ACTOR ###############");
		return cuposService.obtenerCuposByDetalle(cuposDTO);
	}
    
	/**
	 * The statically imported POST and APPLICATION_JSON_VALUE are the same constants as
	 * RequestMethod.POST and MediaType.APPLICATION_JSON_VALUE, so these mappings behave like the
	 * ones above. This handler takes an ExtBloqDTO body rather than a CuposDTO.
	 */
	@RequestMapping(value = "/modelosPorServEsp", method = POST, produces = APPLICATION_JSON_VALUE)
	public @ResponseBody RespuestaGenerica modelosPorServEsp(@RequestBody ExtBloqDTO dto, HttpServletRequest request, HttpServletResponse response){
		return cuposService.modelosPorServEsp(dto);
	}
	
	/**
	 * This method overloads the Java name modelosPorServEsp with a CuposDTO parameter. Spring
	 * routes by the /cuposModelo mapping, and the call goes to cuposService.cuposModelo.
	 */
	@RequestMapping(value = "/cuposModelo", method = POST, produces = APPLICATION_JSON_VALUE)
	public @ResponseBody RespuestaGenerica modelosPorServEsp(@RequestBody CuposDTO dto, HttpServletRequest request, HttpServletResponse response){
		return cuposService.cuposModelo(dto);
	}
	
	
	/**
	 * The body is a JSON array of CuposDTO, and the whole list goes to the service in one call
	 * with flag 1; /desbloquear takes the same shape and passes 0. For example, posting a
	 * two-element array here calls bloqDesbloqCupos(thatList, 1).
	 */
	@RequestMapping(value = "/bloquear", method = POST, produces = APPLICATION_JSON_VALUE)
	public @ResponseBody RespuestaGenerica bloquearCupos(@RequestBody List<CuposDTO> dto, HttpServletRequest request, HttpServletResponse response){
		return cuposService.bloqDesbloqCupos(dto, 1);
	}
	
	@RequestMapping(value = "/desbloquear", method = POST, produces = APPLICATION_JSON_VALUE)
	public @ResponseBody RespuestaGenerica desbloquearCupos(@RequestBody List<CuposDTO> dto, HttpServletRequest request, HttpServletResponse response){
		return cuposService.bloqDesbloqCupos(dto, 0);
	}
	
	/**
	 * The four group handlers call bloqDesbloqGruposCupos with two flags. The second is 0 for the
	 * SHorarios paths and 1 for the CHorarios paths, and the third is 1 for bloquear and 0 for
	 * desbloquear. So /bloquearGrupoCHorarios passes (dto, 1, 1) and this one passes (dto, 0, 0).
	 */
	@RequestMapping(value = "/desbloquearGrupoSHorarios", method = POST, produces = APPLICATION_JSON_VALUE)
	public @ResponseBody RespuestaGenerica desbloquearGrupoSHorarios(@RequestBody CuposDTO dto, HttpServletRequest request, HttpServletResponse response){
		return cuposService.bloqDesbloqGruposCupos(dto, 0, 0);
	}
	
	@RequestMapping(value = "/desbloquearGrupoCHorarios", method = POST, produces = APPLICATION_JSON_VALUE)
	public @ResponseBody RespuestaGenerica desbloquearGrupoCHorarios(@RequestBody CuposDTO dto, HttpServletRequest request, HttpServletResponse response){
		return cuposService.bloqDesbloqGruposCupos(dto, 1, 0);
	}
	
	@RequestMapping(value = "/bloquearGrupoSHorarios", method = POST, produces = APPLICATION_JSON_VALUE)
	public @ResponseBody RespuestaGenerica bloquearGrupoSHorarios(@RequestBody CuposDTO dto, HttpServletRequest request, HttpServletResponse response){
		return cuposService.bloqDesbloqGruposCupos(dto, 0, 1);
	}
	
	@RequestMapping(value = "/bloquearGrupoCHorarios", method = POST, produces = APPLICATION_JSON_VALUE)
	public @ResponseBody RespuestaGenerica bloquearGrupoCHorarios(@RequestBody CuposDTO dto, HttpServletRequest request, HttpServletResponse response){
		return cuposService.bloqDesbloqGruposCupos(dto, 1, 1);
	}
	
	@RequestMapping(value = "/listarCitasBloqueadas", method = POST, produces = APPLICATION_JSON_VALUE)
	public @ResponseBody RespuestaGenerica listarCitasBloqueadas(@RequestBody CuposDTO dto, HttpServletRequest request, HttpServletResponse response){
		return cuposService.listarCitasBloqueadas();
	}
	
	/**
	 * The whole DTO is forwarded, and the service decides which fields it reads.
	 */
	@RequestMapping(value = "/obtenTotalCuposExtrasByDia", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public @ResponseBody RespuestaGenerica obtenTotalCuposExtrasByDia(@RequestBody CuposDTO cuposDTO, HttpServletRequest request, HttpServletResponse response) {
		logger.info("######## COMIENZA BUSQUEDA DE TOTAL DE CUPOS POR DIA ###############");
		return cuposService.obtenTotalCuposExtrasByDia(cuposDTO);
	}
    
    
}
