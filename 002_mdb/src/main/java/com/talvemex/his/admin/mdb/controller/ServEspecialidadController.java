/*
 * Exposes the specialty-service catalog as JSON endpoints under /servicioEspecialidad, and every
 * handler takes POST. Each handler reads what it needs from the posted ServEspecialidadDTO and
 * hands it to the single injected ServEspecialidadService, which builds the RespuestaGenerica that
 * is returned. The save and update handlers first stamp the DTO with the authenticated user's name
 * from the Spring Security context. Three handlers wrap the service call in a try/catch that turns
 * any exception into a response object; the others let exceptions reach Spring MVC's own exception
 * handling.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.admin.mdb.service.ServEspecialidadService;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.ServEspecialidadDTO;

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
@RequestMapping(value = "/servicioEspecialidad")

public class ServEspecialidadController {

    /**
     * Only the three handlers with try/catch blocks write to this logger, each logging the full
     * exception before replacing the response.
     */
    private static final Log logger = LogFactory.getLog(ServEspecialidadController.class);

    /**
     * Set once through constructor injection and never reassigned, so all requests share this one
     * service instance.
     */
    private final ServEspecialidadService  servEspecialidadService;

    @Autowired
    public ServEspecialidadController(ServEspecialidadService servEspecialidadService) {
        this.servEspecialidadService = servEspecialidadService;
    }

    @RequestMapping(value = "/obtenerServEspecialidadId", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    public RespuestaGenerica obtenerServEspecialidadId (@RequestBody ServEspecialidadDTO  servEspecialidadDTO){
        // Starts as null but is always assigned, either by the service call or by the catch block.
        RespuestaGenerica respuesta = null;

        try{
            // Only servEspecialidadId is read from the posted DTO; its other fields play no part
            // in this lookup.
            respuesta=servEspecialidadService.obtenerServEspecialidadId(servEspecialidadDTO.getServEspecialidadId());
        }catch (Exception e){
            logger.error("Error en obtenerServEspecialidadId", e);
            // Any exception, checked or runtime, becomes a RespuestaGenerica built from 0 and the
            // exception's message, so the client gets a normal JSON body rather than an error
            // status.
            respuesta = new RespuestaGenerica(0, e.getMessage());
        }

       return respuesta;
    }

    @RequestMapping(value = "/obtenerServEspecialidad", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    public RespuestaGenerica obtenerServEspecialidad (@RequestBody ServEspecialidadDTO servEspecialidadDTO){

        // This handler has no try/catch, so a service exception reaches Spring MVC's exception
        // handling instead of becoming a RespuestaGenerica.
        return servEspecialidadService.obtenerServEspecialidad(servEspecialidadDTO.getServBasicoId());
    }

    @RequestMapping(value = "/obtenerServEspecialidadCpl", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    public RespuestaGenerica obtenerServEspecialidadCpl (){
        // No request body is read, so the result depends only on the service.
        return servEspecialidadService.obtenerServEspecialidadCpl();
    }

    @RequestMapping(value = "/obtenerServEspecialidadActivas", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    public RespuestaGenerica obtenerServEspecialidadActivas (@RequestBody ServEspecialidadDTO servEspecialidadDTO){
        return servEspecialidadService.obtenerServEspecialidadActivas(servEspecialidadDTO.getServBasicoId());
    }

    @RequestMapping(value = "/guardarServEspecialidad", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    public RespuestaGenerica guardarServEspecialidad(@RequestBody ServEspecialidadDTO servEspecialidadDTO){
        RespuestaGenerica respuesta = null;

        try{
            // The Authentication comes from the security context of the current request thread; if
            // it is null, getName throws and the catch below produces the error response.
            Authentication auth = SecurityContextHolder.getContext().getAuthentication();
            // Whatever usuarioCve the client posted is overwritten with the logged-in user's name
            // before the service sees the DTO.
            servEspecialidadDTO.setUsuarioCve(auth.getName());
            respuesta = servEspecialidadService.guardarServEspecialidad(servEspecialidadDTO);
        }catch(Exception e){
            logger.error("Error en guardarServEspecialidad", e);
            respuesta = new RespuestaGenerica(0, e.getMessage());
        }

        return respuesta;
    }

    @RequestMapping(value = "/actualizarServEspecialidad", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    public RespuestaGenerica actualizarServEspecialidad(@RequestBody ServEspecialidadDTO servEspecialidadDTO){
        RespuestaGenerica respuesta = null;

        try{
            Authentication auth = SecurityContextHolder.getContext().getAuthentication();
            // Same overwrite as in save: the service always receives the authenticated user's
            // name, never a client-supplied one.
            servEspecialidadDTO.setUsuarioCve(auth.getName());
            respuesta = servEspecialidadService.actualizarServEspecialidad(servEspecialidadDTO);

        }catch(Exception e){
            logger.error("Error en actualizarServEspecialidad", e);
            respuesta = new RespuestaGenerica(0, e.getMessage());
        }

        return respuesta;
    }

    @RequestMapping(value = "/eliminarServEspecialidad", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    public RespuestaGenerica eliminarServEspecialidad (@RequestBody ServEspecialidadDTO servEspecialidadDTO){
       // The whole DTO goes to the service unchanged; no user stamping or exception handling
       // happens here.
       return servEspecialidadService.eliminarServEspecialidad(servEspecialidadDTO);
    }
    
    @RequestMapping(value = "/activarServEspecialidad", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    public RespuestaGenerica activarServEspecialidad (@RequestBody ServEspecialidadDTO servEspecialidadDTO){
       return servEspecialidadService.activarServEspecialidad(servEspecialidadDTO);
    }

    @RequestMapping(value = "/obtenerTipoEvento", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    public RespuestaGenerica obtenerTipoEvento (){

        return servEspecialidadService.obtenerTipoEvento();
    }

    @RequestMapping(value = "/obtenerServBasico", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    public RespuestaGenerica obtenerServBasico (){

        return servEspecialidadService.obtenerServBasico();
    }
    
    @RequestMapping(value = "/obtenerServEspecialidad-HospitalId", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    public RespuestaGenerica obtenerServEspecialidadHospitalId(@RequestBody ServEspecialidadDTO hospitalId){

        // The parameter named hospitalId is the full DTO, and only its hospitalId field is passed
        // on.
        return servEspecialidadService.obtenerServEspecialidadHospitalId(hospitalId.getHospitalId());
    }
}
