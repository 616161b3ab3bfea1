/*
 * Appends a password-history row for a username, finding the user id inside the same INSERT ...
 * SELECT.
 */
package com.talvemex.his.mdb.dao.mybatis;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * Writes the password history that PasswordDAO.QRY_VALIDA_PASSWORD reads (usuario_historico_pass by USER_ID).
 */
@Mapper
public interface PasswordDAOMyBatis {

	/**
	 * Returns rows inserted: zero when no adm_usuario row matches; NOW() takes the database clock,
	 * not the caller's.
	 */
	@Insert(" INSERT INTO usuario_historico_pass (USER_ID, password, FECHA_REGISTRO) "
			+ " SELECT user_id, #{password}, NOW() FROM adm_usuario WHERE username = #{username} ")
	Integer registraHistoricoPassword(@Param("password") String password, @Param("username") String username);
}
