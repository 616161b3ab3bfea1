/*
 * Holds one patient program registration: program id and keys, folioPrograma, beneficiary type as
 * id and name, tipoRegistroProgramaId, affiliation and policy numbers, a derechohabiencia catalog
 * id, validity dates, estatus and audit data. The patient appears twice, as pacienteId and as a
 * nested PacPacienteDTO. The class does not keep the two in step, so one may be null while the
 * other is set, or they may point at different records.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class PacProgramaDTO {
	private Integer programaId;
	private Integer pacienteId;
	/**
	 * catTipoBeneficiarioId and nombreTipoBeneficiario form an id/text pair, and each half is set
	 * independently.
	 */
	private Integer catTipoBeneficiarioId;
	private String cveDependencia;
	private String folioPrograma;
	private String cvePrograma;
	private Date fechaRegistro;
	private String usuarioRegistra;
	private String nombreTipoBeneficiario;
	/**
	 * tipoRegistroProgramaId is an Integer with no range check here.
	 */
	private Integer tipoRegistroProgramaId;
	private String numeroAfiliacion;
	private String numeroPoliza;
	/**
	 * Uses the same catalog id name as PacAfiliacionDTO, but no name text travels with it here.
	 */
	private Integer nomCatTipoDerechohabienciaId;
	/**
	 * Holds a reference to the given patient object, not a copy, so changes to it are shared with
	 * any other holder.
	 */
	private PacPacienteDTO pacPaciente;
	/**
	 * fechaInicio and fechaFin are stored unchecked; the class neither compares them nor relates
	 * them to estatus.
	 */
	private Date fechaInicio;
	private Date fechaFin;
	/**
	 * Named estatus, not status as in the other DTOs here, so property-name mapping sees it as
	 * estatus.
	 */
	private Integer estatus;
	
	
	public PacPacienteDTO getPacPaciente() {
		return pacPaciente;
	}
	public void setPacPaciente(PacPacienteDTO pacPaciente) {
		this.pacPaciente = pacPaciente;
	}
	public String getNumeroAfiliacion() {
		return numeroAfiliacion;
	}
	public void setNumeroAfiliacion(String numeroAfiliacion) {
		this.numeroAfiliacion = numeroAfiliacion;
	}
	public String getNumeroPoliza() {
		return numeroPoliza;
	}
	public void setNumeroPoliza(String numeroPoliza) {
		this.numeroPoliza = numeroPoliza;
	}
	public Integer getNomCatTipoDerechohabienciaId() {
		return nomCatTipoDerechohabienciaId;
	}
	public void setNomCatTipoDerechohabienciaId(Integer nomCatTipoDerechohabienciaId) {
		this.nomCatTipoDerechohabienciaId = nomCatTipoDerechohabienciaId;
	}
	public Integer getEstatus() {
		return estatus;
	}
	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}
	public Date getFechaInicio() {
		return fechaInicio;
	}
	public void setFechaInicio(Date fechaInicio) {
		this.fechaInicio = fechaInicio;
	}
	public Date getFechaFin() {
		return fechaFin;
	}
	public void setFechaFin(Date fechaFin) {
		this.fechaFin = fechaFin;
	}
	public Integer getProgramaId() {
		return programaId;
	}
	public void setProgramaId(Integer programaId) {
		this.programaId = programaId;
	}
	public Integer getPacienteId() {
		return pacienteId;
	}
	public void setPacienteId(Integer pacienteId) {
		this.pacienteId = pacienteId;
	}
	public Integer getCatTipoBeneficiarioId() {
		return catTipoBeneficiarioId;
	}
	public void setCatTipoBeneficiarioId(Integer catTipoBeneficiarioId) {
		this.catTipoBeneficiarioId = catTipoBeneficiarioId;
	}
	public String getCveDependencia() {
		return cveDependencia;
	}
	public void setCveDependencia(String cveDependencia) {
		this.cveDependencia = cveDependencia;
	}
	public String getFolioPrograma() {
		return folioPrograma;
	}
	public void setFolioPrograma(String folioPrograma) {
		this.folioPrograma = folioPrograma;
	}
	public String getCvePrograma() {
		return cvePrograma;
	}
	public void setCvePrograma(String cvePrograma) {
		this.cvePrograma = cvePrograma;
	}
	public Date getFechaRegistro() {
		return fechaRegistro;
	}
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}
	public String getUsuarioRegistra() {
		return usuarioRegistra;
	}
	public void setUsuarioRegistra(String usuarioRegistra) {
		this.usuarioRegistra = usuarioRegistra;
	}
	public String getNombreTipoBeneficiario() {
		return nombreTipoBeneficiario;
	}
	public void setNombreTipoBeneficiario(String nombreTipoBeneficiario) {
		this.nombreTipoBeneficiario = nombreTipoBeneficiario;
	}
	public Integer getTipoRegistroProgramaId() {
		return tipoRegistroProgramaId;
	}
	public void setTipoRegistroProgramaId(Integer tipoRegistroProgramaId) {
		this.tipoRegistroProgramaId = tipoRegistroProgramaId;
	}

}
