/*
 * Handles data for the medication administration form and the lookups around it: patient events,
 * users, professionals with their specialties and cedula records, and shifts. Form rows live in
 * form_administracion_medicamentos. The two insert methods write identical columns from two DTO
 * types, obtenerEntityFormAdministracionMedicamentos reads a row back by formato_id, and
 * actualizarEntityFormAdministracionMedicamentos only stamps annulment data onto it. Several
 * methods take a complete SQL text and return generic column maps, so their statements are built
 * outside this interface.
 */
package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.ECE.dto.AdminMedicamentoDTO;
import com.talvemex.his.mdb.ECE.dto.EntityAdminMedicamentosDTO;
import com.talvemex.his.mdb.ECE.dto.EntityFormAdministracionMedicamentosDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.AdmTurnosDTO;
import com.talvemex.his.mdb.dto.adm.AdmUsuarioDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * Exposed as a MyBatis mapper, so every method call runs the statement in its annotation and maps
 * columns to properties by alias.
 */
@Mapper
public interface AdministracionMedicamentosDAOMyBatis {

    /**
     * MyBatis substitutes ${sql} as raw text instead of binding it as a JDBC parameter, so the
     * argument is the entire statement; each row comes back as a map keyed by column label.
     */
    @Select("${sql}")
    public List<Map<String, Object>> obtenerEventoAM(String sql);

    /**
     * Loads one event by id into PacEventoDTO. Because id_paciente, ubicacion_cama_id and
     * ubicacion_consultorio_id are renamed to pacienteId, camaId and consultorioId, those DTO
     * properties must keep these names.
     */
    @Select("  "
            + "SELECT  "
            + " evento_id as eventoId, "
            + " no_evento as noEvento, "
            + " tipo_evento_id as tipoEventoId, "
            + " fecha_apertura as fechaApertura, "
            + " fecha_cierre as fechaCierre, "
            + " episodio_id as episodioId, "
            + " id_paciente as pacienteId, "
            + " serv_especialidad_id as servEspecialidadId, "
            + " ubicacion_cama_id as camaId, "
            + " ubicacion_consultorio_id as consultorioId, "
            + " personal_id as personalId, "
            + " equipo_id as equipoId, "
            + " hospital_id as hospitalId, "
            + " ubicacion_ear_bqr_id as earBqrId, "
            + " ubicacion_ear_urg_id as earUrgId "
            + "FROM pac_evento WHERE evento_id = #{eventoId}")
    PacEventoDTO obtenerPacEvento(Integer eventoId);

    /**
     * Inserts a form row and returns the affected row count. formato_id is not copied back into
     * the DTO, because no generated-key option is declared.
     */
    @Insert(""
            + " INSERT INTO form_administracion_medicamentos "
            + " (evento_id, hospital_id, paciente_id, episodio_id, datos, firma, condiciones, motivo_anulacion_id, "
            + "  nota_aclaratoria, ts_creacion, us_creacion, ts_eliminacion, us_eliminacion, formato_estatus_id) "
            + " VALUES("
            + "#{eventoId}, #{hospitalId}, #{pacienteId}, #{episodioId}, "
            + "#{datos}, #{firma}, #{condiciones}, #{motivoAnulacionId}, "
            + " #{notaAclaratoria}, #{tsCreacion}, #{usCreacion}, #{tsEliminacion}, #{usEliminacion}, #{formatoEstatusId}) ")
    Integer guardarEntityFormAdministracionMedicamentos(EntityFormAdministracionMedicamentosDTO dato);

    /**
     * Runs the same statement as the method above, bound against EntityAdminMedicamentosDTO, which
     * must therefore expose every property named in the VALUES list.
     */
    @Insert(""
            + " INSERT INTO form_administracion_medicamentos "
            + " (evento_id, hospital_id, paciente_id, episodio_id, datos, firma, condiciones, motivo_anulacion_id, "
            + "  nota_aclaratoria, ts_creacion, us_creacion, ts_eliminacion, us_eliminacion, formato_estatus_id) "
            + " VALUES("
            + "#{eventoId}, #{hospitalId}, #{pacienteId}, #{episodioId}, "
            + "#{datos}, #{firma}, #{condiciones}, #{motivoAnulacionId}, "
            + " #{notaAclaratoria}, #{tsCreacion}, #{usCreacion}, #{tsEliminacion}, #{usEliminacion}, #{formatoEstatusId}) ")
    Integer guardarEntityAdminMedicamentos(EntityAdminMedicamentosDTO dato);

