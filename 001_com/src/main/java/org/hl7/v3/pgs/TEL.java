/*
 * Maps an element made only of attributes: a list of use codes and a value string.
 */
package org.hl7.v3.pgs;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type TEL.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TEL", propOrder = {})
public class TEL {

    // A List attribute is written as one space-separated attribute, so uses [H, WP] marshal as
    // use="H WP".
    @XmlAttribute(name = "use")
    protected List<TelecommunicationAddressUse> use;

    @XmlAttribute(name = "value")
    protected String value;

    // Lazily creates and returns the live list; with no setter, callers add codes through it.
    public List<TelecommunicationAddressUse> getUse() {
        if (use == null) {
            use = new ArrayList<>();
        }
        return this.use;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
