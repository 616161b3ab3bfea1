/*
 * JAXB binding of a coded value carried only as the code and displayName attributes, with plain
 * accessors; CE extends it. With field access each field maps straight to its attribute, and a
 * null one is left out of the output.
 */
package org.hl7.v3.pgs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type CD.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CD", propOrder = {})
public class CD {

    @XmlAttribute(name = "code")
    protected String code;

    @XmlAttribute(name = "displayName")
    protected String displayName;

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        this.code = value;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String value) {
        this.displayName = value;
    }

}
