/*
 * Holds one row with a registration Date and user, three ids and a String, through plain
 * getter/setter pairs. HspPerfilSignosVitalesDTO keeps instances of this class in a List. The
 * perfilSignosVitalesId here is never filled by that container.
 */
package com.talvemex.his.mdb.HSP.dto;

import java.util.Date;

public class HspSignosVitalesDTO {

	private Date fechaRegistro;
	private String usuarioRegistro;
	/**
	 * svId is a primitive int, unlike the Integer ids beside it. A new instance reports 0, not
	 * null, and passing a null Integer to setSvId throws NullPointerException when it is unboxed.
	 */
	private int svId;
	private Integer signosVitalesId;
	private Integer perfilSignosVitalesId;
	private String admSignosVitales;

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

	public int getSvId() {
		return svId;
	}

	public void setSvId(int svId) {
		this.svId = svId;
	}

	public Integer getSignosVitalesId() {
		return signosVitalesId;
	}

	public void setSignosVitalesId(Integer signosVitalesId) {
		this.signosVitalesId = signosVitalesId;
	}

	public Integer getPerfilSignosVitalesId() {
		return perfilSignosVitalesId;
	}

	public void setPerfilSignosVitalesId(Integer perfilSignosVitalesId) {
		this.perfilSignosVitalesId = perfilSignosVitalesId;
	}

	public String getAdmSignosVitales() {
		return admSignosVitales;
	}

	public void setAdmSignosVitales(String admSignosVitales) {
		this.admSignosVitales = admSignosVitales;
	}
}
