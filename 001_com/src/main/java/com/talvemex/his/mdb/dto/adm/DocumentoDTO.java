/*
 * Holds one document record as a mutable JavaBean: an id, a number and key text, audit fields, a
 * status, and a link to an identification-document catalog. That link is held both as an Integer
 * id and as a nested DTO. Setters store what they receive, and the two catalog fields are never
 * synchronized.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class DocumentoDTO {

	private Integer documentoId;
	/**
	 * numero is a String, so leading zeros and letters are kept as given and nothing parses it as
	 * a number.
	 */
	private String numero;
	private String cve;
	private Date fechaRegistro;
	private String usuarioRegistra;
	private Integer status;
	private Integer documentoIdentificacionId;
	private String nombre;
	/**
	 * Setting this nested object does not fill documentoIdentificacionId, and setting the id does
	 * not load this object.
	 */
	private CatDocumentoIdentificacionDTO catDocumentoIdentificacion;

	public Integer getDocumentoId() {
		return documentoId;
	}
	public void setDocumentoId(Integer documentoId) {
		this.documentoId = documentoId;
	}
	public String getNumero() {
		return numero;
	}
	public void setNumero(String numero) {
		this.numero = numero;
	}
	public String getCve() {
		return cve;
	}
	public void setCve(String cve) {
		this.cve = cve;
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
	public Integer getStatus() {
		return status;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public Integer getDocumentoIdentificacionId() {
		return documentoIdentificacionId;
	}
	public void setDocumentoIdentificacionId(Integer documentoIdentificacionId) {
		this.documentoIdentificacionId = documentoIdentificacionId;
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public CatDocumentoIdentificacionDTO getCatDocumentoIdentificacion() {
		return catDocumentoIdentificacion;
	}
	public void setCatDocumentoIdentificacion(CatDocumentoIdentificacionDTO catDocumentoIdentificacion) {
		this.catDocumentoIdentificacion = catDocumentoIdentificacion;
	}

}
