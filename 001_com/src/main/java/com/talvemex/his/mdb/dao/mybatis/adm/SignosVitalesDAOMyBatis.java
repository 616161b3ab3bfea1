/*
 * MyBatis mapper for per-hospital vital-sign settings: a main adm_signos_vitales row with child
 * rows in adm_sv_sexo (min and max values per sex) and adm_sv_modulo (module links), plus catalog
 * lookups. guardarSv must run before its children. Its @SelectKey runs SELECT LAST_INSERT_ID()
 * after the insert and writes the new key into the DTO's svId, which the caller then copies into
 * the AdmSvSexoDTO and AdmSvModuloDTO passed to guardarSvSexo and guardarSvModulo. A vital sign is
 * removed by changing its estatus through eliminarSv, while a module link is removed by a real
 * DELETE keyed by svModuloId. The key ids returned by the list queries are the keys the update and
 * delete methods expect.
 */
package com.talvemex.his.mdb.dao.mybatis.adm;

import com.talvemex.his.mdb.dto.CatTipoSignoVitalDTO;
import com.talvemex.his.mdb.dto.adm.AdmSvModuloDTO;
import com.talvemex.his.mdb.dto.adm.AdmSvSexoDTO;
import com.talvemex.his.mdb.dto.adm.CatUnMedidaDTO;
import com.talvemex.his.mdb.dto.adm.CatalogosDTO;
import com.talvemex.his.mdb.dto.adm.SignosVitalesDTO;
import com.talvemex.his.mdb.dto.adm.SvModuloDTO;
import com.talvemex.his.mdb.dto.adm.SvSexoDTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.Update;

/**
 * The unit id travels under the property name unMedidadId in selects, inserts and updates alike,
 * so renaming it means changing every statement together. actualizarSv leaves hospital_id and
 * nom_signo_vital_id unchanged but overwrites fecha_registro and usuario_registro with whatever
 * the DTO holds. actualizarSvSexo rewrites cat_sexo_id and sv_id as well, whereas
 * actualizarSvSexounico changes only the values and audit columns, so a row cannot be moved to
 * another sex or vital sign through it.
 */
public interface SignosVitalesDAOMyBatis {

    /**
     * Returns a list although it filters on one SV_ID. It is empty when the id is unknown or when
     * the unit, type or name catalog row that the INNER JOINs need is missing. There is no estatus
     * filter, so a row switched off by eliminarSv is still returned. Unlike obtenerSvCpl it does
     * not select limits or nomId, so those DTO fields stay null.
     */
    @Select("  select " +
            "  asv.SV_ID as svId, " +
            "  ncsv.DESCRIPCION as nombre, " +
            "  asv.MASCARA_ENTEROS as mascaraEnteros, " +
            "  asv.MASCARA_DECIMALES as mascaraDecimales, " +
            "  asv.ESTATUS as status, " +
            "  asv.EDAD_MAX as edadMax, " +
            "  asv.EDAD_MIN as edadMin, " +
            "  asv.NOMBRE_CORTO as nombreCorto, " +
            "  ctsv.TIPO_SIGNO_VITAL_ID as tipoSignoVitalId, " +
            "  acum.UN_MEDIDA_ID as unMedidadId, " +
            "  acum.NOMBRE as unMedidadNombre " +
            "  from adm_signos_vitales asv " +
            "  inner join adm_cat_un_medidad acum on asv.UN_MEDIDA_ID=acum.UN_MEDIDA_ID " +
            "  inner join cat_tipo_signo_vital ctsv on asv.ID_TIPO_SIGNO_VITAL=ctsv.TIPO_SIGNO_VITAL_ID " +
            "  inner join nom_cat_signo_vital ncsv on asv.NOM_SIGNO_VITAL_ID=ncsv.SIGNO_VITAL_ID " +
            "  where asv.SV_ID = #{svId} "
    )
    List<SignosVitalesDTO> obtenerListSvById(Integer svId);

