/*
 * Offers POST endpoints under /PerfilesCuidados that take a PerfilesCuidadosDTO body and delegate
 * to PerfilesCuidadosService. The endpoints save profiles, save and delete their care entries,
 * list profiles and their detail, and rename a profile. Most endpoints turn a RuntimeException
 * into a RespuestaGenerica with code 0 and the exception message, while the detail listing has no
 * try/catch. There is no logging, no permission check and no shared state beyond the final
 * injected service.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.admin.mdb.service.PerfilesCuidadosService;
import com.talvemex.his.mdb.dto.PerfilesCuidadosDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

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
@RequestMapping("/PerfilesCuidados")
public class PerfilesCuidadosController {

    /**
     * Final and set only through the constructor, so every request uses the same service.
     */
    private final PerfilesCuidadosService perfilesCuidadosService;

    @Autowired
    public PerfilesCuidadosController(PerfilesCuidadosService perfilesCuidadosService) {
        this.perfilesCuidadosService = perfilesCuidadosService;
    }
    /**
     * Every endpoint here takes the same DTO type, so the body shape alone does not tell them
     * apart; the path alone selects the service method.
     */
    @RequestMapping(value = "/guardarPerfilesCuidados", method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE
    })
    public @ResponseBody
    RespuestaGenerica guardarPerfilesCuidados(HttpServletRequest request, @RequestBody PerfilesCuidadosDTO perfilesCuidadosDTO, HttpServletResponse response) {
        try{

            return perfilesCuidadosService.guardarPerfilesCuidados(perfilesCuidadosDTO);
        } catch (RuntimeException r) {
            // The exception message becomes the reply text and the HTTP status stays successful. A
            // RuntimeException without a message yields a null text.
            return new RespuestaGenerica(0,r.getMessage());
        }

    }
    /**
     * Shares its body type with the profile save above; only the service method called differs.
     */
    @RequestMapping(value = "/guardarCuidadosPerfil", method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE
    })
    public @ResponseBody
    RespuestaGenerica guardarCuidadosPerfil(HttpServletRequest request, @RequestBody PerfilesCuidadosDTO perfilesCuidadosDTO, HttpServletResponse response) {
        try{

            return perfilesCuidadosService.guardarCuidadosPerfil(perfilesCuidadosDTO);
        } catch (RuntimeException r) {
            return new RespuestaGenerica(0,r.getMessage());
        }

    }
    @RequestMapping(value = "/eliminarCuidadosDetalle", method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE
    })
    public @ResponseBody RespuestaGenerica eliminarCuidadosDetalle(@RequestBody PerfilesCuidadosDTO perfilesCuidadosDTO, HttpServletRequest request, HttpServletResponse response){
        try {

            // The delete answers with whatever the service returns, or with code 0 and the message
            // if the service throws a RuntimeException.
            return perfilesCuidadosService.eliminarCuidadosDetalle(perfilesCuidadosDTO);

        } catch (RuntimeException r) {
            return new RespuestaGenerica(0,r.getMessage());
        }

    }
    @RequestMapping(value = "/obtenerPerfiles", method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE
    })
    public @ResponseBody RespuestaGenerica obtenerPerfiles(@RequestBody PerfilesCuidadosDTO perfilesCuidadosDTO, HttpServletRequest request, HttpServletResponse response){
        try {

            // The listing is driven by the posted DTO, so the filter comes from the body rather
            // than from query parameters.
            return perfilesCuidadosService.obtenerPerfiles(perfilesCuidadosDTO);

        } catch (RuntimeException r) {
            return new RespuestaGenerica(0,r.getMessage());
        }

    }
    @RequestMapping(value = "/obtenerPerfilesDetalle", method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE
    })
    public @ResponseBody RespuestaGenerica obtenerPerfilesDetalle(@RequestBody PerfilesCuidadosDTO dto, HttpServletRequest request, HttpServletResponse response){
        // Without a try/catch, a RuntimeException here reaches Spring's error handling instead of
        // becoming a code 0 reply.
        return perfilesCuidadosService.obtenerPerfilesCuidadosDetalle(dto);
    }
    @RequestMapping(value = "/editarNombrePerfil", method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE
    })
    public @ResponseBody RespuestaGenerica editarNombrePerfil(HttpServletRequest request, @RequestBody PerfilesCuidadosDTO dto, HttpServletResponse response){
        try {

            // The rename follows the same catch pattern, so a failed rename still returns a normal
            // response body with code 0.
            return perfilesCuidadosService.editarNombrePerfil(dto);

        } catch (RuntimeException r) {
            return new RespuestaGenerica(0,r.getMessage());
        }

    }


}
