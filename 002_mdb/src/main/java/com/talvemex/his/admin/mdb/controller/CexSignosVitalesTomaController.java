/*
 * Exposes POST endpoints under /Core/SignosVitalesToma that query and save vital-sign takings,
 * each returning the service's RespuestaGenerica as JSON. Every handler logs a banner and hands
 * the request-body DTO unchanged to the injected service. One handler chooses among three service
 * queries by the DTO's event type. The save handler first asks the role-access DAO for permission
 * 26. The only state is the two collaborators set once in the constructor, so requests share
 * nothing else.
 */
package com.talvemex.his.admin.mdb.controller;

import static org.springframework.http.MediaType.APPLICATION_JSON_VALUE;

import com.talvemex.his.mdb.Core.dao.AccesoRolesDAO;
import com.talvemex.his.mdb.CEX.services.CexSignosVtalesTomaService;
import com.talvemex.his.mdb.CEX.dto.CexSignosVitalesTomaDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/Core/SignosVitalesToma")
public class CexSignosVitalesTomaController {

    /**
     * One logger shared by all handlers; they write only fixed info banners, never request
     * contents.
     */
    private final static Log logger = LogFactory.getLog(CexSignosVitalesTomaController.class);

    /**
     * Runs every query and the save; the controller adds no logic beyond routing and the
     * permission check.
     */
    private final CexSignosVtalesTomaService cexSignosVtalesTomaService;
    /**
     * Consulted only by the save endpoint, to decide whether the caller may store takings.
     */
    private final AccesoRolesDAO accesoRoles;

    /**
     * Constructor injection lets both collaborators be final and set before any request arrives.
     */
    @Autowired
    public CexSignosVitalesTomaController(CexSignosVtalesTomaService cexSignosVtalesTomaService,
            AccesoRolesDAO accesoRoles) {
        this.accesoRoles = accesoRoles;
        this.cexSignosVtalesTomaService = cexSignosVtalesTomaService;
    }

    // Tipo de evento 6: hospitalizacion, 3: urgencias, cualquier otro: consulta externa
    @RequestMapping(value = "/obtener-Modulo", method = RequestMethod.POST, produces = {APPLICATION_JSON_VALUE})
    @ResponseBody
    public RespuestaGenerica ObtenerSignosVitalesModulo(
            @RequestBody CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO) {
        logger.info("############# Obtener Signos Vitales #####################");
        // The checks run in order and the else branch makes the same call as /obtener-CEX. For
        // example, tipoEvento 6 returns the /obtener-HSP result, 3 returns the /obtener-URG
        // result, and 1 returns the /obtener-CEX result.
        if (cexSignosVitalesTomaDTO.getTipoEvento() == 6) {
            return this.cexSignosVtalesTomaService
                    .obtenerSignosHospitalizacion(cexSignosVitalesTomaDTO);
        } else if (cexSignosVitalesTomaDTO.getTipoEvento() == 3) {
            return this.cexSignosVtalesTomaService.obtenerSignosUrgencias(cexSignosVitalesTomaDTO);
        } else {
            return cexSignosVtalesTomaService
                    .obtenerSignosVitalesDTO(cexSignosVitalesTomaDTO);
        }
    }

    @RequestMapping(value = "/obtener-CEX", method = RequestMethod.POST, produces = {APPLICATION_JSON_VALUE})
    @ResponseBody
    public RespuestaGenerica ObtenerSignosVitales(
            @RequestBody CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO) {
        logger.info("############# Obtener Signos Vitales #####################");
        // Always runs the general query and never inspects tipoEvento.
        return cexSignosVtalesTomaService.obtenerSignosVitalesDTO(cexSignosVitalesTomaDTO);
    }

    @RequestMapping(value = "/obtener-HSP", method = RequestMethod.POST, produces = {APPLICATION_JSON_VALUE})
    @ResponseBody
    public RespuestaGenerica obtenerSignosHospitalizacion(
            @RequestBody CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO) {
        logger.info("############# Obtener Signos Vitales hospitalizacion #####################");
        // Same result as /obtener-Modulo with tipoEvento 6, but this endpoint ignores the field.
        return cexSignosVtalesTomaService.obtenerSignosHospitalizacion(cexSignosVitalesTomaDTO);
    }

    @RequestMapping(value = "/obtener-HSPEDADES", method = RequestMethod.POST, produces = {APPLICATION_JSON_VALUE})
    @ResponseBody
    public RespuestaGenerica obtenerSignosHospitalizacioneDADES(
            @RequestBody CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO) {
        logger.info("############# Obtener Signos Vitales hospitalizacion #####################");
        // Calls a different service method from /obtener-HSP, though it accepts the same DTO
        // shape.
        return cexSignosVtalesTomaService.obtenerSignosHospitalizacioneDADES(cexSignosVitalesTomaDTO);
    }

