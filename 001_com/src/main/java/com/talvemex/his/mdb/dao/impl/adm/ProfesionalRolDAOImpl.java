/*
 * Data-access bean for user accounts, roles and password recovery, registered with Spring as
 * profesionalRolDAO. Lookups by username, user id, email or recovery code pass their argument
 * unchanged to the injected mapper. The writes build SQL with MyBatis #{property} placeholders,
 * store it on the DTO through setSql and then hand that DTO to the mapper, so the placeholders are
 * filled from the DTO's own properties. The event and hospital queries instead splice the argument
 * into the SQL text and pass the finished string.
 */
package com.talvemex.his.mdb.dao.impl.adm;

import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.mybatis.ProfesionalRolDAOMyBatis;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.adm.AdmHistoricoDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.AdmUsuarioDTO;
import com.talvemex.his.mdb.dto.adm.AdmUsuarioRecuperacionAppDTO;
import com.talvemex.his.mdb.dto.adm.AdmUsuarioRecuperacionDTO;
import com.talvemex.his.mdb.dto.adm.BitacoraUsuarioIntentoDTO;
import com.talvemex.his.mdb.dto.adm.ProfesionalRolDTO;
import com.talvemex.his.mdb.dto.adm.UserDTO;
import com.talvemex.his.mdb.dto.adm.UsuarioProfecionalDTO;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("profesionalRolDAO")
public class ProfesionalRolDAOImpl implements ProfesionalRolDAO {

    private static final Logger logger = LoggerFactory.getLogger(ProfesionalRolDAOImpl.class);

    /**
     * Spring injects this mapper by type, so a matching bean must exist for this repository to
     * start; the database work in this class goes through it.
     */
    @Autowired
    private ProfesionalRolDAOMyBatis profesionalRolDAOMyBatis;

    @Override
    public List<ProfesionalRolDTO> obtenerRolesProfesional(ProfesionalRolDTO profesionalRolDTO) {
        return null;
    }

    @Override
    public UsuarioProfecionalDTO obtenerXUsername(String username) {
        return this.profesionalRolDAOMyBatis.obtenerXUsername(username);
    }

    @Override
    public AdmPersonalDTO obtenerPersonal(Integer userId) {
        return this.profesionalRolDAOMyBatis.obtenerPersonal(userId);
    }

    @Override
    public UserDTO validarUsername(String username) {
        return this.profesionalRolDAOMyBatis.validarUsername(username);
    }

    @Override
    public UsuarioProfecionalDTO obtenerXUsernameUser(String username) {
        return this.profesionalRolDAOMyBatis.obtenerXUsernameUser(username);
    }

    @Override
    public List<Map> obtenerProfesionalCorreo(String email) {
        return this.profesionalRolDAOMyBatis.obtenerProfesionalCorreo(email);
    }

    @Override
    public List<Map> obtenerPacienteCorreo(String correo) {
        return this.profesionalRolDAOMyBatis.obtenerPacienteCorreo(correo);
    }

    @Override
    public List<AdmHistoricoDTO> obtenerListaVerificacionPasswords(int userId) {
        return profesionalRolDAOMyBatis.obtenerListaVerificacionPasswords(userId);
    }

    @Override
    public List<BitacoraUsuarioIntentoDTO> obtenerIntentosUsuarioMyBatis(AdmUsuarioDTO admUsuarioDTO) {
        return this.profesionalRolDAOMyBatis.obtenerIntentosUsuario(admUsuarioDTO);
    }

    @Override
    public Integer guardarUsuarioRecuperacion(AdmUsuarioRecuperacionDTO admUsuarioRecuperacionDTO) {
        // Only these five columns are listed, so any other column of adm_usuario_recuperacion gets
        // its database default.
        String QUERY_GUARDAR_USUARIO_RECUPERACION = " INSERT "
                + " INTO "
                + " adm_usuario_recuperacion( "
                + " user_id, "
                + " uuid, "
                + " fecha_registro, "
                + " fecha_utilizado, "
                + " correo "
                + " ) "
                + " VALUES( "
                + " #{userId}, "
                + " #{uuid}, "
                + " #{fechaRegistro}, "
                + " #{fechaUtilizado}, "
                + " #{correo} "
                + " ) ";
        // The statement has to be on the DTO before the mapper call, because the DTO is the only
        // thing the mapper receives.
        admUsuarioRecuperacionDTO.setSql(QUERY_GUARDAR_USUARIO_RECUPERACION);
        return profesionalRolDAOMyBatis.guardarUsuarioRecuperacion(admUsuarioRecuperacionDTO);
    }

    @Override
    public Integer guardarUsuarioRecuperacionApp(AdmUsuarioRecuperacionAppDTO admUsuarioRecuperacionAppDTO) {
        // Same pattern as the insert above, but it targets adm_usuario_recuperacion_app and stores
        // a verification code and username instead of a uuid and email.
        String QUERY_GUARDAR_USUARIO_RECUPERACION = " INSERT "
                + " INTO "
                + " adm_usuario_recuperacion_app( "
                + " user_id, "
                + " codigo_verificacion, "
                + " fecha_registro, "
                + " fecha_utilizado, "
                + " username "
                + " ) "
                + " VALUES( "
                + " #{userId}, "
                + " #{codigoVerificacion}, "
                + " #{fechaRegistro}, "
                + " #{fechaUtilizado}, "
                + " #{username} "
                + " ) ";
        admUsuarioRecuperacionAppDTO.setSql(QUERY_GUARDAR_USUARIO_RECUPERACION);
        return profesionalRolDAOMyBatis.guardarUsuarioRecuperacionApp(admUsuarioRecuperacionAppDTO);
    }

