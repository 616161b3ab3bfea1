/*
 * Declares operations on professional records and on their phone, e-mail and address contacts. The
 * phone and e-mail writes are deprecated while their list reads are not, and the address writes
 * carry no deprecation. The list reads take the Agente DTO but return the plain TelefonoDTO or
 * CorreoDTO type.
 */
package com.talvemex.his.admin.mdb.repository;

import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.AgenteCorreoDTO;
import com.talvemex.his.mdb.dto.adm.AgenteDireccionDTO;
import com.talvemex.his.mdb.dto.adm.AgenteTelefonoDTO;
import com.talvemex.his.mdb.dto.adm.CorreoDTO;
import com.talvemex.his.mdb.dto.adm.TelefonoDTO;

import java.util.List;

public interface PersonalDAO {

	/**
	 * validaCurpProf and validaRFCProf each take the whole AdmPersonalDTO and return an int.
	 */
	public int validaCurpProf(AdmPersonalDTO personal);
	public int validaRFCProf(AdmPersonalDTO personal);
	public int modificaProfesionalSalud(AdmPersonalDTO personal); 
	public int eliminaProfesionalSalud(AdmPersonalDTO personal);
	public List<AdmPersonalDTO> listaProfesionalSalud(AdmPersonalDTO personal);
	/**
	 * This is deprecated like the other five phone and e-mail writes, while listaTelefono and
	 * listaCorreo remain current.
	 */
	@Deprecated
	public int altaTelefono(AgenteTelefonoDTO telefono);
 	@Deprecated
 	public int modificaTelefono(AgenteTelefonoDTO telefono);
 	@Deprecated
 	public int eliminaTelefono(AgenteTelefonoDTO telefono);
	public List<TelefonoDTO> listaTelefono(AgenteTelefonoDTO telefono);
 	@Deprecated
 	public int altaCorreo(AgenteCorreoDTO correo);
 	@Deprecated
 	public int modificaCorreo(AgenteCorreoDTO correo);
 	@Deprecated
 	public int eliminaCorreo(AgenteCorreoDTO correo);
	public List<CorreoDTO> listaCorreo(AgenteCorreoDTO correo);
 	public int altaDireccion(AgenteDireccionDTO direcion);
	public int modificaDireccion(AgenteDireccionDTO direcion);
 	public int eliminaDireccion(AgenteDireccionDTO direcion);

}
