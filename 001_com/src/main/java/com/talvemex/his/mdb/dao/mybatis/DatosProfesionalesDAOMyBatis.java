/*
 * Two read queries walk from adm_personal through adm_personal_datos and
 * adm_personal_especialidades to adm_cat_serv_especialidad, giving the specialties of one staff
 * member identified by ADM_PROF_SALUD_GRAL_ID. One keeps only the ids of specialties whose basic
 * service belongs to a given hospital; the other covers all hospitals and also returns names and
 * event type.
 */
package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.dto.adm.ProfEspecialidadesDTO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface DatosProfesionalesDAOMyBatis {

	@Select(" SELECT " + "	servicioEsp.SERV_ESPECIALIDAD_ID as id " + " FROM adm_personal personalGral "
			+ "	INNER JOIN adm_personal_datos personalDatos ON personalGral.ADM_PROF_SALUD_GRAL_ID = personalDatos.ADM_PROF_SALUD_GRAL_ID "
			+ "	INNER JOIN adm_personal_especialidades personalEsp ON personalDatos.ADM_PROF_SALUD_DATAPROF_ID = personalEsp.ADM_PROF_SALUD_DATAPROF_ID "
			+ "	INNER JOIN adm_cat_serv_especialidad servicioEsp ON personalEsp.SERV_ESPECIALIDAD_ID = servicioEsp.SERV_ESPECIALIDAD_ID "
			+ "	INNER JOIN adm_cat_serv_basico a ON servicioEsp.SERV_BASICO_ID = a.SERV_BASICO_ID "
			+ "	INNER JOIN adm_hospital h ON a.HOSPITAL_ID = h.HOSPITAL_ID " + 
			" WHERE personalGral.ADM_PROF_SALUD_GRAL_ID = #{admProfSaludGralId}  "
			+ " AND h.HOSPITAL_ID = #{hospitalId} ")
	List<Integer> obtenerServiciosEspecialidadEmpidHostIdGral(@Param("admProfSaludGralId")Integer admProfSaludGralId, @Param("hospitalId")Integer hospitalId);

	
	/**
	 * NOMBRE maps to both descEspecialidad and nombre, so the two properties always hold the same
	 * text.
	 */
	@Select("SELECT "
			+ " servicioEsp.SERV_ESPECIALIDAD_ID AS servEspecialidadId, "
			+ " servicioEsp.NOMBRE AS descEspecialidad,"
			+ " servicioEsp.TIPO_EVENTO_ID AS tipoEventoId,"
			+ " servicioEsp.NOMBRE AS nombre"
			+ " FROM adm_personal personalGral"
			+ " INNER JOIN adm_personal_datos personalDatos"
			+ " ON personalGral.ADM_PROF_SALUD_GRAL_ID = personalDatos.ADM_PROF_SALUD_GRAL_ID"
			+ " INNER JOIN adm_personal_especialidades personalEsp"
			+ " ON personalDatos.ADM_PROF_SALUD_DATAPROF_ID = personalEsp.ADM_PROF_SALUD_DATAPROF_ID"
			+ " INNER JOIN adm_cat_serv_especialidad servicioEsp"
			+ " ON personalEsp.SERV_ESPECIALIDAD_ID = servicioEsp.SERV_ESPECIALIDAD_ID"
			+ " WHERE personalGral.ADM_PROF_SALUD_GRAL_ID = #{admProfSaludGralId}")
	List<ProfEspecialidadesDTO> obtenerServiciosEspecialidadEmpleadobyidGral(Integer admProfSaludGralId);
	
}
