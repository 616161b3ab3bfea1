/*
 * Plain mutable bean holding one hospital's identity and contact data for a report. It has
 * hospitalId, long and short names, a street address split into calle and interior and exterior
 * numbers each with a separate letter field, the place hierarchy from localidad up to pais, and
 * codigoPostal, correo, telefono, clues and licenciaSanitaria. Every value except hospitalId is a
 * String, and no accessor formats, joins or validates anything.
 */
package com.talvemex.his.mdb.Core.dto;

public class ReporteDatosHospitalDTO {

	/**
	 * hospitalId is the only numeric field and is null until set.
	 */
	private Integer hospitalId;
	private String nombre;
	private String nombreCorto;
	private String calle;
	/**
	 * Numbers and their letters are separate strings, so an address such as 12 B arrives as
	 * numeroExterior "12" and numeroExteriorLetra "B". Joining them for display is the caller's
	 * job.
	 */
	private String numeroInterior;
	private String numeroInteriorLetra;
	private String numeroExterior;
	private String numeroExteriorLetra;
	private String correo;
	private String clues;
	/**
	 * localidad, municipio, asentamiento, estado and pais are stored as names, not ids, so no
	 * catalogue lookup is implied.
	 */
	private String localidad;
	private String municipio;
	private String asentamiento;
	private String estado;
	private String pais;
	/**
	 * codigoPostal and telefono are text, so leading zeros survive, and no length or digit check
	 * is made.
	 */
	private String codigoPostal;
	private String licenciaSanitaria;
	private String telefono;

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getNombreCorto() {
		return nombreCorto;
	}

	public void setNombreCorto(String nombreCorto) {
		this.nombreCorto = nombreCorto;
	}

	public String getCalle() {
		return calle;
	}

	public void setCalle(String calle) {
		this.calle = calle;
	}

	public String getNumeroInterior() {
		return numeroInterior;
	}

	public void setNumeroInterior(String numeroInterior) {
		this.numeroInterior = numeroInterior;
	}

	public String getNumeroInteriorLetra() {
		return numeroInteriorLetra;
	}

	public void setNumeroInteriorLetra(String numeroInteriorLetra) {
		this.numeroInteriorLetra = numeroInteriorLetra;
	}

	public String getNumeroExterior() {
		return numeroExterior;
	}

	public void setNumeroExterior(String numeroExterior) {
		this.numeroExterior = numeroExterior;
	}

	public String getNumeroExteriorLetra() {
		return numeroExteriorLetra;
	}

	public void setNumeroExteriorLetra(String numeroExteriorLetra) {
		this.numeroExteriorLetra = numeroExteriorLetra;
	}

	public String getCorreo() {
		return correo;
	}

	public void setCorreo(String correo) {
		this.correo = correo;
	}

	public String getClues() {
		return clues;
	}

	public void setClues(String clues) {
		this.clues = clues;
	}

	public String getLocalidad() {
		return localidad;
	}

	public void setLocalidad(String localidad) {
		this.localidad = localidad;
	}

	public String getMunicipio() {
		return municipio;
	}

	public void setMunicipio(String municipio) {
		this.municipio = municipio;
	}

	public String getAsentamiento() {
		return asentamiento;
	}

	public void setAsentamiento(String asentamiento) {
		this.asentamiento = asentamiento;
	}

	public String getEstado() {
		return estado;
	}

	public void setEstado(String estado) {
		this.estado = estado;
	}

	public String getPais() {
		return pais;
	}

	public void setPais(String pais) {
		this.pais = pais;
	}

	public String getCodigoPostal() {
		return codigoPostal;
	}

	public void setCodigoPostal(String codigoPostal) {
		this.codigoPostal = codigoPostal;
	}

	public String getLicenciaSanitaria() {
		return licenciaSanitaria;
	}

	public void setLicenciaSanitaria(String licenciaSanitaria) {
		this.licenciaSanitaria = licenciaSanitaria;
	}

	public String getTelefono() {
		return telefono;
	}

	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}
}
