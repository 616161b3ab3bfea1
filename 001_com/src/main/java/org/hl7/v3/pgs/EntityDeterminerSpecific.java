/*
 * Single determiner code INSTANCE, used for the determinerCode attributes of the place, device and
 * organization classes.
 */
package org.hl7.v3.pgs;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 code set EntityDeterminerSpecific: only the codes this project writes.
 */
@XmlType(name = "EntityDeterminerSpecific")
@XmlEnum
public enum EntityDeterminerSpecific {

    @XmlEnumValue("INSTANCE")
    INSTANCE("INSTANCE");

    private final String value;

    EntityDeterminerSpecific(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * fromValue("INSTANCE") returns INSTANCE. A lower-case or empty string finds no constant and
     * raises IllegalArgumentException.
     */
    public static EntityDeterminerSpecific fromValue(String v) {
        for (EntityDeterminerSpecific c : EntityDeterminerSpecific.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
