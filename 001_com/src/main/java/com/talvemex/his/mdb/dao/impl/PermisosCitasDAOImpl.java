/*
 * Manages appointment permission rows that tie one adm_prof_salud_gral_id and serv_especialidad_id
 * pair to a second pair, scoped by hospital_id and switched by estatus. Each method builds its SQL
 * as a string, appends ids directly and escapes only usuarioRegistro. The string then goes to the
 * matching MyBatis mapper method for execution. Reads return DTO lists filled from column aliases
 * and have no try block, so their errors reach the caller. Writes return an int, which is 0 when
 * an exception was caught and logged.
 */
package com.talvemex.his.mdb.dao.impl;

import com.talvemex.his.mdb.dao.PermisosCitasDAO;
import com.talvemex.his.mdb.dao.mybatis.PermisosCitasDAOmybatis;
import com.talvemex.his.mdb.dto.PermisosCitasDTO;
import com.talvemex.his.mdb.dto.PermisosDTO;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository(value = "PermisosCitasDAO")
public class PermisosCitasDAOImpl implements PermisosCitasDAO {

	/**
	 * The logger is keyed on the interface class, so these entries appear under PermisosCitasDAO.
	 */
	private static final Logger logger = LoggerFactory.getLogger(PermisosCitasDAO.class);
	
	@Autowired
	PermisosCitasDAOmybatis permisosCitasDAOmybatis;
	
	@Override
	public List<PermisosCitasDTO> listarPermisosByProf(int profGralId){
		
		 // Returns the rows where the given id is on the first side and ESTATUS equals 1, exposing
		 // only the row id and the second-side ids. The aliases name the DTO properties that
		 // receive them.
		 String QRY_LISTAR_PERMISOS_BY_PROF = 	"SELECT " +
				 								" 	permisos.PERMISOS_CITAS_ID       AS permisosCitasId," +
				 								" 	permisos.ADM_PROF_SALUD_GRAL_ID2 AS admProfSaludGralByAdmProfSaludGralId2, " +
				 								" 	permisos.SERV_ESPECIALIDAD_ID2   AS catServEspecialidadByServEspecialidadId2 " +
				 								" FROM" +
				 								" 	permisos_citas permisos" +
				 								" WHERE" +
				 								" 	permisos.ADM_PROF_SALUD_GRAL_ID = " + profGralId +
				 								" AND permisos.ESTATUS = 1";
		 return permisosCitasDAOmybatis.ListarPermisosByProf(QRY_LISTAR_PERMISOS_BY_PROF);
	}

	@Override
	public int guardarPermisosCitas(PermisosCitasDTO permisosCitas) {
		// The pattern is date-only, so any time of day in fechaRegistro is dropped before the
		// insert. A new instance per call keeps this formatter out of the shared singleton bean,
		// because SimpleDateFormat keeps mutable state.
		DateFormat date = new SimpleDateFormat("yyyy-MM-dd");
		// The primary key comes from the DTO rather than being generated, and tipo_consulta_id is
		// always written as NULL. Every value is quoted, numbers included, and usuarioRegistro is
		// the only one with quotes and backslashes doubled. The string is built before the try, so
		// a null fechaRegistro throws to the caller.
		String QRY_GUARDAR_PERMISOS_CITAS = "INSERT INTO " +
											" 	permisos_citas " +
											"		(permisos_citas_id, " +
											"		adm_prof_salud_gral_id, " +
											"		serv_especialidad_id, " +
											"		adm_prof_salud_gral_id2, " +
											"		serv_especialidad_id2, " +
											"		tipo_consulta_id, " +
											"		usuario_registro, " +
											"		fecha_registro, " +
											"		estatus, " +
											"		hospital_id) "  +
											" VALUES  " +
											"	('" + permisosCitas.getPermisosCitasId() + "',  " +
											"	'" + permisosCitas.getAdmProfSaludGralByAdmProfSaludGralId() + "',  " +
											"	'" + permisosCitas.getCatServEspecialidadByServEspecialidadId() + "',  " +
											"	'" + permisosCitas.getAdmProfSaludGralByAdmProfSaludGralId2() + "',  " +
											"	'" + permisosCitas.getCatServEspecialidadByServEspecialidadId2() + "',  " +
											"	NULL,  " +
											"	'" + String.valueOf(permisosCitas.getUsuarioRegistro()).replace("\\", "\\\\").replace("'", "''") + "',  " +
											"	'" + date.format(permisosCitas.getFechaRegistro()) + "',  " +
											"	'" + permisosCitas.getEstatus() + "',  " +
											"	'" + permisosCitas.getHospitalId() + "')";
		int exito = 0;
		try {
			
			// Unlike the delete and update methods, this ignores the mapper's result and returns 1
			// whenever the call does not throw.
			permisosCitasDAOmybatis.GuardarPermisosCitas(QRY_GUARDAR_PERMISOS_CITAS);
			logger.info("########### permiso Cita guardada");
			exito=1;
			
		} catch (Exception e) {
			logger.info("########### Ocurrio un error al guardar elpermiso Cita", e);
			exito = 0;
		}
		
		return exito;
	
	}

