/*
 * Holds one event together with its insurer, agreement and speciality data and a list of concept
 * DTOs, as a mutable bean. Most accessors store or return a value exactly as given. The one
 * derived value is getNombreCompuesto, which builds a label from the insurer and agreement names
 * each time it is called. Both name setters should therefore run before that getter is read, or
 * the label carries the text "null".
 */
package com.talvemex.his.mdb.dto;

import com.talvemex.his.mdb.Core.dto.EventoAseguradoraConceptoDTO;

import java.util.Date;
import java.util.List;

public class PacEventoAseguradoraDTO {
	private Integer eventoId;
	private String noEvento;
	private Date fechaApertura;
	private Date fechaCierre;
	private Date fechaRegistro;
	private Integer servEspecialidadId;
	private String nombreServEspecialidad;
	private Integer idPaciente;
	private Integer tipoEventoId;
	private Integer pacAseguradoraId;
	/**
	 * pacAseguradoraId, eventoAseguradoraId and aseguradoraId are three independent ids. No
	 * accessor derives one from another.
	 */
	private Integer eventoAseguradoraId;
	private Integer aseguradoraId;
	private String nombreTipoEvento;
	private String usuarioRegistro;
	private String nombreAseguradora;
	private String nombreConvenio;
	private String nombreCompuesto;
	/**
	 * The list is kept as the same reference the caller passes in and is handed back unchanged.
	 * Additions or removals made through either side are seen by both, and the field stays null
	 * until it is set.
	 */
	private List<EventoAseguradoraConceptoDTO> eventoAseguradoraConceptos;
	
	public List<EventoAseguradoraConceptoDTO> getEventoAseguradoraConceptos() {
		return eventoAseguradoraConceptos;
	}

	public void setEventoAseguradoraConceptos(List<EventoAseguradoraConceptoDTO> eventoAseguradoraConceptos) {
		this.eventoAseguradoraConceptos = eventoAseguradoraConceptos;
	}

	/**
	 * The Date fields here are stored and returned by reference, so mutating a Date after setting
	 * it also changes this DTO.
	 */
	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public Integer getAseguradoraId() {
		return aseguradoraId;
	}

	public void setAseguradoraId(Integer aseguradoraId) {
		this.aseguradoraId = aseguradoraId;
	}

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}

	public String getNoEvento() {
		return noEvento;
	}

	public void setNoEvento(String noEvento) {
		this.noEvento = noEvento;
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

	public Integer getServEspecialidadId() {
		return servEspecialidadId;
	}

	public void setServEspecialidadId(Integer servEspecialidadId) {
		this.servEspecialidadId = servEspecialidadId;
	}

	public String getNombreServEspecialidad() {
		return nombreServEspecialidad;
	}

	public void setNombreServEspecialidad(String nombreServEspecialidad) {
		this.nombreServEspecialidad = nombreServEspecialidad;
	}

	public Integer getIdPaciente() {
		return idPaciente;
	}

	public void setIdPaciente(Integer idPaciente) {
		this.idPaciente = idPaciente;
	}

	public Integer getTipoEventoId() {
		return tipoEventoId;
	}

	public void setTipoEventoId(Integer tipoEventoId) {
		this.tipoEventoId = tipoEventoId;
	}

	public Integer getPacAseguradoraId() {
		return pacAseguradoraId;
	}

	public void setPacAseguradoraId(Integer pacAseguradoraId) {
		this.pacAseguradoraId = pacAseguradoraId;
	}

	public Integer getEventoAseguradoraId() {
		return eventoAseguradoraId;
	}

	public void setEventoAseguradoraId(Integer eventoAseguradoraId) {
		this.eventoAseguradoraId = eventoAseguradoraId;
	}

	public String getNombreTipoEvento() {
		return nombreTipoEvento;
	}

	public void setNombreTipoEvento(String nombreTipoEvento) {
		this.nombreTipoEvento = nombreTipoEvento;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public String getNombreAseguradora() {
		return nombreAseguradora;
	}

	public void setNombreAseguradora(String nombreAseguradora) {
		this.nombreAseguradora = nombreAseguradora;
	}

	public String getNombreConvenio() {
		return nombreConvenio;
	}

	public void setNombreConvenio(String nombreConvenio) {
		this.nombreConvenio = nombreConvenio;
	}

	/**
	 * Reads only nombreAseguradora and nombreConvenio, not the nombreCompuesto field, and joins
	 * them with " / " on every call. For example, names "X" and "Y" give "X / Y". Java string
	 * concatenation turns a null name into the text "null", so an unset agreement gives "X /
	 * null".
	 */
	public String getNombreCompuesto() {
		return nombreAseguradora + " / " + nombreConvenio;
	}

	public void setNombreCompuesto(String nombreCompuesto) {
		this.nombreCompuesto = nombreCompuesto;
	}
	
}
