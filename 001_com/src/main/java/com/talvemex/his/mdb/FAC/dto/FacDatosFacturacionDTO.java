/*
 * Carries one set of values with an aseguradora id and type, a name, an rfc, address parts and an
 * importe, as a plain mutable bean. FacEventosDTO keeps a List of these in its pagadores field.
 * Only String, Integer and Float are used, so the class has no imports, and it neither validates
 * nor formats any value.
 */
package com.talvemex.his.mdb.FAC.dto;

public class FacDatosFacturacionDTO {

	private Integer aseguradoraId;
	private String nombrePagador;
	private Integer tipoAseguradoraId;
	private String tipoAseguradora;
	/**
	 * Stored exactly as given: no trimming, case change, length or format check happens here.
	 */
	private String rfc;
	private String calle;
	/**
	 * Kept as a String, so values such as "12-B" fit.
	 */
	private String noExt;
	private String noInt;
	private String colonia;
	private String municipio;
	private String entidad;
	/**
	 * As a String, a leading zero is kept: "01234" stays "01234", whereas an Integer would hold
	 * 1234.
	 */
	private String codigoPostal;
	/**
	 * Float holds about 7 significant digits, so sums drift: 16777216f + 1f evaluates to
	 * 16777216f, which matters when adding the importe of several pagadores.
	 */
	private Float importe;

	public Integer getAseguradoraId() {
		return aseguradoraId;
	}

	public void setAseguradoraId(Integer aseguradoraId) {
		this.aseguradoraId = aseguradoraId;
	}

	public String getNombrePagador() {
		return nombrePagador;
	}

	public void setNombrePagador(String nombrePagador) {
		this.nombrePagador = nombrePagador;
	}

	public Integer getTipoAseguradoraId() {
		return tipoAseguradoraId;
	}

	public void setTipoAseguradoraId(Integer tipoAseguradoraId) {
		this.tipoAseguradoraId = tipoAseguradoraId;
	}

	public String getTipoAseguradora() {
		return tipoAseguradora;
	}

	public void setTipoAseguradora(String tipoAseguradora) {
		this.tipoAseguradora = tipoAseguradora;
	}

	public String getRfc() {
		return rfc;
	}

	public void setRfc(String rfc) {
		this.rfc = rfc;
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

	public String getNoInt() {
		return noInt;
	}

	public void setNoInt(String noInt) {
		this.noInt = noInt;
	}

	public String getColonia() {
		return colonia;
	}

	public void setColonia(String colonia) {
		this.colonia = colonia;
	}

	public String getMunicipio() {
		return municipio;
	}

	public void setMunicipio(String municipio) {
		this.municipio = municipio;
	}

	public String getEntidad() {
		return entidad;
	}

	public void setEntidad(String entidad) {
		this.entidad = entidad;
	}

	public String getCodigoPostal() {
		return codigoPostal;
	}

	public void setCodigoPostal(String codigoPostal) {
		this.codigoPostal = codigoPostal;
	}

	public Float getImporte() {
		return importe;
	}

	public void setImporte(Float importe) {
		this.importe = importe;
	}
}
