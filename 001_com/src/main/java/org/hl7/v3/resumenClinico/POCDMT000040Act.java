/*
 * Holds one act entry: a code, a status, an effective time interval, and repeating performer,
 * participant and entryRelationship elements, plus classCode and moodCode attributes. propOrder
 * fixes the element order on output whatever order the setters and list getters were called in.
 * Single-valued members use setters. Repeating members have no setters, and callers add to the
 * live lists the getters create.
 */
package org.hl7.v3.resumenClinico;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type POCD_MT000040.Act.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "POCD_MT000040.Act", propOrder = {"code", "statusCode", "effectiveTime", "performer", "participant", "entryRelationship"})
public class POCDMT000040Act {

    // Any CD subtype can be stored here. A null value writes no code element.
    protected CD code;

    // Declared as CS, so only a CS, which is a CD subtype, can be stored here.
    protected CS statusCode;

    // Declared as IVLTS, so its low, high or center parts come from the rest list of the object
    // stored here.
    protected IVLTS effectiveTime;

    // JAXB writes each list entry as a repeated performer element in list order. A null or empty
    // list writes none.
    protected List<POCDMT000040Performer2> performer;

    protected List<POCDMT000040Participant2> participant;

    // Each entry is written as one entryRelationship element after all performer and participant
    // elements, as propOrder requires.
    protected List<POCDMT000040EntryRelationship> entryRelationship;

    // Written as an attribute, not an element. A null value writes no classCode attribute, and the
    // same holds for moodCode below.
    @XmlAttribute(name = "classCode")
    protected XActClassDocumentEntryAct classCode;

    @XmlAttribute(name = "moodCode")
    protected XDocumentActMood moodCode;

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

    // Creates the list on first call and returns the live list. Appending to it is the only way to
    // add performers, since there is no setter.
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

    // Same lazy pattern as getPerformer. Calling it on an empty Act leaves a non-null, empty list
    // that still writes no element.
    public List<POCDMT000040EntryRelationship> getEntryRelationship() {
        if (entryRelationship == null) {
            entryRelationship = new ArrayList<>();
        }
        return this.entryRelationship;
    }

    public XActClassDocumentEntryAct getClassCode() {
        return classCode;
    }

    public void setClassCode(XActClassDocumentEntryAct value) {
        this.classCode = value;
    }

    public XDocumentActMood getMoodCode() {
        return moodCode;
    }

    public void setMoodCode(XDocumentActMood value) {
        this.moodCode = value;
    }

}
