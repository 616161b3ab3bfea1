/*
 * Holds encoded data as mixed text content, with mediaType and representation attributes. Content
 * has no getter here, so setContenido is the way to fill it; if it is never called, the element is
 * written empty.
 */
package org.hl7.v3.pgs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlMixed;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type ED.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ED", propOrder = {"content"})
public class ED {

    // Mixed content: each String in the list is written as character data inside the element.
    @XmlMixed
    protected List<Serializable> content;

    @XmlAttribute(name = "mediaType")
    protected String mediaType;

    @XmlAttribute(name = "representation")
    protected BinaryDataEncoding representation;

    /**
     * Sets the text of the element, replacing the text it held; null leaves it empty.
     */
    public void setContenido(String value) {
        // Creates the list on demand so that a fresh ED can be filled without a null check.
        if (content == null) {
            content = new ArrayList<>();
        }
        // Clearing first makes the call replace rather than append: setContenido("a") then
        // setContenido("b") writes b, not ab.
        content.clear();
        if (value != null) {
            content.add(value);
        }
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String value) {
        this.mediaType = value;
    }

    public BinaryDataEncoding getRepresentation() {
        return representation;
    }

    public void setRepresentation(BinaryDataEncoding value) {
        this.representation = value;
    }

}
