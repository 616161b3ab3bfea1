/*
 * Reads a health professional's specialties, cedulas and electronic signature. The two
 * current-user methods take the username from Spring Security's SecurityContextHolder, escape it
 * with escaparLiteral and build the whole query here. They therefore need an authenticated
 * request: with no Authentication, getAuthentication() returns null and getName() throws.
 * listarFirma also builds SQL text, while the id-based specialty list is passed to
 * DatosProfesionalesDAOMyBatisAdmin as a parameter.
 */
package com.talvemex.his.admin.mdb.repositoryImpl;

import com.talvemex.his.admin.mdb.repository.DatosProfesionalesDAO;
import com.talvemex.his.admin.mdb.repository.mybatis.DatosProfesionalesDAOMyBatisAdmin;
import com.talvemex.his.mdb.Core.dto.ServEspecialidadFirmaDTO;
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

	private static final Logger logger = LoggerFactory.getLogger(com.talvemex.his.mdb.dao.impl.adm.DatosProfesionalesDAOImpl.class);

	@Autowired
	private DatosProfesionalesDAOMyBatisAdmin datosProfesionalesDAOMyBatisAdmin;

	@Autowired
	private DatosProfesionalesMyBatis datosProfesionalesMyBatis;

	/**
	 * Escapa un valor para usarlo dentro de un literal SQL entre comillas simples
	 */
	private static String escaparLiteral(String valor) {
		// Doubles backslashes and single quotes, so a username a'b is written as a''b inside the
		// literal. A null is returned as null.
		return valor == null ? null : valor.replace("\\", "\\\\").replace("'", "''");
	}

	/**
	 * Metodo que se utiliza para obtener la lista de las especialidades del
	 * profesional de la salud asociado al usuario autenticado.
	 * 
	 * @return Este método devuelve una lista de las especialidades con sus cédulas.
	 */
	@Override
	public List<ServEspecialidadFirmaDTO> obtenerServEspecialidadByProfId() {
		// Walks from the user to the professional's data and specialties, then RIGHT JOINs
		// adm_personal_cedula on both the data id and the specialty id. Because the WHERE compares
		// us.USERNAME, cedula rows with no matching user are dropped anyway. nombreCompleto is
		// PATERNO, then a space and MATERNO only when MATERNO is not null, then a comma and
		// NOMBRE: P M N gives "P M, N", and P with a null M gives "P, N".
		String QUERY_SERV_ESP_BYPROF = "" 
			+ "SELECT " 
			+ "pse.SERV_ESPECIALIDAD_ID AS servEspecialidadId, "
			+ "se.NOMBRE AS nombre, " 
			+ "CONCAT(psg.PATERNO , "
			+ "IF(ISNULL(psg.MATERNO)=0,' ', ''), "
			+ "IFNULL(psg.MATERNO, ''), "
			+ "', ' , psg.NOMBRE) AS nombreCompleto, "
			+ "ced.ADM_PROF_SALUD_CEDULA_ID AS admProfSaludCedulaId, "
			+ "ced.CEDULA_PROF AS cedulaProf, " 
			+ "se.TIPO_EVENTO_ID AS tipoEventoId "
			+ "FROM " 
			+ "adm_usuario us "
			+ "LEFT JOIN adm_usuario_profesional up "
			+ "ON us.USER_ID = up.USER_ID "
			+ "LEFT JOIN adm_personal psg "
			+ "ON up.PERSONAL_ID = psg.ADM_PROF_SALUD_GRAL_ID "
			+ "LEFT JOIN adm_personal_datos apsd "
			+ "ON psg.ADM_PROF_SALUD_GRAL_ID = apsd.ADM_PROF_SALUD_GRAL_ID "
			+ "LEFT JOIN adm_personal_especialidades pse "
			+ "ON apsd.ADM_PROF_SALUD_DATAPROF_ID = pse.ADM_PROF_SALUD_DATAPROF_ID "
			+ "LEFT JOIN adm_cat_serv_especialidad se "
			+ "ON pse.SERV_ESPECIALIDAD_ID = se.SERV_ESPECIALIDAD_ID "
			+ "RIGHT JOIN adm_personal_cedula ced "
			+ "ON apsd.ADM_PROF_SALUD_DATAPROF_ID = ced.ADM_PROF_SALUD_DATAPROF_ID "
			+ "AND pse.SERV_ESPECIALIDAD_ID = ced.SERV_ESPECIALIDAD_ID "
			+ "WHERE " 
			+ "us.USERNAME ='" + escaparLiteral(SecurityContextHolder.getContext().getAuthentication().getName()) + "'";
		return datosProfesionalesMyBatis.obtenerServEspecialidadByProfId(QUERY_SERV_ESP_BYPROF);
	}

	/**
	 * Metodo que se utiliza para obtener las cédulas del profesional de la salud
	 * asociado al usuario autenticado.
	 * 
	 * @return Este método devuelve una lista de las cédulas con su especialidad.
	 */
	@Override
	public List<ServEspecialidadFirmaDTO> obtenerCedulasUsuarioActivo() {
		// Here the order is NOMBRE PATERNO MATERNO. The same authenticated-user precondition applies.
		StringBuilder QRY_OBTENER_CELULAS_USUARIO_ACTIVO = new StringBuilder();
		// Starts from the cedula and left-joins outward to the user, and the WHERE keeps only
		// cedulas linked to this username. The specialty comes from the cedula's own
		// SERV_ESPECIALIDAD_ID, and no tipoEventoId is selected. With a null MATERNO, N and P give
		// "N P" with no trailing space.
		QRY_OBTENER_CELULAS_USUARIO_ACTIVO.append(" SELECT ")
			.append("	se.SERV_ESPECIALIDAD_ID AS servEspecialidadId, ")
			.append("	se.NOMBRE AS nombre, ")
			.append("	CONCAT(psg.NOMBRE , ' ' , psg.PATERNO , IF(ISNULL(psg.MATERNO)=0, ' ', '') , IFNULL(psg.MATERNO, '')) AS nombreCompleto, ")
			.append("	ced.ADM_PROF_SALUD_CEDULA_ID AS admProfSaludCedulaId, ")
			.append("	ced.CEDULA_PROF AS cedulaProf ")
			.append("FROM adm_personal_cedula ced ")
			.append("	LEFT JOIN adm_personal_datos dp ON ced.ADM_PROF_SALUD_DATAPROF_ID = dp.ADM_PROF_SALUD_DATAPROF_ID ")
			.append("	LEFT JOIN adm_personal psg ON dp.ADM_PROF_SALUD_GRAL_ID = psg.ADM_PROF_SALUD_GRAL_ID ")
			.append("	LEFT JOIN adm_cat_serv_especialidad se ON ced.SERV_ESPECIALIDAD_ID = se.SERV_ESPECIALIDAD_ID ")
			.append("	LEFT JOIN adm_usuario_profesional usp ON psg.ADM_PROF_SALUD_GRAL_ID = usp.PERSONAL_ID ")
			.append("	LEFT JOIN adm_usuario us ON usp.USER_ID = us.USER_ID ")
			.append("WHERE us.USERNAME = '" + escaparLiteral(SecurityContextHolder.getContext().getAuthentication().getName()) + "'");
		return datosProfesionalesMyBatis.obtenerCedulasUsuarioActivo(QRY_OBTENER_CELULAS_USUARIO_ACTIVO.toString());
	}

	@Override
	public List<DatosProfesionalesDTO> listarFirma(DatosProfesionalesDTO datosProfesionalesDTO) {
		// Selects FIRMA_ELECTRONICA as firma for one admProfSaludGralId, concatenated unquoted. A
		// null id is written as the text null.
		String QRY_FIRMA = "SELECT " + "lf.ADM_PROF_SALUD_GRAL_ID as admProfSaludGralId, "
				+ "lf.FIRMA_ELECTRONICA as firma " + "FROM adm_personal_datos lf "
				+ "WHERE lf.ADM_PROF_SALUD_GRAL_ID = " + datosProfesionalesDTO.getAdmProfSaludGralId();
		return datosProfesionalesDAOMyBatisAdmin.listarFirma(QRY_FIRMA);

	}

	@Override
	public List<ProfEspecialidadesDTO> obtenerServiciosEspecialidadEmpleadobyidGral(Integer admProfSaludGralId) {
		return datosProfesionalesDAOMyBatisAdmin.obtenerServiciosEspecialidadEmpleadobyidGral(admProfSaludGralId);
	}
}
