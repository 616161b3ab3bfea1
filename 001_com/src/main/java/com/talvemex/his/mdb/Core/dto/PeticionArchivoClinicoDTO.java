/*
 * Mutable bean for a clinical-record request row. It joins the request, the appointment, the
 * hospital and the patient's record with the patient's and staff names, and it carries the request
 * and record statuses, destination, specialty, type, location and reason. Most catalogue values
 * come as an Integer id beside a String name, for example estatusPeticionId with estatusPeticion
 * or motivoId with nombreMotivo. The class never keeps these pairs in step. Each property has a
 * plain getter and setter with no validation, and all read null until set.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.Date;

public class PeticionArchivoClinicoDTO {

	private Integer citaPacienteId;
	private Integer hospitalId;
	/**
	 * The five request Date fields (start, end, expected, return and, below, operation) are
	 * mutable java.util.Date objects kept by reference. Nothing checks their order, so fechaFin
	 * may precede fechaInicio.
	 */
	private Date fechaInicio;
	private Date fechaFin;
	private Date fechaPrevista;
	private Integer peticionId;
	private Date fechaDevolucion;
	/**
	 * This record status id pairs with nombreEstatusExpediente further down; setting one leaves
	 * the other unchanged.
	 */
	private Integer estatusExpedienteId;
	/**
	 * The Integer expedienteId is kept apart from the String noExpediente below, and this class
	 * does not derive either from the other.
	 */
	private Integer expedienteId;
	/**
	 * usuarioRegistro and nombreUsuario are independent Strings, so both must be set if both are
	 * needed.
	 */
	private String usuarioRegistro;
	private String nombreUsuario;
	private Integer estatusPeticionId;
	private String estatusPeticion;
	/**
	 * The patient id and the patient name parts that follow are filled separately.
	 */
	private Integer idPaciente;
	private String nombre;
	private String primerApellido;
	private String segundoApellido;
	private String nombreEstatusExpediente;
	private String noExpediente;
	/**
	 * destinoId, servEspecialidadId, tipoExpedienteId, ubicacionExpId and motivoId each pair with
	 * the String name declared after them.
	 */
	private Integer destinoId;
	private String nombreDestino;
	private Integer servEspecialidadId;
	private String servEspecialidad;
	private Date fechaOperacion;
	private Integer tipoExpedienteId;
	private String nombreTipo;
	private Integer ubicacionExpId;
	/**
	 * The lowercase u carries into the accessors getNombreubicacionExp and setNombreubicacionExp,
	 * so name-based mapping must match that exact spelling.
	 */
	private String nombreubicacionExp;
	private Integer motivoId;
	private String nombreMotivo;
	private String observaciones;
	/**
	 * The staff name comes as three separate Strings, and nothing joins them into one.
	 */
	private String nombrePersonal;
	private String paternoPersonal;
	private String maternoPersonal;
	private String equipo;
	/**
	 * An Integer with no allowed range enforced here.
	 */
	private Integer tipoAgente;
	/**
	 * A free String, separate from ubicacionExpId and nombreubicacionExp above.
	 */
	private String ubicacion;

	public Integer getCitaPacienteId() {
		return citaPacienteId;
	}

	public void setCitaPacienteId(Integer citaPacienteId) {
		this.citaPacienteId = citaPacienteId;
	}

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}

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

	public Date getFechaPrevista() {
		return fechaPrevista;
	}

	public void setFechaPrevista(Date fechaPrevista) {
		this.fechaPrevista = fechaPrevista;
	}

	public Integer getPeticionId() {
		return peticionId;
	}

	public void setPeticionId(Integer peticionId) {
		this.peticionId = peticionId;
	}

	public Date getFechaDevolucion() {
		return fechaDevolucion;
	}

	public void setFechaDevolucion(Date fechaDevolucion) {
		this.fechaDevolucion = fechaDevolucion;
	}

	public Integer getEstatusExpedienteId() {
		return estatusExpedienteId;
	}

	public void setEstatusExpedienteId(Integer estatusExpedienteId) {
		this.estatusExpedienteId = estatusExpedienteId;
	}

	public Integer getExpedienteId() {
		return expedienteId;
	}

	public void setExpedienteId(Integer expedienteId) {
		this.expedienteId = expedienteId;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public String getNombreUsuario() {
		return nombreUsuario;
	}

	public void setNombreUsuario(String nombreUsuario) {
		this.nombreUsuario = nombreUsuario;
	}

	public Integer getEstatusPeticionId() {
		return estatusPeticionId;
	}

	public void setEstatusPeticionId(Integer estatusPeticionId) {
		this.estatusPeticionId = estatusPeticionId;
	}

	public String getEstatusPeticion() {
		return estatusPeticion;
	}

	public void setEstatusPeticion(String estatusPeticion) {
		this.estatusPeticion = estatusPeticion;
	}

	public Integer getIdPaciente() {
		return idPaciente;
	}

	public void setIdPaciente(Integer idPaciente) {
		this.idPaciente = idPaciente;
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

	public String getNombreEstatusExpediente() {
		return nombreEstatusExpediente;
	}

	public void setNombreEstatusExpediente(String nombreEstatusExpediente) {
		this.nombreEstatusExpediente = nombreEstatusExpediente;
	}

	public String getNoExpediente() {
		return noExpediente;
	}

	public void setNoExpediente(String noExpediente) {
		this.noExpediente = noExpediente;
	}

	public Integer getDestinoId() {
		return destinoId;
	}

	public void setDestinoId(Integer destinoId) {
		this.destinoId = destinoId;
	}

	public String getNombreDestino() {
		return nombreDestino;
	}

	public void setNombreDestino(String nombreDestino) {
		this.nombreDestino = nombreDestino;
	}

	public Integer getServEspecialidadId() {
		return servEspecialidadId;
	}

	public void setServEspecialidadId(Integer servEspecialidadId) {
		this.servEspecialidadId = servEspecialidadId;
	}

	public String getServEspecialidad() {
		return servEspecialidad;
	}

	public void setServEspecialidad(String servEspecialidad) {
		this.servEspecialidad = servEspecialidad;
	}

	public Date getFechaOperacion() {
		return fechaOperacion;
	}

	public void setFechaOperacion(Date fechaOperacion) {
		this.fechaOperacion = fechaOperacion;
	}

	public Integer getTipoExpedienteId() {
		return tipoExpedienteId;
	}

	public void setTipoExpedienteId(Integer tipoExpedienteId) {
		this.tipoExpedienteId = tipoExpedienteId;
	}

	public String getNombreTipo() {
		return nombreTipo;
	}

	public void setNombreTipo(String nombreTipo) {
		this.nombreTipo = nombreTipo;
	}

	public Integer getUbicacionExpId() {
		return ubicacionExpId;
	}

	public void setUbicacionExpId(Integer ubicacionExpId) {
		this.ubicacionExpId = ubicacionExpId;
	}

	public String getNombreubicacionExp() {
		return nombreubicacionExp;
	}

	public void setNombreubicacionExp(String nombreubicacionExp) {
		this.nombreubicacionExp = nombreubicacionExp;
	}

	public Integer getMotivoId() {
		return motivoId;
	}

	public void setMotivoId(Integer motivoId) {
		this.motivoId = motivoId;
	}

	public String getNombreMotivo() {
		return nombreMotivo;
	}

	public void setNombreMotivo(String nombreMotivo) {
		this.nombreMotivo = nombreMotivo;
	}

	public String getObservaciones() {
		return observaciones;
	}

	public void setObservaciones(String observaciones) {
		this.observaciones = observaciones;
	}

	public String getNombrePersonal() {
		return nombrePersonal;
	}

	public void setNombrePersonal(String nombrePersonal) {
		this.nombrePersonal = nombrePersonal;
	}

	public String getPaternoPersonal() {
		return paternoPersonal;
	}

	public void setPaternoPersonal(String paternoPersonal) {
		this.paternoPersonal = paternoPersonal;
	}

	public String getMaternoPersonal() {
		return maternoPersonal;
	}

	public void setMaternoPersonal(String maternoPersonal) {
		this.maternoPersonal = maternoPersonal;
	}

	public String getEquipo() {
		return equipo;
	}

	public void setEquipo(String equipo) {
		this.equipo = equipo;
	}

	public Integer getTipoAgente() {
		return tipoAgente;
	}

	public void setTipoAgente(Integer tipoAgente) {
		this.tipoAgente = tipoAgente;
	}

	public String getUbicacion() {
		return ubicacion;
	}

	public void setUbicacion(String ubicacion) {
		this.ubicacion = ubicacion;
	}
}