    /**
     * Lists every vital sign of the hospital whatever its estatus, including nomId and both
     * limits. The INNER JOINs leave out rows whose unit, type or name catalog entry is missing.
     * Without an ORDER BY, the row order is whatever the database returns.
     */
    @Select(" select " +
            "  asv.SV_ID as svId, " +
            "  ncsv.DESCRIPCION as nombre, " +
            "  ncsv.SIGNO_VITAL_ID as nomId, " +
            "  asv.MASCARA_ENTEROS as mascaraEnteros, " +
            "  asv.MASCARA_DECIMALES as mascaraDecimales, " +
            "  asv.ESTATUS as status, " +
            "  asv.EDAD_MAX as edadMax, " +
            "  asv.LIMITE_INFERIOR as limiteInferior, " +
            "  asv.LIMITE_SUPERIOR as limiteSuperior, " +
            "  asv.NOMBRE_CORTO as nombreCorto, " +
            "  ctsv.TIPO_SIGNO_VITAL_ID as tipoSignoVitalId, " +
            "  asv.EDAD_MIN as edadMin, " +
            "  acum.UN_MEDIDA_ID as unMedidadId, " +
            "  acum.NOMBRE as unMedidadNombre " +
            "  from adm_signos_vitales asv " +
            "  inner join adm_cat_un_medidad acum on asv.UN_MEDIDA_ID=acum.UN_MEDIDA_ID " +
            "  inner join cat_tipo_signo_vital ctsv on asv.ID_TIPO_SIGNO_VITAL=ctsv.TIPO_SIGNO_VITAL_ID " +
            "  inner join nom_cat_signo_vital ncsv on asv.NOM_SIGNO_VITAL_ID=ncsv.SIGNO_VITAL_ID " +
            "  where asv.HOSPITAL_ID = #{hospitalId} ")
    List<SignosVitalesDTO> obtenerSvCpl(Integer hospitalId);

