package com.talvemex.his.admin.mdb.model.base;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Root mapped superclass that holds the deletion time stamp, column ts_eliminacion, null while
 * the row is not deleted.
 */
@MappedSuperclass
public abstract class TE 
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
