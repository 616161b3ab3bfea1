/*
 * Mutable bean for one record: its private fields are read and replaced through pass-through
 * getters and setters, start null, and are never checked or derived. It holds the Integer ids
 * eventoId, historiaClinicaId, hojaIngresoId and tipoEventoId, and free-text sections such as
 * motivoConsulta, diagnostico and planManejo. It also holds registration and cancellation audit
 * pairs and a name split into nombre, paterno and materno.
 */
package com.talvemex.his.mdb.ECE.dto;

import java.util.Date;

/**
 * Only the implicit no-argument constructor exists, so a caller fills the bean with setters.
 */
public class HistoriaClinicaDTO {

	private Integer eventoId;
	private Integer historiaClinicaId;
	/**
	 * terminoBusqueda is stored beside the record values in the same bean; nothing in this class
	 * uses it to filter anything.
	 */
	private String terminoBusqueda;
	private Integer hojaIngresoId;
	/**
	 * urgencia and aviso are Integers rather than Booleans, so any int or null is accepted.
	 * Unboxing a null throws NullPointerException.
	 */
	private Integer urgencia;
	/**
	 * signosVitales is a single String; any structure inside it is up to the code that reads or
	 * writes it.
	 */
	private String signosVitales;
	private String motivoConsulta;
	private String resumenIntExpEst;
	private String resultados;
	private String diagnostico;
	private String planManejo;
	private Integer aviso;
	private String razon;
	/**
	 * fechaRegistro and fechaAnulacion are mutable java.util.Date references shared with the
	 * caller, not copied.
	 */
	private Date fechaRegistro;
	private String usuarioRegistro;
	private Date fechaAnulacion;
	private String usuarioAnulacion;
	private Integer estatus;
	/**
	 * paciente is a single String, while nombre, paterno and materno are held separately; the
	 * class does not build one from the others.
	 */
	private String paciente;
	private Integer tipoEventoId;
	private String nombre;
	private String paterno;
	private String materno;

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}

	public Integer getHistoriaClinicaId() {
		return historiaClinicaId;
	}

	public void setHistoriaClinicaId(Integer historiaClinicaId) {
		this.historiaClinicaId = historiaClinicaId;
	}

	public String getTerminoBusqueda() {
		return terminoBusqueda;
	}

	public void setTerminoBusqueda(String terminoBusqueda) {
		this.terminoBusqueda = terminoBusqueda;
	}

	public Integer getHojaIngresoId() {
		return hojaIngresoId;
	}

	public void setHojaIngresoId(Integer hojaIngresoId) {
		this.hojaIngresoId = hojaIngresoId;
	}

	public Integer getUrgencia() {
		return urgencia;
	}

	public void setUrgencia(Integer urgencia) {
		this.urgencia = urgencia;
	}

	public String getSignosVitales() {
		return signosVitales;
	}

	public void setSignosVitales(String signosVitales) {
		this.signosVitales = signosVitales;
	}

	public String getMotivoConsulta() {
		return motivoConsulta;
	}

	public void setMotivoConsulta(String motivoConsulta) {
		this.motivoConsulta = motivoConsulta;
	}

	public String getResumenIntExpEst() {
		return resumenIntExpEst;
	}

	public void setResumenIntExpEst(String resumenIntExpEst) {
		this.resumenIntExpEst = resumenIntExpEst;
	}

	public String getResultados() {
		return resultados;
	}

	public void setResultados(String resultados) {
		this.resultados = resultados;
	}

	public String getDiagnostico() {
		return diagnostico;
	}

	public void setDiagnostico(String diagnostico) {
		this.diagnostico = diagnostico;
	}

	public String getPlanManejo() {
		return planManejo;
	}

	public void setPlanManejo(String planManejo) {
		this.planManejo = planManejo;
	}

	public Integer getAviso() {
		return aviso;
	}

	public void setAviso(Integer aviso) {
		this.aviso = aviso;
	}

	public String getRazon() {
		return razon;
	}

	public void setRazon(String razon) {
		this.razon = razon;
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

	public Date getFechaAnulacion() {
		return fechaAnulacion;
	}

	public void setFechaAnulacion(Date fechaAnulacion) {
		this.fechaAnulacion = fechaAnulacion;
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

	public String getPaciente() {
		return paciente;
	}

	public void setPaciente(String paciente) {
		this.paciente = paciente;
	}

	public Integer getTipoEventoId() {
		return tipoEventoId;
	}

	public void setTipoEventoId(Integer tipoEventoId) {
		this.tipoEventoId = tipoEventoId;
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
}
