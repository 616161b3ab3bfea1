/*
 * Holds a bitacoraId, a registration Date and an actorId as a mutable bean with getters and
 * setters only; each field is null until set, and the Date is kept by reference.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class BitacoraDTO {

	private Integer bitacoraId;
	private Date fechaRegistro;
	private Integer actorId;

	public Integer getBitacoraId() {
		return bitacoraId;
	}

	public void setBitacoraId(Integer bitacoraId) {
		this.bitacoraId = bitacoraId;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public Integer getActorId() {
		return actorId;
	}

	public void setActorId(Integer actorId) {
		this.actorId = actorId;
	}

}
