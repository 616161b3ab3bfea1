/*
 * Carries one flat record of strings, boxed integers and dates for a patient, a referral, a
 * diagnosis, a transfer, a professional and a destination hospital. Each field sits behind a plain
 * getter and setter pair with no validation, conversion or cross-field logic. Every field starts
 * as null and stays null until its setter runs, so readers must handle null for each value,
 * including the Integer ones. Setters keep and getters return the very object given, so fields can
 * be filled in any order and a caller that mutates a returned Date changes this record.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.Date;

public class TrasladoAmbulanciaPdfDTO {

	/**
	 * Boxed Integer, so an unset id is null rather than 0; unboxing it into an int without a null
	 * check throws NullPointerException.
	 */
	private Integer referenciaExternaId;

	private String tipo;

	private String nombre;

	private String paterno;

	private String materno;

	/**
	 * Stored on its own: nothing in this class derives edadAnos, edadMeses or edadDias from this
	 * date, so whoever fills the record must set the age fields to match it.
	 */
	private Date fechaNacimiento;

	/**
	 * Age is kept as three separate parts, for example years 2, months 3, days 10; no check holds
	 * months below 12 or days below 31, and any part may be null while the others are set.
	 */
	private Integer edadAnos;

	private Integer edadMeses;

	private Integer edadDias;

	private String sexo;

	private String noExpediente;

	private String noPaciente;

	private String telefono;

	private String nombreConsultorio;

	private String sala;

	private String unidadTratamiento;

	private String unidadMedica;
	
	private String motivo;
	
	private String motivoDescripcion;
	
	private String claveCie10;
	
	private String nombreCie10;
	
	private String resumenClinico;
	
	private String observaciones;
	
	/**
	 * tipoTraslado, tipoTrasladoId and tiopTraslado are three independent fields; setting one
	 * never updates the others, so a caller that fills one must not expect the other two to
	 * follow.
	 */
	private String tipoTraslado;
	
	private Integer tipoTrasladoId;
	
	private Integer tiopTraslado;

	private String servicioEspecialidad;
	
	/**
	 * The professional's name is split into three parts and no getter here joins them, so any full
	 * name must be built by the caller, with a null check on each part.
	 */
	private String nombreProfecional;
	private String paternoProf;
	private String maternoProf;
	
	private Integer trasladoAmbulanciaExtId;
	private String observacionesAmbulancia;
	/**
	 * fechaSalida and fechaRegreso are set separately and nothing checks that the return date is
	 * not before the departure date.
	 */
	private Date fechaSalida;
	private Date fechaRegreso;
			
	/**
	 * Contact details of the destination hospital are free strings; no format check applies to the
	 * phone numbers or the email, and any of them may be null.
	 */
	private String nombreHospitalExt;
	private String direccionHospitalEx;
	private String telefono1HospitalEx;
	private String telefono2HospitalEx;
	private String correoHospitalEx;
	private String estadoHospitalEx;
	private String clues;
	private String tipoUnidad;
	
	
	/**
	 * Returns the Integer id field, which is distinct from getTiopTraslado and from the String
	 * getTipoTraslado; reading the wrong one gives an unrelated value.
	 */
	public Integer getTipoTrasladoId() {
		return tipoTrasladoId;
	}

	public void setTipoTrasladoId(Integer tipoTrasladoId) {
		this.tipoTrasladoId = tipoTrasladoId;
	}
	
	
	

	public String getClues() {
		return clues;
	}

	public void setClues(String clues) {
		this.clues = clues;
	}

	public Integer getReferenciaExternaId() {
		return referenciaExternaId;
	}

	public void setReferenciaExternaId(Integer referenciaExternaId) {
		this.referenciaExternaId = referenciaExternaId;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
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

	public String getNoExpediente() {
		return noExpediente;
	}

	public void setNoExpediente(String noExpediente) {
		this.noExpediente = noExpediente;
	}

	public String getNoPaciente() {
		return noPaciente;
	}

	public void setNoPaciente(String noPaciente) {
		this.noPaciente = noPaciente;
	}

	public String getTelefono() {
		return telefono;
	}

	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}

	public String getNombreConsultorio() {
		return nombreConsultorio;
	}

	public void setNombreConsultorio(String nombreConsultorio) {
		this.nombreConsultorio = nombreConsultorio;
	}

	public String getSala() {
		return sala;
	}

	public void setSala(String sala) {
		this.sala = sala;
	}

	public String getUnidadTratamiento() {
		return unidadTratamiento;
	}

	public void setUnidadTratamiento(String unidadTratamiento) {
		this.unidadTratamiento = unidadTratamiento;
	}

	public String getUnidadMedica() {
		return unidadMedica;
	}

	public void setUnidadMedica(String unidadMedica) {
		this.unidadMedica = unidadMedica;
	}

	public String getMotivo() {
		return motivo;
	}

	public void setMotivo(String motivo) {
		this.motivo = motivo;
	}

	public String getMotivoDescripcion() {
		return motivoDescripcion;
	}

	public void setMotivoDescripcion(String motivoDescripcion) {
		this.motivoDescripcion = motivoDescripcion;
	}

	public String getClaveCie10() {
		return claveCie10;
	}

	public void setClaveCie10(String claveCie10) {
		this.claveCie10 = claveCie10;
	}

	public String getNombreCie10() {
		return nombreCie10;
	}

	public void setNombreCie10(String nombreCie10) {
		this.nombreCie10 = nombreCie10;
	}

	public String getResumenClinico() {
		return resumenClinico;
	}

	public void setResumenClinico(String resumenClinico) {
		this.resumenClinico = resumenClinico;
	}

	public String getObservaciones() {
		return observaciones;
	}

	public void setObservaciones(String observaciones) {
		this.observaciones = observaciones;
	}

	public String getTipoTraslado() {
		return tipoTraslado;
	}

	public void setTipoTraslado(String tipoTraslado) {
		this.tipoTraslado = tipoTraslado;
	}

	public String getServicioEspecialidad() {
		return servicioEspecialidad;
	}

	public void setServicioEspecialidad(String servicioEspecialidad) {
		this.servicioEspecialidad = servicioEspecialidad;
	}

	public String getNombreProfecional() {
		return nombreProfecional;
	}

	public void setNombreProfecional(String nombreProfecional) {
		this.nombreProfecional = nombreProfecional;
	}

	public String getPaternoProf() {
		return paternoProf;
	}

	public void setPaternoProf(String paternoProf) {
		this.paternoProf = paternoProf;
	}

	public String getMaternoProf() {
		return maternoProf;
	}

	public void setMaternoProf(String maternoProf) {
		this.maternoProf = maternoProf;
	}

	public Integer getTrasladoAmbulanciaExtId() {
		return trasladoAmbulanciaExtId;
	}

	public void setTrasladoAmbulanciaExtId(Integer trasladoAmbulanciaExtId) {
		this.trasladoAmbulanciaExtId = trasladoAmbulanciaExtId;
	}

	public String getObservacionesAmbulancia() {
		return observacionesAmbulancia;
	}

	public void setObservacionesAmbulancia(String observacionesAmbulancia) {
		this.observacionesAmbulancia = observacionesAmbulancia;
	}

	/**
	 * Returns the stored Date itself, not a copy, so changing it through the result also changes
	 * this record.
	 */
	public Date getFechaSalida() {
		return fechaSalida;
	}

	public void setFechaSalida(Date fechaSalida) {
		this.fechaSalida = fechaSalida;
	}

	public Date getFechaRegreso() {
		return fechaRegreso;
	}

	public void setFechaRegreso(Date fechaRegreso) {
		this.fechaRegreso = fechaRegreso;
	}

	public String getNombreHospitalExt() {
		return nombreHospitalExt;
	}

	public void setNombreHospitalExt(String nombreHospitalExt) {
		this.nombreHospitalExt = nombreHospitalExt;
	}

	public String getDireccionHospitalEx() {
		return direccionHospitalEx;
	}

	public void setDireccionHospitalEx(String direccionHospitalEx) {
		this.direccionHospitalEx = direccionHospitalEx;
	}

	public String getTelefono1HospitalEx() {
		return telefono1HospitalEx;
	}

	public void setTelefono1HospitalEx(String telefono1HospitalEx) {
		this.telefono1HospitalEx = telefono1HospitalEx;
	}

	public String getTelefono2HospitalEx() {
		return telefono2HospitalEx;
	}

	public void setTelefono2HospitalEx(String telefono2HospitalEx) {
		this.telefono2HospitalEx = telefono2HospitalEx;
	}

	public String getCorreoHospitalEx() {
		return correoHospitalEx;
	}

	public void setCorreoHospitalEx(String correoHospitalEx) {
		this.correoHospitalEx = correoHospitalEx;
	}

	public String getEstadoHospitalEx() {
		return estadoHospitalEx;
	}

	public void setEstadoHospitalEx(String estadoHospitalEx) {
		this.estadoHospitalEx = estadoHospitalEx;
	}

	public String getTipoUnidad() {
		return tipoUnidad;
	}

	public void setTipoUnidad(String tipoUnidad) {
		this.tipoUnidad = tipoUnidad;
	}

	/**
	 * Reads tiopTraslado, an Integer kept apart from tipoTrasladoId; the two can hold different
	 * values at the same time.
	 */
	public Integer getTiopTraslado() {
		return tiopTraslado;
	}

	public void setTiopTraslado(Integer tiopTraslado) {
		this.tiopTraslado = tiopTraslado;
	}

	
}
