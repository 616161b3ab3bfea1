/*
 * Service layer for health professional records, the user accounts linked to them, and their
 * phones, emails and addresses. Every public method except validaCurpProf and
 * obtenerTipoTelefonoCpl first reads the authenticated principal from Spring Security's context
 * and casts it to UsuarioAdminDTO. It then returns status 0 unless the character at index 2 of the
 * permission string is 1 or the root flag is 1. After that the work goes to either PersonalDAO or
 * PersonalDAOMyBatis, and the result is wrapped in a RespuestaGenerica under a named key. The
 * class-level transaction makes a runtime exception roll back all writes of the method it occurs
 * in.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.admin.mdb.model.dto.UsuarioAdminDTO;
import com.talvemex.his.mdb.dao.adm.PersonalDAO;
import com.talvemex.his.admin.mdb.service.PersonalService;
import com.talvemex.his.mdb.dao.mybatis.PersonalDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.AdmUsuarioDTO;
import com.talvemex.his.mdb.dto.adm.AdmUsuarioProfesionalDTO;
import com.talvemex.his.mdb.dto.adm.AgenteCorreoDTO;
import com.talvemex.his.mdb.dto.adm.AgenteDireccionDTO;
import com.talvemex.his.mdb.dto.adm.AgenteTelefonoDTO;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Registered under the bean name "personalService", and every public method runs inside a Spring
 * transaction.
 */
@Service("personalService")
@Transactional
public class PersonalServiceImpl implements PersonalService {

	@Resource
	private PersonalDAO personalDAO;
	/**
	 * This MyBatis mapper handles registration, lookups by id, the user account sync and the
	 * address list.
	 */
	@Autowired
	private PersonalDAOMyBatis personalDAOMyBatis;

	/**
	 * These hold the status code and message for successful responses. A rejected caller gets
	 * status 0 instead, and a failed registration gets the mapper's own count.
	 */
	private int OK = EstatusResponse.OK.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";

	@Override
	public RespuestaGenerica registrarEmpleado(AdmPersonalDTO dto) {
		// The permission gate assumes the principal is a UsuarioAdminDTO (a ClassCastException
		// otherwise) and that getPermisos has at least three characters. For example, permisos
		// "101" passes because index 2 is '1', while "110" is rejected unless root is 1. A
		// non-digit at index 2 throws NumberFormatException instead of returning status 0.
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuarioRegistra = (UsuarioAdminDTO) auth.getPrincipal();
		if (Integer.parseInt(String.valueOf(usuarioRegistra.getPermisos().charAt(2))) != 1 && usuarioRegistra.getRoot() != 1) {
			return new RespuestaGenerica(0, "No cuenta con los permisos para realizar esta acción");
		}
		// These server-side values overwrite whatever the client sent: status 1, the current
		// timestamp and the caller's login name from the authentication.
		dto.setStatus(1);
		dto.setFechaRegistro(new Date());
		dto.setUsuarioCve(SecurityContextHolder.getContext().getAuthentication().getName());

		// The mapper returns an affected-row count, so 1 means one row was inserted. The id sent
		// back is read from this same DTO instance after the call. Any other count becomes the
		// response status along with the error message.
		int respuesta = personalDAOMyBatis.guardarAdmPersonal(dto);
		if (respuesta == 1) {
			return new RespuestaGenerica(respuesta, msjOK, "idEmpleado", dto.getAdmProfSaludGralId());
		}

		return new RespuestaGenerica(respuesta, "Ocurrió un error al registrar el empleado.");
	}

