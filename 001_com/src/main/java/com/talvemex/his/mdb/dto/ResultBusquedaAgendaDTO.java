/*
 * Holds one schedule search result row: an id, a name, the medico text, a status, and start and
 * end values. All of these pass through plain getters and setters unchanged.
 */
package com.talvemex.his.mdb.dto;

public class ResultBusquedaAgendaDTO {

	private String status;
	private String medico;
	private Integer id;
	private String nombre;
	/**
	 * inicio and fin are Strings, not Dates. Their format is whatever the filler writes, and
	 * sorting them as text is only chronological if that format sorts that way.
	 */
	private String inicio;
	private String fin;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMedico() {
		return medico;
	}

	public void setMedico(String medico) {
		this.medico = medico;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getInicio() {
		return inicio;
	}

	public void setInicio(String inicio) {
		this.inicio = inicio;
	}

	public String getFin() {
		return fin;
	}

	public void setFin(String fin) {
		this.fin = fin;
	}

}
