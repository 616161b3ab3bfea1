/*
 * Holds an agente key and code, a tipoAgente key with an optional nested CatTipoAgenteDTO, a
 * telefono key with an optional nested TelefonoDTO, and status, a code and registration data.
 * Every property is independent, unvalidated and null until set.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class AgenteTelefonoDTO {

	private Integer tipoAgenteId;
	private Integer agenteId;
	/**
	 * telefonoId and the nested TelefonoDTO are not kept in step: setting the object does not set
	 * the key, so a caller that needs both must set both.
	 */
	private Integer telefonoId;
	private Integer status;
	/**
	 * The Date is stored as the caller's reference, so mutating it later alters this object's
	 * value.
	 */
	private Date fechaRegistro;
	private String usuarioCve;
	private Integer agenteTelefonoId;
	/**
	 * catTipoAgente and tipoAgenteId follow the same rule; nested objects are stored by reference.
	 */
	private CatTipoAgenteDTO catTipoAgente;
	private String cve;
	private TelefonoDTO telefono;
	private String agenteCve;

	public Integer getTipoAgenteId() {
		return tipoAgenteId;
	}
	public void setTipoAgenteId(Integer tipoAgenteId) {
		this.tipoAgenteId = tipoAgenteId;
	}
	public Integer getAgenteId() {
		return agenteId;
	}
	public void setAgenteId(Integer agenteId) {
		this.agenteId = agenteId;
	}
	public Integer getTelefonoId() {
		return telefonoId;
	}
	public void setTelefonoId(Integer telefonoId) {
		this.telefonoId = telefonoId;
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
	public String getUsuarioCve() {
		return usuarioCve;
	}
	public void setUsuarioCve(String usuarioCve) {
		this.usuarioCve = usuarioCve;
	}
	public Integer getAgenteTelefonoId() {
		return agenteTelefonoId;
	}
	public void setAgenteTelefonoId(Integer agenteTelefonoId) {
		this.agenteTelefonoId = agenteTelefonoId;
	}
	public CatTipoAgenteDTO getCatTipoAgente() {
		return catTipoAgente;
	}
	public void setCatTipoAgente(CatTipoAgenteDTO catTipoAgente) {
		this.catTipoAgente = catTipoAgente;
	}
	public String getCve() {
		return cve;
	}
	public void setCve(String cve) {
		this.cve = cve;
	}
	public TelefonoDTO getTelefono() {
		return telefono;
	}
	public void setTelefono(TelefonoDTO telefono) {
		this.telefono = telefono;
	}
	public String getAgenteCve() {
		return agenteCve;
	}
	public void setAgenteCve(String agenteCve) {
		this.agenteCve = agenteCve;
	}

}
