/*
 * Holds an agente key and code, a tipoAgente key and a direccion key, optionally with the nested
 * CatTipoAgenteDTO and DireccionDTO, plus status and registration data. Nothing is derived or
 * validated; each getter returns what its setter stored.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class AgenteDireccionDTO {

	private Integer tipoAgenteId;
	private Integer agenteId;
	/**
	 * direccionId and the nested DireccionDTO are independent: setting the object leaves the key
	 * null unless the key is set as well, and no check ties the two together.
	 */
	private Integer direccionId;
	private Integer status;
	private Date fechaRegistro;
	private String usuarioCve;
	private Integer agenteDireccionId;
	/**
	 * catTipoAgente and tipoAgenteId follow the same rule; the nested objects are stored by
	 * reference, not copied.
	 */
	private CatTipoAgenteDTO catTipoAgente;
	private DireccionDTO direccion;
	/**
	 * agenteCve and cve are separate String properties that no code here relates.
	 */
	private String agenteCve;
	private String cve;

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
	public Integer getDireccionId() {
		return direccionId;
	}
	public void setDireccionId(Integer direccionId) {
		this.direccionId = direccionId;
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
	public Integer getAgenteDireccionId() {
		return agenteDireccionId;
	}
	public void setAgenteDireccionId(Integer agenteDireccionId) {
		this.agenteDireccionId = agenteDireccionId;
	}
	public CatTipoAgenteDTO getCatTipoAgente() {
		return catTipoAgente;
	}
	public void setCatTipoAgente(CatTipoAgenteDTO catTipoAgente) {
		this.catTipoAgente = catTipoAgente;
	}
	public DireccionDTO getDireccion() {
		return direccion;
	}
	public void setDireccion(DireccionDTO direccion) {
		this.direccion = direccion;
	}
	public String getAgenteCve() {
		return agenteCve;
	}
	public void setAgenteCve(String agenteCve) {
		this.agenteCve = agenteCve;
	}
	public String getCve() {
		return cve;
	}
	public void setCve(String cve) {
		this.cve = cve;
	}

}
