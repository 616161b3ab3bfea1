/*
 * A mutable bean for one bitacora entry. It can be built empty or from five values at once, and
 * the remaining fields are then filled through setters.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class MonBitacoraDTO {

	private Integer modulo;
	private Integer accion;
	private String funcion;
	private String cadena;
	private String usuario;
	private Date fechaRegistro;
	private Integer actorId;
	private Integer bitacoraId;

	/**
	 * Declared explicitly because adding the five-argument constructor removes Java's implicit
	 * no-argument one. Without it, new MonBitacoraDTO() would not compile.
	 */
	public MonBitacoraDTO() {
	}

	/**
	 * The parameter order differs from the field order. For example, new MonBitacoraDTO(1, 2, "x",
	 * 5, "f") sets modulo=1, accion=2, cadena="x", actorId=5 and funcion="f", while usuario,
	 * fechaRegistro and bitacoraId stay null.
	 */
	public MonBitacoraDTO(Integer modulo, Integer accion, String cadena, Integer actorId, String funcion) {
		this.modulo = modulo;
		this.accion = accion;
		this.cadena = cadena;
		this.actorId = actorId;
		this.funcion = funcion;
	}

	public Integer getModulo() {
		return modulo;
	}

	public void setModulo(Integer modulo) {
		this.modulo = modulo;
	}

	public Integer getAccion() {
		return accion;
	}

	public void setAccion(Integer accion) {
		this.accion = accion;
	}

	public String getFuncion() {
		return funcion;
	}

	public void setFuncion(String funcion) {
		this.funcion = funcion;
	}

	public String getCadena() {
		return cadena;
	}

	public void setCadena(String cadena) {
		this.cadena = cadena;
	}

	public String getUsuario() {
		return usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public Integer getActorId() {
		return actorId;
	}

	public void setActorId(Integer actorId) {
		this.actorId = actorId;
	}

	public Integer getBitacoraId() {
		return bitacoraId;
	}

	public void setBitacoraId(Integer bitacoraId) {
		this.bitacoraId = bitacoraId;
	}

}
