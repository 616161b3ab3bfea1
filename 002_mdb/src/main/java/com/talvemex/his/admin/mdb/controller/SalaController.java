/*
 * Exposes POST endpoints under /sala that return JSON. They look up, create, update, delete and
 * activate salas, and list them by treatment unit or by hospital, all through SalaService. Create
 * and update first stamp the DTO with the name of the user authenticated in Spring Security's
 * context, then call the service. Those two handlers and the lookup by id turn any exception into
 * RespuestaGenerica(0, message). The list, delete and activate handlers return the service result
 * directly and let exceptions propagate. Request and response parameters are unused.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.admin.mdb.service.SalaService;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.SalaDTO;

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
@RequestMapping(value = "/sala")
public class SalaController {
    private static final Log logger = LogFactory.getLog(SalaController.class);

    /**
     * Injected into the field, so the controller depends on the Spring container to set it before
     * any request arrives.
     */
    @Autowired
    private SalaService salaService;

    @RequestMapping(value = "/obtenerSalaId", method = RequestMethod.POST, produces = "application/json")
    public @ResponseBody
    RespuestaGenerica obtenerSalaId(@RequestBody SalaDTO salaDTO, HttpServletRequest request, HttpServletResponse response) {
        RespuestaGenerica respuesta = null;
        logger.info("######## COMIENZA BUSQUEDA SALAS POR ID ###############");
        try {
            // Only salaId is taken from the body; the DTO's other fields do not take part in this
            // lookup.
            respuesta = salaService.obtenerSalaId(salaDTO.getSalaId());
        } catch (Exception e) {
            logger.error("Error al buscar sala por id", e);
            respuesta = new RespuestaGenerica(0, e.getMessage());
        }
        return respuesta;
    }

    @RequestMapping(value = "/obtenerSalaActivas", method = RequestMethod.POST, produces = "application/json")
    public @ResponseBody
    RespuestaGenerica obtenerSalaActivas(@RequestBody SalaDTO salaDTO, HttpServletRequest request, HttpServletResponse response) {
        logger.info("######## COMIENZA BUSQUEDA DE SALAS ACTIVAS ###############");
        // Keyed by unidadTratamientoId, not by salaId, so the caller must fill that field for this
        // listing.
        return this.salaService.obtenerSalaActivas(salaDTO.getUnidadTratamientoId());
    }

    @RequestMapping(value = "/obtenerSalaActivasIngreso", method = RequestMethod.POST, produces = "application/json")
    public @ResponseBody
    RespuestaGenerica obtenerSalaActivasIngreso(@RequestBody SalaDTO salaDTO, HttpServletRequest request, HttpServletResponse response) {
        logger.info("######## COMIENZA BUSQUEDA DE SALAS ACTIVAS ###############");
        // Uses the same unidadTratamientoId key as the previous endpoint but calls a different
        // service method. Its log banner is identical to that endpoint's, so the two cannot be
        // told apart in the logs.
        return this.salaService.obtenerSalaActivasIngreso(salaDTO.getUnidadTratamientoId());
    }

    @RequestMapping(value = "/obtenerSala", method = RequestMethod.POST, produces = "application/json")
    public @ResponseBody
    RespuestaGenerica obtenerSala(@RequestBody SalaDTO salaDTO, HttpServletRequest request, HttpServletResponse response) {
        logger.info("######## COMIENZA BUSQUEDA DE SALAS ###############");
        // Also keyed only by unidadTratamientoId, but routed to obtenerSala.
        return this.salaService.obtenerSala(salaDTO.getUnidadTratamientoId());
    }

    @RequestMapping(value = "/guardarSala", method = RequestMethod.POST, produces = "application/json")
    public @ResponseBody
    RespuestaGenerica guardarSala(@RequestBody SalaDTO salaDTO, HttpServletRequest request, HttpServletResponse response) {
        RespuestaGenerica respuesta = null;
        logger.info("######## COMIENZA GUARDAR UNA SALA ###############");
        try {
            // getAuthentication() returns null when the context holds no authentication. In that
            // case getName() throws a NullPointerException, and the catch below turns it into a
            // code-0 response.
            Authentication auth = SecurityContextHolder.getContext().getAuthentication();
            String name = auth.getName();
            // Overwrites any usuarioCve sent by the client, so the stored user always comes from
            // the security context.
            salaDTO.setUsuarioCve(name);
            respuesta = salaService.guardarSala(salaDTO);
        } catch (Exception e) {
            logger.error("Error al guardar sala", e);
            respuesta = new RespuestaGenerica(0, e.getMessage());
        }
        return respuesta;
    }

    @RequestMapping(value = "/actualizarSala", method = RequestMethod.POST, produces = "application/json")
    public @ResponseBody
    RespuestaGenerica actualizarSala(@RequestBody SalaDTO salaDTO, HttpServletRequest request, HttpServletResponse response) {
        RespuestaGenerica respuesta = null;
        logger.info("######## ACTUALIZAR UNA SALA ###############");
        try {
            Authentication auth = SecurityContextHolder.getContext().getAuthentication();
            String name = auth.getName();
            // The update stamps the user in the same way as the save, again replacing whatever
            // value the client sent.
            salaDTO.setUsuarioCve(name);
            respuesta = salaService.actualizarSala(salaDTO);
        } catch (Exception e) {
            logger.error("Error al actualizar sala", e);
            respuesta = new RespuestaGenerica(0, e.getMessage());
        }
        return respuesta;
    }

    @RequestMapping(value = "/eliminarSala", method = RequestMethod.POST, produces = "application/json")
    public @ResponseBody
    RespuestaGenerica eliminarSala(@RequestBody SalaDTO salaDTO, HttpServletRequest request, HttpServletResponse response) {
        logger.info("######## ELIMINAR UNA SALA ###############");

        // The whole DTO goes to the service, and any exception from it propagates because nothing
        // here catches it.
        return this.salaService.eliminarSala(salaDTO);
    }

    @RequestMapping(value = "/activarSala", method = RequestMethod.POST, produces = "application/json")
    public @ResponseBody
    RespuestaGenerica activarSala(@RequestBody SalaDTO salaDTO, HttpServletRequest request, HttpServletResponse response) {
        logger.info("######## ACTIVAR UNA SALA ###############");

        // Like the delete, it passes the whole DTO and has no exception handling.
        return this.salaService.activarSala(salaDTO);
    }

    @RequestMapping(value = "/obtenerSalaByHospital", method = RequestMethod.POST, produces = "application/json")
    public @ResponseBody
    RespuestaGenerica obtenerSalaByHospital(@RequestBody SalaDTO salaDTO, HttpServletRequest request, HttpServletResponse response) {
        logger.info("######## COMIENZA BUSQUEDA DE SALA POR HOSPITAL ###############");
        // Keyed by hospitalId instead of unidadTratamientoId, so this listing is per hospital.
        return this.salaService.obtenerSalaByHospital(salaDTO.getHospitalId());
    }

}
