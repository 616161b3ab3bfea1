package org.hl7.v3.resumenClinico;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlMixed;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type ED.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ED", propOrder = {"content"})
public class ED extends ANY {

    @XmlMixed
    protected List<Serializable> content;

    /**
     * Sets the text of the element, replacing the text it held; null leaves it empty.
     */
    public void setContenido(String value) {
        if (content == null) {
            content = new ArrayList<>();
        }
        content.clear();
        if (value != null) {
            content.add(value);
        }
    }

}
