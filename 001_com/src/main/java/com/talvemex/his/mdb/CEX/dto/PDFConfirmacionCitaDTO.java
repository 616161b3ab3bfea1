/*
 * Holds twenty-seven values with plain accessors: twelve name, address and contact Strings first,
 * then patient fields, then appointment fields. No accessor formats, derives or checks anything,
 * so every value reaches the reader exactly as the setter received it, null included. Equality is
 * object identity, since equals and hashCode are not overridden, and a fresh instance has every
 * field null.
 */
package com.talvemex.his.mdb.CEX.dto;

import java.util.Date;

public class PDFConfirmacionCitaDTO {

	private String nombre;
	/**
	 * The address parts are separate Strings, with numeroInterior and numeroExterior kept apart.
	 * Nothing here joins them, so a caller building a single line must skip nulls itself, or plain
	 * + concatenation prints the word null.
	 */
	private String calle;
	private String numeroInterior;
	private String numeroExterior;
	private String localidad;
	private String municipio;
	private String estado;
	private String pais;
	/**
	 * codigoPostal and telefono are Strings rather than numbers, so a value such as 01000 keeps
	 * its leading zero.
	 */
	private String codigoPostal;
	private String licenciaSanitaria;
	private String telefono;
	private String asentamiento;
	/**
	 * idPaciente is an Integer and paciente is a String stored on its own; setting the id does not
	 * look up or fill in the String.
	 */
	private Integer idPaciente;
	private String paciente;
	private String noExpediente;
	private Date fechaNacimiento;
	/**
	 * edadAnos, edadMeses and edadDias are three separate Integers, not computed from
	 * fechaNacimiento here. A caller must set all three, and any left unset reads as null, which
	 * throws NullPointerException if unboxed to int.
	 */
	private Integer edadAnos;
	private Integer edadMeses;
	private Integer edadDias;
	private String sexo;
	/**
	 * citaPacienteId is an Integer kept apart from the descriptive Strings that follow; compare
	 * two of them with equals, not ==.
	 */
	private Integer citaPacienteId;
	private String medico;
	private String especialidad;
	/**
	 * fecha and hora are both java.util.Date, and each such object holds a full instant with a
	 * date and a time of day. Nothing here strips either part, so the two fields can carry
	 * different dates.
	 */
	private Date fecha;
	private Date hora;
	private String tipoConsulta;
	private String consultorio;

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getCalle() {
		return calle;
	}

	public void setCalle(String calle) {
		this.calle = calle;
	}

	public String getNumeroInterior() {
		return numeroInterior;
	}

	public void setNumeroInterior(String numeroInterior) {
		this.numeroInterior = numeroInterior;
	}

	public String getNumeroExterior() {
		return numeroExterior;
	}

	public void setNumeroExterior(String numeroExterior) {
		this.numeroExterior = numeroExterior;
	}

	public String getLocalidad() {
		return localidad;
	}

	public void setLocalidad(String localidad) {
		this.localidad = localidad;
	}

	public String getMunicipio() {
		return municipio;
	}

	public void setMunicipio(String municipio) {
		this.municipio = municipio;
	}

	public String getEstado() {
		return estado;
	}

	public void setEstado(String estado) {
		this.estado = estado;
	}

	public String getPais() {
		return pais;
	}

	public void setPais(String pais) {
		this.pais = pais;
	}

	public String getCodigoPostal() {
		return codigoPostal;
	}

	public void setCodigoPostal(String codigoPostal) {
		this.codigoPostal = codigoPostal;
	}

	public String getLicenciaSanitaria() {
		return licenciaSanitaria;
	}

	public void setLicenciaSanitaria(String licenciaSanitaria) {
		this.licenciaSanitaria = licenciaSanitaria;
	}

	public String getTelefono() {
		return telefono;
	}

	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}

	public String getAsentamiento() {
		return asentamiento;
	}

	public void setAsentamiento(String asentamiento) {
		this.asentamiento = asentamiento;
	}

	public Integer getIdPaciente() {
		return idPaciente;
	}

	public void setIdPaciente(Integer idPaciente) {
		this.idPaciente = idPaciente;
	}

	public String getPaciente() {
		return paciente;
	}

	public void setPaciente(String paciente) {
		this.paciente = paciente;
	}

	public String getNoExpediente() {
		return noExpediente;
	}

	public void setNoExpediente(String noExpediente) {
		this.noExpediente = noExpediente;
	}

	public Date getFechaNacimiento() {
		return fechaNacimiento;
	}

	public void setFechaNacimiento(Date fechaNacimiento) {
		this.fechaNacimiento = fechaNacimiento;
	}

	public Integer getEdadAnos() {
		return edadAnos;
	}

	public void setEdadAnos(Integer edadAnos) {
		this.edadAnos = edadAnos;
	}

	public Integer getEdadMeses() {
		return edadMeses;
	}

	public void setEdadMeses(Integer edadMeses) {
		this.edadMeses = edadMeses;
	}

	public Integer getEdadDias() {
		return edadDias;
	}

	public void setEdadDias(Integer edadDias) {
		this.edadDias = edadDias;
	}

	public String getSexo() {
		return sexo;
	}

	public void setSexo(String sexo) {
		this.sexo = sexo;
	}

	public Integer getCitaPacienteId() {
		return citaPacienteId;
	}

	public void setCitaPacienteId(Integer citaPacienteId) {
		this.citaPacienteId = citaPacienteId;
	}

	public String getMedico() {
		return medico;
	}

	public void setMedico(String medico) {
		this.medico = medico;
	}

	public String getEspecialidad() {
		return especialidad;
	}

	public void setEspecialidad(String especialidad) {
		this.especialidad = especialidad;
	}

	public Date getFecha() {
		return fecha;
	}

	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}

	public Date getHora() {
		return hora;
	}

	/**
	 * Stores the caller's Date reference itself, so later changes to that object also show through
	 * getHora.
	 */
	public void setHora(Date hora) {
		this.hora = hora;
	}

	public String getTipoConsulta() {
		return tipoConsulta;
	}

	public void setTipoConsulta(String tipoConsulta) {
		this.tipoConsulta = tipoConsulta;
	}

	public String getConsultorio() {
		return consultorio;
	}

	public void setConsultorio(String consultorio) {
		this.consultorio = consultorio;
	}
}
