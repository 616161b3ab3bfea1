/*
 * Holds an id, a key, a name and two further integer ids as unchecked mutable properties, each
 * starting null.
 */
package com.talvemex.his.mdb.dto.adm;

public class NomCatTipoLenguaIndigenaDTO {

	/**
	 * PacPacienteDTO stores both a tipoLenguaIndigenaId and an instance of this class; setting one
	 * leaves the other as it was.
	 */
	private Integer tipoLenguaIndigenaId;
	private String cve;
	private String nombre;
	private Integer guiaId;
	private Integer idiomaAppId;

	public Integer getTipoLenguaIndigenaId() {
		return tipoLenguaIndigenaId;
	}
	public void setTipoLenguaIndigenaId(Integer tipoLenguaIndigenaId) {
		this.tipoLenguaIndigenaId = tipoLenguaIndigenaId;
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
