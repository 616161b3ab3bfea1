/*
 * Groups study data: a type id and name, a nested list of laboratory study entries, and a single
 * pruebaId with nombreEstudio. All are plain properties.
 */
package com.talvemex.his.mdb.dto;

import java.util.List;

public class TipoEstudioDTO {

	private Integer tipoEstudioId;
	/**
	 * The list is stored and returned without copying, so changes made through either reference
	 * are seen by both. It is null until set.
	 */
	private List<NombreEstudioLaboratorioDTO> listaEstudios;
	private String tipoEstudio;
	private Integer pruebaId;
	private String nombreEstudio;

	public Integer getTipoEstudioId() {
		return tipoEstudioId;
	}

	public void setTipoEstudioId(Integer tipoEstudioId) {
		this.tipoEstudioId = tipoEstudioId;
	}

	public List<NombreEstudioLaboratorioDTO> getListaEstudios() {
		return listaEstudios;
	}

	public void setListaEstudios(List<NombreEstudioLaboratorioDTO> listaEstudios) {
		this.listaEstudios = listaEstudios;
	}

	public String getTipoEstudio() {
		return tipoEstudio;
	}

	public void setTipoEstudio(String tipoEstudio) {
		this.tipoEstudio = tipoEstudio;
	}

	public Integer getPruebaId() {
		return pruebaId;
	}

	public void setPruebaId(Integer pruebaId) {
		this.pruebaId = pruebaId;
	}

	public String getNombreEstudio() {
		return nombreEstudio;
	}

	public void setNombreEstudio(String nombreEstudio) {
		this.nombreEstudio = nombreEstudio;
	}

}
