/*
 * Records the legal authentication of a document: a time, a signature code and the authenticating
 * assigned entity, which JAXB writes in that order. ClinicalDocument holds at most one of these in
 * its legalAuthenticator field.
 */
package org.hl7.v3.resumenClinico;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type POCD_MT000040.LegalAuthenticator.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "POCD_MT000040.LegalAuthenticator", propOrder = {"time", "signatureCode", "assignedEntity"})
public class POCDMT000040LegalAuthenticator {

    protected TS time;

    // A CS value set through setSignatureCode. While it is null, no signatureCode element is
    // written.
    protected CS signatureCode;

    protected POCDMT000040AssignedEntity assignedEntity;

    public TS getTime() {
        return time;
    }

    public void setTime(TS value) {
        this.time = value;
    }

    public CS getSignatureCode() {
        return signatureCode;
    }

    public void setSignatureCode(CS value) {
        this.signatureCode = value;
    }

    public POCDMT000040AssignedEntity getAssignedEntity() {
        return assignedEntity;
    }

    public void setAssignedEntity(POCDMT000040AssignedEntity value) {
        this.assignedEntity = value;
    }

}
