/*
 * Exposes medication and material catalog operations over HTTP. Every handler under
 * /CEX/MedicamentosMateriales accepts POST, turns the JSON body (if it has one) into an argument,
 * and returns the RespuestaGenerica built by the single MedicamentosMaterialesService it holds. No
 * handler adds logic, logging or error handling of its own, so validation, persistence and failure
 * behaviour all belong to the service. The handlers cover catalog lookups, saving, modifying and
 * deleting records, and several searches that share one DTO type but call different service
 * methods.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.admin.mdb.service.MedicamentosMaterialesService;
import com.talvemex.his.mdb.CEX.dto.GenericosDTO;
import com.talvemex.his.mdb.CEX.dto.MedicamentosMaterialesDTO;
import com.talvemex.his.mdb.dto.CatPrestaciones1DTO;
import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/CEX/MedicamentosMateriales")
public class MedicamentosMaterialesController {
	
	
	/**
	 * Set once in the constructor and final, so every request on this controller uses the same
	 * service instance.
	 */
	private final MedicamentosMaterialesService medicamentosMaterialesService;

	@Autowired
	public MedicamentosMaterialesController(MedicamentosMaterialesService medicamentosMaterialesService) {

		this.medicamentosMaterialesService = medicamentosMaterialesService;
	}

    /**
     * Takes no request body, so anything the client posts is not read. The response is the
     * clase-prestación catalog from obtenerCatClasePrestacion.
     */
    @ResponseBody
    @RequestMapping(value = "/catClasePrestacion/listar", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica ObtenerSignosVitales() {
        return medicamentosMaterialesService.obtenerCatClasePrestacion();
    }
    
    @ResponseBody
    @RequestMapping(value = "/catPrestaciones1/listar", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica obtenerCatPrestaciones1(@RequestBody CatPrestaciones1DTO CatPrestaciones1DTO) {
        return medicamentosMaterialesService.obtenerCatPrestaciones1(CatPrestaciones1DTO);
    }

    @ResponseBody
    @RequestMapping(value = "/nomProductoPrestacion/listar", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica obtenerNomProductoPrestacion(@RequestBody NomProductoPrestacionDTO nomProductoPrestacionDTO) {
        return medicamentosMaterialesService.obtenerNomProductoPrestacion(nomProductoPrestacionDTO);
    }

    @ResponseBody
    @RequestMapping(value = "/cexGenericos/buscar", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica busquedaCexGenericos(@RequestBody GenericosDTO genericosDTO) {
        return medicamentosMaterialesService.busquedaCexGenericos(genericosDTO);
    }

    /**
     * The body must be a bare JSON number such as 12, not an object. Spring converts it to Integer
     * and it is passed unchanged to obtenerCorePauta.
     */
    @ResponseBody
    @RequestMapping(value = "/CorePauta/listar", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica obtenerCorePauta(@RequestBody Integer hospitalId) {
        return medicamentosMaterialesService.obtenerCorePauta(hospitalId);
    }

    /**
     * Save, delete and modify all take the same MedicamentosMaterialesDTO. Which fields each one
     * needs is decided by the matching service method, not here.
     */
    @ResponseBody
    @RequestMapping(value = "/MaterialesMedicamentos/guardar", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica guardarMaterialesMedicamentos(@RequestBody MedicamentosMaterialesDTO medicamentosMaterialesDTO) {
        return medicamentosMaterialesService.guardarMaterialesMedicamentos(medicamentosMaterialesDTO);
    }

    @ResponseBody
    @RequestMapping(value = "/MaterialesMedicamentos/eliminar", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica eliminarMaterialesMedicamentos(@RequestBody MedicamentosMaterialesDTO medicamentosMaterialesDTO) {
        return medicamentosMaterialesService.eliminarMaterialesMedicamentos(medicamentosMaterialesDTO);
    }

    @ResponseBody
    @RequestMapping(value = "/MaterialesMedicamentos/modificar", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica modificarMaterialesMedicamentos(@RequestBody MedicamentosMaterialesDTO medicamentosMaterialesDTO) {
        return medicamentosMaterialesService.modificarMaterialesMedicamentos(medicamentosMaterialesDTO);
    }

    /**
     * Like the CorePauta listing, the body must be a bare JSON number, which is passed as
     * hospitalId.
     */
    @ResponseBody
    @RequestMapping(value = "/MaterialesMedicamentos/listar", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica obtenerMedicamentosMateriales(@RequestBody Integer hospitalId) {
        return medicamentosMaterialesService.obtenerMedicamentosMateriales(hospitalId);
    }

    /**
     * The handlers at /buscar, /buscar2 and /buscarNombre all receive a MedicamentosMaterialesDTO.
     * They differ only in the service method they run: buscarMedicamentosMaterialesNombre,
     * buscarMedicamentosMaterialesDiluyente and listarMedicamentosMaterialesNombre. Choosing an
     * endpoint therefore means choosing the service query.
     */
    @ResponseBody
    @RequestMapping(value = "/MaterialesMedicamentos/buscar", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica busquedaMedicamentos(@RequestBody MedicamentosMaterialesDTO dto) {
        return medicamentosMaterialesService.buscarMedicamentosMaterialesNombre(dto);
    }

    @ResponseBody
    @RequestMapping(value = "/MaterialesMedicamentos/buscar2", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica busquedaMedicamentosDiluyente(@RequestBody MedicamentosMaterialesDTO dto) {
        return medicamentosMaterialesService.buscarMedicamentosMaterialesDiluyente(dto);
    }

    @ResponseBody
    @RequestMapping(value = "/MaterialesMedicamentos/buscarNombre", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica busquedaMedicamentosMats(@RequestBody MedicamentosMaterialesDTO dto) {
        return medicamentosMaterialesService.listarMedicamentosMaterialesNombre(dto);
    }

    /**
     * No body is read. The result comes from listaPrestacionesOxigeno.
     */
    @ResponseBody
    @RequestMapping(value = "/MaterialesMedicamentos/buscarPresOxigeno", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica buscarPresOxigeno() {
        return medicamentosMaterialesService.listaPrestacionesOxigeno();
    }

}
