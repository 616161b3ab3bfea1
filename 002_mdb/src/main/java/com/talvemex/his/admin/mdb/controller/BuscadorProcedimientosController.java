/*
 * Searches the CIE-9 procedure catalogue through two POST endpoints that share one service method.
 * Both forward the same BuscadorProcedimientosDTO body to
 * BuscadorProcedimientosService.obtenerCatCie9 and differ only in the integer mode they pass
 * alongside it. How that mode changes the search is decided inside the service.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.mdb.Core.services.BuscadorProcedimientosService;
import com.talvemex.his.mdb.dto.BuscadorProcedimientosDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/Core/BuscadorProcedimientos")
public class BuscadorProcedimientosController {
    
    private final BuscadorProcedimientosService buscadorProcedimientosService;
    
    @Autowired
    public BuscadorProcedimientosController(BuscadorProcedimientosService buscadorProcedimientosService) {
        this.buscadorProcedimientosService = buscadorProcedimientosService;
    }
    
    @ResponseBody
    @RequestMapping(value = "/catCie9/buscar", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica obtenerCatCie9(@RequestBody BuscadorProcedimientosDTO buscadorProcedimientosDTO){
        // Passes mode 1 to the shared search method.
        return buscadorProcedimientosService.obtenerCatCie9(buscadorProcedimientosDTO, 1);
    }
    
    @ResponseBody
    @RequestMapping(value = "/catCie9ByCve/buscar", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica obtenerCatCie9cve(@RequestBody BuscadorProcedimientosDTO buscadorProcedimientosDTO){
        // The ByCve route differs from the other search only by passing 2 instead of 1. Any change
        // to the numbers must match what obtenerCatCie9 expects.
        return buscadorProcedimientosService.obtenerCatCie9(buscadorProcedimientosDTO, 2);
    }
}
