/*
 * Declares the MyBatis mapper for form_control_liquidos records and the lookups around them: an
 * event row, staff names and credentials, user accounts, and where an event is located. Each
 * method carries its SQL in an annotation. MyBatis binds each #{...} placeholder from the argument
 * or from DTO properties, and maps result columns to DTO properties through the AS aliases. A form
 * row is created by guardarRegistroLiquido and read back by formato_id through obtenerFormatoId or
 * obtenerEntityAdminLiquidos. actualizarEntidadFormLiquidos annuls a row by filling its annulment
 * columns, so the row is kept rather than deleted. The interface holds no state.
 */
package com.talvemex.his.mdb.dao.mybatis.ECE;

import com.talvemex.his.mdb.ECE.dto.AdminLiquidosDTO;
import com.talvemex.his.mdb.ECE.dto.EntityAdminLiquidosDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.AdmUsuarioDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

@Mapper
public interface AdministracionLiquidosDaoMybatis {

    /**
     * Reads one pac_evento row into PacEventoDTO, renaming columns whose property names differ,
     * for example id_paciente to pacienteId and ubicacion_cama_id to camaId. MyBatis returns null
     * when no row matches.
     */
    @Select(" SELECT " +
            "   evento_id as eventoId, " +
            "   no_evento as noEvento, " +
            "   tipo_evento_id as tipoEventoId, " +
            "   fecha_apertura as fechaApertura, " +
            "   fecha_cierre as fechaCierre, " +
            "   episodio_id as episodioId, " +
            "   id_paciente as pacienteId, " +
            "   serv_especialidad_id as servEspecialidadId, " +
            "   ubicacion_cama_id as camaId, " +
            "   ubicacion_consultorio_id as consultorioId, " +
            "   personal_id as personalId, " +
            "   equipo_id as equipoId, " +
            "   hospital_id as hospitalId, " +
            "   ubicacion_ear_bqr_id as earBqrId, " +
            "   ubicacion_ear_urg_id as earUrgId " +
            "   FROM pac_evento WHERE evento_id = #{eventoId}")
    PacEventoDTO obtenerPacEvento(Integer eventoId);

    // Runs the statement supplied by the caller as-is
    @Select("${sql}")
    List<AdminLiquidosDTO> listarHistoriaClinicaHistorico(String sql);

    /**
     * Writes every column except formato_id, so the database supplies that id. There is no
     * useGeneratedKeys option, so the entity's formatoId stays unset after the call. The Integer
     * result is the affected-row count, 1 on success.
     */
    @Insert(" INSERT INTO form_control_liquidos " +
            " (evento_id, hospital_id, paciente_id, episodio_id, datos, firma, condiciones, motivo_anulacion_id, " +
            " nota_aclaratoria, ts_creacion, us_creacion, ts_eliminacion, us_eliminacion, formato_estatus_id) " +
            " VALUES(#{eventoId}, #{hospitalId}, #{pacienteId}, #{episodioId}, #{datos}, #{firma}, #{condiciones}, #{motivoAnulacionId}, #{notaAclaratoria}, #{tsCreacion}, #{usCreacion}, #{tsEliminacion}, #{usEliminacion}, #{formatoEstatusId})")
    Integer guardarRegistroLiquido(EntityAdminLiquidosDTO entidad);

    /**
     * Same SQL as obtenerUsuarioRegistrado. The name is built as paterno, then a space only when
     * materno is not null, then materno or an empty string, then ', ' and nombre. For example P,
     * M, N gives "P M, N", and P, null, N gives "P, N". Because the joins are inner joins, staff
     * with no datos or cedula row for that specialty give an empty list. Each matching cedula
     * gives its own row.
     */
    @Select("SELECT" +
            " CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO) = 0, ' ', ''), IFNULL(ap.MATERNO, ''), ', ', ap.NOMBRE) AS nombreU," +
            " apc.ESCOLARIDAD as escolaridadP," +
            " apc.CEDULA_PROF as cedulaP," +
            " acse.NOMBRE as nombreE" +
            " FROM adm_personal ap" +
            " INNER JOIN adm_personal_datos apd on ap.ADM_PROF_SALUD_GRAL_ID = apd.ADM_PROF_SALUD_GRAL_ID" +
            " INNER JOIN adm_personal_cedula apc on apd.ADM_PROF_SALUD_DATAPROF_ID = apc.ADM_PROF_SALUD_DATAPROF_ID" +
            " INNER JOIN adm_cat_serv_especialidad acse on apc.SERV_ESPECIALIDAD_ID = acse.SERV_ESPECIALIDAD_ID" +
            " WHERE ap.ADM_PROF_SALUD_GRAL_ID = #{profId} and acse.SERV_ESPECIALIDAD_ID = #{espId}")
    List<AdminLiquidosDTO> obtenerUsuarioDoble(String profId, String espId);

