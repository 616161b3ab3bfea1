/*
 * Holds a record of specialty, licence number, schooling, hospital and name fields as a mutable
 * bean, mostly through plain getters and setters. Two getters instead build their value on every
 * call: getEspecialidadCedula from nombreEspecialidad and cedulaProf, and getNombreCompleto from
 * nombre, paterno and materno. Their results depend only on those source fields, so those fields
 * must be set before the getters are read.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class CedulaDTO {

	private Integer admProfSaludCedulaId;
	private Integer servEspecialidadId;
	private Integer idProfesionalDatosProf;
	private String nombreEspecialidad;
	private String cedulaProf;
	private String escolaridad;
	/**
	 * Held as an Integer, unlike the String cedulaProf, and accepts null.
	 */
	private Integer tituloProf;
	private Integer status;
	private Date fechaRegistro;
	private String usuarioCve;
	private Integer hospitalId;
	private String nombreHospital;
	
	private String especialidadCedula;
	private String nombre;
	private String paterno;
	private String materno;
	private String nombreCompleto;
	private String tipoPersonal;
	
	
	
	

	public String getTipoPersonal() {
		return tipoPersonal;
	}

	public void setTipoPersonal(String tipoPersonal) {
		this.tipoPersonal = tipoPersonal;
	}

	public Integer getAdmProfSaludCedulaId() {
		return admProfSaludCedulaId;
	}

	public void setAdmProfSaludCedulaId(Integer admProfSaludCedulaId) {
		this.admProfSaludCedulaId = admProfSaludCedulaId;
	}

	public Integer getServEspecialidadId() {
		return servEspecialidadId;
	}

	public void setServEspecialidadId(Integer servEspecialidadId) {
		this.servEspecialidadId = servEspecialidadId;
	}

	public String getNombreEspecialidad() {
		return nombreEspecialidad;
	}

	public void setNombreEspecialidad(String nombreEspecialidad) {
		this.nombreEspecialidad = nombreEspecialidad;
	}

	public String getCedulaProf() {
		return cedulaProf;
	}

	public void setCedulaProf(String cedulaProf) {
		this.cedulaProf = cedulaProf;
	}

	public String getEscolaridad() {
		return escolaridad;
	}

	public void setEscolaridad(String escolaridad) {
		this.escolaridad = escolaridad;
	}

	public Integer getTituloProf() {
		return tituloProf;
	}

	public void setTituloProf(Integer tituloProf) {
		this.tituloProf = tituloProf;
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

	/**
	 * Stores the caller's Date reference, and the getter returns that same reference, so outside
	 * mutation shows here.
	 */
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public String getUsuarioCve() {
		return usuarioCve;
	}

	public void setUsuarioCve(String usuarioCve) {
		this.usuarioCve = usuarioCve;
	}

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}

	public String getNombreHospital() {
		return nombreHospital;
	}

	public void setNombreHospital(String nombreHospital) {
		this.nombreHospital = nombreHospital;
	}

	/**
	 * @return the idProfesionalDatosProf
	 */
	public Integer getIdProfesionalDatosProf() {
		return idProfesionalDatosProf;
	}

	/**
	 * @param idProfesionalDatosProf the idProfesionalDatosProf to set
	 */
	public void setIdProfesionalDatosProf(Integer idProfesionalDatosProf) {
		this.idProfesionalDatosProf = idProfesionalDatosProf;
	}

	/**
	 * @return the especialidadCedula
	 */
	public String getEspecialidadCedula() {
		// Joins the two fields with " - ", so "Cardiologia" and "12345" give "Cardiologia -
		// 12345". By Java string concatenation, a null part appears as the text null, as in "null
		// - 12345".
		return nombreEspecialidad+" - "+cedulaProf;
	}

	/**
	 * @param especialidadCedula the especialidadCedula to set
	 */
	public void setEspecialidadCedula(String especialidadCedula) {
		this.especialidadCedula = especialidadCedula;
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

	public String getNombreCompleto() {
		// Starts empty, so with nombre null the result is "" rather than null, whatever paterno
		// and materno hold.
		String aux="";
		if(nombre!=null) {
			aux = nombre;
			// Each part is added only if the one before it was added. So nombre "N", paterno null
			// and materno "M" give just "N", while "N", "P" and "M" give "N P M".
			if(paterno!=null) {
				aux += " "+paterno;
				if(materno!=null) {
					aux += " "+materno;
				}
			}
		}
		return aux;
	}

	public void setNombreCompleto(String nombreCompleto) {
		this.nombreCompleto = nombreCompleto;
	}
}
