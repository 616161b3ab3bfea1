/*
 * Updates portal and module rows in the htsdb schema from the properties of the passed DTO. Each
 * method returns the number of rows changed, which is zero when the id matches nothing.
 */
package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.dto.menu.AdmModuloDTO;
import com.talvemex.his.mdb.dto.menu.AdmPortalDTO;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Update;

@Mapper
public interface CambioConsultaDAOMyBatis 
{
	/**
	 * Full portal update including hospital_id; the admin variant below leaves hospital_id as it
	 * was.
	 */
	@Update("UPDATE htsdb.adm_portal\n" + 
			"SET hospital_id=#{hospitalId}, nombre=#{nombre}, descripcion=#{descripcion}, estatus=#{estatus}, fecha=#{fecha}, usuario=#{usuario}, icono=#{icono}\n" + 
			"WHERE portal_id=#{portalId};\n")
	public Integer cambioPortal(AdmPortalDTO portal);


	
	/**
	 * Changes only estatus and leaves every other portal column as stored.
	 */
	@Update("UPDATE htsdb.adm_portal\n" + 
			"SET estatus = #{estatus}\n" + 
			"WHERE portal_id = #{portalId};\n")
	public Integer activarDesactivarPortales(AdmPortalDTO portal);


	@Update("UPDATE htsdb.adm_portal\n" + 
			"SET nombre=#{nombre}, descripcion=#{descripcion}, estatus=#{estatus}, fecha=#{fecha}, usuario=#{usuario}, icono=#{icono}\n" + 
			"WHERE portal_id=#{portalId};\n")
	public Integer cambioPortalAdmin(AdmPortalDTO portal);

	/**
	 * Does not touch estatus; activarDesactivarModulos below changes that column alone.
	 */
	@Update("UPDATE htsdb.adm_modulo\n" + 
			"SET nombre=#{nombre}, descripcion=#{descripcion}, fecha=#{fecha}, usuario=#{usuario}\n" + 
			"WHERE modulo_id = #{moduloID};\n")
	public Integer cambioModulo(AdmModuloDTO modulo);


	//@UPDATE	ACTUALIZAR ESTATUS
	@Update("UPDATE htsdb.adm_modulo\n" + 
			"SET estatus = #{estatus}\n" + 
			"WHERE modulo_id = #{moduloID};\n")
	public Integer activarDesactivarModulos(AdmModuloDTO modulo);

	/**
	 * Keyed by the DTO's id property rather than moduloID, which the other module updates use, and
	 * leaves fecha and usuario unchanged.
	 */
	@Update("UPDATE htsdb.adm_modulo\n" + 
			"SET estatus=#{estatus}, descripcion=#{descripcion}, nombre=#{nombre}\n" + 
			" WHERE modulo_id=#{id};\n")
	public Integer cambioModuloAdmin(AdmModuloDTO modulo);
	
}
