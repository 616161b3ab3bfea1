/*
 * Describes a participant with an optional time interval, an optional participant role and a
 * typeCode attribute. The two child parts are written time first, then participantRole, and either
 * one is left out when null.
 */
package org.hl7.v3.resumenClinico;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type POCD_MT000040.Participant2.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "POCD_MT000040.Participant2", propOrder = {"time", "participantRole"})
public class POCDMT000040Participant2 {

    protected IVLTS time;

    protected POCDMT000040ParticipantRole participantRole;

    // Held as strings rather than an enum, so any code text is accepted; all entries share one
    // space-separated attribute value.
    @XmlAttribute(name = "typeCode")
    protected List<String> typeCode;

    public IVLTS getTime() {
        return time;
    }

    public void setTime(IVLTS value) {
        this.time = value;
    }

    public POCDMT000040ParticipantRole getParticipantRole() {
        return participantRole;
    }

    public void setParticipantRole(POCDMT000040ParticipantRole value) {
        this.participantRole = value;
    }

    public List<String> getTypeCode() {
        if (typeCode == null) {
            typeCode = new ArrayList<>();
        }
        return this.typeCode;
    }

}
