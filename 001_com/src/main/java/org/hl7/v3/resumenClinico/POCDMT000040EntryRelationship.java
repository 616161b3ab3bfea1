/*
 * Nests an observation or an act under another statement together with a typeCode attribute, as
 * Observation's entryRelationship list does. JAXB binds the fields directly and writes observation
 * before act.
 */
package org.hl7.v3.resumenClinico;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type POCD_MT000040.EntryRelationship.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "POCD_MT000040.EntryRelationship", propOrder = {"observation", "act"})
public class POCDMT000040EntryRelationship {

    protected POCDMT000040Observation observation;

    protected POCDMT000040Act act;

    // Typed XActRelationshipEntryRelationship rather than the XActRelationshipEntry that Entry
    // uses, so the two typeCode values cannot be swapped. A null value omits the attribute.
    @XmlAttribute(name = "typeCode")
    protected XActRelationshipEntryRelationship typeCode;

    public POCDMT000040Observation getObservation() {
        return observation;
    }

    public void setObservation(POCDMT000040Observation value) {
        this.observation = value;
    }

    public void setAct(POCDMT000040Act value) {
        this.act = value;
    }

    public XActRelationshipEntryRelationship getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(XActRelationshipEntryRelationship value) {
        this.typeCode = value;
    }

}
