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
 * Java class for PRPA_IN213109UV02.MFMI_MT700711UV01.Subject2 complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PRPA_IN213109UV02.MFMI_MT700711UV01.Subject2", propOrder = {
    "realmCode",
    "typeId",
    "templateId",
    "role"
})
public class PRPAIN213109UV02MFMIMT700711UV01Subject2 {

    // FIELD access means JAXB fills these fields without calling the getters. Output order follows
    // propOrder (realmCode, typeId, templateId, role), and every element-mapped field must keep
    // its name listed there.
    protected List<CS> realmCode;
    protected II typeId;
    protected List<II> templateId;
    // role is a single required element, yet setRole accepts null. A null role is simply absent
    // from the output.
    @XmlElement(required = true)
    protected PRPAMT213039UV02PatientEvent role;
    @XmlAttribute(name = "nullFlavor")
    protected NullFlavor nullFlavor;
    // A new instance has no typeCode until setTypeCode is called. Until then the attribute is
    // omitted on output even though it is marked required.
    @XmlAttribute(name = "typeCode", required = true)
    protected ParticipationTargetSubject typeCode;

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
        // The list is created on first access and returned live. An empty list writes no realmCode
        // elements, the same as a null field.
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
        // Same lazy creation as getRealmCode. Elements are written in list order.
        if (templateId == null) {
            templateId = new ArrayList<>();
        }
        return this.templateId;
    }

    /**
     * Gets the value of the role property.
     * 
     * @return possible object is {@link PRPAMT213039UV02PatientEvent }
     * 
     */
    public PRPAMT213039UV02PatientEvent getRole() {
        return role;
    }

    /**
     * Sets the value of the role property.
     * 
     * @param value allowed object is {@link PRPAMT213039UV02PatientEvent }
     * 
     */
    public void setRole(PRPAMT213039UV02PatientEvent value) {
        this.role = value;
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
     * Gets the value of the typeCode property.
     * 
     * @return possible object is {@link ParticipationTargetSubject }
     * 
     */
    public ParticipationTargetSubject getTypeCode() {
        return typeCode;
    }

    /**
     * Sets the value of the typeCode property.
     * 
     * @param value allowed object is {@link ParticipationTargetSubject }
     * 
     */
    public void setTypeCode(ParticipationTargetSubject value) {
        this.typeCode = value;
    }

}
