/*
 * Middle level of the questionnaire tree: one question with its clave, its text, an orden value
 * and its list of EstudioSocRespuestasDTO answers. orden is only stored, and no code here sorts
 * anything, so ordering is up to the caller. The answers list is shared by reference and stays
 * null until set.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.List;

public class EstudioSocPreguntasDTO {
	
	private Integer trsPreguntasId;
	private String clavePreguntas;
	private String descPregunta;
	private Long orden;
	private List<EstudioSocRespuestasDTO> estudioSocRespuestasDTO;
	
	public Integer getTrsPreguntasId() {
		return trsPreguntasId;
	}
	public void setTrsPreguntasId(Integer trsPreguntasId) {
		this.trsPreguntasId = trsPreguntasId;
	}
	public String getClavePreguntas() {
		return clavePreguntas;
	}
	public void setClavePreguntas(String clavePreguntas) {
		this.clavePreguntas = clavePreguntas;
	}
	public String getDescPregunta() {
		return descPregunta;
	}
	public void setDescPregunta(String descPregunta) {
		this.descPregunta = descPregunta;
	}
	public Long getOrden() {
		return orden;
	}
	public void setOrden(Long orden) {
		this.orden = orden;
	}
	public List<EstudioSocRespuestasDTO> getEstudioSocRespuestasDTO() {
		return estudioSocRespuestasDTO;
	}
	public void setEstudioSocRespuestasDTO(List<EstudioSocRespuestasDTO> estudioSocRespuestasDTO) {
		this.estudioSocRespuestasDTO = estudioSocRespuestasDTO;
	}
	

}
