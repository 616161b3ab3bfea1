/*
 * JAXB enum for the x_ActClassDocumentEntryOrganizer codes BATTERY and CLUSTER, each storing its
 * XML code for value() and fromValue.
 */
package org.hl7.v3.resumenClinico;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 code set x_ActClassDocumentEntryOrganizer: only the codes this project writes.
 */
@XmlType(name = "x_ActClassDocumentEntryOrganizer")
@XmlEnum
public enum XActClassDocumentEntryOrganizer {

    @XmlEnumValue("BATTERY")
    BATTERY("BATTERY"),
    @XmlEnumValue("CLUSTER")
    CLUSTER("CLUSTER");

    /**
     * Holds the same text as each constant's XmlEnumValue, so value() and the XML form match.
     */
    private final String value;

    XActClassDocumentEntryOrganizer(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans in declaration order: "CLUSTER" fails on BATTERY, then matches CLUSTER; any other
     * input, null included, throws IllegalArgumentException.
     */
    public static XActClassDocumentEntryOrganizer fromValue(String v) {
        for (XActClassDocumentEntryOrganizer c : XActClassDocumentEntryOrganizer.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
