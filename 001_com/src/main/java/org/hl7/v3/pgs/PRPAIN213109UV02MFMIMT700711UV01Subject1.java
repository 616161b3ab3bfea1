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
 * Java class for PRPA_IN213109UV02.MFMI_MT700711UV01.Subject1 complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PRPA_IN213109UV02.MFMI_MT700711UV01.Subject1", propOrder = {
    "realmCode",
    "typeId",
    "templateId",
    "registrationEvent"
})
public class PRPAIN213109UV02MFMIMT700711UV01Subject1 {

    // With FIELD access JAXB reads and writes these fields directly, bypassing the getters. A list
    // left unmapped after unmarshalling stays null until its getter is first called. Elements are
    // written in propOrder order (realmCode, typeId, templateId, registrationEvent) whatever order
    // the fields were filled in.
    protected List<CS> realmCode;
    protected II typeId;
    protected List<II> templateId;
    // required marks the element as mandatory, but an empty list still marshals as zero
    // registrationEvent elements and nothing here rejects that.
    @XmlElement(required = true)
    protected List<PRPAIN213109UV02MFMIMT700711UV01RegistrationEvent> registrationEvent;
    @XmlAttribute(name = "nullFlavor")
    protected NullFlavor nullFlavor;
    // The setter accepts null and nothing in this class checks it. A null typeCode marshals with
    // no typeCode attribute at all.
    @XmlAttribute(name = "typeCode", required = true)
    protected ActRelationshipHasSubject typeCode;
    // Boxed so that an unset value (null) leaves the attribute out of the output, which a
    // primitive false could not do.
    @XmlAttribute(name = "contextConductionInd")
    protected Boolean contextConductionInd;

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
        // Created on first call so callers never see null. An empty list and a null field both
        // marshal as no realmCode elements.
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
        // Same lazy creation as getRealmCode. The list returned is the field itself, so adding to
        // it changes what is marshalled.
        if (templateId == null) {
            templateId = new ArrayList<>();
        }
        return this.templateId;
    }

    /**
     * Gets the value of the registrationEvent property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the registrationEvent property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getRegistrationEvent().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link PRPAIN213109UV02MFMIMT700711UV01RegistrationEvent }
     * 
     * 
     */
    public List<PRPAIN213109UV02MFMIMT700711UV01RegistrationEvent> getRegistrationEvent() {
        // Lazily created like the other lists. Items are written as repeated registrationEvent
        // elements in list order.
        if (registrationEvent == null) {
            registrationEvent = new ArrayList<>();
        }
        return this.registrationEvent;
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
     * @return possible object is {@link ActRelationshipHasSubject }
     * 
     */
    public ActRelationshipHasSubject getTypeCode() {
        return typeCode;
    }

    /**
     * Sets the value of the typeCode property.
     * 
     * @param value allowed object is {@link ActRelationshipHasSubject }
     * 
     */
    public void setTypeCode(ActRelationshipHasSubject value) {
        this.typeCode = value;
    }

    /**
     * Gets the value of the contextConductionInd property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public boolean isContextConductionInd() {
        // A missing attribute reads as false, but the field stays null, so the attribute is still
        // left out when marshalling. This getter cannot tell absent from an explicit false; only
        // setContextConductionInd(false) writes the attribute.
        if (contextConductionInd == null) {
            return false;
        } else {
            return contextConductionInd;
        }
    }

    /**
     * Sets the value of the contextConductionInd property.
     * 
     * @param value allowed object is {@link Boolean }
     * 
     */
    public void setContextConductionInd(Boolean value) {
        this.contextConductionInd = value;
    }

}
