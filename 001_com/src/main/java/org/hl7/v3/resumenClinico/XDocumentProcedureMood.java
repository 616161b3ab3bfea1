/*
 * JAXB enum for x_DocumentProcedureMood with the single code EVN; value() yields the code and
 * fromValue turns it back into the constant.
 */
package org.hl7.v3.resumenClinico;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 code set x_DocumentProcedureMood: only the codes this project writes.
 */
@XmlType(name = "x_DocumentProcedureMood")
@XmlEnum
public enum XDocumentProcedureMood {

    @XmlEnumValue("EVN")
    EVN("EVN");

    private final String value;

    XDocumentProcedureMood(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Case-sensitive equals on each stored code; a null or unknown input ends in
     * IllegalArgumentException instead of returning null.
     */
    public static XDocumentProcedureMood fromValue(String v) {
        for (XDocumentProcedureMood c : XDocumentProcedureMood.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
