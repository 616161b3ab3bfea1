/*
 * Records one chronic diagnosis entry for a patient: the diagnosticoCronicoConfirmado value, a
 * CIE-10 catalog id, registration date and user, event and format ids, a diagnosis type text and a
 * status number. All accessors only store or return a field, with no validation, so any field may
 * be null.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.Date;

public class PacDiagnosticoCronicoConfirmadoDTO {
	
	/**
	 * Stored as a nullable Integer; this class gives its values no meaning.
	 */
	private Integer diagnosticoCronicoConfirmado;
	private Integer nomCatCie10;
	private Date fechaRegistro;
	private String usuarioRegistro;
	private Integer eventoId;
	private Integer formatoId;
    private Integer idPaciente;
    /**
     * Free text with no checked set of values.
     */
    private String tipoDiagnostico;
    /**
     * A bare Integer; the class defines no allowed values and accepts null.
     */
    private Integer estatus;

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	public Integer getDiagnosticoCronicoConfirmado() {
		return diagnosticoCronicoConfirmado;
	}

	public void setDiagnosticoCronicoConfirmado(Integer diagnosticoCronicoConfirmado) {
		this.diagnosticoCronicoConfirmado = diagnosticoCronicoConfirmado;
	}

	public Integer getNomCatCie10() {
		return nomCatCie10;
	}

	public void setNomCatCie10(Integer nomCatCie10) {
		this.nomCatCie10 = nomCatCie10;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}

	public Integer getFormatoId() {
		return formatoId;
	}

	public void setFormatoId(Integer formatoId) {
		this.formatoId = formatoId;
	}
	
	public Integer getIdPaciente() {
		return idPaciente;
	}

	public void setIdPaciente(Integer idPaciente) {
		this.idPaciente = idPaciente;
	}

	public String getTipoDiagnostico() {
		return tipoDiagnostico;
	}

	public void setTipoDiagnostico(String tipoDiagnostico) {
		this.tipoDiagnostico = tipoDiagnostico;
	}
}
