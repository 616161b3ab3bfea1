/*
 * Registers a REST controller under the base path /facturacion that declares no handler methods.
 */
package com.talvemex.his.admin.mdb.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/facturacion")
public class FacturacionAntController {
	 
}
