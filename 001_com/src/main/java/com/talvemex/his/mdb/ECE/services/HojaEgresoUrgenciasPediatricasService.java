/*
 * Service contract for hoja de egreso forms in pediatric emergencies: save, two void variants,
 * fetch, consulta lookup and PDF data by an Integer key, each replying with a RespuestaGenerica.
 */
package com.talvemex.his.mdb.ECE.services;

import com.talvemex.his.mdb.ECE.dto.FormHEgresoDTO;
import com.talvemex.his.mdb.ECE.dto.FormHojaEgresoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.formatos.ConsultaDTO;

public interface HojaEgresoUrgenciasPediatricasService {

	RespuestaGenerica guardarHojaEgreso(FormHEgresoDTO formHE);

	RespuestaGenerica anularHojaEgreso(FormHEgresoDTO formHE);

	RespuestaGenerica anularHEgresoAltaMedica(FormHEgresoDTO formHE);

	RespuestaGenerica obtenerHojaEgreso(FormHojaEgresoDTO req);

	RespuestaGenerica obtenerConsulta(ConsultaDTO form);

	RespuestaGenerica obtenerHojaEgresoPDF(Integer int1);

}
