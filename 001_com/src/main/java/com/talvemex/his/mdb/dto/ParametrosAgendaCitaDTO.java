/*
 * Mutable bean with four nullable fields: three Integer ids and one Date, each set and read
 * without checks. fechaConsulta is kept as the caller's own Date object, so later changes to it
 * show through the getter.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class ParametrosAgendaCitaDTO {

	private Integer idServicioEspecialidad;
	private Integer idTipoConsulta;
	/**
	 * The setter stores the reference without copying it.
	 */
	private Date fechaConsulta;
	private Integer idTipoBusqueda;

	public Integer getIdServicioEspecialidad() {
		return idServicioEspecialidad;
	}

	public void setIdServicioEspecialidad(Integer idServicioEspecialidad) {
		this.idServicioEspecialidad = idServicioEspecialidad;
	}

	public Integer getIdTipoConsulta() {
		return idTipoConsulta;
	}

	public void setIdTipoConsulta(Integer idTipoConsulta) {
		this.idTipoConsulta = idTipoConsulta;
	}

	public Date getFechaConsulta() {
		return fechaConsulta;
	}

	public void setFechaConsulta(Date fechaConsulta) {
		this.fechaConsulta = fechaConsulta;
	}

	public Integer getIdTipoBusqueda() {
		return idTipoBusqueda;
	}

	public void setIdTipoBusqueda(Integer idTipoBusqueda) {
		this.idTipoBusqueda = idTipoBusqueda;
	}

}
