/*
 * MyBatis mapper for surgical kits and their item lines. Kit reads are scoped to one hospital and
 * to active kits (ESTATUS 1), and item reads are scoped to one kit. The kit insert
 * (guardarBqrKitCirugia) runs SELECT LAST_INSERT_ID() after the insert and writes the new key into
 * the passed DTO's kitCirugiaId. That same key is what the item inserts, updates and
 * listarKitPrestacion take as their kit foreign key. Single-row lookups, updates and deletes all
 * match one primary-key column, and every write returns the affected-row count as an Integer.
 */
package com.talvemex.his.mdb.dao.mybatis.BQR;

import com.talvemex.his.mdb.BQR.dto.BqrKitCirugiaDTO;
import com.talvemex.his.mdb.BQR.dto.BqrKitPrestacionDTO;
import com.talvemex.his.mdb.BQR.dto.KitCirugiaDTO;
import com.talvemex.his.mdb.BQR.dto.KitPrestacionDTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.Update;

/**
 * MyBatis builds the implementation of this interface at runtime from the SQL in each annotation.
 * Each #{name} is bound as a prepared-statement parameter read from the property of that name on
 * the argument. Each "AS alias" must equal a DTO property name for the column to be auto-mapped,
 * so renaming a DTO field means changing its alias here too. guardarBqrKitPrestacion and
 * guardarKitCirugiaPrestacion run the same INSERT text, so a change to one does not carry over to
 * the other.
 */
@Mapper
public interface KitCirugiaDAOMyBatis {

    /**
     * Only hospitalId is read from the argument DTO. The inner joins drop any kit whose
     * HOSPITAL_ID or TIPO_PROCEDIMIENTO_ID has no row in adm_hospital or bqr_tipo_procedimiento.
     * The two ids are taken from the joined tables but equal the kit's own columns through the
     * join conditions. A null hospitalId gives "= NULL", which matches no row in SQL, so the list
     * is empty. For example, an active kit with HOSPITAL_ID 3 whose procedure type row is missing
     * is not returned for hospitalId 3.
     */
    @Select(
        "    select " +
        "        this_.KIT_CIRUGIA_ID as kitCirugiaId, " +
        "        this_.NOMBRE_KIT_CIRUGIA as nombreKitCirugia, " +
        "        this_.FECHA_REGISTRO as fechaRegistro, " +
        "        this_.USUARIO_REGISTRO as usuarioRegistro, " +
        "        this_.ESTATUS as estatus, " +
        "        admhospita1_.HOSPITAL_ID as hospitalId, " +
        "        bqrtipopro2_.TIPO_PROCEDIMIENTO_ID as tipoProcedimientoId " +
        "    from " +
        "        bqr_kit_cirugia this_ " +
        "    inner join " +
        "        adm_hospital admhospita1_ " +
        "            on this_.HOSPITAL_ID=admhospita1_.HOSPITAL_ID " +
        "    inner join " +
        "        bqr_tipo_procedimiento bqrtipopro2_ " +
        "            on this_.TIPO_PROCEDIMIENTO_ID=bqrtipopro2_.TIPO_PROCEDIMIENTO_ID " +
        "    where " +
        "        admhospita1_.HOSPITAL_ID= #{hospitalId} " +
        "       and this_.ESTATUS= 1"
    )
    List<KitCirugiaDTO> listarKitCirugia(KitCirugiaDTO kitCirugiaDTO);

    /**
     * Lists the item lines of one kit, taking only kitCirugiaId from the DTO and adding the
     * product name from adm_producto_prestacion as nomPrductoPrestacion. The join to
     * bqr_kit_cirugia only requires the kit row to exist and does not check its ESTATUS, so items
     * of an inactive kit are still listed. Items whose product id has no product row are dropped
     * by the inner join.
     */
    @Select(
        "    select " +
        "        this_.KIT_PRESTACION_ID as kitPrestacionId, " +
        "        this_.CANTIDAD as cantidad, " +
        "        this_.PRODUCTO_PRESTACION_ID as prductoPrestacionId, " +
        "        nomprducto2_.NOMBRE as nomPrductoPrestacion " +
        "    from " +
        "        bqr_kit_prestacion this_ " +
        "    inner join " +
        "        bqr_kit_cirugia bqrkitciru1_ " +
        "            on this_.KIT_CIRUGIA_ID=bqrkitciru1_.KIT_CIRUGIA_ID " +
        "    inner join " +
        "        adm_producto_prestacion nomprducto2_ " +
        "            on this_.PRODUCTO_PRESTACION_ID=nomprducto2_.PRODUCTO_PRESTACION_ID " +
        "    where " +
        "        bqrkitciru1_.KIT_CIRUGIA_ID= #{kitCirugiaId}"
    )
    List<KitPrestacionDTO> listarKitPrestacion(KitCirugiaDTO kitCirugia);

