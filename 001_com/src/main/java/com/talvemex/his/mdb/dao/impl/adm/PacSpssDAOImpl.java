/*
 * Returns a patient's records by passing the patient id straight to PacSpssMybatis. The mapper's
 * list is returned unchanged, with no extra logic.
 */
package com.talvemex.his.mdb.dao.impl.adm;

import com.talvemex.his.mdb.dao.adm.PacSpssDAO;
import com.talvemex.his.mdb.dao.mybatis.PacSpssMybatis;
import com.talvemex.his.mdb.dto.adm.PacSpssDTO;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("pacSpssDAO")
public class PacSpssDAOImpl implements PacSpssDAO {

	private static final Logger logger = LoggerFactory.getLogger(PacSpssDAOImpl.class);
	
	@Autowired
	private PacSpssMybatis pacSpssMybatis;
	
	@Override
	public List<PacSpssDTO> obtenerSpssXPaciente(Integer pacienteId) {
		
		return pacSpssMybatis.obtenerSpssXPaciente(pacienteId);
	}
	
}
