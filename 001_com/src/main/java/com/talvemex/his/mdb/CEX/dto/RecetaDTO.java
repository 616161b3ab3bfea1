/*
 * Groups an event id and a professional id with a list of medication prescription entries. It is a
 * bean with getters and setters only.
 */
package com.talvemex.his.mdb.CEX.dto;

import java.util.List;

public class RecetaDTO {

	private Integer eventoId;
	private Integer admProfSaludCedulaId;
	/**
	 * The setter keeps the caller's list reference, so later additions or removals on that list
	 * change what the getter returns. A null list stays null; it is not replaced with an empty
	 * list.
	 */
	private List<PrescripcionesMedicamentoDTO> prescripcionesMedicamento;

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}

	public Integer getAdmProfSaludCedulaId() {
		return admProfSaludCedulaId;
	}

	public void setAdmProfSaludCedulaId(Integer admProfSaludCedulaId) {
		this.admProfSaludCedulaId = admProfSaludCedulaId;
	}

	public List<PrescripcionesMedicamentoDTO> getPrescripcionesMedicamento() {
		return prescripcionesMedicamento;
	}

	public void setPrescripcionesMedicamento(List<PrescripcionesMedicamentoDTO> prescripcionesMedicamento) {
		this.prescripcionesMedicamento = prescripcionesMedicamento;
	}
}
