package com.talvemex.comun.seg;

import com.talvemex.his.mdb.dao.adm.UsuarioDAO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmUsuarioDTO;
import com.talvemex.his.mdb.services.UserLoginServices;
import com.talvemex.his.mdb.util.GeneradorPassw;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * The user the sign-in (UserService) checks, read from adm_usuario and its professional tables.
 * Only getEstatusDTO and obtenPassTemporal have callers; the other methods of the interface are
 * not written yet and say so.
 */
@Service
public class UserLoginServicesImpl implements UserLoginServices {

	@Resource
	private UsuarioDAO usuarioDAO;

	@Override
	public AdmUsuarioDTO getEstatusDTO(String username) {
		return usuarioDAO.obtenerUsuarioUsernameMyBatis(username);
	}

	@Override
	public RespuestaGenerica obtenPassTemporal(int longitud) throws Exception {
		Map<String, Object> informacion = new HashMap<String, Object>();
		informacion.put("passwordTemporal", GeneradorPassw.generaPassword(longitud));
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", informacion);
	}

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
