/*
 * Spring service that asks AccesoRolesDAO whether an event is blocked and wraps the Boolean answer
 * in a RespuestaGenerica under the key "bloqueado". The class-level @Transactional runs each call
 * inside a transaction.
 */
package com.talvemex.his.mdb.Core.services.impl;

import com.talvemex.his.mdb.Core.dao.AccesoRolesDAO;
import com.talvemex.his.mdb.Core.services.AccesoRolesService;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("accesoRolesService")
@Transactional
public class AccesoRolesServiceImpl implements AccesoRolesService {

	@Autowired
	private AccesoRolesDAO accesoRolesDAO;

	@Override
	public RespuestaGenerica validarEventoBloqueado(final Integer idEvento) {
		Boolean bloqueado = accesoRolesDAO.validarEventoBloqueado(idEvento);
		// The Boolean is unboxed here, so a null from the DAO throws NullPointerException. Both
		// branches report OK status and differ only in the message.
		if (bloqueado) {
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "El evento se encuentra bloqueado", "bloqueado", bloqueado);
		}
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "El evento no se encuentra bloqueado", "bloqueado", bloqueado);
	}

}
