/*
 * Holds one convenio detail row that links a product id to a convenio-aseguradora id, plus who
 * registered it and when. PacConvenioDetalleEventoAgregarDTO.obtenerPacConvenioDetalleDTO builds
 * instances of it by copying its own matching fields.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class PacConvenioDetalleDTO {

	/**
	 * All three ids are primitive int, so an unset id reads as 0 and null cannot be stored.
	 */
	private int convenioDetalleId;
	private int prductoPrestacionId;
	private int convenioAseguradoraId;
	private Date fechaRegistro;
	private String usuarioRegistra;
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
