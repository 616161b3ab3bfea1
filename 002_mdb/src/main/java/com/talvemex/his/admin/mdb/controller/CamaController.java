/*
 * Handles bed (cama) administration under /cama: lookup by id, listing by room, create, update,
 * delete, activate, and reads of the bed-type and bed-status catalogues. Each handler either pulls
 * one id out of the posted CamaDTO or forwards the whole DTO to CamaService, and returns the
 * service's RespuestaGenerica as JSON. Create and update first write the authenticated user's name
 * into the DTO's usuarioCve, taken from Spring Security's SecurityContextHolder. Only
 * obtenerCamaId, guardarCama and actualizarCama catch exceptions and convert them to a
 * RespuestaGenerica. The other handlers let service failures propagate.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.mdb.services.adm.CamaService;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.CamaDTO;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/cama")
public class CamaController {
    /**
     * Shared static logger for all handlers. Each handler logs a marker line, and the catching
     * handlers also log the stack trace.
     */
    private static final Log logger = LogFactory.getLog(CamaController.class);
    
    private final CamaService camaService;
    
    @Autowired
    public CamaController(CamaService camaService) {
        this.camaService = camaService;
    }

    @ResponseBody
    @RequestMapping(value = "/obtenerCamaId", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica obtenerCamaId(@RequestBody CamaDTO camaDTO){
        logger.info("######## Consultar una cama");
        // Starts as null but always ends up holding either the service result or the error
        // response, because both branches assign it.
        RespuestaGenerica respuesta = null;
        try{    
            // Only camaId from the body is used. A failure, including one inside the service, is
            // logged and turned into a RespuestaGenerica with 0 and the exception's message.
            respuesta = camaService.obtenerCamaId(camaDTO.getCamaId());
        } catch(Exception e){
            logger.error("Error en obtenerCamaId", e);
            respuesta = new RespuestaGenerica(0,e.getMessage());
        }
        return respuesta;
    }
    
    @ResponseBody
    @RequestMapping(value = "/obtenerCamasActivas", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica obtenerCamasActivas(@RequestBody CamaDTO camaDTO){
        logger.info("######## Consultar la lista de camas activas");
        // Only habitacionId is read, so the posted DTO acts just as a carrier for the room id. The
        // same applies to obtenerCamas.
        return camaService.obtenerCamasActivas(camaDTO.getHabitacionId());
    }
    
    @ResponseBody
    @RequestMapping(value = "/obtenerCamas", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica obtenerCamas(@RequestBody CamaDTO camaDTO){
        logger.info("######## Consultar la lista de camas");
        return camaService.obtenerCamas(camaDTO.getHabitacionId());
    }
    
    @ResponseBody
    @RequestMapping(value = "/guardarCama", method = RequestMethod.POST,produces = "application/json" )
    public RespuestaGenerica guardarCama(@RequestBody CamaDTO camaDTO){
        try{
            // getAuthentication() returns null when no user is authenticated, and the resulting
            // NullPointerException is caught below and returned as an error response rather than
            // saving an unattributed bed. This catch does not log.
            camaDTO.setUsuarioCve(SecurityContextHolder.getContext().getAuthentication().getName());
            return camaService.guardarCama(camaDTO);
        }catch(Exception e){
            return new RespuestaGenerica(0,e.getMessage());
        }

    }
    
    @ResponseBody
    @RequestMapping(value = "/actualizarCama", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica actualizarCama(@RequestBody CamaDTO camaDTO){
        logger.info("######## Actualizar una cama");
        RespuestaGenerica respuesta = null;
        try{
            // Same user stamping as guardarCama, but the exception here is also logged before it
            // is wrapped.
            Authentication auth = SecurityContextHolder.getContext().getAuthentication();
            String name = auth.getName();
            camaDTO.setUsuarioCve(name);
            respuesta =  camaService.actualizarCama(camaDTO);
        }catch(Exception e){
            logger.error("Error en actualizarCama", e);
            respuesta = new RespuestaGenerica(0,e.getMessage());
        }
        return respuesta;
    }
    
    @ResponseBody
    @RequestMapping(value = "/eliminarCama", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica eliminarCama(@RequestBody CamaDTO camaDTO){
        logger.info("######## Eliminar una cama");
        // The whole DTO goes to the service, so which fields identify the bed to delete is decided
        // there. There is no catch here.
        return camaService.eliminarCama(camaDTO);
    }
    
    @ResponseBody
    @RequestMapping(value = "/activarCama", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica activarCama(@RequestBody CamaDTO camaDTOO){
        logger.info("######## Activar una cama");
        // Forwards the body as received, with no user stamped on it and no exception handling.
        return camaService.activarCama(camaDTOO);
    }
    
    @ResponseBody
    @RequestMapping(value = "/obtenerCatEstatusCamaId", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica obtenerCatEstatusCamaId(@RequestBody CamaDTO camaDTO){
        logger.info("######## Obtener el estatus de una cama");
        // Passes only estatusCamaid. The tipoCamaId lookup below works the same way.
        return camaService.obtenerCatEstatusCamaId(camaDTO.getEstatusCamaid());
    }

    @ResponseBody
    @RequestMapping(value = "/obtenercatTipoCamaId", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica obtenercatTipoCamaId(@RequestBody CamaDTO camaDTO){
        logger.info("######## Obtener el tipo de una cama");
        return camaService.obtenercatTipoCamaId(camaDTO.getTipoCamaId());
    }

    @ResponseBody
    @RequestMapping(value = "/obtenercatTipoCam", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica obtenercatTipoCam(){
        logger.info("############# Obtener catálogo de tipos de cama");
        return camaService.obtenercatTipoCam();
    }
    
    @ResponseBody
    @RequestMapping(value = "/obtenerCatEstatusCama", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica obtenerCatEstatusCama(){
        logger.info("############# Obtener catálogo de estatus de cama");
        return camaService.obtenerCatEstatusCama();
    }
}
