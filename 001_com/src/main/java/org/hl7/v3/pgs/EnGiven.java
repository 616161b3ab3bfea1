package org.hl7.v3.pgs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type en.given.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en.given", propOrder = {})
public class EnGiven extends ENXP {

}
