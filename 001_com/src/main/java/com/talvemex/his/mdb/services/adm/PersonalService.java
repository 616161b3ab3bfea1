/*
 * Declares staff administration operations: registering, CURP checks, modifying, removing,
 * searching and fetching health professionals, and keeping their phones, e-mails and addresses,
 * plus lookups of professionals by event type, of responsible physicians and of users by a group
 * string. Every method returns a RespuestaGenerica. Phones and e-mails are added in bulk from a
 * List but are modified, removed and listed one AgenteTelefonoDTO or AgenteCorreoDTO at a time,
 * while addresses are added singly.
 */
package com.talvemex.his.mdb.services.adm;

import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.AgenteCorreoDTO;
import com.talvemex.his.mdb.dto.adm.AgenteDireccionDTO;
import com.talvemex.his.mdb.dto.adm.AgenteTelefonoDTO;

import java.util.List;

public interface PersonalService {

    public RespuestaGenerica registrarEmpleado(AdmPersonalDTO admPersonalDTO);
    public RespuestaGenerica validaCurpProf (AdmPersonalDTO admPersonalDTO);
    public RespuestaGenerica modificaProfesionalSalud(AdmPersonalDTO admPersonalDTO);
    public RespuestaGenerica eliminaProfesionalSalud(AdmPersonalDTO admPersonalDTO);
    public RespuestaGenerica buscarPersonal(AdmPersonalDTO admPersonalDTO);
    public RespuestaGenerica buscarPersonalResp(AdmPersonalDTO admPersonalDTO);
    public RespuestaGenerica buscarRespResumenClinicoSolicitante(AdmPersonalDTO admPersonalDTO);
    public RespuestaGenerica obtenProfesionalSaludByID(AdmPersonalDTO admPersonalDTO);

    public RespuestaGenerica obtenerTipoTelefonoCpl();
    /**
     * The type allows an empty list, and a caller with one phone must wrap it in a one-element
     * list.
     */
    public RespuestaGenerica altaTelefono(List<AgenteTelefonoDTO> agenteTelefonoDTOs);
    public RespuestaGenerica modificaTelefono(AgenteTelefonoDTO agenteTelefonoDTO);
    public RespuestaGenerica eliminaTelefono(AgenteTelefonoDTO agenteTelefonoDTO);
    public RespuestaGenerica listaTelefono(AgenteTelefonoDTO agenteTelefonoDTO);

    public RespuestaGenerica altaCorreo(List<AgenteCorreoDTO> agenteCorreoDTOs);
    public RespuestaGenerica modificaCorreo(AgenteCorreoDTO agenteCorreoDTO);
    public RespuestaGenerica eliminaCorreo(AgenteCorreoDTO agenteCorreoDTO);
    public RespuestaGenerica listaCorreo(AgenteCorreoDTO agenteCorreoDTO);

    public RespuestaGenerica altaDireccion(AgenteDireccionDTO agenteDireccionDTO);
    public RespuestaGenerica modificaDireccion(AgenteDireccionDTO agenteDireccionDTO);
    /**
     * Address deletion takes only an Integer id, whereas the other three address methods take an
     * AgenteDireccionDTO.
     */
    public RespuestaGenerica eliminaDireccion(Integer idDireccion);
    public RespuestaGenerica listaDireccion(AgenteDireccionDTO agenteDireccionDTO);

    public RespuestaGenerica obtenerProfByTipoEvento(Integer idTipoEvento);
    public RespuestaGenerica listaMedicosResponsables(AtencionViolenciaLesionDTO data);
    RespuestaGenerica obtenerUsuarioByGroupPeople(String groupPeople);

}
