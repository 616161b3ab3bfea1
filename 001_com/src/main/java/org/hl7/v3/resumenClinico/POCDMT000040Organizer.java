/*
 * Models a grouping entry: template identifiers, a code, a status, an optional subject and
 * repeated component children, plus classCode and moodCode attributes on the element.
 * Single-valued parts use getter/setter pairs and stay null until set. Repeatable parts are lists
 * created on first access and filled through their getters.
 */
package org.hl7.v3.resumenClinico;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type POCD_MT000040.Organizer.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "POCD_MT000040.Organizer", propOrder = {"templateId", "code", "statusCode", "subject", "component"})
public class POCDMT000040Organizer {

    protected List<II> templateId;

    protected CD code;

    protected CS statusCode;

    protected POCDMT000040Subject subject;

    protected List<POCDMT000040Component4> component;

    // Enum-typed, unlike moodCode, so this attribute is limited to that enum's declared constants;
    // null omits it.
    @XmlAttribute(name = "classCode")
    protected XActClassDocumentEntryOrganizer classCode;

    // Bound as a list attribute, so the entries are written as one space-separated attribute value
    // rather than as repeated attributes.
    @XmlAttribute(name = "moodCode")
    protected List<String> moodCode;

    public List<II> getTemplateId() {
        if (templateId == null) {
            templateId = new ArrayList<>();
        }
        return this.templateId;
    }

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

    public POCDMT000040Subject getSubject() {
        return subject;
    }

    public void setSubject(POCDMT000040Subject value) {
        this.subject = value;
    }

    // Component children keep insertion order, and that is the order they are written in, after
    // subject.
    public List<POCDMT000040Component4> getComponent() {
        if (component == null) {
            component = new ArrayList<>();
        }
        return this.component;
    }

    public XActClassDocumentEntryOrganizer getClassCode() {
        return classCode;
    }

    public void setClassCode(XActClassDocumentEntryOrganizer value) {
        this.classCode = value;
    }

    public List<String> getMoodCode() {
        if (moodCode == null) {
            moodCode = new ArrayList<>();
        }
        return this.moodCode;
    }

}
