/*
 * Wraps one String, idClues, behind a get/set pair; it is null until set.
 */
package com.talvemex.his.mdb.dto.adm;

public class CatCluesDTO {

	private String idClues;

	public String getIdClues() {
		return idClues;
	}
	public void setIdClues(String idClues) {
		this.idClues = idClues;
	}

}
