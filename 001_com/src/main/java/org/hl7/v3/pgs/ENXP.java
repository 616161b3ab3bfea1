package org.hl7.v3.pgs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlMixed;
import javax.xml.bind.annotation.XmlType;

/**
 * Name part: its text is the element's content.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ENXP", propOrder = {"content"})
public class ENXP {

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
