/*
 * Collects the input for one convenio detail, together with event settings that apply to a list of
 * episode types, and splits it into records. obtenerPacConvenioDetalleDTO yields the single detail
 * record. obtenerPacConvenioDetalleEventoDTO yields one event record per position in
 * tipoEpisodioId and repeats every other setting in it. Indices run from 0 to
 * obtenerNumeroEpisodios() minus one.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;
import java.util.List;

public class PacConvenioDetalleEventoAgregarDTO {

	private Date fechaRegistro;
	private String usuarioRegistra;
	private int convenioDetalleId;
	private int prductoPrestacionId;
	private int convenioAseguradoraId;
	private int convenioDetalleEventoId;
	/**
	 * Holds one entry per episode type. It starts null, so setTipoEpisodioId must run before
	 * obtenerPacConvenioDetalleEventoDTO or obtenerNumeroEpisodios, which would otherwise throw
	 * NullPointerException.
	 */
	private List<Integer> tipoEpisodioId;
	private int cantidad;
	private Date fechaInicio;
	private Date fechaFin;
	private Double precio;
	private int cobertura;
	private int descuento;
	private int facturable;
	private int valorDefualt;
	private int activo;
	
	/**
	 * Builds a new PacConvenioDetalleDTO from the detail-level fields only; tipoEpisodioId and the
	 * event settings are not involved, so this works even when the list is unset.
	 */
	public PacConvenioDetalleDTO obtenerPacConvenioDetalleDTO(){
		
		PacConvenioDetalleDTO pacConvenioDetalleDTO = new PacConvenioDetalleDTO();
		pacConvenioDetalleDTO.setConvenioAseguradoraId(convenioAseguradoraId);
		pacConvenioDetalleDTO.setConvenioDetalleId(convenioDetalleId);
		pacConvenioDetalleDTO.setPrductoPrestacionId(prductoPrestacionId);
		pacConvenioDetalleDTO.setFechaRegistro(fechaRegistro);
		pacConvenioDetalleDTO.setUsuarioRegistra(usuarioRegistra);
		
		return pacConvenioDetalleDTO;
		 
	}
	
	/**
	 * Builds a new event record for the episode type at position indice and copies every other
	 * field unchanged. For example, with tipoEpisodioId [3, 7], indice 1 gives a record whose
	 * tipoEpisodioId is 7 and whose cantidad, precio and dates match those of the index 0 record.
	 * An indice outside the list throws IndexOutOfBoundsException.
	 */
	public PacConvenioDetalleEventoDTO obtenerPacConvenioDetalleEventoDTO(int indice){
		
		PacConvenioDetalleEventoDTO PacConvenioDetalleEventoDTO = new PacConvenioDetalleEventoDTO();
		PacConvenioDetalleEventoDTO.setConvenioDetalleEventoId(convenioDetalleEventoId);
		PacConvenioDetalleEventoDTO.setConvenioDetalleId(convenioDetalleId);
		// The Integer element is unboxed into the int setter, so a null element throws
		// NullPointerException.
		PacConvenioDetalleEventoDTO.setTipoEpisodioId(tipoEpisodioId.get(indice));
		PacConvenioDetalleEventoDTO.setCantidad(cantidad);
		PacConvenioDetalleEventoDTO.setCobertura(cobertura);
		// precio is passed as a Double, so a null price stays null in the event record.
		PacConvenioDetalleEventoDTO.setPrecio(precio);
		PacConvenioDetalleEventoDTO.setDescuento(descuento);
		PacConvenioDetalleEventoDTO.setFacturable(facturable);
		PacConvenioDetalleEventoDTO.setFechaInicio(fechaInicio);
		PacConvenioDetalleEventoDTO.setFechaFin(fechaFin);
		PacConvenioDetalleEventoDTO.setValorDefualt(valorDefualt);
		PacConvenioDetalleEventoDTO.setActivo(activo);
		PacConvenioDetalleEventoDTO.setFechaRegistro(fechaRegistro);
		PacConvenioDetalleEventoDTO.setUsuarioRegistra(usuarioRegistra);
		
		
		return PacConvenioDetalleEventoDTO;
	}
	
	/**
	 * Returns the list size, for example 2 for [3, 7]; duplicates count separately, so repeated
	 * ids yield repeated records.
	 */
	public int obtenerNumeroEpisodios(){
		return tipoEpisodioId.size();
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
	public int getConvenioDetalleEventoId() {
		return convenioDetalleEventoId;
	}
	public void setConvenioDetalleEventoId(int convenioDetalleEventoId) {
		this.convenioDetalleEventoId = convenioDetalleEventoId;
	}
	public int getConvenioDetalleId() {
		return convenioDetalleId;
	}
	public void setConvenioDetalleId(int convenioDetalleId) {
		this.convenioDetalleId = convenioDetalleId;
	}
	public List<Integer> getTipoEpisodioId() {
		return tipoEpisodioId;
	}
	public void setTipoEpisodioId(List<Integer> tipoEpisodioId) {
		this.tipoEpisodioId = tipoEpisodioId;
	}
	public int getCantidad() {
		return cantidad;
	}
	public void setCantidad(int cantidad) {
		this.cantidad = cantidad;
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
	public Double getPrecio() {
		return precio;
	}
	public void setPrecio(Double precio) {
		this.precio = precio;
	}
	public int getCobertura() {
		return cobertura;
	}
	public void setCobertura(int cobertura) {
		this.cobertura = cobertura;
	}
	public int getDescuento() {
		return descuento;
	}
	public void setDescuento(int descuento) {
		this.descuento = descuento;
	}
	public int getFacturable() {
		return facturable;
	}
	public void setFacturable(int facturable) {
		this.facturable = facturable;
	}
	public int getValorDefualt() {
		return valorDefualt;
	}
	public void setValorDefualt(int valorDefualt) {
		this.valorDefualt = valorDefualt;
	}
	public int getActivo() {
		return activo;
	}
	public void setActivo(int activo) {
		this.activo = activo;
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
