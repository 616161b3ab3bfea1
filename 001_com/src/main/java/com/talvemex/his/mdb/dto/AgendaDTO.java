/*
 * Mutable bean for one agenda as it is passed between layers: it pairs each reference id
 * (hospital, specialty, consultation type) with a readable name, adds the consultation and break
 * windows, the slot and extra-quota settings, the registration stamp and a list of consulting-room
 * ids. All fields are private wrapper or reference types reached through plain getters and
 * setters, so each one may be null and nothing is checked or derived inside the class. The list
 * and Timestamp fields are kept and returned as the same objects the caller passed in. An
 * agendaBitacoraId field also lets the agenda be linked to a log entry of the AgendaBitacoraDTO
 * kind.
 */
package com.talvemex.his.mdb.dto;

import java.sql.Timestamp;
import java.util.List;

public class AgendaDTO {

	private Integer agendaId;
	/**
	 * Read and written by getAgendaBitacoraId and setAgendaBitacoraId below.
	 */
	private Integer agendaBitacoraId;
	private Integer hospitalId;
	/**
	 * The display name is stored next to hospitalId; nothing keeps the two consistent, and the
	 * same holds for servicioEspecialidad and tipoConsulta.
	 */
	private String hospital;
	private Integer servEspecialidadId;
	private String servicioEspecialidad;
	private Integer personalId;
	private Integer equipoId;
	private Integer tipoConsultaId;
	private String tipoConsulta;
	private Integer peticionExpedienteId;
	private String nombre;
	private Integer tipoAgenda;
	/**
	 * No check keeps the start before the end, or the break inside the consultation window.
	 */
	private Timestamp consultaInicio;
	private Timestamp consultaFin;
	private Timestamp descansoInicio;
	private Timestamp descansoFin;
	private Integer duracion;
	/**
	 * Its accessors are getnPaciente and setnPaciente; under JavaBeans introspection they map to a
	 * property named nPaciente.
	 */
	private Integer nPaciente;
	private Boolean extensible;
	private Boolean diasFestivos;
	private Boolean facturable;
	/**
	 * Its accessors are gettClave and settClave, which introspection maps to a property named
	 * tClave.
	 */
	private Boolean tClave;
	private String dias;
	private Integer limiteCupoExtra;
	private Integer requiereConfirmacion;
	private String claveCupoExtra;
	private Timestamp fechaRegistro;
	private String usuarioRegistro;
	/**
	 * Holds consulting-room ids; each id can be stored one per row in the shape of
	 * AgendaEspacioBitacoraDTO.consultorioId.
	 */
	private List<Integer> consultoriosId;
	/**
	 * Text for tipoAgenda, kept separately from the Integer code and not derived from it.
	 */
	private String tipoAgendaDes;
	private String personal;
	private String equipo;
	private Integer agente;
	private Integer AgendaBitacoraId;

	public Integer getAgendaId() {
		return agendaId;
	}

