/*
 * Wraps one intended recipient for each entry in ClinicalDocument's informationRecipient list.
 * JAXB binds intendedRecipient directly and writes no child element while it is null.
 */
package org.hl7.v3.resumenClinico;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type POCD_MT000040.InformationRecipient.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "POCD_MT000040.InformationRecipient", propOrder = {"intendedRecipient"})
public class POCDMT000040InformationRecipient {

    protected POCDMT000040IntendedRecipient intendedRecipient;

    public POCDMT000040IntendedRecipient getIntendedRecipient() {
        return intendedRecipient;
    }

    public void setIntendedRecipient(POCDMT000040IntendedRecipient value) {
        this.intendedRecipient = value;
    }

}
