/*
 * Holds one Nic entry, the nocId of the Noc level above it, and a map of HspConfirmacionesDTO
 * values keyed by Integer, the lowest level of the plan, Nanda, Noc and Nic nesting. The
 * constructor fixes both the map and its size, and getConfirmacionesDTOS hands back that same map.
 */
package com.talvemex.his.mdb.HSP.dto;

import java.util.Map;

public class HspPceNicDTO {

    private String estatusNic;
    private Integer nocId;
    private Integer gpoNicId;
    private Integer nicId;
    private String nomNic;
    private String cveNic;
    /**
     * The map is stored as passed, not copied, so keys added or removed later show through the
     * getter but are not reflected in numConfirmaciones.
     */
    private Map<Integer, HspConfirmacionesDTO> confirmacionesDTOS;

    private Integer numConfirmaciones;

    public HspPceNicDTO(String estatusNic, Integer nocId, Integer gpoNicId, Integer nicId, String nomNic, String cveNic, Map<Integer, HspConfirmacionesDTO> confirmacionesDTOS) {
        this.estatusNic = estatusNic;
        this.nocId = nocId;
        this.gpoNicId = gpoNicId;
        this.nicId = nicId;
        this.nomNic = nomNic;
        this.cveNic = cveNic;
        this.confirmacionesDTOS = confirmacionesDTOS;
        // A null map counts as 0 and a map with two keys counts as 2. A map holds one value per
        // key, so two confirmations put under the same key count once.
        this.numConfirmaciones = this.confirmacionesDTOS == null ? 0 : this.confirmacionesDTOS.size();
    }

    public String getEstatusNic() {
        return estatusNic;
    }

    public void setEstatusNic(String estatusNic) {
        this.estatusNic = estatusNic;
    }

    public Integer getNocId() {
        return nocId;
    }

    public void setNocId(Integer nocId) {
        this.nocId = nocId;
    }

    public Integer getGpoNicId() {
        return gpoNicId;
    }

    public void setGpoNicId(Integer gpoNicId) {
        this.gpoNicId = gpoNicId;
    }

    public Integer getNicId() {
        return nicId;
    }

    public void setNicId(Integer nicId) {
        this.nicId = nicId;
    }

    public String getNomNic() {
        return nomNic;
    }

    public void setNomNic(String nomNic) {
        this.nomNic = nomNic;
    }

    public String getCveNic() {
        return cveNic;
    }

    public void setCveNic(String cveNic) {
        this.cveNic = cveNic;
    }

    public Map<Integer, HspConfirmacionesDTO> getConfirmacionesDTOS() {
        return confirmacionesDTOS;
    }

    public void setConfirmacionesDTOS(Map<Integer, HspConfirmacionesDTO> confirmacionesDTOS) {
        // Does not replace the map set by the constructor.
    }

    public Integer getNumConfirmaciones() {
        return numConfirmaciones;
    }

    /**
     * Only this setter changes the count after construction, and it accepts any value without
     * comparing it to the map size.
     */
    public void setNumConfirmaciones(Integer numConfirmaciones) {
        this.numConfirmaciones = numConfirmaciones;
    }
}
