/*
 * Wraps a single place reference so a birthplace element can hold one place child. JAXB reads and
 * writes the field directly and omits the child while it is null.
 */
package org.hl7.v3.resumenClinico;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type POCD_MT000040.Birthplace.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "POCD_MT000040.Birthplace", propOrder = {"place"})
public class POCDMT000040Birthplace {

    protected POCDMT000040Place place;

    public POCDMT000040Place getPlace() {
        return place;
    }

    public void setPlace(POCDMT000040Place value) {
        this.place = value;
    }

}
