package org.hl7.v3.pgs;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 code set RoleClassCaregiver: only the codes this project writes.
 */
@XmlType(name = "RoleClassCaregiver")
@XmlEnum
public enum RoleClassCaregiver {

    // The classes that declare this attribute are written, but the program sets no code of this set.
    ;

    private final String value;

    RoleClassCaregiver(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static RoleClassCaregiver fromValue(String v) {
        for (RoleClassCaregiver c : RoleClassCaregiver.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
