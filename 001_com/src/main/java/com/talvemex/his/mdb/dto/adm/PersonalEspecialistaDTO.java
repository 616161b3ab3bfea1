/*
 * Groups admProfSaludGralId, name parts, cedula, tipo, a specialty given both as text and as an
 * id, idBasico and username into one mutable object. Each getter returns the field exactly as its
 * setter left it, with no defaults, so any field never set reads as null. The class has no
 * equality or ordering methods, so two instances with equal values are still different objects to
 * == and to Object.equals.
 */
package com.talvemex.his.mdb.dto.adm;

public class PersonalEspecialistaDTO {

	private Integer admProfSaludGralId;
	private String nombre;
	private String paterno;
	private String materno;
	private String descripcionPuesto;
	private String cedula;
	private String tipo;
	private String especialidad;
	/**
	 * idEspecialidad and the String especialidad are stored separately, and nothing here keeps
	 * them consistent. A caller changing one must set the other itself.
	 */
	private Integer idEspecialidad;
	private Integer idBasico;
	/**
	 * The username is stored as given, with no trimming or case change.
	 */
	private String username;

	public Integer getAdmProfSaludGralId() {
		return admProfSaludGralId;
	}
	public void setAdmProfSaludGralId(Integer admProfSaludGralId) {
		this.admProfSaludGralId = admProfSaludGralId;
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
	public String getDescripcionPuesto() {
		return descripcionPuesto;
	}
	public void setDescripcionPuesto(String descripcionPuesto) {
		this.descripcionPuesto = descripcionPuesto;
	}
	public String getCedula() {
		return cedula;
	}
	public void setCedula(String cedula) {
		this.cedula = cedula;
	}
	public String getTipo() {
		return tipo;
	}
	public void setTipo(String tipo) {
		this.tipo = tipo;
	}
	public String getEspecialidad() {
		return especialidad;
	}
	public void setEspecialidad(String especialidad) {
		this.especialidad = especialidad;
	}
	public Integer getIdEspecialidad() {
		return idEspecialidad;
	}
	public void setIdEspecialidad(Integer idEspecialidad) {
		this.idEspecialidad = idEspecialidad;
	}
	public Integer getIdBasico() {
		return idBasico;
	}
	public void setIdBasico(Integer idBasico) {
		this.idBasico = idBasico;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}

}
