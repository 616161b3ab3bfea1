package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.admin.mdb.RespuestaGenerica;
import com.talvemex.his.admin.mdb.service.UsuarioAdminService;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * The GET mapping is set at class level. This RespuestaGenerica is the com.talvemex.his.admin.mdb one,
 * not the dto class the other controllers return.
 */
@RestController
@RequestMapping(path = "/demo", method = RequestMethod.GET)
public class DemoController {

    private final UsuarioAdminService usuarioAdminService;

    public DemoController(final UsuarioAdminService usuarioAdminService) {
        this.usuarioAdminService = usuarioAdminService;
    }

    @GetMapping
    public RespuestaGenerica demo() {
        return new RespuestaGenerica(1, "userDetailsService", "datos", usuarioAdminService.listar());
    }

}
