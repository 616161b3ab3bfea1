/*
 * Routes create, edit, delete and list requests for patient alerts, plus listing and saving the
 * roles linked to an alert, to one service and hands back its reply unchanged. Nothing in this
 * controller reads the security context, so any user or date values reach the service exactly as
 * the client sent them.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.admin.mdb.RespuestaGenerica;
import com.talvemex.his.mdb.dto.AdmAlertasDTO;
import com.talvemex.his.admin.mdb.service.AdminAlertasPacienteService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Patient alert endpoints under /alertas. All are POST, and each passes the full AdmAlertasDTO
 * through, so the service decides which fields matter. RespuestaGenerica here is the
 * com.talvemex.his.admin.mdb type, not the com.talvemex.his.mdb.dto one the other controllers return.
 */
@RestController
@RequestMapping("/alertas")
public class AdminAlertasPacienteController {

	/**
	 * Field injection: Spring sets this after construction, so it cannot be final, and it is the
	 * controller's only dependency.
	 */
	@Autowired
	private AdminAlertasPacienteService adminAlertasPacienteService;

	//------------------------- ALERTAS -----------------------------//
	@ResponseBody
	@RequestMapping(value = "/guardar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica guardarAlerta(@RequestBody AdmAlertasDTO admAlertasDTO) {
		// No validation or defaults are applied here; the posted DTO is the whole input to the
		// save.
		return adminAlertasPacienteService.guardarAlerta(admAlertasDTO);
	}

	@ResponseBody
	@RequestMapping(value = "/editar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica editarAlerta(@RequestBody AdmAlertasDTO admAlertasDTO) {
		return adminAlertasPacienteService.editarAlerta(admAlertasDTO);
	}

	@ResponseBody
	@RequestMapping(value = "/eliminar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica eliminarAlerta(@RequestBody AdmAlertasDTO admAlertasDTO) {
		// Delete takes a full DTO rather than a bare id, so the client must put the identifying
		// field in the body.
		return adminAlertasPacienteService.eliminarAlerta(admAlertasDTO);
	}

	@ResponseBody
	@RequestMapping(value = "/listar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica listarAlertas(@RequestBody AdmAlertasDTO admAlertasDTO) {
		// The DTO serves as the filter, so the fields the client fills in decide which alerts are
		// listed.
		return adminAlertasPacienteService.listarAlertas(admAlertasDTO);
	}
	//------------------ FIN ALERTAS -----------------------------//

	//--------------------- ALERTAS_ROL -----------------------------//
	@ResponseBody
	@RequestMapping(value = "/roles/listar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica litarRolesByAlerta(@RequestBody AdmAlertasDTO dto) {
		// Lists the roles attached to the alert described in the body; the same DTO type carries
		// both alert and role data.
		return adminAlertasPacienteService.litarRolesByAlerta(dto);
	}

	@ResponseBody
	@RequestMapping(value = "/roles/guardar", method = RequestMethod.POST, produces = MediaType.APPLICATION_JSON_VALUE)
	public RespuestaGenerica guardarRoles(@RequestBody AdmAlertasDTO dto) {
		// Saves the alert's role links from one DTO in a single call.
		return adminAlertasPacienteService.guardarRoles(dto);
	}
	//------------------ FIN ALERTAS_ROL -----------------------------//
	
}
