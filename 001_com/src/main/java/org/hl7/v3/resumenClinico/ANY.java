/*
 * Base type supplying a nullFlavor attribute list that subclasses such as AD inherit.
 */
package org.hl7.v3.resumenClinico;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type ANY.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ANY", propOrder = {})
public class ANY {

    // List-typed attribute, written as one space-separated value; the getter below creates it
    // lazily and returns the live list.
    @XmlAttribute(name = "nullFlavor")
    protected List<String> nullFlavor;

    public List<String> getNullFlavor() {
        if (nullFlavor == null) {
            nullFlavor = new ArrayList<>();
        }
        return this.nullFlavor;
    }

}
