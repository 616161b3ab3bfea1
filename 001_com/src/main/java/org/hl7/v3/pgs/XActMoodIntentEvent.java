/*
 * Mood code set limited to EVN; ControlActProcess uses it for its moodCode attribute.
 */
package org.hl7.v3.pgs;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 code set XActMoodIntentEvent: only the codes this project writes.
 */
@XmlType(name = "XActMoodIntentEvent")
@XmlEnum
public enum XActMoodIntentEvent {

    @XmlEnumValue("EVN")
    EVN("EVN");

    private final String value;

    XActMoodIntentEvent(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Returns EVN when v equals "EVN" exactly; otherwise the loop ends without a match and
     * IllegalArgumentException is thrown with v as its message.
     */
    public static XActMoodIntentEvent fromValue(String v) {
        for (XActMoodIntentEvent c : XActMoodIntentEvent.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
