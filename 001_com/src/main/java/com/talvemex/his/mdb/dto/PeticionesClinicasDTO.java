/*
 * Holds a petition record as plain mutable properties: identifiers, folio, registration and
 * modification stamps, status, clinical text, a suggested date, an urgency value, two nested lists
 * and two nested catalog objects. Nothing here computes, validates or links values. Each setter
 * stores its argument and each getter returns it, so every field is null until set. Several fields
 * look alike but are independent: peticionClinicaId, peticionesClinicasId and peticionId;
 * servEspecialidadId and servicioEspecialidadId; profSalGralId and admProfSaludGralId. Code that
 * fills one of these must fill the one its reader uses.
 */
package com.talvemex.his.mdb.dto;

import com.talvemex.his.mdb.Core.CoreSolicitudLabDTO;
import com.talvemex.his.mdb.dto.adm.CatServEspecialidadDTO;

import java.util.Date;
import java.util.List;

/**
 * Has only the implicit no-argument constructor, so instances start empty and are filled through
 * setters. The get/set naming follows JavaBean rules, so bean-based mappers see each field as a
 * property of the same name.
 */
public class PeticionesClinicasDTO {

	/**
	 * Typed Integer despite its catalog-style name, so it carries an identifier value rather than
	 * a nested object.
	 */
	private Integer nomCatTipoPrestacion2;
	private Integer tipoPrestacion1Id;
	private Integer eventoId;
	private Integer estatus;
	/**
	 * java.util.Date is mutable and is stored by reference here, so changing a Date after passing
	 * it in also changes this object's value. The same holds for fechaRegistro and fechaSugerida.
	 */
	private Date fechaModificacion;
	private String usuarioModificacion;
	private String peticionClinicasFolio;
	private Date fechaRegistro;
	private String usuarioRegistro;
	private Integer tipoEventoId;
	/**
	 * Both lists are stored and returned without copying. Adding to a list obtained from the
	 * getter changes what this object holds, and an unset list is returned as null, not empty.
	 */
	private List<EstudiosPeticionesDTO> estudiosPeticionesDTO;
	private List<CoreSolicitudLabDTO> coreSolicitudLabDTO;
	/**
	 * peticionClinicaId, peticionesClinicasId and peticionId are three separate Integers. Setting
	 * one never updates the others, so a reader of one finds null if only another was filled.
	 */
	private Integer peticionClinicaId;
	private Integer peticionesClinicasId;
	/**
	 * cie10Id and the cie10 object further down are kept separately. Setting the object does not
	 * set the id, and the reverse also holds.
	 */
	private Integer cie10Id;
	private String datosClinicos;
	private Date fechaSugerida;
	/**
	 * Urgency is held as text, so any test on it compares strings. It is null when unset.
	 */
	private String urgente;
	/**
	 * servEspecialidadId, servEspecialidadIdSTE and the servEspecialidad object are independent
	 * fields; none is derived from another. The same applies to servicioEspecialidadId and
	 * servicioEspecialidadSTE.
	 */
	private Integer servEspecialidadId;
	private String servEspecialidadIdSTE;
	private Integer tipoPruebaId;
	/**
	 * profSalGralId and admProfSaludGralId are separate Integers with no link between them.
	 */
	private Integer profSalGralId;
	private Integer equipoId;
	private CatServEspecialidadDTO servEspecialidad;
	private NomCatCie10DTO cie10;
	private Integer servicioEspecialidadId;
	private Integer admProfSaludGralId;
	private String servicioEspecialidadSTE;
	private Integer peticionId;

	public Integer getNomCatTipoPrestacion2() {
		return nomCatTipoPrestacion2;
	}

	public void setNomCatTipoPrestacion2(Integer nomCatTipoPrestacion2) {
		this.nomCatTipoPrestacion2 = nomCatTipoPrestacion2;
	}

	public Integer getTipoPrestacion1Id() {
		return tipoPrestacion1Id;
	}

	public void setTipoPrestacion1Id(Integer tipoPrestacion1Id) {
		this.tipoPrestacion1Id = tipoPrestacion1Id;
	}

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	public Date getFechaModificacion() {
		return fechaModificacion;
	}

	public void setFechaModificacion(Date fechaModificacion) {
		this.fechaModificacion = fechaModificacion;
	}

	public String getUsuarioModificacion() {
		return usuarioModificacion;
	}

	public void setUsuarioModificacion(String usuarioModificacion) {
		this.usuarioModificacion = usuarioModificacion;
	}

