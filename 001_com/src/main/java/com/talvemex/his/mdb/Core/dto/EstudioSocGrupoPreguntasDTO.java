/*
 * Top level of a nested questionnaire tree: each group holds a claveGrupo, a description, a
 * ponderacion and a list of EstudioSocPreguntasDTO, and each of those holds a list of
 * EstudioSocRespuestasDTO. The setter stores the list reference it is given, so the group and the
 * caller share the same list. That list is null until set, not empty.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.List;

public class EstudioSocGrupoPreguntasDTO {

	private Integer trsGrupoPreguntasId;
	private String claveGrupo;
	private String descGrupo;
	private Long ponderacion;
	private List<EstudioSocPreguntasDTO> estudioSocPreguntasDTO;
	
	public Integer getTrsGrupoPreguntasId() {
		return trsGrupoPreguntasId;
	}
	public void setTrsGrupoPreguntasId(Integer trsGrupoPreguntasId) {
		this.trsGrupoPreguntasId = trsGrupoPreguntasId;
	}
	public String getClaveGrupo() {
		return claveGrupo;
	}
	public void setClaveGrupo(String claveGrupo) {
		this.claveGrupo = claveGrupo;
	}
	public String getDescGrupo() {
		return descGrupo;
	}
	public void setDescGrupo(String descGrupo) {
		this.descGrupo = descGrupo;
	}
	public Long getPonderacion() {
		return ponderacion;
	}
	public void setPonderacion(Long ponderacion) {
		this.ponderacion = ponderacion;
	}
	public List<EstudioSocPreguntasDTO> getEstudioSocPreguntasDTO() {
		return estudioSocPreguntasDTO;
	}
	public void setEstudioSocPreguntasDTO(List<EstudioSocPreguntasDTO> estudioSocPreguntasDTO) {
		this.estudioSocPreguntasDTO = estudioSocPreguntasDTO;
	}
	
}
