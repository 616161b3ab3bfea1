/*
 * Two codes, H and WP, each written with its own text; TEL keeps a list of these, so one element
 * can carry several uses.
 */
package org.hl7.v3.pgs;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 code set TelecommunicationAddressUse: only the codes this project writes.
 */
@XmlType(name = "TelecommunicationAddressUse")
@XmlEnum
public enum TelecommunicationAddressUse {

    @XmlEnumValue("H")
    H("H"),
    @XmlEnumValue("WP")
    WP("WP");

    private final String value;

    TelecommunicationAddressUse(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Checks the constants in declaration order, H then WP, with exact equals; "WP" returns WP,
     * while "wp", an empty string or null throws IllegalArgumentException.
     */
    public static TelecommunicationAddressUse fromValue(String v) {
        for (TelecommunicationAddressUse c : TelecommunicationAddressUse.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
