/*
 * Describes a consulting room as a mutable bean whose accessors read or write one field each, with
 * no validation. It links to a room both by its salaId and by an embedded SalaDTO, and the two
 * links are never synchronized.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class AdmConsultorioDTO {

	private Integer consultorioId;
	private Integer salaId;
	private String cve;
	private String nombre;
	private String descripcion;
	private Integer estatus;
	private Date fechaRegistro;
	private String usuarioRegistro;
	/**
	 * estatusOcupado is kept apart from estatus; setting either one does not alter the other.
	 */
	private Integer estatusOcupado;
	private Integer centroCostoId;
	/**
	 * setSalaDTO stores the reference as given and does not update salaId, so a caller must keep
	 * the two consistent itself.
	 */
	private SalaDTO salaDTO;

	public Integer getConsultorioId() {
		return consultorioId;
	}
	public void setConsultorioId(Integer consultorioId) {
		this.consultorioId = consultorioId;
	}
	public Integer getSalaId() {
		return salaId;
	}
	public void setSalaId(Integer salaId) {
		this.salaId = salaId;
	}
	public String getCve() {
		return cve;
	}
	public void setCve(String cve) {
		this.cve = cve;
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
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
	public Integer getEstatusOcupado() {
		return estatusOcupado;
	}
	public void setEstatusOcupado(Integer estatusOcupado) {
		this.estatusOcupado = estatusOcupado;
	}
	public Integer getCentroCostoId() {
		return centroCostoId;
	}
	public void setCentroCostoId(Integer centroCostoId) {
		this.centroCostoId = centroCostoId;
	}
	public SalaDTO getSalaDTO() {
		return salaDTO;
	}
	public void setSalaDTO(SalaDTO salaDTO) {
		this.salaDTO = salaDTO;
	}

}
