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
 * Java class for PRPA_MT213039UV02.Employee complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PRPA_MT213039UV02.Employee", propOrder = {
    "realmCode",
    "typeId",
    "templateId",
    "jobTitleName",
    "occupationCode",
    "employeeOrganization"
})
public class PRPAMT213039UV02Employee {

    // JAXB binds these fields directly under FIELD access. Output order is fixed by propOrder
    // (realmCode, typeId, templateId, jobTitleName, occupationCode, employeeOrganization), so
    // renaming a field also means updating that list.
    protected List<CS> realmCode;
    protected II typeId;
    protected List<II> templateId;
    // jobTitleName and occupationCode are optional and unqualified (namespace ""). Leaving either
    // null omits its element entirely.
    @XmlElement(namespace = "")
    protected SC jobTitleName;
    @XmlElement(namespace = "")
    protected CE occupationCode;
    // Required and nillable: a null employeeOrganization is written as an element with
    // xsi:nil="true", not left out. A nil input element reads back as null.
    @XmlElement(namespace = "", required = true, nillable = true)
    protected COCTMT150007UVOrganization employeeOrganization;
    @XmlAttribute(name = "nullFlavor")
    protected NullFlavor nullFlavor;
    // Required, but nothing here enforces it. A null classCode marshals with no classCode
    // attribute.
    @XmlAttribute(name = "classCode", required = true)
    protected RoleClassEmployee classCode;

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
        // Created on first access so callers can add directly. The returned list is the field
        // itself.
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
     * Gets the value of the jobTitleName property.
     * 
     * @return possible object is {@link SC }
     * 
     */
    public SC getJobTitleName() {
        return jobTitleName;
    }

    /**
     * Sets the value of the jobTitleName property.
     * 
     * @param value allowed object is {@link SC }
     * 
     */
    public void setJobTitleName(SC value) {
        this.jobTitleName = value;
    }

    /**
     * Gets the value of the occupationCode property.
     * 
     * @return possible object is {@link CE }
     * 
     */
    public CE getOccupationCode() {
        return occupationCode;
    }

    /**
     * Sets the value of the occupationCode property.
     * 
     * @param value allowed object is {@link CE }
     * 
     */
    public void setOccupationCode(CE value) {
        this.occupationCode = value;
    }

    /**
     * Gets the value of the employeeOrganization property.
     * 
     * @return possible object is {@link COCTMT150007UVOrganization }
     * 
     */
    public COCTMT150007UVOrganization getEmployeeOrganization() {
        return employeeOrganization;
    }

    /**
     * Sets the value of the employeeOrganization property.
     * 
     * @param value allowed object is {@link COCTMT150007UVOrganization }
     * 
     */
    public void setEmployeeOrganization(COCTMT150007UVOrganization value) {
        // null keeps employeeOrganization in the output as a nil element. It does not drop the
        // element.
        this.employeeOrganization = value;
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
     * @return possible object is {@link RoleClassEmployee }
     * 
     */
    public RoleClassEmployee getClassCode() {
        return classCode;
    }

    /**
     * Sets the value of the classCode property.
     * 
     * @param value allowed object is {@link RoleClassEmployee }
     * 
     */
    public void setClassCode(RoleClassEmployee value) {
        this.classCode = value;
    }

}
