/*
 * Exposes POST endpoints under /CEX/Genericos that forward to the constructor-injected
 * GenericosService. They cover a search of principios activos, a listing that takes no body, and
 * create, edit and delete of GenericosDTO records. Each handler returns the service's
 * RespuestaGenerica unchanged. Only the delete handler catches exceptions, turning them into
 * RespuestaGenerica(0, message); the others let exceptions propagate to Spring.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.admin.mdb.service.GenericosService;
import com.talvemex.his.mdb.CEX.dto.GenericosDTO;
import com.talvemex.his.mdb.CEX.dto.PrincipiosActivosDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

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
@RequestMapping("/CEX/Genericos")
public class GenericosController {
	
	private final GenericosService genericosService;
	
	@Autowired
	public GenericosController(GenericosService genericosService) {
		this.genericosService = genericosService;
	}

	@RequestMapping(value = "/principiosActivos/buscar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public @ResponseBody RespuestaGenerica obtenerListaPrincipiosActivos(@RequestBody PrincipiosActivosDTO dto) {
		// The whole PrincipiosActivosDTO is the search input; the service decides which fields
		// filter the list.
		return genericosService.obtenerListaPrincipiosActivos(dto);
	}
	
	@RequestMapping(value = "/listar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public @ResponseBody RespuestaGenerica obtenerListaGenericos(HttpServletRequest request, HttpServletResponse response){

		// No @RequestBody is declared, so nothing from the body is bound and the listing takes no
		// filter.
		return genericosService.obtenerListaGenericos();
	}
	

	@RequestMapping(value = "/guardar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public @ResponseBody RespuestaGenerica agregarGenerico(@RequestBody GenericosDTO dto) throws InvocationTargetException, IllegalAccessException{
		// The throws clause lets the checked reflection exceptions propagate to Spring instead of
		// being mapped to a RespuestaGenerica.
		return genericosService.altaGenerico(dto);
	}
	
	@RequestMapping(value = "/editar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public @ResponseBody RespuestaGenerica editarGenerico(@RequestBody GenericosDTO dto)throws InvocationTargetException, IllegalAccessException {
		// Same propagation as agregarGenerico: nothing is caught here.
		return genericosService.editarGenerico(dto);
	}
	
	@RequestMapping(value = "/eliminar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public @ResponseBody RespuestaGenerica eliminarGenerico(@RequestBody GenericosDTO dto)throws InvocationTargetException, IllegalAccessException {
		// Any exception, checked or not, becomes estatus 0 with its message and is not logged, so
		// the declared checked exceptions never leave this method.
		try {
			return genericosService.eliminarGenerico(dto);
		} catch (Exception e) {
			return new RespuestaGenerica(0,e.getMessage());
		}
	}

}
