/*
 * Holds one Noc entry, the nandaId of the Nanda level above it, and the list of HspPceNicDTO
 * entries under it, with their count fixed at construction. It is the middle of the nesting:
 * HspPceNandaDTO keeps a list of these objects, and each HspPceNicDTO carries a nocId of its own.
 */
package com.talvemex.his.mdb.HSP.dto;

import java.util.List;

public class HspPceNocDTO {

    private String estatusNoc;
    private Integer nandaId;
    private Integer gpoNocId;
    private Integer nocId;
    private String nomNoc;
    private String cveNoc;

    /**
     * The list is kept by reference, so entries added to the caller's list after construction
     * appear in getNics without changing numNics.
     */
    private List<HspPceNicDTO> nics;
    private Integer numNics;

    public HspPceNocDTO( String estatusNoc, Integer nandaId, Integer gpoNocId, Integer nocId, String nomNoc, String cveNoc, List<HspPceNicDTO> nics) {
        this.estatusNoc = estatusNoc;
        this.nandaId = nandaId;
        this.gpoNocId = gpoNocId;
        this.nocId = nocId;
        this.nomNoc = nomNoc;
        this.cveNoc = cveNoc;
        this.nics = nics;
        // Null yields 0 and a list of four yields 4. setNics stores a new list without touching
        // numNics, so the two stay in step only if setNumNics is also called with the new size.
        this.numNics = this.nics == null ? 0 : this.nics.size();
    }

    public String getEstatusNoc() {
        return estatusNoc;
    }

    public void setEstatusNoc(String estatusNoc) {
        this.estatusNoc = estatusNoc;
    }

    public Integer getGpoNocId() {
        return gpoNocId;
    }

    public void setGpoNocId(Integer gpoNocId) {
        this.gpoNocId = gpoNocId;
    }

    public Integer getNocId() {
        return nocId;
    }

    public void setNocId(Integer nocId) {
        this.nocId = nocId;
    }

    public String getNomNoc() {
        return nomNoc;
    }

    public void setNomNoc(String nomNoc) {
        this.nomNoc = nomNoc;
    }

    public String getCveNoc() {
        return cveNoc;
    }

    public void setCveNoc(String cveNoc) {
        this.cveNoc = cveNoc;
    }

    public List<HspPceNicDTO> getNics() {
        return nics;
    }

    public void setNics(List<HspPceNicDTO> nics) {
        this.nics = nics;
    }

    public Integer getNandaId() {
        return nandaId;
    }

    public void setNandaId(Integer nandaId) {
        this.nandaId = nandaId;
    }

    public Integer getNumNics() {
        return numNics;
    }

    public void setNumNics(Integer numNics) {
        this.numNics = numNics;
    }
}
