/*
 * Wraps a single assigned entity, the same type both performer classes use, with no time, code or
 * attributes of its own.
 */
package org.hl7.v3.resumenClinico;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type POCD_MT000040.ResponsibleParty.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "POCD_MT000040.ResponsibleParty", propOrder = {"assignedEntity"})
public class POCDMT000040ResponsibleParty {

    // Stored by reference; null omits the element.
    protected POCDMT000040AssignedEntity assignedEntity;

    public POCDMT000040AssignedEntity getAssignedEntity() {
        return assignedEntity;
    }

    public void setAssignedEntity(POCDMT000040AssignedEntity value) {
        this.assignedEntity = value;
    }

}
