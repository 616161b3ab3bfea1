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
 * Java class for COCT_MT090100UV01.LicensedEntity complex type.
 * <p>
 * The following schema fragment specifies the expected content contained
 * within this class.
 *
 * <pre>
 * &lt;complexType name="COCT_MT090100UV01.LicensedEntity">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{urn:hl7-org:v3}realmCode" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{urn:hl7-org:v3}typeId" minOccurs="0"/>
 *         &lt;element ref="{urn:hl7-org:v3}templateId" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}id" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}code" minOccurs="0"/>
 *         &lt;element ref="{}effectiveTime" minOccurs="0"/>
 *         &lt;element ref="{}issuingOrganization" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="nullFlavor" type="{urn:hl7-org:v3}NullFlavor" />
 *       &lt;attribute name="classCode" use="required" type="{urn:hl7-org:v3}RoleClassLicensedEntity" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "COCT_MT090100UV01.LicensedEntity", propOrder =
        {
                "realmCode",
                "typeId",
                "templateId",
                "id",
                "code",
                "effectiveTime",
                "issuingOrganization"
        })
public class COCTMT090100UV01LicensedEntity {
    // JAXB binds this class by field, so it skips the accessors. Every mapped field must be listed
    // in propOrder, which sets the element order on output.
    protected List<CS> realmCode;
    protected II typeId;
    protected List<II> templateId;
    // namespace = "" writes id, code and effectiveTime with no namespace, matching the {} refs.
    // realmCode, typeId and templateId keep the default mapping.
    @XmlElement(namespace = "")
    protected List<II> id;
    @XmlElement(namespace = "")
    protected CE code;
    @XmlElement(namespace = "")
    protected IVLTS effectiveTime;
    // With @XmlElementRef, the element name comes from the JAXBElement's own QName, not from this
    // field. The wrapper also allows a nil element to be kept distinct from an absent one. A null
    // field omits issuingOrganization entirely.
    @XmlElementRef(name = "issuingOrganization", type = JAXBElement.class, required = false)
    protected JAXBElement<COCTMT150003UV03Organization> issuingOrganization;
    // nullFlavor is optional. When null, the attribute is left out.
    @XmlAttribute(name = "nullFlavor")
    protected NullFlavor nullFlavor;
    // classCode is required by the schema only and stays null until set. Its type is limited to
    // licensed-entity role classes.
    @XmlAttribute(name = "classCode", required = true)
    protected RoleClassLicensedEntity classCode;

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
        // Lazy creation guarantees a non-null list. An untouched list marshals the same as null.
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
        // id is optional and unbounded, so an empty list is valid output.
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
     * Gets the value of the issuingOrganization property.
     *
     * @return possible object is {@link JAXBElement
     *         }{@code <}{@link COCTMT150003UV03Organization }{@code >}
     */
    public JAXBElement<COCTMT150003UV03Organization> getIssuingOrganization() {
        // This returns null when issuingOrganization is absent. The organization itself is reached
        // through getValue() on the wrapper.
        return issuingOrganization;
    }

    /**
     * Sets the value of the issuingOrganization property.
     *
     * @param value allowed object is {@link JAXBElement
     *              }{@code <}{@link COCTMT150003UV03Organization }{@code >}
     */
    public void setIssuingOrganization(
            JAXBElement<COCTMT150003UV03Organization> value) {
        // A non-null wrapper carries the element name that is written. Passing null removes the
        // element.
        this.issuingOrganization = value;
    }

    /**
     * Gets the value of the nullFlavor property.
     *
     * @return possible object is {@link NullFlavor }
     */
    public NullFlavor getNullFlavor() {
        return nullFlavor;
    }

    /**
     * Sets the value of the nullFlavor property.
     *
     * @param value allowed object is {@link NullFlavor }
     */
    public void setNullFlavor(NullFlavor value) {
        this.nullFlavor = value;
    }

    /**
     * Gets the value of the classCode property.
     *
     * @return possible object is {@link RoleClassLicensedEntity }
     */
    public RoleClassLicensedEntity getClassCode() {
        return classCode;
    }

    /**
     * Sets the value of the classCode property.
     *
     * @param value allowed object is {@link RoleClassLicensedEntity }
     */
    public void setClassCode(RoleClassLicensedEntity value) {
        this.classCode = value;
    }
}
