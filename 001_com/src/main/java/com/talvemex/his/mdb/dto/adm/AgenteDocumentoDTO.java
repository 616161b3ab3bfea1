/*
 * Holds an agente key and code, a tipoAgente key with an optional nested CatTipoAgenteDTO, a
 * documento key, and status and registration data, as independent mutable properties with no
 * validation.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class AgenteDocumentoDTO {

	private Integer agenteId;
	/**
	 * catTipoAgente is declared before tipoAgenteId but is unrelated to it in code: setting either
	 * leaves the other unchanged, and nothing checks that they agree.
	 */
	private CatTipoAgenteDTO catTipoAgente;
	private Integer tipoAgenteId;
	/**
	 * Unlike the keys in this class that have a nested companion, documentoId has none; only the
	 * Integer key is held.
	 */
	private Integer documentoId;
	private Integer status;
	private Date fechaRegistro;
	private String usuarioRegistro;
	/**
	 * cve and agenteCve are separate Strings; neither is derived from the other.
	 */
	private String cve;
	private String agenteCve;
	private Integer agenteDocumentoId;

	public Integer getAgenteId() {
		return agenteId;
	}
	public void setAgenteId(Integer agenteId) {
		this.agenteId = agenteId;
	}
	public CatTipoAgenteDTO getCatTipoAgente() {
		return catTipoAgente;
	}
	public void setCatTipoAgente(CatTipoAgenteDTO catTipoAgente) {
		this.catTipoAgente = catTipoAgente;
	}
	public Integer getTipoAgenteId() {
		return tipoAgenteId;
	}
	public void setTipoAgenteId(Integer tipoAgenteId) {
		this.tipoAgenteId = tipoAgenteId;
	}
	public Integer getDocumentoId() {
		return documentoId;
	}
	public void setDocumentoId(Integer documentoId) {
		this.documentoId = documentoId;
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
	public Integer getAgenteDocumentoId() {
		return agenteDocumentoId;
	}
	public void setAgenteDocumentoId(Integer agenteDocumentoId) {
		this.agenteDocumentoId = agenteDocumentoId;
	}

}
