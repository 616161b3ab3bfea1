package com.talvemex.his.mdb.dto;

/**
 * Wraps a single Integer behind a get/set pair; it stays null until setClasePrestacionId is
 * called.
 */
public class CatClasePrestacionDTO {

	private Integer clasePrestacionId;

	public Integer getClasePrestacionId() {
		return clasePrestacionId;
	}

	public void setClasePrestacionId(Integer clasePrestacionId) {
		this.clasePrestacionId = clasePrestacionId;
	}

}
