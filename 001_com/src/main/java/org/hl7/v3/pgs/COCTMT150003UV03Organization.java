/*
 * JAXB binding of an organization with repeatable id, name and contactParty child elements,
 * written in that order, plus classCode and determinerCode attributes. Callers fill it by adding
 * to the lists that the getters return.
 */
package org.hl7.v3.pgs;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type COCT_MT150003UV03.Organization.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "COCT_MT150003UV03.Organization", propOrder = {"id", "name", "contactParty"})
public class COCTMT150003UV03Organization {

    // With the empty namespace, id, name and contactParty are written as unqualified elements,
    // unlike the urn:hl7-org:v3 elements that AD uses.
    @XmlElement(namespace = "")
    protected List<II> id;

    @XmlElement(namespace = "")
    protected List<ON> name;

    @XmlElement(namespace = "")
    protected List<COCTMT150003UV03ContactParty> contactParty;

    // When classCode or determinerCode is left null, that attribute is omitted from the marshalled
    // element.
    @XmlAttribute(name = "classCode")
    protected EntityClassOrganization classCode;

    @XmlAttribute(name = "determinerCode")
    protected EntityDeterminerSpecific determinerCode;

    // Each list getter creates its list on the first call and returns the live list. There are no
    // list setters, so adding to these lists is the only way to fill the children.
    public List<II> getId() {
        if (id == null) {
            id = new ArrayList<>();
        }
        return this.id;
    }

    public List<ON> getName() {
        if (name == null) {
            name = new ArrayList<>();
        }
        return this.name;
    }

    public List<COCTMT150003UV03ContactParty> getContactParty() {
        if (contactParty == null) {
            contactParty = new ArrayList<>();
        }
        return this.contactParty;
    }

    public EntityClassOrganization getClassCode() {
        return classCode;
    }

    public void setClassCode(EntityClassOrganization value) {
        this.classCode = value;
    }

    public EntityDeterminerSpecific getDeterminerCode() {
        return determinerCode;
    }

    public void setDeterminerCode(EntityDeterminerSpecific value) {
        this.determinerCode = value;
    }

}
