/*
 * Holds one clinical statement of a section entry. It has a slot each for act, observation,
 * organizer, procedure and substanceAdministration, plus a typeCode attribute. Nothing in the
 * class enforces that only one slot is filled, and JAXB writes every non-null slot in propOrder
 * order, starting with act.
 */
package org.hl7.v3.resumenClinico;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type POCD_MT000040.Entry.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "POCD_MT000040.Entry", propOrder = {"act", "observation", "organizer", "procedure", "substanceAdministration"})
public class POCDMT000040Entry {

    // All five slots start null and change only through their setters or through unmarshalling. A
    // slot that is set twice keeps the last value.
    protected POCDMT000040Act act;

    protected POCDMT000040Observation observation;

    protected POCDMT000040Organizer organizer;

    protected POCDMT000040Procedure procedure;

    protected POCDMT000040SubstanceAdministration substanceAdministration;

    // Typed XActRelationshipEntry, so only values of that type can be set. A null value leaves the
    // attribute out.
    @XmlAttribute(name = "typeCode")
    protected XActRelationshipEntry typeCode;

    public POCDMT000040Act getAct() {
        return act;
    }

    public void setAct(POCDMT000040Act value) {
        this.act = value;
    }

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

    public POCDMT000040Procedure getProcedure() {
        return procedure;
    }

    public void setProcedure(POCDMT000040Procedure value) {
        this.procedure = value;
    }

    public POCDMT000040SubstanceAdministration getSubstanceAdministration() {
        return substanceAdministration;
    }

    public void setSubstanceAdministration(POCDMT000040SubstanceAdministration value) {
        this.substanceAdministration = value;
    }

    public XActRelationshipEntry getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(XActRelationshipEntry value) {
        this.typeCode = value;
    }

}
