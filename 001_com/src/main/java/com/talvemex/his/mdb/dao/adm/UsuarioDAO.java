/*
 * Declares two single-record lookups: an AdmUsuarioProfesionalDTO by an Integer id, and an
 * AdmUsuarioDTO by username.
 */
package com.talvemex.his.mdb.dao.adm;

import com.talvemex.his.mdb.dto.adm.AdmUsuarioDTO;
import com.talvemex.his.mdb.dto.adm.AdmUsuarioProfesionalDTO;

public interface UsuarioDAO {
	AdmUsuarioProfesionalDTO obtenerUsuarioProfecionalIdMybatis(Integer idHistClinica);
	AdmUsuarioDTO obtenerUsuarioUsernameMyBatis(String username);	
}
