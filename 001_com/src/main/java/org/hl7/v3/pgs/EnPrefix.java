package org.hl7.v3.pgs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type en.prefix.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "en.prefix", propOrder = {})
public class EnPrefix extends ENXP {

}
