/*
 * Contract for discharge sheets: three save variants and two cancel variants on FormHEgresoDTO,
 * reads and PDF on FormHojaEgresoDTO, plus a consultation lookup and an observation read from
 * AtencionViolenciaLesionDTO.
 */
package com.talvemex.his.mdb.ECE.services;

import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.ECE.dto.FormHEgresoDTO;
import com.talvemex.his.mdb.ECE.dto.FormHojaEgresoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.formatos.ConsultaDTO;

public interface HojaEgresoService {
    
        /**
         * The plain, H and Obs save variants share one DTO type, so choosing among them is up to
         * the caller.
         */
        RespuestaGenerica guardarHojaEgreso(FormHEgresoDTO hEgreso);
        RespuestaGenerica guardarHojaEgresoH(FormHEgresoDTO hEgreso);
        RespuestaGenerica guardarHojaEgresoObs(FormHEgresoDTO hEgreso);
        RespuestaGenerica anularHojaEgreso(FormHEgresoDTO hEgreso);
        RespuestaGenerica anularHEgresoAltaMedica(FormHEgresoDTO hEgreso);
        RespuestaGenerica obtenerHojaEgreso(FormHojaEgresoDTO hojaEvolucionHosp);
        RespuestaGenerica obtenerConsulta(ConsultaDTO hojaEvolucionUrg);
	RespuestaGenerica obtenerHojaEgresoPDF(FormHojaEgresoDTO hojaEvolucionHosp);
        RespuestaGenerica obtenerHojaEgresoHosp(FormHojaEgresoDTO hojaEvolucionHosp);
        RespuestaGenerica obtenerHojaEgresoObs(AtencionViolenciaLesionDTO rvl);
}
