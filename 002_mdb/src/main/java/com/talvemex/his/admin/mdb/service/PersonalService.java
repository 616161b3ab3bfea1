/*
 * Declares staff management: registering an employee, checking a CURP, creating a professional
 * user, and modifying, deleting, searching and fetching health professionals. It also declares
 * create, modify, delete and list operations for an agent's phones, emails and addresses. Phones
 * and emails are added as lists but modified and deleted one DTO at a time, while addresses are
 * added singly. All methods return RespuestaGenerica.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.AdmUsuarioProfesionalDTO;
import com.talvemex.his.mdb.dto.adm.AgenteCorreoDTO;
import com.talvemex.his.mdb.dto.adm.AgenteDireccionDTO;
import com.talvemex.his.mdb.dto.adm.AgenteTelefonoDTO;

import java.util.List;

public interface PersonalService {

	RespuestaGenerica registrarEmpleado(AdmPersonalDTO empleado);

	RespuestaGenerica validaCurpProf(AdmPersonalDTO admPersonalDTO);

	RespuestaGenerica altaUsuarioProfesional(AdmUsuarioProfesionalDTO admUsuarioProfesionalDTO);

	RespuestaGenerica modificaProfesionalSalud(AdmPersonalDTO personalUpdate);

	RespuestaGenerica eliminaProfesionalSalud(AdmPersonalDTO admPersonalDTO);

	RespuestaGenerica buscarPersonal(AdmPersonalDTO parametros);

	RespuestaGenerica obtenProfesionalSaludByID(AdmPersonalDTO admPersonalDTO);

	/**
	 * The only parameterless method in the interface.
	 */
	RespuestaGenerica obtenerTipoTelefonoCpl();

	RespuestaGenerica altaTelefono(List<AgenteTelefonoDTO> agenteTelefonoDTO);

	RespuestaGenerica modificaTelefono(AgenteTelefonoDTO agenTelDTO);

	/**
	 * The parameters named idAgenteTel, idAgenteCor and idAgenteDir are full DTOs, not bare ids.
	 */
	RespuestaGenerica eliminaTelefono(AgenteTelefonoDTO idAgenteTel);

	RespuestaGenerica listaTelefono(AgenteTelefonoDTO agenteTelefonoDTO);

	RespuestaGenerica altaCorreo(List<AgenteCorreoDTO> agenteCorreoDTO);

	RespuestaGenerica modificaCorreo(AgenteCorreoDTO agenCorDTO);

	RespuestaGenerica eliminaCorreo(AgenteCorreoDTO idAgenteCor);

	RespuestaGenerica listaCorreo(AgenteCorreoDTO agenteCorreoDTO);

	/**
	 * Unlike altaTelefono and altaCorreo, this method takes one DTO, not a list.
	 */
	RespuestaGenerica altaDireccion(AgenteDireccionDTO agenteDireccionDTO);

	RespuestaGenerica modificaDireccion(AgenteDireccionDTO agenDirDTO);

	RespuestaGenerica eliminaDireccion(AgenteDireccionDTO idAgenteDir);

	RespuestaGenerica listaDireccion(AgenteDireccionDTO agenteDireccionDTO);

}
