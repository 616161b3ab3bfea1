package org.hl7.v3.pgs;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 code set RoleClassLicensedEntity: only the codes this project writes.
 */
@XmlType(name = "RoleClassLicensedEntity")
@XmlEnum
public enum RoleClassLicensedEntity {

    // The classes that declare this attribute are written, but the program sets no code of this set.
    ;

    private final String value;

    RoleClassLicensedEntity(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static RoleClassLicensedEntity fromValue(String v) {
        for (RoleClassLicensedEntity c : RoleClassLicensedEntity.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
