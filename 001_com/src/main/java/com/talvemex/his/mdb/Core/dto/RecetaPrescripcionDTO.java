/*
 * Plain mutable bean that gathers one prescription line with its listed dose times (horasTomas),
 * the registering professional's name parts, cedula and especialidad, and the folio and
 * registration date. Most scheduling values (dias, cadaHoras, cadaHorasManual, dosis) are held as
 * strings, while tipoPauta, pautaId, antibiotico and controlado are boxed integers. No method
 * checks, converts or combines fields; each accessor only reads or writes one field.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.Date;
import java.util.List;

public class RecetaPrescripcionDTO {

	/**
	 * tipoPauta, antibiotico and controlado are Integer codes whose allowed values are not fixed
	 * by this class, and null means unset.
	 */
	private Integer tipoPauta;
	private Integer pautaId;
	private Integer antibiotico;
	private Integer controlado;
	/**
	 * setHorasTomas stores the list reference as given, so adding to or clearing that list
	 * afterwards changes what getHorasTomas returns. A null list stays null.
	 */
	private List<HoraTomaDTO> horasTomas;
	private Integer recetaId;
	private String producto;
	private String dosis;
	private String unidad;
	/**
	 * cantidad is an Integer, but dosis and unidad are text, so any arithmetic on a dose needs
	 * parsing by the caller.
	 */
	private Integer cantidad;
	private String precentacion;
	private String usuarioRegistro;
	/**
	 * dias, cadaHoras and cadaHorasManual are strings, so a value such as "8" must be parsed
	 * before use, and a non-numeric entry is not rejected here.
	 */
	private String dias;
	private String cadaHoras;
	private String cadaHorasManual;
	private String indicaciones;
	private String folio;
	/**
	 * nombre, paterno and materno are separate fields, and any full-name formatting is left to the
	 * caller.
	 */
	private String nombre;
	private String paterno;
	private String materno;
	private String cedula;
	private String especialidad;
	/**
	 * fechaRegistro keeps the Date instance passed in rather than a copy.
	 */
	private Date fechaRegistro;

	public Integer getTipoPauta() {
		return tipoPauta;
	}

	public void setTipoPauta(Integer tipoPauta) {
		this.tipoPauta = tipoPauta;
	}

	public Integer getPautaId() {
		return pautaId;
	}

	public void setPautaId(Integer pautaId) {
		this.pautaId = pautaId;
	}

	public Integer getAntibiotico() {
		return antibiotico;
	}

	public void setAntibiotico(Integer antibiotico) {
		this.antibiotico = antibiotico;
	}

	public Integer getControlado() {
		return controlado;
	}

	public void setControlado(Integer controlado) {
		this.controlado = controlado;
	}

	public List<HoraTomaDTO> getHorasTomas() {
		return horasTomas;
	}

	public void setHorasTomas(List<HoraTomaDTO> horasTomas) {
		this.horasTomas = horasTomas;
	}

	public Integer getRecetaId() {
		return recetaId;
	}

	public void setRecetaId(Integer recetaId) {
		this.recetaId = recetaId;
	}

	public String getProducto() {
		return producto;
	}

	public void setProducto(String producto) {
		this.producto = producto;
	}

	public String getDosis() {
		return dosis;
	}

	public void setDosis(String dosis) {
		this.dosis = dosis;
	}

	public String getUnidad() {
		return unidad;
	}

	public void setUnidad(String unidad) {
		this.unidad = unidad;
	}

	public Integer getCantidad() {
		return cantidad;
	}

	public void setCantidad(Integer cantidad) {
		this.cantidad = cantidad;
	}

	public String getPrecentacion() {
		return precentacion;
	}

	public void setPrecentacion(String precentacion) {
		this.precentacion = precentacion;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public String getDias() {
		return dias;
	}

	public void setDias(String dias) {
		this.dias = dias;
	}

	public String getCadaHoras() {
		return cadaHoras;
	}

	public void setCadaHoras(String cadaHoras) {
		this.cadaHoras = cadaHoras;
	}

	public String getCadaHorasManual() {
		return cadaHorasManual;
	}

	public void setCadaHorasManual(String cadaHorasManual) {
		this.cadaHorasManual = cadaHorasManual;
	}

	public String getIndicaciones() {
		return indicaciones;
	}

	public void setIndicaciones(String indicaciones) {
		this.indicaciones = indicaciones;
	}

	public String getFolio() {
		return folio;
	}

	public void setFolio(String folio) {
		this.folio = folio;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getPaterno() {
		return paterno;
	}

	public void setPaterno(String paterno) {
		this.paterno = paterno;
	}

	public String getMaterno() {
		return materno;
	}

	public void setMaterno(String materno) {
		this.materno = materno;
	}

	public String getCedula() {
		return cedula;
	}

	public void setCedula(String cedula) {
		this.cedula = cedula;
	}

	public String getEspecialidad() {
		return especialidad;
	}

	public void setEspecialidad(String especialidad) {
		this.especialidad = especialidad;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}
}
