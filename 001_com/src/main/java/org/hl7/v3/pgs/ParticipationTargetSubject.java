/*
 * Enum holding the codes JAXB may write for this code set; each constant carries its XML string,
 * returned by value().
 */
package org.hl7.v3.pgs;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 code set ParticipationTargetSubject: only the codes this project writes.
 */
@XmlType(name = "ParticipationTargetSubject")
@XmlEnum
public enum ParticipationTargetSubject {

    @XmlEnumValue("SBJ")
    SBJ("SBJ");

    private final String value;

    ParticipationTargetSubject(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the constants in order and returns the one whose string equals v exactly, so "SBJ"
     * matches but "sbj" or null throws IllegalArgumentException.
     */
    public static ParticipationTargetSubject fromValue(String v) {
        for (ParticipationTargetSubject c : ParticipationTargetSubject.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
