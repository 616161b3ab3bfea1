/*
 * Describes the device that a sender or receiver holds: contact entries, a software name, an
 * optional agent role, and any number of located-entity roles, plus class and determiner
 * attributes. JAXB writes the children in propOrder order, with telecom first and asLocatedEntity
 * last, whatever order the caller sets them in. The two list fields have no setters and are filled
 * through their lazily created getters.
 */
package org.hl7.v3.pgs;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type MCCI_MT023009UV.Device.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MCCI_MT023009UV.Device", propOrder = {"telecom", "softwareName", "asAgent", "asLocatedEntity"})
public class MCCIMT023009UVDevice {

    // Each TEL in this list becomes one telecom element, written in list order.
    protected List<TEL> telecom;

    // Written as a single softwareName element when set.
    protected SC softwareName;

    // Must be built with createMCCIMT023009UVDeviceAsAgent, so that the wrapper carries the
    // asAgent name in the HL7 namespace that this reference is matched against.
    @XmlElementRef(name = "asAgent", namespace = "urn:hl7-org:v3", type = JAXBElement.class, required = false)
    protected JAXBElement<MCCIMT023009UVAgent> asAgent;

    protected List<MCCIMT023009UVLocatedEntity> asLocatedEntity;

    @XmlAttribute(name = "classCode")
    protected EntityClassDevice classCode;

    @XmlAttribute(name = "determinerCode")
    protected EntityDeterminerSpecific determinerCode;

    // Creates the list on the first call and returns the same live list after that, so whatever
    // the caller adds is what gets written.
    public List<TEL> getTelecom() {
        if (telecom == null) {
            telecom = new ArrayList<>();
        }
        return this.telecom;
    }

    public SC getSoftwareName() {
        return softwareName;
    }

    public void setSoftwareName(SC value) {
        this.softwareName = value;
    }

    public JAXBElement<MCCIMT023009UVAgent> getAsAgent() {
        return asAgent;
    }

    public void setAsAgent(JAXBElement<MCCIMT023009UVAgent> value) {
        this.asAgent = value;
    }

    // Same lazy pattern. An empty list writes no asLocatedEntity elements, and two entries write
    // two, in the order added.
    public List<MCCIMT023009UVLocatedEntity> getAsLocatedEntity() {
        if (asLocatedEntity == null) {
            asLocatedEntity = new ArrayList<>();
        }
        return this.asLocatedEntity;
    }

    public EntityClassDevice getClassCode() {
        return classCode;
    }

    public void setClassCode(EntityClassDevice value) {
        this.classCode = value;
    }

    public EntityDeterminerSpecific getDeterminerCode() {
        return determinerCode;
    }

    // Only INSTANCE exists in EntityDeterminerSpecific, so this is either that code or null.
    public void setDeterminerCode(EntityDeterminerSpecific value) {
        this.determinerCode = value;
    }

}
