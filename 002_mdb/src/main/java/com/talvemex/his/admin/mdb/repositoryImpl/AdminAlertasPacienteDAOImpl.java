/*
 * Manages patient alerts in adm_alertas and their per-role links in adm_alerta_rol, with each
 * public method run in a Spring transaction set at class level. One query goes through the library
 * mapper with plain parameters; the others build full SQL strings and hand them to the admin
 * mapper. Deletion is logical: the elimination methods stamp fecha_eliminacion, and every query
 * built here that reads these tables skips rows where that column is set.
 */
package com.talvemex.his.admin.mdb.repositoryImpl;

import com.talvemex.his.admin.mdb.repository.mybatis.AdminAlertasPacienteDAOMyBatisAdmin;
import com.talvemex.his.mdb.dao.AdminAlertasPacienteDAO;
import com.talvemex.his.mdb.dao.mybatis.AdminAlertasPacienteDAOMyBatis;
import com.talvemex.his.mdb.dto.AdmAlertaRolDTO;
import com.talvemex.his.mdb.dto.AdmAlertasDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

/**
 * Implementacion de la clase AdminAlertasPacienteDAOImpl para administrar las operaciones relacionadas con alertas de pacientes.
 */
@Repository("adminAlertasPacienteDAO")
@Transactional
public class AdminAlertasPacienteDAOImpl implements AdminAlertasPacienteDAO{
	
	/**
	 * Runs the SQL strings built in this class.
	 */
	@Autowired
	private AdminAlertasPacienteDAOMyBatisAdmin 	adminAlertasPacienteDAOMyBatis;

	/**
	 * Used only by obtenerAlertasCapturadas, which passes the role and event ids straight through
	 * without building any SQL here.
	 */
	@Autowired
	private AdminAlertasPacienteDAOMyBatis adminAlertasPacienteDAOMyBatisLib;

	@Override
	public List<AdmAlertasDTO> obtenerAlertasCapturadas(Integer rolId, Integer eventoId) {
		return adminAlertasPacienteDAOMyBatisLib.obtenerAlertasCapturadas(rolId, eventoId);
	}

	@Override
	public List<AdmAlertasDTO> listarAlertas(Integer hospitalId) {
		// The INNER JOIN limits results to alerts whose hospital row exists. FECHA_ELIMINACION IS
		// NULL drops alerts removed through actualizarAdmAlertasEstatus, whatever their estatus
		// value.
		String QRY_ALERTAS = 
								"SELECT"
								+" 	alerta.ALERTA_ID 			AS alertaId, "
								+" 	alerta.NOMBRE 				AS nombre, "
								+" 	alerta.ESTATUS 				AS estatus, "
								+" 	alerta.COMENTARIO 			AS comentario, "
								+" 	alerta.ICONO 				AS icono, "
								+" 	alerta.SEXO_ID 				AS sexoId, "
								+" 	alerta.FECHA_REGISTRO 		AS fechaRegistro, "
								+" 	alerta.USUARIO_REGISTRO 	AS usuarioRegistro, "
								+" 	alerta.FECHA_ELIMINACION 	AS fechaEliminacion, "
								+" 	alerta.USUARIO_ELIMINACION 	AS usuarioEliminacion, "
								+" 	alerta.INTERFAZ_CAPTURA 	AS interfazCaptura,"
								+" 	alerta.HOSPITAL_ID 			AS hospitalId"
								+" FROM"
								+" 	adm_alertas alerta"
								+" 	INNER JOIN adm_hospital hospital on alerta.HOSPITAL_ID = hospital.HOSPITAL_ID "
								+" WHERE"
								+" 	hospital.HOSPITAL_ID = "+hospitalId
								+" 	AND alerta.FECHA_ELIMINACION IS NULL ";
		
		return adminAlertasPacienteDAOMyBatis.listarAdmAlertas(QRY_ALERTAS);
	}

