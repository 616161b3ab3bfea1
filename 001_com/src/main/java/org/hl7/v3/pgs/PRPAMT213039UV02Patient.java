package org.hl7.v3.pgs;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for PRPA_MT213039UV02.Patient complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PRPA_MT213039UV02.Patient", propOrder = {
    "realmCode",
    "typeId",
    "templateId",
    "id",
    "addr",
    "telecom",
    "statusCode",
    "effectiveTime",
    "veryImportantPersonCode",
    "patientPerson",
    "specimenOf",
    "providerOrganization"
})
public class PRPAMT213039UV02Patient {

    // Under FIELD access JAXB sets these fields directly, never through the getters. Elements are
    // written in the twelve-entry propOrder order, from realmCode through providerOrganization,
    // regardless of the order callers fill them in.
    protected List<CS> realmCode;
    protected II typeId;
    protected List<II> templateId;
    // id, addr and telecom are unqualified (namespace "") repeating elements. Each list item
    // becomes one element, written in list order.
    @XmlElement(namespace = "")
    protected List<II> id;
    @XmlElement(namespace = "")
    protected List<AD> addr;
    @XmlElement(namespace = "")
    protected List<TEL> telecom;
    // statusCode, effectiveTime and veryImportantPersonCode are optional single elements. A null
    // value omits the element.
    @XmlElement(namespace = "")
    protected CS statusCode;
    @XmlElement(namespace = "")
    protected IVLTS effectiveTime;
    @XmlElement(namespace = "")
    protected CE veryImportantPersonCode;
    // The JAXBElement wrapper separates an absent patientPerson (null field) from one sent as nil
    // (a wrapper flagged nil). Because required is false, the absent case writes nothing.
    @XmlElementRef(name = "patientPerson", type = JAXBElement.class, required = false)
    protected JAXBElement<PRPAMT213039UV02Person> patientPerson;
    // nillable on a list means a null item is still written, as an element with xsi:nil="true".
    // Adding null therefore adds an element instead of being skipped.
    @XmlElement(namespace = "", nillable = true)
    protected List<PRPAMT213039UV02Specimen> specimenOf;
    // Wrapped for the same reason as patientPerson. A null field omits the element, while a
    // nil-flagged wrapper writes it as nil.
    @XmlElementRef(name = "providerOrganization", type = JAXBElement.class, required = false)
    protected JAXBElement<COCTMT150003UV03Organization> providerOrganization;
    @XmlAttribute(name = "nullFlavor")
    protected NullFlavor nullFlavor;
    // A fresh instance has no classCode. Until setClassCode is called, the required attribute is
    // missing from the output.
    @XmlAttribute(name = "classCode", required = true)
    protected RoleClassPatient classCode;

    /**
     * Gets the value of the realmCode property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the realmCode property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getRealmCode().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link CS }
     * 
     * 
     */
    public List<CS> getRealmCode() {
        if (realmCode == null) {
            realmCode = new ArrayList<>();
        }
        return this.realmCode;
    }

    /**
     * Gets the value of the typeId property.
     * 
     * @return possible object is {@link II }
     * 
     */
    public II getTypeId() {
        return typeId;
    }

    /**
     * Sets the value of the typeId property.
     * 
     * @param value allowed object is {@link II }
     * 
     */
    public void setTypeId(II value) {
        this.typeId = value;
    }

    /**
     * Gets the value of the templateId property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the templateId property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getTemplateId().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link II }
     * 
     * 
     */
    public List<II> getTemplateId() {
        if (templateId == null) {
            templateId = new ArrayList<>();
        }
        return this.templateId;
    }

    /**
     * Gets the value of the id property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the id property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getId().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link II }
     * 
     * 
     */
    public List<II> getId() {
        // This id is a list of II, unlike the single required id on PRPAMT213039UV02Person. It is
        // created empty on first call and returned live.
        if (id == null) {
            id = new ArrayList<>();
        }
        return this.id;
    }

    /**
     * Gets the value of the addr property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the addr property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getAddr().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link AD }
     * 
     * 
     */
    public List<AD> getAddr() {
        if (addr == null) {
            addr = new ArrayList<>();
        }
        return this.addr;
    }

    /**
     * Gets the value of the telecom property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the telecom property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getTelecom().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link TEL }
     * 
     * 
     */
    public List<TEL> getTelecom() {
        if (telecom == null) {
            telecom = new ArrayList<>();
        }
        return this.telecom;
    }

