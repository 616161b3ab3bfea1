/*
 * Gathers twenty-six values as plain getter and setter pairs with no logic, validation or link
 * between fields. Many come as a numeric id beside its text, such as sexoId and sexo; setting one
 * half never updates the other, so a caller that changes an id must also set the matching text.
 */
package com.talvemex.his.mdb.ECE.dto;

import java.util.Date;

public class FormHojaHospDatosPacDTO {

	/**
	 * Here pacienteId is an Integer, whereas the form DTOs in this package store it as a String,
	 * so values passed between them need converting.
	 */
	private Integer pacienteId;
	private String curp;
	private String nombrePaciente;
	/**
	 * java.util.Date is mutable and stored by reference, so the caller's object and this field are
	 * the same instance.
	 */
	private Date fechaNacimiento;
	/**
	 * Float keeps about seven significant digits: after setPeso(70.1f), comparing getPeso() with
	 * the double 70.1 gives false, because the float widens to 70.09999847... first.
	 */
	private Float peso;
	private Float talla;
	private Integer entidadNacimientoId;
	private String entidadNacimiento;
	/**
	 * expedienteId and noExpediente are independent: one is an Integer, the other a String, and
	 * nothing keeps them consistent.
	 */
	private Integer expedienteId;
	private String noExpediente;
	/**
	 * Each Integer id here, from sexoId to lenguaIndigenaId, reads null when unset; unboxing it
	 * into an int throws NullPointerException.
	 */
	private Integer sexoId;
	private String sexo;
	private Integer estadoCivilId;
	private String estadoCivil;
	private Integer indigenaId;
	private String indigena;
	/**
	 * A String, not a boolean, so it can hold any text or null; its getter follows the bean
	 * pattern as getIsIndigena, giving the property name isIndigena.
	 */
	private String isIndigena;
	private Integer hablaIndigenaId;
	private String hablaIndigena;
	private String isHablaIndigena;
	private Integer lenguaIndigenaId;
	private String lenguaIndigena;
	/**
	 * Like fechaNacimiento, held by reference, so the setter and getter hand the same Date object
	 * back and forth.
	 */
	private Date afiliacionRegistro;
	private String noAfiliacion;
	private String claveAfiliacion;
	private String derechoHabiencia;

	public Integer getPacienteId() {
		return pacienteId;
	}

	public void setPacienteId(Integer pacienteId) {
		this.pacienteId = pacienteId;
	}

	public String getCurp() {
		return curp;
	}

	public void setCurp(String curp) {
		this.curp = curp;
	}

	public String getNombrePaciente() {
		return nombrePaciente;
	}

	public void setNombrePaciente(String nombrePaciente) {
		this.nombrePaciente = nombrePaciente;
	}

	public Date getFechaNacimiento() {
		return fechaNacimiento;
	}

	public void setFechaNacimiento(Date fechaNacimiento) {
		this.fechaNacimiento = fechaNacimiento;
	}

	public Float getPeso() {
		return peso;
	}

	public void setPeso(Float peso) {
		this.peso = peso;
	}

	public Float getTalla() {
		return talla;
	}

	public void setTalla(Float talla) {
		this.talla = talla;
	}

	public Integer getEntidadNacimientoId() {
		return entidadNacimientoId;
	}

	public void setEntidadNacimientoId(Integer entidadNacimientoId) {
		this.entidadNacimientoId = entidadNacimientoId;
	}

	public String getEntidadNacimiento() {
		return entidadNacimiento;
	}

	public void setEntidadNacimiento(String entidadNacimiento) {
		this.entidadNacimiento = entidadNacimiento;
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

	public Integer getSexoId() {
		return sexoId;
	}

	public void setSexoId(Integer sexoId) {
		this.sexoId = sexoId;
	}

	public String getSexo() {
		return sexo;
	}

	public void setSexo(String sexo) {
		this.sexo = sexo;
	}

	public Integer getEstadoCivilId() {
		return estadoCivilId;
	}

	public void setEstadoCivilId(Integer estadoCivilId) {
		this.estadoCivilId = estadoCivilId;
	}

	public String getEstadoCivil() {
		return estadoCivil;
	}

	public void setEstadoCivil(String estadoCivil) {
		this.estadoCivil = estadoCivil;
	}

	public Integer getIndigenaId() {
		return indigenaId;
	}

	public void setIndigenaId(Integer indigenaId) {
		this.indigenaId = indigenaId;
	}

	public String getIndigena() {
		return indigena;
	}

	public void setIndigena(String indigena) {
		this.indigena = indigena;
	}

	public String getIsIndigena() {
		return isIndigena;
	}

	public void setIsIndigena(String isIndigena) {
		this.isIndigena = isIndigena;
	}

	public Integer getHablaIndigenaId() {
		return hablaIndigenaId;
	}

	public void setHablaIndigenaId(Integer hablaIndigenaId) {
		this.hablaIndigenaId = hablaIndigenaId;
	}

	public String getHablaIndigena() {
		return hablaIndigena;
	}

	public void setHablaIndigena(String hablaIndigena) {
		this.hablaIndigena = hablaIndigena;
	}

	public String getIsHablaIndigena() {
		return isHablaIndigena;
	}

	public void setIsHablaIndigena(String isHablaIndigena) {
		this.isHablaIndigena = isHablaIndigena;
	}

	public Integer getLenguaIndigenaId() {
		return lenguaIndigenaId;
	}

	public void setLenguaIndigenaId(Integer lenguaIndigenaId) {
		this.lenguaIndigenaId = lenguaIndigenaId;
	}

	public String getLenguaIndigena() {
		return lenguaIndigena;
	}

	public void setLenguaIndigena(String lenguaIndigena) {
		this.lenguaIndigena = lenguaIndigena;
	}

	public Date getAfiliacionRegistro() {
		return afiliacionRegistro;
	}

	public void setAfiliacionRegistro(Date afiliacionRegistro) {
		this.afiliacionRegistro = afiliacionRegistro;
	}

	public String getNoAfiliacion() {
		return noAfiliacion;
	}

	public void setNoAfiliacion(String noAfiliacion) {
		this.noAfiliacion = noAfiliacion;
	}

	public String getClaveAfiliacion() {
		return claveAfiliacion;
	}

	public void setClaveAfiliacion(String claveAfiliacion) {
		this.claveAfiliacion = claveAfiliacion;
	}

	public String getDerechoHabiencia() {
		return derechoHabiencia;
	}

	/**
	 * Stores any string, empty or null, without checks.
	 */
	public void setDerechoHabiencia(String derechoHabiencia) {
		this.derechoHabiencia = derechoHabiencia;
	}
}
