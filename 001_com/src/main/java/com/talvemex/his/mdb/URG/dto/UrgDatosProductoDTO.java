/*
 * Carries the data recorded for one newborn as a mutable set of nullable values with plain get/set
 * pairs and no logic: nothing is checked, converted or defaulted, so every field reads null until
 * its setter runs. Choices such as sexo, estadoProc, the screenings, the vaccines and destinoRn
 * are held as Integer identifiers. Measurements and test results are held as free Strings whose
 * format is left to the code that fills and reads them. The birth record appears twice, as an
 * embedded HspDatosPartoDTO and as the datosPartoId number, and each is set on its own.
 */
package com.talvemex.his.mdb.URG.dto;

import com.talvemex.his.mdb.HSP.dto.HspDatosPartoDTO;
import java.util.Date;

public class UrgDatosProductoDTO {

	/**
	 * An Integer rather than a boolean, so any number and null are accepted; code that unboxes it
	 * to int while it is unset gets a NullPointerException.
	 */
	private Integer banderaCertificado;
	/**
	 * The setter keeps the caller's Date object and the getter returns that same object, so
	 * changing that Date later also changes the value held here.
	 */
	private Date fechaRegistro;
	private String usuarioRegistro;
	/**
	 * The same field name also appears in UrgDatosProductoDiagDTO; nothing in either class copies
	 * the value from one object to the other.
	 */
	private Integer datosProductoId;
	/**
	 * Held by reference next to datosPartoId; neither setter touches the other field, so a caller
	 * that needs both to agree must set both itself.
	 */
	private HspDatosPartoDTO hspDatosPartoDTO;
	private String nombreNacido;
	private Date fechaNacimiento;
	private Integer orden;
	private Integer sexoId;
	/**
	 * talla and peso are Strings, so units, decimal separators and empty text pass through
	 * unchanged; any numeric range check belongs where the value is parsed.
	 */
	private String talla;
	private String peso;
	private Integer estadoProcId;
	/**
	 * Two separate String results; nothing here orders or compares them, and either one may be
	 * null while the other is set.
	 */
	private String testApgar;
	private String testApgar2;
	private String silverman;
	private String pruebaTalon;
	private String pruebaCordon;
	/**
	 * tamizAuditivoId through destinoRnId are bare numeric identifiers; the class does not check
	 * that they point to existing entries.
	 */
	private Integer tamizAuditivoId;
	private Integer hepatitisBId;
	private Integer vitaminaAId;
	private Integer vacunaBcgId;
	private Integer vitaminaKId;
	private Integer destinoRnId;
	/**
	 * adopcion through defuncion are Strings with no fixed set of values enforced here; an empty
	 * string and null stay distinct, which matters to callers that test with equals or isEmpty.
	 */
	private String adopcion;
	private String complicaciones;
	private String patologico;
	private String observaciones;
	private String estatusAnomalia;
	private String reanimacion;
	private String defuncion;
	/**
	 * A nullable Integer like the other identifiers; an unset value reads as null, not 0.
	 */
	private Integer pacienteId;
	private Integer datosPartoId;

	public Integer getBanderaCertificado() {
		return banderaCertificado;
	}

