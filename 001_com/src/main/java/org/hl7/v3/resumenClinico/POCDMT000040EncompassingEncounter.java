/*
 * Describes the encounter a document covers: ids, an IVLTS time, a discharge disposition code, a
 * responsible party and a location, which leads on to a health care facility. JAXB binds the
 * fields directly in propOrder sequence and omits any single field left null.
 */
package org.hl7.v3.resumenClinico;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type POCD_MT000040.EncompassingEncounter.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "POCD_MT000040.EncompassingEncounter", propOrder = {"id", "effectiveTime", "dischargeDispositionCode", "responsibleParty", "location"})
public class POCDMT000040EncompassingEncounter {

    protected List<II> id;

    // Uses IVLTS where the document-level effectiveTime uses TS, so a value of one cannot be
    // passed to the other's setter.
    protected IVLTS effectiveTime;

    protected CE dischargeDispositionCode;

    protected POCDMT000040ResponsibleParty responsibleParty;

    protected POCDMT000040Location location;

    // The list is created lazily and returned live, so callers add ids to it because there is no
    // setId.
    public List<II> getId() {
        if (id == null) {
            id = new ArrayList<>();
        }
        return this.id;
    }

    public IVLTS getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(IVLTS value) {
        this.effectiveTime = value;
    }

    public CE getDischargeDispositionCode() {
        return dischargeDispositionCode;
    }

    public void setDischargeDispositionCode(CE value) {
        this.dischargeDispositionCode = value;
    }

    public POCDMT000040ResponsibleParty getResponsibleParty() {
        return responsibleParty;
    }

    public void setResponsibleParty(POCDMT000040ResponsibleParty value) {
        this.responsibleParty = value;
    }

    public POCDMT000040Location getLocation() {
        return location;
    }

    public void setLocation(POCDMT000040Location value) {
        this.location = value;
    }

}
