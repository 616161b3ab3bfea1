/*
 * Exposes POST endpoints under /TipoProcedimientos that manage procedure types and two kinds of
 * links to them: CIE-9 entries and prestaciones. Each handler deserialises the JSON body and
 * forwards it unchanged to the matching TipoProcedimientoService method, then returns that
 * method's RespuestaGenerica as JSON. No handler catches exceptions, so a service failure
 * propagates to Spring's own error handling instead of being wrapped in a RespuestaGenerica. The
 * save, delete and modify handlers for a procedure type also log a start marker before delegating.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.admin.mdb.service.TipoProcedimientoService;
import com.talvemex.his.mdb.BQR.dto.BqrTipoProcedimientoDTO;
import com.talvemex.his.mdb.BQR.dto.TipoProcPrestacionDTO;
import com.talvemex.his.mdb.BQR.dto.TipoProcedimientoCie9DTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/TipoProcedimientos")
public class BqrTipoProcedimientosController {
    /**
     * This single service instance is shared by every request thread, so the controller relies on
     * it holding no per-request state.
     */
    private final TipoProcedimientoService tipoProcedimientoService;
    /**
     * Used only by guardarTipoProcedimiento, eliminarTipoProcedimiento and
     * modificarTipoProcedimiento. The other handlers write no log line.
     */
    private static final Log logger = LogFactory.getLog(BqrTipoProcedimientosController.class);

    @Autowired
    public BqrTipoProcedimientosController(TipoProcedimientoService tipoProcedimientoService) {
        this.tipoProcedimientoService = tipoProcedimientoService;
    }

    /**
     * Saving a CIE-9 link takes the whole BqrTipoProcedimientoDTO, while deleting and listing use
     * the narrower TipoProcedimientoCie9DTO, so a client must send a different body shape for each
     * operation.
     */
    @RequestMapping(value = "/guardarTipoProcedimientoCie9", method = RequestMethod.POST, produces = "application/json")
    public @ResponseBody RespuestaGenerica guardarTipoProcedimientoCie9(@RequestBody BqrTipoProcedimientoDTO bqrTipoProcedimientoDTO) {
        return tipoProcedimientoService.guardarTipoProcedimientoCie9(bqrTipoProcedimientoDTO);
    }

    @RequestMapping(value = "/eliminarTipoProcedimientoCie9", method = RequestMethod.POST, produces = "application/json")
    public @ResponseBody RespuestaGenerica eliminarTipoProcedimientoCie9(@RequestBody TipoProcedimientoCie9DTO tipoProcedimientoCie9DTO) {
        return tipoProcedimientoService.eliminarTipoProcedimientoCie9(tipoProcedimientoCie9DTO);
    }

    /**
     * Listing is POST with a body rather than GET, so a filter DTO must be sent even when only
     * reading.
     */
    @RequestMapping(value = "/listarTipoProcedimientoCie9", method = RequestMethod.POST, produces = "application/json")
    public @ResponseBody RespuestaGenerica listarTipoProcedimientoCie9(@RequestBody TipoProcedimientoCie9DTO tipoProcedimientoCie9DTO) {
        return tipoProcedimientoService.listarTipoProcedimientoCie9(tipoProcedimientoCie9DTO);
    }

    @RequestMapping(value = "/listarTipoProcedimiento", method = RequestMethod.POST, produces = "application/json")
    public @ResponseBody RespuestaGenerica listarTipoProcedimiento(@RequestBody BqrTipoProcedimientoDTO bqrTipoProcedimientoDTO) {
        return tipoProcedimientoService.listarTipoProcedimiento(bqrTipoProcedimientoDTO);
    }

    @RequestMapping(value = "/guardarTipoProcedimiento", method = RequestMethod.POST, produces = "application/json")
    public @ResponseBody RespuestaGenerica guardarTipoProcedimiento(@RequestBody BqrTipoProcedimientoDTO bqrTipoProcedimientoDTO) {
        // The log line is written before the service call, so it appears even when saving then
        // fails.
        logger.info("######## COMIENZA GUARDAR tipo procedimiento ###############");
        return tipoProcedimientoService.guardarTipoProcedimiento(bqrTipoProcedimientoDTO);
    }

    @RequestMapping(value = "/eliminarTipoProcedimiento", method = RequestMethod.POST, produces = "application/json")
    public @ResponseBody RespuestaGenerica eliminarTipoProcedimiento(@RequestBody BqrTipoProcedimientoDTO bqrTipoProcedimientoDTO) {
        logger.info("######## COMIENZA ELIMINAR tipo procedimiento ###############");
        return tipoProcedimientoService.eliminarTipoProcedimiento(bqrTipoProcedimientoDTO);
    }

    @RequestMapping(value = "/modificarTipoProcedimiento", method = RequestMethod.POST, produces = "application/json")
    public @ResponseBody RespuestaGenerica modificarTipoProcedimiento(@RequestBody BqrTipoProcedimientoDTO bqrTipoProcedimientoDTO) {
        logger.info("######## COMIENZA modificar tipo procedimiento###############");
        return tipoProcedimientoService.modificarTipoProcedimiento(bqrTipoProcedimientoDTO);
    }

    /**
     * As with the CIE-9 links, saving a prestación link takes BqrTipoProcedimientoDTO, while
     * removing and listing one use TipoProcPrestacionDTO.
     */
    @RequestMapping(value = "/guardarTipoProcPrestacion", method = RequestMethod.POST, produces = "application/json")
    public @ResponseBody RespuestaGenerica guardarTipoProcPrestacion(@RequestBody BqrTipoProcedimientoDTO bqrTipoProcedimientoDTO){
        return tipoProcedimientoService.guardarTipoProcPrestacion(bqrTipoProcedimientoDTO);
    }

    @RequestMapping(value = "/eliminarTipoProcPrestacion", method = RequestMethod.POST, produces = "application/json")
    public @ResponseBody RespuestaGenerica eliminarTipoProcPrestacion(@RequestBody TipoProcPrestacionDTO tipoProcPrestacionDTO){
        return tipoProcedimientoService.eliminarTipoProcPrestacion(tipoProcPrestacionDTO);
    }

    @RequestMapping(value = "/listarTipoProcPrestacion", method = RequestMethod.POST, produces = "application/json")
    public @ResponseBody RespuestaGenerica listarTipoProcPrestacion(@RequestBody TipoProcPrestacionDTO tipoProcPrestacionDTO){
        return tipoProcedimientoService.listarTipoProcPrestacion(tipoProcPrestacionDTO);
    }
}
