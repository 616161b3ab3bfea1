/*
 * Holds an amount for an episode, with its registration date and user, through plain getters and
 * setters.
 */
package com.talvemex.his.mdb.FAC.dto;

import java.math.BigDecimal;
import java.util.Date;

public class FacReembolsoDTO {

	private Date fechaRegistro;
	/**
	 * importe is a BigDecimal, so equals also compares scale: 10.0 and 10.00 are not equal, while
	 * compareTo returns 0 for them.
	 */
	private BigDecimal importe;
	private String usuarioRegistro;
	private Integer episodioId;

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public Integer getEpisodioId() {
		return episodioId;
	}

	public void setEpisodioId(Integer episodioId) {
		this.episodioId = episodioId;
	}
}
