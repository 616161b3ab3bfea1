/*
 * Mutable bean holding a codigo, its descripcion and a fechaRegistro, with plain get/set pairs and
 * no checks; the Date is shared by reference with the caller.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class DiagnosticoDiscapacidadDTO {

	private String codigo;
	private String descripcion;
	private Date fechaRegistro;

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

}
