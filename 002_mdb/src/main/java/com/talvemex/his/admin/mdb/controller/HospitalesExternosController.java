/*
 * Routes create, update, delete and list requests for external hospitals to
 * HospitalesExternosService, with one POST JSON endpoint per service method. Each handler returns
 * the service's RespuestaGenerica as the response body without inspecting it. None catches
 * exceptions, so failures reach Spring's error handling.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.mdb.services.HospitalesExternosService;
import com.talvemex.his.mdb.dto.HospitalExternoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/Adm/HopitalesExternos")

public class HospitalesExternosController 
{
	/**
	 * Spring injects this field after construction. An instance made with new outside Spring would
	 * leave it null, and every handler would fail on first use.
	 */
	@Autowired
	private HospitalesExternosService hospitalesExternosService;
	
	
	/**
	 * Paths join the class prefix with the method value, so this handler answers POST
	 * /Adm/HopitalesExternos/hospitalExterno/guardar. Clients must use the prefix spelled exactly
	 * as declared.
	 */
	@RequestMapping(value = "/hospitalExterno/guardar", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public RespuestaGenerica guardarReferenciasExternas(@RequestBody HospitalExternoDTO hospitalExternoDTO ) 
	{
		RespuestaGenerica respuesta = null;	
			respuesta = hospitalesExternosService.guardarHospitalesExternos(hospitalExternoDTO);
		return respuesta;
	}
	
	@RequestMapping(value = "/hospitalExterno/actualizar", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public RespuestaGenerica modificarHospitalesExternos(@RequestBody HospitalExternoDTO hospitalExternoDTO)
	{
		RespuestaGenerica respuesta = null;
			respuesta =  hospitalesExternosService.modificarHospitalesExternos(hospitalExternoDTO);
		return respuesta;
	}
	
	
	@RequestMapping(value = "/hospitalExterno/eliminar", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public RespuestaGenerica eliminarHospitalesExternos(@RequestBody HospitalExternoDTO hospitalExternoDTO)
	{
		RespuestaGenerica respuesta = null;
			respuesta =  hospitalesExternosService.eliminarHospitalesExternos(hospitalExternoDTO);
		return respuesta;
	}
	
	/**
	 * No body is bound here, so the full listing depends on no client input.
	 */
	@RequestMapping(value = "/hospitalExterno/listar", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public RespuestaGenerica listarHospitalesExternos()
	{ 
		RespuestaGenerica respuesta = null;
		respuesta =  hospitalesExternosService.listarHospitalesExternos();
		return respuesta;
	}
	
	/**
	 * Takes the same DTO type as the write endpoints, and the whole object is passed on. Which
	 * fields narrow the list is decided by listarHospitalesExternosBytipo.
	 */
	@RequestMapping(value = "/hospitalExternoByTipo/listar", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public RespuestaGenerica listarHospitalesExternosBytipo(@RequestBody HospitalExternoDTO hospitalExternoDTO)
	{
		RespuestaGenerica respuesta = null;
		respuesta =  hospitalesExternosService.listarHospitalesExternosBytipo(hospitalExternoDTO);
		return respuesta;
	}	
}
