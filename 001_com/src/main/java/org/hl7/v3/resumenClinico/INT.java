/*
 * Holds one integer in the value attribute. BigInteger places no fixed size limit on the value,
 * and a null value writes no attribute.
 */
package org.hl7.v3.resumenClinico;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type INT.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "INT", propOrder = {})
public class INT extends ANY {

    @XmlAttribute(name = "value")
    protected BigInteger value;

    public BigInteger getValue() {
        return value;
    }

    public void setValue(BigInteger value) {
        this.value = value;
    }

}
