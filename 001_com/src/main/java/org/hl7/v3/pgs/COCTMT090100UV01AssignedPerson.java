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
 * Java class for COCT_MT090100UV01.AssignedPerson complex type.
 * <p>
 * The following schema fragment specifies the expected content contained
 * within this class.
 *
 * <pre>
 * &lt;complexType name="COCT_MT090100UV01.AssignedPerson">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{urn:hl7-org:v3}realmCode" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{urn:hl7-org:v3}typeId" minOccurs="0"/>
 *         &lt;element ref="{urn:hl7-org:v3}templateId" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}id" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}code" minOccurs="0"/>
 *         &lt;element ref="{}addr" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}telecom" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}effectiveTime" minOccurs="0"/>
 *         &lt;element ref="{}certificateText" minOccurs="0"/>
 *         &lt;element ref="{}assignedPerson" minOccurs="0"/>
 *         &lt;element ref="{}representedOrganization" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="classCode" use="required" type="{urn:hl7-org:v3}RoleClassAssignedEntity" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "COCT_MT090100UV01.AssignedPerson", propOrder =
        {
                "realmCode",
                "typeId",
                "templateId",
                "id",
                "code",
                "addr",
                "telecom",
                "effectiveTime",
                "certificateText",
                "assignedPerson",
                "representedOrganization"
        })
public class COCTMT090100UV01AssignedPerson {
    // Field access lets JAXB bypass the accessors. Adding a field means also listing it in
    // propOrder, where its position sets its place in the output sequence.
    protected List<CS> realmCode;
    protected II typeId;
    protected List<II> templateId;
    // namespace = "" leaves these elements unqualified, matching the {} refs. The first three
    // fields keep the default mapping instead.
    @XmlElement(namespace = "")
    protected List<II> id;
    @XmlElement(namespace = "")
    protected CE code;
    @XmlElement(namespace = "")
    protected List<AD> addr;
    @XmlElement(namespace = "")
    protected List<TEL> telecom;
    @XmlElement(namespace = "")
    protected IVLTS effectiveTime;
    @XmlElement(namespace = "")
    protected ED certificateText;
    // Through @XmlElementRef, the element name is taken from the JAXBElement's own QName, not from
    // this field. The wrapper also lets a nil element be told apart from an absent one. A null
    // field omits the element.
    @XmlElementRef(name = "assignedPerson", type = JAXBElement.class, required = false)
    protected JAXBElement<COCTMT090100UV01Person> assignedPerson;
    // The organization type used here differs from the one used by issuingOrganization in the
    // licensed entity. Wrappers built for one are not accepted by the other.
    @XmlElementRef(name = "representedOrganization", type = JAXBElement.class, required = false)
    protected JAXBElement<COCTMT150000UV02Organization> representedOrganization;
    // This type has classCode as its only attribute, with no nullFlavor or determinerCode. The
    // required flag is not checked here.
    @XmlAttribute(name = "classCode", required = true)
    protected RoleClassAssignedEntity classCode;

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
     * Objects of the following type(s) are allowed in the list CS
     */
    public List<CS> getRealmCode() {
        // Lazy creation means the getter never returns null. An empty list marshals as no
        // elements.
        if (this.realmCode == null) {
            this.realmCode = new ArrayList<CS>();
        }
        return this.realmCode;
    }

    /**
     * Gets the value of the typeId property.
     *
     * @return possible object is {@link II }
     */
    public II getTypeId() {
        return typeId;
    }

    /**
     * Sets the value of the typeId property.
     *
     * @param value allowed object is {@link II }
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
     * Objects of the following type(s) are allowed in the list II
     */
    public List<II> getTemplateId() {
        if (this.templateId == null) {
            this.templateId = new ArrayList<II>();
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
     * Objects of the following type(s) are allowed in the list II
     */
    public List<II> getId() {
        if (this.id == null) {
            this.id = new ArrayList<II>();
        }
        return this.id;
    }

    /**
     * Gets the value of the code property.
     *
     * @return possible object is {@link CE }
     */
    public CE getCode() {
        return code;
    }

    /**
     * Sets the value of the code property.
     *
     * @param value allowed object is {@link CE }
     */
    public void setCode(CE value) {
        this.code = value;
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
     * Objects of the following type(s) are allowed in the list AD
     */
    public List<AD> getAddr() {
        // The same lazy rule applies to addr and telecom. Both lists may be empty.
        if (this.addr == null) {
            this.addr = new ArrayList<AD>();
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
     * Objects of the following type(s) are allowed in the list TEL
     */
    public List<TEL> getTelecom() {
        if (this.telecom == null) {
            this.telecom = new ArrayList<TEL>();
        }
        return this.telecom;
    }

    /**
     * Gets the value of the effectiveTime property.
     *
     * @return possible object is {@link IVLTS }
     */
    public IVLTS getEffectiveTime() {
        return effectiveTime;
    }

    /**
     * Sets the value of the effectiveTime property.
     *
     * @param value allowed object is {@link IVLTS }
     */
    public void setEffectiveTime(IVLTS value) {
        this.effectiveTime = value;
    }

    /**
     * Gets the value of the certificateText property.
     *
     * @return possible object is {@link ED }
     */
    public ED getCertificateText() {
        return certificateText;
    }

    /**
     * Sets the value of the certificateText property.
     *
     * @param value allowed object is {@link ED }
     */
    public void setCertificateText(ED value) {
        this.certificateText = value;
    }

    /**
     * Gets the value of the assignedPerson property.
     *
     * @return possible object is {@link JAXBElement
     *         }{@code <}{@link COCTMT090100UV01Person }{@code >}
     */
    public JAXBElement<COCTMT090100UV01Person> getAssignedPerson() {
        // This returns null when the element is absent. The Person itself is reached through
        // getValue() on the wrapper.
        return assignedPerson;
    }

    /**
     * Sets the value of the assignedPerson property.
     *
     * @param value allowed object is {@link JAXBElement
     *              }{@code <}{@link COCTMT090100UV01Person }{@code >}
     */
    public void setAssignedPerson(
            JAXBElement<COCTMT090100UV01Person> value) {
        // The wrapper supplies both the element name and the value. Passing null removes the
        // element from the output.
        this.assignedPerson = value;
    }

    /**
     * Gets the value of the representedOrganization property.
     *
     * @return possible object is {@link JAXBElement
     *         }{@code <}{@link COCTMT150000UV02Organization }{@code >}
     */
    public JAXBElement<COCTMT150000UV02Organization> getRepresentedOrganization() {
        return representedOrganization;
    }

    /**
     * Sets the value of the representedOrganization property.
     *
     * @param value allowed object is {@link JAXBElement
     *              }{@code <}{@link COCTMT150000UV02Organization }{@code >}
     */
    public void setRepresentedOrganization(
            JAXBElement<COCTMT150000UV02Organization> value) {
        // null omits representedOrganization. A non-null wrapper's name decides which element is
        // written.
        this.representedOrganization = value;
    }

    /**
     * Gets the value of the classCode property.
     *
     * @return possible object is {@link RoleClassAssignedEntity }
     */
    public RoleClassAssignedEntity getClassCode() {
        return classCode;
    }

    /**
     * Sets the value of the classCode property.
     *
     * @param value allowed object is {@link RoleClassAssignedEntity }
     */
    public void setClassCode(RoleClassAssignedEntity value) {
        this.classCode = value;
    }
}
