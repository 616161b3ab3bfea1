/*
 * MyBatis mapper for SQL on user accounts, staff and patient records, password recovery, login
 * attempts, access logs and role assignments. Lookups go from a username or email through
 * adm_usuario_profesional, which links a user id to an agent id (staff or patient), and return one
 * DTO or a list. Both recovery lookups load their linked user with a second query, obtenerUsuario
 * or obtenerUsuarioPaciente, and obtenerCatRol loads its profile with obtenerPerfil. Several
 * inserts, updates and selects take their whole SQL text from the caller. The interface keeps no
 * state, and no method needs another to be called first.
 */
package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.Core.dto.CoreBitacoraAccesosDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.adm.AdmHistoricoDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalRolDTO;
import com.talvemex.his.mdb.dto.adm.AdmRolClientDTO;
import com.talvemex.his.mdb.dto.adm.AdmUsuarioDTO;
import com.talvemex.his.mdb.dto.adm.AdmUsuarioRecuperacionAppDTO;
import com.talvemex.his.mdb.dto.adm.AdmUsuarioRecuperacionDTO;
import com.talvemex.his.mdb.dto.adm.BitacoraUsuarioIntentoDTO;
import com.talvemex.his.mdb.dto.adm.CatRolDTO;
import com.talvemex.his.mdb.dto.adm.NomCatPerfilDTO;
import com.talvemex.his.mdb.dto.adm.ProfesionalRolDTO;
import com.talvemex.his.mdb.dto.adm.UserDTO;
import com.talvemex.his.mdb.dto.adm.UsuarioDTO;
import com.talvemex.his.mdb.dto.adm.UsuarioProfecionalDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.One;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

@Mapper
public interface ProfesionalRolDAOMyBatis {

    /**
     * Only users with ESTATUS = 1 are matched, and only the agent id is filled in the returned
     * DTO. The inner joins mean a user without a linked personnel row returns null.
     */
    @Select(" select admPersonal.ADM_PROF_SALUD_GRAL_ID as admProfSaludGralId " +
            " from adm_usuario_profesional admUsuarioProf " +
            " inner join adm_personal admPersonal on admUsuarioProf.AGENTE_ID=admPersonal.ADM_PROF_SALUD_GRAL_ID " +
            " inner join adm_usuario admUsuario on admUsuarioProf.USER_ID=admUsuario.USER_ID " +
            " where admUsuario.USERNAME = #{username} and admUsuario.ESTATUS = 1 ")
    UsuarioProfecionalDTO obtenerXUsername(String username);
    /**
     * Uses the same joins as obtenerXUsername but has no ESTATUS filter, so inactive users match
     * too. Only userId is filled.
     */
    @Select("     select\n" +
            "         admusuario2_.USER_ID as userId \n" +
            "     from\n" +
            "         adm_usuario_profesional this_ \n" +
            "     inner join\n" +
            "         adm_personal admpersona1_ \n" +
            "             on this_.AGENTE_ID=admpersona1_.ADM_PROF_SALUD_GRAL_ID \n" +
            "     inner join\n" +
            "         adm_usuario admusuario2_ \n" +
            "             on this_.USER_ID=admusuario2_.USER_ID \n" +
            "     where\n" +
            "         admusuario2_.USERNAME= #{username}")
    UsuarioProfecionalDTO obtenerXUsernameUser(String username);
    /**
     * The single Integer argument is bound to #{username} but is compared with
     * adm_prof_salud_gral_id, so callers pass a personnel id. The aliases map estatus to status
     * and usuario_registro to usuarioCve.
     */
    @Select("SELECT "
            + " adm_prof_salud_gral_id as admProfSaludGralId, "
            + " sexo_id as sexoId, "
            + " nacionalidad_id as nomCatNacionalidadesId, "
            + " nombre as nombre, "
            + " nombre_corto as nombreCorto, "
            + " paterno as paterno, "
            + " materno as materno, "
            + " fecha_nacimiento as fechaNacimiento, "
            + " curp as curp, "
            + " rfc as rfc, "
            + " estatus as status,  "
            + " fecha_registro as fechaRegistro, "
            + " usuario_registro as usuarioCve, "
            + " tipo_agente_id as tipoAgenteId "
            + " FROM adm_personal "
            + " WHERE adm_prof_salud_gral_id = #{username}")
    AdmPersonalDTO obtenerPersonal(Integer username);

