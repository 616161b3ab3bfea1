/*
 * Holds an agente key and code, a tipoAgente key and a correo key, each alongside an optional
 * nested object, with status and registration data. Every property is set and read independently.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class AgenteCorreoDTO {

	/**
	 * tipoAgenteId and catTipoAgente are kept apart: setting the nested CatTipoAgenteDTO does not
	 * set this key, and nothing checks that the two agree.
	 */
	private Integer tipoAgenteId;
	private Integer agenteId;
	/**
	 * Likewise, correoId and the nested CorreoDTO are independent; either may be null while the
	 * other is set.
	 */
	private Integer correoId;
	private Integer status;
	private Date fechaRegistro;
	private String usuarioCve;
	private Integer agenteCorreoId;
	private CatTipoAgenteDTO catTipoAgente;
	/**
	 * Nested objects are stored by reference, so changes made through the original reference show
	 * through this getter.
	 */
	private CorreoDTO correo;
	private String cve;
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
	public Integer getCorreoId() {
		return correoId;
	}
	public void setCorreoId(Integer correoId) {
		this.correoId = correoId;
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
	public Integer getAgenteCorreoId() {
		return agenteCorreoId;
	}
	public void setAgenteCorreoId(Integer agenteCorreoId) {
		this.agenteCorreoId = agenteCorreoId;
	}
	public CatTipoAgenteDTO getCatTipoAgente() {
		return catTipoAgente;
	}
	public void setCatTipoAgente(CatTipoAgenteDTO catTipoAgente) {
		this.catTipoAgente = catTipoAgente;
	}
	public CorreoDTO getCorreo() {
		return correo;
	}
	public void setCorreo(CorreoDTO correo) {
		this.correo = correo;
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

}
