/*
 * Reads and maintains medical units in adm_unidad_medica through MyBatis annotated SQL, with
 * aliases naming the DTO properties that selects fill. Each unit points to a service unit. The
 * joined queries follow that link on through floor and building to a hospital, so a hospital's
 * units are found only through this chain. Lookups go by unit id, by service unit (all or only
 * active) and by hospital. Units are never deleted here: deactivating and reactivating both write
 * estatus.
 */
package com.talvemex.his.mdb.dao.mybatis.adm;

import com.talvemex.his.mdb.dto.adm.AdmUnidadMedicaDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.UnidadMedicaDTO;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * MyBatis generates the implementation, so each method's SQL annotation fully defines its
 * behaviour.
 */
@Mapper
public interface UnidadMedicaDAOMyBatis {
	
	
	/**
	 * DISTINCT collapses rows only when every selected column is equal. Because one object is
	 * returned, MyBatis throws if more than one distinct row remains. It gives null if none match.
	 * sys_modulo_id is mapped to gusModuloId and usuario_registro to usuarioCve.
	 */
	@Select(" SELECT "
	
			+ " DISTINCT unidad_servicio_id as unidadServicioId, "
			+ " nombre, "
			+ " descripcion, "
			+ " cve, "
			+ " estatus as status, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioCve, "
			+ " unidad_medica_id as unidadMedicaId, "
			+ " sys_modulo_id as gusModuloId "
			+ " FROM adm_unidad_medica WHERE unidad_medica_id = #{unidadMedicaId} ")
	AdmUnidadMedicaDTO obtenerAdmUnidadMedica(Integer unidadMedicaId);
	
	/**
	 * Same SQL as obtenerAdmUnidadMedica, but the id is read from the unidadMedicaId property of
	 * the passed DTO. The result is a new UnidadMedicaDTO; the argument is not filled in.
	 */
	@Select(" SELECT "
			+ " DISTINCT unidad_servicio_id as unidadServicioId, "
			+ " nombre, "
			+ " descripcion, "
			+ " cve, "
			+ " estatus as status, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioCve, "
			+ " unidad_medica_id as unidadMedicaId, "
			+ " sys_modulo_id as gusModuloId "
			+ " FROM adm_unidad_medica WHERE unidad_medica_id = #{unidadMedicaId} ")
	UnidadMedicaDTO obtenerAdmUnidadMedica1(UnidadMedicaDTO unidadMedica);
	
	
	/**
	 * The inner join keeps only units whose service unit row exists. The left outer join with
	 * sys_modulos keeps units with no module, leaving gusModuloId null. Only ESTATUS = 1 rows are
	 * returned.
	 */
	@Select("select\n" + 
			"	this_.UNIDAD_MEDICA_ID as unidadMedicaId,\n" + 
			"	this_.NOMBRE as nombre,\n" + 
			"	this_.DESCRIPCION as descripcion,\n" + 
			"	this_.CVE as cve,\n" + 
			"	this_.ESTATUS as status,\n" + 
			"	this_.USUARIO_REGISTRO as usuarioCve,\n" + 
			"	this_.FECHA_REGISTRO as fechaRegistro,\n" + 
			"	admunidads1_.UNIDAD_SERVICIO_ID as unidadServicioId,\n" + 
			"	gusmodulos2_.SYS_MODULO_ID as gusModuloId, \n" + 
			"	admunidads1_.NOMBRE as nombreUnidadServicio\n" + 
			"from\n" + 
			"	adm_unidad_medica this_\n" + 
			"inner join\n" + 
			"         adm_unidad_servicio admunidads1_ \n" + 
			"             on\n" + 
			"	this_.UNIDAD_SERVICIO_ID = admunidads1_.UNIDAD_SERVICIO_ID\n" + 
			"left outer join\n" + 
			"         sys_modulos gusmodulos2_ \n" + 
			"             on\n" + 
			"	this_.SYS_MODULO_ID = gusmodulos2_.SYS_MODULO_ID\n" + 
			"where\n" + 
			"	this_.ESTATUS = 1\n" + 
			"	and admunidads1_.UNIDAD_SERVICIO_ID = #{unidadServicioId}")
	List<UnidadMedicaDTO> obtenerUnidadMedicaActivas(Integer unidadServicioId);
	
	
	/**
	 * Same join as obtenerUnidadMedicaActivas but without the status filter or module join, so
	 * inactive units are listed too and gusModuloId is not filled.
	 */
	@Select("select\n" + 
			"	this_.UNIDAD_MEDICA_ID as unidadMedicaId,\n" + 
			"	this_.NOMBRE as nombre,\n" + 
			"	this_.DESCRIPCION as descripcion,\n" + 
			"	this_.CVE as cve,\n" + 
			"	this_.ESTATUS as status,\n" + 
			"	this_.USUARIO_REGISTRO as usuarioCve,\n" + 
			"	this_.FECHA_REGISTRO as fechaRegistro,\n" + 
			"	admunidads1_.UNIDAD_SERVICIO_ID as unidadServicioId\n" + 
			"from\n" + 
			"	adm_unidad_medica this_\n" + 
			"inner join\n" + 
			"         adm_unidad_servicio admunidads1_ \n" + 
			"             on\n" + 
			"	this_.UNIDAD_SERVICIO_ID = admunidads1_.UNIDAD_SERVICIO_ID\n" + 
			"where\n" + 
			"	admunidads1_.UNIDAD_SERVICIO_ID = #{unidadServicioId}")
	List<UnidadMedicaDTO> obtenerUnidadMedica(Integer unidadServicioId);
	
