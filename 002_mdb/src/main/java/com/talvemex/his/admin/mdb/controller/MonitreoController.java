/*
 * Groups monitoring endpoints under /monitoreo. They record a password-history entry, and insert,
 * edit or delete options of a common catalog. Each POST handler forwards its JSON body to one of
 * the constructor-injected services and returns that service's RespuestaGenerica unchanged. Only
 * the delete path logs before delegating.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.mdb.services.AccionesService;
import com.talvemex.his.admin.mdb.service.CatalogoDatosMaestrosService;
import com.talvemex.his.mdb.services.PasswordService;
import com.talvemex.his.mdb.dto.OpcionCatalogoComunDTO;
import com.talvemex.his.mdb.dto.PasswordDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/monitoreo")
public class MonitreoController {

	private final static Log logger = LogFactory.getLog(MonitreoController.class);
	private final PasswordService passwordService;
	private final CatalogoDatosMaestrosService catalogoDatosMaestrosService;
	private final AccionesService accionesService;

	/**
	 * All collaborators arrive through this constructor and are stored in final fields, so they
	 * cannot change after the controller is built.
	 */
	@Autowired
	public MonitreoController(PasswordService passwordService, CatalogoDatosMaestrosService catalogoDatosMaestrosService, AccionesService accionesService) {

		this.passwordService = passwordService;
		this.catalogoDatosMaestrosService = catalogoDatosMaestrosService;
		this.accionesService = accionesService;

	}

	@ResponseBody
	@RequestMapping(value = "/registraPasswordHist", method = RequestMethod.POST, produces = "application/json")
	public RespuestaGenerica registraPasswordHist(@RequestBody PasswordDTO dto) {
		// The PasswordDTO goes unchanged to registraHistoricoPassword.
		return passwordService.registraHistoricoPassword(dto);
	}

	/**
	 * Inserta una opcion a un catalogo generico
	 */
	@ResponseBody
	@RequestMapping(value = "/registraOpcionCatGen", method = RequestMethod.POST, produces = "application/json")
	public RespuestaGenerica inertaOpcionCatGenerico(@RequestBody OpcionCatalogoComunDTO dto) {
		return catalogoDatosMaestrosService.insertaOpcionCatalogoComun(dto);
	}

	/**
	 * Actualiza una opcion de un catalogo generico
	 */
	@ResponseBody
	@RequestMapping(value = "/actualizaOpcionCatGen", method = RequestMethod.POST, produces = "application/json")
	public RespuestaGenerica actualizaOpcion(@RequestBody OpcionCatalogoComunDTO dto) {
		return catalogoDatosMaestrosService.editaOpcionCatalogoComun(dto);
	}

	/**
	 * Borra una opcion de un catalogo generico
	 */
	@ResponseBody
	@RequestMapping(value = "/borraOpcionCatGen", method = RequestMethod.POST, produces = "application/json")
	public RespuestaGenerica borraOpcion(@RequestBody Map<String, Object> catalogoRegistroBorrar) {

		// The body is an untyped map, so no keys are checked here. A missing nombreCatalogo or
		// idOpcion prints as null in the log. The message string is built even when info logging
		// is off.
		logger.info("############# COMIENZA BORRAR DE UNA OPCION PARA EL CATALOGO >>>" + catalogoRegistroBorrar.get("nombreCatalogo")+"  ############# OBTENIENDO EL ID IDIOMA >>>" + catalogoRegistroBorrar.get("idOpcion"));

		// The whole map is forwarded, including any extra keys the client sent, so the service
		// defines which entries it uses.
		return catalogoDatosMaestrosService.borrarOpcionCatalogoComun(catalogoRegistroBorrar);
	}

}
