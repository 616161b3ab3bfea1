/*
 * Holds one eventoId with a personlId, a serEspId, a cedulas String and a medicoTratante String;
 * values are stored as given.
 */
package com.talvemex.his.mdb.dto.formatos;

public class MedicoTratanteDTO {

	private Integer eventoId;
	private Integer personlId;
	private Integer serEspId;
	/**
	 * A single String despite the plural name; any list format inside it is up to whoever fills
	 * it.
	 */
	private String cedulas;
	private String medicoTratante;

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}

	public Integer getPersonlId() {
		return personlId;
	}

	public void setPersonlId(Integer personlId) {
		this.personlId = personlId;
	}

	public Integer getSerEspId() {
		return serEspId;
	}

	public void setSerEspId(Integer serEspId) {
		this.serEspId = serEspId;
	}

	public String getCedulas() {
		return cedulas;
	}

	public void setCedulas(String cedulas) {
		this.cedulas = cedulas;
	}

	public String getMedicoTratante() {
		return medicoTratante;
	}

	public void setMedicoTratante(String medicoTratante) {
		this.medicoTratante = medicoTratante;
	}

}
