/*
 * Maps POST endpoints under /Core/Pce onto PceService, one service method per endpoint, each
 * logging the call and passing its request body through unchanged. The first group lists, saves,
 * deletes and updates the main records, keyed either by a bare integer body or by a map of string
 * values. The second group, under /parametrizacion, handles related entries of three kinds and
 * loads their catalogues. For nanda, listing and saving use the unsuffixed routes and only the
 * delete route carries the /nanda suffix, while noc and nic carry their suffix on all three
 * routes. No endpoint here catches exceptions or checks permissions, so failures go to Spring's
 * error handling. The controller holds no state of its own beyond the final injected service.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.admin.mdb.service.PceService;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.Map;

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
@RequestMapping("/Core/Pce")
public class PceController {

	/**
	 * Final and assigned only in the constructor.
	 */
	private final PceService pceService;
	private static final Log logger = LogFactory.getLog(PceController.class);

	@Autowired
	public PceController(PceService pceService){
		this.pceService = pceService;
	}

		//Operaciones Entidad principal
	@RequestMapping(value = "/listar", method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE })
	public @ResponseBody RespuestaGenerica listarPce(@RequestBody Integer hospitalId) {
		// The body is a bare JSON number such as 12, not an object, and Jackson binds it straight
		// to the Integer parameter.
		logger.info("############# Obtener listarPce #####################");
		// The string is concatenated before debug() is called, so this work happens even when
		// debug logging is off.
		logger.debug("############# hospitalId es:::" + hospitalId.toString());
		return pceService.listarPce(hospitalId);
	}

	/**
	 * Keys and values both arrive as strings, for example {"campo":"3"}, and no key is checked
	 * here. Any numeric value must be converted further down.
	 */
	@RequestMapping(value = "/guardar", method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE })
	public @ResponseBody RespuestaGenerica guardaNuevoPse(@RequestBody Map<String, String> pceValuesToInsert) {
		logger.info("############# Obtener guardaNuevoPse #####################");
		logger.debug("############# pceValuesToInsert es:::" + pceValuesToInsert.toString());
		return pceService.guardaNuevoPse(pceValuesToInsert);
	}

	/**
	 * Also a bare integer body. Here the debug line concatenates the Integer itself rather than
	 * calling toString() on it.
	 */
	@RequestMapping(value = "/borrar", method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE })
	public @ResponseBody RespuestaGenerica borrarPse(@RequestBody Integer corePceId) {
		logger.info("############# Obtener borrarPse #####################");
		logger.debug("############# CorePce es:::" + corePceId);
		return pceService.borrarPse(corePceId);
	}

	/**
	 * Takes the same string-to-string map shape as the save; nothing here separates the identifier
	 * from the updated values.
	 */
	@RequestMapping(value = "/actualizar", method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE })
	public @ResponseBody RespuestaGenerica actualizarPse(@RequestBody Map<String, String> pceValuesToUpdate) {
		logger.info("############# Obtener actualizarPse #####################");
		logger.debug("############# pceValuesToUpdate es:::" + pceValuesToUpdate.toString());
		return pceService.actualizarPse(pceValuesToUpdate);
	}


	//Operaciones Entidades relacionadas
	@RequestMapping(value = "/parametrizacion/listar", method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE })
	public @ResponseBody RespuestaGenerica listarParametrizacion(@RequestBody Map<String, Integer> parametrizacionValuesToSelect) {
		// Values are bound as Integer, unlike the string map used for the main records. A value
		// Jackson cannot read as an integer fails binding before this method runs, and Spring
		// answers with its own error instead of a RespuestaGenerica.
		logger.info("############# Obtener listarParametrizacion #####################");
		logger.debug("############# parametrizacionValuesToSelect es:::" + parametrizacionValuesToSelect);
		return pceService.listarParametrizacion(parametrizacionValuesToSelect);
	}

	/**
	 * Object values let the save body carry mixed JSON. Jackson fills the map with Integer,
	 * String, Boolean, nested LinkedHashMap or ArrayList values, so the service receives untyped
	 * data.
	 */
	@RequestMapping(value = "/parametrizacion/guardar", method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE })
	public @ResponseBody RespuestaGenerica guardarParametrizacion(@RequestBody Map<String, Object> parametrizacionValuesToInsert) {
		logger.info("############# Obtener guardarParametrizacion #####################");
		logger.debug("############# parametrizacionValuesToInsert es:::" + parametrizacionValuesToInsert);
		return pceService.guardarParametrizacion(parametrizacionValuesToInsert);
	}

	/**
	 * The delete body uses integer values like the listing, for example {"id":7}, so the entries
	 * to remove are identified by numbers only.
	 */
	@RequestMapping(value = "/parametrizacion/borrar/nanda", method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE })
	public @ResponseBody RespuestaGenerica borrarNanda(@RequestBody Map<String, Integer> parametrizacionValuesToDelete) {
		logger.info("############# Obtener borrarNanda #####################");
		logger.debug("############# parametrizacionValuesToDelete es:::" + parametrizacionValuesToDelete);
		return pceService.borrarNanda(parametrizacionValuesToDelete);
	}

	@RequestMapping(value = "/parametrizacion/listar/noc", method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE })
	public @ResponseBody RespuestaGenerica listarParametrizacionNoc(@RequestBody Map<String, Integer> parametrizacionValuesToSelect) {
		// Same binding rules as the unsuffixed listing, but routed to the noc-specific service
		// method.
		logger.info("############# Obtener listarParametrizacionNoc #####################");
		logger.debug("############# parametrizacionValuesToSelect es:::" + parametrizacionValuesToSelect);
		return pceService.listarParametrizacionNoc(parametrizacionValuesToSelect);
	}

	@RequestMapping(value = "/parametrizacion/guardar/noc", method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE })
	public @ResponseBody RespuestaGenerica guardarParametrizacionNoc(@RequestBody Map<String, Object> parametrizacionValuesToInsert) {
		// Object-valued map as in the generic save, so nested or mixed values pass through
		// unchanged.
		logger.info("############# Obtener guardarParametrizacionNoc #####################");
		logger.debug("############# parametrizacionValuesToInsert es:::" + parametrizacionValuesToInsert);
		return pceService.guardarParametrizacionNoc(parametrizacionValuesToInsert);
	}

	@RequestMapping(value = "/parametrizacion/borrar/noc", method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE })
	public @ResponseBody RespuestaGenerica borrarNoc(@RequestBody Map<String, Integer> parametrizacionValuesToDelete) {
		logger.info("############# Obtener borrarNoc #####################");
		logger.debug("############# parametrizacionValuesToDelete es:::" + parametrizacionValuesToDelete);
		return pceService.borrarNoc(parametrizacionValuesToDelete);
	}
	
	@RequestMapping(value = "/parametrizacion/listar/nic", method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE })
	public @ResponseBody RespuestaGenerica listarParametrizacionNic(@RequestBody Map<String, Integer> parametrizacionValuesToSelect) {
		// Integer-valued selection map for the nic kind; non-numeric values fail before reaching
		// the service.
		logger.info("############# Obtener listarParametrizacionNic #####################");
		logger.debug("############# parametrizacionValuesToSelect es:::" + parametrizacionValuesToSelect);
		return pceService.listarParametrizacionNic(parametrizacionValuesToSelect);
	}

	@RequestMapping(value = "/parametrizacion/guardar/nic", method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE })
	public @ResponseBody RespuestaGenerica guardarParametrizacionNic(@RequestBody Map<String, Object> parametrizacionValuesToInsert) {
		// Object-valued save map for the nic kind, bound the same way as the other two saves.
		logger.info("############# Obtener guardarParametrizacionNic #####################");
		logger.debug("############# parametrizacionValuesToInsert es:::" + parametrizacionValuesToInsert);
		return pceService.guardarParametrizacionNic(parametrizacionValuesToInsert);
	}
	
	@RequestMapping(value = "/parametrizacion/borrar/nic", method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE })
	public @ResponseBody RespuestaGenerica borrarNic(@RequestBody Map<String, Integer> parametrizacionValuesToDelete) {
		logger.info("############# Obtener borrarNic #####################");
		logger.debug("############# parametrizacionValuesToDelete es:::" + parametrizacionValuesToDelete);
		return pceService.borrarNic(parametrizacionValuesToDelete);
	}
	
	/**
	 * The catalogue loads take string-valued maps, unlike the integer-valued listings, so their
	 * values reach the service as text.
	 */
	@RequestMapping(value = "/parametrizacion/carga/nanda", method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE })
	public @ResponseBody RespuestaGenerica cargaCatalogoNanda(@RequestBody Map<String, String> parametrizacionValuesToSelect) {
		logger.info("############# Obtener cargaCatalogoNanda #####################");
		logger.debug("############# parametrizacionValuesToSelect es:::" + parametrizacionValuesToSelect);
		return pceService.cargaCatalogoNanda(parametrizacionValuesToSelect);
	}
	
	@RequestMapping(value = "/parametrizacion/carga/noc", method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE })
	public @ResponseBody RespuestaGenerica cargaCatalogoNoc(@RequestBody Map<String, String> parametrizacionValuesToSelect) {
		// Same string map binding as the nanda catalogue load, routed to the noc loader.
		logger.info("############# Obtener cargaCatalogoNoc #####################");
		logger.debug("############# parametrizacionValuesToSelect es:::" + parametrizacionValuesToSelect);
		return pceService.cargaCatalogoNoc(parametrizacionValuesToSelect);
	}
	
	@RequestMapping(value = "/parametrizacion/carga/nic", method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE })
	public @ResponseBody RespuestaGenerica cargaCatalogoNic(@RequestBody Map<String, String> parametrizacionValuesToSelect) {
		// Same string map binding, routed to the nic loader.
		logger.info("############# Obtener cargaCatalogoNic #####################");
		logger.debug("############# parametrizacionValuesToSelect es:::" + parametrizacionValuesToSelect);
		return pceService.cargaCatalogoNic(parametrizacionValuesToSelect);
	}


}
