/*
 * JAXB enum for x_ServiceEventPerformer holding the one code PRF, returned by value() and resolved
 * by fromValue.
 */
package org.hl7.v3.resumenClinico;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 code set x_ServiceEventPerformer: only the codes this project writes.
 */
@XmlType(name = "x_ServiceEventPerformer")
@XmlEnum
public enum XServiceEventPerformer {

    @XmlEnumValue("PRF")
    PRF("PRF");

    private final String value;

    XServiceEventPerformer(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Only "PRF" matches; callers must expect IllegalArgumentException, with the input as its
     * message, for any other string or null.
     */
    public static XServiceEventPerformer fromValue(String v) {
        for (XServiceEventPerformer c : XServiceEventPerformer.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
