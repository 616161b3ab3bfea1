/*
 * Holds one record keyed by defuncionId for a pacienteId and eventoId, with fechaDefuncion,
 * certificado, observaciones, an Integer estatus, several other Integer ids and a listaCausas of
 * CoreCausaDefuncionDTO entries. Getters and setters store and return values as given. The text
 * fields descCircunstanciaDefuncion, nombreProfesional and descUnidadMedica are filled apart from
 * the ids.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.Date;
import java.util.List;

public class CoreDefuncionDTO {

	private Integer pacienteId;
	/**
	 * defuncionId here and the defuncionId inside each CoreCausaDefuncionDTO of listaCausas are
	 * separate fields. setDefuncionId does not update the causes, which keep whatever id they were
	 * given.
	 */
	private Integer defuncionId;
	private Integer eventoId;
	private Integer circunstanciaDefuncionId;
	private Date fechaDefuncion;
	private Date fechaRegistro;
	private String usuarioRegistro;
	private String certificado;
	private String observaciones;
	/**
	 * estatus is an Integer with no range check, so any value or null is accepted.
	 */
	private Integer estatus;
	/**
	 * camaId, consultorioId, earUrgId, earBqrId and cirugiaId are independent nullable Integers.
	 * The class does not require exactly one of them, so several or none may be set.
	 */
	private Integer camaId;
	private Integer consultorioId;
	private Integer earUrgId;
	private Integer earBqrId;
	/**
	 * listaCausas is null until setListaCausas is called, so code that loops over getListaCausas
	 * checks for null first.
	 */
	private List<CoreCausaDefuncionDTO> listaCausas;
	private Integer cirugiaId;
	private String descCircunstanciaDefuncion;
	private String nombreProfesional;
	private String descUnidadMedica;

	public Integer getPacienteId() {
		return pacienteId;
	}

	public void setPacienteId(Integer pacienteId) {
		this.pacienteId = pacienteId;
	}

	public Integer getDefuncionId() {
		return defuncionId;
	}

	public void setDefuncionId(Integer defuncionId) {
		this.defuncionId = defuncionId;
	}

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}

	public Integer getCircunstanciaDefuncionId() {
		return circunstanciaDefuncionId;
	}

	public void setCircunstanciaDefuncionId(Integer circunstanciaDefuncionId) {
		this.circunstanciaDefuncionId = circunstanciaDefuncionId;
	}

	public Date getFechaDefuncion() {
		return fechaDefuncion;
	}

	public void setFechaDefuncion(Date fechaDefuncion) {
		this.fechaDefuncion = fechaDefuncion;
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

	public String getCertificado() {
		return certificado;
	}

	public void setCertificado(String certificado) {
		this.certificado = certificado;
	}

	public String getObservaciones() {
		return observaciones;
	}

	public void setObservaciones(String observaciones) {
		this.observaciones = observaciones;
	}

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	public Integer getCamaId() {
		return camaId;
	}

	public void setCamaId(Integer camaId) {
		this.camaId = camaId;
	}

	public Integer getConsultorioId() {
		return consultorioId;
	}

	public void setConsultorioId(Integer consultorioId) {
		this.consultorioId = consultorioId;
	}

	public Integer getEarUrgId() {
		return earUrgId;
	}

	public void setEarUrgId(Integer earUrgId) {
		this.earUrgId = earUrgId;
	}

	public Integer getEarBqrId() {
		return earBqrId;
	}

	public void setEarBqrId(Integer earBqrId) {
		this.earBqrId = earBqrId;
	}

	public List<CoreCausaDefuncionDTO> getListaCausas() {
		return listaCausas;
	}

	/**
	 * Keeps the caller's list itself rather than a copy, so adding or removing causes through that
	 * list or through getListaCausas changes this record.
	 */
	public void setListaCausas(List<CoreCausaDefuncionDTO> listaCausas) {
		this.listaCausas = listaCausas;
	}

	public Integer getCirugiaId() {
		return cirugiaId;
	}

	public void setCirugiaId(Integer cirugiaId) {
		this.cirugiaId = cirugiaId;
	}

	public String getDescCircunstanciaDefuncion() {
		return descCircunstanciaDefuncion;
	}

	public void setDescCircunstanciaDefuncion(String descCircunstanciaDefuncion) {
		this.descCircunstanciaDefuncion = descCircunstanciaDefuncion;
	}

	public String getNombreProfesional() {
		return nombreProfesional;
	}

	public void setNombreProfesional(String nombreProfesional) {
		this.nombreProfesional = nombreProfesional;
	}

	public String getDescUnidadMedica() {
		return descUnidadMedica;
	}

	public void setDescUnidadMedica(String descUnidadMedica) {
		this.descUnidadMedica = descUnidadMedica;
	}
}
