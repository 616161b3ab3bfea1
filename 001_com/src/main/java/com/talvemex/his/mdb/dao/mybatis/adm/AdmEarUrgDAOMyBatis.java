/*
 * Reads and writes adm_ear_urg rows as AdmEARURGDTO through annotated MyBatis SQL, joined by
 * URG_TIPO_EAR_ID to the cat_urg_tipo_ear catalog for the type name. Listing returns a sala's rows
 * with ESTATUS = 1, so eliminarEarUrg hides a row by writing a different estatus while its data
 * stays in the table. Writes return the affected-row count.
 */
package com.talvemex.his.mdb.dao.mybatis.adm;

import com.talvemex.his.mdb.dto.adm.AdmEARURGDTO;
import com.talvemex.his.mdb.dto.adm.TipoEarDTO;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface AdmEarUrgDAOMyBatis {

    /**
     * Filters by dto.salaId alone; an unmatched type gives a null tipo instead of dropping the
     * row.
     */
    @Select("SELECT earUrgencias.EAR_URG_ID AS earUrgId, earUrgencias.SALA_ID AS salaId, earUrgencias.NUMERO AS numero, earUrgencias.DESCRIPCION AS descripcion, earUrgencias.ESTATUS AS estatus, earUrgencias.FECHA_REGISTRO AS fechaRegistro, earUrgencias.USUARIO_REGISTRO AS usuarioRegistro, earUrgencias.URG_TIPO_EAR_ID AS urgTipoEarId, earUrgencias.ESTATUS_ID AS estatusId, earUrgencias.CENSABLE AS censable, earUrgencias.MOTIVO_BLOQUEO_ID AS motivoBloqueoId, earUrgencias.CENTRO_COSTO_ID AS centroCostoId, tipo.NOMBRE AS tipo FROM adm_ear_urg earUrgencias LEFT JOIN cat_urg_tipo_ear tipo ON earUrgencias.URG_TIPO_EAR_ID = tipo.URG_TIPO_EAR_ID WHERE  earUrgencias.SALA_ID = #{salaId} AND earUrgencias.ESTATUS = 1")
    List<AdmEARURGDTO> listarEarUrgSala(AdmEARURGDTO dto);

    /**
     * Returns id/nombre pairs of catalog types whose ESTATUS is 1, with id taken from
     * URG_TIPO_EAR_ID.
     */
    @Select("SELECT tipo.URG_TIPO_EAR_ID AS id, tipo.NOMBRE AS nombre FROM cat_urg_tipo_ear tipo WHERE tipo.ESTATUS = 1")
    List<TipoEarDTO> listarTipoEarURG();

    /**
     * Dar de baja mediante eliminacion logica
     */
    @Update("UPDATE \n" +
            "\thtsdb.adm_ear_urg\n" +
            "SET \n" +
            "\testatus = #{estatus} \n" +
            "WHERE \n" +
            "\tear_urg_id = #{earUrgId}")
    Integer eliminarEarUrg(AdmEARURGDTO dto);

    /**
     * Rewrites numero, censable, descripcion and centro_costo_id only; nulls in dto are written as
     * NULL.
     */
    @Update("UPDATE \n" +
            "\thtsdb.adm_ear_urg\n" +
            "SET \n" +
            "\tnumero = #{numero}, \n" +
            "\tcensable = #{censable}, \n" +
            "\tdescripcion = #{descripcion}, \n" +
            "\tcentro_costo_id = #{centroCostoId} \n" +
            "WHERE \n" +
            "\tear_urg_id = #{earUrgId}")
    Integer actualizarEarUrg(AdmEARURGDTO dto);


    /**
     * estatus and estatusId come from dto, so the row appears in listarEarUrgSala only if estatus
     * is 1.
     */
    @Insert(" INSERT INTO adm_ear_urg\n" +
            "(sala_id,numero,descripcion,estatus,fecha_registro,usuario_registro,urg_tipo_ear_id,estatus_id,censable,centro_costo_id)\n" +
            "VALUES (#{salaId},#{numero},#{descripcion},#{estatus},#{fechaRegistro},#{usuarioRegistro},#{urgTipoEarId},#{estatusId},#{censable},#{centroCostoId})\n\n")
    Integer guardarEarUrg(AdmEARURGDTO dto);
}