    /**
     * Returns names and account ids for an active user, or null when the username is unknown,
     * inactive or has no linked personnel row.
     */
    @Select(" select " +
            "    admPersonal.ADM_PROF_SALUD_GRAL_ID as personalId, " +
            "    admPersonal.NOMBRE as nombre, " +
            "    admPersonal.PATERNO as pApellido, " +
            "    admPersonal.MATERNO as sApellido, " +
            "    admUsuario.USERNAME as username, " +
            "    admUsuario.USER_ID as usuarioId " +
            "  from adm_usuario_profesional aup " +
            "  inner join adm_personal admPersonal on aup.AGENTE_ID=admPersonal.ADM_PROF_SALUD_GRAL_ID " +
            "  inner join adm_usuario admUsuario on aup.USER_ID=admUsuario.USER_ID " +
            "  where admUsuario.USERNAME = #{username} and admUsuario.ESTATUS= 1 ")
    UserDTO validarUsername(String username);

    /**
     * Selecciona el personal para obtener su informacion
     *
     * @param {String} correo
     * @return Mapa con el personal
     */
    @Select(
            "SELECT " +
                "correo.CORREO AS correo, " +
                "personal.ADM_PROF_SALUD_GRAL_ID AS personalId, " +
                "personal.NOMBRE AS nombre, " +
                "personal.PATERNO AS paterno, " +
                "personal.MATERNO AS materno, " +
                "usuario.USER_ID AS userId, " +
                "usuario.USERNAME AS username " +
                " FROM adm_personal personal " +
                "LEFT JOIN agente_correo ag ON ag.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID " +
                " LEFT JOIN nom_cat_tipo_agente ncta ON ag.TIPO_AGENTE_ID = ncta.TIPO_AGENTE_ID " +
                "LEFT JOIN correo correo ON ag.CORREO_ID = correo.CORREO_ID " +
                "LEFT JOIN adm_usuario_profesional up ON personal.ADM_PROF_SALUD_GRAL_ID = up.AGENTE_ID " +
                "LEFT JOIN adm_usuario usuario ON up.USER_ID = usuario.USER_ID " +
                " WHERE correo.CORREO = #{correo} AND (ncta.CVE = 'EMME' OR ncta.CVE = 'EMAD')"
    )
    List<Map> obtenerProfesionalCorreo(String correo);

    /**
     * Selecciona  el paciente
     *
     * @param {String} correo
     * @return Mapa con el paciente
     */
    @Select(
            "SELECT " +
                "correo.CORREO AS correo, " +
                "paciente.ID_PACIENTE AS pacienteId, " +
                "paciente.NOMBRE AS nombre, " +
                "paciente.PRIMER_APELLIDO AS primerApellido, " +
                "paciente.SEGUNDO_APELLIDO AS segundoApellido, " +
                "usuario.USER_ID AS userId, " +
                "usuario.USERNAME AS username, " +
                "usuario.estatus AS estatus " +
                " FROM pac_paciente paciente " +
                "LEFT JOIN agente_correo ag ON ag.AGENTE_ID = paciente.ID_PACIENTE " +
                " LEFT JOIN nom_cat_tipo_agente ncta ON ag.TIPO_AGENTE_ID = ncta.TIPO_AGENTE_ID " +
                "LEFT JOIN correo correo ON ag.CORREO_ID = correo.CORREO_ID " +
                "LEFT JOIN adm_usuario_profesional up ON paciente.ID_PACIENTE = up.AGENTE_ID " +
                "LEFT JOIN adm_usuario usuario ON up.USER_ID = usuario.USER_ID " +
                " WHERE correo.CORREO = #{correo} AND ncta.CVE = 'PACI'"
    )
    List<Map> obtenerPacienteCorreo(String correo);

    /**
     * The whole INSERT text is read from the sql property of the passed DTO, which must be set
     * before the call. The Integer result is the affected-row count.
     */
    @Insert("${sql}")
    Integer guardarUsuarioRecuperacion(AdmUsuarioRecuperacionDTO usuarioRecuperacion);
    /**
     * Same as guardarUsuarioRecuperacion: the statement is the DTO's sql property, and the result
     * is the row count.
     */
    @Insert("${sql}")
    Integer guardarUsuarioRecuperacionApp(AdmUsuarioRecuperacionAppDTO usuarioRecuperacionApp);

