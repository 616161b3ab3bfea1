/*
 * A minimal bean holding a name and an Integer id. Both are null until set, and the class has no
 * logic beyond plain accessors.
 */
package com.talvemex.his.mdb.dto;

public class MenuDTO {

	private String nombre;
	private Integer id;

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

}
