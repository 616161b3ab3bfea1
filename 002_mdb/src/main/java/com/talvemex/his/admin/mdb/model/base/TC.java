package com.talvemex.his.admin.mdb.model.base;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Root mapped superclass that holds the creation time stamp, column ts_creacion, beside UC's
 * us_creacion.
 */
@MappedSuperclass
public abstract class TC 
		implements Serializable 
{
	private static final long serialVersionUID = 1L;
	
	@Column(name = "ts_creacion")
	@Temporal(TemporalType.TIMESTAMP)
	private Date ts_creacion;

	public Date getTs_creacion() {
		return ts_creacion;
	}

	public void setTs_creacion(Date ts_creacion) {
		this.ts_creacion = ts_creacion;
	}
}
