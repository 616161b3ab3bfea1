/*
 * Holds an agente key and code, a tipoAgente key and a contacto key, with status, a code and
 * registration data, all as plain mutable properties with no validation.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class AgenteContactoDTO {

	private Integer tipoAgenteId;
	private Integer contactoId;
	/**
	 * The Integer keys may be null; unboxing a null to int throws NullPointerException, and no key
	 * is checked for existence here.
	 */
	private Integer agenteId;
	/**
	 * status has no allowed values defined in this class.
	 */
	private Integer status;
	private Date fechaRegistro;
	private String usuarioRegistro;
	/**
	 * cve and agenteCve are two different String properties; filling one does not fill the other.
	 */
	private String cve;
	private String agenteCve;
	private Integer agenteContactoId;

	public Integer getTipoAgenteId() {
		return tipoAgenteId;
	}
	public void setTipoAgenteId(Integer tipoAgenteId) {
		this.tipoAgenteId = tipoAgenteId;
	}
	public Integer getContactoId() {
		return contactoId;
	}
	public void setContactoId(Integer contactoId) {
		this.contactoId = contactoId;
	}
	public Integer getAgenteId() {
		return agenteId;
	}
	public void setAgenteId(Integer agenteId) {
		this.agenteId = agenteId;
	}
	public Integer getStatus() {
		return status;
	}
	public void setStatus(Integer status) {
		this.status = status;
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
	public String getCve() {
		return cve;
	}
	public void setCve(String cve) {
		this.cve = cve;
	}
	public String getAgenteCve() {
		return agenteCve;
	}
	public void setAgenteCve(String agenteCve) {
		this.agenteCve = agenteCve;
	}
	public Integer getAgenteContactoId() {
		return agenteContactoId;
	}
	public void setAgenteContactoId(Integer agenteContactoId) {
		this.agenteContactoId = agenteContactoId;
	}

}
