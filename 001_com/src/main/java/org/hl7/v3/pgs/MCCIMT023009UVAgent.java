/*
 * Links an agent role to the organization it represents, and carries a classCode attribute. The
 * organization is held in a JAXBElement, so JAXB takes the element's name and namespace from the
 * wrapper rather than from the field.
 */
package org.hl7.v3.pgs;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type MCCI_MT023009UV.Agent.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MCCI_MT023009UV.Agent", propOrder = {"representedOrganization"})
public class MCCIMT023009UVAgent {

    // JAXB resolves this reference against the representedOrganization declaration in
    // ObjectFactory that is scoped to this class. Build the value with
    // createMCCIMT023009UVAgentRepresentedOrganization; a null leaves the element out.
    @XmlElementRef(name = "representedOrganization", namespace = "urn:hl7-org:v3", type = JAXBElement.class, required = false)
    protected JAXBElement<MCCIMT023009UVOrganization> representedOrganization;

    // Written as the classCode attribute, and omitted when null.
    @XmlAttribute(name = "classCode")
    protected RoleClassAgent classCode;

    public JAXBElement<MCCIMT023009UVOrganization> getRepresentedOrganization() {
        return representedOrganization;
    }

    public void setRepresentedOrganization(JAXBElement<MCCIMT023009UVOrganization> value) {
        this.representedOrganization = value;
    }

    public RoleClassAgent getClassCode() {
        return classCode;
    }

    public void setClassCode(RoleClassAgent value) {
        this.classCode = value;
    }

}
