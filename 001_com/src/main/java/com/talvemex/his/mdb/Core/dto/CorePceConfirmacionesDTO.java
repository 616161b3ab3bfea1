/*
 * Mutable holder for one record's eight values, each read and written through a plain
 * getter/setter pair with no checks or conversion. Every field is a wrapper or reference type, so
 * a new instance from the implicit no-argument constructor has all of them null until they are
 * set.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.Date;

/**
 * No equals or hashCode override, so two instances with identical values are still unequal and do
 * not collapse into one entry in a HashSet.
 */
public class CorePceConfirmacionesDTO {

	private Integer turnoId;
	private Integer pceGrupoEventoNicId;
	private Date fechaRegistro;
	private Integer estatus;
	private String usuarioRegistro;
	private Date fechaAnulacion;
	private String usuarioAnulacion;
	private Integer pceConfirmacionId;

	public Integer getTurnoId() {
		return turnoId;
	}

	public void setTurnoId(Integer turnoId) {
		this.turnoId = turnoId;
	}

	public Integer getPceGrupoEventoNicId() {
		return pceGrupoEventoNicId;
	}

	public void setPceGrupoEventoNicId(Integer pceGrupoEventoNicId) {
		this.pceGrupoEventoNicId = pceGrupoEventoNicId;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	/**
	 * The Date passed in is kept as the same object and handed back, not copied, so changing it
	 * after the call also changes this field.
	 */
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

	public Integer getPceConfirmacionId() {
		return pceConfirmacionId;
	}

	public void setPceConfirmacionId(Integer pceConfirmacionId) {
		this.pceConfirmacionId = pceConfirmacionId;
	}
}
