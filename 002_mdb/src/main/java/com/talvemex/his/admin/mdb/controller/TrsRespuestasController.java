package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.admin.mdb.service.TrsRespuestasService;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.TrsRespuestasDTO;

import java.lang.reflect.InvocationTargetException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * The Class TrsRespuestasController.
 */
@RestController
@RequestMapping("/trsrespuestas")
public class TrsRespuestasController {
	
	/** The Constant logger. */
	private static final Log logger = LogFactory.getLog(TrsRespuestasController.class);
	
	/** The trs respuestas service. */
	private final TrsRespuestasService trsRespuestasService;
	
	/**
	 * Instantiates a new trs respuestas controller.
	 *
	 * @param trsRespuestasService the trs respuestas service
	 */
	@Autowired
	public TrsRespuestasController(final TrsRespuestasService trsRespuestasService) {
		// The service arrives through constructor injection and is final, so it cannot be swapped
		// after construction.
		this.trsRespuestasService = trsRespuestasService;
	}
	
	/**
	 * Obten trs respuestas.
	 *
	 * @param request the request
	 * @param trsRespuestasDTO the trs respuestas DTO
	 * @param response the response
	 * @return the respuesta generica
	 * @throws InvocationTargetException the invocation target exception
	 * @throws IllegalAccessException the illegal access exception
	 */
	@RequestMapping(value = "/obtentrsrespuestas", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public RespuestaGenerica obtenTrsRespuestas( final HttpServletRequest request, 
			@RequestBody final TrsRespuestasDTO trsRespuestasDTO, final HttpServletResponse response) 
					throws InvocationTargetException, IllegalAccessException {
		logger.info("######## COMIENZA BUSQUEDA DE RESPUESTAS ###############");
		// The DTO alone drives the lookup, and request and response are unused.
		// InvocationTargetException and IllegalAccessException pass through to Spring.
		return trsRespuestasService.obtenTrsRespuestas(trsRespuestasDTO);
	}
	
	/**
	 * Guardar trs respuestas.
	 *
	 * @param request the request
	 * @param trsRespuestasDTO the trs respuestas DTO
	 * @param response the response
	 * @return the respuesta generica
	 * @throws InvocationTargetException the invocation target exception
	 * @throws IllegalAccessException the illegal access exception
	 */
	@RequestMapping(value = "/guardartrsrespuestas", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public RespuestaGenerica guardarTrsRespuestas( final HttpServletRequest request, @RequestBody final TrsRespuestasDTO trsRespuestasDTO, 
			final HttpServletResponse response) throws InvocationTargetException, IllegalAccessException {
		logger.info("######## COMIENZA GUARDAR descuento roles ###############");
		
		// Save failures are not caught here; checked and runtime exceptions both propagate to the
		// caller.
		return trsRespuestasService.guardarTrsRespuestas(trsRespuestasDTO);
	}
	
	/**
	 * Eliminar trs respuestas.
	 *
	 * @param trsRespuestasDTO the trs respuestas DTO
	 * @param request the request
	 * @param response the response
	 * @return the respuesta generica
	 */
	@RequestMapping(value = "/eliminartrsrespuestas", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public RespuestaGenerica eliminarTrsRespuestas(@RequestBody final TrsRespuestasDTO trsRespuestasDTO, final HttpServletRequest request, 
			final HttpServletResponse response) {
		logger.info("############# eliminando hospital tipo expediente #####################");
		
		// Unlike the update endpoint, the delete has no try/catch, so its exceptions reach
		// Spring's error handling.
		return trsRespuestasService.eliminarTrsRespuestas(trsRespuestasDTO);
	}
	
	/**
	 * Actualizar trs respuestas.
	 *
	 * @param trsRespuestasDTO the trs respuestas DTO
	 * @param request the request
	 * @param response the response
	 * @return the respuesta generica
	 */
	@RequestMapping(value = "/actualizartrsrespuestas", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public RespuestaGenerica actualizarTrsRespuestas( @RequestBody final TrsRespuestasDTO trsRespuestasDTO, final HttpServletRequest request, 
			final HttpServletResponse response) {
		logger.info("######## ACTUALIZAR tipo monedas ###############");
		RespuestaGenerica respuesta = null;
		try {
			respuesta = trsRespuestasService.actualizarTrsRespuestas(trsRespuestasDTO);	
		}catch (final Exception e) {
			logger.error("Error al actualizar trs respuestas", e);
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}
		return respuesta;
	}
}
