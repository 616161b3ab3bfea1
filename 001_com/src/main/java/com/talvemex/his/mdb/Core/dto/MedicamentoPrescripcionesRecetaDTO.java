/*
 * Groups a list of prescribed medicines with general instruction text and an Integer gusModulo,
 * through getters and setters that store and return references as given. The list is neither
 * copied nor checked, so a null or empty list passes through unchanged.
 */
package com.talvemex.his.mdb.Core.dto;

import com.talvemex.his.mdb.dto.CorePrescripcionesMedicamentosDTO;

import java.util.List;

public class MedicamentoPrescripcionesRecetaDTO {
	private Integer gusModulo;
	private List<CorePrescripcionesMedicamentosDTO> listaMedicamentos;
	private String indicacionesGenerales;

	public Integer getGusModulo() {
		return gusModulo;
	}
	public void setGusModulo(Integer gusModulo) {
		this.gusModulo = gusModulo;
	}
	public List<CorePrescripcionesMedicamentosDTO> getListaMedicamentos() {
		return listaMedicamentos;
	}
	public void setListaMedicamentos(List<CorePrescripcionesMedicamentosDTO> listaMedicamentos) {
		this.listaMedicamentos = listaMedicamentos;
	}
	public String getIndicacionesGenerales() {
		return indicacionesGenerales;
	}
	public void setIndicacionesGenerales(String indicacionesGenerales) {
		this.indicacionesGenerales = indicacionesGenerales;
	}
}
