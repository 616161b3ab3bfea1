package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.admin.mdb.service.TrsPreguntasService;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.TrsPreguntasDTO;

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
 * The Class TrsPreguntasController.
 */
@RestController
@RequestMapping("/trspreguntas")
public class TrsPreguntasController {
	
	/** The Constant logger. */
	private static final Log logger = LogFactory.getLog(TrsPreguntasController.class);
	
	/** The trs preguntas service. */
	private final TrsPreguntasService trsPreguntasService;
	
	/**
	 * Instantiates a new trs preguntas controller.
	 *
	 * @param trsPreguntasService the trs preguntas service
	 */
	@Autowired
	public TrsPreguntasController(final TrsPreguntasService trsPreguntasService) {
		// Spring passes the TrsPreguntasService bean through the constructor; it is final and
		// shared across requests.
		this.trsPreguntasService = trsPreguntasService;
	}
	
	/**
	 * Obten trs preguntas.
	 *
	 * @param request the request
	 * @param trsPreguntasDTO the trs preguntas DTO
	 * @param response the response
	 * @return the respuesta generica
	 * @throws InvocationTargetException the invocation target exception
	 * @throws IllegalAccessException the illegal access exception
	 */
	@RequestMapping(value = "/obtentrspreguntas", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public RespuestaGenerica obtenTrsPreguntas( final HttpServletRequest request, @RequestBody final TrsPreguntasDTO trsPreguntasDTO, final HttpServletResponse response) 
			throws InvocationTargetException, IllegalAccessException {
		
		logger.info("######## COMIENZA BUSQUEDA DE RESPUESTAS ###############");
		// The service method called here is obtenTrsGrupoPreguntas. The request and response
		// parameters are unused, and checked exceptions from the service propagate uncaught.
		return trsPreguntasService.obtenTrsGrupoPreguntas(trsPreguntasDTO);
		
	}

	/**
	 * Guardar trs preguntas.
	 *
	 * @param request the request
	 * @param trsPreguntasDTO the trs preguntas DTO
	 * @param response the response
	 * @return the respuesta generica
	 * @throws InvocationTargetException the invocation target exception
	 * @throws IllegalAccessException the illegal access exception
	 */
	@RequestMapping(value = "/guardartrspreguntas", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public RespuestaGenerica guardarTrsPreguntas( final HttpServletRequest request, @RequestBody final TrsPreguntasDTO trsPreguntasDTO, 
			final HttpServletResponse response) throws InvocationTargetException, IllegalAccessException {
		logger.info("######## COMIENZA GUARDAR descuento roles ###############");
		// Checked exceptions from saving are not handled in this method and reach Spring's error
		// handling.
		return trsPreguntasService.guardarTrsPreguntas(trsPreguntasDTO);
	}
	
	/**
	 * Eliminar trs preguntas.
	 *
	 * @param trsPreguntasDTO the trs preguntas DTO
	 * @param request the request
	 * @param response the response
	 * @return the respuesta generica
	 */
	@RequestMapping(value = "/eliminartrspreguntas", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public RespuestaGenerica eliminarTrsPreguntas(@RequestBody final TrsPreguntasDTO trsPreguntasDTO, final HttpServletRequest request, 
			final HttpServletResponse response) {
		logger.info("############# eliminando hospital tipo expediente #####################");

		// There is no try/catch here, so a runtime exception from the delete reaches Spring
		// instead of becoming a RespuestaGenerica.
		return trsPreguntasService.eliminarTrsPreguntas(trsPreguntasDTO);
	}
	
	/**
	 * Actualizar trs preguntas.
	 *
	 * @param trsPreguntasDTO the trs preguntas DTO
	 * @param request the request
	 * @param response the response
	 * @return the respuesta generica
	 */
	@RequestMapping(value = "/actualizartrspreguntas", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public RespuestaGenerica actualizarTrsPreguntas( @RequestBody final TrsPreguntasDTO trsPreguntasDTO, final HttpServletRequest request, 
			final HttpServletResponse response) {
		logger.info("######## ACTUALIZAR tipo pregunta ###############");
		RespuestaGenerica respuesta = null;
		try {
			respuesta = trsPreguntasService.actualizarTrsPreguntas(trsPreguntasDTO);	
		}catch (final Exception e) {
			logger.error("Error al actualizar trs preguntas", e);
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}
		return respuesta;
	}
}
