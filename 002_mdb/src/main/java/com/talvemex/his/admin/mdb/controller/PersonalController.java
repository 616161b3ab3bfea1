/*
 * Maps requests under /personal to PersonalService for staff records and their phones, e-mails and
 * addresses. Most handlers follow one pattern: read the current user's name from Spring Security's
 * SecurityContextHolder, write it onto the incoming DTO, call one service method and return its
 * RespuestaGenerica. Those handlers wrap the work in try/catch, so any exception, including a
 * missing Authentication, is logged and returned as a RespuestaGenerica built from 0 and the
 * message. The search, employee registration, CURP check and phone-type catalogue handlers call
 * the service directly, without stamping a user or catching exceptions. The two list-based
 * creation handlers catch exceptions but stamp no user.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.admin.mdb.service.PersonalService;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.AdmUsuarioProfesionalDTO;
import com.talvemex.his.mdb.dto.adm.AgenteCorreoDTO;
import com.talvemex.his.mdb.dto.adm.AgenteDireccionDTO;
import com.talvemex.his.mdb.dto.adm.AgenteTelefonoDTO;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/personal")
public class PersonalController {

	/**
	 * Used only inside the catch blocks, to record the stack trace before the error response is
	 * built.
	 */
	private static final Log logger = LogFactory.getLog(PersonalController.class);

	/**
	 * Final and set once through the constructor, so the controller keeps no other state between
	 * requests.
	 */
	private final PersonalService personalService;
	
	/**
	 * Constructor injection lets the service be supplied directly, for example as a test double,
	 * without a Spring context.
	 */
	@Autowired
	public PersonalController(PersonalService personalService) {
		this.personalService = personalService;
	}

	@RequestMapping(value = "/buscar", method = RequestMethod.POST, produces = org.springframework.http.MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica  buscarPersonal(@RequestBody AdmPersonalDTO admPersonalDTO) {
		
		// Passes the body straight through; any exception from the service propagates to Spring
		// instead of becoming a RespuestaGenerica.
		return personalService.buscarPersonal(admPersonalDTO);
	}
	

	@RequestMapping(value = "/registroEmpleado", method = RequestMethod.POST, produces = org.springframework.http.MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica  altaProfesionalSalud(@RequestBody AdmPersonalDTO admPersonalDTO) {
		
		// Clients reach this through /registroEmpleado, and the work is done by the service's
		// registrarEmpleado.
		return personalService.registrarEmpleado(admPersonalDTO);
	}
	
	
	@RequestMapping(value = "/validaCurpProf", method = RequestMethod.POST, produces = org.springframework.http.MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica  validaCurpProf(@RequestBody AdmPersonalDTO admPersonalDTO) {
		
		// The validation outcome is whatever the service puts in its RespuestaGenerica; this
		// handler adds no checks of its own.
		return personalService.validaCurpProf(admPersonalDTO);
	}
	
	
	@RequestMapping(value = "/altaUsuarioProfesional", method = RequestMethod.POST, produces = org.springframework.http.MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica  altaUsuarioProfesional(@RequestBody AdmUsuarioProfesionalDTO admPersonalDTO) {
		RespuestaGenerica respuesta = null;
		try {
			// If getAuthentication() returns null, auth.getName() throws a NullPointerException,
			// and the catch below turns it into an error response without the service ever being
			// called.
			Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			String name = auth.getName();
		    

		    // Unlike the other handlers, this one stores the name through setUsuario rather than
		    // setUsuarioCve; any value the client sent in that field is replaced by the logged-in
		    // user's name.
		    admPersonalDTO.setUsuario(name);
			respuesta = personalService.altaUsuarioProfesional(admPersonalDTO);
			
		} catch (Exception e) {
			logger.error("Error en altaUsuarioProfesional", e);
			// Any failure, whether from the security lookup or from the service, is logged with
			// its stack trace and yields a RespuestaGenerica built from 0 and the exception
			// message.
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}
		return respuesta;
	}
	
	
	@RequestMapping(value = "/modificaProfesionalSalud", method = RequestMethod.POST, produces = org.springframework.http.MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica  modificaProfesionalSalud(@RequestBody AdmPersonalDTO admPersonalDTO) {
		RespuestaGenerica  respuesta = null;
		try {
			Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			String name = auth.getName();
			// Overwrites whatever usuarioCve the client sent, so the user name handed to the
			// service comes from the security context, not from the request body.
			admPersonalDTO.setUsuarioCve(name);
			respuesta = personalService.modificaProfesionalSalud(admPersonalDTO);
			
		} catch (Exception e) {
			logger.error("Error en modificaProfesionalSalud", e);
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}
		return respuesta;
	}
	
	
	@RequestMapping(value = "/eliminaProfesionalSalud", method = RequestMethod.POST, produces = org.springframework.http.MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica  eliminaProfesionalSalud(@RequestBody AdmPersonalDTO admPersonalDTO) {
		RespuestaGenerica  respuesta = null;
		try {
			Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			String name = auth.getName();
			// Deletion uses the same stamping as modification: the service receives the DTO with
			// usuarioCve set to the caller's name.
			admPersonalDTO.setUsuarioCve(name);
			respuesta = personalService.eliminaProfesionalSalud(admPersonalDTO);
			
		} catch (Exception e) {
			logger.error("Error en eliminaProfesionalSalud", e);
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}
		return respuesta;
	}
	
	
	@RequestMapping(value = "/obtenProfesionalSaludByID", method = RequestMethod.POST, produces = org.springframework.http.MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica  obtenProfesionalSaludByID(@RequestBody AdmPersonalDTO admPersonalDTO) {
		RespuestaGenerica  respuesta = null;
		try {
			Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			String name = auth.getName();
			// Even this read-only lookup stamps usuarioCve, so the service receives the caller's
			// name; whether it uses that value is decided there.
			admPersonalDTO.setUsuarioCve(name);
			respuesta = personalService.obtenProfesionalSaludByID(admPersonalDTO);
			
		} catch (Exception e) {
			logger.error("Error en obtenProfesionalSaludByID", e);
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}
		return respuesta;
	}
	
	
	@RequestMapping(value = "/altaTelefono", method = RequestMethod.POST, produces = org.springframework.http.MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica altaTelefono(@RequestBody List<AgenteTelefonoDTO> agenteTelefonoDTO) {
		RespuestaGenerica respuesta = null;
		try {			
			// The whole list goes to the service in one call, and no user name is stamped on its
			// items, so each AgenteTelefonoDTO keeps whatever usuarioCve the client sent. An empty
			// list is passed on as it is.
			respuesta = personalService.altaTelefono(agenteTelefonoDTO);
			
		} catch (Exception e) {
			logger.error("Error en altaTelefono", e);
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}
		return respuesta;
	}
	
	@RequestMapping(value = "/modificaTelefono", method = RequestMethod.POST, produces = org.springframework.http.MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica modificaTelefono(@RequestBody AgenteTelefonoDTO agenteTelefonoDTO) {
		RespuestaGenerica respuesta = null;
		try {
			Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			String name = auth.getName();
			agenteTelefonoDTO.setUsuarioCve(name);
			// A single-phone modification stamps the caller's name, unlike the list-based
			// altaTelefono above.
			respuesta = personalService.modificaTelefono(agenteTelefonoDTO);
			
		} catch (Exception e) {
			logger.error("Error en modificaTelefono", e);
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}
		return respuesta;
	}
	
	@RequestMapping(value = "/eliminaTelefono", method = RequestMethod.POST, produces = org.springframework.http.MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica eliminaTelefono(@RequestBody AgenteTelefonoDTO agenteTelefonoDTO) {
		RespuestaGenerica respuesta = null;
		try {
			Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			String name = auth.getName();
			agenteTelefonoDTO.setUsuarioCve(name);
			// Deletion follows the same stamp-then-delegate pattern; a failure returns the
			// 0-and-message response instead of throwing.
			respuesta = personalService.eliminaTelefono(agenteTelefonoDTO);
			
		} catch (Exception e) {
			logger.error("Error en eliminaTelefono", e);
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}
		return respuesta;
	}
	
	@RequestMapping(value = "/listaTelefono", method = RequestMethod.POST, produces = org.springframework.http.MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica listaTelefono(@RequestBody AgenteTelefonoDTO agenteTelefonoDTO) {
		RespuestaGenerica respuesta = null;
		try {
			Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			String name = auth.getName();
			agenteTelefonoDTO.setUsuarioCve(name);
			// Listing also runs inside the try/catch, so an exception yields an error response
			// rather than a list.
			respuesta = personalService.listaTelefono(agenteTelefonoDTO);			
		} catch (Exception e) {
			logger.error("Error en listaTelefono", e);
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}
		return respuesta;
	}
	
	/**
	 * The only GET mapping in this controller: it reads no body, stamps no user name and does not
	 * catch exceptions from the service.
	 */
	@RequestMapping(value = "/obtenerTipoTelefonoCpl", method = RequestMethod.GET, produces = org.springframework.http.MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica obtenerTipoTelefonoCpl() {
		return personalService.obtenerTipoTelefonoCpl();			
	}
	
	@RequestMapping(value = "/altaCorreo", method = RequestMethod.POST, produces = org.springframework.http.MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica altaCorreo(@RequestBody List<AgenteCorreoDTO> agenteCorreoDTO) {
		RespuestaGenerica respuesta = null;
		try {			
			// Mirrors altaTelefono: the whole list of AgenteCorreoDTO goes to the service in one
			// call, with no user name stamped on it.
			respuesta = personalService.altaCorreo(agenteCorreoDTO);
			
		} catch (Exception e) {
			logger.error("Error en altaCorreo", e);
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}
		return respuesta;
	}
	
	@RequestMapping(value = "/modificaCorreo", method = RequestMethod.POST, produces = org.springframework.http.MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica modificaCorreo(@RequestBody AgenteCorreoDTO agenteCorreoDTO) {
		RespuestaGenerica respuesta = null;
		try {
			Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			String name = auth.getName();
			agenteCorreoDTO.setUsuarioCve(name);
			// Stamps the caller's name before delegating, as the single-phone handlers do.
			respuesta = personalService.modificaCorreo(agenteCorreoDTO);
			
		} catch (Exception e) {
			logger.error("Error en modificaCorreo", e);
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}
		return respuesta;
	}
	
	@RequestMapping(value = "/eliminaCorreo", method = RequestMethod.POST, produces = org.springframework.http.MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica eliminaCorreo(@RequestBody AgenteCorreoDTO agenteCorreoDTO) {
		RespuestaGenerica respuesta = null;
		try {
			Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			String name = auth.getName();
			agenteCorreoDTO.setUsuarioCve(name);
			respuesta = personalService.eliminaCorreo(agenteCorreoDTO);
			
		} catch (Exception e) {
			logger.error("Error en eliminaCorreo", e);
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}
		return respuesta;
	}
	
	@RequestMapping(value = "/listaCorreo", method = RequestMethod.POST, produces = org.springframework.http.MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica listaCorreo(@RequestBody AgenteCorreoDTO agenteCorreoDTO) {
		RespuestaGenerica respuesta = null;
		try {
			Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			String name = auth.getName();
			agenteCorreoDTO.setUsuarioCve(name);	
			respuesta = personalService.listaCorreo(agenteCorreoDTO);			
		} catch (Exception e) {
			logger.error("Error en listaCorreo", e);
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}
		return respuesta;
	}
	

	@RequestMapping(value = "/altaDireccion", method = RequestMethod.POST, produces = org.springframework.http.MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica altaDireccion(@RequestBody AgenteDireccionDTO agenteDireccionDTO) {
		
		RespuestaGenerica respuesta = null;
		try {
			Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			String name = auth.getName();
			// Unlike the phone and e-mail creation handlers, address creation takes a single
			// AgenteDireccionDTO and stamps the caller's name on it.
			agenteDireccionDTO.setUsuarioCve(name);
			respuesta = personalService.altaDireccion(agenteDireccionDTO);
			
		} catch (Exception e) {
			logger.error("Error en altaDireccion", e);
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}
		return respuesta;
	}
	
	@RequestMapping(value = "/modificaDireccion", method = RequestMethod.POST, produces = org.springframework.http.MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica modificaDireccion(@RequestBody AgenteDireccionDTO agenteDireccionDTO) {
		RespuestaGenerica respuesta = null;
		try {
			Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			String name = auth.getName();
			agenteDireccionDTO.setUsuarioCve(name);
			respuesta = personalService.modificaDireccion(agenteDireccionDTO);
			
		} catch (Exception e) {
			logger.error("Error en modificaDireccion", e);
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}
		return respuesta;
	}
	
	@RequestMapping(value = "/eliminaDireccion", method = RequestMethod.POST, produces = org.springframework.http.MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica eliminaDireccion(@RequestBody AgenteDireccionDTO agenteDireccionDTO) {
		RespuestaGenerica respuesta = null;
		try {
			Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			String name = auth.getName();
			agenteDireccionDTO.setUsuarioCve(name);
			respuesta = personalService.eliminaDireccion(agenteDireccionDTO);
			
		} catch (Exception e) {
			logger.error("Error en eliminaDireccion", e);
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}
		return respuesta;
	}
	
	@RequestMapping(value = "/listaDireccion", method = RequestMethod.POST, produces = org.springframework.http.MediaType.APPLICATION_JSON_VALUE)
	@ResponseBody
	public RespuestaGenerica listaDireccion(@RequestBody AgenteDireccionDTO agenteDireccionDTO) {
		RespuestaGenerica respuesta = null;
		try {
			Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			String name = auth.getName();
			agenteDireccionDTO.setUsuarioCve(name);
			// Listing addresses sends the caller's name along with whatever filter fields the
			// client posted in the same DTO.
			respuesta = personalService.listaDireccion(agenteDireccionDTO);			
		} catch (Exception e) {
			logger.error("Error en listaDireccion", e);
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}
		return respuesta;
	}
}
