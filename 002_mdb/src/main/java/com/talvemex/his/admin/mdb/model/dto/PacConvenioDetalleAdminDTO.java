/*
 * Data carrier for one convenioDetalleId entry linking a prductoPrestacionId to a
 * convenioAseguradoraId, with a registration stamp and a nested NomProductoPrestacionDTO held by
 * reference.
 */
package com.talvemex.his.admin.mdb.model.dto;

import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;

import java.util.Date;

public class PacConvenioDetalleAdminDTO {

	/**
	 * The ids are primitive int, so they default to 0 and can never be null; a 0 cannot be told
	 * apart from an unset id.
	 */
	private int convenioDetalleId;
	/**
	 * The accessors follow the field spelling, so bean mapping by name sees this property as
	 * prductoPrestacionId. Likewise the stamp below is usuarioRegistra, not usuarioRegistro as in
	 * the other DTOs.
	 */
	private int prductoPrestacionId;
	private int convenioAseguradoraId;
	private Date fechaRegistro;
	private String usuarioRegistra;
	private NomProductoPrestacionDTO nomProductoPrestacionDTO;
	
	
	public NomProductoPrestacionDTO getNomProductoPrestacionDTO() {
		return nomProductoPrestacionDTO;
	}

	public void setNomProductoPrestacionDTO(NomProductoPrestacionDTO nomProductoPrestacionDTO) {
		this.nomProductoPrestacionDTO = nomProductoPrestacionDTO;
	}

	public int getConvenioDetalleId() {
		return convenioDetalleId;
	}

	public void setConvenioDetalleId(int convenioDetalleId) {
		this.convenioDetalleId = convenioDetalleId;
	}

	public int getPrductoPrestacionId() {
		return prductoPrestacionId;
	}

	public void setPrductoPrestacionId(int prductoPrestacionId) {
		this.prductoPrestacionId = prductoPrestacionId;
	}

	public int getConvenioAseguradoraId() {
		return convenioAseguradoraId;
	}

	public void setConvenioAseguradoraId(int convenioAseguradoraId) {
		this.convenioAseguradoraId = convenioAseguradoraId;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public String getUsuarioRegistra() {
		return usuarioRegistra;
	}

	public void setUsuarioRegistra(String usuarioRegistra) {
		this.usuarioRegistra = usuarioRegistra;
	}
}
