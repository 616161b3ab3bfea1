/*
 * Enum with one constant, LOCE, mapped to the same XML text; value() gives that text and fromValue
 * goes back from text to constant.
 */
package org.hl7.v3.pgs;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 code set RoleClassLocatedEntity: only the codes this project writes.
 */
@XmlType(name = "RoleClassLocatedEntity")
@XmlEnum
public enum RoleClassLocatedEntity {

    @XmlEnumValue("LOCE")
    LOCE("LOCE");

    private final String value;

    RoleClassLocatedEntity(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Because equals is called on the constant's string, a null v simply fails to match and
     * reaches the throw rather than a NullPointerException.
     */
    public static RoleClassLocatedEntity fromValue(String v) {
        for (RoleClassLocatedEntity c : RoleClassLocatedEntity.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
