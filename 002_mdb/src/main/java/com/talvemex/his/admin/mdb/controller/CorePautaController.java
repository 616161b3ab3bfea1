/*
 * Exposes POST endpoints under /CorePauta that save, read, edit and delete pautas together with
 * their prescriptions and tomas. Each handler passes the JSON body straight to CorePautaService
 * and returns its RespuestaGenerica. No exceptions are caught, so failures reach Spring's error
 * handling. Pauta operations take one CorePautaDTO, while prescription edits and toma
 * modifications take lists, so many rows change in one call.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.admin.mdb.service.CorePautaService;
import com.talvemex.his.mdb.dto.CorePautaDTO;
import com.talvemex.his.mdb.dto.CorePautaPrescripcionDTO;
import com.talvemex.his.mdb.dto.CorePautaTomaDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/CorePauta")
public class CorePautaController {

    /**
     * The single collaborator, injected through the constructor and final.
     */
    private final CorePautaService corePautaService;

    @Autowired
    public CorePautaController(CorePautaService corePautaService) {
        this.corePautaService = corePautaService;
    }

    @ResponseBody
    @RequestMapping(value = "/GuardarCorePauta", method = RequestMethod.POST, produces = { "application/json" })
    public RespuestaGenerica GuardarCorePauta(@RequestBody CorePautaDTO corePautaDTO) {
        // The route /GuardarCorePauta maps to guardarCorePauta in the service.
        return corePautaService.guardarCorePauta(corePautaDTO);
    }

    @ResponseBody
    @RequestMapping(value = "/obtenerCorePauta", method = RequestMethod.POST, produces = { "application/json" })
    public RespuestaGenerica obtenerTodaCorePauta(@RequestBody CorePautaDTO corePautaDTO) {
        // The same DTO type serves as the query filter; the service decides which fields it uses.
        return corePautaService.obtenerCorePauta(corePautaDTO);
    }

    @ResponseBody
    @RequestMapping(value = "/eliminarCorePauta", method = RequestMethod.POST, produces = { "application/json" })
    public RespuestaGenerica eliminarCorePauta(@RequestBody CorePautaDTO corePautaDTO) {
        return corePautaService.eliminarCorePauta(corePautaDTO);
    }

    @ResponseBody
    @RequestMapping(value = "/editarCorePauta", method = RequestMethod.POST, produces = { "application/json" })
    public RespuestaGenerica editarCorePauta(@RequestBody CorePautaDTO corePautaDTO) {
        // /editarCorePauta is served by the service's modificarCorePauta.
        return corePautaService.modificarCorePauta(corePautaDTO);
    }

    @ResponseBody
    @RequestMapping(value = "/editarCorePautaPrescripcion", method = RequestMethod.POST, produces = {
            "application/json" })
    public RespuestaGenerica editarCorePautaPrescripcion(
            @RequestBody List<CorePautaPrescripcionDTO> corePautaPrescripcionDTO) {
        // The body must be a JSON array of prescriptions, all handled by one service call.
        return corePautaService.modificarCorePautaPrescripcionDTO(corePautaPrescripcionDTO);
    }

    @ResponseBody
    @RequestMapping(value = "/eliminarCorePautaToma", method = RequestMethod.POST, produces = { "application/json" })
    public RespuestaGenerica eliminarCorePautaToma(@RequestBody CorePautaTomaDTO corePautaTomaDTO) {
        // Deletes a single toma, while /modificarCorePautaToma takes a list.
        return corePautaService.eliminarCorePautaToma(corePautaTomaDTO);
    }

    @ResponseBody
    @RequestMapping(value = "/modificarCorePautaToma", method = RequestMethod.POST, produces = { "application/json" })
    public RespuestaGenerica modificarCorePautaToma(@RequestBody List<CorePautaTomaDTO> corePautaTomaDTO) {
        // A JSON array body, so several tomas are modified in one request.
        return corePautaService.modificarCorePautaToma(corePautaTomaDTO);
    }
}
