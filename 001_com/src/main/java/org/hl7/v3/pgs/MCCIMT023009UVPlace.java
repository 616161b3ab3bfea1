/*
 * Describes a place by a list of identifiers and a list of names, plus class and determiner
 * attributes. It is reached from a located entity through its location wrapper, and it writes id
 * elements before name elements.
 */
package org.hl7.v3.pgs;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type MCCI_MT023009UV.Place.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MCCI_MT023009UV.Place", propOrder = {"id", "name"})
public class MCCIMT023009UVPlace {

    // Fields without annotations are bound as child elements that take the field's name.
    protected List<II> id;

    protected List<EN> name;

    @XmlAttribute(name = "classCode")
    protected EntityClassPlace classCode;

    @XmlAttribute(name = "determinerCode")
    protected EntityDeterminerSpecific determinerCode;

    // Lazily creates the list and returns the live list, which the caller fills; an empty list
    // writes no id elements.
    public List<II> getId() {
        if (id == null) {
            id = new ArrayList<>();
        }
        return this.id;
    }

    // Same live-list pattern; every EN added here is written as one name element.
    public List<EN> getName() {
        if (name == null) {
            name = new ArrayList<>();
        }
        return this.name;
    }

    public EntityClassPlace getClassCode() {
        return classCode;
    }

    // classCode accepts PLC or null, and null omits the attribute.
    public void setClassCode(EntityClassPlace value) {
        this.classCode = value;
    }

    public EntityDeterminerSpecific getDeterminerCode() {
        return determinerCode;
    }

    public void setDeterminerCode(EntityDeterminerSpecific value) {
        this.determinerCode = value;
    }

}
