/*
 * Holds one entry tied to a defuncionId: cie10Id with its nombrecie10 and claveCie10 text, an
 * Integer principal, a causaDefuncionId, and the registration user and date. These are getter and
 * setter pairs with no logic, and CoreDefuncionDTO keeps a list of these entries in listaCausas.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.Date;

public class CoreCausaDefuncionDTO {

	private Integer defuncionId;
	private Integer cie10Id;
	private Date fechaRegistro;
	/**
	 * principal is an Integer, so the class limits it to no set of values and leaves it null when
	 * unset.
	 */
	private Integer principal;
	private String usuarioRegistro;
	private Integer causaDefuncionId;
	/**
	 * nombrecie10 and claveCie10 are not refreshed by setCie10Id and keep whatever text they were
	 * last given.
	 */
	private String nombrecie10;
	private String claveCie10;

	public Integer getDefuncionId() {
		return defuncionId;
	}

	public void setDefuncionId(Integer defuncionId) {
		this.defuncionId = defuncionId;
	}

	public Integer getCie10Id() {
		return cie10Id;
	}

	public void setCie10Id(Integer cie10Id) {
		this.cie10Id = cie10Id;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public Integer getPrincipal() {
		return principal;
	}

	public void setPrincipal(Integer principal) {
		this.principal = principal;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public Integer getCausaDefuncionId() {
		return causaDefuncionId;
	}

	public void setCausaDefuncionId(Integer causaDefuncionId) {
		this.causaDefuncionId = causaDefuncionId;
	}

	public String getNombrecie10() {
		return nombrecie10;
	}

	public void setNombrecie10(String nombrecie10) {
		this.nombrecie10 = nombrecie10;
	}

	public String getClaveCie10() {
		return claveCie10;
	}

	public void setClaveCie10(String claveCie10) {
		this.claveCie10 = claveCie10;
	}
}
