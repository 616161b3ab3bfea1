/*
 * Represents one patient appointment record: its own ids, timestamps and texts, plus nested
 * AdmAgendaCuposDTOMyBatis, PacEventoDTO and InterconsultaDTO objects. The nested objects and the
 * matching id fields (admAgendaCupoId, eventoId, interconsultaId) are set independently. Nothing
 * keeps an id equal to the id inside its nested object, so a producer must fill both wherever
 * consumers read both. Every field starts null, and each setter stores its argument without checks
 * or copies.
 */
package com.talvemex.his.mdb.dto;

import com.talvemex.his.mdb.dto.CORE.AdmAgendaCuposDTOMyBatis;

public class CexCitaPacienteDTO {

	private Integer citaPacienteId;
	private Integer idPaciente;
	/**
	 * Held separately from admAgendaCupoId; the class keeps no relation between the two slot ids.
	 */
	private Integer cupoId;
	private Integer estatusCitaId;
	private Integer estadoPagoId;
	/**
	 * Date fields use the fully qualified java.util.Date because the file imports no Date type.
	 * The setters keep the caller's object, so mutating it later changes what the getter returns.
	 */
	private java.util.Date fechaRegistro;
	private String usuarioRegistro;
	/**
	 * The three hora* times are independent fields. Nothing checks that they are in order, or that
	 * a later one is set only after an earlier one, so any may be null while another is filled.
	 */
	private java.util.Date horaLlegada;
	private java.util.Date horaEntrada;
	private java.util.Date horaSalida;
	private String noCita;
	/**
	 * Derivation date, user and type id are stored separately, and none of them is required when
	 * another is set.
	 */
	private java.util.Date derivacionFecha;
	private String derivacionUsuario;
	private Integer tipoDerivacionId;
	private Integer eventoId;
	private Integer interconsultaId;
	private Integer admAgendaCupoId;
	private Integer hospitalId;

	/**
	 * Nested objects stay null unless a caller sets them, so code reading through them must check
	 * for null first.
	 */
	private AdmAgendaCuposDTOMyBatis admAgendaCuposDTOMyBatis;
	private PacEventoDTO pacEventoDTO;
	private InterconsultaDTO interconsultaDTO;

	

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}

	public Integer getIdPaciente() {
		return idPaciente;
	}

	public void setIdPaciente(Integer idPaciente) {
		this.idPaciente = idPaciente;
	}

	public InterconsultaDTO getInterconsultaDTO() {
		return interconsultaDTO;
	}

	public void setInterconsultaDTO(InterconsultaDTO interconsultaDTO) {
		this.interconsultaDTO = interconsultaDTO;
	}

	public PacEventoDTO getPacEventoDTO() {
		return pacEventoDTO;
	}

	public void setPacEventoDTO(PacEventoDTO pacEvento) {
		this.pacEventoDTO = pacEvento;
	}

	public AdmAgendaCuposDTOMyBatis getAdmAgendaCuposDTOMyBatis() {
		return admAgendaCuposDTOMyBatis;
	}

	public void setAdmAgendaCuposDTOMyBatis(
			AdmAgendaCuposDTOMyBatis admAgendaCuposDTOMyBatis) {
		this.admAgendaCuposDTOMyBatis = admAgendaCuposDTOMyBatis;
	}

	public Integer getCupoId() {
		return cupoId;
	}

	public void setCupoId(Integer cupoId) {
		this.cupoId = cupoId;
	}

	public Integer getEstatusCitaId() {
		return estatusCitaId;
	}

	public void setEstatusCitaId(Integer estatusCitaId) {
		this.estatusCitaId = estatusCitaId;
	}

	public Integer getEstadoPagoId() {
		return estadoPagoId;
	}

	public void setEstadoPagoId(Integer estadoPagoId) {
		this.estadoPagoId = estadoPagoId;
	}

	public Integer getCitaPacienteId() {
		return citaPacienteId;
	}

	public void setCitaPacienteId(Integer citaPacienteId) {
		this.citaPacienteId = citaPacienteId;
	}

	public java.util.Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(java.util.Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public java.util.Date getHoraLlegada() {
		return horaLlegada;
	}

	public void setHoraLlegada(java.util.Date horaLlegada) {
		this.horaLlegada = horaLlegada;
	}

	public java.util.Date getHoraEntrada() {
		return horaEntrada;
	}

	public void setHoraEntrada(java.util.Date horaEntrada) {
		this.horaEntrada = horaEntrada;
	}

	public java.util.Date getHoraSalida() {
		return horaSalida;
	}

	public void setHoraSalida(java.util.Date horaSalida) {
		this.horaSalida = horaSalida;
	}

	public String getNoCita() {
		return noCita;
	}

	public void setNoCita(String noCita) {
		this.noCita = noCita;
	}

	public java.util.Date getDerivacionFecha() {
		return derivacionFecha;
	}

	public void setDerivacionFecha(java.util.Date derivacionFecha) {
		this.derivacionFecha = derivacionFecha;
	}

	public String getDerivacionUsuario() {
		return derivacionUsuario;
	}

	public void setDerivacionUsuario(String derivacionUsuario) {
		this.derivacionUsuario = derivacionUsuario;
	}

	public Integer getTipoDerivacionId() {
		return tipoDerivacionId;
	}

	public void setTipoDerivacionId(Integer tipoDerivacionId) {
		this.tipoDerivacionId = tipoDerivacionId;
	}

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}

	public Integer getInterconsultaId() {
		return interconsultaId;
	}

	public void setInterconsultaId(Integer interconsultaId) {
		this.interconsultaId = interconsultaId;
	}

	public Integer getAdmAgendaCupoId() {
		return admAgendaCupoId;
	}

	public void setAdmAgendaCupoId(Integer admAgendaCupoId) {
		this.admAgendaCupoId = admAgendaCupoId;
	}

}
