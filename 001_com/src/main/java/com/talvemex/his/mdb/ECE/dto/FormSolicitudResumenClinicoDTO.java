/*
 * Mutable bean carrying one record's values, with each private field null until set and returned
 * unchanged by its getter. It pairs a numeric estatusSrcId with a textual nombreEstatus and also
 * holds formatoEstatusId, but the class keeps no link between them. fechaInicio and fechaFinal are
 * java.util.Date, while the creation and deletion stamps are java.sql.Timestamp.
 */
package com.talvemex.his.mdb.ECE.dto;

import java.sql.Timestamp;
import java.util.Date;

/**
 * Only the implicit no-argument constructor exists; fields are set one at a time and in any order.
 */
public class FormSolicitudResumenClinicoDTO {

	private String datos;
	private Integer estatusSrcId;
	private Date fechaFinal;
	private Date fechaInicio;
	/**
	 * firmado is a boxed Integer rather than a Boolean, so the class accepts any int value or
	 * null. Unboxing null throws NullPointerException.
	 */
	private Integer firmado;
	private Integer formatoId;
	private String hospitalId;
	private String nombreEstatus;
	private String pacienteId;
	/**
	 * personalId is an Integer here, while the creator and deleter are kept as the Strings
	 * usCreacion and usEliminacion.
	 */
	private Integer personalId;
	private Timestamp tsCreacion;
	private Timestamp tsEliminacion;
	private String usCreacion;
	private String usEliminacion;
	private Integer formatoEstatusId;

	public String getDatos() {
		return datos;
	}

	public void setDatos(String datos) {
		this.datos = datos;
	}

	public Integer getEstatusSrcId() {
		return estatusSrcId;
	}

	public void setEstatusSrcId(Integer estatusSrcId) {
		this.estatusSrcId = estatusSrcId;
	}

	public Date getFechaFinal() {
		return fechaFinal;
	}

	public void setFechaFinal(Date fechaFinal) {
		this.fechaFinal = fechaFinal;
	}

	public Date getFechaInicio() {
		return fechaInicio;
	}

	public void setFechaInicio(Date fechaInicio) {
		this.fechaInicio = fechaInicio;
	}

	public Integer getFirmado() {
		return firmado;
	}

	public void setFirmado(Integer firmado) {
		this.firmado = firmado;
	}

	public Integer getFormatoId() {
		return formatoId;
	}

	public void setFormatoId(Integer formatoId) {
		this.formatoId = formatoId;
	}

	public String getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
	}

	public String getNombreEstatus() {
		return nombreEstatus;
	}

	public void setNombreEstatus(String nombreEstatus) {
		this.nombreEstatus = nombreEstatus;
	}

	public String getPacienteId() {
		return pacienteId;
	}

	public void setPacienteId(String pacienteId) {
		this.pacienteId = pacienteId;
	}

	public Integer getPersonalId() {
		return personalId;
	}

	public void setPersonalId(Integer personalId) {
		this.personalId = personalId;
	}

	public Timestamp getTsCreacion() {
		return tsCreacion;
	}

	public void setTsCreacion(Timestamp tsCreacion) {
		this.tsCreacion = tsCreacion;
	}

	public Timestamp getTsEliminacion() {
		return tsEliminacion;
	}

	public void setTsEliminacion(Timestamp tsEliminacion) {
		this.tsEliminacion = tsEliminacion;
	}

	public String getUsCreacion() {
		return usCreacion;
	}

	public void setUsCreacion(String usCreacion) {
		this.usCreacion = usCreacion;
	}

	public String getUsEliminacion() {
		return usEliminacion;
	}

	public void setUsEliminacion(String usEliminacion) {
		this.usEliminacion = usEliminacion;
	}

	public Integer getFormatoEstatusId() {
		return formatoEstatusId;
	}

	public void setFormatoEstatusId(Integer formatoEstatusId) {
		this.formatoEstatusId = formatoEstatusId;
	}
}
