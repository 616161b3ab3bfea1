/*
 * Reads a health professional's specialities, cedula records and electronic signature. Two queries
 * are tied to the logged-in user through the Spring Security context's authentication name. That
 * name is escaped and concatenated into SQL text that the datosProfesionalesMyBatis mapper runs.
 * The id-based lookups go through datosProfesionalesDAOMyBatis with typed parameters. The
 * user-based queries need an authentication in the context; otherwise getAuthentication() returns
 * null and getName() throws.
 */
package com.talvemex.his.mdb.dao.impl.adm;

import com.talvemex.his.mdb.Core.dto.ServEspecialidadFirmaDTO;
import com.talvemex.his.mdb.dao.adm.DatosProfesionalesDAO;
import com.talvemex.his.mdb.dao.mybatis.DatosProfesionalesDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.adm.DatosProfesionalesMyBatis;
import com.talvemex.his.mdb.dto.adm.DatosProfesionalesDTO;
import com.talvemex.his.mdb.dto.adm.ProfEspecialidadesDTO;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Repository;

@Repository("datosProfesionalesDAOImpl")
public class DatosProfesionalesDAOImpl implements DatosProfesionalesDAO {

    private static final Logger logger = LoggerFactory.getLogger(DatosProfesionalesDAOImpl.class);

    /**
     * Mapper that takes typed id parameters; used by the two speciality-by-id lookups.
     */
    @Autowired
    private DatosProfesionalesDAOMyBatis datosProfesionalesDAOMyBatis;

    /**
     * Mapper that receives complete SQL strings; used by the user-based queries and listarFirma.
     */
    @Autowired
    private DatosProfesionalesMyBatis datosProfesionalesMyBatis;

