/*
 * Builds SQL text for a staff directory and passes it to a MyBatis mapper that runs the given
 * string. The queries are a search by name parts or employee number, and per-person lookups of
 * cedulas, service specialties, roles, phones and e-mails keyed by the general staff id. Text
 * inputs pass through escapar before being quoted. Integer ids are appended as they are, so a null
 * id becomes the word null inside the WHERE clause. The methods share only the injected mapper.
 */
package com.talvemex.his.mdb.URG.dao.impl;

import com.talvemex.his.mdb.Core.dto.DirecctorioDTO;
import com.talvemex.his.mdb.URG.dao.DirectorioDAO;
import com.talvemex.his.mdb.dao.mybatis.URG.DirectorioDAOMyBatis;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Modulo : Urgencias
 * */

@Repository("directorioDAO")
public class DirectorioDAOImpl implements DirectorioDAO{

	/**
	 * Its obtenerListDirectorio and obtenerListMap methods receive the complete query text built
	 * below.
	 */
	@Autowired
	DirectorioDAOMyBatis directorioDAOMyBatis;

	/**
	 * escapa comillas y diagonales invertidas de un valor que se concatena en SQL
	 */
	private static String escapar(String valor) {
		// Backslashes and single quotes are both doubled, so O'Brien\ becomes O''Brien\\; null
		// comes back as null, which string concatenation then writes as the text null.
		return valor == null ? null : valor.replace("\\", "\\\\").replace("'", "''");
	}

	@Override
	public List<DirecctorioDTO> ListaBusquedaProf(DirecctorioDTO dto){
		// nombre is built as PATERNO MATERNO, NOMBRE, and the space is added only when MATERNO is
		// not null: Lopez, null, Ana gives "Lopez, Ana". The left joins keep staff who have no
		// residency year or residency specialty.
		String QRY="SELECT DISTINCT "
				+ " \tpersonal.ADM_PROF_SALUD_GRAL_ID                                                                             AS admProfGralId, "
				+ " \tCONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO) = 0, ' ', ''), IFNULL(personal.MATERNO, ''), ', ', personal.NOMBRE) AS nombre, "
				+ " \tdatos.NUMERO_EMPLEADO                                                                                       AS noEmpleado, "
				+ " \ttipoRecurso.NOMBRE                                                                                          AS tipoRecurso, "
				+ " \tpersonal.CURP                                                                                               AS curp, "
				+ " \tdatos.FLAG_PERSONAL_INTERNO                                                                                 AS personalInterno, "
				+ " \tdatos.ESTATUS, "
				+ " \tanioRecidencia.DESCRIPCION                                                                                  AS anioRecidencia, "
				+ " \tespRecidencia.ESPECIALIDAD                                                                                  AS espRecidencia"
				+ " FROM "
				+ " \tadm_personal personal "
				+ " \tINNER JOIN adm_personal_datos datos ON personal.ADM_PROF_SALUD_GRAL_ID = datos.ADM_PROF_SALUD_GRAL_ID "
				+ " \tINNER JOIN nom_cat_personal_medico tipoRecurso ON datos.TIPO_RECURSO_ID = tipoRecurso.CAT_PERSONAL_MEDICO_ID "
				+ " \tLEFT JOIN nom_cat_anio_recidencia anioRecidencia ON datos.ANIO_RESIDENCIA_ID = anioRecidencia.CAT_ANIO_RECIDENCIA_ID "
				+ " \tLEFT JOIN nom_cat_especialidades espRecidencia ON datos.ESPECIALIDAD_RESIDENCIA_ID = espRecidencia.CAT_ESPECIALIDAD_ID";
		// An employee number takes precedence. When it is set, all name fields are ignored and the
		// number is appended unquoted as an exact match.
		if(dto.getNoEmpleado() == null) {
			// With a nombre, the WHERE clause starts with it, and any given paterno or materno is
			// added with AND; each given field is a substring LIKE match.
			if(dto.getNombre() != null){
				QRY=QRY+ " WHERE ";
				QRY=QRY+ "	personal.NOMBRE LIKE '%"+escapar(dto.getNombre())+"%' ";
				if(dto.getPaterno() != null){
					QRY=QRY+ "	AND personal.PATERNO LIKE '%"+escapar(dto.getPaterno())+"%' ";
					if(dto.getMaterno() != null){
						QRY=QRY+ " AND personal.MATERNO LIKE '%"+escapar(dto.getMaterno())+"%' ";
					}
				}else{
					// With a nombre but no paterno, materno is still ANDed onto the nombre
					// condition.
					if(dto.getMaterno() != null){
						QRY=QRY+ " AND personal.MATERNO LIKE '%"+escapar(dto.getMaterno())+"%' ";
					}
				}
				
			}else {
				// Without a nombre, the first of paterno or materno that is present opens the
				// WHERE clause: only materno Ruiz yields WHERE personal.MATERNO LIKE '%Ruiz%'.
				if(dto.getPaterno() != null){
					QRY=QRY+ " WHERE ";
					QRY=QRY+ " personal.PATERNO LIKE '%"+escapar(dto.getPaterno())+"%' ";
					if(dto.getMaterno() != null){
						QRY=QRY+ " AND personal.MATERNO LIKE '%"+escapar(dto.getMaterno())+"%' ";
					}
				}else{
					// When all three name fields are also null, no WHERE clause is appended and
					// the whole directory is returned.
					if(dto.getMaterno() != null){
						QRY=QRY+ " WHERE ";
						QRY=QRY+ " personal.MATERNO LIKE '%"+escapar(dto.getMaterno())+"%' ";
					}
				}
			}
		}else {
			QRY=QRY+ " WHERE datos.NUMERO_EMPLEADO = "+dto.getNoEmpleado();
		}
		return 	directorioDAOMyBatis.obtenerListDirectorio(QRY);
	}

