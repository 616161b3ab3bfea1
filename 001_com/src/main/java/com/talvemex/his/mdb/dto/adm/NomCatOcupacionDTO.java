/*
 * Carries one catalog entry with nine fields: an id, code, name, description, a default value,
 * estatus, registration date, registering user and idiomaAppId. Accessors are plain reads and
 * writes, and their names follow each field's exact spelling.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class NomCatOcupacionDTO {

	private Integer ocupacionId;
	private String cve;
	private String nombre;
	private String descripcion;
	/**
	 * The accessor names are built from this spelling, getValorDefualt and setValorDefualt, so
	 * code looking for getValorDefault finds nothing.
	 */
	private Integer valorDefualt;
	private Integer estatus;
	/**
	 * This name is all lowercase after "fecha", so introspection yields property "fecharegistro".
	 * Case-sensitive code keyed on "fechaRegistro" will not match it.
	 */
	private Date fecharegistro;
	private String usuarioRegistra;
	private Integer idiomaAppId;

	public Integer getOcupacionId() {
		return ocupacionId;
	}
	public void setOcupacionId(Integer ocupacionId) {
		this.ocupacionId = ocupacionId;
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
	public Integer getValorDefualt() {
		return valorDefualt;
	}
	public void setValorDefualt(Integer valorDefualt) {
		this.valorDefualt = valorDefualt;
	}
	public Integer getEstatus() {
		return estatus;
	}
	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}
	public Date getFecharegistro() {
		return fecharegistro;
	}
	/**
	 * The Date object is stored without copying and shared with the caller.
	 */
	public void setFecharegistro(Date fecharegistro) {
		this.fecharegistro = fecharegistro;
	}
	public String getUsuarioRegistra() {
		return usuarioRegistra;
	}
	public void setUsuarioRegistra(String usuarioRegistra) {
		this.usuarioRegistra = usuarioRegistra;
	}
	public Integer getIdiomaAppId() {
		return idiomaAppId;
	}
	public void setIdiomaAppId(Integer idiomaAppId) {
		this.idiomaAppId = idiomaAppId;
	}

}
