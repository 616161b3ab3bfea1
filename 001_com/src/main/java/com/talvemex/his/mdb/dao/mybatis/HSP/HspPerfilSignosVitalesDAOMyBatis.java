/*
 * MyBatis mapper for vital-sign profiles: each profile holds a name, an age range and a sex for
 * one hospital, and owns link rows in hsp_signos_vitales that point at catalog vital signs. To
 * read, call listaPerfilSignosVitales for a hospital, then listaSignosVitales with each profile
 * id. To write, call guardarHspPerfilSignosVitales first, because its generated id is placed on
 * the DTO and must be copied into each HspSignosVitalesDTO before guardarHspSignosVitales. Deletes
 * act on one table each, so a profile and its links are removed by separate calls.
 */
package com.talvemex.his.mdb.dao.mybatis.HSP;

import com.talvemex.his.mdb.HSP.dto.HspPerfilSignosVitalesDTO;
import com.talvemex.his.mdb.HSP.dto.HspSignosVitalesDTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.Update;

@Mapper
public interface HspPerfilSignosVitalesDAOMyBatis {

    /**
     * Of the argument DTO only hospitalId is read. Because both joins are inner, a profile whose
     * SEXO_ID has no nom_cat_sexo row is left out of the list.
     */
    @Select(" select  hspPerfilSignosVitales.PERFIL_SIGNOS_VITALES_ID as perfilSignosVitalesId, "
            + " hspPerfilSignosVitales.NOMBRE as nombre, "
            + " hspPerfilSignosVitales.EDAD_MIN as edadMin, "
            + " hspPerfilSignosVitales.EDAD_MAX as edadMax, "
            + " hspPerfilSignosVitales.FECHA_REGISTRO as fechaRegistro, "
            + " hspPerfilSignosVitales.USUARIO_REGISTRO as usuarioRegistro, "
            + " nomCatSexo.SEXO_ID as sexoId, "
            + " nomCatSexo.DESCRIPCION as sexo, "
            + " admHospital.HOSPITAL_ID as hospitalId "
            + "  from hsp_perfil_signos_vitales hspPerfilSignosVitales "
            + "  inner join adm_hospital admHospital on hspPerfilSignosVitales.HOSPITAL_ID=admHospital.HOSPITAL_ID "
            + "  inner join nom_cat_sexo nomCatSexo on hspPerfilSignosVitales.SEXO_ID=nomCatSexo.SEXO_ID "
            + "  where admHospital.HOSPITAL_ID = #{hospitalId} "
    )
    List<HspPerfilSignosVitalesDTO> listaPerfilSignosVitales(HspPerfilSignosVitalesDTO perfilSignosVitales);

    /**
     * For profile 7 this returns every hsp_signos_vitales row with PERFIL_SIGNOS_VITALES_ID = 7.
     * The catalog description arrives in the property admSignosVitales, and a row whose SV_ID
     * lacks a catalog entry is dropped by the inner joins.
     */
    @Select(" select  hspSignosVitales.SIGNOS_VITALES_ID as signosVitalesId, "
            + " hspSignosVitales.FECHA_REGISTRO as fechaRegistro, "
            + " hspSignosVitales.USUARIO_REGISTRO as usuarioRegistro, "
            + " hspPerfilSignosVitales.PERFIL_SIGNOS_VITALES_ID as perfilSignosVitalesId, "
            + " admSignosVitales.SV_ID as svId, "
            + " nomCatSignoVital.DESCRIPCION as admSignosVitales "
            + "  from hsp_signos_vitales hspSignosVitales "
            + "  inner join adm_signos_vitales admSignosVitales on hspSignosVitales.SV_ID=admSignosVitales.SV_ID "
            + "  inner join nom_cat_signo_vital nomCatSignoVital on admSignosVitales.NOM_SIGNO_VITAL_ID=nomCatSignoVital.SIGNO_VITAL_ID "
            + "  inner join hsp_perfil_signos_vitales hspPerfilSignosVitales on hspSignosVitales.PERFIL_SIGNOS_VITALES_ID=hspPerfilSignosVitales.PERFIL_SIGNOS_VITALES_ID "
            + "  where hspPerfilSignosVitales.PERFIL_SIGNOS_VITALES_ID = #{perfilSignosVitalesId} "
    )
    List<HspSignosVitalesDTO> listaSignosVitales(int perfilSignosVitalesId);

    /**
     * The returned Integer is the affected row count, not the new id. After the insert,
     * LAST_INSERT_ID() on the same connection writes the id into perfilSignosVitalesId. Hospital
     * and registration fields are set only here.
     */
    @Insert(" INSERT INTO hsp_perfil_signos_vitales "
            + " (nombre, edad_min, edad_max, sexo_id, hospital_id, fecha_registro, usuario_registro) "
            + " VALUES(#{nombre}, #{edadMin}, #{edadMax}, #{sexoId}, #{hospitalId}, #{fechaRegistro}, #{usuarioRegistro}) "
    )
    @SelectKey(statement = "SELECT LAST_INSERT_ID()",
            keyProperty = "perfilSignosVitalesId",
            before = false,
            resultType = int.class
    )
    Integer guardarHspPerfilSignosVitales(HspPerfilSignosVitalesDTO perfilSignosVitales);

    /**
     * No key is read back. The perfilSignosVitalesId must already name a saved profile.
     */
    @Insert(" INSERT INTO hsp_signos_vitales "
            + " (perfil_signos_vitales_id, sv_id, fecha_registro, usuario_registro) "
            + " VALUES(#{perfilSignosVitalesId}, #{svId}, #{fechaRegistro}, #{usuarioRegistro})"
    )
    Integer guardarHspSignosVitales(HspSignosVitalesDTO signosVitales);

    /**
     * Deletes only the profile row, and returns 0 when no row has that id.
     */
    @Delete(" DELETE FROM hsp_perfil_signos_vitales "
            + " WHERE perfil_signos_vitales_id = #{perfilSignosVitalesId} "
    )
    Integer eliminarHspPerfilSignosVitales(Integer perfilSignosVitalesId);

    /**
     * The id is the SIGNOS_VITALES_ID of the link row, not the catalog SV_ID.
     */
    @Delete(" DELETE FROM hsp_signos_vitales "
            + " WHERE signos_vitales_id = #{id} "
    )
    Integer eliminarHspSignosVitales(Integer id);

    /**
     * hospital_id, fecha_registro and usuario_registro stay as inserted. The call returns 0 when
     * no profile has the given id.
     */
    @Update("UPDATE hsp_perfil_signos_vitales "
            + " SET "
            + " nombre = #{nombre}, "
            + " edad_min = #{edadMin}, "
            + " edad_max = #{edadMax}, "
            + " sexo_id = #{sexoId} "
            + "  WHERE perfil_signos_vitales_id = #{perfilSignosVitalesId} "
    )
    Integer actualizarHspPerfilSignosVitales(HspPerfilSignosVitalesDTO perfilSignosVitales);
}
