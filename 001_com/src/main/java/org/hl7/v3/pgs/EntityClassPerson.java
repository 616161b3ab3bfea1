/*
 * Holds the one person class code, PSN, together with the text JAXB writes for it.
 */
package org.hl7.v3.pgs;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 code set EntityClassPerson: only the codes this project writes.
 */
@XmlType(name = "EntityClassPerson")
@XmlEnum
public enum EntityClassPerson {

    @XmlEnumValue("PSN")
    PSN("PSN");

    private final String value;

    EntityClassPerson(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Only the exact text "PSN" resolves. Anything else, null included, throws
     * IllegalArgumentException after the loop finds no match.
     */
    public static EntityClassPerson fromValue(String v) {
        for (EntityClassPerson c : EntityClassPerson.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
