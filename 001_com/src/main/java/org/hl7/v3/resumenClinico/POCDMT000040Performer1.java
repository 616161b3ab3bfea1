/*
 * Describes a performer of a service event: an optional function code, the assigned entity doing
 * the work and an enum-typed typeCode attribute. Each part is a single reference that is read and
 * replaced through its getter and setter.
 */
package org.hl7.v3.resumenClinico;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type POCD_MT000040.Performer1.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "POCD_MT000040.Performer1", propOrder = {"functionCode", "assignedEntity"})
public class POCDMT000040Performer1 {

    protected CE functionCode;

    protected POCDMT000040AssignedEntity assignedEntity;

    // Limited to the constants of its enum; null omits the attribute from the output.
    @XmlAttribute(name = "typeCode")
    protected XServiceEventPerformer typeCode;

    public CE getFunctionCode() {
        return functionCode;
    }

    public void setFunctionCode(CE value) {
        this.functionCode = value;
    }

    public POCDMT000040AssignedEntity getAssignedEntity() {
        return assignedEntity;
    }

    public void setAssignedEntity(POCDMT000040AssignedEntity value) {
        this.assignedEntity = value;
    }

    public XServiceEventPerformer getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(XServiceEventPerformer value) {
        this.typeCode = value;
    }

}
