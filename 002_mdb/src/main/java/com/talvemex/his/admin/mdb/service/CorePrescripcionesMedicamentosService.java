/*
 * Declares the reads and writes for medication prescriptions, with each result returned as a
 * RespuestaGenerica.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.CorePrescripcionesMedicamentosDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.List;

public interface CorePrescripcionesMedicamentosService {
	/**
	 * The exam id is a primitive int, so it can never be null. Passing a null Integer here throws
	 * NullPointerException during unboxing, before the implementation runs.
	 */
	RespuestaGenerica guardarPrescripcionesMedicamentosReceta(int idExamenPaciente,List<CorePrescripcionesMedicamentosDTO> listaPrescripcion);
	RespuestaGenerica obtenerPrescripcionesMedicamentos(CorePrescripcionesMedicamentosDTO corePrescripcionesMedicamentosDTO);
	RespuestaGenerica guardarPrescripcionesMedicamentos(int idExamenPaciente,CorePrescripcionesMedicamentosDTO corePrescripcionesMedicamentosDTO);

}
