/*
 * MyBatis mapper for hospital procedure types and their two link tables, one to CIE-9 catalogue
 * codes and one to products or services from adm_producto_prestacion. The list reads join each
 * link to its catalogue row to add names, while single-row reads, updates and deletes match one id
 * column. None of the inserts here reads back a generated key, so callers must look rows up again
 * to learn new ids. listarMedicamentos runs whatever SQL text the caller passes in. Writes return
 * the affected-row count.
 */
package com.talvemex.his.mdb.dao.mybatis.BQR;

import com.talvemex.his.mdb.BQR.dto.BqrTipoProcedimientoCie9DTO;
import com.talvemex.his.mdb.BQR.dto.BqrTipoProcedimientoDTO;
import com.talvemex.his.mdb.BQR.dto.TipoProcPrestacionDTO;
import com.talvemex.his.mdb.BQR.dto.TipoProcedimientoCie9DTO;
import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * Each #{name} binds a property of the argument, or the sole Integer argument itself. Column
 * aliases must match DTO property names for MyBatis to auto-map the results.
 */
@Mapper
public interface TipoProcedimientoDAOMyBatis {

    /**
     * Lists every CIE-9 link of one procedure type, with no status filter. The code's DESCRIP text
     * is added as cie9. The inner join to nom_cat_cie_9 drops links whose CIE_9_ID has no
     * catalogue row. Because the statement has a single Integer parameter, #{tipoProcedimientoId}
     * binds that argument directly.
     */
    @Select(
        "select\n" +
        "	this_.TIPO_PROCEDIMIENTO_CIE9_ID as tipoProcedimientoCie9Id,\n" +
        "	this_.USUARIO_REGISTRO as usuarioRegistro,\n" +
        "	this_.FECHA_REGISTRO as fechaRegistro,\n" +
        "	this_.CIE_9_ID as cie9Id,\n" +
        "	this_.TIPO_PROCEDIMIENTO_ID as tipoProcedimientoId,\n" +
        "	nomcatcie9x1_.DESCRIP as cie9\n" +
        "from\n" +
        "	bqr_tipo_procedimiento_cie9 this_\n" +
        "inner join\n" +
        "        nom_cat_cie_9 nomcatcie9x1_ \n" +
        "            on\n" +
        "	this_.CIE_9_ID = nomcatcie9x1_.CIE_9_ID\n" +
        "where\n" +
        "	this_.TIPO_PROCEDIMIENTO_ID = #{tipoProcedimientoId}")
    List<TipoProcedimientoCie9DTO> listarTipoProcedimientoCie9(Integer tipoProcedimientoId);

    /**
     * Returns the active (ESTATUS 1) procedure types of one hospital. The join to adm_hospital
     * only requires the hospital row to exist, and hospitalId in the result equals the type's own
     * HOSPITAL_ID through the join condition. A null argument makes the comparison fail, so the
     * result is an empty list.
     */
    @Select(
        "select\n" +
            "	this_.TIPO_PROCEDIMIENTO_ID as tipoProcedimientoId,\n" +
            "	this_.CVE as cve,\n" +
            "	this_.NOMBRE as nombre,\n" +
            "	this_.DESCRIPCION as descripcion,\n" +
            "	this_.ESTATUS as estatus,\n" +
            "	this_.FECHA_REGISTRO as fechaRegistro,\n" +
            "	this_.USUARIO_REGISTRO as usuarioRegistro,\n" +
            "	admhospita1_.HOSPITAL_ID as hospitalId\n" +
            "from\n" +
            "	bqr_tipo_procedimiento this_\n" +
            "inner join\n" +
            "        adm_hospital admhospita1_ \n" +
            "            on\n" +
            "	this_.HOSPITAL_ID = admhospita1_.HOSPITAL_ID\n" +
            "where\n" +
            "	admhospita1_.HOSPITAL_ID = #{hospitalId}\n" +
            "	and this_.ESTATUS = 1")
    List<BqrTipoProcedimientoDTO> listarTipoProcedimiento(Integer hospitalId);

