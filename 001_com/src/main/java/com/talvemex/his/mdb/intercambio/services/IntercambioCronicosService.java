/*
 * Declares patient validation, chronic data lookup by episode id, and hospital id lookup.
 */
package com.talvemex.his.mdb.intercambio.services;

import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;

import intercambio.cronicos.PacientesUnidadSalud;

import java.text.ParseException;

public interface IntercambioCronicosService {

	PacPacienteDTO validarPacienteHospitalMybatis(Integer pacienteId) throws RuntimeException;

	/**
	 * ParseException is checked, so every caller must catch or rethrow it.
	 */
	PacientesUnidadSalud obtenerCronicos(Integer episodioId) throws ParseException;

	Integer obtenerHospitalId(Integer hospitalId);
	
}
