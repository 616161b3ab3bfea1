/*
 * Abstract mapped superclass that adds a nullable Long us_eliminacion column to what TE maps, for
 * entity subclasses to inherit into their own tables.
 */
package com.talvemex.his.admin.mdb.model.base;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

@MappedSuperclass
public abstract class TE_UE 
		extends TE 
		implements Serializable 
{
	private static final long serialVersionUID = 1L;

	@Column(name = "us_eliminacion")
	private Long us_eliminacion;
	
	public Long getUs_eliminacion() {
		return us_eliminacion;
	}
	
	public void setUs_eliminacion(Long us_eliminacion) {
		this.us_eliminacion = us_eliminacion;
	}
}
