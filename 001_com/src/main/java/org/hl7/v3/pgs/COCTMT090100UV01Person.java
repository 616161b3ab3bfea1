package org.hl7.v3.pgs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type COCT_MT090100UV01.Person.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "COCT_MT090100UV01.Person", propOrder = {})
public class COCTMT090100UV01Person {

}
