/*
 * Holds two Integer ids and one nested TrsCondicionesEconomicasDTO in a mutable bean with no
 * logic; TrsRespuestasDTO keeps a list of these.
 */
package com.talvemex.his.mdb.dto;

import com.talvemex.his.mdb.Core.dto.TrsCondicionesEconomicasDTO;

public class TrsEstudioRespuestasDTO {

    private Integer estudioRespuestasId;
    /**
     * Matches the trsPreguntasId of TrsPreguntasDTO and TrsRespuestasDTO by name only; no code
     * here ties them together.
     */
    private Integer trsPreguntasId;
    /**
     * The setter keeps the passed reference itself rather than a copy, and the field is null until
     * set.
     */
    private TrsCondicionesEconomicasDTO trsCondicionesEconomicasDTO;

    public TrsEstudioRespuestasDTO() {
    }

    public TrsCondicionesEconomicasDTO getTrsCondicionesEconomicasDTO() {
        return trsCondicionesEconomicasDTO;
    }

    public void setTrsCondicionesEconomicasDTO(TrsCondicionesEconomicasDTO trsCondicionesEconomicasDTO) {
        this.trsCondicionesEconomicasDTO = trsCondicionesEconomicasDTO;
    }

    public Integer getEstudioRespuestasId() {
        return estudioRespuestasId;
    }

    public void setEstudioRespuestasId(Integer estudioRespuestasId) {
        this.estudioRespuestasId = estudioRespuestasId;
    }

    public Integer getTrsPreguntasId() {
        return trsPreguntasId;
    }

    public void setTrsPreguntasId(Integer trsPreguntasId) {
        this.trsPreguntasId = trsPreguntasId;
    }

}
