/*
 * Manages health professionals and their phones, e-mails and addresses, plus a few lookups of
 * staff by type or group. Most methods pass a DTO to one of two data objects, personalDAO or
 * personalDAOMyBatis, and wrap the result in a RespuestaGenerica with the OK status and a key that
 * names the payload. Registration, the CURP/RFC duplicate check and the profile update hold the
 * real logic. When a professional is updated, the username of each linked user account is
 * rewritten to match the employee number. The class-level @Transactional gives each call its own
 * transaction, so the profile update and its user-account rewrites commit or roll back together.
 */
package com.talvemex.his.mdb.services.impl.adm;

import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.dao.adm.PersonalDAO;
import com.talvemex.his.mdb.dao.mybatis.PersonalDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.AdmUsuarioDTO;
import com.talvemex.his.mdb.dto.adm.AgenteCorreoDTO;
import com.talvemex.his.mdb.dto.adm.AgenteDireccionDTO;
import com.talvemex.his.mdb.dto.adm.AgenteTelefonoDTO;
import com.talvemex.his.mdb.services.adm.PersonalService;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("personalService")
@Transactional
public class PersonalServiceImpl implements PersonalService {

	@Resource
	private PersonalDAO personalDAO;

	@Autowired
	private PersonalDAOMyBatis personalDAOMyBatis;

	/**
	 * Caches the numeric OK status once per instance, and most responses below reuse it with
	 * msjOK.
	 */
	private int OK = EstatusResponse.OK.getEstatus();

	private String msjOK = "Servicio ejecutado correctamente";

	@Override
	public RespuestaGenerica registrarEmpleado(AdmPersonalDTO dto) {
		
		// New employees always start with status 1, the current time and the fixed registering
		// user "ADMIN", whatever the caller sent.
		dto.setStatus(1);
		dto.setFechaRegistro(new Date());
		dto.setUsuarioCve("ADMIN");
		int respuesta=personalDAOMyBatis.guardarAdmPersonal(dto);
		// A mapper result of 1 counts as success, and the new id is then read back from the DTO.
		// Any other result becomes the status code of the error response, so a result of 0 reports
		// status 0.
		if (respuesta==1){
			return new RespuestaGenerica(respuesta, msjOK, "idEmpleado", dto.getAdmProfSaludGralId());
		}else {
			return new RespuestaGenerica(respuesta, "Ocurrió un error al registrar el empleado.");
		}
		
	}

	@Override
	public RespuestaGenerica validaCurpProf(AdmPersonalDTO dto) {
		// The returned number packs two checks into one value: the raw CURP count plus 20 if that
		// count is nonzero, and the raw RFC count plus 10 if that count is nonzero. For example,
		// one CURP match and no RFC match gives 1+0+0+20 = 21, and one match of each gives
		// 1+1+10+20 = 32.
		int Validacurp =0;
		int ValidaRFC = 0;
		Integer c=0;
		Integer r=0;
		// An existing professional is checked only on the values that changed from the stored
		// record, so keeping your own CURP or RFC does not count as a duplicate. The RFC is
		// checked only when it is 13 characters long.
		if(dto.getAdmProfSaludGralId()!=null) {
              AdmPersonalDTO profes =  personalDAOMyBatis.obtenerPersonal(dto.getAdmProfSaludGralId());
              if(!dto.getCurp().equals(profes.getCurp())) {
                  Validacurp = personalDAO.validaCurpProf(dto);
                  if(Validacurp!=0) c=20;
              }
              if(!dto.getRfc().equals(profes.getRfc()) && dto.getRfc().length()==13) {
                  ValidaRFC = personalDAO.validaRFCProf(dto);
                  if(ValidaRFC!=0) r=10;
              }
              return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Transaccion completada","exito",  Validacurp+ValidaRFC+r+c);
          }else {
              // For a new professional, both CURP and RFC are always checked.
              Validacurp = personalDAO.validaCurpProf(dto);
              if(Validacurp!=0) c=20;
              ValidaRFC = personalDAO.validaRFCProf(dto);
              if(ValidaRFC!=0) r=10;
              return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Transaccion completada","exito",  Validacurp+ValidaRFC+r+c);
          }
		
	}