	public String getPeticionClinicasFolio() {
		return peticionClinicasFolio;
	}

	public void setPeticionClinicasFolio(String peticionClinicasFolio) {
		this.peticionClinicasFolio = peticionClinicasFolio;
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

	public Integer getTipoEventoId() {
		return tipoEventoId;
	}

	public void setTipoEventoId(Integer tipoEventoId) {
		this.tipoEventoId = tipoEventoId;
	}

	public List<EstudiosPeticionesDTO> getEstudiosPeticionesDTO() {
		return estudiosPeticionesDTO;
	}

	public void setEstudiosPeticionesDTO(List<EstudiosPeticionesDTO> estudiosPeticionesDTO) {
		this.estudiosPeticionesDTO = estudiosPeticionesDTO;
	}

	public List<CoreSolicitudLabDTO> getCoreSolicitudLabDTO() {
		return coreSolicitudLabDTO;
	}

	public void setCoreSolicitudLabDTO(List<CoreSolicitudLabDTO> coreSolicitudLabDTO) {
		this.coreSolicitudLabDTO = coreSolicitudLabDTO;
	}

	public Integer getPeticionClinicaId() {
		return peticionClinicaId;
	}

	public void setPeticionClinicaId(Integer peticionClinicaId) {
		this.peticionClinicaId = peticionClinicaId;
	}

	public Integer getPeticionesClinicasId() {
		return peticionesClinicasId;
	}

	public void setPeticionesClinicasId(Integer peticionesClinicasId) {
		this.peticionesClinicasId = peticionesClinicasId;
	}

	public Integer getCie10Id() {
		return cie10Id;
	}

	public void setCie10Id(Integer cie10Id) {
		this.cie10Id = cie10Id;
	}

	public String getDatosClinicos() {
		return datosClinicos;
	}

	public void setDatosClinicos(String datosClinicos) {
		this.datosClinicos = datosClinicos;
	}

	public Date getFechaSugerida() {
		return fechaSugerida;
	}

	public void setFechaSugerida(Date fechaSugerida) {
		this.fechaSugerida = fechaSugerida;
	}

	public String getUrgente() {
		return urgente;
	}

	public void setUrgente(String urgente) {
		this.urgente = urgente;
	}

	public Integer getServEspecialidadId() {
		return servEspecialidadId;
	}

	public void setServEspecialidadId(Integer servEspecialidadId) {
		this.servEspecialidadId = servEspecialidadId;
	}

	public String getServEspecialidadIdSTE() {
		return servEspecialidadIdSTE;
	}

	public void setServEspecialidadIdSTE(String servEspecialidadIdSTE) {
		this.servEspecialidadIdSTE = servEspecialidadIdSTE;
	}

	public Integer getTipoPruebaId() {
		return tipoPruebaId;
	}

	public void setTipoPruebaId(Integer tipoPruebaId) {
		this.tipoPruebaId = tipoPruebaId;
	}

	public Integer getProfSalGralId() {
		return profSalGralId;
	}

	public void setProfSalGralId(Integer profSalGralId) {
		this.profSalGralId = profSalGralId;
	}

	public Integer getEquipoId() {
		return equipoId;
	}

	public void setEquipoId(Integer equipoId) {
		this.equipoId = equipoId;
	}

	public CatServEspecialidadDTO getServEspecialidad() {
		return servEspecialidad;
	}

	public void setServEspecialidad(CatServEspecialidadDTO servEspecialidad) {
		this.servEspecialidad = servEspecialidad;
	}

	public NomCatCie10DTO getCie10() {
		return cie10;
	}

	public void setCie10(NomCatCie10DTO cie10) {
		this.cie10 = cie10;
	}

	public Integer getServicioEspecialidadId() {
		return servicioEspecialidadId;
	}

	public void setServicioEspecialidadId(Integer servicioEspecialidadId) {
		this.servicioEspecialidadId = servicioEspecialidadId;
	}

	public Integer getAdmProfSaludGralId() {
		return admProfSaludGralId;
	}

	public void setAdmProfSaludGralId(Integer admProfSaludGralId) {
		this.admProfSaludGralId = admProfSaludGralId;
	}

	public String getServicioEspecialidadSTE() {
		return servicioEspecialidadSTE;
	}

	public void setServicioEspecialidadSTE(String servicioEspecialidadSTE) {
		this.servicioEspecialidadSTE = servicioEspecialidadSTE;
	}

	public Integer getPeticionId() {
		return peticionId;
	}

	public void setPeticionId(Integer peticionId) {
		this.peticionId = peticionId;
	}

}
