/*
 * Models a service event: identifiers, a code, an effective time interval, repeated Performer1
 * entries and a classCode attribute. Lists are created on first get, and child elements are
 * written in the order id, code, effectiveTime, performer.
 */
package org.hl7.v3.resumenClinico;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type POCD_MT000040.ServiceEvent.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "POCD_MT000040.ServiceEvent", propOrder = {"id", "code", "effectiveTime", "performer"})
public class POCDMT000040ServiceEvent {

    protected List<II> id;

    protected CE code;

    // Null omits effectiveTime.
    protected IVLTS effectiveTime;

    // Each Performer1 adds a function code and an enum typeCode to its assigned entity.
    protected List<POCDMT000040Performer1> performer;

    // Plain strings, written together as one space-separated attribute value.
    @XmlAttribute(name = "classCode")
    protected List<String> classCode;

    public List<II> getId() {
        if (id == null) {
            id = new ArrayList<>();
        }
        return this.id;
    }

    public void setCode(CE value) {
        this.code = value;
    }

    public IVLTS getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(IVLTS value) {
        this.effectiveTime = value;
    }

    public List<POCDMT000040Performer1> getPerformer() {
        if (performer == null) {
            performer = new ArrayList<>();
        }
        return this.performer;
    }

    public List<String> getClassCode() {
        if (classCode == null) {
            classCode = new ArrayList<>();
        }
        return this.classCode;
    }

}
