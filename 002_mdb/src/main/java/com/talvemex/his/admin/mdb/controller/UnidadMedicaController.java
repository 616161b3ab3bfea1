package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.admin.mdb.service.UnidadMedicaService;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.UnidadMedicaDTO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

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

/**
 * Controlador REST para la administración de Unidades Médicas.
 * 
 * <p>
 * Proporciona endpoints para:
 * <ul>
 * <li>CRUD de unidades médicas (crear, leer, actualizar, eliminar)
 * <li>Activación de unidades médicas
 * <li>Búsqueda de unidades médicas por ID y por servicio
 * <li>Listado de unidades médicas activas
 * <li>Filtrado por hospital y unidad de servicio
 * </ul>
 * </p>
 * 
 * <p>
 * <b>Base URL:</b> /unidadMedica
 * </p>
 * 
 * <p>
 * <b>Formato de respuesta:</b> JSON
 * </p>
 * 
 * <p>
 * <b>Usuario:</b> guardar y actualizar registran la clave del usuario autenticado
 * </p>
 * 
 * @see UnidadMedicaService
 * @see UnidadMedicaDTO
 * @see HospitalDTO
 * @see RespuestaGenerica
 */
@RestController
@RequestMapping("/unidadMedica")
public class UnidadMedicaController {

	/** Logger para rastrear operaciones en UnidadMedicaController */
	private static final Log logger = LogFactory.getLog(UnidadMedicaController.class);

	/** Servicio de gestión de unidades médicas */
	@Autowired
	private UnidadMedicaService unidadMedicaService;

