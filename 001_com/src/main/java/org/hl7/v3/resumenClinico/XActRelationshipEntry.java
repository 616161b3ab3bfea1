/*
 * JAXB enum for x_ActRelationshipEntry holding the one code DRIV, exposed by value() and parsed
 * back by fromValue.
 */
package org.hl7.v3.resumenClinico;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 code set x_ActRelationshipEntry: only the codes this project writes.
 */
@XmlType(name = "x_ActRelationshipEntry")
@XmlEnum
public enum XActRelationshipEntry {

    @XmlEnumValue("DRIV")
    DRIV("DRIV");

    private final String value;

    XActRelationshipEntry(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Only an exact "DRIV" matches; a differently cased or null input reaches the throw, since
     * c.value.equals(null) is false.
     */
    public static XActRelationshipEntry fromValue(String v) {
        for (XActRelationshipEntry c : XActRelationshipEntry.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
