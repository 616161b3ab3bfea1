/*
 * Single-code set: PAT is the only value a field of this type can hold besides null.
 */
package org.hl7.v3.pgs;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 code set RoleClassPatient: only the codes this project writes.
 */
@XmlType(name = "RoleClassPatient")
@XmlEnum
public enum RoleClassPatient {

    @XmlEnumValue("PAT")
    PAT("PAT");

    private final String value;

    RoleClassPatient(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * An exact match on "PAT" returns the constant; every other input, null included, throws
     * IllegalArgumentException.
     */
    public static RoleClassPatient fromValue(String v) {
        for (RoleClassPatient c : RoleClassPatient.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
