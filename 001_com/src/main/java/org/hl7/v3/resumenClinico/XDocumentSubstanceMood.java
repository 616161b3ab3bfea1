/*
 * JAXB enum for x_DocumentSubstanceMood with the single code EVN; value() gives its string and
 * fromValue maps the string back.
 */
package org.hl7.v3.resumenClinico;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 code set x_DocumentSubstanceMood: only the codes this project writes.
 */
@XmlType(name = "x_DocumentSubstanceMood")
@XmlEnum
public enum XDocumentSubstanceMood {

    @XmlEnumValue("EVN")
    EVN("EVN");

    private final String value;

    XDocumentSubstanceMood(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear search over values() with exact equals; any input other than "EVN", null included,
     * throws IllegalArgumentException.
     */
    public static XDocumentSubstanceMood fromValue(String v) {
        for (XDocumentSubstanceMood c : XDocumentSubstanceMood.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
