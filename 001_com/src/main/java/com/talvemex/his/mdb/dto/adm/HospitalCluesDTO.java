/*
 * Wraps a single String, nombreInstitucionSalud, behind one getter and one setter with no other
 * state or logic.
 */
package com.talvemex.his.mdb.dto.adm;

public class HospitalCluesDTO {

	private String nombreInstitucionSalud;

	public String getNombreInstitucionSalud() {
		return nombreInstitucionSalud;
	}
	public void setNombreInstitucionSalud(String nombreInstitucionSalud) {
		this.nombreInstitucionSalud = nombreInstitucionSalud;
	}

}
