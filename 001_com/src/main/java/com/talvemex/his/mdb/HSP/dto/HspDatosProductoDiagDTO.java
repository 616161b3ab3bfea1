/*
 * Holds one row made of three Integer ids, a String, and a registration Date and user, through
 * plain getter/setter pairs. HspDatosProductoDTO keeps instances of this class in a List. The
 * datosProductoId here is a separate Integer that the containing object never fills in.
 */
package com.talvemex.his.mdb.HSP.dto;

import java.util.Date;

public class HspDatosProductoDiagDTO {

	private Date fechaRegistro;
	private String usuarioRegistro;
	private Integer cie10Id;
	private Integer datosProductoDiagId;
	private Integer datosProductoId;
	/**
	 * The field and its accessors are spelled nomdreCatCie10, so property-based mappings must use
	 * that exact name. The String is stored apart from cie10Id and is never derived from it.
	 */
	private String nomdreCatCie10;

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public Integer getCie10Id() {
		return cie10Id;
	}

	public void setCie10Id(Integer cie10Id) {
		this.cie10Id = cie10Id;
	}

	public Integer getDatosProductoDiagId() {
		return datosProductoDiagId;
	}

	public void setDatosProductoDiagId(Integer datosProductoDiagId) {
		this.datosProductoDiagId = datosProductoDiagId;
	}

	public Integer getDatosProductoId() {
		return datosProductoId;
	}

	public void setDatosProductoId(Integer datosProductoId) {
		this.datosProductoId = datosProductoId;
	}

	public String getNomdreCatCie10() {
		return nomdreCatCie10;
	}

	public void setNomdreCatCie10(String nomdreCatCie10) {
		this.nomdreCatCie10 = nomdreCatCie10;
	}
}
