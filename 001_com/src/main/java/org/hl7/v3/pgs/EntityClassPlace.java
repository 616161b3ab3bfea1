/*
 * Single place class code PLC, used as the classCode type of COCTMT710007UV07Place and
 * MCCIMT023009UVPlace.
 */
package org.hl7.v3.pgs;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 code set EntityClassPlace: only the codes this project writes.
 */
@XmlType(name = "EntityClassPlace")
@XmlEnum
public enum EntityClassPlace {

    @XmlEnumValue("PLC")
    PLC("PLC");

    private final String value;

    EntityClassPlace(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Looks up by XML text, not by constant name. Here the two coincide, so "PLC" returns PLC and
     * all other input throws.
     */
    public static EntityClassPlace fromValue(String v) {
        for (EntityClassPlace c : EntityClassPlace.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
