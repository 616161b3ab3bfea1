/*
 * Provides save, lookup, update and delete for consultation types under /tipoConsulta, as POST
 * endpoints with short paths. Each handler passes the posted TipoConsultaDTO straight to the
 * constructor-injected TipoConsultaService and returns its RespuestaGenerica. No exceptions are
 * caught here, so failures reach Spring MVC's exception handling.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.admin.mdb.service.TipoConsultaService;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.TipoConsultaDTO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/tipoConsulta")
public class TipoConsultaController {

    /**
     * Final and set by the constructor, so the dependency is fixed for the controller's lifetime.
     */
    private final TipoConsultaService tipoConsultaService;

    @Autowired
    public TipoConsultaController(TipoConsultaService tipoConsultaService) {
        this.tipoConsultaService = tipoConsultaService;
    }

    @ResponseBody
    @RequestMapping(value = "/guardar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    public RespuestaGenerica guardarTipoConsulta(@RequestBody TipoConsultaDTO dto) {
        // Unlike the specialty controller, no user name is stamped on the DTO before saving.
        return tipoConsultaService.guardarTipoConsulta(dto);
    }

    @ResponseBody
    @RequestMapping(value = "/obtener", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    public RespuestaGenerica obtenerTipoConsultaId(@RequestBody TipoConsultaDTO tipoConsultaDTO) {
        // The lookup receives the whole DTO rather than an extracted id, so the service decides
        // which fields identify the record.
        return tipoConsultaService.obtenerTipoConsultaId(tipoConsultaDTO);
    }

    @ResponseBody
    @RequestMapping(value = "/actualizar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    public RespuestaGenerica actualizarTipoConsulta(@RequestBody TipoConsultaDTO tipoConsultaDTO) {
        return tipoConsultaService.actualizarTipoConsulta(tipoConsultaDTO);
    }

    @ResponseBody
    @RequestMapping(value = "/eliminar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
    public RespuestaGenerica eliminarTipoConsulta(@RequestBody TipoConsultaDTO tipoConsultaDTO) {
        return tipoConsultaService.eliminarTipoConsulta(tipoConsultaDTO);
    }
}
