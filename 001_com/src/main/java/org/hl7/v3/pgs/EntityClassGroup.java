package org.hl7.v3.pgs;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 code set EntityClassGroup: only the codes this project writes.
 */
@XmlType(name = "EntityClassGroup")
@XmlEnum
public enum EntityClassGroup {

    // The classes that declare this attribute are written, but the program sets no code of this set.
    ;

    private final String value;

    EntityClassGroup(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static EntityClassGroup fromValue(String v) {
        for (EntityClassGroup c : EntityClassGroup.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
