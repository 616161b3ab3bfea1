/*
 * Exposes triage configuration under Urg/ParametrizacionTriage as POST endpoints that bind a JSON
 * body, call AdminTriageService and return its RespuestaGenerica unchanged. Three filter lookups
 * each read one id from AdminTriageDTO: hospital for groups, group for levels and level for
 * questions. The add, update and delete calls for grupo, nivel and pregunta pass the whole DTO, so
 * the service decides which fields matter. The controller keeps no state beyond the injected
 * service and does no validation of its own.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.admin.mdb.service.AdminTriageService;
import com.talvemex.his.mdb.URG.dto.AdminTriageDTO;
import com.talvemex.his.mdb.URG.dto.AdminTriagePreguntasDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("Urg/ParametrizacionTriage")
public class AdminTriageController {

	/**
	 * Set once through the constructor and final, so every request handled by this controller uses
	 * the same service instance.
	 */
	private final AdminTriageService adminTriageService;

	@Autowired
	public AdminTriageController(AdminTriageService adminTriageService) {
		this.adminTriageService = adminTriageService;
	}

	/**
	 * Obtiene todos los grupos del hospital
	 * 
	 * @param triageDTO Contiene el id del hospital
	 * @return JSON
	 */
	@RequestMapping(value = "grupo/obtenGruposFiltro", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public @ResponseBody RespuestaGenerica obtenGruposFiltro(@RequestBody AdminTriageDTO triageDTO) {
		// Only hospitalId is read from the body, and any other ids sent with it are ignored. The
		// body is required by default, so Spring rejects a request without one before this method
		// runs.
		return adminTriageService.obtenerGruposHospital(triageDTO.getHospitalId());
	}

	@RequestMapping(value = "nivel/obtenNivelFiltro", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public @ResponseBody RespuestaGenerica obtenNivelFiltro(@RequestBody AdminTriageDTO triageDTO) {
		// Reads only grupoId. hospitalId and the other fields take no part in this lookup.
		return adminTriageService.obtenerNivelesGrupo(triageDTO.getGrupoId());
	}

	@RequestMapping(value = "pregunta/obtenPreguntaFiltro", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public @ResponseBody RespuestaGenerica obtenPreguntaFiltro(@RequestBody AdminTriageDTO triageDTO) {
		// Questions are looked up by nivelId alone, unlike obtenPreguntas below, which hands over
		// the whole DTO.
		return adminTriageService.obtenerPreguntasNivel(triageDTO.getNivelId());
	}

	@RequestMapping(value = "pregunta/obtenPreguntas", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public @ResponseBody RespuestaGenerica obtenPreguntas(@RequestBody AdminTriageDTO triageDTO) {
		// The full AdminTriageDTO is passed on, so obtenerPreguntas, not this method, decides
		// which fields act as filters.
		return adminTriageService.obtenerPreguntas(triageDTO);
	}

	@RequestMapping(value = "grupo/agregarGrupo", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public @ResponseBody RespuestaGenerica agregarGrupo(@RequestBody AdminTriageDTO triageDTO) {
		// Add, update and delete for groups and levels all forward the DTO untouched. Missing or
		// wrong ids show up only in whatever the service returns.
		return adminTriageService.agregarGrupo(triageDTO);
	}

	@RequestMapping(value = "grupo/actualizarGrupo", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public @ResponseBody RespuestaGenerica actualizarGrupo(@RequestBody AdminTriageDTO triageDTO) {
		return adminTriageService.actualizarGrupo(triageDTO);
	}

	@RequestMapping(value = "grupo/eliminarGrupo", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public @ResponseBody RespuestaGenerica eliminarGrupo(@RequestBody AdminTriageDTO triageDTO) {
		return adminTriageService.eliminarGrupo(triageDTO);
	}

	@RequestMapping(value = "nivel/agregarNivel", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public @ResponseBody RespuestaGenerica agregarNivel(@RequestBody AdminTriageDTO triageDTO) {
		return adminTriageService.agregarNivel(triageDTO);
	}

	@RequestMapping(value = "nivel/actualizarNivel", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public @ResponseBody RespuestaGenerica actualizarNivel(@RequestBody AdminTriageDTO triageDTO) {
		return adminTriageService.actualizarNivel(triageDTO);
	}

	@RequestMapping(value = "nivel/eliminarNivel", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public @ResponseBody RespuestaGenerica eliminarNivel(@RequestBody AdminTriageDTO triageDTO) {
		return adminTriageService.eliminarNivel(triageDTO);
	}

	@RequestMapping(value = "pregunta/agregarPregunta", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public @ResponseBody RespuestaGenerica agregarPregunta(@RequestBody AdminTriageDTO triageDTO) {
		// Adding one question takes AdminTriageDTO, while agregarlstPreguntas takes
		// AdminTriagePreguntasDTO, so the two routes expect different JSON shapes.
		return adminTriageService.agregarPregunta(triageDTO);
	}

	@RequestMapping(value = "pregunta/eliminarPregunta", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public @ResponseBody RespuestaGenerica eliminarPregunta(@RequestBody AdminTriageDTO triageDTO) {
		return adminTriageService.eliminarPregunta(triageDTO);
	}

	@RequestMapping(value = "pregunta/agregarlstPreguntas", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public @ResponseBody RespuestaGenerica agregarlstPreguntas(@RequestBody AdminTriagePreguntasDTO triageDTO) {
		return adminTriageService.agregarlstPreguntas(triageDTO);
	}

}
