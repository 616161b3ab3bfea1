/*
 * Adds one wrapper level around an observation range whose only content is free text, so the range
 * text is reached as getObservationRange().getText().
 */
package org.hl7.v3.resumenClinico;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type POCD_MT000040.ReferenceRange.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "POCD_MT000040.ReferenceRange", propOrder = {"observationRange"})
public class POCDMT000040ReferenceRange {

    // Null omits the observationRange element entirely.
    protected POCDMT000040ObservationRange observationRange;

    public POCDMT000040ObservationRange getObservationRange() {
        return observationRange;
    }

    public void setObservationRange(POCDMT000040ObservationRange value) {
        this.observationRange = value;
    }

}
