/*
 * Maps the two communication function codes between Java constants and their XML text, in both
 * directions.
 */
package org.hl7.v3.pgs;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 code set CommunicationFunctionType: only the codes this project writes.
 */
@XmlType(name = "CommunicationFunctionType")
@XmlEnum
public enum CommunicationFunctionType {

    /**
     * JAXB writes and reads the XmlEnumValue text, not the constant's name.
     */
    @XmlEnumValue("RCV")
    RCV("RCV"),
    @XmlEnumValue("SND")
    SND("SND");

    private final String value;

    CommunicationFunctionType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Compares v with each constant's text in declaration order and returns the first match.
     * fromValue("SND") gives SND, but "snd" or null matches nothing and throws
     * IllegalArgumentException with v as its message.
     */
    public static CommunicationFunctionType fromValue(String v) {
        for (CommunicationFunctionType c : CommunicationFunctionType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