    /**
     * The LEFT JOINs return the account even with no linked personnel row, and the three name
     * fields are then null. It also runs as the nested select for obtenerUsuarioRecuperacion,
     * which passes user_id as id.
     */
    @Select(
            "SELECT " +
                " au.user_id as userId, " +
                " au.username as username, " +
                " au.password as password , " +
                " p.nombre AS nombre," +
                " p.paterno AS APaterno, " +
                " p.materno AS AMaterno, " +
                " au.fecha_registro as fechaRegistro, " +
                " au.fecha_modificacion as fechaModificacion, " +
                " au.usuario_nuevo as usuarioNuevo, " +
                " au.estatus as estatus, " +
                " au.pwd_anterior as pwdAnterior " +
            " FROM adm_usuario au " +
            " LEFT JOIN adm_usuario_profesional aup ON au.user_id = aup.user_id " +
            " LEFT JOIN adm_personal p ON aup.agente_id = p.adm_prof_salud_gral_id " +
            " WHERE au.user_id = #{id} "
    )

    AdmUsuarioDTO obtenerUsuario(Integer id);

    /**
     * Selecciona elusuario de recuperacion para obtener su informacion
     *
     * @param {String} clave
     * @return Registro de recuperacion con el usuario
     */
    @Select(
            " SELECT  " +
                " user_id as admUsuarioDTO, " +
                " uuid as uuid, " +
                " fecha_registro as fechaRegistro, " +
                " fecha_utilizado as fechaUtilizado, " +
                " correo as correo " +
                " FROM adm_usuario_recuperacion WHERE uuid = #{clave};"
    )
    @Results({
        // Passes the user_id value, aliased admUsuarioDTO, to obtenerUsuario and stores the full
        // AdmUsuarioDTO it returns in the admUsuarioDTO property. Each recovery row therefore
        // costs one extra query.
        @Result(
            property = "admUsuarioDTO",
            column = "admUsuarioDTO",
            javaType = AdmUsuarioDTO.class,
            one = @One(select = "obtenerUsuario")
        ),
    })
    AdmUsuarioRecuperacionDTO obtenerUsuarioRecuperacion(String clave);

    /**
     * Mirrors obtenerUsuario, but the names come from pac_paciente, joined as agente_id =
     * id_paciente, and go into the same nombre, APaterno and AMaterno properties. A user linked to
     * staff rather than a patient gets null names.
     */
    @Select(
            "SELECT\n" +
                    "au.user_id as userId,\n" +
                    "au.username as username,\n" +
                    "au.password as password , \n" +
                    "pp.nombre AS nombre," +
                    "pp.primer_apellido AS APaterno, " +
                    "pp.segundo_apellido AS AMaterno, " +
                    "au.fecha_registro as fechaRegistro, " +
                    "au.fecha_modificacion as fechaModificacion, " +
                    "au.usuario_nuevo as usuarioNuevo, " +
                    "au.estatus as estatus, " +
                    "au.pwd_anterior as pwdAnterior " +
                    "FROM adm_usuario au " +
                    "LEFT JOIN adm_usuario_profesional aup ON au.user_id = aup.user_id " +
                    "LEFT JOIN pac_paciente pp ON aup.agente_id = pp.id_paciente " +
                    "WHERE au.user_id = #{id} "
    )
    AdmUsuarioDTO obtenerUsuarioPaciente(Integer id);



    /**
     * Finds an app recovery record by its verification code, and the code must match exactly.
     * Returns null when no record has that code.
     */
    @Select(
            " SELECT " +
                    " recuperacion_app_id as recuperacionAppId, " +
                    " user_id as admUsuarioDTO, " +
                    " codigo_verificacion as codigoVerificacion, " +
                    " fecha_registro as fechaRegistro, " +
                    " fecha_utilizado as fechaUtilizado, " +
                    " username as username " +
                    " FROM adm_usuario_recuperacion_app WHERE codigo_verificacion = #{codigoVerificacion};"
    )
    @Results({
             // Resolves the user with obtenerUsuarioPaciente, not obtenerUsuario, so app recovery
             // records carry patient names while email recovery records carry staff names.
             @Result(
                    property = "admUsuarioDTO",
                    column = "admUsuarioDTO",
                    javaType = AdmUsuarioDTO.class,
                    one = @One(select = "obtenerUsuarioPaciente")
            ),
    })
    AdmUsuarioRecuperacionAppDTO obtenerUsuarioRecuperacionApp(String codigoVerificacion);

