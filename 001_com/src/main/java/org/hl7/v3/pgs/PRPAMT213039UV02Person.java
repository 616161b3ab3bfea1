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
 * Java class for PRPA_MT213039UV02.Person complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PRPA_MT213039UV02.Person", propOrder = {
    "realmCode",
    "typeId",
    "templateId",
    "id",
    "quantity",
    "name",
    "telecom",
    "administrativeGenderCode",
    "birthTime",
    "organDonorInd",
    "addr",
    "maritalStatusCode",
    "educationLevelCode",
    "disabilityCode",
    "livingArrangementCode",
    "religiousAffiliationCode",
    "ethnicGroupCode",
    "asStudent",
    "asBirthplace",
    "employee",
    "careGiver"
})
public class PRPAMT213039UV02Person {

    // With FIELD access JAXB sets these fields directly, so the lazy list creation in the getters
    // never runs during unmarshalling. Elements are written in the 21-entry propOrder order, from
    // realmCode through careGiver, whatever order they were filled in. Every element-mapped field
    // must stay listed there by name.
    protected List<CS> realmCode;
    protected II typeId;
    protected List<II> templateId;
    // id is the one required child element, and it is a single II. setId still accepts null, and a
    // null id is simply absent from the output.
    @XmlElement(namespace = "", required = true)
    protected II id;
    // The remaining single elements, from quantity through religiousAffiliationCode, are optional
    // and unqualified (namespace ""). A null value omits the element.
    @XmlElement(namespace = "")
    protected PQ quantity;
    // name, telecom and addr repeat. Each list item becomes one element, in list order.
    @XmlElement(namespace = "")
    protected List<EN> name;
    @XmlElement(namespace = "")
    protected List<TEL> telecom;
    @XmlElement(namespace = "")
    protected CE administrativeGenderCode;
    @XmlElement(namespace = "")
    protected TS birthTime;
    // organDonorInd is an element of type BL, not an attribute, and it has no false default. An
    // absent element reads back as null.
    @XmlElement(namespace = "")
    protected BL organDonorInd;
    @XmlElement(namespace = "")
    protected List<AD> addr;
    @XmlElement(namespace = "")
    protected CE maritalStatusCode;
    @XmlElement(namespace = "")
    protected CE educationLevelCode;
    @XmlElement(namespace = "")
    protected CE disabilityCode;
    @XmlElement(namespace = "")
    protected CE livingArrangementCode;
    @XmlElement(namespace = "")
    protected CE religiousAffiliationCode;
    // ethnicGroupCode is the only code here held as a list, so several ethnicGroupCode elements
    // may appear. The other codes allow at most one each.
    @XmlElement(namespace = "")
    protected List<CE> ethnicGroupCode;
    // asStudent, asBirthplace, employee and careGiver are nillable lists. A null item is written
    // as an element with xsi:nil="true", not skipped.
    @XmlElement(namespace = "", nillable = true)
    protected List<PRPAMT213039UV02Student> asStudent;
    @XmlElement(namespace = "", nillable = true)
    protected List<PRPAMT213039UV02Birthplace> asBirthplace;
    @XmlElement(namespace = "", nillable = true)
    protected List<PRPAMT213039UV02Employee> employee;
    @XmlElement(namespace = "", nillable = true)
    protected List<PRPAMT213039UV02CareGiver> careGiver;
    // nullFlavor is an optional attribute. A null value leaves it out.
    @XmlAttribute(name = "nullFlavor")
    protected NullFlavor nullFlavor;
    // classCode and determinerCode are required attributes with no default value. A new instance
    // marshals without them until their setters are called.
    @XmlAttribute(name = "classCode", required = true)
    protected EntityClassPerson classCode;
    @XmlAttribute(name = "determinerCode", required = true)
    protected EntityDeterminerSpecific determinerCode;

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
     * @return possible object is {@link II }
     * 
     */
    public II getId() {
        // May return null on a new instance, or when the input had no id element, even though the
        // element is marked required.
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value allowed object is {@link II }
     * 
     */
    public void setId(II value) {
        this.id = value;
    }

    /**
     * Gets the value of the quantity property.
     * 
     * @return possible object is {@link PQ }
     * 
     */
    public PQ getQuantity() {
        return quantity;
    }

    /**
     * Sets the value of the quantity property.
     * 
     * @param value allowed object is {@link PQ }
     * 
     */
    public void setQuantity(PQ value) {
        this.quantity = value;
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
        // Created on first call and returned live. An empty list and a null field both marshal as
        // no name elements.
        if (name == null) {
            name = new ArrayList<>();
        }
        return this.name;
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
     * Gets the value of the administrativeGenderCode property.
     * 
     * @return possible object is {@link CE }
     * 
     */
    public CE getAdministrativeGenderCode() {
        return administrativeGenderCode;
    }

    /**
     * Sets the value of the administrativeGenderCode property.
     * 
     * @param value allowed object is {@link CE }
     * 
     */
    public void setAdministrativeGenderCode(CE value) {
        this.administrativeGenderCode = value;
    }

    /**
     * Gets the value of the birthTime property.
     * 
     * @return possible object is {@link TS }
     * 
     */
    public TS getBirthTime() {
        return birthTime;
    }

    /**
     * Sets the value of the birthTime property.
     * 
     * @param value allowed object is {@link TS }
     * 
     */
    public void setBirthTime(TS value) {
        this.birthTime = value;
    }

    /**
     * Gets the value of the organDonorInd property.
     * 
     * @return possible object is {@link BL }
     * 
     */
    public BL getOrganDonorInd() {
        // null means no organDonorInd element was read or will be written.
        return organDonorInd;
    }

    /**
     * Sets the value of the organDonorInd property.
     * 
     * @param value allowed object is {@link BL }
     * 
     */
    public void setOrganDonorInd(BL value) {
        this.organDonorInd = value;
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
     * Gets the value of the maritalStatusCode property.
     * 
     * @return possible object is {@link CE }
     * 
     */
    public CE getMaritalStatusCode() {
        return maritalStatusCode;
    }

    /**
     * Sets the value of the maritalStatusCode property.
     * 
     * @param value allowed object is {@link CE }
     * 
     */
    public void setMaritalStatusCode(CE value) {
        this.maritalStatusCode = value;
    }

    /**
     * Gets the value of the educationLevelCode property.
     * 
     * @return possible object is {@link CE }
     * 
     */
    public CE getEducationLevelCode() {
        return educationLevelCode;
    }

    /**
     * Sets the value of the educationLevelCode property.
     * 
     * @param value allowed object is {@link CE }
     * 
     */
    public void setEducationLevelCode(CE value) {
        this.educationLevelCode = value;
    }

    /**
     * Gets the value of the disabilityCode property.
     * 
     * @return possible object is {@link CE }
     * 
     */
    public CE getDisabilityCode() {
        return disabilityCode;
    }

    /**
     * Sets the value of the disabilityCode property.
     * 
     * @param value allowed object is {@link CE }
     * 
     */
    public void setDisabilityCode(CE value) {
        this.disabilityCode = value;
    }

    /**
     * Gets the value of the livingArrangementCode property.
     * 
     * @return possible object is {@link CE }
     * 
     */
    public CE getLivingArrangementCode() {
        return livingArrangementCode;
    }

    /**
     * Sets the value of the livingArrangementCode property.
     * 
     * @param value allowed object is {@link CE }
     * 
     */
    public void setLivingArrangementCode(CE value) {
        this.livingArrangementCode = value;
    }

    /**
     * Gets the value of the religiousAffiliationCode property.
     * 
     * @return possible object is {@link CE }
     * 
     */
    public CE getReligiousAffiliationCode() {
        return religiousAffiliationCode;
    }

    /**
     * Sets the value of the religiousAffiliationCode property.
     * 
     * @param value allowed object is {@link CE }
     * 
     */
    public void setReligiousAffiliationCode(CE value) {
        this.religiousAffiliationCode = value;
    }

    /**
     * Gets the value of the ethnicGroupCode property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the ethnicGroupCode property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getEthnicGroupCode().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link CE }
     * 
     * 
     */
    public List<CE> getEthnicGroupCode() {
        // Lazily created and live. Items are written as repeated ethnicGroupCode elements in list
        // order.
        if (ethnicGroupCode == null) {
            ethnicGroupCode = new ArrayList<>();
        }
        return this.ethnicGroupCode;
    }

    /**
     * Gets the value of the asStudent property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the asStudent property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getAsStudent().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PRPAMT213039UV02Student }
     * 
     * 
     */
    public List<PRPAMT213039UV02Student> getAsStudent() {
        // Lazily created and live. A null entry produces an xsi:nil asStudent element.
        if (asStudent == null) {
            asStudent = new ArrayList<>();
        }
        return this.asStudent;
    }

    /**
     * Gets the value of the asBirthplace property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the asBirthplace property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getAsBirthplace().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PRPAMT213039UV02Birthplace }
     * 
     * 
     */
    public List<PRPAMT213039UV02Birthplace> getAsBirthplace() {
        // Lazily created and live. A null entry produces an xsi:nil asBirthplace element.
        if (asBirthplace == null) {
            asBirthplace = new ArrayList<>();
        }
        return this.asBirthplace;
    }

    /**
     * Gets the value of the employee property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the employee property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getEmployee().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PRPAMT213039UV02Employee }
     * 
     * 
     */
    public List<PRPAMT213039UV02Employee> getEmployee() {
        // Lazily created and live. A null entry produces an xsi:nil employee element.
        if (employee == null) {
            employee = new ArrayList<>();
        }
        return this.employee;
    }

    /**
     * Gets the value of the careGiver property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the careGiver property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getCareGiver().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PRPAMT213039UV02CareGiver }
     * 
     * 
     */
    public List<PRPAMT213039UV02CareGiver> getCareGiver() {
        // Lazily created and live. A null entry produces an xsi:nil careGiver element.
        if (careGiver == null) {
            careGiver = new ArrayList<>();
        }
        return this.careGiver;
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
     * @return possible object is {@link EntityClassPerson }
     * 
     */
    public EntityClassPerson getClassCode() {
        return classCode;
    }

    /**
     * Sets the value of the classCode property.
     * 
     * @param value allowed object is {@link EntityClassPerson }
     * 
     */
    public void setClassCode(EntityClassPerson value) {
        // Accepts null. A null value drops the required classCode attribute from the output.
        this.classCode = value;
    }

    /**
     * Gets the value of the determinerCode property.
     * 
     * @return possible object is {@link EntityDeterminerSpecific }
     * 
     */
    public EntityDeterminerSpecific getDeterminerCode() {
        return determinerCode;
    }

    /**
     * Sets the value of the determinerCode property.
     * 
     * @param value allowed object is {@link EntityDeterminerSpecific }
     * 
     */
    public void setDeterminerCode(EntityDeterminerSpecific value) {
        // Accepts null. A null value drops the required determinerCode attribute from the output.
        this.determinerCode = value;
    }

}
