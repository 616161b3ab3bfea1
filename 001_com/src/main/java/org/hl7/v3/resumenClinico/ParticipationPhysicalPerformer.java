/*
 * Maps one attribute code to an enum constant and back; value() gives the text that is written
 * out.
 */
package org.hl7.v3.resumenClinico;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 code set ParticipationPhysicalPerformer: only the codes this project writes.
 */
@XmlType(name = "ParticipationPhysicalPerformer")
@XmlEnum
public enum ParticipationPhysicalPerformer {

    @XmlEnumValue("PPRF")
    PPRF("PPRF");

    private final String value;

    ParticipationPhysicalPerformer(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans every constant for an exact, case-sensitive match: "PPRF" returns PPRF, while "pprf"
     * or null matches nothing and throws IllegalArgumentException.
     */
    public static ParticipationPhysicalPerformer fromValue(String v) {
        for (ParticipationPhysicalPerformer c : ParticipationPhysicalPerformer.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
