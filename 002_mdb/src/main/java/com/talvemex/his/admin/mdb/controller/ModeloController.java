/*
 * Serves model records under /modelo by passing the posted ModeloDTO to ModeloService and
 * returning its RespuestaGenerica. Each handler first writes an info log line. Lookup by id, save
 * and update wrap the service call so that any Exception becomes a RespuestaGenerica with status 0
 * and the exception's message. Listing active models, deleting and lookup by actor have no such
 * wrapper, so their exceptions go on to Spring's own error handling.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.admin.mdb.service.ModeloService;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.ModeloDTO;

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

@RestController
@RequestMapping("/modelo")
public class ModeloController {
	
	/**
	 * Static, so all instances share one logger, named after this class.
	 */
	private final static Log logger = LogFactory.getLog(ModeloController.class);
	
	/**
	 * Injected into the field after construction. An instance created with new outside Spring
	 * would hold null here.
	 */
	@Autowired
	private ModeloService modeloService;

	/**
	 * Obtiene los modelos por su Identificador.
	 * 	
	 * @param modeloDTO
	 * @param request
	 * @param response
	 * @return respuesta
	 */
	@RequestMapping(value = "/obtenerModeloId", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public RespuestaGenerica obtenerModeloId(@RequestBody ModeloDTO modeloDTO,
			HttpServletRequest request, HttpServletResponse response) {
		
		logger.info("######## COMIENZA BUSQUEDA DE AGENDA POR ID ###############");
		// Reassigned on both the try path and the catch path before it is returned.
		RespuestaGenerica respuesta = null;
		try {
			// Only agendaModeloId is read from the DTO, so other fields in the body have no effect
			// on this lookup.
			respuesta = modeloService.obtenerModeloId(modeloDTO.getAgendaModeloId());
		} catch (Exception e) {
			// Passing the exception keeps the stack trace in the log. The client only receives
			// getMessage(), which can be null for some exceptions.
			logger.error(e.getMessage(), e);
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}
		
		return respuesta;
	}
	
	/**
	 * Obtiene todos los modelos activos
	 * 
	 * @param modeloDTO
	 * @param request
	 * @param response
	 * @return respuesta
	 */	
	@RequestMapping(value = "/obtenerModeloActivas", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
    public RespuestaGenerica obtenerModeloActivas(@RequestBody ModeloDTO modeloDTO,
    		HttpServletRequest request, HttpServletResponse response) {
		
		logger.info("######## COMIENZA BUSQUEDA DE SALAS ACTIVAS ###############");
		// No try/catch here, unlike the id lookup, so a service exception is not turned into a
		// status-0 response.
		return modeloService.obtenerModeloActivas(modeloDTO);
    }
	
	/**
	 * Guarda un modelo
	 *
	 * @param modeloDTO
	 * @param request
	 * @param response
	 * @return respuesta
	 */
	@RequestMapping(value = "/guardarModelo", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public  RespuestaGenerica guardarModelo(@RequestBody ModeloDTO modeloDTO,
			HttpServletRequest request, HttpServletResponse response) {
		
		logger.info("######## COMIENZA GUARDAR UN MODELO ###############");
		RespuestaGenerica respuesta = null;
		try {
			// Same error pattern as the id lookup: a failure is logged and answered with status 0
			// and the exception message.
			respuesta = modeloService.guardarModelo(modeloDTO);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}
		return respuesta;
	}
	
	/**
	 * Actualiza un modelo
	 * 
	 * @param modeloDTO
	 * @param request
	 * @param response
	 * @return respuesta
	 */
	@RequestMapping(value = "/actualizarModelo", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public  RespuestaGenerica actualizarModelo(@RequestBody ModeloDTO modeloDTO,
			HttpServletRequest request, HttpServletResponse response) {
		
		logger.info("######## ACTUALIZAR UN MODELO ###############");
		RespuestaGenerica respuesta = null;
		try {
			// Same wrapping as save, so a failed update still returns a RespuestaGenerica instead
			// of an error status.
			respuesta = modeloService.actualizarModelo(modeloDTO);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}
		return respuesta;
	}

	/**
	 *  Elimina un modelo 
	 *
	 * @param modeloDTO
	 * @param request
	 * @param response
	 * @return respuesta
	 */
	@RequestMapping(value = "/eliminarModelo", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
    public RespuestaGenerica eliminarModelo(@RequestBody ModeloDTO modeloDTO,
    		HttpServletRequest request, HttpServletResponse response) {
		
		logger.info("######## ELIMINAR UN MODELO ###############");
		// Deletion has no catch block, so exceptions from the service propagate out of the
		// handler.
		return modeloService.eliminarModelo(modeloDTO);
    }
	
	
	/**
	 * Obtiene modelos dependiendo del actor
	 * 
	 * @param modeloDTO
	 * @param request
	 * @param response
	 * @return  respuesta
	 */
	@RequestMapping(value = "/obtenerModeloByActor", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
    public RespuestaGenerica obtenerModeloByActor(@RequestBody ModeloDTO modeloDTO,
    		HttpServletRequest request, HttpServletResponse response) {
		
		logger.info("######## COMIENZA BUSQUEDA DE MODELO POR ACTOR ###############");
		// The whole DTO is forwarded. The service decides which fields identify the actor.
		return modeloService.obtenerModeloByActor(modeloDTO);
    }

}
