/*
 * MyBatis mapper for access checks. It checks a role against a profile or a system function by
 * counting matching rows, finds a professional id from a cash-box staff record or a username, and
 * loads one patient event. It also runs SQL built by the caller for blocked-event checks and user
 * functions.
 */
package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.dto.PacEventoDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface AccesoRolesDAOMyBatis {

    /**
     * ${sql} puts the argument in as raw statement text with no binding, so the caller supplies
     * the whole query.
     */
    @Select("${sql}")
    List<Integer> validarEventoBloqueado(String sql);

    /**
     * The column aliases match the PacEventoDTO properties; when no row matches, MyBatis returns
     * null.
     */
    @Select(" SELECT   evento_id as eventoId,   no_evento as noEvento,   tipo_evento_id as tipoEventoId," +
            "   fecha_apertura as fechaApertura,   fecha_cierre as fechaCierre,   episodio_id as episodioId," +
            "   id_paciente as pacienteId,   serv_especialidad_id as servEspecialidadId,   ubicacion_cama_id as camaId," +
            "   ubicacion_consultorio_id as consultorioId,   personal_id as personalId,   equipo_id as equipoId, " +
            "  hospital_id as hospitalId,   ubicacion_ear_bqr_id as earBqrId,   ubicacion_ear_urg_id as earUrgId " +
            "  FROM pac_evento WHERE evento_id = #{eventoId} ")
    PacEventoDTO obtenerPacEvento(Integer eventoId);

    /**
     * The WHERE on perfil.PERFIL_ID drops the rows that the LEFT JOIN leaves unmatched, so the
     * count is above 0 only when the role's profile equals perfilId.
     */
    @Select(" SELECT COUNT(perfil.PERFIL_ID) AS permisos  FROM adm_cat_rol rol  LEFT JOIN nom_cat_perfil perfil ON rol.PERFIL_ID = perfil.PERFIL_ID " +
            " WHERE rol.ROL_ID = #{rolId} AND perfil.PERFIL_ID = #{perfilId} ")
    Integer validarPerfil(@Param("rolId") Integer rolId, @Param("perfilId") Integer perfilId);

    @Select("SELECT cp.ADM_PROF_SALUD_GRAL_ID AS prof FROM fac_caja_personal cp WHERE cp.CAJA_PERSONAL_ID = #{cajaId} ")
    Integer obtenerProfecionalXCajaPesonal(Integer cajaId);

    /**
     * Like validarEventoBloqueado, the whole query comes from the caller, and each row comes back
     * as a column-to-value map.
     */
    @Select("${query}")
    List<Map> obtenerFuncionesUsuario(String query);

    /**
     * Goes from username to user, then to the professional link, then to personnel; with a single
     * Integer return, more than one matching row makes MyBatis throw.
     */
    @Select(" SELECT " +
            "personal.ADM_PROF_SALUD_GRAL_ID as prof " +
            " FROM " +
            "adm_personal personal " +
            " INNER JOIN adm_usuario_profesional AUP on personal.ADM_PROF_SALUD_GRAL_ID = AUP.AGENTE_ID " +
            " INNER JOIN adm_usuario AU on AUP.USER_ID = AU.USER_ID " +
            " WHERE AU.USERNAME = #{user} ")
    Integer obtenerProfecionalXUser(String user);

    /**
     * Counts a link only when the function exists with ESTATUS = 1; the tab in the string is just
     * whitespace in the SQL.
     */
    @Select(" SELECT \tCOUNT(fr.FUNCION_ROL_ID) AS permisos  FROM adm_funciones_rol fr  LEFT JOIN sys_funciones fs ON fr.SYS_FUNCION_ID = fs.SYS_FUNCION_ID " +
            " WHERE fr.ROL_ID = #{idRol} AND fr.SYS_FUNCION_ID = #{gusFuncionId} AND fs.ESTATUS = 1")
    Integer validarFS(@Param("idRol") int idRol, @Param("gusFuncionId") int gusFuncionId);
}
