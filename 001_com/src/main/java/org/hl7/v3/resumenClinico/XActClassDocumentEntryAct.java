/*
 * JAXB enum for the x_ActClassDocumentEntryAct codes, with the one constant ACT; value() gives the
 * XML code and fromValue maps a code back to its constant.
 */
package org.hl7.v3.resumenClinico;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 code set x_ActClassDocumentEntryAct: only the codes this project writes.
 */
@XmlType(name = "x_ActClassDocumentEntryAct")
@XmlEnum
public enum XActClassDocumentEntryAct {

    @XmlEnumValue("ACT")
    ACT("ACT");

    private final String value;

    XActClassDocumentEntryAct(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match over values(); "ACT" returns ACT, while "act" or null throws
     * IllegalArgumentException.
     */
    public static XActClassDocumentEntryAct fromValue(String v) {
        for (XActClassDocumentEntryAct c : XActClassDocumentEntryAct.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
