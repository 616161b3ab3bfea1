/*
 * MyBatis mapper that lists client-to-hospital links and deletes them by client id.
 */
package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.dto.adm.ClientDTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface ClientDAOMyBatis{

	/**
	 * The LEFT JOIN keeps clients with no matching hospital row. For those, hospitalId comes back
	 * null, since it is read from adm_hospital.
	 */
	@Select(" SELECT "
			+ " client.id_client_hsp \t\tAS idClientHsp, "
			+ " client.client_id\t\t\tAS idClient, "
			+ " client.name_client\t\tAS nameClient, "
			+ " admHsp.hospital_id\t\tAS hospitalId, "
			+ " client.fecha_registro\t\tAS fechaRegistro, "
			+ " client.usuario_registro\tAS usuarioRegistro "
			+ " FROM adm_client_hospital client "
			+ " LEFT JOIN adm_hospital admHsp ON client.hospital_id = admHsp.hospital_id ")
	List<ClientDTO> listarClientHsp();
	
	/**
	 * This matches client_id, not id_client_hsp, so every link of that client is removed. It
	 * returns the number of rows deleted.
	 */
	@Delete(" DELETE  FROM adm_client_hospital  WHERE client_id = #{id} ")
	Integer deleteClient(String id);
}
