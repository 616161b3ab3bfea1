/*
 * Carries in one flat object the plan, Nanda, Noc and Nic fields that HspPcePlanDTO,
 * HspPceNandaDTO, HspPceNocDTO and HspPceNicDTO spread over four nested levels. It has one status
 * string per level and no lists or counts. It has only the default constructor, so every field is
 * null until its setter runs, and no getter or setter checks or converts a value.
 */
package com.talvemex.his.mdb.HSP.dto;

public class HspPlanesCuidadoDTO {

    /**
     * gpoPlanId through cvePlan match the fields of the same names in HspPcePlanDTO. With no
     * lists, one object holds a single plan with at most one Nanda, one Noc and one Nic under it.
     */
    private Integer gpoPlanId;
    private Integer eventoId;
    private Integer pceId;
    private Integer estatusId;
    /**
     * Four String fields are declared together, one status per level. estatusId above is a
     * separate Integer, and nothing here links it to estatusPlan.
     */
    private String    estatusPlan, estatusNanda, estatusNoc, estatusNic;
    private String nomPlan;
    private String cvePlan;
    /**
     * gpoNandaId, nandaId, nomNanda and cveNanda match HspPceNandaDTO. The Noc and Nic groups
     * below do the same for HspPceNocDTO and HspPceNicDTO, whose constructors also take a nandaId
     * and a nocId respectively.
     */
    private Integer gpoNandaId;
    private Integer nandaId;
    private String nomNanda;
    private String cveNanda;
    /**
     * Because a single object holds one Noc, a Nanda with two Noc entries needs two objects of
     * this type, each repeating the same plan and Nanda values.
     */
    private Integer gpoNocId;
    private Integer nocId;
    private String nomNoc;
    private String cveNoc;
    private Integer gpoNicId;
    private Integer nicId;
    private String nomNic;
    private String cveNic;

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

    public String getEstatusNanda()
    {
        return estatusNanda;
    }

    public void setEstatusNanda( String estatusNanda )
    {
        this.estatusNanda = estatusNanda;
    }

    public String getEstatusNoc()
    {
        return estatusNoc;
    }

    public void setEstatusNoc( String estatusNoc )
    {
        this.estatusNoc = estatusNoc;
    }

    public String getEstatusNic()
    {
        return estatusNic;
    }

    public void setEstatusNic( String estatusNic )
    {
        this.estatusNic = estatusNic;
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

    public Integer getGpoNandaId()
    {
        return gpoNandaId;
    }

    public void setGpoNandaId( Integer gpoNandaId )
    {
        this.gpoNandaId = gpoNandaId;
    }

    public Integer getNandaId()
    {
        return nandaId;
    }

    public void setNandaId( Integer nandaId )
    {
        this.nandaId = nandaId;
    }

    public String getNomNanda()
    {
        return nomNanda;
    }

    public void setNomNanda( String nomNanda )
    {
        this.nomNanda = nomNanda;
    }

    public String getCveNanda()
    {
        return cveNanda;
    }

    public void setCveNanda( String cveNanda )
    {
        this.cveNanda = cveNanda;
    }

    public Integer getGpoNocId()
    {
        return gpoNocId;
    }

    public void setGpoNocId( Integer gpoNocId )
    {
        this.gpoNocId = gpoNocId;
    }

    public Integer getNocId()
    {
        return nocId;
    }

    public void setNocId( Integer nocId )
    {
        this.nocId = nocId;
    }

    public String getNomNoc()
    {
        return nomNoc;
    }

    public void setNomNoc( String nomNoc )
    {
        this.nomNoc = nomNoc;
    }

    public String getCveNoc()
    {
        return cveNoc;
    }

    public void setCveNoc( String cveNoc )
    {
        this.cveNoc = cveNoc;
    }

    /**
     * The Nic group is the last one. A Noc with three Nic entries again needs three objects, each
     * repeating every field above with only these four values differing.
     */
    public Integer getGpoNicId()
    {
        return gpoNicId;
    }

    public void setGpoNicId( Integer gpoNicId )
    {
        this.gpoNicId = gpoNicId;
    }

    public Integer getNicId()
    {
        return nicId;
    }

    public void setNicId( Integer nicId )
    {
        this.nicId = nicId;
    }

    public String getNomNic()
    {
        return nomNic;
    }

    public void setNomNic( String nomNic )
    {
        this.nomNic = nomNic;
    }

    public String getCveNic()
    {
        return cveNic;
    }

    public void setCveNic( String cveNic )
    {
        this.cveNic = cveNic;
    }

}
