/*
 * Exposes POST endpoints under /CORE/admEarUrg that return JSON and list active records, list
 * types, add, modify and delete. Each endpoint passes its request body unchanged to
 * AdmEarUrgService and returns that service's RespuestaGenerica. Nothing is caught: the declared
 * reflection exceptions and any runtime exception from the service reach Spring's error handling.
 * Unlike AdmCatAseguradoraController, no user is read from the security context.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.admin.mdb.service.AdmEarUrgService;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmEARURGDTO;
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
 * The class-level path prefixes every endpoint, e.g. /eliminar is served at
 * /CORE/admEarUrg/eliminar.
 */
@RestController
@RequestMapping(value="/CORE/admEarUrg")
public class AdmEarUrgController {


    /**
     * Final and set once through the constructor.
     */
    private final AdmEarUrgService admEarUrgService;

    /**
     * Constructor injection: Spring supplies the service when it creates the controller.
     */
    @Autowired
    public AdmEarUrgController(AdmEarUrgService admEarUrgService) {
        this.admEarUrgService = admEarUrgService;
    }

    /**
     * The body is bound from JSON into AdmEARURGDTO; a missing or unreadable body makes Spring
     * reject the request before the service is called.
     */
    @RequestMapping(value="/listar-activos", method= RequestMethod.POST, produces= MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    public RespuestaGenerica listarEarUrgSala(@RequestBody AdmEARURGDTO admEARURGDTO) throws InvocationTargetException, IllegalAccessException {
        return admEarUrgService.listarEarUrgSala(admEARURGDTO);
    }

    /**
     * Uses TipoEarDTO as its body instead of AdmEARURGDTO, and otherwise forwards to the service
     * in the same way as the other endpoints.
     */
    @RequestMapping(value="/tipoEar/listar", method= RequestMethod.POST, produces= MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    public RespuestaGenerica listarTipoEarURG(@RequestBody TipoEarDTO dto) throws InvocationTargetException, IllegalAccessException {
        return admEarUrgService.listarTipoEarURG(dto);
    }

    //----------------------------------------------
    //endpoint para agregar
    @RequestMapping(value="/agregar", method= RequestMethod.POST, produces= MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    public RespuestaGenerica agregarEarUrg(@RequestBody AdmEARURGDTO admEARURGDTO) throws InvocationTargetException, IllegalAccessException {
        // Add, modify and delete all take the same DTO type, so the service decides from its
        // fields what to change.
        return admEarUrgService.agregarEarUrg(admEARURGDTO);
    }

    //----------------------------------------------
    //endpoint para editar
    @RequestMapping(value="/modificar", method= RequestMethod.POST, produces= MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    public RespuestaGenerica editarEarUrg(@RequestBody AdmEARURGDTO admEARURGDTO) throws InvocationTargetException, IllegalAccessException {
        // Declared checked exceptions propagate unchanged to the caller and into Spring's error
        // handling.
        return admEarUrgService.editarEarUrg(admEARURGDTO);
    }

    //----------------------------------------------
    //endpoint para eliminar
    @RequestMapping(value="/eliminar", method= RequestMethod.POST, produces= MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    public RespuestaGenerica eliminarEarUrg(@RequestBody AdmEARURGDTO admEARURGDTO) throws InvocationTargetException, IllegalAccessException {
        // No existence check or error wrapping happens here; the service reply is returned as is.
        return admEarUrgService.eliminarEarUrg(admEARURGDTO);
    }

}
