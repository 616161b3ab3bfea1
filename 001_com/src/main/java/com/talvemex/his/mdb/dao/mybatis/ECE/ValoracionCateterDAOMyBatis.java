/*
 * MyBatis mapper for catheter-assessment forms stored in form_valoracion_cateter: it saves a form,
 * reads one back by id and records its annulment. It also fetches the event, a professional and
 * the specialty of the user filling the form. Several methods run a complete SQL string supplied
 * by the caller, so the columns of those queries must match DTO property names or become map keys.
 */
package com.talvemex.his.mdb.dao.mybatis.ECE;

import com.talvemex.his.mdb.ECE.dto.ValoracionCateterDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface ValoracionCateterDAOMyBatis {
    /**
     * Same event lookup as in the other mapper, written on one line; returns null when the id
     * matches no row.
     */
    @Select(" SELECT   evento_id as eventoId,   no_evento as noEvento,   tipo_evento_id as tipoEventoId,   fecha_apertura as fechaApertura,   fecha_cierre as fechaCierre,   episodio_id as episodioId,   id_paciente as pacienteId,   serv_especialidad_id as servEspecialidadId,   ubicacion_cama_id as camaId,   ubicacion_consultorio_id as consultorioId,   personal_id as personalId,   equipo_id as equipoId,   hospital_id as hospitalId,   ubicacion_ear_bqr_id as earBqrId,   ubicacion_ear_urg_id as earUrgId   FROM pac_evento WHERE evento_id = #{eventoId}")
    PacEventoDTO obtenerPacEvento(Integer eventoId);

    /**
     * Despite the method name, reads only the adm_personal row with that id, mapping estatus to
     * status and usuario_registro to usuarioCve; the primitive int argument cannot be null.
     */
    @Select("SELECT  adm_prof_salud_gral_id as admProfSaludGralId,  sexo_id as sexoId,  nacionalidad_id as nomCatNacionalidadesId,  nombre as nombre,  nombre_corto as nombreCorto,  paterno as paterno,  materno as materno ,  fecha_nacimiento as fechaNacimiento,  curp as curp,  rfc as rfc,  estatus as status,   fecha_registro as fechaRegistro,  usuario_registro as usuarioCve,  tipo_agente_id as tipoAgenteId FROM adm_personal WHERE adm_prof_salud_gral_id = #{id}")
    AdmPersonalDTO obtenerProfSaludEspecialidadById(int id);

    /**
     * Reads username and hospitalsId from the given DTO and returns a new DTO filled only with
     * especialidadId and profesionalId. The INNER JOINs need the user linked to a professional
     * holding a specialty under a basic service of that hospital, otherwise the result is null.
     * When several specialties qualify, LIMIT 1 keeps one, and with no ORDER BY which one is
     * unspecified.
     */
    @Select("SELECT  " +
            "    acse.SERV_ESPECIALIDAD_ID AS especialidadId,  " +
            "    ap.ADM_PROF_SALUD_GRAL_ID AS profesionalId  " +
            "FROM adm_cat_serv_especialidad acse  " +
            "    INNER JOIN adm_personal_especialidades ape on acse.SERV_ESPECIALIDAD_ID = ape.SERV_ESPECIALIDAD_ID  " +
            "    INNER JOIN adm_personal_datos apd on ape.ADM_PROF_SALUD_DATAPROF_ID = apd.ADM_PROF_SALUD_DATAPROF_ID  " +
            "    INNER JOIN adm_personal ap on apd.ADM_PROF_SALUD_GRAL_ID = ap.ADM_PROF_SALUD_GRAL_ID  " +
            "    INNER JOIN adm_usuario_profesional aup on ap.ADM_PROF_SALUD_GRAL_ID = aup.AGENTE_ID  " +
            "    INNER JOIN adm_usuario au on aup.USER_ID = au.USER_ID  " +
            "    INNER JOIN adm_cat_serv_basico acsb on acse.SERV_BASICO_ID = acsb.SERV_BASICO_ID  " +
            "    INNER JOIN adm_hospital ah on acsb.HOSPITAL_ID = ah.HOSPITAL_ID  " +
            "WHERE au.USERNAME = #{username} AND ah.HOSPITAL_ID = #{hospitalsId}  " +
            "LIMIT 1 ")
    ValoracionCateterDTO obtenerDatosUsuario(ValoracionCateterDTO valoracionCateter);
    /**
     * The caller's SQL is inserted whole by ${} substitution, and its columns must be aliased to
     * ValoracionCateterDTO properties.
     */
    @Select("${query}")
    List<ValoracionCateterDTO> obtenerUsuarioRegistrado(String query);
    /**
     * Inserts every column from the DTO, including formato_estatus_id, and returns the
     * affected-row count.
     */
    @Insert(" INSERT INTO form_valoracion_cateter "
            + " (evento_id, hospital_id, paciente_id, episodio_id, datos, firma, condiciones, motivo_anulacion_id, nota_aclaratoria, "
            + "  ts_creacion, us_creacion, ts_eliminacion, us_eliminacion, formato_estatus_id) "
            + " VALUES"
            + "(#{eventoId}, #{hospitalId}, #{pacienteId}, #{episodioId}, #{datos}, #{firma}, #{condiciones}, #{motivoAnulacionId}, #{notaAclaratoria}, "
            + "  #{tsCreacion}, #{usCreacion}, #{tsEliminacion}, #{usEliminacion}, #{formatoEstatusId})")
    Integer guardarEntityValoracionCateter(ValoracionCateterDTO valoracionCateter);
    /**
     * Columns are aliased to the DTO properties; returns null when no form has the id.
     */
    @Select(" select  " +
            "  formato_id as formatoId,  " +
            "  evento_id as eventoId,  " +
            "  hospital_id as hospitalId,  " +
            "  paciente_id as pacienteId,  " +
            "  episodio_id as episodioId,  " +
            "  datos as datos,  " +
            "  firma as firma,  " +
            "  condiciones as condiciones,  " +
            "  motivo_anulacion_id as motivoAnulacionId,  " +
            "  nota_aclaratoria as notaAclaratoria,  " +
            "  ts_creacion as tsCreacion,  " +
            "  us_creacion as usCreacion,  " +
            "  ts_eliminacion as tsEliminacion,  " +
            "  us_eliminacion as usEliminacion,  " +
            "  formato_estatus_id as formatoEstatusId  " +
            "   from form_valoracion_cateter  " +
            "where formato_id = #{id} ")
    ValoracionCateterDTO obtenerEntityValoracionCateter(Integer id);
    /**
     * Changes only the annulment reason, clarifying note and elimination time and user, leaving
     * formato_estatus_id and the form content untouched; returns 0 when no form has that
     * formatoId.
     */
    @Update(" UPDATE form_valoracion_cateter "
            + " SET "
            + "     motivo_anulacion_id = #{motivoAnulacionId}, "
            + "     nota_aclaratoria = #{notaAclaratoria}, "
            + "     ts_eliminacion = #{tsEliminacion}, "
            + "     us_eliminacion = #{usEliminacion} "
            + " WHERE formato_id = #{formatoId} ")
    Integer actualizarEntityValoracionCateter(ValoracionCateterDTO valoracionCateter);
    /**
     * Caller-built SQL again, with its rows mapped onto ValoracionCateterDTO.
     */
    @Select("${query}")
    List<ValoracionCateterDTO> listarHistoriaClinicaHistorico(String query);
    /**
     * Each row becomes a map keyed by the column labels of the caller's query, so no DTO aliases
     * are needed.
     */
    @Select("${query}")
    List<Map<String, Object>> obtenerEventoAM(String query);
}
