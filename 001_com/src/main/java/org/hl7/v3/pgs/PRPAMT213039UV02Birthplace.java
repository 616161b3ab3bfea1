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
 * Java class for PRPA_MT213039UV02.Birthplace complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PRPA_MT213039UV02.Birthplace", propOrder = {
    "realmCode",
    "typeId",
    "templateId",
    "name",
    "birthPlaceForPlace"
})
public class PRPAMT213039UV02Birthplace {

    // With FIELD access JAXB binds these fields directly. Element order on output follows
    // propOrder (realmCode, typeId, templateId, name, birthPlaceForPlace), not the order fields
    // were set.
    protected List<CS> realmCode;
    protected II typeId;
    protected List<II> templateId;
    // namespace "" makes name an unqualified element. A name element that carries a namespace will
    // not bind to this field. This differs from realmCode, typeId and templateId, which have no
    // such setting.
    @XmlElement(namespace = "")
    protected List<EN> name;
    // The JAXBElement wrapper lets a null field mean the element is absent, while a wrapper
    // flagged nil means the element was sent as nil. Because required is false, a null field just
    // omits the element.
    @XmlElementRef(name = "birthPlaceForPlace", type = JAXBElement.class, required = false)
    protected JAXBElement<COCTMT710007UV07Place> birthPlaceForPlace;
    @XmlAttribute(name = "nullFlavor")
    protected NullFlavor nullFlavor;
    // Marked required, but setClassCode accepts null. A null classCode is written with no
    // classCode attribute.
    @XmlAttribute(name = "classCode", required = true)
    protected RoleClassBirthplace classCode;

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
     * Gets the value of the name property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the name property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getName().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link EN }
     * 
     * 
     */
    public List<EN> getName() {
        // Created on first call so callers never get null. The list is live, and each item becomes
        // one name element in list order.
        if (name == null) {
            name = new ArrayList<>();
        }
        return this.name;
    }

    /**
     * Gets the value of the birthPlaceForPlace property.
     * 
     * @return possible object is
     *         {@link JAXBElement }{@code <}{@link COCTMT710007UV07Place }{@code >}
     * 
     */
    public JAXBElement<COCTMT710007UV07Place> getBirthPlaceForPlace() {
        // A null result means no birthPlaceForPlace element. A non-null wrapper may still hold a
        // null value when the element was nil.
        return birthPlaceForPlace;
    }

    /**
     * Sets the value of the birthPlaceForPlace property.
     * 
     * @param value allowed object is
     *            {@link JAXBElement }{@code <}{@link COCTMT710007UV07Place }{@code >}
     * 
     */
    public void setBirthPlaceForPlace(JAXBElement<COCTMT710007UV07Place> value) {
        // The wrapper's element name is what gets written, so it must match the declared
        // birthPlaceForPlace element. This setter does not check it.
        this.birthPlaceForPlace = value;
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
     * @return possible object is {@link RoleClassBirthplace }
     * 
     */
    public RoleClassBirthplace getClassCode() {
        return classCode;
    }

    /**
     * Sets the value of the classCode property.
     * 
     * @param value allowed object is {@link RoleClassBirthplace }
     * 
     */
    public void setClassCode(RoleClassBirthplace value) {
        this.classCode = value;
    }

}
