/*
 * Groups, under one eventoPrestacionId, an id and a modificado value for a comercial side and for
 * a particular side, plus one abono id per side. It is a plain bean whose accessors only store and
 * return fields, and it does not implement Serializable.
 */
package com.talvemex.his.mdb.BQR.dto;

public class revertirCeparacionCuentasDTO {
	
	private Integer eventoPrestacionId;
	private Integer comercialId;
	/**
	 * modificadoComercial and modificadoParticular are Integer rather than boolean, so they can be
	 * null when unset. Unboxing one in a condition then throws NullPointerException, so callers
	 * should test for null before comparing.
	 */
	private Integer modificadoComercial;
	private Integer particularId;
	private Integer modificadoParticular;
	private Integer abonoParticularid;
	private Integer abonoComercialid;	

	public Integer getEventoPrestacionId() {
		return eventoPrestacionId;
	}

	public void setEventoPrestacionId(Integer eventoPrestacionId) {
		this.eventoPrestacionId = eventoPrestacionId;
	}

	public Integer getComercialId() {
		return comercialId;
	}

	public void setComercialId(Integer comercialId) {
		this.comercialId = comercialId;
	}

	public Integer getModificadoComercial() {
		return modificadoComercial;
	}

	public void setModificadoComercial(Integer modificadoComercial) {
		this.modificadoComercial = modificadoComercial;
	}

	public Integer getParticularId() {
		return particularId;
	}

	public void setParticularId(Integer particularId) {
		this.particularId = particularId;
	}

	public Integer getModificadoParticular() {
		return modificadoParticular;
	}

	public void setModificadoParticular(Integer modificadoParticular) {
		this.modificadoParticular = modificadoParticular;
	}

	public Integer getAbonoParticularid() {
		return abonoParticularid;
	}

	public void setAbonoParticularid(Integer abonoParticularid) {
		this.abonoParticularid = abonoParticularid;
	}

	public Integer getAbonoComercialid() {
		return abonoComercialid;
	}

	public void setAbonoComercialid(Integer abonoComercialid) {
		this.abonoComercialid = abonoComercialid;
	}
}
