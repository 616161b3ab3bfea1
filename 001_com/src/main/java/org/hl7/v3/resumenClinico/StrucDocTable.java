/*
 * Represents a narrative table: an optional header, any number of body sections, and border and
 * width attributes stored as raw strings. The header is written before the bodies, and rows are
 * reached through each body's tr list.
 */
package org.hl7.v3.resumenClinico;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type StrucDoc.Table.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StrucDoc.Table", propOrder = {"thead", "tbody"})
public class StrucDocTable {

    protected StrucDocThead thead;

    protected List<StrucDocTbody> tbody;

    // Kept as strings, so values such as "1" or "100%" pass through unchecked; null omits the
    // attribute.
    @XmlAttribute(name = "border")
    protected String border;

    @XmlAttribute(name = "width")
    protected String width;

    public StrucDocThead getThead() {
        return thead;
    }

    public void setThead(StrucDocThead value) {
        this.thead = value;
    }

    public List<StrucDocTbody> getTbody() {
        if (tbody == null) {
            tbody = new ArrayList<>();
        }
        return this.tbody;
    }

    public String getBorder() {
        return border;
    }

    public void setBorder(String value) {
        this.border = value;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String value) {
        this.width = value;
    }

}