    // Escapa un valor para usarlo dentro de un literal SQL entre comillas simples
    private static String escaparSql(String valor) {
        // Backslashes are doubled first, then each single quote is doubled, so a'b\c becomes
        // a''b\\c. A null value is returned unchanged.
        return valor == null ? null : valor.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Starts from the user row and left-joins through the professional, personal, data and
     * speciality tables. The right join on adm_personal_cedula matches on both the data id and the
     * speciality, and the WHERE on the user name drops rows with no user. Together they leave only
     * cedulas whose speciality is one listed for that user. The name is PATERNO, then MATERNO with
     * a space only when MATERNO is not null, then a comma and NOMBRE: A, B, C gives "A B, C", and
     * a null MATERNO gives "A, C".
     */
    @Override
    public List<ServEspecialidadFirmaDTO> obtenerServEspecialidadByProfId() {
        String QUERY_SERV_ESP_BYPROF = "SELECT " +
                "pse.SERV_ESPECIALIDAD_ID AS servEspecialidadId, " +
                "se.NOMBRE AS nombre, " +
                "CONCAT(psg.PATERNO , IF(ISNULL(psg.MATERNO)=0,' ', ''), IFNULL(psg.MATERNO, ''), ', ' , psg.NOMBRE) AS nombreCompleto, " +
                "ced.ADM_PROF_SALUD_CEDULA_ID AS admProfSaludCedulaId, " +
                "ced.CEDULA_PROF AS cedulaProf, " +
                "se.TIPO_EVENTO_ID AS tipoEventoId " +
                "FROM " +
                "adm_usuario us " +
                "LEFT JOIN adm_usuario_profesional up ON us.USER_ID = up.USER_ID " +
                "LEFT JOIN adm_personal psg ON up.AGENTE_ID = psg.ADM_PROF_SALUD_GRAL_ID " +
                "LEFT JOIN adm_personal_datos apsd ON psg.ADM_PROF_SALUD_GRAL_ID = apsd.ADM_PROF_SALUD_GRAL_ID " +
                "LEFT JOIN adm_personal_especialidades pse ON apsd.ADM_PROF_SALUD_DATAPROF_ID = pse.ADM_PROF_SALUD_DATAPROF_ID " +
                "LEFT JOIN adm_cat_serv_especialidad se ON pse.SERV_ESPECIALIDAD_ID = se.SERV_ESPECIALIDAD_ID " +
                "RIGHT JOIN adm_personal_cedula ced ON apsd.ADM_PROF_SALUD_DATAPROF_ID = ced.ADM_PROF_SALUD_DATAPROF_ID " +
                "AND pse.SERV_ESPECIALIDAD_ID = ced.SERV_ESPECIALIDAD_ID " +
                "WHERE " +
                "us.USERNAME ='" + escaparSql(SecurityContextHolder.getContext().getAuthentication().getName()) + "'";

        return datosProfesionalesMyBatis.obtenerServEspecialidadByProfId(QUERY_SERV_ESP_BYPROF);
    }

    /**
     * Starts from the cedula table and follows left joins up to the user, so the speciality comes
     * from the cedula itself, and no tipoEventoId is returned. The name order is NOMBRE PATERNO
     * MATERNO: for example "C A B", or "C A" when MATERNO is null.
     */
    @Override
    public List<ServEspecialidadFirmaDTO> obtenerCedulasUsuarioActivo() {
        String QRY_OBTENER_CELULAS_USUARIO_ACTIVO = " SELECT "
                + "\tse.SERV_ESPECIALIDAD_ID AS servEspecialidadId, "
                + "\tse.NOMBRE AS nombre, "
                + "\tCONCAT(psg.NOMBRE , ' ' , psg.PATERNO , IF(ISNULL(psg.MATERNO)=0, ' ', '') , IFNULL(psg.MATERNO, '')) AS nombreCompleto, "
                + "\tced.ADM_PROF_SALUD_CEDULA_ID AS admProfSaludCedulaId, "
                + "\tced.CEDULA_PROF AS cedulaProf FROM adm_personal_cedula ced "
                + "\tLEFT JOIN adm_personal_datos dp ON ced.ADM_PROF_SALUD_DATAPROF_ID = dp.ADM_PROF_SALUD_DATAPROF_ID "
                + "\tLEFT JOIN adm_personal psg ON dp.ADM_PROF_SALUD_GRAL_ID = psg.ADM_PROF_SALUD_GRAL_ID "
                + "\tLEFT JOIN adm_cat_serv_especialidad se ON ced.SERV_ESPECIALIDAD_ID = se.SERV_ESPECIALIDAD_ID "
                + "\tLEFT JOIN adm_usuario_profesional usp ON psg.ADM_PROF_SALUD_GRAL_ID = usp.AGENTE_ID "
                + "\tLEFT JOIN adm_usuario us ON usp.USER_ID = us.USER_ID"
                + " WHERE us.USERNAME = '" + escaparSql(SecurityContextHolder.getContext().getAuthentication().getName()) + "'";

        return datosProfesionalesMyBatis.obtenerCedulasUsuarioActivo(QRY_OBTENER_CELULAS_USUARIO_ACTIVO);
    }

    /**
     * Direct pass-through to the typed mapper with no filtering or error handling.
     */
    @Override
    public List<ProfEspecialidadesDTO> obtenerServiciosEspecialidadEmpleadobyidGral(Integer admProfSaludGralId) {
        List<ProfEspecialidadesDTO> lista = datosProfesionalesDAOMyBatis
                .obtenerServiciosEspecialidadEmpleadobyidGral(admProfSaludGralId);
        return lista;
    }

    /**
     * Same lookup narrowed by hospital. The mapper returns the matching ids as a list of Integer,
     * which is handed back as a raw List.
     */
    @Override
    public List obtenerServiciosEspecialidadEmpidHostIdGral(Integer admProfSaludGralId,Integer hospitalId){
         List<Integer> val = datosProfesionalesDAOMyBatis.obtenerServiciosEspecialidadEmpidHostIdGral(admProfSaludGralId, hospitalId);
        return val;
    }

    /**
     * The general id is concatenated as a number. The signature column comes back as the firma
     * property, one DTO for each matching adm_personal_datos row.
     */
    @Override
    public List<DatosProfesionalesDTO> listarFirma(DatosProfesionalesDTO datosProfesionalesDTO) {
        String QRY_FIRMA = "SELECT " + "lf.ADM_PROF_SALUD_GRAL_ID as admProfSaludGralId, "
                + "lf.FIRMA_ELECTRONICA as firma " + "FROM adm_personal_datos lf "
                + "WHERE lf.ADM_PROF_SALUD_GRAL_ID = " + datosProfesionalesDTO.getAdmProfSaludGralId();
        return datosProfesionalesMyBatis.listarFirma(QRY_FIRMA);
    }

}
