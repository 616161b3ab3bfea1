/*
 * Records one answer chosen for one question, within a question group and a
 * condicionesEconomicasId, as a plain bean. It holds both trsRespuestasId and a full
 * TrsRespuestasDTO, and nothing here keeps them consistent. A caller may set one, the other or
 * both, so readers must know which one the producing code filled.
 */
package com.talvemex.his.mdb.Core.dto;

import com.talvemex.his.mdb.dto.TrsRespuestasDTO;

public class EstudioRespuestasDTO {
    
	private Integer trsPreguntasId;
	private Integer trsRespuestasId;
	private TrsRespuestasDTO trsRespuestas;
	private Integer condicionesEconomicasId;
	private Integer trsGrupoPreguntasId;
	

	public Integer getTrsPreguntasId() {
		return trsPreguntasId;
	}

	public void setTrsPreguntasId(Integer trsPreguntasId) {
		this.trsPreguntasId = trsPreguntasId;
	}

	public Integer getTrsRespuestasId() {
		return trsRespuestasId;
	}

	public void setTrsRespuestasId(Integer trsRespuestasId) {
		this.trsRespuestasId = trsRespuestasId;
	}

	public Integer getCondicionesEconomicasId() {
		return condicionesEconomicasId;
	}

	public void setCondicionesEconomicasId(Integer condicionesEconomicasId) {
		this.condicionesEconomicasId = condicionesEconomicasId;
	}

	public TrsRespuestasDTO getTrsRespuestas() {
		return trsRespuestas;
	}

	public void setTrsRespuestas(TrsRespuestasDTO trsRespuestas) {
		this.trsRespuestas = trsRespuestas;
	}

	public Integer getTrsGrupoPreguntasId() {
		return trsGrupoPreguntasId;
	}

	public void setTrsGrupoPreguntasId(Integer trsGrupoPreguntasId) {
		this.trsGrupoPreguntasId = trsGrupoPreguntasId;
	}

	

	

}
