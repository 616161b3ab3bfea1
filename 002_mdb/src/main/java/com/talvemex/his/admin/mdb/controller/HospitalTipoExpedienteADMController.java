/*
 * Exposes admin endpoints under /hospitaltipoexpedienteadmin that save, delete, fetch the whole
 * table and fetch by id, each a POST returning JSON. Every handler logs a marker line and passes
 * its input straight to HospitalTipoExpedienteService. The RespuestaGenerica the service returns
 * becomes the response body unchanged. The service arrives through the constructor and is the only
 * state the handlers share.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.mdb.services.HospitalTipoExpedienteService;
import com.talvemex.his.mdb.dto.HospitalTipoExpedienteDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/hospitaltipoexpedienteadmin")
public class HospitalTipoExpedienteADMController {
    private static final Log logger = LogFactory.getLog(HospitalTipoExpedienteADMController.class);
    /**
     * Set once in the constructor and never reassigned, so every request goes through the same
     * service instance.
     */
    private final HospitalTipoExpedienteService hTExpedienteServices;
    public HospitalTipoExpedienteADMController(HospitalTipoExpedienteService hTExpedienteServices){
        this.hTExpedienteServices=hTExpedienteServices;
    }
    /**
     * Full path is /hospitaltipoexpedienteadmin/guardartipoexpediente. Spring binds the JSON body
     * to the DTO, and this handler does no checking of its own before calling the service.
     */
    @RequestMapping(value="/guardartipoexpediente", method= RequestMethod.POST,produces = "application/json")
    @ResponseBody
    public RespuestaGenerica guardarTipoExpediente(@RequestBody HospitalTipoExpedienteDTO dto, HttpServletRequest request,
                                       HttpServletResponse response){
        logger.info("############# guardar hospital tipo expediente #####################");
        RespuestaGenerica respuesta=this.hTExpedienteServices.guardarHospitalTipoExpediente(dto);

        return respuesta;
    }

    /**
     * Serves the delete path even though the method is named actualizaRol. The DTO goes unchanged
     * to eliminarHospitalTipoExpediente.
     */
    @RequestMapping(value="/eliminartipoexpediente", method= RequestMethod.POST,produces = "application/json")
    @ResponseBody
    public RespuestaGenerica actualizaRol(@RequestBody HospitalTipoExpedienteDTO dto, HttpServletRequest request,
                                          HttpServletResponse response){
        logger.info("############# eliminando hospital tipo expediente #####################");
        RespuestaGenerica respuesta=this.hTExpedienteServices.eliminarHospitalTipoExpediente(dto);
        return respuesta;
    }

    /**
     * No request body is bound, so a POST with or without one gets the same result from
     * obtenTablaHTExp.
     */
    @RequestMapping(value="/obtentablahtexp", method= RequestMethod.POST,produces = "application/json")
    @ResponseBody
    public RespuestaGenerica obtenTablaHTExp(HttpServletRequest request,
                                                          HttpServletResponse response){
        logger.info("############# extrallendo tabla #####################");
        RespuestaGenerica respuesta=this.hTExpedienteServices.obtenTablaHTExp();
        return respuesta;
    }

    /**
     * The DTO is bound from the body and handed to obtExpById as is. Which of its fields the
     * lookup reads is left to the service.
     */
    @RequestMapping(value="/obtexpbyid", method= RequestMethod.POST,produces = "application/json")
    @ResponseBody
    public RespuestaGenerica obtExpById(@RequestBody HospitalTipoExpedienteDTO dto, HttpServletRequest request,
                                          HttpServletResponse response){
        logger.info("############# consultando datos b por id #####################");
        RespuestaGenerica respuesta=this.hTExpedienteServices.obtExpById(dto);
        return respuesta;
    }
}
