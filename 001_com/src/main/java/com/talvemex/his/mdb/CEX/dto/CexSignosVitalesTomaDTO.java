/*
 * Combines, in one flat object, a patient and event context (ids, sexo, edad, hospital), a
 * vital-sign definition (name, cve, masks, limits, unit name, age range) and one taken reading
 * (valor, tomaId, dates, user). Every field except svId is a boxed or reference type and starts
 * null; svId is a primitive int that starts at 0. Nothing relates the limits to valor or the age
 * range to edad; those values are only carried. Several field names also appear in CexSvTomaDTO,
 * but the two classes share no code.
 */
package com.talvemex.his.mdb.CEX.dto;

import java.util.Date;

public class CexSignosVitalesTomaDTO {

	private Integer pacienteId;
	private Integer eventoId;
	private Integer sexo;
	private Integer edad;
	private Integer hospitalId;
	/**
	 * edadMin and edadMax are Strings while edad is an Integer, so range checks must parse first;
	 * compared as text, "12".compareTo("9") is negative and 12 would wrongly sort below 9.
	 */
	private String edadMin;
	private String edadMax;
	private Integer svModuloId;
	/**
	 * A primitive int: a fresh DTO reports 0 rather than null, so 0 cannot be told apart from
	 * never set, and passing a null Integer to setSvId throws NullPointerException on unboxing.
	 */
	private int svId;
	/**
	 * fechaFin and fechaInicio are independent Dates, stored and returned by reference with no
	 * order enforced.
	 */
	private Date fechaFin;
	private Date fechaInicio;
	private Integer svTomaId;
	private Integer admSignosVitalesId;
	/**
	 * A Float keeps about seven significant digits; unboxing a null valor throws
	 * NullPointerException.
	 */
	private Float valor;
	private Integer tipoEvento;
	private Date fechaRegistro;
	private Integer tomaId;
	private String nombre;
	/**
	 * mascaraEnteros and mascaraDecimales are plain Strings that nothing here applies to valor.
	 */
	private String mascaraEnteros;
	private String status;
	/**
	 * uMax and uMin are text, not numbers, and their accessors are named getuMax, setuMax, getuMin
	 * and setuMin.
	 */
	private String uMax;
	private String uMin;
	private String cve;
	/**
	 * limiteInferior and limiteSuperior are Strings, so checking valor against them needs a
	 * numeric parse, and a blank or null limit must be handled before parsing.
	 */
	private String limiteInferior;
	private String limiteSuperior;
	private String mascaraDecimales;
	private String descripcion;
	private String unMedidadNombre;
	private String usuarioRegistro;

	public Integer getPacienteId() {
		return pacienteId;
	}

	public void setPacienteId(Integer pacienteId) {
		this.pacienteId = pacienteId;
	}

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}

	public Integer getSexo() {
		return sexo;
	}

	public void setSexo(Integer sexo) {
		this.sexo = sexo;
	}

	public Integer getEdad() {
		return edad;
	}

	public void setEdad(Integer edad) {
		this.edad = edad;
	}

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}

	public String getEdadMin() {
		return edadMin;
	}

	public void setEdadMin(String edadMin) {
		this.edadMin = edadMin;
	}

	public String getEdadMax() {
		return edadMax;
	}

	public void setEdadMax(String edadMax) {
		this.edadMax = edadMax;
	}

	public Integer getSvModuloId() {
		return svModuloId;
	}

	public void setSvModuloId(Integer svModuloId) {
		this.svModuloId = svModuloId;
	}

	/**
	 * Returns 0 when svId was never set, since the field cannot be null.
	 */
	public int getSvId() {
		return svId;
	}

	/**
	 * Takes a primitive int, so a caller holding an Integer is auto-unboxed here.
	 */
	public void setSvId(int svId) {
		this.svId = svId;
	}

	public Date getFechaFin() {
		return fechaFin;
	}

	public void setFechaFin(Date fechaFin) {
		this.fechaFin = fechaFin;
	}

	public Date getFechaInicio() {
		return fechaInicio;
	}

	public void setFechaInicio(Date fechaInicio) {
		this.fechaInicio = fechaInicio;
	}

	public Integer getSvTomaId() {
		return svTomaId;
	}

	public void setSvTomaId(Integer svTomaId) {
		this.svTomaId = svTomaId;
	}

	public Integer getAdmSignosVitalesId() {
		return admSignosVitalesId;
	}

	public void setAdmSignosVitalesId(Integer admSignosVitalesId) {
		this.admSignosVitalesId = admSignosVitalesId;
	}

	public Float getValor() {
		return valor;
	}

	public void setValor(Float valor) {
		this.valor = valor;
	}

	public Integer getTipoEvento() {
		return tipoEvento;
	}

	public void setTipoEvento(Integer tipoEvento) {
		this.tipoEvento = tipoEvento;
	}

	/**
	 * Returns the stored Date itself, so edits through it change this object.
	 */
	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public Integer getTomaId() {
		return tomaId;
	}

	public void setTomaId(Integer tomaId) {
		this.tomaId = tomaId;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getMascaraEnteros() {
		return mascaraEnteros;
	}

	public void setMascaraEnteros(String mascaraEnteros) {
		this.mascaraEnteros = mascaraEnteros;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getuMax() {
		return uMax;
	}

	public void setuMax(String uMax) {
		this.uMax = uMax;
	}

	public String getuMin() {
		return uMin;
	}

	public void setuMin(String uMin) {
		this.uMin = uMin;
	}

	public String getCve() {
		return cve;
	}

	public void setCve(String cve) {
		this.cve = cve;
	}

	public String getLimiteInferior() {
		return limiteInferior;
	}

	public void setLimiteInferior(String limiteInferior) {
		this.limiteInferior = limiteInferior;
	}

	public String getLimiteSuperior() {
		return limiteSuperior;
	}

	public void setLimiteSuperior(String limiteSuperior) {
		this.limiteSuperior = limiteSuperior;
	}

	public String getMascaraDecimales() {
		return mascaraDecimales;
	}

	public void setMascaraDecimales(String mascaraDecimales) {
		this.mascaraDecimales = mascaraDecimales;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getUnMedidadNombre() {
		return unMedidadNombre;
	}

	public void setUnMedidadNombre(String unMedidadNombre) {
		this.unMedidadNombre = unMedidadNombre;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}
}
