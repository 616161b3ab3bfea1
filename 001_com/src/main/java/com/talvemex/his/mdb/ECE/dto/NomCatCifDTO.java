/*
 * Plain bean holding one catalogue entry as an Integer idCif with descripcion and codigo Strings;
 * all three start null and pass through their accessors unchanged.
 */
package com.talvemex.his.mdb.ECE.dto;

public class NomCatCifDTO {

	private Integer idCif;
	private String descripcion;
	private String codigo;

	public Integer getIdCif() {
		return idCif;
	}

	public void setIdCif(Integer idCif) {
		this.idCif = idCif;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}
}
