/*
 * Holds one catalog entry keyed by an Integer id and three code strings (cveEnt, cveMun, cveLoc).
 * It also has a description, default indicator, status, user code and registration date. There is
 * no nombre field, and every accessor is a direct field read or write.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class NomCatLocalidadDTO {

	private Integer catLocalidadId;
	/**
	 * The three codes are Strings, so a value such as "01" keeps its leading zero, which an
	 * Integer field would drop.
	 */
	private String cveEnt;
	private String cveMun;
	private String cveLoc;
	private String descripcion;
	/**
	 * A nullable Integer, so callers must handle null before unboxing.
	 */
	private Integer indicaDefault;
	private Integer status;
	private String usuarioCve;
	private Date fechaRegistro;

	public Integer getCatLocalidadId() {
		return catLocalidadId;
	}
	public void setCatLocalidadId(Integer catLocalidadId) {
		this.catLocalidadId = catLocalidadId;
	}
	public String getCveEnt() {
		return cveEnt;
	}
	public void setCveEnt(String cveEnt) {
		this.cveEnt = cveEnt;
	}
	public String getCveMun() {
		return cveMun;
	}
	public void setCveMun(String cveMun) {
		this.cveMun = cveMun;
	}
	public String getCveLoc() {
		return cveLoc;
	}
	public void setCveLoc(String cveLoc) {
		this.cveLoc = cveLoc;
	}
	public String getDescripcion() {
		return descripcion;
	}
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
	public Integer getIndicaDefault() {
		return indicaDefault;
	}
	public void setIndicaDefault(Integer indicaDefault) {
		this.indicaDefault = indicaDefault;
	}
	public Integer getStatus() {
		return status;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public String getUsuarioCve() {
		return usuarioCve;
	}
	public void setUsuarioCve(String usuarioCve) {
		this.usuarioCve = usuarioCve;
	}
	/**
	 * The stored Date is the caller's own object, not a copy.
	 */
	public Date getFechaRegistro() {
		return fechaRegistro;
	}
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

}
