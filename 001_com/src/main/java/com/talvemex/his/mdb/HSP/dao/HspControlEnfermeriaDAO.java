/*
 * Declares the nursing-control queries, most of them filtered by a TurnoEventoDTO, plus one lookup
 * by turnoEventoId.
 */
package com.talvemex.his.mdb.HSP.dao;

import com.talvemex.his.mdb.HSP.dto.HspConfirmacionesDTO;
import com.talvemex.his.mdb.HSP.dto.HspPlanesCuidadoDTO;
import com.talvemex.his.mdb.HSP.dto.HspPrescripcionesDTO;
import com.talvemex.his.mdb.HSP.dto.TurnoEventoDTO;

import java.util.Date;
import java.util.List;

public interface HspControlEnfermeriaDAO {
	
	List<TurnoEventoDTO> lstTurnosEvento24HRS(TurnoEventoDTO turnoEvento);
	List<HspPrescripcionesDTO> obtenerListaTomas(TurnoEventoDTO turnoEvento);
	List<HspPlanesCuidadoDTO> obtenPlanesCuidados(TurnoEventoDTO turnoEvento);
	List<HspConfirmacionesDTO> obtenerConfirmaciones(TurnoEventoDTO turnoEvento);
	/**
	 * Returns a raw List, so its element type is not checked when compiling.
	 */
	List obtenerTomasPorTipoId(TurnoEventoDTO turnoEvento);

	TurnoEventoDTO getTurnoActivoById(Integer turnoEventoId);

	/**
	 * Both check for oxygen takes of an ingreso between inicioIn and finIn; the second also takes
	 * a tomaId.
	 */
	boolean existenTomasOxigenoRango(int ingresoId, Date inicioIn, Date finIn);

	boolean existenTomasOxigenoRangoTomaId(int ingresoId, Date inicioIn, Date finIn, int tomaId);

}
