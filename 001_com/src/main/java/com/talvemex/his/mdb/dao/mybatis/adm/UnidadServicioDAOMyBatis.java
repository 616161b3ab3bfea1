/*
 * Reads and writes service units in adm_unidad_servicio through MyBatis annotated SQL. Each unit
 * belongs to a floor in adm_piso, which belongs to a building and then to a hospital. Selects fill
 * DTO properties named by their column aliases, and #{...} placeholders bind the argument or
 * property of that name. Units are looked up by id with or without their floor, and listed per
 * floor or per hospital. The full update lets a unit move to another floor or change status, and
 * it rewrites every column at once.
 */
package com.talvemex.his.mdb.dao.mybatis.adm;

import com.talvemex.his.mdb.dto.adm.AdmUnidadServicioDTO;
import com.talvemex.his.mdb.dto.adm.UnidadServicioDTO;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * MyBatis generates the implementation from these annotations.
 */
@Mapper
public interface UnidadServicioDAOMyBatis {
	
	 /**
	  * Because of the inner join with adm_piso, this gives null when the unit's floor row is
	  * missing. Floor columns carry a Piso suffix so they do not overwrite the unit's own nombre,
	  * status, fecha and usuario properties. PISO_ID fills both admPisoId and pisoId with the same
	  * value.
	  */
	 @Select("select\n" + 
	            "	this_.UNIDAD_SERVICIO_ID as unidadServicioId,\n" + 
	            "	this_.PISO_ID as admPisoId,\n" + 
	            "	this_.CVE as cve,\n" + 
	            "	this_.DESCRIPCION as descripcion,\n" + 
	            "	this_.FECHA_REGISTRO as fechaRegistro,\n" + 
	            "	this_.NOMBRE as nombre,\n" + 
	            "	this_.ESTATUS as status,\n" + 
	            "	this_.USUARIO_REGISTRO as usuarioCve,\n" + 
	            "	admpiso1_.PISO_ID as pisoId,\n" + 
	            "	admpiso1_.EDIFICIO_ID as edificioIdPiso,\n" + 
	            "	admpiso1_.FECHA_REGISTRO as fechaRegistroPiso,\n" + 
	            "	admpiso1_.NOMBRE as nombrePiso,\n" + 
	            "	admpiso1_.ESTATUS as statusPiso,\n" + 
	            "	admpiso1_.USUARIO_REGISTRO as usuarioCvePiso\n" + 
	            "from\n" + 
	            "	adm_unidad_servicio this_\n" + 
	            "inner join\n" + 
	            "        adm_piso admpiso1_ \n" + 
	            "            on\n" + 
	            "	this_.PISO_ID = admpiso1_.PISO_ID\n" + 
	            "where\n" + 
	            "	this_.UNIDAD_SERVICIO_ID = #{unidadServicioId}")
	 AdmUnidadServicioDTO obtenerUnidadServicioId(Integer unidadServicioId);
	 
	 /**
	  * Lists units on one floor that have ESTATUS = 1; the join only confirms that the floor row
	  * exists.
	  */
	 @Select("select\n" + 
	            "	this_.UNIDAD_SERVICIO_ID as unidadServicioId,\n" + 
	            "	this_.NOMBRE as nombre,\n" + 
	            "	this_.DESCRIPCION as descripcion,\n" + 
	            "	this_.CVE as cve,\n" + 
	            "	this_.ESTATUS as status,\n" + 
	            "	this_.USUARIO_REGISTRO as usuarioCve,\n" + 
	            "	this_.FECHA_REGISTRO as fechaRegistro,\n" + 
	            "	admpiso1_.PISO_ID as pisoId\n" + 
	            "from\n" + 
	            "	adm_unidad_servicio this_\n" + 
	            "inner join\n" + 
	            "        adm_piso admpiso1_ \n" + 
	            "            on\n" + 
	            "	this_.PISO_ID = admpiso1_.PISO_ID\n" + 
	            "where\n" + 
	            "	this_.ESTATUS = 1\n" + 
	            "	and admpiso1_.PISO_ID = #{pisoId}")
	    List<UnidadServicioDTO> obtenerUnidadServicioActivas(Integer pisoId);
	    
	    /**
	     * Same as obtenerUnidadServicioActivas without the status filter, so inactive units on the
	     * floor appear too.
	     */
	    @Select("select\n"+
								"	this_.UNIDAD_SERVICIO_ID as unidadServicioId,\n"+
								"	this_.NOMBRE as nombre,\n"+
								"	this_.DESCRIPCION as descripcion,\n"+
								"	this_.CVE as cve,\n"+
								"	this_.ESTATUS as status,\n"+
								"	this_.USUARIO_REGISTRO as usuarioCve,\n"+
								"	this_.FECHA_REGISTRO as fechaRegistro,\n"+
								"	admpiso1_.PISO_ID as pisoId\n"+
								"from\n"+
								"	adm_unidad_servicio this_\n"+
								"inner join\n"+
								"        adm_piso admpiso1_ \n"+
								"            on\n"+
								"	this_.PISO_ID = admpiso1_.PISO_ID\n"+
								"where\n"+
								"	admpiso1_.PISO_ID = #{pisoId}")
	    List<UnidadServicioDTO> obtenerUnidadServicio(Integer pisoId);