	@Override
	public List<Map> obtenerCedulas(Integer profSaludGralId) {
		// Returns one row per cedula of the person, with columns id, cedulaProf, secve and
		// hospital. Each row is reached through the data record, service specialty, basic service
		// and hospital, and the inner joins drop any cedula that lacks a link in that chain. Rows
		// are sorted by hospital short name, then by cedula.
		String QRY = "SELECT "
				+ "	CEDULA.ADM_PROF_SALUD_CEDULA_ID AS id, "
				+ "  CEDULA.CEDULA_PROF  AS cedulaProf, "
				+ "  SE.CVE    AS secve, "
				+ "   HSP.NOMBRE_CORTO AS hospital"
				+ " FROM "
				+ "	adm_personal_cedula CEDULA"
				+ "	INNER JOIN adm_personal_datos PDATOS ON CEDULA.ADM_PROF_SALUD_DATAPROF_ID = PDATOS.ADM_PROF_SALUD_DATAPROF_ID "
				+ "	INNER JOIN adm_personal PERSONAL  ON PDATOS.ADM_PROF_SALUD_GRAL_ID = PERSONAL.ADM_PROF_SALUD_GRAL_ID "
				+ "	INNER JOIN adm_cat_serv_especialidad SE ON CEDULA.SERV_ESPECIALIDAD_ID = SE.SERV_ESPECIALIDAD_ID "
				+ "	INNER JOIN adm_cat_serv_basico SB ON SE.SERV_BASICO_ID = SB.SERV_BASICO_ID "
				+ " INNER JOIN adm_hospital HSP ON SB.HOSPITAL_ID = HSP.HOSPITAL_ID"
				+ " WHERE "
				+ "	PERSONAL.ADM_PROF_SALUD_GRAL_ID = "+profSaludGralId 
				+ " ORDER BY "
				+ "  	HSP.NOMBRE_CORTO, "
				+ " 	CEDULA.CEDULA_PROF ";
		return directorioDAOMyBatis.obtenerListMap(QRY);
	}

	@Override
	public List<Map> obtenerCedulasUsername(String username) {

		// Uses the same chain as obtenerCedulas but starts from a login name, going from user to
		// professional link to staff, and keeps only users with ESTATUS true. Only the cedula
		// number is selected.
		String QUERY ="SELECT "
				+ "	CEDULA.CEDULA_PROF  AS cedulaProf "
				+ " FROM "
				+ "	adm_personal_cedula CEDULA "
				+ "	INNER JOIN adm_personal_datos PDATOS ON CEDULA.ADM_PROF_SALUD_DATAPROF_ID = PDATOS.ADM_PROF_SALUD_DATAPROF_ID "
				+ "	INNER JOIN adm_personal PERSONAL  ON PDATOS.ADM_PROF_SALUD_GRAL_ID = PERSONAL.ADM_PROF_SALUD_GRAL_ID "
				+ "	INNER JOIN adm_usuario_profesional USUARIOPERSONAL  ON PERSONAL.ADM_PROF_SALUD_GRAL_ID = USUARIOPERSONAL.AGENTE_ID "
				+ "	INNER JOIN adm_usuario USUARIO ON USUARIOPERSONAL.USER_ID = USUARIO.USER_ID "
				+ "	INNER JOIN adm_cat_serv_especialidad SE ON CEDULA.SERV_ESPECIALIDAD_ID = SE.SERV_ESPECIALIDAD_ID "
				+ "	INNER JOIN adm_cat_serv_basico SB ON SE.SERV_BASICO_ID = SB.SERV_BASICO_ID "
				+ " INNER JOIN adm_hospital HSP ON SB.HOSPITAL_ID = HSP.HOSPITAL_ID"
				+ " WHERE "
				+ "	USUARIO.USERNAME = '"+escapar(username) + "'"
				+ "	AND USUARIO.ESTATUS = TRUE "
				+ " ORDER BY "
				+ "  	HSP.NOMBRE_CORTO, "
				+ " 	CEDULA.CEDULA_PROF ";
		return directorioDAOMyBatis.obtenerListMap(QUERY);
	}

