/*
 * Pairs a time value with the assigned author for one entry of a clinical document's author list.
 * JAXB binds both fields directly and writes time before assignedAuthor.
 */
package org.hl7.v3.resumenClinico;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type POCD_MT000040.Author.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "POCD_MT000040.Author", propOrder = {"time", "assignedAuthor"})
public class POCDMT000040Author {

    protected TS time;

    // Stays null until it is set, and while it is null JAXB writes no assignedAuthor element.
    protected POCDMT000040AssignedAuthor assignedAuthor;

    public TS getTime() {
        return time;
    }

    public void setTime(TS value) {
        this.time = value;
    }

    public POCDMT000040AssignedAuthor getAssignedAuthor() {
        return assignedAuthor;
    }

    public void setAssignedAuthor(POCDMT000040AssignedAuthor value) {
        this.assignedAuthor = value;
    }

}
