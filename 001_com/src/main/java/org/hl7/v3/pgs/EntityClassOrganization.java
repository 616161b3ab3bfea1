/*
 * One-constant code set whose XML text is ORG. It is the type of MCCIMT023009UVOrganization's
 * classCode attribute.
 */
package org.hl7.v3.pgs;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 code set EntityClassOrganization: only the codes this project writes.
 */
@XmlType(name = "EntityClassOrganization")
@XmlEnum
public enum EntityClassOrganization {

    @XmlEnumValue("ORG")
    ORG("ORG");

    private final String value;

    EntityClassOrganization(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The match is exact and case-sensitive: "ORG" gives ORG, while "org" or " ORG" throws
     * IllegalArgumentException that names the rejected text.
     */
    public static EntityClassOrganization fromValue(String v) {
        for (EntityClassOrganization c : EntityClassOrganization.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
