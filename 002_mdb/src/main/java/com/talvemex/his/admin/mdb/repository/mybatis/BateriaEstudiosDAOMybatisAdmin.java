/*
 * MyBatis mapper for lab test batteries. It reads the battery-type catalog and the tests under one
 * type, and it lists a hospital's active tests together with each test's catalog name and linked
 * product. It lists a hospital's active lab-flagged service types and the active products under a
 * type. It also inserts, reads and updates rows of core_bateria_prestacion and
 * core_bateria_prueba. Each query lives in its annotation, and MyBatis fills DTO properties by
 * matching them to the column aliases, so an alias and its DTO property must be renamed together.
 */
package com.talvemex.his.admin.mdb.repository.mybatis;

import com.talvemex.his.admin.mdb.model.dto.CoreBateriaPruebaDTO;
import com.talvemex.his.admin.mdb.repositoryImpl.CatBateriaEstudiosDTO;
import com.talvemex.his.admin.mdb.repositoryImpl.CatBateriaPruebaDTO;
import com.talvemex.his.mdb.Core.dto.CorePruebaAnalitosDTO;
import com.talvemex.his.mdb.dto.CatPrestaciones1DTO;
import com.talvemex.his.mdb.dto.CoreBateriaPrestacionDTO;
import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * obtenerPruebasByHospital uses inner joins, so a test whose catalog entry, battery type or
 * product row is missing is dropped, as is any row whose ESTATUS is not 1. listaProductoPresta
 * compares the DTO's prductoPrestacionId property against TIPO_PRESTACION1_ID, so callers put the
 * service type id in that property. obtenerPrestacionBateria returns a List, but LIMIT 1 after
 * ordering by FECHA_REGISTRO descending leaves at most the newest row, or an empty list when
 * nothing matches. Inserts and updates return affected-row counts, and no generated key is written
 * back to the DTO.
 */
public interface BateriaEstudiosDAOMybatisAdmin {
	
	//Catalogo nom_cat_tipo_bateria
	@Select("select "+
			" nom_cat_tipo_bateria.TIPO_BATERIA_ID as tipoBateriaId, "+
			" nom_cat_tipo_bateria.CVE as cve, "+
			" nom_cat_tipo_bateria.NOMBRE as nombre "+
			"from "+
			" nom_cat_tipo_bateria")
	List<CatBateriaEstudiosDTO> obtenerCataBateriaEstudios();
	
	//Catalogo nom_cat_bateria_prueba
		@Select("select "+
				" nom_cat_bateria_prueba.BATERIA_PRUEBA_ID as bateriaPruebaId, "+
				" nom_cat_bateria_prueba.NOMBRE as nombre, "+
				" nom_cat_bateria_prueba.UNIDAD_MEDIDICION as unidadMedicion, "+
				" nom_cat_bateria_prueba.TIPO_BATERIA_ID as tipoBateriaId, "+
				" nom_cat_bateria_prueba.ORDEN_GRUPO as ordenGrupo "+
				"from "+
				" nom_cat_bateria_prueba "+
				"where "+
				" nom_cat_bateria_prueba.TIPO_BATERIA_ID = #{tipoBateriaId}")
		List<CatBateriaPruebaDTO> obtenerCatBateriaPrueba (Integer tipoBateriaId);
		
	//core_bateria_prueba
	
