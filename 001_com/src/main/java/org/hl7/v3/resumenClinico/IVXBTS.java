/*
 * Adds an inclusive flag, written as an XML attribute, to the inherited TS members. ObjectFactory
 * uses this type for both low and high.
 */
package org.hl7.v3.resumenClinico;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type IVXB_TS.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IVXB_TS", propOrder = {})
public class IVXBTS extends TS {

    // Boolean rather than boolean, so three states are possible. Null writes no attribute, while
    // true and false write inclusive="true" or inclusive="false".
    @XmlAttribute(name = "inclusive")
    protected Boolean inclusive;

    public Boolean getInclusive() {
        return inclusive;
    }

    public void setInclusive(Boolean value) {
        this.inclusive = value;
    }

}
