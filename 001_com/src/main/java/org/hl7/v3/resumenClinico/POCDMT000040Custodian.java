/*
 * Holds the single assigned custodian that ClinicalDocument keeps in its custodian field. JAXB
 * reads and writes assignedCustodian directly and writes no child element while it is null.
 */
package org.hl7.v3.resumenClinico;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type POCD_MT000040.Custodian.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "POCD_MT000040.Custodian", propOrder = {"assignedCustodian"})
public class POCDMT000040Custodian {

    protected POCDMT000040AssignedCustodian assignedCustodian;

    public POCDMT000040AssignedCustodian getAssignedCustodian() {
        return assignedCustodian;
    }

    public void setAssignedCustodian(POCDMT000040AssignedCustodian value) {
        this.assignedCustodian = value;
    }

}
