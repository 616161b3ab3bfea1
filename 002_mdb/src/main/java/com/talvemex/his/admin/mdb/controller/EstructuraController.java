/*
 * Exposes edificio, piso, unidad de enfermería and centros de costo operations as POST endpoints
 * under /estructura, each producing JSON. Each handler passes its JSON request body to one method
 * of the injected EstructuraService and returns that method's RespuestaGenerica; the three list
 * endpoints take no body. Create and update handlers first overwrite usuarioCve with the
 * authenticated user's name. Those handlers and the two lookups by id catch any exception, log it
 * and answer RespuestaGenerica(0, message). The other handlers forward directly, so service
 * exceptions leave them uncaught.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.admin.mdb.service.EstructuraService;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.EdificioDTO;
import com.talvemex.his.mdb.dto.adm.PisoDTO;
import com.talvemex.his.mdb.dto.adm.UnidadEnfermeriaDTO;
import com.talvemex.his.mdb.dto.adm.UnidadMedicaDTO;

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
@RequestMapping("/estructura")
public class EstructuraController {

	/**
	 * Static logger, used only by the catch blocks; each message names the endpoint method that
	 * failed.
	 */
	private static final Log logger = LogFactory.getLog(EstructuraController.class);
	
	/**
	 * The single collaborator every handler delegates to; it is set once through the constructor
	 * and never reassigned.
	 */
	private final EstructuraService estructuraService;
	
	/**
	 * Constructor injection: Spring supplies the EstructuraService bean when it creates the
	 * controller.
	 */
	@Autowired
    public EstructuraController(EstructuraService estructuraService){
        this.estructuraService = estructuraService;
	}
	 //================ - [- INICIA EDIFICO - ] - ================//
	@ResponseBody
    @RequestMapping(value = "/obtenerEdificioId" , method = RequestMethod.POST, produces  = MediaType.APPLICATION_JSON_VALUE)
    public RespuestaGenerica obtenerEdificioId(@RequestBody EdificioDTO edificioDTO){
        // A failed lookup is logged and answered with estatus 0 and its message.
        RespuestaGenerica respuesta = null;
        try {
        	
            // Only edificioId is read from the body; every other field of the EdificioDTO is
            // ignored.
            respuesta = estructuraService.obtenerEdificioId(edificioDTO.getEdificioId());
        }catch (Exception e){
            logger.error("Error en obtenerEdificioId", e);
            respuesta = new RespuestaGenerica(0, e.getMessage());
        }
        return respuesta;
    }
	
	@ResponseBody
    @RequestMapping(value = "/obtenerEdificiosActivos" , method = RequestMethod.POST, produces  = MediaType.APPLICATION_JSON_VALUE)
    public RespuestaGenerica obtenerEdificiosActivos(@RequestBody EdificioDTO edificioDTO){
       
            // Only hospitalId is read. Unlike obtenerEdificioId, this handler has no try/catch, so
            // a service exception propagates to Spring.
            return estructuraService.obtenerEdificiosActivos(edificioDTO.getHospitalId());
    }
	
	@ResponseBody
    @RequestMapping(value = "/obtenerEdificios" , method = RequestMethod.POST, produces  = MediaType.APPLICATION_JSON_VALUE)
    public RespuestaGenerica obtenerEdificios(@RequestBody EdificioDTO edificioDTO){
       
            // Same hospitalId-only input as obtenerEdificiosActivos; the two differ only in which
            // service method is called.
            return estructuraService.obtenerEdificios(edificioDTO.getHospitalId());
    }
	
	@ResponseBody
    @RequestMapping(value = "/guardarEdificio" , method = RequestMethod.POST, produces  = MediaType.APPLICATION_JSON_VALUE)
    public RespuestaGenerica guardarEdificio(@RequestBody EdificioDTO edificioDTO){
        // Any step below that throws, including when no authentication is present, is logged
        // and answered with estatus 0.
        RespuestaGenerica respuesta = null;
        try {
        	Authentication auth = SecurityContextHolder.getContext().getAuthentication();
        	String name = auth.getName(); 
        	// The session name replaces any usuarioCve the client sent, so the saved record
        	// carries the authenticated name.
        	edificioDTO.setUsuarioCve(name);
            respuesta = estructuraService.guardarEdificio(edificioDTO);
        }catch (Exception e){
            logger.error("Error en guardarEdificio", e);
            respuesta = new RespuestaGenerica(0, e.getMessage());
        }
    return respuesta;
	}
	
	@ResponseBody
    @RequestMapping(value = "/actualizarEdificio" , method = RequestMethod.POST, produces  = MediaType.APPLICATION_JSON_VALUE)
    public RespuestaGenerica actualizarEdificio(@RequestBody EdificioDTO edificioDTO){
        RespuestaGenerica respuesta = null;
        try {
        	// Same steps as guardarEdificio. If getAuthentication() returns null, auth.getName()
        	// throws NullPointerException, and the catch turns it into estatus 0.
        	Authentication auth = SecurityContextHolder.getContext().getAuthentication();
        	String name = auth.getName(); 
        	edificioDTO.setUsuarioCve(name);
            respuesta = estructuraService.actualizarEdificio(edificioDTO);
        }catch (Exception e){
            logger.error("Error en actualizarEdificio", e);
            respuesta = new RespuestaGenerica(0, e.getMessage());
        }
    return respuesta;
	}
	
	
	@ResponseBody
    @RequestMapping(value = "/eliminarEdificio" , method = RequestMethod.POST, produces  = MediaType.APPLICATION_JSON_VALUE)
    public RespuestaGenerica eliminarEdificio(@RequestBody EdificioDTO edificioDTO){
            // The whole DTO goes to the service as sent: usuarioCve is not taken from the session,
            // and no exception is caught here.
            return estructuraService.eliminarEdificio(edificioDTO);
        
	}
	
	
	@ResponseBody
    @RequestMapping(value = "/activarEdificio" , method = RequestMethod.POST, produces  = MediaType.APPLICATION_JSON_VALUE)
    public RespuestaGenerica activarEdificio(@RequestBody EdificioDTO edificioDTO){
            // Forwards directly, the same way as eliminarEdificio: no session stamping and no
            // catch.
            return estructuraService.activarEdificio(edificioDTO);
         
	}
	
	
	  //================ - [- TERMINA EDIFICO - ] - ================//
	
	
	 //================ - [- INICIA PISO - ] - ================//
	@ResponseBody
    @RequestMapping(value = "/obtenerPisoId" , method = RequestMethod.POST, produces  = MediaType.APPLICATION_JSON_VALUE)
    public RespuestaGenerica obtenerPisoId(@RequestBody PisoDTO pisoDTO){
        // A failed lookup is answered with estatus 0. Only pisoId is read.
        RespuestaGenerica respuesta = null;
        try {
        	
        	 respuesta = estructuraService.obtenerPisoId(pisoDTO.getPisoId());
        }catch (Exception e){
            logger.error("Error en obtenerPisoId", e);
            respuesta = new RespuestaGenerica(0, e.getMessage());
        }
        return respuesta;
    }
	
	
	
	@ResponseBody
    @RequestMapping(value = "/obtenerPisosActivos" , method = RequestMethod.POST, produces  = MediaType.APPLICATION_JSON_VALUE)
    public RespuestaGenerica obtenerPisosActivos(@RequestBody PisoDTO pisoDTO){
         // Unlike obtenerEdificiosActivos, the whole PisoDTO is passed, so the service decides
         // which of its fields filter the result.
         return estructuraService.obtenerPisosActivos(pisoDTO);
    }
	
	
	@ResponseBody
    @RequestMapping(value = "/obtenerPisos" , method = RequestMethod.POST, produces  = MediaType.APPLICATION_JSON_VALUE)
    public RespuestaGenerica obtenerPisos(@RequestBody PisoDTO pisoDTO){
           
            // Also forwards the whole PisoDTO, with no catch; it differs from obtenerPisosActivos
            // only in the service method called.
            return estructuraService.obtenerPisos(pisoDTO);
        
	}
	
	@ResponseBody
    @RequestMapping(value = "/actualizarPiso" , method = RequestMethod.POST, produces  = MediaType.APPLICATION_JSON_VALUE)
    public RespuestaGenerica actualizarPiso(@RequestBody PisoDTO pisoDTO){
        RespuestaGenerica respuesta = null;
        try {
        	// Stamp the session user before updating. An exception anywhere in this block is
        	// answered with estatus 0.
        	Authentication auth = SecurityContextHolder.getContext().getAuthentication();
        	String name = auth.getName(); 
        	pisoDTO.setUsuarioCve(name);

            respuesta = estructuraService.actualizarPiso(pisoDTO);
        }catch (Exception e){
            logger.error("Error en actualizarPiso", e);
            respuesta = new RespuestaGenerica(0, e.getMessage());
        }
    return respuesta;
	}
	
	
	
	@ResponseBody
    @RequestMapping(value = "/guardarPiso" , method = RequestMethod.POST, produces  = MediaType.APPLICATION_JSON_VALUE)
    public RespuestaGenerica guardarPiso(@RequestBody PisoDTO pisoDTO){
        RespuestaGenerica respuesta = null;
        try {
        	// Same stamping and failure rule as actualizarPiso.
        	Authentication auth = SecurityContextHolder.getContext().getAuthentication();
        	String name = auth.getName(); 
        	pisoDTO.setUsuarioCve(name);

            respuesta = estructuraService.guardarPiso(pisoDTO);
        }catch (Exception e){
            logger.error("Error en guardarPiso", e);
            respuesta = new RespuestaGenerica(0, e.getMessage());
        }
    return respuesta;
	}
	
	
	
	@ResponseBody
    @RequestMapping(value = "/eliminarPiso" , method = RequestMethod.POST, produces  = MediaType.APPLICATION_JSON_VALUE)
    public RespuestaGenerica eliminarPiso(@RequestBody PisoDTO PisoDTO){
            // The parameter has the same name as its type, PisoDTO. Inside this method the name
            // refers to the variable, so the call passes the request body.
            return estructuraService.eliminarPiso(PisoDTO);
         
	}
	
	@ResponseBody
    @RequestMapping(value = "/activarPiso" , method = RequestMethod.POST, produces  = MediaType.APPLICATION_JSON_VALUE)
    public RespuestaGenerica activarPiso(@RequestBody PisoDTO PisoDTO){
            // Forwards the body directly, with no usuarioCve stamping and no exception handling.
            return estructuraService.activarPiso(PisoDTO);
         
	}
	
	
	 //================ - [- TERMINA PISO - ] - ================//
	   
	@ResponseBody
    @RequestMapping(value = "/altaUnidadEnfermeria" , method = RequestMethod.POST, produces  = MediaType.APPLICATION_JSON_VALUE)
    public RespuestaGenerica altaUnidadEnfermeria(@RequestBody UnidadEnfermeriaDTO dto){
        RespuestaGenerica respuesta = null;
        try {
        	// Same stamp-then-call pattern as guardarPiso. An exception here, including one from a
        	// missing Authentication, is logged and answered with estatus 0.
        	Authentication auth = SecurityContextHolder.getContext().getAuthentication();
        	String name = auth.getName(); 
        	dto.setUsuarioCve(name);

            respuesta = estructuraService.altaUnidadEnfermeria(dto);
        }catch (Exception e){
            logger.error("Error en altaUnidadEnfermeria", e);
            respuesta = new RespuestaGenerica(0, e.getMessage());
        }
    return respuesta;
	}
	
	
	@ResponseBody
    @RequestMapping(value = "/cambioUnidadEnfermeria" , method = RequestMethod.POST, produces  = MediaType.APPLICATION_JSON_VALUE)
    public RespuestaGenerica  cambioUnidadEnfermeria(@RequestBody UnidadEnfermeriaDTO dto){
            // Unlike altaUnidadEnfermeria, the DTO is forwarded with whatever usuarioCve the
            // client sent, and no exception is caught.
            return estructuraService.cambioUnidadEnfermeria(dto);
         
	}
	
	 @ResponseBody
	    @RequestMapping(value = "/listaUnidadEnfermerias" , method = RequestMethod.POST, produces  = MediaType.APPLICATION_JSON_VALUE)
	    public RespuestaGenerica listaUnidadEnfermerias(){
	            // Takes no request body and returns the service answer unchanged.
	            return estructuraService.listaUnidadEnfermerias();
	         
		}

	
	 /**
	  * The mapped path is /listaUnidadEnfermeriaActivas, which is not spelled like the method
	  * name; clients must call the path as written.
	  */
	 @ResponseBody
	    @RequestMapping(value = "/listaUnidadEnfermeriaActivas" , method = RequestMethod.POST, produces  = MediaType.APPLICATION_JSON_VALUE)
	    public RespuestaGenerica listaUnidadEnfermeriasActivas(){
	      return estructuraService.listaUnidadEnfermeriasActivas();
		}
	 
	 	/**
	 	 * This overloads the Java name listaUnidadEnfermeriasActivas, but Spring routes by path,
	 	 * so this overload is reached only through /listaUnidadEnfermeriasByUnidadMedicaID. It
	 	 * passes the UnidadMedicaDTO body to a differently named service method.
	 	 */
	 	@ResponseBody
	    @RequestMapping(value = "/listaUnidadEnfermeriasByUnidadMedicaID" , method = RequestMethod.POST, produces  = MediaType.APPLICATION_JSON_VALUE)
	    public RespuestaGenerica listaUnidadEnfermeriasActivas(@RequestBody UnidadMedicaDTO dto){
	      return estructuraService.listaUnidadEnfermeriasByUnidadMedicaID(dto);
		}
	 
	 	@ResponseBody
	    @RequestMapping(value = "/cambiaEstatusUnidadEnfermeria" , method = RequestMethod.POST, produces  = MediaType.APPLICATION_JSON_VALUE)
	    public RespuestaGenerica  cambiaEstatusUnidadEnfermeria(@RequestBody UnidadEnfermeriaDTO dto){
	            // Forwards the DTO directly; no usuarioCve stamping and no catch.
	            return estructuraService.cambiaEstatusUnidadEnfermeria(dto);
	         
		}
	 
	 
	 	@ResponseBody
	    @RequestMapping(value = "/obtenUnidadEnfermeriaById" , method = RequestMethod.POST, produces  = MediaType.APPLICATION_JSON_VALUE)
	    public RespuestaGenerica  obtenUnidadEnfermeriaById(@RequestBody UnidadEnfermeriaDTO dto){
	            // The whole UnidadEnfermeriaDTO is handed to the service, which decides which of
	            // its fields identify the record.
	            return estructuraService.obtenUnidadEnfermeriaById(dto);
	         
		}
	 	
	  /**
	   * The path nests one level deeper, at /estructura/unidadEnfermeria/listarHospital. The body
	   * is a UnidadEnfermeriaDTO, named hospital, and is passed whole.
	   */
	  @ResponseBody
	  @RequestMapping(value = "/unidadEnfermeria/listarHospital" , method = RequestMethod.POST, produces  = MediaType.APPLICATION_JSON_VALUE)
	  public RespuestaGenerica listaUnidadEnfermeriaByhospitalId(@RequestBody UnidadEnfermeriaDTO hospital){
		
		 return estructuraService.listaUnidadEnfermeriaByhospitalId(hospital);
	  }
	  
	  @ResponseBody
	  @RequestMapping(value = "/listaCentrosCostoActivos" , method = RequestMethod.POST, produces  = MediaType.APPLICATION_JSON_VALUE)
	  public RespuestaGenerica listaCentrosCostoActivos(){
		
		 // Takes no request body; exceptions from the service are not caught here.
		 return estructuraService.listaCentrosCostoActivos();
	  }
	 	
}
