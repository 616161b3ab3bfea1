/*
 * Wraps one encompassing encounter so it can be nested under a component element. JAXB binds the
 * field directly and omits encompassingEncounter while it is null, as it is until
 * setEncompassingEncounter runs.
 */
package org.hl7.v3.resumenClinico;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type POCD_MT000040.Component1.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "POCD_MT000040.Component1", propOrder = {"encompassingEncounter"})
public class POCDMT000040Component1 {

    protected POCDMT000040EncompassingEncounter encompassingEncounter;

    public POCDMT000040EncompassingEncounter getEncompassingEncounter() {
        return encompassingEncounter;
    }

    public void setEncompassingEncounter(POCDMT000040EncompassingEncounter value) {
        this.encompassingEncounter = value;
    }

}
