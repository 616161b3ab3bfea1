/*
 * Exposes POST endpoints under /servicioErio that return JSON. They save ServErio records, list
 * them by hospital and delete them, all through ServErioService injected by the constructor. The
 * save handler first writes the authenticated user's name into usuarioRegistro and turns any
 * exception into RespuestaGenerica(0, message). The list and delete handlers return the service
 * result directly and let exceptions propagate.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.admin.mdb.service.ServErioService;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.ServErioDTO;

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
@RequestMapping(value = "/servicioErio")
public class ServErioController {

    private static final Log logger = LogFactory.getLog(ServErioController.class);

    private final ServErioService servErioService;

    @Autowired
    public ServErioController(ServErioService servErioService){
        this.servErioService = servErioService;
    }

    @RequestMapping(value = "/guardarServErio", method = RequestMethod.POST, produces = "application/json")
    public @ResponseBody
    RespuestaGenerica guardarServErio(@RequestBody ServErioDTO servErioDTO) {
        RespuestaGenerica respuesta = null;
        try {
            Authentication auth = SecurityContextHolder.getContext().getAuthentication();
            String name = auth.getName();
            // This DTO records the user in usuarioRegistro, not usuarioCve as the other
            // controllers do. Any client-supplied value is overwritten with the authenticated
            // name.
            servErioDTO.setUsuarioRegistro(name);
            respuesta = servErioService.guardarServErio(servErioDTO);
        } catch (Exception e) {
            logger.error("Error al guardar ServErio", e);
            respuesta = new RespuestaGenerica(0, e.getMessage());
        }
        return respuesta;
    }

    @RequestMapping(value = "/serviciosErio", method = RequestMethod.POST, produces = "application/json")
    public  @ResponseBody
    RespuestaGenerica  ServiciosErio(@RequestBody HospitalDTO hospitalDTO) {
        // The body is bound as a HospitalDTO, but only hospitalId is passed to the service.
        return this.servErioService.obtenerServicioErio(hospitalDTO.getHospitalId());
    }

    @RequestMapping(value = "/DserviciosErio", method = RequestMethod.POST, produces = "application/json")
    public  @ResponseBody
    RespuestaGenerica  BorrarErio(@RequestBody ServErioDTO servErioDTO) {
        // The whole ServErioDTO goes to borrarErio, and nothing here catches its exceptions.
        return this.servErioService.borrarErio(servErioDTO);
    }

    }
