package org.hl7.v3.pgs;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 code set RoleClassMember: only the codes this project writes.
 */
@XmlType(name = "RoleClassMember")
@XmlEnum
public enum RoleClassMember {

    // The classes that declare this attribute are written, but the program sets no code of this set.
    ;

    private final String value;

    RoleClassMember(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static RoleClassMember fromValue(String v) {
        for (RoleClassMember c : RoleClassMember.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
