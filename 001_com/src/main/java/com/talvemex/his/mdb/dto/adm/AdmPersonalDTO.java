/*
 * Gathers one staff member's general data as a mutable bean: name parts, identity documents,
 * status, hospital and profile names, plus embedded sex, nationality, professional-data and role
 * DTOs. There is no constructor, so every field starts null, including the Boolean medico. Each
 * getter and setter reads or replaces one field without validation, so the ids and the embedded
 * objects that describe the same thing are never kept in step automatically.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class AdmPersonalDTO {

	private Integer admProfSaludGralId;
	/**
	 * sexoId sits beside the embedded nomCatSexo; setSexoId does not replace that object, and
	 * setNomCatSexo does not update the id.
	 */
	private Integer sexoId;
	/**
	 * nomCatNacionalidadesId and the nomCatNacionalidades object are likewise independent, and
	 * pais is a third, separate String.
	 */
	private Integer nomCatNacionalidadesId;
	private String nombre;
	private String nombreCorto;
	private String paterno;
	private String materno;
	/**
	 * Both Date fields are returned by reference, so changing a returned Date also changes this
	 * record.
	 */
	private Date fechaNacimiento;
	private String curp;
	private String rfc;
	/**
	 * status is a boxed Integer; null, meaning not set, differs from any numeric status.
	 */
	private Integer status;
	private Date fechaRegistro;
	private String usuarioCve;
	private Integer tipoAgenteId;
	private String numeroEmpleado;
	/**
	 * nombreHospital and nombrePerfil are plain Strings that do not follow hospitalId or perfil
	 * when those change.
	 */
	private String nombreHospital;
	private String nombrePerfil;
	private NomCatSexoDTO nomCatSexo;
	private NomCatNacionalidadesDTO nomCatNacionalidades;
	/**
	 * admPersonalDatos can be set without admProfSaludDataprofId and the reverse; callers that
	 * need both must assign both.
	 */
	private AdmPersonalDatosDTO admPersonalDatos;
	/**
	 * The embedded role DTO is stored as passed, and no check ties it to any other field.
	 */
	private AdmPersonalRolDTO admPersonalRol;
	private String cveTipoAgente;
	private String cve;
	private String descripcion;
	private String pais;
	/**
	 * personalInterno is an Integer with no enforced range, stored apart from tipoAgenteId and
	 * cveTipoAgente.
	 */
	private Integer personalInterno;
	private Integer hospitalId;
	/**
	 * cedulaProfesional is a single String here, independent of any licence list held elsewhere.
	 */
	private String cedulaProfesional;
	private Integer admProfSaludDataprofId;
	/**
	 * medico is a Boolean, so getMedico can return null. Unboxing it directly, for example in an
	 * if condition, throws NullPointerException when it was never set.
	 */
	private Boolean medico;
	/**
	 * perfil and nombrePerfil are two separate Strings that are set independently.
	 */
	private String perfil;

	public Integer getAdmProfSaludGralId() {
		return admProfSaludGralId;
	}
	public void setAdmProfSaludGralId(Integer admProfSaludGralId) {
		this.admProfSaludGralId = admProfSaludGralId;
	}
	public Integer getSexoId() {
		return sexoId;
	}
	public void setSexoId(Integer sexoId) {
		this.sexoId = sexoId;
	}
	public Integer getNomCatNacionalidadesId() {
		return nomCatNacionalidadesId;
	}
	public void setNomCatNacionalidadesId(Integer nomCatNacionalidadesId) {
		this.nomCatNacionalidadesId = nomCatNacionalidadesId;
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public String getNombreCorto() {
		return nombreCorto;
	}
	public void setNombreCorto(String nombreCorto) {
		this.nombreCorto = nombreCorto;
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
	public Date getFechaNacimiento() {
		return fechaNacimiento;
	}
	public void setFechaNacimiento(Date fechaNacimiento) {
		this.fechaNacimiento = fechaNacimiento;
	}
	public String getCurp() {
		return curp;
	}
	public void setCurp(String curp) {
		this.curp = curp;
	}
	public String getRfc() {
		return rfc;
	}
	public void setRfc(String rfc) {
		this.rfc = rfc;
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
	public String getUsuarioCve() {
		return usuarioCve;
	}
	public void setUsuarioCve(String usuarioCve) {
		this.usuarioCve = usuarioCve;
	}
	public Integer getTipoAgenteId() {
		return tipoAgenteId;
	}
	public void setTipoAgenteId(Integer tipoAgenteId) {
		this.tipoAgenteId = tipoAgenteId;
	}
	public String getNumeroEmpleado() {
		return numeroEmpleado;
	}
	public void setNumeroEmpleado(String numeroEmpleado) {
		this.numeroEmpleado = numeroEmpleado;
	}
	public String getNombreHospital() {
		return nombreHospital;
	}
	public void setNombreHospital(String nombreHospital) {
		this.nombreHospital = nombreHospital;
	}
	public String getNombrePerfil() {
		return nombrePerfil;
	}
	public void setNombrePerfil(String nombrePerfil) {
		this.nombrePerfil = nombrePerfil;
	}
	public NomCatSexoDTO getNomCatSexo() {
		return nomCatSexo;
	}
	public void setNomCatSexo(NomCatSexoDTO nomCatSexo) {
		this.nomCatSexo = nomCatSexo;
	}
	public NomCatNacionalidadesDTO getNomCatNacionalidades() {
		return nomCatNacionalidades;
	}
	public void setNomCatNacionalidades(NomCatNacionalidadesDTO nomCatNacionalidades) {
		this.nomCatNacionalidades = nomCatNacionalidades;
	}
	public AdmPersonalDatosDTO getAdmPersonalDatos() {
		return admPersonalDatos;
	}
	public void setAdmPersonalDatos(AdmPersonalDatosDTO admPersonalDatos) {
		this.admPersonalDatos = admPersonalDatos;
	}
	public AdmPersonalRolDTO getAdmPersonalRol() {
		return admPersonalRol;
	}
	public void setAdmPersonalRol(AdmPersonalRolDTO admPersonalRol) {
		this.admPersonalRol = admPersonalRol;
	}
	public String getCveTipoAgente() {
		return cveTipoAgente;
	}
	public void setCveTipoAgente(String cveTipoAgente) {
		this.cveTipoAgente = cveTipoAgente;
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
	public String getPais() {
		return pais;
	}
	public void setPais(String pais) {
		this.pais = pais;
	}
	public Integer getPersonalInterno() {
		return personalInterno;
	}
	public void setPersonalInterno(Integer personalInterno) {
		this.personalInterno = personalInterno;
	}
	public Integer getHospitalId() {
		return hospitalId;
	}
	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}
	public String getCedulaProfesional() {
		return cedulaProfesional;
	}
	public void setCedulaProfesional(String cedulaProfesional) {
		this.cedulaProfesional = cedulaProfesional;
	}
	public Integer getAdmProfSaludDataprofId() {
		return admProfSaludDataprofId;
	}
	public void setAdmProfSaludDataprofId(Integer admProfSaludDataprofId) {
		this.admProfSaludDataprofId = admProfSaludDataprofId;
	}
	public Boolean getMedico() {
		return medico;
	}
	public void setMedico(Boolean medico) {
		this.medico = medico;
	}
	public String getPerfil() {
		return perfil;
	}
	public void setPerfil(String perfil) {
		this.perfil = perfil;
	}

}