	@Override
	public List<Integer> listarAlertasByRoles(Integer alertaId) {
		// Returns only the ROL_ID column of the same active links that listarAdmAlertaRol returns
		// in full.
		String QRY_ALERTA_ROL = "SELECT"
									+" 	alertarRol.ROL_ID"
									+" FROM"
									+" 	adm_alerta_rol alertarRol"
									+" WHERE"
									+" 	alertarRol.ALERTA_ID = "+alertaId
									+"	AND alertarRol.FECHA_ELIMINACION IS NULL ";
		
		return adminAlertasPacienteDAOMyBatis.listarAdmAlertaRolRolId(QRY_ALERTA_ROL);
	}

	@Override
	public List<AdmAlertaRolDTO> listarAdmAlertaRol(Integer alertaId) {
		String QRY_ALERTA_ROL = "SELECT"
									+" 	alertarRol.ALERTA_ROL_ID	AS alertaRolId, "
									+" 	alertarRol.ALERTA_ID 		AS alertaId, "
									+" 	alertarRol.ROL_ID 			AS rolId, "
									+" 	alertarRol.CAPTURA 			AS captura, "
									+" 	alertarRol.CONSULTA 		AS consulta"
									+" FROM"
									+" 	adm_alerta_rol alertarRol"
									+" WHERE"
									+" 	alertarRol.ALERTA_ID = "+alertaId
									+"	AND alertarRol.FECHA_ELIMINACION IS NULL";
		return adminAlertasPacienteDAOMyBatis.listarAdmAlertaRol(QRY_ALERTA_ROL);
	}

	@Override
	public Integer obtenerAlertaRolId(Integer alertaId, Integer rolId) {
		// Finds the active link for one alert and role pair. A link removed by
		// actualizarAdmAlertaRolEliminacion is not found.
		String QRY_ALERTA_ROL = "SELECT"
									+" 	alertarRol.ALERTA_ROL_ID"
									+" FROM"
									+" 	adm_alerta_rol alertarRol"
									+" WHERE"
									+" 	alertarRol.ALERTA_ID = "+alertaId
									+" 	AND alertarRol.ROL_ID = "+rolId
									+" 	AND alertarRol.FECHA_ELIMINACION IS NULL ";
		return adminAlertasPacienteDAOMyBatis.obtenerAdmAlertaRolId(QRY_ALERTA_ROL);
	}

	@Override
	public Integer guardarAdmAlertas(AdmAlertasDTO admAlertasDTO) {
		
		// Text columns get their quotes here because escaparTexto adds none. Estatus, sexo_id and
		// hospital_id go in unquoted, and fecha_registro comes from the database clock.
		String QRY = "INSERT INTO"
				+" 	adm_alertas"
				+" 		(nombre,"
				+" 		estatus,"
				+" 		comentario,"
				+" 		icono,"
				+" 		sexo_id,"
				+" 		hospital_id,"
				+" 		fecha_registro,"
				+" 		usuario_registro,"
				+" 		interfaz_captura)"
				+" VALUES"
				+" 	('"+escaparTexto(admAlertasDTO.getNombre())+"'," 
				+" 	"+admAlertasDTO.getEstatus() 
				+", 	"+admAlertasDTO.getComentario()
				+", 	'"+escaparTexto(admAlertasDTO.getIcono())+"'"
				+", 	"+admAlertasDTO.getSexoId()
				+", 	"+admAlertasDTO.getHospitalId()
				+", 	NOW()"
				+", 	'"+escaparTexto(admAlertasDTO.getUsuarioRegistro())+"'"
				+", 	'"+escaparTexto(admAlertasDTO.getInterfazCaptura())+"')";
		
		return adminAlertasPacienteDAOMyBatis.guardarEntidad(QRY);
	}

	@Override
	public Integer actualizarAdmAlertas(AdmAlertasDTO admAlertasDTO) {
		
		// Each edit rewrites fecha_registro and usuario_registro with the current time and editor,
		// so those columns hold the last change rather than the creation. Hospital_id and the
		// elimination columns are untouched.
		String QRY = "UPDATE"
				+" 	adm_alertas"
				+" SET"
				+" 	nombre='"+escaparTexto(admAlertasDTO.getNombre())+"'"
				+", 	estatus="+ admAlertasDTO.getEstatus()
				+", 	comentario="+admAlertasDTO.getComentario()
				+", 	icono='"+escaparTexto(admAlertasDTO.getIcono())+"'"
				+", 	sexo_id="+admAlertasDTO.getSexoId()
				+", 	fecha_registro=NOW()"
				+", 	usuario_registro='"+escaparTexto(admAlertasDTO.getUsuarioRegistro())+"'"
				+", 	interfaz_captura='"+escaparTexto(admAlertasDTO.getInterfazCaptura())+"'"
				+" WHERE"
				+" 	alerta_id="+admAlertasDTO.getAlertaId();
		
		return adminAlertasPacienteDAOMyBatis.actualizarEntidad(QRY);
	}

