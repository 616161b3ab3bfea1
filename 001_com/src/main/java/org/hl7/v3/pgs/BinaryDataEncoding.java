/*
 * Binds the single encoding code TXT to its XML text. value() gives the string written, and
 * fromValue maps read text back to the constant.
 */
package org.hl7.v3.pgs;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 code set BinaryDataEncoding: only the codes this project writes.
 */
@XmlType(name = "BinaryDataEncoding")
@XmlEnum
public enum BinaryDataEncoding {

    @XmlEnumValue("TXT")
    TXT("TXT");

    private final String value;

    BinaryDataEncoding(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Checks each constant in turn. Anything but exactly TXT, including null, makes the method
     * throw IllegalArgumentException.
     */
    public static BinaryDataEncoding fromValue(String v) {
        for (BinaryDataEncoding c : BinaryDataEncoding.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
