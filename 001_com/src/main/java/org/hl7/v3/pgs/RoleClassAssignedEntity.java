package org.hl7.v3.pgs;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 code set RoleClassAssignedEntity: only the codes this project writes.
 */
@XmlType(name = "RoleClassAssignedEntity")
@XmlEnum
public enum RoleClassAssignedEntity {

    // The classes that declare this attribute are written, but the program sets no code of this set.
    ;

    private final String value;

    RoleClassAssignedEntity(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static RoleClassAssignedEntity fromValue(String v) {
        for (RoleClassAssignedEntity c : RoleClassAssignedEntity.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
