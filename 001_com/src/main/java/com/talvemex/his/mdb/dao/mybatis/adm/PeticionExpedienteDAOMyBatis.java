/*
 * Reads the expediente-request catalogue (nom_cat_peticion_expediente) into PeticionExpedienteDTO
 * through MyBatis annotations. The list query keeps only rows with estatus 1, while the lookup by
 * id ignores estatus.
 */
package com.talvemex.his.mdb.dao.mybatis.adm;

import com.talvemex.his.mdb.dto.adm.PeticionExpedienteDTO;

import java.util.List;

import org.apache.ibatis.annotations.Select;

public interface PeticionExpedienteDAOMyBatis {

	@Select(value = " SELECT "
			+ " peticion_expediente_id as peticionExpedienteId, "
			+ " cve, "
			+ " nombre, "
			+ " descripcion, "
			+ " valor_default as valorDefault, "
			+ " estatus, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistra, "
			+ " idioma_app_id	as idiomaAppId "
			+ " FROM nom_cat_peticion_expediente "
			+ " WHERE estatus = 1 "
			+ " ")
	List<PeticionExpedienteDTO> obtenerPetExpedienteCpl();

	/**
	 * MyBatis returns null when no row has the id. Because there is no estatus filter, an inactive
	 * entry is still returned.
	 */
	@Select(value = " SELECT "
			+ " peticion_expediente_id as peticionExpedienteId, "
			+ " cve, "
			+ " nombre, "
			+ " descripcion, "
			+ " valor_default as valorDefault, "
			+ " estatus, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistra, "
			+ " idioma_app_id	as idiomaAppId "
			+ " FROM nom_cat_peticion_expediente "
			+ " WHERE peticion_expediente_id = #{peticionExpedienteId} ")
	PeticionExpedienteDTO obtenerPetExpedienteId(Integer peticionExpedienteId);
}
