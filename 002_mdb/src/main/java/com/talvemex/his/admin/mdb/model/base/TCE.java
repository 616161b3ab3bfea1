package com.talvemex.his.admin.mdb.model.base;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Adds the deletion time stamp ts_eliminacion (nullable) to TC's ts_creacion, as UCE does for the
 * users.
 */
@MappedSuperclass
public abstract class TCE 
		extends TC 
		implements Serializable 
{
	private static final long serialVersionUID = 1L;

	@Column(name = "ts_eliminacion")
	@Temporal(TemporalType.TIMESTAMP)
	private Date ts_eliminacion;

	public Date getTs_eliminacion() {
		return ts_eliminacion;
	}

	public void setTs_eliminacion(Date ts_eliminacion) {
		this.ts_eliminacion = ts_eliminacion;
	}
}
