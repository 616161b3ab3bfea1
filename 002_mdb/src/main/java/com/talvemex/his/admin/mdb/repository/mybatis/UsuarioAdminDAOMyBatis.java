/*
 * Data access for administrator accounts in admin_usuario and the tables tied to them: emails,
 * phones, password history, links in admin_usuario_keycloak and recovery tokens. Accounts are
 * soft-deleted through usuario_eliminacion and fecha_eliminacion; the login lookup and the user
 * list skip them, but the lookups by id do not, and eliminarUsuarioAdminByKeycloak deletes the row
 * outright. A password change updates admin_usuario through actualizarUsuarioAdminPass and appends
 * history through guardarAdminHistoricoPassword, and listarHistoricoPass reads that history back.
 * Recovery tokens reach their account through obtenerUsuarioAdmin.
 */
package com.talvemex.his.admin.mdb.repository.mybatis;

import com.talvemex.his.admin.mdb.model.dto.AdminHistoricoPasswordDTO;
import com.talvemex.his.admin.mdb.model.dto.AdminUsuarioKeycloakDTO;
import com.talvemex.his.admin.mdb.model.dto.AdminUsuarioRecuperacionDTO;
import com.talvemex.his.admin.mdb.model.dto.UsuarioAdminDTO;
import com.talvemex.his.admin.mdb.repositoryImpl.AdminCorreoDTO;
import com.talvemex.his.admin.mdb.repositoryImpl.AdminTelefonoDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.One;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.Update;

/**
 * obtenerEntidadMyBatis compares USER_NAME with BINARY, so the match is byte-exact and
 * case-sensitive (ADMIN does not match admin). It skips accounts whose usuario_eliminacion is set,
 * returns user_name as numeroEmpleado, and gives null when no active account has that name.
 */
public interface UsuarioAdminDAOMyBatis {

    //QUERYS CATALOGO USUARIOS

    @Select("  SELECT    ua.usuario_admin_id as usuarioAdminId,   ua.password_admin as password, " +
            "  ua.nombre_admin as nombre , " +
            "  ua.primer_apellido_admin as primerApellido, " +
            "  ua.segundo_apellido_admin as segundoApellido, " +
            "  ua.root, " +
            " ua.permisos, ua.user_name as numeroEmpleado, " +
            "ua.usuario_registro as usuarioRegistro, " +
            "  ua.fecha_registro as fechaRegistro, " +
            "  ua.fecha_password as fechaPassword, " +
            "  ua.usuario_nuevo as usuarioNuevo, " +
            "  ua.usuario_eliminacion as usuarioEliminacion, " +
            "  ua.fecha_eliminacion as fechaEliminacion " +
            "  FROM admin_usuario ua WHERE BINARY ua.USER_NAME = #{usuario} AND ua.USUARIO_ELIMINACION IS NULL  ")
    UsuarioAdminDTO obtenerEntidadMyBatis(String usuario);

