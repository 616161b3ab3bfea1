/*
 * Describes a performer of a procedure: the time interval it acted in, the assigned entity and a
 * typeCode attribute. A procedure holds these in a list, one object per performer.
 */
package org.hl7.v3.resumenClinico;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type POCD_MT000040.Performer2.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "POCD_MT000040.Performer2", propOrder = {"time", "assignedEntity"})
public class POCDMT000040Performer2 {

    protected IVLTS time;

    protected POCDMT000040AssignedEntity assignedEntity;

    // The enum shown later has the single constant PPRF, so PPRF or null are the only values that
    // can be set here.
    @XmlAttribute(name = "typeCode")
    protected ParticipationPhysicalPerformer typeCode;

    public IVLTS getTime() {
        return time;
    }

    public void setTime(IVLTS value) {
        this.time = value;
    }

    public POCDMT000040AssignedEntity getAssignedEntity() {
        return assignedEntity;
    }

    public void setAssignedEntity(POCDMT000040AssignedEntity value) {
        this.assignedEntity = value;
    }

    public ParticipationPhysicalPerformer getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(ParticipationPhysicalPerformer value) {
        this.typeCode = value;
    }

}
