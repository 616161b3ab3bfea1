/*
 * Represents the subject an organizer refers to: a single code plus an enum-typed classCode
 * attribute, both plain references.
 */
package org.hl7.v3.resumenClinico;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type POCD_MT000040.RelatedSubject.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "POCD_MT000040.RelatedSubject", propOrder = {"code"})
public class POCDMT000040RelatedSubject {

    protected CE code;

    // Enum-typed, so only that enum's constants can be written; null omits the attribute.
    @XmlAttribute(name = "classCode")
    protected XDocumentSubject classCode;

    public CE getCode() {
        return code;
    }

    public void setCode(CE value) {
        this.code = value;
    }

    public XDocumentSubject getClassCode() {
        return classCode;
    }

    public void setClassCode(XDocumentSubject value) {
        this.classCode = value;
    }

}
