/*
 * Reads a professional's role data through two MyBatis mappers, one taking an SQL string built
 * here and the other taking a username directly. obtenerHospitalesUsuarioActivos assembles the
 * full query text and hands it to the admin mapper to execute.
 */
package com.talvemex.his.admin.mdb.repositoryImpl;

import com.talvemex.his.admin.mdb.repository.ProfesionalRolDAO;
import com.talvemex.his.admin.mdb.repository.mybatis.ProfesionalRolDAOMyBatisAdmin;
import com.talvemex.his.mdb.dao.mybatis.ProfesionalRolDAOMyBatis;
import com.talvemex.his.mdb.dto.adm.ProfesionalRolDTO;
import com.talvemex.his.mdb.dto.adm.UsuarioProfecionalDTO;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("profesionalRolDAO")
public class ProfesionalRolDAOImpl implements ProfesionalRolDAO {

	private static final Logger logger = LoggerFactory.getLogger(ProfesionalRolDAOImpl.class);
	
	@Autowired
	ProfesionalRolDAOMyBatis profesionalRolDAOMyBatis;
	
	@Autowired
	ProfesionalRolDAOMyBatisAdmin profesionalRolDAOMyBatisAdmin;
	
	@Override
	public List<ProfesionalRolDTO> obtenerHospitalesUsuarioActivos(ProfesionalRolDTO dto) {
		// The professional id is concatenated into the WHERE clause as text. Requiring
		// hospital.ESTATUS and rol.ESTATUS to be 1 also drops rows where a LEFT JOIN found no
		// match, since those columns are then NULL. GROUP BY merges several active roles in one
		// hospital, so two roles at hospital 5 yield a single row for 5.
		String query = "SELECT \t"
						+ "hospital.HOSPITAL_ID AS idHospital, \t"
						+ "hospital.NOMBRE AS nombreHospital "
						+ "FROM adm_personal_rol pRol "
						+ "LEFT JOIN  adm_cat_rol rol ON pRol.ROL_ID = rol.ROL_ID "
						+ "LEFT JOIN nom_cat_perfil perfil ON rol.PERFIL_ID = perfil.PERFIL_ID "
						+ "LEFT JOIN adm_hospital hospital ON rol.HOSPITAL_ID = hospital.HOSPITAL_ID "
						+ "WHERE pRol.PROFESIONAL_ID = " + dto.getIdProfesional() + " AND hospital.ESTATUS = 1 AND rol.ESTATUS = 1 "
						+ "GROUP BY hospital.HOSPITAL_ID, hospital.NOMBRE"; 

		
		List<ProfesionalRolDTO> lista = profesionalRolDAOMyBatisAdmin.obtenerHospitalesUsuarioActivos(query);
		return lista;
	}

	@Override
	public UsuarioProfecionalDTO obtenerXUsername(String username) {
		// This is a plain pass-through to the general mapper, and no query text is built for this
		// lookup.
		return profesionalRolDAOMyBatis.obtenerXUsername(username);
	}
}
