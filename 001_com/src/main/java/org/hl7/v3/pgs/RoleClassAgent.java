/*
 * Code set with the single constant CON, whose XML form is also CON; value() returns that text.
 */
package org.hl7.v3.pgs;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 code set RoleClassAgent: only the codes this project writes.
 */
@XmlType(name = "RoleClassAgent")
@XmlEnum
public enum RoleClassAgent {

    @XmlEnumValue("CON")
    CON("CON");

    private final String value;

    RoleClassAgent(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear, case-sensitive lookup: "CON" returns CON, while any other string or null throws
     * IllegalArgumentException carrying v.
     */
    public static RoleClassAgent fromValue(String v) {
        for (RoleClassAgent c : RoleClassAgent.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
