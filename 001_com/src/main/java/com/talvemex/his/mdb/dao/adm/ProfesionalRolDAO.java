/*
 * Declares reads and writes for user accounts and professionals, many of them keyed by username.
 * They cover account and personnel reads, password-history and login-attempt lists, and save, read
 * and update of recovery records in two parallel forms, AdmUsuarioRecuperacionDTO and
 * AdmUsuarioRecuperacionAppDTO. Every write returns a boxed Integer, so null is a possible result.
 */
package com.talvemex.his.mdb.dao.adm;

import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.adm.AdmHistoricoDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.AdmUsuarioDTO;
import com.talvemex.his.mdb.dto.adm.AdmUsuarioRecuperacionAppDTO;
import com.talvemex.his.mdb.dto.adm.AdmUsuarioRecuperacionDTO;
import com.talvemex.his.mdb.dto.adm.BitacoraUsuarioIntentoDTO;
import com.talvemex.his.mdb.dto.adm.ProfesionalRolDTO;
import com.talvemex.his.mdb.dto.adm.UserDTO;
import com.talvemex.his.mdb.dto.adm.UsuarioProfecionalDTO;

import java.util.List;
import java.util.Map;

public interface ProfesionalRolDAO {
	public List<ProfesionalRolDTO> obtenerRolesProfesional(ProfesionalRolDTO profesionalRol);
	UsuarioProfecionalDTO obtenerXUsername (String username);

	AdmPersonalDTO obtenerPersonal(Integer id);

	UserDTO validarUsername (String username);

	UsuarioProfecionalDTO obtenerXUsernameUser (String username);

	/**
	 * Both return raw Map lists with no type arguments, so callers must cast each value they read.
	 */
	List<Map> obtenerProfesionalCorreo (String username);

	List<Map> obtenerPacienteCorreo (String username);

	/**
	 * Takes a primitive int, so unlike the Integer-keyed lookups it can never receive null.
	 */
	List<AdmHistoricoDTO> obtenerListaVerificacionPasswords (int get);

	List<BitacoraUsuarioIntentoDTO> obtenerIntentosUsuarioMyBatis (AdmUsuarioDTO admUsuario);

	Integer guardarUsuarioRecuperacion(AdmUsuarioRecuperacionDTO admUsuarioRecuperacion);

	Integer guardarUsuarioRecuperacionApp(AdmUsuarioRecuperacionAppDTO admUsuarioRecuperacionApp);

	/**
	 * Each recovery form has a save, a username-only read and an update, and the two forms mirror
	 * each other method for method.
	 */
	AdmUsuarioRecuperacionDTO obtenerUsuarioRecuperacion (String username);

	AdmUsuarioRecuperacionAppDTO obtenerUsuarioRecuperacionApp (String username);

	Integer actualizarUsuarioRecuperacion(AdmUsuarioRecuperacionDTO admUsuarioRecuperacion);

	Integer actualizarUsuarioRecuperacionApp(AdmUsuarioRecuperacionAppDTO admUsuarioRecuperacionApp);

	Integer actualizaAdmUsuario(AdmUsuarioDTO admUsuario);

	Integer guardarAdmHistorico(AdmHistoricoDTO admHistorico);

	PacEventoDTO obtenerPacEvento(Integer id);
	public List<ProfesionalRolDTO> obtenerHospitalesUsuarioActivos(ProfesionalRolDTO pro);
}
