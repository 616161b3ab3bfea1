package com.talvemex.his.mdb.dao;

import com.talvemex.his.mdb.dto.PasswordDTO;
import com.talvemex.his.mdb.dto.UserProfileDTO;

import java.util.List;

public interface PasswordDAO {

	/**
	 * LIMIT 9 keeps at most nine rows, the most recent ones by FECHA_REGISTRO.
	 */
	final String QRY_VALIDA_PASSWORD = "SELECT  password as password FROM usuario_historico_pass "
			+ " WHERE USER_ID = :p_userId"+" ORDER BY FECHA_REGISTRO DESC LIMIT 9";
	public List<PasswordDTO> validaHistoricoPassword(UserProfileDTO userProfileDTO);
}
