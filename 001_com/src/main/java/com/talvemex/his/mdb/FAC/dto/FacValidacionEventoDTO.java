/*
 * Links a validation record id to an agreement id and an event id: three nullable Integer fields
 * with plain accessors and no other behaviour.
 */
package com.talvemex.his.mdb.FAC.dto;

public class FacValidacionEventoDTO {

	/**
	 * A null validacionEventoId means the id has not yet been set on this object.
	 */
	private Integer validacionEventoId;
	private Integer convenioAseguradoraId;
	private Integer eventoId;

	public Integer getValidacionEventoId() {
		return validacionEventoId;
	}

	public void setValidacionEventoId(Integer validacionEventoId) {
		this.validacionEventoId = validacionEventoId;
	}

	public Integer getConvenioAseguradoraId() {
		return convenioAseguradoraId;
	}

	public void setConvenioAseguradoraId(Integer convenioAseguradoraId) {
		this.convenioAseguradoraId = convenioAseguradoraId;
	}

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}
}
