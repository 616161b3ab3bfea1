/*
 * Serves a JSON API over POST under /adminFormatos for document formats and logos: catalog and
 * module listing, registration, deletion, filtered listing and status updates. Each handler
 * forwards to the injected AdminFormatosService and returns its RespuestaGenerica as it comes
 * back. The two catalog handlers accept the raw servlet request and response but never touch them,
 * so their reply depends only on the service.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.admin.mdb.service.AdminFormatosService;
import com.talvemex.his.mdb.dto.AdminFormatosDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/adminFormatos")
public class AdminFormatosController {

	/**
	 * Used only by the two catalog handlers, which log a banner line at info level.
	 */
	private static final Log logger = LogFactory.getLog(AdminFormatosController.class);
	
	/**
	 * Final and set once by constructor injection; it is the controller's only dependency.
	 */
	private final AdminFormatosService adminFormatosService;

	@Autowired
	public AdminFormatosController(AdminFormatosService adminFormatosService) {
		this.adminFormatosService = adminFormatosService;
	}

    @RequestMapping(value = "/listar",
    				method = RequestMethod.POST, 
    				produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    public RespuestaGenerica obtenCatFormatos(HttpServletRequest request, HttpServletResponse response) {
        logger.info("#############  OBTENIENDO EL CATALOGO DE FORMATOS  #####################");
        return adminFormatosService.listaCatFormatos();
    }
    @RequestMapping(value = "/listarModulos",
			method = RequestMethod.POST, 
			produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
	public RespuestaGenerica obtenerModulos(HttpServletRequest request, HttpServletResponse response){
    	logger.info("#############  OBTENIENDO EL CATALOGO DE FORMATOS  #####################");
        return adminFormatosService.obtenerModulos();
	}
    
    @ResponseBody
    @RequestMapping(value = "/registrar", 
    				method = RequestMethod.POST, 
    				produces = MediaType.APPLICATION_JSON_VALUE)
    public RespuestaGenerica registrarFormatos(@RequestBody AdminFormatosDTO dto){
    	// Passes the posted format as is; no user, date or defaults are filled in here.
    	return adminFormatosService.registrarFormato(dto);
    }
    
    @ResponseBody
    @RequestMapping(value = "/registrarLogo", 
    				method = RequestMethod.POST, 
    				produces = MediaType.APPLICATION_JSON_VALUE)
    public RespuestaGenerica registrarLogo(@RequestBody AdminFormatosDTO dto){
    	return adminFormatosService.registrarLogo(dto);
    }
    
    @ResponseBody
    @RequestMapping(value = "/eliminar", 
    				method = RequestMethod.POST, 
    				produces = MediaType.APPLICATION_JSON_VALUE)
    public RespuestaGenerica eliminarFormatos(@RequestBody AdminFormatosDTO dto){
    	// Deletion takes the full DTO, so the identifying fields must be present in the body.
    	return adminFormatosService.eliminarFormatos(dto);
    }
    
    @ResponseBody
    @RequestMapping(value = "/listarFormatos", 
    				method = RequestMethod.POST, 
    				produces = MediaType.APPLICATION_JSON_VALUE)
    public RespuestaGenerica listarFormatos(@RequestBody AdminFormatosDTO dto){
		// The posted DTO acts as the filter for the format list.
		return adminFormatosService.listarFormatos(dto);
    }
    
    @ResponseBody
    @RequestMapping(value = "/listarLogos", 
    				method = RequestMethod.POST, 
    				produces = MediaType.APPLICATION_JSON_VALUE)
    public RespuestaGenerica listarLogos(@RequestBody AdminFormatosDTO dto){
		// Same pattern as listarFormatos, applied to logos.
		return adminFormatosService.listarLogos(dto);
    }
    
    @ResponseBody
    @RequestMapping(value = "/eliminarLogo", 
    				method = RequestMethod.POST, 
    				produces = MediaType.APPLICATION_JSON_VALUE)
    public RespuestaGenerica eliminarLogo(@RequestBody AdminFormatosDTO dto){
		// Removes a logo identified by the posted DTO; formats go through /eliminar instead.
		return adminFormatosService.eliminarLogo(dto);
    }
    
    @ResponseBody
    @RequestMapping(value = "/actualizarEstatus", 
    				method = RequestMethod.POST, 
    				produces = MediaType.APPLICATION_JSON_VALUE)
    public RespuestaGenerica actualizarEstatus(@RequestBody AdminFormatosDTO dto){
		// Changes a format's status with the DTO passed through unchanged, so the new status value
		// comes from the client.
		return adminFormatosService.actualizarEstatus(dto);
    }

}