    @Select(" SELECT " +
            "   CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO) = 0, ' ', ''), IFNULL(ap.MATERNO, ''), ', ', ap.NOMBRE) AS nombreU, " +
            "   apc.ESCOLARIDAD as escolaridadP, " +
            "   apc.CEDULA_PROF as cedulaP, " +
            "   acse.NOMBRE as nombreE " +
            "   FROM adm_personal ap " +
            "   INNER JOIN adm_personal_datos apd on ap.ADM_PROF_SALUD_GRAL_ID = apd.ADM_PROF_SALUD_GRAL_ID " +
            "   INNER JOIN adm_personal_cedula apc on apd.ADM_PROF_SALUD_DATAPROF_ID = apc.ADM_PROF_SALUD_DATAPROF_ID " +
            "   INNER JOIN adm_cat_serv_especialidad acse on apc.SERV_ESPECIALIDAD_ID = acse.SERV_ESPECIALIDAD_ID " +
            "   WHERE ap.ADM_PROF_SALUD_GRAL_ID = #{profId} and acse.SERV_ESPECIALIDAD_ID = #{espId}")
    List<AdminLiquidosDTO> obtenerUsuarioRegistrado(@Param("profId") String profId, @Param("espId") String espId);

    /**
     * Maps evento_id into the noEvento property, whereas obtenerEntityAdminLiquidos puts it in
     * eventoId. The table is schema-qualified with htsdb. Returns null when formatoId has no row.
     */
    @Select("SELECT " +
            " formato_id as formatoId, " +
            " evento_id as noEvento, " +
            " hospital_id as hospitalId, " +
            " paciente_id as pacienteId, " +
            " episodio_id as episodioId, " +
            " datos as datos, " +
            " firma as firma, " +
            " condiciones as condiciones , " +
            " motivo_anulacion_id as motivoAnulacionId, " +
            " nota_aclaratoria as notaAclaratoria, " +
            " ts_creacion as tsCreacion, " +
            " us_creacion as usCreacion, " +
            " ts_eliminacion as tsEliminacion, " +
            " us_eliminacion as usEliminacion, " +
            " formato_estatus_id as formatoEstatusId" +
            " FROM " +
            " htsdb.form_control_liquidos " +
            " where formato_id = #{formatoId};")
    EntityAdminLiquidosDTO obtenerFormatoId(Integer formatoId);

    /**
     * Only the four annulment columns change. All other properties of the entity are ignored, so
     * the caller must set motivoAnulacionId, notaAclaratoria, tsEliminacion, usEliminacion and
     * formatoId. The result is the number of rows updated, 0 when formatoId does not exist.
     */
    @Update("UPDATE " +
            " htsdb.form_control_liquidos" +
            " SET" +
            " motivo_anulacion_id = #{motivoAnulacionId}, " +
            " nota_aclaratoria = #{notaAclaratoria}, " +
            " ts_eliminacion = #{tsEliminacion}, " +
            " us_eliminacion = #{usEliminacion}" +
            " WHERE " +
            " formato_id = #{formatoId}")
    Integer actualizarEntidadFormLiquidos(EntityAdminLiquidosDTO entidad);

    /**
     * BINARY makes the username match case-sensitive and byte-exact. The LEFT JOINs still return a
     * user with no professional link, leaving nombre, APaterno and AMaterno null. If a user links
     * to more than one professional row, several rows come back, and MyBatis rejects that for a
     * single-object return.
     */
    @Select("SELECT " +
            " au.user_id as userId, " +
            " username as username, " +
            " password as password, " +
            " identificador as identificador, " +
            " p.nombre as nombre, " +
            " p.paterno as APaterno, " +
            " p.materno as AMaterno, " +
            " au.fecha_registro as fechaRegistro, " +
            " fecha_modificacion as fechaModificacion, " +
            " usuario_nuevo as usuarioNuevo, " +
            " au.estatus as estatus, " +
            " pwd_anterior as pwdAnterior" +
            " FROM adm_usuario au" +
            " LEFT JOIN adm_usuario_profesional aup ON au.user_id = aup.user_id" +
            " LEFT JOIN adm_personal p ON aup.agente_id = p.adm_prof_salud_gral_id" +
            " WHERE BINARY au.USERNAME = #{username} ")
    AdmUsuarioDTO obtenerUsuarioUsername(String username);

