package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

/**
 * Holds ten mutable fields for one record behind plain get/set pairs with no logic. It carries
 * perfilId alongside a NomCatPerfilDTO reference and hospitalId alongside an AdmHospitalDTO
 * reference, and the setters set one field each: setting an id does not fill or change the object,
 * nor the reverse. Callers must keep each id and object in step, and any field left unset stays
 * null.
 */
public class CatRolDTO {

	private Integer rolId;
	/**
	 * The setter stores the given reference; the nested DTO is shared with the caller, not copied.
	 */
	private NomCatPerfilDTO nomCatPerfil;
	private String nombre;
	private String descripcion;
	private Integer status;
	private Integer hospitalId;
	private Date fechaRegistro;
	private String usuarioRegistra;
	/**
	 * Independent of nomCatPerfil: changing this id leaves the nested object untouched, and both
	 * may be null.
	 */
	private Integer perfilId;
	/**
	 * Independent of hospitalId; the two can disagree or be null, since no setter touches the
	 * other field.
	 */
	private AdmHospitalDTO admHospital;

	public Integer getRolId() {
		return rolId;
	}
	public void setRolId(Integer rolId) {
		this.rolId = rolId;
	}
	public NomCatPerfilDTO getNomCatPerfil() {
		return nomCatPerfil;
	}
	public void setNomCatPerfil(NomCatPerfilDTO nomCatPerfil) {
		this.nomCatPerfil = nomCatPerfil;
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
	public Integer getStatus() {
		return status;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public Integer getHospitalId() {
		return hospitalId;
	}
	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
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
	public Integer getPerfilId() {
		return perfilId;
	}
	public void setPerfilId(Integer perfilId) {
		this.perfilId = perfilId;
	}
	public AdmHospitalDTO getAdmHospital() {
		return admHospital;
	}
	public void setAdmHospital(AdmHospitalDTO admHospital) {
		this.admHospital = admHospital;
	}

}
