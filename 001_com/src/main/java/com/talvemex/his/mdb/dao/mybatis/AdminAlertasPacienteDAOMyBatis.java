/*
 * Stores and reads clinical alerts attached to patient events, together with the alert catalog
 * filtered by role. A row in pac_evento_alertas counts as active while fecha_eliminacion is null.
 * The read, count and find queries keep only active rows, and anularEventoAlerta ends a row by
 * setting that column instead of deleting it. Role rules come from adm_alerta_rol: recorded alerts
 * require CONSULTA = 1 for the role, and assignable catalog alerts require CAPTURA = 1.
 */
package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.dto.AdmAlertasDTO;
import com.talvemex.his.mdb.dto.PacEventoAlertaDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

@Mapper
public interface AdminAlertasPacienteDAOMyBatis {

    /**
     * Joins each recorded alert to the role's permission row and to the catalog, so an alert
     * without a live CONSULTA row for the role is left out. The query returns both the comment
     * saved on the event (comentarioGuardado) and the catalog comment. The GROUP BY lists every
     * selected column, which collapses identical rows if the role table holds the same alert more
     * than once.
     */
    @Select(" "
            + "SELECT  "
            + "alertas.EVENTO_ALERTA_ID AS eventoAlertaId , "
            + "alertas.ALERTA_ID as alertaId,  "
            + "a3.NOMBRE as nombre,  "
            + "alertas.COMENTARIO as comentarioGuardado,  "
            + "a3.COMENTARIO as comentario,  "
            + "a3.ICONO as icono,  "
            + "a3.SEXO_ID as sexoId,  "
            + "alertas.FECHA_REGISTRO as fechaRegistro,  "
            + "alertas.USUARIO_REGISTRO as usuarioRegistro,  "
            + "a3.INTERFAZ_CAPTURA as interfazCaptura, "
            + "a.CAPTURA as captura  "
            + "FROM pac_evento_alertas alertas  "
            + "inner join adm_alerta_rol a on alertas.ALERTA_ID = a.ALERTA_ID  "
            + "inner join adm_alertas a3 on a.ALERTA_ID = a3.ALERTA_ID  "
            + "where a.ROL_ID = #{rolId}  "
            + "AND a.CONSULTA = 1  "
            + "AND alertas.EVENTO_ID = #{eventoId}  "
            + "AND alertas.FECHA_ELIMINACION IS NULL  "
            + "AND a.FECHA_ELIMINACION IS NULL  "
            + "AND a3.FECHA_ELIMINACION IS NULL  "
            + "group by alertas.EVENTO_ALERTA_ID, "
            + " alertas.ALERTA_ID, "
            + " a3.NOMBRE, "
            + " alertas.COMENTARIO, "
            + " a3.COMENTARIO, "
            + " a3.ICONO, "
            + " a3.SEXO_ID, "
            + " alertas.FECHA_REGISTRO, "
            + " alertas.USUARIO_REGISTRO, "
            + " a3.INTERFAZ_CAPTURA, "
            + " a.CAPTURA "
            + " ")
    List<AdmAlertasDTO> obtenerAlertasCapturadas(@Param("rolId") Integer rolId, @Param("eventoId") Integer eventoId);
    
    
    /**
     * INTERFAZ_CAPTURA is read as a string of flags with one character per interface. SUBSTRING
     * takes the single character at the 1-based position interfaz and keeps the alert only when
     * that character equals 1. For example, the value 0100 matches with interfaz 2 but not with
     * interfaz 1 or 3.
     */
    @Select("SELECT "
            + "alertas.ALERTA_ID as alertaId, "
            + "alertas.NOMBRE as nombre, "
            + "alertas.COMENTARIO as comentario, "
            + "alertas.ICONO as icono, "
            + "alertas.SEXO_ID as sexoId, "
            + "alertas.FECHA_REGISTRO as fechaRegistro, "
            + "alertas.USUARIO_REGISTRO as usuarioRegistro, "
            + "alertas.INTERFAZ_CAPTURA as interfazCaptura,"
            + "a.CAPTURA as captura "
            + "FROM adm_alertas alertas "
            + "inner join adm_alerta_rol a on alertas.ALERTA_ID = a.ALERTA_ID "
            + "where a.ROL_ID = #{rolId} "
            + "AND a.CAPTURA = 1 "
            + "AND SUBSTRING(alertas.INTERFAZ_CAPTURA,#{interfaz},1) = 1 "
            + "AND a.FECHA_ELIMINACION IS NULL "
            + "AND alertas.FECHA_ELIMINACION IS NULL ")
    List<AdmAlertasDTO> obtenerAlertasAsignadas(@Param("rolId") Integer rolId, @Param("interfaz") Integer interfaz);
    
