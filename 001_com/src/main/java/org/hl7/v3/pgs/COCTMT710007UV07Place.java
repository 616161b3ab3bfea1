/*
 * Holds a place as an address element plus classCode and determinerCode attributes. JAXB reads and
 * writes the three fields directly, because access is by field. A field left null is omitted from
 * the written XML.
 */
package org.hl7.v3.pgs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type COCT_MT710007UV07.Place.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "COCT_MT710007UV07.Place", propOrder = {"addr"})
public class COCTMT710007UV07Place {

    // Has an empty namespace, so the address is written as a bare addr element, outside the HL7
    // namespace.
    @XmlElement(namespace = "")
    protected AD addr;

    // Written as the classCode attribute: PLC becomes classCode="PLC".
    @XmlAttribute(name = "classCode")
    protected EntityClassPlace classCode;

    @XmlAttribute(name = "determinerCode")
    protected EntityDeterminerSpecific determinerCode;

    public AD getAddr() {
        return addr;
    }

    public void setAddr(AD value) {
        this.addr = value;
    }

    public EntityClassPlace getClassCode() {
        return classCode;
    }

    public void setClassCode(EntityClassPlace value) {
        this.classCode = value;
    }

    public EntityDeterminerSpecific getDeterminerCode() {
        return determinerCode;
    }

    public void setDeterminerCode(EntityDeterminerSpecific value) {
        this.determinerCode = value;
    }

}
