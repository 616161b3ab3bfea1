/*
 * Carries one record with ids for insurer, agreement, patient, staff, product, event type, event
 * and ingreso, plus text in contenido and observaciones, a status, several dates, a historico
 * flag, and registration and annulment users. All members are plain fields with matching accessors
 * and no logic. No accessor checks, for example, that the annulment date and annulment user are
 * set together.
 */
package com.talvemex.his.mdb.FAC.dto;

import java.util.Date;

public class FacPresupuestoDTO {

	private Integer aseguradoraId;
	private String contenido;
	private Integer convenioId;
	private Integer estatus;
	/**
	 * fecha, fechaRegistro, fechaAnulacion, fecha1 and fecha2 are mutable java.util.Date objects
	 * returned without copying, so editing a returned date edits this DTO.
	 */
	private Date fecha;
	private Date fechaRegistro;
	/**
	 * historico is a boxed Boolean, so it has three states: true, false, and null when never set.
	 * Writing if (getHistorico()) throws NullPointerException when it is null.
	 */
	private Boolean historico;
	private String observaciones;
	private Integer pacienteId;
	private Integer personalId;
	private Integer presupuestoId;
	private Integer productoId;
	private Integer tipoEventoId;
	/**
	 * The property is spelled usuarioRegisto, so its accessors are getUsuarioRegisto and
	 * setUsuarioRegisto; a lookup by the name usuarioRegistro will not find it.
	 */
	private String usuarioRegisto;
	private Integer eventoId;
	private Date fechaAnulacion;
	/**
	 * sql is only a String, held and returned as set; nothing in this class builds or runs it.
	 */
	private String sql;
	private String usuarioAnulacion;
	private Integer ingresoId;
	/**
	 * fecha1 and fecha2 are stored independently, and no accessor enforces any order between them.
	 */
	private Date fecha1;
	private Date fecha2;

	public Integer getAseguradoraId() {
		return aseguradoraId;
	}

	public void setAseguradoraId(Integer aseguradoraId) {
		this.aseguradoraId = aseguradoraId;
	}

	public String getContenido() {
		return contenido;
	}

	public void setContenido(String contenido) {
		this.contenido = contenido;
	}

	public Integer getConvenioId() {
		return convenioId;
	}

	public void setConvenioId(Integer convenioId) {
		this.convenioId = convenioId;
	}

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	public Date getFecha() {
		return fecha;
	}

	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public Boolean getHistorico() {
		return historico;
	}

	public void setHistorico(Boolean historico) {
		this.historico = historico;
	}

	public String getObservaciones() {
		return observaciones;
	}

	public void setObservaciones(String observaciones) {
		this.observaciones = observaciones;
	}

	public Integer getPacienteId() {
		return pacienteId;
	}

	public void setPacienteId(Integer pacienteId) {
		this.pacienteId = pacienteId;
	}

	public Integer getPersonalId() {
		return personalId;
	}

	public void setPersonalId(Integer personalId) {
		this.personalId = personalId;
	}

	public Integer getPresupuestoId() {
		return presupuestoId;
	}

	public void setPresupuestoId(Integer presupuestoId) {
		this.presupuestoId = presupuestoId;
	}

	public Integer getProductoId() {
		return productoId;
	}

	public void setProductoId(Integer productoId) {
		this.productoId = productoId;
	}

	public Integer getTipoEventoId() {
		return tipoEventoId;
	}

	public void setTipoEventoId(Integer tipoEventoId) {
		this.tipoEventoId = tipoEventoId;
	}

	public String getUsuarioRegisto() {
		return usuarioRegisto;
	}

	public void setUsuarioRegisto(String usuarioRegisto) {
		this.usuarioRegisto = usuarioRegisto;
	}

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}

	public Date getFechaAnulacion() {
		return fechaAnulacion;
	}

	public void setFechaAnulacion(Date fechaAnulacion) {
		this.fechaAnulacion = fechaAnulacion;
	}

	public String getSql() {
		return sql;
	}

	public void setSql(String sql) {
		this.sql = sql;
	}

	public String getUsuarioAnulacion() {
		return usuarioAnulacion;
	}

	public void setUsuarioAnulacion(String usuarioAnulacion) {
		this.usuarioAnulacion = usuarioAnulacion;
	}

	public Integer getIngresoId() {
		return ingresoId;
	}

	public void setIngresoId(Integer ingresoId) {
		this.ingresoId = ingresoId;
	}

	public Date getFecha1() {
		return fecha1;
	}

	public void setFecha1(Date fecha1) {
		this.fecha1 = fecha1;
	}

	public Date getFecha2() {
		return fecha2;
	}

	public void setFecha2(Date fecha2) {
		this.fecha2 = fecha2;
	}
}
