/*
 * One-constant code set whose XML and Java forms are both BIRTHPL; JAXB uses the XmlEnumValue text
 * when writing the attribute.
 */
package org.hl7.v3.pgs;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 code set RoleClassBirthplace: only the codes this project writes.
 */
@XmlType(name = "RoleClassBirthplace")
@XmlEnum
public enum RoleClassBirthplace {

    @XmlEnumValue("BIRTHPL")
    BIRTHPL("BIRTHPL");

    private final String value;

    RoleClassBirthplace(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Compares v with each constant's string using equals, so lookup is exact and case-sensitive;
     * null or any unlisted string ends in IllegalArgumentException.
     */
    public static RoleClassBirthplace fromValue(String v) {
        for (RoleClassBirthplace c : RoleClassBirthplace.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