    /**
     * After the insert, SelectKey runs SELECT LAST_INSERT_ID() and writes the new id into the
     * DTO's usuarioAdminId. The method's own return value is the inserted row count, not the id.
     */
    @SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "usuarioAdminId", before = false, resultType = int.class)
    @Insert(" INSERT INTO admin_usuario " +
            " (password_admin, nombre_admin, primer_apellido_admin, segundo_apellido_admin, root, usuario_registro, fecha_registro, " +
            " fecha_password, usuario_nuevo, user_name, permisos, usuario_eliminacion, fecha_eliminacion) " +
            " VALUES(#{password}, #{nombre}, #{primerApellido}, #{segundoApellido}, #{root}, #{usuarioRegistro}, #{fechaRegistro}," +
            "   #{fechaPassword}, #{usuarioNuevo}, #{numeroEmpleado}, #{permisos}, #{usuarioEliminacion}, #{fechaEliminacion}) ")
    Integer guardarUsuarioAdmin(UsuarioAdminDTO usuarioAdminDTO);

    /**
     * usuarioAdminId ties the external username to an admin_usuario row, for example the id that
     * guardarUsuarioAdmin wrote back onto its DTO.
     */
    @Insert("INSERT INTO admin_usuario_keycloak (usuario_keycloak_id, username, " +
            "usuario_admin_id, fecha_registro, usuario_registro)" +
            "VALUES(#{usuarioKeycloakId}, #{username}, #{usuarioAdminId}, #{fechaRegistro}, #{usuarioRegistro}) ")
    Integer guardarUsuarioAdminKeycloak(AdminUsuarioKeycloakDTO usuarioAdminKeycloakDTO);

    /**
     * Lists accounts with neither deletion column set, as maps keyed by the aliases. For
     * nombreCompleto, a primer apellido A, a segundo apellido B and a nombre C give "A B, C"; with
     * a null segundo apellido the result is "A, C".
     */
    @Select(" select  adminuser.USER_NAME as numeroEmpleado, " +
            " adminuser.NOMBRE_ADMIN as nombre, " +
            " adminuser.PRIMER_APELLIDO_ADMIN as primerApellido, " +
            " adminuser.SEGUNDO_APELLIDO_ADMIN as segundoApellido, " +
            " adminuser.USUARIO_ADMIN_ID as usuarioAdminId, " +
            " adminuser.ROOT as root, " +
            " adminuser.PERMISOS as permisos, " +
            " concat(adminuser.PRIMER_APELLIDO_ADMIN, " +
            "case when adminuser.SEGUNDO_APELLIDO_ADMIN is null then ', ' else concat(' ', adminuser.SEGUNDO_APELLIDO_ADMIN, ', ') end, " +
            "adminuser.NOMBRE_ADMIN) as nombreCompleto " +
            " from admin_usuario adminuser " +
            " where (adminuser.USUARIO_ELIMINACION is null) and (adminuser.FECHA_ELIMINACION is null) ")
    List<Map> listarUsuarios();

    /**
     * correoAdminId in each map is the admin_correo_id that editarCorreoUsuario and eliminarCorreo
     * expect.
     */
    @Select(" select  admincorreo.CORREO_ADMIN as correoAdmin, " +
            " admincorreo.ADMIN_CORREO_ID as correoAdminId, " +
            " admincorreo.USUARIO_ADMIN_ID as usuarioAdminId " +
            " from admin_correo admincorreo " +
            " where admincorreo.USUARIO_ADMIN_ID = #{userAdminId}")
    List<Map> listarCorreosUsuarios(Integer userAdminId);

    /**
     * The inner join adds the type name and leaves out any phone whose type id has no
     * cat_tipo_telefono row. Here the type id is keyed tipoTelefono, while the phone insert and
     * update read the property tipoTelefonoId.
     */
    @Select(" select  admintel.ADMIN_TELEFONO_ID as telefonoAdminId, " +
            " admintel.TIPO_TELEFONO_ADMIN_ID as tipoTelefono, " +
            " admintel.TELEFONO_ADMIN as telefonoAdmin, " +
            " ctt.NOMBRE as tipoTelefonoNombre " +
            " from admin_telefono admintel " +
            " inner join cat_tipo_telefono ctt on admintel.TIPO_TELEFONO_ADMIN_ID = ctt.TIPO_TELEFONO_ID " +
            " where admintel.USUARIO_ADMIN_ID = #{userAdminId} ")
    List<Map> listarTelefonosUsuarios(Integer userAdminId);

    /**
     * Has no deletion filter, so soft-deleted accounts are returned too; null for an unknown id.
     */
    @Select(" SELECT  usuario_admin_id as usuarioAdminId,  password_admin as password, " +
            " nombre_admin as nombre,  primer_apellido_admin as primerApellido, " +
            " segundo_apellido_admin as segundoApellido,  root,  usuario_registro as usuarioRegistro, " +
            " fecha_registro as fechaRegistro,  fecha_password as fechaPassword, " +
            " usuario_nuevo as usuarioNuevo,  user_name as numeroEmpleado,  permisos, " +
            " usuario_eliminacion as usuarioEliminacion,  fecha_eliminacion as fechaEliminacion " +
            " FROM admin_usuario WHERE usuario_admin_id = #{idUser}  ")
    UsuarioAdminDTO obtenerUsuarioAdmin(Integer idUser);

    /**
     * Changes only the three name columns and root; the password, permisos, user_name and audit
     * columns stay as they are.
     */
    @Update(" UPDATE admin_usuario " +
            " SET  nombre_admin = #{nombre}, " +
            " primer_apellido_admin = #{primerApellido}, " +
            " segundo_apellido_admin = #{segundoApellido}, " +
            " root = #{root} " +
            " WHERE usuario_admin_id = #{usuarioAdminId} ")
    Integer actualizarUsuarioAdmin(UsuarioAdminDTO usuarioAdminDTO);

    @Insert(" INSERT INTO admin_telefono " +
            " (telefono_admin, tipo_telefono_admin_id, usuario_admin_id, usuario_registro, fecha_registro) " +
            " VALUES(#{telefonoAdmin}, #{tipoTelefonoId}, #{usuarioAdminId}, #{usuarioRegistro}, #{fechaRegistro})  ")
    Integer guardarAdminTelefono(AdminTelefonoDTO adminTelefon);

    @Delete(" DELETE FROM admin_telefono " +
            " WHERE admin_telefono_id = #{idTelefono} ")
    Integer eliminarTelefono(Integer idTelefono);

    @Insert(" INSERT INTO admin_correo " +
            " (usuario_admin_id, correo_admin, usuario_registro, fecha_registro) " +
            " VALUES(#{usuarioAdminId}, #{correoAdmin}, #{usuarioRegistro}, #{fechaRegistro}) ")
    Integer guardarAdminCorreo(AdminCorreoDTO adminCorreoDTO);

    /**
     * The argument is compared with admin_correo_id, so this removes one email by its own id, not
     * every email of an account.
     */
    @Delete(" DELETE FROM admin_correo " +
            " WHERE admin_correo_id = #{userAdminId} ")
    Integer eliminarCorreo(Integer userAdminId);

    /**
     * Returns at most the three newest entries by FECHA_REGISTRO; fewer when the history is
     * shorter, and an empty list when there is none.
     */
    @Select(" select  ahpass.ADMIN_HISTORICO_PASS_ID as adminHistoricoPassId,  ahpass.PASSWORD as password, " +
            " ahpass.FECHA_REGISTRO as fechaRegistro,  ahpass.USUARIO_ADMIN_ID as usuarioAdminId " +
            " from admin_historico_password ahpass  where ahpass.USUARIO_ADMIN_ID = #{usuarioId} " +
            " order by  ahpass.FECHA_REGISTRO desc  limit 3  ")
    List<Map> listarHistoricoPass(Integer usuarioId);

    /**
     * Changes the password, its date and the usuario_nuevo flag together; the history row is
     * written separately by guardarAdminHistoricoPassword.
     */
    @Update(" UPDATE admin_usuario " +
            " SET  password_admin = #{password},  fecha_password = #{fechaPassword},  usuario_nuevo = #{usuarioNuevo} " +
            " WHERE usuario_admin_id = #{usuarioAdminId} ")
    Integer actualizarUsuarioAdminPass(UsuarioAdminDTO usuarioAdminDTO);

    @Insert(" INSERT INTO admin_historico_password " +
            " (usuario_admin_id, password, usuario_registro, fecha_registro) " +
            " VALUES(#{usuarioAdminId}, #{password}, #{usuarioRegistro}, #{fechaRegistro}) ")
    Integer guardarAdminHistoricoPassword(AdminHistoricoPasswordDTO adminHistoricoPasswordDTO);

    @Update(" UPDATE admin_correo " +
            " SET  correo_admin = #{correoAdmin} " +
            " WHERE admin_correo_id = #{correoAdminId} ")
    Integer editarCorreoUsuario(AdminCorreoDTO adminCorreoDTO);

    @Update(" UPDATE admin_telefono " +
            " SET  telefono_admin = #{telefonoAdmin},  tipo_telefono_admin_id = #{tipoTelefonoId} " +
            " WHERE admin_telefono_id = #{telefonoAdminId}  ")
    Integer editarTelefonoUsuario(AdminTelefonoDTO adminTelefonoDTO);

    /**
     * Soft delete: setting usuario_eliminacion alone hides the account from obtenerEntidadMyBatis,
     * and either column hides it from listarUsuarios.
     */
    @Update(" UPDATE admin_usuario " +
            " SET  usuario_eliminacion = #{usuarioEliminacion},  fecha_eliminacion = #{fechaEliminacion} " +
            " WHERE usuario_admin_id = #{usuarioAdminId} ")
    Integer actualizarEliminarUsuarioAdmin(UsuarioAdminDTO usuarioAdminDTO);

    /**
     * Removes the admin_usuario row itself, matched by usuarioAdminId only; this statement does
     * not touch rows in the email, phone or history tables.
     */
    @Delete(" DELETE FROM admin_usuario " +
            " WHERE usuario_admin_id = #{usuarioAdminId} ")
    Integer eliminarUsuarioAdminByKeycloak(UsuarioAdminDTO usuarioAdminDTO);

    /**
     * Returns one row per matching email, with no deletion filter, so several accounts that share
     * an address give several rows.
     */
    @Select(" select " +
            " admuse.USUARIO_ADMIN_ID as userId, " +
            " admc.CORREO_ADMIN as correo from admin_correo admc " +
            " inner join admin_usuario admuse on admc.USUARIO_ADMIN_ID = admuse.USUARIO_ADMIN_ID where admc.CORREO_ADMIN = #{correo} ")
    List<Map> obtenerProfesionalCorreo(String correo);

    @Insert(" INSERT INTO admin_usuario_recuperacion " +
            " (user_id, uuid, fecha_registro, fecha_utilizado, correo) " +
            " VALUES(#{userId}, #{uuid}, #{fechaRegistro}, #{fechaUtilizado}, #{correo}) ")
    Integer guardarAdminUsuarioRecuperacion(AdminUsuarioRecuperacionDTO adminUsuarioRecuperacionDTO);

    /**
     * Looks a token up by uuid. user_id is selected twice, as userId and under the label
     * usuarioAdminDTO, which the mapping below passes on. Returns null when no row has the uuid;
     * more than one matching row makes MyBatis raise an error for this single-object return.
     */
    @Select(" SELECT " +
            " user_id as userId, " +
            " user_id as usuarioAdminDTO, " +
            " uuid as uuid, " +
            " fecha_registro as fechaRegistro, " +
            " fecha_utilizado as fechaUtilizado, " +
            " correo as correo " +
            " FROM admin_usuario_recuperacion WHERE uuid = #{clave} ")
    @Results({
            // Passes the user_id value to obtenerUsuarioAdmin as idUser to fill the nested
            // account. The nested account is null if that id is no longer in admin_usuario.
            @Result(property = "usuarioAdminDTO", column = "usuarioAdminDTO",
                    javaType = UsuarioAdminDTO.class,
                    one = @One(select = "obtenerUsuarioAdmin"))
    })
    AdminUsuarioRecuperacionDTO obtenerAdminUsuarioRecuperacion(String clave);

}
