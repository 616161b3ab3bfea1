/*
 * Bundles seventeen fields in a mutable bean, six Integers, one Boolean, four Dates and six
 * Strings, each reached only through a plain getter and setter. No field is derived from another
 * and none is validated, so every value a caller sets comes back unchanged and unset ones read
 * null.
 */
package com.talvemex.his.mdb.BQR.dto;

import java.util.Date;

public class BqrAltaAdministrativaDTO {

	private Integer altaAdministrativaId;
	private Integer cirugiaId;
	private Integer destinoEgresoHosId;
	private Integer eventoId;
	/**
	 * A boxed Boolean read through getExcepcion, not isExcepcion; it has three states, true, false
	 * and null, and unboxing a null into a boolean throws NullPointerException.
	 */
	private Boolean excepcion;
	private Date fechaAltaAdministrativa;
	/**
	 * Free text with no length limit or trimming in this class; an empty string and null are kept
	 * as distinct values.
	 */
	private String observaciones;
	private String observacionesAmbulancia;
	private Integer transEntradaSalidaId;
	/**
	 * An unrestricted Integer; the class defines no allowed codes.
	 */
	private Integer estatus;
	private Date fechaAnulacion;
	private Date fechaRegistro;
	private String usuarioAnulacion;
	private String usuarioRegistro;
	/**
	 * destinoEgreso and transporteSalida are plain Strings set on their own; nothing here fills
	 * them from destinoEgresoHosId or transEntradaSalidaId or keeps them in step.
	 */
	private String destinoEgreso;
	private String transporteSalida;
	/**
	 * Like the other three Dates, held by reference: the object passed to setFechaAmbulancia is
	 * the one the getter later returns.
	 */
	private Date fechaAmbulancia;

	public Integer getAltaAdministrativaId() {
		return altaAdministrativaId;
	}

	public void setAltaAdministrativaId(Integer altaAdministrativaId) {
		this.altaAdministrativaId = altaAdministrativaId;
	}

	public Integer getCirugiaId() {
		return cirugiaId;
	}

	public void setCirugiaId(Integer cirugiaId) {
		this.cirugiaId = cirugiaId;
	}

	public Integer getDestinoEgresoHosId() {
		return destinoEgresoHosId;
	}

	public void setDestinoEgresoHosId(Integer destinoEgresoHosId) {
		this.destinoEgresoHosId = destinoEgresoHosId;
	}

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}

	public Boolean getExcepcion() {
		return excepcion;
	}

	public void setExcepcion(Boolean excepcion) {
		this.excepcion = excepcion;
	}

	public Date getFechaAltaAdministrativa() {
		return fechaAltaAdministrativa;
	}

	public void setFechaAltaAdministrativa(Date fechaAltaAdministrativa) {
		this.fechaAltaAdministrativa = fechaAltaAdministrativa;
	}

	public String getObservaciones() {
		return observaciones;
	}

	public void setObservaciones(String observaciones) {
		this.observaciones = observaciones;
	}

	public String getObservacionesAmbulancia() {
		return observacionesAmbulancia;
	}

	public void setObservacionesAmbulancia(String observacionesAmbulancia) {
		this.observacionesAmbulancia = observacionesAmbulancia;
	}

	public Integer getTransEntradaSalidaId() {
		return transEntradaSalidaId;
	}

	public void setTransEntradaSalidaId(Integer transEntradaSalidaId) {
		this.transEntradaSalidaId = transEntradaSalidaId;
	}

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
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

	public String getUsuarioAnulacion() {
		return usuarioAnulacion;
	}

	public void setUsuarioAnulacion(String usuarioAnulacion) {
		this.usuarioAnulacion = usuarioAnulacion;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public String getDestinoEgreso() {
		return destinoEgreso;
	}

	public void setDestinoEgreso(String destinoEgreso) {
		this.destinoEgreso = destinoEgreso;
	}

	public String getTransporteSalida() {
		return transporteSalida;
	}

	public void setTransporteSalida(String transporteSalida) {
		this.transporteSalida = transporteSalida;
	}

	public Date getFechaAmbulancia() {
		return fechaAmbulancia;
	}

	public void setFechaAmbulancia(Date fechaAmbulancia) {
		this.fechaAmbulancia = fechaAmbulancia;
	}
}
