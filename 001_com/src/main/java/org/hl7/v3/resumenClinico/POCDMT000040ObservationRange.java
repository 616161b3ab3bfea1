/*
 * Holds one optional free-text value bound to the text element; with FIELD access, JAXB reads and
 * writes the field directly.
 */
package org.hl7.v3.resumenClinico;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type POCD_MT000040.ObservationRange.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "POCD_MT000040.ObservationRange", propOrder = {"text"})
public class POCDMT000040ObservationRange {

    // When left null, the text element is omitted on marshalling.
    protected ED text;

    public ED getText() {
        return text;
    }

    public void setText(ED value) {
        this.text = value;
    }

}
