/*
 * Records a post-surgery procedure entry for a cirugia with both a cie9Id and a cie10Id, its own
 * id and registration data. It is a plain bean with no behavior.
 */
package com.talvemex.his.mdb.BQR.dto;

import java.util.Date;

public class BqrCirugiaProcedimientoPostDTO {

	private Integer cie9Id;
	private Integer cirugiaId;
	private Date fechaRegistro;
	private String usuarioRegistro;
	/**
	 * The name keeps the spelling Prodecimiento, and the accessors match it, so the bean property
	 * is cirugiaProdecimientoPostId.
	 */
	private Integer cirugiaProdecimientoPostId;
	/**
	 * Set apart from cie9Id, and the class requires neither code, nor both, to be present.
	 */
	private Integer cie10Id;

	public Integer getCie9Id() {
		return cie9Id;
	}

	public void setCie9Id(Integer cie9Id) {
		this.cie9Id = cie9Id;
	}

	public Integer getCirugiaId() {
		return cirugiaId;
	}

	public void setCirugiaId(Integer cirugiaId) {
		this.cirugiaId = cirugiaId;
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

	public Integer getCirugiaProdecimientoPostId() {
		return cirugiaProdecimientoPostId;
	}

	public void setCirugiaProdecimientoPostId(Integer cirugiaProdecimientoPostId) {
		this.cirugiaProdecimientoPostId = cirugiaProdecimientoPostId;
	}

	public Integer getCie10Id() {
		return cie10Id;
	}

	public void setCie10Id(Integer cie10Id) {
		this.cie10Id = cie10Id;
	}
}
