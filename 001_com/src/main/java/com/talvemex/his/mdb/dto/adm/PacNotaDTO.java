/*
 * Holds one note's id, description text, registration Date and user, an Integer status and a
 * pacienteId as mutable properties with no checks; every field starts null.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class PacNotaDTO {

	private Integer notaId;
	private String descripcion;
	private Date fechaRegistro;
	private String usuarioRegistra;
	/**
	 * Boxed Integer, so an unset status reads as null rather than zero.
	 */
	private Integer status;
	/**
	 * Holds only the numeric id; nothing here loads or validates the matching person record.
	 */
	private Integer pacienteId;

	public Integer getNotaId() {
		return notaId;
	}
	public void setNotaId(Integer notaId) {
		this.notaId = notaId;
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
	public String getUsuarioRegistra() {
		return usuarioRegistra;
	}
	public void setUsuarioRegistra(String usuarioRegistra) {
		this.usuarioRegistra = usuarioRegistra;
	}
	public Integer getStatus() {
		return status;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public Integer getPacienteId() {
		return pacienteId;
	}
	public void setPacienteId(Integer pacienteId) {
		this.pacienteId = pacienteId;
	}

}
