/*
 * Holds fourteen values in a mutable bean with plain getters and setters and no checks. Three
 * groups of ids sit side by side (alergia, impedimento and contra indicación, each with an id
 * ending in Paciente), and they share one set of name, date, note and user fields. Nothing here
 * records which group an instance carries, so a reader has to check which ids are non-null.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.Date;

public class AlertasMedicasDTO {

	private Integer idAlergiaPaciente;
	private Integer idPaciente;
	private Integer idAlergia;
	private String nombre;
	/**
	 * fechaInicial and fechaFinal are set separately, either can stay null, and no order between
	 * them is checked.
	 */
	private Date fechaInicial;
	private Date fechaFinal;
	/**
	 * fechaRegistro and usuarioRegistro are plain values as well; this class does not stamp the
	 * current time or user on its own.
	 */
	private Date fechaRegistro;
	private String observacion;
	private String usuarioRegistro;
	private Integer idImpedimentoPaciente;
	private Integer idImpedimento;
	private Integer idContraIndicacionPaciente;
	/**
	 * idPrincipioActivo is set on its own; filling the contra indicación ids does not fill it, so
	 * code that needs both must set both.
	 */
	private Integer idPrincipioActivo;
	private Integer idContraIndicacion;

	public Integer getIdAlergiaPaciente() {
		return idAlergiaPaciente;
	}

	public void setIdAlergiaPaciente(Integer idAlergiaPaciente) {
		this.idAlergiaPaciente = idAlergiaPaciente;
	}

	public Integer getIdPaciente() {
		return idPaciente;
	}

	public void setIdPaciente(Integer idPaciente) {
		this.idPaciente = idPaciente;
	}

	public Integer getIdAlergia() {
		return idAlergia;
	}

	public void setIdAlergia(Integer idAlergia) {
		this.idAlergia = idAlergia;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public Date getFechaInicial() {
		return fechaInicial;
	}

	public void setFechaInicial(Date fechaInicial) {
		this.fechaInicial = fechaInicial;
	}

	public Date getFechaFinal() {
		return fechaFinal;
	}

	public void setFechaFinal(Date fechaFinal) {
		this.fechaFinal = fechaFinal;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public String getObservacion() {
		return observacion;
	}

	public void setObservacion(String observacion) {
		this.observacion = observacion;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public Integer getIdImpedimentoPaciente() {
		return idImpedimentoPaciente;
	}

	public void setIdImpedimentoPaciente(Integer idImpedimentoPaciente) {
		this.idImpedimentoPaciente = idImpedimentoPaciente;
	}

	public Integer getIdImpedimento() {
		return idImpedimento;
	}

	public void setIdImpedimento(Integer idImpedimento) {
		this.idImpedimento = idImpedimento;
	}

	public Integer getIdContraIndicacionPaciente() {
		return idContraIndicacionPaciente;
	}

	public void setIdContraIndicacionPaciente(Integer idContraIndicacionPaciente) {
		this.idContraIndicacionPaciente = idContraIndicacionPaciente;
	}

	public Integer getIdPrincipioActivo() {
		return idPrincipioActivo;
	}

	public void setIdPrincipioActivo(Integer idPrincipioActivo) {
		this.idPrincipioActivo = idPrincipioActivo;
	}

	public Integer getIdContraIndicacion() {
		return idContraIndicacion;
	}

	public void setIdContraIndicacion(Integer idContraIndicacion) {
		this.idContraIndicacion = idContraIndicacion;
	}
}
