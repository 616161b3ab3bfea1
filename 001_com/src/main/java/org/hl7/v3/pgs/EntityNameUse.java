/*
 * Name-use code set with the one code SRCH, which is the element type of EN's space-separated use
 * attribute.
 */
package org.hl7.v3.pgs;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 code set EntityNameUse: only the codes this project writes.
 */
@XmlType(name = "EntityNameUse")
@XmlEnum
public enum EntityNameUse {

    @XmlEnumValue("SRCH")
    SRCH("SRCH");

    private final String value;

    EntityNameUse(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Reading use="SRCH" resolves through this method to SRCH; an unknown token throws
     * IllegalArgumentException.
     */
    public static EntityNameUse fromValue(String v) {
        for (EntityNameUse c : EntityNameUse.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
