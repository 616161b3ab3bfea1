/*
 * MyBatis mapper for medical-expense concepts owned by a hospital. It inserts a concept, reads,
 * updates or deletes one by concepto_gastos_medicos_id, and lists a hospital's concepts. The
 * single read and the list fill different DTO types, and the list returns fewer columns.
 */
package com.talvemex.his.admin.mdb.repository.mybatis;

import com.talvemex.his.admin.mdb.model.dto.CoreConceptosGastosMedicosDTO;
import com.talvemex.his.mdb.Core.dto.ConceptoGastosMedicosDTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * The update changes only clave, nombre, descripcion and estatus, so hospital_id, fecha_registro
 * and usuario_registro keep the values set at insert. The list query does not filter on estatus,
 * so inactive concepts are included. Inserts and updates return affected-row counts.
 */
public interface ConceptoGastosMedicosDAOMyBatisAdmin {

	
	//guadarCoreConceptosGastosMedicos
	@Insert("INSERT "
			+ " INTO "
			+ " core_conceptos_gastos_medicos "
			+ " (clave, "
			+ " nombre, "
			+ " descripcion, "
			+ " estatus, "
			+ " fecha_registro, "
			+ " usuario_registro, "
			+ " hospital_id) "
			+ "VALUES(#{clave},#{nombre},#{descripcion},#{estatus},#{fechaRegistro},#{usuarioRegistro},#{hospitalId})")
	Integer guaradarCoreConceptosGastosMedicos (CoreConceptosGastosMedicosDTO conceptoGastosMedicos);
	
	//obtenerCoreConceptosGastosMedicos
	@Select("SELECT "
			+ " concepto_gastos_medicos_id as conceptoGastosMedicosId, "
			+ " clave as clave, "
			+ " nombre as nombre, "
			+ " descripcion as descripcion, "
			+ " estatus as estatus, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistro, "
			+ " hospital_id as hospitalId "
			+ "FROM "
			+ " core_conceptos_gastos_medicos "
			+ "WHERE concepto_gastos_medicos_id = #{id}")
	CoreConceptosGastosMedicosDTO obtenerCoreConceptosGastosMedicos(Integer id);
	
	//actualizaCoreConceptosGastosMedicos
	@Update("UPDATE "
			+ " core_conceptos_gastos_medicos "
			+ "SET "
			+ " clave = #{clave}, "
			+ " nombre = #{nombre}, "
			+ " descripcion = #{descripcion}, "
			+ " estatus = #{estatus} "
			+ "WHERE "
			+ " concepto_gastos_medicos_id = #{conceptoGastosMedicosId}")
	Integer actualizaCoreConceptosGastosMedicos(CoreConceptosGastosMedicosDTO conceptoGastosMedicos);
	
	/**
	 * The row is removed for good rather than flagged through estatus; the count returned is 0
	 * when no row has that id.
	 */
	@Delete("DELETE "
			+ "FROM "
			+ " core_conceptos_gastos_medicos "
			+ "WHERE "
			+ " concepto_gastos_medicos_id = #{conceptoGastosMedicosId}")
	Integer eliminarCoreConceptosGastosMedicos (Integer conceptoGastosMedicosId);
	
	//obtenerConceptoGastosMedicos
	@Select("SELECT "
			+ "  conceptoGastosMedicos.CONCEPTO_GASTOS_MEDICOS_ID AS conceptoGastosMedicosId, "
			+ "  conceptoGastosMedicos.CLAVE AS clave, "
			+ "  conceptoGastosMedicos.NOMBRE AS nombre, "
			+ "  conceptoGastosMedicos.DESCRIPCION AS descripcion, "
			+ "  conceptoGastosMedicos.HOSPITAL_ID AS hospitalId, "
			+ "  conceptoGastosMedicos.ESTATUS AS estatus "
			+ "FROM "
			+ " core_conceptos_gastos_medicos conceptoGastosMedicos "
			+ "WHERE "
			+ " conceptoGastosMedicos.HOSPITAL_ID = #{hospitalId}")
	List<ConceptoGastosMedicosDTO> obtenerConceptoGastosMedicos(Integer hospitalId);
	
			
}
