/*
 * Binds the one code EVN to its XML text. value() supplies the string that is marshalled, and
 * fromValue resolves text back to the constant.
 */
package org.hl7.v3.pgs;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 code set ActMoodEventOccurrence: only the codes this project writes.
 */
@XmlType(name = "ActMoodEventOccurrence")
@XmlEnum
public enum ActMoodEventOccurrence {

    @XmlEnumValue("EVN")
    EVN("EVN");

    private final String value;

    ActMoodEventOccurrence(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Loops over values() comparing exact strings, so "evn" or null matches nothing and throws
     * IllegalArgumentException with the given text.
     */
    public static ActMoodEventOccurrence fromValue(String v) {
        for (ActMoodEventOccurrence c : ActMoodEventOccurrence.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
