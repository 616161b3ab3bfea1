/*
 * Wraps one manufactured product so a consumable element can carry it. JAXB binds the field
 * directly and writes the product, with its material and classCode attribute, only while the field
 * is not null.
 */
package org.hl7.v3.resumenClinico;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type POCD_MT000040.Consumable.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "POCD_MT000040.Consumable", propOrder = {"manufacturedProduct"})
public class POCDMT000040Consumable {

    protected POCDMT000040ManufacturedProduct manufacturedProduct;

    public POCDMT000040ManufacturedProduct getManufacturedProduct() {
        return manufacturedProduct;
    }

    public void setManufacturedProduct(POCDMT000040ManufacturedProduct value) {
        this.manufacturedProduct = value;
    }

}
