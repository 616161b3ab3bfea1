/*
 * Serves the holiday (día festivo) catalogue through POST endpoints under /diafestivo: save, fetch
 * one by id, update, delete and list. Each handler logs a start marker and then forwards either
 * the posted CatDiaFestivoDTO or just its id to CatDiaFestivoService, returning its
 * RespuestaGenerica. Saving first stamps usuarioRegistro with the name of the authenticated Spring
 * Security user. Save, fetch and update catch any Exception, log it and answer with a
 * RespuestaGenerica holding 0 and the message, while delete and list let exceptions propagate.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.admin.mdb.service.CatDiaFestivoService;
import com.talvemex.his.mdb.dto.CatDiaFestivoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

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
@RequestMapping("/diafestivo")
public class CatDiaFestivoController {
    private final CatDiaFestivoService catDiaFestivoService;
    
    private static final Log logger = LogFactory.getLog(CatDiaFestivoController.class);
    
    @Autowired
    public CatDiaFestivoController(CatDiaFestivoService catDiaFestivoService){
        this.catDiaFestivoService = catDiaFestivoService;
    }
    
    @RequestMapping(value = "/guardardiafestivo", method = RequestMethod.POST, produces = "application/json")
    public @ResponseBody RespuestaGenerica guardardiafestivo(HttpServletRequest request,
	    @RequestBody CatDiaFestivoDTO dto, HttpServletResponse response) {
        logger.info("######## COMIENZA GUARDAR DIA FESTIVO ###############");
        RespuestaGenerica respuesta = null;
        try{
            // A missing authentication makes auth.getName() throw, which the catch below turns
            // into an error response, so nothing is saved without a user name.
            Authentication auth = SecurityContextHolder.getContext().getAuthentication();
	    String name = auth.getName();
	    dto.setUsuarioRegistro(name);	
            respuesta = catDiaFestivoService.guardardiafestivo(dto);
        }catch(Exception e){
            logger.error("Error al guardar dia festivo", e);
            respuesta = new RespuestaGenerica(0, e.getMessage());
        }
        return respuesta;
    }
    
    @RequestMapping(value = "/obtenerdiafestivoid", method = RequestMethod.POST, produces = "application/json")
    public @ResponseBody RespuestaGenerica ObtenerEquipoId(@RequestBody CatDiaFestivoDTO dto, HttpServletRequest request, HttpServletResponse response) {
        logger.info("######## COMIENZA BUSQUEDA DIA FESTIVO POR ID ###############");
        RespuestaGenerica respuesta = null;
        try {
            // Only the id field of the posted DTO is used for the lookup.
            respuesta = catDiaFestivoService.obtenerdiafestivoid(dto.getId());           
        } catch (Exception e) {
            logger.error("Error al obtener dia festivo por id", e);
            respuesta = new RespuestaGenerica(0, e.getMessage());
        }
        return respuesta;    
    }
    

     @RequestMapping(value = "/actualizardiafestivo", method = RequestMethod.POST, produces = "application/json")
    public @ResponseBody RespuestaGenerica actualizarEquipo(@RequestBody CatDiaFestivoDTO dto, HttpServletRequest request, HttpServletResponse response) {
        logger.info("######## COMIENZA ACTUALIZAR DIA FESTIVO ###############");
        RespuestaGenerica respuesta  = null;
        try {
            // Unlike guardardiafestivo, no usuarioRegistro is stamped here, so the DTO reaches the
            // service exactly as the client sent it.
            respuesta = catDiaFestivoService.actualizardiafestivo(dto);           
        } catch (Exception e) {
            logger.error("Error al actualizar dia festivo", e);
            respuesta = new RespuestaGenerica(0, e.getMessage());
        }
        return respuesta;
    }
    
    
     @RequestMapping(value = "/eliminardiafestivo", method = RequestMethod.POST, produces = "application/json")
    public @ResponseBody RespuestaGenerica eliminarEquipo(@RequestBody CatDiaFestivoDTO dto, HttpServletRequest request, HttpServletResponse response) { 
        logger.info("######## ELIMINAR DIA FESTIVO ###############");
        // There is no try/catch here, so a delete failure propagates instead of becoming a
        // RespuestaGenerica with 0.
        return catDiaFestivoService.eliminardiafestivo(dto);
    }
    
    
    @RequestMapping(value = "/obtenerdiasfestivos", method = RequestMethod.POST, produces = "application/json")
    public @ResponseBody
    RespuestaGenerica obtenerTipoExpedienteCpl(HttpServletRequest request, HttpServletResponse response) {
       
        logger.info("######## COMIENZA BUSQUEDA DE DIAS FESTIVOS ###############");
        return catDiaFestivoService.obtenerdiasfestivos();

    }

    
}