    /**
     * The UPDATE text comes from the DTO's sql property. The returned count is 0 when nothing
     * matched.
     */
    @Update("${sql}")
    Integer actualizarUsuarioRecuperacion(AdmUsuarioRecuperacionDTO usuarioRecuperacion);

    /**
     * Same pattern as actualizarUsuarioRecuperacion, applied to the app recovery DTO.
     */
    @Update("${sql}")
    Integer actualizarUsuarioRecuperacionApp(AdmUsuarioRecuperacionAppDTO usuarioRecuperacion);

    /**
     * Actualiza el registro de usuario
     *
     * @param {AdmUsuarioDTO} admUsuario - Usuario a actualizar
     * @return Indicador de exito de la actualizacion
     */
    @Update("${sql}")
    Integer actualizaAdmUsuario(AdmUsuarioDTO admUsuario);


    /**
     * Guarda el registro en historico
     *
     * @param {AdmHistoricoDTO} admHistorico - Registro historico a crear
     * @return Indicador de creacion
     */
    @Insert("${sql}")
    Integer guardarAdmHistorico(AdmHistoricoDTO admHistorico);


    /**
     * Reads only userId from the DTO. The window uses the database clock, NOW() minus 2 minutes up
     * to NOW(), and returns at most the 3 newest attempts. For example, attempts 10s, 40s, 70s and
     * 100s ago all fall in the window, and the list holds the 10s, 40s and 70s rows. The inner
     * join drops attempts whose user row is gone.
     */
    @Select("select  " +
            "BUI.USER_ID AS userId,  " +
            "BUI.usuario_intentos_id as usuarioIntentoId,  " +
            " BUI.ts_creacion as fechaRegistro,  " +
            " BUI.ip as ip from bitacora_usuario_intento  BUI " +
            " inner join adm_usuario au on BUI.USER_ID = au.USER_ID " +
            " WHERE BUI.ts_creacion " +
            " BETWEEN  (NOW() - INTERVAL 2 MINUTE ) AND  NOW() " +
            " AND BUI.USER_ID = #{userId} " +
            " ORDER BY BUI.ts_creacion DESC LIMIT 3 ")
    List<BitacoraUsuarioIntentoDTO> obtenerIntentosUsuario(AdmUsuarioDTO admUsuario);



    /**
     * Only username is read from the DTO. A row comes back only when the user links through
     * personnel to adm_personal_datos with FLAG_ESTATUS_REGISTRO = 0. Any other flag, or a missing
     * personnel or data row, gives an empty list.
     */
    @Select("select AU.USER_ID AS userId," +
            " AU.USERNAME AS username, " +
            " apd.FLAG_ESTATUS_REGISTRO AS flagEstatusRegistro " +
            " from adm_usuario AU " +
            " inner join adm_usuario_profesional aup on AU.USER_ID = aup.USER_ID " +
            " inner join adm_personal ap on aup.AGENTE_ID = ap.ADM_PROF_SALUD_GRAL_ID " +
            " inner join adm_personal_datos apd on ap.ADM_PROF_SALUD_GRAL_ID = apd.ADM_PROF_SALUD_GRAL_ID " +
            " where FLAG_ESTATUS_REGISTRO = 0 AND AU.USERNAME = #{username} ; ")
    List<UsuarioDTO> obtenerEstatusUsuario(AdmUsuarioDTO admUsuario);
    /**
     * Guarda el registro en la bitacora
     *
     * @param {BitacoraUsuarioIntentoDTO} bitacoraUsuarioIntento - Intento de usuario a agregar
     * @return Indicador del proceso
     */
   @Insert(" INSERT INTO bitacora_usuario_intento "
    		 		+ " (user_id, ts_creacion, ip) "
    		 		+ " VALUES(#{userId}, #{ts_creacion}, #{ip}) ")
	Integer guardarBitacoraUsuarioIntento(BitacoraUsuarioIntentoDTO bitacoraUsuarioIntento);

