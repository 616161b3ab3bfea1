/*
 * Abstract base service that lists PCE records for a hospital through PceDAOMyBatis. When no
 * hospital id is given, it resolves one from the authenticated user. To do this it reads the
 * user's role through SecurityUtil and looks up the hospital with HospitalDAO. Subclasses inherit
 * listarPce with its transaction boundary.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.admin.mdb.service.PceServiceGeneric;
import com.talvemex.his.mdb.dao.mybatis.Core.PceDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.util.SecurityUtil;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.transaction.annotation.Transactional;

public abstract class PceServiceGenericImpl implements PceServiceGeneric {
	private static final Logger logger = LoggerFactory.getLogger(PceServiceGenericImpl.class);

	@Resource
	HospitalDAO hospitalDAO;
	@Autowired
	private PceDAOMyBatis pceDAOMyBatis;



	@Override
	@Transactional
	public RespuestaGenerica listarPce(Integer hospitalId) {
		// Sin hospital indicado se usa el asociado al usuario autenticado
		if(null == hospitalId) {
			// The role string must parse as an integer, or Integer.valueOf throws
			// NumberFormatException; with no authentication in the context, getAuthentication()
			// returns null and this line fails.
			HospitalDTO admHospital = hospitalDAO.obtenerIdHospitalMybatis(Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName())));
			hospitalId =admHospital.getHospitalId(); 
		}
		// The DAO result is returned under the key "listaPceByHospital" with OK status.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
				"exito", "listaPceByHospital", pceDAOMyBatis.listarPce(hospitalId));
	}

}
