/*
 * Gathers the data recorded for one birth event: the procedure, gestation period, type and number
 * of products, who attended, forceps use and place, keyed by datosPartoId and linked to an
 * eventoId. Values move in and out only through the paired accessors, and nothing is computed,
 * checked or defaulted.
 */
package com.talvemex.his.mdb.BQR.dto;

import java.util.Date;

public class BqrDatosPartoDTO {

	private Date fechaRegistro;
	private String usuarioRegistro;
	private Integer datosPartoId;
	private Integer procedimientoNacId;
	/**
	 * Kept as free text rather than a number, so any numeric use of the gestation period needs the
	 * caller to parse it.
	 */
	private String periodoGestacion;
	private Integer tipoProductoId;
	private Integer numeroProducto;
	private Integer admProfSaludGralId;
	/**
	 * prematuro and aTermino are separate Strings, and nothing here keeps them consistent with
	 * each other or with periodoGestacion.
	 */
	private String prematuro;
	private String aTermino;
	private Integer forcepsId;
	/**
	 * The especifique fields are plain text beside the coded forcepsId and atendidoPartoId, and
	 * the class does not tie a text entry to any particular code.
	 */
	private String especifiqueForceps;
	private Integer atendidoPartoId;
	private String especifiquePersonal;
	private Integer lugarNacId;
	private Integer eventoId;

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

	public Integer getDatosPartoId() {
		return datosPartoId;
	}

	public void setDatosPartoId(Integer datosPartoId) {
		this.datosPartoId = datosPartoId;
	}

	public Integer getProcedimientoNacId() {
		return procedimientoNacId;
	}

	public void setProcedimientoNacId(Integer procedimientoNacId) {
		this.procedimientoNacId = procedimientoNacId;
	}

	public String getPeriodoGestacion() {
		return periodoGestacion;
	}

	public void setPeriodoGestacion(String periodoGestacion) {
		this.periodoGestacion = periodoGestacion;
	}

	public Integer getTipoProductoId() {
		return tipoProductoId;
	}

	public void setTipoProductoId(Integer tipoProductoId) {
		this.tipoProductoId = tipoProductoId;
	}

	public Integer getNumeroProducto() {
		return numeroProducto;
	}

	public void setNumeroProducto(Integer numeroProducto) {
		this.numeroProducto = numeroProducto;
	}

	public Integer getAdmProfSaludGralId() {
		return admProfSaludGralId;
	}

	public void setAdmProfSaludGralId(Integer admProfSaludGralId) {
		this.admProfSaludGralId = admProfSaludGralId;
	}

	public String getPrematuro() {
		return prematuro;
	}

	public void setPrematuro(String prematuro) {
		this.prematuro = prematuro;
	}

	/**
	 * The accessor pair getaTermino/setaTermino keeps the lowercase a, so java.beans.Introspector
	 * names the property aTermino, matching the field. Renaming it to getATermino would make the
	 * derived name ATermino, because a name whose first two letters are capitals is left as is.
	 */
	public String getaTermino() {
		return aTermino;
	}

	public void setaTermino(String aTermino) {
		this.aTermino = aTermino;
	}

	public Integer getForcepsId() {
		return forcepsId;
	}

	public void setForcepsId(Integer forcepsId) {
		this.forcepsId = forcepsId;
	}

	public String getEspecifiqueForceps() {
		return especifiqueForceps;
	}

	public void setEspecifiqueForceps(String especifiqueForceps) {
		this.especifiqueForceps = especifiqueForceps;
	}

	public Integer getAtendidoPartoId() {
		return atendidoPartoId;
	}

	public void setAtendidoPartoId(Integer atendidoPartoId) {
		this.atendidoPartoId = atendidoPartoId;
	}

	public String getEspecifiquePersonal() {
		return especifiquePersonal;
	}

	public void setEspecifiquePersonal(String especifiquePersonal) {
		this.especifiquePersonal = especifiquePersonal;
	}

	public Integer getLugarNacId() {
		return lugarNacId;
	}

	public void setLugarNacId(Integer lugarNacId) {
		this.lugarNacId = lugarNacId;
	}

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}
}
