package org.hl7.v3.pgs;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for PRPA_MT213039UV02.CareGiver complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PRPA_MT213039UV02.CareGiver", propOrder = {
    "realmCode",
    "typeId",
    "templateId",
    "careGiverPerson"
})
public class PRPAMT213039UV02CareGiver {

    // FIELD access lets JAXB fill these fields without calling the getters. Output follows
    // propOrder (realmCode, typeId, templateId, careGiverPerson).
    protected List<CS> realmCode;
    protected II typeId;
    protected List<II> templateId;
    // Required and nillable together mean a null careGiverPerson is still written, as an element
    // with xsi:nil="true", rather than omitted. A nil element read from input becomes null here,
    // so null does not mean the element was missing.
    @XmlElement(namespace = "", required = true, nillable = true)
    protected COCTMT030207UV07Person careGiverPerson;
    @XmlAttribute(name = "nullFlavor")
    protected NullFlavor nullFlavor;
    // A new instance has no classCode until it is set. While null, the attribute is omitted
    // despite being required.
    @XmlAttribute(name = "classCode", required = true)
    protected RoleClassCaregiver classCode;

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
        // Lazily created and returned live. An empty list writes no realmCode elements.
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
     * Gets the value of the careGiverPerson property.
     * 
     * @return possible object is {@link COCTMT030207UV07Person }
     * 
     */
    public COCTMT030207UV07Person getCareGiverPerson() {
        return careGiverPerson;
    }

    /**
     * Sets the value of the careGiverPerson property.
     * 
     * @param value allowed object is {@link COCTMT030207UV07Person }
     * 
     */
    public void setCareGiverPerson(COCTMT030207UV07Person value) {
        // Passing null keeps the element in the output, marked nil. It does not remove the
        // element.
        this.careGiverPerson = value;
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
     * @return possible object is {@link RoleClassCaregiver }
     * 
     */
    public RoleClassCaregiver getClassCode() {
        return classCode;
    }

    /**
     * Sets the value of the classCode property.
     * 
     * @param value allowed object is {@link RoleClassCaregiver }
     * 
     */
    public void setClassCode(RoleClassCaregiver value) {
        this.classCode = value;
    }

}
