/*
 * Mutable bean describing one alert together with its per-role entries: the alert's own fields sit
 * beside a list of AdmAlertaRolDTO objects. Nothing here fills, checks or links those entries, so
 * keeping each entry's alertaId equal to this alertaId is up to whoever builds the object. Every
 * field starts as null.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;
import java.util.List;

public class AdmAlertasDTO {

	private Integer sexoId;
	/**
	 * comentario is an Integer while comentarioGuardado holds text; the two are independent, and
	 * setting one never touches the other.
	 */
	private Integer comentario;
	private Integer eventoAlertaId;
	private Integer alertaId;
	private String nombre;
	private String comentarioGuardado;
	private String icono;
	private Date fechaRegistro;
	private String usuarioRegistro;
	private String interfazCaptura;
	/**
	 * captura is separate from the String interfazCaptura; neither setter derives or checks the
	 * other.
	 */
	private Integer captura;
	private String usuarioEliminacion;
	private Integer estatus;
	private Integer hospitalId;
	/**
	 * Starts null, not empty, so code iterating getAdmAlertaRolDTO must check for null; the list
	 * object itself is stored and returned, so adding to it after setting changes this alert's
	 * entries.
	 */
	private List<AdmAlertaRolDTO> admAlertaRolDTO;
	/**
	 * Like fechaRegistro, kept as the caller's Date object; it stays null until set.
	 */
	private Date fechaEliminacion;

	public Integer getSexoId() {
		return sexoId;
	}

	public void setSexoId(Integer sexoId) {
		this.sexoId = sexoId;
	}

	public Integer getComentario() {
		return comentario;
	}

	public void setComentario(Integer comentario) {
		this.comentario = comentario;
	}

	public Integer getEventoAlertaId() {
		return eventoAlertaId;
	}

	public void setEventoAlertaId(Integer eventoAlertaId) {
		this.eventoAlertaId = eventoAlertaId;
	}

	public Integer getAlertaId() {
		return alertaId;
	}

	public void setAlertaId(Integer alertaId) {
		this.alertaId = alertaId;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getComentarioGuardado() {
		return comentarioGuardado;
	}

	public void setComentarioGuardado(String comentarioGuardado) {
		this.comentarioGuardado = comentarioGuardado;
	}

	public String getIcono() {
		return icono;
	}

	public void setIcono(String icono) {
		this.icono = icono;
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

	public String getInterfazCaptura() {
		return interfazCaptura;
	}

	public void setInterfazCaptura(String interfazCaptura) {
		this.interfazCaptura = interfazCaptura;
	}

	public Integer getCaptura() {
		return captura;
	}

	public void setCaptura(Integer captura) {
		this.captura = captura;
	}

	public String getUsuarioEliminacion() {
		return usuarioEliminacion;
	}

	public void setUsuarioEliminacion(String usuarioEliminacion) {
		this.usuarioEliminacion = usuarioEliminacion;
	}

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}

	public List<AdmAlertaRolDTO> getAdmAlertaRolDTO() {
		return admAlertaRolDTO;
	}

	public void setAdmAlertaRolDTO(List<AdmAlertaRolDTO> admAlertaRolDTO) {
		this.admAlertaRolDTO = admAlertaRolDTO;
	}

	public Date getFechaEliminacion() {
		return fechaEliminacion;
	}

	public void setFechaEliminacion(Date fechaEliminacion) {
		this.fechaEliminacion = fechaEliminacion;
	}
}
