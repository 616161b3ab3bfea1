/*
 * Holds a large set of values for one record in a single mutable bean. Fields are set one at a
 * time through plain setters and read back unchanged through getters. Several pairs store the same
 * kind of fact twice, for example a name string beside an id, or two similarly named external ids.
 * The class never derives one member of such a pair from the other, so whoever fills the object
 * decides which ones are populated and whether they agree.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.Date;

/**
 * Only the implicit constructor exists, so all thirty-seven fields start null.
 */
public class CoreReferenciaExternaDTO {

	/**
	 * usuarioAnulacion and fechaAnulacion are independent. Setting one does not require or set the
	 * other, so an object can carry a user with no date or a date with no user.
	 */
	private String usuarioAnulacion;
	private Date fechaAnulacion;
	private Integer referenciaExternaId;
	private String usuarioRegistro;
	private Date fechaRegistro;
	private Integer eventoId;
	private Integer tipoTrasladoReferenciaId;
	private Integer hspIngresoId;
	/**
	 * medico and servicio are free text, stored apart from admProfSaludGralId and
	 * servEspecialidadId. The class keeps no link between the text and the ids.
	 */
	private String medico;
	private String servicio;
	/**
	 * A single String. The class does no parsing or splitting of its contents.
	 */
	private String signosVitales;
	private Integer admProfSaludGralId;
	private Integer servEspecialidadId;
	private Integer tipoConsultaId;
	private String cedula;
	private Integer tipoReferencia;
	private Integer tipoEventoId;
	/**
	 * A Boolean wrapper with three states: true, false and null when never set.
	 */
	private Boolean urgente;
	/**
	 * diagnostico is text and cie10Id is a separate Integer. Neither is filled from the other
	 * here.
	 */
	private String diagnostico;
	private Integer cie10Id;
	private Integer tipoUnidadRefId;
	private Integer hospitalExternoId;
	/**
	 * Stored as a String even though the other id fields are Integer, so values such as leading
	 * zeros are kept exactly as set.
	 */
	private String cluesId;
	private Integer motivoEnvioReferenciaId;
	private String motivoDescripcion;
	private String resumenClinico;
	private String observaciones;
	private Integer urgIngresoId;
	private Integer urgIngresoTriageId;
	/**
	 * servicioEspecialidadExternoId and servEspecialidadExternoId below are two distinct Integer
	 * fields with separate accessors. Writing one never updates the other.
	 */
	private Integer servicioEspecialidadExternoId;
	private Integer citaPacienteId;
	private Integer servEspecialidadExternoId;
	/**
	 * cve, descripcion, estatus, nombre and valorDefault live on the same object as the record
	 * fields above. Nothing in the class marks which group has been filled.
	 */
	private String cve;
	private String descripcion;
	private Integer estatus;
	private String nombre;
	private String valorDefault;

	public String getUsuarioAnulacion() {
		return usuarioAnulacion;
	}

	public void setUsuarioAnulacion(String usuarioAnulacion) {
		this.usuarioAnulacion = usuarioAnulacion;
	}

	public Date getFechaAnulacion() {
		return fechaAnulacion;
	}

	public void setFechaAnulacion(Date fechaAnulacion) {
		this.fechaAnulacion = fechaAnulacion;
	}

	public Integer getReferenciaExternaId() {
		return referenciaExternaId;
	}

	public void setReferenciaExternaId(Integer referenciaExternaId) {
		this.referenciaExternaId = referenciaExternaId;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}

	public Integer getTipoTrasladoReferenciaId() {
		return tipoTrasladoReferenciaId;
	}

	public void setTipoTrasladoReferenciaId(Integer tipoTrasladoReferenciaId) {
		this.tipoTrasladoReferenciaId = tipoTrasladoReferenciaId;
	}

	public Integer getHspIngresoId() {
		return hspIngresoId;
	}

	public void setHspIngresoId(Integer hspIngresoId) {
		this.hspIngresoId = hspIngresoId;
	}

	public String getMedico() {
		return medico;
	}

	public void setMedico(String medico) {
		this.medico = medico;
	}

	public String getServicio() {
		return servicio;
	}

	public void setServicio(String servicio) {
		this.servicio = servicio;
	}

	public String getSignosVitales() {
		return signosVitales;
	}

	public void setSignosVitales(String signosVitales) {
		this.signosVitales = signosVitales;
	}

	public Integer getAdmProfSaludGralId() {
		return admProfSaludGralId;
	}

	public void setAdmProfSaludGralId(Integer admProfSaludGralId) {
		this.admProfSaludGralId = admProfSaludGralId;
	}

