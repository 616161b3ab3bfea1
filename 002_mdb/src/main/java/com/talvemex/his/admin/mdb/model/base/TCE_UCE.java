/*
 * Abstract JPA mapped superclass that adds the us_creacion and us_eliminacion columns to what TCE
 * maps. It has no table of its own, so each entity subclass carries both columns in its own table.
 */
package com.talvemex.his.admin.mdb.model.base;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

@MappedSuperclass
public abstract class TCE_UCE 
		extends TCE 
		implements Serializable 
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Declared not-null in the mapping, unlike us_eliminacion, so schema generation makes this
	 * column NOT NULL.
	 */
	@Basic
    @Column(name = "us_creacion", nullable = false)
	private Long us_creacion;
	
	@Basic
	@Column(name = "us_eliminacion")
	private Long us_eliminacion;

	public Long getUs_creacion() {
		return us_creacion;
	}

	public void setUs_creacion(Long us_creacion) {
		this.us_creacion = us_creacion;
	}

	public Long getUs_eliminacion() {
		return us_eliminacion;
	}

	public void setUs_eliminacion(Long us_eliminacion) {
		this.us_eliminacion = us_eliminacion;
	}
}
