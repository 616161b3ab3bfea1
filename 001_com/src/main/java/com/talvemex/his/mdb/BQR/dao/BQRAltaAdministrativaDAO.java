/*
 * Declares seven read operations, each taking an Integer idIngreso. Two return
 * HspAltaAdministrativaDTO, three return BigDecimal values, and the two PDF-named lookups return
 * BqrAltaAdministrativaDTO.
 */
package com.talvemex.his.mdb.BQR.dao;

import com.talvemex.his.mdb.BQR.dto.BqrAltaAdministrativaDTO;
import com.talvemex.his.mdb.dto.HspAltaAdministrativaDTO;

import java.math.BigDecimal;

public interface  BQRAltaAdministrativaDAO {
	
	public HspAltaAdministrativaDTO obtenerAltaAdministrativa(Integer idIngreso);

	public HspAltaAdministrativaDTO obtenerIngreso(Integer idIngreso);

	public BigDecimal tomasPendientesPrescripciones(Integer idIngreso);
	
	public BigDecimal peticionesClinicasInterconsultasPendientes(Integer idIngreso);
	
	public BigDecimal planesCuidadosPendientes(Integer idIngreso);
	
	public BqrAltaAdministrativaDTO obtenerPdfAltaAdm(Integer idIngreso);
	
	public BqrAltaAdministrativaDTO obtenerPdfAmbulancia(Integer idIngreso);
	
	
}
