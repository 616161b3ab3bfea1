/*
 * Holds one link between a role and a function, together with registration details, as a mutable
 * bean. All eight fields start null, and no method checks that the ids refer to anything.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.Date;

public class FuncionesRolDTO {

	/**
	 * gusFuncionId, rolId and gusAccionId are independent Integer fields. The class does not
	 * require any of them to be set.
	 */
	private Integer gusFuncionId;
	private Integer rolId;
	private Integer funcionRolId;
	private Date fechaRegistro;
	/**
	 * Named usuarioRegistra, not usuarioRegistro as in the sibling classes. Under JavaBeans
	 * naming, its property name is therefore usuarioRegistra.
	 */
	private String usuarioRegistra;
	private String funcion;
	private String descripcion;
	private Integer gusAccionId;

	public Integer getGusFuncionId() {
		return gusFuncionId;
	}

	public void setGusFuncionId(Integer gusFuncionId) {
		this.gusFuncionId = gusFuncionId;
	}

	public Integer getRolId() {
		return rolId;
	}

	public void setRolId(Integer rolId) {
		this.rolId = rolId;
	}

	public Integer getFuncionRolId() {
		return funcionRolId;
	}

	public void setFuncionRolId(Integer funcionRolId) {
		this.funcionRolId = funcionRolId;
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

	public String getFuncion() {
		return funcion;
	}

	public void setFuncion(String funcion) {
		this.funcion = funcion;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	/**
	 * Returns null when never set, so unboxing into an int throws NullPointerException.
	 */
	public Integer getGusAccionId() {
		return gusAccionId;
	}

	public void setGusAccionId(Integer gusAccionId) {
		this.gusAccionId = gusAccionId;
	}
}
