/*
 * Binds the single code INFRM to its XML text. value() gives the text for output, and fromValue
 * turns incoming text back into the constant.
 */
package org.hl7.v3.pgs;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 code set ActClassInform: only the codes this project writes.
 */
@XmlType(name = "ActClassInform")
@XmlEnum
public enum ActClassInform {

    @XmlEnumValue("INFRM")
    INFRM("INFRM");

    private final String value;

    ActClassInform(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans values() in order. Text other than INFRM, including null, ends in
     * IllegalArgumentException carrying that text.
     */
    public static ActClassInform fromValue(String v) {
        for (ActClassInform c : ActClassInform.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
