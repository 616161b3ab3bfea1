/*
 * Stores and reads the per-user password history kept in adm_historico, with usuario_id mapped to
 * userId. Entries are read by id, for all users or for one user, and each call to guardarHistorico
 * writes one entry.
 */
package com.talvemex.his.mdb.dao.mybatis.adm;

import com.talvemex.his.mdb.dto.adm.AdmHistoricoDTO;
import com.talvemex.his.mdb.dto.adm.HistoricoDTO;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;

public interface HistoricoDAOMyBatis  {
	
	
	/**
	 * Reads adm_historico alone, so a row whose user no longer exists is still returned.
	 */
	@Select(" SELECT " 
			+ " historico_id as historicoId, " 
			+ " usuario_id as userId, " 
			+ " password as password, " 
			+ " fecha_registro as fechaRegistro " 
			+ " FROM adm_historico WHERE historico_id = #{id} " )
	public HistoricoDTO obtenerHistoricoId(Integer id );
	
	/**
	 * The inner join leaves out history rows that have no matching user, and the rows come back in
	 * no set order.
	 */
	@Select(" select "  
			+ " ah.HISTORICO_ID as historicoId, "  
			+ " au.USER_ID as userId, "  
			+ " ah.PASSWORD as password, " 
			+ " ah.FECHA_REGISTRO as fechaRegistro  "  
			+ " from adm_historico ah  "  
			+ " inner join adm_usuario au on ah.USUARIO_ID=au.USER_ID " )
	public List<HistoricoDTO> obtenerHistoricoCpl();
	
	@Select(" select  "  
			+ " ah.HISTORICO_ID as historicoId, "  
			+ " au.USER_ID as userId, "  
			+ " ah.PASSWORD as password, " 
			+ " ah.FECHA_REGISTRO as fechaRegistro  "  
			+ " from adm_historico ah  "  
			+ " inner join adm_usuario au on ah.USUARIO_ID=au.USER_ID  "    
			+ " where au.USER_ID = #{userId} ")
	public List<HistoricoDTO> obtenerHistoricoUserId(Integer userId);

	/**
	 * The user id comes from the nested admUsuario property of AdmHistoricoDTO, not from a flat
	 * field.
	 */
	@Insert(" INSERT INTO adm_historico " 
				 + " ( usuario_id, password, fecha_registro ) " 
				 + " VALUES(#{admUsuario.userId}, #{password}, #{fechaRegistro} ) " )
	public Integer guardarHistorico(AdmHistoricoDTO historico);

}
