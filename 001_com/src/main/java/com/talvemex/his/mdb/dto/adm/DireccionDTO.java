/*
 * Holds one postal address in two parallel forms: nested catalog DTO objects and the matching
 * Integer catalog ids, alongside free-text street data, description strings and audit fields. The
 * fifteen-argument constructor fills only the ids and text parts; the nested objects,
 * descriptions, status, audit fields and direccionId are left for setters. No member derives one
 * form from the other, so whoever fills this object must set each side it needs. Getters return
 * the stored references, so a caller that changes a returned nested DTO or Date changes this
 * object's state.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class DireccionDTO {

	/**
	 * Each nested catalog object sits beside an Integer id field for the same catalog further
	 * down. Setting one never updates the other, so they can disagree, or one can be null while
	 * the other is set.
	 */
	private NomCatEntidadesDTO nomCatEntidades;
	private NomCatMunicipioDTO nomCatMunicipio;
	private NomCatLocalidadDTO nomCatLocalidad;
	private NomCatCodigoPostalDTO nomCatCodigoPostal;
	private CatTipoAsenDTO catTipoAsen;
	private NomCatPaisesDTO nomCatPaises;
	private CatVialidadDTO catVialidad;
	/**
	 * Street numbers and their letter suffixes are Strings, so non-numeric text is kept exactly as
	 * given and nothing parses it.
	 */
	private String calle;
	private String noExt;
	private String noExtLetra;
	private String noInt;
	private String noIntLetra;
	private String nombreVialidad;
	private String nombreAsentamiento;
	private Integer nomCatPaisesId;
	private Integer nomCatEntidadesId;
	private Integer nomCatMunicipioId;
	private Integer nomCatLocalidadId;
	private Integer nomCatCodigoPostalId;
	private Integer catVialidadId;
	private Integer catTipoAsenId;
	private Integer status;
	private Date fechaRegistro;
	private String usuarioCve;
	private String cve;
	private Integer direccionId;
	/**
	 * These description strings are stored separately and are not read from the nested catalog
	 * objects, so they stay null unless set explicitly.
	 */
	private String descripcionEntidades;
	private String descripcionLocalidad;
	private String descripcionMunicipio;
	private String descripcionPais;
	private String descripcionPostal;
	/**
	 * nombreAsen is a separate field from nombreAsentamiento. The constructor sets only
	 * nombreAsentamiento, so nombreAsen stays null after construction.
	 */
	private String nombreAsen;

	/**
	 * Declaring the other constructor removes Java's implicit no-argument one. This empty
	 * constructor keeps new DireccionDTO() available for code that creates the object first and
	 * fills it by setters.
	 */
	public DireccionDTO() {
	}

	/**
	 * Parameter order differs from field order. It is calle and cve, then seven Integers
	 * (nomCatEntidadesId, nomCatMunicipioId, nomCatLocalidadId, nomCatCodigoPostalId,
	 * catTipoAsenId, nomCatPaisesId, catVialidadId), then six Strings (noExt, noExtLetra, noInt,
	 * noIntLetra, nombreVialidad, nombreAsentamiento). Because the seven ids share one type,
	 * swapping two still compiles: passing a municipio id in the third position stores it as
	 * nomCatEntidadesId.
	 */
	public DireccionDTO(String calle, String cve, Integer nomCatEntidadesId, Integer nomCatMunicipioId, Integer nomCatLocalidadId, Integer nomCatCodigoPostalId, Integer catTipoAsenId, Integer nomCatPaisesId, Integer catVialidadId, String noExt, String noExtLetra, String noInt, String noIntLetra, String nombreVialidad, String nombreAsentamiento) {
		this.calle = calle;
		this.cve = cve;
		this.nomCatEntidadesId = nomCatEntidadesId;
		this.nomCatMunicipioId = nomCatMunicipioId;
		this.nomCatLocalidadId = nomCatLocalidadId;
		this.nomCatCodigoPostalId = nomCatCodigoPostalId;
		this.catTipoAsenId = catTipoAsenId;
		this.nomCatPaisesId = nomCatPaisesId;
		this.catVialidadId = catVialidadId;
		this.noExt = noExt;
		this.noExtLetra = noExtLetra;
		this.noInt = noInt;
		this.noIntLetra = noIntLetra;
		this.nombreVialidad = nombreVialidad;
		this.nombreAsentamiento = nombreAsentamiento;
	}

	public NomCatEntidadesDTO getNomCatEntidades() {
		return nomCatEntidades;
	}
	public void setNomCatEntidades(NomCatEntidadesDTO nomCatEntidades) {
		this.nomCatEntidades = nomCatEntidades;
	}
	public NomCatMunicipioDTO getNomCatMunicipio() {
		return nomCatMunicipio;
	}
	public void setNomCatMunicipio(NomCatMunicipioDTO nomCatMunicipio) {
		this.nomCatMunicipio = nomCatMunicipio;
	}
	public NomCatLocalidadDTO getNomCatLocalidad() {
		return nomCatLocalidad;
	}
	public void setNomCatLocalidad(NomCatLocalidadDTO nomCatLocalidad) {
		this.nomCatLocalidad = nomCatLocalidad;
	}
	public NomCatCodigoPostalDTO getNomCatCodigoPostal() {
		return nomCatCodigoPostal;
	}
	public void setNomCatCodigoPostal(NomCatCodigoPostalDTO nomCatCodigoPostal) {
		this.nomCatCodigoPostal = nomCatCodigoPostal;
	}
	public CatTipoAsenDTO getCatTipoAsen() {
		return catTipoAsen;
	}
	public void setCatTipoAsen(CatTipoAsenDTO catTipoAsen) {
		this.catTipoAsen = catTipoAsen;
	}
	public NomCatPaisesDTO getNomCatPaises() {
		return nomCatPaises;
	}
	public void setNomCatPaises(NomCatPaisesDTO nomCatPaises) {
		this.nomCatPaises = nomCatPaises;
	}
	public CatVialidadDTO getCatVialidad() {
		return catVialidad;
	}
	public void setCatVialidad(CatVialidadDTO catVialidad) {
		this.catVialidad = catVialidad;
	}
	public String getCalle() {
		return calle;
	}
	public void setCalle(String calle) {
		this.calle = calle;
	}
	public String getNoExt() {
		return noExt;
	}
	public void setNoExt(String noExt) {
		this.noExt = noExt;
	}
	public String getNoExtLetra() {
		return noExtLetra;
	}
	public void setNoExtLetra(String noExtLetra) {
		this.noExtLetra = noExtLetra;
	}
	public String getNoInt() {
		return noInt;
	}
	public void setNoInt(String noInt) {
		this.noInt = noInt;
	}
	public String getNoIntLetra() {
		return noIntLetra;
	}
	public void setNoIntLetra(String noIntLetra) {
		this.noIntLetra = noIntLetra;
	}
	public String getNombreVialidad() {
		return nombreVialidad;
	}
	public void setNombreVialidad(String nombreVialidad) {
		this.nombreVialidad = nombreVialidad;
	}
	public String getNombreAsentamiento() {
		return nombreAsentamiento;
	}
	public void setNombreAsentamiento(String nombreAsentamiento) {
		this.nombreAsentamiento = nombreAsentamiento;
	}
	public Integer getNomCatPaisesId() {
		return nomCatPaisesId;
	}
	public void setNomCatPaisesId(Integer nomCatPaisesId) {
		this.nomCatPaisesId = nomCatPaisesId;
	}
	public Integer getNomCatEntidadesId() {
		return nomCatEntidadesId;
	}
	public void setNomCatEntidadesId(Integer nomCatEntidadesId) {
		this.nomCatEntidadesId = nomCatEntidadesId;
	}
	public Integer getNomCatMunicipioId() {
		return nomCatMunicipioId;
	}
	public void setNomCatMunicipioId(Integer nomCatMunicipioId) {
		this.nomCatMunicipioId = nomCatMunicipioId;
	}
	public Integer getNomCatLocalidadId() {
		return nomCatLocalidadId;
	}
	public void setNomCatLocalidadId(Integer nomCatLocalidadId) {
		this.nomCatLocalidadId = nomCatLocalidadId;
	}
	public Integer getNomCatCodigoPostalId() {
		return nomCatCodigoPostalId;
	}
	public void setNomCatCodigoPostalId(Integer nomCatCodigoPostalId) {
		this.nomCatCodigoPostalId = nomCatCodigoPostalId;
	}
	public Integer getCatVialidadId() {
		return catVialidadId;
	}
	public void setCatVialidadId(Integer catVialidadId) {
		this.catVialidadId = catVialidadId;
	}
	public Integer getCatTipoAsenId() {
		return catTipoAsenId;
	}
	public void setCatTipoAsenId(Integer catTipoAsenId) {
		this.catTipoAsenId = catTipoAsenId;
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
	/**
	 * direccionId is not a constructor argument, so an object built with the long constructor has
	 * a null id until setDireccionId is called.
	 */
	public Integer getDireccionId() {
		return direccionId;
	}
	public void setDireccionId(Integer direccionId) {
		this.direccionId = direccionId;
	}
	public String getDescripcionEntidades() {
		return descripcionEntidades;
	}
	public void setDescripcionEntidades(String descripcionEntidades) {
		this.descripcionEntidades = descripcionEntidades;
	}
	public String getDescripcionLocalidad() {
		return descripcionLocalidad;
	}
	public void setDescripcionLocalidad(String descripcionLocalidad) {
		this.descripcionLocalidad = descripcionLocalidad;
	}
	public String getDescripcionMunicipio() {
		return descripcionMunicipio;
	}
	public void setDescripcionMunicipio(String descripcionMunicipio) {
		this.descripcionMunicipio = descripcionMunicipio;
	}
	public String getDescripcionPais() {
		return descripcionPais;
	}
	public void setDescripcionPais(String descripcionPais) {
		this.descripcionPais = descripcionPais;
	}
	public String getDescripcionPostal() {
		return descripcionPostal;
	}
	public void setDescripcionPostal(String descripcionPostal) {
		this.descripcionPostal = descripcionPostal;
	}
	public String getNombreAsen() {
		return nombreAsen;
	}
	public void setNombreAsen(String nombreAsen) {
		this.nombreAsen = nombreAsen;
	}

}
