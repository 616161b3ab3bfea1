/*
 * Records who entered a document's data and when, by pairing a time with an assigned entity.
 * ClinicalDocument holds at most one of these, and JAXB writes time before assignedEntity.
 */
package org.hl7.v3.resumenClinico;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type POCD_MT000040.DataEnterer.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "POCD_MT000040.DataEnterer", propOrder = {"time", "assignedEntity"})
public class POCDMT000040DataEnterer {

    protected TS time;

    // LegalAuthenticator uses the same AssignedEntity type, so changes to that type affect both
    // roles.
    protected POCDMT000040AssignedEntity assignedEntity;

    public TS getTime() {
        return time;
    }

    public void setTime(TS value) {
        this.time = value;
    }

    public POCDMT000040AssignedEntity getAssignedEntity() {
        return assignedEntity;
    }

    public void setAssignedEntity(POCDMT000040AssignedEntity value) {
        this.assignedEntity = value;
    }

}