    /**
     * Reads one form row by formato_id and returns null when none matches. The datos, firma and
     * condiciones columns need no alias because they already match the property names.
     */
    @Select(" "
            + "SELECT  "
            + " formato_id as formatoId, "
            + " evento_id as eventoId, "
            + " hospital_id as hospitalId, "
            + " paciente_id as pacienteId, "
            + " episodio_id as episodioId, "
            + " datos, "
            + " firma, "
            + " condiciones, "
            + " motivo_anulacion_id as motivoAnulacionId, "
            + " nota_aclaratoria as notaAclaratoria, "
            + " ts_creacion as tsCreacion, "
            + " us_creacion as usCreacion, "
            + " ts_eliminacion as tsEliminacion, "
            + " us_eliminacion as usEliminacion, "
            + " formato_estatus_id as formatoEstatusId "
            + "FROM form_administracion_medicamentos WHERE formato_id = #{formId} "
            + " ")
    EntityFormAdministracionMedicamentosDTO obtenerEntityFormAdministracionMedicamentos(Integer formId);

    /**
     * Changes only the annulment reason, the clarifying note and the removal stamp of the form
     * with the given formatoId; the data, signature and creation columns keep their stored values.
     * Returns the number of rows updated.
     */
    @Update(" "
            + "UPDATE form_administracion_medicamentos "
            + " SET "
            + " motivo_anulacion_id = #{motivoAnulacionId}, "
            + " nota_aclaratoria = #{notaAclaratoria}, "
            + " ts_eliminacion = #{tsEliminacion}, "
            + " us_eliminacion = #{usEliminacion} "
            + " WHERE formato_id = #{formatoId} ")
    Integer actualizarEntityFormAdministracionMedicamentos(EntityFormAdministracionMedicamentosDTO datos);

    /**
     * BINARY makes MySQL compare the username byte by byte, so matching is case-sensitive and a
     * name stored in lower case is not found by the same name in capitals. With a single simple
     * argument, MyBatis binds it to #{username} whatever the Java parameter is called.
     */
    @Select("SELECT  "
            + " user_id as userId,"
            + " username as username,"
            + " password as password,"
            + " identificador as identificador,"
            + " nombre as nombre,"
            + " a_paterno as APaterno,"
            + " a_materno as AMaterno,"
            + " fecha_registro as fechaRegistro,"
            + " fecha_modificacion as fechaModificacion,"
            + " usuario_nuevo as usuarioNuevo,"
            + " estatus as estatus,"
            + " pwd_anterior as pwdAnterior"
            + " FROM adm_usuario "
            + "WHERE BINARY USERNAME = #{username} ")
    AdmUsuarioDTO obtenerUsuarioUsername(String usuario);

    /**
     * Uses the same case-sensitive username match, but fills only userId in the returned DTO.
     */
    @Select(" "
            + "SELECT "
            + "	adm.USER_ID as userId "
            + "FROM adm_usuario adm "
            + "WHERE BINARY adm.USERNAME = #{user} ")
    AdmUsuarioDTO obtenerUsuarioId(String user);

    /**
     * Walks from the user through the professional link, personal data and specialties to the
     * hospital that owns each specialty's basic service. A specialty is kept only when the
     * professional also has a cedula record for that same specialty. Each result holds the
     * specialty id, its name and the professional id in admPersonalDatos, and several cedula rows
     * for one specialty give repeated rows.
     */
    @Select(""
            + "SELECT "
            + "acse.SERV_ESPECIALIDAD_ID AS catServEspecialidad, "
            + "acse.NOMBRE AS nombreServicio, "
            + "ap.ADM_PROF_SALUD_GRAL_ID AS admPersonalDatos "
            + "FROM adm_cat_serv_especialidad acse "
            + "INNER JOIN adm_personal_especialidades ape on acse.SERV_ESPECIALIDAD_ID = ape.SERV_ESPECIALIDAD_ID "
            + "INNER JOIN adm_personal_datos apd on ape.ADM_PROF_SALUD_DATAPROF_ID = apd.ADM_PROF_SALUD_DATAPROF_ID "
            + "INNER JOIN adm_personal ap on apd.ADM_PROF_SALUD_GRAL_ID = ap.ADM_PROF_SALUD_GRAL_ID "
            + "INNER JOIN adm_usuario_profesional aup on ap.ADM_PROF_SALUD_GRAL_ID = aup.AGENTE_ID "
            + "INNER JOIN adm_usuario au on aup.USER_ID = au.USER_ID "
            + "INNER JOIN adm_cat_serv_basico acsb on acse.SERV_BASICO_ID = acsb.SERV_BASICO_ID "
            + "INNER JOIN adm_hospital ah on acsb.HOSPITAL_ID = ah.HOSPITAL_ID "
            + "INNER JOIN adm_personal_cedula apc on apd.ADM_PROF_SALUD_DATAPROF_ID = apc.ADM_PROF_SALUD_DATAPROF_ID "
            + "WHERE au.USER_ID = #{user} "
            + "AND ah.HOSPITAL_ID = #{hospitalId} "
            + "AND apc.SERV_ESPECIALIDAD_ID = acse.SERV_ESPECIALIDAD_ID; ")
    List<AdminMedicamentoDTO> obtenerUsuarioDoble(@Param("user") String user, @Param("hospitalId") String id);

