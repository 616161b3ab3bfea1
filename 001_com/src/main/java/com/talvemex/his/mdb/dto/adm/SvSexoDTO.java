/*
 * Holds one svSexo record: its key, nomSexoId with its name, svId, and a pair of Float bounds,
 * with plain getters and setters that store and return values unchanged.
 */
package com.talvemex.his.mdb.dto.adm;

public class SvSexoDTO {

	private Integer svSexoId;
	private Integer nomSexoId;
	private Integer svId;
	/**
	 * valorMax and valorMin are Float wrappers, so either may be null, and this class enforces no
	 * relation between them.
	 */
	private Float valorMax;
	private Float valorMin;
	private String nomSexoNombre;

	public Integer getSvSexoId() {
		return svSexoId;
	}
	public void setSvSexoId(Integer svSexoId) {
		this.svSexoId = svSexoId;
	}
	public Integer getNomSexoId() {
		return nomSexoId;
	}
	public void setNomSexoId(Integer nomSexoId) {
		this.nomSexoId = nomSexoId;
	}
	public Integer getSvId() {
		return svId;
	}
	public void setSvId(Integer svId) {
		this.svId = svId;
	}
	public Float getValorMax() {
		return valorMax;
	}
	public void setValorMax(Float valorMax) {
		this.valorMax = valorMax;
	}
	public Float getValorMin() {
		return valorMin;
	}
	public void setValorMin(Float valorMin) {
		this.valorMin = valorMin;
	}
	public String getNomSexoNombre() {
		return nomSexoNombre;
	}
	public void setNomSexoNombre(String nomSexoNombre) {
		this.nomSexoNombre = nomSexoNombre;
	}

}
