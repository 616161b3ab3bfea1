/*
 * Holds a coded value: a code, its code system, the system's name and a display name, written as
 * XML attributes, plus an optional originalText child element. CE, CV, CS and EIVLEvent inherit
 * all of it without adding fields.
 */
package org.hl7.v3.resumenClinico;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type CD.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CD", propOrder = {"originalText"})
public class CD extends ANY {

    // No annotation is needed: with field access, an unannotated field becomes a child element,
    // and propOrder makes it the only element. A null value writes no originalText element.
    protected ED originalText;

    // Written as an attribute of the CD element. A null value writes no attribute, and the same
    // holds for the three attribute fields below.
    @XmlAttribute(name = "code")
    protected String code;

    @XmlAttribute(name = "codeSystem")
    protected String codeSystem;

    @XmlAttribute(name = "codeSystemName")
    protected String codeSystemName;

    @XmlAttribute(name = "displayName")
    protected String displayName;

    public ED getOriginalText() {
        return originalText;
    }

    public void setOriginalText(ED value) {
        this.originalText = value;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        this.code = value;
    }

    public String getCodeSystem() {
        return codeSystem;
    }

    public void setCodeSystem(String value) {
        this.codeSystem = value;
    }

    public String getCodeSystemName() {
        return codeSystemName;
    }

    public void setCodeSystemName(String value) {
        this.codeSystemName = value;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String value) {
        this.displayName = value;
    }

}