	@Override
	public List<Map> obtenerServEsp(Integer profSaludGralId) {
		// Lists the person's service specialties with their hospital through the same specialty,
		// basic service and hospital chain, ordered by hospital and then by specialty name.
		String QRY = "SELECT"
				+ "    perServ.PROF_SALUD_ESPECIALIDADES_ID AS id,"
				+ "    SE.NOMBRE AS nombre,"
				+ "    SE.CVE AS secve,"
				+ " 	HSP.NOMBRE_CORTO AS hospital"
				+ "  FROM"
				+ "	adm_personal_especialidades perServ"
				+ "	INNER JOIN adm_personal_datos PDATOS ON perServ.ADM_PROF_SALUD_DATAPROF_ID = PDATOS.ADM_PROF_SALUD_DATAPROF_ID"
				+ "	INNER JOIN adm_personal PERSONAL  ON PDATOS.ADM_PROF_SALUD_GRAL_ID = PERSONAL.ADM_PROF_SALUD_GRAL_ID "
				+ "	INNER JOIN adm_cat_serv_especialidad SE ON perServ.SERV_ESPECIALIDAD_ID = SE.SERV_ESPECIALIDAD_ID"
				+ "	INNER JOIN adm_cat_serv_basico SB ON SE.SERV_BASICO_ID = SB.SERV_BASICO_ID"
				+ " INNER JOIN adm_hospital HSP ON SB.HOSPITAL_ID = HSP.HOSPITAL_ID"
				+ " WHERE"
				+ "	PERSONAL.ADM_PROF_SALUD_GRAL_ID = "+profSaludGralId 
				+ " ORDER BY"
				+ " 	HSP.NOMBRE_CORTO,"
				+ "	SE.NOMBRE";
		return directorioDAOMyBatis.obtenerListMap(QRY);
	}

	@Override
	public List<Map> obtenerRoles(Integer profSaludGralId) {
		// Roles are reached through the user-professional link instead of the data record, and
		// each role's hospital comes from the role catalogue; rows are ordered by hospital and
		// then by role name.
		String QRY = "SELECT"
						+ " 	PROL.ROL_ID AS id,  "
						+ "	  CROL.NOMBRE AS nombre,"
						+ " 	HSP.NOMBRE_CORTO AS hospital"
						+ "  FROM"
						+ "	adm_personal_rol PROL"
						+ "	INNER JOIN adm_usuario_profesional USRPROF ON PROL.PROFESIONAL_ID = USRPROF.USER_PROFESIONAL_ID"
						+ " INNER JOIN adm_personal PERSONAL ON USRPROF.AGENTE_ID = PERSONAL.ADM_PROF_SALUD_GRAL_ID"
						+ "	INNER JOIN adm_cat_rol CROL ON PROL.ROL_ID = CROL.ROL_ID"
						+ "	INNER JOIN adm_hospital HSP ON CROL.HOSPITAL_ID = HSP.HOSPITAL_ID"
						+ " WHERE"
						+ "	PERSONAL.ADM_PROF_SALUD_GRAL_ID = "+profSaludGralId
						+ " ORDER BY "
						+ " 	HSP.NOMBRE_CORTO, "
						+ " 	CROL.NOMBRE";
		
		return directorioDAOMyBatis.obtenerListMap(QRY);
	}

	@Override
	public List<Map> obtenerTelefonos(Integer profSaludGralId) {
		// Only agent links with TIPO_AGENTE_ID 1 are followed. The text column joins the number
		// and its type name with a tab, so 5551234 and Celular give "5551234\t(Celular)". With no
		// ORDER BY, row order is left to the database.
		String QRY="SELECT "
						+ " 	t.TELEFONO_ID AS id, "
						+ " 	 CONCAT(t.TELEFONO , '\t(' , TT.NOMBRE ,')') AS telefonos"
						+ " FROM"
						+ " 	adm_personal p "
						+ "	INNER JOIN agente_telefono at ON at.AGENTE_ID = p.ADM_PROF_SALUD_GRAL_ID AND at.TIPO_AGENTE_ID = 1 "
						+ "	INNER JOIN telefono t ON at.TELEFONO_ID = t.TELEFONO_ID "
						+ "	INNER JOIN cat_tipo_telefono TT ON t.TIPO_TELEFONO_ID = TT.TIPO_TELEFONO_ID"
						+ " WHERE"
						+ " 	p.ADM_PROF_SALUD_GRAL_ID = "+profSaludGralId;
		return directorioDAOMyBatis.obtenerListMap(QRY);
	}

	@Override
	public List<Map> obtenerCorreos(Integer profSaludGralId) {
		// Applies the same TIPO_AGENTE_ID 1 filter as the phones and returns the id and address of
		// each linked e-mail, in no set order.
		String QRY="SELECT "
						+ " 	 c.CORREO_ID AS id,"
						+ " 	 c.CORREO AS correos"
						+ " FROM"
						+ " 	adm_personal p "
						+ "	INNER JOIN agente_correo aC ON aC.AGENTE_ID = p.ADM_PROF_SALUD_GRAL_ID AND aC.TIPO_AGENTE_ID = 1 "
						+ "	INNER JOIN correo c ON aC.CORREO_ID = c.CORREO_ID"
						+ " WHERE"
						+ " 	p.ADM_PROF_SALUD_GRAL_ID = "+profSaludGralId;
		
		return directorioDAOMyBatis.obtenerListMap(QRY);
	}


	

}
