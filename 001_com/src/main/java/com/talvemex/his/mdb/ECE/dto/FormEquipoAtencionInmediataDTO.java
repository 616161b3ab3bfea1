/*
 * Carries a form record with only content, event, hospital and patient ids, a form id and a status
 * number. It lacks the signature, annulment and audit fields the other form DTOs hold. All fields
 * are null until set, and setters store their arguments unchecked.
 */
package com.talvemex.his.mdb.ECE.dto;

public class FormEquipoAtencionInmediataDTO {

	private String datos;
	private String eventoId;
	/**
	 * Both Integer fields are boxed, so null means unset rather than 0.
	 */
	private Integer formatoEstatusId;
	private String hospitalId;
	private String pacienteId;
	private Integer formatoId;

	public String getDatos() {
		return datos;
	}

	public void setDatos(String datos) {
		this.datos = datos;
	}

	public String getEventoId() {
		return eventoId;
	}

	public void setEventoId(String eventoId) {
		this.eventoId = eventoId;
	}

	public Integer getFormatoEstatusId() {
		return formatoEstatusId;
	}

	public void setFormatoEstatusId(Integer formatoEstatusId) {
		this.formatoEstatusId = formatoEstatusId;
	}

	public String getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
	}

	public String getPacienteId() {
		return pacienteId;
	}

	public void setPacienteId(String pacienteId) {
		this.pacienteId = pacienteId;
	}

	public Integer getFormatoId() {
		return formatoId;
	}

	public void setFormatoId(Integer formatoId) {
		this.formatoId = formatoId;
	}
}
