/*
 * Passes a vital-signs profile id straight to its MyBatis mapper and returns the list of
 * HspSignosVitalesDTO it yields. It adds no logging, checks or error handling, so any mapper
 * exception reaches the caller.
 */
package com.talvemex.his.admin.mdb.repositoryImpl;

import com.talvemex.his.admin.mdb.repository.HspPerfilSignosVitalesDAO;
import com.talvemex.his.mdb.HSP.dto.HspSignosVitalesDTO;
import com.talvemex.his.mdb.dao.mybatis.HSP.HspPerfilSignosVitalesDAOMyBatis;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("hspPerfilSignosVitalesDAO")
public class HspPerfilSignosVitalesDAOImpl implements HspPerfilSignosVitalesDAO {

	@Autowired
	HspPerfilSignosVitalesDAOMyBatis hspPerfilSignosVitalesDAOMyBatis;
	
	@Override
	public List<HspSignosVitalesDTO> listaSignosVitales(int perfilSignosVitalesId) {
		return hspPerfilSignosVitalesDAOMyBatis.listaSignosVitales(perfilSignosVitalesId);
	}
	
}
