/*
 * Builds a report header for the signed-in user. It reads the username from the Spring Security
 * context, resolves that user's role id, and composes an SQL query that returns the address and
 * contact details of the hospital tied to that role. A MyBatis mapper executes the query text, and
 * the class-level @Transactional runs each call in a transaction.
 */
package com.talvemex.his.admin.mdb.repositoryImpl;

import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.admin.mdb.repository.ReportesDAO;
import com.talvemex.his.mdb.Core.dto.ReporteDatosHospitalDTO;
import com.talvemex.his.mdb.dao.mybatis.ReportesDAOmybatis;
import com.talvemex.his.mdb.util.SecurityUtil;

import javax.annotation.Resource;

import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository("reportesDAO")
@Transactional
public class ReportesDAOImpl implements ReportesDAO {

	@Resource
	private HospitalDAO hospitalDAO;

	@Resource
	private ReportesDAOmybatis reportesDAOmybatis;

	/**
	 * Obtiene los Datos del hospital activo de la sesion
	 * 
	 * @return ReporteDatosHospitalDTO con los datos del hospital activo
	 */
	@Override
	public ReporteDatosHospitalDTO obtenerDatosHospitalUsuarioActivo() {
		// This needs an authenticated request: with no Authentication in the context, getName is
		// called on null and throws a NullPointerException.
		String usuario = SecurityContextHolder.getContext().getAuthentication().getName();
		// SecurityUtil must return a numeric string, or Integer.valueOf throws
		// NumberFormatException. The parsed id limits the query to that single role.
		int idRol = Integer.valueOf((new SecurityUtil()).getRole(usuario));
		// se escapan las comillas del usuario porque va dentro de un literal SQL
		String usuarioSql = usuario.replace("\\", "\\\\").replace("'", "''");
		
		// Backslashes are doubled before quotes, so a name like a\b'c becomes a\\b''c inside the
		// literal, while the numeric role id is appended unquoted. IFNULL turns missing text
		// columns into empty strings. calle, localidad, municipio and asentamiento are recased
		// with the first letter upper and the rest lower, so CENTRO becomes Centro. telefono
		// becomes (LADA) TELEFONO only when TELEFONO is not null, and CONCAT yields NULL if LADA
		// is null.
		String DATOS_HOSPITAL_ACTIVO = "SELECT "
				+ "  hsp.HOSPITAL_ID AS hospitalId, "
				+ "  IFNULL(hsp.NOMBRE,'') AS nombre, "
				+ "  IFNULL(hsp.NOMBRE_CORTO,'') AS nombreCorto, "
				+ "  IFNULL(CONCAT(UCASE(SUBSTRING(hsp.CALLE,1,1)),LCASE(SUBSTRING(hsp.CALLE,2))),'') AS calle, "
				+ "  IFNULL(hsp.NO_INT,'') AS numeroInterior, "
				+ "  IFNULL(hsp.NO_INT_LETRA,'') AS numeroInteriorLetra, "
				+ "  IFNULL(hsp.NO_EXT,'') AS numeroExterior, "
				+ "  IFNULL(hsp.NO_EXT_LETRA,'') AS numeroExteriorLetra, "
				+ "  IFNULL(hsp.CORREO,'') AS correo, "
				+ "  IFNULL(hsp.CLUE_ID,'') AS clues, "
				+ "  IFNULL(CONCAT(UCASE(SUBSTRING(loc.DESCRIPCION,1,1)),LCASE(SUBSTRING(loc.DESCRIPCION,2))),'') AS localidad, "
				+ "  IFNULL(CONCAT(UCASE(SUBSTRING(mun.DESCRIPCION,1,1)),LCASE(SUBSTRING(mun.DESCRIPCION,2))),'') AS municipio, "
				+ "  IFNULL(CONCAT(UCASE(SUBSTRING(hsp.NOMBRE_ASENTAMIENTO,1,1)),LCASE(SUBSTRING(hsp.NOMBRE_ASENTAMIENTO,2))),'') AS asentamiento, "
				+ "  IFNULL(ent.DESCRIPCION,'') AS estado, "
				+ "  IFNULL(pai.COD_OFICIAL,'') AS pais, "
				+ "  IFNULL(hsp.CP_CVE,'') AS codigoPostal, "
				+ "  IFNULL(hsp.LICENCIA_SANITARIA,'') AS licenciaSanitaria, "
				+ "  IF(ISNULL(hsp.TELEFONO) = 0, CONCAT('(', hsp.LADA, ') ', hsp.TELEFONO), '') AS telefono "
				+ "  FROM adm_personal_rol prf "
				+ "  LEFT JOIN adm_cat_rol rol ON prf.ROL_ID = rol.ROL_ID "
				+ "  LEFT JOIN adm_hospital hsp ON rol.HOSPITAL_ID = hsp.HOSPITAL_ID "
				+ "  LEFT JOIN adm_usuario_profesional upr ON prf.PROFESIONAL_ID = upr.PERSONAL_ID "
				+ "  LEFT JOIN adm_usuario usr ON upr.USER_ID = usr.USER_ID "
				+ "  LEFT JOIN nom_cat_localidad loc ON hsp.LOCALIDAD_CVE = loc.CVE_LOC AND loc.CVE_ENT = hsp.ESTADO_CVE AND hsp.MUNICIPIO_CVE = loc.CVE_MUN "
				+ "  LEFT JOIN nom_cat_municipio mun ON hsp.MUNICIPIO_CVE = mun.CVE_MUN AND hsp.ESTADO_CVE = mun.CVE_ENT "
				+ "  LEFT JOIN nom_cat_entidades ent ON hsp.ESTADO_CVE = ent.CVE "
				+ "  LEFT JOIN nom_cat_paises pai ON ent.PAIS_ID = pai.PAIS_ID "
				+ "  WHERE usr.USERNAME = '"+usuarioSql+"' AND rol.ROL_ID = "+idRol;

		
		// The finished query text is passed to the mapper to execute, and its single DTO result is
		// returned without further checks.
		ReporteDatosHospitalDTO o = reportesDAOmybatis.ObtenerDatosHospitalUsuarioActivo(DATOS_HOSPITAL_ACTIVO);
		return o;

	
	}

}
