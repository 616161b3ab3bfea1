/*
 * Reads a user's stored password history with a named-parameter JDBC query and maps each row into
 * a PasswordDTO.
 */
package com.talvemex.his.mdb.dao.impl;

import com.talvemex.his.mdb.dao.PasswordDAO;
import com.talvemex.his.mdb.dto.PasswordDTO;
import com.talvemex.his.mdb.dto.UserProfileDTO;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository(value = "passwordDAO")
public class PasswordDAOIpml implements PasswordDAO {

	private static final Logger logger = LoggerFactory.getLogger(PasswordDAOIpml.class);

	@Autowired
	private NamedParameterJdbcTemplate jdbcTemplate;

	@Override
	public List<PasswordDTO> validaHistoricoPassword(UserProfileDTO dto) {

		// QRY_VALIDA_PASSWORD is inherited through PasswordDAO, and its :p_userId placeholder is
		// bound to dto.getUserId(). BeanPropertyRowMapper fills the PasswordDTO properties whose
		// names match the columns, and the result is an empty list when no rows match.
		return jdbcTemplate.query(QRY_VALIDA_PASSWORD, Collections.singletonMap("p_userId", dto.getUserId()),
				new BeanPropertyRowMapper<>(PasswordDTO.class));
	}
}
