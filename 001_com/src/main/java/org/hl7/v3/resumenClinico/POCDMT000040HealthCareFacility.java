/*
 * Names a facility by a list of ids and one place, and is reached from Location's
 * healthCareFacility. JAXB writes the id elements before location.
 */
package org.hl7.v3.resumenClinico;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type POCD_MT000040.HealthCareFacility.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "POCD_MT000040.HealthCareFacility", propOrder = {"id", "location"})
public class POCDMT000040HealthCareFacility {

    protected List<II> id;

    protected POCDMT000040Place location;

    // Returns the lazily created list itself, so ids are added to it directly. Two calls return
    // the same object.
    public List<II> getId() {
        if (id == null) {
            id = new ArrayList<>();
        }
        return this.id;
    }

    public POCDMT000040Place getLocation() {
        return location;
    }

    public void setLocation(POCDMT000040Place value) {
        this.location = value;
    }

}
