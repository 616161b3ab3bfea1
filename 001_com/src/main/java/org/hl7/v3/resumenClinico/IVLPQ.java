/*
 * Adds a list of center child elements to the members inherited from PQ. Those elements are
 * written after the inherited content, in the order they sit in the list.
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
 * HL7 v3 type IVL_PQ.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IVL_PQ", propOrder = {"rest"})
public class IVLPQ extends PQ {

    // The only accepted element is center. Each entry must be a JAXBElement, obtained from
    // ObjectFactory.createIVLPQCenter, which binds the name center to PQ within IVLPQ.
    @XmlElementRefs({
        @XmlElementRef(name = "center", namespace = "urn:hl7-org:v3", type = JAXBElement.class, required = false)
    })
    protected List<JAXBElement<? extends PQ>> rest;

    // Creates the list lazily and returns the live list, which callers mutate directly. An empty
    // list writes no center element.
    public List<JAXBElement<? extends PQ>> getRest() {
        if (rest == null) {
            rest = new ArrayList<>();
        }
        return this.rest;
    }

}