	//obtenerPruebasByHospital
		@Select("select "+
				" core_bateria_prueba.core_bateria_prueba_id as id, "+
				" core_bateria_prueba.valor_referencia_min as valorRefMin, "+
				" core_bateria_prueba.valor_referencia_max as valorRefMax, "+
				" core_bateria_prueba.unidad_expresion as unidadMedicion, "+
				" core_bateria_prueba.edad_rango_min as edadRangoMin, "+
				" core_bateria_prueba.edad_rango_max as edadRangoMax, "+
				" core_bateria_prueba.hospital_id as hospitalId, "+
				" core_bateria_prueba.PRODUCTO_PRESTACION_ID as productoPrestacionId, "+
				" core_bateria_prueba.TIPO_PRESTACION1_ID as tipoPrestacionId, "+
				" nom_cat_bateria_prueba.NOMBRE as nombre, "+
				" nom_cat_bateria_prueba.BATERIA_PRUEBA_ID as bateriaPruebaId, "+
				" core_bateria_prueba.ESTATUS as estatus, "+
				" nom_cat_bateria_prueba.TIPO_BATERIA_ID as tipoBateriaId, "+
				"  app.NOMBRE as nombreProducto "+
				"from "+

				" core_bateria_prueba "+

				"inner join nom_cat_bateria_prueba on "+
				" core_bateria_prueba.prueba_id = nom_cat_bateria_prueba.BATERIA_PRUEBA_ID "+


				"inner join nom_cat_tipo_bateria on "+
				" nom_cat_bateria_prueba.TIPO_BATERIA_ID = nom_cat_tipo_bateria.TIPO_BATERIA_ID "+

				"inner join adm_producto_prestacion app on "+
				" core_bateria_prueba.PRODUCTO_PRESTACION_ID = app.PRODUCTO_PRESTACION_ID "+


				"where "+
				" core_bateria_prueba.hospital_id = #{hospital} "+
				" and core_bateria_prueba.ESTATUS = 1")
		List<CorePruebaAnalitosDTO> obtenerPruebasByHospital (Integer hospital);
		
		
		//listaPrestacionesLab
		@Select("SELECT "
				+ " presta.CVE AS cve, "
				+ " presta.NOMBRE AS nombre, "
				+ " presta.DESCRIPCION AS descripcion, "
				+ " presta.TIPO_PRESTACION1_ID AS tipoPrestacion1Id, "
				+ " presta.FECHA_REGISTRO AS fechaRegistro "
				+ "from "
				+ " adm_cat_tipo_prestacion1 presta "
				+ "where "
				+ " presta.LABORATORIO = 1 "
				+ " AND presta.ESTATUS = 1 "
				+ " AND presta.HOSPITAL_ID = #{hospitalId}")
		List<CatPrestaciones1DTO> listaPrestacionesLab(Integer hospitalId);
		
		
		//listaProductoPresta
		@Select("SELECT "
				+ " presta.PRODUCTO_PRESTACION_ID AS prductoPrestacionId, "
				+ " presta.NOMBRE AS nombre, "
				+ " presta.CVE AS cve, "
				+ " presta.DESCRIPCION AS descripcion "
				+ "from "
				+ " adm_producto_prestacion presta "
				+ "where "
				+ " presta.TIPO_PRESTACION1_ID = #{prductoPrestacionId} "
				+ " AND presta.ESTATUS = 1")
		List<NomProductoPrestacionDTO> listaProductoPresta(NomProductoPrestacionDTO productoPrestacion);
		
		
		//guardarCoreBateriaPrestacion
		@Insert("INSERT "
				+ " INTO "
				+ " core_bateria_prestacion "
				+ " (hospital_id, "
				+ " bateria_prueba_id, "
				+ " tipo_prestacion1_id, "
				+ " producto_prestacion_id, "
				+ " fecha_registro, "
				+ " usuario_registro) "
				+ "VALUES"
				+ "(#{hospitalId},#{bateriaPruebaId},#{tipoPrestacionId}, #{productoPrestacionId},#{fechaRegistro},#{usuarioRegistro})")
		Integer guardarCoreBateriaPrestacion(CoreBateriaPrestacionDTO coreBateriaPrestacion);
		
		
		
		//obtenerCoreBateriaPrestacion
		@Select("SELECT "
				+ " core_bateria_prestacion_id as coreBateriaPrestacionId, "
				+ " hospital_id as hospitalId, "
				+ " bateria_prueba_id as bateriaPruebaId, "
				+ " tipo_prestacion1_id as tipoPrestacionId, "
				+ " producto_prestacion_id as productoPrestacionId, "
				+ " fecha_registro as fechaRegistro, "
				+ " usuario_registro as usuarioRegistro "
				+ "FROM "
				+ " core_bateria_prestacion "
				+ "WHERE "
				+ " core_bateria_prestacion_id = #{coreBateriaPrestacionId}")
		CoreBateriaPrestacionDTO obtenerCoreBateriaPrestacion(Integer coreBateriaPrestacionId);
		
		
		//actualizaCoreBateriaPrestacion
		@Update("UPDATE "
				+ " core_bateria_prestacion "
				+ "SET "
				+ " hospital_id = #{hospitalId}, "
				+ " bateria_prueba_id = #{bateriaPruebaId}, "
				+ " tipo_prestacion1_id = #{tipoPrestacionId}, "
				+ " producto_prestacion_id = #{productoPrestacionId}, "
				+ " fecha_registro = #{fechaRegistro}, "
				+ " usuario_registro = #{usuarioRegistro} "
				+ "WHERE "
				+ " core_bateria_prestacion_id = #{coreBateriaPrestacionId}")
		Integer actualizaCoreBateriaPrestacion (CoreBateriaPrestacionDTO coreBateriaPrestacion);
		
