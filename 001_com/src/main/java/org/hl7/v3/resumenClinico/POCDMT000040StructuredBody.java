/*
 * Represents a body made only of repeated component children, held in a list that the getter
 * creates on first use.
 */
package org.hl7.v3.resumenClinico;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type POCD_MT000040.StructuredBody.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "POCD_MT000040.StructuredBody", propOrder = {"component"})
public class POCDMT000040StructuredBody {

    // Components are written in the order they appear in this list.
    protected List<POCDMT000040Component3> component;

    public List<POCDMT000040Component3> getComponent() {
        if (component == null) {
            component = new ArrayList<>();
        }
        return this.component;
    }

}
