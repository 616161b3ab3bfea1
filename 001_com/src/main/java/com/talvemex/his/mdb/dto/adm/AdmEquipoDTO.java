/*
 * Describes one equipment record as a mutable bean whose getters and setters each map to a single
 * field with no validation. Every field starts null because no constructor assigns any. Location
 * is carried twice, once as salaId and once as a SalaDTO, and setting one never updates the other.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class AdmEquipoDTO {

	private Integer equipoId;
	private String cve;
	private String noSerie;
	private String nombre;
	private String ncorto;
	private String telefono;
	private String correo;
	/**
	 * interno and agendaStatus are boxed Integers with no enforced range, so null stays distinct
	 * from 0 for callers that test them.
	 */
	private Integer interno;
	private Integer agendaStatus;
	private Integer hospitalId;
	private Integer estatus;
	/**
	 * getFechaRegistro returns the stored mutable Date rather than a copy, so callers share the
	 * instance.
	 */
	private Date fechaRegistro;
	private String usuarioRegistro;
	/**
	 * Together with centroCostoId and tipoEquipoId, salaId is only a stored number; no related
	 * record is loaded or checked.
	 */
	private Integer salaId;
	private Integer centroCostoId;
	private Integer tipoEquipoId;
	/**
	 * The embedded SalaDTO reference is stored as passed and is not reconciled with salaId.
	 */
	private SalaDTO salaDTO;

	public Integer getEquipoId() {
		return equipoId;
	}
	public void setEquipoId(Integer equipoId) {
		this.equipoId = equipoId;
	}
	public String getCve() {
		return cve;
	}
	public void setCve(String cve) {
		this.cve = cve;
	}
	public String getNoSerie() {
		return noSerie;
	}
	public void setNoSerie(String noSerie) {
		this.noSerie = noSerie;
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public String getNcorto() {
		return ncorto;
	}
	public void setNcorto(String ncorto) {
		this.ncorto = ncorto;
	}
	public String getTelefono() {
		return telefono;
	}
	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}
	public String getCorreo() {
		return correo;
	}
	public void setCorreo(String correo) {
		this.correo = correo;
	}
	public Integer getInterno() {
		return interno;
	}
	public void setInterno(Integer interno) {
		this.interno = interno;
	}
	public Integer getAgendaStatus() {
		return agendaStatus;
	}
	public void setAgendaStatus(Integer agendaStatus) {
		this.agendaStatus = agendaStatus;
	}
	public Integer getHospitalId() {
		return hospitalId;
	}
	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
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
	public Integer getSalaId() {
		return salaId;
	}
	public void setSalaId(Integer salaId) {
		this.salaId = salaId;
	}
	public Integer getCentroCostoId() {
		return centroCostoId;
	}
	public void setCentroCostoId(Integer centroCostoId) {
		this.centroCostoId = centroCostoId;
	}
	public Integer getTipoEquipoId() {
		return tipoEquipoId;
	}
	public void setTipoEquipoId(Integer tipoEquipoId) {
		this.tipoEquipoId = tipoEquipoId;
	}
	public SalaDTO getSalaDTO() {
		return salaDTO;
	}
	public void setSalaDTO(SalaDTO salaDTO) {
		this.salaDTO = salaDTO;
	}

}
