/*
 * Holds ten values for one record as a mutable bean with direct getters and setters and no
 * validation; unset fields read as null.
 */
package com.talvemex.his.mdb.Core.dto;

import java.sql.Timestamp;

public class AgendaEspacioDTO {

	private Integer consultorioId;
	private Integer espacioId;
	private String usuarioRegistro;
	/**
	 * fechaRegistro uses java.sql.Timestamp, which extends java.util.Date and adds nanosecond
	 * precision; it is stored by reference, so later changes to the caller's object show through
	 * the getter.
	 */
	private Timestamp fechaRegistro;
	private Integer agendaId;
	private String nombre;
	private String clave;
	private Integer salaId;
	/**
	 * The accessors getuTratId and setuTratId keep the lowercase u of the field, so under
	 * JavaBeans naming the property is uTratId; renaming them to getUTratId would make the
	 * property UTratId.
	 */
	private Integer uTratId;
	private Integer agendaBitacoraId;

	public Integer getConsultorioId() {
		return consultorioId;
	}

	public void setConsultorioId(Integer consultorioId) {
		this.consultorioId = consultorioId;
	}

	public Integer getEspacioId() {
		return espacioId;
	}

	public void setEspacioId(Integer espacioId) {
		this.espacioId = espacioId;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public Timestamp getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Timestamp fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public Integer getAgendaId() {
		return agendaId;
	}

	public void setAgendaId(Integer agendaId) {
		this.agendaId = agendaId;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getClave() {
		return clave;
	}

	public void setClave(String clave) {
		this.clave = clave;
	}

	public Integer getSalaId() {
		return salaId;
	}

	public void setSalaId(Integer salaId) {
		this.salaId = salaId;
	}

	public Integer getuTratId() {
		return uTratId;
	}

	public void setuTratId(Integer uTratId) {
		this.uTratId = uTratId;
	}

	public Integer getAgendaBitacoraId() {
		return agendaBitacoraId;
	}

	public void setAgendaBitacoraId(Integer agendaBitacoraId) {
		this.agendaBitacoraId = agendaBitacoraId;
	}
}
