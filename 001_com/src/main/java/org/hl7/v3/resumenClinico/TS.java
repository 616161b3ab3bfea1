/*
 * JAXB binding for a time stamp, extending ANY; the time is kept as the raw value attribute
 * String, neither parsed nor validated here.
 */
package org.hl7.v3.resumenClinico;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type TS.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TS", propOrder = {})
public class TS extends ANY {

    // A null value leaves the attribute out.
    @XmlAttribute(name = "value")
    protected String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