    /* Insert */
    @Insert(" INSERT INTO adm_signos_vitales " +
            " (un_medida_id, mascara_enteros, mascara_decimales, estatus, edad_max, edad_min, fecha_registro, usuario_registro, " +
            " id_tipo_signo_vital, nombre_corto, limite_inferior, limite_superior, hospital_id, nom_signo_vital_id) " +
            " VALUES(#{unMedidadId}, #{mascaraEnteros}, #{mascaraDecimales}, #{status}, #{edadMax}, #{edadMin}, #{fechaRegistro}, #{usuarioRegistro}, " +
            " #{tipoSignoVitalId}, #{nombreCorto}, #{limiteInferior}, #{limiteSuperior}, #{hospitalId}, #{nomId}) "
    )
    @SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "svId", before = false, resultType = int.class)
    Integer guardarSv(SignosVitalesDTO signosVitales);

    /* Guarda el Sv Sexo */
    @Insert(" INSERT INTO adm_sv_sexo " +
            " (cat_sexo_id, sv_id, valor_max, valor_min, fecha_registro, usuario_registro) " +
            " VALUES(#{sexoId}, #{svId}, #{valorMax}, #{valorMin}, #{fechaRegistro}, #{usuarioRegistro})"
    )
    Integer guardarSvSexo(AdmSvSexoDTO svSexo);

    /*Guarda el Sv Modulo*/
    @Insert(" INSERT INTO adm_sv_modulo " +
            " (sv_id, cat_modulo_id, fecha_registro, usuario_registro) " +
            " VALUES(#{svId}, #{catModuloId}, #{fechaRegistro}, #{usuarioRegistro}) "
    )
    Integer guardarSvModulo(AdmSvModuloDTO svModulo);

    /* actualizar Sv */
    @Update(" UPDATE adm_signos_vitales " +
            " SET " +
            " un_medida_id = #{unMedidadId}, " +
            " mascara_enteros = #{mascaraEnteros}, " +
            " mascara_decimales = #{mascaraDecimales}, " +
            " estatus = #{status}, " +
            " edad_max = #{edadMax}, " +
            " edad_min = #{edadMin}, " +
            " fecha_registro = #{fechaRegistro}, " +
            " usuario_registro = #{usuarioRegistro}, " +
            " id_tipo_signo_vital = #{tipoSignoVitalId}, " +
            " nombre_corto = #{nombreCorto}, " +
            " limite_inferior = #{limiteInferior}, " +
            " limite_superior = #{limiteSuperior}" +
            " WHERE sv_id = #{svId} "
    )
    Integer actualizarSv(SignosVitalesDTO signosVitales);

    /* Actualizar sv sexo */
    @Update(" UPDATE adm_sv_sexo " +
            " SET " +
            " cat_sexo_id = #{sexoId}, " +
            " sv_id =  #{svId}, " +
            " valor_max = #{valorMax}, " +
            " valor_min = #{valorMin}, " +
            " fecha_registro = #{fechaRegistro}, " +
            " usuario_registro = #{usuarioRegistro} " +
            " WHERE sv_sexo_id = #{svSexoId}"
    )
    Integer actualizarSvSexo(AdmSvSexoDTO svSexo);

    /* actualizar Sv Sexo unico */
    @Update(" UPDATE adm_sv_sexo " +
            " SET " +
            " valor_max = #{valorMax}, " +
            " valor_min = #{valorMin}, " +
            " fecha_registro = #{fechaRegistro}, " +
            " usuario_registro = #{usuarioRegistro} " +
            " WHERE sv_sexo_id = #{svSexoId}"
    )
    Integer actualizarSvSexounico(AdmSvSexoDTO svSexo);

    /* Obtiene SvModulo por id */
    @Select(" SELECT " +
            " sv_modulo_id as svModuloId, " +
            " sv_id as svId, " +
            " cat_modulo_id as catModuloId, " +
            " fecha_registro as fechaRegistro, " +
            " usuario_registro as usuarioRegistro " +
            " FROM adm_sv_modulo WHERE sv_modulo_id = #{id} ")
    AdmSvModuloDTO obtenerSvModuloById(Integer id);

    /* Elimina Sv modulo */
    @Delete(" DELETE FROM adm_sv_modulo WHERE sv_modulo_id = #{svModuloId} ")
    Integer eliminarSvModulo(SvModuloDTO svModulo);


    /**
     * Performs the logical delete by storing the DTO's status as estatus, so the caller must set
     * the inactive value before calling. The row and its sexo and modulo children stay in place.
     * The result is 0 when svId matches no row.
     */
    @Update(" UPDATE adm_signos_vitales " +
            " SET " +
            " estatus = #{status} " +
            " WHERE sv_id = #{svId}"
    )
    Integer eliminarSv(SignosVitalesDTO signosVitales);

    /**
     * Returns every unit row with no estatus or language filter. Here the id alias is unMedidaId,
     * which fits CatUnMedidaDTO and is not the unMedidadId spelling used for SignosVitalesDTO.
     */
    @Select(" SELECT " +
            " un_medida_id as unMedidaId, " +
            " cve, " +
            " nombre, " +
            " descripcion, " +
            " valor_default as valorDefault, " +
            " estatus as status, " +
            " fecha_registro as fechaRegistro, " +
            " usuario_registro as usuarioRegistro, " +
            " idioma_app_id as idiomaAppId " +
            " FROM adm_cat_un_medidad ")
    List<CatUnMedidaDTO> obtenerUnMedidaCpl();

    /**
     * Lists the per-sex ranges of one vital sign. The join to nom_cat_sexo drops rows whose
     * cat_sexo_id has no catalog entry. The svSexoId returned is the key that actualizarSvSexo and
     * actualizarSvSexounico match on.
     */
    @Select(" select " +
            "  asvs.SV_SEXO_ID as svSexoId, " +
            "  acs.SEXO_ID as nomSexoId, " +
            "  asv.SV_ID as svId, " +
            "  asvs.VALOR_MAX as valorMax, " +
            "  asvs.VALOR_MIN as valorMin, " +
            "  acs.DESCRIPCION as nomSexoNombre " +
            "  from adm_sv_sexo asvs " +
            "  inner join adm_signos_vitales asv on asvs.SV_ID=asv.SV_ID " +
            "  inner join nom_cat_sexo acs on asvs.CAT_SEXO_ID=acs.SEXO_ID " +
            "  where asv.SV_ID = #{svId} "
    )
    List<SvSexoDTO> obtenerListSvSexoById(Integer svId);

    /**
     * Lists the modules linked to one vital sign with their names. The svModuloId returned is the
     * key that eliminarSvModulo deletes by, and that obtenerSvModuloById reads by.
     */
    @Select(" select " +
            "  asm.SV_MODULO_ID as svModuloId, " +
            "  acm.CAT_MODULO_ID as catModuloId, " +
            "  asv.SV_ID as svId, " +
            "  acm.NOMBRE as catModuloNombre " +
            "  from adm_sv_modulo asm " +
            "  inner join adm_cat_modulo acm on asm.CAT_MODULO_ID=acm.CAT_MODULO_ID " +
            "  inner join adm_signos_vitales asv on asm.SV_ID=asv.SV_ID " +
            "  where asv.SV_ID = #{svId} "
    )
    List<SvModuloDTO> obtenerListSvModuloById(Integer svId);

    /**
     * Returns all vital-sign types with their language id, whatever their status. A type whose
     * IDIOMA_APP_ID has no row in nom_cat_idioma_app is dropped by the INNER JOIN.
     */
    @Select(" select  " +
            "  ctsv.TIPO_SIGNO_VITAL_ID as idTipoSignoVital,  " +
            "  ctsv.CVE as claveTipoSignoVital,  " +
            "  ctsv.NOMBRE as nombreTipoSignoVital,  " +
            "  ctsv.DESCRIPCION as descTipoSignoVital,  " +
            "  ctsv.ESTATUS as estatusTipoSignoVital,  " +
            "  ncia.IDIOMA_APP_ID as idiomaAppId,  " +
            "  ctsv.FECHA_REGISTRO as fechaRegistro,  " +
            "  ctsv.USUARIO_REGISTRO as usuarioRegistro    " +
            "  from cat_tipo_signo_vital ctsv   " +
            "  inner join nom_cat_idioma_app ncia on ctsv.IDIOMA_APP_ID=ncia.IDIOMA_APP_ID ")
    List<CatTipoSignoVitalDTO> obtenTsVitales();

    /**
     * Fills only the name, limits and masks of one vital sign. Returns null if the id is unknown
     * or its name catalog row is missing, and MyBatis raises an error if the join yields more than
     * one row.
     */
    @Select(" select " +
            "  asv.SV_ID as svId, " +
            "  ncsv.DESCRIPCION as nombre, " +
            "  asv.LIMITE_INFERIOR as limiteInferior, " +
            "  asv.LIMITE_SUPERIOR as limiteSuperior, " +
            "  asv.MASCARA_ENTEROS as mascaraEnteros, " +
            "  asv.MASCARA_DECIMALES as mascaraDecimales " +
            "  from adm_signos_vitales asv " +
            "  inner join nom_cat_signo_vital ncsv on asv.NOM_SIGNO_VITAL_ID=ncsv.SIGNO_VITAL_ID " +
            "  where asv.SV_ID = #{svId} ")
    SignosVitalesDTO obtenerSvsById(Integer svId);

    /**
     * Returns only active names (ESTATUS=1) in the generic CatalogosDTO shape. The fields cross
     * over: CLAVE goes into descripcion and DESCRIPCION into nombre, so readers of this list must
     * take the text from nombre.
     */
    @Select(" select " +
            "  ncsv.SIGNO_VITAL_ID as idOpcion," +
            "  ncsv.CLAVE as descripcion," +
            "  ncsv.DESCRIPCION as nombre," +
            "  ncsv.ESTATUS as estatus," +
            "  ncsv.FECHA_REGISTRO as fecharegistro " +
            "  from nom_cat_signo_vital ncsv " +
            "  where ncsv.ESTATUS=1")
    List<CatalogosDTO> obtenNomSignosVitales();




}
