/*
 * Binds the one code REG to its XML text. value() returns the string written out, and fromValue
 * does the reverse lookup when text is read.
 */
package org.hl7.v3.pgs;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 code set ActClassRegistration: only the codes this project writes.
 */
@XmlType(name = "ActClassRegistration")
@XmlEnum
public enum ActClassRegistration {

    @XmlEnumValue("REG")
    REG("REG");

    private final String value;

    ActClassRegistration(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Compares the text against each constant's value. No match, which includes null and
     * differently cased text, throws IllegalArgumentException.
     */
    public static ActClassRegistration fromValue(String v) {
        for (ActClassRegistration c : ActClassRegistration.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
