/*
 * Carries one address as a flat set of mutable properties: calle and nombreAsentamiento text,
 * audit fields, and five catalog references (catEntidadesId, catMunicipioId, catLocalidadId,
 * catCodigoPostalId, paisId). Each reference is held as an id next to its description. Nothing is
 * computed or checked. Every field starts as null, and each getter returns the value last set. The
 * id and the description of a pair are separate fields, so code that fills one must fill the other
 * itself if both are read later.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class DireccionAuxDTO {
	private Integer direccionId;
	private String calle;
	private String nombreAsentamiento;
	/**
	 * Kept as an Integer, so it may be null; no range is enforced here.
	 */
	private Integer status;
	private Date fechaRegistro;
	private String usuarioCve;
	private String cve;

	/**
	 * Each catalog reference below is an id/description pair, and setting one half never updates
	 * the other.
	 */
	private Integer catEntidadesId;
	private String descripcionEntidades;
	
	private Integer catMunicipioId;
	private String descripcionMunicipio;
	
	private Integer catLocalidadId;
	private String descripcionLocalidad;
	
	private Integer catCodigoPostalId;
	private String descripcionCodigoPostal;
	
	private Integer paisId;
	private String descripcionPaises;

	public Integer getDireccionId() {
		return direccionId;
	}

	public void setDireccionId(Integer direccionId) {
		this.direccionId = direccionId;
	}

	public String getCalle() {
		return calle;
	}

	public void setCalle(String calle) {
		this.calle = calle;
	}

	public String getNombreAsentamiento() {
		return nombreAsentamiento;
	}

	public void setNombreAsentamiento(String nombreAsentamiento) {
		this.nombreAsentamiento = nombreAsentamiento;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	/**
	 * The setter stores the caller's Date object itself, not a copy, so later changes to that
	 * object also show through getFechaRegistro.
	 */
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public String getUsuarioCve() {
		return usuarioCve;
	}

	public void setUsuarioCve(String usuarioCve) {
		this.usuarioCve = usuarioCve;
	}

	public String getCve() {
		return cve;
	}

	public void setCve(String cve) {
		this.cve = cve;
	}

	public Integer getCatEntidadesId() {
		return catEntidadesId;
	}

	public void setCatEntidadesId(Integer catEntidadesId) {
		this.catEntidadesId = catEntidadesId;
	}

	public String getDescripcionEntidades() {
		return descripcionEntidades;
	}

	public void setDescripcionEntidades(String descripcionEntidades) {
		this.descripcionEntidades = descripcionEntidades;
	}

	public Integer getCatMunicipioId() {
		return catMunicipioId;
	}

	public void setCatMunicipioId(Integer catMunicipioId) {
		this.catMunicipioId = catMunicipioId;
	}

	public String getDescripcionMunicipio() {
		return descripcionMunicipio;
	}

	public void setDescripcionMunicipio(String descripcionMunicipio) {
		this.descripcionMunicipio = descripcionMunicipio;
	}

	public Integer getCatLocalidadId() {
		return catLocalidadId;
	}

	public void setCatLocalidadId(Integer catLocalidadId) {
		this.catLocalidadId = catLocalidadId;
	}

	public String getDescripcionLocalidad() {
		return descripcionLocalidad;
	}

	public void setDescripcionLocalidad(String descripcionLocalidad) {
		this.descripcionLocalidad = descripcionLocalidad;
	}

	public Integer getCatCodigoPostalId() {
		return catCodigoPostalId;
	}

	public void setCatCodigoPostalId(Integer catCodigoPostalId) {
		this.catCodigoPostalId = catCodigoPostalId;
	}

	public String getDescripcionCodigoPostal() {
		return descripcionCodigoPostal;
	}

	public void setDescripcionCodigoPostal(String descripcionCodigoPostal) {
		this.descripcionCodigoPostal = descripcionCodigoPostal;
	}

	public Integer getPaisId() {
		return paisId;
	}

	public void setPaisId(Integer paisId) {
		this.paisId = paisId;
	}

	public String getDescripcionPaises() {
		return descripcionPaises;
	}

	/**
	 * Plain assignment like the rest; a null or empty description is accepted even when paisId is
	 * set.
	 */
	public void setDescripcionPaises(String descripcionPaises) {
		this.descripcionPaises = descripcionPaises;
	}

}