	/**
	 * Checks the CURP and RFC for duplicates, and returns a code that combines the counts (each capped at 1) with
	 * flags (+20 for CURP, +10 for RFC). Example: CURP count 1 and RFC count 0 gives 1 + 0 + 0 +
	 * 20 = 21. Both counts 1 give 1 + 1 + 10 + 20 = 32. Zero means no duplicates. Callers must
	 * decode the sum, since it never holds only the flag values.
	 */
	@Override
	public RespuestaGenerica validaCurpProf(AdmPersonalDTO dto) {

		// The raw duplicate counts come from the DAO. The flag parts c (20) and r (10) are added
		// to their capped values at the end.
		int Validacurp = 0;
		int ValidaRFC = 0;
		Integer c = 0;
		Integer r = 0;

		// A non-null id means an edit. The stored record is loaded so that a CURP or RFC equal to
		// the saved one is not looked up at all and adds nothing to the result.
		if (dto.getAdmProfSaludGralId() != null) {

			AdmPersonalDTO profes = personalDAOMyBatis.obtenerPersonal(dto.getAdmProfSaludGralId());

			if (!dto.getCurp().equals(profes.getCurp())) {
				Validacurp = personalDAO.validaCurpProf(dto);
				if (Validacurp != 0)
					c = 20;
			}

			// On edit, the RFC is checked only when it changed and is exactly 13 characters long.
			// For example, a changed 12-character RFC skips the lookup and contributes 0. getCurp
			// and getRfc must be non-null here, since equals and length are called on them.
			if (!dto.getRfc().equals(profes.getRfc()) && dto.getRfc().length() == 13) {

				ValidaRFC = personalDAO.validaRFCProf(dto);
				if (ValidaRFC != 0)
					r = 10;
			}

			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Transaccion completada", "exito",
					Math.min(Validacurp, 1) + Math.min(ValidaRFC, 1) + r + c);
		} else {

			// A null id means a new record, so both lookups always run, and the RFC has no length
			// condition.
			Validacurp = personalDAO.validaCurpProf(dto);
			if (Validacurp != 0)
				c = 20;

			ValidaRFC = personalDAO.validaRFCProf(dto);
			if (ValidaRFC != 0)
				r = 10;

			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Transaccion completada", "exito",
					Math.min(Validacurp, 1) + Math.min(ValidaRFC, 1) + r + c);
		}

	}

	@Override
	public RespuestaGenerica altaUsuarioProfesional(AdmUsuarioProfesionalDTO dto) {
		// This uses the same gate as registrarEmpleado. The registration date and the caller's
		// login name are stamped before the mapper insert, and the insert's return value goes back
		// under "exito".
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuarioRegistra = (UsuarioAdminDTO) auth.getPrincipal();
		if (Integer.parseInt(String.valueOf(usuarioRegistra.getPermisos().charAt(2))) != 1 && usuarioRegistra.getRoot() != 1) {
			return new RespuestaGenerica(0, "No cuenta con los permisos para realizar esta acción");
		}
		dto.setFechaRegistro(new Date());
		dto.setUsuario(SecurityContextHolder.getContext().getAuthentication().getName());

		return new RespuestaGenerica(OK, msjOK, "exito", personalDAOMyBatis.altaUsuarioProfesional(dto));
	}

	@Override
	public RespuestaGenerica modificaProfesionalSalud(AdmPersonalDTO dto) {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuarioRegistra = (UsuarioAdminDTO) auth.getPrincipal();
		if (Integer.parseInt(String.valueOf(usuarioRegistra.getPermisos().charAt(2))) != 1 && usuarioRegistra.getRoot() != 1) {
			return new RespuestaGenerica(0, "No cuenta con los permisos para realizar esta acción");
		}

		// The DAO returns the professional's id, and 0 skips the user sync below. The record is
		// read back by that id so linked users receive the stored names rather than the raw
		// request fields.
		Integer id = personalDAO.modificaProfesionalSalud(dto);

		AdmPersonalDTO personal = personalDAOMyBatis.obtenerPersonal(id);

		// Actualiza nombre de usuario asociado al personal
		if (id != 0) {
			// Each user account tied to this professional has its name and both surnames
			// overwritten from the stored record, then saved one at a time. An empty list leaves
			// the users untouched, and the response is OK with the id even when the id is 0.
			List<Integer> usuarios = personalDAOMyBatis.listaIdUsuario(id);// obtiene los usuarios asociados al id del personal
			if (usuarios.size() > 0) {// valida si tiene asociado alguno
				for (Integer usuario : usuarios) {// for para hacer update a todos los usuarios asociados de ese personal
					AdmUsuarioDTO admUsuario = personalDAOMyBatis.obtenerUsuario(usuario);
					admUsuario.setAMaterno(personal.getMaterno());
					admUsuario.setAPaterno(personal.getPaterno());
					admUsuario.setNombre(personal.getNombre());
					personalDAOMyBatis.actualizarAdmUsuario(admUsuario);

				}
			}
		}
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos actualizados correctamente", "exito", id);
	}

	@Override
	public RespuestaGenerica eliminaProfesionalSalud(AdmPersonalDTO dto) {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuarioRegistra = (UsuarioAdminDTO) auth.getPrincipal();
		if (Integer.parseInt(String.valueOf(usuarioRegistra.getPermisos().charAt(2))) != 1 && usuarioRegistra.getRoot() != 1) {
			return new RespuestaGenerica(0, "No cuenta con los permisos para realizar esta acción");
		}

		// The DAO's deletion result is passed through under "exito", and the status is OK whatever
		// that value is.
		return new RespuestaGenerica(OK, msjOK, "exito", personalDAO.eliminaProfesionalSalud(dto));
	}

	@Override
	public RespuestaGenerica buscarPersonal(AdmPersonalDTO dto) {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuarioRegistra = (UsuarioAdminDTO) auth.getPrincipal();
		if (Integer.parseInt(String.valueOf(usuarioRegistra.getPermisos().charAt(2))) != 1 && usuarioRegistra.getRoot() != 1) {
			return new RespuestaGenerica(0, "No cuenta con los permisos para realizar esta acción");
		}

		// The DTO carries the search criteria, and the matching list is returned under
		// "profesionales".
		return new RespuestaGenerica(OK, msjOK, "profesionales", personalDAO.listaProfesionalSalud(dto));
	}

	@Override
	public RespuestaGenerica obtenProfesionalSaludByID(AdmPersonalDTO dto) {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuarioRegistra = (UsuarioAdminDTO) auth.getPrincipal();
		if (Integer.parseInt(String.valueOf(usuarioRegistra.getPermisos().charAt(2))) != 1 && usuarioRegistra.getRoot() != 1) {
			return new RespuestaGenerica(0, "No cuenta con los permisos para realizar esta acción");
		}
		return new RespuestaGenerica(OK, msjOK, "profesional", personalDAOMyBatis.obtenProfesionalSaludByID(dto));
	}

		@Transactional
		@Override
		public RespuestaGenerica obtenerTipoTelefonoCpl() {
			// This phone-type catalogue is open to any authenticated or anonymous caller, because
			// no permission gate runs here.
			return new RespuestaGenerica(OK, msjOK, "tipoTelefono", personalDAOMyBatis.obtenerTipoTelefonoCpl());

		}

		//AgenteTelefono
		@Override
		public RespuestaGenerica altaTelefono(List<AgenteTelefonoDTO> dto) {

			Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			UsuarioAdminDTO usuarioRegistra = (UsuarioAdminDTO) auth.getPrincipal();
			if (Integer.parseInt(String.valueOf(usuarioRegistra.getPermisos().charAt(2))) != 1
					&& usuarioRegistra.getRoot() != 1) {
				return new RespuestaGenerica(0, "No cuenta con los permisos para realizar esta acción");
			}

			// Phones are inserted in list order and the per-row results are ignored. The response
			// is always 1, even for an empty list, and a runtime exception on any row rolls back
			// the earlier inserts through the class transaction.
			for (int i = 0; i < dto.size(); i++) {
				AgenteTelefonoDTO telDTO = (AgenteTelefonoDTO) dto.get(i);
				personalDAO.altaTelefono(telDTO);

			}

			return new RespuestaGenerica(OK, msjOK, "exito", 1);
		}

		@Override
		public RespuestaGenerica modificaTelefono(AgenteTelefonoDTO dto) {

			Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			UsuarioAdminDTO usuarioRegistra = (UsuarioAdminDTO) auth.getPrincipal();
			if (Integer.parseInt(String.valueOf(usuarioRegistra.getPermisos().charAt(2))) != 1
					&& usuarioRegistra.getRoot() != 1) {
				return new RespuestaGenerica(0, "No cuenta con los permisos para realizar esta acción");
			}

			// The DAO result is returned unchanged. The modify, delete and list operations for
			// phones, emails and addresses all follow this gate-then-delegate pattern.
			return new RespuestaGenerica(OK, msjOK, "exito", personalDAO.modificaTelefono(dto));
		}

		@Override
		public RespuestaGenerica eliminaTelefono(AgenteTelefonoDTO dto) {
			Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			UsuarioAdminDTO usuarioRegistra = (UsuarioAdminDTO) auth.getPrincipal();
			if (Integer.parseInt(String.valueOf(usuarioRegistra.getPermisos().charAt(2))) != 1
					&& usuarioRegistra.getRoot() != 1) {
				return new RespuestaGenerica(0, "No cuenta con los permisos para realizar esta acción");
			}

			return new RespuestaGenerica(OK, msjOK, "exito", personalDAO.eliminaTelefono(dto));
		}

		@Override
		public RespuestaGenerica listaTelefono(AgenteTelefonoDTO dto) {
			Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			UsuarioAdminDTO usuarioRegistra = (UsuarioAdminDTO) auth.getPrincipal();
			if (Integer.parseInt(String.valueOf(usuarioRegistra.getPermisos().charAt(2))) != 1
					&& usuarioRegistra.getRoot() != 1) {
				return new RespuestaGenerica(0, "No cuenta con los permisos para realizar esta acción");
			}

			return new RespuestaGenerica(OK, msjOK, "telefonos", personalDAO.listaTelefono(dto));
		}

		//AgenteCorreo
		@Override
		public RespuestaGenerica altaCorreo(List<AgenteCorreoDTO> dto) {
			Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			UsuarioAdminDTO usuarioRegistra = (UsuarioAdminDTO) auth.getPrincipal();
			if (Integer.parseInt(String.valueOf(usuarioRegistra.getPermisos().charAt(2))) != 1
					&& usuarioRegistra.getRoot() != 1) {
				return new RespuestaGenerica(0, "No cuenta con los permisos para realizar esta acción");
			}
			// This follows the same batch pattern as altaTelefono: per-row results are dropped,
			// and an empty list still returns 1.
			for (int i = 0; i < dto.size(); i++) {
				AgenteCorreoDTO corrDTO = (AgenteCorreoDTO) dto.get(i);
				personalDAO.altaCorreo(corrDTO);
			}
			return new RespuestaGenerica(OK, msjOK, "exito", 1);
		}

		@Override
		public RespuestaGenerica modificaCorreo(AgenteCorreoDTO dto) {
			Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			UsuarioAdminDTO usuarioRegistra = (UsuarioAdminDTO) auth.getPrincipal();
			if (Integer.parseInt(String.valueOf(usuarioRegistra.getPermisos().charAt(2))) != 1
					&& usuarioRegistra.getRoot() != 1) {
				return new RespuestaGenerica(0, "No cuenta con los permisos para realizar esta acción");
			}
			return new RespuestaGenerica(OK, msjOK, "exito", personalDAO.modificaCorreo(dto));
		}

		@Override
		public RespuestaGenerica eliminaCorreo(AgenteCorreoDTO dto) {
			Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			UsuarioAdminDTO usuarioRegistra = (UsuarioAdminDTO) auth.getPrincipal();
			if (Integer.parseInt(String.valueOf(usuarioRegistra.getPermisos().charAt(2))) != 1
					&& usuarioRegistra.getRoot() != 1) {
				return new RespuestaGenerica(0, "No cuenta con los permisos para realizar esta acción");
			}

			return new RespuestaGenerica(OK, msjOK, "exito", personalDAO.eliminaCorreo(dto));
		}

		@Override
		public RespuestaGenerica listaCorreo(AgenteCorreoDTO dto) {
			Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			UsuarioAdminDTO usuarioRegistra = (UsuarioAdminDTO) auth.getPrincipal();
			if (Integer.parseInt(String.valueOf(usuarioRegistra.getPermisos().charAt(2))) != 1
					&& usuarioRegistra.getRoot() != 1) {
				return new RespuestaGenerica(0, "No cuenta con los permisos para realizar esta acción");
			}

			return new RespuestaGenerica(OK, msjOK, "correos", personalDAO.listaCorreo(dto));
		}

		//Direccion
		@Override
		public RespuestaGenerica altaDireccion(AgenteDireccionDTO dto) {
			Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			UsuarioAdminDTO usuarioRegistra = (UsuarioAdminDTO) auth.getPrincipal();
			if (Integer.parseInt(String.valueOf(usuarioRegistra.getPermisos().charAt(2))) != 1
					&& usuarioRegistra.getRoot() != 1) {
				return new RespuestaGenerica(0, "No cuenta con los permisos para realizar esta acción");
			}
			// Unlike phones and emails, addresses are added one at a time, and the DAO result is
			// returned instead of a fixed 1.
			return new RespuestaGenerica(OK, msjOK, "exito", personalDAO.altaDireccion(dto));
		}

		@Override
		public RespuestaGenerica modificaDireccion(AgenteDireccionDTO dto) {
			Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			UsuarioAdminDTO usuarioRegistra = (UsuarioAdminDTO) auth.getPrincipal();
			if (Integer.parseInt(String.valueOf(usuarioRegistra.getPermisos().charAt(2))) != 1
					&& usuarioRegistra.getRoot() != 1) {
				return new RespuestaGenerica(0, "No cuenta con los permisos para realizar esta acción");
			}
			return new RespuestaGenerica(OK, msjOK, "exito", personalDAO.modificaDireccion(dto));
		}

		@Override
		public RespuestaGenerica eliminaDireccion(AgenteDireccionDTO dto) {
			Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			UsuarioAdminDTO usuarioRegistra = (UsuarioAdminDTO) auth.getPrincipal();
			if (Integer.parseInt(String.valueOf(usuarioRegistra.getPermisos().charAt(2))) != 1
					&& usuarioRegistra.getRoot() != 1) {
				return new RespuestaGenerica(0, "No cuenta con los permisos para realizar esta acción");
			}

			return new RespuestaGenerica(OK, msjOK, "exito", personalDAO.eliminaDireccion(dto));
		}

		@Override
		public RespuestaGenerica listaDireccion(AgenteDireccionDTO dto) {
			Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			UsuarioAdminDTO usuarioRegistra = (UsuarioAdminDTO) auth.getPrincipal();
			if (Integer.parseInt(String.valueOf(usuarioRegistra.getPermisos().charAt(2))) != 1
					&& usuarioRegistra.getRoot() != 1) {
				return new RespuestaGenerica(0, "No cuenta con los permisos para realizar esta acción");
			}

			// The address list is read through the MyBatis mapper, while the other address
			// operations go through PersonalDAO.
			return new RespuestaGenerica(OK, msjOK, "direcciones", personalDAOMyBatis.listaDireccion(dto));
		}
}
