/*
 * JAXB enum for x_ActRelationshipEntryRelationship with the codes CAUS, COMP and SUBJ; each
 * constant keeps its code for value() and for the reverse lookup in fromValue.
 */
package org.hl7.v3.resumenClinico;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 code set x_ActRelationshipEntryRelationship: only the codes this project writes.
 */
@XmlType(name = "x_ActRelationshipEntryRelationship")
@XmlEnum
public enum XActRelationshipEntryRelationship {

    @XmlEnumValue("CAUS")
    CAUS("CAUS"),
    @XmlEnumValue("COMP")
    COMP("COMP"),
    @XmlEnumValue("SUBJ")
    SUBJ("SUBJ");

    private final String value;

    XActRelationshipEntryRelationship(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Walks CAUS, COMP and SUBJ in that order, so "SUBJ" returns on the third check, while "subj"
     * or null throws IllegalArgumentException.
     */
    public static XActRelationshipEntryRelationship fromValue(String v) {
        for (XActRelationshipEntryRelationship c : XActRelationshipEntryRelationship.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
