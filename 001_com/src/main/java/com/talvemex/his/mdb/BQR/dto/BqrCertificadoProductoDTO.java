/*
 * Carries eighteen fields in a mutable bean, thirteen Integers, two Dates and three Strings, each
 * with a plain getter and setter. Counts and references alike are stored exactly as given; the
 * bean computes nothing, such as totals from the separate counters, and enforces no relation
 * between fields.
 */
package com.talvemex.his.mdb.BQR.dto;

import java.util.Date;

public class BqrCertificadoProductoDTO {

	private Integer atencionPrenatalId;
	private Integer datosProductoId;
	/**
	 * Both Dates are kept by reference and not copied.
	 */
	private Date fechaCertificado;
	private Date fechaRegistro;
	/**
	 * A String, so leading zeros survive; stored with no format check, and null and empty string
	 * stay distinct.
	 */
	private String folioDefuncion;
	/**
	 * The count fields are independent Integers: nothing sums nacidosMuertos and nacidosVivos or
	 * checks them against numHijos, so values of 2 and 3 alongside a numHijos of 1 are accepted as
	 * set.
	 */
	private Integer nacidosMuertos;
	private Integer nacidosVivos;
	/**
	 * Kept as a String, not a number, so it is compared with equals and never parsed here.
	 */
	private String numCertificado;
	private Integer numEmbarazos;
	private Integer numHijos;
	/**
	 * Stored as an Integer, not a Boolean; the class gives no set of allowed values, so a caller
	 * reads back whatever number was set.
	 */
	private Integer seIgnora;
	private Integer sobrevivientes;
	private Integer tipoNacAnteriorId;
	/**
	 * No lower or upper bound: a negative or null value is stored and returned unchanged.
	 */
	private Integer totalConsultas;
	private Integer trimestreId;
	private String usuarioRegistro;
	private Integer viveMadreId;
	private Integer admProfSaludGralId;

	public Integer getAtencionPrenatalId() {
		return atencionPrenatalId;
	}

	public void setAtencionPrenatalId(Integer atencionPrenatalId) {
		this.atencionPrenatalId = atencionPrenatalId;
	}

	public Integer getDatosProductoId() {
		return datosProductoId;
	}

	public void setDatosProductoId(Integer datosProductoId) {
		this.datosProductoId = datosProductoId;
	}

	public Date getFechaCertificado() {
		return fechaCertificado;
	}

	public void setFechaCertificado(Date fechaCertificado) {
		this.fechaCertificado = fechaCertificado;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public String getFolioDefuncion() {
		return folioDefuncion;
	}

	public void setFolioDefuncion(String folioDefuncion) {
		this.folioDefuncion = folioDefuncion;
	}

	public Integer getNacidosMuertos() {
		return nacidosMuertos;
	}

	public void setNacidosMuertos(Integer nacidosMuertos) {
		this.nacidosMuertos = nacidosMuertos;
	}

	public Integer getNacidosVivos() {
		return nacidosVivos;
	}

	public void setNacidosVivos(Integer nacidosVivos) {
		this.nacidosVivos = nacidosVivos;
	}

	public String getNumCertificado() {
		return numCertificado;
	}

	public void setNumCertificado(String numCertificado) {
		this.numCertificado = numCertificado;
	}

	public Integer getNumEmbarazos() {
		return numEmbarazos;
	}

	public void setNumEmbarazos(Integer numEmbarazos) {
		this.numEmbarazos = numEmbarazos;
	}

	public Integer getNumHijos() {
		return numHijos;
	}

	public void setNumHijos(Integer numHijos) {
		this.numHijos = numHijos;
	}

	public Integer getSeIgnora() {
		return seIgnora;
	}

	public void setSeIgnora(Integer seIgnora) {
		this.seIgnora = seIgnora;
	}

	public Integer getSobrevivientes() {
		return sobrevivientes;
	}

	public void setSobrevivientes(Integer sobrevivientes) {
		this.sobrevivientes = sobrevivientes;
	}

	public Integer getTipoNacAnteriorId() {
		return tipoNacAnteriorId;
	}

	public void setTipoNacAnteriorId(Integer tipoNacAnteriorId) {
		this.tipoNacAnteriorId = tipoNacAnteriorId;
	}

	public Integer getTotalConsultas() {
		return totalConsultas;
	}

	public void setTotalConsultas(Integer totalConsultas) {
		this.totalConsultas = totalConsultas;
	}

	public Integer getTrimestreId() {
		return trimestreId;
	}

	public void setTrimestreId(Integer trimestreId) {
		this.trimestreId = trimestreId;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public Integer getViveMadreId() {
		return viveMadreId;
	}

	public void setViveMadreId(Integer viveMadreId) {
		this.viveMadreId = viveMadreId;
	}

	public Integer getAdmProfSaludGralId() {
		return admProfSaludGralId;
	}

	public void setAdmProfSaludGralId(Integer admProfSaludGralId) {
		this.admProfSaludGralId = admProfSaludGralId;
	}
}
