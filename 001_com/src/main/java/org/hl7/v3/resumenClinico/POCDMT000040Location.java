/*
 * Wraps one health care facility so an encounter's location can point to it, forming the path from
 * EncompassingEncounter to Location to HealthCareFacility to Place. JAXB omits the child while it
 * is null.
 */
package org.hl7.v3.resumenClinico;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type POCD_MT000040.Location.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "POCD_MT000040.Location", propOrder = {"healthCareFacility"})
public class POCDMT000040Location {

    protected POCDMT000040HealthCareFacility healthCareFacility;

    public POCDMT000040HealthCareFacility getHealthCareFacility() {
        return healthCareFacility;
    }

    public void setHealthCareFacility(POCDMT000040HealthCareFacility value) {
        this.healthCareFacility = value;
    }

}
