package org.hl7.v3.resumenClinico;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type ON.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ON", propOrder = {})
public class ON extends EN {

}
