package org.hl7.v3.resumenClinico;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type adxp.houseNumber.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "adxp.houseNumber", propOrder = {})
public class AdxpHouseNumber extends ADXP {

}
