package org.hl7.v3.resumenClinico;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type en.family.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en.family", propOrder = {})
public class EnFamily extends ENXP {

}
