/*
 * Maps rows of adm_ear_bqr, joined to the cat_bqr_tipo_ear catalog, to AdmEARBQRDTO through
 * annotated MyBatis SQL. The reads list a sala's rows with ESTATUS = 1 and the active types. The
 * writes insert a row, change four descriptive columns, or set ESTATUS, which is how a row leaves
 * listarEarBqrSala while staying in the table. Each write returns the affected-row count MyBatis
 * reports.
 */
package com.talvemex.his.mdb.dao.mybatis.adm;

import com.talvemex.his.mdb.dto.adm.AdmEARBQRDTO;
import com.talvemex.his.mdb.dto.adm.TipoEarDTO;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface AdmEarBqrDAOMyBatis {

    /**
     * Only salaId is read from dto. The LEFT JOIN keeps rows whose BQR_TIPO_EAR_ID has no catalog
     * match, with tipo left null.
     */
    @Select("SELECT earUrgencias.EAR_BQR_ID AS earBqrId, earUrgencias.SALA_ID AS salaId, earUrgencias.NUMERO AS numero, earUrgencias.DESCRIPCION AS descripcion, earUrgencias.ESTATUS AS estatus, earUrgencias.FECHA_REGISTRO AS fechaRegistro, earUrgencias.USUARIO_REGISTRO AS usuarioRegistro, earUrgencias.BQR_TIPO_EAR_ID AS bqrTipoEarId, earUrgencias.ESTATUS_ID AS estatusId, earUrgencias.CENSABLE AS censable, earUrgencias.MOTIVO_BLOQUEO_ID AS motivoBloqueoId, earUrgencias.CENTRO_COSTO_ID AS centroCostoId, tipo.NOMBRE AS tipo FROM adm_ear_bqr earUrgencias LEFT JOIN cat_bqr_tipo_ear tipo ON earUrgencias.BQR_TIPO_EAR_ID = tipo.BQR_TIPO_EAR_ID WHERE  earUrgencias.SALA_ID = #{salaId} AND earUrgencias.ESTATUS = 1")
    List<AdmEARBQRDTO> listarEarBqrSala(AdmEARBQRDTO dto);

    /**
     * Returns id/nombre pairs for catalog types whose ESTATUS is 1, taken from BQR_TIPO_EAR_ID and
     * NOMBRE.
     */
    @Select("SELECT tipo.BQR_TIPO_EAR_ID AS id, tipo.NOMBRE AS nombre FROM cat_bqr_tipo_ear tipo WHERE tipo.ESTATUS = 1")
    List<TipoEarDTO> listarTipoEarBQR();

    /**
     * Dar de baja mediante eliminacion logica
     */
    @Update("UPDATE \n" +
            "\thtsdb.adm_ear_bqr\n" +
            "SET \n" +
            "\testatus = #{estatus} \n" +
            "WHERE \n" +
            "\tear_bqr_id = #{earBqrId}")
    Integer eliminarEarBqr(AdmEARBQRDTO dto);

    /**
     * Leaves sala_id, type, estatus and estatus_id as they are; a null field in dto writes NULL to
     * its column.
     */
    @Update("UPDATE \n" +
            "\thtsdb.adm_ear_bqr\n" +
            "SET \n" +
            "\tnumero = #{numero}, \n" +
            "\tcensable = #{censable}, \n" +
            "\tdescripcion = #{descripcion}, \n" +
            "\tcentro_costo_id = #{centroCostoId} \n" +
            "WHERE \n" +
            "\tear_bqr_id = #{earBqrId}")
    Integer actualizarEarBqr(AdmEARBQRDTO dto);

    @Insert("INSERT INTO htsdb.adm_ear_bqr\n" +
            "(sala_id,numero,descripcion,estatus,fecha_registro,usuario_registro,bqr_tipo_ear_id,estatus_id,censable,centro_costo_id)\n" +
            "VALUES (#{salaId},#{numero},#{descripcion},#{estatus},#{fechaRegistro},#{usuarioRegistro},#{bqrTipoEarId},#{estatusId},#{censable},#{centroCostoId})\n\n")
    Integer guardarEarBqr(AdmEARBQRDTO dto);

    /**
     * The single Integer parameter binds to #{earBqrId}; the result is null when no row matches.
     */
    @Select("SELECT NUMERO FROM adm_ear_bqr WHERE EAR_BQR_ID = #{earBqrId}")
    String obtenerNumeroEarBqr(Integer earBqrId);
}
