/*
 * Carries the data for moving a patient appointment: the appointment id, a reason id and the
 * target slot. It has getters and setters only.
 */
package com.talvemex.his.mdb.CEX.dto;

import com.talvemex.his.mdb.Core.dto.AgendaCupoDTO;

public class ReprogramacionCitaDTO {

	private Integer citaPacienteId;
	/**
	 * The slot can be given both as a full AgendaCupoDTO and as cupoId. No code here keeps the two
	 * consistent, so callers decide which one is read.
	 */
	private AgendaCupoDTO cupo;
	private Integer motivoReprogrCitaID;
	private Integer cupoId;

	public Integer getCitaPacienteId() {
		return citaPacienteId;
	}

	public void setCitaPacienteId(Integer citaPacienteId) {
		this.citaPacienteId = citaPacienteId;
	}

	public AgendaCupoDTO getCupo() {
		return cupo;
	}

	public void setCupo(AgendaCupoDTO cupo) {
		this.cupo = cupo;
	}

	/**
	 * The derived bean property is motivoReprogrCitaID, with ID in upper case.
	 */
	public Integer getMotivoReprogrCitaID() {
		return motivoReprogrCitaID;
	}

	public void setMotivoReprogrCitaID(Integer motivoReprogrCitaID) {
		this.motivoReprogrCitaID = motivoReprogrCitaID;
	}

	public Integer getCupoId() {
		return cupoId;
	}

	public void setCupoId(Integer cupoId) {
		this.cupoId = cupoId;
	}
}
