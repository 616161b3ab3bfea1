package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

/**
 * One logged access per instance: user id, name, IP and creation time. It is a plain carrier; no
 * field is checked or required.
 */
public class CoreBitacoraAccesoDTO {
	
	private static final long serialVersionUID = 1L;
	
	private Integer usuarioAccesoId;
	private Integer userId;
	private Date ts_creacion;
	private String ip;
	/**
	 * Stored beside userId with no link between them. A caller that changes one must set the other
	 * too.
	 */
	private String usuarioNombre;
	
	
	
	/**
	 * @return the usuarioAccesoId
	 */
	public Integer getUsuarioAccesoId() {
		return usuarioAccesoId;
	}
	/**
	 * @param usuarioAccesoId the usuarioAccesoId to set
	 */
	public void setUsuarioAccesoId(Integer usuarioAccesoId) {
		this.usuarioAccesoId = usuarioAccesoId;
	}
	/**
	 * @return the userId
	 */
	public Integer getUserId() {
		return userId;
	}
	/**
	 * @param userId the userId to set
	 */
	public void setUserId(Integer userId) {
		this.userId = userId;
	}
	/**
	 * @return the ts_creacion
	 */
	public Date getTs_creacion() {
		return ts_creacion;
	}
	/**
	 * @param ts_creacion the ts_creacion to set
	 */
	public void setTs_creacion(Date ts_creacion) {
		this.ts_creacion = ts_creacion;
	}
	/**
	 * @return the ip
	 */
	public String getIp() {
		return ip;
	}
	/**
	 * @param ip the ip to set
	 */
	public void setIp(String ip) {
		this.ip = ip;
	}
	
	/**
	 * @return the usuarioNombre
	 */
	public String getUsuarioNombre() {
		return usuarioNombre;
	}
	/**
	 * @param usuarioNombre the usuarioNombre to set
	 */
	public void setUsuarioNombre(String usuarioNombre) {
		this.usuarioNombre = usuarioNombre;
	}
	
	

}
