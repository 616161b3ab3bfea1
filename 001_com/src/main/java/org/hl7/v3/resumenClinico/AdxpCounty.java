package org.hl7.v3.resumenClinico;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type adxp.county.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "adxp.county", propOrder = {})
public class AdxpCounty extends ADXP {

}
