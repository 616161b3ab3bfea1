/*
 * Manages insurer agreements under /convenioAseguradora. It lists all agreements for a hospital or
 * those of one insurer, and adds, edits or deletes an agreement. Each POST handler hands its JSON
 * body to PacConvenioAseguradoraService and returns its RespuestaGenerica. Only delete converts
 * failures into a response. Add and edit declare IllegalAccessException and
 * InvocationTargetException and let them, like any runtime exception from the listings, reach
 * Spring's exception handling.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.admin.mdb.service.PacConvenioAseguradoraService;
import com.talvemex.his.mdb.dto.PacConvenioAseguradoraDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.lang.reflect.InvocationTargetException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/convenioAseguradora")
public class PacConvenioAseguradoraController {

    /**
     * Static logger shared by all instances of this controller.
     */
    private final static Log logger = LogFactory.getLog(PacConvenioAseguradoraController.class);

	private final PacConvenioAseguradoraService pacConvenioAseguradoraService;

	@Autowired
	public PacConvenioAseguradoraController(PacConvenioAseguradoraService pacConvenioAseguradoraService) {
		this.pacConvenioAseguradoraService = pacConvenioAseguradoraService;
	}
	
	/**
	 * Obtiene el catálogo de convenios de aseguradora
	 * 
	 * @param hospitalId
	 * @param request
	 * @param response
	 * @return {@link RespuestaGenerica}
	 */
	@RequestMapping(value = "/obtenCatConvenioAseguradora", method = RequestMethod.POST, produces = "application/json")
	public @ResponseBody RespuestaGenerica obtenCatConvenioAseguradora (@RequestBody Integer hospitalId,
			HttpServletRequest request, HttpServletResponse response) {
		
		logger.info("--------------> OBTENIENDO EL CATALOGO convenioAseguradora ");
		// The body must be a bare JSON number such as 7, which Spring binds to hospitalId and
		// passes unchanged to listaConvenioAseguradora.
		return pacConvenioAseguradoraService.listaConvenioAseguradora(hospitalId);
	}
	
	/**
	 * Agrega un convenio a la tabla convenioAseguradora
	 * 
	 * @param pacConvenioAseguradoraDTO
	 * 
	 * @return {@link RespuestaGenerica}
	 * */
	@RequestMapping(value = "/agregarConvenioAseguradora", method = RequestMethod.POST,  produces = "application/json")
	public @ResponseBody RespuestaGenerica agregarConvenioAseguradora(@RequestBody PacConvenioAseguradoraDTO pacConvenioAseguradoraDTO,
    		HttpServletRequest request, HttpServletResponse response) throws IllegalAccessException, InvocationTargetException{
		
			// The DTO is passed as received. Any validation or reflection failure inside the
			// service surfaces as one of the declared exceptions.
			return pacConvenioAseguradoraService.insertarConvenioAseguradora(pacConvenioAseguradoraDTO);
	}

    @RequestMapping(value = "/eliminarConvenioAseguradora", method = RequestMethod.POST, produces="application/json")
    public @ResponseBody RespuestaGenerica eliminarConvenioAseguradora (@RequestBody PacConvenioAseguradoraDTO preConvenioAseguradora, 
                HttpServletRequest request, HttpServletResponse response) { 
    	// Any Throwable from the service is logged and turned into status 0 with the message that the
    	// agreement is used elsewhere. So once the body is read, this handler always answers with
    	// a RespuestaGenerica.
    	try{
    		return pacConvenioAseguradoraService.eliminarConvenioAseguradora(preConvenioAseguradora);
    	}catch(Throwable rn){
    		// The real cause is kept only in this log entry. The client always receives the same
    		// fixed text, whatever actually failed.
    		logger.error("Error al eliminar el convenio de aseguradora", rn);
    		return new RespuestaGenerica(0, 
					"No pudimos eliminar el convenio debido a que está siendo utilizado en otros apartados del sistema");
    	}
        
    }
	
	@RequestMapping(value = "/editarConvenioAseguradora", method = RequestMethod.POST, produces="application/json")
    public @ResponseBody RespuestaGenerica editarConvenioAseguradora (@RequestBody PacConvenioAseguradoraDTO preConvenioAseguradora, 
                HttpServletRequest request, HttpServletResponse response) throws IllegalAccessException, InvocationTargetException {

        // Same contract as adding: the two declared reflection exceptions are not caught here.
        return pacConvenioAseguradoraService.editarConvenioAseguradora(preConvenioAseguradora);
    }
	
	@RequestMapping(value = "/convenioAseguradoraByAseguradora", method = RequestMethod.POST, produces="application/json")
    public @ResponseBody RespuestaGenerica convenioAseguradoraByAseguradora (@RequestBody PacConvenioAseguradoraDTO preConvenioAseguradora, 
                HttpServletRequest request, HttpServletResponse response) {
		
		logger.info("--------------> OBTENIENDO EL CATALOGO convenioAseguradora por IdAseguradora");
        // The service reads whatever field of the DTO identifies the insurer. This handler only
        // logs and forwards.
        return pacConvenioAseguradoraService.listaConvenioAByIdAseguradora(preConvenioAseguradora);
    }
}
