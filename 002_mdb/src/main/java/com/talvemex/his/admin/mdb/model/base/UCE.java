/*
 * Extends UC with a nullable us_eliminacion column, so an entity inheriting from it gets both
 * columns, with us_creacion required and us_eliminacion optional.
 */
package com.talvemex.his.admin.mdb.model.base;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

@MappedSuperclass
public abstract class UCE
		extends UC 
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
