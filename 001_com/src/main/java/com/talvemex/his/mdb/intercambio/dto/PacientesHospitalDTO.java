/*
 * Describes a hospital patient as a flat mutable bean: program and patient keys, file number,
 * birth state by id and key, birth municipality, sex, nationality, address id, dependency key,
 * program folio, beneficiary type and an operation type key. Setters assign without checks.
 */
package com.talvemex.his.mdb.intercambio.dto;

public class PacientesHospitalDTO {
	/**
	 * Numeric fields are primitive int, so an unset value reads as 0 and cannot be told apart from
	 * an explicit 0, unlike the Integer ids of the other DTOs in this package.
	 */
	private int clavePrograma;
	private int pacienteId;
	private String noExpediente;
	/**
	 * The birth state is held twice, as entidadNacimientoId and as entidadNacimientoCve; the class
	 * never derives one from the other, so whoever fills it must set both consistently.
	 */
	private int entidadNacimientoId;
	private int sexoId;
	private int nacionalidadId;
	private String entidadNacimientoCve;
	private int municipioNacimientoId;
	private int direccionId;
	/**
	 * String fields start as null rather than empty.
	 */
	private String claveDependencia;
	private String folioPrograma;
	private String tipoBeneficiario;
	private String cveTipoOperacion;
	
	public int getClavePrograma() {
		return clavePrograma;
	}
	public void setClavePrograma(int clavePrograma) {
		this.clavePrograma = clavePrograma;
	}
	public int getPacienteId() {
		return pacienteId;
	}
	public void setPacienteId(int pacienteId) {
		this.pacienteId = pacienteId;
	}
	public String getNoExpediente() {
		return noExpediente;
	}
	public void setNoExpediente(String noExpediente) {
		this.noExpediente = noExpediente;
	}
	public int getEntidadNacimientoId() {
		return entidadNacimientoId;
	}
	public void setEntidadNacimientoId(int entidadNacimientoId) {
		this.entidadNacimientoId = entidadNacimientoId;
	}
	public int getSexoId() {
		return sexoId;
	}
	public void setSexoId(int sexoId) {
		this.sexoId = sexoId;
	}
	public int getNacionalidadId() {
		return nacionalidadId;
	}
	public void setNacionalidadId(int nacionalidadId) {
		this.nacionalidadId = nacionalidadId;
	}
	public String getEntidadNacimientoCve() {
		return entidadNacimientoCve;
	}
	public void setEntidadNacimientoCve(String entidadNacimientoCve) {
		this.entidadNacimientoCve = entidadNacimientoCve;
	}
	public int getMunicipioNacimientoId() {
		return municipioNacimientoId;
	}
	public void setMunicipioNacimientoId(int municipioNacimientoId) {
		this.municipioNacimientoId = municipioNacimientoId;
	}
	public int getDireccionId() {
		return direccionId;
	}
	public void setDireccionId(int direccionId) {
		this.direccionId = direccionId;
	}
	public String getClaveDependencia() {
		return claveDependencia;
	}
	public void setClaveDependencia(String claveDependencia) {
		this.claveDependencia = claveDependencia;
	}
	public String getFolioPrograma() {
		return folioPrograma;
	}
	public void setFolioPrograma(String folioPrograma) {
		this.folioPrograma = folioPrograma;
	}
	public String getTipoBeneficiario() {
		return tipoBeneficiario;
	}
	public void setTipoBeneficiario(String tipoBeneficiario) {
		this.tipoBeneficiario = tipoBeneficiario;
	}
	public String getCveTipoOperacion() {
		return cveTipoOperacion;
	}
	public void setCveTipoOperacion(String cveTipoOperacion) {
		this.cveTipoOperacion = cveTipoOperacion;
	}
	
	
}
