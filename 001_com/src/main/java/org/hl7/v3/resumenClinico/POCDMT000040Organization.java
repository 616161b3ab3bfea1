/*
 * Carries an organization's identifiers, names, telecom entries and addresses, each a repeatable
 * list written in the propOrder sequence id, name, telecom, addr. Every list is created on first
 * get, so callers add items through the getters, since there are no setters.
 */
package org.hl7.v3.resumenClinico;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type POCD_MT000040.Organization.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "POCD_MT000040.Organization", propOrder = {"id", "name", "telecom", "addr"})
public class POCDMT000040Organization {

    protected List<II> id;

    protected List<ON> name;

    protected List<TEL> telecom;

    protected List<AD> addr;

    // Returns the live list and never null; items added to it are the ones marshalled.
    public List<II> getId() {
        if (id == null) {
            id = new ArrayList<>();
        }
        return this.id;
    }

    public List<ON> getName() {
        if (name == null) {
            name = new ArrayList<>();
        }
        return this.name;
    }

    public List<TEL> getTelecom() {
        if (telecom == null) {
            telecom = new ArrayList<>();
        }
        return this.telecom;
    }

    public List<AD> getAddr() {
        if (addr == null) {
            addr = new ArrayList<>();
        }
        return this.addr;
    }

}
