/*
 * Links an eventoId to a cie9Id and carries the procedure-event key, the registration stamp and
 * the descCie9 text. descCie9 is a separate String field, so nothing here keeps it matching cie9Id
 * when either one changes, and all six fields start null.
 */
package com.talvemex.his.mdb.URG.dto;

import java.util.Date;

public class PacProcedimientoEventoDTO {

	private Integer eventoId;
	private Integer cie9Id;
	private Date fechaRegistro;
	private String usuarioRegistro;
	/**
	 * procedimientoEventoId is an Integer, so an unset value is null rather than 0.
	 */
	private Integer procedimientoEventoId;
	private String descCie9;

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}

	public Integer getCie9Id() {
		return cie9Id;
	}

	public void setCie9Id(Integer cie9Id) {
		this.cie9Id = cie9Id;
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

	public Integer getProcedimientoEventoId() {
		return procedimientoEventoId;
	}

	public void setProcedimientoEventoId(Integer procedimientoEventoId) {
		this.procedimientoEventoId = procedimientoEventoId;
	}

	public String getDescCie9() {
		return descCie9;
	}

	public void setDescCie9(String descCie9) {
		this.descCie9 = descCie9;
	}
}
