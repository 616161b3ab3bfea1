/*
 * Declares obtaining a String sequence from two Integer ids and saving a folio given as an
 * Integer, which returns an Integer.
 */
package com.talvemex.his.mdb.services.adm;

public interface FoliadorService {
	
	public String obtenSecuencia(Integer iidClues, Integer iidTabla);
	public Integer guardarFoliadores(Integer iFolio);
}
