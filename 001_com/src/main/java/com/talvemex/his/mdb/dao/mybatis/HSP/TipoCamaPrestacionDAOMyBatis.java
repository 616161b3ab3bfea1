/*
 * MyBatis mapper that binds annotated SQL to methods for hospital bed-type to service-product
 * links. It reads the active first-level service types of a hospital, the active bed-type catalog,
 * and the existing links of a hospital joined with their names and prices. It also inserts,
 * updates and deletes link rows in core_tipo_cama_prestacion. Each column alias matches a DTO
 * property name, so MyBatis fills the DTO by alias; renaming either side breaks that mapping.
 */
package com.talvemex.his.mdb.dao.mybatis.HSP;

import com.talvemex.his.mdb.Core.dto.CoreTipoCamaPrestacionDTO;
import com.talvemex.his.mdb.dto.CatTipoCamaDTO;
import com.talvemex.his.mdb.dto.NomCatTipoPrestacion1DTO;
import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface TipoCamaPrestacionDAOMyBatis {

    /**
     * The left outer join acts as an inner join because the WHERE tests the joined hospital id, so
     * rows with no matching hospital are dropped. Only rows with ESTATUS = 1 return, and the
     * registering user lands in the usuarioCve property.
     */
    @Select(" select  this_.TIPO_PRESTACION1_ID as tipoPrestacion1Id,  " +
            "this_.CVE as cve,  " +
            "this_.NOMBRE as nombre,  " +
            "this_.DESCRIPCION as descripcion,  " +
            "this_.VALOR_DEFAULT as valorDefault,  " +
            "this_.FECHA_REGISTRO as fechaRegistro,  " +
            "this_.USUARIO_REGISTRO as usuarioCve   " +
            "from adm_cat_tipo_prestacion1 this_   " +
            "left outer join adm_hospital admhospita1_ on this_.HOSPITAL_ID=admhospita1_.HOSPITAL_ID   " +
            "where admhospita1_.HOSPITAL_ID = #{hospitalId} and this_.ESTATUS = 1")
    public List<NomCatTipoPrestacion1DTO> obtenerPrestacion1(Integer hospitalId);

    /**
     * The first-level service type comes from the product's TIPO_PRESTACION1_ID, not from the link
     * row. Because of the inner joins, a link appears only if its bed type, product and that
     * product's service type all exist. There is no ESTATUS filter here, unlike the two catalog
     * queries.
     */
    @Select(" select  coreTipoCamaPrestacion.TIPO_CAMA_PRESTACION_ID as tipoCamaPrestacionId,  " +
            "coreTipoCamaPrestacion.USUARIO_REGISTRO as usuarioRegistro,  " +
            "coreTipoCamaPrestacion.FECHA_REGISTRO as fechaRegistro,  " +
            "admHospital.HOSPITAL_ID as hospitalId,  " +
            "admHospital.NOMBRE as nombreHospital,  " +
            "catTipoCama.TIPO_CAMA_ID as tipoCamaId,  " +
            "catTipoCama.NOMBRE as nombreTipoCama,  " +
            "admCatTipoPrestacion1.TIPO_PRESTACION1_ID as tipoPrestacion1Id,  " +
            "admCatTipoPrestacion1.NOMBRE as nombreTipoPrestacion1,  " +
            "admCatTipoPrestacion1.CVE as cveTipoPrestacion1,  " +
            "admProductoPrestacion.NOMBRE as nombreProdPrestacion,  " +
            "admProductoPrestacion.CVE as cveProductoPrestacion,  " +
            "admProductoPrestacion.PRODUCTO_PRESTACION_ID as productoPrestacionId,  " +
            "admProductoPrestacion.PRECIO as precioPrestacion   " +
            "from core_tipo_cama_prestacion coreTipoCamaPrestacion   " +
            "left outer join adm_hospital admHospital on coreTipoCamaPrestacion.HOSPITAL_ID=admHospital.HOSPITAL_ID   " +
            "inner join cat_tipo_cama catTipoCama on coreTipoCamaPrestacion.TIPO_CAMA_ID=catTipoCama.TIPO_CAMA_ID   " +
            "inner join adm_producto_prestacion admProductoPrestacion on coreTipoCamaPrestacion.PRODUCTO_PRESTACION_ID=admProductoPrestacion.PRODUCTO_PRESTACION_ID   " +
            "inner join adm_cat_tipo_prestacion1 admCatTipoPrestacion1 on admProductoPrestacion.TIPO_PRESTACION1_ID=admCatTipoPrestacion1.TIPO_PRESTACION1_ID   " +
            "where admHospital.HOSPITAL_ID = #{hospitalId} ")
    public List<CoreTipoCamaPrestacionDTO> obtenerTipoCamaPrestacion(Integer hospitalId);

    /**
     * Takes no parameter, so it returns every active bed type regardless of hospital.
     */
    @Select(" select  this_.TIPO_CAMA_ID as tipoCamaId,  " +
            "this_.CVE as clave,  " +
            "this_.NOMBRE as nombre   " +
            "from cat_tipo_cama this_   " +
            "where this_.ESTATUS = 1 ")
    public List<CatTipoCamaDTO> obtenerCatTipoCamaHospital();

    // Runs the SQL text carried in the criterio's sql property
    @Select("${sql}")
    public List<NomProductoPrestacionDTO> obtenerProductoPrestacionByPrest1(CoreTipoCamaPrestacionDTO criterio);

    /**
     * The link id column is not in the insert list, and with no generated-key option the DTO's
     * tipoCamaPrestacionId is not filled in afterwards. The Integer is the affected row count.
     */
    @Insert(" INSERT INTO core_tipo_cama_prestacion " +
            " (tipo_cama_id, producto_prestacion_id, usuario_registro, fecha_registro, hospital_id) " +
            " VALUES" +
            "(#{tipoCamaId}, #{productoPrestacionId}, #{usuarioRegistro}, #{fechaRegistro}, #{hospitalId}) ")
    public Integer guardarCoreTipoCamaPrestacion(CoreTipoCamaPrestacionDTO coreTipoCamaPrestacion);

    /**
     * All five columns are overwritten, including the audit user and date, so the caller must pass
     * a fully populated DTO or null fields are stored. It returns 0 when no row has that id.
     */
    @Update("UPDATE core_tipo_cama_prestacion " +
            " SET " +
            " tipo_cama_id = #{tipoCamaId}, " +
            " producto_prestacion_id = #{productoPrestacionId}, " +
            " usuario_registro = #{usuarioRegistro}, " +
            " fecha_registro = #{fechaRegistro}, " +
            " hospital_id =  #{hospitalId} " +
            " WHERE tipo_cama_prestacion_id = #{tipoCamaPrestacionId} ")
    public Integer actualizarCoreTipoCamaPrestacion(CoreTipoCamaPrestacionDTO coreTipoCamaPrestacion);

    /**
     * Only tipoCamaPrestacionId is read from the DTO; it returns the number of rows deleted, 0 if
     * none match.
     */
    @Delete(" DELETE FROM core_tipo_cama_prestacion " +
            " WHERE tipo_cama_prestacion_id = #{tipoCamaPrestacionId} ")
    public Integer eliminarCoreTipoCamaPrestacion(CoreTipoCamaPrestacionDTO coreTipoCamaPrestacion);
}
