/*
 * Mutable bean for eight nullable values with plain getter/setter pairs and no validation.
 * corePceId and eventoId are bare Integers, not nested objects. fechaInicio and fechaFin are kept
 * as given, with no check on their order.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.Date;

public class CorePceGrupoEventoPlanDTO {

	private Integer eventoId;
	/**
	 * Date is mutable and stored by reference. A caller who keeps the Date passed to
	 * setFechaInicio and then changes it also changes what getFechaInicio returns.
	 */
	private Date fechaInicio;
	private Date fechaFin;
	private String usuarioRegistro;
	private Date fechaRegistro;
	private Integer corePceId;
	private Integer corePceGrupoEventoPlanId;
	/**
	 * estatusPceId shares its name with the field in CorePceDTO, but nothing here copies values
	 * between the two classes.
	 */
	private Integer estatusPceId;

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}

	public Date getFechaInicio() {
		return fechaInicio;
	}

	public void setFechaInicio(Date fechaInicio) {
		this.fechaInicio = fechaInicio;
	}

	public Date getFechaFin() {
		return fechaFin;
	}

	public void setFechaFin(Date fechaFin) {
		this.fechaFin = fechaFin;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public Integer getCorePceId() {
		return corePceId;
	}

	public void setCorePceId(Integer corePceId) {
		this.corePceId = corePceId;
	}

	public Integer getCorePceGrupoEventoPlanId() {
		return corePceGrupoEventoPlanId;
	}

	public void setCorePceGrupoEventoPlanId(Integer corePceGrupoEventoPlanId) {
		this.corePceGrupoEventoPlanId = corePceGrupoEventoPlanId;
	}

	public Integer getEstatusPceId() {
		return estatusPceId;
	}

	public void setEstatusPceId(Integer estatusPceId) {
		this.estatusPceId = estatusPceId;
	}
}
