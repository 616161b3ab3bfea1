/*
 * Handles clinical-care entries under /cuidadosClinicos through CuidadosClinicosService, with
 * CoreCuidadosClinicosDTO as the body of every endpoint. The three queries delegate directly and
 * let exceptions propagate. The guardar, editar and eliminar handlers wrap the service call and
 * turn any RuntimeException into a RespuestaGenerica with status 0 and the exception message.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.admin.mdb.service.CuidadosClinicosService;
import com.talvemex.his.mdb.Core.dto.CoreCuidadosClinicosDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/cuidadosClinicos")
public class CuidadosClinicosController {
    
    /**
     * The single collaborator, set through the constructor.
     */
    private final CuidadosClinicosService cuidadosClinicosService;
    
    @Autowired
    public CuidadosClinicosController(CuidadosClinicosService cuidadosClinicosService){
        this.cuidadosClinicosService = cuidadosClinicosService;
    }
    
    @ResponseBody
    @RequestMapping(value = "/obtener", method = RequestMethod.POST, produces = {  "application/json" })
    public RespuestaGenerica obtenerCuidadosClinicos(@RequestBody CoreCuidadosClinicosDTO dto) {
        // Returns the service's full result, without the active-only filter of activos/obtener.
        return cuidadosClinicosService.obtenerCuidadosClinicos(dto);
    }
    
    @ResponseBody
    @RequestMapping(value = "activos/obtener", method = RequestMethod.POST, produces = {  "application/json" })
    public RespuestaGenerica obtenerCuidadosClinicosActivos(@RequestBody CoreCuidadosClinicosDTO dto) {
        return cuidadosClinicosService.obtenerCuidadosClinicosActivos(dto);
    }
    
    
    @ResponseBody
    @RequestMapping(value = "/obtenerByTipo", method = RequestMethod.POST, produces = {  "application/json" })
    public RespuestaGenerica obtenerCuidadosClinicosByTipo(@RequestBody CoreCuidadosClinicosDTO dto) {
        // The DTO carries the type used to filter; the controller does not check it.
        return cuidadosClinicosService.obtenerCuidadosClinicosByTipo(dto);
    }
    
    @ResponseBody
    @RequestMapping(value = "/guardar", method = RequestMethod.POST, produces = {  "application/json" })
    public RespuestaGenerica guardarCuidadosClinicos(@RequestBody CoreCuidadosClinicosDTO dto){
        try{
            // /guardar is served by the service's agregarCuidadosClinicos.
            return cuidadosClinicosService.agregarCuidadosClinicos(dto);
        }catch(RuntimeException e){
            // Status 0 plus the message lets the client show the service's error text, but only
            // for unchecked exceptions.
            return  new RespuestaGenerica(0, e.getMessage());
        }
        
    }
    
    @ResponseBody
    @RequestMapping(value = "/editar", method = RequestMethod.POST, produces = {  "application/json" })
    public RespuestaGenerica editarCuidadosClinicos(@RequestBody CoreCuidadosClinicosDTO dto){
        try{
            // Failures are caught and returned the same way as in guardar.
            return cuidadosClinicosService.editarCuidadosClinicos(dto);
        }catch(RuntimeException e){
            return  new RespuestaGenerica(0, e.getMessage());
        }
        
    }
    
    @ResponseBody
    @RequestMapping(value = "/eliminar", method = RequestMethod.POST, produces = {  "application/json" })
    public RespuestaGenerica eliminarCuidadosClinicos(@RequestBody CoreCuidadosClinicosDTO dto){
        try{
            // Deletion uses POST with the whole DTO, and failures are handled as in guardar.
            return cuidadosClinicosService.eliminarCuidadosClinicos(dto);
        }catch(RuntimeException e){
            return  new RespuestaGenerica(0, e.getMessage());
        }
        
    }
    
}
