/*
 * Represents a table body as an ordered list of rows, created on first access.
 */
package org.hl7.v3.resumenClinico;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type StrucDoc.Tbody.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StrucDoc.Tbody", propOrder = {"tr"})
public class StrucDocTbody {

    // Rows are written in list order, and the list is never returned as null.
    protected List<StrucDocTr> tr;

    public List<StrucDocTr> getTr() {
        if (tr == null) {
            tr = new ArrayList<>();
        }
        return this.tr;
    }

}