	    /**
	     * Inner joins climb from floor to building to hospital, so a unit is listed only if all
	     * three rows exist and its ESTATUS is 1. Floor and building names come back with each row,
	     * ready for display.
	     */
	    @Select("select\n" + 
	            "	this_.UNIDAD_SERVICIO_ID as unidadServicioId,\n" + 
	            "	this_.NOMBRE as nombre,\n" + 
	            "	this_.DESCRIPCION as descripcion,\n" + 
	            "	this_.CVE as cve,\n" + 
	            "	this_.ESTATUS as status,\n" + 
	            "	this_.USUARIO_REGISTRO as usuarioCve,\n" + 
	            "	this_.FECHA_REGISTRO as fechaRegistro,\n" + 
	            "	admpiso1_.PISO_ID as pisoId,\n" + 
	            "	admpiso1_.NOMBRE as nombrePiso,\n" + 
	            "	admedifici2_.EDIFICIO_ID as edificioId,\n" + 
	            "	admhospita3_.HOSPITAL_ID as hospitalId,\n" + 
	            "	admedifici2_.NOMBRE as nombreEdificio\n" + 
	            "from\n" + 
	            "	adm_unidad_servicio this_\n" + 
	            "inner join\n" + 
	            "        adm_piso admpiso1_ \n" + 
	            "            on\n" + 
	            "	this_.PISO_ID = admpiso1_.PISO_ID\n" + 
	            "inner join\n" + 
	            "        adm_edificio admedifici2_ \n" + 
	            "            on\n" + 
	            "	admpiso1_.EDIFICIO_ID = admedifici2_.EDIFICIO_ID\n" + 
	            "inner join\n" + 
	            "        adm_hospital admhospita3_ \n" + 
	            "            on\n" + 
	            "	admedifici2_.HOSPITAL_ID = admhospita3_.HOSPITAL_ID\n" + 
	            "where\n" + 
	            "	this_.ESTATUS = 1\n" + 
	            "	and admhospita3_.HOSPITAL_ID = #{hospitalId}")
	    List<UnidadServicioDTO> obtenerUnidadesServicioHospital(Integer hospitalId);
	    
	    /**
	     * Reads only adm_unidad_servicio. Unlike obtenerUnidadServicioId, it still returns the
	     * unit when its floor row is missing. PISO_ID fills pisoId here, not admPisoId.
	     */
	    @Select("select\n" + 
		           	"	admunidads0_.UNIDAD_SERVICIO_ID as unidadServicioId,\n" + 
		           	"	admunidads0_.PISO_ID as pisoId,\n" + 
		           	"	admunidads0_.CVE as cve,\n" + 
		           	"	admunidads0_.DESCRIPCION as descripcion,\n" + 
		           	"	admunidads0_.FECHA_REGISTRO as fechaRegistro,\n" + 
		           	"	admunidads0_.NOMBRE as nombre,\n" + 
		           	"	admunidads0_.ESTATUS as status,\n" + 
		           	"	admunidads0_.USUARIO_REGISTRO as usuarioCve\n" + 
		           	"from\n" + 
		           	"	adm_unidad_servicio admunidads0_\n" + 
		           	"where\n" + 
		           	"	admunidads0_.UNIDAD_SERVICIO_ID = #{unidadServicioId}")
		    AdmUnidadServicioDTO obtenerUnidadDeServicio1(Integer unidadServicioId);
	    
	    
	    
	    /**
	     * Every column comes from the DTO, including estatus and fecha_registro; returns the
	     * inserted row count.
	     */
	    @Insert("INSERT\n" + 
	    		"	INTO\n" + 
	    		"	adm_unidad_servicio\n" + 
	    		"	(piso_id,nombre,\n" + 
	    		"	descripcion,cve,\n" + 
	    		"	estatus,fecha_registro,usuario_registro)\n" + 
	    		"VALUES(#{pisoId},#{nombre},\n" + 
	    		"	   #{descripcion},#{cve},\n" + 
	    		"	   #{status},#{fechaRegistro},#{usuarioCve})\n")
		int guardarUnidadServicio(AdmUnidadServicioDTO unidadServicio);
	    
	    /**
	     * Overwrites all seven columns from the DTO, including estatus, fecha_registro and
	     * usuario_registro. A DTO carrying only the changed fields would also replace the others
	     * with whatever it holds. Returns 0 when no unit has the unidadServicioId.
	     */
	    @Update("UPDATE\n" + 
	    		"	adm_unidad_servicio\n" + 
	    		"SET\n" + 
	    		"	piso_id = #{pisoId},\n" + 
	    		"	nombre = #{nombre},\n" + 
	    		"	descripcion = #{descripcion},\n" + 
	    		"	cve = #{cve},\n" + 
	    		"	estatus = #{status},\n" + 
	    		"	fecha_registro = #{fechaRegistro},\n" + 
	    		"	usuario_registro = #{usuarioCve}\n" + 
	    		"WHERE\n" + 
	    		"	unidad_servicio_id = #{unidadServicioId}\n")
		int actualizarUnidadServicio(AdmUnidadServicioDTO unidadServicio);


}
