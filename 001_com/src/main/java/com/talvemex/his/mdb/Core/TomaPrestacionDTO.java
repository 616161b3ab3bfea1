/*
 * Holds ten values for one record, nine Integer and one String nombre, each reached only through a
 * plain getter and setter pair; no setter validates, copies or derives anything, so the object
 * only carries values between callers.
 */
package com.talvemex.his.mdb.Core;

public class TomaPrestacionDTO {

	/**
	 * Every field is a boxed type that the implicit no-argument constructor leaves null, so a
	 * getter returns null for any value never set, and unboxing that result into an int throws
	 * NullPointerException.
	 */
	private Integer tomaId;
	private Integer prestacionId;
	private String  nombre;
	private Integer eventoPrestacionId;
	private Integer comercialId;
	private Integer modificadoComercial;
	private Integer particularId;
	private Integer modificadoParticular;
	/**
	 * The lowercase "id" in this field and the next carries into the accessor names, so bean-style
	 * tools see the properties abonoParticularid and abonoComercialid, not names ending in Id.
	 */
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

	public Integer getTomaId() {
		return tomaId;
	}

	public void setTomaId(Integer tomaId) {
		this.tomaId = tomaId;
	}

	public Integer getPrestacionId() {
		return prestacionId;
	}

	public void setPrestacionId(Integer prestacionId) {
		this.prestacionId = prestacionId;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	
}
