/*
 * Carries one record's status, registration, discharge and cancellation values, plus seven Integer
 * ids with long By...Id names, as mutable properties with no logic or validation. Every field
 * starts null.
 */
package com.talvemex.his.mdb.URG.dto;

import java.util.Date;

public class AltaMedicaDTO {

	/**
	 * estatusIngresoId and estatus are two independent Integers. Setting one never changes the
	 * other, and neither has a fixed set of values here.
	 */
	private Integer estatusIngresoId;
	private Integer estatus;
	/**
	 * usuarioAnulacion and fechaAnulacion are set separately. Nothing ties a cancellation user to
	 * a cancellation date, so one can be set without the other.
	 */
	private String usuarioAnulacion;
	private Date fechaRegistro;
	private Integer altaMedicaId;
	/**
	 * No order is enforced between fechaRegistro and fechaAltaMedica; either may be earlier. Both
	 * Dates are stored and returned by reference, so changing a returned Date changes the field.
	 */
	private Date fechaAltaMedica;
	private String usuarioRegistro;
	/**
	 * Each of the seven By...Id fields holds only an Integer key, not the related object, so this
	 * class offers no name or description for any of them.
	 */
	private Integer admPersonalByAdmProfSaludGralId;
	private Integer admCatServEspecialidadByServEspecialidadId;
	private Integer nomCatCie10ByCie10Id;
	private Integer catMotivoEgresoByMotivoEgresoId;
	private Integer catPronosticoSalidaByPronosticoSalidaId;
	/**
	 * pacEventoByEventoId is the only field here holding an event id.
	 */
	private Integer pacEventoByEventoId;
	private Integer catDestinoEgresoUrgByDestinoEgresoHosId;
	/**
	 * May stay null while estatus holds any value; this class links neither to the other.
	 */
	private Date fechaAnulacion;

	public Integer getEstatusIngresoId() {
		return estatusIngresoId;
	}

	public void setEstatusIngresoId(Integer estatusIngresoId) {
		this.estatusIngresoId = estatusIngresoId;
	}

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	public String getUsuarioAnulacion() {
		return usuarioAnulacion;
	}

	public void setUsuarioAnulacion(String usuarioAnulacion) {
		this.usuarioAnulacion = usuarioAnulacion;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public Integer getAltaMedicaId() {
		return altaMedicaId;
	}

	public void setAltaMedicaId(Integer altaMedicaId) {
		this.altaMedicaId = altaMedicaId;
	}

	public Date getFechaAltaMedica() {
		return fechaAltaMedica;
	}

	public void setFechaAltaMedica(Date fechaAltaMedica) {
		this.fechaAltaMedica = fechaAltaMedica;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	/**
	 * Getters and setters keep the field names unchanged, so the bean property names are exactly
	 * these long names.
	 */
	public Integer getAdmPersonalByAdmProfSaludGralId() {
		return admPersonalByAdmProfSaludGralId;
	}

	public void setAdmPersonalByAdmProfSaludGralId(Integer admPersonalByAdmProfSaludGralId) {
		this.admPersonalByAdmProfSaludGralId = admPersonalByAdmProfSaludGralId;
	}

	public Integer getAdmCatServEspecialidadByServEspecialidadId() {
		return admCatServEspecialidadByServEspecialidadId;
	}

	public void setAdmCatServEspecialidadByServEspecialidadId(Integer admCatServEspecialidadByServEspecialidadId) {
		this.admCatServEspecialidadByServEspecialidadId = admCatServEspecialidadByServEspecialidadId;
	}

	public Integer getNomCatCie10ByCie10Id() {
		return nomCatCie10ByCie10Id;
	}

	public void setNomCatCie10ByCie10Id(Integer nomCatCie10ByCie10Id) {
		this.nomCatCie10ByCie10Id = nomCatCie10ByCie10Id;
	}

	public Integer getCatMotivoEgresoByMotivoEgresoId() {
		return catMotivoEgresoByMotivoEgresoId;
	}

	public void setCatMotivoEgresoByMotivoEgresoId(Integer catMotivoEgresoByMotivoEgresoId) {
		this.catMotivoEgresoByMotivoEgresoId = catMotivoEgresoByMotivoEgresoId;
	}

	public Integer getCatPronosticoSalidaByPronosticoSalidaId() {
		return catPronosticoSalidaByPronosticoSalidaId;
	}

	public void setCatPronosticoSalidaByPronosticoSalidaId(Integer catPronosticoSalidaByPronosticoSalidaId) {
		this.catPronosticoSalidaByPronosticoSalidaId = catPronosticoSalidaByPronosticoSalidaId;
	}

	public Integer getPacEventoByEventoId() {
		return pacEventoByEventoId;
	}

	public void setPacEventoByEventoId(Integer pacEventoByEventoId) {
		this.pacEventoByEventoId = pacEventoByEventoId;
	}

	public Integer getCatDestinoEgresoUrgByDestinoEgresoHosId() {
		return catDestinoEgresoUrgByDestinoEgresoHosId;
	}

	public void setCatDestinoEgresoUrgByDestinoEgresoHosId(Integer catDestinoEgresoUrgByDestinoEgresoHosId) {
		this.catDestinoEgresoUrgByDestinoEgresoHosId = catDestinoEgresoUrgByDestinoEgresoHosId;
	}

	public Date getFechaAnulacion() {
		return fechaAnulacion;
	}

	public void setFechaAnulacion(Date fechaAnulacion) {
		this.fechaAnulacion = fechaAnulacion;
	}
}
