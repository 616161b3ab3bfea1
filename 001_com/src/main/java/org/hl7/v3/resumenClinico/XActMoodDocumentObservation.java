/*
 * JAXB enum for x_ActMoodDocumentObservation with the single mood code EVN; value() returns the
 * code and fromValue turns a code back into the constant.
 */
package org.hl7.v3.resumenClinico;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 code set x_ActMoodDocumentObservation: only the codes this project writes.
 */
@XmlType(name = "x_ActMoodDocumentObservation")
@XmlEnum
public enum XActMoodDocumentObservation {

    @XmlEnumValue("EVN")
    EVN("EVN");

    private final String value;

    XActMoodDocumentObservation(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Compares with equals on the stored code, so only the exact string "EVN" succeeds; anything
     * else throws IllegalArgumentException carrying the input.
     */
    public static XActMoodDocumentObservation fromValue(String v) {
        for (XActMoodDocumentObservation c : XActMoodDocumentObservation.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
