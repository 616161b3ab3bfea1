/*
 * Maps the single code MANU to its constant, and value() returns that code for output.
 */
package org.hl7.v3.resumenClinico;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 code set RoleClassManufacturedProduct: only the codes this project writes.
 */
@XmlType(name = "RoleClassManufacturedProduct")
@XmlEnum
public enum RoleClassManufacturedProduct {

    @XmlEnumValue("MANU")
    MANU("MANU");

    private final String value;

    RoleClassManufacturedProduct(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Returns the constant whose code equals v exactly; any other string, or null, throws
     * IllegalArgumentException carrying v.
     */
    public static RoleClassManufacturedProduct fromValue(String v) {
        for (RoleClassManufacturedProduct c : RoleClassManufacturedProduct.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