	/**
	 * Inner joins run unit, service unit, floor, building, hospital, so a unit appears only when
	 * every link in that chain exists and it has ESTATUS = 1. hospitalId is read from the
	 * HospitalDTO.
	 */
	@Select("     select\n" + 
			"         this_.UNIDAD_MEDICA_ID as unidadMedicaId,\n" + 
			"         this_.NOMBRE as nombre,\n" + 
			"         this_.DESCRIPCION as descripcion,\n" + 
			"         this_.CVE as cve,\n" + 
			"         this_.ESTATUS as status,\n" + 
			"         this_.USUARIO_REGISTRO as usuarioCve,\n" + 
			"         this_.FECHA_REGISTRO as fechaRegistro,\n" + 
			"         admunidads1_.NOMBRE as nombreUnidadServicio,\n" +
			"         admunidads1_.UNIDAD_SERVICIO_ID as unidadServicioId \n" +
			"     from\n" + 
			"         adm_unidad_medica this_ \n" + 
			"     inner join\n" + 
			"         adm_unidad_servicio admunidads1_ \n" + 
			"             on this_.UNIDAD_SERVICIO_ID=admunidads1_.UNIDAD_SERVICIO_ID \n" + 
			"     inner join\n" + 
			"         adm_piso admpiso2_ \n" + 
			"             on admunidads1_.PISO_ID=admpiso2_.PISO_ID \n" + 
			"     inner join\n" + 
			"         adm_edificio admedifici3_ \n" + 
			"             on admpiso2_.EDIFICIO_ID=admedifici3_.EDIFICIO_ID \n" + 
			"     inner join\n" + 
			"         adm_hospital admhospita4_ \n" + 
			"             on admedifici3_.HOSPITAL_ID=admhospita4_.HOSPITAL_ID \n" + 
			"     where\n" + 
			"         admhospita4_.HOSPITAL_ID= #{hospitalId}\n" + 
			"         and this_.ESTATUS= 1")
	List<UnidadMedicaDTO> listaUnidadesMedicasByHospitalID(HospitalDTO hospital);
	
	
	/**
	 * unidad_servicio_id is bound from the DTO's unidadServicio property and sys_modulo_id from
	 * sysModuloId, not from the names the selects fill; returns the inserted row count.
	 */
	@Insert("INSERT\n" + 
			"	INTO\n" + 
			"	adm_unidad_medica\n" + 
			"	(unidad_servicio_id,nombre,\n" + 
			"	descripcion,cve,\n" + 
			"	estatus,fecha_registro,\n" + 
			"	usuario_registro,sys_modulo_id)\n" + 
			"VALUES(#{unidadServicio},#{nombre},\n" + 
			"	   #{descripcion},#{cve},\n" + 
			"	   #{status},#{fechaRegistro},\n" + 
			"	   #{usuarioCve},#{sysModuloId})\n")
	int guardarUnidadMedica(AdmUnidadMedicaDTO unidadMedica);
	
	/**
	 * Only nombre, descripcion and cve change; status, service unit, module and registration data
	 * keep their stored values.
	 */
	@Update("UPDATE\n" + 
			"	adm_unidad_medica\n" + 
			"SET\n" + 
			"	nombre = #{nombre},\n" + 
			"	descripcion = #{descripcion},\n" + 
			"	cve = #{cve}\n" + 
			"WHERE\n" + 
			"	unidad_medica_id = #{unidadMedicaId}\n")
	int actualizarUnidadMedica(AdmUnidadMedicaDTO unidadMedica);
	
	
	/**
	 * Stores whatever status the DTO carries, so the caller's value alone decides the resulting
	 * state; the SQL is identical to activarUnidadMedica.
	 */
	@Update("UPDATE\n" + 
			"	adm_unidad_medica\n" + 
			"SET\n" + 
			"	estatus = #{status} \n" + 
			"WHERE\n" + 
			"	unidad_medica_id = #{unidadMedicaId}")
	int eliminarUnidadMedica(UnidadMedicaDTO unidadMedica);
	
	/**
	 * Same statement as eliminarUnidadMedica; returns 0 when no unit has the unidadMedicaId.
	 */
	@Update("UPDATE\n" + 
			"	adm_unidad_medica\n" + 
			"SET\n" + 
			"	estatus = #{status} \n" + 
			"WHERE\n" + 
			"	unidad_medica_id = #{unidadMedicaId}")
	int activarUnidadMedica(UnidadMedicaDTO unidadMedica);
}
