/*
 * Spring service that wraps the currency catalogue operations in RespuestaGenerica replies with OK
 * status. Reads and deletes go through the MyBatis DAO, while saves and updates go through the DAO
 * injected by name with @Resource, so both beans must exist for the service to be created. Each
 * method hands back the DAO result unchanged as the reply's payload under a fixed key, and never
 * builds an error status itself.
 */
package com.talvemex.his.mdb.services.impl;

import com.talvemex.his.mdb.dao.ParametrizacionMonedasDAO;
import com.talvemex.his.mdb.dao.mybatis.ParametrizacionMonedasDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.NomCatMonedasDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.services.ParametrizacionMonedasService;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("ParametrizacionMonedasService")
public class ParametrizacionMonedasServiceImpl implements ParametrizacionMonedasService {
	
	@Resource
	private ParametrizacionMonedasDAO parametrizacionMonedasDAO;
	
	@Autowired
	ParametrizacionMonedasDAOMyBatis parametrizacionMonedasDAOMyBatis;

	@Override
	@Transactional
	public RespuestaGenerica obtenMonedas() {
		// The currency list goes under the key ListaMonedas, while the other three methods use the
		// key exito.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
				"datos obtenidos correctamente ", "ListaMonedas", parametrizacionMonedasDAOMyBatis.obtenMonedas());
	}


	@Override
	@Transactional
	public RespuestaGenerica guardarTipoMonedas(NomCatMonedasDTO nomCatMonedasDTO) {
		// The DAO result is not inspected, so the reply carries OK status for any returned value;
		// only a thrown exception prevents it.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
				"datos guardados  correctamente bandera ", "exito",
				 parametrizacionMonedasDAO.guardarTipoMonedas(nomCatMonedasDTO));
	}

	@Override
	public RespuestaGenerica eliminarTipoMonedas(NomCatMonedasDTO nomCatMonedasDTO) {
		 return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
				 "datos eliminados correctamente ", "exito", parametrizacionMonedasDAOMyBatis.eliminarTipoMonedas(nomCatMonedasDTO));
	}


	@Override
	@Transactional
	public RespuestaGenerica actualizarTipoMonedas(NomCatMonedasDTO nomCatMonedasDTO) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
				"datos obtenidos correctamente", "exito", parametrizacionMonedasDAO.actualizarTipoMonedas(nomCatMonedasDTO));
	}

	
	
	
}
