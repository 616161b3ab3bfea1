/*
 * JAXB binding for one table row, whose cells are held in document order in one list typed as
 * Object.
 */
package org.hl7.v3.resumenClinico;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type StrucDoc.Tr.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StrucDoc.Tr", propOrder = {"thOrTd"})
public class StrucDocTr {

    // Only td is mapped, so unmarshalled cells come back as StrucDocTd instances.
    @XmlElements({
        @XmlElement(name = "td", type = StrucDocTd.class)
    })
    protected List<Object> thOrTd;

    // Created on first call; callers add cells to the returned list.
    public List<Object> getThOrTd() {
        if (thOrTd == null) {
            thOrTd = new ArrayList<>();
        }
        return this.thOrTd;
    }

}
