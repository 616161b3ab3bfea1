/*
 * Holds three values for a duplicate-patient merge: a final patient id, a folio string and a
 * PacienteDuplicadoDatosDTO. Plain getters and setters hold each one by reference, with no checks.
 */
package com.talvemex.his.mdb.Core.dto;

public class PacienteDuplicadoFusionDTO {

	private Integer idPacienteFinal;
	private String folio;
	private PacienteDuplicadoDatosDTO datosFusionados;
	
	public Integer getIdPacienteFinal() {
		return idPacienteFinal;
	}
	public void setIdPacienteFinal(Integer idPacienteFinal) {
		this.idPacienteFinal = idPacienteFinal;
	}
	
	public String getFolio() {
		return folio;
	}
	public void setFolio(String folio) {
		this.folio = folio;
	}
	public PacienteDuplicadoDatosDTO getDatosFusionados() {
		return datosFusionados;
	}
	public void setDatosFusionados(PacienteDuplicadoDatosDTO datosFusionados) {
		this.datosFusionados = datosFusionados;
	}
	
}
