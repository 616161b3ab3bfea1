/*
 * Represents a physical quantity as two attributes, value and unit, added to whatever ANY
 * contributes.
 */
package org.hl7.v3.resumenClinico;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type PQ.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PQ", propOrder = {})
public class PQ extends ANY {

    // Kept as text, so no numeric parsing or unit check happens here; "5.5" with unit "mg" is
    // stored and written exactly as given.
    @XmlAttribute(name = "value")
    protected String value;

    @XmlAttribute(name = "unit")
    protected String unit;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String value) {
        this.unit = value;
    }

}
