/*
 * Binds the one code SUBJ to its XML text. value() returns the string for output, and fromValue
 * converts text from input back into the constant.
 */
package org.hl7.v3.pgs;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 code set ActRelationshipHasSubject: only the codes this project writes.
 */
@XmlType(name = "ActRelationshipHasSubject")
@XmlEnum
public enum ActRelationshipHasSubject {

    @XmlEnumValue("SUBJ")
    SUBJ("SUBJ");

    private final String value;

    ActRelationshipHasSubject(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match against each constant. Unknown text and null both end in
     * IllegalArgumentException carrying the value passed in.
     */
    public static ActRelationshipHasSubject fromValue(String v) {
        for (ActRelationshipHasSubject c : ActRelationshipHasSubject.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
