/*
 * Exposes the study-battery and laboratory-test endpoints over HTTP and passes each request
 * straight to BateriaEstudiosService, which does all of the work. Each handler takes a JSON body,
 * or none, and returns the service's RespuestaGenerica unchanged as JSON. The controller keeps no
 * state of its own beyond the injected service. Only the save, edit and delete endpoints for a
 * single test catch a RuntimeException and turn it into a RespuestaGenerica, so calls from the
 * other endpoints let service errors leave the controller.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.admin.mdb.RespuestaGenerica;
import com.talvemex.his.admin.mdb.repositoryImpl.CatBateriaEstudiosDTO;
import com.talvemex.his.admin.mdb.service.BateriaEstudiosService;
import com.talvemex.his.mdb.Core.dto.CorePruebaAnalitosDTO;
import com.talvemex.his.mdb.dto.CatPrestaciones1DTO;
import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Every route below is POST, including the plain reads, and the RespuestaGenerica used here comes
 * from the admin.mdb package rather than the mdb.dto one used by the other controllers.
 */
@RequestMapping("/BateriaEstudios")
@RestController
public class BateriaEstudiosController {
    /**
     * Set once by the constructor and never reassigned, even though it is not declared final.
     */
    private BateriaEstudiosService bateriaEstudiosService;

    @Autowired
    public BateriaEstudiosController(BateriaEstudiosService bateriaEstudiosService) {
        this.bateriaEstudiosService = bateriaEstudiosService;
    }

    @ResponseBody
    @RequestMapping(value = "obtener/catalogoBateriaEstudios", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica obtenerCataBateriaEstudios() {
        // Takes no request body, so the service gets no filter from the client for this catalogue.
        return this.bateriaEstudiosService.obtenerCataBateriaEstudios();
    }

    @ResponseBody
    @RequestMapping(value = "obtener/catalogoPruebas", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica obtenerCatalogoPruebasByBateria(@RequestBody CatBateriaEstudiosDTO catBateriaEstudiosDTO) {
        return this.bateriaEstudiosService.obtenerCatalogoPruebasByBateria(catBateriaEstudiosDTO);
    }

    @ResponseBody
    @RequestMapping(value = "obtener/pruebas", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica obtenerPruebasAnalitosByHospital(@RequestBody CorePruebaAnalitosDTO pruebaAnalitosDTO) {
        return this.bateriaEstudiosService.obtenerPruebaAnalitosByHospital(pruebaAnalitosDTO);
    }

    @ResponseBody
    @RequestMapping(value = "obtener/prestacionesLab", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica obtenerPrestacionesLab(@RequestBody CatPrestaciones1DTO catPrestaciones1DTO) {
        // Only the hospitalId of the posted CatPrestaciones1DTO reaches the service, and any other
        // fields in the body are ignored.
        return this.bateriaEstudiosService.obtenPrestacionLaboratorio(catPrestaciones1DTO.getHospitalId());
    }

    @ResponseBody
    @RequestMapping(value = "obtener/producto", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica obtenerProducto(@RequestBody NomProductoPrestacionDTO nomProductoPrestacionDTO) {
        return this.bateriaEstudiosService.obtenerProducto(nomProductoPrestacionDTO);
    }

    /**
     * The URL sits under the obtener/ prefix, but the call goes to agregarBateriaPrestacion, so
     * clients add a prestación to a battery through this path.
     */
    @ResponseBody
    @RequestMapping(value = "obtener/agregarPrestacion", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica agregarBateriaPrestacion(@RequestBody CorePruebaAnalitosDTO pruebaAnalitosDTO) {
        return this.bateriaEstudiosService.agregarBateriaPrestacion(pruebaAnalitosDTO);
    }

    @ResponseBody
    @RequestMapping(value = "obtener/prestacionBateria", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica obtenerPrestacionBateria(@RequestBody CorePruebaAnalitosDTO pruebaAnalitosDTO) {
        return this.bateriaEstudiosService.obtenerPrestacionBateria(pruebaAnalitosDTO);
    }

    @ResponseBody
    @RequestMapping(value = "guardar/nuevaPrueba", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica guardarPrueba(@RequestBody CorePruebaAnalitosDTO pruebaAnalitosDTO) {
        // A RuntimeException from the service is caught and answered with a RespuestaGenerica
        // built from 0 and the exception's message, so the client gets a normal JSON body instead
        // of an error status. Errors and other Throwables are not caught.
        try{
            return this.bateriaEstudiosService.agregarPruebaAnalito(pruebaAnalitosDTO);
        } catch(RuntimeException e) {
            return new RespuestaGenerica(0,e.getMessage());
        }
    }

    @ResponseBody
    @RequestMapping(value = "guardar/nuevaListaPrueba", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica guardarListaPruebas(@RequestBody List<CorePruebaAnalitosDTO> pruebasAnalitos) {
        // This path has no try/catch, so a failure while saving any element of the list propagates
        // out of the method, unlike the single-test guardarPrueba.
        return this.bateriaEstudiosService.agregarListaPruebaAnalitos(pruebasAnalitos);
    }

    @ResponseBody
    @RequestMapping(value = "editar/prueba", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica editarPrueba(@RequestBody CorePruebaAnalitosDTO pruebaAnalitosDTO) {
        // Uses the same RuntimeException-to-response conversion as guardarPrueba.
        try{
            return this.bateriaEstudiosService.editarPruebaAnalito(pruebaAnalitosDTO);
        }catch(RuntimeException e){
            return new RespuestaGenerica(0,e.getMessage());
        }
    }

    @ResponseBody
    @RequestMapping(value = "eliminar/prueba", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica eliminarPrueba(@RequestBody CorePruebaAnalitosDTO pruebaAnalitosDTO) {
        // Uses the same RuntimeException-to-response conversion as guardarPrueba.
        try{
            return this.bateriaEstudiosService.eliminarPrueba(pruebaAnalitosDTO);
        }catch(RuntimeException e){
            return new RespuestaGenerica(0,e.getMessage());
        }
    }
}
