/*
 * Looks up a staff member's licence records through a MyBatis mapper: one method passes the staff
 * id through, the other builds SQL that turns each licence and its schooling into one text line.
 * The class also holds three public SQL strings with colon-style named parameters: a login query
 * whose left joins still return a user with no linked professional record, with null names and the
 * password aliased userpass; a list of users with activo = 1 whose inner join drops any without a
 * matching role; and a user's specialised services, matched on four key columns with basic and
 * specialty names joined by a slash.
 */
package com.talvemex.his.mdb.dao.impl;

import com.talvemex.his.mdb.dao.UsuarioDAO;
import com.talvemex.his.mdb.dao.mybatis.UsuarioDAOMyBatis;
import com.talvemex.his.mdb.dto.UserProfileDTO;
import com.talvemex.his.mdb.dto.adm.CedulaDTO;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("UsuarioDAO")
public class UsuarioDAOImpl implements UsuarioDAO {

	/**
	 * Runs both licence lookups, taking an id in one case and SQL text built here in the other.
	 */
	@Autowired
    UsuarioDAOMyBatis usuarioDAOMyBatis;


	private static final Logger logger = LoggerFactory.getLogger(UsuarioDAOImpl.class);
	
	// Consultas de verificacion de sesion
	public String SQLVALIDAUSR = 
			"SELECT "
			+ "USER_ID AS userId, username "
			+ "AS username , password "
			+ "AS userpass , ap.nombre, ap.paterno, ap.materno "
			+ " FROM adm_usuario  au "
			+ " LEFT JOIN adm_usuario_profesional aup "
			+ "ON au.user_id = aup.user_id "
			+ " LEFT JOIN adm_personal ap "
			+ "ON aup.agente_id = ap.adm_prof_salud_gral_id "
			+ " WHERE au.username = :p_username";
	
	// Listado de usuarios activos con su rol
		public String SQLLSITUSR = 
				"SELECT U.USER_ID AS userId, U.USERNAME AS username , "
				+ "  R.DESCRIPCION AS strole, R.ROLE_ID AS userole, nombre, a_paterno, a_materno, mail, telefono, extension "
				+ " FROM adm_usuario U INNER JOIN roles R ON U.ROLE_ID = R.ROLE_ID "
				+ "WHERE u.activo = 1";
		

		
		// Servicios especializados asignados a un usuario
		public String QRYCONSSERVICIOESPE =
				"SELECT catse.IDCENTRO AS idCentro  , catse.IDAREASERVICIO AS  idAreaServicio, "
			    + "catse.IDSERVICIOBASICO  AS idServicioBasico, catse.IDSERVICIOESPECIALIDAD AS idServicioEspecializado,  "
			    + "cats.SERVICIOBASICO || '/' || catse.DESCRIPCION AS descripcion  "
			    + " FROM usuarios_servicios usus , "
			    + " CATSERVICIOSBASICOS cats , "
			    + "  CATSERVICIOSESPECIALIZADOS catse "
			    + " , USUARIO usu "
			    + " WHERE usu.USERNAME = :p_userName  "
			    + " AND usus.USER_ID = usu.USER_ID "
			    + " AND usus.IDCENTRO = catse.IDCENTRO "
			    + " AND usus.IDAREASERVICIO = catse.IDAREASERVICIO "
			    + " AND usus.IDSERVICIOBASICO = catse.IDSERVICIOBASICO "
			    + " AND usus.IDSERVICIOESPECIALIDAD = catse.IDSERVICIOESPECIALIDAD "
			    + " AND cats.IDCENTRO = catse.IDCENTRO "
			    + " AND cats.IDAREASERVICIO = catse.IDAREASERVICIO "
			    + " AND cats.IDSERVICIOBASICO = catse.IDSERVICIOBASICO";

		// Metodos de DAO User
		@Override
		public List<UserProfileDTO> getUserListDTO() {
			return null;
		}

		@Override
		public List<CedulaDTO> obtenerCedulas(Integer profSaludGralId) {
			return usuarioDAOMyBatis.obtenerCedulas(profSaludGralId);
		}

		@Override
		public List<String> obtenerCedulasEscolaridad(Integer profSaludGralId) {
			
			// Each row reads Cédula Profesional, the licence number, a line break, then the
			// schooling. The filter on the personal table makes the left joins drop rows without a
			// matching staff member, and DISTINCT removes repeated lines. A null id is appended as
			// null and matches no row.
			String QRY_AltaMEdica = 
					" SELECT DISTINCT  CONCAT('C\u00e9dula Profesional ',cedula.CEDULA_PROF,'\n', cedula.ESCOLARIDAD) AS cedulaProf "
					+ " FROM adm_personal_cedula cedula "
					+ " LEFT JOIN adm_personal_datos datos "
					+ "ON cedula.ADM_PROF_SALUD_DATAPROF_ID = datos.ADM_PROF_SALUD_DATAPROF_ID "
					+ " LEFT JOIN adm_personal personal "
					+ "ON datos.ADM_PROF_SALUD_GRAL_ID = personal.ADM_PROF_SALUD_GRAL_ID "
					+ " WHERE personal.ADM_PROF_SALUD_GRAL_ID = " + profSaludGralId;
			
			return usuarioDAOMyBatis.obtenerCedulasEscolaridad(QRY_AltaMEdica);
			
		}
		
}
