/*
 * Identifies a document recipient by ids, addresses and telecoms, plus an optional person and
 * organization, written in JAXB propOrder sequence. The three lists are created lazily and filled
 * through their getters. The person and organization are single fields set through setters.
 */
package org.hl7.v3.resumenClinico;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type POCD_MT000040.IntendedRecipient.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "POCD_MT000040.IntendedRecipient", propOrder = {"id", "addr", "telecom", "informationRecipient", "receivedOrganization"})
public class POCDMT000040IntendedRecipient {

    protected List<II> id;

    protected List<AD> addr;

    protected List<TEL> telecom;

    // Typed Person, not InformationRecipient, so setInformationRecipient takes the person itself.
    // This field and receivedOrganization may both be set.
    protected POCDMT000040Person informationRecipient;

    protected POCDMT000040Organization receivedOrganization;

    // Each list getter stores a new list on its first call, so two calls return the same object
    // and an addition made through one is seen by the other.
    public List<II> getId() {
        if (id == null) {
            id = new ArrayList<>();
        }
        return this.id;
    }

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

    public POCDMT000040Person getInformationRecipient() {
        return informationRecipient;
    }

    public void setInformationRecipient(POCDMT000040Person value) {
        this.informationRecipient = value;
    }

    public POCDMT000040Organization getReceivedOrganization() {
        return receivedOrganization;
    }

    public void setReceivedOrganization(POCDMT000040Organization value) {
        this.receivedOrganization = value;
    }

}
