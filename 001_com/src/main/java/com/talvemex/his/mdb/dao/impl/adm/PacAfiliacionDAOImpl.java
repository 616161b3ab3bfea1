/*
 * Returns a patient's affiliation records by passing the patient id straight to
 * PacAfiliacionDAOMyBatis. The mapper's list is returned as is, with no filtering or checks here.
 */
package com.talvemex.his.mdb.dao.impl.adm;

import com.talvemex.his.mdb.dao.adm.PacAfiliacionDAO;
import com.talvemex.his.mdb.dao.mybatis.PacAfiliacionDAOMyBatis;
import com.talvemex.his.mdb.dto.adm.PacAfiliacionDTO;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("pacAfiliacionDAO")
public class PacAfiliacionDAOImpl implements PacAfiliacionDAO {

	private static final Logger logger = LoggerFactory.getLogger(PacAfiliacionDAOImpl.class);
	
	@Autowired
	private PacAfiliacionDAOMyBatis pacAfiliacionDAOMyBatis;
	
	@Override
	public List<PacAfiliacionDTO> obtenerAfiliacionXPaciente(Integer pacienteId) {
		
		return pacAfiliacionDAOMyBatis.obtenerAfiliacionXPaciente(pacienteId);
	}
	
}
