/*
 * Returns the injury-sheet report rows for a date range, wrapped in an OK response under
 * "listaHojaLesiones".
 */
package com.talvemex.his.mdb.Core.services.impl;

import com.talvemex.his.mdb.CEX.dto.ReporteHojaDTO;
import com.talvemex.his.mdb.Core.dao.ReporteHojaLesionessDAO;
import com.talvemex.his.mdb.Core.services.ReporteHojaLesionesService;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("reporteHojaLesionesService")
@Transactional
public class ReporteHojaLesionessServiceImpl implements  ReporteHojaLesionesService{
	// variables internas
	private int OK = EstatusResponse.OK.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";
	private static final Logger logger = LoggerFactory.getLogger(CentroCostoServiceImpl.class);

	@Resource
	private ReporteHojaLesionessDAO reporteHojaLesionessDAO;

	@Override
	public RespuestaGenerica obtenerHojaLesiones(ReporteHojaDTO hoja) throws Exception {
		// Changes the caller's Date objects in place: the start moves to 00:00:00 of its day, and
		// a null start is left null.
		if (hoja.getFechaInicio() != null) {
			hoja.getFechaInicio().setHours(00);
			hoja.getFechaInicio().setMinutes(00);
			hoja.getFechaInicio().setSeconds(00);
		}

		// Moving the end to 23:59:59 keeps the whole last day in range, so a range from day A to
		// day B runs from the start of A through the last second of B.
		if (hoja.getFechaFin() != null) {
			hoja.getFechaFin().setHours(23);
			hoja.getFechaFin().setMinutes(59);
			hoja.getFechaFin().setSeconds(59);
		}
		return new RespuestaGenerica(OK, msjOK, "listaHojaLesiones", reporteHojaLesionessDAO.obtenerHojaLesiones(hoja));
	}
}