    /**
     * The whole statement is the caller's string, inserted into the SQL text through ${} rather
     * than bound as a parameter. Each result row is mapped to a single Integer, so the passed
     * query should select one numeric column.
     */
    @Select("${sql}")
    List<Integer> listarMedicamentos(String sql);

    /**
     * Filters on the link row's own tipo_proc_prestacion_id, not on tipo_procedimiento_id. It
     * therefore fetches a given link rather than all links of a procedure type. Two inner joins
     * add the product's id, name and cve and its category name as tipo. A link whose product, or
     * whose product's tipo_prestacion1 category, has no matching row is not returned.
     */
    @Select(
        "SELECT " +
            "	btpp.tipo_proc_prestacion_id AS tipoProcPrestacionId," +
            "	btpp.tipo_procedimiento_id  AS tipoProcedimientoId," +
            "	btpp.fecha_registro  AS fechaRegistro," +
            "	btpp.usuario_registro AS usuarioRegistro," +
            "	app.producto_prestacion_id AS prductoPrestacionId," +
            "	app.nombre AS productoPrestacion," +
            "	app.cve AS cve," +
            "	actp.nombre AS tipo " +
            "FROM " +
            "	bqr_tipo_proc_prestacion btpp " +
            "INNER JOIN adm_producto_prestacion app ON " +
            "	btpp.producto_prestacion_id = app.producto_prestacion_id " +
            "INNER JOIN adm_cat_tipo_prestacion1 actp ON " +
            "	app.tipo_prestacion1_id = actp.tipo_prestacion1_id " +
            "WHERE " +
            "	tipo_proc_prestacion_id = #{tipoProcPrestacionId}"
    )
    List<TipoProcPrestacionDTO> listarTipoProcPrestacionn(Integer tipoProcPrestacionId);

    /**
     * INSERT INTO `bqr_tipo_procedimiento_cie9` (`cie_9_id`, `tipo_procedimiento_id`, `usuario_registro`, `fecha_registro`)
     */
    @Insert("INSERT " +
        "	INTO " +
        "	bqr_tipo_procedimiento_cie9 " +
        "	(cie_9_id,tipo_procedimiento_id," +
        "	usuario_registro,fecha_registro)" +
        "VALUES(#{cie9Id},#{tipoProcedimientoId}," +
        "	   #{usuarioRegistro},#{fechaRegistro})" +
        "")
    Integer guardarBqrTipoProcedimientoCie9(BqrTipoProcedimientoCie9DTO tipoProcedimientoCie9);

    /**
     * DELETE
     * FROM `bqr_tipo_procedimiento_cie9`
     * WHERE (`tipo_procedimiento_cie9_id` = <{tipo_procedimiento_cie9_id: }>)
     */
    @Delete("DELETE " +
        "FROM " +
        "	bqr_tipo_procedimiento_cie9 " +
        "WHERE " +
        "	tipo_procedimiento_cie9_id = #{tipoProcedimientoCie9Id} " +
        "")
    Integer eliminarBqrTipoProcedimeintoCie9(Integer tipoProcedimientoCie9Id);

    /**
     * INSERT INTO `bqr_tipo_procedimiento` (`cve`, `nombre`, `descripcion`, `estatus`, `fecha_registro`, `usuario_registro`, `hospital_id`)
     */
    @Insert("INSERT " +
        "	INTO " +
        "	bqr_tipo_procedimiento " +
        "	(cve,nombre," +
        "	descripcion,estatus," +
        "	fecha_registro,usuario_registro,hospital_id)" +
        "VALUES(#{cve},#{nombre}," +
        "	   #{descripcion},#{estatus}," +
        "	   #{fechaRegistro},#{usuarioRegistro},#{hospitalId})")
    Integer guardarBqrTipoProcedimiento(BqrTipoProcedimientoDTO tipoProcedimiento);

