/*
 * Holds a small catalog entry of five fields: an Integer id, a code, a name, guiaId and
 * idiomaAppId. Unlike most sibling DTOs it has no registration date, user or status.
 */
package com.talvemex.his.mdb.dto.adm;

public class NomCatEstadoCivilDTO {

	private Integer estadoCivilId;
	private String cve;
	private String nombre;
	/**
	 * Both Integer ids are stored as given, with no check and no link to any other object.
	 */
	private Integer guiaId;
	private Integer idiomaAppId;

	public Integer getEstadoCivilId() {
		return estadoCivilId;
	}
	public void setEstadoCivilId(Integer estadoCivilId) {
		this.estadoCivilId = estadoCivilId;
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
