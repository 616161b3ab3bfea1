/*
 * Describes a guardian with one code, lists of addresses and telecoms, and one guardianPerson.
 * JAXB binds these by field access and writes them as code, addr, telecom, guardianPerson.
 */
package org.hl7.v3.resumenClinico;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type POCD_MT000040.Guardian.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "POCD_MT000040.Guardian", propOrder = {"code", "addr", "telecom", "guardianPerson"})
public class POCDMT000040Guardian {

    protected CE code;

    protected List<AD> addr;

    protected List<TEL> telecom;

    protected POCDMT000040Person guardianPerson;

    public CE getCode() {
        return code;
    }

    public void setCode(CE value) {
        this.code = value;
    }

    // addr and telecom are created on first access and returned live, so entries are added through
    // the returned lists. The same Person type also serves AssignedEntity and IntendedRecipient.
    public List<AD> getAddr() {
        if (addr == null) {
            addr = new ArrayList<>();
        }
        return this.addr;
    }

    public List<TEL> getTelecom() {
        if (telecom == null) {
            telecom = new ArrayList<>();
        }
        return this.telecom;
    }

    public POCDMT000040Person getGuardianPerson() {
        return guardianPerson;
    }

    public void setGuardianPerson(POCDMT000040Person value) {
        this.guardianPerson = value;
    }

}
