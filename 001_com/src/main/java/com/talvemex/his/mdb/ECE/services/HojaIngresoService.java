/*
 * Service contract for hoja de ingreso records in general, obstetric (Obs) and pediatric (Ped)
 * variants. Adding and removing take an AtencionViolenciaLesionDTO, while lookups and printing
 * take a HojaIngresoDTO. Printing covers the obstetric, urgent pediatric and historical forms, and
 * every operation replies with a RespuestaGenerica.
 */
package com.talvemex.his.mdb.ECE.services;

import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.ECE.dto.HojaIngresoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface HojaIngresoService {

	RespuestaGenerica agregarHojaIngreso(AtencionViolenciaLesionDTO atencionViolenciaLesion);
	
	RespuestaGenerica agregarHojaIngresoObs(AtencionViolenciaLesionDTO atencionViolenciaLesion);

	RespuestaGenerica agregarHojaIngresoPed(AtencionViolenciaLesionDTO atencionViolenciaLesion);
	
	RespuestaGenerica eliminarHojaIngreso(AtencionViolenciaLesionDTO atencionViolenciaLesion);

	RespuestaGenerica eliminarHojaIngresoObs(AtencionViolenciaLesionDTO atencionViolenciaLesion);
	
	RespuestaGenerica eliminarNotaIngresoPed(AtencionViolenciaLesionDTO atencionViolenciaLesion);

	RespuestaGenerica consultarHojaIngreso(HojaIngresoDTO entidadHojaIngresoDTO);

	RespuestaGenerica consultarHojaIngresobyhojaIngresoId(HojaIngresoDTO entidadHojaIngresoDTO);

	RespuestaGenerica imprimirHojaIngresoObs(HojaIngresoDTO entidadHojaIngresoDTO);
	
	RespuestaGenerica imprimirNotaIngresoUrgPediatrico(HojaIngresoDTO entidadHojaIngresoDTO);

	RespuestaGenerica imprimirHojaIngresoHistorico(HojaIngresoDTO datosEntity);

}
