package com.talvemex.his.mdb.dto.adm;

/**
 * Jurisdiction catalogue entry carried by HospitalDTO.catJurisdiccionDTO: its id and its key (jur).
 */
public class CatJurisdiccionDTO {

	private Integer catJurisdiccionId;
	private String jur;

	public Integer getCatJurisdiccionId() {
		return catJurisdiccionId;
	}
	public void setCatJurisdiccionId(Integer catJurisdiccionId) {
		this.catJurisdiccionId = catJurisdiccionId;
	}
	public String getJur() {
		return jur;
	}
	public void setJur(String jur) {
		this.jur = jur;
	}

}
