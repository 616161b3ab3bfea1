/*
 * Links one patient child element to a typeCode attribute, which ParticipationTargetSubject limits
 * to SBJ.
 */
package org.hl7.v3.pgs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type PRPA_MT213039UV02.Subject.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PRPA_MT213039UV02.Subject", propOrder = {"patient"})
public class PRPAMT213039UV02Subject {

    // The empty namespace writes this element as an unqualified patient, unlike the package
    // default that qualifies elements with urn:hl7-org:v3; unmarshalling likewise matches only the
    // unqualified form.
    @XmlElement(namespace = "")
    protected PRPAMT213039UV02Patient patient;

    @XmlAttribute(name = "typeCode")
    protected ParticipationTargetSubject typeCode;

    public PRPAMT213039UV02Patient getPatient() {
        return patient;
    }

    public void setPatient(PRPAMT213039UV02Patient value) {
        this.patient = value;
    }

    public ParticipationTargetSubject getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(ParticipationTargetSubject value) {
        this.typeCode = value;
    }

}
