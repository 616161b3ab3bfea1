/*
 * Reads and saves patient programs by passing the calls straight to PacProgramaDAOMyBatis. The
 * program list for a patient id is returned unchanged, and a save returns the mapper's int result
 * with no exception handling in this class.
 */
package com.talvemex.his.mdb.dao.impl.adm;

import com.talvemex.his.mdb.dao.adm.PacProgramaDAO;
import com.talvemex.his.mdb.dao.mybatis.adm.PacProgramaDAOMyBatis;
import com.talvemex.his.mdb.dto.adm.PacProgramaDTO;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("pacProgramaDAO")
public class PacProgramaDAOImpl implements PacProgramaDAO {

	private static final Logger logger = LoggerFactory.getLogger(PacProgramaDAOImpl.class);
	
	@Autowired
	private PacProgramaDAOMyBatis pacProgramaDAOMyBatis;
	
	@Override
	public List<PacProgramaDTO> obtenerProgramaXPaciente(Integer pacienteId) {
		
		return pacProgramaDAOMyBatis.obtenerProgramaXPaciente(pacienteId);
	}
	
	@Override
	public int guardarPacPrograma(PacProgramaDTO pacPrograma){
		return pacProgramaDAOMyBatis.guardarPacPrograma(pacPrograma);
	}
}
