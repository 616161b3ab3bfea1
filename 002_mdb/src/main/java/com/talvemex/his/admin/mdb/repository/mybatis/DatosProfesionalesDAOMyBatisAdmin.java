/*
 * Reads health-professional data for the admin module. It looks up a personnel data row by
 * employee number, runs a caller-built query for signature data, and lists the active services and
 * specialties of a professional. The lookup by employee number returns the general id, which can
 * then be passed to the specialty query. That query walks from personnel through specialties, the
 * specialty catalog and the basic service to the hospital.
 */
package com.talvemex.his.admin.mdb.repository.mybatis;

import com.talvemex.his.mdb.dto.adm.AdmPersonalDatosDTO;
import com.talvemex.his.mdb.dto.adm.DatosProfesionalesDTO;
import com.talvemex.his.mdb.dto.adm.ProfEspecialidadesDTO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

/**
 * Marks the interface for MyBatis mapper scanning, which supplies the implementation from the SQL
 * in the annotations.
 */
@Mapper
public interface DatosProfesionalesDAOMyBatisAdmin {
    /**
     * Returns a single DTO, so no match yields null, and more than one row with the same employee
     * number makes MyBatis throw instead of picking one. The tabs and newlines are formatting
     * only. Each alias names the DTO property that the column fills.
     */
    @Select("SELECT\n" +
            "\tadm_prof_salud_dataprof_id AS admProfSaludDataprofId,\n" +
            "\tadm_prof_salud_gral_id AS AdmProfSaludGralId, \n" +
            "\tnumero_empleado AS numeroEmpleado\n" +
            "FROM\n" +
            "\tadm_personal_datos\n" +
            "WHERE \n" +
            "\tnumero_empleado = #{numeroEmpleado}\n")
    AdmPersonalDatosDTO obtenDatosProfesionalesByNumEmpleado (String numeroEmpleado);
    //Obtener datos profesionales para firma
    @Select("${sql}")
    List<DatosProfesionalesDTO> listarFirma(String sql);
    //obtener servicios y especialidad
    @Select(" SELECT DISTINCT servicioEsp.SERV_ESPECIALIDAD_ID AS servEspecialidadId, " +
            " servicioEsp.NOMBRE AS descEspecialidad," +
            " servicioEsp.TIPO_EVENTO_ID AS tipoEventoId," +
            " hospital.HOSPITAL_ID AS hospitalId," +
            " servBasico.NOMBRE AS cve," +
            " servicioEsp.NOMBRE AS nombre" +
            " FROM adm_personal personalGral " +
            " INNER JOIN adm_personal_datos personalDatos ON personalGral.ADM_PROF_SALUD_GRAL_ID = personalDatos.ADM_PROF_SALUD_GRAL_ID " +
            " INNER JOIN adm_personal_especialidades personalEsp ON personalDatos.ADM_PROF_SALUD_DATAPROF_ID = personalEsp.ADM_PROF_SALUD_DATAPROF_ID " +
            " INNER JOIN adm_cat_serv_especialidad servicioEsp ON personalEsp.SERV_ESPECIALIDAD_ID = servicioEsp.SERV_ESPECIALIDAD_ID " +
            " INNER JOIN adm_cat_serv_basico servBasico ON servicioEsp.SERV_BASICO_ID = servBasico.SERV_BASICO_ID " +
            " INNER JOIN adm_hospital hospital ON servBasico.HOSPITAL_ID = hospital.HOSPITAL_ID " +
            " WHERE personalGral.ADM_PROF_SALUD_GRAL_ID = #{admProfSaludGralId} " +
            "AND servicioEsp.ESTATUS = 1 " +
            "AND personalDatos.ESTATUS = 1 ")
    List<ProfEspecialidadesDTO> obtenerServiciosEspecialidadEmpleadobyidGral(Integer admProfSaludGralId);



}
