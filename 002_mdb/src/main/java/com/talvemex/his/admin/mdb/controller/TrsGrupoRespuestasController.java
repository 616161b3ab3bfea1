package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.admin.mdb.service.TrsGrupoPreguntasService;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.TrsGrupoPreguntasDTO;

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
 * The Class TrsGrupoRespuestasController.
 */
@RestController
@RequestMapping("/trsgrupopreguntas")
public class TrsGrupoRespuestasController {
	
	/** The Constant logger. */
	private static final Log logger = LogFactory.getLog(TrsGrupoRespuestasController.class);
	
	/** The trs grupo preguntas service. */
	private final TrsGrupoPreguntasService trsGrupoPreguntasService;
	
	
	/**
	 * Instantiates a new trs grupo respuestas controller.
	 *
	 * @param trsGrupoPreguntasService the trs grupo preguntas service
	 */
	@Autowired
	public TrsGrupoRespuestasController(final TrsGrupoPreguntasService trsGrupoPreguntasService) {
		// Spring supplies the service once through this constructor and it stays final, so every
		// request shares the same instance.
		this.trsGrupoPreguntasService = trsGrupoPreguntasService;
	}
	
	/**
	 * Obten trs grupo preguntas.
	 *
	 * @param trsGrupoPreguntasDTO the trs grupo preguntas DTO
	 * @param request the request
	 * @param response the response
	 * @return the respuesta generica
	 * @throws InvocationTargetException the invocation target exception
	 * @throws IllegalAccessException the illegal access exception
	 */
	@RequestMapping(value = "/obtentrsgrupopreguntas", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public RespuestaGenerica obtenTrsGrupoPreguntas(@RequestBody final TrsGrupoPreguntasDTO trsGrupoPreguntasDTO, 
			HttpServletRequest request, HttpServletResponse response) throws InvocationTargetException, IllegalAccessException {
		logger.info("######## COMIENZA BUSQUEDA DE RESPUESTAS ###############");

		// The DTO is forwarded unchanged and request and response go unused.
		// InvocationTargetException and IllegalAccessException from the service are not caught
		// here, so Spring's exception handling decides the reply.
		return trsGrupoPreguntasService.obtenTrsGrupoPreguntas(trsGrupoPreguntasDTO);
	}

	/**
	 * Guardar trs grupo preguntas.
	 *
	 * @param trsGrupoPreguntasDTO the trs grupo preguntas DTO
	 * @return the respuesta generica
	 * @throws InvocationTargetException the invocation target exception
	 * @throws IllegalAccessException the illegal access exception
	 */
	@RequestMapping(value = "/guardartrsgrupopreguntas", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public RespuestaGenerica guardarTrsGrupoPreguntas(@RequestBody final TrsGrupoPreguntasDTO trsGrupoPreguntasDTO) 
			throws InvocationTargetException, IllegalAccessException {
		logger.info("######## COMIENZA GUARDAR descuento roles ###############");
		// Checked reflection exceptions from the save pass straight out, as in the query endpoint.
		return trsGrupoPreguntasService.guardarTrsGrupoPreguntas(trsGrupoPreguntasDTO);
	}
	
	/**
	 * Eliminar trs preguntas.
	 *
	 * @param trsGrupoPreguntasDTO the trs grupo preguntas DTO
	 * @param request the request
	 * @param response the response
	 * @return the respuesta generica
	 */
	@RequestMapping(value = "/eliminartrsgrupopreguntas", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public RespuestaGenerica eliminarTrsPreguntas(@RequestBody final TrsGrupoPreguntasDTO trsGrupoPreguntasDTO, 
			HttpServletRequest request, HttpServletResponse response) {
		logger.info("############# eliminando hospital tipo expediente #####################");

		try {
			// Any exception from the delete becomes a RespuestaGenerica with code 0 and the
			// exception message, so the client still receives a JSON body.
			return trsGrupoPreguntasService.eliminarTrsGrupoPreguntas(trsGrupoPreguntasDTO);	
		}catch (final Exception e) {
			return new RespuestaGenerica(0, e.getMessage());
		}
	}
	
	/**
	 * Actualizar trs preguntas.
	 *
	 * @param trsGrupoPreguntasDTO the trs grupo preguntas DTO
	 * @param request the request
	 * @param response the response
	 * @return the respuesta generica
	 */
	@RequestMapping(value = "/actualizartrsgrupopreguntas", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public RespuestaGenerica actualizarTrsPreguntas(@RequestBody final TrsGrupoPreguntasDTO trsGrupoPreguntasDTO, 
			HttpServletRequest request, HttpServletResponse response) {
		logger.info("######## ACTUALIZAR tipo monedas ###############");
		RespuestaGenerica respuesta = null;
		try {
			respuesta = trsGrupoPreguntasService.actualizarTrsGrupoPreguntas(trsGrupoPreguntasDTO);	
		}catch (final Exception e) {
			logger.error("Error al actualizar trs grupo preguntas", e);
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}
		return respuesta;
	}
}
