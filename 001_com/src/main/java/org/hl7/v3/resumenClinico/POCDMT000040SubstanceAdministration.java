/*
 * Models a substance administration: free text, a status, timestamps, a route, a dose and the
 * consumable, with classCode, moodCode and negationInd attributes. Child elements are written in
 * the order text, statusCode, effectiveTime, routeCode, doseQuantity, consumable, and a null
 * single part is left out. Only effectiveTime and classCode are lists; the other parts are single
 * references replaced through setters.
 */
package org.hl7.v3.resumenClinico;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type POCD_MT000040.SubstanceAdministration.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "POCD_MT000040.SubstanceAdministration", propOrder = {"text", "statusCode", "effectiveTime", "routeCode", "doseQuantity", "consumable"})
public class POCDMT000040SubstanceAdministration {

    protected ED text;

    protected CS statusCode;

    // A list of TS values, so several timestamps may be recorded, and their order is kept.
    protected List<TS> effectiveTime;

    protected CE routeCode;

    protected IVLPQ doseQuantity;

    protected POCDMT000040Consumable consumable;

    @XmlAttribute(name = "classCode")
    protected List<String> classCode;

    // Enum-typed, while classCode is a free string list.
    @XmlAttribute(name = "moodCode")
    protected XDocumentSubstanceMood moodCode;

    // A Boolean object rather than a primitive, so null means the attribute is absent, not false.
    @XmlAttribute(name = "negationInd")
    protected Boolean negationInd;

    public ED getText() {
        return text;
    }

    public void setText(ED value) {
        this.text = value;
    }

    public CS getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(CS value) {
        this.statusCode = value;
    }

    public List<TS> getEffectiveTime() {
        if (effectiveTime == null) {
            effectiveTime = new ArrayList<>();
        }
        return this.effectiveTime;
    }

    public CE getRouteCode() {
        return routeCode;
    }

    public void setRouteCode(CE value) {
        this.routeCode = value;
    }

    public IVLPQ getDoseQuantity() {
        return doseQuantity;
    }

    public void setDoseQuantity(IVLPQ value) {
        this.doseQuantity = value;
    }

    public POCDMT000040Consumable getConsumable() {
        return consumable;
    }

    public void setConsumable(POCDMT000040Consumable value) {
        this.consumable = value;
    }

    public List<String> getClassCode() {
        if (classCode == null) {
            classCode = new ArrayList<>();
        }
        return this.classCode;
    }

    public XDocumentSubstanceMood getMoodCode() {
        return moodCode;
    }

    public void setMoodCode(XDocumentSubstanceMood value) {
        this.moodCode = value;
    }

    // May return null; unboxing the result into a boolean without a check throws
    // NullPointerException.
    public Boolean getNegationInd() {
        return negationInd;
    }

    public void setNegationInd(Boolean value) {
        this.negationInd = value;
    }

}
