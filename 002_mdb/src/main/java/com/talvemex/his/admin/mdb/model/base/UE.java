/*
 * Standalone mapped superclass, not built on UC, that carries only the us_eliminacion column.
 */
package com.talvemex.his.admin.mdb.model.base;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

@MappedSuperclass
public abstract class UE 
		implements Serializable 
{
	private static final long serialVersionUID = 1L;

	/**
	 * The Java attribute is usuario_eliminacion, so JPQL and the accessors use that name even
	 * though the column is us_eliminacion, as in UCE.
	 */
	@Column(name = "us_eliminacion")
	private Long usuario_eliminacion; 

	public Long getUsuario_eliminacion() {
		return usuario_eliminacion;
	}

	public void setUsuario_eliminacion(Long usuario_eliminacion) {
		this.usuario_eliminacion = usuario_eliminacion;
	}
}
