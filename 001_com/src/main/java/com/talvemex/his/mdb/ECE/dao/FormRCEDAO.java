/*
 * Reads records for a file number within a date range, and an event's vital signs, either filtered
 * by a type id or all of them.
 */
package com.talvemex.his.mdb.ECE.dao;

import com.talvemex.his.mdb.ECE.dto.FormRCEDTO;
import com.talvemex.his.mdb.dto.SignosVitalesDTO;

import java.util.Date;
import java.util.List;

public interface FormRCEDAO {

	public List<FormRCEDTO> listarHistorico(Integer expediente, Date fechaInicio, Date fechaFin);
	
	public List<SignosVitalesDTO> obtenerSignos(Integer eventoId, Integer tipoId);
	
	public List<SignosVitalesDTO> obtenerIdSignos(Integer eventoId);
}
