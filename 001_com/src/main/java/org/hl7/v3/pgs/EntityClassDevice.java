/*
 * Binds the single device class code DEV to its XML text. value() gives the text to write, and
 * fromValue turns text that was read back into the constant.
 */
package org.hl7.v3.pgs;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 code set EntityClassDevice: only the codes this project writes.
 */
@XmlType(name = "EntityClassDevice")
@XmlEnum
public enum EntityClassDevice {

    @XmlEnumValue("DEV")
    DEV("DEV");

    private final String value;

    EntityClassDevice(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * fromValue("DEV") returns DEV; any other text, including "dev" or null, drops out of the loop
     * and throws IllegalArgumentException.
     */
    public static EntityClassDevice fromValue(String v) {
        for (EntityClassDevice c : EntityClassDevice.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
