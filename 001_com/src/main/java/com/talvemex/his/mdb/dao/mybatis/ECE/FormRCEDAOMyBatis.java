/*
 * Reads the vital-sign readings recorded for an event and runs history queries built by the
 * caller. obtenerIdSignos lists each sign taken during the event with its latest reading time,
 * newest first. Each idSigno it returns is a SIGNO_VITA_P_ID value that obtenerSignos takes as
 * signoId. obtenerSignos then fetches that sign's newest value with its description and unit.
 */
package com.talvemex.his.mdb.dao.mybatis.ECE;

import com.talvemex.his.mdb.ECE.dto.FormRCEDTO;
import com.talvemex.his.mdb.dto.SignosVitalesDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface FormRCEDAOMyBatis {

    /**
     * Grouping by SIGNO_VITA_P_ID gives one row per sign. MAX(FECHA_REGISTRO) is the time of that
     * sign's latest reading, and it also sets the descending order of the list.
     */
    @Select(" SELECT DISTINCT toma.SIGNO_VITA_P_ID AS idSigno, "
            + "  nomCatSignosVitales.SIGNO_VITAL_ID AS signoVitalId, "
            + " MAX(toma.FECHA_REGISTRO) AS FECHA_REGISTRO "
            + " FROM cex_signo_vital_toma toma  "
            + "  LEFT JOIN adm_signos_vitales admSignosVitales "
            + "     ON toma.SIGNO_VITA_P_ID = admSignosVitales.SV_ID "
            + "  LEFT JOIN nom_cat_signo_vital nomCatSignosVitales "
            + "     ON admSignosVitales.NOM_SIGNO_VITAL_ID = nomCatSignosVitales.SIGNO_VITAL_ID "
            + "  LEFT JOIN adm_cat_un_medidad acum "
            + "     ON admSignosVitales.UN_MEDIDA_ID = acum.UN_MEDIDA_ID "
            + "  WHERE toma.EVENTO_ID = #{eventoId}  "
            + "  GROUP BY toma.SIGNO_VITA_P_ID, nomCatSignosVitales.SIGNO_VITAL_ID "
            + "  ORDER BY MAX(toma.FECHA_REGISTRO) DESC ")
    List<SignosVitalesDTO> obtenerIdSignos(Integer eventoId);

    @Select(" SELECT "
            + " toma.VALOR AS valor, "
            + " toma.FECHA_REGISTRO AS fechaRegistro, "
            + " nomCatSignosVitales.DESCRIPCION AS descripcion, "
            + " acum.CVE AS unidadM "
            + " FROM cex_signo_vital_toma toma "
            + " LEFT JOIN adm_signos_vitales admSignosVitales ON toma.SIGNO_VITA_P_ID = admSignosVitales.SV_ID "
            + " LEFT JOIN nom_cat_signo_vital nomCatSignosVitales ON admSignosVitales.NOM_SIGNO_VITAL_ID = nomCatSignosVitales.SIGNO_VITAL_ID "
            + " LEFT JOIN adm_cat_un_medidad acum on admSignosVitales.UN_MEDIDA_ID = acum.UN_MEDIDA_ID "
            + " WHERE toma.EVENTO_ID = #{eventoId} AND toma.SIGNO_VITA_P_ID = #{signoId} "
            + " ORDER BY toma.FECHA_REGISTRO DESC "
            + " LIMIT 1 ")
    List<SignosVitalesDTO> obtenerSignos(@Param("eventoId") Integer eventoId, @Param("signoId") Integer signoId);

    /**
     * The query argument is the entire statement, inserted as text through ${} rather than bound
     * as a parameter. Its result columns are mapped by name onto FormRCEDTO properties.
     */
    @Select("${query}")
    List<FormRCEDTO> listarHistorico(String query);
}
