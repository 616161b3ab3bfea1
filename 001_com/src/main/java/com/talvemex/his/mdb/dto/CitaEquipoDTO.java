/*
 * Holds one CitaEquipo record: the equipo booking, its estatus and pago ids, the agenda cupo,
 * timestamps and derivacion data. It has eighteen nullable fields with plain accessors. The event
 * appears both as eventoId and as a PacEventoDTO, and no accessor keeps the two in step. The
 * arrival, entry and exit times are plain Dates with no ordering check.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class CitaEquipoDTO {

	/**
	 * eventoId and pacEventoDTO are independent. Unlike CexNotasDTO, the getter never builds the
	 * object from the id, so getPacEventoDTO() returns null unless it was set. Setting the object
	 * does not fill eventoId either.
	 */
	private Integer eventoId;
	private PacEventoDTO pacEventoDTO;
	private Integer equipoId;
	/**
	 * citaEquipoId is distinct from equipoId above it.
	 */
	private Integer citaEquipoId;
	/**
	 * catEstatusCitaId and catEstatusPagoId are bare Integer keys with no labels, so readers must
	 * resolve names elsewhere.
	 */
	private Integer catEstatusCitaId;
	private Date fechaRegistro;
	private String usuarioRegistro;
	private Integer catEstatusPagoId;
	/**
	 * noCita is a String, kept separately from the Integer citaEquipoId.
	 */
	private String noCita;
	private Integer peticionClinicaId;
	/**
	 * admAgendaCupoId and cupoId further down are two separate fields. Filling one leaves the
	 * other null, so readers must use the one the writer set.
	 */
	private Integer admAgendaCupoId;
	/**
	 * horaLlegada, horaEntrada and horaSalida are stored as given. Nothing stops horaSalida from
	 * being earlier than horaEntrada, and each setter keeps the caller's Date reference.
	 */
	private Date horaLlegada;
	private Date horaEntrada;
	private Date horaSalida;
	/**
	 * derivacionFecha, derivacionUsuario and tipoDerivacionId are set independently. A derivacion
	 * date can exist without a type or user.
	 */
	private Date derivacionFecha;
	private String derivacionUsuario;
	private Integer tipoDerivacionId;
	private Integer cupoId;

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}

	public PacEventoDTO getPacEventoDTO() {
		return pacEventoDTO;
	}

	public void setPacEventoDTO(PacEventoDTO pacEventoDTO) {
		this.pacEventoDTO = pacEventoDTO;
	}

	public Integer getEquipoId() {
		return equipoId;
	}

	public void setEquipoId(Integer equipoId) {
		this.equipoId = equipoId;
	}

	public Integer getCitaEquipoId() {
		return citaEquipoId;
	}

	public void setCitaEquipoId(Integer citaEquipoId) {
		this.citaEquipoId = citaEquipoId;
	}

	public Integer getCatEstatusCitaId() {
		return catEstatusCitaId;
	}

	public void setCatEstatusCitaId(Integer catEstatusCitaId) {
		this.catEstatusCitaId = catEstatusCitaId;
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

	public Integer getCatEstatusPagoId() {
		return catEstatusPagoId;
	}

	public void setCatEstatusPagoId(Integer catEstatusPagoId) {
		this.catEstatusPagoId = catEstatusPagoId;
	}

	public String getNoCita() {
		return noCita;
	}

	public void setNoCita(String noCita) {
		this.noCita = noCita;
	}

	public Integer getPeticionClinicaId() {
		return peticionClinicaId;
	}

	public void setPeticionClinicaId(Integer peticionClinicaId) {
		this.peticionClinicaId = peticionClinicaId;
	}

	public Integer getAdmAgendaCupoId() {
		return admAgendaCupoId;
	}

	public void setAdmAgendaCupoId(Integer admAgendaCupoId) {
		this.admAgendaCupoId = admAgendaCupoId;
	}

	public Date getHoraLlegada() {
		return horaLlegada;
	}

	public void setHoraLlegada(Date horaLlegada) {
		this.horaLlegada = horaLlegada;
	}

	public Date getHoraEntrada() {
		return horaEntrada;
	}

	public void setHoraEntrada(Date horaEntrada) {
		this.horaEntrada = horaEntrada;
	}

	public Date getHoraSalida() {
		return horaSalida;
	}

	public void setHoraSalida(Date horaSalida) {
		this.horaSalida = horaSalida;
	}

	public Date getDerivacionFecha() {
		return derivacionFecha;
	}

	public void setDerivacionFecha(Date derivacionFecha) {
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

	public Integer getCupoId() {
		return cupoId;
	}

	public void setCupoId(Integer cupoId) {
		this.cupoId = cupoId;
	}

}
