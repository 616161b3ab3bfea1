/*
 * Gathers admission-related values as twenty plain fields: mostly Integer ids, a few Strings and
 * three Boolean flags, each exposed through a direct getter and setter. The class performs no
 * validation or derivation, so every field stays null until set, and nothing here keeps any
 * relation between fields.
 */
package com.talvemex.his.mdb.URG.dto;

public class IngresoUrgenciaDTO {

	private Integer idConsultorio;
	private Integer idPaciente;
	/**
	 * eventoId and idEvento further down are two separate Integer fields, and writing one never
	 * updates the other, so a caller that sets only eventoId will still read null from
	 * getIdEvento().
	 */
	private Integer eventoId;
	private Integer idProfesionalIngreso;
	private Integer idServEspIngreso;
	/**
	 * The free-text motivoUrg and the Integer motivoUrgId are stored independently, so both may be
	 * set, only one, or neither.
	 */
	private String motivoUrg;
	private Integer motivoUrgId;
	private Integer tipoUrgId;
	private Integer procedenciaUrgId;
	private Integer trasEndId;
	/**
	 * reingreso is a String rather than a Boolean, so its value is whatever text the caller
	 * stores.
	 */
	private String reingreso;
	/**
	 * The risk flags are Boolean wrappers that may be null, so a condition such as if
	 * (dto.getRiesgoCaida()) unboxes and throws NullPointerException when the flag was never set;
	 * test for null first or use Boolean.TRUE.equals(...).
	 */
	private Boolean riesgoCaida;
	private Boolean riesgoAlergia;
	private Boolean riesgoInfeccion;
	/**
	 * banderaTraige, ingreso and externo are Integer values rather than booleans, so any flag
	 * meaning depends on the numbers callers store.
	 */
	private Integer banderaTraige;
	private Integer ingreso;
	private Integer idEvento;
	private Integer externo;
	private Integer motivoTrasladoId;
	private String observaciones;

	public Integer getIdConsultorio() {
		return idConsultorio;
	}

	public void setIdConsultorio(Integer idConsultorio) {
		this.idConsultorio = idConsultorio;
	}

	public Integer getIdPaciente() {
		return idPaciente;
	}

	public void setIdPaciente(Integer idPaciente) {
		this.idPaciente = idPaciente;
	}

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}

	public Integer getIdProfesionalIngreso() {
		return idProfesionalIngreso;
	}

	public void setIdProfesionalIngreso(Integer idProfesionalIngreso) {
		this.idProfesionalIngreso = idProfesionalIngreso;
	}

	public Integer getIdServEspIngreso() {
		return idServEspIngreso;
	}

	public void setIdServEspIngreso(Integer idServEspIngreso) {
		this.idServEspIngreso = idServEspIngreso;
	}

	public String getMotivoUrg() {
		return motivoUrg;
	}

	public void setMotivoUrg(String motivoUrg) {
		this.motivoUrg = motivoUrg;
	}

	public Integer getMotivoUrgId() {
		return motivoUrgId;
	}

	public void setMotivoUrgId(Integer motivoUrgId) {
		this.motivoUrgId = motivoUrgId;
	}

	public Integer getTipoUrgId() {
		return tipoUrgId;
	}

	public void setTipoUrgId(Integer tipoUrgId) {
		this.tipoUrgId = tipoUrgId;
	}

	public Integer getProcedenciaUrgId() {
		return procedenciaUrgId;
	}

	public void setProcedenciaUrgId(Integer procedenciaUrgId) {
		this.procedenciaUrgId = procedenciaUrgId;
	}

	public Integer getTrasEndId() {
		return trasEndId;
	}

	public void setTrasEndId(Integer trasEndId) {
		this.trasEndId = trasEndId;
	}

	public String getReingreso() {
		return reingreso;
	}

	public void setReingreso(String reingreso) {
		this.reingreso = reingreso;
	}

	public Boolean getRiesgoCaida() {
		return riesgoCaida;
	}

	public void setRiesgoCaida(Boolean riesgoCaida) {
		this.riesgoCaida = riesgoCaida;
	}

	public Boolean getRiesgoAlergia() {
		return riesgoAlergia;
	}

	public void setRiesgoAlergia(Boolean riesgoAlergia) {
		this.riesgoAlergia = riesgoAlergia;
	}

	public Boolean getRiesgoInfeccion() {
		return riesgoInfeccion;
	}

	public void setRiesgoInfeccion(Boolean riesgoInfeccion) {
		this.riesgoInfeccion = riesgoInfeccion;
	}

	public Integer getBanderaTraige() {
		return banderaTraige;
	}

	public void setBanderaTraige(Integer banderaTraige) {
		this.banderaTraige = banderaTraige;
	}

	public Integer getIngreso() {
		return ingreso;
	}

	public void setIngreso(Integer ingreso) {
		this.ingreso = ingreso;
	}

	public Integer getIdEvento() {
		return idEvento;
	}

	public void setIdEvento(Integer idEvento) {
		this.idEvento = idEvento;
	}

	public Integer getExterno() {
		return externo;
	}

	public void setExterno(Integer externo) {
		this.externo = externo;
	}

	public Integer getMotivoTrasladoId() {
		return motivoTrasladoId;
	}

	public void setMotivoTrasladoId(Integer motivoTrasladoId) {
		this.motivoTrasladoId = motivoTrasladoId;
	}

	public String getObservaciones() {
		return observaciones;
	}

	public void setObservaciones(String observaciones) {
		this.observaciones = observaciones;
	}
}
