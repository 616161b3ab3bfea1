/*
 * Holds a person or entity name as mixed content, in which free text alternates with family, given
 * and prefix part elements in the order they are added. It also has a use attribute that holds a
 * list of codes. Both lists are created on first access, and callers fill them through the
 * getters.
 */
package org.hl7.v3.pgs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlMixed;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type EN.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EN", propOrder = {"content"})
public class EN {

    // Each element in the list must be a JAXBElement whose name matches one of these three
    // HL7-namespace references. ObjectFactory's createENFamily, createENGiven and createENPrefix
    // build such wrappers.
    @XmlElementRefs({
        @XmlElementRef(name = "family", namespace = "urn:hl7-org:v3", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "given", namespace = "urn:hl7-org:v3", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "prefix", namespace = "urn:hl7-org:v3", type = JAXBElement.class, required = false)
    })
    @XmlMixed
    protected List<Serializable> content;

    @XmlAttribute(name = "use")
    protected List<EntityNameUse> use;

    // Returns the live list. For example, adding createENGiven(g), then " ", then
    // createENFamily(f) writes a given element, a space, and then a family element.
    public List<Serializable> getContent() {
        if (content == null) {
            content = new ArrayList<>();
        }
        return this.content;
    }

    // A list-valued attribute is written as its values separated by spaces, so [SRCH] gives
    // use="SRCH", and an empty list writes no attribute.
    public List<EntityNameUse> getUse() {
        if (use == null) {
            use = new ArrayList<>();
        }
        return this.use;
    }

}
