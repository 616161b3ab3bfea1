/*
 * Wraps a single section so that sections can be nested as components. JAXB reads and writes the
 * section field directly and drops the element while the field is null.
 */
package org.hl7.v3.resumenClinico;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type POCD_MT000040.Component3.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "POCD_MT000040.Component3", propOrder = {"section"})
public class POCDMT000040Component3 {

    protected POCDMT000040Section section;

    public POCDMT000040Section getSection() {
        return section;
    }

    public void setSection(POCDMT000040Section value) {
        this.section = value;
    }

}
