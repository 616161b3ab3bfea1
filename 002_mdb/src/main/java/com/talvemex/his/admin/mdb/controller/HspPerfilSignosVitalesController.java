/*
 * Publishes save, delete, list and update operations for vital-sign profiles under
 * /HSP/PerfilSignosVitales. Each is a POST that binds an HspPerfilSignosVitalesDTO from the JSON
 * body. Every handler is a single call to HspPerfilSignosVitalesService, and the RespuestaGenerica
 * it returns is sent back as is.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.mdb.HSP.services.HspPerfilSignosVitalesService;
import com.talvemex.his.mdb.HSP.dto.HspPerfilSignosVitalesDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/HSP/PerfilSignosVitales")
public class HspPerfilSignosVitalesController {

    private final HspPerfilSignosVitalesService hspPerfilSignosVitalesService;
 
    /**
     * Constructor injection keeps the service final, so the controller cannot be built without it.
     */
    @Autowired
    public HspPerfilSignosVitalesController(HspPerfilSignosVitalesService hspPerfilSignosVitalesService) {
        this.hspPerfilSignosVitalesService = hspPerfilSignosVitalesService;
    }

    @ResponseBody
    @RequestMapping(value = "/guardar", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica guardarPerfilSignosVitales(@RequestBody HspPerfilSignosVitalesDTO hspPerfilSignosVitalesDTO ){
        return hspPerfilSignosVitalesService.guardarPerfilSignosVitales(hspPerfilSignosVitalesDTO);
    }

    @ResponseBody
    @RequestMapping(value = "/eliminar", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica eliminarPerfilSignosVitales(@RequestBody HspPerfilSignosVitalesDTO hspPerfilSignosVitalesDTO ){
        return hspPerfilSignosVitalesService.eliminarPerfilSignosVitales(hspPerfilSignosVitalesDTO);
    }
    
    @ResponseBody
    @RequestMapping(value = "/listar", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica listaPerfilSignosVitales(@RequestBody HspPerfilSignosVitalesDTO hspPerfilSignosVitalesDTO ){
        return hspPerfilSignosVitalesService.listaPerfilSignosVitales(hspPerfilSignosVitalesDTO);
    }
    
    /**
     * The path is /actualizar, while the service method called is actualidadPerfilSignosVitales.
     */
    @ResponseBody
    @RequestMapping(value = "/actualizar", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica actualidadPerfilSignosVitales(@RequestBody HspPerfilSignosVitalesDTO hspPerfilSignosVitalesDTO ){
        return hspPerfilSignosVitalesService.actualidadPerfilSignosVitales(hspPerfilSignosVitalesDTO);
    }


}
