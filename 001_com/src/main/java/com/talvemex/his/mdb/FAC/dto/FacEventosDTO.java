/*
 * Holds a wide row of values as a mutable bean: Integer ids and codes, Date fields, Float amounts,
 * descriptive strings and a List of FacDatosFacturacionDTO. Amounts here are Float, not the
 * BigDecimal of the cargo DTOs, so copying between them needs explicit conversion and carries
 * binary rounding. No method validates, totals or links fields, and every field starts null.
 */
package com.talvemex.his.mdb.FAC.dto;

import java.util.Date;
import java.util.List;

public class FacEventosDTO {

	/**
	 * aseguradoraId, pacAseguradoraId, convenioAseguradoraId and convenioaseguradora are four
	 * separate Integer fields; setting one never changes another.
	 */
	private Integer aseguradoraId;
	/**
	 * Float amount; converting with BigDecimal.valueOf widens to double first, so a balance of
	 * 0.1f becomes 0.10000000149011612, while new BigDecimal(Float.toString(balance)) gives 0.1.
	 */
	private Float balance;
	private Integer bloqueoEventoId;
	/**
	 * Integer rather than Boolean, as is bloqueado; the class gives their values no meaning, and
	 * unboxing either while null throws NullPointerException.
	 */
	private Integer conSeparacion;
	private Integer convenioAseguradoraId;
	private Integer episodioId;
	/**
	 * Integer code with no meaning attached here; it may be null.
	 */
	private Integer estatus;
	private Integer eventoId;
	/**
	 * fechaCierre, fechaFinal, fechaInicial, fechaAnulacion, fechaRegistro and fechaApertura each
	 * keep the caller's Date object; no ordering among them is checked.
	 */
	private Date fechaCierre;
	private Date fechaFinal;
	private Date fechaInicial;
	private Integer idPaciente;
	private Float importe;
	private String ntipoAseguradora;
	private String pagador;
	/**
	 * Starts null, not empty; the setter stores the caller's list and the getter returns it
	 * directly. Each element carries its own Float importe, and nothing here sums them into this
	 * class's importe.
	 */
	private List<FacDatosFacturacionDTO> pagadores;
	private Integer personalId;
	private Float precio;
	private Integer tipo;
	private String tipoEvento;
	private Integer tipoEventoId;
	private Float deducible;
	private Date fechaAnulacion;
	private Date fechaRegistro;
	private Float pagos;
	/**
	 * Plain String carried as given; this class neither builds nor runs it.
	 */
	private String sql;
	private String ubicacion;
	/**
	 * Paired by name with fechaAnulacion, but each is set on its own and either may be null while
	 * the other is filled.
	 */
	private String usuarioAnula;
	private String usuarioRegistro;
	private String evento;
	private Date fechaApertura;
	private String serEspecialidad;
	private String responsable;
	private Integer bloqueado;
	private Float gastosMedicos;
	/**
	 * Spelled with a lower-case a and unrelated in code to convenioAseguradoraId, so
	 * getConvenioaseguradora and getConvenioAseguradoraId can return different values.
	 */
	private Integer convenioaseguradora;
	/**
	 * Integer with the same name and type as FacCargosAsegParticularDTO's id field, so it can be
	 * copied across directly.
	 */
	private Integer cargoAsegParticularId;
	private Integer validacionId;
	/**
	 * A String kept apart from the Date in fechaCierre; the class does not derive one from the
	 * other.
	 */
	private String cierre;
	/**
	 * subtotal, descuento, iva, coaseguro, paquete and noFacturable are independent Floats, like
	 * deducible, gastosMedicos and pagos; no method derives balance or importe from them. Summing
	 * many floats drifts: 16777216f + 1f evaluates to 16777216f.
	 */
	private Float subtotal;
	private Float descuento;
	private Float iva;
	private Integer pacAseguradoraId;
	private Float coaseguro;
	private Float paquete;
	/**
	 * Last of the Float amounts; as with the rest, it stays null unless setNoFacturable is called.
	 */
	private Float noFacturable;

	public Integer getAseguradoraId() {
		return aseguradoraId;
	}

	public void setAseguradoraId(Integer aseguradoraId) {
		this.aseguradoraId = aseguradoraId;
	}

	public Float getBalance() {
		return balance;
	}

	public void setBalance(Float balance) {
		this.balance = balance;
	}

	public Integer getBloqueoEventoId() {
		return bloqueoEventoId;
	}

	public void setBloqueoEventoId(Integer bloqueoEventoId) {
		this.bloqueoEventoId = bloqueoEventoId;
	}

	public Integer getConSeparacion() {
		return conSeparacion;
	}

	public void setConSeparacion(Integer conSeparacion) {
		this.conSeparacion = conSeparacion;
	}

	public Integer getConvenioAseguradoraId() {
		return convenioAseguradoraId;
	}

	public void setConvenioAseguradoraId(Integer convenioAseguradoraId) {
		this.convenioAseguradoraId = convenioAseguradoraId;
	}

	public Integer getEpisodioId() {
		return episodioId;
	}

