/*
 * Holds the single CE code for a manufactured material. JAXB binds it directly and omits the code
 * element while it is null.
 */
package org.hl7.v3.resumenClinico;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type POCD_MT000040.Material.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "POCD_MT000040.Material", propOrder = {"code"})
public class POCDMT000040Material {

    protected CE code;

    public CE getCode() {
        return code;
    }

    public void setCode(CE value) {
        this.code = value;
    }

}
