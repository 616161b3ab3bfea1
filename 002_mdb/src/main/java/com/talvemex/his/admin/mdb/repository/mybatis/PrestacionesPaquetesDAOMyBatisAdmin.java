/*
 * Maintains prestation packages and prestation groups. A package line is read with its member
 * prestation and its package product resolved by joins, and it is deleted physically. Group rows
 * can be inserted, read, deleted physically and have their quantity edited. The group methods take
 * the whole DTO but read only the fields named in their placeholders.
 */
package com.talvemex.his.admin.mdb.repository.mybatis;

import com.talvemex.his.admin.mdb.model.dto.AdmPrestacionesGrupoDTO;
import com.talvemex.his.mdb.dto.adm.AdmPrestacionesPaquetesDTO;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * Registers the interface for MyBatis mapper scanning.
 */
@Mapper
public interface PrestacionesPaquetesDAOMyBatisAdmin {

    /**
     * adm_producto_prestacion is joined twice. app is the member prestation, giving prestacion and
     * precio. appres is the package product through PRODUCTO_PRESTACION_ID_P, giving nombrePaquete
     * and precioPaq. actp2 is reached through actp1, not app. Although the joins are outer, the
     * WHERE on app.ESTATUS = 1 drops rows whose prestation is missing or inactive, so such a
     * package line returns null.
     */
    @Select(" select\n" +
            "\tadmPrestacionesPaquete.PRESTACION_PAQUETE_ID as prestacionPaqueteId,\n" +
            "\tappres.PRODUCTO_PRESTACION_ID as productoPrestacionIdP,\n" +
            "\tappres.NOMBRE as nombrePaquete,\n" +
            "\tappres.CVE as cve,\n" +
            "\tapp.PRODUCTO_PRESTACION_ID as productoPrestacionId,\n" +
            "\tapp.NOMBRE as prestacion,\n" +
            "\tapp.GRUPO_PRESTACION as grupoPrestacion,\n" +
            "\tadmPrestacionesPaquete.ESTATUS as estatus,\n" +
            "\tadmPrestacionesPaquete.CANTIDAD as cantidad,\n" +
            "\tactp1.NOMBRE as nombreP1,\n" +
            "\tactp2.NOMBRE as nombreP2,\n" +
            "\tcump.NOMBRE as nombreUnidadMedida,\n" +
            "\tapp.PRECIO as precio,\n" +
            "\tappres.PRECIO as precioPaq\n" +
            "from\n" +
            "\tadm_prestaciones_paquete admPrestacionesPaquete\n" +
            "left outer join adm_producto_prestacion app on\n" +
            "\tadmPrestacionesPaquete.PRODUCTO_PRESTACION_ID = app.PRODUCTO_PRESTACION_ID\n" +
            "left outer join cat_unidad_medida_pres cump on\n" +
            "\tapp.UNIDAD_MEDIDA_PRES_ID = cump.UNIDAD_MEDIDA_PRES_ID\n" +
            "left outer join adm_cat_tipo_prestacion1 actp1 on\n" +
            "\tapp.TIPO_PRESTACION1_ID = actp1.TIPO_PRESTACION1_ID\n" +
            "left outer join adm_cat_tipo_prestacion2 actp2 on\n" +
            "\tactp1.TIPO_PRESTACION2_ID = actp2.TIPO_PRESTACION2_ID\n" +
            "left outer join adm_producto_prestacion appres on\n" +
            "\tadmPrestacionesPaquete.PRODUCTO_PRESTACION_ID_P = appres.PRODUCTO_PRESTACION_ID\n" +
            "where\n" +
            "\tadmPrestacionesPaquete.PRESTACION_PAQUETE_ID = #{prestacionPaqueteId} \n" +
            "\tand app.ESTATUS = 1  ")
    AdmPrestacionesPaquetesDTO consultarPrestacionesPaquete(Integer prestacionPaqueteId);

    /**
     * eliminar fisica prestacionesPaquete
     *
     * @param prestacionPaquete
     * @return Integer
     */
    @Delete(" DELETE FROM adm_prestaciones_paquete " +
            " WHERE prestacion_paquete_id = #{prestacionPaqueteId} ")
    Integer eliminarPrestacionPaquete(AdmPrestacionesPaquetesDTO prestacionPaquete);

    /**
     * The DTO values nomPrductoPrestacionByProductoPrestacionIdG and
     * nomPrductoPrestacionByProductoPrestacionId are bound directly into the group and member id
     * columns. usuario_registro comes from usuarioRegistra. The result is the inserted row count.
     */
    @Insert("INSERT INTO adm_prestaciones_grupo\n" +
            "(producto_prestacion_id_g, producto_prestacion_id, fecha_registro, usuario_registro, cantidad, estatus)\n" +
            "VALUES(#{nomPrductoPrestacionByProductoPrestacionIdG}, #{nomPrductoPrestacionByProductoPrestacionId}, #{fechaRegistro}, #{usuarioRegistra}, #{cantidad}, #{estatus})\n")
    Integer guardarrPrestacionGrupo(AdmPrestacionesGrupoDTO prestacionGrupo);

    /**
     * The group id returns in nomPrductoPrestacionByProductoPrestacionIdG, the same property the
     * insert reads. The member id goes to productoPrestacionId, not to the property the insert
     * reads.
     */
    @Select("SELECT\n" +
            "\tprestacion_grupo_id AS prestacionGrupoId,\n" +
            "\tproducto_prestacion_id_g AS nomPrductoPrestacionByProductoPrestacionIdG,\n" +
            "\tproducto_prestacion_id AS productoPrestacionId,\n" +
            "\tfecha_registro AS fechaRegistro,\n" +
            "\tusuario_registro AS usuarioRegistra,\n" +
            "\tcantidad AS cantidad,\n" +
            "\testatus AS estatus\n" +
            "FROM\n" +
            "\tadm_prestaciones_grupo\n" +
            "WHERE \n" +
            "\tprestacion_grupo_id = #{prestacionGrupoId}")
    AdmPrestacionesGrupoDTO obtenerPrestacionesGrupo(Integer prestacionGrupoId);

    /**
     * Removes the row physically using only prestacionGrupoId, and returns 0 when no row has that
     * id.
     */
    @Delete("DELETE\n" +
            "FROM\n" +
            "\tadm_prestaciones_grupo\n" +
            "WHERE\n" +
            "\tprestacion_grupo_id = #{prestacionGrupoId}\n")
    Integer eliminarPrestacionesGrupo(AdmPrestacionesGrupoDTO prestacionGrupo);

    /**
     * Changes only cantidad. Example: a DTO with prestacionGrupoId 5 and cantidad 3 sets row 5 to
     * 3 and leaves the other columns untouched.
     */
    @Update(" UPDATE adm_prestaciones_grupo " +
            " SET " +
            " cantidad = #{cantidad} " +
            " WHERE prestacion_grupo_id = #{prestacionGrupoId} ")
    Integer editarPrestacionesGrupo(AdmPrestacionesGrupoDTO prestacionGrupo);

}
