/*
 * Wraps at most one patient role reference, through which the patient's identifiers, contact data
 * and demographics are reached.
 */
package org.hl7.v3.resumenClinico;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type POCD_MT000040.RecordTarget.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "POCD_MT000040.RecordTarget", propOrder = {"patientRole"})
public class POCDMT000040RecordTarget {

    // Null leaves the record target element empty.
    protected POCDMT000040PatientRole patientRole;

    public POCDMT000040PatientRole getPatientRole() {
        return patientRole;
    }

    public void setPatientRole(POCDMT000040PatientRole value) {
        this.patientRole = value;
    }

}
