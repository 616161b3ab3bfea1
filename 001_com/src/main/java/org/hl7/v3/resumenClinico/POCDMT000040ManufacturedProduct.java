/*
 * Wraps the material of a consumable, which reaches it through Consumable's manufacturedProduct,
 * and adds a classCode attribute. JAXB binds both fields directly.
 */
package org.hl7.v3.resumenClinico;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type POCD_MT000040.ManufacturedProduct.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "POCD_MT000040.ManufacturedProduct", propOrder = {"manufacturedMaterial"})
public class POCDMT000040ManufacturedProduct {

    protected POCDMT000040Material manufacturedMaterial;

    // Typed RoleClassManufacturedProduct, so only values of that type can be set. While this is
    // null, JAXB writes no classCode attribute on the element.
    @XmlAttribute(name = "classCode")
    protected RoleClassManufacturedProduct classCode;

    public POCDMT000040Material getManufacturedMaterial() {
        return manufacturedMaterial;
    }

    public void setManufacturedMaterial(POCDMT000040Material value) {
        this.manufacturedMaterial = value;
    }

    public RoleClassManufacturedProduct getClassCode() {
        return classCode;
    }

    public void setClassCode(RoleClassManufacturedProduct value) {
        this.classCode = value;
    }

}
