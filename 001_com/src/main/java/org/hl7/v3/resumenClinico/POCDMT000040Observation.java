/*
 * Models one observation: ids, a CD code, an ED text, a status, an IVLTS time, a list of ANY
 * values, nested entry relationships and reference ranges. It also carries the attributes
 * nullFlavor, classCode, moodCode and negationInd. JAXB binds the fields directly, writing the
 * elements in propOrder sequence and the attributes on the observation element itself. Lists are
 * created lazily by their getters and filled through them, while single values use setters.
 */
package org.hl7.v3.resumenClinico;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type POCD_MT000040.Observation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "POCD_MT000040.Observation", propOrder = {"id", "code", "text", "statusCode", "effectiveTime", "value", "entryRelationship", "referenceRange"})
public class POCDMT000040Observation {

    protected List<II> id;

    protected CD code;

    protected ED text;

    protected CS statusCode;

    protected IVLTS effectiveTime;

    // Declared as List<ANY>, so it can hold any subtype of ANY and more than one value per
    // observation. Entries are added through getValue.
    protected List<ANY> value;

    // Each EntryRelationship can hold another observation, so observations can nest to any depth
    // through this list.
    protected List<POCDMT000040EntryRelationship> entryRelationship;

    protected List<POCDMT000040ReferenceRange> referenceRange;

    // nullFlavor and classCode are String lists under @XmlAttribute, so JAXB writes each one as a
    // single space-separated attribute value.
    @XmlAttribute(name = "nullFlavor")
    protected List<String> nullFlavor;

    @XmlAttribute(name = "classCode")
    protected List<String> classCode;

    @XmlAttribute(name = "moodCode")
    protected XActMoodDocumentObservation moodCode;

    // Boolean rather than boolean, so null means the attribute is absent. Set it to true or false
    // to write the attribute.
    @XmlAttribute(name = "negationInd")
    protected Boolean negationInd;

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

    // Returns the live list. Because there is no setter, values are added, cleared or replaced
    // through this list.
    public List<ANY> getValue() {
        if (value == null) {
            value = new ArrayList<>();
        }
        return this.value;
    }

    public List<POCDMT000040EntryRelationship> getEntryRelationship() {
        if (entryRelationship == null) {
            entryRelationship = new ArrayList<>();
        }
        return this.entryRelationship;
    }

    public List<POCDMT000040ReferenceRange> getReferenceRange() {
        if (referenceRange == null) {
            referenceRange = new ArrayList<>();
        }
        return this.referenceRange;
    }

    public List<String> getNullFlavor() {
        if (nullFlavor == null) {
            nullFlavor = new ArrayList<>();
        }
        return this.nullFlavor;
    }

    public List<String> getClassCode() {
        if (classCode == null) {
            classCode = new ArrayList<>();
        }
        return this.classCode;
    }

    public XActMoodDocumentObservation getMoodCode() {
        return moodCode;
    }

    public void setMoodCode(XActMoodDocumentObservation value) {
        this.moodCode = value;
    }

    public Boolean getNegationInd() {
        return negationInd;
    }

    public void setNegationInd(Boolean value) {
        this.negationInd = value;
    }

}
