/*
 * Describes one working-schedule entry for a staff member as a mutable bean: one Integer per
 * weekday, an entry and an exit time, status and audit data. Every field starts null, and each
 * accessor reads or writes a single field with no validation.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class AdmPersonalDiasLaboralesDTO {

	/**
	 * The parent professional-data id is a plain Integer; no related record is loaded or checked.
	 */
	private Integer admProfSaludDataprofId;
	private Integer admProfSaludDiasLaboralId;
	private String cve;
	private String descripcion;
	/**
	 * Each weekday, from domingo through sabado, has its own Integer field. The fields are
	 * declared alphabetically rather than in week order, and no range is enforced, so null stays
	 * distinct from 0.
	 */
	private Integer domingo;
	private Date fechaRegistro;
	/**
	 * horaEntrada and horaSalida are full Date objects returned by reference, and nothing here
	 * checks that the exit time falls after the entry time.
	 */
	private Date horaEntrada;
	private Date horaSalida;
	private Integer jueves;
	private Integer lunes;
	private Integer martes;
	private Integer miercoles;
	private Integer sabado;
	/**
	 * status is an independent Integer with no allowed values enforced in this class.
	 */
	private Integer status;
	private String usuarioCve;
	private Integer viernes;

	public Integer getAdmProfSaludDataprofId() {
		return admProfSaludDataprofId;
	}
	public void setAdmProfSaludDataprofId(Integer admProfSaludDataprofId) {
		this.admProfSaludDataprofId = admProfSaludDataprofId;
	}
	public Integer getAdmProfSaludDiasLaboralId() {
		return admProfSaludDiasLaboralId;
	}
	public void setAdmProfSaludDiasLaboralId(Integer admProfSaludDiasLaboralId) {
		this.admProfSaludDiasLaboralId = admProfSaludDiasLaboralId;
	}
	public String getCve() {
		return cve;
	}
	public void setCve(String cve) {
		this.cve = cve;
	}
	public String getDescripcion() {
		return descripcion;
	}
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
	public Integer getDomingo() {
		return domingo;
	}
	public void setDomingo(Integer domingo) {
		this.domingo = domingo;
	}
	public Date getFechaRegistro() {
		return fechaRegistro;
	}
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}
	public Date getHoraEntrada() {
		return horaEntrada;
	}
	public void setHoraEntrada(Date horaEntrada) {
		this.horaEntrada = horaEntrada;
	}
	public Date getHoraSalida() {
		return horaSalida;
	}
	public void setHoraSalida(Date horaSalida) {
		this.horaSalida = horaSalida;
	}
	public Integer getJueves() {
		return jueves;
	}
	public void setJueves(Integer jueves) {
		this.jueves = jueves;
	}
	public Integer getLunes() {
		return lunes;
	}
	public void setLunes(Integer lunes) {
		this.lunes = lunes;
	}
	public Integer getMartes() {
		return martes;
	}
	public void setMartes(Integer martes) {
		this.martes = martes;
	}
	public Integer getMiercoles() {
		return miercoles;
	}
	public void setMiercoles(Integer miercoles) {
		this.miercoles = miercoles;
	}
	public Integer getSabado() {
		return sabado;
	}
	public void setSabado(Integer sabado) {
		this.sabado = sabado;
	}
	public Integer getStatus() {
		return status;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public String getUsuarioCve() {
		return usuarioCve;
	}
	public void setUsuarioCve(String usuarioCve) {
		this.usuarioCve = usuarioCve;
	}
	public Integer getViernes() {
		return viernes;
	}
	public void setViernes(Integer viernes) {
		this.viernes = viernes;
	}

}