    /**
     * Gets the value of the statusCode property.
     * 
     * @return possible object is {@link CS }
     * 
     */
    public CS getStatusCode() {
        return statusCode;
    }

    /**
     * Sets the value of the statusCode property.
     * 
     * @param value allowed object is {@link CS }
     * 
     */
    public void setStatusCode(CS value) {
        this.statusCode = value;
    }

    /**
     * Gets the value of the effectiveTime property.
     * 
     * @return possible object is {@link IVLTS }
     * 
     */
    public IVLTS getEffectiveTime() {
        return effectiveTime;
    }

    /**
     * Sets the value of the effectiveTime property.
     * 
     * @param value allowed object is {@link IVLTS }
     * 
     */
    public void setEffectiveTime(IVLTS value) {
        this.effectiveTime = value;
    }

    /**
     * Gets the value of the veryImportantPersonCode property.
     * 
     * @return possible object is {@link CE }
     * 
     */
    public CE getVeryImportantPersonCode() {
        return veryImportantPersonCode;
    }

    /**
     * Sets the value of the veryImportantPersonCode property.
     * 
     * @param value allowed object is {@link CE }
     * 
     */
    public void setVeryImportantPersonCode(CE value) {
        this.veryImportantPersonCode = value;
    }

    /**
     * Gets the value of the patientPerson property.
     * 
     * @return possible object is
     *         {@link JAXBElement }{@code <}{@link PRPAMT213039UV02Person }{@code >}
     * 
     */
    public JAXBElement<PRPAMT213039UV02Person> getPatientPerson() {
        // null means no patientPerson element at all. A non-null wrapper may still hold a null
        // value when the element was nil.
        return patientPerson;
    }

    /**
     * Sets the value of the patientPerson property.
     * 
     * @param value allowed object is
     *            {@link JAXBElement }{@code <}{@link PRPAMT213039UV02Person }{@code >}
     * 
     */
    public void setPatientPerson(JAXBElement<PRPAMT213039UV02Person> value) {
        // The wrapper's element name is what gets marshalled, so it must be the declared
        // patientPerson element. This setter does not check it.
        this.patientPerson = value;
    }

    /**
     * Gets the value of the specimenOf property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the specimenOf property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getSpecimenOf().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PRPAMT213039UV02Specimen }
     * 
     * 
     */
    public List<PRPAMT213039UV02Specimen> getSpecimenOf() {
        // Lazily created and live. A null entry is written as an xsi:nil specimenOf element.
        if (specimenOf == null) {
            specimenOf = new ArrayList<>();
        }
        return this.specimenOf;
    }

    /**
     * Gets the value of the providerOrganization property.
     * 
     * @return possible object is
     *         {@link JAXBElement }{@code <}{@link COCTMT150003UV03Organization }{@code >}
     * 
     */
    public JAXBElement<COCTMT150003UV03Organization> getProviderOrganization() {
        // As with getPatientPerson, null means absent, and a nil-flagged wrapper means the element
        // was sent as nil.
        return providerOrganization;
    }

    /**
     * Sets the value of the providerOrganization property.
     * 
     * @param value allowed object is
     *            {@link JAXBElement }{@code <}{@link COCTMT150003UV03Organization }{@code >}
     * 
     */
    public void setProviderOrganization(JAXBElement<COCTMT150003UV03Organization> value) {
        this.providerOrganization = value;
    }

    /**
     * Gets the value of the nullFlavor property.
     * 
     * @return possible object is {@link NullFlavor }
     * 
     */
    public NullFlavor getNullFlavor() {
        return nullFlavor;
    }

    /**
     * Sets the value of the nullFlavor property.
     * 
     * @param value allowed object is {@link NullFlavor }
     * 
     */
    public void setNullFlavor(NullFlavor value) {
        this.nullFlavor = value;
    }

    /**
     * Gets the value of the classCode property.
     * 
     * @return possible object is {@link RoleClassPatient }
     * 
     */
    public RoleClassPatient getClassCode() {
        return classCode;
    }

    /**
     * Sets the value of the classCode property.
     * 
     * @param value allowed object is {@link RoleClassPatient }
     * 
     */
    public void setClassCode(RoleClassPatient value) {
        this.classCode = value;
    }

}
