/*
 * Interaction version code set holding XML_1.0. A dot cannot appear in a Java identifier, so the
 * constant is named XML_1_0.
 */
package org.hl7.v3.pgs;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 code set HL7ITSVersionCode: only the codes this project writes.
 */
@XmlType(name = "HL7ITSVersionCode")
@XmlEnum
public enum HL7ITSVersionCode {

    @XmlEnumValue("XML_1.0")
    XML_1_0("XML_1.0");

    private final String value;

    HL7ITSVersionCode(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The lookup goes by the XML text: fromValue("XML_1.0") returns XML_1_0, while
     * fromValue("XML_1_0") throws IllegalArgumentException.
     */
    public static HL7ITSVersionCode fromValue(String v) {
        for (HL7ITSVersionCode c : HL7ITSVersionCode.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
