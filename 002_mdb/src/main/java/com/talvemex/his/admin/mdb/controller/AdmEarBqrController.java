/*
 * Exposes POST endpoints under /CORE/admEarBqr that return JSON and list active records, list
 * types, add, modify and delete. Each endpoint passes its request body unchanged to
 * AdmEarBqrService and returns that service's RespuestaGenerica. Nothing is caught: the declared
 * reflection exceptions and any runtime exception from the service reach Spring's error handling.
 * Unlike AdmCatAseguradoraController, no user is read from the security context.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.admin.mdb.service.AdmEarBqrService;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmEARBQRDTO;
import com.talvemex.his.mdb.dto.adm.TipoEarDTO;

import java.lang.reflect.InvocationTargetException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * The class-level path prefixes every endpoint, e.g. /agregar is served at
 * /CORE/admEarBqr/agregar.
 */
@RestController
@RequestMapping(value="/CORE/admEarBqr")
public class AdmEarBqrController {


    /**
     * Final and set once through the constructor.
     */
    private final AdmEarBqrService admEarBqrService;

    /**
     * Constructor injection: Spring supplies the service when it creates the controller.
     */
    @Autowired
    public AdmEarBqrController(AdmEarBqrService admEarBqrService) {
        this.admEarBqrService = admEarBqrService;
    }


    /**
     * The body is bound from JSON into AdmEARBQRDTO; a missing or unreadable body makes Spring
     * reject the request before the service is called.
     */
    @RequestMapping(value="/listar-activos", method= RequestMethod.POST, produces= MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    public RespuestaGenerica listarEarBqrSala(@RequestBody AdmEARBQRDTO admEARBQRDTO) throws InvocationTargetException, IllegalAccessException {
        return admEarBqrService.listarEarBqrSala(admEARBQRDTO);
    }

    /**
     * Uses TipoEarDTO as its body instead of AdmEARBQRDTO, and otherwise forwards to the service
     * in the same way as the other endpoints.
     */
    @RequestMapping(value="/tipoEar/listar", method= RequestMethod.POST, produces= MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    public RespuestaGenerica listarTipoEarBQR(@RequestBody TipoEarDTO dto) throws InvocationTargetException, IllegalAccessException {
        return admEarBqrService.listarTipoEarBQR(dto);
    }

    //----------------------------------------------
    //endpoint para agregar
    @RequestMapping(value="/agregar", method= RequestMethod.POST, produces= MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    public RespuestaGenerica agregarEarBqr(@RequestBody AdmEARBQRDTO admEARBQRDTO) throws InvocationTargetException, IllegalAccessException {
        // Add, modify and delete all take the same DTO type, so the service decides from its
        // fields what to change.
        return admEarBqrService.agregarEarBqr(admEARBQRDTO);
    }

    //----------------------------------------------
    //endpoint para editar
    @RequestMapping(value="/modificar", method= RequestMethod.POST, produces= MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    public RespuestaGenerica editarEarBqr(@RequestBody AdmEARBQRDTO admEARBQRDTO) throws InvocationTargetException, IllegalAccessException {
        // Declared checked exceptions propagate unchanged to the caller and into Spring's error
        // handling.
        return admEarBqrService.editarEarBqr(admEARBQRDTO);
    }

    //----------------------------------------------
    //endpoint para eliminar
    @RequestMapping(value="/eliminar", method= RequestMethod.POST, produces= MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    public RespuestaGenerica eliminarEarBqr(@RequestBody AdmEARBQRDTO admEARBQRDTO) throws InvocationTargetException, IllegalAccessException {
        // No existence check or error wrapping happens here; the service reply is returned as is.
        return admEarBqrService.eliminarEarBqr(admEARBQRDTO);
    }

}
