/*
 * Mutable bean with nine nullable fields: four Integer keys, two Dates, two user Strings and a
 * comment String. Each field has a getter and setter that store the value unchanged, without
 * checks. Dates are held by reference. Nothing ties a registration field to its matching deletion
 * field, or orders the two dates.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class PacEventoAlertaDTO {

	private Integer alertaId;
	private Integer eventoId;
	private Date fechaRegistro;
	private String usuarioRegistro;
	private String comentario;
	/**
	 * Integer, so null and zero are distinct; this class gives no meaning to either.
	 */
	private Integer interfaz;
	/**
	 * Null until set. It need not be set together with usuarioEliminacion and is not checked to
	 * fall after fechaRegistro.
	 */
	private Date fechaEliminacion;
	private String usuarioEliminacion;
	/**
	 * Separate from alertaId and eventoId; all three are nullable Integers, and no link between
	 * them is enforced here.
	 */
	private Integer eventoAlertaId;

	public Integer getAlertaId() {
		return alertaId;
	}

	public void setAlertaId(Integer alertaId) {
		this.alertaId = alertaId;
	}

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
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

	public String getComentario() {
		return comentario;
	}

	public void setComentario(String comentario) {
		this.comentario = comentario;
	}

	public Integer getInterfaz() {
		return interfaz;
	}

	public void setInterfaz(Integer interfaz) {
		this.interfaz = interfaz;
	}

	public Date getFechaEliminacion() {
		return fechaEliminacion;
	}

	public void setFechaEliminacion(Date fechaEliminacion) {
		this.fechaEliminacion = fechaEliminacion;
	}

	public String getUsuarioEliminacion() {
		return usuarioEliminacion;
	}

	public void setUsuarioEliminacion(String usuarioEliminacion) {
		this.usuarioEliminacion = usuarioEliminacion;
	}

	public Integer getEventoAlertaId() {
		return eventoAlertaId;
	}

	public void setEventoAlertaId(Integer eventoAlertaId) {
		this.eventoAlertaId = eventoAlertaId;
	}

}
