/*
 * Exposes POST JSON endpoints under /habitacion that forward requests to the constructor-injected
 * HabitacionService and return its RespuestaGenerica. Every handler first writes an info banner to
 * the static logger. Save and update overwrite usuarioCve with the authenticated name. Those two
 * and the lookup by id catch any exception, log it and return RespuestaGenerica(0, message). The
 * list, delete, activate and obtenCatHabitacion endpoints forward directly and let exceptions
 * propagate.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.mdb.services.adm.HabitacionService;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.CamaDTO;
import com.talvemex.his.mdb.dto.adm.HabitacionDTO;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/habitacion")
public class HabitacionController {
	
	/**
	 * Static logger, used for the info banner each handler writes on entry and for errors in the
	 * catch blocks.
	 */
	private static final Log logger = LogFactory.getLog(HabitacionController.class);
	private final HabitacionService habitacionService;
	
	/**
	 * Constructor injection: the final field is the only service every handler calls.
	 */
	@Autowired
	public HabitacionController(HabitacionService habitacionService){
		this.habitacionService = habitacionService;
	}
	 
	@RequestMapping(value = "/obtenerHabitacionId" , method = RequestMethod.POST, produces  = MediaType.APPLICATION_JSON_VALUE)
    public @ResponseBody RespuestaGenerica obtenerHabitacionId( @RequestBody HabitacionDTO habitacionDTO){
		// The banner is logged before the try, so it appears even when the lookup fails.
		logger.info("######## COMIENZA BUSQUEDA HABITACION POR ID ###############");
        // Failures are logged and answered with estatus 0. Only habitacionId is read from the body.
        RespuestaGenerica respuesta = null;
        try {
        	
            respuesta = habitacionService.obtenerHabitacionId(habitacionDTO.getHabitacionId());
        }catch (Exception e){
            logger.error("Error al obtener la habitacion por id", e);
            respuesta = new RespuestaGenerica(0, e.getMessage());
        }
        return respuesta;
    }
	
	  @RequestMapping(value = "/obtenerHabitacionActivas" , method = RequestMethod.POST, produces  = MediaType.APPLICATION_JSON_VALUE)
	    public @ResponseBody  RespuestaGenerica obtenerHabitacionActivas(@RequestBody HabitacionDTO habitacionDTO){
		  	logger.info("######## COMIENZA BUSQUEDA DE HABITACIONES ACTIVAS ###############");
	            // Only unidadEnfermeriaId is read from the body. obtenerHabitacion reads the same
	            // field; the two differ only in the service method they call.
	            return habitacionService.obtenerHabitacionActivas(habitacionDTO.getUnidadEnfermeriaId());
	    }
	  
	  @RequestMapping(value = "/obtenerHabitacionActivasIngreso" , method = RequestMethod.POST, produces  = MediaType.APPLICATION_JSON_VALUE)
	    public @ResponseBody  RespuestaGenerica obtenerHabitacionActivasIngreso(@RequestBody CamaDTO dto){
		  	logger.info("######## COMIENZA BUSQUEDA DE HABITACIONES ACTIVAS ###############");
	            // Takes a CamaDTO instead of a HabitacionDTO and hands it over whole, so the
	            // service picks the fields it uses.
	            return habitacionService.obtenerHabitacionActivasIngreso(dto);
	    } 
	  
	  
	  @RequestMapping(value = "/obtenerHabitacion" , method = RequestMethod.POST, produces  = MediaType.APPLICATION_JSON_VALUE)
	    public @ResponseBody RespuestaGenerica obtenerHabitacion(@RequestBody HabitacionDTO habitacionDTO){
		  logger.info("######## COMIENZA BUSQUEDA DE HABITACIONES ###############");
	            // Same unidadEnfermeriaId-only input as obtenerHabitacionActivas, routed to
	            // obtenerHabitacion; no exception is caught.
	            return habitacionService.obtenerHabitacion(habitacionDTO.getUnidadEnfermeriaId());
	        
		}

	  @RequestMapping(value = "/guardarHabitacion" , method = RequestMethod.POST, produces  = MediaType.APPLICATION_JSON_VALUE)
	    public @ResponseBody RespuestaGenerica guardarHabitacion(@RequestBody HabitacionDTO habitacionDTO){
		  	logger.info("######## COMIENZA GUARDAR UNA HABITACION ###############");
	        RespuestaGenerica respuesta = null;
	        try {
	        	// The session user replaces the client's usuarioCve before saving. Without
	        	// authentication, the exception is logged and answered with estatus 0.
	        	Authentication auth = SecurityContextHolder.getContext().getAuthentication();
	        	String name = auth.getName(); 
	        	habitacionDTO.setUsuarioCve(name);
	            respuesta = habitacionService.guardarHabitacion(habitacionDTO);
	        }catch (Exception e){
	            logger.error("Error al guardar la habitacion", e);
	            respuesta = new RespuestaGenerica(0, e.getMessage());
	        }
	    return respuesta;
		}
	  
	  @RequestMapping(value = "/actualizarHabitacion" , method = RequestMethod.POST, produces  = MediaType.APPLICATION_JSON_VALUE)
	    public @ResponseBody RespuestaGenerica actualizarHabitacion(@RequestBody HabitacionDTO habitacionDTO){
		  	logger.info("######## ACTUALIZAR UNA UNIDAD TRATAMIENTO ###############");
	        RespuestaGenerica respuesta = null;
	        try {
	        	// Same stamping and failure rule as guardarHabitacion.
	        	Authentication auth = SecurityContextHolder.getContext().getAuthentication();
	        	String name = auth.getName(); 
	        	habitacionDTO.setUsuarioCve(name);
	            respuesta = habitacionService.actualizarHabitacion(habitacionDTO);
	        }catch (Exception e){
	            logger.error("Error al actualizar la habitacion", e);
	            respuesta = new RespuestaGenerica(0, e.getMessage());
	        }
	    return respuesta;
		}
	  
	  @RequestMapping(value = "/eliminarHabitacion" , method = RequestMethod.POST, produces  = MediaType.APPLICATION_JSON_VALUE)
	    public @ResponseBody RespuestaGenerica eliminarHabitacion(@RequestBody HabitacionDTO habitacionDTO){
		  logger.info("######## ELIMINAR UNA HABITACION ###############");
	            // The body reaches the service as sent: unlike guardarHabitacion and
	            // actualizarHabitacion, usuarioCve is not stamped from the session and nothing is
	            // caught.
	            return habitacionService.eliminarHabitacion(habitacionDTO);
	      
		}
	  
	  @RequestMapping(value = "/activarHabitacion" , method = RequestMethod.POST, produces  = MediaType.APPLICATION_JSON_VALUE)
	    public @ResponseBody RespuestaGenerica activarHabitacion(@RequestBody HabitacionDTO habitacionDTO){
		  logger.info("######## ACTIVAR UNA HABITACION###############");
	        
	        // Forwards directly, the same way as eliminarHabitacion.
	        return habitacionService.activarHabitacion(habitacionDTO);
	      
		}
	  
	  @RequestMapping(value = "/obtenCatHabitacion" , method = RequestMethod.POST, produces  = MediaType.APPLICATION_JSON_VALUE)
	    public @ResponseBody RespuestaGenerica obtenCatHabitacion(){
		  logger.info("######## COMIENZA BUSQUEDA DE HABITACIONES ###############");
	        
	        // Takes no request body and returns the service answer unchanged; exceptions are not
	        // caught here.
	        return habitacionService.obtenCatHabitacion();
	    }
}
