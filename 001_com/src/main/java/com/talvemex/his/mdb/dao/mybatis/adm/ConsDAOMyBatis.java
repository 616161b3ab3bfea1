/*
 * Reads and writes adm_consultorio rows as ConsDTO through annotated MyBatis SQL, mapping columns
 * onto the DTO's own names (estatus to status, usuario_registro to usuarioCve, consultorio_id to
 * consId). The listings join adm_sala and keep only rows with estatus = 1 in the given sala, and
 * activarDesactivarCons moves a row in or out of them. obtenerConsultoriosIdEstatus fills ConsDTO
 * from adm_ear_urg rows, so those rows come back in the same shape as consultorios.
 */
package com.talvemex.his.mdb.dao.mybatis.adm;

import com.talvemex.his.mdb.dto.adm.ConsDTO;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface ConsDAOMyBatis {

    /**
     * consultorio_id is not selected, so this query leaves consId unfilled; the result is null
     * when no row matches.
     */
    @Select("select " +
            "            cons.sala_id as salaId, " +
            "            cons.cve  as cve, " +
            "            cons.nombre as nombre, " +
            "            cons.descripcion as descripcion, " +
            "            cons.estatus as status, " +
            "            cons.fecha_registro as fechaRegistro, " +
            "            cons.usuario_registro as usuarioCve " +
            "            from adm_consultorio cons " +
            "            where cons.consultorio_id= #{consId}")
    ConsDTO obtenerConsId(@Param("consId") Integer consId);

    /**
     * Adds the sala's centro_costo_id through a LEFT JOIN, so it is null when the sala has none or
     * matches no adm_centro_costo row. The consultorio's own centro_costo_id column is not read.
     */
    @Select("select " +
            "    sala.sala_id as salaId, " +
            "   cons.consultorio_id as consId, " +
            "   cons.nombre as nombre, " +
            "   cons.descripcion as descripcion, " +
            "            cons.cve  as cve, " +
            "            cons.estatus as status, " +
            "            cons.usuario_registro as usuarioCve, " +
            "            cons.fecha_registro as fechaRegistro, " +
            "            sala.nombre as nombreSala, " +
            "            costo.centro_costo_id  as centroCostoId " +
            " from adm_consultorio cons " +
            "  inner join adm_sala sala on sala.sala_id = cons.sala_id " +
            "  left join adm_centro_costo costo on costo.centro_costo_id = sala.centro_costo_id " +
            "  where cons.estatus = 1 and sala.sala_id = #{salaId}")
    List<ConsDTO> obtenerConsActivas(@Param("salaId") Integer salaId);

    /**
     * Returns the same rows as obtenerConsActivas but without centroCostoId, and it takes the sala
     * from dto.salaId.
     */
    @Select("select " +
            "    sala.sala_id as salaId, " +
            "   cons.consultorio_id as consId, " +
            "   cons.nombre as nombre, " +
            "   cons.descripcion as descripcion, " +
            "            cons.cve  as cve, " +
            "            cons.estatus as status, " +
            "            cons.usuario_registro as usuarioCve, " +
            "            cons.fecha_registro as fechaRegistro, " +
            "            sala.nombre as nombreSala " +
            " from adm_consultorio cons " +
            "  inner join adm_sala sala on sala.sala_id = cons.sala_id " +
            "  where cons.estatus = 1 and sala.sala_id = #{salaId}")
    List<ConsDTO> obtenerCons(ConsDTO dto);

    @Insert("INSERT INTO htsdb.adm_consultorio (sala_id, cve, nombre, descripcion, estatus, fecha_registro, usuario_registro, estatus_ocupado, centro_costo_id) VALUES(#{salaId}, #{cve}, #{nombre}, #{descripcion}, #{status}, #{fechaRegistro}, #{usuarioCve}, #{estatusOcupado}, #{centroCostoId}) ")
    Integer guardarCons(ConsDTO dto);

    /**
     * Overwrites every column, registration date and user included, so dto must carry the full
     * current record; null fields become NULL.
     */
    @Update("UPDATE htsdb.adm_consultorio SET sala_id=#{salaId}, cve=#{cve}, nombre=#{nombre}, descripcion=#{descripcion}, estatus=#{status}, fecha_registro=#{fechaRegistro}, usuario_registro= #{usuarioCve}, estatus_ocupado= #{estatusOcupado}, centro_costo_id=#{centroCostoId} WHERE consultorio_id=#{consId} ")
    Integer actualizarCons(ConsDTO dto);

    /**
     * Changes only estatus; status = 1 puts the row back into the active listings.
     */
    @Update("UPDATE htsdb.adm_consultorio SET estatus=#{status} WHERE consultorio_id=#{consId} ")
    Integer activarDesactivarCons(ConsDTO dto);

    /**
     * Maps adm_ear_urg rows into ConsDTO: EAR_URG_ID becomes consId, NUMERO fills both nombre and
     * cve, and the type name becomes descripcion. Only rows with ESTATUS_ID = 1 and ESTATUS = 1
     * are returned, and ESTATUS_ID comes back under the alias estatus_oc.
     */
    @Select("select " +
            "ear.sala_id as salaId, ear.ESTATUS_ID as estatus_oc, ear.EAR_URG_ID as consId, ear.NUMERO as nombre, tipoEar.NOMBRE as descripcion, ear.NUMERO as cve, ear.ESTATUS as status, ear.FECHA_REGISTRO as fechaRegistro, ear.USUARIO_REGISTRO as usuarioCve " +
            "FROM adm_ear_urg ear " +
            "LEFT JOIN cat_urg_tipo_ear tipoEar " +
            "ON ear.URG_TIPO_EAR_ID = tipoEar.URG_TIPO_EAR_ID " +
            "WHERE ear.SALA_ID = #{salaId} " +
            "AND ear.ESTATUS_ID = 1 " +
            "AND ear.ESTATUS = 1")
    List<ConsDTO> obtenerConsultoriosIdEstatus(@Param("salaId") Integer salaId);
}