    /**
     * Fills only userId in the returned DTO. The username match is case-sensitive through BINARY,
     * and the result is null when there is no such user.
     */
    @Select("SELECT \n" +
            "\tadm.USER_ID as userId\n" +
            "FROM adm_usuario adm\n" +
            "WHERE BINARY adm.USERNAME = #{user}")
    AdmUsuarioDTO obtenerUsuarioId(String user);

    /**
     * Same columns as obtenerFormatoId, but evento_id goes into eventoId and the table name is not
     * schema-qualified.
     */
    @Select(" SELECT " +
            " formato_id as formatoId, " +
            " evento_id as eventoId, " +
            " hospital_id as hospitalId, " +
            " paciente_id as pacienteId, " +
            " episodio_id as episodioId, " +
            " datos, " +
            " firma, " +
            " condiciones, " +
            " motivo_anulacion_id as motivoAnulacionId, " +
            " nota_aclaratoria as notaAclaratoria, " +
            " ts_creacion as tsCreacion, " +
            " us_creacion as usCreacion, " +
            " ts_eliminacion as tsEliminacion, " +
            " us_eliminacion as usEliminacion, " +
            " formato_estatus_id as formatoEstatusId " +
            " FROM form_control_liquidos WHERE formato_id = #{formId} " )
    EntityAdminLiquidosDTO obtenerEntityAdminLiquidos(Integer formId);

    /**
     * The inner join to nom_cat_tipo_evento drops an event whose type is missing, which gives an
     * empty list. The location columns come from two LEFT JOIN chains, cama then habitacion, and
     * adm_ear_urg (via UBICACION_EAR_URG_ID) then sala, so any link that is missing comes back as
     * null. Map keys are the aliases. Under MyBatis defaults, null columns are left out of each
     * map.
     */
    @Select("SELECT " +
            "\tevento.NO_EVENTO AS noEvento, " +
            "\ttipoEvento.NOMBRE AS tipoEvento, " +
            "\tevento.FECHA_APERTURA AS fechaApertura, " +
            "\tevento.FECHA_CIERRE AS fechaCierre, " +
            "\tcama.DESCRIPCION AS cama, " +
            "\thabitacion.NOMBRE AS habitacion, " +
            "\tconsultorio.NUMERO AS consultorio, " +
            "\tsala.NOMBRE AS sala " +
            "FROM pac_evento evento " +
            "\tINNER JOIN nom_cat_tipo_evento tipoEvento ON evento.TIPO_EVENTO_ID = tipoEvento.TIPO_EVENTO_ID " +
            "\tLEFT JOIN adm_cama cama ON evento.UBICACION_CAMA_ID = cama.CAMA_ID " +
            "\tLEFT JOIN adm_habitacion habitacion ON cama.HABITACION_ID = habitacion.HABITACION_ID " +
            "\tLEFT JOIN adm_ear_urg consultorio ON evento.UBICACION_EAR_URG_ID = consultorio.EAR_URG_ID " +
            "\tLEFT JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID " +
            "WHERE evento.EVENTO_ID = #{eventoId} ")
    List<Map<String, Object>> obtenerEventoAM(int eventoId);


    /**
     * Reads a single adm_personal row by adm_prof_salud_gral_id; no specialty table is joined.
     * Several aliases rename columns, for example nacionalidad_id to nomCatNacionalidadesId,
     * estatus to status and usuario_registro to usuarioCve.
     */
    @Select("SELECT " +
            " adm_prof_salud_gral_id as admProfSaludGralId, " +
            " sexo_id as sexoId, " +
            " nacionalidad_id as nomCatNacionalidadesId, " +
            " nombre as nombre, " +
            " nombre_corto as nombreCorto, " +
            " paterno as paterno, " +
            " materno as materno , " +
            " fecha_nacimiento as fechaNacimiento, " +
            " curp as curp, " +
            " rfc as rfc, " +
            " estatus as status,  " +
            " fecha_registro as fechaRegistro, " +
            " usuario_registro as usuarioCve, " +
            " tipo_agente_id as tipoAgenteId" +
            " FROM adm_personal WHERE adm_prof_salud_gral_id = #{id}")
    AdmPersonalDTO obtenerProfSaludEspecialidadById(int id);
}
