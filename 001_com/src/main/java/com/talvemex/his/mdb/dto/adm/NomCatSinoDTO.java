/*
 * Carries an id, a key, a display name and two further integer ids, all unchecked and initially
 * null. PacPacienteDTO uses this one type for four separate fields, so each of those fields can
 * hold a full row beside its matching bare id.
 */
package com.talvemex.his.mdb.dto.adm;

public class NomCatSinoDTO {

	private Integer sinoId;
	private String cve;
	private String nombre;
	private Integer guiaId;
	private Integer idiomaAppId;

	public Integer getSinoId() {
		return sinoId;
	}
	public void setSinoId(Integer sinoId) {
		this.sinoId = sinoId;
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
