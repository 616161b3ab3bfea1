/*
 * Links a clinical document to its structured body through a single field, and ClinicalDocument
 * holds this type as its component. JAXB writes structuredBody only when it is not null.
 */
package org.hl7.v3.resumenClinico;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type POCD_MT000040.Component2.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "POCD_MT000040.Component2", propOrder = {"structuredBody"})
public class POCDMT000040Component2 {

    protected POCDMT000040StructuredBody structuredBody;

    public POCDMT000040StructuredBody getStructuredBody() {
        return structuredBody;
    }

    public void setStructuredBody(POCDMT000040StructuredBody value) {
        this.structuredBody = value;
    }

}
