/*
 * Serves professional-data JSON POST endpoints under /datosProfesionales, each a thin pass-through
 * to one injected DatosProfesionalesService whose RespuestaGenerica becomes the response body.
 * Handlers without a body parameter call the service with no argument; the others forward either a
 * single id or string taken from the body, or the whole DTO. Most save and update handlers first
 * write the authenticated user's name into the DTO's usuarioCve, read from the Spring Security
 * context. Handlers wrapped in try/catch return an error RespuestaGenerica with estatus 0 instead
 * of throwing, while the rest let service exceptions propagate to Spring.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.mdb.services.adm.DatosProfesionalesService;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.ServicioEspecialidadDTO;
import com.talvemex.his.mdb.dto.adm.CedulaDTO;
import com.talvemex.his.mdb.dto.adm.DatosProfesionalesDTO;
import com.talvemex.his.mdb.dto.adm.DiasLaborablesDTO;
import com.talvemex.his.mdb.dto.adm.ProfEspecialidadesDTO;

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
 * Base path for every mapping below. All handlers are POST and produce JSON, including the
 * read-only catalog lookups.
 */
@RestController
@RequestMapping(value = { "/datosProfesionales" })
public class DatosProfesionalesController {
	// Used only inside catch blocks, and datosProfesionalesUsuarioActivo's catch does not use it.
	private static final Log logger = LogFactory.getLog(DatosProfesionalesController.class);
	private final DatosProfesionalesService datosProfesionalesService;

	// Constructor injection: the final service reference is fixed when Spring builds the
	// controller and shared by all requests.
	@Autowired
	public DatosProfesionalesController(DatosProfesionalesService datosProfesionalesService) {
		this.datosProfesionalesService = datosProfesionalesService;
	}

