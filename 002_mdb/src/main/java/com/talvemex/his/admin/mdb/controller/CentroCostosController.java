package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.mdb.Core.services.CentroCostoService;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.CentroCostosDTO;

import java.lang.reflect.InvocationTargetException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Centro de costos endpoints under /CORE/centroCostos. Nothing here catches exceptions, so the
 * InvocationTargetException and IllegalAccessException declared on each method propagate to Spring
 * instead of becoming a RespuestaGenerica.
 */
@RestController
@RequestMapping("/CORE/centroCostos")
public class CentroCostosController {

    private final CentroCostoService centroCostoService;


    @Autowired
    public CentroCostosController(CentroCostoService centroCostoService) {
        this.centroCostoService = centroCostoService;
    }

    /**
     * Lista Los Centros de costos pertenecientes a este hospital.
     *
     * @param costosDTO hospital id
     * @return CentroCostosDTO List
     * @throws InvocationTargetException .
     * @throws IllegalAccessException .
     */
    @RequestMapping(value = "/listar", method = RequestMethod.POST, produces = "application/json")
    public @ResponseBody RespuestaGenerica listarCentroCostoHospital(@RequestBody final CentroCostosDTO costosDTO) throws InvocationTargetException, IllegalAccessException {
        return this.centroCostoService.listarCentroCostoHospital(costosDTO);
    }

    /**
     * Takes the same body as /listar; only the service method called differs.
     */
    @RequestMapping(value = "/listar-activos", method = RequestMethod.POST, produces = "application/json")
    public @ResponseBody RespuestaGenerica listarCentroCostoActivosHospital(@RequestBody final CentroCostosDTO costosDTO) throws InvocationTargetException, IllegalAccessException {
        return this.centroCostoService.listarCentroCostoActivosHospital(costosDTO);
    }

    /**
     * Agregar centro de costos al hospital actualmente seleccionado.
     *
     * @param CentroCostosDTO Centro de Costos
     * @return {@link RespuestaGenerica} Insertar en BBDD el CentroDeCostos indicado por parámetro.
     * @throws InvocationTargetException .
     * @throws IllegalAccessException    .
     */
    @RequestMapping(value = "/agregar", method = RequestMethod.POST, produces = "application/json")
    public @ResponseBody RespuestaGenerica agregarCentroCosto(@RequestBody CentroCostosDTO CentroCostosDTO) throws InvocationTargetException, IllegalAccessException {
        // The parameter has the same name as its type. Inside this method, CentroCostosDTO used as
        // an expression means the parameter.
        return centroCostoService.agregarCentroCosto(CentroCostosDTO);
    }

    /**
     * Editar centro de costos al hospital actualmente seleccionado.
     *
     * @param CentroCostosDTO Centro de Costos
     * @return {@link RespuestaGenerica} Actualiza en BBDD el CentroDeCostos indicado por parámetro.
     * @throws InvocationTargetException .
     * @throws IllegalAccessException    .
     */
    @RequestMapping(value = "/modificar", method = RequestMethod.POST, produces = "application/json")
    public @ResponseBody RespuestaGenerica editarCentroCosto(@RequestBody CentroCostosDTO CentroCostosDTO) throws InvocationTargetException, IllegalAccessException {
        return centroCostoService.editarCentroCosto(CentroCostosDTO);
    }

    /**
     * Cambia el valor del atributo activo de cc..
     *
     * @param CentroCostosDTO Centro de Costos
     * @return {@link RespuestaGenerica} Actualiza en BBDD el CentroDeCostos indicado por parámetro.
     * @throws InvocationTargetException .
     * @throws IllegalAccessException    .
     */
    @RequestMapping(value = "/desactivar", method = RequestMethod.POST, produces = "application/json")
    public @ResponseBody RespuestaGenerica desactivarCentroCosto(@RequestBody CentroCostosDTO CentroCostosDTO) throws InvocationTargetException, IllegalAccessException {
        // Counterpart of /activar. Both take the whole CentroCostosDTO and differ only in the
        // service method they call.
        return centroCostoService.desactivarCentroCosto(CentroCostosDTO);
    }

    /**
     * Cambia el valor del atributo activo de cc..
     *
     * @param CentroCostosDTO Centro de Costos
     * @return {@link RespuestaGenerica} Actualiza en BBDD el CentroDeCostos indicado por parámetro.
     * @throws InvocationTargetException .
     * @throws IllegalAccessException    .
     */
    @RequestMapping(value = "/activar", method = RequestMethod.POST, produces = "application/json")
    public @ResponseBody RespuestaGenerica activarCentroCosto(@RequestBody CentroCostosDTO CentroCostosDTO) throws InvocationTargetException, IllegalAccessException {
        return centroCostoService.activarCentroCosto(CentroCostosDTO);
    }


}
