/*
 * Binds the single code CACT to its XML text. value() gives the text written for the constant, and
 * fromValue maps text read back to the constant.
 */
package org.hl7.v3.pgs;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 code set ActClassControlAct: only the codes this project writes.
 */
@XmlType(name = "ActClassControlAct")
@XmlEnum
public enum ActClassControlAct {

    @XmlEnumValue("CACT")
    CACT("CACT");

    private final String value;

    ActClassControlAct(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear search over values(). Any other text throws IllegalArgumentException, and so does
     * null, because the equals test is false for it.
     */
    public static ActClassControlAct fromValue(String v) {
        for (ActClassControlAct c : ActClassControlAct.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
