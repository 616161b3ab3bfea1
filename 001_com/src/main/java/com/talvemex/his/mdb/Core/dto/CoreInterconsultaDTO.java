/*
 * Holds one interconsulta record as a mutable bean of private fields, each with a getter and
 * setter. The fields cover Integer ids for the event, patient, professionals, services, status,
 * petition and hospital; request and response dates and text; usuario and fecha stamps for
 * registration and annulment; a nested PacEventoDTO; and description text beside several ids. No
 * method derives one field from another, so id and text pairs such as idCie10 with descCie10 or
 * idEstatusInterconsulta with descEstatus match only when the caller sets both. Several fields
 * have close names but separate storage.
 */
package com.talvemex.his.mdb.Core.dto;

import com.talvemex.his.mdb.dto.PacEventoDTO;
import java.util.Date;

public class CoreInterconsultaDTO {

	private String sql;
	/**
	 * interconsultaId is an Integer object, so two ids are compared with equals. == compares
	 * references and can be false for equal values outside the small boxed cache, for example two
	 * separately boxed 1000s.
	 */
	private Integer interconsultaId;
	private String usuarioAnulacion;
	private Date fechaAnulacion;
	/**
	 * idEstatusInterconsulta, estatusPeticionId and estatusPeticionClinicaId are three separate
	 * fields, and setting one leaves the others unchanged.
	 */
	private Integer idEstatusInterconsulta;
	private Integer profSaludSolicitadoId;
	/**
	 * idEvento is kept apart from pacEventoDTO: setIdEvento does not touch the nested object, and
	 * setPacEventoDTO does not change idEvento.
	 */
	private Integer idEvento;
	private Integer estatusPeticionId;
	private Integer idProfesionalSolicita;
	/**
	 * idProfesionalResp and idProfesionalRespuesta further down are distinct fields. A value
	 * written by setIdProfesionalResp reads back only through getIdProfesionalResp, not
	 * getIdProfesionalRespuesta.
	 */
	private Integer idProfesionalResp;
	private Integer idServEspeResp;
	private Date fecha1;
	private Date fecha2;
	/**
	 * fechaSolicitud, like the other Date fields here, holds the caller's java.util.Date itself.
	 * Date is mutable, so a later setTime on the passed object changes what the getter returns.
	 */
	private Date fechaSolicitud;
	/**
	 * urgente is an Integer here, whereas the urgente of Contra_ReferenciaDTO and
	 * CoreContrarreferenciaExternaDTO is a Boolean. Moving it between them takes a conversion
	 * chosen by the caller, and this class accepts any Integer or null.
	 */
	private Integer urgente;
	private String motivoInterconsulta;
	private Date fechaRegistro;
	private String usuarioRegistro;
	private Integer idTipoPrueba;
	private Integer idServEspeSolicita;
	private Integer idCie10;
	private Integer estatusPeticionClinicaId;
	/**
	 * interconsultaFolio is a String held apart from the Integer interconsultaId, and neither is
	 * built from the other.
	 */
	private String interconsultaFolio;
	/**
	 * pacEventoDTO is null until set, and the getter returns the very object that was set. Edits
	 * made through it are therefore seen by every holder of that reference.
	 */
	private PacEventoDTO pacEventoDTO;
	private String observacionGralRespuesta;
	private Date fechaRespuesta;
	private Integer cirugiaId;
	private Integer idProfesionalRespuesta;
	/**
	 * servEspSolicitadoId and idServEspeSolicitado are two separate fields, and idServEspeSolicita
	 * above is a third. Each setter writes only its own field.
	 */
	private Integer servEspSolicitadoId;
	private Integer idServEspeSolicitado;
	/**
	 * descServEspeResp, descCie10, nombreProfesionalSolicita and descProfesionalResp sit beside
	 * idServEspeResp, idCie10, idProfesionalSolicita and idProfesionalResp. They are set on their
	 * own, with no lookup from the ids.
	 */
	private String descServEspeResp;
	private String descCie10;
	private String nombreProfesionalSolicita;
	private String descProfesionalResp;
	/**
	 * nombrePaciente, fechaNacimiento and pacienteId are plain fields of this class and are not
	 * read from pacEventoDTO.
	 */
	private String nombrePaciente;
	private Date fechaNacimiento;
	private Integer pacienteId;
	private String descEstatus;
	private Integer hospitalId;
	private Integer peticionId;

