/*
 * Serves clinical-record operations under /Core/ArchivoClinico: record requests and their
 * statuses, the catalogue of request reasons, record edits, and the handling of duplicate-patient
 * reports. Nearly every POST handler binds the JSON body and delegates straight to
 * ArchivoClinicoService, returning its RespuestaGenerica untouched. The duplicate flow is the
 * exception. Marking checks the list size first, and the fusion-data and merge routes first ask
 * ArchivoClinicoService for the patient ids behind a folio. They refuse when fewer than two come
 * back, then pass the ids on: to PacienteService for fusion data, or back to ArchivoClinicoService
 * to merge. The controller keeps no state beyond the two injected services.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.mdb.Core.services.ArchivoClinicoService;
import com.talvemex.his.admin.mdb.service.PacienteService;
import com.talvemex.his.mdb.CEX.dto.EstatusPeticionDTO;
import com.talvemex.his.mdb.Core.dto.CatMotivoPeticionExpDTO;
import com.talvemex.his.mdb.Core.dto.ExpedientesDTO;
import com.talvemex.his.mdb.Core.dto.PacienteDuplicadoDTO;
import com.talvemex.his.mdb.Core.dto.PacienteDuplicadoFusionDTO;
import com.talvemex.his.mdb.Core.dto.PeticionArchivoClinicoDTO;
import com.talvemex.his.mdb.Core.dto.ReportePacienteDuplicadoDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.NombreCompletoDTO;
import com.talvemex.his.mdb.dto.PacExpedienteDTO;
import com.talvemex.his.mdb.dto.PacPeticionArchClinicoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.CatServEspecialidadDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/Core/ArchivoClinico")
public class ArchivoClinicoController {

	private final ArchivoClinicoService archivoClinicoService;
	/**
	 * Used only by consultarDatosFusion. Every other route goes through archivoClinicoService.
	 */
	private final PacienteService pacienteService;

	@Autowired
	public ArchivoClinicoController(ArchivoClinicoService archivoClinicoService, PacienteService pacienteService) {
		this.archivoClinicoService = archivoClinicoService;
		this.pacienteService = pacienteService;
	}

	@ResponseBody
	@RequestMapping(value = "/IdPeticion/listar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica obtenerIdPeticion(@RequestBody PeticionArchivoClinicoDTO datos) {
		return archivoClinicoService.obtenerIdPeticion(datos);
	}

	@ResponseBody
	@RequestMapping(value = "/obtener/DatosHospital", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica obtenerDatosHospital(@RequestBody PeticionArchivoClinicoDTO datos) {
		return archivoClinicoService.obtenerDatosHospital();
	}

	@ResponseBody
	@RequestMapping(value = "/expediente/listar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica obtenerExpedientes(@RequestBody ExpedientesDTO datos) {
		return archivoClinicoService.obtenerExpedientes(datos);
	}

	@ResponseBody
	@RequestMapping(value = "/motivoPeticionExpediente/guardar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica guardarCatMotivoPeticionExp(@RequestBody CatMotivoPeticionExpDTO datos) {
		return archivoClinicoService.guardarCatMotivoPeticionExp(datos);
	}

	@ResponseBody
	@RequestMapping(value = "/motivoPeticionExpediente/modificar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica modificarCatMotivoPeticionExp(@RequestBody CatMotivoPeticionExpDTO datos) {
		return archivoClinicoService.modificarCatMotivoPeticionExp(datos);
	}

	@ResponseBody
	@RequestMapping(value = "/motivoPeticionExpediente/eliminar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica eliminarCatMotivoPeticionExp(@RequestBody CatMotivoPeticionExpDTO datos) {
		return archivoClinicoService.eliminarCatMotivoPeticionExp(datos);
	}

	@ResponseBody
	@RequestMapping(value = "/motivoPeticionExpediente/listar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica obtenerMotivoPeticionEx() {
		// Takes no request body, so the service call gets no filter from the client.
		return archivoClinicoService.obtenerMotivoPeticionEx();
	}

	@ResponseBody
	@RequestMapping(value = "/hospitalActivo/servicioEspecialidad/listar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica obtenerServEspHospitalActivo() {
		// The three servicioEspecialidad routes take no body and differ only in which service
		// method they call.
		return archivoClinicoService.obtenerServEspHospitalActivo();
	}

	@ResponseBody
	@RequestMapping(value = "/hospitalActivo/servicioEspecialidadHSP/listar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica obtenerServEspHospitalActivoHSP() {
		return archivoClinicoService.obtenerServEspHospitalActivoHSP();
	}

	@ResponseBody
	@RequestMapping(value = "/hospitalActivo/servicioEspecialidadUrgencias/listar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica obtenerServEspHospitalActivoURG() {
		return archivoClinicoService.obtenerServEspHospitalActivoURG();
	}

	@ResponseBody
	@RequestMapping(value = "/hospitalActivo/profesionalSalud/listar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica obtenerAdmProfSaludGral(@RequestBody CatServEspecialidadDTO datos) {
		// Takes a CatServEspecialidadDTO, so this lookup, unlike the three above, is driven by
		// what the client sends.
		return archivoClinicoService.obtenerAdmProfSaludGral(datos);
	}

	@ResponseBody
	@RequestMapping(value = "/peticionManual/guardar-solicitado", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica guardarPacPeticionArchClinicoSolicitado(@RequestBody PacPeticionArchClinicoDTO datos) {
		// The 1 here and the 2 in the prestado route are fixed per route and go to two different
		// service methods. The client cannot choose them.
		return archivoClinicoService.guardarPacPeticionArchClinicoSolicitado(1, datos);
	}

	@ResponseBody
	@RequestMapping(value = "/peticionManual/guardar-prestado", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica guardarPacPeticionArchClinicoPrestado(@RequestBody PacPeticionArchClinicoDTO datos) {
		return archivoClinicoService.guardarPacPeticionArchClinicoPrestado(2, datos);
	}

	@ResponseBody
	@RequestMapping(value = "/expediente/modificar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica modificarPacExpediente(@RequestBody PacExpedienteDTO datos) {
		return archivoClinicoService.modificarPacExpediente(datos);
	}

	@ResponseBody
	@RequestMapping(value = "/expediente/estatus", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica estatusExpediente(@RequestBody PacExpedienteDTO datos) {
		return archivoClinicoService.estatusExpediente(datos);
	}

	@ResponseBody
	@RequestMapping(value = "/nombreCompletoByIdGral/listar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica nombreCompletoByIdGral(@RequestBody NombreCompletoDTO datos) {
		return archivoClinicoService.nombreCompletoByIdGral(datos);
	}

	@ResponseBody
	@RequestMapping(value = "/peticionArchivoClinico/listar-registro", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica obtenerPeticionArchivoClinicoRegistro(@RequestBody PeticionArchivoClinicoDTO datos) {
		// Registro passes 1 and previsto passes 2 to the same obtenerPeticionArchivoClinico
		// method, so this integer is all that separates the two listings.
		return archivoClinicoService.obtenerPeticionArchivoClinico(1, datos);
	}

	@ResponseBody
	@RequestMapping(value = "/peticionArchivoClinico/listar-previsto", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica obtenerPeticionArchivoClinicoPrevisto(@RequestBody PeticionArchivoClinicoDTO datos) {
		return archivoClinicoService.obtenerPeticionArchivoClinico(2, datos);
	}

	@ResponseBody
	@RequestMapping(value = "/cambioEstatusPeticion-Expediente/modificar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica cambioEstatus(@RequestBody EstatusPeticionDTO datos) {
		// The whole EstatusPeticionDTO is forwarded. Which request or record changes, and to what
		// status, is read inside the service.
		return archivoClinicoService.cambioEstatus(datos);
	}

	@ResponseBody
	@RequestMapping(value = "/anular/modificar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica modificarParaAnular() {
		// Neither anular nor moroso reads a body. Each starts its service update with no
		// parameters, so nothing from the request reaches the call.
		return archivoClinicoService.modificarParaAnular();
	}

	@ResponseBody
	@RequestMapping(value = "/moroso/modificar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica modificarParaMoroso() {
		return archivoClinicoService.modificarParaMoroso();
	}

	@ResponseBody
	@RequestMapping(value = "/duplicados/marcar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica marcarExpedientesDuplicados(@RequestBody List<Integer> listaPacientesId) {
		// Rejects the request before the service is touched when fewer than two ids arrive. [17]
		// gets an ERROR response with the message, and so does []. [17, 42] is forwarded. The
		// check counts list entries, not distinct ids, so [5, 5] also passes.
		if (listaPacientesId.size() < 2) {
			return new RespuestaGenerica(EstatusResponse.ERROR.getEstatus(),
					"Debe marcar un m\u00ednimo de 2 pacientes como duplicados");
		}
		return archivoClinicoService.marcarExpedientesDuplicados(listaPacientesId);
	}

	@ResponseBody
	@RequestMapping(value = "/duplicados/listar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica listarReportesExpedienteDuplicado() {
		return archivoClinicoService.listarReportesExpedienteDuplicado();
	}

	@ResponseBody
	@RequestMapping(value = "/duplicados/detalle/listar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica listarExpedientesFolio(@RequestBody ReportePacienteDuplicadoDTO reporte) {
		// The folio inside the report DTO selects which duplicate report's patients are listed.
		return archivoClinicoService.listarExpedientesFolio(reporte);
	}

	@ResponseBody
	@RequestMapping(value = "/duplicados/detalle/descartar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica eliminarPacienteFolio(@RequestBody PacienteDuplicadoDTO pacienteDuplicado) {
		// Forwards the whole PacienteDuplicadoDTO. The fusion routes below keep no list between
		// calls and fetch the folio's ids again each time.
		return archivoClinicoService.eliminarPacienteFolio(pacienteDuplicado);
	}

	@ResponseBody
	@RequestMapping(value = "/duplicados/detalle/datosFusion", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica consultarDatosFusion(@RequestBody ReportePacienteDuplicadoDTO reporteDuplicado) {
		// Only the folio is read from the body. The patient ids come from the service on each
		// request, never from the client.
		List<Integer> listaIds = archivoClinicoService.obtenerIdPacientesFolio(reporteDuplicado.getFolio());
		// A folio with 0 or 1 patients gets status 0 and a message, and PacienteService is never
		// queried. With ids [8, 11] the list is passed on. This 0 is written as a literal, not
		// taken from EstatusResponse as in the marking check.
		if (listaIds.size() < 2) {
			return new RespuestaGenerica(0, "No existen suficientes pacientes en el folio consultado");
		}
		// The fetched ids go to PacienteService rather than archivoClinicoService.
		return pacienteService.consultarDatosFusionPacientes(listaIds);
	}

	@ResponseBody
	@RequestMapping(value = "/duplicados/fusionar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica fusionarFolio(@RequestBody PacienteDuplicadoFusionDTO reporteDuplicado) {
		// Same lookup and two-patient threshold as the fusion-data route, repeated so the merge
		// uses the folio's ids at the time of this request, not those seen by an earlier
		// consultarDatosFusion call.
		List<Integer> listaIds = archivoClinicoService.obtenerIdPacientesFolio(reporteDuplicado.getFolio());
		if (listaIds.size() < 2) {
			return new RespuestaGenerica(0, "No existen suficientes pacientes para procesar el folio indicado");
		}
		// Gets both the ids fetched on the server and the full DTO, so any other fields the client
		// sent travel with that patient list.
		return archivoClinicoService.fusionarFolio(listaIds, reporteDuplicado);
	}

	@ResponseBody
	@RequestMapping(value = "/duplicados/descartarReporte", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica descartarReporte(@RequestBody ReportePacienteDuplicadoDTO reporteDuplicado) {
		// Only the folio is taken from the body. The detail descartar route above forwards a whole
		// PacienteDuplicadoDTO instead.
		return archivoClinicoService.descartarReporteDuplicado(reporteDuplicado.getFolio());
	}
}