	/**
	 * Obtiene una unidad médica por su ID.
	 * 
	 * <p>
	 * <b>Método:</b> POST
	 * </p>
	 * 
	 * <p>
	 * <b>Endpoint:</b> /unidadMedica/obtenerUnidadMedicaId
	 * </p>
	 * 
	 * <p>
	 * <b>Comportamiento:</b> Recupera una unidad médica específica
	 * </p>
	 * 
	 * @param unidadMedicaDTO DTO con el ID de la unidad médica
	 * @param request HTTP request
	 * @param response HTTP response
	 * @return RespuestaGenerica con datos de la unidad médica, o estatus 0 si ocurre un error
	 */
	@RequestMapping(value = "/obtenerUnidadMedicaId", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public RespuestaGenerica obtenerUnidadMedicaId(@RequestBody final UnidadMedicaDTO unidadMedicaDTO,
			final HttpServletRequest request, final HttpServletResponse response) {
		logger.info("######## COMIENZA BUSQUEDA UNIDAD MEDICA POR ID ###############");
		RespuestaGenerica respuesta = null;
		try {
			// Only unidadMedicaId is read from the body and the other fields are ignored. Any
			// exception, including a failure inside the service, is answered with estatus 0.
			respuesta = unidadMedicaService.obtenerUnidadMedicaId(unidadMedicaDTO.getUnidadMedicaId());
		}catch (Exception e) {
			logger.error("Error al obtener la unidad medica por ID", e);
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}
		return respuesta;
	}

	/**
	 * Obtiene todas las unidades médicas activas de un servicio.
	 * 
	 * <p>
	 * <b>Método:</b> POST
	 * </p>
	 * 
	 * <p>
	 * <b>Endpoint:</b> /unidadMedica/obtenerUnidadMedicaActivas
	 * </p>
	 * 
	 * @param unidadMedicaDTO DTO con el ID de la unidad de servicio
	 * @param request HTTP request
	 * @param response HTTP response
	 * @return RespuestaGenerica con lista de unidades médicas activas
	 */
	@RequestMapping(value = "/obtenerUnidadMedicaActivas", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public RespuestaGenerica obtenerUnidadServicioActivas(@RequestBody final UnidadMedicaDTO unidadMedicaDTO,
			final HttpServletRequest request, final HttpServletResponse response) {
		logger.info("######## COMIENZA BUSQUEDA DE UNIDADES MEDICAS ACTIVAS ###############");
		// Only unidadServicioId is forwarded. There is no try/catch here, so exceptions propagate,
		// unlike in the lookup by ID.
		return unidadMedicaService.obtenerUnidadMedicaActivas(unidadMedicaDTO.getUnidadServicioId());
	}

	/**
	 * Obtiene todas las unidades médicas de un servicio.
	 * 
	 * <p>
	 * <b>Método:</b> POST
	 * </p>
	 * 
	 * <p>
	 * <b>Endpoint:</b> /unidadMedica/obtenerUnidadMedica
	 * </p>
	 * 
	 * @param unidadMedicaDTO DTO con el ID de la unidad de servicio
	 * @param request HTTP request
	 * @param response HTTP response
	 * @return RespuestaGenerica con lista completa de unidades médicas
	 */
	@RequestMapping(value = "/obtenerUnidadMedica", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public RespuestaGenerica obtenerUnidadMedica(@RequestBody final UnidadMedicaDTO unidadMedicaDTO,
			final HttpServletRequest request, final HttpServletResponse response) {
		logger.info("######## COMIENZA BUSQUEDA DE UNIDADES MEDICAS ###############");
		// This takes the same single field as the active-only query but passes it to a different
		// service method. Exceptions are not caught.
		return unidadMedicaService.obtenerUnidadMedica(unidadMedicaDTO.getUnidadServicioId());
	}

	/**
	 * Guarda una nueva unidad médica en el sistema.
	 * 
	 * <p>
	 * <b>Método:</b> POST
	 * </p>
	 * 
	 * <p>
	 * <b>Endpoint:</b> /unidadMedica/guardarUnidadMedica
	 * </p>
	 * 
	 * <p>
	 * <b>Usuario:</b> Asigna la clave del usuario autenticado al DTO
	 * </p>
	 * 
	 * @param unidadMedicaDTO DTO con datos de la unidad médica a guardar
	 * @param request HTTP request
	 * @param response HTTP response
	 * @return RespuestaGenerica con el resultado de la operación, o estatus 0 si ocurre un error
	 */
	@RequestMapping(value = "/guardarUnidadMedica", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public RespuestaGenerica guardarUnidadMedica(@RequestBody final UnidadMedicaDTO unidadMedicaDTO,
			final HttpServletRequest request, final HttpServletResponse response) {
		logger.info("######## COMIENZA GUARDAR UNA UNIDAD MEDICA ###############");
		RespuestaGenerica respuesta = null;
		try {
			// The user key comes from the security context rather than the request body, so any
			// usuarioCve the client sends is overwritten.
			final Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			// If no Authentication is set, auth is null and this call throws. The catch below
			// answers with estatus 0, and the service is never called.
			String name = auth.getName();
			// This must run before the service call so the saved record carries the authenticated
			// user's name.
			unidadMedicaDTO.setUsuarioCve(name);
			respuesta = unidadMedicaService.guardarUnidadMedica(unidadMedicaDTO);
		} catch(Exception e) {
			logger.error("Error al guardar la unidad medica", e);
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}
		return respuesta;	
	}

	/**
	 * Actualiza una unidad médica existente.
	 * 
	 * <p>
	 * <b>Método:</b> POST
	 * </p>
	 * 
	 * <p>
	 * <b>Endpoint:</b> /unidadMedica/actualizarUnidadMedica
	 * </p>
	 * 
	 * @param unidadMedicaDTO DTO con datos actualizados
	 * @param request HTTP request
	 * @param response HTTP response
	 * @return RespuestaGenerica con el resultado de la operación, o estatus 0 si ocurre un error
	 */
	@RequestMapping(value = "/actualizarUnidadMedica", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public RespuestaGenerica actualizarUnidadMedica(@RequestBody final UnidadMedicaDTO unidadMedicaDTO,
			final HttpServletRequest request, final HttpServletResponse response) {
		logger.info("######## ACTUALIZAR UNA UNIDAD MEDICA ###############");
		RespuestaGenerica respuesta = null;
		try {
			// As in guardarUnidadMedica, the user key is taken from the security context and
			// replaces whatever the client sent.
			final Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			// With no Authentication in the context, this throws and the update is skipped, so the
			// endpoint answers with estatus 0.
			String name = auth.getName();
			unidadMedicaDTO.setUsuarioCve(name);
			// The service receives the DTO only after usuarioCve is set, and any exception it
			// throws is answered with estatus 0.
			respuesta = unidadMedicaService.actualizarUnidadMedica(unidadMedicaDTO);
		} catch(Exception e) {
			logger.error("Error al actualizar la unidad medica", e);
			respuesta = new RespuestaGenerica(0, e.getMessage());
		}
		return respuesta;	
	}

	/**
	 * Elimina una unidad médica del sistema.
	 * 
	 * <p>
	 * <b>Método:</b> POST
	 * </p>
	 * 
	 * <p>
	 * <b>Endpoint:</b> /unidadMedica/eliminarUnidadMedica
	 * </p>
	 * 
	 * @param unidadMedicaDTO DTO con el ID de la unidad a eliminar
	 * @param request HTTP request
	 * @param response HTTP response
	 * @return RespuestaGenerica indicando resultado de la eliminación
	 */
	@RequestMapping(value = "/eliminarUnidadMedica", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public RespuestaGenerica eliminarUnidadMedica(@RequestBody final UnidadMedicaDTO unidadMedicaDTO,
			final HttpServletRequest request, final HttpServletResponse response) {
		logger.info("######## ELIMINAR UNA UNIDAD MEDICA ###############");
		// The whole DTO goes to the service, and the authenticated user is not attached here,
		// unlike for save and update. Exceptions propagate.
		return unidadMedicaService.eliminarUnidadMedica(unidadMedicaDTO);	
	}

	/**
	 * Activa una unidad médica.
	 * 
	 * <p>
	 * <b>Método:</b> POST
	 * </p>
	 * 
	 * <p>
	 * <b>Endpoint:</b> /unidadMedica/activarUnidadMedica
	 * </p>
	 * 
	 * @param unidadMedicaDTO DTO con el ID de la unidad a activar
	 * @param request HTTP request
	 * @param response HTTP response
	 * @return RespuestaGenerica confirmando la activación
	 */
	@RequestMapping(value = "/activarUnidadMedica", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public RespuestaGenerica activarUnidadMedica(@RequestBody final UnidadMedicaDTO unidadMedicaDTO,
			final HttpServletRequest request, final HttpServletResponse response) {
		logger.info("######## ACTIVAR UNA UNIDAD MEDICA ###############");
		// The DTO is forwarded as received, with no user key set and no exception handling in this
		// method.
		return unidadMedicaService.activarUnidadMedica(unidadMedicaDTO);	
	}

	/**
	 * Lista todas las unidades médicas de un hospital específico.
	 * 
	 * <p>
	 * <b>Método:</b> POST
	 * </p>
	 * 
	 * <p>
	 * <b>Endpoint:</b> /unidadMedica/listaUnidadesMedicasByHospitalID
	 * </p>
	 * 
	 * @param dto DTO con el ID del hospital
	 * @param request HTTP request
	 * @param response HTTP response
	 * @return RespuestaGenerica con lista de unidades médicas del hospital
	 */
	@RequestMapping(value = "/listaUnidadesMedicasByHospitalID", method = RequestMethod.POST, produces = "application/json")
	@ResponseBody
	public RespuestaGenerica listaUnidadesMedicasByHospitalID(@RequestBody final HospitalDTO dto,
			final HttpServletRequest request, final HttpServletResponse response) {
		logger.info("######## COMIENZA LISTA DE UNIDADES MEDICAS POR HOSPITAL ID ###############");
		// The body binds to HospitalDTO rather than UnidadMedicaDTO, and the whole DTO is
		// forwarded. Service exceptions are not caught here.
		return unidadMedicaService.listaUnidadesMedicasByHospitalID(dto);	
	}

}
