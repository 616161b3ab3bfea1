/*
 * Carries two SC values for a device, its model name and its software name, bound by JAXB field
 * access and written with manufacturerModelName first.
 */
package org.hl7.v3.resumenClinico;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type POCD_MT000040.AuthoringDevice.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "POCD_MT000040.AuthoringDevice", propOrder = {"manufacturerModelName", "softwareName"})
public class POCDMT000040AuthoringDevice {

    protected SC manufacturerModelName;

    // A null value here, which is the default, makes JAXB omit the softwareName element while
    // still writing manufacturerModelName if that is set.
    protected SC softwareName;

    public SC getManufacturerModelName() {
        return manufacturerModelName;
    }

    public void setManufacturerModelName(SC value) {
        this.manufacturerModelName = value;
    }

    public SC getSoftwareName() {
        return softwareName;
    }

    public void setSoftwareName(SC value) {
        this.softwareName = value;
    }

}
