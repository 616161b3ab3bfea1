/*
 * Maps a registration event with a status code, an effective time interval and one subject1 child,
 * written in that order, plus classCode and moodCode attributes. It has only single-valued fields,
 * so every property has a plain getter and setter, and any field left null is omitted when JAXB
 * marshals.
 */
package org.hl7.v3.pgs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type PRPA_IN213109UV02.MFMI_MT700711UV01.RegistrationEvent.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PRPA_IN213109UV02.MFMI_MT700711UV01.RegistrationEvent", propOrder = {"statusCode", "effectiveTime", "subject1"})
public class PRPAIN213109UV02MFMIMT700711UV01RegistrationEvent {

    protected CS statusCode;

    protected IVLTS effectiveTime;

    // Holds a Subject2 object although the field, and so the element JAXB writes, is named
    // subject1.
    protected PRPAIN213109UV02MFMIMT700711UV01Subject2 subject1;

    @XmlAttribute(name = "classCode")
    protected ActClassRegistration classCode;

    // Attribute only, so it is not in propOrder.
    @XmlAttribute(name = "moodCode")
    protected ActMoodEventOccurrence moodCode;

    public CS getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(CS value) {
        this.statusCode = value;
    }

    public IVLTS getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(IVLTS value) {
        this.effectiveTime = value;
    }

    public PRPAIN213109UV02MFMIMT700711UV01Subject2 getSubject1() {
        return subject1;
    }

    public void setSubject1(PRPAIN213109UV02MFMIMT700711UV01Subject2 value) {
        this.subject1 = value;
    }

    public ActClassRegistration getClassCode() {
        return classCode;
    }

    public void setClassCode(ActClassRegistration value) {
        this.classCode = value;
    }

    public ActMoodEventOccurrence getMoodCode() {
        return moodCode;
    }

    public void setMoodCode(ActMoodEventOccurrence value) {
        this.moodCode = value;
    }

}