	public void setAgendaId(Integer agendaId) {
		this.agendaId = agendaId;
	}

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}

	public String getHospital() {
		return hospital;
	}

	public void setHospital(String hospital) {
		this.hospital = hospital;
	}

	public Integer getServEspecialidadId() {
		return servEspecialidadId;
	}

	public void setServEspecialidadId(Integer servEspecialidadId) {
		this.servEspecialidadId = servEspecialidadId;
	}

	public String getServicioEspecialidad() {
		return servicioEspecialidad;
	}

	public void setServicioEspecialidad(String servicioEspecialidad) {
		this.servicioEspecialidad = servicioEspecialidad;
	}

	public Integer getPersonalId() {
		return personalId;
	}

	public void setPersonalId(Integer personalId) {
		this.personalId = personalId;
	}

	public Integer getEquipoId() {
		return equipoId;
	}

	public void setEquipoId(Integer equipoId) {
		this.equipoId = equipoId;
	}

	public Integer getTipoConsultaId() {
		return tipoConsultaId;
	}

	public void setTipoConsultaId(Integer tipoConsultaId) {
		this.tipoConsultaId = tipoConsultaId;
	}

	public String getTipoConsulta() {
		return tipoConsulta;
	}

	public void setTipoConsulta(String tipoConsulta) {
		this.tipoConsulta = tipoConsulta;
	}

	public Integer getPeticionExpedienteId() {
		return peticionExpedienteId;
	}

	public void setPeticionExpedienteId(Integer peticionExpedienteId) {
		this.peticionExpedienteId = peticionExpedienteId;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public Integer getTipoAgenda() {
		return tipoAgenda;
	}

	public void setTipoAgenda(Integer tipoAgenda) {
		this.tipoAgenda = tipoAgenda;
	}

	public Timestamp getConsultaInicio() {
		return consultaInicio;
	}

	public void setConsultaInicio(Timestamp consultaInicio) {
		this.consultaInicio = consultaInicio;
	}

	public Timestamp getConsultaFin() {
		return consultaFin;
	}

	public void setConsultaFin(Timestamp consultaFin) {
		this.consultaFin = consultaFin;
	}

	public Timestamp getDescansoInicio() {
		return descansoInicio;
	}

	public void setDescansoInicio(Timestamp descansoInicio) {
		this.descansoInicio = descansoInicio;
	}

	public Timestamp getDescansoFin() {
		return descansoFin;
	}

	public void setDescansoFin(Timestamp descansoFin) {
		this.descansoFin = descansoFin;
	}

	public Integer getDuracion() {
		return duracion;
	}

	public void setDuracion(Integer duracion) {
		this.duracion = duracion;
	}

	/**
	 * The lowercase n after get is kept so the bean property name stays nPaciente; renaming it to
	 * getNPaciente would change the property name for code that binds by name.
	 */
	public Integer getnPaciente() {
		return nPaciente;
	}

	public void setnPaciente(Integer nPaciente) {
		this.nPaciente = nPaciente;
	}

	public Boolean getExtensible() {
		return extensible;
	}

	public void setExtensible(Boolean extensible) {
		this.extensible = extensible;
	}

	public Boolean getDiasFestivos() {
		return diasFestivos;
	}

	public void setDiasFestivos(Boolean diasFestivos) {
		this.diasFestivos = diasFestivos;
	}

	public Boolean getFacturable() {
		return facturable;
	}

	public void setFacturable(Boolean facturable) {
		this.facturable = facturable;
	}

	/**
	 * The same naming pattern as getnPaciente: the property seen by introspection is tClave.
	 */
	public Boolean gettClave() {
		return tClave;
	}

	public void settClave(Boolean tClave) {
		this.tClave = tClave;
	}

	public String getDias() {
		return dias;
	}

	public void setDias(String dias) {
		this.dias = dias;
	}

	public Integer getLimiteCupoExtra() {
		return limiteCupoExtra;
	}

	public void setLimiteCupoExtra(Integer limiteCupoExtra) {
		this.limiteCupoExtra = limiteCupoExtra;
	}

	public String getClaveCupoExtra() {
		return claveCupoExtra;
	}

	public void setClaveCupoExtra(String claveCupoExtra) {
		this.claveCupoExtra = claveCupoExtra;
	}

	public Timestamp getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Timestamp fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	/**
	 * Returns the stored list itself, so a caller adding or removing ids changes this agenda's
	 * list.
	 */
	public List<Integer> getConsultoriosId() {
		return consultoriosId;
	}

	/**
	 * Stores the caller's list as given, with no copy; null is accepted and later returned as
	 * null.
	 */
	public void setConsultoriosId(List<Integer> consultoriosId) {
		this.consultoriosId = consultoriosId;
	}

	public Integer getRequiereConfirmacion() {
		return requiereConfirmacion;
	}

	public void setRequiereConfirmacion(Integer requiereConfirmacion) {
		this.requiereConfirmacion = requiereConfirmacion;
	}

	public Integer getAgendaBitacoraId() {
		return agendaBitacoraId;
	}

	public void setAgendaBitacoraId(Integer agendaBitacoraId) {
		this.agendaBitacoraId = agendaBitacoraId;
	}

	public String getTipoAgendaDes() {
		return tipoAgendaDes;
	}

	public void setTipoAgendaDes(String tipoAgendaDes) {
		this.tipoAgendaDes = tipoAgendaDes;
	}

	public String getPersonal() {
		return personal;
	}

	public void setPersonal(String personal) {
		this.personal = personal;
	}

	public String getEquipo() {
		return equipo;
	}

	public void setEquipo(String equipo) {
		this.equipo = equipo;
	}

	public Integer getAgente() {
		return agente;
	}

	public void setAgente(Integer agente) {
		this.agente = agente;
	}

}
