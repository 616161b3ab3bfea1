package com.talvemex.his.mdb.Core.dto;

import java.util.Date;

/**
 * Here hospitalId and eventoId are Integer, unlike the String ids in the form DTOs, so values do
 * not pass between them without conversion.
 */
public class ListaAsignacionEquipoDTO {

	/**
	 * idPeticion and peticionId are two independent fields; setting one leaves the other as it
	 * was.
	 */
	private Integer idPeticion;
	private Integer idServEspecialidad;
	private String descServEspecialidad;
	private Date fechaSugerida;
	private String datosClinicos;
	private Integer idCita;
	private String nombreProfesionalSolicita;
	private Integer hospitalId;
	private Integer equipoId;
	private Integer peticionId;
	private Integer eventoId;
	private Integer citaEquipoId;
	private String nombreEquipo;
	private String paciente;
	private String descEstatus;
	private String ubicacion;
	/**
	 * urgente and estatus are Integers that stay null until set; compare with equals, or unbox
	 * only after a null check.
	 */
	private Integer urgente;
	private Integer estatus;
	/**
	 * noPeticion is a String, distinct from both Integer request ids.
	 */
	private String noPeticion;
	private Integer bateria_id;
	private String nombre_bateria;
	
	
	/**
	 * Under JavaBeans naming these accessors expose properties named bateria_id and
	 * nombre_bateria, underscores included.
	 */
	public Integer getBateria_id() {
		return bateria_id;
	}
	public void setBateria_id(Integer bateria_id) {
		this.bateria_id = bateria_id;
	}
	public String getNombre_bateria() {
		return nombre_bateria;
	}
	public void setNombre_bateria(String nombre_bateria) {
		this.nombre_bateria = nombre_bateria;
	}
	/**
	 * Has no access modifier, so classes in this package can read and write it directly without
	 * the accessors. Though declared after other members, it still starts null like the rest.
	 */
	Date  fechaRegistro;
	
	public String getNombreEquipo() {
		return nombreEquipo;
	}
	public void setNombreEquipo(String nombreEquipo) {
		this.nombreEquipo = nombreEquipo;
	}
	/**
	 * @return the idPeticion
	 */
	public Integer getIdPeticion() {
		return idPeticion;
	}
	/**
	 * @param idPeticion the idPeticion to set
	 */
	public void setIdPeticion(Integer idPeticion) {
		this.idPeticion = idPeticion;
	}
	/**
	 * @return the idServEspecialidad
	 */
	public Integer getIdServEspecialidad() {
		return idServEspecialidad;
	}
	/**
	 * @param idServEspecialidad the idServEspecialidad to set
	 */
	public void setIdServEspecialidad(Integer idServEspecialidad) {
		this.idServEspecialidad = idServEspecialidad;
	}
	/**
	 * @return the descServEspecialidad
	 */
	public String getDescServEspecialidad() {
		return descServEspecialidad;
	}
	/**
	 * @param descServEspecialidad the descServEspecialidad to set
	 */
	public void setDescServEspecialidad(String descServEspecialidad) {
		this.descServEspecialidad = descServEspecialidad;
	}
	/**
	 * @return the fechaSugerida
	 */
	public Date getFechaSugerida() {
		return fechaSugerida;
	}
	/**
	 * @param fechaSugerida the fechaSugerida to set
	 */
	public void setFechaSugerida(Date fechaSugerida) {
		this.fechaSugerida = fechaSugerida;
	}
	/**
	 * @return the datosClinicos
	 */
	public String getDatosClinicos() {
		return datosClinicos;
	}
	/**
	 * @param datosClinicos the datosClinicos to set
	 */
	public void setDatosClinicos(String datosClinicos) {
		this.datosClinicos = datosClinicos;
	}
	/**
	 * @return the idCita
	 */
	public Integer getIdCita() {
		return idCita;
	}
	/**
	 * @param idCita the idCita to set
	 */
	public void setIdCita(Integer idCita) {
		this.idCita = idCita;
	}
	/**
	 * @return the nombreProfesionalSolicita
	 */
	public String getNombreProfesionalSolicita() {
		return nombreProfesionalSolicita;
	}
	/**
	 * @param nombreProfesionalSolicita the nombreProfesionalSolicita to set
	 */
	public void setNombreProfesionalSolicita(String nombreProfesionalSolicita) {
		this.nombreProfesionalSolicita = nombreProfesionalSolicita;
	}
	/**
	 * @return the hospitalId
	 */
	public Integer getHospitalId() {
		return hospitalId;
	}
	/**
	 * @param hospitalId the hospitalId to set
	 */
	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}
	/**
	 * @return the equipoId
	 */
	public Integer getEquipoId() {
		return equipoId;
	}
	/**
	 * @param equipoId the equipoId to set
	 */
	public void setEquipoId(Integer equipoId) {
		this.equipoId = equipoId;
	}
	/**
	 * @return the peticionId
	 */
	public Integer getPeticionId() {
		return peticionId;
	}
	/**
	 * @param peticionId the peticionId to set
	 */
	public void setPeticionId(Integer peticionId) {
		this.peticionId = peticionId;
	}
	/**
	 * @return the eventoId
	 */
	public Integer getEventoId() {
		return eventoId;
	}
	/**
	 * @param eventoId the eventoId to set
	 */
	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}
	/**
	 * @return the citaEquipoId
	 */
	public Integer getCitaEquipoId() {
		return citaEquipoId;
	}
	/**
	 * @param citaEquipoId the citaEquipoId to set
	 */
	public void setCitaEquipoId(Integer citaEquipoId) {
		this.citaEquipoId = citaEquipoId;
	}
	/**
	 * @return the fechaRegistro
	 */
	public Date getFechaRegistro() {
		// Returns the stored Date itself; changes made by the caller alter this DTO.
		return fechaRegistro;
	}
	/**
	 * @param fechaRegistro the fechaRegistro to set
	 */
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}
	/**
	 * @return the urgente
	 */
	public Integer getUrgente() {
		return urgente;
	}
	/**
	 * @param urgente the urgente to set
	 */
	public void setUrgente(Integer urgente) {
		this.urgente = urgente;
	}
	public String getPaciente() {
		return paciente;
	}
	public void setPaciente(String paciente) {
		this.paciente = paciente;
	}
	public String getDescEstatus() {
		return descEstatus;
	}
	public void setDescEstatus(String descEstatus) {
		this.descEstatus = descEstatus;
	}
	public String getUbicacion() {
		return ubicacion;
	}
	public void setUbicacion(String ubicacion) {
		this.ubicacion = ubicacion;
	}
	public Integer getEstatus() {
		return estatus;
	}
	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}
	public String getNoPeticion() {
		return noPeticion;
	}
	public void setNoPeticion(String noPeticion) {
		this.noPeticion = noPeticion;
	}
	
}
