/*
 * Top of the nested plan structure: it holds the plan's own identifiers, status and name, plus the
 * list of HspPceNandaDTO entries under it, each of which holds its Noc entries, which in turn hold
 * their Nic entries. The same plan fields appear flat in HspPlanesCuidadoDTO, which has no lists.
 * The constructor counts numNandas once from the list it receives.
 */
package com.talvemex.his.mdb.HSP.dto;

import java.util.List;

public class HspPcePlanDTO {
    private Integer gpoPlanId;
    private Integer           eventoId;
    private Integer           pceId;
    /**
     * estatusId and estatusPlan are separate fields, one Integer and one String, and no code here
     * sets either one from the other.
     */
    private Integer           estatusId;
    private String            estatusPlan;
    private String            nomPlan;
    private String            cvePlan;

    /**
     * The constructor keeps the caller's list reference, so later changes to that list are visible
     * through getNandas.
     */
    private List<HspPceNandaDTO> nandas;
    private Integer numNandas;

    public HspPcePlanDTO(Integer gpoPlanId, Integer eventoId, Integer pceId, Integer estatusId, String estatusPlan, String nomPlan, String cvePlan, List<HspPceNandaDTO> nandas) {
        this.gpoPlanId = gpoPlanId;
        this.eventoId = eventoId;
        this.pceId = pceId;
        this.estatusId = estatusId;
        this.estatusPlan = estatusPlan;
        this.nomPlan = nomPlan;
        this.cvePlan = cvePlan;
        this.nandas = nandas;
        // A null list gives 0 and a list of five Nanda entries gives 5. setNandas does not
        // recount, so a caller that replaces the list should also set numNandas to match.
        this.numNandas = this.nandas == null ? 0 : this.nandas.size();
    }

    public Integer getGpoPlanId()
    {
        return gpoPlanId;
    }

    public void setGpoPlanId( Integer gpoPlanId )
    {
        this.gpoPlanId = gpoPlanId;
    }

    public Integer getEventoId()
    {
        return eventoId;
    }

    public void setEventoId( Integer eventoId )
    {
        this.eventoId = eventoId;
    }

    public Integer getPceId()
    {
        return pceId;
    }

    public void setPceId( Integer pceId )
    {
        this.pceId = pceId;
    }

    public Integer getEstatusId()
    {
        return estatusId;
    }

    public void setEstatusId( Integer estatusId )
    {
        this.estatusId = estatusId;
    }

    public String getEstatusPlan()
    {
        return estatusPlan;
    }

    public void setEstatusPlan( String estatusPlan )
    {
        this.estatusPlan = estatusPlan;
    }

    public String getNomPlan()
    {
        return nomPlan;
    }

    public void setNomPlan( String nomPlan )
    {
        this.nomPlan = nomPlan;
    }

    public String getCvePlan()
    {
        return cvePlan;
    }

    public void setCvePlan( String cvePlan )
    {
        this.cvePlan = cvePlan;
    }

    public List<HspPceNandaDTO> getNandas() {
        return nandas;
    }

    public void setNandas(List<HspPceNandaDTO> nandas) {
        this.nandas = nandas;
    }

    public Integer getNumNandas() {
        return numNandas;
    }

    public void setNumNandas(Integer numNandas) {
        this.numNandas = numNandas;
    }
}
