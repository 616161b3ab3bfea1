/*
 * Keeps a history of a user's earlier passwords, stored encrypted with EncryptRSA, and checks a
 * candidate password against it. validaHistoricoPassword reads the history through PasswordDAO,
 * decrypts each entry and counts matches with the candidate. registraHistoricoPassword encrypts a
 * new password and stores it through the MyBatis DAO. Both methods report failures as an ERROR
 * reply carrying the exception message rather than throwing.
 */
package com.talvemex.his.mdb.services.impl;

import com.talvemex.his.mdb.dao.PasswordDAO;
import com.talvemex.his.mdb.dao.mybatis.PasswordDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PasswordDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.UserProfileDTO;
import com.talvemex.his.mdb.services.PasswordService;
import com.talvemex.his.mdb.util.EncryptRSA;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("passwordService")
public class PasswordServiceImpl implements PasswordService{
	
private static final Logger logger = LoggerFactory.getLogger(PasswordServiceImpl.class);
	
	@Resource
	PasswordDAO passwordDAO;

	@Autowired
	PasswordDAOMyBatis passwordDAOMyBatis;

	@Override
	@Transactional
	public RespuestaGenerica validaHistoricoPassword(UserProfileDTO model) {
		logger.info("validaHistoricoPassword SERVICE");
		List<PasswordDTO> lstTmp = passwordDAO.validaHistoricoPassword(model);
		EncryptRSA encripta = new EncryptRSA();
		// Counts every matching entry, not just the first: with three stored entries of which one
		// decrypts to the candidate, contador ends at 1, and an empty history gives 0.
		int bandera =0;
		try {
			for (PasswordDTO pass : lstTmp ){				
				String tmp = encripta.decrypt(pass.getPassword());
				if (tmp.equals( model.getUserpass())){
					bandera ++;
					logger.info("********* PASSWORD ENCONTRADO EN EL HISTORICO");
				}
			}
		} catch (Exception e) {
			// Any exception in the loop, from decryption or comparison, ends the check with ERROR
			// and no count. Because it is caught here, it never reaches the @Transactional
			// boundary.
			return new RespuestaGenerica(EstatusResponse.ERROR.getEstatus(), e.getMessage());
		}
		Map<String, Object> informacion = new HashMap<String, Object>();
		informacion.put("contador", bandera);
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", informacion);
	}

	@Override
	@Transactional
	public RespuestaGenerica registraHistoricoPassword(PasswordDTO model) {
		logger.info("registraHistoricoPassword SERVICE ");
		Map<String, Object> informacion = new HashMap<String, Object>();
		try {
			// stored encrypted, as validaHistoricoPassword decrypts it, under the signed-in user
			informacion.put("exito", passwordDAOMyBatis.registraHistoricoPassword(new EncryptRSA().encrypt(model.getPassword()),
					SecurityContextHolder.getContext().getAuthentication().getName()));
		} catch (Exception e) {
			// As in validaHistoricoPassword, a failure in encryption or in the insert becomes an
			// ERROR reply instead of an exception leaving the method.
			return new RespuestaGenerica(EstatusResponse.ERROR.getEstatus(), e.getMessage());
		}
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", informacion);
	}

	
	
}
