/*
 * Stores and reads hospital configuration through ConfigService under /config. Both handlers turn
 * any RuntimeException into a RespuestaGenerica with status 0 and the exception's message, so the
 * caller always gets a JSON body.
 */
package com.talvemex.his.admin.mdb.controller;

import static org.springframework.http.MediaType.APPLICATION_JSON_VALUE;

import com.talvemex.his.admin.mdb.RespuestaGenerica;
import com.talvemex.his.admin.mdb.service.ConfigService;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/config")
public class ConfigController {
	
	
	
	 	/**
	 	 * The service is injected into the field, so it is set only after the object is built.
	 	 */
	 	@Autowired
	    private ConfigService configService;
	 
		
		@RequestMapping( value = "/guadar", method = RequestMethod.POST, produces = { APPLICATION_JSON_VALUE})
	    @ResponseBody
	    public RespuestaGenerica obtenerConsId(@RequestBody Map<String,Object> datos ){
	        
			try {
			return  configService.guardarConfig(datos);
			}catch (RuntimeException e) {
			 return   new RespuestaGenerica(0, e.getMessage());
			}
	        
	    }
		
		
		/**
		 * Read with GET, the hospital id taken from the path, e.g. /config/obtenerConfiguracion/3.
		 */
		@RequestMapping( value = "/obtenerConfiguracion/{hospitalId}", method = RequestMethod.GET, produces = { APPLICATION_JSON_VALUE})
	    @ResponseBody
	    public RespuestaGenerica obtenerConfiguracion(@PathVariable Integer hospitalId){
	        
			try {
			return  configService.obtenerConfiguracion(hospitalId);
			}catch (RuntimeException e) {
			 return   new RespuestaGenerica(0, e.getMessage());
			}
	        
	    }
	 
	 
}
