/*
 * Holds one notification row as a getter and setter bean and can render part of it as a JSON
 * string through toJSON.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

/**
 * Esta clase define los atributos para el entity de COR_NOTIFICACIONES
 */
public class CoreNotificacionesDTO {

	private Integer notificacionId;
	private Integer gusFuncionId;
	private String cve;
	private String parametros;
	private Integer gusAccionId;
	private Date fechaRegistro;
	private String usuarioRegistro;

	public Integer getNotificacionId() {
		return notificacionId;
	}

	public void setNotificacionId(Integer notificacionId) {
		this.notificacionId = notificacionId;
	}

	public Integer getGusFuncionId() {
		return gusFuncionId;
	}

	public void setGusFuncionId(Integer gusFuncionId) {
		this.gusFuncionId = gusFuncionId;
	}

	public String getCve() {
		return cve;
	}

	public void setCve(String cve) {
		this.cve = cve;
	}

	public String getParametros() {
		return parametros;
	}

	public void setParametros(String parametros) {
		this.parametros = parametros;
	}

	public Integer getGusAccionId() {
		return gusAccionId;
	}

	public void setGusAccionId(Integer gusAccionId) {
		this.gusAccionId = gusAccionId;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	/**
	 * Builds the text by concatenation under the keys clave, parametros, accion and id, leaving
	 * out gusFuncionId, fechaRegistro and usuarioRegistro. cve goes between quotes as stored, and
	 * parametros is inserted raw, so it must already be JSON text. A null number prints as null,
	 * and a null cve as the quoted word null. Example: cve A1, parametros {"x":1}, gusAccionId 3
	 * and notificacionId 7 give {"clave":"A1","parametros":{"x":1},"accion":3, "id": 7}.
	 */
	public String toJSON() {
		return "{\"clave\":" + "\"" + this.cve + "\",\"parametros\":" + this.parametros + ",\"accion\":" + this.gusAccionId + ", \"id\": " + this.notificacionId + "}";
	}
}
