package org.hl7.v3.pgs;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 code set RoleClassEmployee: only the codes this project writes.
 */
@XmlType(name = "RoleClassEmployee")
@XmlEnum
public enum RoleClassEmployee {

    // The classes that declare this attribute are written, but the program sets no code of this set.
    ;

    private final String value;

    RoleClassEmployee(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static RoleClassEmployee fromValue(String v) {
        for (RoleClassEmployee c : RoleClassEmployee.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