	public void setEpisodioId(Integer episodioId) {
		this.episodioId = episodioId;
	}

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}

	public Date getFechaCierre() {
		return fechaCierre;
	}

	public void setFechaCierre(Date fechaCierre) {
		this.fechaCierre = fechaCierre;
	}

	public Date getFechaFinal() {
		return fechaFinal;
	}

	public void setFechaFinal(Date fechaFinal) {
		this.fechaFinal = fechaFinal;
	}

	public Date getFechaInicial() {
		return fechaInicial;
	}

	public void setFechaInicial(Date fechaInicial) {
		this.fechaInicial = fechaInicial;
	}

	public Integer getIdPaciente() {
		return idPaciente;
	}

	public void setIdPaciente(Integer idPaciente) {
		this.idPaciente = idPaciente;
	}

	public Float getImporte() {
		return importe;
	}

	public void setImporte(Float importe) {
		this.importe = importe;
	}

	public String getNtipoAseguradora() {
		return ntipoAseguradora;
	}

	public void setNtipoAseguradora(String ntipoAseguradora) {
		this.ntipoAseguradora = ntipoAseguradora;
	}

	public String getPagador() {
		return pagador;
	}

	public void setPagador(String pagador) {
		this.pagador = pagador;
	}

	public List<FacDatosFacturacionDTO> getPagadores() {
		return pagadores;
	}

	public void setPagadores(List<FacDatosFacturacionDTO> pagadores) {
		this.pagadores = pagadores;
	}

	public Integer getPersonalId() {
		return personalId;
	}

	public void setPersonalId(Integer personalId) {
		this.personalId = personalId;
	}

	public Float getPrecio() {
		return precio;
	}

	public void setPrecio(Float precio) {
		this.precio = precio;
	}

	public Integer getTipo() {
		return tipo;
	}

	public void setTipo(Integer tipo) {
		this.tipo = tipo;
	}

	public String getTipoEvento() {
		return tipoEvento;
	}

	public void setTipoEvento(String tipoEvento) {
		this.tipoEvento = tipoEvento;
	}

	public Integer getTipoEventoId() {
		return tipoEventoId;
	}

	public void setTipoEventoId(Integer tipoEventoId) {
		this.tipoEventoId = tipoEventoId;
	}

	public Float getDeducible() {
		return deducible;
	}

	public void setDeducible(Float deducible) {
		this.deducible = deducible;
	}

	public Date getFechaAnulacion() {
		return fechaAnulacion;
	}

	public void setFechaAnulacion(Date fechaAnulacion) {
		this.fechaAnulacion = fechaAnulacion;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public Float getPagos() {
		return pagos;
	}

	public void setPagos(Float pagos) {
		this.pagos = pagos;
	}

	public String getSql() {
		return sql;
	}

	public void setSql(String sql) {
		this.sql = sql;
	}

	public String getUbicacion() {
		return ubicacion;
	}

	public void setUbicacion(String ubicacion) {
		this.ubicacion = ubicacion;
	}

	public String getUsuarioAnula() {
		return usuarioAnula;
	}

	public void setUsuarioAnula(String usuarioAnula) {
		this.usuarioAnula = usuarioAnula;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public String getEvento() {
		return evento;
	}

	public void setEvento(String evento) {
		this.evento = evento;
	}

	public Date getFechaApertura() {
		return fechaApertura;
	}

	public void setFechaApertura(Date fechaApertura) {
		this.fechaApertura = fechaApertura;
	}

	public String getSerEspecialidad() {
		return serEspecialidad;
	}

	public void setSerEspecialidad(String serEspecialidad) {
		this.serEspecialidad = serEspecialidad;
	}

	public String getResponsable() {
		return responsable;
	}

	public void setResponsable(String responsable) {
		this.responsable = responsable;
	}

	public Integer getBloqueado() {
		return bloqueado;
	}

	public void setBloqueado(Integer bloqueado) {
		this.bloqueado = bloqueado;
	}

	public Float getGastosMedicos() {
		return gastosMedicos;
	}

	public void setGastosMedicos(Float gastosMedicos) {
		this.gastosMedicos = gastosMedicos;
	}

	public Integer getConvenioaseguradora() {
		return convenioaseguradora;
	}

	public void setConvenioaseguradora(Integer convenioaseguradora) {
		this.convenioaseguradora = convenioaseguradora;
	}

	public Integer getCargoAsegParticularId() {
		return cargoAsegParticularId;
	}

	public void setCargoAsegParticularId(Integer cargoAsegParticularId) {
		this.cargoAsegParticularId = cargoAsegParticularId;
	}

	public Integer getValidacionId() {
		return validacionId;
	}

	public void setValidacionId(Integer validacionId) {
		this.validacionId = validacionId;
	}

	public String getCierre() {
		return cierre;
	}

	public void setCierre(String cierre) {
		this.cierre = cierre;
	}

	public Float getSubtotal() {
		return subtotal;
	}

	public void setSubtotal(Float subtotal) {
		this.subtotal = subtotal;
	}

	public Float getDescuento() {
		return descuento;
	}

	public void setDescuento(Float descuento) {
		this.descuento = descuento;
	}

	public Float getIva() {
		return iva;
	}

	public void setIva(Float iva) {
		this.iva = iva;
	}

	public Integer getPacAseguradoraId() {
		return pacAseguradoraId;
	}

	public void setPacAseguradoraId(Integer pacAseguradoraId) {
		this.pacAseguradoraId = pacAseguradoraId;
	}

	public Float getCoaseguro() {
		return coaseguro;
	}

	public void setCoaseguro(Float coaseguro) {
		this.coaseguro = coaseguro;
	}

	public Float getPaquete() {
		return paquete;
	}

	public void setPaquete(Float paquete) {
		this.paquete = paquete;
	}

	public Float getNoFacturable() {
		return noFacturable;
	}

	public void setNoFacturable(Float noFacturable) {
		this.noFacturable = noFacturable;
	}
}
