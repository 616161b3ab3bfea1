/*
 * Exposes POST endpoints under /profesionalesRol that return JSON. They read, assign and remove a
 * professional's roles, and list the hospitals linked to a professional. Every handler passes its
 * request body, or values taken from it, straight to ProfesionalRolService and returns that
 * service's RespuestaGenerica unchanged. No handler here catches exceptions, so a failure inside
 * the service goes to Spring's error handling instead of becoming a RespuestaGenerica. The only
 * state is the injected service.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.admin.mdb.service.ProfesionalRolService;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.ProfesionalRolDTO;
import com.talvemex.his.mdb.dto.adm.UsuarioDTO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/profesionalesRol")
public class ProfesionalRolController {

    /**
     * Final and set only by the constructor, so a controller instance always has its service once
     * Spring has built it.
     */
    private final ProfesionalRolService profesionalRolService;

    @Autowired
    public ProfesionalRolController(ProfesionalRolService profesionalRolService) {
        this.profesionalRolService = profesionalRolService;
    }


    @ResponseBody
    @RequestMapping(value = "/obtenerRoles", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica obtenerRoles(@RequestBody ProfesionalRolDTO profesionalRolDTO) {
        return profesionalRolService.obtenerRolesProfesional(profesionalRolDTO);
    }

    @ResponseBody
    @RequestMapping(value = "/insertaRol", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica insertaRol(@RequestBody ProfesionalRolDTO profesionalRolDTO) {
        return profesionalRolService.asignarPersonalRol(profesionalRolDTO);
    }

    @ResponseBody
    @RequestMapping(value = "/eliminaRol", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica eliminaRol(@RequestBody ProfesionalRolDTO profesionalRolDTO) {
        return profesionalRolService.eliminarProfesioanlRol(profesionalRolDTO);
    }

    @ResponseBody
    @RequestMapping(value = "/obtenerRolesHospital", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica obtenerRolesHospital(@RequestBody ProfesionalRolDTO profesionalRolDTO) {
        // Only the hospital id and the professional id are read from the body; the service call
        // ignores every other field of the DTO.
        return profesionalRolService.obtenerRolesHospital(profesionalRolDTO.getIdHospital(), profesionalRolDTO.getIdProfesional());
    }


    /**
     * Unlike the previous endpoint, this one hands the whole DTO to the service, so the service
     * decides which fields matter.
     */
    @ResponseBody
    @RequestMapping(value = "/hospitalesProfesional/listar", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica obtenerHospitalProfesional(@RequestBody ProfesionalRolDTO profesionalRolDTO) {
        return profesionalRolService.obtenerHospitalesProfesional(profesionalRolDTO);
    }

    /**
     * Takes the same body shape as the listing above, but the Activos path routes it to a separate
     * service method.
     */
    @ResponseBody
    @RequestMapping(value = "/hospitalesProfesionalActivos/listar", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica obtenerHospitalProfesionalActivos(@RequestBody ProfesionalRolDTO profesionalRolDTO) {
        return profesionalRolService.obtenerHospitalesProfesionalActivos(profesionalRolDTO);
    }

    @ResponseBody
    @RequestMapping(value = "/obtenerXUsername", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica obtenerXUsername(@RequestBody UsuarioDTO usuarioProfesionalDTO) {
        // The body is bound as a UsuarioDTO, not a ProfesionalRolDTO, and only its username
        // reaches the service.
        return profesionalRolService.obtenerXUsername(usuarioProfesionalDTO.getUsername());
    }

}
