/*
 * Declares data access for AdmPersonalDTO records and their telephones, e-mails and addresses.
 * Most operations take a DTO as both filter and payload: checks, updates and deletes return an
 * int, and searches return a list or a single DTO. Contact entries are written with
 * AgenteTelefonoDTO, AgenteCorreoDTO and AgenteDireccionDTO arguments but are listed back as
 * TelefonoDTO, CorreoDTO and DireccionDTO.
 */
package com.talvemex.his.mdb.dao.adm;

import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.AgenteCorreoDTO;
import com.talvemex.his.mdb.dto.adm.AgenteDireccionDTO;
import com.talvemex.his.mdb.dto.adm.AgenteTelefonoDTO;
import com.talvemex.his.mdb.dto.adm.CatTipoTelefonoDTO;
import com.talvemex.his.mdb.dto.adm.CorreoDTO;
import com.talvemex.his.mdb.dto.adm.DireccionDTO;
import com.talvemex.his.mdb.dto.adm.TelefonoDTO;

import java.util.List;
import java.util.Map;

public interface PersonalDAO {

	/**
	 * Both checks take the whole AdmPersonalDTO and return an int rather than a boolean, so the
	 * implementation decides what each value means.
	 */
	int validaCurpProf(AdmPersonalDTO admPersonalDTO);

	int validaRFCProf(AdmPersonalDTO admPersonalDTO);

	int modificaProfesionalSalud(AdmPersonalDTO admPersonalDTO);

	int eliminaProfesionalSalud(AdmPersonalDTO admPersonalDTO);

	/**
	 * Returns a boxed Integer, so unlike the int methods around it the result can be null.
	 */
	Integer buscarUsuario(AdmPersonalDTO admPersonalDTO);

	List<AdmPersonalDTO> listaProfesionalSalud(AdmPersonalDTO admPersonalDTO);

	List<AdmPersonalDTO> listaProfesionalSaludInterno(
			AdmPersonalDTO admPersonalDTO);

	List<AdmPersonalDTO> listaProfesionalSaludInternoSolicitante(
			AdmPersonalDTO admPersonalDTO);

	AdmPersonalDTO obtenProfesionalSaludByID(AdmPersonalDTO admPersonalDTO);

	@Deprecated
	int altaTelefono(AgenteTelefonoDTO agenteTelefono);
	@Deprecated
	int modificaTelefono(AgenteTelefonoDTO agenteTelefono);
	@Deprecated
	int eliminaTelefono(AgenteTelefonoDTO agenteTelefono);
	List<TelefonoDTO> listaTelefono(AgenteTelefonoDTO agenteTelefono);
	List<CatTipoTelefonoDTO> obtenerTipoTelefonoCpl();

	@Deprecated
	int altaCorreo(AgenteCorreoDTO agenteCorreo);
	@Deprecated
	int modificaCorreo(AgenteCorreoDTO agenteCorreo);
	@Deprecated
	int eliminaCorreo(AgenteCorreoDTO agenteCorreo);
	List<CorreoDTO> listaCorreo(AgenteCorreoDTO agenteCorreo);

	int altaDireccion(AgenteDireccionDTO agenteDireccion);
	int modificaDireccion(AgenteDireccionDTO agenteDireccion);
	/**
	 * An address can be deleted by a bare id or by an AgenteDireccionDTO; a literal null argument
	 * is ambiguous between the two overloads and needs a cast.
	 */
	int eliminaDireccion(Integer idDireccion);
	int eliminaDireccion(AgenteDireccionDTO agenteDireccion);
	List<DireccionDTO> listaDireccion(AgenteDireccionDTO agenteDireccion);

	List<Integer> listaIdUsuario(Integer idPersonal);

	/**
	 * Returns String-keyed maps, so callers read each column by its key name instead of through
	 * DTO getters.
	 */
	List<Map<String, Object>> obtenerProfByTipoEvento(Integer idTipoEvento);

	List<Map<String, Object>> obtenerProfTipo(AtencionViolenciaLesionDTO viOLenciaDTO);

}
