/*
 * Maps two POST endpoints under /peticionExpediente to PeticionExpedienteService and returns its
 * RespuestaGenerica as JSON. Neither handler catches exceptions, so service failures propagate to
 * Spring.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.admin.mdb.service.PeticionExpedienteService;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.PeticionExpedienteDTO;

import java.lang.reflect.InvocationTargetException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/peticionExpediente")
public class PeticionExpedienteController {
	
	@Autowired
	private PeticionExpedienteService peticionExpedienteService;
	
	
	@RequestMapping(value="/obtenerPetExpedienteId", method = RequestMethod.POST, produces=MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica obtenerPetExpedienteId(@RequestBody PeticionExpedienteDTO peticionExpedienteDTO, HttpServletRequest request, HttpServletResponse response) throws IllegalAccessException, InvocationTargetException{
		
		// Only the peticionExpedienteId from the body is passed on. The declared reflection
		// exceptions propagate unchanged if the service throws them.
		return this.peticionExpedienteService.obtenerPetExpedienteId(peticionExpedienteDTO.getPeticionExpedienteId());
	}
	
	@RequestMapping(value="/obtenerPetExpedienteCpl", method = RequestMethod.POST, produces=MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica obtenerPetExpedienteCpl(@RequestBody PeticionExpedienteDTO peticionExpedienteDTO, HttpServletRequest request, HttpServletResponse response){
		
		// The service call takes no arguments, so the result does not depend on anything in the
		// request.
		return this.peticionExpedienteService.obtenerPetExpedienteCpl();
	}


}
