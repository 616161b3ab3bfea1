/*
 * Holds one specialised service entry with its centre, service area and basic service ids plus a
 * description. All are passed through unchanged by getters and setters.
 */
package com.talvemex.his.mdb.dto;

public class ServicioEspecialidadDTO {

	/**
	 * The three parent ids and idServicioEspecializado are independent Integers. This class does
	 * not check that they belong together, and any of them may be null.
	 */
	private Integer idCentro;
	private Integer idAreaServicio;
	private Integer idServicioBasico;
	private String descripcion;
	private Integer idServicioEspecializado;

	public Integer getIdCentro() {
		return idCentro;
	}

	public void setIdCentro(Integer idCentro) {
		this.idCentro = idCentro;
	}

	public Integer getIdAreaServicio() {
		return idAreaServicio;
	}

	public void setIdAreaServicio(Integer idAreaServicio) {
		this.idAreaServicio = idAreaServicio;
	}

	public Integer getIdServicioBasico() {
		return idServicioBasico;
	}

	public void setIdServicioBasico(Integer idServicioBasico) {
		this.idServicioBasico = idServicioBasico;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public Integer getIdServicioEspecializado() {
		return idServicioEspecializado;
	}

	public void setIdServicioEspecializado(Integer idServicioEspecializado) {
		this.idServicioEspecializado = idServicioEspecializado;
	}

}