	public Integer getServEspecialidadId() {
		return servEspecialidadId;
	}

	public void setServEspecialidadId(Integer servEspecialidadId) {
		this.servEspecialidadId = servEspecialidadId;
	}

	public Integer getTipoConsultaId() {
		return tipoConsultaId;
	}

	public void setTipoConsultaId(Integer tipoConsultaId) {
		this.tipoConsultaId = tipoConsultaId;
	}

	public String getCedula() {
		return cedula;
	}

	public void setCedula(String cedula) {
		this.cedula = cedula;
	}

	public Integer getTipoReferencia() {
		return tipoReferencia;
	}

	public void setTipoReferencia(Integer tipoReferencia) {
		this.tipoReferencia = tipoReferencia;
	}

	public Integer getTipoEventoId() {
		return tipoEventoId;
	}

	public void setTipoEventoId(Integer tipoEventoId) {
		this.tipoEventoId = tipoEventoId;
	}

	/**
	 * Auto-unboxing the result, as in if (dto.getUrgente()), throws NullPointerException when
	 * urgente was never set. Compare with Boolean.TRUE.equals(...) when null is possible.
	 */
	public Boolean getUrgente() {
		return urgente;
	}

	/**
	 * Accepts null, which resets the flag to its unset state.
	 */
	public void setUrgente(Boolean urgente) {
		this.urgente = urgente;
	}

	public String getDiagnostico() {
		return diagnostico;
	}

	public void setDiagnostico(String diagnostico) {
		this.diagnostico = diagnostico;
	}

	public Integer getCie10Id() {
		return cie10Id;
	}

	public void setCie10Id(Integer cie10Id) {
		this.cie10Id = cie10Id;
	}

	public Integer getTipoUnidadRefId() {
		return tipoUnidadRefId;
	}

	public void setTipoUnidadRefId(Integer tipoUnidadRefId) {
		this.tipoUnidadRefId = tipoUnidadRefId;
	}

	public Integer getHospitalExternoId() {
		return hospitalExternoId;
	}

	public void setHospitalExternoId(Integer hospitalExternoId) {
		this.hospitalExternoId = hospitalExternoId;
	}

	public String getCluesId() {
		return cluesId;
	}

	public void setCluesId(String cluesId) {
		this.cluesId = cluesId;
	}

	public Integer getMotivoEnvioReferenciaId() {
		return motivoEnvioReferenciaId;
	}

	public void setMotivoEnvioReferenciaId(Integer motivoEnvioReferenciaId) {
		this.motivoEnvioReferenciaId = motivoEnvioReferenciaId;
	}

	public String getMotivoDescripcion() {
		return motivoDescripcion;
	}

	public void setMotivoDescripcion(String motivoDescripcion) {
		this.motivoDescripcion = motivoDescripcion;
	}

	public String getResumenClinico() {
		return resumenClinico;
	}

	public void setResumenClinico(String resumenClinico) {
		this.resumenClinico = resumenClinico;
	}

	public String getObservaciones() {
		return observaciones;
	}

	public void setObservaciones(String observaciones) {
		this.observaciones = observaciones;
	}

	public Integer getUrgIngresoId() {
		return urgIngresoId;
	}

	public void setUrgIngresoId(Integer urgIngresoId) {
		this.urgIngresoId = urgIngresoId;
	}

	public Integer getUrgIngresoTriageId() {
		return urgIngresoTriageId;
	}

	public void setUrgIngresoTriageId(Integer urgIngresoTriageId) {
		this.urgIngresoTriageId = urgIngresoTriageId;
	}

	public Integer getServicioEspecialidadExternoId() {
		return servicioEspecialidadExternoId;
	}

	public void setServicioEspecialidadExternoId(Integer servicioEspecialidadExternoId) {
		this.servicioEspecialidadExternoId = servicioEspecialidadExternoId;
	}

	public Integer getCitaPacienteId() {
		return citaPacienteId;
	}

	public void setCitaPacienteId(Integer citaPacienteId) {
		this.citaPacienteId = citaPacienteId;
	}

	public Integer getServEspecialidadExternoId() {
		return servEspecialidadExternoId;
	}

	public void setServEspecialidadExternoId(Integer servEspecialidadExternoId) {
		this.servEspecialidadExternoId = servEspecialidadExternoId;
	}

	public String getCve() {
		return cve;
	}

	public void setCve(String cve) {
		this.cve = cve;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	/**
	 * Returns only the stored string. The class never substitutes it for another field that is
	 * null.
	 */
	public String getValorDefault() {
		return valorDefault;
	}

	public void setValorDefault(String valorDefault) {
		this.valorDefault = valorDefault;
	}
}
