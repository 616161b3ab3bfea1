/*
 * Holds a name as mixed content: plain text interleaved with family and given elements, kept in
 * one list in document order. ON and PN reuse this list unchanged.
 */
package org.hl7.v3.resumenClinico;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlMixed;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type EN.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EN", propOrder = {"content"})
public class EN extends ANY {

    // Text arrives as String entries, and family and given parts arrive as JAXBElement entries.
    // Build those entries with ObjectFactory.createENFamily or createENGiven, whose QName selects
    // the tag.
    @XmlElementRefs({
        @XmlElementRef(name = "family", namespace = "urn:hl7-org:v3", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "given", namespace = "urn:hl7-org:v3", type = JAXBElement.class, required = false)
    })
    @XmlMixed
    protected List<Serializable> content;

    // Creates the list on first call and returns the live list. There is no setter, so callers
    // fill the name by adding to what this returns.
    public List<Serializable> getContent() {
        if (content == null) {
            content = new ArrayList<>();
        }
        return this.content;
    }

}
