/*
 * Holds one catalogue row keyed by motivoAnulacionId, with a name, a description and a creation
 * Timestamp. The form DTOs here store only that id, in their own motivoAnulacionId field. The
 * Timestamp is mutable and returned as stored.
 */
package com.talvemex.his.mdb.ECE.dto;

import java.sql.Timestamp;

public class FormCatMotivoAnulacionDTO {

	private Integer motivoAnulacionId;
	private String nombre;
	private String descripcion;
	private Timestamp tsCreacion;

	public Integer getMotivoAnulacionId() {
		return motivoAnulacionId;
	}

	public void setMotivoAnulacionId(Integer motivoAnulacionId) {
		this.motivoAnulacionId = motivoAnulacionId;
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

	public Timestamp getTsCreacion() {
		return tsCreacion;
	}

	public void setTsCreacion(Timestamp tsCreacion) {
		this.tsCreacion = tsCreacion;
	}
}
