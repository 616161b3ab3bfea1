package org.hl7.v3.resumenClinico;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type adxp.unitID.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "adxp.unitID", propOrder = {})
public class AdxpUnitID extends ADXP {

}
