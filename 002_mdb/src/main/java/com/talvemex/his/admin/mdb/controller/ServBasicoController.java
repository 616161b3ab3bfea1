/*
 * Exposes POST endpoints under /servicioBasico that return JSON. They look up basic services by
 * id, list them by hospital, create, update and delete them, all through ServBasicoService
 * injected by the constructor. Create and update first copy the authenticated user's name into
 * usuarioCve. Those two and the lookup by id catch any exception, log it and return
 * RespuestaGenerica(0, message). The listing and delete endpoints return the service result
 * directly and let exceptions propagate. Unlike the other controllers shown, no handler here
 * writes an info banner.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.admin.mdb.service.ServBasicoService;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.ServBasicoDTO;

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
@RequestMapping(value = "/servicioBasico")
public class ServBasicoController {

    private static final Log logger = LogFactory.getLog(ServBasicoController.class);

    /**
     * Final and set by constructor injection, so it can never be reassigned after Spring builds
     * the controller.
     */
    private final ServBasicoService servBasicoService;

    @Autowired
    public ServBasicoController(ServBasicoService servBasicoService) {
        this.servBasicoService = servBasicoService;
    }

    @RequestMapping(value = "/obtenerServBasicosId", method = RequestMethod.POST, produces = "application/json")
    public @ResponseBody
    RespuestaGenerica obtenerServBasicosId(@RequestBody ServBasicoDTO servBasicoDTO) {
        RespuestaGenerica respuesta = null;
        try {
            // Only servBasicoId is read from the body for this lookup.
            respuesta = servBasicoService.obtenerServBasicosId(servBasicoDTO.getServBasicoId());
        } catch (Exception e) {
            logger.error("Error en obtenerServBasicosId", e);
            respuesta = new RespuestaGenerica(0, e.getMessage());
        }
        return respuesta;
    }

    @RequestMapping(value = "/obtenerServBasicaActivas", method = RequestMethod.POST, produces = "application/json")
    public @ResponseBody
    RespuestaGenerica obtenerServBasicaActivas(@RequestBody ServBasicoDTO servBasicoDTO) {
        // Takes only hospitalId from a ServBasicoDTO body and routes it to the method for the
        // active list.
        return this.servBasicoService.obtenerServBasicaActivas(servBasicoDTO.getHospitalId());
    }

    @RequestMapping(value = "/obtenerServBasico", method = RequestMethod.POST, produces = "application/json")
    public @ResponseBody
    RespuestaGenerica obtenerServBasico(@RequestBody ServBasicoDTO servBasicoDTO) {
        // Uses the same hospitalId key as the previous endpoint but calls obtenerServBasico.
        return this.servBasicoService.obtenerServBasico(servBasicoDTO.getHospitalId());
    }

    @RequestMapping(value = "/serviciosBasicosHospital", method = RequestMethod.POST, produces = "application/json")
    public @ResponseBody
    RespuestaGenerica obtenerServiciosBasicosHospital(@RequestBody HospitalDTO hospitalDTO) {
        // The body here is a HospitalDTO, and the whole object goes to the service, unlike the two
        // listings above, which pass only an id.
        return this.servBasicoService.obtenerServiciosBasicosHospital(hospitalDTO);
    }

    @RequestMapping(value = "/guardarServBasico", method = RequestMethod.POST, produces = "application/json")
    public @ResponseBody
    RespuestaGenerica guardarServBasico(@RequestBody ServBasicoDTO servBasicoDTO) {
        RespuestaGenerica respuesta = null;
        try {
            // If the context has no authentication, this line throws a NullPointerException. The
            // catch logs it and returns code 0, so nothing is saved.
            Authentication auth = SecurityContextHolder.getContext().getAuthentication();
            String name = auth.getName();
            // Replaces any usuarioCve supplied in the request with the authenticated name.
            servBasicoDTO.setUsuarioCve(name);
            respuesta = servBasicoService.guardarServBasico(servBasicoDTO);
        } catch (Exception e) {
            logger.error("Error en guardarServBasico", e);
            respuesta = new RespuestaGenerica(0, e.getMessage());
        }
        return respuesta;
    }

    @RequestMapping(value = "/actualizarServBasico", method = RequestMethod.POST, produces = "application/json")
    public @ResponseBody
    RespuestaGenerica actualizarServBasico(@RequestBody ServBasicoDTO servBasicoDTO) {
        RespuestaGenerica respuesta = null;
        try {
            Authentication auth = SecurityContextHolder.getContext().getAuthentication();
            String name = auth.getName();
            // Same user stamping as the save, so a client cannot choose the recorded user on
            // update.
            servBasicoDTO.setUsuarioCve(name);
            respuesta = servBasicoService.actualizarServBasico(servBasicoDTO);
        } catch (Exception e) {
            logger.error("Error en actualizarServBasico", e);
            respuesta = new RespuestaGenerica(0, e.getMessage());
        }
        return respuesta;
    }

    @RequestMapping(value = "/eliminarServBasico", method = RequestMethod.POST, produces = "application/json")
    public @ResponseBody
    RespuestaGenerica eliminarServBasico(@RequestBody ServBasicoDTO servBasicoDTO) {
        // There is no try/catch, so a service failure during deletion reaches Spring's error
        // handling.
        return this.servBasicoService.eliminarServBasico(servBasicoDTO);
    }

}
