/*
 * Mutable bean for one row of a duplicate-patient listing. It carries a duplicate id and a patient
 * id, the record number, sex as both id and text, an identity code, and birth, report and creation
 * dates. Each property is a private field with a plain getter and setter, with no validation or
 * defaults.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.Date;

public class PacienteDuplicadoDTO {

	/**
	 * Separate from idPaciente below, and the class does not relate the two ids in any way.
	 */
	private Integer idDuplicado;
	private String nombreCompleto;
	private Integer idPaciente;
	private String expediente;
	/**
	 * sexoId and the sexo text are set independently and can disagree if only one is updated.
	 */
	private Integer sexoId;
	private String sexo;
	private String curp;
	/**
	 * All three Date fields are mutable java.util.Date instances kept by reference.
	 */
	private Date fechaNacimiento;
	private Date fechaReporte;
	private Date fechaCreacion;

	public Integer getIdDuplicado() {
		return idDuplicado;
	}

	public void setIdDuplicado(Integer idDuplicado) {
		this.idDuplicado = idDuplicado;
	}

	public String getNombreCompleto() {
		return nombreCompleto;
	}

	public void setNombreCompleto(String nombreCompleto) {
		this.nombreCompleto = nombreCompleto;
	}

	public Integer getIdPaciente() {
		return idPaciente;
	}

	public void setIdPaciente(Integer idPaciente) {
		this.idPaciente = idPaciente;
	}

	public String getExpediente() {
		return expediente;
	}

	public void setExpediente(String expediente) {
		this.expediente = expediente;
	}

	public Integer getSexoId() {
		return sexoId;
	}

	public void setSexoId(Integer sexoId) {
		this.sexoId = sexoId;
	}

	public String getSexo() {
		return sexo;
	}

	public void setSexo(String sexo) {
		this.sexo = sexo;
	}

	public String getCurp() {
		return curp;
	}

	public void setCurp(String curp) {
		this.curp = curp;
	}

	public Date getFechaNacimiento() {
		return fechaNacimiento;
	}

	public void setFechaNacimiento(Date fechaNacimiento) {
		this.fechaNacimiento = fechaNacimiento;
	}

	public Date getFechaReporte() {
		return fechaReporte;
	}

	public void setFechaReporte(Date fechaReporte) {
		this.fechaReporte = fechaReporte;
	}

	public Date getFechaCreacion() {
		return fechaCreacion;
	}

	public void setFechaCreacion(Date fechaCreacion) {
		this.fechaCreacion = fechaCreacion;
	}
}
