/*
 * Wraps a single representedCustodianOrganization child element, its only member. A null value
 * writes an empty AssignedCustodian element.
 */
package org.hl7.v3.resumenClinico;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type POCD_MT000040.AssignedCustodian.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "POCD_MT000040.AssignedCustodian", propOrder = {"representedCustodianOrganization"})
public class POCDMT000040AssignedCustodian {

    // Written as a child element because field access binds unannotated fields. It is the only
    // entry in propOrder.
    protected POCDMT000040CustodianOrganization representedCustodianOrganization;

    public POCDMT000040CustodianOrganization getRepresentedCustodianOrganization() {
        return representedCustodianOrganization;
    }

    public void setRepresentedCustodianOrganization(POCDMT000040CustodianOrganization value) {
        this.representedCustodianOrganization = value;
    }

}