    /**
     * idProfesional is compared with aup.AGENTE_ID, the personnel id, while
     * adm_personal_rol.PROFESIONAL_ID joins to USER_PROFESIONAL_ID. The WHERE on aup turns that
     * LEFT JOIN into an inner one. Grouping gives one row per hospital, and roles whose catalog
     * row has no hospital collapse into a single group with null id and name.
     */
    @Select("SELECT \n" +
            "\thospital.HOSPITAL_ID AS idHospital, \n" +
            "\thospital.NOMBRE AS nombreHospital \n" +
            "FROM \n" +
            "\tadm_personal_rol pRol \n" +
            "\tLEFT JOIN adm_usuario_profesional aup ON pRol.PROFESIONAL_ID = aup.USER_PROFESIONAL_ID\n" +
            "\tLEFT JOIN adm_cat_rol rol  ON pRol.ROL_ID = rol.ROL_ID\n" +
            "\tLEFT JOIN nom_cat_perfil perfil ON rol.PERFIL_ID = perfil.PERFIL_ID\n" +
            "\tLEFT JOIN adm_hospital hospital ON rol.HOSPITAL_ID = hospital.HOSPITAL_ID\n" +
            "WHERE \n" +
            "\taup.AGENTE_ID = #{idProfesional}\n" +
            "GROUP BY \n" +
            "\thospital.HOSPITAL_ID, hospital.NOMBRE")
    List<ProfesionalRolDTO> obtenerHospitalesUsuario(ProfesionalRolDTO profesionalRol);

    @Select(" select " +
            " aprol.PROF_ROL_ID as idProfesionalRol, " +
            " ap.ADM_PROF_SALUD_GRAL_ID as idProfesional, " +
            " ncperfil.PERFIL_ID as idPerfil," +
            " ncperfil.NOMBRE as nombrePerfil, " +
            " acr.ROL_ID as idRol," +
            " acr.NOMBRE as nombreRol, " +
            " ah.HOSPITAL_ID as idHospital, " +
            " ah.NOMBRE as nombreHospital, " +
            " aprol.FECHA_REGISTRO as fechaRegistro," +
            " aprol.USUARIO_REGISTRO as usuarioRegistro " +
            "  " +
            " from adm_personal_rol aprol " +
            " inner join adm_usuario_profesional admUsuarioProfesional ON aprol.PROFESIONAL_ID=admUsuarioProfesional.USER_PROFESIONAL_ID" +
            " inner join adm_personal ap on admUsuarioProfesional.AGENTE_ID=ap.ADM_PROF_SALUD_GRAL_ID " +
            " inner join adm_cat_rol acr on aprol.ROL_ID=acr.ROL_ID " +
            " inner join adm_hospital ah on acr.HOSPITAL_ID=ah.HOSPITAL_ID " +
            " inner join nom_cat_perfil ncperfil on acr.PERFIL_ID=ncperfil.PERFIL_ID " +
            " where ah.HOSPITAL_ID = #{idHospital} " +
            " and ap.ADM_PROF_SALUD_GRAL_ID = #{idProfesional} " +
            " order by  acr.NOMBRE asc ")
    List<ProfesionalRolDTO> obtenerRolesHospital(@Param("idHospital") Integer idHospital, @Param("idProfesional") Integer idProfesional);


