/*
 * Describes one stored file: the hospital and patient it belongs to as strings, the module, the
 * file name and extension, and who created and annulled it and when. Each accessor reads or writes
 * one field directly. Both annulment fields stay null until set, and the class does not keep them
 * consistent with each other.
 */
package com.talvemex.his.mdb.dto;

import java.sql.Timestamp;

public class RutasArchivoDTO {
	
	private Integer rutasArchivoId;
	private String hospital;
	private String paciente;
	private String modulo;
	private String archivo;
	/**
	 * The extension is kept apart from archivo, so it is up to the code that builds a full file
	 * name to join the two.
	 */
	private String extencion;
	/**
	 * java.sql.Timestamp is used here instead of java.util.Date; it extends Date and adds
	 * nanosecond precision, which is why its equals differs from Date's.
	 */
	private Timestamp fechaRegistro;
	private String usuarioRegistro;
	/**
	 * Either annulment field can be set without the other, so checking only fechaAnulacion may
	 * miss a record that has just usuarioAnulacion.
	 */
	private Timestamp fechaAnulacion;
	private String usuarioAnulacion;
	
	public Integer getRutasArchivoId() {
		return rutasArchivoId;
	}
	public void setRutasArchivoId(Integer rutasArchivoId) {
		this.rutasArchivoId = rutasArchivoId;
	}
	public String getHospital() {
		return hospital;
	}
	public void setHospital(String hospital) {
		this.hospital = hospital;
	}
	public String getPaciente() {
		return paciente;
	}
	public void setPaciente(String paciente) {
		this.paciente = paciente;
	}
	public String getModulo() {
		return modulo;
	}
	public void setModulo(String modulo) {
		this.modulo = modulo;
	}
	public String getArchivo() {
		return archivo;
	}
	public void setArchivo(String archivo) {
		this.archivo = archivo;
	}
	public String getExtencion() {
		return extencion;
	}
	public void setExtencion(String extencion) {
		this.extencion = extencion;
	}
	public Timestamp getFechaRegistro() {
		return fechaRegistro;
	}
	public void setFechaRegistro(Timestamp fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}
	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}
	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}
	public Timestamp getFechaAnulacion() {
		return fechaAnulacion;
	}
	public void setFechaAnulacion(Timestamp fechaAnulacion) {
		this.fechaAnulacion = fechaAnulacion;
	}
	public String getUsuarioAnulacion() {
		return usuarioAnulacion;
	}
	public void setUsuarioAnulacion(String usuarioAnulacion) {
		this.usuarioAnulacion = usuarioAnulacion;
	}

}
