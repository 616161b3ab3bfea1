/*
 * JAXB enum for x_DocumentActMood with the one code EVN, mapped to and from its string by value()
 * and fromValue.
 */
package org.hl7.v3.resumenClinico;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 code set x_DocumentActMood: only the codes this project writes.
 */
@XmlType(name = "x_DocumentActMood")
@XmlEnum
public enum XDocumentActMood {

    @XmlEnumValue("EVN")
    EVN("EVN");

    private final String value;

    XDocumentActMood(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Only the exact string "EVN" resolves; any other input throws IllegalArgumentException with
     * that input as the message.
     */
    public static XDocumentActMood fromValue(String v) {
        for (XDocumentActMood c : XDocumentActMood.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
