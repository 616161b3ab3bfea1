/*
 * Groups seventeen private fields describing one note. These include a nested PacEventoDTO
 * reference, four java.util.Date values, text fields, and two Integer values. Unlike the other
 * form DTOs beside it, it uses Date instead of Timestamp and keeps motivoAnulacion as a String
 * rather than an Integer id. Every getter returns its field directly and every setter overwrites
 * it with no checks. A new instance starts with all fields null.
 */
package com.talvemex.his.mdb.ECE.dto;

import com.talvemex.his.mdb.dto.PacEventoDTO;

import java.util.Date;

public class FormNotaEvolucionDTO {

	/**
	 * Holds a reference to a separate object, not a copy. Changes made through the instance
	 * returned by getPacEventoDTO are visible from every holder of that same instance.
	 */
	private PacEventoDTO pacEventoDTO;
	/**
	 * java.util.Date is mutable and is stored as given. Calling setTime on the returned Date, for
	 * example setTime(0L), moves this record's value to the epoch.
	 */
	private Date fechaRegistro;
	private String noEvento;
	private String notasAnalisis;
	private String notasObjetivo;
	private String notasPlan;
	private String notasSubjetivo;
	private String paciente;
	private String signosVitales;
	private String usuarioRegistro;
	/**
	 * Boxed, so null is possible before setFormNotaEvolucionId runs. Unboxing it to int at that
	 * point throws NullPointerException.
	 */
	private Integer formNotaEvolucionId;
	private String usuarioAnulacion;
	/**
	 * Integer with no range check, so any value, including negatives or null, is accepted and
	 * returned unchanged.
	 */
	private Integer estatus;
	private Date fechaAnulacion;
	private Date fechaApertura;
	private Date fechaCierre;
	/**
	 * Free text here, where the Timestamp-based form DTOs carry motivoAnulacionId as an Integer.
	 * Moving data between them needs a conversion step.
	 */
	private String motivoAnulacion;

	public PacEventoDTO getPacEventoDTO() {
		return pacEventoDTO;
	}

	public void setPacEventoDTO(PacEventoDTO pacEventoDTO) {
		this.pacEventoDTO = pacEventoDTO;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public String getNoEvento() {
		return noEvento;
	}

	public void setNoEvento(String noEvento) {
		this.noEvento = noEvento;
	}

	public String getNotasAnalisis() {
		return notasAnalisis;
	}

	public void setNotasAnalisis(String notasAnalisis) {
		this.notasAnalisis = notasAnalisis;
	}

	public String getNotasObjetivo() {
		return notasObjetivo;
	}

	public void setNotasObjetivo(String notasObjetivo) {
		this.notasObjetivo = notasObjetivo;
	}

	public String getNotasPlan() {
		return notasPlan;
	}

	public void setNotasPlan(String notasPlan) {
		this.notasPlan = notasPlan;
	}

	public String getNotasSubjetivo() {
		return notasSubjetivo;
	}

	public void setNotasSubjetivo(String notasSubjetivo) {
		this.notasSubjetivo = notasSubjetivo;
	}

	public String getPaciente() {
		return paciente;
	}

	public void setPaciente(String paciente) {
		this.paciente = paciente;
	}

	public String getSignosVitales() {
		return signosVitales;
	}

	public void setSignosVitales(String signosVitales) {
		this.signosVitales = signosVitales;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public Integer getFormNotaEvolucionId() {
		return formNotaEvolucionId;
	}

	public void setFormNotaEvolucionId(Integer formNotaEvolucionId) {
		this.formNotaEvolucionId = formNotaEvolucionId;
	}

	public String getUsuarioAnulacion() {
		return usuarioAnulacion;
	}

	public void setUsuarioAnulacion(String usuarioAnulacion) {
		this.usuarioAnulacion = usuarioAnulacion;
	}

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	public Date getFechaAnulacion() {
		return fechaAnulacion;
	}

	public void setFechaAnulacion(Date fechaAnulacion) {
		this.fechaAnulacion = fechaAnulacion;
	}

	public Date getFechaApertura() {
		return fechaApertura;
	}

	public void setFechaApertura(Date fechaApertura) {
		this.fechaApertura = fechaApertura;
	}

	public Date getFechaCierre() {
		return fechaCierre;
	}

	public void setFechaCierre(Date fechaCierre) {
		this.fechaCierre = fechaCierre;
	}

	public String getMotivoAnulacion() {
		return motivoAnulacion;
	}

	public void setMotivoAnulacion(String motivoAnulacion) {
		this.motivoAnulacion = motivoAnulacion;
	}
}
