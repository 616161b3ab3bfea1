/*
 * Currency catalogue service that forwards each operation to a DAO and wraps its result in a
 * RespuestaGenerica with OK status and a fixed message. Reads and deletes go through the MyBatis
 * DAO, while saves and updates go through the injected ParametrizacionMonedasDAO. The DTO is
 * passed on unchanged, and no method checks it.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.mdb.dao.ParametrizacionMonedasDAO;
import com.talvemex.his.admin.mdb.service.ParametrizacionMonedasService;
import com.talvemex.his.mdb.dao.mybatis.ParametrizacionMonedasDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.NomCatMonedasDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("ParametrizacionMonedasService")
public class ParametrizacionMonedasServiceImpl implements ParametrizacionMonedasService {
	
	/**
	 * Injected by name; used only for saving and updating currency types.
	 */
	@Resource
	private ParametrizacionMonedasDAO parametrizacionMonedasDAO;
	/**
	 * Injected by type; used for listing and deleting currency types.
	 */
	@Autowired
	private ParametrizacionMonedasDAOMyBatis parametrizacionMonedasDAOMyBatis;

	@Override
	@Transactional
	public RespuestaGenerica obtenMonedas() {
		// The list is returned under the key "ListaMonedas"; the status is OK whatever the DAO
		// returns, and only a thrown exception changes the outcome.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente ", "ListaMonedas",
				parametrizacionMonedasDAOMyBatis.obtenMonedas());
	}

	@Override
	@Transactional
	public RespuestaGenerica guardarTipoMonedas(NomCatMonedasDTO nomCatMonedasDTO ) {
		
		// Whatever the DAO's save returns is placed under the key "exito".
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos guardados  correctamente ", "exito",
				parametrizacionMonedasDAO.guardarTipoMonedas(nomCatMonedasDTO));
		
	}

	@Override
	public RespuestaGenerica eliminarTipoMonedas(NomCatMonedasDTO nomCatMonedasDTO) {
		
			// The MyBatis delete result is returned under "exito" with OK status.
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos eliminados correctamente ", "exito",
				parametrizacionMonedasDAOMyBatis.eliminarTipoMonedas(nomCatMonedasDTO));
	}

	@Override
	@Transactional
	public RespuestaGenerica actualizarTipoMonedas(NomCatMonedasDTO nomCatMonedasDTO) {
		
		// The update result from the non-MyBatis DAO is returned under "exito".
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",
				parametrizacionMonedasDAO.actualizarTipoMonedas(nomCatMonedasDTO));
	}
	
	
}
