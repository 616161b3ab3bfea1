/*
 * JAXB enum for x_DocumentSubject with the one code PRS, which value() returns and fromValue
 * resolves.
 */
package org.hl7.v3.resumenClinico;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 code set x_DocumentSubject: only the codes this project writes.
 */
@XmlType(name = "x_DocumentSubject")
@XmlEnum
public enum XDocumentSubject {

    @XmlEnumValue("PRS")
    PRS("PRS");

    private final String value;

    XDocumentSubject(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Returns PRS only for exactly "PRS"; "prs" or null throws IllegalArgumentException, since
     * matching uses String.equals.
     */
    public static XDocumentSubject fromValue(String v) {
        for (XDocumentSubject c : XDocumentSubject.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
