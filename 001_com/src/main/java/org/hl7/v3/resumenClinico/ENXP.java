package org.hl7.v3.resumenClinico;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Name part: its text is the element's content.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ENXP", propOrder = {})
public class ENXP extends ST {

}
