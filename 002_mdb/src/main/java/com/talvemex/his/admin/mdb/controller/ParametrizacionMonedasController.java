/*
 * Serves the currency catalogue over POST endpoints under /monedas: one lists entries and three
 * change them, each delegating to ParametrizacionMonedasService. Each changing endpoint first
 * reads the authenticated principal from Spring Security's SecurityContextHolder and casts it to
 * UsuarioAdminDTO. It admits the caller when the eighth character of the permission string parses
 * to 1, or when the root flag equals 1. Save and update then stamp the DTO with the logged-in user
 * name and the current time before delegating, and turn any exception into a fixed error reply
 * with code 0. Delete runs without a try/catch.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.admin.mdb.model.dto.UsuarioAdminDTO;
import com.talvemex.his.admin.mdb.service.ParametrizacionMonedasService;
import com.talvemex.his.mdb.dto.NomCatMonedasDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/monedas")
public class ParametrizacionMonedasController {
    private static final Log logger = LogFactory.getLog(ParametrizacionMonedasController.class);

    /**
     * Injected by Spring straight into the field rather than through a constructor.
     */
    @Autowired
    private ParametrizacionMonedasService parametrizacionMonedasService;

    /**
     * Lists with no permission check and no request body.
     */
    @RequestMapping(value = "/obtenerpmonedas", method = RequestMethod.POST,produces = { MediaType.APPLICATION_JSON_VALUE
    })
    public @ResponseBody
    RespuestaGenerica obtenMonedas( HttpServletRequest request, HttpServletResponse response) throws InvocationTargetException, IllegalAccessException {
        logger.info("######## COMIENZA BUSQUEDA DE MONEDAS ###############");
        return parametrizacionMonedasService.obtenMonedas();
    }
    @RequestMapping(value = "/guardartipomonedas", method = RequestMethod.POST,produces = { MediaType.APPLICATION_JSON_VALUE
    })
    public @ResponseBody RespuestaGenerica guardarTipoMonedas(HttpServletRequest request,@RequestBody NomCatMonedasDTO nomCatMonedasDTO, HttpServletResponse response){
        logger.info("######## COMIENZA GUARDAR descuento roles ###############");
        // Only the catch ever assigns this, because the success and denial paths return early.
        RespuestaGenerica respuesta = null;
        try {
            Authentication auth = SecurityContextHolder.getContext().getAuthentication();
            UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();

            // Index 7 is the eighth character. For a permission string such as "00000001", the
            // character '1' parses to 1 and grants access, while a root value of 1 grants access
            // whatever the string holds. A string shorter than eight characters, or a non-digit at
            // that position, throws, and the catch below turns that into the generic error reply.
            if (Integer.parseInt(String.valueOf(usuario.getPermisos().charAt(7)))==1
                    || usuario.getRoot() == 1) {
                String name = auth.getName(); //get logged in username
                // User and date are set on the server, so any values the client sent for these two
                // fields are replaced.
                nomCatMonedasDTO.setUsuarioRegistro(name);
                nomCatMonedasDTO.setFechaRegistro(new Date());
                return  parametrizacionMonedasService.guardarTipoMonedas(nomCatMonedasDTO);
            } else {
                return new RespuestaGenerica(0, "No cuenta con los permisos para realizar esta acción");
            }
        }catch (Exception e){
            logger.error("Error al guardar tipo monedas", e);
            respuesta = new RespuestaGenerica(0, "Error al guardar tipo monedas");
        }
        return respuesta;
    }

    @RequestMapping(value = "/eliminartipomonedas", method = RequestMethod.POST,produces = { MediaType.APPLICATION_JSON_VALUE
    })
    public @ResponseBody RespuestaGenerica eliminarTipoMonedas(@RequestBody NomCatMonedasDTO nomCatMonedas, HttpServletRequest request, HttpServletResponse response){
        Authentication auth = SecurityContextHolder.getContext().getAuthentication();
        UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
        // The same rule in negated form: the call is refused only when the character is not 1 and
        // root is not 1 as well. This method has no try/catch, so a short permission string or a
        // missing principal raises an exception out of the controller.
        if (Integer.parseInt(String.valueOf(usuario.getPermisos().charAt(7))) != 1
                && usuario.getRoot()!=1) {
            return  new RespuestaGenerica(0,"No cuenta con los permisos para realizar esta acción");
        }
        logger.info("############# eliminando hospital tipo expediente #####################");
        return parametrizacionMonedasService.eliminarTipoMonedas(nomCatMonedas);
    }
    @RequestMapping(value = "/actualizartipomonedas", method = RequestMethod.POST,produces = { MediaType.APPLICATION_JSON_VALUE
    })
    public @ResponseBody RespuestaGenerica actualizarTipoMonedas(@RequestBody NomCatMonedasDTO nomCatMonedasDTO, HttpServletRequest request, HttpServletResponse response){
        logger.info("######## ACTUALIZAR tipo monedas ###############");
        RespuestaGenerica respuesta = null;
        try {
            Authentication auth = SecurityContextHolder.getContext().getAuthentication();
            UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
            if (Integer.parseInt(String.valueOf(usuario.getPermisos().charAt(7))) != 1
                    && usuario.getRoot()!=1) {
                return new RespuestaGenerica(0,"No cuenta con los permisos para realizar esta acción");
            }

            // The update writes the same registration fields as the save, so the current user and
            // time replace whatever the client sent in them.
            String name = auth.getName(); //get logged in username
            nomCatMonedasDTO.setUsuarioRegistro(name);

            nomCatMonedasDTO.setFechaRegistro(new Date());
            respuesta = parametrizacionMonedasService.actualizarTipoMonedas(nomCatMonedasDTO);

        } catch (Exception e) {
            logger.error("Error al actualizar tipo monedas", e);
            // The reply carries a fixed message; the exception details go only to the log.
            respuesta = new RespuestaGenerica(0, "Error al actualizar tipo monedas");
        }
        return respuesta;
    }

}
