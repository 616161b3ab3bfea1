/*
 * Mutable bean holding one nullable String with a plain accessor pair.
 */
package com.talvemex.his.mdb.dto;

public class PacDetalleFiscalPagadorAsoDTO {

	private String rfc;

	public String getRfc() {
		return rfc;
	}

	public void setRfc(String rfc) {
		this.rfc = rfc;
	}

}