	public String getSql() {
		return sql;
	}

	public void setSql(String sql) {
		this.sql = sql;
	}

	public Integer getInterconsultaId() {
		return interconsultaId;
	}

	public void setInterconsultaId(Integer interconsultaId) {
		this.interconsultaId = interconsultaId;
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

	public Integer getIdEstatusInterconsulta() {
		return idEstatusInterconsulta;
	}

	public void setIdEstatusInterconsulta(Integer idEstatusInterconsulta) {
		this.idEstatusInterconsulta = idEstatusInterconsulta;
	}

	public Integer getProfSaludSolicitadoId() {
		return profSaludSolicitadoId;
	}

	public void setProfSaludSolicitadoId(Integer profSaludSolicitadoId) {
		this.profSaludSolicitadoId = profSaludSolicitadoId;
	}

	public Integer getIdEvento() {
		return idEvento;
	}

	public void setIdEvento(Integer idEvento) {
		this.idEvento = idEvento;
	}

	public Integer getEstatusPeticionId() {
		return estatusPeticionId;
	}

	public void setEstatusPeticionId(Integer estatusPeticionId) {
		this.estatusPeticionId = estatusPeticionId;
	}

	public Integer getIdProfesionalSolicita() {
		return idProfesionalSolicita;
	}

	public void setIdProfesionalSolicita(Integer idProfesionalSolicita) {
		this.idProfesionalSolicita = idProfesionalSolicita;
	}

	public Integer getIdProfesionalResp() {
		return idProfesionalResp;
	}

	public void setIdProfesionalResp(Integer idProfesionalResp) {
		this.idProfesionalResp = idProfesionalResp;
	}

	public Integer getIdServEspeResp() {
		return idServEspeResp;
	}

	public void setIdServEspeResp(Integer idServEspeResp) {
		this.idServEspeResp = idServEspeResp;
	}

	public Date getFecha1() {
		return fecha1;
	}

	public void setFecha1(Date fecha1) {
		this.fecha1 = fecha1;
	}

	public Date getFecha2() {
		return fecha2;
	}

	public void setFecha2(Date fecha2) {
		this.fecha2 = fecha2;
	}

	public Date getFechaSolicitud() {
		return fechaSolicitud;
	}

	public void setFechaSolicitud(Date fechaSolicitud) {
		this.fechaSolicitud = fechaSolicitud;
	}

	/**
	 * Returns null when urgente was never set, so int u = dto.getUrgente(); throws
	 * NullPointerException in that case.
	 */
	public Integer getUrgente() {
		return urgente;
	}

	public void setUrgente(Integer urgente) {
		this.urgente = urgente;
	}

	public String getMotivoInterconsulta() {
		return motivoInterconsulta;
	}

	public void setMotivoInterconsulta(String motivoInterconsulta) {
		this.motivoInterconsulta = motivoInterconsulta;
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

	public Integer getIdTipoPrueba() {
		return idTipoPrueba;
	}

	public void setIdTipoPrueba(Integer idTipoPrueba) {
		this.idTipoPrueba = idTipoPrueba;
	}

	public Integer getIdServEspeSolicita() {
		return idServEspeSolicita;
	}

	public void setIdServEspeSolicita(Integer idServEspeSolicita) {
		this.idServEspeSolicita = idServEspeSolicita;
	}

	public Integer getIdCie10() {
		return idCie10;
	}

	public void setIdCie10(Integer idCie10) {
		this.idCie10 = idCie10;
	}

	public Integer getEstatusPeticionClinicaId() {
		return estatusPeticionClinicaId;
	}

	public void setEstatusPeticionClinicaId(Integer estatusPeticionClinicaId) {
		this.estatusPeticionClinicaId = estatusPeticionClinicaId;
	}

	public String getInterconsultaFolio() {
		return interconsultaFolio;
	}

	public void setInterconsultaFolio(String interconsultaFolio) {
		this.interconsultaFolio = interconsultaFolio;
	}

	public PacEventoDTO getPacEventoDTO() {
		return pacEventoDTO;
	}

	/**
	 * Stores the given reference without a copy, and passing null clears the nested object.
	 */
	public void setPacEventoDTO(PacEventoDTO pacEventoDTO) {
		this.pacEventoDTO = pacEventoDTO;
	}

	public String getObservacionGralRespuesta() {
		return observacionGralRespuesta;
	}

	public void setObservacionGralRespuesta(String observacionGralRespuesta) {
		this.observacionGralRespuesta = observacionGralRespuesta;
	}

	public Date getFechaRespuesta() {
		return fechaRespuesta;
	}

	public void setFechaRespuesta(Date fechaRespuesta) {
		this.fechaRespuesta = fechaRespuesta;
	}

	public Integer getCirugiaId() {
		return cirugiaId;
	}

	public void setCirugiaId(Integer cirugiaId) {
		this.cirugiaId = cirugiaId;
	}

	public Integer getIdProfesionalRespuesta() {
		return idProfesionalRespuesta;
	}

	public void setIdProfesionalRespuesta(Integer idProfesionalRespuesta) {
		this.idProfesionalRespuesta = idProfesionalRespuesta;
	}

	public Integer getServEspSolicitadoId() {
		return servEspSolicitadoId;
	}

	public void setServEspSolicitadoId(Integer servEspSolicitadoId) {
		this.servEspSolicitadoId = servEspSolicitadoId;
	}

	public Integer getIdServEspeSolicitado() {
		return idServEspeSolicitado;
	}

	public void setIdServEspeSolicitado(Integer idServEspeSolicitado) {
		this.idServEspeSolicitado = idServEspeSolicitado;
	}

	public String getDescServEspeResp() {
		return descServEspeResp;
	}

	public void setDescServEspeResp(String descServEspeResp) {
		this.descServEspeResp = descServEspeResp;
	}

	public String getDescCie10() {
		return descCie10;
	}

	public void setDescCie10(String descCie10) {
		this.descCie10 = descCie10;
	}

	public String getNombreProfesionalSolicita() {
		return nombreProfesionalSolicita;
	}

	public void setNombreProfesionalSolicita(String nombreProfesionalSolicita) {
		this.nombreProfesionalSolicita = nombreProfesionalSolicita;
	}

	public String getDescProfesionalResp() {
		return descProfesionalResp;
	}

	public void setDescProfesionalResp(String descProfesionalResp) {
		this.descProfesionalResp = descProfesionalResp;
	}

	public String getNombrePaciente() {
		return nombrePaciente;
	}

	public void setNombrePaciente(String nombrePaciente) {
		this.nombrePaciente = nombrePaciente;
	}

	public Date getFechaNacimiento() {
		return fechaNacimiento;
	}

	public void setFechaNacimiento(Date fechaNacimiento) {
		this.fechaNacimiento = fechaNacimiento;
	}

	public Integer getPacienteId() {
		return pacienteId;
	}

	public void setPacienteId(Integer pacienteId) {
		this.pacienteId = pacienteId;
	}

	public String getDescEstatus() {
		return descEstatus;
	}

	public void setDescEstatus(String descEstatus) {
		this.descEstatus = descEstatus;
	}

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}

	public Integer getPeticionId() {
		return peticionId;
	}

	public void setPeticionId(Integer peticionId) {
		this.peticionId = peticionId;
	}
}
