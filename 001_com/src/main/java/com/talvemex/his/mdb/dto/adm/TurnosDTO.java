/*
 * Bundles three lists of ListaTurnosDTO, named eliminar, agregar and actualiza, under one
 * hospitalId, so a single object can carry several kinds of change at once. Each list is null
 * until set and is held by reference, not copied.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.List;

public class TurnosDTO
{
	private Integer hospitalId;
	private List<ListaTurnosDTO> eliminar;
	private List<ListaTurnosDTO> agregar;
	private List<ListaTurnosDTO> actualiza;
	
	public Integer getHospitalId() {
		return hospitalId;
	}
	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}
	public List<ListaTurnosDTO> getEliminar() {
		return eliminar;
	}
	public void setEliminar(List<ListaTurnosDTO> eliminar) {
		this.eliminar = eliminar;
	}
	public List<ListaTurnosDTO> getAgregar() {
		return agregar;
	}
	public void setAgregar(List<ListaTurnosDTO> agregar) {
		this.agregar = agregar;
	}
	public List<ListaTurnosDTO> getActualiza() {
		return actualiza;
	}
	public void setActualiza(List<ListaTurnosDTO> actualiza) {
		this.actualiza = actualiza;
	}
	
	
}
