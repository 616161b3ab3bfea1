/*
 * JAXB binding of a contact party whose element body is mixed text, plus a classCode attribute of
 * type RoleClassContact.
 */
package org.hl7.v3.pgs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlMixed;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type COCT_MT150003UV03.ContactParty.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "COCT_MT150003UV03.ContactParty", propOrder = {"content"})
public class COCTMT150003UV03ContactParty {

    @XmlMixed
    protected List<Serializable> content;

    @XmlAttribute(name = "classCode")
    protected RoleClassContact classCode;

    /**
     * Sets the text of the element, replacing the text it held; null leaves it empty.
     */
    public void setContenido(String value) {
        // The list is created lazily and then cleared, so each call replaces the text instead of
        // adding to it. A null value leaves the list empty, which marshals as an element with no
        // text.
        if (content == null) {
            content = new ArrayList<>();
        }
        content.clear();
        if (value != null) {
            content.add(value);
        }
    }

    public RoleClassContact getClassCode() {
        return classCode;
    }

    public void setClassCode(RoleClassContact value) {
        this.classCode = value;
    }

}
