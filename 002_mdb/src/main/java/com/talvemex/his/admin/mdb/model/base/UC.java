/*
 * Root mapped superclass holding only the us_creacion column; UCE builds on it, and subclass
 * entities inherit the column into their own tables.
 */
package com.talvemex.his.admin.mdb.model.base;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

@MappedSuperclass
public abstract class UC 
		implements Serializable 
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * nullable=false makes generated DDL declare the column NOT NULL.
	 */
	@Column(name="us_creacion",nullable=false) 
	private Long us_creacion;

	public Long getUs_creacion() {
		return us_creacion;
	}

	public void setUs_creacion(Long us_creacion) {
		this.us_creacion = us_creacion;
	}
}
