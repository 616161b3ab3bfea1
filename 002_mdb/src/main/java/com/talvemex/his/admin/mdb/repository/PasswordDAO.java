package com.talvemex.his.admin.mdb.repository;

import com.talvemex.his.mdb.dto.PasswordDTO;
import com.talvemex.his.mdb.dto.UserProfileDTO;

import java.util.List;

public interface PasswordDAO {

	/**
	 * Binds :p_userId. LIMIT 9 caps the result at the nine most recent rows by FECHA_REGISTRO.
	 */
	public static final String QRY_VALIDA_PASSWORD = "SELECT  password as password FROM  USUARIO_HISTORICO_PASS  WHERE USER_ID = :p_userId" 
													+" ORDER BY FECHA_REGISTRO DESC LIMIT 9";
	
	List<PasswordDTO> validaHistoricoPassword(UserProfileDTO user);
}
