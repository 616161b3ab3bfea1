/*
 * Exposes POST endpoints under /registrorangonse that return JSON. They read, save, delete and
 * update the socioeconomic-level ranges named in the log messages. Each handler writes an info
 * banner to the log and then delegates to RegistroRangosNseService. Only the update endpoint turns
 * exceptions into a RespuestaGenerica with code 0; the read, save and delete endpoints let
 * exceptions reach Spring's error handling. The servlet request and response parameters are
 * accepted but never used.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.admin.mdb.service.RegistroRangosNseService;
import com.talvemex.his.mdb.dto.RegistroRangoNseDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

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

@RestController
@RequestMapping(value = "/registrorangonse")
public class RegistroRangoNseController {
    /**
     * Shared by all handlers for the banner lines, and used by the update handler to log the
     * failure with its stack trace.
     */
    private static final Log logger = LogFactory.getLog(RegistroRangoNseController.class);

    private final RegistroRangosNseService registroRangosNseService;

    @Autowired
    public RegistroRangoNseController(RegistroRangosNseService registroRangosNseService) {
        this.registroRangosNseService = registroRangosNseService;
    }

    /**
     * The body is a bare JSON number bound straight to an Integer, not a DTO. For example, a body
     * of 7 results in a call to obtenerRangoNRS(7).
     */
    @RequestMapping(value = "/obtenerrangonrs", method = RequestMethod.POST, produces = "application/json")
    public @ResponseBody RespuestaGenerica obtenerRangoNRS(@RequestBody Integer hospitalId,
                                                           HttpServletRequest request, HttpServletResponse response) {
        RespuestaGenerica respuesta = null;
        logger.info("######## COMIENZA BUSQUEDA DE rango  nivel socioeconomico ###############");
        respuesta = this.registroRangosNseService.obtenerRangoNRS(hospitalId);
        return respuesta;
    }

    @RequestMapping(value = "/guardarrangonse", method = RequestMethod.POST, produces = "application/json")
    public @ResponseBody RespuestaGenerica guardarRangoNSE(HttpServletRequest request,
                                                           @RequestBody RegistroRangoNseDTO registroRangoNseDTO,
                                                           HttpServletResponse response) throws InvocationTargetException, IllegalAccessException {
        RespuestaGenerica respuesta = null;
        logger.info("######## COMIENZA GUARDAR rango  nivel socioeconomico ###############");
        // The checked InvocationTargetException and IllegalAccessException declared on this method
        // are not caught here, so they propagate to Spring instead of becoming a code-0 response.
        respuesta = this.registroRangosNseService.guardarRangoNSE(registroRangoNseDTO);
        return respuesta;
    }

    @RequestMapping(value = "/eliminarrangonse", method = RequestMethod.POST, produces = "application/json")
    public @ResponseBody RespuestaGenerica eliminarRangoNSE(@RequestBody RegistroRangoNseDTO registroRangoNseDTO,
                                                            HttpServletRequest request, HttpServletResponse response) {
        RespuestaGenerica respuesta = null;
        logger.info("############# eliminando rango  nivel socioeconomico #####################");
        // There is no try/catch, so a failure in the service propagates instead of being wrapped
        // like the update failures.
        respuesta = this.registroRangosNseService.eliminarRangoNSE(registroRangoNseDTO);
        return respuesta;
    }

    @RequestMapping(value = "/actualizarrangonse", method = RequestMethod.POST, produces = "application/json")
    public @ResponseBody RespuestaGenerica actualizarRangoNSE(@RequestBody RegistroRangoNseDTO registroRangoNseDTO,
                                                              HttpServletRequest request, HttpServletResponse response) {
        RespuestaGenerica respuesta = null;
        logger.info("######## ACTUALIZAR rango Nivel Socioeconomico ###############");
        // Any exception from the update becomes RespuestaGenerica(0, message), so the client gets
        // a normal response carrying code 0. If the exception has no message, that text is null.
        try {
            respuesta = this.registroRangosNseService.actualizarRangoNSE(registroRangoNseDTO);
        } catch (Exception e) {
            logger.error("Error al actualizar rango Nivel Socioeconomico", e);
            respuesta = new RespuestaGenerica(0, e.getMessage());
        }
        return respuesta;
    }
}
