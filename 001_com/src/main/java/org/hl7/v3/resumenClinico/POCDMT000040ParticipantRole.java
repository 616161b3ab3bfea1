/*
 * Represents a role with repeatable identifiers, one coded value and a classCode attribute. The id
 * list and the classCode list are created on first access and are never returned as null.
 */
package org.hl7.v3.resumenClinico;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type POCD_MT000040.ParticipantRole.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "POCD_MT000040.ParticipantRole", propOrder = {"id", "code"})
public class POCDMT000040ParticipantRole {

    protected List<II> id;

    protected CE code;

    // Free strings rather than an enum, so no code is checked here; the list is written as a
    // single space-separated attribute.
    @XmlAttribute(name = "classCode")
    protected List<String> classCode;

    public List<II> getId() {
        if (id == null) {
            id = new ArrayList<>();
        }
        return this.id;
    }

    public CE getCode() {
        return code;
    }

    public void setCode(CE value) {
        this.code = value;
    }

    public List<String> getClassCode() {
        if (classCode == null) {
            classCode = new ArrayList<>();
        }
        return this.classCode;
    }

}