		//obtenerPrestacionBateria: latest prestacion registered for the bateria
		@Select("SELECT "
				+ " core.CORE_BATERIA_PRESTACION_ID AS coreBateriaPrestacionId, "
				+ " core.TIPO_PRESTACION1_ID AS tipoPrestacionId, "
				+ " core.PRODUCTO_PRESTACION_ID AS productoPrestacionId, "
				+ " core.FECHA_REGISTRO AS fechaRegistro, "
				+ " app.NOMBRE as nombreProducto "
				+ "from "
				+ " core_bateria_prestacion core "
				+ "inner join adm_producto_prestacion app on "
				+ " core.PRODUCTO_PRESTACION_ID = app.PRODUCTO_PRESTACION_ID "
				+ "where "
				+ " core.BATERIA_PRUEBA_ID = #{bateriaPruebaId} "
				+ " AND core.HOSPITAL_ID = #{hospitalId} "
				+ "order by "
				+ " core.FECHA_REGISTRO DESC LIMIT 1")
		List<CorePruebaAnalitosDTO> obtenerPrestacionBateria(CorePruebaAnalitosDTO corePruebaAnalitos);
		
		//guardarCoreBateriaPrueba
		@Insert("INSERT "
				+ " INTO "
				+ " core_bateria_prueba "
				+ " (prueba_id, "
				+ " hospital_id, "
				+ " unidad_expresion, "
				+ " valor_referencia_min, "
				+ " valor_referencia_max, "
				+ " edad_rango_min, "
				+ " edad_rango_max, "
				+ " estatus, "
				+ " fecha_registro, "
				+ " usuario_registro, "
				+ " idioma_app_id, "
				+ " producto_prestacion_id, "
				+ " tipo_prestacion1_id) "
				+ "VALUES"
				+ "(#{pruebaId},#{hospitalId},#{unidadMedicion},#{valorReferenciaMin},#{valorReferenciaMax}, "
				+ "#{edadRangoMin},#{edadRangoMax},#{estatus},#{fechaRegistro},#{usuarioRegistro},#{idiomaAppId},#{productoPrestacionId},#{tipoPrestacionId})")
		public Integer guardarCoreBateriaPrueba(CoreBateriaPruebaDTO coreBateriaPrueba);
		

		//obtenerCoreBateriaPrueba
		@Select("SELECT "
				+ " core_bateria_prueba_id as bateriaPruebaId, "
				+ " prueba_id as pruebaId, "
				+ " hospital_id as hospitalId, "
				+ " unidad_expresion as unidadMedicion, "
				+ " valor_referencia_min as valorReferenciaMin, "
				+ " valor_referencia_max as valorReferenciaMax, "
				+ " edad_rango_min as edadRangoMin, "
				+ " edad_rango_max as edadRangoMax, "
				+ " estatus as estatus, "
				+ " fecha_registro as fechaRegistro, "
				+ " usuario_registro as usuarioRegistro, "
				+ " idioma_app_id as idiomaAppId, "
				+ " producto_prestacion_id as productoPrestacionId, "
				+ " tipo_prestacion1_id as tipoPrestacionId "
				+ "FROM "
				+ " core_bateria_prueba "
				+ "WHERE core_bateria_prueba_id = #{id}")
		CoreBateriaPruebaDTO obtenerCoreBateriaPrueba(Integer id);


		//actualizarCoreBateriaPrueba
		@Update("UPDATE "
				+ " core_bateria_prueba "
				+ "SET "
				+ " estatus = #{estatus}, "
				+ " valor_referencia_min = #{valorReferenciaMin}, "
				+ " valor_referencia_max = #{valorReferenciaMax}, "
				+ " edad_rango_min = #{edadRangoMin}, "
				+ " edad_rango_max = #{edadRangoMax}, "
				+ " producto_prestacion_id = #{productoPrestacionId}, "
				+ " tipo_prestacion1_id = #{tipoPrestacionId} "
				+ "WHERE "
				+ " core_bateria_prueba_id = #{bateriaPruebaId}")
		public Integer actualizarCoreBateriaPrueba(CoreBateriaPruebaDTO coreBateriaPrueba);

}
