/*
 * Maps POST endpoints under /prestaciontipovisita to PrestacionTipoVisitaService queries and
 * returns each RespuestaGenerica as JSON. Four handlers bind a PrestacionTipoVisitaDTO and one
 * binds a NomProductoPrestacionDTO. Each passes the body unchanged to one service method. No
 * handler stamps a user or catches exceptions, so service failures reach Spring's error handling.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.admin.mdb.service.PrestacionTipoVisitaService;
import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;
import com.talvemex.his.mdb.dto.PrestacionTipoVisitaDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/prestaciontipovisita")
public class PrestacionTipoVisitaController {

	private final PrestacionTipoVisitaService prestacionTipoVisitaService;

    /**
     * Constructor injection into a final field means the controller exists only with a service
     * supplied at construction.
     */
    @Autowired
    public PrestacionTipoVisitaController(PrestacionTipoVisitaService prestacionTipoVisitaService) {
        
        this.prestacionTipoVisitaService = prestacionTipoVisitaService;
    }
    

	@RequestMapping(value = "/obtenerprestaciontipovisita", method = RequestMethod.POST, produces = org.springframework.http.MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica obtenerPrestacionTipoVisita(@RequestBody PrestacionTipoVisitaDTO prestacionTipoVisitaDTO) {
		
		return this.prestacionTipoVisitaService.obtenerPrestacionTipoVisita(prestacionTipoVisitaDTO);
	}
	
	
	@RequestMapping(value = "/obtenerProdPresByServEsp", method = RequestMethod.POST, produces = org.springframework.http.MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica obtenerProdPresByServEsp(@RequestBody PrestacionTipoVisitaDTO prestacionTipoVisitaDTO) {
		
		// The route /obtenerProdPresByServEsp maps to obtenerProdPrestByServicioEsp, and
		// /obtenerProdPresByTipoCon below maps to obtenerProdPrestByTipoVisita, so route names and
		// service names differ.
		return this.prestacionTipoVisitaService.obtenerProdPrestByServicioEsp(prestacionTipoVisitaDTO);
	}
	
	@RequestMapping(value = "/obtenerProdPresByTipoCon", method = RequestMethod.POST, produces = org.springframework.http.MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica obtenerProdPresByTipoCon(@RequestBody PrestacionTipoVisitaDTO prestacionTipoVisitaDTO) {
		
		return this.prestacionTipoVisitaService.obtenerProdPrestByTipoVisita(prestacionTipoVisitaDTO);
	}
	

	
	@RequestMapping(value = "/obtenerProdPrestDefault", method = RequestMethod.POST, produces = org.springframework.http.MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica obtenerProdPrestDefault(@RequestBody PrestacionTipoVisitaDTO prestacionTipoVisitaDTO) {
		
		// The default lookup takes the same DTO type; which of its fields matter is decided by the
		// service.
		return prestacionTipoVisitaService.obtenerProdPrestDefault(prestacionTipoVisitaDTO);
	}
	
	@RequestMapping(value = "/obtenerProdPrestPC", method = RequestMethod.POST, produces = org.springframework.http.MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica obtenerProdPrestPeticionClinica(@RequestBody NomProductoPrestacionDTO nomProductoPrestacionDTO) {
		
		// This is the only handler bound to NomProductoPrestacionDTO, so its JSON must match that
		// type's fields rather than those of PrestacionTipoVisitaDTO.
		return prestacionTipoVisitaService.obtenerProdPrestPeticionClinica(nomProductoPrestacionDTO);
	}
	

}
