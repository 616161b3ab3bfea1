package org.hl7.v3.pgs;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 code set NullFlavor: only the codes this project writes.
 */
@XmlType(name = "NullFlavor")
@XmlEnum
public enum NullFlavor {

    // The classes that declare this attribute are written, but the program sets no code of this set.
    ;

    private final String value;

    NullFlavor(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static NullFlavor fromValue(String v) {
        for (NullFlavor c : NullFlavor.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
