/*
 * Answers permission questions for admin users, whose rights per hospital are kept in
 * admin_permisos as a string read one character at a time by position. Some methods pass ids
 * straight to the MyBatis mapper and others build the SQL here. The pass-through methods turn a
 * NoResultException into a null result.
 */
package com.talvemex.his.admin.mdb.repositoryImpl;

import com.talvemex.his.admin.mdb.model.dto.UsuarioAdminDTO;
import com.talvemex.his.admin.mdb.repository.AdminPermisosDAO;
import com.talvemex.his.admin.mdb.repository.mybatis.AdminPermisosDAOMyBAtis;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.persistence.NoResultException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository("AdminPermisosDAO")
@Transactional
public class AdminPermisosDAOImpl implements AdminPermisosDAO{

	@Autowired
	private AdminPermisosDAOMyBAtis					adminPermisosDAOMyBAtis;
	
	@Override
	public List listarPermisosByUsuario(Integer usuarioId) {
		
		try {
			return adminPermisosDAOMyBAtis.listarPermisosByUsuario(usuarioId);
		} catch (NoResultException e) {
			return null;
		}
	}
	
	@Override
	public List listarPermisosByUsuarioMyBatis(Integer usuarioId) {
		
		// Both INNER JOINs drop permission rows whose hospital or admin user no longer exists.
		// nombreCompletoUsuario puts the two surnames before the name.
		String query = "SELECT\n" + 
				"	permisos.admin_permisos_admin_id AS adminPermisosAdminId,\n" + 
				"	permisos.permisos AS permisos,\n" + 
				"	permisos.hospital_id AS hospitalId,\n" + 
				"	permisos.usuario_admin_id AS usuarioAdminId,\n" + 
				"	hospital.nombre AS nombreHospital,\n" + 
				"	CONCAT(usuario.primer_apellido_admin, ' ', usuario.segundo_apellido_admin, ' ', usuario.nombre_admin) AS nombreCompletoUsuario\n" + 
				"FROM\n" + 
				"	admin_permisos permisos\n" + 
				"INNER JOIN adm_hospital hospital ON\n" + 
				"	permisos.hospital_id = hospital.hospital_id \n" + 
				"INNER JOIN admin_usuario usuario ON\n" + 
				"	permisos.usuario_admin_id = usuario.usuario_admin_id \n" + 
				"WHERE\n" + 
				"	permisos.usuario_admin_id = "+usuarioId;
		
		return adminPermisosDAOMyBAtis.listarPermisosByUsuarioMyBatis(query);
	}

	@Override
	public Map<String, Object> listarPermisosUsuarioHospital(Integer usuarioId, Integer hospitalId) {
		
		try {
			Map<String, Object>  permisos = adminPermisosDAOMyBAtis.listarPermisosUsuarioHospital(usuarioId, hospitalId);
			return permisos;
		} catch (NoResultException e) {
			return null;
		}
	}

	@Override
	public Boolean validarPermisoMyBatis(UsuarioAdminDTO usuario, Integer posicion, Integer hospitalId) {
		
		
		try {
			// A root value of 1 grants every position in every hospital without touching the
			// database.
			if(usuario.getRoot() == 1) {
				return true;
			}
			
			// SUBSTR en SQL cuenta desde 1
			String QRY_VALIDA_PERMISO = "SELECT"
					                  + " SUBSTR(adminPermisos.PERMISOS, " + (posicion + 1)  +  ", 1)"
									  + " FROM"
									  + " admin_permisos adminPermisos"
									  + " WHERE"
									  + " adminPermisos.USUARIO_ADMIN_ID = " + usuario.getUsuarioAdminId()
									  + " AND adminPermisos.HOSPITAL_ID = " + hospitalId;
			 // A null from the mapper gives false. Otherwise the permission is granted only when
			 // the returned value equals 1.
			 return Optional.ofNullable(adminPermisosDAOMyBAtis.obtenerPermisos(QRY_VALIDA_PERMISO))
					 .map(permiso -> permiso == 1).orElse(false);
		} catch (NoResultException e) {
			// Unlike the null-result case, a NoResultException yields null rather than false, so
			// callers that unbox the Boolean need to allow for it.
			return null;
		}
		
	}

}
