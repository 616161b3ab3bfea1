/*
 * Password history service that checks whether a candidate password was used before. It loads the
 * user's stored history through PasswordDAO, decrypts each entry with EncryptRSA and counts the
 * entries that match. The count is returned in the response map as "contador".
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.admin.mdb.repository.PasswordDAO;
import com.talvemex.his.admin.mdb.service.PasswordService;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PasswordDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.UserProfileDTO;
import com.talvemex.his.mdb.util.EncryptRSA;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("passwordService")
public class PasswordServiceImpl implements PasswordService {
	private static final Logger logger = LoggerFactory.getLogger(PasswordServiceImpl.class);

	@Resource
	PasswordDAO passwordDAO;

	/**
	 * For example, a history of three entries where one decrypts to the same text as
	 * dto.getUserpass() gives contador 1; an empty history gives 0.
	 */
	@Override
	@Transactional
	public RespuestaGenerica validaHistoricoPassword(UserProfileDTO dto) {
		logger.info("validaHistoricoPassword SERVICE");
		List<PasswordDTO> lstTmp = passwordDAO.validaHistoricoPassword(dto);
		EncryptRSA encripta = new EncryptRSA();
		int bandera = 0;
		try {
			// Every entry is checked, with no early exit, so duplicates in the history each add to
			// the count.
			for (PasswordDTO pass : lstTmp) {

				String tmp = encripta.decrypt(pass.getPassword());
				// Comparison is exact and case-sensitive; a null decrypted value throws here and
				// is handled by the catch below.
				if (tmp.equals(dto.getUserpass())) {
					bandera++;
					logger.info("********* PASSWORD ENCONTRADO EN EL HISTORICO");
				}
			}
		} catch (Exception e) {
			logger.error("Error al validar el historico de password", e);
			// Any decryption or comparison failure stops the loop and is rethrown as
			// IllegalStateException, so no partial count is returned.
			throw new IllegalStateException("Error al validar el historico de password", e);
		}

		Map<String, Object> informacion = new HashMap<String, Object>();
		informacion.put("contador", bandera);

		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", informacion);
	}

	@Override
	@Transactional
	public RespuestaGenerica registraHistoricoPassword(PasswordDTO dto) {
		// Answers OK with an empty information map; the DTO is not read and no DAO is called.
		logger.info("registraHistoricoPassword SERVICE ");
		Map<String, Object> informacion = new HashMap<String, Object>();

		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", informacion);
	}

}
