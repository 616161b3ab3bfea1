/*
 * Carries one record's id, key, name, description and two further integer ids as mutable
 * properties. It has the same field shape as NomCatTipoLenguaIndigenaDTO plus descripcion, and no
 * setter checks or converts its input.
 */
package com.talvemex.his.mdb.dto.adm;

public class NomCatTipoDerechohabienciaDTO {

	private Integer tipoDerechohabienciaId;
	private String cve;
	private String nombre;
	private String descripcion;
	/**
	 * guiaId and idiomaAppId also appear with the same Integer type in NomCatSinoDTO and
	 * NomCatTipoLenguaIndigenaDTO; this class ties them to nothing else.
	 */
	private Integer guiaId;
	private Integer idiomaAppId;

	public Integer getTipoDerechohabienciaId() {
		return tipoDerechohabienciaId;
	}
	public void setTipoDerechohabienciaId(Integer tipoDerechohabienciaId) {
		this.tipoDerechohabienciaId = tipoDerechohabienciaId;
	}
	public String getCve() {
		return cve;
	}
	public void setCve(String cve) {
		this.cve = cve;
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public String getDescripcion() {
		return descripcion;
	}
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
	public Integer getGuiaId() {
		return guiaId;
	}
	public void setGuiaId(Integer guiaId) {
		this.guiaId = guiaId;
	}
	public Integer getIdiomaAppId() {
		return idiomaAppId;
	}
	public void setIdiomaAppId(Integer idiomaAppId) {
		this.idiomaAppId = idiomaAppId;
	}

}
