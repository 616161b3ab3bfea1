/*
 * Exposes POST endpoints under /aseguradora that return JSON for the insurer catalogue,
 * insurer-to-hospital links and insurer addresses, and hands each request to
 * AdmCatAseguradoraService, returning its RespuestaGenerica. The insert, edit, address create,
 * address delete and address list endpoints first copy the authenticated user name from
 * SecurityContextHolder onto the DTO, so the service sees the session user rather than any value
 * the client sent. Those same endpoints catch exceptions, log them and reply with code 0 and a
 * message. eliminarAseguradora catches any Throwable and does not read the user. The other
 * endpoints pass the body straight through, so service exceptions reach Spring's error handling.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.admin.mdb.service.AdmCatAseguradoraService;
import com.talvemex.his.mdb.dto.AdmCatAseguradoraDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AgenteDireccionDTO;

import java.lang.reflect.InvocationTargetException;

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

/**
 * RestController makes each return value the response body; the class-level mapping prefixes every
 * path below with /aseguradora.
 */
@RestController
@RequestMapping(value="/aseguradora")
public class AdmCatAseguradoraController {
    /**
     * Static, so one logger is shared by all instances of this controller.
     */
    private final static Log logger = LogFactory.getLog(AdmCatAseguradoraController.class);
    /**
     * Final and set once through the constructor; every endpoint depends on it being present.
     */
    private final AdmCatAseguradoraService admCatAseguradoraService;

    /**
     * Constructor injection: Spring supplies the service when it creates the controller.
     */
    @Autowired
    public AdmCatAseguradoraController(AdmCatAseguradoraService admCatAseguradoraService) {
        this.admCatAseguradoraService = admCatAseguradoraService;
    }
//OBTENCION DE LA LISTA GENERAL DE ASEGURADORAS
@RequestMapping(value="/obtenCatalogoAseguradora", method= RequestMethod.POST, produces= MediaType.APPLICATION_JSON_VALUE)
@ResponseBody
public RespuestaGenerica obtenCatalogoAseguradora(HttpServletRequest request, HttpServletResponse response)
{logger.info("#############  OBTENIENDO EL CATALOGO DE prestaciones 2  #####################");
    // Not wrapped in a try block, so an exception from the service leaves this method and is
    // handled by Spring rather than turned into a code-0 reply.
    return admCatAseguradoraService.listaCatAseguradora();}

