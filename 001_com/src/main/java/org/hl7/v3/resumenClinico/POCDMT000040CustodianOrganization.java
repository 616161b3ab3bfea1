/*
 * Describes the custodian organization with a list of ids and one name, telecom and address. JAXB
 * binds these by field access in the order id, name, telecom, addr.
 */
package org.hl7.v3.resumenClinico;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * HL7 v3 type POCD_MT000040.CustodianOrganization.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "POCD_MT000040.CustodianOrganization", propOrder = {"id", "name", "telecom", "addr"})
public class POCDMT000040CustodianOrganization {

    protected List<II> id;

    protected ON name;

    // Unlike in the person and recipient types here, telecom and addr are single values with
    // setters, so only one of each can be stored.
    protected TEL telecom;

    protected AD addr;

    public List<II> getId() {
        if (id == null) {
            id = new ArrayList<>();
        }
        return this.id;
    }

    public ON getName() {
        return name;
    }

    public void setName(ON value) {
        this.name = value;
    }

    public TEL getTelecom() {
        return telecom;
    }

    public void setTelecom(TEL value) {
        this.telecom = value;
    }

    public AD getAddr() {
        return addr;
    }

    public void setAddr(AD value) {
        this.addr = value;
    }

}
