/*
 * Models a procedure act: its code, status, effective time interval, repeated performers and
 * participants, and classCode and moodCode attributes. Single parts are plain references and lists
 * are created on first get. Child elements are written in the order code, statusCode,
 * effectiveTime, performer, participant.
 */
package org.hl7.v3.resumenClinico;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type POCD_MT000040.Procedure.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "POCD_MT000040.Procedure", propOrder = {"code", "statusCode", "effectiveTime", "performer", "participant"})
public class POCDMT000040Procedure {

    protected CD code;

    protected CS statusCode;

    protected IVLTS effectiveTime;

    // Each Performer2 carries its own time and assigned entity, separate from this procedure's
    // effectiveTime.
    protected List<POCDMT000040Performer2> performer;

    // Each participant holds a time and a participant role, and list order is kept in the output.
    protected List<POCDMT000040Participant2> participant;

    // A string list written as one space-separated attribute; moodCode, by contrast, is
    // enum-typed.
    @XmlAttribute(name = "classCode")
    protected List<String> classCode;

    @XmlAttribute(name = "moodCode")
    protected XDocumentProcedureMood moodCode;

    public CD getCode() {
        return code;
    }

    public void setCode(CD value) {
        this.code = value;
    }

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

    public List<POCDMT000040Performer2> getPerformer() {
        if (performer == null) {
            performer = new ArrayList<>();
        }
        return this.performer;
    }

    public List<POCDMT000040Participant2> getParticipant() {
        if (participant == null) {
            participant = new ArrayList<>();
        }
        return this.participant;
    }

    public List<String> getClassCode() {
        if (classCode == null) {
            classCode = new ArrayList<>();
        }
        return this.classCode;
    }

    public XDocumentProcedureMood getMoodCode() {
        return moodCode;
    }

    public void setMoodCode(XDocumentProcedureMood value) {
        this.moodCode = value;
    }

}
