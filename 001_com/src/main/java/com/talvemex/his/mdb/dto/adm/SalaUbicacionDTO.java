/*
 * Groups equipoId, salaId, unidadTratamientoId, unidadMedicaId and unidadServicioId into one
 * object with plain getters and setters. All start null, and nothing here checks that any of them
 * is set or that they belong together.
 */
package com.talvemex.his.mdb.dto.adm;

public class SalaUbicacionDTO {

	private Integer equipoId;
	private Integer salaId;
	private Integer unidadTratamientoId;
	private Integer unidadMedicaId;
	private Integer unidadServicioId;
	
	
	public Integer getEquipoId() {
		return equipoId;
	}
	public void setEquipoId(Integer equipoId) {
		this.equipoId = equipoId;
	}
	public Integer getSalaId() {
		return salaId;
	}
	public void setSalaId(Integer salaId) {
		this.salaId = salaId;
	}
	public Integer getUnidadTratamientoId() {
		return unidadTratamientoId;
	}
	public void setUnidadTratamientoId(Integer unidadTratamientoId) {
		this.unidadTratamientoId = unidadTratamientoId;
	}
	public Integer getUnidadMedicaId() {
		return unidadMedicaId;
	}
	public void setUnidadMedicaId(Integer unidadMedicaId) {
		this.unidadMedicaId = unidadMedicaId;
	}
	public Integer getUnidadServicioId() {
		return unidadServicioId;
	}
	public void setUnidadServicioId(Integer unidadServicioId) {
		this.unidadServicioId = unidadServicioId;
	}
	
	
	
}
