/*
 * Holds one service event plus a typeCode attribute, for each entry in a clinical document's
 * documentationOf list. JAXB binds both fields directly.
 */
package org.hl7.v3.resumenClinico;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type POCD_MT000040.DocumentationOf.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "POCD_MT000040.DocumentationOf", propOrder = {"serviceEvent"})
public class POCDMT000040DocumentationOf {

    protected POCDMT000040ServiceEvent serviceEvent;

    // Because this is a List<String> under @XmlAttribute, JAXB writes the values as one
    // space-separated attribute and splits that attribute back into the list on reading.
    @XmlAttribute(name = "typeCode")
    protected List<String> typeCode;

    public POCDMT000040ServiceEvent getServiceEvent() {
        return serviceEvent;
    }

    public void setServiceEvent(POCDMT000040ServiceEvent value) {
        this.serviceEvent = value;
    }

    public List<String> getTypeCode() {
        if (typeCode == null) {
            typeCode = new ArrayList<>();
        }
        return this.typeCode;
    }

}
