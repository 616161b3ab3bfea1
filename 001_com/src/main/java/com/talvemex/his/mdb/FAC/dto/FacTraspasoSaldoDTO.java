/*
 * Pairs an amount with an origin and a destination episode id, together with the registration
 * date, the user and traspasoId, all through plain accessors.
 */
package com.talvemex.his.mdb.FAC.dto;

import java.math.BigDecimal;
import java.util.Date;

public class FacTraspasoSaldoDTO {

	private Date fechaRegistro;
	private BigDecimal importe;
	private String usuarioRegistro;
	/**
	 * Nothing here stops the origin and destination from being the same id or null; any such check
	 * lies with the caller.
	 */
	private Integer episodioIdOrigen;
	private Integer episodioIdDestino;
	/**
	 * traspasoId is null until set, as is every boxed field here.
	 */
	private Integer traspasoId;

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

	public Integer getEpisodioIdOrigen() {
		return episodioIdOrigen;
	}

	public void setEpisodioIdOrigen(Integer episodioIdOrigen) {
		this.episodioIdOrigen = episodioIdOrigen;
	}

	public Integer getEpisodioIdDestino() {
		return episodioIdDestino;
	}

	public void setEpisodioIdDestino(Integer episodioIdDestino) {
		this.episodioIdDestino = episodioIdDestino;
	}

	public Integer getTraspasoId() {
		return traspasoId;
	}

	public void setTraspasoId(Integer traspasoId) {
		this.traspasoId = traspasoId;
	}
}