	@Override
	public RespuestaGenerica modificaProfesionalSalud(AdmPersonalDTO dto) {
		// The id returned by the update drives the rest of the method, and 0 skips the
		// user-account sync.
		Integer id = personalDAO.modificaProfesionalSalud(dto);
		
		// This reads the stored record after the update, so the employee number copied below is
		// the new one.
		AdmPersonalDTO personal=personalDAOMyBatis.obtenerPersonal(id);
		if(id!=0)
		{
			List<Integer> usuarios=personalDAOMyBatis.listaIdUsuario(id);
			if(usuarios.size()>0)
			{
				// Each user account linked to this professional gets the employee number as its
				// username, so the login follows any change to that number.
				for (Integer usuario : usuarios) {
					AdmUsuarioDTO admUsuario=personalDAOMyBatis.obtenerUsuario(usuario);
					admUsuario.setUsername(personal.getNumeroEmpleado());
					personalDAOMyBatis.actualizarAdmUsuario(admUsuario);
				}
			}
		}
		// The update result id is returned whether or not any user accounts were synced.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), 
				"datos actualizados correctamente", "exito", id);
		
	}

	@Override
	public RespuestaGenerica eliminaProfesionalSalud(AdmPersonalDTO dto) {
		return new RespuestaGenerica(OK, msjOK, "exito" , personalDAO.eliminaProfesionalSalud(dto));
	}

	@Override
	public RespuestaGenerica buscarPersonal(AdmPersonalDTO dto) {
		return new RespuestaGenerica(OK, msjOK, "profesionales", 
				personalDAO.listaProfesionalSalud(dto));
	}

	@Override
	public RespuestaGenerica buscarPersonalResp(AdmPersonalDTO dto) {
		return new RespuestaGenerica(OK, msjOK, "profesionales", 
				personalDAO.listaProfesionalSaludInterno(dto));
	}

	@Override
	public RespuestaGenerica buscarRespResumenClinicoSolicitante(AdmPersonalDTO dto) {
		return new RespuestaGenerica(OK, msjOK, "profesionales", 
				personalDAO.listaProfesionalSaludInternoSolicitante(dto));
	}

	@Override
	public RespuestaGenerica obtenProfesionalSaludByID(AdmPersonalDTO dto) {
		return new RespuestaGenerica(OK, msjOK, "profesional", 
				personalDAOMyBatis.obtenProfesionalSaludByID(dto));
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenerTipoTelefonoCpl() {
		return new RespuestaGenerica(
				OK,
				msjOK,
				"tipoTelefono",
				personalDAOMyBatis.obtenerTipoTelefonoCpl()
				);
	}

	//Services Telefono Profesional Personal
	@Override
	public RespuestaGenerica altaTelefono(List<AgenteTelefonoDTO> dto) {
		// Inserts each phone one at a time and reports 1 no matter how many there were. An empty
		// list inserts nothing and still returns 1.
		for(int i=0;i<dto.size();i++){
			AgenteTelefonoDTO telDTO = (AgenteTelefonoDTO) dto.get(i);
			personalDAO.altaTelefono(telDTO);
		}

		return new RespuestaGenerica(OK, msjOK, "exito", 1);
	}

	@Override
	public RespuestaGenerica modificaTelefono(AgenteTelefonoDTO dto) {
		return new RespuestaGenerica(OK, msjOK, "exito" , personalDAO.modificaTelefono(dto));
	}

	@Override
	public RespuestaGenerica eliminaTelefono(AgenteTelefonoDTO dto) {
		return new RespuestaGenerica(OK, msjOK, "exito" , personalDAO.eliminaTelefono(dto));
	}

	@Override
	public RespuestaGenerica listaTelefono(AgenteTelefonoDTO dto) {
		return new RespuestaGenerica(OK, msjOK, "telefonos" , personalDAO.listaTelefono(dto));
	}

	@Override
	public RespuestaGenerica altaCorreo(List<AgenteCorreoDTO> dto) {
		// Inserts each e-mail the same way as altaTelefono: one insert per entry, and the response
		// always carries 1.
		for(int i=0;i<dto.size();i++){
			AgenteCorreoDTO corrDTO = (AgenteCorreoDTO) dto.get(i);
			personalDAO.altaCorreo(corrDTO);
		}
		return new RespuestaGenerica(OK, msjOK, "exito", 1);
	}

	@Override
	public RespuestaGenerica modificaCorreo(AgenteCorreoDTO dto) {
		return new RespuestaGenerica(OK, msjOK, "exito" , personalDAO.modificaCorreo(dto));
	}

	@Override
	public RespuestaGenerica eliminaCorreo(AgenteCorreoDTO dto) {
		return new RespuestaGenerica(OK, msjOK, "exito" , personalDAO.eliminaCorreo(dto));
	}

	@Override
	public RespuestaGenerica listaCorreo(AgenteCorreoDTO dto) {
		return new RespuestaGenerica(OK, msjOK, "correos" , personalDAO.listaCorreo(dto));
	}

	@Override
	public RespuestaGenerica altaDireccion(AgenteDireccionDTO dto) {
		return new RespuestaGenerica(OK, msjOK, "exito" , personalDAO.altaDireccion(dto));
	}

	@Override
	public RespuestaGenerica modificaDireccion(AgenteDireccionDTO dto) {
		return new RespuestaGenerica(OK, msjOK, "exito" , personalDAO.modificaDireccion(dto));
	}

	@Override
	public RespuestaGenerica eliminaDireccion(Integer direccionId) {
		return new RespuestaGenerica(OK, msjOK, "exito" , personalDAO.eliminaDireccion(direccionId));
	}


	@Override
	public RespuestaGenerica listaDireccion(AgenteDireccionDTO dto) {
		// Unlike the other address methods, which use personalDAO, this listing is read through
		// the MyBatis object.
		return new RespuestaGenerica(OK, msjOK, "direcciones" , personalDAOMyBatis.listaDireccion(dto));
	}





	@Override
	public RespuestaGenerica obtenerProfByTipoEvento(Integer tipoEvento) {
		return new RespuestaGenerica(OK, msjOK, "personal", personalDAOMyBatis.obtenerProfByTipoEvento(tipoEvento));
	}

	@Override
	public RespuestaGenerica listaMedicosResponsables(AtencionViolenciaLesionDTO dto) {
		// Medical staff for an injury/violence attention record come from the mapper's
		// obtenerProfTipo query, filtered by that DTO.
		return new RespuestaGenerica(OK, msjOK, "personal", personalDAOMyBatis.obtenerProfTipo(dto));
	}

	@Override
	public RespuestaGenerica obtenerUsuarioByGroupPeople(String cveGroupPeople) {
		return new RespuestaGenerica(OK, msjOK, "personal",personalDAOMyBatis.obtenerUsuarioByGroupPeople(cveGroupPeople));
	}
	
	

}
