/*
 * Identifier holding two string attributes, root and extension, and no child elements. The element
 * name comes from the field that holds it, such as id in the organization and place classes.
 */
package org.hl7.v3.pgs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type II.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "II", propOrder = {})
public class II {

    // Written as the root attribute, and omitted when null.
    @XmlAttribute(name = "root")
    protected String root;

    // Written as the extension attribute, and omitted when null.
    @XmlAttribute(name = "extension")
    protected String extension;

    public String getRoot() {
        return root;
    }

    public void setRoot(String value) {
        this.root = value;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String value) {
        this.extension = value;
    }

}
