/*
 * Maps the control act that carries the message subject: lists of ids, priority codes and reason
 * codes, single code, text and effective time children, and one subject child, with classCode and
 * moodCode as attributes. JAXB binds the fields and writes children in propOrder sequence, leaving
 * out any single field that is null. Each list field is created on first access by its getter and
 * changed in place, as no list has a setter.
 */
package org.hl7.v3.pgs;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type PRPA_IN213109UV02.MFMI_MT700711UV01.ControlActProcess.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PRPA_IN213109UV02.MFMI_MT700711UV01.ControlActProcess", propOrder = {"id", "code", "text", "effectiveTime", "priorityCode", "reasonCode", "subject"})
public class PRPAIN213109UV02MFMIMT700711UV01ControlActProcess {

    protected List<II> id;

    protected CD code;

    protected ED text;

    protected IVLTS effectiveTime;

    protected List<CE> priorityCode;

    protected List<CE> reasonCode;

    protected PRPAIN213109UV02MFMIMT700711UV01Subject1 subject;

    @XmlAttribute(name = "classCode")
    protected ActClassControlAct classCode;

    // Typed by XActMoodIntentEvent, whose only constant is EVN, so EVN is the one value this
    // attribute can hold besides null.
    @XmlAttribute(name = "moodCode")
    protected XActMoodIntentEvent moodCode;

    public List<II> getId() {
        if (id == null) {
            id = new ArrayList<>();
        }
        return this.id;
    }

    public CD getCode() {
        return code;
    }

    public void setCode(CD value) {
        this.code = value;
    }

    public ED getText() {
        return text;
    }

    public void setText(ED value) {
        this.text = value;
    }

    public IVLTS getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(IVLTS value) {
        this.effectiveTime = value;
    }

    // Lazily creates and returns the live priority code list; getReasonCode below follows the same
    // pattern.
    public List<CE> getPriorityCode() {
        if (priorityCode == null) {
            priorityCode = new ArrayList<>();
        }
        return this.priorityCode;
    }

    public List<CE> getReasonCode() {
        if (reasonCode == null) {
            reasonCode = new ArrayList<>();
        }
        return this.reasonCode;
    }

    // Single subject child, written last among the elements.
    public PRPAIN213109UV02MFMIMT700711UV01Subject1 getSubject() {
        return subject;
    }

    public void setSubject(PRPAIN213109UV02MFMIMT700711UV01Subject1 value) {
        this.subject = value;
    }

    public ActClassControlAct getClassCode() {
        return classCode;
    }

    public void setClassCode(ActClassControlAct value) {
        this.classCode = value;
    }

    public XActMoodIntentEvent getMoodCode() {
        return moodCode;
    }

    public void setMoodCode(XActMoodIntentEvent value) {
        this.moodCode = value;
    }

}
