/*
 * Wraps one String value with a getter and setter, and no checks.
 */
package com.talvemex.his.mdb.dto.adm;

public class CveDTO {

	private String cve;

	public String getCve() {
		return cve;
	}

	public void setCve(String cve) {
		this.cve = cve;
	}
}
