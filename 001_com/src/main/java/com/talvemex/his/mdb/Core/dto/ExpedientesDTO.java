/*
 * Carries either the filter values for a listing or the values of one listed row, in one mutable
 * bean. The date range, hospitalId, tipoExpedienteId and bandera sit beside the per-record fields,
 * and the class does not separate the two uses. All fields start null. Each id and its matching
 * display name are set independently.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.Date;

/**
 * Only the implicit constructor exists, so all twenty-six fields start null.
 */
public class ExpedientesDTO {

	/**
	 * fechaInicio and fechaFin are not checked against each other, and their time-of-day parts are
	 * kept as given.
	 */
	private Date fechaInicio;
	private Date fechaFin;
	private Integer hospitalId;
	private Integer tipoExpedienteId;
	/**
	 * An Integer whose meaning is set by callers. The class attaches no rule to its value.
	 */
	private Integer bandera;
	/**
	 * usuarioRegistro and nombreRegistro, like usuarioModificacion and nombreModificacion, are
	 * separate fields. Setting the user does not fill in the name.
	 */
	private String usuarioRegistro;
	private String usuarioModificacion;
	private String nombreRegistro;
	private String nombreModificacion;
	private Integer idPaciente;
	/**
	 * idEstatus and nombreEstatus can disagree, because each has its own setter and neither is
	 * looked up from the other.
	 */
	private Integer idEstatus;
	private String nombreEstatus;
	private Integer expedienteId;
	private String noExpediente;
	private String nombre;
	/**
	 * primerApellido and segundoApellido are kept apart from nombre. No full name is built here.
	 */
	private String primerApellido;
	private String segundoApellido;
	private String sexo;
	private Date fechaNacimiento;
	private Date fechaRegistro;
	/**
	 * servEspModificadoId and servEspecialidad are paired only by name. Each is stored
	 * independently.
	 */
	private Integer servEspModificadoId;
	private String servEspecialidad;
	private String nombreTipo;
	/**
	 * idUbicacion and nombreUbicacion follow the same id-plus-name pattern, with no
	 * synchronisation between them.
	 */
	private Integer idUbicacion;
	private String nombreUbicacion;
	private Date fechaModificacion;

	public Date getFechaInicio() {
		return fechaInicio;
	}

	public void setFechaInicio(Date fechaInicio) {
		this.fechaInicio = fechaInicio;
	}

	public Date getFechaFin() {
		return fechaFin;
	}

	public void setFechaFin(Date fechaFin) {
		this.fechaFin = fechaFin;
	}

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}

	public Integer getTipoExpedienteId() {
		return tipoExpedienteId;
	}

	public void setTipoExpedienteId(Integer tipoExpedienteId) {
		this.tipoExpedienteId = tipoExpedienteId;
	}

	public Integer getBandera() {
		return bandera;
	}

	public void setBandera(Integer bandera) {
		this.bandera = bandera;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public String getUsuarioModificacion() {
		return usuarioModificacion;
	}

	public void setUsuarioModificacion(String usuarioModificacion) {
		this.usuarioModificacion = usuarioModificacion;
	}

	public String getNombreRegistro() {
		return nombreRegistro;
	}

	public void setNombreRegistro(String nombreRegistro) {
		this.nombreRegistro = nombreRegistro;
	}

	public String getNombreModificacion() {
		return nombreModificacion;
	}

	public void setNombreModificacion(String nombreModificacion) {
		this.nombreModificacion = nombreModificacion;
	}

	public Integer getIdPaciente() {
		return idPaciente;
	}

	public void setIdPaciente(Integer idPaciente) {
		this.idPaciente = idPaciente;
	}

	public Integer getIdEstatus() {
		return idEstatus;
	}

	public void setIdEstatus(Integer idEstatus) {
		this.idEstatus = idEstatus;
	}

	public String getNombreEstatus() {
		return nombreEstatus;
	}

	public void setNombreEstatus(String nombreEstatus) {
		this.nombreEstatus = nombreEstatus;
	}

	public Integer getExpedienteId() {
		return expedienteId;
	}

	public void setExpedienteId(Integer expedienteId) {
		this.expedienteId = expedienteId;
	}

	public String getNoExpediente() {
		return noExpediente;
	}

	public void setNoExpediente(String noExpediente) {
		this.noExpediente = noExpediente;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getPrimerApellido() {
		return primerApellido;
	}

	public void setPrimerApellido(String primerApellido) {
		this.primerApellido = primerApellido;
	}

	public String getSegundoApellido() {
		return segundoApellido;
	}

	public void setSegundoApellido(String segundoApellido) {
		this.segundoApellido = segundoApellido;
	}

	public String getSexo() {
		return sexo;
	}

	public void setSexo(String sexo) {
		this.sexo = sexo;
	}

	public Date getFechaNacimiento() {
		return fechaNacimiento;
	}

	/**
	 * Keeps the caller's Date reference, so mutating it later also changes this object's birth
	 * date.
	 */
	public void setFechaNacimiento(Date fechaNacimiento) {
		this.fechaNacimiento = fechaNacimiento;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public Integer getServEspModificadoId() {
		return servEspModificadoId;
	}

	public void setServEspModificadoId(Integer servEspModificadoId) {
		this.servEspModificadoId = servEspModificadoId;
	}

	public String getServEspecialidad() {
		return servEspecialidad;
	}

	public void setServEspecialidad(String servEspecialidad) {
		this.servEspecialidad = servEspecialidad;
	}

	public String getNombreTipo() {
		return nombreTipo;
	}

	public void setNombreTipo(String nombreTipo) {
		this.nombreTipo = nombreTipo;
	}

	public Integer getIdUbicacion() {
		return idUbicacion;
	}

	public void setIdUbicacion(Integer idUbicacion) {
		this.idUbicacion = idUbicacion;
	}

	public String getNombreUbicacion() {
		return nombreUbicacion;
	}

	public void setNombreUbicacion(String nombreUbicacion) {
		this.nombreUbicacion = nombreUbicacion;
	}

	/**
	 * Returns the stored reference. It is null when no modification has been recorded.
	 */
	public Date getFechaModificacion() {
		return fechaModificacion;
	}

	public void setFechaModificacion(Date fechaModificacion) {
		this.fechaModificacion = fechaModificacion;
	}
}