    /**
     * Returns the same columns as listarKitCirugia but reads them straight from bqr_kit_cirugia
     * with no joins. Kits are therefore listed even when their hospital or procedure type row is
     * missing. The extra TIPO_PROCEDIMIENTO_ID filter narrows the result to one procedure type. If
     * either hospitalId or tipoProcedimientoId on the DTO is null, the equality fails and the list
     * is empty.
     */
    @Select(
        "    SELECT " +
        "        kit.KIT_CIRUGIA_ID AS kitCirugiaId, " +
        "        kit.NOMBRE_KIT_CIRUGIA AS nombreKitCirugia, " +
        "        kit.FECHA_REGISTRO AS fechaRegistro, " +
        "        kit.USUARIO_REGISTRO AS usuarioRegistro, " +
        "        kit.ESTATUS AS estatus, " +
        "        kit.HOSPITAL_ID AS hospitalId, " +
        "        kit.TIPO_PROCEDIMIENTO_ID AS tipoProcedimientoId " +
        "    FROM " +
        "        bqr_kit_cirugia kit " +
        "    WHERE " +
        "        kit.HOSPITAL_ID = #{hospitalId} " +
        "        AND kit.ESTATUS = 1 " +
        "        AND kit.TIPO_PROCEDIMIENTO_ID = #{tipoProcedimientoId}"
    )
    List<KitCirugiaDTO> listarKitCirugiaPorProce(KitCirugiaDTO kitCirugia);

    /**
     * INSERT INTO `bqr_kit_cirugia` (`tipo_procedimiento_id`, `nombre_kit_cirugia`, `fecha_registro`, `usuario_registro`, `estatus`, `hospital_id`)
     */
    @Insert(
        " insert " +
        "     into " +
        "         bqr_kit_cirugia " +
        "         (ESTATUS, FECHA_REGISTRO, HOSPITAL_ID, NOMBRE_KIT_CIRUGIA, TIPO_PROCEDIMIENTO_ID, USUARIO_REGISTRO) " +
        "     values " +
        "         (#{estatus}, #{fechaRegistro}," +
        "	   #{hospitalId}, #{nombreKitCirugia}," +
        "	   #{tipoProcedimientoId}, #{usuarioRegistro})")
    @SelectKey(keyProperty = "kitCirugiaId", before = false, statement = "SELECT LAST_INSERT_ID()", resultType = int.class)
    Integer guardarBqrKitCirugia(BqrKitCirugiaDTO kitCirugia);

    /**
     * INSERT INTO `bqr_kit_prestacion` (`kit_cirugia_id`, `producto_prestacion_id`, `cantidad`, `fecha_registro`, `usuario_registro`)
     */
    @Insert("INSERT " +
        "	INTO " +
        "	bqr_kit_prestacion " +
        "	(kit_cirugia_id,producto_prestacion_id," +
        "	cantidad,fecha_registro,usuario_registro)" +
        "VALUES(#{kitCirugiaId},#{prductoPrestacionId}," +
        "	   #{cantidad},#{fechaRegistro},#{usuarioRegistro})")
    Integer guardarBqrKitPrestacion(BqrKitPrestacionDTO kitPrestacion);

    /**
     * SELECT kit_cirugia_id, nombre_kit_cirugia, tipo_procedimiento_id, fecha_registro, usuario_registro, estatus, hospital_id
     * FROM `bqr_kit_cirugia`
     */
    @Select("SELECT " +
        "	kit_cirugia_id AS kitCirugiaId," +
        "	nombre_kit_cirugia AS nombreKitCirugia," +
        "	tipo_procedimiento_id AS tipoProcedimientoId," +
        "	fecha_registro AS fechaRegistro," +
        "	usuario_registro AS usuarioRegistro," +
        "	estatus AS estatus," +
        "	hospital_id AS hospitalId" +
        " FROM " +
        "	bqr_kit_cirugia " +
        "	WHERE " +
        "	kit_cirugia_id = #{kitCirugiaId}" +
        " ")
    BqrKitCirugiaDTO listarKitCirugia1(Integer kitCirugiaId);

