/*
 * Holds one row of a referrals report: the referral id, external hospital, patient, doctor,
 * referral date, external service, two diagnosis texts and a counter-referral id. It is a plain
 * bean with no logic. Each field starts null and is returned exactly as set.
 */
package com.talvemex.his.mdb.CEX.dto;

import java.util.Date;

public class ReporteReferenciasDTO {

	private Integer referenciaId;
	private String nombreHospitalExterno;
	private String nombrePaciente;
	private String medico;
	private Date fechaReferencia;
	private String servicioEspecialidadExterna;
	/**
	 * diagnosticoReferido and diagnostico are separate fields, and nothing here relates or
	 * compares them.
	 */
	private String diagnosticoReferido;
	private String diagnostico;
	/**
	 * contrareferenciaId is a nullable Integer, so readers must check it for null before unboxing
	 * it to an int.
	 */
	private Integer contrareferenciaId;

	public Integer getReferenciaId() {
		return referenciaId;
	}

	public void setReferenciaId(Integer referenciaId) {
		this.referenciaId = referenciaId;
	}

	public String getNombreHospitalExterno() {
		return nombreHospitalExterno;
	}

	public void setNombreHospitalExterno(String nombreHospitalExterno) {
		this.nombreHospitalExterno = nombreHospitalExterno;
	}

	public String getNombrePaciente() {
		return nombrePaciente;
	}

	public void setNombrePaciente(String nombrePaciente) {
		this.nombrePaciente = nombrePaciente;
	}

	public String getMedico() {
		return medico;
	}

	public void setMedico(String medico) {
		this.medico = medico;
	}

	public Date getFechaReferencia() {
		return fechaReferencia;
	}

	/**
	 * The setter keeps the caller's Date instance rather than a copy, so mutating that instance
	 * later changes this row's date.
	 */
	public void setFechaReferencia(Date fechaReferencia) {
		this.fechaReferencia = fechaReferencia;
	}

	public String getServicioEspecialidadExterna() {
		return servicioEspecialidadExterna;
	}

	public void setServicioEspecialidadExterna(String servicioEspecialidadExterna) {
		this.servicioEspecialidadExterna = servicioEspecialidadExterna;
	}

	public String getDiagnosticoReferido() {
		return diagnosticoReferido;
	}

	public void setDiagnosticoReferido(String diagnosticoReferido) {
		this.diagnosticoReferido = diagnosticoReferido;
	}

	public String getDiagnostico() {
		return diagnostico;
	}

	public void setDiagnostico(String diagnostico) {
		this.diagnostico = diagnostico;
	}

	public Integer getContrareferenciaId() {
		return contrareferenciaId;
	}

	public void setContrareferenciaId(Integer contrareferenciaId) {
		this.contrareferenciaId = contrareferenciaId;
	}
}
