/*
 * Adds one wrapper level between an organizer and its related subject, so the subject's code is
 * reached as getRelatedSubject().getCode().
 */
package org.hl7.v3.resumenClinico;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type POCD_MT000040.Subject.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "POCD_MT000040.Subject", propOrder = {"relatedSubject"})
public class POCDMT000040Subject {

    // Null leaves the subject element empty.
    protected POCDMT000040RelatedSubject relatedSubject;

    public POCDMT000040RelatedSubject getRelatedSubject() {
        return relatedSubject;
    }

    public void setRelatedSubject(POCDMT000040RelatedSubject value) {
        this.relatedSubject = value;
    }

}
