/*
 * Exposes POST endpoints under /convenioDetalleEvento that take a JSON body, pass it to
 * PacConvenioDetalleEventoService and return the service's RespuestaGenerica as JSON. The
 * controller keeps no state beyond the injected service and a logger, so requests are independent
 * and need no call order. The insert, edit and copy endpoints wrap the service call and turn any
 * Exception into a RespuestaGenerica with code 0 and the exception message. The list and delete
 * endpoints let exceptions reach Spring's own error handling.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.admin.mdb.service.PacConvenioDetalleEventoService;
import com.talvemex.his.mdb.dto.PacConvenioDetalleEventoAgregarDTO;
import com.talvemex.his.mdb.dto.PacConvenioDetalleEventoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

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
@RequestMapping("/convenioDetalleEvento")
public class PacConvenioDetalleEventoController {
    /**
     * Final and set once through constructor injection, so every request goes through the same
     * service instance.
     */
    private final PacConvenioDetalleEventoService pacConvenioDetalleEventoService;
    private static final Log logger = LogFactory.getLog(PacConvenioDetalleEventoController.class);

    @Autowired
    public PacConvenioDetalleEventoController(PacConvenioDetalleEventoService pacConvenioDetalleEventoService) {
        this.pacConvenioDetalleEventoService = pacConvenioDetalleEventoService;
    }

    /**
     * The listing is keyed only by the convenioAseguradoraId of the posted DTO; any other field
     * sent in the body has no effect on this call.
     */
    @RequestMapping(value = "/lConvenioDetalleEvento", method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE })
    public @ResponseBody
    RespuestaGenerica lConvenioDetalleEvento(@RequestBody PacConvenioDetalleEventoDTO pacConvenioDetalleEventoDTO , HttpServletRequest request, HttpServletResponse response) {
        logger.info("--------------> OBTENIENDO EL CATALOGO convenioDetalleEvento ");

        return pacConvenioDetalleEventoService.lConvenioDetalleE(pacConvenioDetalleEventoDTO.getConvenioAseguradoraId());
    }

    /**
     * The insert takes the Agregar DTO type, unlike edit and delete. The declared reflection
     * exceptions never leave this method, because the catch below absorbs them along with every
     * other Exception.
     */
    @RequestMapping(value = "/altaConvenioDetalleEvento", method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE })
    public @ResponseBody
    RespuestaGenerica altaConvenioDetalleEvento(@RequestBody PacConvenioDetalleEventoAgregarDTO convenioDetalleEventoAgregarDTO, HttpServletRequest request, HttpServletResponse response) throws IllegalAccessException, InvocationTargetException {
        logger.info("--------------> Insertando registros convenioDetalle y convenioDetalleEvento");
        try{
            return pacConvenioDetalleEventoService.altaConvenioDetalleEvento(convenioDetalleEventoAgregarDTO);
        }catch (Exception e){
            logger.error("Error al insertar convenioDetalleEvento", e);
            // Failure is reported inside a normal response body, with code 0 and the raw exception
            // message, so a client has to inspect the payload and not the HTTP status. An
            // exception without a message yields a null text.
            return new RespuestaGenerica(0, e.getMessage());
        }
    }

    /**
     * The body is the plain DTO. With no try/catch here, a service exception propagates to Spring
     * instead of becoming a code 0 reply as it does for insert and edit.
     */
    @RequestMapping(value = "/eliminarConvenioDetalleEvento", method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE })
    public @ResponseBody
    RespuestaGenerica eliminarConvenioDetalleEvento(@RequestBody PacConvenioDetalleEventoDTO convenioDetalleEventoAgregarDTO, HttpServletRequest request, HttpServletResponse response) {
        logger.info("-------------------> ELIMINAR registro de convenioAseguradora");
        return pacConvenioDetalleEventoService.eliminarConvenioDetalleEvento(convenioDetalleEventoAgregarDTO);
    }

    @RequestMapping(value = "/editarConvenioDetalleEvento", method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE })
    public @ResponseBody
    RespuestaGenerica editarConvenioDetalleEvento(@RequestBody PacConvenioDetalleEventoDTO convenioDetalleEventoDTO, HttpServletRequest request, HttpServletResponse response) throws IllegalAccessException, InvocationTargetException {
        logger.info("-------------------> EDITAR registro de convenioDetalleEvento");
        try{
            return pacConvenioDetalleEventoService.editarConvenioDetalleEvento(convenioDetalleEventoDTO);
        }catch (Exception e){
            logger.error("Error al editar convenioDetalleEvento", e);
            return new RespuestaGenerica(0, e.getMessage());
        }
    }
    /**
     * Accepts a JSON array and hands the whole list to the service in one call. An empty array is
     * passed through as an empty list, so what happens then depends on the service.
     */
    @RequestMapping(value = "/copiarConvenioDetalleEvento", method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE })
    public @ResponseBody
    RespuestaGenerica copiarConvenioDetalleEvento(@RequestBody List<PacConvenioDetalleEventoAgregarDTO> listakeys, HttpServletRequest request, HttpServletResponse response) throws IllegalAccessException, InvocationTargetException {
        logger.info("--------------> Insertando registros convenioDetalle y convenioDetalleEvento");
        try{
            return pacConvenioDetalleEventoService.copiarConvenioDetalleEvento(listakeys);
        }catch (Exception e){
            logger.error("Error al copiar convenioDetalleEvento", e);
            return new RespuestaGenerica(0, e.getMessage());
        }
    }

}
