/*
 * Holds one catalogue row keyed by toxicologiaId, with a code, a soc string, a name, a definition
 * and five separate grade texts. All fields are plain references that stay null until set, and the
 * setters store whatever they receive.
 */
package com.talvemex.his.mdb.ECE.dto;

public class CoreToxicologiaDTO {

	private Integer toxicologiaId;
	private String codigo;
	private String soc;
	private String nombre;
	/**
	 * The five grades are separate fields rather than an array, so getGrado_1 through getGrado_5
	 * map to them by position. Adding a grade means adding a new field and its accessors.
	 */
	private String grado_1;
	private String grado_2;
	private String grado_3;
	private String grado_4;
	private String grado_5;
	private String definicion;

	public Integer getToxicologiaId() {
		return toxicologiaId;
	}

	public void setToxicologiaId(Integer toxicologiaId) {
		this.toxicologiaId = toxicologiaId;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getSoc() {
		return soc;
	}

	public void setSoc(String soc) {
		this.soc = soc;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getGrado_1() {
		return grado_1;
	}

	public void setGrado_1(String grado_1) {
		this.grado_1 = grado_1;
	}

	public String getGrado_2() {
		return grado_2;
	}

	public void setGrado_2(String grado_2) {
		this.grado_2 = grado_2;
	}

	public String getGrado_3() {
		return grado_3;
	}

	public void setGrado_3(String grado_3) {
		this.grado_3 = grado_3;
	}

	public String getGrado_4() {
		return grado_4;
	}

	public void setGrado_4(String grado_4) {
		this.grado_4 = grado_4;
	}

	public String getGrado_5() {
		return grado_5;
	}

	public void setGrado_5(String grado_5) {
		this.grado_5 = grado_5;
	}

	public String getDefinicion() {
		return definicion;
	}

	public void setDefinicion(String definicion) {
		this.definicion = definicion;
	}
}
