package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.admin.mdb.service.KitCirugiaService;
import com.talvemex.his.mdb.BQR.dto.KitCirugiaDTO;
import com.talvemex.his.mdb.BQR.dto.KitPrestacionDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * REST entry points under /KitQuirurgico. Every endpoint is POST with a JSON body and returns the
 * service's RespuestaGenerica unchanged, so any validation or error message comes from
 * KitCirugiaService.
 */
@RestController
@RequestMapping("/KitQuirurgico")
public class KitCirugiaController {

    /**
     * Final and set only by the constructor, so the controller cannot be built without the
     * service.
     */
    private final KitCirugiaService kitCirugiaService;

    //**CONTRUCTOR
    @Autowired
    public KitCirugiaController(KitCirugiaService kitCirugiaService) {

        this.kitCirugiaService = kitCirugiaService;
    }

    /**
     * <p>
     * Guardar un kit quirurgicos
     * <p>
     * @param kitCirugiaDTO
     * @return {@link RespuestaGenerica}
     * <p>
     */
    @RequestMapping(value = "/guardarKitCirugia", method = RequestMethod.POST, produces = "application/json")
    @ResponseBody
    public RespuestaGenerica guardarKitCirugia(@RequestBody KitCirugiaDTO kitCirugiaDTO){

        return kitCirugiaService.guardarKitCirugia(kitCirugiaDTO);
    }
    
    /**
     * <p>
     * Eliminar un kit quirurgicos
     * <p>
     * @param kitCirugiaDTO
     * @return {@link RespuestaGenerica}
     * <p>
     */
    @RequestMapping(value = "/eliminarKitCirugia", method = RequestMethod.POST, produces = "application/json")
    @ResponseBody
    public RespuestaGenerica eliminarKitCirugia(@RequestBody KitCirugiaDTO kitCirugiaDTO){

        return kitCirugiaService.eliminarKitCirugia(kitCirugiaDTO);
    }
    
    /**
     * <p>
     * Guardar un kit prestacion asociado a un kit quirurgicos
     * <p>
     * @param kitCirugiaDTO
     * @return {@link RespuestaGenerica}
     * <p>
     */
    @RequestMapping(value = "/guardarKitPrestacion", method = RequestMethod.POST, produces = "application/json")
    @ResponseBody
    public RespuestaGenerica guardarKitPrestacion(@RequestBody KitCirugiaDTO kitCirugiaDTO){

        // This takes a whole KitCirugiaDTO rather than a KitPrestacionDTO, so the prestacion to
        // save travels inside the kit. The delete endpoint below takes a KitPrestacionDTO
        // directly.
        return kitCirugiaService.guardarKitPrestacion(kitCirugiaDTO);
    }
    
    /**
     * <p>
     * Eliminar un kit prestacion asociado a un kit quirurgicos
     * <p>
     * @param kitPrestacionDTO
     * @return {@link RespuestaGenerica}
     * <p>
     */
    @RequestMapping(value = "/eliminarKitPrestacion", method = RequestMethod.POST, produces = "application/json")
    @ResponseBody
    public RespuestaGenerica eliminarKitPrestacion(@RequestBody KitPrestacionDTO kitPrestacionDTO){

        // The body is the prestacion itself, not the kit that holds it.
        return kitCirugiaService.eliminarKitPrestacion(kitPrestacionDTO);
    }
    
    
    /**
     * <p>
     * Listar kits quirurgicos
     * <p>
     * @param kitCirugiaDTO
     * @return {@link RespuestaGenerica}
     * <p>
     */
    @RequestMapping(value = "/listarKitCirugia", method = RequestMethod.POST, produces = "application/json")
    @ResponseBody
    public RespuestaGenerica listarKitCirugia(@RequestBody KitCirugiaDTO kitCirugiaDTO) {
        // POST with a body lets the filter fields of the DTO be sent. A GET to this path is not
        // mapped.
        return kitCirugiaService.listarKitCirugia(kitCirugiaDTO);
    }
    
    /**
     * <p>
     * Listar kits quirurgicos por procedimiento
     * <p>
     * @param kitCirugiaDTO
     * @return {@link RespuestaGenerica}
     * <p>
     */
    @RequestMapping(value = "/listarKitCirugiaPorProce", method = RequestMethod.POST, produces = "application/json")
    @ResponseBody
    public RespuestaGenerica listarKitCirugiaPorProce(@RequestBody KitCirugiaDTO kitCirugiaDTO) {
        // This uses the same DTO type as the general listing. The service reads the fields that
        // select the procedure.
        return kitCirugiaService.listarKitCirugiaPorProce(kitCirugiaDTO);
    }
    
    /**
     * <p>
     * Listar un kit prestacion asociado a un kit quirurgicos
     * <p>
     * @param kitCirugiaDTO
     * @return {@link RespuestaGenerica}
     * <p>
     */
    @RequestMapping(value = "/listarKitPrestaciones", method = RequestMethod.POST, produces = "application/json")
    @ResponseBody
    public RespuestaGenerica listarKitPrestaciones(@RequestBody KitCirugiaDTO kitCirugiaDTO) {
        // The kit whose prestaciones are listed is identified through the KitCirugiaDTO in the
        // body.
        return kitCirugiaService.listarKitPrestaciones(kitCirugiaDTO);
    }
    
    
    
    /**
     * <p>
     * Modificar un kit quirurgicos
     * <p>
     * @param kitCirugiaDTO
     * @return  {@link RespuestaGenerica}
     * <p>
     */
    @RequestMapping(value = "/modificarKitCirugia", method = RequestMethod.POST, produces = "application/json")
    @ResponseBody
    public RespuestaGenerica modificarKitCirugia(@RequestBody KitCirugiaDTO kitCirugiaDTO) {

        return kitCirugiaService.modificarKitCirugia(kitCirugiaDTO);
    }
}