    @RequestMapping(value = "/obtener-URG", method = RequestMethod.POST, produces = {APPLICATION_JSON_VALUE})
    @ResponseBody
    public RespuestaGenerica obtenerSignosUrgencias(
            @RequestBody CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO) {
        logger.info("############# Obtener Signos Vitales hospitalizacion #####################");
        // Same result as /obtener-Modulo with tipoEvento 3, without reading the field.
        return cexSignosVtalesTomaService.obtenerSignosUrgencias(cexSignosVitalesTomaDTO);
    }

    /**
     * The body is a JSON array, so several takings are stored in one request.
     */
    @RequestMapping(value = "/toma/Guardar", method = RequestMethod.POST, produces = {APPLICATION_JSON_VALUE})
    @ResponseBody
    public RespuestaGenerica guardarCexSignoVitalToma(
            @RequestBody List<CexSignosVitalesTomaDTO> cexSignosVitalesTomaDTO) {
        logger.info("############# guardar Signos Vitales toma  #####################");
        // Permission 26 is checked before the service is called. When validarFS returns false
        // nothing is saved, and the caller still gets a normal JSON body carrying the ERROR status
        // instead of an HTTP error code.
        if (accesoRoles.validarFS(26)) {
            return cexSignosVtalesTomaService.guardarCexSignoVitalToma(cexSignosVitalesTomaDTO);
        }
        return new RespuestaGenerica(EstatusResponse.ERROR.getEstatus(),
                "No cuenta con credenciales suficientes para la acci\u00f3n solicitada");
    }

    @RequestMapping(value = "/ultimaToma/obtener", method = RequestMethod.POST, produces = {APPLICATION_JSON_VALUE})
    @ResponseBody
    public RespuestaGenerica obtenerSignosVitalesUltimaToma(
            @RequestBody CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO) {
        logger.info("############# obtener Signos Vitales ultima toma  #####################");
        // Selection of the latest taking is done in the service from the DTO's fields.
        return cexSignosVtalesTomaService.obtenerSignosVitalesUltimaToma(cexSignosVitalesTomaDTO);
    }

    @RequestMapping(value = "/historico/obtener", method = RequestMethod.POST, produces = {APPLICATION_JSON_VALUE})
    @ResponseBody
    public RespuestaGenerica obtenerSignosVitalesaByFecha(
            @RequestBody CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO) {
        logger.info("############# obtener Signos Vitales por fecha #####################");
        // Any date criteria travel inside the DTO; the controller does not read or check them.
        return cexSignosVtalesTomaService.obtenerSignosVitalesaByFecha(cexSignosVitalesTomaDTO);
    }

    @RequestMapping(value = "/otros/obtener-CEX", method = RequestMethod.POST, produces = {APPLICATION_JSON_VALUE})
    @ResponseBody
    public RespuestaGenerica obtenerOtrosSignosVitales(
            @RequestBody CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO) {
        logger.info("############# Obtener otros Signos Vitales #####################");
        // Goes to a different service method from /otros/obtener-bqr, though both take the same
        // DTO.
        return cexSignosVtalesTomaService.obtenerOtrosSignosVitales(cexSignosVitalesTomaDTO);
    }

    @RequestMapping(value = "/otros/obtener-bqr", method = RequestMethod.POST, produces = {APPLICATION_JSON_VALUE})
    @ResponseBody
    public RespuestaGenerica obtenerOtrosSignosVitalesBQR(
            @RequestBody CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO) {
        logger.info("############# Obtener otros Signos Vitales #####################");
        return cexSignosVtalesTomaService.obtenerOtrosSignosVitalesBQR(cexSignosVitalesTomaDTO);
    }

    @RequestMapping(value = "/bqr/obtener", method = RequestMethod.POST, produces = {APPLICATION_JSON_VALUE})
    @ResponseBody
    public RespuestaGenerica obtenerSignosVitalesBQR(
            @RequestBody CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO) {
        logger.info("############# Obtener otros Signos Vitales #####################");
        // Returns the main BQR signs; /otros/obtener-bqr returns the other signs.
        return cexSignosVtalesTomaService.obtenerSignosVitalesBQR(cexSignosVitalesTomaDTO);
    }

    /**
     * The path has no leading slash, but Spring joins it to the class prefix to form
     * /Core/SignosVitalesToma/bqr/ultimaToma/obtener.
     */
    @RequestMapping(value = "bqr/ultimaToma/obtener", method = RequestMethod.POST, produces = {APPLICATION_JSON_VALUE})
    @ResponseBody
    public RespuestaGenerica obtenerSignosVitalesUltimaTomaBqr(
            @RequestBody CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO) {
        logger.info("############# obtener Signos Vitales ultima toma  #####################");
        // BQR counterpart of /ultimaToma/obtener, served by its own service method.
        return cexSignosVtalesTomaService.obtenerSignosVitalesUltimaTomaBqr(cexSignosVitalesTomaDTO);
    }

}
