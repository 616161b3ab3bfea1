/*
 * Describes one EAR URG record as a mutable bean with one field behind each getter and setter, and
 * no validation. Every field starts null. The room appears both as salaId and as a SalaDTO that
 * the caller must keep aligned.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class AdmEARURGDTO {

	/**
	 * estatusId is independent of estatus; the two may hold different values at the same time.
	 */
	private Integer estatusId;
	private Integer earUrgId;
	private Integer salaId;
	private String numero;
	private String descripcion;
	private Integer estatus;
	private Date fechaRegistro;
	private String usuarioRegistro;
	/**
	 * urgTipoEarId is stored as given; no lookup or range check happens here.
	 */
	private Integer urgTipoEarId;
	private Integer censable;
	private Integer motivoBloqueoId;
	private Integer centroCostoId;
	private String tipo;
	/**
	 * setSalaDTO keeps the passed reference without touching salaId, so the two can disagree.
	 */
	private SalaDTO salaDTO;

	public Integer getEstatusId() {
		return estatusId;
	}
	public void setEstatusId(Integer estatusId) {
		this.estatusId = estatusId;
	}
	public Integer getEarUrgId() {
		return earUrgId;
	}
	public void setEarUrgId(Integer earUrgId) {
		this.earUrgId = earUrgId;
	}
	public Integer getSalaId() {
		return salaId;
	}
	public void setSalaId(Integer salaId) {
		this.salaId = salaId;
	}
	public String getNumero() {
		return numero;
	}
	public void setNumero(String numero) {
		this.numero = numero;
	}
	public String getDescripcion() {
		return descripcion;
	}
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
	public Integer getEstatus() {
		return estatus;
	}
	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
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
	public Integer getUrgTipoEarId() {
		return urgTipoEarId;
	}
	public void setUrgTipoEarId(Integer urgTipoEarId) {
		this.urgTipoEarId = urgTipoEarId;
	}
	public Integer getCensable() {
		return censable;
	}
	public void setCensable(Integer censable) {
		this.censable = censable;
	}
	public Integer getMotivoBloqueoId() {
		return motivoBloqueoId;
	}
	public void setMotivoBloqueoId(Integer motivoBloqueoId) {
		this.motivoBloqueoId = motivoBloqueoId;
	}
	public Integer getCentroCostoId() {
		return centroCostoId;
	}
	public void setCentroCostoId(Integer centroCostoId) {
		this.centroCostoId = centroCostoId;
	}
	public String getTipo() {
		return tipo;
	}
	public void setTipo(String tipo) {
		this.tipo = tipo;
	}
	public SalaDTO getSalaDTO() {
		return salaDTO;
	}
	public void setSalaDTO(SalaDTO salaDTO) {
		this.salaDTO = salaDTO;
	}

}
