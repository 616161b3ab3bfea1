/*
 * Serves one POST endpoint, /foliador/secuencia/obtener. It reads tipoFolio and hospitalId from a
 * FoliadorDTO body and returns the String from FoliadorService.obtenSecuencia as the response
 * body. No exception is caught, so service failures leave the handler.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.mdb.services.adm.FoliadorService;
import com.talvemex.his.mdb.Core.dto.FoliadorDTO;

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
@RequestMapping("/foliador")
public class FoliadorController {

	/**
	 * Field injection: Spring sets this field after construction, so it stays null in an instance
	 * created with new.
	 */
	@Autowired
	private FoliadorService foliadorService;
	
	@RequestMapping(value = "/secuencia/obtener", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public @ResponseBody String obtenFolio(@RequestBody FoliadorDTO foliadorDTO, HttpServletRequest request, HttpServletResponse response) {
		// Argument order is tipoFolio first, then hospitalId; the returned String is written
		// directly as the body, with no RespuestaGenerica wrapper.
		return foliadorService.obtenSecuencia(foliadorDTO.getTipoFolio(), foliadorDTO.getHospitalId());
	}

}
