/*
 * Exposes POST endpoints under /rolAccion that return JSON. They look up role–action links by
 * action id, save a link and delete one, all through RolAccionService. The lookup and the save
 * wrap the service call: any exception is logged and returned as RespuestaGenerica(0, message).
 * The delete returns the service result directly and lets exceptions propagate. The request and
 * response parameters are unused.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.admin.mdb.service.RolAccionService;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.RolAccionDTO;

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
@RequestMapping(value = "/rolAccion")
public class RolAccionController {

    private static final Log logger = LogFactory.getLog(RolAccionController.class);

    /**
     * Injected into the field, not through a constructor, so an instance created outside the
     * Spring container would have this field null.
     */
    @Autowired
    private RolAccionService rolAccionService;

    @RequestMapping(value = "/obtenerRolXAccionId", method = RequestMethod.POST, produces = "application/json")
    public @ResponseBody
    RespuestaGenerica obtenerRolXAccionId(@RequestBody RolAccionDTO rolAccionDTO, HttpServletRequest request, HttpServletResponse response) {
        RespuestaGenerica respuesta = null;
        logger.info("######## COMIENZA BUSQUEDA DE ROLACCION POR ID ###############");
        try {
            // Only accionId is read from the DTO; the lookup ignores every other field in the
            // body.
            respuesta = rolAccionService.obtenerRolXAccionId(rolAccionDTO.getAccionId());
        } catch (Exception e) {
            logger.error("Error al buscar rolaccion por accionId", e);
            // Code 0 together with the exception text is how this controller reports failure to
            // the client, in place of an HTTP error.
            respuesta = new RespuestaGenerica(0, e.getMessage());
        }
        return respuesta;
    }

    @RequestMapping(value = "/guardarRolAccion", method = RequestMethod.POST, produces = "application/json")
    public @ResponseBody
    RespuestaGenerica guardarRolAccion(@RequestBody RolAccionDTO rolAccionDTO, HttpServletRequest request, HttpServletResponse response) {
        RespuestaGenerica respuesta = null;
        logger.info("######## COMIENZA GUARDAR ROLACCION ###############");
        try {
            respuesta = rolAccionService.guardarRolAccion(rolAccionDTO);
        } catch (Exception e) {
            logger.error("Error al guardar rolaccion", e);
            respuesta = new RespuestaGenerica(0, e.getMessage());
        }
        return respuesta;
    }

    @RequestMapping(value = "/eliminarRolAccion", method = RequestMethod.POST, produces = "application/json")
    public @ResponseBody
    RespuestaGenerica eliminarRolAccion(@RequestBody RolAccionDTO rolAccionDTO, HttpServletRequest request, HttpServletResponse response) {
        logger.info("######## ELIMINAR ROLACCION ###############");
        // There is no try/catch here, unlike the lookup and the save, so service exceptions reach
        // Spring's error handling.
        return this.rolAccionService.eliminarRolAccion(rolAccionDTO);
    }

}