    /**
     * Soft-deletes one event alert by stamping the removal date and user. MyBatis returns the
     * number of rows changed, so 0 means that no row had that id.
     */
    @Update("UPDATE htsdb.pac_evento_alertas SET fecha_eliminacion=#{fechaEliminacion}, usuario_eliminacion=#{usuarioEliminacion} WHERE evento_alerta_id=#{eventoAlertaId}")
    Integer anularEventoAlerta(PacEventoAlertaDTO eventoAlertaDTO);

    /**
     * Reads only the eventoId property of the event and returns the patient's sex through the
     * event's patient link, placed in the sexoId field of an otherwise empty alert DTO.
     */
    @Select("select  "
            + "pp.sexo_id as sexoId "
            + "from  pac_evento pe "
            + "inner join pac_paciente pp on  pe.id_paciente = pp.id_paciente "
            + "WHERE "
            + "pe.evento_id = #{eventoId} ")
    AdmAlertasDTO odtenerSexoId(PacEventoDTO evento);

    /**
     * Fetches the sex restriction and default comment of one catalog alert, or null if the alert
     * id does not exist.
     */
    @Select("select  "
            + "alerta.sexo_id as sexoId, "
            + "alerta.comentario as comentario "
            + "from  adm_alertas alerta "
            + "WHERE "
            + "alerta.alerta_id = #{alertaId} ")
    AdmAlertasDTO odtenerSexoIdAlerta(@Param("alertaId") Integer alertaId);

    /**
     * Counts the active rows for this event and alert, so any result above 0 means the alert is
     * already recorded on the event.
     */
    @Select("  "
            + "SELECT "
            + "    COUNT(*) "
            + "    FROM "
            + "    pac_evento_alertas s "
            + "    where "
            + "    s.evento_id  = #{eventoId} "
            + "    and s.alerta_id  = #{alertaId} "
            + "    and s.fecha_eliminacion  is null")
    Integer odtenerAlertaDuplicada(@Param("eventoId") Integer eventoId, @Param("alertaId") Integer alertaId);

    /**
     * Inserts a new row with the removal columns left out and returns the inserted row count.
     * evento_alerta_id is not written back to the DTO, because no generated-key option is
     * declared.
     */
    @Insert("INSERT  "
            + " INTO  htsdb.pac_evento_alertas  ( "
            + " evento_id, "
            + " alerta_id, "
            + " comentario, "
            + " fecha_registro, "
            + " usuario_registro) "
            + "VALUES("
            + "#{eventoId},"
            + "#{alertaId},"
            + "#{comentario},"
            + "#{fechaRegistro},"
            + "#{usuarioRegistro}) ")
    Integer guardarEventoAlerta(PacEventoAlertaDTO eventoAlertaDTO);

    /**
     * Returns the full active rows that match the same condition odtenerAlertaDuplicada counts.
     */
    @Select(" "
            + "SELECT s.evento_alerta_id as eventoAlertaId, s.evento_id as eventoId, s.alerta_id as alertaId, s.comentario,"
            + " s.fecha_registro as fechaRegistro, "
            + " s.usuario_registro as usuarioRegistro,"
            + " s.fecha_eliminacion as fechaEliminacion, "
            + " s.usuario_eliminacion as usuarioEliminacion"
            + " FROM pac_evento_alertas s where s.evento_id = #{eventoId} and s.alerta_id  = #{alertaId} "
            + "and s.fecha_eliminacion  is null ")
    List<PacEventoAlertaDTO> encontrarPacEventoAlertas(@Param("eventoId") Integer eventoId, @Param("alertaId") Integer alertaId);

}
