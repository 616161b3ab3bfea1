/*
 * Handles medical-expense concepts under /Core/conceptosGastosMedicos through POST endpoints that
 * delegate straight to the service. Add, edit and delete take a concept DTO, and the two queries
 * take a bare hospital id. No exceptions are caught here, so service failures reach Spring's error
 * handling instead of being wrapped in a RespuestaGenerica.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.admin.mdb.service.ConceptosGastosMedicosService;
import com.talvemex.his.mdb.Core.dto.ConceptoGastosMedicosDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/Core/conceptosGastosMedicos")
public class ConceptosGastosMedicosController {

    /**
     * The only collaborator; it is injected through the constructor and never reassigned.
     */
    private final ConceptosGastosMedicosService conceptosGastosMedicosService;

    @Autowired
    public ConceptosGastosMedicosController(ConceptosGastosMedicosService conceptosGastosMedicosService) {
        this.conceptosGastosMedicosService = conceptosGastosMedicosService;
    }

    @ResponseBody
    @RequestMapping(value = "/agregar", method = RequestMethod.POST, produces = { "application/json" })
    public RespuestaGenerica agregarConceptoGastosMedicos(
            @RequestBody ConceptoGastosMedicosDTO conceptoGastosMedicosDTO) {
        // All persistence and any validation of the DTO happen in the service.
        return conceptosGastosMedicosService.agregarConceptoGastosMedicos(conceptoGastosMedicosDTO);
    }

    @ResponseBody
    @RequestMapping(value = "/editar", method = RequestMethod.POST, produces = { "application/json" })
    public RespuestaGenerica editarConceptoGastosMedicos(
            @RequestBody ConceptoGastosMedicosDTO conceptoGastosMedicosDTO) {
        return conceptosGastosMedicosService.editarConceptoGastosMedicos(conceptoGastosMedicosDTO);
    }

    @ResponseBody
    @RequestMapping(value = "/eliminar", method = RequestMethod.POST, produces = { "application/json" })
    public RespuestaGenerica eliminarConceptoGastosMedicos(
            @RequestBody ConceptoGastosMedicosDTO conceptoGastosMedicosDTO) {
        // Deletion also uses POST, with the full DTO in the body rather than an id in the path.
        return conceptosGastosMedicosService.eliminarConceptoGastosMedicos(conceptoGastosMedicosDTO);
    }

    @ResponseBody
    @RequestMapping(value = "/obtener", method = RequestMethod.POST, produces = { "application/json" })
    public RespuestaGenerica obtenerConceptoGastosMedicos(@RequestBody Integer hospitalId) {
        return conceptosGastosMedicosService.obtenerConceptoGastosMedicos(hospitalId);
    }

    @ResponseBody
    @RequestMapping(value = "/obtenerConceptosActivos", method = RequestMethod.POST, produces = { "application/json" })
    public RespuestaGenerica obtenerConceptosActivos(@RequestBody Integer hospitalId) {
        // Takes the same bare-number body and returns only the concepts the service treats as
        // active.
        return conceptosGastosMedicosService.obtenerConceptosActivos(hospitalId);
    }
}
