/*
 * Holds one assigned-entity node of a clinical document tree for JAXB. Access is FIELD, so JAXB
 * reads and writes the fields directly and the getters and setters serve only Java callers.
 * Elements are written in the propOrder sequence, from id to representedOrganization, and a new
 * field must be added to propOrder too or the type will not bind.
 */
package org.hl7.v3.resumenClinico;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type POCD_MT000040.AssignedEntity.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "POCD_MT000040.AssignedEntity", propOrder = {"id", "code", "addr", "telecom", "assignedPerson", "representedOrganization"})
public class POCDMT000040AssignedEntity {

    protected List<II> id;

    protected CE code;

    protected List<AD> addr;

    protected List<TEL> telecom;

    protected POCDMT000040Person assignedPerson;

    protected POCDMT000040Organization representedOrganization;

    // Creates the list on its first call and returns that live list, so callers add ids through it
    // because there is no setter. An empty list writes no id elements.
    public List<II> getId() {
        if (id == null) {
            id = new ArrayList<>();
        }
        return this.id;
    }

    public CE getCode() {
        return code;
    }

    public void setCode(CE value) {
        this.code = value;
    }

    public List<AD> getAddr() {
        if (addr == null) {
            addr = new ArrayList<>();
        }
        return this.addr;
    }

    public List<TEL> getTelecom() {
        if (telecom == null) {
            telecom = new ArrayList<>();
        }
        return this.telecom;
    }

    public POCDMT000040Person getAssignedPerson() {
        return assignedPerson;
    }

    public void setAssignedPerson(POCDMT000040Person value) {
        this.assignedPerson = value;
    }

    public POCDMT000040Organization getRepresentedOrganization() {
        return representedOrganization;
    }

    public void setRepresentedOrganization(POCDMT000040Organization value) {
        this.representedOrganization = value;
    }

}