	@Override
	public int eliminarPermisosCitas(PermisosCitasDTO permisosCitasDTO) {

		int exito = 0;
		// Deletes by permisos_citas_id, with the id quoted, and returns the mapper's count. On
		// error the full exception is logged at error level and the method returns 0.
		String QRY_ELIMINAR_PERMISOS_CITAS  = " DELETE   FROM " +
											  " 	permisos_citas " +
											  " WHERE " +
											  " 	permisos_citas_id = '" + permisosCitasDTO.getPermisosCitasId() + "'";
		
		try {

			exito = permisosCitasDAOmybatis.EliminarPermisosCitas(QRY_ELIMINAR_PERMISOS_CITAS);
			logger.debug("########### SE A BORRADO EL PERMISO DE LA CITA");

		} catch (Exception e) {
			e.getMessage();
			logger.error("########### ERROR AL BORRAR EL PERMISO DE LA CITA: " + e.getMessage(), e);
			exito = 0;
		}
		return exito;
	}
	
	@Override
	public List<PermisosDTO> obtenerPermisoCita(Integer hospitalId) {

		// Lists every permission of one hospital with names for display. adm_personal and
		// adm_cat_serv_especialidad are each joined twice, with alias 1 for the first side and 2
		// for the second, so a row missing any of the four matches is left out.
		String QRY_OBTENER_PERMISO_CITA = " select " + 
										  " 	pc.PERMISOS_CITAS_ID as permisosCitasId, " + 
										  " 	pc.ESTATUS as estatus, " + 
										  " 	ap1.NOMBRE as nombreUsuario, " + 
										  " 	ap1.PATERNO as paternoUsuario, " + 
										  " 	ap1.MATERNO as maternoUsuario, " + 
										  " 	ap1.ADM_PROF_SALUD_GRAL_ID as profId, " + 
										  " 	ap2.NOMBRE as nombreProf, " + 
										  " 	ap2.PATERNO as paternoProf, " + 
										  " 	ap2.MATERNO as maternoProf, " + 
										  " 	ap2.ADM_PROF_SALUD_GRAL_ID as prof2Id, " + 
										  " 	acse1.NOMBRE as catServEspecialidadByServEspecialidadId, " + 
										  " 	acse1.SERV_ESPECIALIDAD_ID as servId, " + 
										  " 	acse2.NOMBRE as catServEspecialidadByServEspecialidadId2, " + 
										  " 	acse2.SERV_ESPECIALIDAD_ID as serv2Id " + 
										  " from " + 
										  " 	permisos_citas pc " + 
										  " inner join  " + 
										  "		adm_personal ap1" + 
										  "	 		on pc.ADM_PROF_SALUD_GRAL_ID = ap1.ADM_PROF_SALUD_GRAL_ID " + 
										  " inner join " + 
										  "		adm_personal ap2 " + 
										  "			on pc.ADM_PROF_SALUD_GRAL_ID2 = ap2.ADM_PROF_SALUD_GRAL_ID " + 
										  " inner join " + 
										  "		adm_cat_serv_especialidad acse1" + 
										  "	 		on pc.SERV_ESPECIALIDAD_ID = acse1.SERV_ESPECIALIDAD_ID " + 
										  " inner join " + 
										  "		adm_cat_serv_especialidad acse2" +
										  "			on pc.SERV_ESPECIALIDAD_ID2 = acse2.SERV_ESPECIALIDAD_ID " + 
										  " where " + 
										  " 	pc.HOSPITAL_ID = " + hospitalId;
		
		return permisosCitasDAOmybatis.ObtenerPermisoCita(QRY_OBTENER_PERMISO_CITA);
	
	}

