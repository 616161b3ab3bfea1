/*
 * Adds low, high and center child elements to the members inherited from TS. All three are kept in
 * one list, so the XML shows them in the order they were added.
 */
package org.hl7.v3.resumenClinico;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type IVL_TS.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IVL_TS", propOrder = {"rest"})
public class IVLTS extends TS {

    // The list holds JAXBElements, and each one's QName selects the tag. Use createIVLTSLow and
    // createIVLTSHigh, which carry IVXBTS values, or createIVLTSCenter, which carries a TS value.
    // Both value types fit the bound ? extends TS.
    @XmlElementRefs({
        @XmlElementRef(name = "low", namespace = "urn:hl7-org:v3", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "high", namespace = "urn:hl7-org:v3", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "center", namespace = "urn:hl7-org:v3", type = JAXBElement.class, required = false)
    })
    protected List<JAXBElement<? extends TS>> rest;

    // Lazy and live: the first call stores a new empty list, and later calls return that same list
    // for appending.
    public List<JAXBElement<? extends TS>> getRest() {
        if (rest == null) {
            rest = new ArrayList<>();
        }
        return this.rest;
    }

}
