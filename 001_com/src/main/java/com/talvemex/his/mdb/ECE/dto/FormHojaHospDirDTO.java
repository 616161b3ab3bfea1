/*
 * Holds eighteen values, mostly pairs of an Integer id and a String text such as municipioId and
 * municipio, behind getter and setter pairs with no logic. Neither half of a pair is derived from
 * the other, so a caller must set both for them to agree.
 */
package com.talvemex.his.mdb.ECE.dto;

/**
 * equals is inherited from Object, so two instances with the same values compare unequal.
 */
public class FormHojaHospDirDTO {

	/**
	 * Every field starts null, the Integer ids included; unboxing an unset id such as getPaisId()
	 * into an int throws NullPointerException.
	 */
	private Integer direccionId;
	private String nombreVialidad;
	/**
	 * noExt and noInt are Strings, so text beside the digits, such as "12-B", is kept as given.
	 */
	private String noExt;
	private String noInt;
	private String nombreAsentamiento;
	private Integer tipoAsentamientoId;
	private String tipoAsentamiento;
	/**
	 * codigoPostalId and codigoPostal are separate fields; setting one leaves the other unchanged,
	 * and the String keeps leading zeros such as "01000".
	 */
	private Integer codigoPostalId;
	private String codigoPostal;
	private Integer localidadId;
	private String localidad;
	private Integer municipioId;
	private String municipio;
	private Integer entidadId;
	private String entidad;
	private Integer paisId;
	private String pais;
	/**
	 * A String, so any spaces, dashes or a leading plus sign in the number are stored as passed.
	 */
	private String telefono;

	public Integer getDireccionId() {
		return direccionId;
	}

	public void setDireccionId(Integer direccionId) {
		this.direccionId = direccionId;
	}

	public String getNombreVialidad() {
		return nombreVialidad;
	}

	public void setNombreVialidad(String nombreVialidad) {
		this.nombreVialidad = nombreVialidad;
	}

	public String getNoExt() {
		return noExt;
	}

	public void setNoExt(String noExt) {
		this.noExt = noExt;
	}

	public String getNoInt() {
		return noInt;
	}

	public void setNoInt(String noInt) {
		this.noInt = noInt;
	}

	public String getNombreAsentamiento() {
		return nombreAsentamiento;
	}

	public void setNombreAsentamiento(String nombreAsentamiento) {
		this.nombreAsentamiento = nombreAsentamiento;
	}

	public Integer getTipoAsentamientoId() {
		return tipoAsentamientoId;
	}

	public void setTipoAsentamientoId(Integer tipoAsentamientoId) {
		this.tipoAsentamientoId = tipoAsentamientoId;
	}

	public String getTipoAsentamiento() {
		return tipoAsentamiento;
	}

	public void setTipoAsentamiento(String tipoAsentamiento) {
		this.tipoAsentamiento = tipoAsentamiento;
	}

	public Integer getCodigoPostalId() {
		return codigoPostalId;
	}

	public void setCodigoPostalId(Integer codigoPostalId) {
		this.codigoPostalId = codigoPostalId;
	}

	public String getCodigoPostal() {
		return codigoPostal;
	}

	public void setCodigoPostal(String codigoPostal) {
		this.codigoPostal = codigoPostal;
	}

	public Integer getLocalidadId() {
		return localidadId;
	}

	public void setLocalidadId(Integer localidadId) {
		this.localidadId = localidadId;
	}

	public String getLocalidad() {
		return localidad;
	}

	public void setLocalidad(String localidad) {
		this.localidad = localidad;
	}

	public Integer getMunicipioId() {
		return municipioId;
	}

	public void setMunicipioId(Integer municipioId) {
		this.municipioId = municipioId;
	}

	public String getMunicipio() {
		return municipio;
	}

	public void setMunicipio(String municipio) {
		this.municipio = municipio;
	}

	public Integer getEntidadId() {
		return entidadId;
	}

	public void setEntidadId(Integer entidadId) {
		this.entidadId = entidadId;
	}

	public String getEntidad() {
		return entidad;
	}

	public void setEntidad(String entidad) {
		this.entidad = entidad;
	}

	public Integer getPaisId() {
		return paisId;
	}

	public void setPaisId(Integer paisId) {
		this.paisId = paisId;
	}

	public String getPais() {
		return pais;
	}

	public void setPais(String pais) {
		this.pais = pais;
	}

	public String getTelefono() {
		return telefono;
	}

	/**
	 * No format or length check; null is accepted and stored.
	 */
	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}
}