    /**
     * SELECT tipo_procedimiento_id, cve, nombre, descripcion, estatus, fecha_registro, usuario_registro, hospital_id
     * FROM `bqr_tipo_procedimiento`
     */
    @Select(
        "SELECT " +
        "	 tipo_procedimiento_id AS tipoProcedimientoId," +
        "	 cve AS cve," +
        "	 nombre AS nombre," +
        "	 descripcion AS descripcion," +
        "	 estatus AS estatus," +
        "	 fecha_registro AS fechaRegistro," +
        "	 usuario_registro AS usuarioRegistro," +
        "	 hospital_id AS hospitalId " +
        "FROM " +
        "	 bqr_tipo_procedimiento " +
        "WHERE " +
        "	 tipo_procedimiento_id = #{tipoProcedimientoId}")
    BqrTipoProcedimientoDTO obtenerBqrTipoProcedimiento(Integer tipoProcedimientoId);

    /**
     * UPDATE `bqr_tipo_procedimiento`
     * SET `cve` = <{cve: }>, `nombre` = <{nombre: }>, `descripcion` = <{descripcion: }>, `estatus` = <{estatus: }>, `fecha_registro` = <{fecha_registro: }>, `usuario_registro` = <{usuario_registro: }>, `hospital_id` = <{hospital_id: }>
     * WHERE(`tipo_procedimiento_id` = <{tipo_procedimiento_id: }>)
     */
    @Update("UPDATE " +
        "	bqr_tipo_procedimiento " +
        "SET " +
        "	cve = #{cve}," +
        "	nombre = #{nombre}," +
        "	descripcion = #{descripcion}," +
        "	estatus = #{estatus}," +
        "	fecha_registro = #{fechaRegistro}," +
        "	usuario_registro = #{usuarioRegistro}," +
        "	hospital_id = #{hospitalId} " +
        "WHERE" +
        "	tipo_procedimiento_id = #{tipoProcedimientoId}" +
        "")
    Integer actualizarBqrTipoProcedimiento(BqrTipoProcedimientoDTO tipoProcedimiento);

    /**
     * SELECT producto_prestacion_id, cve, nombre, descripcion, fecha_incio, fecha_fin, precio, hospital_id
     * FROM `adm_producto_prestacion`
     */
    @Select("SELECT " +
        "	producto_prestacion_id AS prductoPrestacionId," +
        "	cve AS cve," +
        "	nombre AS nombre," +
        "	descripcion AS descripcion," +
        "	fecha_incio AS fechaIncio," +
        "	fecha_fin AS fechaFin," +
        "	precio AS precio," +
        "	hospital_id AS hospitalId" +
        " FROM " +
        "	adm_producto_prestacion " +
        "WHERE " +
        "	producto_prestacion_id = #{prductoPrestacionId}" +
        " ")
    NomProductoPrestacionDTO obtenerProductoPrestacion(Integer prductoPrestacionId);

    /**
     * INSERT INTO `bqr_tipo_proc_prestacion` (`producto_prestacion_id`, `tipo_procedimiento_id`, `fecha_registro`, `usuario_registro`)
     */
    @Insert("INSERT " +
        "	INTO " +
        "	bqr_tipo_proc_prestacion " +
        "	(producto_prestacion_id,tipo_procedimiento_id," +
        "	fecha_registro,usuario_registro)" +
        "VALUES(#{prductoPrestacionId},#{tipoProcedimientoId}," +
        "	   #{fechaRegistro},#{usuarioRegistro})")
    Integer guardarBqrTipoProcPrestacion(TipoProcPrestacionDTO tipoProcPrestacion);

    /**
     * DELETE
     * FROM `bqr_tipo_proc_prestacion`
     * WHERE (`tipo_proc_prestacion_id` = <{tipo_proc_prestacion_id: }>)
     */
    @Delete("DELETE " +
        "FROM " +
        "	bqr_tipo_proc_prestacion " +
        "WHERE " +
        "	tipo_proc_prestacion_id = #{tipoProcPrestacionId}" +
        " ")
    Integer eliminarTipoProcProcedimiento(Integer tipoProcPrestacionId);

}
