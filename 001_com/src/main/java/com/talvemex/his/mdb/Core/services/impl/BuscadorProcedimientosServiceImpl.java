/*
 * Spring service that forwards a search DTO and functionality id unchanged to
 * BuscadorProcedimientosDAO. It returns the result in a RespuestaGenerica under the key "catCie9",
 * inside a transaction from the class-level @Transactional.
 */
package com.talvemex.his.mdb.Core.services.impl;

import com.talvemex.his.mdb.Core.dao.BuscadorProcedimientosDAO;
import com.talvemex.his.mdb.Core.services.BuscadorProcedimientosService;
import com.talvemex.his.mdb.dto.BuscadorProcedimientosDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("buscadorProcedimientosService")
@Transactional
public class BuscadorProcedimientosServiceImpl implements BuscadorProcedimientosService {

	@Autowired
	private BuscadorProcedimientosDAO buscadorProcedimientosDAO;

	@Override
	public RespuestaGenerica obtenerCatCie9(BuscadorProcedimientosDTO buscadorProcedimientosDTO, int idFuncionalidad) {
		// The status is always OK, even for an empty result, and only an exception from the DAO
		// stops the response. A runtime exception also rolls the transaction back.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "catCie9",
				buscadorProcedimientosDAO.obtenerCatCie9(buscadorProcedimientosDTO, idFuncionalidad));
	}

}
