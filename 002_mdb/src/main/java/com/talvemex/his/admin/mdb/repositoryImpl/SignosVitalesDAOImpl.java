/*
 * Serves three vital-sign lookups by delegating each to the matching MyBatis mapper method: module
 * entries and sex entries for a vital-sign id, and a set keyed by hospital id. No query text,
 * mapping or exception handling happens here, so results and failures come straight from the
 * mapper.
 */
package com.talvemex.his.admin.mdb.repositoryImpl;

import com.talvemex.his.admin.mdb.repository.SignosVitalesDAO;
import com.talvemex.his.mdb.dao.mybatis.adm.SignosVitalesDAOMyBatis;
import com.talvemex.his.mdb.dto.adm.SignosVitalesDTO;
import com.talvemex.his.mdb.dto.adm.SvModuloDTO;
import com.talvemex.his.mdb.dto.adm.SvSexoDTO;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("signosVitalesDAO")
public class SignosVitalesDAOImpl implements SignosVitalesDAO {

	
	private static final Logger logger = LoggerFactory.getLogger(SignosVitalesDAOImpl.class);
	
	@Autowired
    private SignosVitalesDAOMyBatis signosVitalesDAOMyBatis;
	
	@Override
	public List<SvModuloDTO> obtenerListSvModuloById(Integer svId) {
	
		return signosVitalesDAOMyBatis.obtenerListSvModuloById(svId);
	}

	@Override
	public List<SvSexoDTO> obtenerListSvSexoById(Integer svId) {
		
		return signosVitalesDAOMyBatis.obtenerListSvSexoById(svId);
	}

	@Override
	public List<SignosVitalesDTO> obtenerSvCpl(Integer hospitalId) {
		
		// This lookup is keyed by hospital id, not by vital-sign id like the two methods above.
		return signosVitalesDAOMyBatis.obtenerSvCpl(hospitalId);
	}

}
