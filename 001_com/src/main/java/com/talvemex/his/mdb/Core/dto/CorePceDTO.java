/*
 * Mutable bean for one record of twelve nullable values, read and written through getter/setter
 * pairs that do no checking. It carries corePceGrupoEventoPlanId only as a bare Integer, not as a
 * nested object. estatus and estatusPceId are separate fields, and no code here relates them.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.Date;

public class CorePceDTO {

	private String cve;
	private String nombre;
	private Date fechaRegistro;
	private String usuarioRegistro;
	private Integer corePceId;
	private String usuarioEliminacion;
	private Date fechaEliminacion;
	private Integer corePceGrupoEventoPlanId;
	private Date fechaInicio;
	private Date fechaFin;
	private Integer estatusPceId;
	private Integer estatus;

	public String getCve() {
		return cve;
	}

	public void setCve(String cve) {
		this.cve = cve;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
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

	public Integer getCorePceId() {
		return corePceId;
	}

	public void setCorePceId(Integer corePceId) {
		this.corePceId = corePceId;
	}

	public String getUsuarioEliminacion() {
		return usuarioEliminacion;
	}

	public void setUsuarioEliminacion(String usuarioEliminacion) {
		this.usuarioEliminacion = usuarioEliminacion;
	}

	public Date getFechaEliminacion() {
		return fechaEliminacion;
	}

	public void setFechaEliminacion(Date fechaEliminacion) {
		this.fechaEliminacion = fechaEliminacion;
	}

	public Integer getCorePceGrupoEventoPlanId() {
		return corePceGrupoEventoPlanId;
	}

	public void setCorePceGrupoEventoPlanId(Integer corePceGrupoEventoPlanId) {
		this.corePceGrupoEventoPlanId = corePceGrupoEventoPlanId;
	}

	/**
	 * fechaInicio and fechaFin are stored as given. Nothing checks that the start precedes the
	 * end, and both Date objects stay shared with the caller.
	 */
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

	public Integer getEstatusPceId() {
		return estatusPceId;
	}

	public void setEstatusPceId(Integer estatusPceId) {
		this.estatusPceId = estatusPceId;
	}

	/**
	 * getEstatus returns a boxed value, so compare it with equals: == on two Integer objects
	 * outside -128 to 127 may be false even when the values match. Unboxing a null estatus into an
	 * int throws NullPointerException.
	 */
	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}
}
