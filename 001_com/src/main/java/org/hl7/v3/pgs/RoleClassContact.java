/*
 * Same code, CON, as RoleClassAgent but a distinct enum type, so a field typed by one cannot hold
 * a constant of the other.
 */
package org.hl7.v3.pgs;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 code set RoleClassContact: only the codes this project writes.
 */
@XmlType(name = "RoleClassContact")
@XmlEnum
public enum RoleClassContact {

    @XmlEnumValue("CON")
    CON("CON");

    private final String value;

    RoleClassContact(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Returns CON only for the exact string "CON"; anything else, including null, throws
     * IllegalArgumentException with v as its message.
     */
    public static RoleClassContact fromValue(String v) {
        for (RoleClassContact c : RoleClassContact.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
