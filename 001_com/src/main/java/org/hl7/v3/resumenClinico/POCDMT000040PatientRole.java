/*
 * Represents the patient's role in the record: identifiers, addresses and telecom entries as
 * lazily created lists, plus the patient and the provider organization as single nested objects.
 * The record target points here, and from here the patient demographics and the organization's own
 * identifiers and contact data are reached.
 */
package org.hl7.v3.resumenClinico;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type POCD_MT000040.PatientRole.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "POCD_MT000040.PatientRole", propOrder = {"id", "addr", "telecom", "patient", "providerOrganization"})
public class POCDMT000040PatientRole {

    protected List<II> id;

    protected List<AD> addr;

    protected List<TEL> telecom;

    // Null leaves the patient element out. The nested object is stored by reference, so later
    // changes to it show up when marshalled.
    protected POCDMT000040Patient patient;

    // Set independently of patient; either one may be null on its own.
    protected POCDMT000040Organization providerOrganization;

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

    public POCDMT000040Patient getPatient() {
        return patient;
    }

    public void setPatient(POCDMT000040Patient value) {
        this.patient = value;
    }

    public POCDMT000040Organization getProviderOrganization() {
        return providerOrganization;
    }

    public void setProviderOrganization(POCDMT000040Organization value) {
        this.providerOrganization = value;
    }

}