	@Override
	public List<PermisosCitasDTO> obtenerPermisosCitasByidpermisoscitas(PermisosCitasDTO permisosCitasDTO) {

		// Fetches one permission by id but returns a list, which is empty when the id matches
		// nothing or any inner join fails. It selects ids from the joined tables rather than
		// names, so the result can be fed back into modificarPermisosCitas.
		String QRY_OBTENER_PERMISOS_CITAS_BY_ID_PERMISOS_CITAS = " select " + 
														   		 " 	pc.PERMISOS_CITAS_ID as permisosCitasId, " + 
														   		 " 	pc.ESTATUS as estatus, " + 
														   		 " 	ap1.ADM_PROF_SALUD_GRAL_ID as admProfSaludGralByAdmProfSaludGralId, " + 
														   		 " 	ap2.ADM_PROF_SALUD_GRAL_ID as admProfSaludGralByAdmProfSaludGralId2, " + 
														   		 " 	acse1.SERV_ESPECIALIDAD_ID as catServEspecialidadByServEspecialidadId, " + 
														   		 " 	acse2.SERV_ESPECIALIDAD_ID as catServEspecialidadByServEspecialidadId2 " + 
														   		 " from " + 
														   		 " 	permisos_citas pc " + 
														   		 " inner join  " + 
														   		 "		adm_personal ap1" + 
														   	  	 "			on pc.ADM_PROF_SALUD_GRAL_ID=ap1.ADM_PROF_SALUD_GRAL_ID " + 
														   		 " inner join " + 
														   		 "		adm_personal ap2 " + 
														   		 "  		on pc.ADM_PROF_SALUD_GRAL_ID2=ap2.ADM_PROF_SALUD_GRAL_ID " + 
														   		 " inner join " + 
														   		 "		adm_cat_serv_especialidad acse1" + 
														   		 "			on pc.SERV_ESPECIALIDAD_ID=acse1.SERV_ESPECIALIDAD_ID " + 
														   		 " inner join " + 
														   		 "		adm_cat_serv_especialidad acse2" +			                           
														   		 " 			on pc.SERV_ESPECIALIDAD_ID2=acse2.SERV_ESPECIALIDAD_ID " + 
														   		 " where " + 
														   		 " 	pc.PERMISOS_CITAS_ID = " + permisosCitasDTO.getPermisosCitasId();	
		return permisosCitasDAOmybatis.ObtenerPermisosCitasByidpermisoscitas(QRY_OBTENER_PERMISOS_CITAS_BY_ID_PERMISOS_CITAS);
	}

	@Override
	public int modificarPermisosCitas(PermisosCitasDTO permisosCitasDTO) {

		int exito = 0;
		// Overwrites both id pairs, estatus and hospital_id of one row, using unquoted values. A
		// getter that returns null is written as the word null, which SQL reads as NULL.
		String QRY_MODIFICAR_PERMISOS_CITAS = " UPDATE " +
											  " 	permisos_citas  " +
											  " SET " +
											  " 	adm_prof_salud_gral_id = " + permisosCitasDTO.getAdmProfSaludGralByAdmProfSaludGralId() + ", " +
											  " 	adm_prof_salud_gral_id2 = " + permisosCitasDTO.getAdmProfSaludGralByAdmProfSaludGralId2() + ", " +
											  " 	serv_especialidad_id = " + permisosCitasDTO.getCatServEspecialidadByServEspecialidadId() + ", " +
											  " 	serv_especialidad_id2 = " + permisosCitasDTO.getCatServEspecialidadByServEspecialidadId2() + ", " +
											  " 	estatus = " + permisosCitasDTO.getEstatus() + ", " +
											  " 	hospital_id = " + permisosCitasDTO.getHospitalId() + " " +
											  " WHERE " +
											  " 	permisos_citas_id = " + permisosCitasDTO.getPermisosCitasId();
		try {
			exito = permisosCitasDAOmybatis.ModificarPermisosCitas(QRY_MODIFICAR_PERMISOS_CITAS);
			logger.info("########### permiso Cita modificado");
			
		} catch (Exception e) {
			logger.info("########### Ocurrio un error modificar elpermiso Cita", e); 
			exito = 0;
		}
		
		return exito;
	}

	@Override
	public int activardesactivarpermisocitas(PermisosCitasDTO permisosCitasDTO) {
		
		int exito = 0;
		// Changes only estatus of one row. The mapper's return value is passed back, or 0 when the
		// call throws.
		String QRY_ACTIVAR_DESACTIVAR_PERMISOS_CITAS =  " UPDATE " +
														" 	permisos_citas  " +
														" SET " +
														" 	estatus = " + permisosCitasDTO.getEstatus() + " " +
														" WHERE " +
														" 	permisos_citas_id = " + permisosCitasDTO.getPermisosCitasId();
		try {
			exito = permisosCitasDAOmybatis.activardesactivarpermisocitas(QRY_ACTIVAR_DESACTIVAR_PERMISOS_CITAS);
			logger.info("########### permiso Cita modificado");
			
		} catch (Exception e) {
			logger.info("########### Ocurrio un error modificar elpermiso Cita", e); 
			exito = 0;
		}
		
		return exito;
	}

}
