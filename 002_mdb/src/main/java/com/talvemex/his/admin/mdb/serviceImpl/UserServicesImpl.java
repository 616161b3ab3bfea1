/*
 * Serves two requests: issuing a temporary password of a requested length, and loading a user
 * record by username for the sign-in check.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.adm.UsuarioDAO;
import com.talvemex.his.mdb.services.EmailService;
import com.talvemex.his.mdb.services.UserLoginServices;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmUsuarioDTO;
import com.talvemex.his.mdb.util.GeneradorPassw;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

/**
 * The bean is named after the interface, not the class, so lookups by name must use
 * "UserLoginServices".
 */
@Service("UserLoginServices")
public class UserServicesImpl implements UserLoginServices {

	private static final Log logger = LogFactory.getLog(UserServicesImpl.class);

	@Resource
	private ProfesionalRolDAO profesionalRolDAO;

	@Resource
	private UsuarioDAO userdao;

	@Resource
	private EmailService emailService;
	
	@Resource
	private UsuarioDAO usuarioDAO;
	
	private static final Integer STATUS_ACTIVO = 1;

	/**
	 * The requested length goes straight to GeneradorPassw; the result is returned under
	 * "passwordTemporal", and anything the generator throws propagates to the caller.
	 */
	@Override
	public RespuestaGenerica obtenPassTemporal(int longitud) throws Exception {
		Map<String, Object> informacion = new HashMap<String, Object>();
		informacion.put("passwordTemporal",GeneradorPassw.generaPassword(longitud));
		return (new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente",informacion));

	}

	/**
	 * The user the sign-in (com.talvemex.comun.seg.UserService) checks, read from adm_usuario.
	 */
	@Override
	public AdmUsuarioDTO getEstatusDTO(String username) {
		// The DAO result is returned unchanged; nothing here filters by status, so that check
		// falls to the caller.
		return usuarioDAO.obtenerUsuarioUsernameMyBatis(username);
	}

	// Nothing in the program calls the members below; they say so instead of answering.

	@Override
	public RespuestaGenerica getUserListDTO() {
		throw sinImplementar();
	}

	@Override
	public RespuestaGenerica getRoles() throws Exception {
		throw sinImplementar();
	}

	@Override
	public RespuestaGenerica validarAcceso() {
		throw sinImplementar();
	}

	@Override
	public RespuestaGenerica validarAccesoECE(Map<String, Object> mapa) {
		throw sinImplementar();
	}

	@Override
	public RespuestaGenerica generarClaveRecuperacionPassword(String email) throws RuntimeException {
		throw sinImplementar();
	}

	@Override
	public RespuestaGenerica generarCodigoRecuperacionPassword(String email) throws RuntimeException {
		throw sinImplementar();
	}

	@Override
	public RespuestaGenerica recuperarPassword(String email, String claveNuevo) throws RuntimeException {
		throw sinImplementar();
	}

	@Override
	public RespuestaGenerica comprobarCodigoVerificacion(String clave) throws RuntimeException {
		throw sinImplementar();
	}

	@Override
	public RespuestaGenerica recuperarPasswordPaciente(String curp, String email) throws RuntimeException {
		throw sinImplementar();
	}

	private static UnsupportedOperationException sinImplementar() {
		return new UnsupportedOperationException("Sin implementación: nada en el programa llama este método");
	}
}