    /**
     * Builds the display name from the paternal surname, then a space and the maternal surname
     * only when MATERNO is not null, then a comma and the given name. For example, P, M, N gives
     * "P M, N", while P, null, N gives "P, N". One row comes back per cedula the professional
     * holds in the given specialty, and && is MySQL's synonym for AND.
     */
    @Select(" "
            + "SELECT "
            + "CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO) = 0, ' ', ''), IFNULL(ap.MATERNO, ''), ', ', ap.NOMBRE) AS nombreU, "
            + "apc.ESCOLARIDAD as escolaridadP, "
            + "apc.CEDULA_PROF as cedulaP, "
            + "acse.NOMBRE as nombreE "
            + "FROM adm_personal ap "
            + "INNER JOIN adm_personal_datos apd on ap.ADM_PROF_SALUD_GRAL_ID = apd.ADM_PROF_SALUD_GRAL_ID "
            + "INNER JOIN adm_personal_cedula apc on apd.ADM_PROF_SALUD_DATAPROF_ID = apc.ADM_PROF_SALUD_DATAPROF_ID "
            + "INNER JOIN adm_cat_serv_especialidad acse on apc.SERV_ESPECIALIDAD_ID = acse.SERV_ESPECIALIDAD_ID "
            + "WHERE ap.ADM_PROF_SALUD_GRAL_ID = #{profId} && acse.SERV_ESPECIALIDAD_ID = #{espId}")
    List<AdminMedicamentoDTO> obtenerUsuarioRegistrado(@Param("profId") String profId,@Param("espId") String espId);

    /**
     * Runs a statement built by the caller and substituted as raw text, mapping columns by label
     * onto AdminMedicamentoDTO properties.
     */
    @Select("${query}")
    public List<AdminMedicamentoDTO> listarHistoriaClinicaHistorico(String query);

    /**
     * Reads one adm_personal row by its primary key and returns null when the id is absent.
     * estatus lands in status and usuario_registro in usuarioCve.
     */
    @Select("SELECT  "
            + " adm_prof_salud_gral_id as admProfSaludGralId,  "
            + " sexo_id as sexoId,  "
            + " nacionalidad_id as nomCatNacionalidadesId,  "
            + " nombre as nombre,  "
            + " nombre_corto as nombreCorto,  "
            + " paterno as paterno,  "
            + " materno as materno ,  "
            + " fecha_nacimiento as fechaNacimiento,  "
            + " curp as curp,  "
            + " rfc as rfc,  "
            + " estatus as status,  "
            + " fecha_registro as fechaRegistro,  "
            + " usuario_registro as usuarioCve,  "
            + " tipo_agente_id as tipoAgenteId "
            + "FROM adm_personal WHERE "
            + "adm_prof_salud_gral_id = #{id}")
    AdmPersonalDTO obtenerProfSaludEspecialidadById(int id);

    /**
     * Returns one shift, with its start and end each split into hour and minute columns, or null
     * when turnoId matches nothing.
     */
    @Select(" "
            + "SELECT  "
            + " turnos_id as turnosId,  "
            + " nombre,  "
            + " hora_inicio as horaInicio,  "
            + " hora_fin as horaFin,  "
            + " minutos_inicio as minutosInicio,  "
            + " minutos_fin as minutosFin,  "
            + " fecha_registro as fechaRegistro,  "
            + " usuario_registro as usuarioRegistro,  "
            + " hospital_id as hospitalId,  "
            + " tipo_turno as tipoTurno  "
            + "FROM adm_turnos "
            + "WHERE turnos_id = #{turnoId} ")
    AdmTurnosDTO obtenerAdmTurnos(Integer turnoId);
    
    /**
     * Runs a complete statement supplied by the caller as raw text and returns each row as a map
     * keyed by column label. The other two Tomas methods and obtenerEvento below take the same
     * form and differ only by name.
     */
    @Select("${sql}")
    public List<Map<String, Object>> TomasMedicamentos(String sql);
    
    @Select("${sql}")
    public List<Map<String, Object>> TomasSoluciones(String sql);
    
    @Select("${sql}")
    public List<Map<String, Object>> TomasOxigeno(String sql);
    
    @Select("${sql}")
    public List<Map<String, Object>> obtenerEvento(String sql);
}
