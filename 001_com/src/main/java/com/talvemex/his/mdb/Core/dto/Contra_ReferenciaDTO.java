/*
 * Holds one flat record with referenciaExternaId and contrarreferenciaExternaId along with
 * patient, event, external hospital and catalog fields. It is a mutable bean with an implicit
 * no-argument constructor and a getter and setter for each private field. No method reads one
 * field to compute another, so a caller sets what it has and reads it back unchanged, and whatever
 * is not set stays null. Numeric keys sit beside their text, such as cie10Id beside cie10 and
 * cie10cve, and keeping each pair in step is left to the caller.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.Date;

public class Contra_ReferenciaDTO {

	/**
	 * Ids are Integer objects rather than int, so a record with no citaPacienteId, hspIngresoId or
	 * urgIngresoId keeps null there instead of 0. Assigning such a getter result to an int unboxes
	 * it and throws NullPointerException.
	 */
	private Integer citaPacienteId;
	private Integer hspIngresoId;
	private Integer urgIngresoId;
	private Integer urgIngresoTriageId;
	private Integer eventoId;
	private Integer referenciaExternaId;
	/**
	 * usuarioAnulacion and fechaAnulacion are written by separate setters and nothing ties them
	 * together, so one can be set while the other is null. A check on one alone says nothing about
	 * the other.
	 */
	private String usuarioAnulacion;
	private Date fechaAnulacion;
	/**
	 * urgente is a Boolean with three states: true, false, and null when unset. Writing if
	 * (dto.getUrgente()) throws NullPointerException on null, whereas
	 * Boolean.TRUE.equals(dto.getUrgente()) treats null as false.
	 */
	private Boolean urgente;
	private String diagnostico;
	/**
	 * cie10Id is stored apart from the cie10 and cie10cve text further down. setCie10Id changes
	 * only the id, so after that call alone the record still shows the text that went with the
	 * previous id.
	 */
	private Integer cie10Id;
	private Integer tipoUnidadRefId;
	private Integer hospitalExternoId;
	/**
	 * cluesId is a String, unlike the Integer ids around it, so two values match by equals on
	 * their text. The clues field further down is not derived from it.
	 */
	private String cluesId;
	private Integer tipoTrasladoReferenciaId;
	private Integer motivoEnvioReferenciaId;
	/**
	 * admProfSaludGralId and servEspecialidadId are ids, while medico, servicio, nombrePersonal
	 * and servEspecialidad are text fields set on their own, with no lookup from the ids.
	 */
	private Integer admProfSaludGralId;
	private Integer servEspecialidadId;
	private String medico;
	private String servicio;
	private String motivoDescripcion;
	/**
	 * resumenClinico, observaciones, signosVitales and the other free-text fields accept any
	 * String, including empty or null, with no length or format check here.
	 */
	private String resumenClinico;
	private String observaciones;
	private String signosVitales;
	private String cedula;
	/**
	 * contrarreferenciaExternaId and referenciaExternaId are independent Integer fields, and this
	 * class does not require one when the other is set.
	 */
	private Integer contrarreferenciaExternaId;
	private Integer pacienteId;
	private Integer tipoDerivacionId;
	private String observacionTraslado;
	/**
	 * The Date setters keep the caller's object itself, and java.util.Date is mutable. Calling
	 * setTime on a Date after passing it to setFechaSalida therefore also changes what
	 * getFechaSalida returns; passing new Date(d.getTime()) keeps the two apart.
	 */
	private Date fechaSalida;
	private Date fechaRegreso;
	private String cie10;
	private String cie10cve;
	/**
	 * tipoTrasladoReferencia and motivoEnvioReferencia sit beside tipoTrasladoReferenciaId and
	 * motivoEnvioReferenciaId, and each getter returns whatever its own setter last stored.
	 */
	private String tipoTrasladoReferencia;
	private String motivoEnvioReferencia;
	private String nombrePersonal;
	private String servEspecialidad;
	/**
	 * usuarioRegistro and nombreRegistro, like usuarioAnulacion and nombreAnulacion, are separate
	 * Strings. Setting the usuario field does not fill the nombre one.
	 */
	private String usuarioRegistro;
	private Date fechaRegistro;
	private String nombreAnulacion;
	private String nombreRegistro;
	/**
	 * tipoEvento text pairs with tipoEventoId at the end of the field list, and eventoRefId is a
	 * further id kept apart from eventoId.
	 */
	private String tipoEvento;
	private Integer eventoRefId;
	private String nombrePaciente;
	/**
	 * fechaNaciemiento and the edadAnos, edadMeses and edadDias parts are stored separately, and
	 * nothing here recomputes the age from the date. A record built with edadAnos 3 still reports
	 * 3 after setFechaNaciemiento receives a different date.
	 */
	private Date fechaNaciemiento;
	private Integer edadAnos;
	private Integer edadMeses;
	private Integer edadDias;
	private String sexo;
	private String direccionPac;
	private String expediente;
	/**
	 * tipoUnidadRef and hospitalExterno sit beside tipoUnidadRefId and hospitalExternoId. clues,
	 * direccionHosp, telefono1, telefono2 and correo have no id of their own here, and the caller
	 * sets each of them one by one.
	 */
	private String tipoUnidadRef;
	private String hospitalExterno;
	private String clues;
	private String direccionHosp;
	private String telefono1;
	private String telefono2;
	private String correo;
	/**
	 * tipoReferencia is text with no matching Integer field in this class.
	 */
	private String tipoReferencia;
	private Integer tipoEventoId;

	public Integer getCitaPacienteId() {
		return citaPacienteId;
	}

	public void setCitaPacienteId(Integer citaPacienteId) {
		this.citaPacienteId = citaPacienteId;
	}

	public Integer getHspIngresoId() {
		return hspIngresoId;
	}

	public void setHspIngresoId(Integer hspIngresoId) {
		this.hspIngresoId = hspIngresoId;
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

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}

	public Integer getReferenciaExternaId() {
		return referenciaExternaId;
	}

	public void setReferenciaExternaId(Integer referenciaExternaId) {
		this.referenciaExternaId = referenciaExternaId;
	}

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

	public Boolean getUrgente() {
		return urgente;
	}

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

	public Integer getTipoTrasladoReferenciaId() {
		return tipoTrasladoReferenciaId;
	}

	public void setTipoTrasladoReferenciaId(Integer tipoTrasladoReferenciaId) {
		this.tipoTrasladoReferenciaId = tipoTrasladoReferenciaId;
	}

	public Integer getMotivoEnvioReferenciaId() {
		return motivoEnvioReferenciaId;
	}

	public void setMotivoEnvioReferenciaId(Integer motivoEnvioReferenciaId) {
		this.motivoEnvioReferenciaId = motivoEnvioReferenciaId;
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

	public String getSignosVitales() {
		return signosVitales;
	}

	public void setSignosVitales(String signosVitales) {
		this.signosVitales = signosVitales;
	}

	public String getCedula() {
		return cedula;
	}

	public void setCedula(String cedula) {
		this.cedula = cedula;
	}

	public Integer getContrarreferenciaExternaId() {
		return contrarreferenciaExternaId;
	}

	public void setContrarreferenciaExternaId(Integer contrarreferenciaExternaId) {
		this.contrarreferenciaExternaId = contrarreferenciaExternaId;
	}

	public Integer getPacienteId() {
		return pacienteId;
	}

	public void setPacienteId(Integer pacienteId) {
		this.pacienteId = pacienteId;
	}

	public Integer getTipoDerivacionId() {
		return tipoDerivacionId;
	}

	public void setTipoDerivacionId(Integer tipoDerivacionId) {
		this.tipoDerivacionId = tipoDerivacionId;
	}

	public String getObservacionTraslado() {
		return observacionTraslado;
	}

	public void setObservacionTraslado(String observacionTraslado) {
		this.observacionTraslado = observacionTraslado;
	}

	public Date getFechaSalida() {
		return fechaSalida;
	}

	public void setFechaSalida(Date fechaSalida) {
		this.fechaSalida = fechaSalida;
	}

	public Date getFechaRegreso() {
		return fechaRegreso;
	}

	public void setFechaRegreso(Date fechaRegreso) {
		this.fechaRegreso = fechaRegreso;
	}

	public String getCie10() {
		return cie10;
	}

	public void setCie10(String cie10) {
		this.cie10 = cie10;
	}

	public String getCie10cve() {
		return cie10cve;
	}

	public void setCie10cve(String cie10cve) {
		this.cie10cve = cie10cve;
	}

	public String getTipoTrasladoReferencia() {
		return tipoTrasladoReferencia;
	}

	public void setTipoTrasladoReferencia(String tipoTrasladoReferencia) {
		this.tipoTrasladoReferencia = tipoTrasladoReferencia;
	}

	public String getMotivoEnvioReferencia() {
		return motivoEnvioReferencia;
	}

	public void setMotivoEnvioReferencia(String motivoEnvioReferencia) {
		this.motivoEnvioReferencia = motivoEnvioReferencia;
	}

	public String getNombrePersonal() {
		return nombrePersonal;
	}

	public void setNombrePersonal(String nombrePersonal) {
		this.nombrePersonal = nombrePersonal;
	}

	public String getServEspecialidad() {
		return servEspecialidad;
	}

	public void setServEspecialidad(String servEspecialidad) {
		this.servEspecialidad = servEspecialidad;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	/**
	 * Hands back the same Date object the field holds, so changing it through this getter also
	 * changes the record.
	 */
	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public String getNombreAnulacion() {
		return nombreAnulacion;
	}

	public void setNombreAnulacion(String nombreAnulacion) {
		this.nombreAnulacion = nombreAnulacion;
	}

	public String getNombreRegistro() {
		return nombreRegistro;
	}

	public void setNombreRegistro(String nombreRegistro) {
		this.nombreRegistro = nombreRegistro;
	}

	public String getTipoEvento() {
		return tipoEvento;
	}

	public void setTipoEvento(String tipoEvento) {
		this.tipoEvento = tipoEvento;
	}

	public Integer getEventoRefId() {
		return eventoRefId;
	}

	public void setEventoRefId(Integer eventoRefId) {
		this.eventoRefId = eventoRefId;
	}

	public String getNombrePaciente() {
		return nombrePaciente;
	}

	public void setNombrePaciente(String nombrePaciente) {
		this.nombrePaciente = nombrePaciente;
	}

	public Date getFechaNaciemiento() {
		return fechaNaciemiento;
	}

	public void setFechaNaciemiento(Date fechaNaciemiento) {
		this.fechaNaciemiento = fechaNaciemiento;
	}

	public Integer getEdadAnos() {
		return edadAnos;
	}

	public void setEdadAnos(Integer edadAnos) {
		this.edadAnos = edadAnos;
	}

	public Integer getEdadMeses() {
		return edadMeses;
	}

	public void setEdadMeses(Integer edadMeses) {
		this.edadMeses = edadMeses;
	}

	public Integer getEdadDias() {
		return edadDias;
	}

	public void setEdadDias(Integer edadDias) {
		this.edadDias = edadDias;
	}

	public String getSexo() {
		return sexo;
	}

	public void setSexo(String sexo) {
		this.sexo = sexo;
	}

	public String getDireccionPac() {
		return direccionPac;
	}

	public void setDireccionPac(String direccionPac) {
		this.direccionPac = direccionPac;
	}

	public String getExpediente() {
		return expediente;
	}

	public void setExpediente(String expediente) {
		this.expediente = expediente;
	}

	public String getTipoUnidadRef() {
		return tipoUnidadRef;
	}

	public void setTipoUnidadRef(String tipoUnidadRef) {
		this.tipoUnidadRef = tipoUnidadRef;
	}

	public String getHospitalExterno() {
		return hospitalExterno;
	}

	public void setHospitalExterno(String hospitalExterno) {
		this.hospitalExterno = hospitalExterno;
	}

	public String getClues() {
		return clues;
	}

	public void setClues(String clues) {
		this.clues = clues;
	}

	public String getDireccionHosp() {
		return direccionHosp;
	}

	public void setDireccionHosp(String direccionHosp) {
		this.direccionHosp = direccionHosp;
	}

	public String getTelefono1() {
		return telefono1;
	}

	public void setTelefono1(String telefono1) {
		this.telefono1 = telefono1;
	}

	public String getTelefono2() {
		return telefono2;
	}

	public void setTelefono2(String telefono2) {
		this.telefono2 = telefono2;
	}

	public String getCorreo() {
		return correo;
	}

	public void setCorreo(String correo) {
		this.correo = correo;
	}

	public String getTipoReferencia() {
		return tipoReferencia;
	}

	public void setTipoReferencia(String tipoReferencia) {
		this.tipoReferencia = tipoReferencia;
	}

	public Integer getTipoEventoId() {
		return tipoEventoId;
	}

	public void setTipoEventoId(Integer tipoEventoId) {
		this.tipoEventoId = tipoEventoId;
	}
}
