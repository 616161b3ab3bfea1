/*
 * Pairs one device element with a typeCode attribute drawn from CommunicationFunctionType, so SND
 * is written as typeCode="SND".
 */
package org.hl7.v3.pgs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type MCCI_MT023009UV.Sender.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MCCI_MT023009UV.Sender", propOrder = {"device"})
public class MCCIMT023009UVSender {

    // The same MCCIMT023009UVDevice type as the receiver's device, written as this element's
    // single device child.
    protected MCCIMT023009UVDevice device;

    @XmlAttribute(name = "typeCode")
    protected CommunicationFunctionType typeCode;

    public MCCIMT023009UVDevice getDevice() {
        return device;
    }

    public void setDevice(MCCIMT023009UVDevice value) {
        this.device = value;
    }

    public CommunicationFunctionType getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(CommunicationFunctionType value) {
        this.typeCode = value;
    }

}