    @Override
    public AdmUsuarioRecuperacionDTO obtenerUsuarioRecuperacion(String clave) {
        return profesionalRolDAOMyBatis.obtenerUsuarioRecuperacion(clave);
    }

    @Override
    public AdmUsuarioRecuperacionAppDTO obtenerUsuarioRecuperacionApp(String codigoVerificacion) {
        return profesionalRolDAOMyBatis.obtenerUsuarioRecuperacionApp(codigoVerificacion);
    }

    @Override
    public Integer actualizarUsuarioRecuperacion(AdmUsuarioRecuperacionDTO admUsuarioRecuperacionDTO) {
        // The WHERE matches on user id, not on a single recovery row, so every recovery row of
        // that user gets the same fechaUtilizado. For example, user 7 with two rows has both
        // updated. The id comes from the nested admUsuarioDTO.userId property.
        String QUERY_ACTUALIZAR = " UPDATE "
                + " adm_usuario_recuperacion "
                + " SET "
                + " fecha_utilizado = #{fechaUtilizado} "
                + " WHERE "
                + " user_id = #{admUsuarioDTO.userId} ";
        admUsuarioRecuperacionDTO.setSql(QUERY_ACTUALIZAR);
        return profesionalRolDAOMyBatis.actualizarUsuarioRecuperacion(admUsuarioRecuperacionDTO);
    }

    @Override
    public Integer actualizarUsuarioRecuperacionApp(AdmUsuarioRecuperacionAppDTO admUsuarioRecuperacionAppDTO) {
        // Unlike the web variant, this update targets one row by recuperacion_app_id, so only that
        // code is marked as used.
        String QUERY_ACTUALIZAR = " UPDATE "
                + " adm_usuario_recuperacion_app "
                + " SET "
                + " fecha_utilizado = #{fechaUtilizado} "
                + " WHERE "
                + " recuperacion_app_id = #{recuperacionAppId} ";
        admUsuarioRecuperacionAppDTO.setSql(QUERY_ACTUALIZAR);
        return profesionalRolDAOMyBatis.actualizarUsuarioRecuperacionApp(admUsuarioRecuperacionAppDTO);
    }

    @Override
    public Integer actualizaAdmUsuario(AdmUsuarioDTO admUsuarioDTO) {
        // Password, fecha_modificacion and usuario_nuevo are written in one statement, so the DTO
        // must carry all three values, not just the new password.
        String QUERY_ACTUALIZA = " UPDATE "
                + " adm_usuario "
                + " SET "
                + " password = #{password}, "
                + " fecha_modificacion = #{fechaModificacion}, "
                + " usuario_nuevo = #{usuarioNuevo} "
                + " WHERE user_id = #{userId} ";
        admUsuarioDTO.setSql(QUERY_ACTUALIZA);
        return profesionalRolDAOMyBatis.actualizaAdmUsuario(admUsuarioDTO);
    }

    @Override
    public Integer guardarAdmHistorico(AdmHistoricoDTO admHistoricoDTO) {
        // usuario_id is read from the nested admUsuario.userId, so the DTO's admUsuario must be
        // populated.
        String QUERY_INSERT_ADMHISTROICO = "INSERT INTO adm_historico "
                + " ( usuario_id, "
                + " password, "
                + " fecha_registro )"
                + " VALUES(#{admUsuario.userId}, #{password}, #{fechaRegistro} ) ";
        admHistoricoDTO.setSql(QUERY_INSERT_ADMHISTROICO);
        return profesionalRolDAOMyBatis.guardarAdmHistorico(admHistoricoDTO);

    }

    @Override
    public PacEventoDTO obtenerPacEvento(Integer eventoId) {
        // The id is concatenated into the text. For eventoId 42 the clause reads evento_id = 42. A
        // null eventoId becomes the literal null, which matches no row.
        String QRY = "SELECT "
                + "	hospital_id "
                + "FROM "
                + "	pac_evento "
                + "WHERE "
                + "	evento_id = " + eventoId;
        return profesionalRolDAOMyBatis.obtenerPacEvento(QRY);
    }


    @Override
    public List<ProfesionalRolDTO> obtenerHospitalesUsuarioActivos(ProfesionalRolDTO dto) {
        // The agent id is concatenated into the text. The WHERE tests on aup, hospital and rol
        // drop rows where those left joins found nothing, so those joins act as inner joins. GROUP
        // BY folds several roles in one hospital into a single row: roles 3 and 5, both in
        // hospital 10, give one row for hospital 10.
        String query = "SELECT \t"
                        + "hospital.HOSPITAL_ID AS idHospital, \t"
                        + "hospital.NOMBRE AS nombreHospital "
                        + "FROM adm_personal_rol pRol "
                        + "LEFT JOIN adm_usuario_profesional aup ON pRol.PROFESIONAL_ID = aup.USER_PROFESIONAL_ID "
                        + "LEFT JOIN  adm_cat_rol rol ON pRol.ROL_ID = rol.ROL_ID "
                        + "LEFT JOIN nom_cat_perfil perfil ON rol.PERFIL_ID = perfil.PERFIL_ID "
                        + "LEFT JOIN adm_hospital hospital ON rol.HOSPITAL_ID = hospital.HOSPITAL_ID "
                        + "WHERE aup.AGENTE_ID = " + dto.getIdProfesional() + " AND hospital.ESTATUS = 1 AND rol.ESTATUS = 1 "
                        + "GROUP BY hospital.HOSPITAL_ID, hospital.NOMBRE";
        return profesionalRolDAOMyBatis.obtenerHospitalesUsuarioActivos(query);
    }
}
