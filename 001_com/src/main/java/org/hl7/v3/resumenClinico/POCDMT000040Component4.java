/*
 * Holds an observation and an organizer side by side for JAXB field binding. When both are set,
 * observation is written before organizer, and either one left null is omitted.
 */
package org.hl7.v3.resumenClinico;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type POCD_MT000040.Component4.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "POCD_MT000040.Component4", propOrder = {"observation", "organizer"})
public class POCDMT000040Component4 {

    protected POCDMT000040Observation observation;

    // Nothing ties the two fields together, so setting one never clears the other.
    protected POCDMT000040Organizer organizer;

    public POCDMT000040Observation getObservation() {
        return observation;
    }

    public void setObservation(POCDMT000040Observation value) {
        this.observation = value;
    }

    public POCDMT000040Organizer getOrganizer() {
        return organizer;
    }

    public void setOrganizer(POCDMT000040Organizer value) {
        this.organizer = value;
    }

}
