/*
 * Reads one socioeconomic range by id, together with its insurer agreement's id, name and key and
 * its hospital id, as a single flat DTO.
 */
package com.talvemex.his.admin.mdb.repository.mybatis;

import com.talvemex.his.mdb.dto.RegistroRangoNseDTO;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface RegistroRangoNseDAOMyBatisAdmin {

    /**
     * The inner join to pac_convenio_aseguradora means a range without a matching agreement
     * returns null. The left join keeps ranges whose hospital is absent, with hospitalId null,
     * since that value comes from adm_hospital rather than from the range row.
     */
    @Select("SELECT " +
            "   nse.registro_rango_nse_id as registroRangoNseId, " +
            "   nse.descripcion_nse as descripcionNse, " +
            "   nse.limite_inferior as limiteInferior, " +
            "   nse.limite_superior as limiteSuperior, " +
            "   nse.default_nse as defaultNse, " +
            "   nse.estatus_nse as estatusNse, " +
            "   pca.convenio_aseguradora_id as convenioAseguradoraId, " +
            "   pca.nombre as nombre, " +
            "   pca.cve as cve, " +
            "   ah.hospital_id as hospitalId, " +
            "   nse.fecha_registro as fechaRegistro, " +
            "   nse.usuario_registro as usuarioRegistro " +
            "  FROM " +
            "   registro_rango_nse nse " +
            "   left join adm_hospital ah on ah.hospital_id = nse.hospital_id " +
            "   inner join pac_convenio_aseguradora pca on pca.convenio_aseguradora_id = nse.convenio_aseguradora_id " +
            "   where nse.registro_rango_nse_id = #{registroRangoNseId}")

    RegistroRangoNseDTO obtenRangoNSE(Integer registroRangoNseId);
}
