/*
 * Mutable bean holding a record's eventoId, noReceta and indicacionesGenerales, with a nested
 * AdmPersonalCedulaDTO alongside a separate personalCedulaId, each behind a getter/setter pair
 * that does no checking.
 */
package com.talvemex.his.mdb.Core.dto;

import com.talvemex.his.mdb.dto.adm.AdmPersonalCedulaDTO;
import java.util.Date;

public class CorePrescripcionesRecetasDTO {

	/**
	 * The nested AdmPersonalCedulaDTO and personalCedulaId are not kept in step: setting one
	 * leaves the other as it was. The object is held by reference.
	 */
	private AdmPersonalCedulaDTO admPersonalCedulaDTO;
	private Integer eventoId;
	/**
	 * noReceta is a String, so leading zeros and non-digit characters are kept exactly as given,
	 * and no format is checked.
	 */
	private String noReceta;
	private String indicacionesGenerales;
	/**
	 * estatus is null until set, so unboxing it to an int before a null check throws
	 * NullPointerException.
	 */
	private Integer estatus;
	private Date fechaRegistro;
	private String usuarioRegistro;
	private Integer gusModuloId;
	private Integer recetaId;
	private Integer personalCedulaId;

	public AdmPersonalCedulaDTO getAdmPersonalCedulaDTO() {
		return admPersonalCedulaDTO;
	}

	public void setAdmPersonalCedulaDTO(AdmPersonalCedulaDTO admPersonalCedulaDTO) {
		this.admPersonalCedulaDTO = admPersonalCedulaDTO;
	}

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}

	public String getNoReceta() {
		return noReceta;
	}

	public void setNoReceta(String noReceta) {
		this.noReceta = noReceta;
	}

	public String getIndicacionesGenerales() {
		return indicacionesGenerales;
	}

	public void setIndicacionesGenerales(String indicacionesGenerales) {
		this.indicacionesGenerales = indicacionesGenerales;
	}

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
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

	public Integer getGusModuloId() {
		return gusModuloId;
	}

	public void setGusModuloId(Integer gusModuloId) {
		this.gusModuloId = gusModuloId;
	}

	public Integer getRecetaId() {
		return recetaId;
	}

	public void setRecetaId(Integer recetaId) {
		this.recetaId = recetaId;
	}

	public Integer getPersonalCedulaId() {
		return personalCedulaId;
	}

	public void setPersonalCedulaId(Integer personalCedulaId) {
		this.personalCedulaId = personalCedulaId;
	}
}
