/*
 * Describes a location through five id-and-name pairs: unidadServicio, unidadMedica,
 * unidadTratamiento, sala and unidadEnfermeria. Every pair is filled independently and nothing
 * checks that the pairs agree with one another.
 */
package com.talvemex.his.mdb.dto.adm;

public class ubicacionCajaDTO {

	/**
	 * Each Integer id has a String twin holding its name; setting an id does not update the name,
	 * so id 4 paired with another unit's name is possible.
	 */
	private Integer unidadServicioId;
	private String unidadServicio;
	private Integer unidadMedicaId;
	private String unidadMedica;
	private Integer unidadTratamientoId;
	private String unidadTratamiento;
	/**
	 * Fields default to null; a caller that fills only some pairs leaves the rest null, so readers
	 * must null-check each one.
	 */
	private Integer salaId;
	private String sala;
	private Integer unidadEnfermeriaId;
	private String unidadEnfermeria;

	public Integer getUnidadServicioId() {
		return unidadServicioId;
	}
	public void setUnidadServicioId(Integer unidadServicioId) {
		this.unidadServicioId = unidadServicioId;
	}
	public String getUnidadServicio() {
		return unidadServicio;
	}
	public void setUnidadServicio(String unidadServicio) {
		this.unidadServicio = unidadServicio;
	}
	public Integer getUnidadMedicaId() {
		return unidadMedicaId;
	}
	public void setUnidadMedicaId(Integer unidadMedicaId) {
		this.unidadMedicaId = unidadMedicaId;
	}
	public String getUnidadMedica() {
		return unidadMedica;
	}
	public void setUnidadMedica(String unidadMedica) {
		this.unidadMedica = unidadMedica;
	}
	public Integer getUnidadTratamientoId() {
		return unidadTratamientoId;
	}
	public void setUnidadTratamientoId(Integer unidadTratamientoId) {
		this.unidadTratamientoId = unidadTratamientoId;
	}
	public String getUnidadTratamiento() {
		return unidadTratamiento;
	}
	public void setUnidadTratamiento(String unidadTratamiento) {
		this.unidadTratamiento = unidadTratamiento;
	}
	public Integer getSalaId() {
		return salaId;
	}
	public void setSalaId(Integer salaId) {
		this.salaId = salaId;
	}
	public String getSala() {
		return sala;
	}
	public void setSala(String sala) {
		this.sala = sala;
	}
	public Integer getUnidadEnfermeriaId() {
		return unidadEnfermeriaId;
	}
	public void setUnidadEnfermeriaId(Integer unidadEnfermeriaId) {
		this.unidadEnfermeriaId = unidadEnfermeriaId;
	}
	public String getUnidadEnfermeria() {
		return unidadEnfermeria;
	}
	public void setUnidadEnfermeria(String unidadEnfermeria) {
		this.unidadEnfermeria = unidadEnfermeria;
	}

}
