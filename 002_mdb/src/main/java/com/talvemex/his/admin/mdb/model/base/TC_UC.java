/*
 * Abstract mapped superclass that adds the us_creacion column to what TC maps, for subclass
 * entities to store in their own tables.
 */
package com.talvemex.his.admin.mdb.model.base;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

@MappedSuperclass
public abstract class TC_UC 
		extends TC 
		implements Serializable 
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Left nullable here, unlike UC and TCE_UCE.
	 */
	@Column(name = "us_creacion")
	private Long us_creacion;

	public Long getUs_creacion() {
		return us_creacion;
	}

	public void setUs_creacion(Long us_creacion) {
		this.us_creacion = us_creacion;
	}
}