    /**
     *UPDATE `bqr_kit_cirugia`
     * SET `nombre_kit_cirugia` = <{nombre_kit_cirugia: }>, `tipo_procedimiento_id` = <{tipo_procedimiento_id: }>, `fecha_registro` = <{fecha_registro: }>, `usuario_registro` = <{usuario_registro: }>, `estatus` = <{estatus: }>, `hospital_id` = <{hospital_id: }>
     * WHERE (`kit_cirugia_id` = <{kit_cirugia_id: }>)
     */
    @Update("UPDATE " +
        "	bqr_kit_cirugia " +
        "SET " +
        "	nombre_kit_cirugia = #{nombreKitCirugia}," +
        "	tipo_procedimiento_id = #{tipoProcedimientoId}," +
        "	fecha_registro = #{fechaRegistro}," +
        "	usuario_registro = #{usuarioRegistro}," +
        "	estatus = #{estatus}," +
        "	hospital_id = #{hospitalId} " +
        "WHERE" +
        "	kit_cirugia_id = #{kitCirugiaId}")
    Integer actualizarKitCirugia(BqrKitCirugiaDTO kitCirugia);

    /**
     * INSERT INTO `bqr_kit_prestacion` (`kit_cirugia_id`, `producto_prestacion_id`, `cantidad`, `fecha_registro`, `usuario_registro`)
     */
    @Insert("INSERT " +
        "	INTO " +
        "	bqr_kit_prestacion " +
        "	(kit_cirugia_id,producto_prestacion_id," +
        "	cantidad,fecha_registro,usuario_registro)" +
        "VALUES(#{kitCirugiaId},#{prductoPrestacionId}," +
        "	   #{cantidad},#{fechaRegistro},#{usuarioRegistro})" +
        "")
    Integer guardarKitCirugiaPrestacion(BqrKitPrestacionDTO kitPrestacion);

    /**
     * SELECT kit_prestacion_id, kit_cirugia_id, producto_prestacion_id, cantidad, fecha_registro, usuario_registro
     * FROM `bqr_kit_prestacion`
     */
    @Select("SELECT " +
        "	kit_prestacion_id AS kitPrestacionId," +
        "	kit_cirugia_id AS kitCirugiaId," +
        "	producto_prestacion_id AS prductoPrestacionId," +
        "	cantidad AS cantidad," +
        "	fecha_registro AS fechaRegistro," +
        "	usuario_registro AS usuarioRegistro" +
        " FROM" +
        "	bqr_kit_prestacion " +
        "WHERE " +
        "	kit_prestacion_id = #{kitPrestacionId}")
    BqrKitPrestacionDTO obtenerKitPrestacion(Integer kitPrestacionId);

    /**
     * DELETE
     * FROM `bqr_kit_prestacion`
     * WHERE (`kit_prestacion_id` = <{kit_prestacion_id: }>)
     */
    @Delete("DELETE " +
        "FROM " +
        "	bqr_kit_prestacion " +
        "WHERE " +
        "	kit_prestacion_id = #{kitPrestacionId}")
    Integer eliminarKitPrestacion(Integer kitPrestacionId);

    /**
     * UPDATE `bqr_kit_prestacion`
     * SET `kit_cirugia_id` = <{kit_cirugia_id: }>, `producto_prestacion_id` = <{producto_prestacion_id: }>, `cantidad` = <{cantidad: }>, `fecha_registro` = <{fecha_registro: }>, `usuario_registro` = <{usuario_registro: }>
     * WHERE (`kit_prestacion_id` = <{kit_prestacion_id: }>)
     */
    @Update("UPDATE " +
        "	bqr_kit_prestacion " +
        "SET " +
        "	kit_cirugia_id = #{kitCirugiaId}," +
        "	producto_prestacion_id = #{prductoPrestacionId}," +
        "	cantidad = #{cantidad}," +
        "	fecha_registro = #{fechaRegistro}," +
        "	usuario_registro = #{usuarioRegistro} " +
        "WHERE " +
        "	kit_prestacion_id = #{kitPrestacionId}")
    Integer actualizarKitPrestacion(BqrKitPrestacionDTO kitPrestacion);
}
