/*
 * Returns the emergency-sheet report rows for a date range, wrapped in an OK response under
 * "listaHojaURG"; a class-level transaction covers the query.
 */
package com.talvemex.his.mdb.Core.services.impl;

import com.talvemex.his.mdb.CEX.dto.ReporteHojaDTO;
import com.talvemex.his.mdb.Core.dao.ReporteHojaUrgenciasDAO;
import com.talvemex.his.mdb.Core.services.ReporteHojaUrgenciasService;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("reporteHojaUrgenciasService")
@Transactional
public class ReporteHojaUrgenciasServiceImpl implements ReporteHojaUrgenciasService {

    // variables internas
    private int OK = EstatusResponse.OK.getEstatus();
    private String msjOK = "Servicio ejecutado correctamente";
    private static final Logger logger = LoggerFactory.getLogger(CentroCostoServiceImpl.class);

    @Resource
    private ReporteHojaUrgenciasDAO reporteHojaUrgenciasDAO;

    @Override
    public RespuestaGenerica obtenerHojaUrg(ReporteHojaDTO hoja) throws Exception {
        // The start date is changed in place on the caller's object and set to 00:00:00; a null
        // start is passed on unchanged.
        if (hoja.getFechaInicio() != null) {
            hoja.getFechaInicio().setHours(00);
            hoja.getFechaInicio().setMinutes(00);
            hoja.getFechaInicio().setSeconds(00);
        }

        // Setting the end to 23:59:59 makes the query include the whole final day instead of
        // stopping at the end date's own time of day.
        if (hoja.getFechaFin() != null) {
            hoja.getFechaFin().setHours(23);
            hoja.getFechaFin().setMinutes(59);
            hoja.getFechaFin().setSeconds(59);
        }

        return new RespuestaGenerica(OK, msjOK, "listaHojaURG", reporteHojaUrgenciasDAO.obtenerHojaUrg(hoja));
    }
}
