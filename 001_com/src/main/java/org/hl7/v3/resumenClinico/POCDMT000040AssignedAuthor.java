/*
 * Holds an author's repeating identifiers, addresses and telecom entries, plus an optional
 * authoring device and represented organization. Written in propOrder order: id, addr, telecom,
 * assignedAuthoringDevice, representedOrganization. The lists are filled through their lazily
 * created getters, and the two single members are filled through setters.
 */
package org.hl7.v3.resumenClinico;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type POCD_MT000040.AssignedAuthor.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "POCD_MT000040.AssignedAuthor", propOrder = {"id", "addr", "telecom", "assignedAuthoringDevice", "representedOrganization"})
public class POCDMT000040AssignedAuthor {

    // Each II in the list becomes one id element, so two identifiers give two id elements, in list
    // order.
    protected List<II> id;

    protected List<AD> addr;

    protected List<TEL> telecom;

    // A null value omits the assignedAuthoringDevice element entirely. The same holds for
    // representedOrganization below.
    protected POCDMT000040AuthoringDevice assignedAuthoringDevice;

    protected POCDMT000040Organization representedOrganization;

    // Creates the list on first call and returns the live list. There is no setter, so identifiers
    // are added by appending to it.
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

    // Same lazy pattern as getId and getAddr. An unused list, whether null or empty, writes no
    // telecom element.
    public List<TEL> getTelecom() {
        if (telecom == null) {
            telecom = new ArrayList<>();
        }
        return this.telecom;
    }

    public POCDMT000040AuthoringDevice getAssignedAuthoringDevice() {
        return assignedAuthoringDevice;
    }

    public void setAssignedAuthoringDevice(POCDMT000040AuthoringDevice value) {
        this.assignedAuthoringDevice = value;
    }

    public POCDMT000040Organization getRepresentedOrganization() {
        return representedOrganization;
    }

    public void setRepresentedOrganization(POCDMT000040Organization value) {
        this.representedOrganization = value;
    }

}
