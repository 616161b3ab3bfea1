/*
 * Ties a located-entity role to a place and carries a classCode attribute. The place is held in a
 * JAXBElement, so the element name comes from the wrapper.
 */
package org.hl7.v3.pgs;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type MCCI_MT023009UV.LocatedEntity.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MCCI_MT023009UV.LocatedEntity", propOrder = {"location"})
public class MCCIMT023009UVLocatedEntity {

    // Build the value with createMCCIMT023009UVLocatedEntityLocation, which names it location in
    // the HL7 namespace and scopes it to this class; null drops the element.
    @XmlElementRef(name = "location", namespace = "urn:hl7-org:v3", type = JAXBElement.class, required = false)
    protected JAXBElement<MCCIMT023009UVPlace> location;

    // Written as the classCode attribute, and omitted when null.
    @XmlAttribute(name = "classCode")
    protected RoleClassLocatedEntity classCode;

    public JAXBElement<MCCIMT023009UVPlace> getLocation() {
        return location;
    }

    public void setLocation(JAXBElement<MCCIMT023009UVPlace> value) {
        this.location = value;
    }

    public RoleClassLocatedEntity getClassCode() {
        return classCode;
    }

    public void setClassCode(RoleClassLocatedEntity value) {
        this.classCode = value;
    }

}
