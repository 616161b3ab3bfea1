/*
 * Holds one procedure search result as three independent nullable fields, an integer id, a key
 * string and a description, each stored and returned unchanged.
 */
package com.talvemex.his.mdb.dto;

public class BuscadorProcedimientosDTO {

	private Integer	cie9Id;
	private String	cveProc;
	private String	descrip;

	public Integer getCie9Id() {
		return cie9Id;
	}

	public void setCie9Id(Integer cie9Id) {
		this.cie9Id = cie9Id;
	}

	public String getCveProc() {
		return cveProc;
	}

	public void setCveProc(String cveProc) {
		this.cveProc = cveProc;
	}

	public String getDescrip() {
		return descrip;
	}

	public void setDescrip(String descrip) {
		this.descrip = descrip;
	}

}
