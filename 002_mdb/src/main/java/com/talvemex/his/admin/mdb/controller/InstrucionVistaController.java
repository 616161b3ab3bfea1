/*
 * Manages visit instructions under /instruccionvisita. Two lookups take no input, while save,
 * delete and a lookup by consultation type read an InstruccionVisitaDTO from the body. Each
 * handler logs a marker line and delegates to InstrucionVistaService. Only the save handler
 * catches exceptions, turning any failure into a RespuestaGenerica so the client still gets a JSON
 * body. The others let exceptions propagate to Spring.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.admin.mdb.service.InstrucionVistaService;
import com.talvemex.his.mdb.dto.InstruccionVisitaDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/instruccionvisita")
public class InstrucionVistaController {

    private static final Log logger = LogFactory.getLog(InstrucionVistaController.class);
    
    /**
     * Spring injects this field, and every handler assumes it is set before the first request.
     */
    @Autowired
    private InstrucionVistaService instrucionVistaService;
    
    /**
     * No request body is read, so the result depends only on what the service returns.
     */
    @RequestMapping(value="/obtenertipovisita", method= RequestMethod.POST,produces = "application/json")
    @ResponseBody
    public RespuestaGenerica obtenertipovisitaCpl(HttpServletRequest request, HttpServletResponse response)
    {
        logger.info("######## COMIENZA BUSQUEDA DE TIPOS VISITA ###############");
        RespuestaGenerica respuesta = instrucionVistaService.obtenertipovisita();
        return respuesta;
    }
    
    /**
     * Like the endpoint above, this one takes no input and returns the service's response
     * directly.
     */
    @RequestMapping(value="/obtenerinstruccion", method= RequestMethod.POST,produces = "application/json")
    @ResponseBody
    public RespuestaGenerica obtenerinstruccionCpl(HttpServletRequest request, HttpServletResponse response)
    {
        logger.info("######## COMIENZA BUSQUEDA DE INSTRUCCIONES POR CITA ###############");
        RespuestaGenerica respuesta = instrucionVistaService.obtenerinstruccion();
        return respuesta;
    }
    
    /**
     * Unlike the other write handlers, the save passes the service only two ids taken from the
     * DTO, not the DTO itself. Any other field the client sends is dropped here.
     */
    @RequestMapping(value="/guardarinstruccionvisita", method= RequestMethod.POST,produces = "application/json")
    @ResponseBody
    public RespuestaGenerica guardardiafestivo(HttpServletRequest request, @RequestBody InstruccionVisitaDTO instruccionVisitaDTO , HttpServletResponse response)
    {
        logger.info("######## COMIENZA GUARDAR INSTRUCCIONES POR VISITA ###############");
        RespuestaGenerica respuesta=null;
        try
        {
            respuesta = instrucionVistaService.guardarinstruccionvisita(instruccionVisitaDTO.getInstruccionCitaId(),instruccionVisitaDTO.getTipoConsultaId());
        }
        catch(Exception e)
        {
            logger.error("Error al guardar instrucciones por visita", e);
            respuesta = new RespuestaGenerica(0, e.getMessage());
        }
        return respuesta;
    }

    /**
     * There is no try/catch here, so an exception from eliminarinstruccionvisita reaches Spring's
     * error response rather than a RespuestaGenerica.
     */
    @RequestMapping(value="/eliminarinstruccionvisita", method= RequestMethod.POST,produces = "application/json")
    @ResponseBody
    public RespuestaGenerica eliminarEquipo(@RequestBody InstruccionVisitaDTO instruccionVisitaDTO, HttpServletRequest request,
            HttpServletResponse response)
    {
        logger.info("######## ELIMINAR INSTRUCCIONES POR VISITA ###############");
        RespuestaGenerica respuesta= instrucionVistaService.eliminarinstruccionvisita(instruccionVisitaDTO);
        return respuesta;
    }
    
    /**
     * The whole DTO is forwarded. Which field selects the consultation type is up to
     * obtenerdescripcionportipoconsulta in the service.
     */
    @RequestMapping(value="/obtenerdescripcionportipoconsulta", method= RequestMethod.POST,produces = "application/json")
    @ResponseBody
    public RespuestaGenerica obtenerdescripcionportipoconsultaCpl(@RequestBody InstruccionVisitaDTO instruccionVisitaDTO, HttpServletRequest request, HttpServletResponse response)
    {
        logger.info("######## COMIENZA BUSQUEDA DE INSTRUCCIONES POR VISITA ###############");
        RespuestaGenerica respuesta = instrucionVistaService.obtenerdescripcionportipoconsulta(instruccionVisitaDTO);
        return respuesta;
    }

}