    //LISTA DE ASEGURADORAS POR HOSPITAL
    @RequestMapping(value="/AsegPorHospital/obtener", method= RequestMethod.POST, produces= MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    public RespuestaGenerica listaCatAseguradoraPorHospital(@RequestBody Integer hospitalId, HttpServletRequest request)
    {return admCatAseguradoraService.listaCatAseguradoraPorHospital(hospitalId);}

    /**
     * The body is a bare JSON number, e.g. a body of 5 binds asegHospId to 5; like the two
     * endpoints above and the one below, nothing is caught here.
     */
    @RequestMapping(value="/AsegPorHospital/eliminar", method= RequestMethod.POST, produces= MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    public RespuestaGenerica eliminarAsegHosp(@RequestBody Integer asegHospId, HttpServletRequest request)
    {return admCatAseguradoraService.eliminarAsegHosp(asegHospId);}



    //DIRECCION DE LA ASEGURADORA
    @RequestMapping(value="/direccion/obtener", method= RequestMethod.POST, produces= MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    public RespuestaGenerica direccionAseguradora(@RequestBody Integer aseguradoraId, HttpServletRequest request)
    {return admCatAseguradoraService.direccionAseguradora(aseguradoraId);}

    //AGREGAR ASEGURADORA A HOSPITAL
    @RequestMapping(value="/AsegPorHospital/agregar", method= RequestMethod.POST, produces= MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    public RespuestaGenerica agregarAsegHosp(@RequestBody AdmCatAseguradoraDTO AdmCatAseguradoraDTO, HttpServletRequest request)
    {return admCatAseguradoraService.agregarAsegHosp(AdmCatAseguradoraDTO);}

    ///////////////////////////////////////////////////////////////
    //CATALOGO DE ASEGURADORAS
        //-------------- insertar ------------------------------
        @RequestMapping(value="/insertarAseguradora", method= RequestMethod.POST, produces= MediaType.APPLICATION_JSON_VALUE)
        @ResponseBody
        public RespuestaGenerica insertarAseguradora(@RequestBody AdmCatAseguradoraDTO AdmCatAseguradoraDTO, HttpServletRequest request, HttpServletResponse response){
            // The service is called only after the user name has been set on the DTO; reordering
            // these steps would send the record without the session user.
            logger.info("----------> guardando REGISTRO A CAT ASEGURADORA <----------");
            // Stays null until the service replies. If any step below throws, the error is
            // logged and the client receives code 0 with an error message.
            RespuestaGenerica respuesta=null;
            try{
                //obtener el usuario de la sesion here
                Authentication auth = SecurityContextHolder.getContext().getAuthentication();
                // Overwrites any user sent in the body with the authenticated name. With no
                // authentication in the context this throws, and the method returns an error response.
                String name = auth.getName(); //get logged in username
                // The user goes into usuarioRegistro on the insurer DTO.
                AdmCatAseguradoraDTO.setUsuarioRegistro(name);

                // The service reply is returned unchanged on success.
                respuesta =admCatAseguradoraService.altaAseguradora(AdmCatAseguradoraDTO);
            }
            catch (Exception e){
                logger.error("Error al guardar la aseguradora", e);
                // Code 0 with a fixed message is what the client sees for any exception in the
                // block above, including a failure in the service.
                respuesta = new RespuestaGenerica(0,"No pudimos guardar la aseguradora");
            }
            // Holds either the service reply or the code-0 error reply; the catch always assigns
            // it, so it is never null here.
            return respuesta;
        }
    //-------------- fin insertar ---------------------------

    // -------------- editar ---------------------------
    @RequestMapping(value="/editarAseguradora", method= RequestMethod.POST, produces= MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    public RespuestaGenerica editarAseguradora(@RequestBody AdmCatAseguradoraDTO AdmCatAseguradoraDTO, HttpServletRequest request, HttpServletResponse response) throws IllegalAccessException, InvocationTargetException {
        // Same shape as insertarAseguradora: stamp the user, call the service, and convert any
        // exception into a code-0 reply.
        logger.info("############# actualizando EL CATALOGO DE prestaciones 2  #####################");
        // Stays null only until the try block or the catch assigns it.
        RespuestaGenerica respuesta=null;
        try{
            //obtener el usuario de la sesion here
            Authentication auth = SecurityContextHolder.getContext().getAuthentication();
            // Throws if the security context has no authentication, which the catch below turns
            // into the update error reply.
            String name = auth.getName(); //get logged in username
            // On edit the session user is also written to usuarioRegistro, replacing whatever the
            // body carried.
            AdmCatAseguradoraDTO.setUsuarioRegistro(name);
            // The service receives the DTO only after the user has been stamped.
            respuesta =admCatAseguradoraService.modificarAseguradora(AdmCatAseguradoraDTO);
        }
        catch (Exception e){
            logger.error("Error al actualizar la aseguradora", e);
            // Code 0 tells the client the update failed; the exception details stay in the log.
            respuesta = new RespuestaGenerica(0,"No pudimos actualizar la aseguradora");
        }
        return respuesta;
    }
    //-------------- fin de editar ---------------------------
        //--------------------------- eliminar -------------------
        @RequestMapping(value="/eliminarAseguradora", method= RequestMethod.POST, produces= MediaType.APPLICATION_JSON_VALUE)
        @ResponseBody
        public RespuestaGenerica eliminarAseguradora(@RequestBody AdmCatAseguradoraDTO AdmCatAseguradoraDTO, HttpServletRequest request, HttpServletResponse response){
            logger.info("######## ELIMINAR UNA aseguradora ###############");
            // No user is stamped here. Every Throwable, including Errors, yields the same code-0
            // reply, which gives the record being used elsewhere as the reason, and nothing is
            // logged.
            try { return admCatAseguradoraService.eliminarAseguradora(AdmCatAseguradoraDTO);
            } catch (Throwable throwable) { return new RespuestaGenerica(0,"No pudimos eliminar la aseguradora debido a que está siendo utilizada en otros apartados del sistema"); }
        }
        //--------------------------- fin de eliminar -------------------


    //-------------------------------------//CATALOGO DE DIRECCIONES//

        //--------------------------- alta dIRECCION  -------------------
        @RequestMapping(value="/altaDireccion", method= RequestMethod.POST, produces= MediaType.APPLICATION_JSON_VALUE)
        @ResponseBody
        public RespuestaGenerica altaDireccion(@RequestBody AgenteDireccionDTO AgenteDireccionDTO, HttpServletRequest request, HttpServletResponse response){
            logger.info("######## ALTA DIRECCION ###############");
            RespuestaGenerica respuesta=null;
            try{
                //obtener el usuario de la sesion here
                Authentication auth = SecurityContextHolder.getContext().getAuthentication();
                String name = auth.getName(); //get logged in username
                // Address DTOs carry the user in usuarioCve, unlike the insurer DTO, which uses
                // usuarioRegistro.
                AgenteDireccionDTO.setUsuarioCve(name);
                // Reached only after the user name is set; a missing authentication skips this
                // call and goes to the catch.
                respuesta =admCatAseguradoraService.altaDireccion(AgenteDireccionDTO);
            }
            catch (Exception e){
                logger.error("Error al guardar la direccion", e);
                // Code 0 with a fixed message; the cause is only in the log.
                respuesta = new RespuestaGenerica(0,"No pudimos guardar la direccion");
            }
            return respuesta;
        }
        //--------------------------- FIN DE alta dIRECCION  -------------------
    //--------------------------- MODIFICA  DIRECCION -------------------

    @RequestMapping(value="/modificaDireccion", method= RequestMethod.POST, produces= MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    public RespuestaGenerica modificaDireccion(@RequestBody AgenteDireccionDTO AgenteDireccionDTO){
        // Unlike the other address endpoints, this one neither stamps the session user nor catches
        // exceptions, so a service failure propagates to Spring.
        return admCatAseguradoraService.modificaDireccion(AgenteDireccionDTO);
    }
    //--------------------------- FIN DE MODIFICA  DIRECCION-------------------
    //--------------------------- ELIMINA  DIRECCION -------------------
    @RequestMapping(value="/eliminaDireccion", method= RequestMethod.POST, produces= MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    public RespuestaGenerica eliminaDireccion(@RequestBody AgenteDireccionDTO AgenteDireccionDTO, HttpServletRequest request, HttpServletResponse response){
        logger.info("######## ELIMINA DIRECCION ###############");
        RespuestaGenerica respuesta=null;
        try{
            //obtener el usuario de la sesion here
            Authentication auth = SecurityContextHolder.getContext().getAuthentication();
            String name = auth.getName(); //get logged in username
            // Before deletion the session user is placed in usuarioCve, so the service receives it
            // with the delete request.
            AgenteDireccionDTO.setUsuarioCve(name);
            // Only reached when authentication is present; otherwise the catch produces the error
            // reply.
            respuesta =admCatAseguradoraService.eliminaDireccion(AgenteDireccionDTO);
        }
        catch (Exception e){
            logger.error("Error al eliminar la direccion", e);
            // Code 0 with a fixed message; details are only in the log.
            respuesta = new RespuestaGenerica(0,"No pudimos eliminar la direccion");
        }
        return respuesta;
    }
    //--------------------------- fin DE ELIMINA  DIRECCION -------------------
    //--------------------------- LISTA TODAS LAS  DIRECCION -------------------

    @RequestMapping(value="/listaDireccion", method= RequestMethod.POST, produces= MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    public RespuestaGenerica listaDireccion(@RequestBody AgenteDireccionDTO AgenteDireccionDTO, HttpServletRequest request, HttpServletResponse response){
        // Listing also goes through the user-stamping path, so it fails with the error reply when
        // there is no authentication.
        logger.info("######## LISTA DIRECCION ###############");
        RespuestaGenerica respuesta=null;
        try{
            //obtener el usuario de la sesion here
            Authentication auth = SecurityContextHolder.getContext().getAuthentication();
            String name = auth.getName(); //get logged in username
            // The list request carries the session user in usuarioCve before the service call.
            AgenteDireccionDTO.setUsuarioCve(name);
            // Returns whatever the service produces for this DTO.
            respuesta =admCatAseguradoraService.listaDireccion(AgenteDireccionDTO);
        }
        catch (Exception e){
            logger.error("Error al obtener la lista de direcciones", e);
            // Code 0 with a fixed message when stamping the user or the service call throws.
            respuesta = new RespuestaGenerica(0,"No pudimos obtener la lista de direcciones");
        }
        return respuesta;
    }
//--------------------------- fin lISTA TODAS LAS  DIRECCION -------------------




}
