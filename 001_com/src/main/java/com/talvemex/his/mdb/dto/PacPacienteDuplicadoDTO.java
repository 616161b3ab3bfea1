/*
 * Holds a record made of an id, a patient id, a registration date, a user name and a folio. It has
 * three constructors, and its accessors are final so subclasses cannot override them.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class PacPacienteDuplicadoDTO {

	private Integer idDuplicado;

	private Integer idPaciente;

	private Date fechaRegistro;

	private String usuario;

	private String folio;

	public PacPacienteDuplicadoDTO() {
	}

	/**
	 * Stores all five values as given, including nulls; the Date is kept by reference, not copied.
	 */
	public PacPacienteDuplicadoDTO(final Integer idDuplicado,
			final Integer idPaciente, final Date fechaRegistro,
			final String usuario, final String folio) {
		this.idDuplicado = idDuplicado;
		this.idPaciente = idPaciente;
		this.fechaRegistro = fechaRegistro;
		this.usuario = usuario;
		this.folio = folio;
	}

	/**
	 * Sets only idPaciente and folio; idDuplicado, fechaRegistro and usuario stay null until their
	 * setters are called.
	 */
	public PacPacienteDuplicadoDTO(final Integer idPaciente, final String folio) {
		this.idPaciente = idPaciente;
		this.folio = folio;
	}

	public final Integer getIdDuplicado() {
		return idDuplicado;
	}

	public final void setIdDuplicado(final Integer idDuplicado) {
		this.idDuplicado = idDuplicado;
	}

	public final Integer getIdPaciente() {
		return idPaciente;
	}

	public final void setIdPaciente(final Integer idPaciente) {
		this.idPaciente = idPaciente;
	}

	public final Date getFechaRegistro() {
		return fechaRegistro;
	}

	public final void setFechaRegistro(final Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public final String getUsuario() {
		return usuario;
	}

	public final void setUsuario(final String usuario) {
		this.usuario = usuario;
	}

	public final String getFolio() {
		return folio;
	}

	public final void setFolio(final String folio) {
		this.folio = folio;
	}
}
