/*
 * Exposes POST endpoints under /catalogoDatosMaestros that fetch master-data and shared catalog
 * options by delegating each request to the injected CatalogoDatosMaestrosService. Each returns
 * that service's RespuestaGenerica as JSON. Handlers hold no state beyond the service reference
 * and add no error handling, so service exceptions propagate to Spring. Most forward their body
 * unchanged; one first unpacks two values from a generic map.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.admin.mdb.service.CatalogoDatosMaestrosService;
import com.talvemex.his.mdb.dto.CatalogoDatosMaestroDTO;
import com.talvemex.his.mdb.dto.OpcionCatalogoComunDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/catalogoDatosMaestros")
public class CatalogoDatosMaestrosController {

    private final CatalogoDatosMaestrosService catalogoDatosMaestrosService;

    @Autowired
    public CatalogoDatosMaestrosController(final CatalogoDatosMaestrosService catalogoDatosMaestrosService) {
        this.catalogoDatosMaestrosService = catalogoDatosMaestrosService;
    }

    @ResponseBody
    @RequestMapping(value = "/obtenCatDatosMaestros", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica obtenOpcionesDatosMaestros(@RequestBody final CatalogoDatosMaestroDTO catDatosMaestroDTO) {
        return this.catalogoDatosMaestrosService.obtenerCatalogoDatosMaestros(catDatosMaestroDTO);
    }

    @ResponseBody
    @RequestMapping(value = "/obtenCatalogosComunes", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica obtenCatalogosComunes() {
        return this.catalogoDatosMaestrosService.obtenerCatalogosComunes();
    }

    @ResponseBody
    @RequestMapping(value = "/obtenOpcionesCatCom", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica obtenOpcionesCatalogosComunes(@RequestBody final Map<String, Object> nombreCatalogo) {
        // Both keys are required: Map.get returns null for a missing key, and toString then throws
        // NullPointerException. Values are stringified, so a body with idIdioma 2 passes the
        // string "2" to the service.
        return this.catalogoDatosMaestrosService.obtenerOpcioneCatalogosComunes(nombreCatalogo.get("nombreCatalogo").toString(), nombreCatalogo.get("idIdioma").toString());
    }

    @ResponseBody
    @RequestMapping(value = "/obtenercatalogosexocamas", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica obtenerCatalogoSexoCamas(@RequestBody final OpcionCatalogoComunDTO entidadId) {
        // The three lookups below each take an OpcionCatalogoComunDTO body and forward it whole,
        // without reading any field themselves.
        return this.catalogoDatosMaestrosService.obtenerCatalogoSexoCamas(entidadId);
    }

    @ResponseBody
    @RequestMapping(value = "/obtenerCatalogoCatMotivoEgreso", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica obtenerCatalogoCatMotivoEgreso(@RequestBody final OpcionCatalogoComunDTO entidadId) {
        return this.catalogoDatosMaestrosService.obtenerCatalogoCatMotivoEgreso(entidadId);
    }

    @ResponseBody
    @RequestMapping(value = "/obtenerCatalogoCatPronosticoSalida", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica obtenerCatalogoCatPronosticoSalida(@RequestBody final OpcionCatalogoComunDTO entidadId) {
        return this.catalogoDatosMaestrosService.obtenerCatalogoCatPronosticoSalida(entidadId);
    }
}