	// With no @RequestBody parameter, any body the client sends is never read, and the service is
	// called with no argument. The same holds for the other obtenCat handlers down to
	// obtenCatEspecialidadResidencia.
	@ResponseBody
	@RequestMapping(value = "/obtenCatEntidad", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica obtenCatEntidad() {
		return datosProfesionalesService.obtenCatEntidad();
	}

	@ResponseBody
	@RequestMapping(value = "/obtenCatInstitucion", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica obtenCatInstitucion() {
		return datosProfesionalesService.obtenCatInstitucion();
	}

	@ResponseBody
	@RequestMapping(value = "/obtenCatTipoPlaza", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica obtenCatTipoPlaza() {
		return datosProfesionalesService.obtenCatTipoPlaza();
	}

	@ResponseBody
	@RequestMapping(value = "/obtenCatPersonalMedico", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica obtenCatPersonalMedico() {
		return datosProfesionalesService.obtenCatPersonalMedico();
	}

	@ResponseBody
	@RequestMapping(value = "/obtenCatActividadPrincipal", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica obtenCatActividadPrincipal() {
		return datosProfesionalesService.obtenCatActividadPrincipal();
	}

	@ResponseBody
	@RequestMapping(value = "/obtenCatJornada", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica obtenCatJornada() {
		return datosProfesionalesService.obtenCatJornada();
	}

	@ResponseBody
	@RequestMapping(value = "/obtenCatTipoContrato", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica obtenCatTipoContrato() {
		return datosProfesionalesService.obtenCatTipoContrato();
	}

	@ResponseBody
	@RequestMapping(value = "/obtenCatAreaTrabajo", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica obtenCatAreaTrabajo() {
		return datosProfesionalesService.obtenCatAreaTrabajo();
	}

	@ResponseBody
	@RequestMapping(value = "/obtenCatAnioResidencia", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica obtenCatAnioResidencia() {
		return datosProfesionalesService.obtenCatAnioResidencia();
	}

	@ResponseBody
	@RequestMapping(value = "/obtenCatEspecialidadResidencia", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica obtenCatEspecialidadResidencia() {
		return datosProfesionalesService.obtenCatEspecialidadResidencia();
	}

	// Only admProfSaludDataprofId is used. A service exception is logged and answered with
	// estatus 0 and its message.
	@ResponseBody
	@RequestMapping(value = "/obtenDatosProfesionalesId", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica obtenDatosProfesionalesId(@RequestBody DatosProfesionalesDTO datosProfesionalesDTO) {
		RespuestaGenerica respuesta = null;
		try {
			respuesta = datosProfesionalesService
					.obtenDatosProfesionalesId(datosProfesionalesDTO.getAdmProfSaludDataprofId());
		} catch (Exception e) {
			logger.error("Error en obtenDatosProfesionalesId", e);
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}
		return respuesta;
	}

	@ResponseBody
	@RequestMapping(value = "/guardarDatosProfesionales", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica guardarDatosProfesionales(@RequestBody DatosProfesionalesDTO datosProfesionalesDTO) {
		RespuestaGenerica respuesta = null;
		try {
			// The user key comes from the security context and overwrites any usuarioCve the
			// client sent, so the saved user is the authenticated name. With no authentication in
			// the context, getName throws a NullPointerException, which the catch answers with
			// estatus 0.
			Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			String name = auth.getName();
			datosProfesionalesDTO.setUsuarioCve(name);
			respuesta = datosProfesionalesService.guardarDatosProfesionales(datosProfesionalesDTO);
		} catch (Exception e) {
			logger.error("Error en guardarDatosProfesionales", e);
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}
		return respuesta;
	}

	@ResponseBody
	@RequestMapping(value = "/editaDatosProfesionales", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica editaDatosProfesionales(@RequestBody DatosProfesionalesDTO datosProfesionalesDTO) {
		RespuestaGenerica respuesta = null;
		try {
			// SecurityContextHolder's default strategy keeps the context per thread, so this reads
			// the authentication of the request being served. The usuarioCve stamping and the
			// null-authentication outcome match guardarDatosProfesionales.
			Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			String name = auth.getName();
			datosProfesionalesDTO.setUsuarioCve(name);
			respuesta = datosProfesionalesService.editaDatosProfesionales(datosProfesionalesDTO);
		} catch (Exception e) {
			logger.error("Error en editaDatosProfesionales", e);
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}
		return respuesta;
	}

	// The whole DTO is forwarded with no user stamping and no try/catch.
	@ResponseBody
	@RequestMapping(value = "/listarFirma", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica listarFirma(@RequestBody DatosProfesionalesDTO dto) {
		return datosProfesionalesService.listarFirma(dto);
	}

	// Only admProfSaludGralId is forwarded, the general id rather than the dataprof id.
	@ResponseBody
	@RequestMapping(value = "/hospitalesEmpleado", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica obtenerHospitalesEmpleado(@RequestBody DatosProfesionalesDTO datosProfesionalesDTO) {
		return datosProfesionalesService.obtenerHospitalesEmpleado(datosProfesionalesDTO.getAdmProfSaludGralId());
	}

	// Only hospitalId is read from the DatosProfesionalesDTO body.
	@ResponseBody
	@RequestMapping(value = "/serviciosEspecialidadHospital", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica obtenerServEspHospital(@RequestBody DatosProfesionalesDTO datosProfesionalesDTO) {
		return datosProfesionalesService.obtenerServEspHospital(datosProfesionalesDTO.getHospitalId());
	}

	// This handler keys by admProfSaludDataprofId, while obtenCedulasProfSaludGral below keys by
	// admProfSaludGralId. The client must fill the id field that matches the endpoint, because the
	// other field is not read.
	@ResponseBody
	@RequestMapping(value = "/obtenCedulas", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica obtenCedulas(@RequestBody DatosProfesionalesDTO datosProfesionalesDTO) {
		return datosProfesionalesService.obtenCedulas(datosProfesionalesDTO.getAdmProfSaludDataprofId());
	}

	@ResponseBody
	@RequestMapping(value = "/obtenCedulasProfSaludGral", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica obtenCedulasProfSaludGral(@RequestBody DatosProfesionalesDTO datosProfesionalesDTO) {
		return datosProfesionalesService.obtenCedulasProfSaludGral(datosProfesionalesDTO.getAdmProfSaludGralId());
	}

	// No body and no argument, so whatever selects the records is not taken from the request.
	@ResponseBody
	@RequestMapping(value = "/cedulasUsuarioActivo", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica obtenerCedulasUsuarioActivo() {
		return datosProfesionalesService.obtenerCedulasUsuarioActivo();
	}

	// Only the cadena string is forwarded.
	@ResponseBody
	@RequestMapping(value = "/obtenClues", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica obtenClues(@RequestBody DatosProfesionalesDTO datosProfesionalesDTO) {
		return datosProfesionalesService.obtenClues(datosProfesionalesDTO.getCadena());
	}

	// Unlike its neighbours, this handler takes a ServicioEspecialidadDTO body and forwards it
	// whole.
	@ResponseBody
	@RequestMapping(value = "/obtenProfBySerEsp", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica obtenProfbyesp(@RequestBody ServicioEspecialidadDTO servicioEspecialidadDTO) {
		return datosProfesionalesService.obtenProfBySerEsp(servicioEspecialidadDTO);
	}

	// The path and the Java method name differ; the lookup is by admProfSaludDataprofId.
	@ResponseBody
	@RequestMapping(value = "/obtenEspecialidadXProfId", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica obtenerServiciosEspecialidadEmpleado(
			@RequestBody DatosProfesionalesDTO datosProfesionalesDTO) {
		return datosProfesionalesService
				.obtenerServiciosEspecialidadEmpleado(datosProfesionalesDTO.getAdmProfSaludDataprofId());
	}

	// The same kind of lookup, keyed by admProfSaludGralId through the service's byidGral method.
	@ResponseBody
	@RequestMapping(value = "/obtenEspecialidadXProfGralId", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica obtenEspecialidadXProfGralId(@RequestBody DatosProfesionalesDTO datosProfesionalesDTO) {
		return datosProfesionalesService
				.obtenerServiciosEspecialidadEmpleadobyidGral(datosProfesionalesDTO.getAdmProfSaludGralId());
	}

	// Only profSaludEspecialidadesId is forwarded. Unlike guardarEspXProfesional, no user name is
	// stamped and exceptions are not caught here.
	@ResponseBody
	@RequestMapping(value = "/eliminaEspXProfesional", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica eliminaEspXProfesional(@RequestBody ProfEspecialidadesDTO profEspecialidadesDTO) {
		return datosProfesionalesService.eliminaEspXProfesional(profEspecialidadesDTO.getProfSaludEspecialidadesId());
	}

	@ResponseBody
	@RequestMapping(value = "/guardarEspXProfesional", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica guardarEspXProfesional(@RequestBody ProfEspecialidadesDTO profEspecialidadesDTO) {
		RespuestaGenerica respuesta = null;
		try {
			// The ProfEspecialidadesDTO gets usuarioCve stamped before saving, as in the other
			// wrapped save handlers; a missing authentication lands in the catch.
			Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			String name = auth.getName();
			profEspecialidadesDTO.setUsuarioCve(name);
			respuesta = datosProfesionalesService.guardarEspXProfesional(profEspecialidadesDTO);
		} catch (Exception e) {
			logger.error("Error en guardarEspXProfesional", e);
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}
		return respuesta;
	}

	// Only admProfSaludCedulaId is forwarded, with no user stamping and no try/catch.
	@ResponseBody
	@RequestMapping(value = "/eliminaCedXProfesional", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica eliminaCedXProfesional(@RequestBody CedulaDTO cedulaDTO) {
		return datosProfesionalesService.eliminaCedXProfesional(cedulaDTO.getAdmProfSaludCedulaId());
	}

	// The CedulaDTO is forwarded as received. Unlike actualizarCedXProfesional, usuarioCve is not
	// set from the security context here, and any exception propagates.
	@ResponseBody
	@RequestMapping(value = "/guardarCedXProfesional", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica guardarCedXProfesional(@RequestBody CedulaDTO cedulaDTO) {
		return datosProfesionalesService.guardarCedXProfesional(cedulaDTO);
	}

	@ResponseBody
	@RequestMapping(value = "/actualizarCedXProfesional", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica actualizarCedXProfesional(@RequestBody CedulaDTO cedulaDTO) {
		RespuestaGenerica respuesta = null;
		try {
			// The authenticated name goes into usuarioCve before the update; with no
			// authentication, the catch answers with estatus 0.
			Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			String name = auth.getName();
			cedulaDTO.setUsuarioCve(name);
			respuesta = datosProfesionalesService.actualizarCedXProfesional(cedulaDTO);
		} catch (Exception e) {
			logger.error("Error en actualizarCedXProfesional", e);
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}
		return respuesta;
	}

	// The whole ProfEspecialidadesDTO is forwarded, unlike obtenEspXProfXHospitalId2 at the end,
	// which takes no body.
	@ResponseBody
	@RequestMapping(value = "/obtenEspXProfXHospitalId", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica obtenEspXProfXHospitalId(@RequestBody ProfEspecialidadesDTO profEspecialidadesDTO) {
		return datosProfesionalesService.obtenEspXProfXHospitalId(profEspecialidadesDTO);
	}

	@ResponseBody
	@RequestMapping(value = "/guardarDiasLaborales", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica guardarDiasLaborales(@RequestBody DiasLaborablesDTO diasLaborablesDTO) {
		RespuestaGenerica respuesta = null;
		try {
			// The DiasLaborablesDTO gets the same usuarioCve stamping before it is saved.
			Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			String name = auth.getName();
			diasLaborablesDTO.setUsuarioCve(name);
			respuesta = datosProfesionalesService.guardarDiasLaborales(diasLaborablesDTO);
		} catch (Exception e) {
			logger.error("Error en guardarDiasLaborales", e);
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}
		return respuesta;
	}

	@ResponseBody
	@RequestMapping(value = "/obtenDatosProfesionalesXGralId", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica obtenDatosProfesionalesXGralId(@RequestBody DatosProfesionalesDTO datosProfesionalesDTO) {
		// This looks up by admProfSaludGralId rather than the dataprof id used by
		// obtenDatosProfesionalesId. Failures are answered the same way.
		RespuestaGenerica respuesta = null;
		try {
			respuesta = datosProfesionalesService
					.obtenDatosProfesionalesXGralId(datosProfesionalesDTO.getAdmProfSaludGralId());
		} catch (Exception e) {
			logger.error("Error en obtenDatosProfesionalesXGralId", e);
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}
		return respuesta;
	}

	@ResponseBody
	@RequestMapping(value = "/usuarioActivo", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica datosProfesionalesUsuarioActivo() {

		// Like the other wrapped endpoints, a failure is reported in the body: a
		// RespuestaGenerica built with 0 and the exception message, never a null response.
		try {
			return datosProfesionalesService.datosProfesionalesUsuarioActivo();
		} catch (Exception e) {
			// Unlike the other catch blocks, nothing is logged here, so the message in the body is
			// the only record of the failure.
			return new RespuestaGenerica(0, e.getMessage());
		}

	}

	// No body and no argument; the service works without input from the request.
	@ResponseBody
	@RequestMapping(value = "/obtenerNEmpleadoCpl", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica obtenerNEmpleadoCpl() {
		return datosProfesionalesService.obtenerNEmpleadoCpl();
	}
	
	// The path and the service method name differ. The service gets no argument, so whatever id it
	// uses does not come from the request.
	@ResponseBody
	@RequestMapping(value = "/obtenerServiciosEspecialidad", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica obtenerServiciosEspecialidad() {
		return datosProfesionalesService.obtenerServEspecialidadByProfId();
	}
	
	// This Java name ends in 2 to set it apart from obtenEspXProfXHospitalId, which takes a
	// ProfEspecialidadesDTO. Here the service is called with no argument.
	@ResponseBody
	@RequestMapping(value = "/obtenerServiciosEspecialidadXhospital", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica obtenEspXProfXHospitalId2() {
		return datosProfesionalesService.obtenEspXProfXHospitalId2();
	}
	
}