    /**
     * Lists every role assignment of the agent across all hospitals, oldest first. The LEFT JOINs
     * keep assignments whose catalog rows are missing, with those fields left null.
     */
    @Select(" SELECT " +
            "	personalRol.PROF_ROL_ID      AS idProfesionalRol, " +
            "	hos.HOSPITAL_ID      AS idHospital, " +
            "	hos.NOMBRE                   AS nombreHospital, " +
            "	rol.ROL_ID                   AS idRol, " +
            "	rol.NOMBRE                   AS nombreRol, " +
            "	perfil.PERFIL_ID             AS idPerfil, " +
            "	perfil.NOMBRE                AS nombrePerfil, " +
            "	personalRol.FECHA_REGISTRO   AS fechaRegistro, " +
            "	personalRol.USUARIO_REGISTRO AS usuarioRegistro " +
            "FROM adm_personal_rol personalRol  " +
            " LEFT JOIN adm_usuario_profesional aup ON personalRol.PROFESIONAL_ID = aup.USER_PROFESIONAL_ID" +
            "	LEFT JOIN adm_cat_rol rol ON personalRol.ROL_ID = rol.ROL_ID" +
            "	LEFT JOIN nom_cat_perfil perfil ON rol.PERFIL_ID = perfil.PERFIL_ID" +
            "	LEFT JOIN adm_hospital hos ON rol.HOSPITAL_ID = hos.HOSPITAL_ID " +
            " WHERE aup.AGENTE_ID = #{idProfesional} " +
            " ORDER BY personalRol.FECHA_REGISTRO ASC " )
    List<ProfesionalRolDTO> obtenerRolesProfesional(ProfesionalRolDTO profesionalRol);

    /**
     * Returns every row of adm_rol_client with no filter or ordering.
     */
    @Select(" SELECT " +
            " id_rol_client AS idRolClient," +
            " rol_keycloak_id AS rolKeycloakId," +
            " name_rol AS nameRol," +
            " description AS description," +
            " composite AS composite," +
            " client_role AS clientRole," +
            " client_id AS clientId," +
            " fecha_registro AS fechaRegistro," +
            " usuario_registro AS usuarioRegistro" +
            " FROM adm_rol_client ")
    List<AdmRolClientDTO> obtenerRolesClientKeycloak();


    /**
     * Matches the role name 'PACIENTE' exactly. LIMIT 1 returns one row even when several match,
     * and without ORDER BY which row comes back is not fixed. Returns null when there is none.
     * Only idRol, idPerfil and nombreRol are filled.
     */
    @Select(" SELECT " +
            " 	ROL_ID					AS idRol," +
            " 	PERFIL_ID         	            AS idPerfil," +
            " 	NOMBRE                  	AS nombreRol" +
            " FROM adm_cat_rol" +
            " WHERE NOMBRE = 'PACIENTE' LIMIT 1" )
    ProfesionalRolDTO obtenerRolesPaciente();


/**
 * Returns the same columns as obtenerPersonal plus the agent-type code. <=> is MySQL's null-safe
 * equality, so medico comes out as 0 only for 'EMAD'. For example, 'EMME' gives NOT 0 = 1, and a
 * missing type (NULL cve) also gives NOT 0 = 1. The primitive int parameter cannot be null.
 */
@Select("SELECT "
        + " ap.adm_prof_salud_gral_id as admProfSaludGralId, "
        + " ap.sexo_id as sexoId, "
        + " ap.nacionalidad_id as nomCatNacionalidadesId, "
        + " ap.nombre as nombre, "
        + " ap.nombre_corto as nombreCorto, "
        + " ap.paterno as paterno, "
        + " ap.materno as materno ,"
        + " ap.fecha_nacimiento as fechaNacimiento, "
        + " ap.curp as curp, "
        + " ap.rfc as rfc, "
        + " ap.estatus as status,  "
        + " ap.fecha_registro as fechaRegistro, "
        + " ap.usuario_registro as usuarioCve, "
        + " ap.tipo_agente_id as tipoAgenteId, "
        + " NOT (ncta.cve <=> 'EMAD') as medico, "
        + " ncta.cve as cveTipoAgente"
        + " FROM adm_personal ap LEFT JOIN nom_cat_tipo_agente ncta "
        + " ON ap.tipo_agente_id = ncta.tipo_agente_id "
        + " WHERE ap.adm_prof_salud_gral_id = #{id}")
AdmPersonalDTO obtenerProfSaludEspecialidadById(int id);

    /**
     * medico is 1 only when the profile name equals 'Personal médico', and 0 for any other name,
     * including NULL. This method also serves as the nested select for obtenerCatRol.
     */
    @Select(" SELECT  " +
            " perfil_id as perfilId," +
            " cve as cve," +
            " nombre as nombre," +
            " descripcion as descripcion," +
            " estatus as status," +
            " fecha_registro as fechaRegistro," +
            " usuario_registro as usuarioRegistra," +
            " nombre <=> 'Personal médico' as medico" +
            " FROM nom_cat_perfil " +
            " WHERE perfil_id = #{perfilId} ")
    NomCatPerfilDTO obtenerPerfil(Integer perfilId);

