/*
 * Holds one Nanda entry together with the list of HspPceNocDTO entries under it, and counts that
 * list once when the object is built. HspPcePlanDTO keeps a list of these objects, and
 * HspPceNocDTO has a nandaId field of its own, so the same nesting continues down to Nic entries.
 */
package com.talvemex.his.mdb.HSP.dto;

import java.util.List;

public class HspPceNandaDTO {

    private String estatusNanda;
    private Integer gpoNandaId;
    private Integer nandaId;
    private String nomNanda;
    private String cveNanda;

    /**
     * The constructor stores the list it is given as the same reference, not a copy, so later
     * changes to that list show through getNocs.
     */
    private List<HspPceNocDTO> nocs;
    private Integer numNocs;

    public HspPceNandaDTO(String estatusNanda, Integer gpoNandaId, Integer nandaId, String nomNanda, String cveNanda, List<HspPceNocDTO> nocs) {
        this.estatusNanda = estatusNanda;
        this.gpoNandaId = gpoNandaId;
        this.nandaId = nandaId;
        this.nomNanda = nomNanda;
        this.cveNanda = cveNanda;
        this.nocs = nocs;
        // A null list gives 0 and a list of three entries gives 3. The count is taken only here,
        // so setNocs leaves numNocs unchanged, and a caller that replaces the list must also call
        // setNumNocs.
        this.numNocs = this.nocs == null ? 0 : this.nocs.size();
    }

    public String getEstatusNanda() {
        return estatusNanda;
    }

    public void setEstatusNanda(String estatusNanda) {
        this.estatusNanda = estatusNanda;
    }

    public Integer getGpoNandaId() {
        return gpoNandaId;
    }

    public void setGpoNandaId(Integer gpoNandaId) {
        this.gpoNandaId = gpoNandaId;
    }

    public Integer getNandaId() {
        return nandaId;
    }

    public void setNandaId(Integer nandaId) {
        this.nandaId = nandaId;
    }

    public String getNomNanda() {
        return nomNanda;
    }

    public void setNomNanda(String nomNanda) {
        this.nomNanda = nomNanda;
    }

    public String getCveNanda() {
        return cveNanda;
    }

    public void setCveNanda(String cveNanda) {
        this.cveNanda = cveNanda;
    }

    public List<HspPceNocDTO> getNocs() {
        return nocs;
    }

    public void setNocs(List<HspPceNocDTO> nocs) {
        this.nocs = nocs;
    }

    public Integer getNumNocs() {
        return numNocs;
    }

    public void setNumNocs(Integer numNocs) {
        this.numNocs = numNocs;
    }
}
