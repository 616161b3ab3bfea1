/*
 * Carries a patient's demographic data: repeatable names, a coded gender, marital status,
 * religious affiliation and ethnic group, a birth timestamp, guardians and a birthplace. Coded and
 * timestamp parts are plain references set and read through getter/setter pairs, and null means
 * the element is left out. Names and guardians are lists that the getters create on first use, and
 * propOrder fixes the output sequence from name through birthplace.
 */
package org.hl7.v3.resumenClinico;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type POCD_MT000040.Patient.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "POCD_MT000040.Patient", propOrder = {"name", "administrativeGenderCode", "birthTime", "maritalStatusCode", "religiousAffiliationCode", "ethnicGroupCode", "guardian", "birthplace"})
public class POCDMT000040Patient {

    // Several names may be held; their order in the list is the order they are written in.
    protected List<PN> name;

    // The four CE codes share one type but are separate elements, so setting one never changes the
    // others.
    protected CE administrativeGenderCode;

    protected TS birthTime;

    protected CE maritalStatusCode;

    protected CE religiousAffiliationCode;

    protected CE ethnicGroupCode;

    // Guardians are written after ethnicGroupCode and before birthplace, in list order.
    protected List<POCDMT000040Guardian> guardian;

    // Null leaves the birthplace element out.
    protected POCDMT000040Birthplace birthplace;

    public List<PN> getName() {
        if (name == null) {
            name = new ArrayList<>();
        }
        return this.name;
    }

    public CE getAdministrativeGenderCode() {
        return administrativeGenderCode;
    }

    public void setAdministrativeGenderCode(CE value) {
        this.administrativeGenderCode = value;
    }

    public TS getBirthTime() {
        return birthTime;
    }

    public void setBirthTime(TS value) {
        this.birthTime = value;
    }

    public CE getMaritalStatusCode() {
        return maritalStatusCode;
    }

    public void setMaritalStatusCode(CE value) {
        this.maritalStatusCode = value;
    }

    public CE getReligiousAffiliationCode() {
        return religiousAffiliationCode;
    }

    public void setReligiousAffiliationCode(CE value) {
        this.religiousAffiliationCode = value;
    }

    public CE getEthnicGroupCode() {
        return ethnicGroupCode;
    }

    public void setEthnicGroupCode(CE value) {
        this.ethnicGroupCode = value;
    }

    public List<POCDMT000040Guardian> getGuardian() {
        if (guardian == null) {
            guardian = new ArrayList<>();
        }
        return this.guardian;
    }

    public POCDMT000040Birthplace getBirthplace() {
        return birthplace;
    }

    public void setBirthplace(POCDMT000040Birthplace value) {
        this.birthplace = value;
    }

}
