/*
 * Holds one function record tied to an action id, with its name, description, status and function
 * key. It has no behaviour beyond plain getters and setters.
 */
package com.talvemex.his.mdb.dto;

public class SysFuncionesDTO {

	/**
	 * Has the same name and type as the field in SysAccionesDTO. Nothing here checks that a
	 * matching action exists.
	 */
	private Integer gusAccionId;
	private String nombre;
	private String descripcion;
	private Integer estatus;
	private String claveFuncion;
	private Integer gusFuncionId;

	public Integer getGusAccionId() {
		return gusAccionId;
	}

	public void setGusAccionId(Integer gusAccionId) {
		this.gusAccionId = gusAccionId;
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

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	public String getClaveFuncion() {
		return claveFuncion;
	}

	public void setClaveFuncion(String claveFuncion) {
		this.claveFuncion = claveFuncion;
	}

	public Integer getGusFuncionId() {
		return gusFuncionId;
	}

	public void setGusFuncionId(Integer gusFuncionId) {
		this.gusFuncionId = gusFuncionId;
	}

}