	public void setBanderaCertificado(Integer banderaCertificado) {
		this.banderaCertificado = banderaCertificado;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public Integer getDatosProductoId() {
		return datosProductoId;
	}

	public void setDatosProductoId(Integer datosProductoId) {
		this.datosProductoId = datosProductoId;
	}

	/**
	 * Returns the embedded object itself, so edits made through the returned reference are seen by
	 * every holder of this DTO.
	 */
	public HspDatosPartoDTO getHspDatosPartoDTO() {
		return hspDatosPartoDTO;
	}

	public void setHspDatosPartoDTO(HspDatosPartoDTO hspDatosPartoDTO) {
		this.hspDatosPartoDTO = hspDatosPartoDTO;
	}

	public String getNombreNacido() {
		return nombreNacido;
	}

	public void setNombreNacido(String nombreNacido) {
		this.nombreNacido = nombreNacido;
	}

	public Date getFechaNacimiento() {
		return fechaNacimiento;
	}

	public void setFechaNacimiento(Date fechaNacimiento) {
		this.fechaNacimiento = fechaNacimiento;
	}

	public Integer getOrden() {
		return orden;
	}

	public void setOrden(Integer orden) {
		this.orden = orden;
	}

	public Integer getSexoId() {
		return sexoId;
	}

	public void setSexoId(Integer sexoId) {
		this.sexoId = sexoId;
	}

	public String getTalla() {
		return talla;
	}

	public void setTalla(String talla) {
		this.talla = talla;
	}

	public String getPeso() {
		return peso;
	}

	public void setPeso(String peso) {
		this.peso = peso;
	}

	public Integer getEstadoProcId() {
		return estadoProcId;
	}

	public void setEstadoProcId(Integer estadoProcId) {
		this.estadoProcId = estadoProcId;
	}

	public String getTestApgar() {
		return testApgar;
	}

	public void setTestApgar(String testApgar) {
		this.testApgar = testApgar;
	}

	public String getTestApgar2() {
		return testApgar2;
	}

	public void setTestApgar2(String testApgar2) {
		this.testApgar2 = testApgar2;
	}

	public String getSilverman() {
		return silverman;
	}

	public void setSilverman(String silverman) {
		this.silverman = silverman;
	}

	public String getPruebaTalon() {
		return pruebaTalon;
	}

	public void setPruebaTalon(String pruebaTalon) {
		this.pruebaTalon = pruebaTalon;
	}

	public String getPruebaCordon() {
		return pruebaCordon;
	}

	public void setPruebaCordon(String pruebaCordon) {
		this.pruebaCordon = pruebaCordon;
	}

	public Integer getTamizAuditivoId() {
		return tamizAuditivoId;
	}

	public void setTamizAuditivoId(Integer tamizAuditivoId) {
		this.tamizAuditivoId = tamizAuditivoId;
	}

	public Integer getHepatitisBId() {
		return hepatitisBId;
	}

	public void setHepatitisBId(Integer hepatitisBId) {
		this.hepatitisBId = hepatitisBId;
	}

	public Integer getVitaminaAId() {
		return vitaminaAId;
	}

	public void setVitaminaAId(Integer vitaminaAId) {
		this.vitaminaAId = vitaminaAId;
	}

	public Integer getVacunaBcgId() {
		return vacunaBcgId;
	}

	public void setVacunaBcgId(Integer vacunaBcgId) {
		this.vacunaBcgId = vacunaBcgId;
	}

	public Integer getVitaminaKId() {
		return vitaminaKId;
	}

	public void setVitaminaKId(Integer vitaminaKId) {
		this.vitaminaKId = vitaminaKId;
	}

	public Integer getDestinoRnId() {
		return destinoRnId;
	}

	public void setDestinoRnId(Integer destinoRnId) {
		this.destinoRnId = destinoRnId;
	}

	public String getAdopcion() {
		return adopcion;
	}

	public void setAdopcion(String adopcion) {
		this.adopcion = adopcion;
	}

	public String getComplicaciones() {
		return complicaciones;
	}

	public void setComplicaciones(String complicaciones) {
		this.complicaciones = complicaciones;
	}

	public String getPatologico() {
		return patologico;
	}

	public void setPatologico(String patologico) {
		this.patologico = patologico;
	}

	public String getObservaciones() {
		return observaciones;
	}

	public void setObservaciones(String observaciones) {
		this.observaciones = observaciones;
	}

	public String getEstatusAnomalia() {
		return estatusAnomalia;
	}

	public void setEstatusAnomalia(String estatusAnomalia) {
		this.estatusAnomalia = estatusAnomalia;
	}

	public String getReanimacion() {
		return reanimacion;
	}

	public void setReanimacion(String reanimacion) {
		this.reanimacion = reanimacion;
	}

	public String getDefuncion() {
		return defuncion;
	}

	public void setDefuncion(String defuncion) {
		this.defuncion = defuncion;
	}

	public Integer getPacienteId() {
		return pacienteId;
	}

	public void setPacienteId(Integer pacienteId) {
		this.pacienteId = pacienteId;
	}

	public Integer getDatosPartoId() {
		return datosPartoId;
	}

	public void setDatosPartoId(Integer datosPartoId) {
		this.datosPartoId = datosPartoId;
	}
}
