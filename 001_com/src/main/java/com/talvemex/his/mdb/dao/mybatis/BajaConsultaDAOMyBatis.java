/*
 * Deletes portal and module rows in the htsdb schema by the id property of the passed DTO, and
 * each method returns the number of rows removed.
 */
package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.dto.menu.AdmModuloDTO;
import com.talvemex.his.mdb.dto.menu.AdmPortalDTO;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BajaConsultaDAOMyBatis 
{	
	@Delete("DELETE FROM htsdb.adm_portal\n" + 
			"WHERE portal_id=#{portalId}\n")
	public Integer bajaPortal(AdmPortalDTO portal);
	
	@Delete("DELETE FROM htsdb.adm_portal\n" + 
			"WHERE portal_id=#{portalId}\n")
	public Integer bajaPortalAdmin(AdmPortalDTO portal);


	/**
	 * Binds moduloID from AdmModuloDTO; the admin variant below runs the identical delete.
	 */
	@Delete("DELETE FROM htsdb.adm_modulo\n" + 
			"WHERE modulo_id=#{moduloID};\n")
	public Integer bajaModulo(AdmModuloDTO modulo);


	@Delete("DELETE FROM htsdb.adm_modulo\n" + 
			"WHERE modulo_id=#{moduloID};\n")
	public Integer bajaModuloAdmin(AdmModuloDTO modulo);
}
