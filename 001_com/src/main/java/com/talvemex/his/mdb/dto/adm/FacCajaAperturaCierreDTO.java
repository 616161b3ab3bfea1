/*
 * Carries one record keyed by cajaAperturaId that ties a cajaId and a cajaPersonalId to three Date
 * values (fechaApertura, fechaCierre, fechaRegistro). It also holds a status given both as
 * estatusAperturaId and as estatus text, two user strings, and a list of FacCajaTransaccionDTO
 * entries. Personal data appears twice, as nombre, paterno, materno and nombreCompleto and as a
 * nested PersonalCajaDTO, and no member fills one from another. All fields start null, including
 * operaciones, and each setter stores the reference it gets.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;
import java.util.List;

public class FacCajaAperturaCierreDTO {

	private Integer cajaAperturaId;
	private Date fechaApertura;
	/**
	 * estatusAperturaId and estatus are set independently. Changing the id does not update the
	 * text, so both must be set together to stay consistent.
	 */
	private Integer estatusAperturaId;
	private String estatus;
	private Integer cajaPersonalId;
	private String nombre;
	private String paterno;
	private String materno;
	private String nombreCaja;
	private Integer cajaId;
	/**
	 * fechaCierre is independent of fechaApertura, and nothing checks their order. It stays null
	 * until set.
	 */
	private Date fechaCierre;
	private Date fechaRegistro;
	private String usuarioRegistro;
	private String usuarioCierre;
	private PersonalCajaDTO personalCajaDTO;
	/**
	 * nombreCompleto is not built from nombre, paterno and materno; it holds whatever string was
	 * last set.
	 */
	private String nombreCompleto;
	private List<FacCajaTransaccionDTO> operaciones;

	public Integer getCajaAperturaId() {
		return cajaAperturaId;
	}
	public void setCajaAperturaId(Integer cajaAperturaId) {
		this.cajaAperturaId = cajaAperturaId;
	}
	public Date getFechaApertura() {
		return fechaApertura;
	}
	public void setFechaApertura(Date fechaApertura) {
		this.fechaApertura = fechaApertura;
	}
	public Integer getEstatusAperturaId() {
		return estatusAperturaId;
	}
	public void setEstatusAperturaId(Integer estatusAperturaId) {
		this.estatusAperturaId = estatusAperturaId;
	}
	public String getEstatus() {
		return estatus;
	}
	public void setEstatus(String estatus) {
		this.estatus = estatus;
	}
	public Integer getCajaPersonalId() {
		return cajaPersonalId;
	}
	public void setCajaPersonalId(Integer cajaPersonalId) {
		this.cajaPersonalId = cajaPersonalId;
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public String getPaterno() {
		return paterno;
	}
	public void setPaterno(String paterno) {
		this.paterno = paterno;
	}
	public String getMaterno() {
		return materno;
	}
	public void setMaterno(String materno) {
		this.materno = materno;
	}
	public String getNombreCaja() {
		return nombreCaja;
	}
	public void setNombreCaja(String nombreCaja) {
		this.nombreCaja = nombreCaja;
	}
	public Integer getCajaId() {
		return cajaId;
	}
	public void setCajaId(Integer cajaId) {
		this.cajaId = cajaId;
	}
	public Date getFechaCierre() {
		return fechaCierre;
	}
	public void setFechaCierre(Date fechaCierre) {
		this.fechaCierre = fechaCierre;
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
	public String getUsuarioCierre() {
		return usuarioCierre;
	}
	public void setUsuarioCierre(String usuarioCierre) {
		this.usuarioCierre = usuarioCierre;
	}
	public PersonalCajaDTO getPersonalCajaDTO() {
		return personalCajaDTO;
	}
	public void setPersonalCajaDTO(PersonalCajaDTO personalCajaDTO) {
		this.personalCajaDTO = personalCajaDTO;
	}
	public String getNombreCompleto() {
		return nombreCompleto;
	}
	public void setNombreCompleto(String nombreCompleto) {
		this.nombreCompleto = nombreCompleto;
	}
	/**
	 * Returns the stored list itself, or null if it was never set, so callers should check for
	 * null before iterating. Adding to the returned list changes this object's operaciones.
	 */
	public List<FacCajaTransaccionDTO> getOperaciones() {
		return operaciones;
	}
	public void setOperaciones(List<FacCajaTransaccionDTO> operaciones) {
		this.operaciones = operaciones;
	}

}
