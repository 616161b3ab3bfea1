/*
 * Holds one access-log row as a mutable bean: a fechaRegistro Date, an ip String and a userId
 * Integer, each with a getter and setter and null until set.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.Date;

public class CoreBitacoraAccesosDTO {

	private Date fechaRegistro;
	private String ip;
	private Integer userId;

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}
}
