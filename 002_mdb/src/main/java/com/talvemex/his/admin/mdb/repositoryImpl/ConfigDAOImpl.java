/*
 * Saves and reads per-hospital configuration records in core_config, writing through Spring's
 * JdbcTemplate and reading through the injected ConfigDAOMyBatis mapper. Each save inserts a new
 * row, and a read picks the hospital's row with the latest fecha_registro.
 */
package com.talvemex.his.admin.mdb.repositoryImpl;

import com.talvemex.his.admin.mdb.repository.ConfigDAO;
import com.talvemex.his.admin.mdb.repository.mybatis.ConfigDAOMyBatis;
import com.talvemex.his.mdb.dto.CoreConfigDTO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository("configDAO")
public class ConfigDAOImpl implements ConfigDAO {

	@Autowired
	private ConfigDAOMyBatis configDAOMyBatis;

	@Autowired
	private JdbcTemplate jdbcTemplate;
	
	/**
	 * configuracion and usuarioRegistro are bound as ? parameters, while hospitalId is
	 * concatenated. The result is JdbcTemplate's affected-row count, which is 1 for this
	 * single-row insert.
	 */
	@Override
	public Integer guardarCoreConfig(CoreConfigDTO coreConfigDTO) {
		
		String QRY = "INSERT INTO " +
					"	core_config " +
					"		(hospital_id, " +
					"		configuracion, " +
					"		fecha_registro, " +
					"		usuario_registro) VALUES " +
					"	(" + coreConfigDTO.getHospitalId() + ", " +
					"	?, " +
					"	NOW(), " +
					"	?)";
		
		return this.jdbcTemplate.update(QRY, coreConfigDTO.getConfiguracion(), coreConfigDTO.getUsuarioRegistro());
	}

	/**
	 * The subquery finds the hospital's newest fecha_registro, and the outer query returns the
	 * rows stamped with it. Two saves that share the same NOW() value would both match.
	 */
	@Override
	public CoreConfigDTO obtenerConfiguracion(Integer hospitalId) {
		
		String QRY = "SELECT " +
				"	config.FECHA_REGISTRO 	AS fechaRegistro, " +
				"	config.CONFIGURACION 	AS configuracion, " +
				"	config.HOSPITAL_ID 		AS hospitalId, " +
				"	config.CONFIG_ID 		AS configId, " +
				"	config.USUARIO_REGISTRO AS usuarioRegistro " +
				"FROM " +
				"	core_config config " +
				"WHERE " +
				"	config.HOSPITAL_ID = " + hospitalId +
				"	AND config.FECHA_REGISTRO = (" +
				"		SELECT " +
				"			max(config.FECHA_REGISTRO) " +
				"		FROM " +
				"			core_config config " +
				"		WHERE " +
				"			config.HOSPITAL_ID = " + hospitalId + ")";
		
		return this.configDAOMyBatis.obtenerCoreConfig(QRY);
	}
}
