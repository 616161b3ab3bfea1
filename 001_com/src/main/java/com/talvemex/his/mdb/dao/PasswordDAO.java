package com.talvemex.his.mdb.dao;

import com.talvemex.his.mdb.dto.PasswordDTO;
import com.talvemex.his.mdb.dto.UserProfileDTO;

import java.util.List;

public interface PasswordDAO {

	/**
	 * ROWNUM < 10 keeps at most nine rows, and they are picked before ORDER BY sorts them by
	 * FECHA_REGISTRO.
	 */
	final String QRY_VALIDA_PASSWORD = "SELECT  password as password FROM usuario_historico_pass "
			+ " WHERE USER_ID = :p_userId"+" AND ROWNUM < 10 ORDER BY FECHA_REGISTRO";
	public List<PasswordDTO> validaHistoricoPassword(UserProfileDTO userProfileDTO);
}