    /**
     * perfil_id is aliased nomCatPerfil so that the mapping below can turn it into a full
     * NomCatPerfilDTO instead of a bare id.
     */
    @Select(" SELECT  " +
            " rol_id as rolId," +
            " perfil_id as nomCatPerfil," +
            " nombre as nombre," +
            " descripcion as descripcion," +
            " estatus as status," +
            " hospital_id as hospitalId" +
            " FROM adm_cat_rol " +
            " WHERE rol_id = #{idrol} ")
    @Results({
            // Sends the perfil_id value to obtenerPerfil, one extra query per role. If perfil_id
            // is NULL, MyBatis skips the nested select and leaves the property null.
            @Result(
                    property = "nomCatPerfil",
                    column = "nomCatPerfil",
                    javaType = NomCatPerfilDTO.class,
                    one = @One(select= "obtenerPerfil")

            ),
    })
    CatRolDTO obtenerCatRol(Integer idrol);

    /**
     * admProfSaludGralId (the adm_usuario_profesional id that the role lists join) is written into
     * profesional_id and usuarioRegistra into usuario_registro.
     * The property names must match AdmPersonalDTO getters.
     */
    @Insert(" INSERT INTO adm_personal_rol " +
            " (profesional_id, rol_id, fecha_registro, usuario_registro) " +
            " VALUES(#{admProfSaludGralId}, #{rolId}, #{fechaRegistro}, #{usuarioRegistra}) ")
    Integer guardarAdmPersonalRol(AdmPersonalRolDTO admPersonalRol);

    /**
     * Removes one assignment by its primary key. The result is 0 when the id is absent.
     */
    @Delete(" DELETE FROM adm_personal_rol " +
            " WHERE prof_rol_id = #{idProfesionalRol} ")
    int eliminarProfesioanlRol(ProfesionalRolDTO profesionalRol);

    /**
     * Removes every assignment whose profesional_id matches. In the role list queries that column
     * joins to adm_usuario_profesional.USER_PROFESIONAL_ID, so idProfesional must hold that id
     * here, not the AGENTE_ID that obtenerRolesProfesional filters on.
     */
    @Delete(" DELETE FROM adm_personal_rol " +
            " WHERE profesional_id = #{idProfesional} ")
    int eliminaRolPaciente(ProfesionalRolDTO profesionalRol);

    /**
     * Reads userId, fechaRegistro and ip from the DTO and writes one access-log row, returning the
     * row count.
     */
    @Insert(" INSERT INTO core_bitacora_accesos " +
            " (user_id, fecha_registro, ip) " +
            " VALUES(#{userId}, #{fechaRegistro}, #{ip}) ")
    Integer guardarCoreBitacoraAccesos(CoreBitacoraAccesosDTO coreBitacoraAccesos);

    /**
     * The whole statement is the passed string. The explicit result maps the hospital_id column to
     * hospitalId, and other columns are left to MyBatis automatic mapping by name.
     */
    @Select("${QRY}")
    @Results({ @Result(property = "hospitalId", column = "hospital_id") })
    PacEventoDTO obtenerPacEvento(String qry);


    /**
     * Returns at most the three newest stored password entries for the user, newest first, and an
     * empty list when there are none.
     */
    @Select(" SELECT   " +
            " h.historico_id as historicoId,  " +
            " h.usuario_id as userId," +
            " h.password as password," +
            " h.fecha_registro as fechaRegistro" +
            " FROM adm_historico h   " +
            " WHERE h.USUARIO_ID = #{userId}   " +
            " ORDER BY h.FECHA_REGISTRO DESC   " +
            " LIMIT 3 " )
    List<AdmHistoricoDTO> obtenerListaVerificacionPasswords(int userId);


    /**
     * Runs the caller's SQL string as it stands and maps each row to ProfesionalRolDTO by column
     * alias.
     */
    @Select("${sql}")
    List<ProfesionalRolDTO> obtenerHospitalesUsuarioActivos(String sql);
}
