/*
 * Builds the references report response: the request DTO is passed unchanged to the DAO, and
 * whatever the DAO returns is wrapped in a RespuestaGenerica with the OK status under the key
 * "referencias".
 */
package com.talvemex.his.mdb.Core.services.impl;

import com.talvemex.his.mdb.Core.dao.ReporteReferenciasDAO;
import com.talvemex.his.mdb.Core.dto.ReferenciasDTO;
import com.talvemex.his.mdb.Core.services.ReporteReferenciasService;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("reporteReferenciasService")
@Transactional
public class ReporteReferenciasServiceImpl implements ReporteReferenciasService {

	@Autowired
	private ReporteReferenciasDAO reporteReferenciasDAO;

	@Override
	public RespuestaGenerica listarReportesReferencias(ReferenciasDTO referenciasDTO) throws Exception {
		// The status is OK whenever the DAO returns, including when the result is empty. Any
		// exception from the DAO propagates to the caller instead of becoming an error response.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "referencias",
				reporteReferenciasDAO.obtenerReferencias(referenciasDTO));
	}

}