	@Override
	public Integer actualizarAdmAlertasEstatus(AdmAlertasDTO admAlertasDTO) {
		
		// Stamps the elimination date and user as well as estatus, which hides the alert from
		// listarAlertas whatever estatus is set to.
		String QRY = "UPDATE"
				+" 	adm_alertas"
				+" SET"
				+" 	estatus="+ admAlertasDTO.getEstatus()
				+", 	fecha_eliminacion=NOW()"
				+", 	usuario_eliminacion='"+escaparTexto(admAlertasDTO.getUsuarioEliminacion())+"'"
				+" WHERE"
				+" 	alerta_id="+admAlertasDTO.getAlertaId();
		
		return adminAlertasPacienteDAOMyBatis.actualizarEntidad(QRY);
	}

	@Override
	public Integer guardarAdmAlertaRol(AdmAlertaRolDTO admAlertaRolDTO) {
		
		// Links an alert to a role with its captura and consulta flags. No check for an existing
		// active link for the same pair is made here; obtenerAlertaRolId can find one.
		String QRY = "INSERT INTO"
				+" 	adm_alerta_rol"
				+" 		(alerta_id,"
				+" 		rol_id,"
				+" 		fecha_registro,"
				+" 		usuario_registro,"
				+" 		captura,"
				+" 		consulta)"
				+" VALUES"
				+"	("+admAlertaRolDTO.getAlertaId()
				+", 	"+admAlertaRolDTO.getRolId()
				+", 	NOW()"
				+", 	'"+escaparTexto(admAlertaRolDTO.getUsuarioRegistro())+"'"
				+", 	"+admAlertaRolDTO.getCaptura() 
				+", 	"+admAlertaRolDTO.getConsulta()+");";
		
		return adminAlertasPacienteDAOMyBatis.guardarEntidad(QRY);
	}

	@Override
	public Integer actualizarAdmAlertaRol(AdmAlertaRolDTO admAlertasRolDTO) {
		// Changes only the two flags of one link, found by its own id, and leaves its elimination
		// state as it is.
		String QRY = "UPDATE"
				+" 	adm_alerta_rol"
				+" SET"
				+" 	captura="+ admAlertasRolDTO.getCaptura()
				+", 	consulta="+ admAlertasRolDTO.getConsulta()
				+" WHERE"
				+" 	alerta_rol_id="+admAlertasRolDTO.getAlertaRolId();
		
		return adminAlertasPacienteDAOMyBatis.actualizarEntidad(QRY);
	}
	
	@Override
	public Integer actualizarAdmAlertaRolEliminacion(AdmAlertaRolDTO admAlertasRolDTO) {
		// Logical removal of one link: the row stays, but it drops out of the three adm_alerta_rol
		// queries above.
		String QRY = "UPDATE"
				+" 	adm_alerta_rol"
				+" SET"
				+" 	fecha_eliminacion=NOW()"
				+", 	usuario_eliminacion='"+escaparTexto(admAlertasRolDTO.getUsuarioEliminacion())+"'"
				+" WHERE"
				+" 	alerta_rol_id="+admAlertasRolDTO.getAlertaRolId();
		
		return adminAlertasPacienteDAOMyBatis.actualizarEntidad(QRY);
	}

	/**
	 * Doubles backslashes and single quotes but adds no surrounding quotes, so callers must wrap
	 * the result; a'b becomes a''b. A null value becomes the text null, which inside the callers'
	 * quotes is stored as that word rather than as SQL NULL.
	 */
	private static String escaparTexto(Object valor) {
		return String.valueOf(valor).replace("\\", "\\\\").replace("'", "''");
	}

}
