package com.talvemex.his.admin.mdb.repository;

import com.talvemex.his.mdb.dto.PasswordDTO;
import com.talvemex.his.mdb.dto.UserProfileDTO;

import java.util.List;

public interface PasswordDAO {

	/**
	 * Binds :p_userId. ROWNUM < 10 caps the result at nine rows, which are then sorted by
	 * FECHA_REGISTRO.
	 */
	public static final String QRY_VALIDA_PASSWORD = "SELECT  password as password FROM  USUARIO_HISTORICO_PASS  WHERE USER_ID = :p_userId" 
													+" AND ROWNUM < 10 ORDER BY FECHA_REGISTRO";
	
	List<PasswordDTO> validaHistoricoPassword(UserProfileDTO user);
}
