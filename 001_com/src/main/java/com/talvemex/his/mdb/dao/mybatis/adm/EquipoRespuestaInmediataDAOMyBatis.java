/*
 * Read-only MyBatis mapper that lists staff with role 521 together with their professional licence
 * number and role details, building the display name in SQL.
 */
package com.talvemex.his.mdb.dao.mybatis.adm;

import com.talvemex.his.mdb.dto.adm.EquipoRespuestaInmediataDTO;

import java.util.List;

import org.apache.ibatis.annotations.Select;

public interface EquipoRespuestaInmediataDAOMyBatis {

    /**
     * Each person must have data, licence, user and role rows, because all the joins are INNER.
     * DISTINCT removes exact duplicates only, so a person with two licences returns two rows. The
     * name reads "P M, N": with MATERNO NULL, IF gives '' and IFNULL gives '', yielding "P, N";
     * otherwise a space separates PATERNO and MATERNO.
     */
    @Select("select DISTINCT " +
            "       personal.ADM_PROF_SALUD_GRAL_ID                                                                             AS admProfGralId, " +
            "       CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO) = 0, ' ', ''), IFNULL(personal.MATERNO, ''), ', ', personal.NOMBRE) AS nombre, " +
            "       apc.CEDULA_PROF                                                                                             as cedula,  " +
            "                acr.ROL_ID  as catRolId,  " +
            "                acr.DESCRIPCION as catRolDescripcion,  " +
            "                acr.NOMBRE  as catRolNombre " +
            "   from adm_personal personal " +
            "            INNER JOIN adm_personal_datos datos ON personal.ADM_PROF_SALUD_GRAL_ID = datos.ADM_PROF_SALUD_GRAL_ID " +
            "            INNER JOIN adm_personal_cedula apc  on datos.ADM_PROF_SALUD_DATAPROF_ID = apc.ADM_PROF_SALUD_DATAPROF_ID " +
            "            inner join adm_usuario_profesional aup on personal.ADM_PROF_SALUD_GRAL_ID = aup.AGENTE_ID " +
            "            inner JOIN adm_personal_rol apr on aup.USER_PROFESIONAL_ID = apr.PROFESIONAL_ID  " +
            "            inner join adm_cat_rol  acr on apr.ROL_ID = acr.ROL_ID " +
            "       where apr.ROL_ID= 521")
    public List<EquipoRespuestaInmediataDTO> obtenerListaResponsableUrg();
}
