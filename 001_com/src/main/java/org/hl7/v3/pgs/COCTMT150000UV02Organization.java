package org.hl7.v3.pgs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type COCT_MT150000UV02.Organization.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "COCT_MT150000UV02.Organization", propOrder = {})
public class COCTMT150000UV02Organization {

}
