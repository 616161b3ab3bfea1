/*
 * Holds one event record of a convenio detail: an episode type with quantity, date range, price,
 * coverage, discount and flags, plus registration data. A second group of fields carries keys and
 * names for the insurer, convenio, product and episode type next to those ids. Accessors only read
 * and assign, so nothing ties a name to its id. obtenerPacConvenioDetalleEventoDTO in
 * PacConvenioDetalleEventoAgregarDTO fills the first group and leaves the second at its defaults.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class PacConvenioDetalleEventoDTO {

	/**
	 * Fields set by obtenerPacConvenioDetalleEventoDTO; the int ones default to 0, and precio and
	 * the dates default to null.
	 */
	private int convenioDetalleEventoId;
	private int convenioDetalleId;
	private int tipoEpisodioId;
	private int cantidad;
	private Date fechaInicio;
	private Date fechaFin;
	/**
	 * The only numeric field that can be null, as a Double; cobertura and descuento are int and
	 * have no range check here.
	 */
	private Double precio;
	private int cobertura;
	private int descuento;
	private int facturable;
	private int valorDefualt;
	private int activo;
	private Date fechaRegistro;
	private String usuarioRegistra;
	
	/**
	 * Descriptive fields beside the ids; an instance from the builder leaves the ints at 0 and the
	 * Strings null.
	 */
	private int convenioAseguradoraId;
	private String cveAseguradora;
	private String nombreAseguradora;
	private String cveConvenio;
	private String nombreConvenio;
	private String cveP1;
	private String nombreP1;
	private int tipoPrestacion1Id;
	/**
	 * Separate from prductoPrestacionId in PacConvenioDetalleEventoAgregarDTO; the builder does
	 * not copy that value into this field.
	 */
	private int productoPrestacionId;
	private String claveProducto;
	
	private String nomProductoPrestacion;
	private String nomTipoEpisodio;
	
	
	
	
	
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
	public int getTipoEpisodioId() {
		return tipoEpisodioId;
	}
	/**
	 * Takes a primitive int, so the builder's Integer list element is unboxed before it arrives
	 * here.
	 */
	public void setTipoEpisodioId(int tipoEpisodioId) {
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
	/**
	 * Accepts null, which the builder passes through when its own precio was never set.
	 */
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
	public String getCveAseguradora() {
		return cveAseguradora;
	}
	public void setCveAseguradora(String cveAseguradora) {
		this.cveAseguradora = cveAseguradora;
	}
	public String getNombreAseguradora() {
		return nombreAseguradora;
	}
	public void setNombreAseguradora(String nombreAseguradora) {
		this.nombreAseguradora = nombreAseguradora;
	}
	public String getCveConvenio() {
		return cveConvenio;
	}
	public void setCveConvenio(String cveConvenio) {
		this.cveConvenio = cveConvenio;
	}
	public String getNombreConvenio() {
		return nombreConvenio;
	}
	public void setNombreConvenio(String nombreConvenio) {
		this.nombreConvenio = nombreConvenio;
	}
	public String getCveP1() {
		return cveP1;
	}
	public void setCveP1(String cveP1) {
		this.cveP1 = cveP1;
	}
	public String getNombreP1() {
		return nombreP1;
	}
	public void setNombreP1(String nombreP1) {
		this.nombreP1 = nombreP1;
	}
	public int getTipoPrestacion1Id() {
		return tipoPrestacion1Id;
	}
	public void setTipoPrestacion1Id(int tipoPrestacion1Id) {
		this.tipoPrestacion1Id = tipoPrestacion1Id;
	}
	/**
	 * Returns 0 on records made by the builder, since the builder never sets this field.
	 */
	public int getConvenioAseguradoraId() {
		return convenioAseguradoraId;
	}
	public void setConvenioAseguradoraId(int convenioAseguradoraId) {
		this.convenioAseguradoraId = convenioAseguradoraId;
	}
	public String getNomProductoPrestacion() {
		return nomProductoPrestacion;
	}
	public void setNomProductoPrestacion(String nomProductoPrestacion) {
		this.nomProductoPrestacion = nomProductoPrestacion;
	}
	/**
	 * Returns only a stored label; it is not derived from tipoEpisodioId.
	 */
	public String getNomTipoEpisodio() {
		return nomTipoEpisodio;
	}
	public void setNomTipoEpisodio(String nomTipoEpisodio) {
		this.nomTipoEpisodio = nomTipoEpisodio;
	}
	public int getProductoPrestacionId() {
		return productoPrestacionId;
	}
	public void setProductoPrestacionId(int productoPrestacionId) {
		this.productoPrestacionId = productoPrestacionId;
	}
	/**
	 * Returns null unless setClaveProducto was called; no other accessor fills it.
	 */
	public String getClaveProducto() {
		return claveProducto;
	}
	public void setClaveProducto(String claveProducto) {
		this.claveProducto = claveProducto;
	}
	
	
	
}
