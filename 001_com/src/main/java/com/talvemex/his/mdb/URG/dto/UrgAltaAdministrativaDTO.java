/*
 * Carries one record of twelve fields: three Dates, two user Strings, an observaciones String and
 * six Integer ids or status values. Every accessor copies straight to or from its field, so the
 * class neither fills in the dates nor checks that the annulment fields are set together. A new
 * instance has all fields null.
 */
package com.talvemex.his.mdb.URG.dto;

import java.util.Date;

public class UrgAltaAdministrativaDTO {

	/**
	 * fechaAltaAdministrativa and fechaRegistro are independent Dates with no ordering enforced,
	 * so either one may be earlier or later than the other.
	 */
	private Date fechaAltaAdministrativa;
	private Integer eventoId;
	private Date fechaRegistro;
	private String usuarioRegistro;
	/**
	 * estatus and estatusIngresoId are two separate Integer fields, and this class does not link
	 * them.
	 */
	private Integer estatus;
	private Integer altaAdministrativaId;
	private Integer destinoEgresoHosId;
	private Integer estatusIngresoId;
	/**
	 * fechaAnulacion and usuarioAnulacion stay null unless a caller sets them, and setting one
	 * does not set the other.
	 */
	private Date fechaAnulacion;
	private String observaciones;
	private Integer transEntradaSalidaId;
	private String usuarioAnulacion;

	public Date getFechaAltaAdministrativa() {
		return fechaAltaAdministrativa;
	}

	public void setFechaAltaAdministrativa(Date fechaAltaAdministrativa) {
		this.fechaAltaAdministrativa = fechaAltaAdministrativa;
	}

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}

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

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	public Integer getAltaAdministrativaId() {
		return altaAdministrativaId;
	}

	public void setAltaAdministrativaId(Integer altaAdministrativaId) {
		this.altaAdministrativaId = altaAdministrativaId;
	}

	public Integer getDestinoEgresoHosId() {
		return destinoEgresoHosId;
	}

	public void setDestinoEgresoHosId(Integer destinoEgresoHosId) {
		this.destinoEgresoHosId = destinoEgresoHosId;
	}

	public Integer getEstatusIngresoId() {
		return estatusIngresoId;
	}

	public void setEstatusIngresoId(Integer estatusIngresoId) {
		this.estatusIngresoId = estatusIngresoId;
	}

	public Date getFechaAnulacion() {
		return fechaAnulacion;
	}

	public void setFechaAnulacion(Date fechaAnulacion) {
		this.fechaAnulacion = fechaAnulacion;
	}

	public String getObservaciones() {
		return observaciones;
	}

	public void setObservaciones(String observaciones) {
		this.observaciones = observaciones;
	}

	public Integer getTransEntradaSalidaId() {
		return transEntradaSalidaId;
	}

	public void setTransEntradaSalidaId(Integer transEntradaSalidaId) {
		this.transEntradaSalidaId = transEntradaSalidaId;
	}

	public String getUsuarioAnulacion() {
		return usuarioAnulacion;
	}

	public void setUsuarioAnulacion(String usuarioAnulacion) {
		this.usuarioAnulacion = usuarioAnulacion;
	}
}
